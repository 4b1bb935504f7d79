/*
 * Shows the details of one order that is awaiting payment and counts down the time left to pay it.
 * initView prepares the label styles and calls getData with the order id from the intent.
 * getData's success callback fills the views and builds one coloured label per config entry. It
 * also stores the total, red-bag value, order id and status, which onClick later passes to
 * PayTenantActivity, and it posts the first countdown tick. Each tick lowers time by one and shows
 * minutes and seconds. At zero it marks the order closed and disables the pay button. onDestroy
 * stops the ticks and cancels the tagged request so neither touches views after the screen has
 * closed.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.mysnackbar.Prompt;
import com.lanrefen.rooms.mysnackbar.TSnackbar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListRentingOrderObligationDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.fack_checkout_detail)
    ImageView fackCheckoutDetail;
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    @Bind(R.id.obligation_iv)
    ImageView obligationIv;
    @Bind(R.id.obligation_detail_name)
    TextView obligationDetailName;
    @Bind(R.id.obligation_detail_direction)
    TextView obligationDetailDirection;
    @Bind(R.id.obligation_detail_rent)
    TextView obligationDetailRent;
    @Bind(R.id.obligation_detail_rentime)
    TextView obligationDetailRentime;
    @Bind(R.id.obligation_detail_expire)
    TextView obligationDetailExpire;
    @Bind(R.id.obligation_detail_linkman)
    TextView obligationDetailLinkman;
    @Bind(R.id.obligation_detail_yajin)
    TextView obligationDetailYajin;
    @Bind(R.id.obligation_detail_numbers)
    TextView obligationDetailNumbers;
    @Bind(R.id.obligation_detail_state)
    TextView obligationDetailState;
    @Bind(R.id.obligation_detail_ftime)
    TextView obligationDetailFtime;
    @Bind(R.id.obligation_reject)
    LinearLayout obligationReject;
    @Bind(R.id.obligation_pass)
    LinearLayout obligationPass;
    @Bind(R.id.obligation_detail_yingfu)
    TextView obligationDetailYingfu;
    @Bind(R.id.obligation_detail_fangshi)
    TextView obligationDetailFangshi;
    @Bind(R.id.obligation_detail_zuqi)
    TextView obligationDetailZuqi;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.obligation_min_text_id)
    TextView obligationMinTextId;
    @Bind(R.id.obligation_s_text_id)
    TextView obligationSTextId;
    @Bind(R.id.obligation_countdown_layout_id)
    LinearLayout obligationCountdownLayoutId;
    @Bind(R.id.obligation_binding_text_id)
    TextView obligationBindingTextId;
    /**
     * Seconds left to pay as the countdown counts them. Each successful load sets it once from
     * out_time minus now, floored at zero, and every tick lowers it by one.
     */
    private long time;
    /**
     * Order status from f_order_goods_short_status. Only 1 and 4 get a label, and onClick opens
     * payment only for 1. It stays 0 until a load succeeds, so an early tap does nothing.
     */
    private int state;
    String authtoken;
    /**
     * allmoney, redbag and orderid are copied from the last successful response and forwarded as
     * intent extras. They are null until then.
     */
    String allmoney;
    String redbag;
    String orderid;
    int orderId;//代付款的列表项的id
    /**
     * Set in onDestroy; a tick checks it first and does nothing once it is true.
     */
    private boolean stopThread = false;
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_obligation;
    }

    /**
     * Network changes are not acted on here; a failed fetch shows up only through the request's
     * onError.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }
    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTitleBar, because idCheckoutToolbar is null until the binder
        // fills it.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idCheckoutToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {

        // Ten backgrounds, the five label styles twice over, paired by index with the ten colours
        // added below. Keep both lists the same length so a given background always gets the same
        // text colour.
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        // The extra is read as a Serializable and unboxed to int. It must be an Integer under
        // "orderId"; if it is missing, the unboxing throws.
        orderId = (int) getIntent().getSerializableExtra("orderId");
        getData(orderId);
        // Only the pay button and the back arrow go to onClick, which picks its branch by view id.
        obligationPass.setOnClickListener(this);
        fackCheckoutDetail.setOnClickListener(this);
    }


    private void getData(int orderId) {
        showLoading();
        // The stored token, or "" when none is saved, is added as a common header on the shared
        // OkGo instance. It therefore also goes with later requests made through OkGo.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this activity so that cancelTag in onDestroy can drop it if
        // the screen closes first.
        OkGo.get("https://api.example/api/shortrent_order_stay/id/" + orderId)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // error_code is read twice: as a string for Error_code and as an int
                            // for the branch. A missing key throws JSONException before either
                            // read.
                            Error_code.setErrorCode(ListRentingOrderObligationDetailActivity.this, jsa.getString("error_code"));
                            // A code of 1 fills the screen and 0 shows the server's error_msg. Any
                            // other code leaves the views as they were, apart from whatever
                            // Error_code does.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                onClickSnackbar();
                                Glide.with(context)
                                        .load(jsb.getString("pic"))
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .error(R.drawable.default_image)
                                        .into(obligationIv);

                                // Each getString or getInt throws JSONException when its key is
                                // absent. That jumps to the catch and leaves the later views, the
                                // stored order values and the countdown unset. dismissLoading
                                // still runs because it follows the catch.
                                obligationDetailName.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name") + "•" + jsb.getInt("f_houses_msg_family_s") + "室" + jsb.getInt("f_houses_msg_family_t") + "厅");
                                obligationDetailDirection.setText(jsb.getInt("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                obligationDetailRent.setText(jsb.getString("f_rent_amount") + "元/天");
                                obligationDetailZuqi.setText(jsb.getInt("f_order_long") + "天");
                                obligationDetailRentime.setText(jsb.getString("f_order_effect"));
                                obligationDetailExpire.setText(jsb.getString("f_order_expire"));
                                obligationDetailLinkman.setText(jsb.getString("f_order_goods_short_redbag"));
                                obligationDetailYajin.setText(jsb.getString("f_order_allmoney") + "(含押金" + jsb.getString("f_order_deposit") + ")");
                                allmoney = jsb.getString("f_order_allmoney");
                                redbag = jsb.getString("f_order_goods_short_redbag");
                                orderid = String.valueOf(jsb.getInt("f_order_id"));
                                // Status values other than 1 and 4 leave the state view with its
                                // layout text.
                                state = jsb.getInt("f_order_goods_short_status");
                                if (state == 1) {
                                    obligationDetailState.setText("待付款");
                                } else if (state == 4) {
                                    obligationDetailState.setText("已关闭");
                                }
                                obligationDetailNumbers.setText(jsb.getString("f_order_num"));
                                obligationDetailFtime.setText(jsb.getString("f_order_generate"));
                                // Shows the same total-with-deposit text as obligationDetailYajin.
                                obligationDetailYingfu.setText(jsb.getString("f_order_allmoney") + "(含押金" + jsb.getString("f_order_deposit") + ")");
                                JSONArray jsaListImage = jsb.getJSONArray("config");
                                List<String> mimage = new ArrayList<>();
                                // Each config entry becomes a string whatever its JSON type, and
                                // each string becomes one label. An empty array leaves the label
                                // area empty after removeAllViews.
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                singLayoutId.removeAllViews();
                                // Each label takes its background and text colour by position from
                                // the two ten-entry lists, wrapping round when config holds more
                                // than ten entries. The removeAllViews above keeps a
                                // reload from duplicating labels.
                                for (int i = 0; i < mimage.size(); i++) {
                                    singLayoutId.addView(LinearLayout_Add.addView(ListRentingOrderObligationDetailActivity.this, mimage.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                                }

                                // Only an f_order_payment of 0 sets this text; any other value
                                // leaves the layout default.
                                if(jsb.getInt("f_order_payment")==0){
                                    obligationDetailFangshi.setText("尚未支付");
                                }

                                // 剩余秒数 = 截止时间 - 当前时间
                                Long JSTiem = Long.parseLong(jsb.getString("out_time"));
                                // The current time is formatted in GMT+08 and converted by
                                // DateUtils.dataTwo. out_time must come in the same unit as that
                                // result, because the countdown treats the difference as seconds.
                                // For example, a difference of 1000 shows as 16 minutes 39 seconds
                                // on the first tick.
                                SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                Long DQTime = Long.valueOf(DateUtils.dataTwo(dff.format(new Date())));
                                time = JSTiem - DQTime;
                                // If the deadline has already passed, the difference is negative.
                                // With the clamp to 0, the first tick takes time to -1, fails the
                                // time > 0 test and closes the order at once.
                                if(time < 0){
                                    time = 0;
                                }

                                // The first tick runs one second later; from then on the runnable
                                // reposts itself while time stays above zero.
                                handler.postDelayed(runnable, 1000);

                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    /**
     * The Handler is created when the activity is constructed, on the main thread, so its
     * runnables run on the UI thread and can update views directly.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!stopThread) {
                // time is lowered before it is shown, so the first tick already shows one second
                // less than computed.
                time--;
                // The split must use the same full-width colon that formatLongToTimeStr joins
                // with, or only one piece comes back and nothing is shown. Only pieces 1 and 2 are
                // displayed. For example, 125 gives "0：2：5", so the minute view shows 2 and the
                // second view shows 5.
                String[] split = formatLongToTimeStr(time).split("：");
                for (int i = 0; i < split.length; i++) {
                    if (i == 1) {
                        obligationMinTextId.setText(split[1]);
                    }
                    if (i == 2) {
                        obligationSTextId.setText(split[2]);
                    }
                }
                if (time > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // At zero the timer shows 0 and 0, the text becomes closed, and the pay button
                    // is disabled with the closed background. Nothing is reposted, so the chain of
                    // ticks ends here.
                    obligationMinTextId.setText("0");
                    obligationSTextId.setText("0");
                    obligationBindingTextId.setText("已关闭");
                    obligationPass.setEnabled(false);
                    obligationPass.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                    handler.removeCallbacks(runnable);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fack_checkout_detail:
                finish();
                break;
            case R.id.obligation_pass:
                // Payment is opened with the stored total, red-bag value and order id as strings,
                // plus leibie "1". Before the first successful load state is 0, so the tap does
                // nothing.
                if (state == 1) {
                    intent = new Intent(this, PayTenantActivity.class);
                    intent.putExtra("allmoney",allmoney);
                    intent.putExtra("redbag",redbag);
                    intent.putExtra("orderid",orderid);
                    intent.putExtra("leibie","1");
                    startActivity(intent);

                } else if (state == 2) {
                }
                break;
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, with no zero padding and joined
     * by full-width colons. The Long is narrowed with intValue first. 125 gives "0：2：5". 3661
     * gives 61 minutes and 1 second, then hour 1 and minute 1, so "1：1：1". The hour step needs
     * more than 60 minutes, so 3600 gives "0：60：0".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + "：" + minute + "：" + second;
        return strtime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 点击返回移除线程
        //清空所有的消息，所有的message会是null(包括runnable & sendMessage)
        stopThread = true;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        // Cancelling the tagged request keeps a late onSuccess from filling destroyed views or
        // posting a new countdown tick.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Shows an indefinite warning bar that drops from the top over the root of the content view.
     * It says that unpaid orders are cancelled automatically 60 minutes after the order is placed.
     * getData calls this on every successful load.
     */
    public void onClickSnackbar() {
        TSnackbar snackBar = TSnackbar.make((ViewGroup) findViewById(android.R.id.content).getRootView(), "注意：未付款订单将于下单后60分钟自动取消", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        snackBar.setAction("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();

    }
}

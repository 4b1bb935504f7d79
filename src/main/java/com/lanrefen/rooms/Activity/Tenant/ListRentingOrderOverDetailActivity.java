/*
 * Shows the details of one closed rental order, looked up by the integer "orderId" intent extra.
 * initView builds two parallel ten-entry palettes of tag drawables and text colors, then calls
 * getData. getData sends an authenticated GET through OkGo and fills the ButterKnife-bound views
 * from the "data" object of the JSON reply. It also builds one tag view per entry of the "config"
 * array, cycling through the palettes. Requests are tagged with the activity and cancelled in
 * onDestroy, and the back image closes the screen.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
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
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListRentingOrderOverDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.fack_checkout_detail)
    ImageView fackCheckoutDetail;
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    @Bind(R.id.over_iv)
    ImageView overIv;
    @Bind(R.id.over_detail_name)
    TextView overDetailName;
    @Bind(R.id.over_detail_direction)
    TextView overDetailDirection;
    @Bind(R.id.over_detail_rent)
    TextView overDetailRent;
    @Bind(R.id.over_detail_zuqi)
    TextView overDetailZuqi;
    @Bind(R.id.over_detail_fukuan)
    TextView overDetailFukuan;
    @Bind(R.id.over_detail_linkman)
    TextView overDetailLinkman;
    @Bind(R.id.over_detail_yajin)
    TextView overDetailYajin;
    @Bind(R.id.over_detail_numbert)
    TextView overDetailNumbert;
    @Bind(R.id.over_detail_fatime)
    TextView overDetailFatime;
    @Bind(R.id.over_detail_overtimes)
    TextView overDetailOvertimes;
    @Bind(R.id.over_detail_cause)
    TextView overDetailCause;
    /**
     * This value is read from the intent in initView and passed to getData, where it is appended
     * to the request path.
     */
    int orderId;
    /**
     * This is re-read from shared preferences on every getData call, so a token stored after the
     * screen opened is still picked up.
     */
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_over;
    }

    @Override
    protected void initView() {

//        初始化标签
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        // There are five label drawables, listed twice, for ten entries in total. Tags index this
        // list by position modulo its size, so any number of tags is covered.
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
//        初始化颜色
        textcolor.add(Color.parseColor("#ffbdb2"));
        // These colors run in parallel with drawableList, and tag i uses index i % 10 in both
        // lists. For example, tag 11 maps to 11 % 10 = 1, which gives wj_style_label2 with
        // #3bbf87.
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));



        // The back image is routed through onClick, which finishes the activity.
        fackCheckoutDetail.setOnClickListener(this);
        // The extra must be present and stored as an Integer. A missing extra fails with a
        // NullPointerException on unboxing, and any other type fails with a ClassCastException.
        orderId = (Integer) getIntent().getSerializableExtra("orderId");
        getData(orderId);
    }

    /**
     * Network state changes are ignored on this screen. The data is fetched once, from initView.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getData(int orderId) {
        // The loading indicator is dismissed at the end of onSuccess, including when JSON parsing
        // fails, and in onError.
        showLoading();
        // The token comes from the "USERNAME" preferences under "auth-token". If it is absent, the
        // default empty string is sent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers are set on the shared OkGo instance, so later OkGo requests from anywhere
        // in the app carry this token as well.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with the activity is what lets onDestroy cancel it through
        // cancelTag.
        OkGo.get("https://rental-api.example/api/shortrent_order_down/id/" +
                orderId).tag(this).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                JSONObject jsa = null;
                try {
                    jsa = new JSONObject(s);
                    // A code of 1 fills the screen and a code of 0 shows error_msg as a toast. Any
                    // other code leaves the views untouched without a message.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        Error_code.setErrorCode(ListRentingOrderOverDetailActivity.this,jsa.getString("error_code"));
                        // If the picture fails to load, default_image is shown instead.
                        // DiskCacheStrategy.SOURCE caches the downloaded source data rather than
                        // resized copies.
                        Glide.with(context).load(jsb.getString("pic")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error
                                (R.drawable.default_image).into(overIv);
                        //区镇，小区名，多少室 几厅
                        overDetailName.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                + "•" + jsb.getInt("f_houses_msg_family_s") + "室" + jsb.getInt("f_houses_msg_family_t") + "厅");
                        //面积
                        overDetailDirection.setText(jsb.getInt("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                        // The amount string is shown as it is, with a per-day suffix appended.
                        overDetailRent.setText(jsb.getString("f_rent_amount") + "元/天");
                        //租期
                        overDetailZuqi.setText(jsb.getInt("f_order_long") + "天");
                        //生效时间
                        overDetailShentime.setText(jsb.getString("f_order_effect"));
                        //结束时间
                        overDetailJietimes.setText(jsb.getString("f_order_expire") );
                        //    付款方式，0未支付,1支付宝 2微信 3银联 4余额
                        int way = jsb.getInt("f_order_payment");
                        // Codes 1 to 4 show the payment method and fill the payment time. Code 0
                        // hides overRl. Any other code leaves both texts unchanged and overRl
                        // visible.
                        if (way == 0) {
                            overDetailFukuan.setText("未支付");
                            overRl.setVisibility(View.GONE);
                        } else if (way == 1) {
                            overDetailFukuan.setText("支付宝");
                            overDetailFutimes.setText(jsb.getString("f_order_paymenttime"));
                        } else if (way == 2) {
                            overDetailFukuan.setText("微信");
                            overDetailFutimes.setText(jsb.getString("f_order_paymenttime"));
                        } else if (way == 3) {
                            overDetailFukuan.setText("银联");
                            overDetailFutimes.setText(jsb.getString("f_order_paymenttime"));
                        } else if (way == 4) {
                            overDetailFukuan.setText("余额");
                            overDetailFutimes.setText(jsb.getString("f_order_paymenttime"));
                        }
                        int state = jsb.getInt("f_order_goods_short_status");
                        // Only status 4 sets a label. Every other status leaves overDetailState
                        // with whatever text the layout gives it.
                        if (state == 4) {
                            overDetailState.setText("已关闭");
                        }

                        // The linkman view is filled from the "f_order_goods_short_redbag" field.
                        overDetailLinkman.setText(jsb.getString("f_order_goods_short_redbag"));
                        //        租金总价 押金
                        overDetailYajin.setText(jsb.getString("f_order_allmoney") + "(含押金" + jsb.getString
                                ("f_order_deposit") + ")");
                        //订单编号
                        overDetailNumbert.setText(jsb.getString("f_order_num"));
                        //订单创建时间
                        overDetailFatime.setText(jsb.getString("f_order_generate"));
                        //关闭时间
                        overDetailOvertimes.setText(jsb.getString("f_order_downtime"));
                        //        关闭原因，string
                        overDetailCause.setText(jsb.getString("f_order_downreason"));
//        设置标签
                        JSONArray jsaListImage = jsb.getJSONArray("config");
                        // The config entries are copied out as strings with toString, so
                        // non-string entries are shown in their JSON text form.
                        List<String> mimage;
                        mimage = new ArrayList<>();
                        for (int j = 0; j < jsaListImage.length(); j++) {
                            mimage.add(jsaListImage.get(j).toString());

                        }
                        // The container is cleared first so that a repeated response does not
                        // duplicate the tags.
                        singLayoutId.removeAllViews();
                        for (int i = 0; i < mimage.size(); i++) {
                            // The drawable and the text color for a tag both come from the same
                            // index i modulo the list size. The tag text, background and color
                            // therefore stay paired.
                            singLayoutId.addView(LinearLayout_Add.addView(ListRentingOrderOverDetailActivity.this, mimage.get(i),
                                    drawableList.get(i % drawableList.size()), 5, 3, 3, 12f, textcolor.get(i % textcolor.size())));
                        }


                    }else if(jsa.getInt("error_code") == 0){
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    // Any missing key or wrong type aborts filling at that point. Views set before
                    // the failure keep their new values, and views after it keep their old ones.
                    e.printStackTrace();
                }
                dismissLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's handling runs first, then a network-error toast is shown and
                // the loading indicator is dismissed.
                super.onError(call, response, e);
                showToast("网络异常");
                dismissLoading();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the bound fields are only usable from this
        // point onward.
        ButterKnife.bind(this);
        // The toolbar is adjusted by ImmersionBar so that it sits below the status bar.
        ImmersionBar.setTitleBar(this, idCheckoutToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar gets dark icons and text, and the navigation bar is set from the black
        // color resource.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any request still in flight is cancelled so that its callback does not write to views of
        // the destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();

    /**
     * These fields are bound like the ones at the top of the class. overRl, overDetailState and
     * singLayoutId are changed conditionally in getData.
     */
    @Bind(R.id.over_detail_futimes)
    TextView overDetailFutimes;
    @Bind(R.id.over_rl)
    RelativeLayout overRl;
    @Bind(R.id.over_detail_shentime)
    TextView overDetailShentime;
    @Bind(R.id.over_detail_jietimes)
    TextView overDetailJietimes;
    @Bind(R.id.over_detail_state)
    TextView overDetailState;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;

    @Override
    public void onClick(View v) {
        // Only the back image is handled here. Clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {
            case R.id.fack_checkout_detail:
                finish();
                break;
        }
    }
}

/*
 * Shows one pending investment order and counts down to the moment it closes. onResume fetches the
 * order detail for the launch intent's id, fills the text views, computes the remaining seconds
 * and starts a one-second runnable on the main-thread handler. Each tick updates the minute and
 * second labels and, on reaching zero, marks the order closed. The pay area checks that closed
 * label; if the order is still open, it opens the payment screen chosen by the intent's type extra
 * and passes it the server's order id. onDestroy stops the ticks and cancels requests tagged with
 * this activity.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentLnvestmentPayment;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.LnvestmentPayment;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.DrawableTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pending payment detail with a countdown until the order closes.
 */

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    /**
     * The launch intent is kept here so onResume and onClick can read its id and type extras after
     * onCreate.
     */
    private Intent intent;
    @Bind(R.id.payment_prompt_text_id)
    DrawableTextView paymentPromptTextId;
    @Bind(R.id.item_recom_year_content_text_id)
    TextView itemRecomYearContentTextId;
    @Bind(R.id.item_recom_year_title_text_id)
    TextView itemRecomYearTitleTextId;
    @Bind(R.id.item_recom_title_text_id)
    TextView itemRecomTitleTextId;
    @Bind(R.id.item_recom_term_title_text_id)
    TextView itemRecomTermTitleTextId;
    @Bind(R.id.item_recom_term_content_text_id)
    TextView itemRecomTermContentTextId;
    @Bind(R.id.item_recom_capital_title_text_id)
    TextView itemRecomCapitalTitleTextId;
    @Bind(R.id.item_recom_capital_content_text_id)
    TextView itemRecomCapitalContentTextId;
    @Bind(R.id.payment_time_title_id)
    TextView paymentTimeTitleId;
    @Bind(R.id.payment_time_content_id)
    TextView paymentTimeContentId;
    @Bind(R.id.payment_time_layout_id)
    RelativeLayout paymentTimeLayoutId;
    @Bind(R.id.payment_min_text_id)
    TextView paymentMinTextId;
    @Bind(R.id.payment_s_text_id)
    TextView paymentSTextId;
    @Bind(R.id.payment_countdown_layout_id)
    LinearLayout paymentCountdownLayoutId;
    @Bind(R.id.card_binding_text_id)
    TextView cardBindingTextId;
    @Bind(R.id.payment_payment_layout_id)
    LinearLayout paymentPaymentLayoutId;
    /**
     * Holds the order id from the last successful detail response. It stays null until that
     * response arrives, and onClick forwards it as the next screen's id.
     */
    private String PayMentid;
    /**
     * Holds the countdown's remaining seconds. The response sets it, and the runnable decrements
     * it once per tick.
     */
    private long time;
    /**
     * Only onDestroy sets this, so a tick that is already running does nothing afterwards.
     */
    private boolean stopThread = false;
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // idToolbar must be bound before the next line hands it to ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        intent = getIntent();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is refetched on every resume, so returning from the payment screen refreshes
        // the data and restarts the countdown from the server's close time.
        PaymentDate(intent.getStringExtra("id"));
    }


    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void setListener() {
        super.setListener();
        backImageId.setOnClickListener(this);
        paymentPaymentLayoutId.setOnClickListener(this);

        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_close);
        // setCompoundDrawables draws the icon at its own bounds, so the bounds are set to 38 by 38
        // pixels first; without them the close icon would not appear.
        drawable.setBounds(0, 0, 38, 38);
        paymentPromptTextId.setCompoundDrawables(null, null, drawable, null);
        paymentPromptTextId.setCompoundDrawablePadding(0);
        // Tapping the right-hand close icon hides the prompt, and nothing in this screen shows it
        // again.
        paymentPromptTextId.setDrawableRightClickListener(new DrawableTextView.DrawableRightClickListener() {
            @Override
            public void onDrawableRightClickListener(View view) {
                paymentPromptTextId.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void PaymentDate(String id) {
        showLoading();
        // The token is read fresh on each call and added as a common header on the shared OkGo
        // instance, so later OkGo requests carry it as well.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
        OkGo.get("https://api.rooms.example/api/payment_detail/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("待付款详情为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(PaymentActivity.this,object.getString("error_code"));
                            // Only error_code "1" fills the screen and "0" shows the server's
                            // message. Any other code matches neither branch and gets no further
                            // handling here.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectdate = object.getJSONObject("data");
                                PayMentid = objectdate.getString("id");
                                itemRecomTitleTextId.setText(objectdate.getString("invest_name"));
                                itemRecomYearContentTextId.setText(objectdate.getString("yeat_rate") + "%");
                                itemRecomCapitalContentTextId.setText(objectdate.getString("amount") + "元");
                                itemRecomTermContentTextId.setText(objectdate.getString("invest_time") + "天");
                                paymentTimeContentId.setText(DateUtils.timedate(objectdate.getString("add_time")));
                                // over_time_date is parsed as a long. A non-numeric value throws
                                // NumberFormatException, which the JSONException catch below does
                                // not catch.
                                Long JSTiem = Long.parseLong(objectdate.getString("over_time_date"));
                                // The current time is formatted as text in GMT+08 and turned back
                                // into a number by DateUtils.dataTwo so it can be subtracted from
                                // over_time_date. The countdown treats the difference as seconds.
                                SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                String ee = dff.format(new Date());
                                Long DQTime = Long.valueOf(DateUtils.dataTwo(ee));
                                // remaining time until the order closes
                                time = JSTiem - DQTime;
                                // A close time that has already passed is clamped to 0. The first
                                // tick then takes time to -1 and falls into the else branch, which
                                // shows the order as closed.
                                if (time < 0) {
                                    time = 0;
                                }
                                // Removing any queued tick first stops a refetch on resume from
                                // running two countdowns at once, which would make the labels drop
                                // two seconds per second.
                                handler.removeCallbacks(runnable);
                                handler.postDelayed(runnable, 1000);
                                dismissLoading();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                                dismissLoading();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key ends up here. Views filled before
                            // the failing key keep their new text.
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.payment_payment_layout_id:
                // The closed state is found by comparing the label text that the runnable sets at
                // zero, so the two strings must stay identical.
                if (cardBindingTextId.getText().toString().equals("已关闭")) {
                    showToast("订单已关闭！");
                } else {
                    // The launching intent must carry a type extra, because a null one throws
                    // here. Only the two known types open a screen, and inside each branch the
                    // local intent shadows the field.
                    if (intent.getStringExtra("type").equals("优选")) {
                        Intent intent = new Intent(this, LnvestmentPayment.class);
                        intent.putExtra("id", PayMentid);
                        startActivity(intent);
                    } else if (intent.getStringExtra("type").equals("转让")) {
                        Intent intent = new Intent(this, AssignmentLnvestmentPayment.class);
                        intent.putExtra("id", PayMentid);
                        startActivity(intent);
                    }

                }
            default:
                break;
        }
    }

    /**
     * The handler is created along with the activity on the main thread, so ticks run on the UI
     * thread and can update views directly.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (stopThread) {

            } else {
                // time is decremented before formatting, so the first value shown after a fetch is
                // one second below the computed remaining time.
                time--;
                String strTime = formatLongToTimeStr(time);
                // Splits on the same full-width colon that formatLongToTimeStr joins with, so the
                // two must stay identical. The hours (index 0) are shown as minutes.
                String[] split = strTime.split("：");
                // Example: time 3725 formats as 1：2：5. The minute label then shows 1*60+2 = 62 and
                // the second label shows 5.
                for (int i = 0; i < split.length; i++) {
                    if (i == 1) {
                        paymentMinTextId.setText(String.valueOf(Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1])));
                    }
                    if (i == 2) {
                        paymentSTextId.setText(split[2]);
                    }

                }
                // The runnable reposts itself only while time is positive. At zero or below it
                // sets both labels to 0, switches the pay area to the closed background and writes
                // the closed label that onClick checks.
                if (time > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    paymentMinTextId.setText("0");
                    paymentSTextId.setText("0");
                    cardBindingTextId.setText("已关闭");
                    paymentPaymentLayoutId.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                    handler.removeCallbacks(runnable);
                }
            }
        }
    };

    /**
     * Splits a count of seconds into hour, minute and second without zero padding; 125, for
     * example, gives 0：2：5. A negative input skips both divisions and comes back as 0：0：-n.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + "：" + minute + "：" + second;
        return strtime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopThread guards a tick that is already running, while the two remove calls drop queued
        // ones. cancelTag stops the detail request so its callback does not fill a destroyed
        // screen.
        stopThread = true;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the details of one short-rental order and lets the tenant act on it according to the
 * order's status. initView reads the order id from the launching intent, wires click listeners and
 * label styles, then posts to the order-info endpoint. The response fills the header, tags and
 * detail rows, stores the order number, status code and contract number in fields, and switches
 * row visibility and the action button for one of five status codes. The action button then either
 * requests pay data and opens the payment screen, or confirms and posts a checkout request. For
 * unpaid orders, a Handler ticks a countdown once per second until it reaches zero or the activity
 * is destroyed.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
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

/**
 * Implements OnClickListener itself so one onClick switch serves the back icon, the contract and
 * checkout rows and the action button.
 */
public class DuanZuOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_menu_image_id)
    ImageView titleMenuImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    @Bind(R.id.id_tvDz_startTime)
    TextView idTvDzStartTime;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvDz_endTime)
    TextView idTvDzEndTime;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_tvDz_PayState)
    TextView idTvDzPayState;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvDz_RedMoney)
    TextView idTvDzRedMoney;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_tvDz_FuPayMoney)
    TextView idTvDzFuPayMoney;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_tvDz_OrderNumber)
    TextView idTvDzOrderNumber;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_tvDz_OrderState)
    TextView idTvDzOrderState;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    @Bind(R.id.id_tvDz_FaqiTime)
    TextView idTvDzFaqiTime;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    @Bind(R.id.id_tvDz_FuKuanTime)
    TextView idTvDzFuKuanTime;
    @Bind(R.id.id_rl9)
    RelativeLayout idRl9;
    @Bind(R.id.id_rl10)
    RelativeLayout idRl10;
    @Bind(R.id.id_rl11)
    RelativeLayout idRl11;
    @Bind(R.id.id_tvDz_GuanBiTime)
    TextView idTvDzGuanBiTime;
    @Bind(R.id.id_rl12)
    RelativeLayout idRl12;
    @Bind(R.id.id_tvDz_GuanBiYuanyin)
    TextView idTvDzGuanBiYuanyin;
    @Bind(R.id.id_rl13)
    RelativeLayout idRl13;
    @Bind(R.id.payment_min_text_id)
    TextView paymentMinTextId;
    @Bind(R.id.payment_s_text_id)
    TextView paymentSTextId;
    @Bind(R.id.id_ll_outtime)
    LinearLayout idLlOuttime;
    @Bind(R.id.id_tvPay)
    TextView idTvPay;
    @Bind(R.id.id_llbtn_Pay)
    LinearLayout idLlbtnPay;
    @Bind(R.id.id_llid)
    LinearLayout idLlid;
    /**
     * Parallel lists of tag backgrounds and text colours, ten entries each. getData picks entries
     * by index modulo the list size, so both lists must be filled before the order response
     * arrives or that modulo divides by zero.
     */
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Order id from the launching intent. It is posted to the info and checkout endpoints and
     * forwarded to the checkout-information screen.
     */
    private String orderId;
    /**
     * Set in onDestroy so a countdown tick that still runs does nothing further.
     */
    private boolean stopThread = false;
    /**
     * Remaining countdown for an unpaid order. The runnable subtracts one every 1000 ms, so it is
     * handled as seconds.
     */
    private long time;
    /**
     * Status code from the last info response. onClick branches on it, so it is null until getData
     * succeeds.
     */
    private String orderState;
    /**
     * Order number from the info response. It goes into the continue-pay URL path and the
     * checkout-information intent.
     */
    private String orderBianhao;
    /**
     * Contract number, only filled for statuses 2, 5, 6 and 7. It is passed to the contract web
     * screen when the contract row is tapped.
     */
    private String hetongbianhao;
    private String f_orderId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_duanzuorderdetail;
    }

    @Override
    protected void initView() {
        // The order id must be read before getData, which posts it. setListener1 must run first as
        // well, because it fills the label lists that the response handler indexes.
        super.initView();
        orderId = getIntent().getStringExtra("orderId");
        setListener1();
        getData();
    }

    private void setListener1() {
        idIvBack.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);
        idRl11.setOnClickListener(this);
        idRl10.setOnClickListener(this);
        setbiaoqian();
    }

    /**
     * Loads five label backgrounds twice in the same order, so tag i and tag i+5 share a style.
     */
    private void setbiaoqian() {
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

        // Colours are added in the same order as the drawables, so index i of both lists gives a
        // matching background and text colour.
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
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout that the base class inflates from setLayoutId.
        ButterKnife.bind(this);
        // Pads the toolbar for the status bar height so the title does not sit under the immersive
        // status bar.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit the light title bar; the navigation bar is set to black.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            // hetongbianhao is still null here unless the order response carried a contract for a
            // status that shows this row.
            case R.id.id_rl10:
                Intent intent1 = new Intent(this, HeTongWEBActivity.class);
                intent1.putExtra("bianhaoid", hetongbianhao);
                startActivity(intent1);
                break;
            // Sends both the order id and the order number, so the next screen can use either.
            case R.id.id_rl11:
                Intent intent3 = new Intent(this, DzCheckOutInforMationActivity.class);
                intent3.putExtra("id", orderId);
                intent3.putExtra("orderBianhao", orderBianhao);
                startActivity(intent3);
                break;
            case R.id.id_llbtn_Pay:
                // Status 1 (awaiting payment) fetches pay data, status 2 (renting) asks for
                // checkout confirmation, and status 6 (checkout requested) only greys out and
                // disables the button. Any other status does nothing on tap.
                if (orderState.equals("1")) {
                    getPayDataOrder();
                } else if (orderState.equals("2")) {
                    showDialog();
                } else if (orderState.equals("6")) {
                    idLlbtnPay.setClickable(false);
                    idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                }
                break;
        }
    }

    /**
     * Asks the server to continue payment for the current order number. On error_code 1 it opens
     * PayTenantActivity with the amount, red packet and payable order id from the response; on 0
     * it shows the server's message.
     */
    private void getPayDataOrder() {
        showLoading();
        //拼接auth-token
        String authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders stores the token on the shared OkGo instance, so it is also sent with
        // later requests from anywhere in the app, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://app.example/api/Order/continue_pay/order_num/" + orderBianhao)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The raw error_code string is handed to Error_code before this screen
                            // branches on the numeric value. Codes other than 0 and 1 get no
                            // handling here beyond that call.
                            Error_code.setErrorCode(DuanZuOrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                Intent intent1 = new Intent(DuanZuOrderDetailActivity.this, PayTenantActivity.class);
                                intent1.putExtra("allmoney", jsb.getString("ordermoney"));
                                intent1.putExtra("redbag", jsb.getString("f_order_goods_redbag"));
                                intent1.putExtra("orderid", jsb.getString("f_order_id"));
                                // Category flag "1" tells the payment screen what kind of order it
                                // is paying; this screen always sends "1".
                                intent1.putExtra("leibie", "1");
                                startActivity(intent1);
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block, so the loading indicator is hidden even when
                        // the JSON cannot be parsed.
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
     * Loads the order details and rebuilds the whole screen from them. Every status branch below
     * also rewrites the shared fields that onClick reads.
     */
    private void getData() {
        showLoading();
        //拼接auth-token
        String authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://app.example/api/Tenant/shortrent_order_info").tag(this)
                .params("order_id", orderId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("短租订单详情为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(DuanZuOrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                // Only the first picture is shown; an empty array leaves the image
                                // view as it was.
                                JSONArray jsarray1 = jsb.getJSONArray("f_rent_pic");
                                if (jsarray1.length() != 0) {
                                    displayImage(jsarray1.get(0).toString(), idIvImage);
                                }
                                // DateUtils.timet turns the server's time strings into display
                                // text. The same conversion is used for every time row on this
                                // screen.
                                idTvDzStartTime.setText(DateUtils.timet(jsb.getString("f_order_effect")));
                                idTvDzEndTime.setText(DateUtils.timet(jsb.getString("f_order_expire")));
                                idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name")
                                        + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("face"));
                                idTvMoney.setText(jsb.getString("f_rent_amount") + "/天");
                                idTvDzOrderNumber.setText(jsb.getString("f_order_num"));
                                idTvDzRedMoney.setText(jsb.getString("red_money"));
                                idTvDzFaqiTime.setText(DateUtils.timet(jsb.getString("f_order_generate")));
                                // Old tags are cleared first, so a second successful load does not
                                // append duplicates.
                                idLlnewLingeLayout.removeAllViews();
                                JSONArray jsarray = jsb.getJSONArray("f_rent_configuration");
                                // Each configuration entry becomes one styled tag. For example,
                                // with 12 entries, entry 11 uses index 11 % 10 = 1, the second
                                // background and colour, and entry 5 uses index 0 again.
                                for (int i = 0; i < jsarray.length(); i++) {
                                    idLlnewLingeLayout.addView(LinearLayout_Add.addView(DuanZuOrderDetailActivity.this, jsarray.get(i).toString(), drawableList.get(i % drawableList.size()), 5, 3, 3, 12.0F, textcolor.get(i % textcolor.size())));
                                }
                                // Payment codes 0 to 4 map to unpaid, WeChat, Alipay, UnionPay and
                                // balance. Any other value leaves the pay-state text unchanged.
                                if (jsb.getString("f_order_payment").equals("0")) {
                                    idTvDzPayState.setText("未支付");
                                } else if (jsb.getString("f_order_payment").equals("1")) {
                                    idTvDzPayState.setText("微信支付");
                                } else if (jsb.getString("f_order_payment").equals("2")) {
                                    idTvDzPayState.setText("支付宝支付");
                                } else if (jsb.getString("f_order_payment").equals("3")) {
                                    idTvDzPayState.setText("银联支付");
                                } else if (jsb.getString("f_order_payment").equals("4")) {
                                    idTvDzPayState.setText("余额支付");
                                }
                                // Both values are stored before the status branches, because
                                // onClick and getPayDataOrder read them later.
                                orderBianhao = jsb.getString("f_order_num");
                                orderState = jsb.getString("f_order_goods_short_status");
                                if (jsb.getString("f_order_goods_short_status").equals("1")) {
                                    //待付款
                                    idTvDzOrderState.setText("待付款");
                                    // A non-numeric out_time makes parseLong throw; the outer
                                    // catch then skips the rest of this update, including
                                    // dismissLoading.
                                    Long JSTiem = Long.parseLong(jsb.getString("out_time"));
                                    SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // The current time is formatted in GMT+08 before DateUtils
                                    // converts it, so that it is compared with out_time on the
                                    // same clock as the server.
                                    dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                    Long DQTime = Long.valueOf(DateUtils.dataTwo(dff.format(new Date())));
                                    // Remaining time is the deadline minus now. For example,
                                    // 1700000300 − 1700000000 gives 300, a five-minute countdown;
                                    // a passed deadline gives a negative value, which is clamped
                                    // to 0.
                                    time = JSTiem - DQTime;
                                    if (time < 0) {
                                        time = 0;
                                    }
                                    // The first tick is posted one second later; each tick then
                                    // reposts itself while time stays above zero.
                                    handler.postDelayed(runnable, 1000);
                                    onClickSnackbar();
                                    // An unpaid order has no payment amount, payment time,
                                    // contract, checkout or closing rows, so they are hidden. The
                                    // pay button and the countdown strip are shown.
                                    idRl5.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.GONE);
                                    idRl10.setVisibility(View.GONE);
                                    idRl11.setVisibility(View.GONE);
                                    idRl12.setVisibility(View.GONE);
                                    idRl13.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.VISIBLE);
                                    idLlOuttime.setVisibility(View.VISIBLE);
                                    idTvPay.setText("立即支付");
                                } else if (jsb.getString("f_order_goods_short_status").equals("2")) {
                                    //租赁中
                                    idTvDzOrderState.setText("租赁中");
                                    // Renting: shows the paid amount, payment time and contract
                                    // row, and relabels the button as a checkout request, which
                                    // onClick turns into the confirmation dialog.
                                    hetongbianhao = jsb.getString("f_house_hetong");
                                    idTvDzFuPayMoney.setText(jsb.getString("f_order_allmoney"));
                                    idTvDzFuKuanTime.setText(DateUtils.timet(jsb.getString("f_order_paymenttime")));
                                    idRl3.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idRl10.setVisibility(View.VISIBLE);
                                    idRl11.setVisibility(View.GONE);
                                    idRl12.setVisibility(View.GONE);
                                    idRl13.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.VISIBLE);
                                    idLlOuttime.setVisibility(View.GONE);
                                    idTvPay.setText("申请退房");
                                } else if (jsb.getString("f_order_goods_short_status").equals("5")) {
                                    //已关闭
                                    idTvDzOrderState.setText("已关闭");
                                    // Closed: shows the closing time and reason and hides the
                                    // action button entirely, so its label text is never visible.
                                    hetongbianhao = jsb.getString("f_house_hetong");
                                    idTvDzFuPayMoney.setText(jsb.getString("f_order_allmoney"));
                                    idTvDzGuanBiYuanyin.setText(jsb.getString("f_order_downreason"));
                                    idTvDzGuanBiTime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));
                                    idRl3.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.GONE);
                                    idRl10.setVisibility(View.GONE);
                                    idRl11.setVisibility(View.GONE);
                                    idRl12.setVisibility(View.VISIBLE);
                                    idRl13.setVisibility(View.VISIBLE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idLlOuttime.setVisibility(View.GONE);
                                    idTvPay.setText("申请退房");
                                } else if (jsb.getString("f_order_goods_short_status").equals("6")) {
                                    //申请退房中
                                    idTvDzOrderState.setText("申请退房中");
                                    // Checkout requested: all payment rows are shown, and the
                                    // button is labelled and greyed but not clickable, so
                                    // onClick's status-6 branch is only reached if clickability is
                                    // restored.
                                    hetongbianhao = jsb.getString("f_house_hetong");
                                    idTvDzFuPayMoney.setText(jsb.getString("f_order_allmoney"));
                                    idTvDzFuKuanTime.setText(DateUtils.timet(jsb.getString("f_order_paymenttime")));
                                    idRl3.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idRl10.setVisibility(View.VISIBLE);
                                    idRl11.setVisibility(View.VISIBLE);
                                    idRl12.setVisibility(View.GONE);
                                    idRl13.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.VISIBLE);
                                    idLlOuttime.setVisibility(View.GONE);
                                    idTvPay.setText("申请退房中");
                                    idLlbtnPay.setClickable(false);
                                    idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                } else if (jsb.getString("f_order_goods_short_status").equals("7")) {
                                    //已退房
                                    idTvDzOrderState.setText("已退房");
                                    // Checked out: every detail row, including the closing reason
                                    // and time, is visible, and the action button is hidden.
                                    hetongbianhao = jsb.getString("f_house_hetong");
                                    idTvDzFuPayMoney.setText(jsb.getString("f_order_allmoney"));
                                    idTvDzFuKuanTime.setText(DateUtils.timet(jsb.getString("f_order_paymenttime")));
                                    idTvDzGuanBiYuanyin.setText(jsb.getString("f_order_downreason"));
                                    idTvDzGuanBiTime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));
                                    idRl3.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idRl10.setVisibility(View.VISIBLE);
                                    idRl11.setVisibility(View.VISIBLE);
                                    idRl12.setVisibility(View.VISIBLE);
                                    idRl13.setVisibility(View.VISIBLE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idLlOuttime.setVisibility(View.GONE);
                                    idTvPay.setText("已退房");
                                }
                                // Loading is hidden here only after a successful fill. Status
                                // codes outside the five handled ones still reach this line, but
                                // leave rows in their layout defaults.
                                dismissLoading();
                            } else if (jsa.getInt("error_code") == 0) {
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
     * The parameter shadows the field of the same name; showDialog passes the field in.
     */
    private void shenCheckout(String orderId) {
        showLoading();
        //拼接auth-token
        String authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://app.example/api/shortrent_order_refund").tag(this)
                .params("order_id", orderId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(DuanZuOrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                // On success the button is disabled at once, the result is
                                // reported through CallBackUtils and the screen closes, so the
                                // caller's list can refresh.
                                showToast("申请成功，请等待管理员通过！");
                                idLlbtnPay.setClickable(false);
                                idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                // Passes the string "true" to whatever callback CallBackUtils
                                // holds. The contract for that value lives with the receiver.
                                CallBackUtils.doCallBackMethod("true");
                                finish();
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
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main thread's looper and ticks can touch views directly.
     */
    Handler handler = new Handler();
    /**
     * One countdown tick: it decrements time, shows minutes and seconds, and either schedules the
     * next tick or shows the closed state once time is no longer positive.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Stops a tick that was already queued from touching views after onDestroy has run.
            if (!stopThread) {
                // Decrements before displaying, so a start value of 300 first shows 4 minutes 59
                // seconds.
                time--;
                String describeTime = formatLongToTimeStr(time);
                // Splits on the full-width colon that formatLongToTimeStr writes. Index 1 is
                // minutes and index 2 is seconds; the hour part at index 0 is not shown.
                String st[] = describeTime.split("：");
                for (int i = 0; i < st.length; i++) {
                    if (i == 1) {
                        paymentMinTextId.setText(st[1]);
                    }
                    if (i == 2) {
                        paymentSTextId.setText(st[2]);
                    }
                }
                if (time > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    paymentMinTextId.setText("0");
                    paymentSTextId.setText("0");
                    idTvPay.setText("已关闭");
                    idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                    handler.removeCallbacks(runnable);
                }
            }
        }
    };

    /**
     * Splits a second count into an "h：m：s" string with full-width colons and no zero padding. For
     * example, 125 gives minute 2 and second 5, so "0：2：5"; 3700 gives minute 61 and second 40,
     * then hour 1 and minute 1, so "1：1：40".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // The long is narrowed to int, so only values inside the int range convert as expected.
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        // The hour is split off only when minutes exceed 60, so exactly 3600 seconds yields
        // "0：60：0".
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime = hour + "：" + minute + "：" + second;
        return strtime;
    }

    /**
     * Stops the countdown and removes every pending message on the handler, so no tick runs
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopThread = true;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        // Cancels in-flight requests tagged with this activity, so their callbacks do not update
        // views or start screens after it is gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Shows an indefinite warning banner from the top, telling the tenant that unpaid orders are
     * cancelled 60 minutes after they are placed. It is shown only from the awaiting-payment
     * branch.
     */
    public void onClickSnackbar() {
        TSnackbar snackBar = TSnackbar.make((ViewGroup) findViewById(android.R.id.content).getRootView(), "注意：未付款订单将于下单后60分钟自动取消", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        snackBar.setAction("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();
    }

    /**
     * 申请退款确定是否弹出框提示框
     */
    private void showDialog() {
        // Builds a full-screen confirmation dialog from a layout. The close icon just dismisses
        // it, while the confirm button dismisses it and posts the checkout request.
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height, but gravity is CENTER and the size is MATCH_PARENT, so
        // the window still fills the screen; the entry animation comes from the window animation
        // style.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside the content cancels the dialog without sending any request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("点击确认按钮申请退房，若申请退房，届时管家将上门进行退房验收！");
        btn_ok.setText("确认");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed before the request starts, so shenCheckout's loading indicator
        // is not covered by it.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shenCheckout(orderId);
            }
        });
    }
}

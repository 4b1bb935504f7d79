/*
 * Lets an investor pay the amount due on one transferred claim, chosen by the intent's "id" extra,
 * with account balance, Alipay, WeChat Pay or UnionPay. On every resume it fetches the amount due
 * and the current balance and shows both. The click and check listeners turn the other three boxes
 * off whenever one turns on. Confirming posts one order request whose payment_method code names
 * the chosen way. The balance payment finishes from that reply, while the other three hand the
 * reply to their payment library. UnionPay outcomes come back through onActivityResult and, like a
 * finished balance payment, lead on to PayCallbackActivity.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.AliPayment.MyALipayUtils;
import com.lanrefen.rooms.AliPayment.PayCallbackActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.wxapi.MyWXPayUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这里是支付方式添加类(债权转让)
 */
public class AssignmentLnvestmentPayment extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.preferred_date_back_image_id)
    ImageView preferredDateBackImageId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.pay_total_money_text_id)
    TextView payTotalMoneyTextId;
    @Bind(R.id.pay_total_money_check_id)
    CheckBox payTotalMoneyCheckId;
    @Bind(R.id.pay_account_balance_text_id)
    TextView payAccountBalanceTextId;
    @Bind(R.id.myaccounts_balance_layout_id)
    LinearLayout myaccountsBalanceLayoutId;
    @Bind(R.id.pay_alipay_text_id)
    TextView payAlipayTextId;
    @Bind(R.id.pay_alipay_check_id)
    CheckBox payAlipayCheckId;
    @Bind(R.id.pay_alipay_layout_id)
    RelativeLayout payAlipayLayoutId;
    @Bind(R.id.pay_wechat_text_id)
    TextView payWechatTextId;
    @Bind(R.id.pay_wechat_check_id)
    CheckBox payWechatCheckId;
    @Bind(R.id.pay_wechat_layout_id)
    RelativeLayout payWechatLayoutId;
    @Bind(R.id.pay_payment_text_id)
    TextView payPaymentTextId;
    private DecimalFormat zongdf;
    /**
     * Stays null until a pending-payment request succeeds. The confirm handler relies on this to
     * refuse a balance payment before any data has arrived.
     */
    private String totalMoney;//总金额
    /**
     * Re-read from getIntent on every onResume; the confirm handler takes the claim id from it for
     * each order request.
     */
    private Intent intent;
    /**
     * Re-read from shared preferences before each request, so a token stored later is used without
     * reopening the screen.
     */
    private String authtoken;
    //银联
    private final String mMode = "01";
    private CheckBox payUnionpayCheckId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used; ImmersionBar.setTitleBar on the next line
        // already needs idToolbar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar); //解决状态栏和布局重叠问题
        zongdf = new DecimalFormat("0.00");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the amount and balance each time the
        // screen comes back to the front, such as after a payment screen closes.
        intent = getIntent();
        // The request is skipped when the extra is absent (getStringExtra then returns null) or
        // empty. Both amounts then stay blank and totalMoney stays null.
        if (intent.getStringExtra("id") != null && !intent.getStringExtra("id").equals("")) {
            MyAccountData(intent.getStringExtra("id"));
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout holds every id bound in the ViewBinder, plus the two UnionPay ids looked up
        // in setListener.
        return R.layout.activity_lnvestment_payment;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each row gets the click listener and each box the check listener. Tapping a box directly
        // and tapping its row therefore both end in onCheckedChanged.
        preferredDateBackImageId.setOnClickListener(this);
        payAlipayLayoutId.setOnClickListener(this);
        payWechatLayoutId.setOnClickListener(this);
        myaccountsBalanceLayoutId.setOnClickListener(this);
        payTotalMoneyCheckId.setOnCheckedChangeListener(this);
        payAlipayCheckId.setOnCheckedChangeListener(this);
        payWechatCheckId.setOnCheckedChangeListener(this);
        payPaymentTextId.setOnClickListener(this);
        // The UnionPay views are found with findViewById because they have no @Bind field. They
        // get the same two listeners as the other three methods.
        payUnionpayCheckId = (CheckBox) findViewById(R.id.pay_unionpay_check_id);
        payUnionpayCheckId.setOnCheckedChangeListener(this);
        findViewById(R.id.pay_unionpay_layout_id).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and a black navigation bar on this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        // Tapping a row toggles its box. When the tap turns a box on, it also clears the other
        // two, which the check listener would do as well; the listener alone clears UnionPay.
        switch (v.getId()) {
            case R.id.preferred_date_back_image_id:  //返回
                finish();
                break;
            case R.id.myaccounts_balance_layout_id: //账户余额
                if (payTotalMoneyCheckId.isChecked()) {
                    payTotalMoneyCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(true);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                }
                break;
            case R.id.pay_alipay_layout_id:   //支付宝支付
                if (payAlipayCheckId.isChecked()) {
                    payAlipayCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(true);
                    payWechatCheckId.setChecked(false);
                }
                break;
            case R.id.pay_unionpay_layout_id:  //银联云闪付
                // UnionPay only flips here. Clearing the other three when it turns on happens in
                // onCheckedChanged.
                payUnionpayCheckId.setChecked(!payUnionpayCheckId.isChecked());
                break;
            case R.id.pay_wechat_layout_id:  //微信
                if (payWechatCheckId.isChecked()) {
                    payWechatCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(true);
                }
                break;
            case R.id.pay_payment_text_id:   //确认支付
                // A balance payment needs both the amount due and a balance text, and only a
                // successful MyAccountData response sets them. Example: balance "100.00" and
                // amount "80.50" give aa = 19.5, so the order is posted with method "4". Balance
                // "50" against "80.50" gives -30.5, and only the toast appears.
                if (payTotalMoneyCheckId.isChecked()) {  // 账户余额支付
                    if (totalMoney == null || payAccountBalanceTextId.getText().toString().isEmpty()) {
                        showToast("账户余额请求失败，");
                        // This break leaves the whole switch, so the checks for the other methods
                        // below are skipped as well.
                        break;
                    }
                    Double zong = Double.parseDouble(totalMoney);
                    Double yue = Double.parseDouble(payAccountBalanceTextId.getText().toString());
                    Double aa = yue - zong;
                    if (aa >= 0) {
                        // The money sent is the displayed total, which MyAccountData set from the
                        // same "amount" value as totalMoney.
                        PayMent(intent.getStringExtra("id"), "4", payTotalMoneyTextId.getText().toString());
                    } else {
                        showToast("账户余额不足，请选择其他支付方式重试！");
                    }
                }
                // These are independent ifs, not else-ifs. Because the listeners turn the other
                // boxes off whenever one turns on, a user's choice leaves one box on and one
                // request goes out.
                if (payAlipayCheckId.isChecked()) {  // 支付宝支付
                    AliPayPayMent(intent.getStringExtra("id"), "2", payTotalMoneyTextId.getText().toString());
                }
                if (payWechatCheckId.isChecked()) {  // 微信支付
                    WeChatPayMent(intent.getStringExtra("id"), "1", payTotalMoneyTextId.getText().toString());
                }
                if (payUnionpayCheckId.isChecked()) {  // 银联云闪付
                    UnionpayPayMent(intent.getStringExtra("id"), "3", payTotalMoneyTextId.getText().toString());
                }
                // This check is also reached after a request has been sent, but then one box is on
                // and no toast shows.
                if (!payTotalMoneyCheckId.isChecked() && !payAlipayCheckId.isChecked() && !payWechatCheckId.isChecked()
                        && !payUnionpayCheckId.isChecked()) {
                    showToast("请选择支付方式！");
                }
                break;
        }
    }

    @Override  // checkbox点击事件
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any box other than UnionPay turning on clears UnionPay first. This is the only path by
        // which the click handler's choices reach the UnionPay box.
        if (isChecked && buttonView != payUnionpayCheckId) {
            payUnionpayCheckId.setChecked(false);
        }
        // setChecked calls this listener again only when the state actually changes, so the
        // nesting stops after one level. Clearing a box re-enters here with isChecked false, and
        // that branch only sets the box false again, which changes nothing.
        switch (buttonView.getId()) {
            case R.id.pay_total_money_check_id:  //余额
                if (isChecked) {
                    // Setting the box that fired to the state it already has is a no-op and fires
                    // no further callback.
                    payTotalMoneyCheckId.setChecked(true);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                }
                break;
            case R.id.pay_unionpay_check_id://银联云闪付
                // Turning UnionPay on clears the other three. Turning it off leaves them as they
                // are.
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                }
                break;
            case R.id.pay_alipay_check_id:  //支付宝
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(true);
                    payWechatCheckId.setChecked(false);
                } else {
                    payAlipayCheckId.setChecked(false);
                }
                break;
            case R.id.pay_wechat_check_id:  // 微信
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(true);
                } else {
                    payWechatCheckId.setChecked(false);
                }
                break;
        }
    }

    /**
     * 投资人获取该条转让债权的等待投资人支付信息
     */
    private void MyAccountData(String id) {
        // Shows the loading dialog and fetches the pending payment for this claim. Both callbacks
        // dismiss the dialog when they complete normally.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(AssignmentLnvestmentPayment.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders puts the token on the shared OkGo instance. It is therefore sent with
        // later requests from the app too, not only with this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) lets onDestroy cancel this request along with the other requests started from
        // this screen.
        OkGo.<String>get("https://api.example/api/pay_wait/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的账户数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Each response's error_code is passed to Error_code before this
                            // screen looks at it. Only "1" and "0" are handled here.
                            Error_code.setErrorCode(AssignmentLnvestmentPayment.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {

                                // balances_money fills the balance text. amount becomes both
                                // totalMoney and the displayed total that the payment requests
                                // send.
                                JSONObject infoobject = object.getJSONObject("info");
                                payAccountBalanceTextId.setText(infoobject.getString("balances_money"));
                                totalMoney = infoobject.getString("amount");
                                payTotalMoneyTextId.setText(totalMoney);
                            }
                            // For "0" the server's message is shown and both amounts keep their
                            // previous values.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("账户余额请求失败，");
                        dismissLoading();
                    }
                });
    }

    /**
     * 余额支付
     */
    private void PayMent(String id, String payment_method, String money) {
        // Posts the order with the balance method. On success it moves straight to the result
        // screen without any outside payment screen.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(AssignmentLnvestmentPayment.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // All four methods post to this same endpoint with the same three parameters; only
        // payment_method differs. The codes are "4" balance, "2" Alipay, "1" WeChat Pay and "3"
        // UnionPay, as chosen in onClick.
        OkGo.<String>post("https://api.example/api/investmenttranspayorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("余额支付结果数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentLnvestmentPayment.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                dismissLoading();
                                // Only user types "2" and "3" open PayCallbackActivity, both with
                                // identical extras, and close this screen. For any other type the
                                // screen stays open after the toast.
                                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                                        .equals("2")) {
                                    //这里跳转个人投资人界面
                                    Intent intent = new Intent(context, PayCallbackActivity.class);
                                    // paystate "2" goes with the success text here;
                                    // onActivityResult sends "1" for both failure and cancel.
                                    intent.putExtra("paystate", "2");
                                    intent.putExtra("paytext", "支付成功");
                                    startActivity(intent);
                                    finish();
                                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                                        .equals("3")) {
                                    Intent intent = new Intent(context, PayCallbackActivity.class);
                                    intent.putExtra("paystate", "2");
                                    intent.putExtra("paytext", "支付成功");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or parse-level failure reaches here instead of onSuccess, and
                        // the screen stays open so the user can retry.
                        showToast("支付失败，");
                        dismissLoading();
                    }
                });
    }

    /**
     * 银联云闪付
     */
    private void UnionpayPayMent(String id, String payment_method, String money) {
        showLoading();
        // The token is read and registered anew, as in every request method, so the header always
        // carries the latest stored value.
        authtoken = SharedPrefsUtil.getValue(AssignmentLnvestmentPayment.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.example/api/investmenttranspayorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("银联支付结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentLnvestmentPayment.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                // The tn string from the reply is handed to startPayByJAR together
                                // with mMode. The payment screen it opens reports back through
                                // onActivityResult.
                                String tn = object.getString("tn");
                                UPPayAssistEx.startPayByJAR(AssignmentLnvestmentPayment.this, PayActivity.class, null, null, tn, mMode);
                                dismissLoading();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("支付失败");
                        dismissLoading();
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void AliPayPayMent(String id, String payment_method, String money) {
        showLoading();
        // The Alipay order uses the same request setup as the other three methods; only the code
        // "2" and the reply handling differ.
        authtoken = SharedPrefsUtil.getValue(AssignmentLnvestmentPayment.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.example/api/investmenttranspayorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("支付宝支付结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentLnvestmentPayment.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                // orderInfo from the reply is passed unchanged to MyALipayUtils,
                                // which starts the Alipay request. No result from it is handled in
                                // this class.
                                String info = object.getString("orderInfo");
                                MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                                builder.build().toALiPay(AssignmentLnvestmentPayment.this, info);
                                dismissLoading();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("支付失败");
                        dismissLoading();
                    }
                });
    }

    //微信支付
    private void WeChatPayMent(String id, String payment_method, String money) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(AssignmentLnvestmentPayment.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.example/api/investmenttranspayorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("微信支付结果为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentLnvestmentPayment.this, jsa.getString("error_code"));
                            // getInt accepts the code whether it arrives as a number or as a
                            // numeric string, unlike the string comparisons in the other
                            // callbacks.
                            if (jsa.getInt("error_code") == 1) {
                                // The "prepay_id" key holds an object with every field the WeChat
                                // request needs, not a single id.
                                JSONObject jsb = jsa.getJSONObject("prepay_id");

                                String appid = jsb.getString("appid");
                                String partnerid = jsb.getString("partnerid");
                                String prepayid = jsb.getString("prepayid");
                                String timestamp = jsb.getString("timestamp");
                                String noncestr = jsb.getString("noncestr");
                                String packageValue = jsb.getString("package");
                                String sign = jsb.getString("sign");
                                getwechat(appid, partnerid, prepayid, timestamp, noncestr, packageValue, sign);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("支付失败");
                        dismissLoading();
                    }
                });
    }

    //免签名支付
    private void getwechat(String appid, String partnerid, String prepayid, String timestamp, String noncestr, String packageValue, String sign) {
        // Builds the WeChat request from the server's partner id, prepay id, nonce, timestamp and
        // sign, with a fixed app id and the fixed package value "Sign=WXPay". It sends the request
        // through toWXPayNotSign, so no signature is computed in this class.
        new MyWXPayUtils.WXPayBuilder().setAppId("YOUR_WECHAT_APP_ID").
                setPartnerId(partnerid).setPrepayId(prepayid).
                setPackageValue("Sign=WXPay").
                setNonceStr(noncestr).
                setTimeStamp(timestamp).
                setSign(sign).
                build().toWXPayNotSign(AssignmentLnvestmentPayment.this, "YOUR_WECHAT_APP_ID");
    }

    /*************************************************
     * 处理银联手机支付控件返回的支付结果
     ************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without returned data nothing below runs, and the screen stays as it is.
        if (null == data) {
            return;
        }

        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // The result is compared ignoring case. A value other than the three listed above leads
        // nowhere and leaves the screen open.
        if (str.equalsIgnoreCase("success")) {
            // Success moves on only when a result_data extra is also present; without it the
            // screen stays open.
            if (data.hasExtra("result_data")) {
                data.getExtras().getString("result_data");
                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                        .equals("2")) {
                    Intent intent = new Intent(context, PayCallbackActivity.class);
                    intent.putExtra("paystate", "2");
                    intent.putExtra("paytext", "支付成功");
                    startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                        .equals("3")) {
                    Intent intent = new Intent(context, PayCallbackActivity.class);
                    intent.putExtra("paystate", "2");
                    intent.putExtra("paytext", "支付成功");
                    startActivity(intent);
                    finish();
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            // Failure and cancel both send paystate "1" and differ only in the text. As elsewhere,
            // only user types "2" and "3" are forwarded.
            if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                    .equals("2")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "支付失败");
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                    .equals("3")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "支付失败");
                startActivity(intent);
                finish();
            }
        } else if (str.equalsIgnoreCase("cancel")) {
            if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                    .equals("2")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "用户取消了支付");
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "")
                    .equals("3")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "用户取消了支付");
                startActivity(intent);
                finish();
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels only requests that carry this activity as their tag, which every request
        // above sets with tag(this).
        OkGo.getInstance().cancelTag(this);//退出这个界面取消所有的网络请求,防止内存泄露
    }

}

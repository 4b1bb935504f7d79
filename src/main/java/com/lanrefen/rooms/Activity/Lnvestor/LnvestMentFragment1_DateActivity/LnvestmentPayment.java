/*
 * Shows the amount owed on one investment project next to the user's account balance, lets the
 * user choose at most one of four payment methods, and submits the order. onResume fetches the
 * balance and the amount for the project id in the launching intent, showing both and keeping the
 * amount in totalMoney. The pay button then calls one of four request methods, picked by which
 * checkbox is ticked; all four post to the same order endpoint with a different method code.
 * Depending on the method, the response either opens a result screen, hands an order string to
 * Alipay or hands signed fields to WeChat. onActivityResult turns a returned pay_result into a
 * result screen, and onDestroy cancels the requests still tagged with this activity.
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

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 投资项目支付页面
* 支持余额、银联、支付宝、微信支付
*
 */
public class LnvestmentPayment extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * ButterKnife fills these fields through LnvestmentPayment$$ViewBinder during
     * ButterKnife.bind(this) in onCreate, and they are null before that call. The id in each
     * annotation must exist in activity_lnvestment_payment, because the binder requires every
     * view.
     */
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.preferred_date_back_image_id)
    ImageView preferredDateBackImageId;
    @Bind(R.id.pay_total_money_text_id)
    TextView payTotalMoneyTextId;
    @Bind(R.id.pay_total_money_check_id)
    CheckBox payTotalMoneyCheckId;
    @Bind(R.id.pay_account_balance_text_id)
    TextView payAccountBalanceTextId;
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
    @Bind(R.id.myaccounts_balance_layout_id)
    LinearLayout myaccountsBalanceLayoutId;
    @Bind(R.id.pay_be_paid_money_text_id)
    TextView payBePaidMoneyTextId;
    @Bind(R.id.pay_unionpay_text_id)
    TextView payUnionpayTextId;
    @Bind(R.id.pay_unionpay_check_id)
    CheckBox payUnionpayCheckId;
    @Bind(R.id.pay_unionpay_layout_id)
    RelativeLayout payUnionpayLayoutId;

    /**
     * Stored in onResume so that the pay handlers can read the project id extra again when they
     * submit an order.
     */
    private Intent intent;
    /**
     * Raw amount string from the account request. It stays null until that request returns code 1,
     * and the balance path checks for null before it parses the string.
     */
    private String totalMoney;//总金额
    private DecimalFormat zongdf;
    /**
     * Read again from shared preferences before every request rather than once, so each request
     * carries whatever token is stored at that moment.
     */
    private String authtoken;

    private final String mMode = "01";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the next line, because ImmersionBar.setTitleBar needs a
        // non-null idToolbar.
        ButterKnife.bind(this);
        //状态栏上移
        ImmersionBar.setTitleBar(this, idToolbar);
        // The 0.00 pattern always renders exactly two decimals; for example 12.5 formats as 12.50
        // and 3 as 3.00.
        zongdf = new DecimalFormat("0.00");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading in onResume rather than onCreate refreshes the balance and the amount each time
        // this screen comes back to the foreground, for instance after another activity opened
        // over it closes.
        intent = getIntent();
        // With a missing or empty id no request is sent. totalMoney then stays null, and a later
        // balance payment shows the balance request failure toast.
        if (intent.getStringExtra("id") != null && !intent.getStringExtra("id").equals("")) {
            MyAccountData(intent.getStringExtra("id"));
        }


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvestment_payment;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back image, the four method rows and the pay button share onClick, and the four
        // checkboxes share onCheckedChanged. Both handlers switch on the view id.
        preferredDateBackImageId.setOnClickListener(this);
        payUnionpayLayoutId.setOnClickListener(this);
        payAlipayLayoutId.setOnClickListener(this);
        payWechatLayoutId.setOnClickListener(this);
        myaccountsBalanceLayoutId.setOnClickListener(this);
        payTotalMoneyCheckId.setOnCheckedChangeListener(this);
        payUnionpayCheckId.setOnCheckedChangeListener(this);
        payAlipayCheckId.setOnCheckedChangeListener(this);
        payWechatCheckId.setOnCheckedChangeListener(this);
        payPaymentTextId.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        super.initView();


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Requests dark status-bar icons and a black navigation bar for this screen on top of
        // whatever the base class sets.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    public void onClick(View v) {
        // Any id not listed here is ignored. The rows toggle choices, and only the pay button
        // sends a request.
        switch (v.getId()) {
            case R.id.preferred_date_back_image_id:
                finish();
                break;

            case R.id.myaccounts_balance_layout_id:
                // Tapping a row toggles its own checkbox. Turning it on also clears the other
                // three boxes, so at most one method stays chosen. Each setChecked here also
                // passes through onCheckedChanged.
                if (payTotalMoneyCheckId.isChecked()) {
                    payTotalMoneyCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(true);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                }
                break;
            // Same toggle as the balance row, applied to the UnionPay box.
            case R.id.pay_unionpay_layout_id:
                if (payUnionpayCheckId.isChecked()) {
                    payUnionpayCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(true);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                }
                break;
            // Same toggle as the balance row, applied to the Alipay box.
            case R.id.pay_alipay_layout_id:
                if (payAlipayCheckId.isChecked()) {
                    payAlipayCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(true);
                    payWechatCheckId.setChecked(false);
                }
                break;
            // Same toggle as the balance row, applied to the WeChat box.
            case R.id.pay_wechat_layout_id:
                if (payWechatCheckId.isChecked()) {
                    payWechatCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(true);

                }
                break;

            case R.id.pay_payment_text_id:
                // The four method checks below are independent ifs. Because the handlers keep at
                // most one box checked, at most one request goes out per tap.
                if (payTotalMoneyCheckId.isChecked()) {
                    // totalMoney is null when the account request never succeeded. In that case
                    // the handler stops here instead of parsing a missing amount.
                    if (totalMoney == null) {
                        showToast("账户余额请求失败");
                        break;
                    }
                    // The balance shown on screen and the owed amount are both parsed as doubles.
                    // With a balance of 100.00 and an amount of 80.00, aa is 20.0 and the order is
                    // posted with code 4. A balance of 50.00 gives -30.0 and the
                    // insufficient-balance toast. An exact match, aa == 0, still pays.
                    Double zong = (Double.parseDouble(totalMoney));
                    Double yue = Double.parseDouble(payAccountBalanceTextId.getText().toString());
                    Double aa = yue - zong;
                    if (aa >= 0) {
                        /*支付上传的值说明
                        * payment_method*付款方式 4余额,3银联,2支付宝,1微信
                        * money 总金额
                        * id 项目id*/
                        PayMent(intent.getStringExtra("id"), "4", payTotalMoneyTextId.getText().toString());
                    } else {
                        showToast("账户余额不足，请选择其他支付方式重试！");
                    }

                }
                if (payUnionpayCheckId.isChecked()) {
                    // Codes 3, 2 and 1 are sent with the same money text as balance payment. That
                    // text is the amount set by the account request when it succeeded, or whatever
                    // the view shows otherwise. These methods do not compare anything against the
                    // balance.
                    UnionpayPayMent(intent.getStringExtra("id"), "3", payTotalMoneyTextId.getText().toString());

                }
                if (payAlipayCheckId.isChecked()) {
                    AliPayPayMent(intent.getStringExtra("id"), "2", payTotalMoneyTextId.getText().toString());

                }
                if (payWechatCheckId.isChecked()) {
                    WeChatPayMent(intent.getStringExtra("id"), "1", payTotalMoneyTextId.getText().toString());

                }
                // This check runs only after the other four, so its toast can appear only when no
                // request was started.
                if (!payTotalMoneyCheckId.isChecked() && !payAlipayCheckId.isChecked()
                        && !payWechatCheckId.isChecked() && !payUnionpayCheckId.isChecked()) {
                    showToast("请选择支付方式！");
                }


                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked notifies listeners only when the state actually changes, so the cascade stays
        // shallow. For example, ticking Alipay unchecks the one other ticked box; that box's
        // callback receives false and sets itself false again, which changes nothing and triggers
        // no further call.
        switch (buttonView.getId()) {
            case R.id.pay_total_money_check_id:
                // Ticking the balance box clears the three external methods, which keeps the
                // single-choice rule also for direct taps on a checkbox.
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(true);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                } else {
                    payTotalMoneyCheckId.setChecked(false);
                }
                break;
            case R.id.pay_unionpay_check_id:
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(true);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(false);
                } else {
                    payUnionpayCheckId.setChecked(false);
                }
                break;
            case R.id.pay_alipay_check_id:
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(true);
                    payWechatCheckId.setChecked(false);
                } else {
                    payAlipayCheckId.setChecked(false);
                }

                break;
            case R.id.pay_wechat_check_id:
                if (isChecked) {
                    payTotalMoneyCheckId.setChecked(false);
                    payUnionpayCheckId.setChecked(false);
                    payAlipayCheckId.setChecked(false);
                    payWechatCheckId.setChecked(true);
                } else {
                    payWechatCheckId.setChecked(false);
                }
                break;
        }
    }

    /*请求账户余额与待支付金额*/
    private void MyAccountData(String id) {
        // The loading indicator shown here is closed by dismissLoading in either the success
        // callback or the error callback.
        showLoading();
        // The token is read from the USERNAME preferences with an empty default. It is then added
        // as a common header on the shared OkGo instance, so it travels with every later OkGo
        // request as well as this one.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance()
                .addCommonHeaders(headers);
        // The project id is appended to the path. tag(this) groups the call with the others from
        // this activity so that onDestroy can cancel them together.
        OkGo.get("https://app.example/api/pay_wait/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的账户数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Error_code receives the raw code before this callback branches on
                            // it.
                            Error_code.setErrorCode(LnvestmentPayment.this, object.getString("error_code"));
                            // Code 1 carries info.balances_money, which fills the balance text,
                            // and info.amount, which becomes both totalMoney and the amount text.
                            // Code 0 carries error_msg for a toast. Any other code leaves the
                            // screen unchanged.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject infoobject = object.getJSONObject("info");
                                payAccountBalanceTextId.setText(infoobject.getString("balances_money"));
                                totalMoney = infoobject.getString("amount");
                                payTotalMoneyTextId.setText(totalMoney);

                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // On a JSONException the stack trace is printed and this
                            // dismissLoading call is skipped.
                            dismissLoading();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport or HTTP failure leaves totalMoney unchanged, so the balance
                        // path keeps reporting the same failure.
                        showToast("账户余额请求失败");
                        dismissLoading();
                    }
                });
    }


    /*余额支付*/

    private void PayMent(String id, String payment_method, String money) {
        // Posts the order with method code 4. The server is expected to deduct the account
        // balance, and no external payment app is involved.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);

        OkGo.getInstance()
                .addCommonHeaders(headers);
        OkGo.post("https://app.example/api/payorder")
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
                            Error_code.setErrorCode(LnvestmentPayment.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                dismissLoading();
                                // Only usertype 2 or 3 is sent on to PayCallbackActivity with
                                // paystate 2. For any other usertype only the toast shows, and
                                // this page stays open.
                                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                                    Intent intent = new Intent(context, PayCallbackActivity.class);
                                    intent.putExtra("paystate", "2");
                                    intent.putExtra("paytext", "支付成功");
                                    startActivity(intent);
                                    // finish removes this page from the back stack, so pressing
                                    // Back on the result screen does not return to the paid order.
                                    finish();
                                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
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

                            // Runs after both code checks, so the loading indicator closes for any
                            // parsed response, whatever code it carries.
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
     * Same order request as balance payment but with code 3. On code 1 it opens the success screen
     * for every usertype, unlike PayMent, and it finishes this page.
     */
    private void UnionpayPayMent(String id, String payment_method, String money) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);

        OkGo.getInstance()
                .addCommonHeaders(headers);
        OkGo.post("https://app.example/api/payorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("银联支付结果数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(LnvestmentPayment.this, object.getString("error_code"));
                            // A code-1 response is treated as a completed payment right away;
                            // nothing from an external app is awaited here.
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                Intent intent = new Intent(context, PayCallbackActivity.class);
                                intent.putExtra("paystate", "2");
                                intent.putExtra("paytext", "支付成功");
                                startActivity(intent);
                                finish();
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

    /*回传参数释义

    error_code 0 失败    1 成功
    orderInfo  X 订单信息*/

    private void AliPayPayMent(String id, String payment_method, String money) {
        // Same order request with code 2. On success the server's orderInfo string is passed on to
        // MyALipayUtils.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);

        OkGo.getInstance()
                .addCommonHeaders(headers);
        OkGo.post("https://app.example/api/payorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("支付宝支付结果数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(LnvestmentPayment.this, object.getString("error_code"));
                            // The orderInfo string goes to toALiPay unchanged, together with this
                            // activity. The outcome of that payment is not handled in this
                            // callback.
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                String info = object.getString("orderInfo");
                                MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                                builder.build().toALiPay(LnvestmentPayment.this, info);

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
     * Same order request with code 1. On success the server returns the parameters needed to open
     * WeChat Pay.
     */
    private void WeChatPayMent(String id, String payment_method, String money) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);

        OkGo.getInstance()
                .addCommonHeaders(headers);
        OkGo.post("https://app.example/api/payorder")
                .params("id", id)
                .params("payment_method", payment_method)
                .params("money", money)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("微信支付结果数据为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(LnvestmentPayment.this, jsa.getString("error_code"));
                            // Here the code is read with getInt while the other branches compare
                            // it as a string. org.json converts a numeric string such as "1" to an
                            // int, so both forms match.
                            if (jsa.getInt("error_code") == 1) {
                                // prepay_id is an object, not a string. It holds the partner,
                                // prepay, timestamp, nonce, package and sign fields, and each must
                                // be present or getString throws.
                                JSONObject jsb = jsa.getJSONObject("prepay_id");
                                String appid = jsb.getString("appid");
                                String partnerid = jsb.getString("partnerid");
                                String prepayid = jsb.getString("prepayid");
                                String timestamp = jsb.getString("timestamp");
                                String noncestr = jsb.getString("noncestr");
                                String packageValue = jsb.getString("package");
                                String sign = jsb.getString("sign");

                                // Runs only for code 1, after all seven fields have been read
                                // without error.
                                getwechat(appid, partnerid, prepayid, timestamp, noncestr, packageValue, sign);
                            }
                            if (jsa.getString("error_code").equals("0")) {
                                showToast(jsa.getString("error_msg"));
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
     * The server has already signed the request, so toWXPayNotSign sends the fields as given
     * without signing them again. The package value is the fixed Sign=WXPay, and the same literal
     * app id string goes to setAppId and to toWXPayNotSign.
     */
    private void getwechat(String appid, String partnerid, String prepayid, String timestamp, String noncestr, String packageValue, String sign) {
        /*服务端签名，直接调起微信支付*/
        MyWXPayUtils.WXPayBuilder builder = new MyWXPayUtils.WXPayBuilder();
        builder.setAppId("YOUR_WECHAT_APP_ID").setPartnerId(partnerid).setPrepayId(prepayid).
                setPackageValue("Sign=WXPay").setNonceStr(noncestr).setTimeStamp(timestamp).setSign(sign).build().toWXPayNotSign(this, "YOUR_WECHAT_APP_ID");

    }


    /*处理支付结果回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent returns early, so a screen that closes without data leaves this
        // page as it is.
        if (data == null) {
            return;
        }
        // pay_result is compared, ignoring case, with success, fail and cancel. Any other value
        // does nothing.
        String str = data.getExtras().getString("pay_result");

        if (str.equalsIgnoreCase("success")) {
            // A success opens the result screen only when a result_data extra is also present.
            if (data.hasExtra("result_data")) {
                data.getExtras().getString("result_data");
                // As in balance payment, only usertype 2 or 3 opens the result screen; for any
                // other usertype this page stays open.
                if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                    Intent intent = new Intent(context, PayCallbackActivity.class);
                    intent.putExtra("paystate", "2");
                    intent.putExtra("paytext", "支付成功");
                    startActivity(intent);
                    finish();
                } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
                    Intent intent = new Intent(context, PayCallbackActivity.class);
                    intent.putExtra("paystate", "2");
                    intent.putExtra("paytext", "支付成功");
                    startActivity(intent);
                    finish();
                }


            }

        } else if (str.equalsIgnoreCase("fail")) {
            if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "支付失败");
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "支付失败");
                startActivity(intent);
                finish();
            }

        } else if (str.equalsIgnoreCase("cancel")) {
            if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("2")) {
                Intent intent = new Intent(context, PayCallbackActivity.class);
                intent.putExtra("paystate", "1");
                intent.putExtra("paytext", "用户取消了支付");
                startActivity(intent);
                finish();
            } else if (SharedPrefsUtil.getValue(context, "USERNAME", "usertype", "").equals("3")) {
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
        // Cancels every OkGo request tagged with this activity, so callbacks from requests still
        // in flight do not reach the destroyed page.
        OkGo.getInstance().cancelTag(this);  //取消请求
    }
}

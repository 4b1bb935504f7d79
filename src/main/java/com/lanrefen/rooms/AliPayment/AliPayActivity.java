/*
 * Offers three payment buttons. Each click sends a GET to a server endpoint and parses the JSON
 * reply. Only when error_code is 1 does it pass the returned order data to a payment SDK: Alipay
 * through MyALipayUtils, WeChat through MyWXPayUtils, UnionPay through UPPayAssistEx. ButterKnife
 * fills the buttons in onCreate, and initView wires them to onClick. Only the UnionPay control's
 * outcome is read back here, in onActivityResult, which shows it as a toast and a dialog. Failures
 * of the request or the JSON are only logged.
 */
package com.lanrefen.rooms.AliPayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.wxapi.MyWXPayUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    protected void initView() {
        super.initView();
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        alipay.setOnClickListener(this);
        wechat.setOnClickListener(this);
        union.setOnClickListener(this);
    }

    /**
     * Network state changes take no action on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Bind(R.id.alipay)
    Button alipay;
    @Bind(R.id.wechat)
    Button wechat;
    @Bind(R.id.union)
    Button union;
    private Button bt;
    private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";
    private final String mMode = "01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind buttons, which stay null until this call, so nothing may use them
        // earlier.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.alipay:
                getData();
                break;
            case R.id.wechat:
                getData1();
                break;
            case R.id.union:
                getData3();
                break;
            default:
                break;
        }


    }

    /**
     * UnionPay flow: the server returns a transaction number "tn", which is handed to the UnionPay
     * control with the mode string "01", and the control's result comes back through
     * onActivityResult.
     */
    private void getData3() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>get("https://pay.example/api/Unionpaytest").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("获取服务端返回的支付订单信息=" + s);

                try {
                    JSONObject jsa = new JSONObject(s);

                    // getInt throws when error_code is missing or not numeric, which lands in the
                    // catch below; any code other than 1 does nothing and shows no message to the
                    // user.
                    int errorcode = jsa.getInt("error_code");
                    if (errorcode == 1) {
                        //银联
                        String tn = jsa.getString("tn");
                        UPPayAssistEx.startPayByJAR(AliPayActivity.this, PayActivity.class, null, null,
                                tn, "01");



                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, so the user sees no reaction to the tap.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors are only logged, and nothing is shown on screen.
                LogUtils.d("获取服务端返回的错误信息=call=" + call);
                LogUtils.d("获取服务端返回的错误信息=response=" + response);
                LogUtils.d("获取服务端返回的错误信息=e=" + e);
            }
        });



    }

    /**
     * Alipay flow: the server's "orderInfo" string goes unchanged to the toALiPay method of a
     * MyALipayUtils built with no settings, together with this activity.
     */
    private void getData() {
        OkGo.<String>get("https://pay.example/api/alipay_pay").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("获取服务端返回的支付订单信息=" + s);

                try {
                    JSONObject jsa = new JSONObject(s);

                    int errorcode = jsa.getInt("error_code");
                    if (errorcode == 1) {
                        final String info = jsa.getString("orderInfo");
                        //支付宝
                        MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                        builder.build().toALiPay(AliPayActivity.this, info);




                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.d("获取服务端返回的错误信息=call=" + call);
                LogUtils.d("获取服务端返回的错误信息=response=" + response);
                LogUtils.d("获取服务端返回的错误信息=e=" + e);
            }
        });
    }

    /**
     * WeChat flow: the reply's "prepay_id" member is an object, not a string, and holds the fields
     * that getwechat forwards to WeChat Pay.
     */
    private void getData1() {

        OkGo.<String>get("https://pay.example/api/weixin_pay").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d("获取服务端返回的支付订单信息=" + s);

                try {
                    JSONObject jsa = new JSONObject(s);

                    int errorcode = jsa.getInt("error_code");
                    if (errorcode == 1) {
                        // getJSONObject and each getString throw if a key is missing or prepay_id
                        // is not an object, so a partial reply skips getwechat entirely.
                        JSONObject jsb = jsa.getJSONObject("prepay_id");
                        String appid = jsb.getString("appid");
                        String partnerid = jsb.getString("partnerid");
                        String prepayid = jsb.getString("prepayid");
                        String timestamp = jsb.getString("timestamp");
                        String noncestr = jsb.getString("noncestr");
                        String packageValue = jsb.getString("package");
                        String sign = jsb.getString("sign");

                        //此处appid是不变的,这里写死了
                        getwechat(appid,partnerid,prepayid, timestamp,noncestr, packageValue, sign);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.d("获取服务端返回的错误信息=call=" + call);
                LogUtils.d("获取服务端返回的错误信息=response=" + response);
                LogUtils.d("获取服务端返回的错误信息=e=" + e);
            }
        });
    }

    /**
     * Builds the WeChat pay request from the server-side values, passing the server's sign through
     * unchanged, and launches it through toWXPayNotSign, which is given the app id again.
     */
    private void getwechat(String appid,String partnerid,String prepayid,String timestamp,String noncestr,String packageValue,String sign) {
        MyWXPayUtils builder = new MyWXPayUtils.WXPayBuilder()
        .setAppId("YOUR_WECHAT_APP_ID")
        .setPartnerId(partnerid)
        .setPrepayId(prepayid)
        .setPackageValue("Sign=WXPay")
        .setNonceStr(noncestr)
        .setTimeStamp(timestamp)
        .setSign(sign)
        .build();
        builder.toWXPayNotSign(this,"YOUR_WECHAT_APP_ID");
    }

    /**
     * Handles the UnionPay control's reply. requestCode and resultCode are not checked, so any
     * result that returns to this activity with data is read as a pay result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Without data there is no outcome to show, so neither the toast nor the dialog appears.
        if (data == null) {
            return;
        }

        String msg = "";
        /*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // A "success" without "result_data", or any value other than the three listed, leaves msg
        // empty, so the toast and dialog show blank text.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                LogUtils.d("银联支付=" + result);
                msg = "支付成功！";
            }

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";

        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";

        }
        // The outcome is shown twice: first as a short toast, then as a dialog that stays until
        // dismissed.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        System.out.println("支付结果通知" + msg);

        //结果显示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The single button only closes the dialog, and the activity stays open.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();



    }




}

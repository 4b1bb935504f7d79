/*
 * Shows the amount owed and the red-packet value passed in by the starting Intent, fetches the
 * account balance, and lets the tenant pick exactly one of four payment check boxes before paying
 * an order. initView reads the extras, requests the balance and wires the check boxes; each box's
 * listener records a payState code and enables the pay button. The pay button sends payState and
 * orderID to an endpoint chosen by leibie, and the server's reply either hands off to Alipay or
 * WeChat Pay or opens PayCallbackActivity directly. Results delivered to onActivityResult also end
 * in PayCallbackActivity, and both the back icon and the back key return to TenantActivity.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.TenantActivity;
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
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class-level OnCheckedChangeListener is only an empty method; each payment box gets its own
 * anonymous listener in setchecked instead.
 */
public class PayTenantActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{


    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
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
    @Bind(R.id.id_tvRedMoney)
    TextView idTvRedMoney;
    @Bind(R.id.pay_unionpay_text_id)
    TextView payUnionpayTextId;
    @Bind(R.id.pay_unionpay_check_id)
    CheckBox payUnionpayCheckId;
    @Bind(R.id.pay_unionpay_layout_id)
    RelativeLayout payUnionpayLayoutId;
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
    @Bind(R.id.id_llbtn_Pay)
    LinearLayout idLlbtnPay;
    /**
     * allmoney, redbag and leibie come straight from Intent extras and stay null if the caller
     * leaves them out; allmoney is later parsed as a BigDecimal in setcount.
     */
    String allmoney;
    String redbag;
    String authtoken;
    int zongMoney;
    /**
     * payState is 0 until a box is checked, then 1 for payWechatCheckId, 2 for payAlipayCheckId, 3
     * for payUnionpayCheckId and 4 for payTotalMoneyCheckId. It is sent as the payment method
     * field of every pay request.
     */
    int payState;
    /**
     * zhanghumoney starts empty and is replaced by the balance string from the balance request;
     * setcount is only called after that assignment.
     */
    String zhanghumoney = "";
    /**
     * state turns true on the first checked box and nothing sets it back to false, so the pay
     * button stays enabled from then on.
     */
    boolean  state = false;
    String callback="";
    String leibie="";

    private final String mMode = "01";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_paytenant;
    }

    @Override
    protected void initView() {
        super.initView();
        // setOnClickListener also marks a view clickable, which is why Focusable must run later in
        // this method to switch the pay button off again until a box is checked.
        idIvBack.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);



        Intent intent = getIntent();

        // The same extras are read twice: stored in fields for the later requests and shown
        // directly in the two TextViews below.
        allmoney = intent.getStringExtra("allmoney");
        redbag = intent.getStringExtra("redbag");
        // orderID is sent as the id parameter by Pay and as the number parameter by Pay3.
        orderID = intent.getStringExtra("orderid");
        leibie = intent.getStringExtra("leibie");

        payTotalMoneyTextId.setText(intent.getStringExtra("allmoney"));
        idTvRedMoney.setText(intent.getStringExtra("redbag"));


        // The balance request runs asynchronously, so setchecked and Focusable finish first and
        // the pay button starts disabled; setcount may then check payTotalMoneyCheckId once the
        // response arrives.
        getDataZhanghu();
        setchecked();
        Focusable();

    }

    /**
     * Keeps the pay button's clickability and background in step with state: greyed and
     * unclickable before any selection, normal style and clickable after one.
     */
    private void Focusable() {
        if (!state) {
            idLlbtnPay.setClickable(false);
            idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            idLlbtnPay.setClickable(true);
            idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }
    /**
     * Gives each of the four boxes a listener that reacts only to becoming checked: it clears the
     * other boxes through setchecke, stores that box's payState code and enables the pay button.
     * Becoming unchecked is ignored, so payState keeps the most recently selected code.
     */
    private void setchecked() {
        payTotalMoneyCheckId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setchecke re-checks this same box from inside its own listener; CompoundButton
                // does not notify again while it is already dispatching a change, so this does not
                // loop back into the listener.
                if (isChecked) {
                    setchecke(payTotalMoneyCheckId);
                    payState = 4;
                    state = true;
                    Focusable();
                }
            }
        });
        payUnionpayCheckId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecke(payUnionpayCheckId);
                    payState = 3;
                    state = true;
                    Focusable();
                }
            }
        });
        payAlipayCheckId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecke(payAlipayCheckId);
                    payState = 2;
                    state = true;
                    Focusable();
                }
            }
        });
        payWechatCheckId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecke(payWechatCheckId);
                    payState = 1;
                    state = true;
                    Focusable();
                }
            }
        });
    }

    /**
     * Required by the implemented interface, but this class never registers itself as a check
     * listener, so the method is never reached from these boxes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
    /**
     * 判断账户余额和总金额
     */
    private void setcount() {
        // BigDecimal compares decimal strings by value; a null or non-numeric allmoney or
        // zhanghumoney makes these constructors throw before any comparison happens.
        BigDecimal bd1 = new BigDecimal(allmoney);
        BigDecimal bd2 = new BigDecimal(zhanghumoney);
        int a = bd1.compareTo(bd2); //a==0，b和a相等 ;a==-1 ,b大于a;a==1，b小于a
        // Example: allmoney "100.00" against balance "150.00" gives -1, and "100" against "100.00"
        // gives 0 because compareTo ignores scale; both cases check payTotalMoneyCheckId, whose
        // listener then sets payState to 4 and enables the button.
        if (a == -1) {

            setchecke(payTotalMoneyCheckId);

        } else if (a == 0) {
            setchecke(payTotalMoneyCheckId);

        } else if (a == 1) {
            // Example: allmoney "200" against balance "150" gives 1, so the box is cleared and
            // made unclickable, leaving the tenant to choose one of the other three methods.
            payTotalMoneyCheckId.setChecked(false);
            payTotalMoneyCheckId.setClickable(false);
        }
    }


    /**
     * 拿到数据
     */
    private void getDataZhanghu() {
        //请求初始化网络请求
        //显示加载
        showLoading();

        // The token is read from the USERNAME preferences on every request, falling back to an
        // empty string when none is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");//传入token
        //网络操作Post请求，get请求类似
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance rather than on this request
        // alone, so it also applies to later requests sent through OkGo.
        OkGo.getInstance().addCommonHeaders(headers);

        // Tagging the request with this activity is what lets onDestroy cancel it through
        // cancelTag.
        PostRequest stringPostRequest = OkGo.post("https://api.example/api/unification/zhanghu/1")
                .tag(this);//请求方式get请求为OkGo.get

        // StringDialogCallback hands over the raw response body; onSuccess parses it as JSON,
        // while onError shows a network-error toast and hides the loading indicator.
        stringPostRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {

                    //解析数据
                    JSONObject jsa = new JSONObject(s);
                    // Error_code receives error_code as a string before this method branches on
                    // the same key read as an int.
                    Error_code.setErrorCode(PayTenantActivity.this, jsa.getString("error_code"));
                    // error_code 1 carries the balance in sum.amount and 0 carries error_msg for a
                    // toast; any other value only reaches Error_code above.
                    if (jsa.getInt("error_code") == 1) {


                        JSONObject jse = jsa.getJSONObject("sum");
                        zhanghumoney = jse.getString("amount");
                        payAccountBalanceTextId.setText(zhanghumoney);


                        // setcount needs zhanghumoney already set, which is why it is called only
                        // from here and not from initView.
                        setcount();


                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // dismissLoading also runs after a JSON parse failure, because the catch block
                // only logs and falls through.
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
    String orderID;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                //返回键
                Intent intent = new Intent(this, TenantActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.id_llbtn_Pay:

                // payState 3 additionally requires the stored is_entrust flag to be "1"; "2" shows
                // a toast instead, and any other value sends nothing.
                if (payState == 3) {
                    if (SharedPrefsUtil.getValue(this, "USERNAME", "is_entrust", "").equals("1")) {
                        // leibie picks the endpoint: "1" and "2" both go to Pay, "3" goes to Pay3,
                        // and any other value sends nothing.
                        if (leibie.equals("1")) {
                            Pay();
                        } else if (leibie.equals("2")) {
                            Pay();
                        } else if (leibie.equals("3")) {
                            Pay3();
                        }


                    } else if (SharedPrefsUtil.getValue(this, "USERNAME", "is_entrust", "").equals("2")) {
                        showToast("您未绑定银行卡！");
                    }
                } else {
                    // Every other payState skips the is_entrust check. It is not 0 here in normal
                    // use, since the button only becomes clickable after a listener has stored a
                    // code.
                    if (leibie.equals("1")) {
                        Pay();
                    } else if (leibie.equals("2")) {
                        Pay();
                    } else if (leibie.equals("3")) {
                        Pay3();
                    }

                }

                break;
        }
    }

    /**
     * Posts payState and orderID to the order payment endpoint, then decides the next step from
     * the method echoed back in request_query rather than from the local payState.
     */
    private void Pay() {


        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");//传入token
        //网络操作Post请求，get请求类似
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The method code and order id travel as request parameters; payment_method carries the
        // numeric payState.
        PostRequest stringPostRequest = OkGo.post("https://api.example/api/orderpay")
                .tag(this)
                .params("payment_method", payState)
                .params("id", orderID);//请求方式get请求为OkGo.get
        stringPostRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {

                    //解析数据
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayTenantActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {

                        {
                            // request_query echoes the parameters the server received, and its
                            // payment_method selects the follow-up step.
                            JSONObject request_query = jsa.getJSONObject("request_query");
                            // Method 2: orderInfo from the response is passed to MyALipayUtils'
                            // toALiPay together with this activity.
                            if (request_query.getString("payment_method").equals("2")) {
                                String info = jsa.getString("orderInfo");
                                MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                                builder.build().toALiPay(PayTenantActivity.this, info);
                            } else if (request_query.getString("payment_method").equals("1")) {
                                JSONObject jsb = jsa.getJSONObject("prepay_id");
                                String appid = jsb.getString("appid");
                                String partnerid = jsb.getString("partnerid");

                                String prepayid = jsb.getString("prepayid");
                                String timestamp = jsb.getString("timestamp");
                                String noncestr = jsb.getString("noncestr");
                                String packageValue = jsb.getString("package");
                                String sign = jsb.getString("sign");
                                getwechat(appid, partnerid, prepayid, timestamp, noncestr, packageValue, sign);

                            } else if (request_query.getString("payment_method").equals("3")) {
                                showToast(jsa.getString("error_msg"));
                                // paystate "2" with the success text is what every success path in
                                // this class sends to PayCallbackActivity, while failure and
                                // cancel in onActivityResult send "1".
                                Intent intent = new Intent(context, PayCallbackActivity.class);
                                intent.putExtra("paystate", "2");
                                intent.putExtra("paytext", "支付成功");
                                startActivity(intent);
                                finish();
                            } else if (request_query.getString("payment_method").equals("4")) {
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
                        }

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
                LogUtils.d("call=" + call);
                LogUtils.d("response=" + response);
                LogUtils.d("e=" + e);
                dismissLoading();
            }
        });
    }

    /**
     * Same flow as Pay, but it posts to short_orderpay and names the method field f_order_payment,
     * reading that same name back from request_query.
     */
    private void Pay1() {
        LogUtils.d("payState=" + payState);
        LogUtils.d("id=" + orderID);
        //请求初始化网络请求
        //显示加载
        showLoading();

        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");//传入token
        //网络操作Post请求，get请求类似
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest stringPostRequest = OkGo.post("https://api.example/api/short_orderpay")
                .tag(this)
                .params("f_order_payment", payState)
                .params("id", orderID);//请求方式get请求为OkGo.get
        stringPostRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {

                    //解析数据
                    JSONObject jsa = new JSONObject(s);

                    Error_code.setErrorCode(PayTenantActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {

                        {
                            JSONObject request_query = jsa.getJSONObject("request_query");
                            if (request_query.getString("f_order_payment").equals("2")) {

                                String info = jsa.getString("orderInfo");
                                MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                                builder.build().toALiPay(PayTenantActivity.this, info);

                            } else if (request_query.getString("f_order_payment").equals("1")) {


                                JSONObject jsb = jsa.getJSONObject("prepay_id");
                                String appid = jsb.getString("appid");
                                String partnerid = jsb.getString("partnerid");

                                String prepayid = jsb.getString("prepayid");
                                String timestamp = jsb.getString("timestamp");
                                String noncestr = jsb.getString("noncestr");
                                String packageValue = jsb.getString("package");

                                String sign = jsb.getString("sign");
                                getwechat(appid, partnerid, prepayid, timestamp, noncestr, packageValue, sign);

                            } else if (request_query.getString("f_order_payment").equals("3")) {
                                showToast(jsa.getString("error_msg"));
                                Intent intent = new Intent(context, PayCallbackActivity.class);
                                intent.putExtra("paystate", "2");
                                intent.putExtra("paytext", "支付成功");
                                startActivity(intent);
                                finish();
                            } else if (request_query.getString("f_order_payment").equals("4")) {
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
                        }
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
                LogUtils.d("call=" + call);
                LogUtils.d("response=" + response);
                LogUtils.d("e=" + e);
                dismissLoading();
            }
        });


    }

    /**
     * Same branching on the echoed method as Pay, used when leibie is "3"; it posts to confirm_pay
     * and sends orderID under the name number.
     */
    private void Pay3() {


        LogUtils.e("提前还款=payment_method=" + payState);
        LogUtils.e("提前还款=number=" + orderID);
        //请求初始化网络请求
        //显示加载
        showLoading();

        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");//传入token
        //网络操作Post请求，get请求类似
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        // Unlike Pay, the order reference goes out as number rather than id, so the two endpoints
        // are not interchangeable.
        PostRequest stringPostRequest = OkGo.post("https://api.example/api/Unification/confirm_pay")
                .tag(this)
                .params("payment_method", payState)
                .params("number", orderID);//请求方式get请求为OkGo.get
        stringPostRequest.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {

                    //解析数据
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayTenantActivity.this, jsa.getString("error_code"));
                    {
                        // request_query is read before error_code is checked, so a response
                        // without it goes straight to the JSONException catch and its error_msg is
                        // never shown.
                        JSONObject request_query = jsa.getJSONObject("request_query");
                        // error_code is compared through getString here, so a numeric 1 and the
                        // string "1" in the JSON both match.
                        if (jsa.getString("error_code").equals("1")) {
                            if (request_query.getString("payment_method").equals("2")) {
                                String info = jsa.getString("orderInfo");
                                MyALipayUtils.ALiPayBuilder builder = new MyALipayUtils.ALiPayBuilder();
                                builder.build().toALiPay(PayTenantActivity.this, info);

                            } else if (request_query.getString("payment_method").equals("1")) {
                                JSONObject jsb = jsa.getJSONObject("prepay_id");
                                String appid = jsb.getString("appid");
                                String partnerid = jsb.getString("partnerid");

                                String prepayid = jsb.getString("prepayid");
                                String timestamp = jsb.getString("timestamp");
                                String noncestr = jsb.getString("noncestr");
                                String packageValue = jsb.getString("package");

                                String sign = jsb.getString("sign");
                                getwechat(appid, partnerid, prepayid, timestamp, noncestr, packageValue, sign);

                            } else if (request_query.getString("payment_method").equals("3")) {
                                //银联支付成功
                                LogUtils.e("进入银联支付成功");
                                showToast(jsa.getString("error_msg"));
                                Intent intent = new Intent(context, PayCallbackActivity.class);
                                intent.putExtra("paystate", "2");
                                intent.putExtra("paytext", "支付成功");
                                startActivity(intent);
                                finish();
                            } else if (request_query.getString("payment_method").equals("4")) {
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
                        } else if (jsa.getInt("error_code") == 0) {
                            showToast(jsa.getString("error_msg"));
                        }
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
                LogUtils.d("call=" + call);
                LogUtils.d("response=" + response);
                LogUtils.d("e=" + e);
                dismissLoading();
            }
        });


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
        // ButterKnife.bind fills the @Bind fields after super.onCreate, and it has to run before
        // setTitleBar because that call reads idToolbar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates views of a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Enforces a single selection: all four boxes are cleared, then the given one is checked.
     * Clearing fires no extra work, because each listener acts only when isChecked is true.
     */
    private void setchecke(CheckBox mCheckBox) {
        payTotalMoneyCheckId.setChecked(false);
        payUnionpayCheckId.setChecked(false);
        payAlipayCheckId.setChecked(false);
        payWechatCheckId.setChecked(false);
        mCheckBox.setChecked(true);

    }

    /**
     * 微信支付
     */
    private void getwechat(String appid, String partnerid, String prepayid, String timestamp, String noncestr, String packageValue, String sign) {
        // Builds the WeChat Pay request from the server's prepay fields; the package value is
        // fixed to "Sign=WXPay", the value WeChat's app payment expects for that field, and the
        // server's sign is passed in through setSign.
        MyWXPayUtils.WXPayBuilder builder = new MyWXPayUtils.WXPayBuilder();
        builder.setAppId("YOUR_WECHAT_APP_ID")
                .setPartnerId(partnerid)
                .setPrepayId(prepayid)
                .setPackageValue("Sign=WXPay")
                .setNonceStr(noncestr)
                .setTimeStamp(timestamp)
                .setSign(sign)
                .build().toWXPayNotSign(this, "YOUR_WECHAT_APP_ID");


    }
    /**
     * Handles the back key on ACTION_DOWN only, so the matching ACTION_UP and every other key go
     * to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isSuper = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, TenantActivity.class);
            startActivity(intent);
            finish();
            // false reports the event as not consumed even though it has already started
            // TenantActivity and finished this screen.
            isSuper = false;
        } else {
            isSuper = super.dispatchKeyEvent(event);
        }
        return isSuper;

    }
    /**
     * Handles any result whose data Intent is non-null, regardless of requestCode and resultCode,
     * by reading pay_result: "success" with result_data, "fail" and "cancel" each open
     * PayCallbackActivity for usertype "2" or "3", and the chosen message is toasted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String str = "";

            str = data.getExtras().getString("pay_result");//支付结果

            String msg = "";
            // Matching is case-insensitive, so "SUCCESS" counts the same as "success".
            if (str.equalsIgnoreCase("success")) {
                // A success without result_data leaves msg empty, so the toast below shows no text
                // and this screen stays open.
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    LogUtils.d("银联支付=" + result);
                    msg = "支付成功！";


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
            } else {
                // fail and cancel both send paystate "1" and differ only in paytext; any other
                // pay_result value leaves msg empty.
                if (str.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";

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
                    msg = "用户取消了支付";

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

            // The toast runs for every non-null data, even after finish, because finish only
            // schedules the end of the activity.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            System.out.println("支付结果通知" + msg);
        }
    }

}

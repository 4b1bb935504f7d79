/*
 * Shows the details of one bill, identified by the "ordernumber" and "pk" extras that the bill
 * list passes in. initView reads both extras and calls getData once. getData posts them with the
 * stored auth token and copies the reply's amount, due time, payment state, payment time and
 * payment method into the bound text views. The views come from ButterKnife.bind in onCreate, and
 * OkGo requests tagged with this activity are cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBillDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;

    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_tvZz_PayType)
    TextView idTvZzPayType;
    @Bind(R.id.id_tvHuankuantime)
    TextView idTvHuankuantime;
    @Bind(R.id.id_tvFukuantime)
    TextView idTvFukuantime;
    @Bind(R.id.id_tvordernuberm)
    TextView idTvordernuberm;
    @Bind(R.id.id_tvState)
    TextView idTvState;
    @Bind(R.id.id_statePay)
    RelativeLayout idStatePay;
    @Bind(R.id.id_stateTime)
    RelativeLayout idStateTime;

    String ordernumber;
    String pk;
    String authtoken;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderbilldetail;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);

        Intent intent = getIntent();
        ordernumber = intent.getStringExtra("ordernumber");
        pk = intent.getStringExtra("pk");
        getData();

    }

    /**
     * Posts to the same endpoint as the list screen but adds pk, and reads data as a single object
     * rather than a list.
     */
    private void getData() {
        // Paired with dismissLoading at the end of onSuccess and in onError.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token becomes a common header on the OkGo singleton, so it also applies to later
        // requests elsewhere.
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest request = OkGo.post("https://api.rentals.example/api/unification/rent_stages")
                .tag(this)
                .params("number", ordernumber)
                .params("pk", pk);
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(OrderBillDetailActivity.this, jsa.getString("error_code"));
                    // Only code 1 fills the views. Code "0" shows the server's error_msg, and any
                    // other code leaves the views as laid out.
                    if (jsa.getInt("error_code") == 1){
                        JSONObject jsb = jsa.getJSONObject("data");
                        idTvMoney.setText(jsb.getString("notretiredmoney"));
                        idTvHuankuantime.setText(jsb.getString("repaytime"));
                        // Status "1" shows the payment-method and payment-time rows. Status "2"
                        // hides them. Other values leave the state text and row visibility
                        // unchanged.
                        if (jsb.getString("pay_status").equals("1")){
                            idTvState.setText("已支付");
                            idStatePay.setVisibility(View.VISIBLE);
                            idStateTime.setVisibility(View.VISIBLE);
                        }else if (jsb.getString("pay_status").equals("2")){
                            idTvState.setText("未支付");
                            idStatePay.setVisibility(View.GONE);
                            idStateTime.setVisibility(View.GONE);
                        }
                        // pay_time is passed through DateUtils.timesTwo before display.
                        idTvFukuantime.setText(DateUtils.timesTwo(jsb.getString("pay_time")));
                        // Maps pay_way codes 1 to 4 to their display names. Any other code leaves
                        // idTvZzPayType unchanged.
                        if (jsb.getString("pay_way").equals("1")){
                            idTvZzPayType.setText("支付宝支付");
                        }else if (jsb.getString("pay_way").equals("2")){
                            idTvZzPayType.setText("微信支付");
                        }else if (jsb.getString("pay_way").equals("3")){
                            idTvZzPayType.setText("银联支付");
                        }else if (jsb.getString("pay_way").equals("4")){
                            idTvZzPayType.setText("余额支付");
                        }
                        // The order number shown comes from the intent extra, not from the reply.
                        idTvordernuberm.setText(ordernumber);

                    }else if (jsa.getString("error_code").equals("0")){
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据异常");
                }
                // Reached after the success branch, the failure branch and the catch block alike.
                // This means the loading indicator closes whatever the reply contained.
                dismissLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoading();
                showToast("网络异常");
            }
        });
    }


    /**
     * The network hooks are empty, so the details are loaded only once in initView and are not
     * reloaded after reconnecting.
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
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request if it is still pending, so onSuccess cannot write to views
        // after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

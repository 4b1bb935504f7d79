/*
 * Shows the installment options for one payment, using a payment id passed in the launching
 * intent. When the view is set up, it requests the options with an authenticated GET and adds them
 * to mList. mList is the same list object given to the adapter, so entries added after the request
 * appear once the adapter is told the data changed. A loading indicator is shown before the
 * request and hidden on both success and error. The back icon closes the screen, and requests
 * tagged with this activity are cancelled when it is destroyed.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.PaymentAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.PaymentBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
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

public class ByStagesActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.id_toolbar1)
    Toolbar idToolbar1;
    @Bind(R.id.id_lvPayment)
    ListView idLvPayment;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;

    /**
     * Owned here and shared by reference with mPaymentAdapter; it is only appended to, so a second
     * fetch would add duplicate rows.
     */
    List<PaymentBeng> mList = new ArrayList<>();

    PaymentAdapter mPaymentAdapter;
    String paymentMoneyID,authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bystages;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        // May be null if the intent has no such extra, in which case the URL ends in the text
        // "null".
        paymentMoneyID=getIntent().getStringExtra("paymentMoneyID");
        // The request completes later, so creating the adapter on the next lines still happens
        // before the callback uses mPaymentAdapter.
        getData();
        mPaymentAdapter = new PaymentAdapter(this,mList);
        idLvPayment.setAdapter(mPaymentAdapter);

    }

    private void getData() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(ByStagesActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers apply to every later request on the shared OkGo instance, not just this
        // one.
        OkGo.getInstance().addCommonHeaders(headers);
        String url = "https://api.example/api/installment/id/" + paymentMoneyID;

        // Tagging with the activity lets onDestroy cancel this request by the same tag.
        OkGo.<String>get(url).tag(this).execute(new StringDialogCallback(ByStagesActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    // A missing error_code throws here, skipping the list parsing, but the loading
                    // indicator is still dismissed below.
                    Error_code.setErrorCode(ByStagesActivity.this,jsa.getString("error_code"));

                    // Only code 1 fills the list. Each item needs price, icon and stages_account;
                    // if one is missing, parsing stops and keeps the items already added.
                    if (jsa.getInt("error_code") == 1) {
                        JSONArray jsc = jsa.getJSONArray("data");
                        for (int i = 0; i < jsc.length(); i++) {
                            JSONObject jsd = jsc.getJSONObject(i);
                            PaymentBeng pb = new PaymentBeng();
                            pb.setPrice(jsd.getString("price"));
                            pb.setImageURL(jsd.getString("icon"));
                            pb.setStages_account(jsd.getString("stages_account"));
                            mList.add(pb);
                        }

                    } else {
                        jsa.getInt("error_code");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so that both calls run even when the JSON fails to
                // parse.
                dismissLoading();
                mPaymentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoading();
                showToast("网络异常");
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
        // Binding must come before setTitleBar, which reads the idToolbar1 field that binding
        // fills.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(ByStagesActivity.this, idToolbar1);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black)
                .init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                // Closing is the only action; no result is returned to the caller.
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);//退出时取消本页的请求
    }
}

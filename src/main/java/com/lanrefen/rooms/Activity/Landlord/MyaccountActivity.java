/*
 * Shows the logged-in user's account balance and a list of transaction records, all loaded by one
 * POST request, above a wave animation that lifts the header panel. initView wires the back and
 * withdraw clicks, starts the wave listener, sends the request and attaches an adapter that shares
 * mList. The success callback sets the balance text, appends records to mList and then notifies
 * the adapter. The auth token comes from shared preferences and is sent as a common OkGo header.
 * The request is tagged with the activity so that onDestroy can cancel it.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.WithdrawActivity;
import com.lanrefen.rooms.Adapter.MyZhangHuAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.MyZhangHuBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.WaveView3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyaccountActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.wave_view)
    WaveView3 waveView;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_llbtn)
    LinearLayout idLlbtn;
    @Bind(R.id.id_lvmycollect)
    ListView idLvmycollect;
    MyZhangHuAdapter mMyZhangHuAdapter;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is enough
     * to update the screen.
     */
    List<MyZhangHuBeng> mList = new ArrayList<>();
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myaccount;
    }

    @Override
    protected void initView() {
        idLlbtn.setOnClickListener(this);
        backImageId.setOnClickListener(this);
        setanimation();
        // The request is sent before the adapter is created just below. This works only because
        // the callback that uses the adapter runs later, after initView has returned.
        getData();
        mMyZhangHuAdapter = new MyZhangHuAdapter(this, mList);
        idLvmycollect.setAdapter(mMyZhangHuAdapter);
    }

    private void getData() {
        // Reads "auth-token" from the "USERNAME" preferences; if it is absent, an empty value is
        // sent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header goes on the shared OkGo instance, not on this request, so later requests from
        // any screen also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.rental.example/api/unification/zhanghu")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code receives the raw code on every parsed response, before
                            // the branches below.
                            Error_code.setErrorCode(MyaccountActivity.this, jsa.getString("error_code"));
                            // With code 1 the balance is read from the top-level "sum" object and
                            // the records from the array nested at data.data. Example:
                            // {"error_code":1,"sum":{"amount":"12.50"},"data":{"data":[...]}}
                            // shows 12.50 as the balance.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                JSONObject jse = jsa.getJSONObject("sum");
                                idTvMoney.setText(jse.getString("amount"));
                                JSONArray jsc = jsb.getJSONArray("data");
                                // mList is not cleared first. This screen requests only once, from
                                // initView, so nothing is listed twice.
                                for (int i = 0; i < jsc.length(); i++) {
                                    MyZhangHuBeng mb = new MyZhangHuBeng();
                                    JSONObject jsd = jsc.getJSONObject(i);
                                    mb.setBanlance_type(jsd.getString("banlance_type"));
                                    mb.setCreatetime(jsd.getString("createtime"));
                                    mb.setId(jsd.getString("id"));
                                    mb.setPaymoney(jsd.getString("paymoney"));
                                    mb.setTrantype(jsd.getString("trantype"));
                                    mList.add(mb);

                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mMyZhangHuAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Lets the base callback handle the failure first, then shows a
                        // network-error toast.
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Keeps the header panel riding the wave. Each animation step reports a height y, and the
     * panel's bottom margin becomes y truncated plus 100 pixels; for example, y = 40.7 gives a
     * margin of 140. The single lp object is reused for every frame.
     */
    private void setanimation() {
        // 调整波动线的位置
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        // 布局随波浪高度移动
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                lp.setMargins(0, 0, 0, (int) y + 100);
                idRelativeLayout.setLayoutParams(lp);
            }
        });

    }


    /**
     * Network changes are ignored here; the screen does not reload.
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
        // Uses idToolbar, so it has to come after ButterKnife.bind has filled the field.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar icons and a black navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen and the withdraw button opens WithdrawActivity; clicks
        // on any other id are ignored.
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.id_llbtn:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under this activity's tag, so their callbacks do not
        // update views that are gone.
        OkGo.getInstance().cancelTag(this);
    }
}

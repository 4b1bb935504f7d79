/*
 * Shows the revenue records for one order. The order number arrives as an intent extra, the
 * records are fetched over HTTP with the stored auth token, and the reply fills a total text and a
 * list. onCreate binds the annotated views, initView starts the request, and the callback parses
 * the JSON into ZWJsonInfoBeng rows held in bengList, which the list adapter shares by reference.
 * Requests are tagged with the activity so that onDestroy can cancel any that are still running.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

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
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益记录
 */
public class RevenueRecordActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.record_list_id)
    MyListView recordListId;
    @Bind(R.id.count_text_id)
    TextView countTextId;
    private Intent intent;
    private RevenueRecordListAdapter investmentListAdapter;
    private ZWJsonInfoBeng zwJsonInfoBeng;
    private String authtoken;
    /**
     * Backing list handed to the adapter by reference; each successful reply clears and refills it
     * instead of replacing it, so the adapter keeps seeing the same object.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    /**
     * Formats the total with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat zongdf=new DecimalFormat("0.00");

    @Override
    protected int setLayoutId() {
        return R.layout.activity_revenue_record;
    }


    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        // The order number passed in by the starting intent selects which order's records are
        // fetched.
        InvestmentGetData(intent.getStringExtra("order_num"));//订单号
    }


    @Override
    protected void setListener() {
        super.setListener();
        backImageId.setOnClickListener(this);
    }

    /**
     * 获取收益记录列表
     */
    private void InvestmentGetData(String id) {
        showLoading();
        // The token is read from the USERNAME preferences under the key auth-token, and is empty
        // if absent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders puts the header on the shared OkGo instance, so it also goes out with
        // later requests made through that instance, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with this activity is what lets onDestroy cancel it.
        OkGo.get("https://rooms-api.example/api/earnings/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(RevenueRecordActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("收益记录为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every reply's code is passed to Error_code.setErrorCode before the
                            // branches below run.
                            Error_code.setErrorCode(RevenueRecordActivity.this, object.getString("error_code"));
                            // Code "1" is the success case, "0" shows the server's message, and
                            // any other code only dismisses the loading indicator.
                            if (object.getString("error_code").equals("1")) {
                                // Clearing first means a repeated load replaces the rows instead
                                // of appending to them.
                                bengList.clear();
                                JSONObject objectinfo = object.getJSONObject("data");
                                // count arrives as a string and is parsed to a double before it is
                                // formatted.
                                countTextId.setText(zongdf.format(Double.parseDouble(objectinfo.getString("count"))) );
                                JSONArray array = objectinfo.getJSONArray("list");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject listObject = array.getJSONObject(i);
                                    // Each entry becomes one row with fixed labels and suffixed
                                    // values: real_money gets ¥, repay_days gets 天, and pay_time
                                    // is converted by DateUtils.timedate.
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecordMoneyTitle("支付收益");
                                    zwJsonInfoBeng.setRecordMoneyContent(listObject.getString("real_money") + "¥");
                                    zwJsonInfoBeng.setRecordDaysTitle("支付天数");
                                    zwJsonInfoBeng.setRecordDaysContent(listObject.getString("repay_days") + "天");
                                    zwJsonInfoBeng.setRecordTimeTitle("回款时间");
                                    zwJsonInfoBeng.setRecordTimeContent(DateUtils.timedate(listObject.getString("pay_time")));
                                    bengList.add(zwJsonInfoBeng);
                                }
                                // The adapter is created only on the first successful load; later
                                // loads reuse it and just notify it, which works because it holds
                                // bengList itself rather than a copy.
                                if (recordListId.getAdapter() == null) {
                                    investmentListAdapter = new RevenueRecordListAdapter(RevenueRecordActivity.this, bengList);
                                    recordListId.setAdapter(investmentListAdapter);
                                } else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // Loading is dismissed both on success and on a JSON parse error.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After the base callback has handled the error, a generic failure toast
                        // is shown and loading is dismissed.
                        super.onError(call, response, e);
                        showToast("请求失败");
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because idToolbar is null until it is bound.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back image registers this listener, so a click simply closes the screen.
            case R.id.back_image_id:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callback does not update the views
        // of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the transfer history of one investment order. initView takes the order number from the
 * launching intent and requests the records from the server with the stored auth token. The
 * callback turns each entry of the response's info array into a ZWJsonInfoBeng holding fixed
 * labels and formatted values. These are shown through TransferRecordListAdapter, which reads the
 * shared bengList. The request is tagged with the activity so onDestroy can cancel it, and the
 * back image closes the screen.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class TransferRecordActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.record_list_id)
    MyListView recordListId;

    /**
     * Scratch reference for the record being built in the parse loop; a new object is created for
     * each entry, so rows never share an instance.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    private TransferRecordListAdapter investmentListAdapter;
    /**
     * The one list instance the adapter reads; it is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current rows.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    /**
     * Always two decimals: a transfer_money of "1500" becomes "1500.00", and "12.5" becomes
     * "12.50".
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");
    private Intent intent;
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        // If the "order_num" extra is missing, getStringExtra gives null, and string concatenation
        // puts the text "null" into the request URL.
        InvestmentGetData(intent.getStringExtra("order_num"));
    }

    @Override
    protected void setListener() {
        super.setListener();
        backImageId.setOnClickListener(this);
    }

    //获取转让记录
    private void InvestmentGetData(String id) {
        showLoading();
        // Reads the "auth-token" value saved in the "USERNAME" store for the request header.
        authtoken = SharedPrefsUtil.getValue(TransferRecordActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // Added as a common header on the shared OkGo instance, so it is sent with this request
        // and with later requests made through that instance.
        OkGo.getInstance().addCommonHeaders(headers);
        // The tag is the activity, which lets onDestroy cancel this call by the same tag.
        OkGo.get("https://server.example/api/investment_trfer/id/" + id).tag(this).execute(
                new StringDialogCallback(TransferRecordActivity.this) {

                    @Override
                    public void onSuccess(String $Result, Call call, Response response) {
                        LogUtils.e("转让记录为：" + $Result);
                        try {
                            JSONObject object = new JSONObject($Result);
                            // Every response code goes to Error_code first, whatever its value;
                            // the branches below then handle only "1" and "0".
                            Error_code.setErrorCode(TransferRecordActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                // Cleared before refilling so that a repeated load replaces the
                                // rows instead of appending to them.
                                bengList.clear();
                                JSONArray infoArray = object.getJSONArray("info");
                                for (int i = 0; i < infoArray.length(); i++) {
                                    JSONObject listObject = infoArray.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    //转让金额
                                    zwJsonInfoBeng.setRecordMoneyTitle("转让租金");
                                    // The amount gets the currency sign after it, giving for
                                    // example "1500.00¥".
                                    zwJsonInfoBeng.setRecordMoneyContent(zongdf.format(Double.parseDouble(listObject.getString("transfer_money"))) + "¥");
                                    //转让时间
                                    zwJsonInfoBeng.setRecordTimeTitle("转让时间");
                                    zwJsonInfoBeng.setRecordTimeContent(DateUtils.timedate(listObject.getString("add_times")));
                                    //折价率
                                    zwJsonInfoBeng.setRecordDaysTitle("折价率");
                                    zwJsonInfoBeng.setRecordDaysContent(listObject.getString("rate"));
                                    //状态
                                    zwJsonInfoBeng.setRecordStateTitle("状态");
                                    zwJsonInfoBeng.setRecordStateContent(listObject.getString("transfer_status"));
                                    bengList.add(zwJsonInfoBeng);
                                }
                                //首次加载时设置适配器，之后只刷新数据
                                if (recordListId.getAdapter() == null) {
                                    investmentListAdapter = new TransferRecordListAdapter(TransferRecordActivity.this, bengList);
                                    recordListId.setAdapter(investmentListAdapter);
                                } else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                            }
                            // With "0" the server's error_msg is shown. Any code other than "1" or
                            // "0" leaves the list unchanged and only closes the loading indicator.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // Reached for every error_code once parsing succeeded; the
                            // JSONException catch below dismisses it when parsing fails.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base callback's error handling first, then shows a generic
                        // failure message and closes the loading indicator.
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }

                }
        );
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
        // Dark status-bar text, a black navigation bar, and keyboardEnable so the layout can
        // adjust when the soft keyboard opens.
        ImmersionBar.with(TransferRecordActivity.this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields through
        // TransferRecordActivity$$ViewBinder; idToolbar must be bound before setTitleBar uses it
        // on the next line.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);   //解决状态栏和布局重叠问题
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback does not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

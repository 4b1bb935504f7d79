/*
 * Shows the details of one investment, whose id, order number and type label arrive as Intent
 * extras. Each time the screen resumes, it fetches the detail JSON with the saved auth token. It
 * fills eight label/value rows for a grid, sets the title, income and transfer-condition texts,
 * and stores the house id, contract number and repay type. onClick later uses these stored values
 * to open the revenue record, contract, property, transfer-record or transfer screens. The request
 * is tagged with the activity and cancelled in onDestroy.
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
import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Lnvestor.ProjectIntroductionActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资详情
 */
public class InvestmentDateActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    /**
     * Investment id from the launching Intent; it is appended to the detail URL and forwarded to
     * TransferActivity.
     */
    private String id;
    /**
     * Label from the launching Intent; it is shown as the title text and passed on to
     * TransferActivity.
     */
    private String type;
    private String authtoken;
    /**
     * Holds the eight grid rows. The adapter keeps this same instance, so reloads clear and refill
     * it and never replace it.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<ZWJsonInfoBeng>();
    private AlreadySettledDateGridAdapter investmentListAdapter;
    private String order_num;
    /**
     * house_id, heTong_num and repay_type stay null until the first successful response fills
     * them.
     */
    private String house_id;
    private String heTong_num;
    private String repay_type;
    /**
     * Transfer threshold read from the response; it is set only when status is "2".
     */
    private Long Ztime;
    /** Whether the transfer time (zhuantime) has come, as of the last load. */
    private boolean transferable;
    /**
     * Formats to exactly two decimals, e.g. "10000" becomes "10000.00" and "8.5" becomes "8.50".
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");


    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvestment_date;
    }

    /**
     * Only copies the Intent extras; the data itself loads in onResume.
     */
    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        id = intent.getStringExtra("id");
        order_num = intent.getStringExtra("order_num");
        type = intent.getStringExtra("type");



    }

    /**
     * Reloads on every resume, so after returning from the transfer screen the condition text and
     * grid reflect the current server state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyInvestmentData(id);
    }

    private void MyInvestmentData(String id) {

        // Paired with the dismissLoading calls in both callbacks.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("auth-token", authtoken);
        // The token goes into OkGo's shared common headers, so it also rides on later requests
        // made anywhere through OkGo, not just this one.
        OkGo.getInstance().addCommonHeaders(httpHeaders);
        OkGo.get("https://api.example/api/investment_detail/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(InvestmentDateActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("投资详情为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every response goes through Error_code first, whatever its code;
                            // only "1" and "0" get further handling here.
                            Error_code.setErrorCode(InvestmentDateActivity.this,object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {

                                bengList.clear();
                                // Most fields come from the nested data object; days, sydays,
                                // alreadmoney, overmoney, moneys and zhuantime are read from the
                                // top-level object instead.
                                JSONObject objectinfo =   object.getJSONObject("data");
                                ZWJsonInfoBeng zwJsonInfoBeng = new ZWJsonInfoBeng();
                                zwJsonInfoBeng.setGridTitle("起租日");
                                zwJsonInfoBeng.setGridTime(DateUtils.timedate(objectinfo.getString("pay_time")));

                                ZWJsonInfoBeng zwJsonInfoBeng2 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng2.setGridTitle("到期日");
                                zwJsonInfoBeng2.setGridTime(DateUtils.timedate(objectinfo.getString("end_time")));

                                ZWJsonInfoBeng zwJsonInfoBeng3 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng3.setGridTitle("租赁天数");
                                zwJsonInfoBeng3.setGridTime(object.getString("days"));

                                ZWJsonInfoBeng zwJsonInfoBeng4 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng4.setGridTitle("剩余天数");
                                zwJsonInfoBeng4.setGridTime(object.getString("sydays"));

                                ZWJsonInfoBeng zwJsonInfoBeng5 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng5.setGridTitle("已收房租");
                                zwJsonInfoBeng5.setGridTime(object.getString("alreadmoney"));

                                ZWJsonInfoBeng zwJsonInfoBeng6 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng6.setGridTitle("预期收益");
                                zwJsonInfoBeng6.setGridTime(object.getString("overmoney"));

                                ZWJsonInfoBeng zwJsonInfoBeng7 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng7.setGridTitle("房租收益");
                                // Rate is reformatted with a percent sign, e.g. invest_str "8.5"
                                // shows as "8.50%".
                                zwJsonInfoBeng7.setGridTime(zongdf.format(Double.parseDouble(objectinfo.getString("invest_str")))+"%");

                                ZWJsonInfoBeng zwJsonInfoBeng8 = new ZWJsonInfoBeng();
                                zwJsonInfoBeng8.setGridTitle("房租金额");
                                zwJsonInfoBeng8.setGridTime(zongdf.format(Double.parseDouble(objectinfo.getString("amount"))));
                                // The add order fixes the grid order: start date, end date, lease
                                // days, remaining days, rent received, expected income, rate and
                                // amount.
                                bengList.add(zwJsonInfoBeng);
                                bengList.add(zwJsonInfoBeng2);
                                bengList.add(zwJsonInfoBeng3);
                                bengList.add(zwJsonInfoBeng4);
                                bengList.add(zwJsonInfoBeng5);
                                bengList.add(zwJsonInfoBeng6);
                                bengList.add(zwJsonInfoBeng7);
                                bengList.add(zwJsonInfoBeng8);
                                // Reset before the status check, so a reload whose status is no
                                // longer "2" leaves transfer disabled.
                                transferable = false;
                                if (objectinfo.getString("status").equals("2")) {
                                    Ztime = Long.valueOf(object.getString("zhuantime"));
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Formats the current moment on a fixed GMT+08 clock before
                                    // DateUtils.dataTwo turns it back into a number for comparison
                                    // with zhuantime.
                                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                    String ee = sdf.format(new Date());
                                    // Transfer opens once that number reaches zhuantime; equality
                                    // already counts as reached.
                                    transferable = Long.valueOf(DateUtils.dataTwo(ee)) >= Ztime;
                                }
                                house_id = objectinfo.getString("house_id");
                                heTong_num = objectinfo.getString("invest_hetong");
                                repay_type = objectinfo.getString("repay_type");

                                // Repay type "70" overrides status; otherwise status "3" shows the
                                // in-transfer text, and any other status shows the out_time day
                                // count, e.g. "起租后30天".
                                if (repay_type.equals("70")){
                                    alreadySettledConditionContentId.setText("不支持转让");
                                }else {
                                    if (objectinfo.getString("status").equals("3")){
                                        alreadySettledConditionContentId.setText("转让中...");
                                    }else {
                                        alreadySettledConditionContentId.setText("起租后" + objectinfo.getString("out_time") + "天");
                                    }
                                }

                                alreadySettledTitleTextId.setText(type);
                                alreadySettledTitleContentId.setText(objectinfo.getString("invest_name"));
                                alreadySettledProfitContentId.setText(object.getString("moneys"));
                                // The adapter is created on the first successful load only; later
                                // loads just notify it, since it already shares bengList.
                                if (alreadySettledGridviewId.getAdapter() == null) {
                                    investmentListAdapter = new AlreadySettledDateGridAdapter(InvestmentDateActivity.this, bengList);
                                    alreadySettledGridviewId.setAdapter(investmentListAdapter);
                                } else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                            }
                            // For code "0" the server's error_msg is toasted; the grid and texts
                            // keep their previous content.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Calls super first so StringDialogCallback's own error handling runs, then
                    // shows a generic failure toast and hides the loading view.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }


    /**
     * All five clickable views route to onClick, including the condition text view, which acts as
     * the transfer entry point.
     */
    @Override
    protected void setListener() {
        super.setListener();
        backImageId.setOnClickListener(this);
        alreadySettledRevenueRecordLayoutId.setOnClickListener(this);
        preferredDateProjectLayoutId.setOnClickListener(this);
        preferredDateZulinwuLayoutId.setOnClickListener(this);
        alreadySettledConditionContentId.setOnClickListener(this);
    }

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.already_settled_title_text_id)
    TextView alreadySettledTitleTextId;
    @Bind(R.id.already_settled_title_content_id)
    TextView alreadySettledTitleContentId;
    @Bind(R.id.already_settled_profit_text_id)
    TextView alreadySettledProfitTextId;
    @Bind(R.id.already_settled_profit_content_id)
    TextView alreadySettledProfitContentId;
    @Bind(R.id.already_settled_gridview_id)
    MyGridView alreadySettledGridviewId;
    @Bind(R.id.already_settled_condition_text_id)
    TextView alreadySettledConditionTextId;
    @Bind(R.id.already_settled_condition_content_id)
    TextView alreadySettledConditionContentId;
    @Bind(R.id.already_settled_record_text_id)
    TextView alreadySettledRecordTextId;
    @Bind(R.id.already_settled_record_image_id)
    ImageView alreadySettledRecordImageId;
    @Bind(R.id.already_settled_revenue_record_layout_id)
    RelativeLayout alreadySettledRevenueRecordLayoutId;
    @Bind(R.id.already_settled_contract_text_id)
    TextView alreadySettledContractTextId;
    @Bind(R.id.already_settled_contract_image_id)
    ImageView alreadySettledContractImageId;
    @Bind(R.id.preferred_date_project_layout_id)
    RelativeLayout preferredDateProjectLayoutId;
    @Bind(R.id.already_settled_zulinwu_text_id)
    TextView alreadySettledZulinwuTextId;
    @Bind(R.id.already_settled_zulinwu_image_id)
    ImageView alreadySettledZulinwuImageId;
    @Bind(R.id.preferred_date_zulinwu_layout_id)
    RelativeLayout preferredDateZulinwuLayoutId;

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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Each case opens another screen with a value this activity stored; the contract and property
     * cases use values filled only by a successful load.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            //收益记录
            case R.id.already_settled_revenue_record_layout_id:
                Intent intent = new Intent(this, RevenueRecordActivity.class);
                intent.putExtra("order_num", order_num);
                startActivity(intent);
                break;
            //合同
            case R.id.preferred_date_project_layout_id:
                Intent intent1 = new Intent(this, HeTongWEBActivity.class);
                intent1.putExtra("bianhaoid", heTong_num);
                startActivity(intent1);
                break;
            //租赁物
            case R.id.preferred_date_zulinwu_layout_id:
                Intent intent_house_id = new Intent(this, ProjectIntroductionActivity.class);
                intent_house_id.putExtra("house_id", house_id);
                startActivity(intent_house_id);
                break;
            //转让条件：转让中的看转让记录，转让时间已到的去转让
            case R.id.already_settled_condition_content_id:
                // Branches on the displayed text itself, so this literal must match the text set
                // for status "3" in MyInvestmentData.
                if (alreadySettledConditionContentId.getText().toString().equals("转让中...")) {
                    Intent records = new Intent(this, TransferRecordActivity.class);
                    records.putExtra("order_num", order_num);
                    startActivity(records);
                } else if (transferable && !repay_type.equals("70")) {
                    Intent transfer = new Intent(this, TransferActivity.class);
                    transfer.putExtra("id", id);
                    transfer.putExtra("order_num", order_num);
                    transfer.putExtra("type", type);
                    startActivity(transfer);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending request tagged with this activity, pairing with the tag(this) set when
        // the request was built.
        OkGo.getInstance().cancelTag(this);
    }

}

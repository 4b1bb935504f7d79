/*
 * Shows the detail of one settled investment. initView reads the record id, order number and type
 * label from the launching intent and requests the detail with the stored auth token. A successful
 * reply fills the header texts and rebuilds an eight-cell list of title/value pairs that the grid
 * adapter shares. It also stores the house id and contract number, which two click targets forward
 * to other screens. Requests tagged with the activity are cancelled in onDestroy.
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AlreadySettledDateActivity extends BaseActivity implements View.OnClickListener{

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
    @Bind(R.id.already_settled_zulinwu_layout_id)
    RelativeLayout alreadySettledZulinwuLayoutId;
    /**
     * Launching intent, kept so its extras can be read in initView.
     */
    private Intent intent;
    private String id;
    private String authtoken;
    /**
     * The same list instance is handed to the grid adapter, so clearing and refilling it here is
     * what the adapter shows after a notify.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private AlreadySettledDateGridAdapter investmentListAdapter; // 项目投资情况
    /**
     * Two fixed decimals: 8.5 becomes "8.50" and 10000 becomes "10000.00".
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");// 格式化类
    /**
     * Taken from the launching intent and only forwarded to the revenue-record screen.
     */
    private String order_num;
    private String type;
    /**
     * These stay null until a successful response sets them; the project and contract clicks pass
     * whatever value they hold at that moment.
     */
    private String house_id;
    private String heTong_num;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_already_settled_date;
    }

    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        id = intent.getStringExtra("id");
        order_num = intent.getStringExtra("order_num");
        type = intent.getStringExtra("type");
        // A missing "id" extra gives null, which string concatenation turns into the text "null"
        // in the request path.
        MyInvestmentData(id);
    }

    private void MyInvestmentData(String id) {
        showLoading();
        // Reads the token saved under the "auth-token" key of the "USERNAME" preferences,
        // defaulting to an empty string when none is stored.
        authtoken = SharedPrefsUtil.getValue(AlreadySettledDateActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is added to the shared OkGo instance as a common header, so it is sent with
        // this request and with later requests made through that instance.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with the activity lets onDestroy cancel this request by the same tag.
        OkGo.get("https://app.example/api/investment_detail/id/"+id).tag(this)
                .execute(new StringDialogCallback(AlreadySettledDateActivity.this) {
                    // Receives the raw response body. The reply is acted on only when error_code
                    // is "1" (fill the screen) or "0" (show the server message).
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("结算详情为："+s);
                        // Any getString on an absent key throws JSONException, and control moves
                        // to the catch below, past the remaining steps.
                        try {
                            JSONObject object = new JSONObject(s);
                            // Error_code receives every code before this screen's own checks run.
                            Error_code.setErrorCode(AlreadySettledDateActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")){
                                // Cleared before the eight cells are rebuilt, so a repeated
                                // response replaces the grid content instead of appending a second
                                // set.
                                bengList.clear();
                                // Dates, name, rate, amount and ids come from the nested data
                                // object, while day counts and money totals are read from the
                                // top-level object.
                                JSONObject objectinfo = object.getJSONObject("data");

                                ZWJsonInfoBeng zwinfb = new ZWJsonInfoBeng();
                                zwinfb.setGridTitle("起租日");
                                // pay_time and end_time are turned into display dates by
                                // DateUtils.timedate.
                                zwinfb.setGridTime(DateUtils.timedate(objectinfo.getString("pay_time")));

                                ZWJsonInfoBeng zwinfb2 = new ZWJsonInfoBeng();
                                zwinfb2.setGridTitle("到期日");
                                zwinfb2.setGridTime(DateUtils.timedate(objectinfo.getString("end_time")));

                                ZWJsonInfoBeng zwinfb3 = new ZWJsonInfoBeng();
                                zwinfb3.setGridTitle("租赁天数");
                                zwinfb3.setGridTime(object.getString("days"));

                                ZWJsonInfoBeng zwinfb4 = new ZWJsonInfoBeng();
                                zwinfb4.setGridTitle("剩余天数");
                                zwinfb4.setGridTime(object.getString("sydays"));

                                ZWJsonInfoBeng zwinfb5 = new ZWJsonInfoBeng();
                                zwinfb5.setGridTitle("已收房租");
                                zwinfb5.setGridTime(object.getString("alreadmoney"));

                                ZWJsonInfoBeng zwinfb6 = new ZWJsonInfoBeng();
                                zwinfb6.setGridTitle("预期收益");
                                zwinfb6.setGridTime(object.getString("overmoney"));

                                ZWJsonInfoBeng zwinfb7 = new ZWJsonInfoBeng();
                                zwinfb7.setGridTitle("房租收益");
                                // invest_str is parsed as a number, rounded to two places and
                                // given a percent sign: "8.5" shows as "8.50%".
                                zwinfb7.setGridTime(zongdf.format(Double.parseDouble(objectinfo.getString("invest_str")))+"%");

                                ZWJsonInfoBeng zwinfb8 = new ZWJsonInfoBeng();
                                zwinfb8.setGridTitle("房租金额");
                                zwinfb8.setGridTime(zongdf.format(Double.parseDouble(objectinfo.getString("amount"))));

                                // Insertion order fixes the grid positions 0 to 7, and the adapter
                                // uses those positions to decide which cells hide their divider.
                                bengList.add(zwinfb);
                                bengList.add(zwinfb2);
                                bengList.add(zwinfb3);
                                bengList.add(zwinfb4);
                                bengList.add(zwinfb5);
                                bengList.add(zwinfb6);
                                bengList.add(zwinfb7);
                                bengList.add(zwinfb8);

                                house_id = objectinfo.getString("house_id");  // 房屋id
                                heTong_num = objectinfo.getString("invest_hetong");  // 合同编号
                                alreadySettledTitleTextId.setText(type);
                                alreadySettledTitleContentId.setText(objectinfo.getString("invest_name"));
                                alreadySettledProfitContentId.setText(object.getString("moneys"));
                                // out_time is wrapped in the label text, so "30" is shown as
                                // 起租后30天.
                                alreadySettledConditionContentId.setText("起租后"+objectinfo.getString("out_time")+"天");
                                // The adapter is created on the first successful response only.
                                // Later responses reuse it and just notify, which works because it
                                // holds bengList itself.
                                if (alreadySettledGridviewId.getAdapter() == null){
                                    investmentListAdapter = new AlreadySettledDateGridAdapter(AlreadySettledDateActivity.this,bengList);
                                    alreadySettledGridviewId.setAdapter(investmentListAdapter);
                                }else {
                                    // 数据变化后刷新表格
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                            }
                            if (object.getString("error_code").equals("0")){
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On request failure, the callback's own handling runs first, then a failure
                    // toast is shown and the loading indicator is closed.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }
    @Override
    protected void setListener() {
        super.setListener();
        // All four targets share onClick below, which dispatches on the view id.
        backImageId.setOnClickListener(this);
        alreadySettledRevenueRecordLayoutId.setOnClickListener(this);
        preferredDateProjectLayoutId.setOnClickListener(this);
        alreadySettledZulinwuLayoutId.setOnClickListener(this);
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
        // Binding must come before setTitleBar, which needs idToolbar already filled.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this,idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black).init();  //解决软键盘与底部输入框冲突问题，解决app界面底部预留下底部虚拟键盘位置
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back arrow only closes this screen.
            case R.id.back_image_id:
                finish();
                break;
            case R.id.already_settled_revenue_record_layout_id:
                Intent intent_order = new Intent(this, RevenueRecordActivity.class);
                intent_order.putExtra("order_num",order_num);
                startActivity(intent_order);
                break;
            case R.id.preferred_date_project_layout_id:
                // Opens the contract page with the contract number taken from the response.
                Intent intent_hetong = new Intent(this, HeTongWEBActivity.class);
                intent_hetong.putExtra("bianhaoid",heTong_num);
                startActivity(intent_hetong);
                break;
            case R.id.already_settled_zulinwu_layout_id:
                // Opens the project introduction for the house id taken from the response.
                Intent intent_house_id = new Intent(this, ProjectIntroductionActivity.class);
                intent_house_id.putExtra("house_id",house_id);
                startActivity(intent_house_id);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);  //退出时，关闭网络请求
    }
}

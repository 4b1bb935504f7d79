/*
 * Shows a tenant the state of a short-rent check-out: the deposit, the provider's inspection, and
 * for a failed inspection its reason, deduction, photos and the tenant's confirmation. Each
 * onResume fetches the order's refund info with the stored auth token and toggles rows from
 * server_status, result and user_affirm in the reply. The confirm button posts the confirmation
 * and on success reloads the same info. initView must run before onResume, which reads the order
 * id from the Intent it stores, and requests are tagged with the activity so onDestroy can cancel
 * them.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Adapter.CheckOutInforMationGridAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//短租退房信息页面
public class DzCheckOutInforMationActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.time_content_id)
    TextView timeContentId;
    @Bind(R.id.money_content_id)
    TextView moneyContentId;
    @Bind(R.id.result_content_id)
    TextView resultContentId;
    @Bind(R.id.service_provider_content_id)
    TextView serviceProviderContentId;
    @Bind(R.id.phone_content_id)
    TextView phoneContentId;
    @Bind(R.id.failure_content_id)
    TextView failureContentId;
    @Bind(R.id.Debit_content_id)
    TextView DebitContentId;
    @Bind(R.id.describe_content_id)
    TextView describeContentId;
    @Bind(R.id.already_settled_gridview_id)
    MyGridView alreadySettledGridviewId;
    @Bind(R.id.hide_layout_id)
    LinearLayout hideLayoutId;
    @Bind(R.id.acceptance_time_content_id)
    TextView acceptanceTimeContentId;
    @Bind(R.id.confirmation_time_content_id)
    TextView confirmationTimeContentId;
    @Bind(R.id.assignment_date_investment_text_id)
    TextView assignmentDateInvestmentTextId;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView  recommendTwoLayoutId ;
    @Bind(R.id.line_id)
    View lineId;
    @Bind(R.id.acceptance_time_layout_id)
    LinearLayout acceptanceTimeLayoutId;
    @Bind(R.id.confirmation_time_layout_id)
    LinearLayout confirmationTimeLayoutId;
    @Bind(R.id.id_ll_serviceName)
    LinearLayout idLlServiceName;
    @Bind(R.id.id_ll_serviceCell)
    LinearLayout idLlServiceCell;
    /**
     * Token reread from shared preferences before each request; an empty string when none is
     * stored.
     */
    private String authtoken;
    private CheckOutInforMationGridAdapter  checkOutInforMationGridAdapter;
    /**
     * Image addresses of a failed inspection. Cleared before each refill so repeated loads on
     * resume do not pile up duplicates, and handed whole to the image viewer.
     */
    private ArrayList<String> bengList=new ArrayList<>();
    /**
     * Set in initView and read in onResume and onClick; carries the order id under "id" for the
     * info fetch and the order number under "orderBianhao" for the confirmation.
     */
    private Intent intent;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_dzcheck_out_information;
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Works on views already bound, starting with every optional section hidden so nothing shows
     * before the first reply arrives; only the back arrow and the confirm text react to clicks.
     */
    @Override
    protected void initView() {
        intent= getIntent();
        hideLayoutId.setVisibility(View.GONE);
        lineId.setVisibility(View.GONE);
        acceptanceTimeLayoutId.setVisibility(View.GONE);
        confirmationTimeLayoutId.setVisibility(View.GONE);
        assignmentDateInvestmentTextId.setVisibility(View.GONE);
        idIvBack.setOnClickListener(this);
        assignmentDateInvestmentTextId.setOnClickListener(this);
    }

    /**
     * Fetching here rather than once at creation reloads the status each time the screen returns
     * to the front, for example after the image viewer closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckOutData(intent.getStringExtra("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound field is touched; ImmersionBar then adjusts
        // idToolbar for the status bar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(DzCheckOutInforMationActivity.this, idToolbar);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons over a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**短租退房信息*/
    private void CheckOutData(String orderNumber){
        // The loading indicator opened here is closed on every path of the callback below: after
        // the branches, in the JSON error handler and in onError.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // The header is added to OkGo's shared instance, so it is also sent with later requests
        // made through it, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // The order id is appended as the last path segment; tag(this) ties the request to the
        // activity for cancelTag in onDestroy.
        OkGo.get("https://housing.example/api/Tenant/shortrent_refund_info/order_id/"+orderNumber)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("短租退房信息为："+s);
                        try {
                            JSONObject object=new JSONObject(s);
                            // The code goes to Error_code first and is then checked here: "1"
                            // fills the screen, "0" shows the server's error_msg, and any other
                            // value only closes the loading indicator.
                            Error_code.setErrorCode(DzCheckOutInforMationActivity.this,object.getString("error_code"));
                            if(object.getString("error_code").equals("1")){
                                JSONObject data=object.getJSONObject("data");
                                timeContentId.setText(DateUtils.timedate(data.getString("out_time")));
                                // The deposit is shown as received with a currency sign and a
                                // full-amount note, e.g. deposit "500" becomes "￥500(全额)".
                                moneyContentId.setText("￥"+data.getString("deposit")+"(全额)");
                                //验收中
                                if(data.getString("server_status").equals("2")){
                                    resultContentId.setText("待验收");
                                    serviceProviderContentId.setText(data.getString("server_name"));
                                    phoneContentId.setText(data.getString("server_cell"));
                                    idLlServiceName.setVisibility(View.GONE);
                                    idLlServiceCell.setVisibility(View.GONE);
                                    hideLayoutId.setVisibility(View.GONE);
                                    lineId.setVisibility(View.GONE);
                                    acceptanceTimeLayoutId.setVisibility(View.GONE);
                                    confirmationTimeLayoutId.setVisibility(View.GONE);
                                    assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                }
                                //已验收
                                if(data.getString("server_status").equals("1")){
                                    serviceProviderContentId.setText(data.getString("server_name"));
                                    phoneContentId.setText(data.getString("server_cell"));
                                    //验收成功
                                    if(data.getString("result").equals("1")){
                                        resultContentId.setText("验收通过");
                                        acceptanceTimeContentId.setText(DateUtils.timedate(data.getString("check_time")));
                                        hideLayoutId.setVisibility(View.GONE);
                                        lineId.setVisibility(View.VISIBLE);
                                        acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                        confirmationTimeLayoutId.setVisibility(View.GONE);
                                        assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                    }else if (data.getString("result").equals("0")){
                                        //验收失败
                                        resultContentId.setText("验收失败");
                                        failureContentId.setText(data.getString("defeat_reason"));
                                        DebitContentId.setText("￥"+data.getString("cut_payment"));
                                        describeContentId.setText(data.getString("msg"));
                                        acceptanceTimeContentId.setText(DateUtils.timedate(data.getString("check_time")));
                                        // getJSONArray throws when pic is missing, which ends in
                                        // the catch below with the data-error toast.
                                        JSONArray array=data.getJSONArray("pic");
                                        bengList.clear();
                                        for (int i=0;i<array.length();i++){
                                            bengList.add(array.get(i).toString());
                                        }
                                       //用户确认结果
                                        if(data.getString("user_affirm").equals("0")){
                                            hideLayoutId.setVisibility(View.VISIBLE);
                                            lineId.setVisibility(View.VISIBLE);
                                            acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                            confirmationTimeLayoutId.setVisibility(View.GONE);
                                            assignmentDateInvestmentTextId.setVisibility(View.VISIBLE);
                                        }
                                        if (data.getString("user_affirm").equals("1")){
                                            confirmationTimeContentId.setText(DateUtils.timedate(data.getString("affirm_time")));
                                            hideLayoutId.setVisibility(View.VISIBLE);
                                            lineId.setVisibility(View.VISIBLE);
                                            acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                            confirmationTimeLayoutId.setVisibility(View.VISIBLE);
                                            assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                        }
                                        //验收失败图片
                                        checkOutInforMationGridAdapter=new CheckOutInforMationGridAdapter(DzCheckOutInforMationActivity.this,bengList);
                                        alreadySettledGridviewId.setAdapter(checkOutInforMationGridAdapter);
                                        alreadySettledGridviewId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // This local intent shadows the field. The viewer
                                                // gets the full list, the tapped index as a string
                                                // (position 2 becomes "2") and type "1".
                                                Intent intent = new Intent(DzCheckOutInforMationActivity.this, HouseImageDetailActivity.class);
                                                intent.putStringArrayListExtra("setimage", bengList);
                                                intent.putExtra("position", position + "");
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }else if(object.getString("error_code").equals("0")){
                                showToast(object.getString("error_msg"));
                            }
                            // Reached on the "1", "0" and other-code paths alike.
                            dismissLoading();
                        } catch (JSONException e) {
                            // A body that is not JSON or any missing key read with getString ends
                            // here.
                            e.printStackTrace();
                            showToast("数据异常");
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failure: the parent's handling runs first, then the
                        // toast and the indicator close.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });

    }
    @Override
    public void onClick(View v) {
        // Dispatch by view id, since one listener serves both clickable views.
        switch (v.getId()){
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.assignment_date_investment_text_id:
                // Uses the order number extra, not the id used for the info fetch.
                ResultConfirmation(intent.getStringExtra("orderBianhao"));
                break;
                default:
                    break;
        }
    }
    /**
     * Sends the tenant's acceptance of a failed inspection, with the same token and header setup
     * as CheckOutData.
     */
    private void ResultConfirmation(String bianhao){
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://housing.example/api/deposit/order_num/"+bianhao)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("用户确认结果为："+s);
                        try {
                            JSONObject object=new JSONObject(s);
                            Error_code.setErrorCode(DzCheckOutInforMationActivity.this,object.getString("error_code"));
                            if(object.getString("error_code").equals("1")){
                                showToast(object.getString("error_msg"));
                                // On success CallBackUtils is given "true" and the info is
                                // reloaded, so once the server reports user_affirm "1" the button
                                // is hidden and the confirmation time is shown.
                                CallBackUtils.doCallBackMethod("true");
                                CheckOutData(intent.getStringExtra("id"));
                            }
                            // The codes are checked with separate ifs against the same string, so
                            // at most one fires; "-200" and "-201" get fixed messages for an
                            // expired login and a locked account.
                            if(object.getString("error_code").equals("-200")){
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if(object.getString("error_code").equals("-201")){
                                showToast("此用户已被锁定，无法操作！");
                            }
                            if(object.getString("error_code").equals("0")){
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据异常");
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //一般的界面关联的请求都放在onDestroy里面关闭，一些特殊情况的请求需要具体到具体的需求来决定
        bengList.clear();
        // Clearing the list and cancelling every request tagged with this activity stop late
        // replies from writing into the views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

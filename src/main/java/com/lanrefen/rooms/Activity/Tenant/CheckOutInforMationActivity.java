/*
 * Shows the detail of one tenant checkout: the move-out time, the deposit, the acceptance result
 * and, after a failed inspection, the failure reason, deduction, description and photos. Each time
 * the screen resumes, the "id" intent extra is used to fetch the record, and the response decides
 * both the text and which optional sections are visible. When inspection failed and the tenant has
 * not yet confirmed it, a confirm button appears. Tapping it sends the "orderBianhao" extra to the
 * deposit endpoint and, on success, fetches the detail again. Both requests are tagged with the
 * activity so onDestroy can cancel them.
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

/*
 * 退房详情信息
 */

public class CheckOutInforMationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound by id through ButterKnife in onCreate; all of them must exist in
     * activity_check_out_information.
     */
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.time_content_id)
    TextView timeContentId;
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
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView recommendTwoLayoutId;
    @Bind(R.id.money_content_id)
    TextView moneyContentId;
    /**
     * Divider shown once an acceptance result exists; it is a plain View because only its
     * visibility changes.
     */
    @Bind(R.id.line_id)
    View lineId;
    @Bind(R.id.acceptance_time_layout_id)
    LinearLayout acceptanceTimeLayoutId;
    @Bind(R.id.confirmation_time_layout_id)
    LinearLayout confirmationTimeLayoutId;
    //adapter
    private CheckOutInforMationGridAdapter checkOutInforMationGridAdapter;
    //intent传递的数据
    private Intent intent;
    // 定义一个ArrayList用来存放拍照后的地址
    private ArrayList<String> bengList = new ArrayList<String>();
    //token
    private String authtoken;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_out_information;
    }

    @Override
    protected void initView() {
        // The intent is kept in a field because onResume and onClick read the "id" and
        // "orderBianhao" extras from it, so this has to run before onResume.
        intent = getIntent();

        // Until the first response arrives, the failure details, the divider, both time rows and
        // the confirm button are hidden, which is the same layout as the pending-acceptance state.
        hideLayoutId.setVisibility(View.GONE);
        lineId.setVisibility(View.GONE);
        acceptanceTimeLayoutId.setVisibility(View.GONE);
        confirmationTimeLayoutId.setVisibility(View.GONE);
        assignmentDateInvestmentTextId.setVisibility(View.GONE);
        //返回按钮
        idIvBack.setOnClickListener(this);
        //确认验收结果
        assignmentDateInvestmentTextId.setOnClickListener(this);

    }

    /**
     * Network state changes trigger nothing here; data is reloaded only in onResume and after a
     * successful confirmation.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Reloading on every resume refreshes the record after returning from the photo viewer or from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //加载数据
        CheckOutData(intent.getStringExtra("id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate; the toolbar passed to ImmersionBar
        // on the next line must already be bound.
        ButterKnife.bind(this);
        //使Toolbar控件填充状态栏
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    /**
     * Status bar text is drawn dark so it stays readable over a light toolbar, and the navigation
     * bar uses the black colour resource.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //statusBarDarkFont(true)的意思是状态栏字体设置为黑色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            // The confirm button is visible only in the failed, unconfirmed state, so this request
            // is sent only from that state.
            case R.id.assignment_date_investment_text_id:
                ResultConfirmation(intent.getStringExtra("orderBianhao"));
                break;
        }
    }

    //加载数据接口
    private void CheckOutData(String id) {
        //加载loading
        showLoading();
        // The token is read again on each call, with an empty string as the fallback, so the
        // header carries whatever value is stored at request time.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders registers the header on the shared OkGo instance, so the token goes
        // with every later request from the app and not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // The checkout id is appended to the path as given, and tag(this) links the request to
        // onDestroy's cancelTag.
        OkGo.get("https://backend.example/api/check_out/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    // Runs on a successful HTTP response; an error_code of "1" means a record was
                    // returned, and "0" means error_msg holds a message for the user.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("退房信息为：" + s);
                        try {
                            //拿到json数据
                            JSONObject object = new JSONObject(s);
                            //判断错误码
                            Error_code.setErrorCode(CheckOutInforMationActivity.this, object.getString("error_code"));
                            //判断详情，无错误
                            if (object.getString("error_code").equals("1")) {
                                // Time and deposit are filled in for every status; for a deposit
                                // of "500" the amount line reads "￥500(全额)", meaning the full
                                // amount.
                                JSONObject data = object.getJSONObject("data");
                                //赋值
                                //时间
                                timeContentId.setText(DateUtils.timedate(data.getString("f_order_goods_out_time")));
                                //金额
                                moneyContentId.setText("￥" + data.getString("f_order_goods_deposit") + "(全额)");
                                //判断状态
                                if (data.getString("f_action_status").equals("2")) {
                                    // Status "2" means the inspection has not happened yet ("待验收",
                                    // pending acceptance): only the provider name and phone are
                                    // shown, and every optional section is hidden.
                                    resultContentId.setText("待验收");
                                    //服务提供方
                                    serviceProviderContentId.setText(data.getString("server_name"));
                                    //服务商电话
                                    phoneContentId.setText(data.getString("server_cell"));
                                    hideLayoutId.setVisibility(View.GONE);
                                    lineId.setVisibility(View.GONE);
                                    acceptanceTimeLayoutId.setVisibility(View.GONE);
                                    confirmationTimeLayoutId.setVisibility(View.GONE);
                                    assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                }
                                //判断状态
                                if (data.getString("f_action_status").equals("1")) {
                                    //服务提供方
                                    serviceProviderContentId.setText(data.getString("server_name"));
                                    //服务商电话
                                    phoneContentId.setText(data.getString("server_cell"));

                                    //判断结果
                                    if (data.getString("f_action_result").equals("1")) {
                                        // Status "1" with result "1" means the inspection passed:
                                        // the divider and acceptance time appear, while the
                                        // failure details, the confirmation time and the button
                                        // stay hidden.
                                        resultContentId.setText("验收通过");
                                        //验收时间
                                        acceptanceTimeContentId.setText(DateUtils.timedate(data.getString("f_action_time")));
                                        hideLayoutId.setVisibility(View.GONE);
                                        lineId.setVisibility(View.VISIBLE);
                                        acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                        confirmationTimeLayoutId.setVisibility(View.GONE);
                                        assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                    }
                                    // Result "0" means the inspection failed; for a deduction of
                                    // "120" the deduction line reads "￥120".
                                    if (data.getString("f_action_result").equals("0")) {
                                        resultContentId.setText("验收失败");
                                        //失败原因
                                        failureContentId.setText(data.getString("f_action_defeat_reason"));
                                        //扣款
                                        DebitContentId.setText("￥" + data.getString("f_action_cut_payment"));
                                        //描述
                                        describeContentId.setText(data.getString("f_action_msg"));
                                        //时间
                                        acceptanceTimeContentId.setText(DateUtils.timedate(data.getString("f_action_time")));
                                        //拿到gridview拍照图片
                                        JSONArray array = data.getJSONArray("f_action_pic");
                                        // The list is cleared before it is filled, because
                                        // onResume reloads the record and would otherwise add the
                                        // same photo paths again.
                                        bengList.clear();
                                        // Each element of f_action_pic is stored through
                                        // toString(), so the grid and the viewer both get plain
                                        // string paths.
                                        for (int i = 0; i < array.length(); i++) {
                                            bengList.add(array.get(i).toString());
                                        }
                                        //判断是否确认
                                        if (data.getString("f_action_affirm").equals("0")) {
                                            // Not yet confirmed ("0"): the failure details and the
                                            // acceptance time appear together with the confirm
                                            // button, while the confirmation time stays hidden.
                                            hideLayoutId.setVisibility(View.VISIBLE);
                                            lineId.setVisibility(View.VISIBLE);
                                            acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                            confirmationTimeLayoutId.setVisibility(View.GONE);
                                            assignmentDateInvestmentTextId.setVisibility(View.VISIBLE);
                                        }
                                        //判断是否确认
                                        if (data.getString("f_action_affirm").equals("1")) {
                                            // Confirmed ("1"): the confirmation time is filled and
                                            // shown, and the button is hidden so the result cannot
                                            // be confirmed twice; any other f_action_affirm value
                                            // leaves visibility as the previous load set it.
                                            confirmationTimeContentId.setText(DateUtils.timedate(data.getString("f_action_confirm")));
                                            hideLayoutId.setVisibility(View.VISIBLE);
                                            lineId.setVisibility(View.VISIBLE);
                                            acceptanceTimeLayoutId.setVisibility(View.VISIBLE);
                                            confirmationTimeLayoutId.setVisibility(View.VISIBLE);
                                            assignmentDateInvestmentTextId.setVisibility(View.GONE);
                                        }
                                    /*
                                    数据赋值
                                     */
                                        checkOutInforMationGridAdapter = new CheckOutInforMationGridAdapter(CheckOutInforMationActivity.this, bengList);
                                        // A new adapter is created on every load and wraps the
                                        // same bengList instance, so the grid shows the freshly
                                        // filled list.
                                        alreadySettledGridviewId.setAdapter(checkOutInforMationGridAdapter);
                                        // Tapping a photo opens the full-size viewer with the
                                        // whole list and the tapped index.
                                        alreadySettledGridviewId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view,
                                                                    int position, long id) {

                                                // This local intent shadows the activity's intent
                                                // field, so the extras read later by onResume and
                                                // onClick are not affected.
                                                Intent intent = new Intent(CheckOutInforMationActivity.this, HouseImageDetailActivity.class);
                                                intent.putStringArrayListExtra("setimage", bengList);
                                                // Position is sent as a string, for example "2" for
                                                // the third photo, and type "1" is passed unchanged
                                                // to the viewer.
                                                intent.putExtra("position", "" + position);
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }

                                }
                            }
                            // An error_code of "0" only shows the server's message and leaves the
                            // current views unchanged.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // The loading indicator is dismissed only after the whole response has
                            // been handled.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // On a network or HTTP failure, a fixed network-error toast ("网络异常") is shown,
                    // the loading indicator is closed and the previous content stays on screen.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    //用户验收确认接口
    private void ResultConfirmation(String id) {
        //加载loading
        showLoading();
        // Uses the same token and common-header handling as CheckOutData; here the id is the order
        // number passed from onClick, not the checkout id.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with the activity like the detail request, so onDestroy also cancels a
        // confirmation that is still pending.
        OkGo.get("https://backend.example/api/deposit/order_num/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("用户确认结果为：" + s);
                        try {
                            //拿到json数据
                            JSONObject object = new JSONObject(s);
                            //判断错误码
                            Error_code.setErrorCode(CheckOutInforMationActivity.this, object.getString("error_code"));
                            //判断登录状态
                            //判断详情，无错误
                            if (object.getString("error_code").equals("1")) {
                                //刷新界面
                                showToast(object.getString("error_msg"));
                                // On success the string "true" is passed to CallBackUtils, and the
                                // detail is fetched again so the screen shows the state the server
                                // now reports.
                                CallBackUtils.doCallBackMethod("true");
                                CheckOutData(intent.getStringExtra("id"));
                            }
                            // "-200" means the session is missing or has expired, and "-201" means
                            // the account is locked; both show fixed messages and change no views.
                            if (object.getString("error_code").equals("-200")) {
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if (object.getString("error_code").equals("-201")) {
                                showToast("此用户已被锁定，无法操作！");
                            }
                            // "0" shows the server-provided error_msg unchanged.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // As in CheckOutData, loading is dismissed after the response has been
                            // handled, whichever code it carried.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // On network failure, the confirm button stays visible so the user can try
                    // again.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }


    /**
     * Cleanup happens as the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the stored photo paths held by the activity and its adapter.
        bengList.clear();
        // Cancels every request tagged with this activity, so a late response cannot update views
        // that are no longer displayed.
        OkGo.getInstance().cancelTag(this);
    }
}

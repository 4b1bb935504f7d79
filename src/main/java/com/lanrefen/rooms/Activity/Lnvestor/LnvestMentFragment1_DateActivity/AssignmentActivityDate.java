/*
 * Shows one transfer listing, lets the user collect or uncollect it, and places an order for it.
 * onCreate binds views and calls AssignmentData with the "ids" intent extra; that response fills
 * the labels, the rate, day count, amount and house id fields, the collect icon and the tag chips.
 * Clicks go through onViewClicked: the collect image calls CollectOperation, the project row opens
 * the project page, and the investment text opens either the order dialog or the real-name prompt.
 * The order dialog computes the expected income from the fields the detail response stored and
 * posts through Place_An_Order. Each request is tagged with the activity and cancelled in
 * onDestroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.haozhang.lib.SlantedTextView;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Activity.Lnvestor.ProjectIntroductionActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转让详情页面
 */
public class AssignmentActivityDate extends BaseActivity {
    @Bind(R.id.assignment_date_back_image_id)
    ImageView assignmentDateBackImageId;
    @Bind(R.id.assignment_date_collection_image_id)
    ImageView assignmentDateCollectionImageId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.xiangmu_text_id)
    TextView xiangmuTextId;
    @Bind(R.id.slv_right)
    SlantedTextView slvRight;
    @Bind(R.id.tzje_text_id)
    TextView tzjeTextId;
    @Bind(R.id.nianhua_text_id)
    TextView nianhuaTextId;
    @Bind(R.id.shijian_text_id)
    TextView shijianTextId;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.star_time_text_id)
    TextView starTimeTextId;
    @Bind(R.id.hkfs_text_id)
    TextView hkfsTextId;
    @Bind(R.id.dztime_text_id)
    TextView dztimeTextId;
    @Bind(R.id.over_time_text_id)
    TextView overTimeTextId;
    @Bind(R.id.fxjb_text_id)
    TextView fxjbTextId;
    @Bind(R.id.assignment_date_project_layout_id)
    RelativeLayout assignmentDateProjectLayoutId;
    @Bind(R.id.assignment_date_investment_text_id)
    TextView assignmentDateInvestmentTextId;
    @Bind(R.id.zjl_text_id)
    TextView zjlTextId;
    /**
     * Collect toggle state. The detail response sets it from the "collect" flag, CollectOperation
     * flips it after each successful call, and its error handler reads it to pick a message.
     */
    private boolean collectionBool = false;
    /**
     * Holds the launching intent. Its "ids", "id", "zhejia" and "type" extras are read later in
     * the response handlers and dialogs, so it must be set in onCreate before any request starts.
     */
    private Intent intent;
    private String authtoken;
    /**
     * Stored as text from the detail response. showDialog parses it as the day count in the income
     * formula.
     */
    private String overdays;
    /**
     * Annual rate parsed from "yeat_rate" and used as a percentage in showDialog.
     */
    private double year;
    private String status;
    private double time;
    /**
     * Filled by the detail response. Until then the project-row click passes null to the project
     * page.
     */
    private String house_id;
    /**
     * Transfer amount text from "transfer_dismoney". It sets the sold-out state when it equals "0"
     * and pre-fills both amount fields in the order dialog.
     */
    private String start_money;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_assignment_date;
    }

    /**
     * Keeps the base setup, then asks for dark status-bar icons and a black navigation bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * The four ids match the views the binder wires to this method.
     */
    @OnClick({R.id.assignment_date_back_image_id, R.id.assignment_date_collection_image_id,
            R.id.assignment_date_project_layout_id, R.id.assignment_date_investment_text_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assignment_date_back_image_id:
                finish();
                break;
            case R.id.assignment_date_collection_image_id:
                //收藏（取消收藏）操作
                CollectOperation(intent.getStringExtra("ids"));
                break;
            case R.id.assignment_date_project_layout_id:
                //查看项目详情
                Intent intent_house_id = new Intent(this, ProjectIntroductionActivity.class);
                intent_house_id.putExtra("house_id", house_id);
                startActivity(intent_house_id);
                break;
            case R.id.assignment_date_investment_text_id:
                //投资操作
                if (!assignmentDateInvestmentTextId.getText().toString().equals("已售罄")) {
                    // Only an "is_truename" value of "2" opens the order dialog. Any other value,
                    // including the empty default when nothing is stored, shows the real-name
                    // prompt.
                    if (SharedPrefsUtil.getValue(this, "USERNAME", "is_truename", "").equals("2")) {  //判断用户是否已完成实名认证操作
                        showDialog();
                    } else {
                        showDialog_Two();
                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate and come before any bound field is used. Every line below
        // touches a bound view.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        //初始化收藏图片状态
        if (!collectionBool) {
            assignmentDateCollectionImageId.setImageResource(R.drawable.a0j);
            collectionBool = true;
        } else {
            assignmentDateCollectionImageId.setImageResource(R.drawable.a0k);
            collectionBool = false;
        }
        intent = getIntent();
        //格式化投资利息
        zongdf = new DecimalFormat("0.00");
        //获取转让详情接口
        AssignmentData(intent.getStringExtra("ids"));
    }

    /**
     * Tag names from the "configuration" array. It is cleared at the start of each detail load so
     * a reload does not double the chips.
     */
    private List<String> textlist = new ArrayList<>();

    /**
     * Loads the transfer detail for the given id and fills the screen. The loading indicator is
     * dismissed on every path: success, either error code, a parse failure or a network error.
     */
    private void AssignmentData(String id) {
        showLoading();
        textlist.clear();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added as a common header on the shared OkGo instance, so it also goes with
        // requests made after this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.invest.example/api/investment_zhuandetail/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("转让详情接口数据为：" + s);
                        try {
                            JSONObject jsb = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentActivityDate.this, jsb.getString("error_code"));
                            // Only error_code "1" fills the views. Code "0" shows the server
                            // message, and any other code just dismisses the loader.
                            if (jsb.getString("error_code").equals("1")) {
                                JSONObject object = jsb.getJSONObject("info");
                                status = object.getString("transfer_status");
                                house_id = object.getString("house_id");
                                xiangmuTextId.setText(object.getString("invest_name"));
                                nianhuaTextId.setText(object.getString("yeat_rate") + "%");
                                // Keeps the rate and day count as numbers for the income formula,
                                // while the labels show the raw strings with their units.
                                year = Double.parseDouble(object.getString("yeat_rate"));
                                overdays = object.getString("overdays");
                                shijianTextId.setText(object.getString("transfer_times") + "天");
                                time = Double.parseDouble(object.getString("transfer_times"));
                                tzjeTextId.setText(object.getString("transfer_dismoney") + "元");
                                start_money = object.getString("transfer_dismoney");
                                // The "zhejia" label comes from the launching intent, not from
                                // this response.
                                zjlTextId.setText(intent.getStringExtra("zhejia"));
                                starTimeTextId.setText(DateUtils.timedate(object.getString("add_times")));
                                hkfsTextId.setText("到期收租金");
                                dztimeTextId.setText("房屋还款日18:00前到达您的资金账户");
                                overTimeTextId.setText(DateUtils.timedate(object.getString("end_time")));
                                fxjbTextId.setText(object.getString("lanme"));
                                // Either a zero amount or transfer_status "2" switches the button
                                // to the sold-out text, which onViewClicked then checks.
                                if (start_money.equals("0") || status.equals("2")) {
                                    assignmentDateInvestmentTextId.setText("已售罄");
                                    assignmentDateInvestmentTextId.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                                }
                                // A "collect" value of "0" shows a0j and sets collectionBool true.
                                // Any other value shows a0k and sets it false.
                                if (object.getString("collect").equals("0")) {
                                    assignmentDateCollectionImageId.setImageResource(R.drawable.a0j);
                                    collectionBool = true;
                                } else {
                                    assignmentDateCollectionImageId.setImageResource(R.drawable.a0k);
                                    collectionBool = false;
                                }

                                JSONArray jsonArray = object.getJSONArray("configuration");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    textlist.add(jsonObject.getString("name"));
                                }
                                // Existing chips are removed first so repeated loads replace
                                // rather than append.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < textlist.size(); i++) {
                                    // Each chip gets its own view from LinearLayout_Add using the
                                    // same background, numeric arguments and text colour.
                                    singLayoutId.addView(LinearLayout_Add.addView(AssignmentActivityDate.this, textlist.get(i),
                                            getResources().getDrawable(R.drawable.zw_btn_recommend_date), 5, 3, 3, 12f,
                                            Color.parseColor("#ffbdb2")));
                                }
                            }
                            if (jsb.getString("error_code").equals("0")) {
                                showToast(jsb.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("数据异常");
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

    /**
     * Sends one collect request for the listing with collect_type 3. The parameter shadows the
     * house_id field; the caller passes the "ids" extra.
     */
    private void CollectOperation(String house_id) {
        showLoading();
        // The image is made unfocusable while the request runs and restored in each callback.
        assignmentDateCollectionImageId.setFocusable(false);
        assignmentDateCollectionImageId.setFocusableInTouchMode(false);
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.invest.example/api/collect/id/" + house_id + "/collect_type/3")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("收藏：" + s);
                        try {
                            JSONObject jsb = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentActivityDate.this, jsb.getString("error_code"));
                            if (jsb.getString("error_code").equals("1")) {
                                JSONObject object = jsb.getJSONObject("data");
                                // The icon follows the server's "status": "1" shows a0k and "0"
                                // shows a0j. Any other status leaves the icon unchanged.
                                if (object.getString("status").equals("1")) {
                                    showToast(object.getString("msg"));  //收藏成功
                                    assignmentDateCollectionImageId.setImageResource(R.drawable.a0k);
                                } else if (object.getString("status").equals("0")) {
                                    assignmentDateCollectionImageId.setImageResource(R.drawable.a0j);
                                    showToast(object.getString("msg"));   //收藏失败
                                }
                                // The toggle flips after any "1" response, whatever the status
                                // value was.
                                if (!collectionBool) {
                                    collectionBool = true;
                                } else {
                                    collectionBool = false;
                                }
                                // When launched with type "111", other screens are notified
                                // through CallBackUtils after each successful toggle.
                                if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("111")) {
                                    CallBackUtils.doCallBackMethod("111");        //--返回码-----带参数--
                                }
                            }
                            if (jsb.getString("error_code").equals("0")) {
                                showToast(jsb.getString("error_msg"));
                            }
                            assignmentDateCollectionImageId.setFocusable(true);
                            assignmentDateCollectionImageId.setFocusableInTouchMode(true);
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            assignmentDateCollectionImageId.setFocusable(true);
                            assignmentDateCollectionImageId.setFocusableInTouchMode(true);
                            showToast("数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Picks the message from the current toggle state, which has not been
                        // flipped because the request failed.
                        if (!collectionBool) {
                            showToast("取消失败");
                        } else {
                            showToast("收藏失败");
                        }
                        dismissLoading();
                        assignmentDateCollectionImageId.setFocusable(true);
                        assignmentDateCollectionImageId.setFocusableInTouchMode(false);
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
    protected void onResume() {
        super.onResume();
    }

    private NestedScrollView sllayout;
    private TextView btn_cancle;

    /**
     * Builds a full-screen prompt asking the user to sign a bank card. Its confirm button closes
     * the dialog and opens LnvestBankCardActivity.
     */
    private void showDialog_Three() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);// 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height while gravity is CENTER. Both are applied through
        // setAttributes together with the slide animation style.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true); // 点击外围解散
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未签约银行卡，请先进行银行卡签约！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转绑定银行卡
                startActivity(new Intent(AssignmentActivityDate.this, LnvestBankCardActivity.class));
            }
        });
    }

    /**
     * Same dialog as the bank-card prompt but with the real-name text. Its confirm button opens
     * MyAuthenticationActivity.
     */
    private void showDialog_Two() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);// 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true); // 点击外围解散
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转实名认证
                startActivity(new Intent(AssignmentActivityDate.this, MyAuthenticationActivity.class));
            }
        });
    }

    private TextView moneyTitle;
    private TextView moneyText;
    private TextView rateText;
    private TextView profitText;
    private TextView btn_confirm;
    private DecimalFormat zongdf;

    /**
     * Opens the order sheet with the full transfer amount and the expected income. It reads
     * start_money, overdays, year and the rate label from the last detail response, so it needs
     * that response to have arrived.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog_two, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);// 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true); // 点击外围解散
        dialog.show();
        // The btn_picture view acts as the cancel button, and further down btn_cancle acts as the
        // confirm button.
        btn_cancle = (TextView) window.findViewById(R.id.btn_picture);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sllayout = (NestedScrollView) window.findViewById(R.id.softinputlyout_main);
        moneyTitle = (TextView) window.findViewById(R.id.btn_money_title_id);
        // Both the title and the amount field show start_money, so the order is always for the
        // whole transfer amount.
        moneyTitle.setText(start_money);
        moneyText = (TextView) window.findViewById(R.id.btn_money_edit_id);
        moneyText.setText(start_money);
        rateText = (TextView) window.findViewById(R.id.btn_rate_text_id);
        rateText.setText(nianhuaTextId.getText().toString());
        profitText = (TextView) window.findViewById(R.id.btn_profit_text_id);
        //待收收益=年化/100/365*天数*本金
        DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
        // Example: year 8, overdays "30" and amount "10000" give 0.08/365*30*10000 = 65.7534…
        double income = (year / 100 / 365) * Double.parseDouble(overdays) * Double.parseDouble(moneyText.getText().toString());
        df.format(income);
        // df rounds to three decimals first (65.753), using US symbols so the string always has a
        // '.' that BigDecimal can parse. setScale then rounds half-up to two decimals (65.75), and
        // zongdf prints "65.75".
        BigDecimal bg = new BigDecimal(df.format(income)).setScale(2, BigDecimal.ROUND_HALF_UP);
        profitText.setText(zongdf.format(bg.doubleValue()) + "元");
        btn_confirm = (TextView) window.findViewById(R.id.btn_cancle);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认购买-下单请求接口
                if (moneyText.getText().toString().equals("0") || moneyText.getText().toString().equals("0.0") || moneyText.getText().toString().equals("0.00")) {
                    showToast("已售罄！");
                } else {
                    // Sends the "id" extra as the order target, and Place_An_Order adds the "ids"
                    // extra as the transfer id.
                    Place_An_Order(intent.getStringExtra("id"), moneyText.getText().toString(), dialog);
                }
            }
        });
    }

    /**
     * Posts the order with type 2. On error_code "1" it opens the payment screen with the returned
     * order id and closes the order sheet, and on any other result the sheet stays open.
     */
    private void Place_An_Order(String id, String amount, Dialog dialog) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.invest.example/api/investment_add")
                .params("id", id)
                .params("amount", amount)
                .params("type", 2)
                .params("ids", intent.getStringExtra("ids"))  //转让id
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("下单请求数据为：" + s);
                        try {
                            JSONObject jsb = new JSONObject(s);
                            Error_code.setErrorCode(AssignmentActivityDate.this, jsb.getString("error_code"));
                            if (jsb.getString("error_code").equals("1")) {
                                showToast(jsb.getString("error_msg"));
                                // This local intent shadows the field and carries only the new
                                // order id.
                                Intent intent = new Intent(AssignmentActivityDate.this, AssignmentLnvestmentPayment.class);
                                intent.putExtra("id", jsb.getString("id"));   //投资单号
                                startActivity(intent);
                                // The sheet closes only on success, so after a "0" response the
                                // user can retry from it.
                                dialog.dismiss();  //投资成功 关闭弹出的输入框
                            }
                            if (jsb.getString("error_code").equals("0")) {
                                showToast(jsb.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("数据异常");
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
        // Cancels every request tagged with this activity, so no callback runs against the
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

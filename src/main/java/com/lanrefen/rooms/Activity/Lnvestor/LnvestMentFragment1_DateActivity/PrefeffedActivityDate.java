/*
 * Shows one rental listing, fetched by the id in the launching Intent, and lets the user collect
 * it or place an order for it. onCreate binds the views and calls PrefeffedData. Its response
 * fills the screen and stores the rate, term and money limits in fields, which showDialog later
 * reads to validate the entered amount before Place_An_Order posts it. The amount is typed on a
 * custom keypad opened by pop3, whose key presses come back through onKeyClick and onDeleteClick,
 * and each change recomputes the expected profit shown in the order dialog. Every request adds the
 * stored auth-token as a common OkGo header and is tagged with this activity so onDestroy can
 * cancel it.
 */
package com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.lanrefen.rooms.Adapter.KeyboardAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AndroidBug5497Workaround;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Uitls.WarpLinearLayout;
import com.lanrefen.rooms.View.KeyboardView;
import com.lanrefen.rooms.View.ZWSearchView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.lang.reflect.Method;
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
 * Implements the search-view and keypad listener interfaces so that text changes and key presses
 * are delivered back to this activity, which owns the order dialog and keypad views they update.
 */
public class PrefeffedActivityDate extends BaseActivity implements ZWSearchView.SearchViewListener, KeyboardAdapter.OnKeyboardClickListener {

    @Bind(R.id.preferred_date_back_image_id)
    ImageView preferredDateBackImageId;
    @Bind(R.id.preferred_date_project_layout_id)
    RelativeLayout preferredDateProjectLayoutId;
    @Bind(R.id.preferred_date_investment_text_id)
    TextView preferredDateInvestmentTextId;
    @Bind(R.id.preferred_date_collection_image_id)
    ImageView preferredDateCollectionImageId;
    @Bind(R.id.xiangmu_text_id)
    TextView xiangmuTextId;
    @Bind(R.id.slv_right)
    SlantedTextView slvRight;
    @Bind(R.id.nianhua_text_id)
    TextView nianhuaTextId;
    @Bind(R.id.shijian_text_id)
    TextView shijianTextId;
    @Bind(R.id.ytrs_text_id)
    TextView ytrsTextId;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.pbProgress)
    ProgressBar pbProgress;
    @Bind(R.id.sy_text_id)
    TextView syTextId;
    @Bind(R.id.zonge_text_id)
    TextView zongeTextId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.preferred_date_sign_layout_id)
    LinearLayout preferredDateSignLayoutId;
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
    @Bind(R.id.sing_layout_id)
    WarpLinearLayout singLayoutId;
    /**
     * Paired with the collection icon. It is set true whenever onCreate or the detail data shows
     * drawable a0j, and false when a0k is shown. Each successful collect call inverts it, and
     * onError picks its toast from it.
     */
    private boolean collectionBool = false;
    /**
     * Taken from the detail response and passed on to ProjectIntroductionActivity. It stays null
     * until that response arrives.
     */
    private String house_id;
    /**
     * Holds the name of each entry in the response's configuration array. It is cleared at the
     * start of each detail request and rebuilt as tag views in singLayoutId.
     */
    private List<String> textlist = new ArrayList<>();
    private String authtoken;
    private Intent intent;
    private Double shuru, qitou, jieshu;///投资金额，起投金额，封顶金额
    private CommonPopupWindow popupWindow;
    private List<String> datas;
    private NestedScrollView sllayout;
    private TextView btn_cancle, btn_confirm;
    private TextView onlyMoney, moneyTitle, moneyEdit, rateText, profitText;
    /**
     * Raw strings from the detail response: max_loan_money, min_loan_money, end_money and
     * overdays. start_money and over_money have their commas stripped before they are parsed in
     * the order dialog.
     */
    private String max_money, start_money, over_money, overdays;
    /**
     * invest_time and yeat_rate parsed as doubles. year is a percentage, so every profit formula
     * divides it by 100.
     */
    private double time;
    private double year;
    /**
     * The pattern always prints two decimals, e.g. 60.0 becomes 60.00.
     */
    private DecimalFormat zongdf;    //格式化小数
    /**
     * These keypad views, and datas, are assigned in pop3. onKeyClick and onDeleteClick read them,
     * so those callbacks only work once pop3 has built a popup.
     */
    EditText mEditText;
    KeyboardView mKeyboardView;
    private int screenHeight;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_preferred_date;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound field is used below, including the collection icon
        // and the toolbar passed to ImmersionBar.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        //判断是否收藏
        if (!collectionBool) {
            // collectionBool is still false at this point, so this branch always runs and shows
            // a0j until the detail response sets the real state.
            preferredDateCollectionImageId.setImageResource(R.drawable.a0j);
            collectionBool = true;
        } else {
            preferredDateCollectionImageId.setImageResource(R.drawable.a0k);
            collectionBool = false;
        }
        // The launching Intent is kept in a field because its id and type extras are read again
        // later, when collecting and when ordering.
        intent = getIntent();
        // Created before the request starts, so the profit handlers can use it once values arrive.
        zongdf = new DecimalFormat("0.00");
        PrefeffedData(intent.getStringExtra("id"));
    }

    @Override
    protected void initView() {
        super.initView();
        screenHeight = ScreenSizeUtils.getInstance(this).getScreenHeight();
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
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /*
        优选详情接口
     */
    private void PrefeffedData(String id) {
        // The loading indicator is dismissed on every path below: success, JSON error and network
        // error.
        showLoading();
        // Emptied so a repeated load does not append to the previous configuration names.
        textlist.clear();
        //获取token
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        // The token is re-read on every request and registered as a common header on the shared
        // OkGo instance, so it also goes with later OkGo requests made through that instance.
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) lets onDestroy cancel this request. OkGo delivers the callbacks below on the
        // main thread, which is why they update views directly.
        OkGo.get("https://api.example/api/investment_ishotdetail/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(PrefeffedActivityDate.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("优选详情接口数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every error_code is handed to Error_code before either branch below
                            // is checked.
                            Error_code.setErrorCode(PrefeffedActivityDate.this, object.getString("error_code"));
                            // error_code 1 fills the screen and 0 shows error_msg. Any other value
                            // only dismisses the loading indicator.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject infoObject = object.getJSONObject("info");
                                house_id = infoObject.getString("house_id");
                                xiangmuTextId.setText(infoObject.getString("invest_name"));
                                nianhuaTextId.setText(infoObject.getString("yeat_rate") + "%");
                                // Rate and term are parsed once here and reused by every profit
                                // calculation. A yeat_rate of 7.3 gives year 7.3 and the label
                                // 7.3%.
                                year = Double.parseDouble(infoObject.getString("yeat_rate"));
                                shijianTextId.setText(infoObject.getString("invest_time") + "天");
                                time = Double.parseDouble(infoObject.getString("invest_time"));
                                max_money = infoObject.getString("max_loan_money");
                                ytrsTextId.setText(infoObject.getString("invest_num") + "人已租，进度" + infoObject.getString("invest_speed") + "%");
                                // invest_speed must be an integer string, because setProgress
                                // takes an int.
                                pbProgress.setProgress(Integer.parseInt(infoObject.getString("invest_speed")));
                                textView2.setText(infoObject.getString("min_loan_money") + "元起租");
                                start_money = infoObject.getString("min_loan_money");
                                overdays = infoObject.getString("overdays");
                                syTextId.setText("剩余可租：" + infoObject.getString("end_money") + "元");
                                over_money = infoObject.getString("end_money");
                                zongeTextId.setText("房屋总额：" + infoObject.getString("amount") + "元");
                                starTimeTextId.setText(DateUtils.timedate(infoObject.getString("start_time")));
                                hkfsTextId.setText("到期收租金");
                                dztimeTextId.setText("还款日18:00前到达您的资金账户");
                                overTimeTextId.setText(DateUtils.timedate(infoObject.getString("end_time")));
                                fxjbTextId.setText(infoObject.getString("lanme"));
                                //判断是否收藏
                                if (infoObject.getString("collect").equals("0")) {
                                    // collect 0 selects a0j with true; any other value selects a0k
                                    // with false. This replaces the state set in onCreate.
                                    preferredDateCollectionImageId.setImageResource(R.drawable.a0j);
                                    collectionBool = true;
                                } else {
                                    preferredDateCollectionImageId.setImageResource(R.drawable.a0k);
                                    collectionBool = false;
                                }

                                // The investment button is marked sold out when nothing remains or
                                // the remainder is below the minimum: min_loan_money 1000 with
                                // end_money 500 gives 1000 > 500. onViewClicked checks this button
                                // text later, so the label itself serves as the sold-out flag.
                                if (over_money.equals("0") || Double.parseDouble(start_money) > Double.parseDouble(over_money)) {
                                    preferredDateInvestmentTextId.setText("已售罄");
                                    preferredDateInvestmentTextId.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                                }

                                // Only the name field of each configuration entry is used.
                                JSONArray array = infoObject.getJSONArray("configuration");
                                for (int a = 0; a < array.length(); a++) {
                                    JSONObject conObject = array.getJSONObject(a);
                                    textlist.add(conObject.getString("name"));
                                }

                                // Old tag views are removed first, so a reload does not duplicate
                                // them.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < textlist.size(); i++) {
                                    singLayoutId.addView(LinearLayout_Add.addView(PrefeffedActivityDate.this, textlist.get(i), getResources().getDrawable(R.drawable.zw_btn_recommend_date), 5, 3,
                                            3, 12, Color.parseColor("#ffbdb2")));
                                }
                                // Gaps of 5 dp are converted to pixels before being handed to the
                                // wrapping layout.
                                singLayoutId.setHorizontal_Space(LinearLayout_Add.calculateDpToPx(5, context));
                                singLayoutId.setVertical_Space(LinearLayout_Add.calculateDpToPx(5, context));
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass callback runs first, then a generic network toast is
                        // shown and loading is dismissed.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });

    }

    /**
     * 房源收藏接口
     */
    private void CollectOperation(String id) {
        // Asks the server to toggle the collection of listing id; the returned status decides
        // which icon is shown.
        showLoading();
        // The icon is made non-focusable while the request runs. Focus is restored on success, on
        // JSON error and on network error.
        preferredDateCollectionImageId.setFocusable(false);
        preferredDateCollectionImageId.setFocusableInTouchMode(false);
        //获取token
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/collect/id/" + id + "/collect_type/2")
                .tag(this)
                .execute(new StringDialogCallback(PrefeffedActivityDate.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("收藏接口数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(PrefeffedActivityDate.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject jsb = object.getJSONObject("data");
                                // status 1 shows a0k and status 0 shows a0j, each with the
                                // server's msg. Any other status leaves the icon as it was.
                                if (jsb.getString("status").equals("1")) {
                                    preferredDateCollectionImageId.setImageResource(R.drawable.a0k);
                                    showToast(jsb.getString("msg"));
                                } else if (jsb.getString("status").equals("0")) {
                                    preferredDateCollectionImageId.setImageResource(R.drawable.a0j);
                                    showToast(jsb.getString("msg"));
                                }
                                // collectionBool is inverted on every error_code 1 response,
                                // whatever the status. In both directions, a type extra of 111
                                // calls CallBackUtils with 111.
                                if (!collectionBool) {
                                    collectionBool = true;
                                    if (intent.getStringExtra("type") != null) {
                                        if (intent.getStringExtra("type").equals("111")) {
                                            CallBackUtils.doCallBackMethod("111");
                                        }
                                    }
                                } else {
                                    collectionBool = false;
                                    if (intent.getStringExtra("type") != null) {
                                        if (intent.getStringExtra("type").equals("111")) {
                                            CallBackUtils.doCallBackMethod("111");
                                        }
                                    }
                                }
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                            preferredDateCollectionImageId.setFocusable(true);
                            preferredDateCollectionImageId.setFocusableInTouchMode(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            preferredDateCollectionImageId.setFocusable(true);
                            preferredDateCollectionImageId.setFocusableInTouchMode(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // collectionBool is not changed on failure, so it decides which failure
                        // toast appears.
                        if (!collectionBool) {
                            showToast("取消失败");
                        } else {
                            showToast("收藏失败");
                        }
                        dismissLoading();
                        preferredDateCollectionImageId.setFocusable(true);
                        preferredDateCollectionImageId.setFocusableInTouchMode(true);
                    }
                });

    }

    @OnClick({R.id.preferred_date_project_layout_id, R.id.preferred_date_back_image_id, R.id.preferred_date_collection_image_id, R.id.preferred_date_investment_text_id})
    public void onViewClicked(View view) {
        // Each case matches one of the four ids connected to this method.
        switch (view.getId()) {
            case R.id.preferred_date_project_layout_id:///项目详情
                Intent intent_house_id = new Intent(PrefeffedActivityDate.this, ProjectIntroductionActivity.class);
                intent_house_id.putExtra("house_id", house_id);
                startActivity(intent_house_id);
                break;
            case R.id.preferred_date_back_image_id://返回
                finish();
                break;
            case R.id.preferred_date_collection_image_id://收藏操作
                // Uses the same id extra that loaded the details.
                CollectOperation(intent.getStringExtra("id"));
                break;
            case R.id.preferred_date_investment_text_id:
                // Nothing happens once the button carries the sold-out text set by the detail
                // response.
                if (!preferredDateInvestmentTextId.getText().toString().equals("已售罄")) {
                    // is_truename 2 opens the order dialog. Any other value, including the empty
                    // default, leads to the identity-verification prompt in showDialog_Two.
                    if (SharedPrefsUtil.getValue(PrefeffedActivityDate.this, "USERNAME", "is_truename", "").equals("2")) {
                        showDialog();
                    } else {
                        showDialog_Two();
                    }
                }
                break;
        }
    }

    //邦卡弹框
    private void showDialog_Three() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        //定义Dialog布局和参数
        Dialog dialog = new Dialog(PrefeffedActivityDate.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未签约银行卡，请先进行银行卡签约！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(PrefeffedActivityDate.this, LnvestBankCardActivity.class));
            }
        });

    }

    /**
     * Shows a full-screen prompt whose close icon only dismisses it. Its button dismisses it and
     * then opens MyAuthenticationActivity.
     */
    private void showDialog_Two() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        //定义Dialog布局和参数
        Dialog dialog = new Dialog(PrefeffedActivityDate.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(PrefeffedActivityDate.this, MyAuthenticationActivity.class));
            }
        });

    }

    /**
     * Builds the order dialog from values saved by PrefeffedData, so it depends on that response
     * having arrived and set max_money, start_money and over_money.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        //定义Dialog布局和参数
        Dialog dialog = new Dialog(PrefeffedActivityDate.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The view with id btn_picture only dismisses the dialog.
        btn_cancle = (TextView) window.findViewById(R.id.btn_picture);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sllayout = (NestedScrollView) window.findViewById(R.id.softinputlyout_main);

        onlyMoney = (TextView) window.findViewById(R.id.only_money_content_id);
        // Shows the per-order limit and the minimum~remaining range, e.g. 1000~50000.
        onlyMoney.setText(max_money + "元");
        moneyTitle = (TextView) window.findViewById(R.id.btn_money_title_id);
        moneyTitle.setText(start_money + "~" + over_money);
        moneyEdit = (TextView) window.findViewById(R.id.btn_money_edit_id);
        moneyEdit.setHint(start_money + "元起租，整数倍累加");
        // Tapping the amount field opens the custom keypad, prefilled with the current amount,
        // instead of a system keyboard.
        moneyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop3(moneyEdit.getText().toString().trim());//输入弹框
            }
        });
        rateText = (TextView) window.findViewById(R.id.btn_rate_text_id);
        rateText.setText(nianhuaTextId.getText().toString());
        profitText = (TextView) window.findViewById(R.id.btn_profit_text_id);
        // btn_confirm, found by the id btn_cancle, submits the order. pop3 also uses it as the
        // anchor for its popup.
        btn_confirm = (TextView) window.findViewById(R.id.btn_cancle);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: non-empty, no leading zero, not above max_money,
                // then a whole multiple of the minimum lying between the minimum and the remaining
                // amount.
                if (!moneyEdit.getText().toString().equals("") && moneyEdit != null) {
                    if (!moneyEdit.getText().toString().substring(0, 1).equals("0")) {
                        // Commas are removed so values such as 1,000 parse. With a minimum of 1000
                        // and a remainder of 50000, 3000 passes (3000 % 1000 == 0), while 2500 and
                        // 60000 are rejected.
                        start_money = start_money.replace(",", "");
                        over_money = over_money.replace(",", "");
                        qitou = Double.parseDouble(start_money);
                        shuru = Double.parseDouble(moneyEdit.getText().toString());
                        jieshu = Double.parseDouble(over_money);
                        if (shuru <= Double.parseDouble(max_money)) {
                            if (Double.parseDouble(moneyEdit.getText().toString().trim()) % qitou == 0 && shuru >= qitou && shuru <= jieshu) {
                                // The dialog is passed along so it is closed only when the order
                                // is accepted.
                                Place_An_Order(intent.getStringExtra("id"), moneyEdit.getText().toString(), dialog);
                            } else {
                                showToast("租赁金额必须为起投金额的倍数，不能小于起投金额，超出最大租赁金额范围!");
                            }
                        } else {
                            showToast("租赁金额不能超出单笔金额最大限制!");
                        }
                    } else {
                        showToast("租赁金额为非法参数，请重新输入!");
                    }
                } else {
                    showToast("租赁金额不能为空!");
                }
            }
        });
    }

    /*
        投资下单接口
     */
    private void Place_An_Order(String id, final String amount, Dialog dialog) {
        // Posts the order for listing id with the entered amount, type 1 and an empty ids value.
        // error_code 1 opens LnvestmentPayment with the returned order id and closes the amount
        // dialog. error_code 0 leaves the dialog open and shows error_msg.
        showLoading();
        //获取token
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/investment_add")
                .params("id", id)
                .params("amount", amount)
                .params("type", 1)
                .params("ids", "")
                .tag(this)
                .execute(new StringDialogCallback(PrefeffedActivityDate.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("下单请求数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(PrefeffedActivityDate.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                Intent intent = new Intent(PrefeffedActivityDate.this, LnvestmentPayment.class);
                                intent.putExtra("id", object.getString("id"));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body is reported with the same network toast as a failed
                            // request.
                            showToast("网络异常");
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
        // Cancels outstanding requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 搜索实时回调
     */
    @Override
    public void onRefreshAutoComplete(String text) {
        // Live profit for text is rate/100/365 × invest_time × amount. With year 7.3, time 30 and
        // 10000 this is 0.0002 × 30 × 10000 = 60.0. It is shown as 60.0元, because this path skips
        // zongdf.
        if (text.equals("") && ZWSearchView.etInput != null) {
            profitText.setText("0.0元");
        } else {
            DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
            double profit = year / 100 / 365 * time * Double.parseDouble(text);//收益
            df.format(profit);
            // The value is printed to three decimals with US symbols, so BigDecimal always
            // receives a dot as the separator, then rounded half up to two decimals. For example,
            // 12.3456 becomes 12.346 and then 12.35.
            double profit_two = new BigDecimal(df.format(profit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            profitText.setText(profit_two + "元");
        }

    }

    @Override
    public void onSearch(String text) {
        if (text.equals("") && ZWSearchView.etInput != null) {
            profitText.setText("0.0元");
        } else {
            DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
            // Works as above but uses overdays instead of invest_time, and formats through zongdf,
            // so 60.0 is shown as 60.00.
            double profit = year / 100 / 365 * Double.parseDouble(overdays) * Double.parseDouble(text);//收益
            df.format(profit);
            double profit_two = new BigDecimal(df.format(profit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            profitText.setText(zongdf.format(profit_two) + "元");
        }

    }

    //投资金额弹框
    private void pop3(final String text) {
        // Opens a full-screen popup holding a custom numeric keypad and an edit field prefilled
        // with text. The keypad forwards each press to onKeyClick or onDeleteClick.
        popupWindow = new CommonPopupWindow.Builder(PrefeffedActivityDate.this)
                .setView(R.layout.layout_keyboard_zuqi)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.NormalDialogStyle)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvFinish = (TextView) view.findViewById(R.id.id_finish);
                        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
                        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
                        mEditText = (EditText) view.findViewById(R.id.id_etKeyEditText);
                        mKeyboardView.show();//键盘展示
                        // The system keyboard is suppressed, so only the on-screen keypad can
                        // enter digits.
                        disableShowSoftInput();//禁用系统键盘
                        // datas maps keypad positions to the characters that onKeyClick appends,
                        // so it must be set before any key press arrives.
                        datas = mKeyboardView.getDatas();
                        mEditText.setHint("请输入租赁金额");
                        mEditText.setText(text);
                        // The cursor is placed after the prefilled text, so new digits are
                        // appended.
                        mEditText.setSelection(mEditText.getText().toString().length());
                        mKeyboardView.setOnKeyBoardClickListener(PrefeffedActivityDate.this);
                        // Completing copies a non-empty entry into the order dialog and recomputes
                        // the profit with overdays. An empty entry just closes the popup and
                        // leaves the previous amount.
                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!mEditText.getText().toString().equals("")) {
                                    moneyEdit.setText(mEditText.getText().toString().trim());
                                    if (moneyEdit.getText().toString().equals("") && moneyEdit == null) {
                                        profitText.setText("0.0元");
                                    } else {
                                        DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
                                        double profit = year / 100 / 365 * Double.parseDouble(overdays) * Double.parseDouble(moneyEdit.getText().toString());//收益
                                        df.format(profit);
                                        double profit_two = new BigDecimal(df.format(profit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        profitText.setText(zongdf.format(profit_two) + "元");
                                    }
                                }
                                popupWindow.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored on btn_confirm, so this must run while the order dialog from showDialog is
        // showing.
        popupWindow.showAtLocation(btn_confirm, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 禁用系统键盘
     */
    public void disableShowSoftInput() {
        // On API 10 and lower the input type is simply set to none. Newer versions call the
        // keyboard-hiding method through reflection.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
            }

            // A second method name is tried separately, and a failure of either lookup is ignored,
            // so whichever name exists takes effect.
            try {

                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            // Position 9 acts as the completion key and does the same as tv_complete in pop3.
            case 9:
                if (!mEditText.getText().toString().equals("")) {
                    moneyEdit.setText(mEditText.getText().toString().trim());
                    if (moneyEdit.getText().toString().equals("") && moneyEdit == null) {
                        profitText.setText("0.0元");
                    } else {
                        DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
                        double profit = year / 100 / 365 * Double.parseDouble(overdays) * Double.parseDouble(moneyEdit.getText().toString());//收益
                        df.format(profit);
                        double profit_two = new BigDecimal(df.format(profit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        profitText.setText(zongdf.format(profit_two) + "元");
                    }
                }
                popupWindow.dismiss();
                break;
            default:
                // Any other position appends the datas entry at that position to the trimmed text
                // and moves the cursor to the end. The order dialog amount is not updated until
                // completion.
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                mEditText.setSelection(mEditText.getText().length());
                break;
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Deleting removes the last character, then, unlike digit keys, copies the result straight
        // into the order dialog and refreshes the profit. For example, deleting from 5 leaves
        // empty text, which shows 0.0元. If the text is already empty, nothing happens.
        String num = mEditText.getText().toString().trim();
        if (num.length() > 0) {
            mEditText.setText(num.substring(0, num.length() - 1));
            mEditText.setSelection(mEditText.getText().length());
            moneyEdit.setText(mEditText.getText().toString().trim());
            if (moneyEdit.getText().toString().equals("") && moneyEdit != null) {
                profitText.setText("0.0元");
            } else {
                DecimalFormat df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
                double profit = year / 100 / 365 * Double.parseDouble(overdays) * Double.parseDouble(moneyEdit.getText().toString());//收益
                df.format(profit);
                double profit_two = new BigDecimal(df.format(profit)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                profitText.setText(zongdf.format(profit_two) + "元");
            }
        }
    }
}

/*
 * Lets the user edit an existing listing of one of two kinds, chosen by the "title" extra, and
 * submit the changes. initView reads the record id and the title and sets the labels that differ
 * between the kinds. onResume then loads the listing from the matching detail endpoint, fills the
 * form, rebuilds the tag labels and builds a viewing-time picker from the returned options. The
 * picker writes the chosen option name into textView. On save, validation and a confirm dialog
 * come before that name is mapped back to its option id and the form is posted to the matching
 * edit endpoint; all requests are tagged with the activity so onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.LoginDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AndroidBug5497Workaround;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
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

/**
 * Taps on the back icon, the picker row, cancel and save all come to onClick through this
 * listener, which initView registers on those four views.
 */
public class ModifyFlatShareDateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.item_layout_id)
    LinearLayout itemLayoutId;
    @Bind(R.id.contacts_money_text_id)
    EditText contactsMoneyTextId;
    @Bind(R.id.money_text_id)
    TextView moneyTextId;
    @Bind(R.id.con_text_id)
    TextView conTextId;
    @Bind(R.id.describe_edit_id)
    EditText describeEditId;
    @Bind(R.id.contacts_name_text_id)
    EditText contactsNameTextId;
    @Bind(R.id.phone_number_text_id)
    EditText phoneNumberTextId;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.id_ivRightBack1)
    ImageView idIvRightBack1;
    @Bind(R.id.bank_type_layout_id)
    RelativeLayout bankTypeLayoutId;
    @Bind(R.id.launch_time_textView)
    TextView launchTimeTextView;
    @Bind(R.id.launch_time_layout_id)
    RelativeLayout launchTimeLayoutId;
    @Bind(R.id.state_text_id)
    TextView stateTextId;
    @Bind(R.id.state_textView)
    TextView stateTextView;
    @Bind(R.id.state_layout_id)
    RelativeLayout stateLayoutId;
    @Bind(R.id.cancel_text_id)
    TextView cancelTextId;
    @Bind(R.id.modify_text_id)
    TextView modifyTextId;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView recommendTwoLayoutId;
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Option names shown in the picker, in server order. Entry i matches bengList entry i because
     * the same loop fills both lists.
     */
    private List<String> mFloor = new ArrayList<>();
    /**
     * Parsed id and name pairs of the viewing-time options; showDialog searches this list by name
     * to find the id to submit.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    /**
     * Label texts from the most recent successful load, cleared and refilled on each load.
     */
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Re-read from shared preferences before each request rather than cached once.
     */
    String authtoken;
    private int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    private Intent intent;
    /**
     * Record id from the launching intent, appended to the path of the detail request.
     */
    String orderid;
    /**
     * Built by setFloorDialog after each successful detail load and null until the first one.
     */
    private OptionsPickerView btnL2Options;
    /**
     * Last picked option name, set together with textView in the picker listener.
     */
    String louceng;
    /**
     * Record ids read from the detail responses. r_id is sent by the first edit request and s_id
     * by the second, and each is set only when its own detail load succeeds.
     */
    String r_id,s_id;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenant_modify_flatshare;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
        // intent must be set here, because onResume reads it without a null check.
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        titleTextId.setText(intent.getStringExtra("title"));
        // Only the two exact title strings change these labels. Any other title keeps the layout's
        // default texts, and onResume then loads nothing.
        if (intent.getStringExtra("title").toString().equals("修改合租")) {
            conTextId.setText("合租描述");
            stateTextId.setText("合租状态");
        }
        if (intent.getStringExtra("title").toString().equals("修改转租")) {
            conTextId.setText("转租描述");
            stateTextId.setText("转租状态");
        }
        // Only these four views get click handling; the other bound views are for display or
        // input.
        idIvBack.setOnClickListener(this);
        bankTypeLayoutId.setOnClickListener(this);
        cancelTextId.setOnClickListener(this);
        modifyTextId.setOnClickListener(this);
        // Label i uses drawable i and text colour i, so these two lists must keep the same length
        // and order. With ten entries each, labels past the tenth cycle back to the start of
        // both lists.
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));

        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the record and overwrites
        // the form fields with the server values.
        if (intent.getStringExtra("title").toString().equals("修改合租")) {
            Flat_Share_Sublet_ViewData();
        }
        if (intent.getStringExtra("title").toString().equals("修改转租")) {
            Flat_Share_Sublet_ViewData_Two();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
        AndroidBug5497Workaround.assistActivity(this);
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        // The cast assumes the description box sits inside a LinearLayout, since its params are
        // read as LinearLayout.LayoutParams.
        layoutParams = (LinearLayout.LayoutParams) describeEditId.getLayoutParams();
        // Ties the box height to a third of the screen width; for example, a 1080 px wide screen
        // gives a box 360 px tall.
        layoutParams.height = screenWidth / 3;
        describeEditId.setLayoutParams(layoutParams);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Loads the record behind orderid from the first detail endpoint and fills the form. Both
     * option lists are cleared first, so a repeated resume does not append duplicates, and the
     * picker is rebuilt only when the response code is "1".
     */
    private void Flat_Share_Sublet_ViewData() {
        showLoading();
        bengList.clear();
        mFloor.clear();
        // The token is read from the preference file named USERNAME, and the empty default is used
        // when no token is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header goes into OkGo's shared common headers, so it also applies to later requests
        // from the same instance. Each request adds the token read just before it.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/roommates_detail/id/" + orderid)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("合租详情视图数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // The code is handed to Error_code before any branch, so that handling
                            // runs for every response code, success included.
                            Error_code.setErrorCode(ModifyFlatShareDateActivity.this,object.getString("error_code"));
                            // The form is filled only on code "1" and code "0" shows the server's
                            // message. Any other code just dismisses the loader.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject jsa = object.getJSONObject("data");
                                r_id = jsa.getString("r_id");
                                contactsMoneyTextId.setText(jsa.getString("r_money"));
                                contactsNameTextId.setText(jsa.getString("r_people"));
                                phoneNumberTextId.setText(jsa.getString("r_tel"));
                                describeEditId.setText(jsa.getString("r_con"));
                                textView.setText(jsa.getString("r_looktime"));
                                launchTimeTextView.setText(jsa.getString("addtime"));
                                stateTextView.setText(jsa.getString("satate"));
                                JSONArray arraya = jsa.getJSONArray("time_cate");
                                for (int i = 0; i < arraya.length(); i++) {
                                    // An entry without an id or a name throws JSONException, which
                                    // jumps to the catch below and shows the data error toast.
                                    JSONObject arrobj = arraya.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setEvaluateTitleId(arrobj.getString("id"));
                                    zwJsonInfoBeng.setEvaluateTitleName(arrobj.getString("name"));
                                    bengList.add(zwJsonInfoBeng);
                                    mFloor.add(arrobj.getString("name"));
                                }
                                // Both the placeholder and the error image are the default image,
                                // so a failed or slow load still shows a picture.
                                Glide.with(context).
                                        load(jsa.getString("pic")).
                                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                        dontAnimate().
                                        placeholder(R.drawable.default_image).
                                        error(R.drawable.default_image).
                                        into(idIvImage);
                                // For example, area A, community C, 2 rooms and 1 hall give
                                // "[合租]A•C•2室1厅".
                                idTvHousename.setText("[合租]" + jsa.getString("area") + "•" + jsa.getString("f_houses_community_name") + "•" + jsa.getString("f_houses_msg_family_s") + "室" + jsa.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(jsa.getString("f_houses_msg_area") + "㎡·朝" + jsa.getString("f_houses_msg_face"));
                                idTvMoney.setText(jsa.getString("r_money") + "/月");
                                textlist.clear();
                                JSONArray array = jsa.getJSONArray("label");
                                for (int i = 0; i < array.length(); i++) {
                                    textlist.add(array.getString(i));
                                }
                                // Old labels are removed first, so a reload replaces them instead
                                // of adding to them.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < textlist.size(); i++) {
                                    // For example, with 12 labels, label index 11 takes entry 11 %
                                    // 10 = 1, the second drawable and colour.
                                    singLayoutId.addView(LinearLayout_Add.addView(ModifyFlatShareDateActivity.this, textlist.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12F, textcolor.get(i % textcolor.size())));
                                }
                                // The picker is built only at this point, after mFloor holds the
                                // new options.
                                setFloorDialog();
                            } else if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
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
                        // super.onError runs the base callback's own error handling before the
                        // toast.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    /**
     * Same flow as the first loader, but against the second detail endpoint and the s_ field
     * names. Here codes -200 and -201 get their own toasts, and the catch only prints the stack
     * trace.
     */
    private void Flat_Share_Sublet_ViewData_Two() {
        showLoading();
        bengList.clear();
        mFloor.clear();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/sublet_detail/id/" + orderid)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("转租详情视图数据为："+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(ModifyFlatShareDateActivity.this,object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject jsa = object.getJSONObject("data");
                                s_id = jsa.getString("s_id");
                                contactsMoneyTextId.setText(jsa.getString("s_money"));
                                contactsNameTextId.setText(jsa.getString("s_people"));
                                phoneNumberTextId.setText(jsa.getString("s_tel"));
                                describeEditId.setText(jsa.getString("s_con"));
                                textView.setText(jsa.getString("s_looktime"));
                                launchTimeTextView.setText(jsa.getString("addtime"));
                                stateTextView.setText(jsa.getString("satate"));
                                JSONArray arraya = jsa.getJSONArray("time_cate");
                                for (int i = 0; i < arraya.length(); i++) {
                                    JSONObject arrobj = arraya.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setEvaluateTitleId(arrobj.getString("id"));
                                    zwJsonInfoBeng.setEvaluateTitleName(arrobj.getString("name"));
                                    bengList.add(zwJsonInfoBeng);
                                    mFloor.add(arrobj.getString("name"));
                                }
                                Glide.with(context).
                                        load(jsa.getString("pic")).
                                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                        dontAnimate().
                                        placeholder(R.drawable.default_image).
                                        error(R.drawable.default_image).
                                        into(idIvImage);
                                // Joins the parts with hyphens and writes the area with 平米, where
                                // the first loader uses dots and ㎡.
                                idTvHousename.setText("[转租]"+jsa.getString("area")+"-"+jsa.getString("f_houses_community_name")+"-"+jsa.getString("f_houses_msg_family_s") + "室" + jsa.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(jsa.getString("f_houses_msg_area")+"平米"+"  朝"+jsa.getString("f_houses_msg_face"));
                                idTvMoney.setText(jsa.getString("s_money") + "/月");
                                textlist.clear();
                                JSONArray array = jsa.getJSONArray("label");
                                for (int i = 0; i < array.length(); i++) {
                                    textlist.add(array.getString(i));
                                }
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < textlist.size(); i++) {
                                    singLayoutId.addView(LinearLayout_Add.addView(ModifyFlatShareDateActivity.this, textlist.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12F, textcolor.get(i % textcolor.size())));
                                }
                                setFloorDialog();
                            }
                            // These are separate ifs, but the codes are distinct strings, so at
                            // most one branch matches a given response.
                            if (object.getString("error_code").equals("-200")) {
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if (object.getString("error_code").equals("-201")) {
                                showToast("此用户已被锁定，无法操作！");
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.bank_type_layout_id:
                // btnL2Options exists only after a detail load has succeeded, so this tap does
                // nothing until that load has finished.
                if (btnL2Options != null) {
                    btnL2Options.show();
                }
                break;
            case R.id.cancel_text_id:
                showDialog_Two();
                break;
            case R.id.modify_text_id:
                // Checks run in order and stop at the first failure: an empty name or phone, then
                // the phone format, then an empty rent. Only a form that passes all three reaches
                // the confirm dialog, and the description is never checked.
                if (contactsNameTextId.getText().toString().equals("") || phoneNumberTextId.getText().toString().equals("")) {
                    showToast("联系人或电话不能为空！");
                } else if (!LoginDetailActivity.isMobile(phoneNumberTextId.getText().toString())) {
                    showToast("手机号码格式不正确！");
                } else if (contactsMoneyTextId.getText().toString().equals("")) {
                    showToast("月租金不能为空！");
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * Asks before leaving without saving. OK closes the dialog and finishes the activity, while
     * the close icon and a tap outside only dismiss the dialog.
     */
    private void showDialog_Two() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null); //引入dialog的布局
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);//创建dialog，并设置样式主题
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));//设置布局
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();  //获得窗口参数
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.FILL_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);   //设置窗口参数
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        title.setText("确定取消本次修改？");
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
                ModifyFlatShareDateActivity.this.finish();
            }
        });
    }
    /**
     * Uses the same dialog layout and window setup as showDialog_Two. Here the title repeats the
     * screen title, and OK submits the form instead of leaving.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null); //引入dialog的布局
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);//创建dialog，并设置样式主题
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));//设置布局
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();  //获得窗口参数
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.FILL_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);   //设置窗口参数
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        title.setText("确定"+titleTextId.getText().toString()+"？");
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
                zw_hideInputMethod();
                // The branch follows the title text set in initView, so a title other than the two
                // known strings submits nothing.
                if(titleTextId.getText().toString().equals("修改合租")){
                    int time=0;
                    // Maps the shown option name back to its id: the loop scans every entry and
                    // keeps the last match, and time stays 0 when none matches. For example,
                    // entries (1, A) and (3, B) with B shown give 3.
                    for (int i=0;i<bengList.size();i++){
                        if(bengList.get(i).getEvaluateTitleName().equals(textView.getText().toString())){
                            // parseInt needs a decimal integer string; a non-numeric id throws
                            // NumberFormatException here.
                            time= Integer.parseInt(bengList.get(i).getEvaluateTitleId());
                        }
                    }
                    AddFlatShareData(r_id,time);
                }
                if(titleTextId.getText().toString().equals("修改转租")){
                    int time=0;
                    for (int i=0;i<bengList.size();i++){
                        if(bengList.get(i).getEvaluateTitleName().equals(textView.getText().toString())){
                            time= Integer.parseInt(bengList.get(i).getEvaluateTitleId());
                        }
                    }
                    AddSubletData(s_id,time);
                }
            }
        });
    }
    /**
     * Posts the edited record of the first kind; id is r_id and time is the option id found in
     * showDialog. Code "1" shows the server message and closes the screen, while -200, -201 and 0
     * each show a toast and keep the screen open.
     */
    private void AddFlatShareData(String id,int time) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/roommates_runedit")
                .params("r_id", id)
                .params("r_people", contactsNameTextId.getText().toString())
                .params("r_tel", phoneNumberTextId.getText().toString())
                .params("r_con", describeEditId.getText().toString())
                .params("r_looktime", time)
                .params("r_money", contactsMoneyTextId.getText().toString())
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("修改合租结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(ModifyFlatShareDateActivity.this,object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                               // finish runs before dismissLoading, and the dismiss call below
                               // still follows in the same callback.
                               finish();
                            }
                            if (object.getString("error_code").equals("-200")) {
                                showToast("尚未登录或已登录超时，请重新登录！");
                            }
                            if (object.getString("error_code").equals("-201")) {
                                showToast("此用户已被锁定，无法操作！");
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Counterpart for the second kind, with the s_ parameters. Only codes "1" and "0" get a toast
     * here; any other code just dismisses the loader.
     */
    private void AddSubletData(String id,int time) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/sublet_runedit")
                .params("s_id", id)
                .params("s_people", contactsNameTextId.getText().toString())
                .params("s_tel", phoneNumberTextId.getText().toString())
                .params("s_con", describeEditId.getText().toString())
                .params("s_looktime", time)
                .params("s_money", contactsMoneyTextId.getText().toString())
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("修改转租结果为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(ModifyFlatShareDateActivity.this,object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                finish();
                            } else if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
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
    private void setFloorDialog() {
        // Only the first wheel index is read, because the picker is given a single level of
        // options.
        btnL2Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String text = mFloor.get(options1);
                textView.setText(text);
                louceng = mFloor.get(options1);
            }
        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                TextView tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                tvTitle.setText("请选择看房时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel position to the select listener
                        // above, which writes textView. The picker is then dismissed, just as the
                        // cancel button does.
                        btnL2Options.returnData();
                        btnL2Options.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnL2Options.dismiss();
                    }
                });
            }
        })
                .setBgColor(0xFFFFFFFF)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)
                .build();
        // One list is supplied, so the picker shows a single wheel of the current mFloor names.
        btnL2Options.setPicker(mFloor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback reaches the views after
        // the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

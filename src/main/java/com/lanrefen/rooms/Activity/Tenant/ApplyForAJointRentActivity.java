/*
 * Shows a form that posts an existing rental order as either a shared rent or a sublet; the mode
 * is chosen by the title string passed in the launching Intent. initView fills the header from
 * Intent extras, loads the house image, and requests the viewing-time categories and the user's
 * contact details. The response fills bengList and mFloor in step and builds both the picker and
 * the colored tag row. The submit view validates the form, asks for confirmation, maps the chosen
 * time name back to its numeric id, and posts to one of two endpoints depending on the title.
 * Requests are tagged with the activity and cancelled in onDestroy.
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
 * A single click handler serves the back arrow, the viewing-time row and the submit text; initView
 * registers all three.
 */
public class ApplyForAJointRentActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.id_ivBack)
    ImageView                     idIvBack;//返回按钮
    @Bind(R.id.title_text_id)
    TextView                      titleTextId;//标题
    @Bind(R.id.id_title)
    RelativeLayout                idTitle;//标题栏背景
    @Bind(R.id.id_toolbar)
    Toolbar                       idToolbar;
    @Bind(R.id.id_ivImage)
    ImageView                     idIvImage;//房源图片
    @Bind(R.id.id_tvHousename)
    TextView                      idTvHousename;//标题
    @Bind(R.id.id_tvFace)
    TextView                      idTvFace;//户型
    @Bind(R.id.id_tvMoney)
    TextView                      idTvMoney;//金额
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout             singLayoutId;//标签组
    @Bind(R.id.item_layout_id)
    LinearLayout itemLayoutId;
    @Bind(R.id.contacts_money_text_id)
    EditText                      contactsMoneyTextId;//月租金
    @Bind(R.id.money_text_id)
    TextView                      moneyTextId;
    @Bind(R.id.con_text_id)
    TextView                      conTextId;
    @Bind(R.id.describe_edit_id)
    EditText                      describeEditId;
    @Bind(R.id.contacts_name_text_id)
    EditText                      contactsNameTextId;//联系人
    @Bind(R.id.phone_number_text_id)
    EditText                      phoneNumberTextId;//电话
    /**
     * Holds the chosen viewing-time name and doubles as the selection state. On submit, its text
     * is matched against the names in bengList to recover an id.
     */
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.id_ivRightBack1)
    ImageView                     idIvRightBack1;
    @Bind(R.id.bank_type_layout_id)
    RelativeLayout                bankTypeLayoutId;
    @Bind(R.id.assignment_date_investment_text_id)
    TextView assignmentDateInvestmentTextId;

    /**
     * The fields above are looked up by id in this layout, so it must contain every bound id.
     */
    @Override protected int setLayoutId() {
        return R.layout.activity_lnvest_jointrent;
    }
    /**
     * Viewing-time names in the same order as bengList. The picker shows this list and returns an
     * index into it.
     */
    private List<String>          mFloor = new ArrayList<>();
    /**
     * The viewing-time picker. Its select listener writes the chosen name into textView.
     */
    private OptionsPickerView     btnL2Options;
    /**
     * Re-read from shared preferences before each request; it is an empty string when nothing has
     * been stored.
     */
    String authtoken;
    private Intent                intent;
    /**
     * Tag labels taken from the Intent. They are read only on the load's success path, and their
     * count sets how many tags appear.
     */
    private ArrayList<String> textlist;
    /**
     * Scratch reference; each parsed category gets a new instance before it is added to bengList.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Holds id and name pairs for the viewing-time categories; showDialog searches it by name.
     */
    private List<ZWJsonInfoBeng> bengList=new ArrayList<>();
    /**
     * Order id from the Intent; both post methods send it as the order goods id.
     */
    String orderid;
    /**
     * Set together with textView whenever a picker option is confirmed.
     */
    String louceng;
    @Bind(R.id.recommend_two_layout_id)
    NestedScrollView recommendTwoLayoutId;
    /**
     * describeEditId's own params object; onCreate edits its height and sets it back.
     */
    private LinearLayout.LayoutParams layoutParams;
    private int screenWidth;
    /**
     * Paired by index with drawableList: the text color at index i goes with the background
     * drawable at index i for one tag.
     */
    private List<Integer> textcolor=new ArrayList<>();
    private List<Drawable> drawableList=new ArrayList<>();

    /**
     * Connectivity changes are ignored here; request failures reach the callbacks' onError
     * instead.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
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
        // Reads the extras orderid, title, textList, content_title, content_PM, content_money and
        // f_rent_pic. The title is copied into titleTextId, and later steps read the mode back
        // from that view.
        intent = getIntent();
        orderid=intent.getStringExtra("orderid");
        titleTextId.setText(intent.getStringExtra("title"));
        textlist=intent.getStringArrayListExtra("textList");
        // Only the label above the description box changes here. Any title other than these two
        // leaves the layout's own label, and showDialog will then post nothing.
        if (intent.getStringExtra("title").toString().equals("发布合租")){
            conTextId.setText("合租描述");
        }
        if (intent.getStringExtra("title").toString().equals("发布转租")){
            conTextId.setText("转租描述");
        }
        idTvHousename.setText(intent.getStringExtra("content_title"));
        idTvFace.setText(intent.getStringExtra("content_PM"));
        idTvMoney.setText(intent.getStringExtra("content_money"));
        // Both the placeholder and the error image are the default image, so a missing or failing
        // picture URL still leaves the image view filled.
        Glide.
                with(context).
                load(intent.getStringExtra("f_rent_pic"))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//硬盘缓存
                .dontAnimate()
                .placeholder(R.drawable.default_image) // 加载中的资源
                .error(R.drawable.default_image)
                .into(idIvImage);
        // Default viewing time. If no category name equals this text, the lookup in showDialog
        // leaves the time at 0.
        textView.setText("不限");
        idIvBack.setOnClickListener(this);
        bankTypeLayoutId.setOnClickListener(this);
        assignmentDateInvestmentTextId.setOnClickListener(this);
        // Starts the load that fills the picker, the tags and the contact fields.
        Flat_Share_Sublet_ViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the views first, because every later line here reads a bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);//解决状态栏和布局重叠问题
        AndroidBug5497Workaround.assistActivity(this);
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        // The cast requires describeEditId's parent to be a LinearLayout. The box is then made a
        // third of the screen width tall; for example, a 1080 px wide screen gives a height of
        // 1080 / 3 = 360 px.
        layoutParams = (LinearLayout.LayoutParams) describeEditId.getLayoutParams();
        layoutParams.height = screenWidth / 3;
        describeEditId.setLayoutParams(layoutParams);
    }

    @Override
    protected void initImmersionBar() {
        //重写View的初始化方法，只改变黑白字颜色，不填色
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)//导航栏颜色改成了黑色
                .init();
    }

    /**
     *发布页面数据加载
     *
     *
     */
    private void Flat_Share_Sublet_ViewData(){
        // Both lists are cleared before the request, so a repeated load does not add duplicate
        // categories.
        showLoading();
        bengList.clear();
        mFloor.clear();
        // The token is stored in the USERNAME preferences under the key auth-token, with an empty
        // default.
        authtoken = SharedPrefsUtil.getValue(ApplyForAJointRentActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // The header is added to the shared OkGo instance, so it also goes with later requests.
        // Each request method adds it again with the latest stored token.
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) lets onDestroy cancel this request.
        OkGo.get("https://rentals.example/api/Investorcenter/period_cate").tag(this).
                execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("发布页面视图数据为：" +s);
                        JSONObject object= null;
                        try {
                            object = new JSONObject(s);
                            // Every response code is passed to Error_code before this method
                            // branches on it.
                            Error_code.setErrorCode(ApplyForAJointRentActivity.this,object.getString("error_code"));

                            // Code 1 fills the form and code 0 shows the server's message. Any
                            // other code only dismisses the loading indicator.
                            if(object.getString("error_code").equals("1")){
                                JSONObject jsa=object.getJSONObject("data");
                                // Each tim_cate entry supplies an id and a name. Adding to
                                // bengList and mFloor in the same step keeps picker index i
                                // pointing at bengList entry i.
                                JSONArray arraya=jsa.getJSONArray("tim_cate");
                                for (int i=0;i<arraya.length();i++){
                                    JSONObject arrobj=arraya.getJSONObject(i);
                                    zwJsonInfoBeng=new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setEvaluateTitleId(arrobj.getString("id"));
                                    zwJsonInfoBeng.setEvaluateTitleName(arrobj.getString("name"));
                                    bengList.add(zwJsonInfoBeng);
                                    mFloor.add(arrobj.getString("name"));
                                }
                                // Prefills the contact name and phone so the first validation in
                                // onClick can pass without typing.
                                JSONObject jsb=jsa.getJSONObject("user_info");
                                contactsNameTextId.setText(jsb.getString("realname"));
                                phoneNumberTextId.setText(jsb.getString("moblie"));
                                // Clears old tags so that a repeated success does not append a
                                // second set.
                                singLayoutId.removeAllViews();
                                // The index into textlist also picks from drawableList and
                                // textcolor. Those hold ten entries each (five styles, listed
                                // twice); tags past the tenth start over from the first.
                                for (int i=0;i<textlist.size();i++){
                                    singLayoutId.addView(LinearLayout_Add.addView(ApplyForAJointRentActivity.this,
                                            textlist.get(i),
                                            drawableList.get(i % drawableList.size()),5,3,3,12,textcolor.get(i % textcolor.size())));
                                }
                                // The picker exists only after this success path, so onClick
                                // checks btnL2Options as well as mFloor before showing it.
                                setFloorDialog();
                            }else if(object.getString("error_code").equals("0")){
                                showToast(object.getString("error_msg"));
                            }
                            // The loading indicator is dismissed on every path: success, server
                            // error, unexpected code, and a JSON parse failure.
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                    }
                    // On a transport failure, the toast shows a generic network error and the form
                    // keeps whatever it already had.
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
        switch (v.getId()){
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.assignment_date_investment_text_id:
                // Checks run in order and only the first failure shows: contact name or phone
                // empty, then phone format through LoginDetailActivity.isMobile, then an empty
                // monthly rent. The description and the viewing time are not checked.
                if (contactsNameTextId.getText().toString().equals("") || phoneNumberTextId.getText().toString().equals("")){
                    showToast("联系人或电话不能为空！");
                }else if (!LoginDetailActivity.isMobile(phoneNumberTextId.getText().toString())){
                    showToast("手机号码格式不正确！");
                }else if (contactsMoneyTextId.getText().toString().equals("")){
                    showToast("月租金不能为空！");
                }else {
                    showDialog();
                }
                break;
            case R.id.bank_type_layout_id:
                if (mFloor.size()!=0 && btnL2Options!=null){
                    btnL2Options.show();
                }else {
                    showToast("看房时间暂无数据");
                }
                break;
        }
    }

    /**
     * Builds a full-screen confirmation dialog. Tapping outside it or the close icon cancels; the
     * OK area submits.
     */
    private void showDialog(){
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ActionBar.LayoutParams.MATCH_PARENT;
        wl.height = ActionBar.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
        // 设置生效
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView ivClose=(ImageView)view.findViewById(R.id.iv_close);
        TextView title=(TextView)view.findViewById(R.id.tv_title);
        TextView titles=(TextView)view.findViewById(R.id.id_text);
        LinearLayout btnOk=(LinearLayout)view.findViewById(R.id.btn_ok);
        // The prompt is built from the page title, so it names the current mode.
        title.setText("确定"+titleTextId.getText().toString()+"？");
        titles.setText("提示");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and the soft keyboard before the request starts.
                dialog.dismiss();
                zw_hideInputMethod();
                // Finds the bengList entry whose name equals the chosen text. If several match,
                // the last one wins; if none match, time stays 0. For example, picking a name
                // stored with id "3" sends 3. Ids must be numeric strings for parseInt.
                if (titleTextId.getText().toString().equals("发布合租")){
                    int time=0;
                    for (int i=0;i<bengList.size();i++){
                        if (bengList.get(i).getEvaluateTitleName().equals(textView.getText().toString()))
                            time =Integer.parseInt(bengList.get(i).getEvaluateTitleId());
                    }
                    AddFlatShareData(orderid,time);
                }
                // This is a separate if, not an else. The two titles differ, so at most one post
                // is sent.
                if (titleTextId.getText().toString().equals("发布转租")){
                    int time=0;
                    for (int i=0;i<bengList.size();i++){
                        if (bengList.get(i).getEvaluateTitleName().equals(textView.getText().toString()))
                            time =Integer.parseInt(bengList.get(i).getEvaluateTitleId());
                    }
                    AddSubletData(orderid,time);
                }
            }
        });
    }

    /**
     * 添加合租
     *
     *
     */

    private void AddFlatShareData(String id,int time){
        showLoading();
        LogUtils.e("订单id为："+id);
        LogUtils.e("联系人为："+contactsNameTextId.getText().toString());
        LogUtils.e("电话为："+phoneNumberTextId.getText().toString());
        LogUtils.e("合租描述为："+describeEditId.getText().toString());
        LogUtils.e("看房时间为："+time);
        LogUtils.e("月租金为："+contactsMoneyTextId.getText().toString());
        authtoken = SharedPrefsUtil.getValue(ApplyForAJointRentActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://rentals.example/api/roommates_runadd").
                params("r_order_goods_id",id).
                params("r_people",contactsNameTextId.getText().toString()).
                params("r_tel",phoneNumberTextId.getText().toString()).
                params("r_con",describeEditId.getText().toString()).
                params("r_looktime",time).
                params("r_money",contactsMoneyTextId.getText().toString()).
                tag(this).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("添加合租结果为：" +s);
                JSONObject object= null;
                try {
                    object = new JSONObject(s);
                    Error_code.setErrorCode(ApplyForAJointRentActivity.this,object.getString("error_code"));
                    // Code 1 shows the message and closes the page. Code 0 keeps the page open so
                    // the user can edit and try again.
                    if(object.getString("error_code").equals("1")){
                        showToast(object.getString("error_msg"));
                        finish();
                    }else if(object.getString("error_code").equals("0")){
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
                super.onError(call, response, e);
                showToast("网络异常");
                dismissLoading();
            }
        });
    }

    /**
     * 添加转租
     *
     *
     */

    private void AddSubletData(String id,int time){
        showLoading();
        LogUtils.e("订单id为："+id);
        LogUtils.e("联系人为："+contactsNameTextId.getText().toString());
        LogUtils.e("电话为："+phoneNumberTextId.getText().toString());
        LogUtils.e("合租描述为："+describeEditId.getText().toString());
        LogUtils.e("看房时间为："+time);
        LogUtils.e("月租金为："+contactsMoneyTextId.getText().toString());
        authtoken = SharedPrefsUtil.getValue(ApplyForAJointRentActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://rentals.example/api/sublet_runadd").
                params("s_order_goods_id",id).
                params("s_people",contactsNameTextId.getText().toString()).
                params("s_tel",phoneNumberTextId.getText().toString()).
                params("s_con",describeEditId.getText().toString()).
                params("s_looktime",time).
                params("s_money",contactsMoneyTextId.getText().toString()).
                tag(this).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("添加转租结果为：" +s);
                JSONObject object= null;
                try {
                    object = new JSONObject(s);
                    Error_code.setErrorCode(ApplyForAJointRentActivity.this,object.getString("error_code"));
                    if(object.getString("error_code").equals("1")){
                        showToast(object.getString("error_msg"));
                        finish();
                    }else if(object.getString("error_code").equals("0")){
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
                super.onError(call, response, e);
                showToast("网络异常");
                dismissLoading();
            }
        });
    }

    /**
     * 看房时间选择器
     */
    private void setFloorDialog() {
        btnL2Options = new OptionsPickerView.Builder(ApplyForAJointRentActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the first wheel, and it indexes mFloor directly.
                String  text = mFloor.get(options1);
                textView.setText(text);
                louceng=mFloor.get(options1);
            }
        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView       tvFinish = (TextView) v.findViewById(R.id.id_finish);
                // This local textView hides the field of the same name. Here it is the picker's
                // title view, while onOptionsSelect above writes to the activity's field.
                TextView       textView = (TextView) v.findViewById(R.id.id_tvTitle);
                textView.setText("请选择看房时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current position to onOptionsSelect, which
                        // updates textView. The id_finish view only dismisses, so the earlier
                        // choice stays.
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
        }).setBgColor(Color.WHITE).setDividerColor(getResources().getColor(R.color.style_divider_color)).setContentTextSize(20).isDialog(false).build();

        btnL2Options.setPicker(mFloor);
    }

    /**
     * Cancels any request still tagged with this activity, so the page can close while a load or
     * post is pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the details of one rental listing and lets the user book a viewing of it. initView reads
 * the listing id from the launching intent and getData fetches the details. The success callback
 * fills the header views and the contact fields, stores the lease ceiling, lays out the feature
 * tags and loads the viewing slots; when slots exist it posts a message whose handler builds the
 * slot picker. The slot picker and a numeric lease keyboard popup write the chosen values into
 * labels and into zuqi. submit checks those values and the contact fields, then submityuyue posts
 * the booking and closes the screen on success.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanrefen.rooms.Adapter.KeyboardAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.YuyueTimeBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.KeyboardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeActivity extends BaseActivity implements View.OnClickListener, KeyboardAdapter.OnKeyboardClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    @Bind(R.id.id_tvName1)
    TextView idTvName1;
    @Bind(R.id.id_ivRightBack1)
    ImageView idIvRightBack1;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_etContacts)
    EditText idEtContacts;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_tvName4)
    TextView idTvName4;
    @Bind(R.id.id_ivRightBack4)
    ImageView idIvRightBack4;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_etContactsPhone)
    EditText idEtContactsPhone;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_etContent)
    EditText idEtContent;
    @Bind(R.id.id_llbtn_Yuyue)
    LinearLayout idLlbtnYuyue;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    //编辑框
    EditText mEditText;
    //预约时间
    private OptionsPickerView btnL1Options;
    /**
     * Filled from the msgtime array of the detail response. It backs the slot picker, and its size
     * decides whether the picker is built and whether a tap on the slot row opens it.
     */
    private List<YuyueTimeBeng> mYuyueTimeList = new ArrayList<>();
    KeyboardView mKeyboardView;
    CommonPopupWindow popupWindow;
    //登录令牌
    String authtoken;
    //预约租期
    String zuqi = "";
    private String yuyuetimeID;
    //公区配置信息
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    String paymentMoneyID;
    String f_rent_id;
    String f_houses_msg_id;
    //键盘按键
    private List<String> datas;

    /**
     * Lease ceiling in months, kept as text from the month field of the detail response; it is
     * null until that response arrives.
     */
    private String MaxZuQi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_make;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(MakeActivity.this);
        idRl4.setOnClickListener(MakeActivity.this);
        idRl1.setOnClickListener(MakeActivity.this);
        idLlbtnYuyue.setOnClickListener(MakeActivity.this);
        //初始化标签
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));

        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));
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

        // The id is appended to the detail request path, so it must be read before getData builds
        // the request.
        paymentMoneyID = getIntent().getStringExtra("paymentMoneyID");
        getData();
    }


    private void init() {
        setOrientationDialog();
    }

    /**
     * Created on the activity's thread, so init and the picker setup run there. Message 1 is the
     * only one handled, and only the detail response handler sends it.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    init();
                    break;
            }
        }
    };


    private void getData() {
        showLoading();
        // The token comes from the USERNAME preferences with an empty default. It is added to
        // OkGo's common headers, so later requests through the same OkGo instance carry it too.
        authtoken = SharedPrefsUtil.getValue(MakeActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms.example/api/covenant_house/id/" + paymentMoneyID)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("预约看房详情为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MakeActivity.this, jsa.getString("error_code"));
                            // error_code picks the branch: 1 fills the screen, 0 shows the
                            // server's error_msg, and any other value changes nothing. A missing
                            // key or a wrong type throws JSONException, which skips the rest of
                            // the parse but still reaches dismissLoading.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                JSONObject jsc = jsb.getJSONObject("msg");
                                idTvHousename.setText(jsc.getString("area") + "•" + jsc.getString("f_houses_community_name") + "•" + jsc.getString("f_houses_msg_family_s") + "室" + jsc.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(jsc.getString("f_houses_msg_area") + "㎡·" + jsc.getString("name"));
                                idTvMoney.setText(jsc.getString("f_rent_amount") + "/月");
                                if (SharedPrefsUtil.getValue(MakeActivity.this, "USERNAME", "realname", "") == null || SharedPrefsUtil.getValue(MakeActivity.this, "USERNAME", "moblie", "") == null) {
                                    //未保存联系人信息时不填充
                                } else {
                                    idEtContacts.setText(SharedPrefsUtil.getValue(MakeActivity.this, "USERNAME", "realname", ""));
                                    idEtContactsPhone.setText(SharedPrefsUtil.getValue(MakeActivity.this, "USERNAME", "moblie", ""));
                                }
                                MaxZuQi = jsc.getString("month");
                                Glide.with(MakeActivity.this).load(jsc.getString("pic")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(idIvImage);
                                f_rent_id = jsc.getString("f_rent_id");
                                f_houses_msg_id = jsc.getString("f_houses_msg_id");
                                JSONArray jsd = jsb.getJSONArray("msgtime");
                                // Slots are appended, each with kf_id as its id and kf_name as its
                                // shown text.
                                for (int i = 0; i < jsd.length(); i++) {
                                    JSONObject jse = jsd.getJSONObject(i);
                                    YuyueTimeBeng yb = new YuyueTimeBeng();
                                    yb.setId(jse.getString("kf_id"));
                                    yb.setName(jse.getString("kf_name"));
                                    mYuyueTimeList.add(yb);
                                }
                                // The tag list and the tag container are both emptied before
                                // refilling, so a repeated response replaces the tags instead of
                                // adding to them.
                                textlist.clear();
                                JSONArray config = jsc.getJSONArray("config");
                                for (int k = 0; k < config.length(); k++) {
                                    textlist.add(config.getString(k));
                                }
                                idLlnewLingeLayout.removeAllViews();
                                if (textlist == null || textlist.size() == 0) {
                                    //暂无公区信息
                                } else {
                                    //公区配置
                                    for (int j = 0; j < textlist.size(); j++) {
                                        // Tags cycle through the palettes by index: with ten
                                        // entries, tag 12 gets entry 12 % 10 = 2, which is the
                                        // third background and colour. The remaining numbers are
                                        // passed to LinearLayout_Add.addView unchanged.
                                        idLlnewLingeLayout.addView(LinearLayout_Add.addView(context, textlist.get(j), drawableList.get(j % drawableList.size()), 5, 3, 3, 12, textcolor.get(j % textcolor.size())));
                                    }
                                }
                                Message msg = new Message();
                                msg.what = 1;
                                // With no slots no message is sent, so btnL1Options stays unset
                                // and onClick shows a no-data toast instead of opening the picker.
                                if (mYuyueTimeList.size() == 0) {
                                    //暂无时间
                                } else {
                                    uiHandler.sendMessage(msg);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base class's onCreate returns, and the bound toolbar is then
        // given to ImmersionBar as the title bar.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests in this class are tagged with this activity, so cancelling the tag stops
        // any still in flight once the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_rl1:
                // The size check keeps show from being called on a picker that does not exist yet,
                // because the picker is built only after a response with at least one slot.
                if (mYuyueTimeList.size() == 0) {
                    showToast("暂无数据");
                } else {
                    btnL1Options.show();
                }
                break;
            case R.id.id_rl4:
                //预约租期
                pop3();
                break;
            case R.id.id_llbtn_Yuyue:
                //提交预约
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in a fixed order and only the first failure is shown: slot, lease, non-empty
        // name, a name of at least two characters after trimming, then a non-empty phone. A name
        // of "A " trims to one character and is rejected. The phone is only checked for being
        // non-empty.
        if (idTvName1.getText().toString().equals("")) {
            showToast("请选择预约时间");
        } else if (zuqi.equals("")) {
            showToast("请选择租期");
        } else if (idEtContacts.getText().toString().trim().equals("")) {
            showToast("请输入联系人");
        } else if (idEtContacts.getText().toString().trim().length() < 2) {
            showToast("请输入有效的姓名格式");
        } else if (idEtContactsPhone.getText().toString().trim().equals("")) {
            showToast("请输入联系电话");
        } else {
            submityuyue();
        }
    }

    private void submityuyue() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Posts the listing's f_rent_id, the slot text shown in the label, the trimmed name, phone
        // and note, and the lease months held in zuqi as form parameters.
        OkGo.post("https://rooms.example/api/covenant_add").tag(this)
                .params("yy_fangyuan", f_rent_id)
                .params("yy_yuyuetime", idTvName1.getText().toString())
                .params("yy_name", idEtContacts.getText().toString().trim())
                .params("yy_zuketell", idEtContactsPhone.getText().toString().trim())
                .params("yy_zuqi", zuqi)
                .params("yy_zhly", idEtContent.getText().toString().trim())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MakeActivity.this, jsa.getString("error_code"));
                            // Code 1 shows a toast and closes the screen. Code 0 keeps the screen
                            // open with the server's message so the user can edit and submit
                            // again.
                            if (jsa.getInt("error_code") == 1) {
                                showToast("预约成功");
                                finish();

                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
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
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position 9 is the confirm key, and every other position appends its label from datas.
        switch (position) {
            //点击确定
            case 9:
                // Empty input does nothing. Input over the ceiling shows the maximum and leaves
                // the popup open. Otherwise the label shows the months with their unit, zuqi takes
                // the number and the popup closes. The completion button in pop3 repeats this
                // logic, so the two must change together.
                if (!mEditText.getText().toString().trim().equals("")) {
                    if (exceedsMaxZuQi(mEditText.getText().toString().trim())) {
                        showToast("此房源最大租期为" + MaxZuQi + "个月");
                    } else {
                        if (!mEditText.getText().toString().trim().equals("")) {
                            idTvName4.setText(mEditText.getText().toString().trim() + "个月");
                            zuqi = mEditText.getText().toString().trim();
                            //关闭popwindow
                            popupWindow.dismiss();
                        }
                    }
                }

                break;
            default:
                // The text is trimmed before the label is appended, and the cursor is moved to the
                // end so that later keys keep appending.
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                mEditText.setSelection(mEditText.getText().length());

                break;
        }

    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {

        // Removes the last character of the trimmed text and leaves empty input as it is; "12"
        // becomes "1".
        String num = mEditText.getText().toString().trim();
        if (num.length() > 0) {
            String newNum = num.substring(0, num.length() - 1);
            mEditText.setText(newNum);
            mEditText.setSelection(mEditText.getText().length());
        }

    }

    /**
     * Builds the slot picker with a custom layout. It is reached only through the handler after
     * slots have loaded, and setPicker binds the list as it stands at that moment.
     */
    private void setOrientationDialog() {
        //选项选择器
        btnL1Options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String text = mYuyueTimeList.get(options1).getPickerViewText();
                idTvName1.setText(text);
                yuyuetimeID = mYuyueTimeList.get(options1).getId();

            }
        }).setLayoutRes(R.layout.dialog_llbtn1, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvFinish = (TextView) v.findViewById(R.id.id_finish);
                TextView id_tvTitle = (TextView) v.findViewById(R.id.id_tvTitle);
                id_tvTitle.setText("请选择预约时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current selection to the select listener above,
                        // which fills the label, and the picker then closes. The other button
                        // closes the picker without selecting anything.
                        btnL1Options.returnData();
                        btnL1Options.dismiss();
                    }
                });
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnL1Options.dismiss();
                    }
                });
            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.style_divider_color))
                .setContentTextSize(20)
                .isDialog(false)//是否显示为对话框样式
                .build();
        /*设置选择数据*/
        btnL1Options.setPicker(mYuyueTimeList);


    }


    private void pop3() {
        // A new full-size popup is built on every call. It drops down from the toolbar and closes
        // on an outside touch.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.layout_keyboard_zuqi)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.normalDialogAnim)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvFinish = (TextView) view.findViewById(R.id.id_finish);
                        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
                        // These assignments replace the activity fields each time, so the keyboard
                        // callbacks act on the edit field of the popup opened most recently.
                        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
                        mEditText = (EditText) view.findViewById(R.id.id_etKeyEditText);
                        // This must run after mEditText is assigned, because it keeps the system
                        // keyboard from opening on that field while the custom keyboard supplies
                        // the digits.
                        disableShowSoftInput();
                        mKeyboardView.show();
                        // onKeyClick indexes this list by key position, so keys are handled only
                        // after a popup has been built.
                        datas = mKeyboardView.getDatas();
                        mKeyboardView.setOnKeyBoardClickListener(MakeActivity.this);
                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!mEditText.getText().toString().trim().equals("")) {
                                    if (exceedsMaxZuQi(mEditText.getText().toString().trim())) {
                                        showToast("此房源最大租期为" + MaxZuQi + "个月");
                                    } else {
                                        if (!mEditText.getText().toString().trim().equals("")) {
                                            idTvName4.setText(mEditText.getText().toString().trim() + "个月");
                                            zuqi = mEditText.getText().toString().trim();
                                            //关闭popwindow
                                            popupWindow.dismiss();
                                        }
                                    }
                                }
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
        popupWindow.showAsDropDown(idToolbar);
    }

    private boolean exceedsMaxZuQi(String input) {
        try {
            // Both strings are parsed as ints, and text that is not a whole number or is out of
            // int range throws NumberFormatException, which counts as exceeding. With a ceiling of
            // "12", input "12" passes and "13" fails. Before the detail response MaxZuQi is null,
            // Integer.valueOf(null) throws, and every input is rejected.
            return Integer.valueOf(input) > Integer.valueOf(MaxZuQi);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 禁止系统键盘弹出
     */
    public void disableShowSoftInput() {
        // On SDK level 10 or lower the input type is set to none, so the system keyboard does not
        // open on focus.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {

            // On later levels the setter that suppresses the soft keyboard on focus is looked up
            // by reflection under two names. Each attempt has its own catch, so the second name is
            // still tried if the first is absent, and if both fail the field keeps its default
            // behaviour.
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {

            }
            try {
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {

            }
        }
    }
}

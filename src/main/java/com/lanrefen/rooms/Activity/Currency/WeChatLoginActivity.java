/*
 * Links a phone number, SMS code and password to the profile passed in the intent extras,
 * registers the account under a chosen role and opens that role's home screen. initView reads the
 * extras and wires the listeners. The role dialog sets userType and shows that role's agreement
 * text, and the agreement box enables the submit button. Getting a code starts a 60-second
 * countdown and posts the number. Submitting checks the fields in order and posts everything; on
 * success it stores the returned token and profile, registers the user id as a push alias through
 * mHandler and opens the activity for the returned user type.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Facilitator.FacilitatorPerCenActivity;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Activity.LnvestmentActivity;
import com.lanrefen.rooms.Activity.TenantActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Jpush.ExampleUtil;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CountDownTimerUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.SmoothCheckBox;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信绑定手机号的界面
 */
public class WeChatLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The generated view binder fills these package-private fields when ButterKnife.bind runs in
     * onCreate, and unbind nulls them.
     */
    @Bind(R.id.register_back)
    ImageView registerBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_text_identity)
    TextView idTextIdentity;
    @Bind(R.id.role_btn)
    RelativeLayout roleBtn;
    @Bind(R.id.register_number)
    EditText registerNumber;
    @Bind(R.id.register_input_code)
    EditText registerInputCode;
    @Bind(R.id.register_get_code)
    TextView registerGetCode;
    @Bind(R.id.register_password)
    EditText registerPassword;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @Bind(R.id.register_btn)
    LinearLayout registerBtn;
    @Bind(R.id.id_CheckBox)
    SmoothCheckBox idCheckBox;
    @Bind(R.id.id_tvAgreement)
    TextView idTvAgreement;
    @Bind(R.id.id_llxieyi)
    LinearLayout idLlxieyi;

    /**
     * A new timer is created for each accepted code request and cancelled in onDestroy; the field
     * is null until the first request.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * Role code sent to the server. It is 0 until the role dialog is confirmed, then 1 for the
     * first option or 3 for the second, and submission is refused while it is 0.
     */
    private int userType;
    /**
     * Sent as is_agree: 1 after the agreement box is checked, 2 after it is unchecked, and 0 if
     * the box has never changed.
     */
    private int isAgree;
    private String nickname, unionid,headimgurl,sex;
    /**
     * A one-element array, so the anonymous row listener can write the tapped index and the
     * confirm listener can read it. Because it is a field, the last choice carries over between
     * dialog openings, and 0 picks the first option by default.
     */
    final int[] position1 = {0};
    /**
     * 协议
     */
    private boolean agreed = false;

    /**
     * Holds the agreement sentence last shown; the span offsets passed with it depend on its exact
     * characters.
     */
    private String test = "";

    /**
     * The what code used for every alias request posted to mHandler, whether it is a first attempt
     * or a retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is logged as success. Code 6002 reposts the same alias after 1000 * 60 =
            // 60000 ms, and any other code is only logged.
            switch (code) {
                case 0:

                    LogUtils.d("别名标签集和成功");
                    break;

                case 6002:

                    LogUtils.d("由于超时而设置别名和标记失败。60s后再试一次。");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
                    LogUtils.d("失败，错误代码=" + code);
            }

        }

    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * alias request from setAlias and from the retry path runs there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("在处理程序中设置别名。");
                    // Tags are passed as null, so only the alias is set. The result returns to
                    // mAliasCallback, which may schedule another attempt.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogUtils.d("未处理的消息—" + msg.what);
                    break;
            }

        }

    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wechatlogin;
    }

    @Override
    protected void initView() {
        // The profile values come from the launching intent's extras; a missing extra leaves its
        // field null.
        Intent intent  = getIntent();
        nickname = intent.getStringExtra("nickname");
        unionid = intent.getStringExtra("unionid");
        headimgurl = intent.getStringExtra("headimgurl");
        sex = intent.getStringExtra("sex");

        roleBtn.setOnClickListener(this);
        registerBack.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        registerGetCode.setOnClickListener(this);

        // Caps the phone field at 11 characters, the length isMobile requires.
        registerNumber.setFilters(new InputFilter[]{new NameMaxTextLengthFilter(11)});

        idCheckBox.setChecked(false, true);
        // Each change of the box updates both agreement flags and enables or disables the submit
        // button to match.
        idCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                Log.d("SmoothCheckBox", String.valueOf(isChecked));

                if (isChecked) {
                    isAgree = 1;
                    agreed = true;
                } else {
                    isAgree = 2;
                    agreed = false;
                }
                Focusable(isChecked);
            }
        });

        initListener();

        // setOnClickListener above also makes the submit layout clickable, so this call has to
        // come after it to disable the button until the agreement is checked.
        Focusable(agreed);
    }

    /**
     * Shows the agreement sentence with characters start to end - 1 coloured, and makes the whole
     * text view open OperationActivity with type passed as a string extra. Both callers pass 5 and
     * 22. In each sentence index 5 is the opening bracket and index 21 the closing one, so exactly
     * the bracketed title is coloured, and a changed sentence needs new offsets.
     */
    private void foregroundHight(String test, int start, int end, final int type) {
        SpannableString sp = new SpannableString(test);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5fc56f")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        idTvAgreement.setText(sp);


        idTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Each call replaces the earlier listener, so taps open the agreement for the most
        // recently confirmed role.
        idTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeChatLoginActivity.this, OperationActivity.class);
                intent.putExtra("type", String.valueOf(type));
                startActivity(intent);
            }
        });
    }

    /**
     * Gates submission on the agreement. Unchecked makes the submit layout unclickable and shows
     * the disabled drawable; checked restores clicks and the login drawable.
     */
    private void Focusable(boolean isChecked) {
        if (!isChecked) {
            registerBtn.setClickable(false);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            registerBtn.setClickable(true);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }

    private void initListener() {
        //密码以及切换
        registerPassword.setSelection(registerPassword.getText().toString().length());
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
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
    public void onClick(View v) {
        // Handles clicks from the four views that initView gave this listener.
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.role_btn:
                selectionDialog();
                break;
            case R.id.register_get_code:
                if (registerNumber.getText().toString().equals("")) {
                    Toast.makeText(WeChatLoginActivity.this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isMobile(registerNumber.getText().toString())) {
                    Toast.makeText(WeChatLoginActivity.this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request is sent, so it keeps running even if
                    // the request later fails.
                    countDownTimer = new CountDownTimerUtils(registerGetCode, 60000, 1000);
                    countDownTimer.start();
                    RegisterGetCode();
                }
                break;
            case R.id.register_btn:
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty phone, phone format, empty code, code shorter than 6, empty password,
                // password pattern, no role chosen. Register runs only when all of them pass.
                if (registerNumber.getText().toString().equals("")) {
                    Toast.makeText(WeChatLoginActivity.this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isMobile(registerNumber.getText().toString())) {
                    Toast.makeText(WeChatLoginActivity.this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                } else if (registerInputCode.getText().toString().equals("")) {
                    Toast.makeText(WeChatLoginActivity.this, "验证码不可为空！", Toast.LENGTH_SHORT).show();
                }else if(registerInputCode.length()<6){
                    Toast.makeText(WeChatLoginActivity.this, "验证码为6位！", Toast.LENGTH_SHORT).show();
                }
                else if (registerPassword.getText().toString().equals("")) {
                    Toast.makeText(WeChatLoginActivity.this, "密码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isPassword(registerPassword.getText().toString())) {
                    Toast.makeText(WeChatLoginActivity.this, "密码必须为6-20位字母、数字或下划线！", Toast.LENGTH_SHORT).show();
                } else if (userType==0) {
                    Toast.makeText(WeChatLoginActivity.this, "请选择您的身份！", Toast.LENGTH_SHORT).show();
                } else {
                    Register();
                }
                break;
        }
    }

    /**
     * 密码验证
     */
    public static boolean isPassword(String number) {
        // Matches the whole string against 6 to 20 letters, digits or underscores. "abc_123"
        // passes, while "abc12" (five characters) and "abc-123" fail. Null or empty input returns
        // false before matching.
        String num = "^[A-Za-z0-9_]{6,20}$";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 手机号码验证
     */
    public static boolean isMobile(String number) {
        // Requires exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more. matches()
        // tests the whole string, so "13812345678" passes, while "12812345678" and any 12-digit
        // number fail.
        String num = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 绑定手机
     */
    private void Register() {
        // Posts every form field plus the intent profile values and the openid kept in shared
        // preferences. The request is tagged with the activity so that onDestroy can cancel it.
        OkGo.post("https://api.example/api/bind_moblie_login")
                .tag(this)
                .params("usertype", userType)
                .params("moblie", registerNumber.getText().toString())
                .params("message_code", registerInputCode.getText().toString())
                .params("password", registerPassword.getText().toString())
                .params("is_agree", isAgree)
                .params("nickname",nickname)
                .params("unionid",unionid)
                .params("face",headimgurl)
                .params("sex",sex)
                .params("openid", SharedPrefsUtil.getValue(this, "USERNAME", "openid", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("绑定成功=" + s);
                        JSONObject jsa;
                        try {
                            jsa = new JSONObject(s);
                            // The raw error_code string is passed to Error_code before the code is
                            // checked here.
                            Error_code.setErrorCode(WeChatLoginActivity.this, jsa.getString("error_code"));
                            // On code 1 the token and profile fields are stored under USERNAME,
                            // and the user id becomes the push alias. Then the activity for
                            // usertype 1 to 4 opens and this one finishes; any other usertype
                            // leaves the screen open. A missing key throws JSONException, which
                            // skips the remaining steps and is only printed.
                            if (jsa.getInt("error_code") == 1) {
                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "auth-token", jsa.getString("auth-token"));

                                JSONObject jsa1 = jsa.getJSONObject("data");

                                // The alias is set asynchronously through mHandler, so it goes on
                                // after this activity finishes below.
                                setAlias(jsa1.getString("user_id"));

                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "usertype", jsa1.getString("usertype"));

                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "nickname", jsa1.getString("nickname"));
                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "face_img", jsa1.getString("face_img"));
                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "is_weixin", jsa1.getString("is_weixin"));
                                SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "is_truename", jsa1.getString("is_truename"));

                                if (jsa1.getInt("usertype") == 1) {
                                    Intent intent = new Intent(WeChatLoginActivity.this, LandlordActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (jsa1.getInt("usertype") == 2) {
                                    Intent intent = new Intent(WeChatLoginActivity.this, LnvestmentActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (jsa1.getInt("usertype") == 3) {
                                    Intent intent = new Intent(WeChatLoginActivity.this, TenantActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else if (jsa1.getInt("usertype") == 4) {
                                    Intent intent = new Intent(WeChatLoginActivity.this, FacilitatorPerCenActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure only shows a toast, and the form keeps its
                        // input for another try.
                        showToast("网路异常");
                    }

                });
    }

    /**
     * 获取验证码
     */
    private void RegisterGetCode() {
        // Posts only the phone number. The request is tagged with the activity and uses OkGo's
        // default cache mode under a fixed cache key.
        final PostRequest request = OkGo.post("https://api.example/api/message_code")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", registerNumber.getText().toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final String request_query, Call call, Response response) {

                Log.e("request_query", request_query);
                JSONObject object = null;
                try {
                    object = new JSONObject(request_query);
                    // Code 1 confirms the code was sent. On code 0, error_msg is itself a JSON
                    // string, and its moblie entry is the message shown; if it is not such JSON,
                    // the JSONException is only printed.
                    if (object.getInt("error_code") == 1) {
                        Toast.makeText(WeChatLoginActivity.this, "验证码已经发到您的手机上", Toast.LENGTH_SHORT).show();
                    } else if (object.getInt("error_code") == 0) {
                        JSONObject object1 = new JSONObject(object.getString("error_msg"));
                        Toast.makeText(WeChatLoginActivity.this, object1.getString("moblie"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // This path only shows a toast; the countdown started in onClick keeps running.
                Toast.makeText(WeChatLoginActivity.this, "发送失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 选择用户类型对话框
     */
    private void selectionDialog() {
        // Builds a dialog that lists two roles, where tapping a row records its index. The confirm
        // view copies that label to idTextIdentity, sets userType and the stored register value,
        // and shows the matching agreement.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_register, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.NormalDialogStyle).create();
        dialog.setView(view);
        final LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        ListView mListView = (ListView) view.findViewById(R.id.id_registerListview);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String[] list = {"房东", "租客"};
        final List<String> mList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            mList.add(list[i]);
        }
        final Myadapter adapter = new Myadapter(this, mList);
        mListView.setAdapter(adapter);
        // Records row 0 in the adapter as the starting choice, matching the default of position1.
        adapter.setSelectItem(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position1[0] = position;
            }
        });
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the last tapped row, or the value left from an earlier opening, or 0 if no
                // row was ever tapped.
                idTextIdentity.setText(mList.get(position1[0]));

                dialog.dismiss();
                // The role is chosen by comparing the displayed label, so these strings must stay
                // equal to the entries in list.
                if (idTextIdentity.getText().toString().equals("房东")) {
                    userType = 1;

                    idLlxieyi.setVisibility(View.VISIBLE);
                    SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "register", "1");

                    test = "阅读并同意《零零房租赁平台房东角色入驻协议》";
                    foregroundHight(test, 5, 22, 1);
                } else if (idTextIdentity.getText().toString().equals("租客")) {
                    userType = 3;
                    idLlxieyi.setVisibility(View.VISIBLE);
                    SharedPrefsUtil.putValue(WeChatLoginActivity.this, "USERNAME", "register", "3");

                    test = "阅读并同意《零零房租赁平台租户角色入驻协议》";
                    foregroundHight(test, 5, 22, 3);
                }
            }
        });
        dialog.show();
        // The window is sized after show() to two thirds of the screen width and half its height;
        // for example, a 1080 x 1920 screen gives 720 x 960.
        view.setMinimumHeight((ScreenSizeUtils.getInstance(this).getScreenHeight()) * 1);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() / 1.5); // 宽度
        lp.height = ScreenSizeUtils.getInstance(this).getScreenHeight() / 2; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder; the next line reads idToolbar,
        // so binding must come first.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending bind or code request tagged with this activity, then stops the
        // countdown if one was started.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 设置极光推送别名
     */
    private void setAlias(String name) {
        // Trims the user id and returns silently if it is empty or rejected by
        // ExampleUtil.isValidTagAndAlias. Otherwise it posts the id to mHandler, which makes the
        // push alias call.
        String alias = name.trim();
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * EditText控件 输入控制 最大长度自定义 过滤器(输入限制)
     */
    class NameMaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public NameMaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        /**
         * keep is the space left once the replaced range dend - dstart is removed. With max 11, 9
         * characters present and 4 pasted with nothing replaced, keep is 2, so a toast appears and
         * only the first 2 pasted characters go in. Returning null keeps the input as typed, and
         * returning an empty string rejects it.
         */
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                Toast.makeText(WeChatLoginActivity.this, "手机号为11位!", Toast.LENGTH_SHORT).show();
            }

            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    class PasswordMaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public PasswordMaxTextLengthFilter(int max) {
            // Stores one less than the argument, so the allowed length is max - 1; an argument of
            // 17 allows 16 characters.
            mMaxLength = max - 1;
        }

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Trims the same way as the phone filter, but against the reduced limit and with its
            // own toast.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            if (keep < (end - start)) {
                Toast.makeText(WeChatLoginActivity.this, "密码不能超过16位!", Toast.LENGTH_SHORT).show();
            }

            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }

    }

    /**
     * Adapter for the role list. mSelect and selectItem each record a row index, with -1 meaning
     * none.
     */
    class Myadapter extends BaseAdapter {
        Context mContext;
        List<String> mList = new ArrayList<>();
        int mSelect = -1;

        public Myadapter(Context context, List<String> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Notifies the list only when the index actually changes, which avoids needless redraws.
         */
        public void changeSelected(int positon) {
            if (positon != mSelect) {
                mSelect = positon;
                notifyDataSetChanged();
            }
        }

        private int selectItem = -1;

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // Reuses a recycled row and its cached TextView when one is offered; otherwise it
            // inflates item_register and attaches a new holder.
            if (view == null) {
                view = View.inflate(mContext, R.layout.item_register, null);
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.text.setText(mList.get(position).toString());

            if (mSelect == position) {

            }
            if (selectItem == position) {

            }

            return view;
        }

        private class ViewHolder {
            TextView text;
        }
    }


}

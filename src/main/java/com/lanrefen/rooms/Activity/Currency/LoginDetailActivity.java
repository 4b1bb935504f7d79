/*
 * Phone-and-password login screen with a WeChat authorization shortcut. initView wires the clicks,
 * caps the phone field at 11 characters and keeps the login button disabled while that field is
 * empty. A login tap validates both inputs and then calls LoginPost, which posts them through OkGo
 * tagged with this activity. On error_code 1 the reply's profile fields and token are written to
 * the "USERNAME" preferences, the user id is queued as a push alias through mHandler, and the home
 * screen for usertype 1 to 4 is opened. onDestroy cancels any request still carrying this
 * activity's tag.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanrefen.rooms.Application.App;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Http.HTTPJSONConstant;
import com.lanrefen.rooms.Jpush.ExampleUtil;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：账号登录（手机号&微信）
 */

public class LoginDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message id shared by setAlias and the timeout retry; handleMessage reads the alias string
     * from msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @Bind(R.id.login_number)
    EditText loginNumber;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_btn)
    LinearLayout loginBtn;
    @Bind(R.id.login_number_state)
    TextView loginNumberState;
    @Bind(R.id.login_forget_password)
    TextView loginForgetPassword;
    @Bind(R.id.id_texts)
    TextView idTexts;
    @Bind(R.id.id_ivWeiXins)
    ImageView idIvWeiXins;
    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.id_toolbar1)
    Toolbar idToolbar1;
    @Bind(R.id.id_tvRegister)
    TextView idTvRegister;
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    /**
     * Code 0 means the alias was set, 6002 means a timeout and requeues the same alias, and every
     * other code is only logged. mHandler is declared below, but it is only read when a callback
     * arrives, after both fields are initialized.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    LogUtils.d("别名标签集和成功");
                    break;
                case 6002:
                    LogUtils.d("由于超时而设置别名和标记失败。60s后再试一次。");
                    // 1000 * 60 = 60000 ms. Each 6002 result schedules one more attempt, so
                    // retries continue every 60 seconds for as long as timeouts keep coming back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    LogUtils.d("失败，错误代码=" + code);
                    break;
            }

        }

    };
    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it, here the
     * main thread during activity construction, so alias calls and retries run on the UI thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("在处理程序中设置别名。");
                    // Tags are passed as null. The result comes back to mAliasCallback, which
                    // closes the retry loop.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogUtils.d("未处理的消息—" + msg.what);
            }
        }

    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_detail;
    }

    @Override
    protected void initView() {
        loginBack.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginNumberState.setOnClickListener(this);
        loginForgetPassword.setOnClickListener(this);
        idIvWeiXins.setOnClickListener(this);
        idTvRegister.setOnClickListener(this);
        //最多输入11个字符
        loginNumber.setFilters(new InputFilter[]{
                new NameMaxTextLengthFilter(11)
        });
        // The phone field's filter (NameMaxTextLengthFilter) trims any input that would push the
        // text past 11 characters and shows a toast when it does.
        initListener();
        edittext();
        Focusable();
        // Resets the shared weixinstate flag to false each time this screen's views are
        // initialized.
        HTTPJSONConstant.weixinstate=false;

    }

    /**
     * Both branches of the watcher call Focusable, so every edit to the phone field re-evaluates
     * the login button.
     */
    private void edittext() {
        loginNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && s.toString() != null) {
                    Focusable();
                } else {
                    Focusable();
                }
            }
        });
    }

    /**
     * Only checks whether the phone field is empty, not whether the number is valid. onClick
     * repeats the empty check and also validates the format before posting.
     */
    private void Focusable() {
        if (loginNumber.getText().toString().equals("")) {
            loginBtn.setClickable(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            loginBtn.setClickable(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }

    private void initListener() {

        // Puts the cursor after any existing password text; with 8 characters present the
        // selection becomes index 8.
        loginPassword.setSelection(loginPassword.getText().toString().length());
        cbDisplayPassword.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked)
                {
                    loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else
                {
                    loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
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
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.id_tvRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_btn:
                // The checks run in order: empty phone, phone format, empty password, password
                // format. The first failure shows a toast and returns, so LoginPost runs only when
                // all four pass.
                if (loginNumber.getText().toString().equals("")) {
                    showToast("手机号码不能为空！");
                    return;
                }
                if (isMobile(loginNumber.getText().toString()) == false) {
                    showToast("手机号码格式不合法！");
                    return;
                }
                if (loginPassword.getText().toString().equals("")) {
                    showToast("密码不能为空！");
                    return;
                }
                if (isPassword(loginPassword.getText().toString()) == false) {
                    showToast("密码必须为6-20位字母、数字或下划线！");
                    return;
                }
                LoginPost();
                break;
            case R.id.login_number_state:
                startActivity(new Intent(this, LoginNumberActivity.class));
                break;
            case R.id.login_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.id_ivWeiXins:
                wxLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Sends an authorization request only when the WeChat app is installed; otherwise it only
     * shows a toast. The reply to the request is not handled in this method.
     */
    public void wxLogin()
    {
        if(!App.mWxApi.isWXAppInstalled())
        {
            showToast("您还未安装微信客户端");
        }else
        {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            App.mWxApi.sendReq(req);

        }
    }

    /**
     * String.matches must match the whole input, so the number needs exactly 11 digits: a 1, then
     * one of 3, 4, 5, 7 or 8, then 9 more digits. "13812345678" passes; "12345678901" fails on its
     * second digit. Null or empty input returns false before the match is tried.
     */
    public static boolean isMobile(String number) {
        String num = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * Accepts 6 to 20 letters, digits or underscores. "abc_12" passes, "abc12" fails as too short,
     * and "pass word" fails because of the space.
     */
    public static boolean isPassword(String number) {
        String num = "^[A-Za-z0-9_]{6,20}$";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);

        }
    }

    /**
     * An inner class, so it can show its toast through the enclosing activity.
     */
    class NameMaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public NameMaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // keep is the room left once the replaced span is removed. With 10 characters present
            // and "123" pasted at the end (dstart = dend = 10, start = 0, end = 3), keep = 11 -
            // (10 - 0) = 1, so only "1" is inserted.
            int keep = mMaxLength
                    - (dest.length() - (dend - dstart));
            // The toast shows whenever the input would be cut short, including when it is rejected
            // entirely.
            if (keep < (end - start))
                Toast.makeText(LoginDetailActivity.this, "手机号为11位!", Toast.LENGTH_SHORT).show();

            // Under the InputFilter contract, "" rejects the insertion and null accepts it
            // unchanged; with 11 characters already present keep is 0 and nothing is added.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }

        }

    }

    /**
     * showLoading is paired with dismissLoading on both outcomes. tag(this) lets onDestroy cancel
     * this request, and "moblie" and login_type 1 are sent as the server's form fields.
     */
    private void LoginPost() {
        showLoading();
        OkGo.post("https://login-server.example/api/login")
                .tag(this)
                .params("moblie", loginNumber.getText().toString())
                .params("password", loginPassword.getText().toString())
                .params("login_type",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // 响应中含有令牌和密码，只记录结果码
                            LogUtils.e("登录信息为" + object.optInt("error_code"));
                            SharedPreferences shared;
                            // 1 is success and 0 shows the server's error_msg. Any other code
                            // shows nothing and only dismisses the loading indicator.
                            if (object.getInt("error_code") == 1) {
                                JSONObject ja = object.getJSONObject("request_query");
                                JSONObject jsa = object.getJSONObject("data");

                                // Every value is read with getString, so a missing key throws
                                // JSONException partway through. The writes made before it
                                // persist, the navigation below is skipped, and the catch only
                                // prints the stack trace.
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "usertype", jsa.getString("usertype"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "nickname", jsa.getString("nickname"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "face_img", jsa.getString("face_img"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "moblie", jsa.getString("moblie"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "realname", jsa.getString("realname"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "auth-token", object.getString("auth-token"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "birthday", jsa.getString("birthday"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "addr", jsa.getString("addr"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "sex_text", jsa.getString("sex_text"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "is_truename_text", jsa.getString("is_truename_text"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "is_weixin_text", jsa.getString("is_weixin_text"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "is_weixin", jsa.getString("is_weixin"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "is_truename", jsa.getString("is_truename"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "dim_moblie", jsa.getString("dim_moblie"));
                                // The same "moblie" key was written from data above, so the stored
                                // number ends up being the one echoed in request_query.
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "moblie", ja.getString("moblie"));
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "user_id", jsa.getString("user_id"));
                                // The value from is_entrust_text is stored under the key
                                // user_entrust.
                                SharedPrefsUtil.putValue(LoginDetailActivity.this, "USERNAME", "user_entrust", jsa.getString("is_entrust_text"));
                                shared = new SharedConfig(LoginDetailActivity.this).GetConfig();
                                SharedPreferences.Editor editor = shared.edit();
                                // Writes false to the "Login" entry of SharedConfig's preferences;
                                // commit writes synchronously.
                                editor.putBoolean("Login", false);
                                editor.commit();
                                // The alias is queued before navigation, and mHandler performs the
                                // JPush call on a later pass of the message queue.
                                setAlias(jsa.getString("user_id"));
                                // getInt accepts the value whether the server sends a number or a
                                // numeric string. A usertype outside 1 to 4 opens no screen and
                                // does not finish, but the keyboard is still hidden and the
                                // success toast still shows.
                                if (jsa.getInt("usertype") == 1) {
                                    Intent intent = new Intent(LoginDetailActivity.this, LandlordActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (jsa.getInt("usertype") == 2) {
                                    Intent intent = new Intent(LoginDetailActivity.this, LnvestmentActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (jsa.getInt("usertype") == 3) {
                                    Intent intent = new Intent(LoginDetailActivity.this, TenantActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (jsa.getInt("usertype") == 4) {
                                    Intent intent = new Intent(LoginDetailActivity.this, FacilitatorPerCenActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                //关闭软件盘
                                hideInputMethod(loginPassword);
                                Toast.makeText(LoginDetailActivity.this,"登录成功",Toast.LENGTH_SHORT).show();
                            } else if (object.getInt("error_code") == 0) {
                                Toast.makeText(LoginDetailActivity.this, object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sits after the try/catch, so the loading indicator is dismissed whether
                        // parsing succeeds or throws.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The loading indicator is dismissed before the toast on network failure,
                        // so it never stays on screen after an error.
                        dismissLoading();
                        showToast("网络异常");
                    }
                });


    }
    /**
     * ButterKnife.bind must run before setTitleBar, which reads idToolbar1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar1);
    }

    /**
     * Dark status-bar icons and a black navigation bar for this screen.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly, and returning false reports the key event as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            //拦截返回操作

            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
    /**
     * Trims the id, skips empty or invalid aliases, and posts MSG_SET_ALIAS immediately, so the
     * first attempt and any timeout retry go through the same handler path.
     */
    private void setAlias(String string) {
        String alias = string.trim();
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity in LoginPost, so a login still in flight is
        // dropped when the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

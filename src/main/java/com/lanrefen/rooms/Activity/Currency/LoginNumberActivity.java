/*
 * Logs a user in with a phone number and an SMS verification code, then opens a home screen chosen
 * by the account's role. initView wires the back, get-code and login controls and limits the phone
 * field to 11 characters. It keeps the login button clickable only while that field is non-empty.
 * A get-code click validates the number, starts a countdown on the get-code view and posts the
 * number to the code endpoint. A login click validates the number and code, then posts them. On
 * success it stores the profile in the "USERNAME" preferences, clears the "Login" flag, registers
 * the user id as a push alias through mHandler, and starts the role's activity. onDestroy cancels
 * requests tagged with this activity and the countdown.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Jpush.ExampleUtil;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Uitls.CountDownTimerUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机快捷登陆
 */

public class LoginNumberActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.number_login)
    EditText numberLogin;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.input_code)
    EditText inputCode;
    @Bind(R.id.number_back)
    ImageView numberBack;
    @Bind(R.id.number_login_btn)
    LinearLayout numberLoginBtn;
    /**
     * A new timer is created on each valid get-code click. It stays null until then, which is why
     * onDestroy checks for null before cancelling.
     */
    CountDownTimerUtils countDownTimer;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_number;
    }

    @Override
    protected void initView() {

        // The listeners are set before Focusable runs at the end of initView. setOnClickListener
        // makes a view clickable, so calling Focusable first would have its setClickable(false)
        // undone.
        numberBack.setOnClickListener(this);
        getCode.setOnClickListener(this);
        numberLoginBtn.setOnClickListener(this);
        // Caps the phone field at 11 characters through the filter below, which shows a toast when
        // typed or pasted text would overflow.
        numberLogin.setFilters(new InputFilter[]{new NameMaxTextLengthFilter(11)});
        edittext();
        Focusable();
    }
    private void edittext() {

        numberLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


                // Both branches recompute the button state, so every edit re-checks whether the
                // phone field is empty.
                if (!s.toString().equals("") && s.toString() != null) {
                    Focusable();
                } else {
                    Focusable();
                }
            }
        });

    }

    /**
     * An InputFilter that trims incoming text to what still fits under mMaxLength, counting the
     * characters the edit replaces as freed space.
     */
    class NameMaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public NameMaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // 获取已输入的字符长度
            int destCount = dest.length();
            // 计算剩余长度
            int keep = mMaxLength - (destCount - (dend - dstart));
            // Worked example: with a max of 11 and 9 characters already present, inserting without
            // a selection gives keep = 11 - (9 - 0) = 2. Pasting 5 characters makes 2 < 5, so the
            // toast shows and only the first 2 are kept.
            if (keep < (end - start)) {
                Toast.makeText(LoginNumberActivity.this, "手机号为11位!", Toast.LENGTH_SHORT).show();


            }

            // An empty string rejects the insertion, null accepts it unchanged, and a subsequence
            // keeps only the part that fits.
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
     * Only checks whether the phone field is empty, not whether the number is valid. Format checks
     * happen in onClick.
     */
    private void Focusable() {
        if (numberLogin.getText().toString().equals("")) {
            numberLoginBtn.setClickable(false);
            numberLoginBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {

            numberLoginBtn.setClickable(true);
            numberLoginBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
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
            case R.id.number_back:
                finish();
                break;
            // Emptiness is checked before the format, so an empty field gets its own message. The
            // countdown starts before the request is sent, so it runs however the request ends.
            case R.id.get_code:
                if (numberLogin.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isMobile(numberLogin.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The countdown lasts 60 000 ms with a 1 000 ms interval, and is driven on the
                // get-code view itself.
                countDownTimer = new CountDownTimerUtils(getCode, 60000, 1000);
                countDownTimer.start();

                GetCode();


                break;
            // Checks run in order: phone empty, phone format, code empty, code shorter than six
            // characters. The first failure shows a toast and stops the login. For example, the
            // code "12345" is rejected by the length check.
            case R.id.number_login_btn:
                if (numberLogin.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isMobile(numberLogin.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (inputCode.getText().toString().equals("")) {
                    Toast.makeText(this, "验证码不可为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (inputCode.length() < 6) {
                    Toast.makeText(this, "验证码为6位！", Toast.LENGTH_SHORT).show();
                    return;
                }


                NumberLogin();
                break;
            default:
                break;
        }
    }


    /**
     * 验证手机号码
     */

    public static boolean isMobile(String mobiles) {
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // A null or empty input returns false before matches() is reached. matches() must cover
        // the whole string, so "13800000000" passes, while "12800000000" fails on its second
        // digit.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);

    }

    /**
     * 手机号验证码登陆
     **/
    private void NumberLogin() {
        // Posts the phone, the code and login_type 2. The request is tagged with this activity so
        // onDestroy can cancel it, and it uses the same cache key as GetCode.
        OkGo.post("https://api.example/api/login")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", numberLogin.getText().toString())
                .params("message_code", inputCode.getText().toString())
                .params("login_type",2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.e("request_query"+body);
                        try {
                            JSONObject json = new JSONObject(body);
                            Error_code.setErrorCode(LoginNumberActivity.this,json.getString("error_code"));
                            // error_code 1 means success and 0 shows error_msg. Any other value
                            // does nothing. A JSONException is only printed, so a malformed reply
                            // gives the user no feedback.
                            if (json.getInt("error_code") == 1) {

                                Toast.makeText(LoginNumberActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                JSONObject request_query1 = json.getJSONObject("request_query");
                                JSONObject data = json.getJSONObject("data");

                                // Each getString throws if its key is missing. The catch then
                                // skips the remaining writes, the alias and the navigation, but
                                // fields already stored stay written.
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "usertype", data.getString("usertype"));//角色
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "nickname", data.getString("nickname"));//昵称
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "face_img", data.getString("face_img"));//头像
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "moblie", data.getString("moblie"));//号码
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "realname", data.getString("realname"));//姓名
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "birthday", data.getString("birthday"));//生日
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "addr", data.getString("addr"));//地址
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "sex_text", data.getString("sex_text"));//性别
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "is_truename_text", data.getString("is_truename_text"));//是否实名
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "is_weixin_text", data.getString("is_weixin_text"));//微信绑定
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "is_weixin", data.getString("is_weixin"));//微信绑定状态码
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "is_truename", data.getString("is_truename"));//实名状态码
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "dim_moblie", data.getString("dim_moblie"));//部分隐藏手机号码
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "user_id", data.getString("user_id"));//id
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "user_entrust", data.getString("is_entrust_text"));//委托状态
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "auth-token", json.getString("auth-token"));//令牌
                                // Writes "moblie" a second time, replacing the value taken from
                                // data with the one echoed back in request_query.
                                SharedPrefsUtil.putValue(LoginNumberActivity.this, "USERNAME", "moblie", request_query1.getString("moblie"));

                                SharedConfig shareConfig = new SharedConfig(LoginNumberActivity.this);
                                SharedPreferences share = shareConfig.GetConfig();
                                SharedPreferences.Editor editor = share.edit();
                                // Sets the "Login" flag in the SharedConfig preferences to false.
                                // commit() writes synchronously before the next screen starts.
                                editor.putBoolean("Login", false);

                                editor.commit();

                                // The user id becomes the push alias. It is only queued here and
                                // sent later from mHandler.
                                setAlias(data.getString("user_id"));

                                // usertype is stored as a string above but compared as an int
                                // here, because JSONObject.getInt also parses numeric strings.
                                // Roles 1 to 4 map to the landlord, investment, tenant and
                                // service-provider screens.
                                Intent intent = null;
                                //房东
                                if (data.getInt("usertype") == 1) {
                                    intent = new Intent(LoginNumberActivity.this, LandlordActivity.class);
                                    //投资
                                } else if (data.getInt("usertype") == 2) {
                                    intent = new Intent(LoginNumberActivity.this, LnvestmentActivity.class);
                                    //租客
                                } else if (data.getInt("usertype") == 3) {
                                    intent = new Intent(LoginNumberActivity.this, TenantActivity.class);
                                    //服务商
                                } else if (data.getInt("usertype") == 4) {
                                    intent = new Intent(LoginNumberActivity.this, FacilitatorPerCenActivity.class);
                                }

                                startActivity(intent);
                                hideInputMethod(inputCode);
                                CommonAction.getInstance().OutSign();
                            } else if (json.getInt("error_code") == 0) {
                                Toast.makeText(LoginNumberActivity.this, json.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(LoginNumberActivity.this, "登录失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取验证码
     **/
    private void GetCode() {
        OkGo.post("https://api.example/api/message_code")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", numberLogin.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The response is handled like the login reply: 1 confirms the code was
                        // sent, and 0 carries the error details.
                        Log.e("request_query", body);
                        try {
                            JSONObject json = new JSONObject(body);

                            if (json.getInt("error_code") == 1) {

                                Toast.makeText(LoginNumberActivity.this, "验证码已经发到您的手机上", Toast.LENGTH_SHORT).show();


                            } else if (json.getInt("error_code") == 0) {
                                // error_msg is parsed as a nested JSON object whose "moblie" field
                                // holds the message shown. If it is not JSON, the catch only
                                // prints the exception.
                                JSONObject json1 = new JSONObject(json.getString("error_msg"));
                                Toast.makeText(LoginNumberActivity.this, json1.getString("moblie"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(LoginNumberActivity.this, "发送失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the @Bind fields. idToolbar is used on the
        // next line, so it must come after this.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this,idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit the light header, and the navigation bar is set to black.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and returns false. Every other key goes to the superclass, whose
        // result is returned.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            finish();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
    /**
     * The message code shared by setAlias and the retry in mAliasCallback, and the only code
     * mHandler acts on.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Trims the alias and drops it if it is empty or rejected by ExampleUtil.isValidTagAndAlias.
     * Otherwise it posts the alias to mHandler rather than calling JPush directly.
     */
    private void setAlias(String alias) {

        alias = alias.trim();
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 only logs. 6002 re-posts the same alias after 60 000 ms, so it keeps retrying
            // as long as timeouts continue. Other codes only log.
            switch (code) {
                case 0:
                    logs = "别名标签集和成功";
                    LogUtils.d(logs);
                    break;
                case 6002:
                    logs = "由于超时而设置别名和标记失败。60s后再试一次。";
                    LogUtils.d(logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.d("失败，错误代码=" + code);
                    break;
            }

        }

    };

    /**
     * Created without a Looper, so it runs on the thread that constructs the activity. It turns
     * MSG_SET_ALIAS messages into JPush alias calls with null tags and reports results to
     * mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("在处理程序中设置别名。");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    LogUtils.d("未处理的消息—" + msg.what);
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still running that carry this activity's tag, so their callbacks no
        // longer show toasts for a destroyed screen.
        OkGo.getInstance().cancelTag(this);//取消网络请求
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

}

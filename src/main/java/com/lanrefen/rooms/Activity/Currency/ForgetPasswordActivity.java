/*
 * Drives a forgot-password screen. The user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. onClick validates the input in a fixed order
 * and only then calls ForgetGetNumber or ForgetBtn, which POST form fields through OkGo and report
 * the JSON reply with toasts. The submit button stays unclickable while the phone field is empty,
 * re-checked on every edit. Requests are tagged with the activity, and the countdown is kept in a
 * field, so onDestroy can cancel both.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CountDownTimerUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.forget_password_back)
    ImageView forgetPasswordBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.forget_input_number)
    EditText forgetInputNumber;
    @Bind(R.id.forget_get_number)
    TextView forgetGetNumber;
    @Bind(R.id.forget_input_code)
    EditText forgetInputCode;
    @Bind(R.id.forget_input_newpassword)
    EditText forgetInputNewpassword;
    @Bind(R.id.forget_input_newspaaword)
    EditText forgetInputNewspaaword;
    @Bind(R.id.forget_btn)
    LinearLayout forgetBtn;

    /**
     * The pairing is crossed: cbDisplayPassword toggles forgetInputNewspaaword (the confirmation
     * field) and cbDisplayPassword2 toggles forgetInputNewpassword.
     */
    @Bind(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;//设置是否显示密码
    @Bind(R.id.cbDisplayPassword2)
    CheckBox cbDisplayPassword2;//设置是否显示密码
    /**
     * Replaced on each accepted code request; it stays null until the first one, which is why
     * onDestroy checks it.
     */
    CountDownTimerUtils countDownTimer;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // Focusable runs after these listeners are set because View.setOnClickListener makes a
        // view clickable. Calling it last leaves forgetBtn disabled when the phone field starts
        // empty.
        forgetPasswordBack.setOnClickListener(this);
        forgetGetNumber.setOnClickListener(this);
        forgetBtn.setOnClickListener(this);
        initListener();
        edittext();
        Focusable();
    }

    /**
     * Both branches of afterTextChanged call Focusable, so every edit of the phone field
     * re-evaluates the button. For example, deleting the last digit makes forgetBtn unclickable
     * with the wj_style_focusable_false background.
     */
    private void edittext() {
        forgetInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("") || s.toString() == null) {
                    Focusable();

                } else {
                    Focusable();

                }
            }
        });
    }

    //根据手机号是否为空设置按钮是否可点击
    private void Focusable() {
        // Only emptiness is tested here; format and the other fields are checked in onClick, so a
        // clickable button does not mean the input is valid.
        if (forgetInputNumber.getText().toString().equals("")) {
            forgetBtn.setClickable(false);
            forgetBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            forgetBtn.setClickable(true);
            forgetBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }

    private void initListener() {

        //设置光标默认在最后
        forgetInputNewspaaword.setSelection(forgetInputNewspaaword.getText().toString().length());
        forgetInputNewpassword.setSelection(forgetInputNewpassword.getText().toString().length());
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中：显示密码
                    forgetInputNewspaaword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //未选中：隐藏密码
                    forgetInputNewspaaword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        cbDisplayPassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中：显示密码
                    forgetInputNewpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //未选中：隐藏密码
                    forgetInputNewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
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
        // Handles the three views registered in initView; any other id does nothing.
        switch (v.getId()) {
            case R.id.forget_password_back:
                finish();
                break;
            case R.id.forget_get_number:
                if (forgetInputNumber.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (isMobile(forgetInputNumber.getText().toString())) {
                    // Each accepted request creates a new timer of 60000 ms in 1000 ms steps and
                    // overwrites the field, so onDestroy cancels only the latest one. The SMS
                    // request follows right after it starts.
                    countDownTimer = new CountDownTimerUtils(forgetGetNumber, 60000, 1000);
                    countDownTimer.start();

                    ForgetGetNumber();
                } else {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.forget_btn:
                // Checks run top to bottom and stop at the first failure with a single toast, in
                // this order: empty phone, phone format, empty code, short code, empty new
                // password, empty confirmation, mismatch, password format. ForgetBtn runs only
                // when all pass.
                if (forgetInputNumber.getText().toString().equals("")) {
                    Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!isMobile(forgetInputNumber.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不合法！", Toast.LENGTH_SHORT).show();
                } else if (forgetInputCode.getText().toString().equals("")) {
                    Toast.makeText(this, "验证码不可为空！", Toast.LENGTH_SHORT).show();
                } else if (forgetInputCode.length() < 6) {
                    Toast.makeText(this, "验证码为6位！", Toast.LENGTH_SHORT).show();
                } else if (forgetInputNewpassword.getText().toString().equals("")) {
                    Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (forgetInputNewspaaword.getText().toString().equals("")) {
                    Toast.makeText(this, "确认新密码不能为空！", Toast.LENGTH_SHORT).show();
                } else if (!forgetInputNewspaaword.getText().toString().equals(forgetInputNewpassword.getText().toString())) {
                    Toast.makeText(this, "两次密码不一致！", Toast.LENGTH_SHORT).show();
                } else if (!isPassword(forgetInputNewspaaword.getText().toString())) {
                    Toast.makeText(this, "密码必须为6-20位字母、数字或下划线！", Toast.LENGTH_SHORT).show();
                } else {
                    ForgetBtn();
                }
                break;
            default:
                break;
        }
    }

    public static boolean isMobile(String number) {
        // String.matches requires the whole string to match: exactly 11 digits, starting with 1,
        // then one of 3, 4, 5, 7 or 8. "13812345678" passes, while "12812345678" or any 12-digit
        // number fails; empty or null input returns false first.
        String num = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }

    /**
     * 验证密码：6-20位字母、数字或下划线
     */
    public static boolean isPassword(String number) {
        // Anchored at both ends, so a space or any symbol other than underscore fails, as does
        // anything outside 6 to 20 characters.
        String num = "^[A-Za-z0-9_]{6,20}$";
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }

    }

    private void ForgetBtn() {
        // Sends the phone, code and new password under the keys moblie, message_code and password.
        // The activity tag lets cancelTag in onDestroy drop the request.
        OkGo.post("https://api.example/api/find_password")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", forgetInputNumber.getText().toString())
                .params("message_code", forgetInputCode.getText().toString())
                .params("password", forgetInputNewpassword.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("request_query", body);
                        try {
                            JSONObject json = new JSONObject(body);
                            // Every reply that parses passes its raw error_code string to
                            // Error_code.setErrorCode before any branching.
                            Error_code.setErrorCode(ForgetPasswordActivity.this, json.getString("error_code"));
                            // On 1 the user is told to log in with the new password and the screen
                            // closes. On 0, error_msg holds a JSON string that must be parsed a
                            // second time; any other code is ignored.
                            if (json.getInt("error_code") == 1) {
                                Toast.makeText(ForgetPasswordActivity.this, "密码找回成功，请用新密码登录", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (json.getInt("error_code") == 0) {
                                JSONObject json1 = new JSONObject(json.getString("error_msg"));
                                // Only this exact text is shown; other messages produce no toast.
                                // A missing key or malformed JSON lands in the catch, which only
                                // prints the stack trace.
                                if (json1.getString("message_code").equals("短信验证码不正确或已过期")) {
                                    Toast.makeText(ForgetPasswordActivity.this, json1.getString("message_code"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ForgetPasswordActivity.this, "注册失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void ForgetGetNumber() {
        OkGo.post("https://api.example/api/message_code")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", forgetInputNumber.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("request_query", body);
                        try {
                            JSONObject json = new JSONObject(body);
                            Error_code.setErrorCode(ForgetPasswordActivity.this, json.getString("error_code"));
                            // On 1 a confirmation toast is shown; on 0 the text under error_msg's
                            // moblie key is toasted.
                            if (json.getInt("error_code") == 1) {
                                Toast.makeText(ForgetPasswordActivity.this, "验证码已经发到您的手机上", Toast.LENGTH_SHORT).show();
                            } else if (json.getInt("error_code") == 0) {
                                JSONObject json1 = new JSONObject(json.getString("error_msg"));
                                Toast.makeText(ForgetPasswordActivity.this, json1.getString("moblie"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ForgetPasswordActivity.this, "发送失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // idToolbar is null until ButterKnife.bind fills the fields, so setTitleBar must come
        // after it.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏深色字体
                .navigationBarColor(R.color.black)
                .init();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and returns false without calling super; other keys keep the
        // default handling.
        boolean b = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("按下了back键   onKeyDown()");

            finish();

        } else {

            b = super.onKeyDown(keyCode, event);

        }

        return b;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the OkGo requests tagged with this activity so no callback toasts after the
        // screen is gone, then stops the countdown if one was ever started.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }
}

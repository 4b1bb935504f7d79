/*
 * Binds a phone number to the logged-in account in two steps. The get-code view posts the typed
 * number to the message_code endpoint. Once the server answers with error_code 1, it starts a
 * 60-second countdown on that view. The submit row posts the number and code, with the stored
 * auth-token header, to bind_moblie; on success it saves the returned number and token under the
 * USERNAME preferences and closes the screen. The submit row is clickable only while the code
 * field is non-empty. Both requests are tagged with this activity so onDestroy can cancel them,
 * along with any running countdown.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CountDownTimerUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//绑定手机号
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Fields stay package-private because BindingPhoneActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.register_input_code)
    EditText registerInputCode;
    @Bind(R.id.register_get_code)
    TextView registerGetCode;
    @Bind(R.id.register_number)
    EditText registerNumber;
    @Bind(R.id.register_btn)
    LinearLayout registerBtn;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;

    /**
     * Null until the first successful code request, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * Reloaded from preferences on every submit, so the token saved by an earlier success is the
     * one that gets sent.
     */
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_boundphone;
    }

    @Override
    protected void initView() {
        super.initView();
        registerGetCode.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        // Focusable also runs once here, so the submit row starts disabled when the screen opens
        // with an empty code field.
        edittext();
        Focusable();
    }

    private void edittext() {
        registerInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs Focusable, which reads the field again itself.
                if (!s.toString().equals("") && s.toString() != null) {
                    Focusable();
                } else {
                    Focusable();
                }
            }
        });
    }

    /**
     * Toggles clickability and background together so the row both looks and acts disabled; for
     * example, deleting the last character of the code makes it unclickable and gives it the
     * wj_style_focusable_false drawable.
     */
    private void Focusable() {
        if (registerInputCode.getText().toString().equals("")) {
            registerBtn.setClickable(false);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            registerBtn.setClickable(true);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

    private void getData() {
        // Falls back to "" when no token is stored, so the header is then sent empty.
        authtoken = SharedPrefsUtil.getValue(this,"USERNAME","auth-token","");
        //添加公共请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The OkGo instance keeps common headers, so this token is also sent with later requests
        // made through OkGo, not only with this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://host.example/api/bind_moblie")
                .tag(this)
                .params("moblie", registerNumber.getText().toString())
                .params("message_code", registerInputCode.getText().toString())
                .execute(new StringDialogCallback(BindingPhoneActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Error_code.setErrorCode(BindingPhoneActivity.this, jsonObject.getString("error_code"));
                            // Only "1" and "0" are handled, and any other code gives no feedback.
                            // A missing key throws JSONException, which is only printed.
                            if (jsonObject.getString("error_code").equals("1")) {
                                showToast("修改成功");
                                JSONObject object = jsonObject.getJSONObject("request_query");
                                // The number saved is the one the server echoes back in
                                // request_query, not the text in the field.
                                SharedPrefsUtil.putValue(BindingPhoneActivity.this,"USERNAME","moblie",object.getString("moblie"));
                                // Replaces the stored token with the one in the response, so the
                                // next getData reads the new token.
                                SharedPrefsUtil.putValue(BindingPhoneActivity.this,"USERNAME","auth-token",jsonObject.getString("auth-token"));
                                hideInputMethod(registerInputCode);
                                finish();
                            } else if (jsonObject.getString("error_code").equals("0")) {
                                showToast(jsonObject.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });
    }

    private void RegisterGetCode() {
        OkGo.post("https://host.example/api/message_code")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("moblie", registerNumber.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("request_query", s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(BindingPhoneActivity.this, object.getString("error_code"));
                            // getInt also accepts the code when it is sent as the string "1",
                            // because org.json converts numeric strings.
                            if (object.getInt("error_code") == 1) {
                                Toast.makeText(BindingPhoneActivity.this, "验证码已经发到您的手机上", Toast.LENGTH_SHORT).show();
                                // Starts only after the server confirms. A total of 60000 ms with
                                // a 1000 ms interval gives 60 ticks on the get-code view.
                                countDownTimer = new CountDownTimerUtils(registerGetCode, 60000, 1000);
                                countDownTimer.start();
                            } else if (object.getInt("error_code") == 0) {
                                // On failure, error_msg itself holds JSON text, and its moblie
                                // entry is the message shown. If that entry is missing, the
                                // JSONException is caught and nothing is shown.
                                JSONObject object1 = new JSONObject(object.getString("error_msg"));
                                Toast.makeText(BindingPhoneActivity.this, object1.getString("moblie"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A single failure queues two toasts.
                        showToast("网络异常");
                        Toast.makeText(BindingPhoneActivity.this, "发送失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // The three ids match the listeners set in initView; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;

            case R.id.register_get_code://获取验证码
                RegisterGetCode();
                break;
            case R.id.register_btn:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests, since each was tagged with this activity, so their callbacks
        // don't run after the screen is gone.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

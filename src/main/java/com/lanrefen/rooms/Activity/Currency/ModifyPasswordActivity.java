/*
 * Lets a logged-in user submit the current password and a new password. Text watchers on both
 * fields call Focusable, which leaves the submit layout clickable only while neither field is
 * empty. A tap hides the keyboard and posts both values with the stored auth-token header. When
 * the server answers error_code 1, the returned profile fields and new token are saved, login
 * flags are committed, the login detail screen is started, and OutSign and Unicorn.logout run.
 * Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Welcome.SharedConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.qiyukf.unicorn.api.Unicorn;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are package-visible so the binder class can assign them and clear them again.
     */
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_et_login_password)
    EditText idEtLoginPassword;
    @Bind(R.id.id_rl1)
    LinearLayout idRl1;
    @Bind(R.id.id_et_login_newpassword)
    EditText idEtLoginNewpassword;
    @Bind(R.id.id_rl2)
    LinearLayout idRl2;
    /**
     * The submit control is a LinearLayout. Its clickability and background are switched only by
     * Focusable.
     */
    @Bind(R.id.login_btn)
    LinearLayout loginBtn;
    @Bind(R.id.back_image_id)
    ImageView backImageId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modifypassword;
    }


    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Focusable runs last because View.setOnClickListener makes a view clickable. Calling it
     * afterwards turns a fresh, empty form's button back to unclickable.
     */
    @Override
    protected void initView() {
        super.initView();

        loginBtn.setOnClickListener(this);
        backImageId.setOnClickListener(this);
        edittext();
        Focusable();
    }

    /**
     * One watcher instance serves both fields. Both branches of afterTextChanged end in Focusable,
     * which reads both fields, so an edit in either field re-evaluates the pair.
     */
    private void edittext() {
        TextWatcher watcher = new TextWatcher() {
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


        };
        idEtLoginPassword.addTextChangedListener(watcher);
        idEtLoginNewpassword.addTextChangedListener(watcher);

    }

    /**
     * A field counts as empty only when it equals "" exactly, so a single space enables the
     * button. Example: an old value of "abc" with an empty new value gives an unclickable button
     * with the disabled drawable; filling both fields restores the clickable wj_btn_login
     * background.
     */
    private void Focusable() {



        if (idEtLoginPassword.getText().toString().equals("") || idEtLoginNewpassword.getText().toString().equals("")) {
            loginBtn.setClickable(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            loginBtn.setClickable(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }

    }

    /**
     * Binding must follow super.onCreate and precede setTitleBar, because setTitleBar uses
     * idToolbar and that field is null until bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();

    }

    /**
     * Both branches hide the soft keyboard first, then either close the screen or send the
     * request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                zw_hideInputMethod();
                finish();
                break;
            case R.id.login_btn:

                zw_hideInputMethod();
                setPassword();
                break;
        }
    }

    /**
     * Re-read from preferences on every submission, so a token replaced elsewhere is picked up.
     */
    private String authtoken;

    /**
     * The header is added to OkGo's shared instance as a common header, so it also travels with
     * later requests from other screens.
     */
    private void setPassword() {

        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) is what lets onDestroy cancel this request. Both passwords go as form
        // parameters, exactly as typed.
        OkGo.post("https://app.example/api/change_password")
                .tag(this)
                .params("password", idEtLoginPassword.getText().toString())
                .params("new_password", idEtLoginNewpassword.getText().toString())
                .execute(new StringDialogCallback(ModifyPasswordActivity.this) {

                    // error_code is read once as a string for Error_code and again as an int. A
                    // code other than 1 or 0 produces no toast. A missing key or a non-numeric
                    // code throws JSONException, which is only printed.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {

                            JSONObject jsa = new JSONObject(s);

                            Error_code.setErrorCode(ModifyPasswordActivity.this, jsa.getString("error_code"));
                            if(jsa.getInt("error_code")==1)
                            {

                                // getString throws on the first missing key. If face_img were
                                // absent, usertype and nickname would already be saved while the
                                // token would not be.
                                JSONObject jsa1 = jsa.getJSONObject("data");

                                SharedPrefsUtil.putValue(ModifyPasswordActivity.this, "USERNAME", "usertype", jsa1.getString("usertype"));
                                SharedPrefsUtil.putValue(ModifyPasswordActivity.this, "USERNAME", "nickname", jsa1.getString("nickname"));
                                SharedPrefsUtil.putValue(ModifyPasswordActivity.this, "USERNAME", "face_img", jsa1.getString("face_img"));

                                // The new token overwrites the old one under the same key, so the
                                // next token read returns it.
                                SharedPrefsUtil.putValue(ModifyPasswordActivity.this, "USERNAME", "auth-token", jsa.getString("auth-token"));
                                // commit writes Login=true and First=false synchronously before
                                // the next screen is started.
                                SharedPreferences shared = new SharedConfig(ModifyPasswordActivity.this).GetConfig();
                                SharedPreferences.Editor editor1 = shared.edit();
                                editor1.putBoolean("Login", true);
                                editor1.putBoolean("First", false);
                                editor1.commit();

                                // The login detail screen is started before OutSign and
                                // Unicorn.logout run.
                                Intent intent = new Intent(ModifyPasswordActivity.this, LoginDetailActivity.class);
                                startActivity(intent);

                                CommonAction.getInstance().OutSign();
                                Unicorn.logout();

                            }else if (jsa.getInt("error_code")==0)
                            {
                                showToast(jsa.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // Any transport or HTTP failure ends with the fixed network-error toast after
                    // the base callback's handling.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Cancels any request from setPassword that is still pending, so its callback does not reach a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * Target of the binder's debounced listener. It only finishes and does not hide the keyboard
     * the way onClick's back branch does.
     */
    @OnClick(R.id.back_image_id)
    public void onViewClicked() {
        finish();
    }


}

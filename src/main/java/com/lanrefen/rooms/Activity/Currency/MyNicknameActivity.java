/*
 * Lets the user enter a new nickname and posts it to the change_nickname endpoint. The submit
 * button is enabled only while the field holds text, and Focusable re-checks this after every
 * edit. On a reply with error_code 1 the returned nickname is saved to the USERNAME preferences
 * and the screen closes; error_code 0 shows the server's message and keeps the screen open.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNicknameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_etMyNickname)
    EditText idEtMyNickname;
    @Bind(R.id.id_btn_llbtn1)
    LinearLayout idBtnLlbtn1;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mynickname;
    }

    @Override
    protected void initView() {
        super.initView();
        idBtnLlbtn1.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        edittext();
        // Focusable must run after setOnClickListener, because setting a listener makes the view
        // clickable again; run here, it also sets the start state, which is disabled for an empty
        // field.
        Focusable();
    }

    private void edittext() {
        idEtMyNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches call Focusable, which does the empty check itself, so every edit
                // refreshes the button.
                if (s.toString() == null || s.toString().equals("") || s.toString() == "") {
                    Focusable();
                } else {
                    Focusable();
                }
            }
        });
    }

    private void Focusable() {
        // An empty field disables the button and gives it the wj_style_focusable_false background;
        // any text, even a single space, enables it with the wj_btn_login background.
        if (idEtMyNickname.getText().toString().equals("")) {
            idBtnLlbtn1.setClickable(false);
            idBtnLlbtn1.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            idBtnLlbtn1.setClickable(true);
            idBtnLlbtn1.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }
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
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black)
                .init();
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
            case R.id.id_ivBack:
                zw_hideInputMethod();
                finish();
                break;
            case R.id.id_btn_llbtn1:
                zw_hideInputMethod();
                // getData sends the field's current text; the button is only clickable when that
                // text is not empty.
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending change_nickname request tagged with this activity, so its callback
        // does not run after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    private void getData() {
        // The token comes from the USERNAME preferences and defaults to an empty string.
        // addCommonHeaders sets it on the shared OkGo instance, so later requests from other
        // screens carry it too.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken); //header不支持中文，不允许有特殊字符
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.example/api/change_nickname")//
                .tag(this)//
                .params("nickname", idEtMyNickname.getText().toString())
                .execute(new StringDialogCallback(MyNicknameActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MyNicknameActivity.this, jsa.getString("error_code"));
                            // error_code is compared as a string, so only the exact text 1 or 0
                            // matches; any other value does nothing beyond the
                            // Error_code.setErrorCode call.
                            if (jsa.getString("error_code").equals("1")) {
                                MyNicknameActivity.this.showToast(jsa.getString("error_msg"));
                                // The nickname saved is the one the server returns, not the typed
                                // text.
                                SharedPrefsUtil.putValue(MyNicknameActivity.this, "USERNAME", "nickname", jsa.getString("nickname"));
                                MyNicknameActivity.this.hideInputMethod(idEtMyNickname);
                                finish();
                            } else if (jsa.getString("error_code").equals("0")) {
                                MyNicknameActivity.this.showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the screen stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After the parent callback a network-error toast is shown; unlike on
                        // success, the screen stays open for another try.
                        MyNicknameActivity.this.showToast("网络异常");
                    }
                });

    }
}

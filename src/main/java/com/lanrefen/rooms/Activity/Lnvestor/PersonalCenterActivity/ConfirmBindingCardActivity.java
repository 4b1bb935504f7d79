/*
 * Submits a verification code the user enters, together with a serial number from the launching
 * Intent, to a confirmation endpoint. initView reads req_sn, shows an indefinite warning snackbar
 * when it is non-empty, and wires the back icon and the submit layout to onClick. A non-empty code
 * leads to Apply_For_A_Contract. That method hides the keyboard, shows loading, sets the saved
 * auth token as an OkGo common header and posts the form. The reply's error_code decides the
 * outcome: 1 stores is_entrust and closes the screen, while 0 only shows the server message.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.mysnackbar.Prompt;
import com.lanrefen.rooms.mysnackbar.TSnackbar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBindingCardActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.card_phone_code_edit_id)
    EditText cardPhoneCodeEditId;
    @Bind(R.id.card_binding_text_id)
    TextView cardBindingTextId;
    @Bind(R.id.card_binding_layout_id)
    LinearLayout cardBindingLayoutId;
    @Bind(R.id.bank_card_unbound_layout_id)
    LinearLayout bankCardUnboundLayoutId;


    /**
     * Read once from the Intent and sent unchanged with every confirmation attempt, even when it
     * is null.
     */
    private String req_sn;
    private Intent intent;
    /**
     * Reloaded from shared preferences before each request.
     */
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvest_confirmbindcard;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
        intent = getIntent();

        req_sn = intent.getStringExtra("req_sn");
        // A null or empty serial only skips the notice; submitting still works and posts req_sn as
        // it is.
        if (req_sn != null && !req_sn.equals("")) {
            onClickSnackbar();
        }
        backImageId.setOnClickListener(this);
        cardBindingLayoutId.setOnClickListener(this);
    }

    public void onClickSnackbar() {
        // Attached to the root view of the content. LENGTH_INDEFINITE keeps the notice that a code
        // is being sent on screen until it is dismissed.
        TSnackbar snackBar = TSnackbar.make((ViewGroup) findViewById(android.R.id.content).getRootView(), "注意：验证码正在发送中，请耐心等待！", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_BOTTOM_TO_TOP);
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        snackBar.setAction("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();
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
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;

            case R.id.card_binding_layout_id:
                // The check uses the untrimmed text, so input made only of spaces passes and is
                // sent as an empty string after trim.
                if(!cardPhoneCodeEditId.getText().toString().equals("")){
                    Apply_For_A_Contract(cardPhoneCodeEditId.getText().toString().trim(),req_sn);
                }else{
                    showToast("验证码不能为空！");
                }
                break;



        }
    }
    /**
     * phoneNum holds the entered verification code and is posted as verify_code, with req_sn
     * posted alongside it.
     */
    private void Apply_For_A_Contract(String phoneNum, String req_sn) {
        zw_hideInputMethod();
        showLoading();

        // The token comes from the USERNAME preferences file and is an empty string when none is
        // saved.
        authtoken = SharedPrefsUtil.getValue(ConfirmBindingCardActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on OkGo's shared instance, so later requests from any
        // screen carry this token as well, not only this post.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with this activity lets onDestroy cancel it if the screen closes
        // before the reply arrives.
        OkGo.post("https://api.example/api/qieyue_confirm")
                .params("verify_code", phoneNum)
                .params("req_sn", req_sn)
                .tag(this)
                .execute(new StringDialogCallback(ConfirmBindingCardActivity.this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("银行卡确认签约结果" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every parsed reply's error_code is passed to Error_code before the
                            // branches below, whatever its value.
                            Error_code.setErrorCode(ConfirmBindingCardActivity.this, object.getString("error_code"));
                            // On code 1, stores is_entrust as 1 in the USERNAME preferences and
                            // finishes; dismissLoading below still runs after finish.
                            if (object.getString("error_code").equals("1")) {

                                showToast(object.getString("error_msg"));
                                zw_hideInputMethod();
                                SharedPrefsUtil.putValue(ConfirmBindingCardActivity.this,"USERNAME","is_entrust","1");
                                finish();

                            }if (object.getString("error_code").equals("0")) {
                                    // On code 0, shows the server message and leaves the screen
                                    // open for another try. Codes other than 1 and 0 show nothing
                                    // but still clear the loading state.
                                    showToast(object.getString("error_msg"));


                                }

                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Handles a network or HTTP failure: after super.onError, shows a generic
                        // failure toast and clears loading.
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }


                });
    }
    /**
     * Cancels this activity's tagged OkGo request so its callback cannot run after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //OkGo网络请求关闭
        OkGo.getInstance().cancelTag(this);
    }
}

package com.lanrefen.rooms.Activity.Currency;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuthenticationActivity extends BaseActivity implements View.OnClickListener,ZMCertificationListener  {



    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_etName)
    EditText idEtName;
    @Bind(R.id.id_rl1)
    LinearLayout idRl1;
    @Bind(R.id.id_etIDNumber)
    EditText idEtIDNumber;
    @Bind(R.id.id_rl2)
    LinearLayout idRl2;
    @Bind(R.id.login_btn)
    LinearLayout loginBtn;

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;


    /**
     * Obtained in initView. onClick sets this activity as its listener before each request, and
     * results arrive in onFinish.
     */
    private ZMCertification zmCertification;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myauthentication;
    }


    /**
     * The instance is fetched before any click can reach onClick. Focusable runs after
     * setOnClickListener, which would otherwise leave the empty form's button clickable.
     */
    @Override
    protected void initView() {
        super.initView();

        zmCertification = ZMCertification.getInstance();
        loginBtn.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        edittext();
        Focusable();
    }

    /**
     * Only the ID number field is watched, so edits to the name never change the button state.
     */
    private void edittext() {
        idEtIDNumber.addTextChangedListener(new TextWatcher() {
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
     * The name is not checked. An empty name with ID "1" enables the button, while name "x" with
     * an empty ID disables it.
     */
    private void Focusable() {

        if (idEtIDNumber.getText().toString().equals("")) {
            loginBtn.setClickable(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            loginBtn.setClickable(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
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

    /**
     * Unlike the password screen, this one also turns on keyboardEnable.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();

    }


    /**
     * The listener is set before getData, so it is in place before any verification flow starts
     * from the server's reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.login_btn:

                zmCertification.setZMCertificationListener(this);

                getData();


                break;
        }

    }




    /**
     * showLoading precedes the request. onSuccess, its catch block and onError each call
     * dismissLoading, so the indicator closes on every outcome.
     */
    private void getData() {

        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with the activity so onDestroy can cancel it. The name and ID number are sent as
        // form parameters.
        OkGo.post("https://app.example/api/real_name")
                .tag(this)
                .params("realname", idEtName.getText().toString())
                .params("id_card", idEtIDNumber.getText().toString())
                .execute(new StringDialogCallback(MyAuthenticationActivity.this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LogUtils.d(s);

                        try {

                            JSONObject jsa = new JSONObject(s);

                            Error_code.setErrorCode(MyAuthenticationActivity.this, jsa.getString("error_code"));

                            // The code is compared as a string. A JSON number 1 reads as "1"
                            // through getString and matches, but 1.0 would read as "1.0" and match
                            // neither branch.
                            if (jsa.getString("error_code").equals("1")) {


                                // A missing jump_url throws JSONException, which lands in the
                                // catch block with a toast and dismissLoading.
                                doVerify(jsa.getString("jump_url"));


                            } else if (jsa.getString("error_code").equals("0")) {
                               showToast(jsa.getString("error_msg"));


                            }

                            // Reached for codes 1, 0 and any other value, so the indicator never
                            // stays up after a parsed reply.
                            dismissLoading();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络异常");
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
     * The server URL is encoded before being appended as the url parameter, so its own ?, & and =
     * do not split the outer query; for example "?x=1&y=2" becomes "%3Fx%3D1%26y%3D2". Without a
     * handler for the scheme, the dialog's positive button opens a web page through ACTION_VIEW
     * and the negative button only dismisses it.
     */
    private void doVerify(String url) {
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder builder = new StringBuilder();
            builder.append("alipays://platformapi/startapp?");
            builder.append("appId=20000067&");
            builder.append("url=");
            builder.append(URLEncoder.encode(url));

            action.setData(Uri.parse(builder.toString()));
            startActivity(action);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }





    // Whether any installed app can handle alipays:// links
    private boolean hasApplication() {
        // The check builds a scheme-only VIEW intent and asks PackageManager for matching
        // activities, treating a null result like an empty list.
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * isCanceled is checked first, so a cancelled run reports cancel whatever isPassed holds.
     * Every toast appends errorCode, and the outcome is also logged.
     */
    @Override
    public void onFinish(boolean isCanceled, boolean isPassed, int errorCode) {
        if (isCanceled) {
            Toast.makeText(this, "cancel : 芝麻验证失败，原因是：" + errorCode, Toast.LENGTH_SHORT).show();
        } else if (isPassed) {
            Toast.makeText(this, "complete : 芝麻验证成功，原因是：" + errorCode, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "complete : 芝麻验证失败，原因是：" + errorCode, Toast.LENGTH_SHORT).show();
        }

        Log.w("ceshi", "onFinish+++ isPassed = " + isPassed + ", error = " + errorCode);

    }


    /**
     * Cancels a real_name request that is still pending, so its callback cannot touch this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Package-private, and overwritten from preferences at the start of each getData call.
     */
    String authtoken;
}

/*
 * Lets the user withdraw money to a bank card. getData fetches the available balance and card
 * details, shows them, and stores the balance string in MaxMoney. Focusable uses MaxMoney and the
 * typed amount to enable or disable the withdraw button. onClick also reads MaxMoney to check the
 * amount before getDataMoney posts the withdrawal. Both requests carry the auth token as a common
 * OkGo header and are tagged with the activity, so onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvShouHao)
    TextView idTvShouHao;
    @Bind(R.id.id_tvWeiHao)
    TextView idTvWeiHao;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.cv_add)
    CardView cvAdd;
    @Bind(R.id.id_etInMoney)
    EditText idEtInMoney;
    @Bind(R.id.id_text)
    TextView idText;
    @Bind(R.id.id_text_money)
    TextView idTextMoney;
    @Bind(R.id.id_llbtn_YesQuanBu)
    LinearLayout idLlbtnYesQuanBu;
    @Bind(R.id.id_llbtn_YesTiXian)
    LinearLayout idLlbtnYesTiXian;
    @Bind(R.id.id_tvYinhang)
    TextView idTvYinhang;
    @Bind(R.id.logo_id)
    ImageView logoId;
    String authtoken;
    /**
     * Raw balance text from the server. It stays empty until getData succeeds, and while empty
     * both Focusable and the full-amount button refuse to proceed. The "null" checks elsewhere
     * cover the server sending that literal text.
     */
    String MaxMoney = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        super.initView();
        // All three listeners go to onClick, which switches on the view id.
        idLlbtnYesQuanBu.setOnClickListener(this);
        idLlbtnYesTiXian.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        // The request runs asynchronously, so MaxMoney is still empty when Focusable runs below.
        // The button therefore starts disabled.
        getData();
        edittext();
        Focusable();
    }

    /*
    银行卡号后四位显示
     */
    private void ShowCardNum(String s) {
        // Keeps the last four characters of the card number, e.g. "6222021234567890" gives "7890".
        String bb = s.substring(s.length() - 4, s.length());
        idTvWeiHao.setText(bb);
    }

    /*
    输入框输入监听
     */
    private void edittext() {
        idEtInMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is recomputed after every edit to the amount field.
                if (s.toString().equals("") || s.toString() == null) {
                    Focusable();
                } else {
                    Focusable();
                }

            }
        });
    }

    /*
    逻辑判断（提现按钮）
    */
    private void Focusable() {
        boolean enable;
        try {
            // Enabled only when the amount is non-empty, the balance is loaded and the amount does
            // not exceed it; equality is allowed. Example: balance "100.50" with input "100.5"
            // gives enabled, and input "101" gives disabled. Text that fails to parse, such as
            // ".", ends in the catch and disables the button.
            enable = !idEtInMoney.getText().toString().equals("") && !MaxMoney.equals("") && !MaxMoney.equals("null") && (MaxMoney != null) && (!(Double.parseDouble(idEtInMoney.getText().toString()) > Double.parseDouble(MaxMoney.toString())));
        } catch (NumberFormatException e) {
            enable = false;
        }
        if (enable) {
            idLlbtnYesTiXian.setClickable(true);
            // The background is swapped together with clickability, so the look matches the state.
            idLlbtnYesTiXian.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        } else {
            idLlbtnYesTiXian.setClickable(false);
            idLlbtnYesTiXian.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        }
    }

    /*
    获取提现可用金额数据
     */
    private void getData() {
        // The loading indicator is dismissed on each success, JSON-failure and error path below.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(WithdrawActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token is added to the shared OkGo instance, so later requests also send it.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.app.example/api/withdrawal_detail")
                .tag(this)
                .execute(new StringDialogCallback(WithdrawActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("提现视图资料为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The error code string goes to Error_code before the branches below
                            // handle codes 1 and 0.
                            Error_code.setErrorCode(WithdrawActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                idTextMoney.setText("￥" + jsa.getString("totalmoney"));
                                // Kept as the exact server text, because it is later both parsed
                                // for comparisons and sent unchanged as the full-amount
                                // withdrawal.
                                MaxMoney = jsa.getString("totalmoney");
                                JSONObject jsb = jsa.getJSONObject("bank");
                                ShowCardNum(jsb.getString("account_no"));
                                idTvYinhang.setText(jsb.getString("bank_name"));
                                // Loads the bank logo as a bitmap through Glide with full disk
                                // caching, showing default_image while loading or on failure.
                                Glide.with(WithdrawActivity.this).load(jsb.getString("logo")).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(new BitmapImageViewTarget(logoId) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        // Replaces the plain bitmap that super set with a copy
                                        // whose corners are rounded by a radius of 10.
                                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCornerRadius(10);
                                        logoId.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * Changes in network state are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs WithdrawActivity$$ViewBinder.bind. It must come before idToolbar is used on the
        // next line.
        ButterKnife.bind(this);
        //顶部状态兰设置透明
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and a black navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_llbtn_YesQuanBu:
                // The full-amount button sends the whole balance. An empty or "null" balance, or
                // one at or below zero such as "0.00", only shows a toast.
                if (MaxMoney.equals("") || MaxMoney.equals("null") || Double.parseDouble(MaxMoney) <= 0) {
                    showToast("可提现金额不足！");
                } else {
                    getDataMoney(MaxMoney);
                }
                break;
            case R.id.id_llbtn_YesTiXian:
                // Only the exact texts "" and "0" are rejected here; "0.0" goes on to the balance
                // comparison. With a balance of 50, an input of 60 gives a toast and an input of
                // 50 posts "50".
                if (idEtInMoney.getText().toString().equals("0") || idEtInMoney.getText().toString().equals("")) {
                    showToast("提现金额必须大于0！");
                } else {
                    if (Double.parseDouble(MaxMoney) < Double.parseDouble(idEtInMoney.getText().toString())) {
                        showToast("可提现金额不足！");
                    } else {
                        // This test is false only when a value parses to NaN, which then falls
                        // through to the toast.
                        if (Double.parseDouble(MaxMoney) >= Double.parseDouble(idEtInMoney.getText().toString())) {
                            getDataMoney(idEtInMoney.getText().toString());
                        } else {
                            showToast("可提现金额不足！");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the withdrawal with the stored user_id and the amount string s unchanged. On code 1 it
     * shows the server message and closes the screen; on code 0 it shows the message and stays.
     */
    private void getDataMoney(String s) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(WithdrawActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://api.app.example/api/withdrawal")
                .tag(this)
                .params("user_id", SharedPrefsUtil.getValue(WithdrawActivity.this, "USERNAME", "user_id", "").toString())
                .params("withdrawals_money", s)
                .execute(new StringDialogCallback(WithdrawActivity.this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(WithdrawActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                showToast(jsa.getString("error_msg"));
                                zw_hideInputMethod();
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                            dismissLoading();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only shows a toast and hides the loading indicator; the
                        // screen stays open.
                        showToast("请求失败，请检查您的网络");
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests tagged with this activity, so their callbacks do not run after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the user's bound bank card, or an entry for adding one. Each time the screen resumes it
 * reads a stored entrust flag: when it is "1" the card panel is shown and the card is fetched from
 * the server with the stored auth token, otherwise the panel is hidden and the add-card row is
 * shown. A successful reply fills in a masked card number, bank name, card type and a rounded bank
 * logo. The row opens ModifyBankCardActivity with its own label as title, and requests tagged with
 * this activity are cancelled when it is destroyed.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *描述： 我的银行卡
 */

public class LnvestBankCardActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.bank_bindings_card_num_id)
    TextView bankBindingsCardNumId;
    @Bind(R.id.bank_bindings_card_num2_id)
    TextView bankBindingsCardNum2Id;
    @Bind(R.id.bank_bindings_card_num3_id)
    TextView bankBindingsCardNum3Id;
    @Bind(R.id.bank_bindings_card_num4_id)
    TextView bankBindingsCardNum4Id;
    @Bind(R.id.cv_add)
    CardView cvAdd;
    @Bind(R.id.modify_backcard_layout_id)
    LinearLayout modifyBackcardLayoutId;
    @Bind(R.id.bank_card_bindings_layout_id)
    LinearLayout bankCardBindingsLayoutId;
    @Bind(R.id.modify_backcard_text_id)
    TextView modifyBackcardTextId;
    @Bind(R.id.logo_image_id)
    ImageView logoImageId;
    @Bind(R.id.back_name_id)
    TextView backNameId;
    @Bind(R.id.type_text_id)
    TextView typeTextId;

    /**
     * Held only so initView can size the card panel from the screen width.
     */
    private int screenWidth;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Read again from preferences on every fetch, so a token saved after the screen opened is
     * picked up.
     */
    String authtoken;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_lnvest_bankcard;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initView() {
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        layoutParams = (LinearLayout.LayoutParams) cvAdd.getLayoutParams();
        // Keeps the card panel at a 2:1 width-to-height ratio, e.g. a 1080 pixel wide screen gives
        // a 540 pixel tall panel.
        layoutParams.height = screenWidth / 2;
        cvAdd.setLayoutParams(layoutParams);
        backImageId.setOnClickListener(this);
        modifyBackcardLayoutId.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        zw_hideInputMethod();
       // A missing flag yields the empty default, which is not "1", so users without it see the
       // add-card row.
       if (SharedPrefsUtil.getValue(this,"USERNAME",
                "is_entrust","").toString().equals("1")){
           cvAdd.setVisibility(View.VISIBLE);
           modifyBackcardLayoutId.setVisibility(View.GONE);
           // Runs on every resume, so coming back from the modify screen reloads the card.
           BankCardData();
       }else {
           cvAdd.setVisibility(View.GONE);
           modifyBackcardLayoutId.setVisibility(View.VISIBLE);
           // This label is also what onClick passes on as the next screen's title.
           modifyBackcardTextId.setText("添加银行卡");
       }
    }

    private void BankCardData() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this,"USERNAME",
                "auth-token","");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // The header goes into the common headers of the shared OkGo instance, so it also goes out
        // on later requests made through OkGo, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms.example/api/get_bind_card").tag(this)
                .execute(new StringDialogCallback(LnvestBankCardActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("银行卡信息为："+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every reply code is handed to Error_code before the branches below
                            // act on it.
                            Error_code.setErrorCode(LnvestBankCardActivity.this,object.getString("error_code"));
                            // Only "1" fills the card views; "0" shows the server message, and any
                            // other code just closes the loading dialog.
                            if (object.getString("error_code").equals("1")){
                                JSONObject jsdata = object.getJSONObject("data");
                                ShowCardNum(jsdata.getString("dim_account_no"));
                                backNameId.setText(jsdata.getString("bank_name"));
                                typeTextId.setText("储蓄卡");
                                Glide.with(LnvestBankCardActivity.this)
                                        .load(jsdata.getString("logo_url"))
                                        .asBitmap()
                                        .placeholder(R.drawable.default_image)
                                        .error(R.drawable.default_image)
                                        .into(new BitmapImageViewTarget(logoImageId){
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                // The plain bitmap is set first and then replaced by
                                                // the rounded drawable built below.
                                                super.setResource(resource);
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCornerRadius(10);
                                                logoImageId.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                            }
                            if (object.getString("error_code").equals("0")){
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
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }

    private void ShowCardNum(String s) {
        bankBindingsCardNumId.setText("****");
        bankBindingsCardNum2Id.setText("****");
        bankBindingsCardNum3Id.setText("****");
        // Only the last four characters are kept, e.g. "6222********1234" is shown as "****"
        // "****" "****" "1234".
        String bb = s.substring(s.length() - 4, s.length());
        bankBindingsCardNum4Id.setText(bb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder; the toolbar call below needs
        // idToolbar to be set.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this,idToolbar);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_image_id://返回
                finish();
                break;
            case R.id.modify_backcard_layout_id://修改银行卡
                Intent intent = new Intent(this,ModifyBankCardActivity.class);
                // The next screen's title follows this row's label, which is the add-card text set
                // in onResume.
                intent.putExtra("title",modifyBackcardTextId.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity in BankCardData, so a pending card request is
        // dropped once the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

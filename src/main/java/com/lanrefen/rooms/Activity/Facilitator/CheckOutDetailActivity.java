/*
 * Shows one check-out inspection record and lets the user approve it, reject it, call the contact
 * or open a map of the address. initView wires the click handlers and then calls getData(orderId,
 * orderStay). That call posts to the inspection endpoint and, on error_code 1, fills the bound
 * views and stores the phone, coordinates, community name and numeric order id in fields. The
 * later actions read those fields: the map and dial actions use the stored strings, and both the
 * reject screen and the approval request use number. Approval goes through showDialog and then the
 * no-argument getData, which posts act=pass and closes the screen on success.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CallPhoneUtils;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    /**
     * Read from the "orderId" extra and sent as the "number" parameter of the detail request; it
     * is separate from the int field number, which comes from the response.
     */
    String orderId;
    @Bind(R.id.checkout_detail_name)
    TextView checkoutDetailName;
    @Bind(R.id.checkout_detail_direction)
    TextView checkoutDetailDirection;
    @Bind(R.id.checkout_detail_rent)
    TextView checkoutDetailRent;
    @Bind(R.id.checkout_detail_cash)
    TextView checkoutDetailCash;
    @Bind(R.id.checkout_detail_rentime)
    TextView checkoutDetailRentime;
    @Bind(R.id.checkout_detail_expire)
    TextView checkoutDetailExpire;
    @Bind(R.id.checkout_detail_linkman)
    TextView checkoutDetailLinkman;
    @Bind(R.id.checkout_detail_phone)
    TextView checkoutDetailPhone;
    @Bind(R.id.checkout_detail_atarttime)
    TextView checkoutDetailAtarttime;
    @Bind(R.id.check_iv)
    ImageView checkIv;
    @Bind(R.id.checkout_iv)
    ImageView checkoutIv;
    @Bind(R.id.checkoutdetail_address)
    RelativeLayout checkoutdetailAddress;
    @Bind(R.id.check_address)
    TextView checkAddress;
    /**
     * drawableList and textcolor are parallel lists indexed together by label position. initView
     * fills each with ten entries: the same five styles and colours, twice, in the same order.
     */
    private List<Drawable> drawableList = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    /**
     * Read again from shared preferences before each request instead of being cached, so each
     * request uses the value stored at that moment.
     */
    String authtoken;
    /**
     * Sent as the "act" parameter of the approval request; nothing in this class changes it.
     */
    String pass = "pass";
    /**
     * phone, log, lat and housename stay null until the detail request succeeds, so tapping call
     * or address before then passes null on.
     */
    String phone = null;
    String log = null;
    String lat = null;
    String housename = null;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.check_reject)
    LinearLayout checkReject;
    @Bind(R.id.fack_checkout_detail)
    ImageView fackCheckoutDetail;
    /**
     * Holds f_order_id from the detail response. It stays 0 if that request has not succeeded, and
     * reject and approve then send 0.
     */
    int number;
    @Bind(R.id.check_pass)
    LinearLayout checkPass;
    @Bind(R.id.yingc)
    LinearLayout yingc;


    /**
     * Layout resource for this screen; every id looked up by the binder must exist in it, or
     * binding throws.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_checkoutdetail;
    }

    /**
     * The listeners are set before the request starts. The two style lists are filled before
     * getData is called, because its success handler indexes into them. Both extras are cast to
     * String, so they must have been put as Strings; an absent extra gives null.
     */
    @Override
    protected void initView() {

        checkReject.setOnClickListener(this);
        checkPass.setOnClickListener(this);
        fackCheckoutDetail.setOnClickListener(this);
        checkIv.setOnClickListener(this);
        checkoutdetailAddress.setOnClickListener(this);
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        Intent intent = getIntent();
        orderId = (String) intent.getSerializableExtra("orderId");
        String orderStay= (String) intent.getSerializableExtra("orderStay");
        getData(orderId,orderStay);
    }

    /**
     * Collects photo URLs from each successful detail response. Entries are appended and never
     * cleared, and only the first entry is displayed.
     */
    private List<String> imageurl = new ArrayList<>();


    /**
     * Loads the record for orderId with status orderStay. The auth-token header is added to OkGo's
     * common headers, which apply to every later request made through that client, not only this
     * one.
     */
    private void getData(String orderId,String orderStay) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.example/api/Facilitator/inspection")
                .tag(this)
                .params("number",orderId)
                .params("status",orderStay)
                .execute(new StringDialogCallback(this) {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // A missing key or a wrong type throws JSONException. That stops the
                        // filling at that point and leaves the views set so far, and
                        // dismissLoading still runs because the exception is caught here.
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code receives the raw code string before any branching. A code
                            // other than 1 or 0 gets no further handling here.
                            Error_code.setErrorCode(CheckOutDetailActivity.this,jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                checkoutDetailName.setText(jsb.getString("f_rent_name"));
                                // The deposit is read with getInt. A deposit of 1500 shows as "￥
                                // 1500 全额", and a fractional value would lose its decimals.
                                checkoutDetailCash.setText("￥ " + jsb.getInt("f_order_deposit") + " 全额");
                                // Each timestamp is read as an int and handed to DateUtils.timet
                                // as its decimal string.
                                checkoutDetailRentime.setText(DateUtils.timet(String.valueOf(jsb.getInt("f_order_effect"))));
                                checkoutDetailExpire.setText(DateUtils.timet(String.valueOf(jsb.getInt("f_order_expire"))));
                                checkoutDetailLinkman.setText(jsb.getString("f_order_user_name"));
                                checkoutDetailPhone.setText(jsb.getString("f_order_user_phone"));
                                // MapDetailActivity reads the latitude from "log" and the
                                // longitude from "lat".
                                log = jsb.getString("latitude");
                                lat = jsb.getString("longitude");
                                housename = jsb.getString("f_houses_community_name");
                                // The four parts are joined with no separator, so city, area,
                                // street and community run together on one line.
                                checkAddress.setText(jsb.getString("city") + jsb.getString("area") + jsb.getString("f_houses_street_name") + jsb.getString("f_houses_community_name"));
                                phone = jsb.getString("f_order_user_phone");
                                checkoutDetailAtarttime.setText(DateUtils.timet(String.valueOf(jsb.getInt("f_order_goods_out_time"))));
                                number = jsb.getInt("f_order_id");
                                // full_rent "1" shows both action buttons. "0" hides them and
                                // yingc with INVISIBLE, which keeps their space in the layout. Any
                                // other value leaves the visibility the layout set.
                                if (jsb.getString("full_rent").equals("1")) {
                                    checkReject.setVisibility(View.VISIBLE);
                                    checkPass.setVisibility(View.VISIBLE);
                                } else if (jsb.getString("full_rent").equals("0")) {
                                    checkReject.setVisibility(View.INVISIBLE);
                                    checkPass.setVisibility(View.INVISIBLE);
                                    yingc.setVisibility(View.INVISIBLE);

                                }
                                JSONObject jsc = jsb.getJSONObject("houses_detail");
                                // With space 30 and face "E" this reads "30㎡·E". rent_price is
                                // taken as a string, so "2000" shows "2000元/月".
                                checkoutDetailDirection.setText(jsc.getInt("space") + "㎡·" + jsc.getString("face"));
                                checkoutDetailRent.setText(jsc.getString("rent_price") + "元/月");
                                JSONArray jsaListImage = jsc.getJSONArray("configuration");
                                final List<String> mimage = new ArrayList<>();
                                // Each configuration entry is turned into a string with toString,
                                // so a number or a nested object shows as its JSON text.
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                // Old labels are removed first, so a repeated response does not
                                // stack a second set.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < mimage.size(); i++) {
                                    // Label i takes entry i of drawableList and textcolor, wrapping
                                    // around when configuration holds more than ten items.
                                    singLayoutId.addView(LinearLayout_Add.addView(CheckOutDetailActivity.this, mimage.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                                }
                                JSONArray jsimage = jsb.getJSONArray("f_houses_msg_oper_pic");
                                for (int i = 0; i < jsimage.length(); i++) {
                                    imageurl.add(jsimage.get(i).toString());
                                }
                                // 没有图片时不加载
                                if (!imageurl.isEmpty()) {
                                    // The first URL is fetched as a bitmap, with both source and
                                    // result cached on disk. setResource lets the default target
                                    // set the plain bitmap first, then replaces it with a copy
                                    // whose corners are rounded at a 10-pixel radius.
                                    Glide.with(context).load(imageurl.get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(checkoutIv) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            super.setResource(resource);
                                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                            circularBitmapDrawable.setCornerRadius(10);
                                            checkoutIv.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                // For error_code 0 the server's error_msg is shown, and the views
                                // keep what the layout gave them.
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first; then a toast is shown and dismissLoading runs,
                        // so the loading indicator is also cleared on a network failure.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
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
        // Reject passes number to RejectCheckOutActivity and finishes this screen, so going back
        // does not return here. Approve only opens the confirmation dialog and sends nothing yet.
        switch (v.getId()) {
            case R.id.fack_checkout_detail:
                finish();
                break;
            case R.id.check_iv:  //电话
                callPhone();
                break;
            case R.id.checkoutdetail_address:  //地址
                Intent intent1 = new Intent(this, MapDetailActivity.class);
                intent1.putExtra("log", log);
                intent1.putExtra("lat", lat);
                intent1.putExtra("housename", housename);
                startActivity(intent1);
                break;
            case R.id.check_reject: //驳回
                Intent intent = new Intent(this, RejectCheckOutActivity.class);
                intent.putExtra("number", number);
                startActivity(intent);
                finish();
                break;
            case R.id.check_pass:  //验收通过
                showDialog();
                break;
            default:
                break;
        }

    }

    private void showDialog() {
        // Inflates the prompt layout into a Dialog with the transparent frame style and sizes its
        // window to match the parent both ways. The child views are looked up on the inflated view
        // held here, so it does not matter that they are labelled after show(). Touching outside
        // cancels the dialog without sending anything.
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("是否确认验收通过？注意验收后表示可以将指定押金退还给租户哦！");
        btn_ok.setText("确定");
        // Both controls dismiss the dialog, but only btnOk goes on to the approval request. It
        // dismisses first, so the dialog is gone before the loading indicator appears.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getData();
            }
        });
    }

    private void callPhone() {
        // The listener is registered before openPermission is called with the array {1}. Its
        // openIntent dials phone, which holds the value stored by the last successful load, or
        // null before any load.
        setOnPermissionListener(new BaseActivity.OnPermissionListener() {
            @Override
            public void openIntent() {
                CallPhoneUtils.diallPhone(CheckOutDetailActivity.this, phone);
            }
        });
        openPermission(new int[]{1});
    }


    //提交验收通过
    private void getData() {
        // Submits approval for number with act set to pass, using the same header handling as the
        // detail request. If no detail load has succeeded, number is still 0 and 0 is what is
        // sent.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>post("https://api.example/api/Facilitator/inspection_operation")
                .tag(this)
                .params("act", pass)
                .params("id", number)
                .execute(new StringDialogCallback(this) {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(CheckOutDetailActivity.this,jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                // On error_code 1, CallBackUtils is called with "true" before
                                // finish, while this activity is still open. On error_code 0 the
                                // screen stays open and shows error_msg.
                                CallBackUtils.doCallBackMethod("true");
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs before setTitleBar, because setTitleBar is given
        // idCheckoutToolbar, which is null until bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idCheckoutToolbar);
    }
    @Override
    protected void initImmersionBar() {
        // super.initImmersionBar runs first, and then this screen applies dark status bar icons
        // and the black colour resource for the navigation bar.
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the back key's key-down this finishes the activity and returns false without calling
        // super, so the default back handling never sees that event. The matching key-up and all
        // other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}

/*
 * Shows one appointment order to the service side and lets the user act on it. initView reads the
 * order number from the launching intent and posts it to the appointment endpoint. The reply fills
 * the text fields, builds colored tags from the house configuration, loads the first house picture
 * and picks the status label and visible rows from the yy_state code. In the booked state it also
 * checks whether the device is near the house. The report-arrival button asks for a permission,
 * takes a location fix, repeats the range check and, when in range, posts the registration and
 * closes the screen. The phone and address rows reuse the phone number and coordinates stored from
 * the detail reply, so they depend on that reply having arrived first.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.BaiDu.BDLocationUtils;
import com.lanrefen.rooms.BaiDu.Const;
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
import com.lanrefen.rooms.mysnackbar.Prompt;
import com.lanrefen.rooms.mysnackbar.TSnackbar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//这个作为订单详情界面
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bound by ButterKnife.bind in onCreate; null before that and after unbinding.
     */
    @Bind(R.id.fack_order_detail)
    ImageView fackOrderDetail;
    @Bind(R.id.id_order_title)
    RelativeLayout idOrderTitle;
    @Bind(R.id.id_order_toolbar)
    Toolbar idOrderToolbar;
    @Bind(R.id.evaluate_detail)
    RelativeLayout evaluateDetail;
    @Bind(R.id.order_detail_iv)
    ImageView orderDetailIv;
    @Bind(R.id.order_detail_name)
    TextView orderDetailName;
    @Bind(R.id.order_detail_direction)
    TextView orderDetailDirection;
    @Bind(R.id.order_detail_rent)
    TextView orderDetailRent;
    @Bind(R.id.order_detail_otime)
    TextView orderDetailOtime;
    @Bind(R.id.order_detail_linkman)
    TextView orderDetailLinkman;
    @Bind(R.id.order_detail_phone)
    TextView orderDetailPhone;
    @Bind(R.id.order_detail_odd)
    TextView orderDetailOdd;
    @Bind(R.id.order_detail_appointment)
    TextView orderDetailAppointment;
    @Bind(R.id.order_detail_creat)
    TextView orderDetailCreat;
    @Bind(R.id.order_detail_visit)
    TextView orderDetailVisit;
    @Bind(R.id.order_detail_evadetail)
    TextView orderDetailEvadetail;
    @Bind(R.id.order_detail_award)
    RelativeLayout orderDetailAward;
    @Bind(R.id.orderdetail_tv)
    TextView orderdetailTv;
    @Bind(R.id.order_phone)
    ImageView orderPhone;
    @Bind(R.id.orderdetail_address)
    RelativeLayout orderdetailAddress;
    @Bind(R.id.order_address)
    TextView orderAddress;
    /**
     * Order number from the intent extra "orderId". It is sent as "number" to both the detail and
     * registration requests and passed to the evaluation screen.
     */
    String orderId;
    /**
     * Rewritten from shared preferences before every request rather than read once.
     */
    String authtoken;
    /**
     * Picture URLs from the detail reply; only the first is displayed. The list is appended to,
     * never cleared.
     */
    private List<String> imageurl = new ArrayList<>();
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    /**
     * Tenant phone from yy_zuketell; stays null until the detail reply succeeds, so a call started
     * earlier gets null.
     */
    String phone = null;
    @Bind(R.id.lease_detail_shenqing)
    TextView leaseDetailShenqing;
    @Bind(R.id.lease_ll)
    LinearLayout leaseLl;
    //这个判断是否在规定的范围内
    private boolean is_sign = false;
    /**
     * log is taken from "latitude" and lat from "longitude" in the detail reply, the slots that
     * MapDetailActivity reads them from. Both stay null until it arrives.
     */
    String log = null;
    /**
     * Both stay null until the detail reply is parsed. They are sent unchanged to check_is_sign
     * and to MapDetailActivity.
     */
    String lat = null;
    /**
     * Holds the yy_state value of the last detail reply.
     */
    private int type;
    @Bind(R.id.order_zhanyong)
    TextView orderZhanyong;
    @Bind(R.id.order_detail_guanbi)
    TextView orderDetailGuanbi;
    String orderState;

    //订单关闭原因
    @Bind(R.id.order_detail_yuany)
    TextView orderDetailYuany;
    //订单关闭时间
    @Bind(R.id.order_detail_guanbitime)
    RelativeLayout orderDetailGuanbitime;
    //订单关闭原因上层布局
    @Bind(R.id.order_detail_guanbicause)
    RelativeLayout orderDetailGuanbicause;
    @Bind(R.id.name_id)
    TextView nameId;
    @Bind(R.id.shnag_time)
    RelativeLayout shnagTime;


    /**
     * Tag text colors, filled with ten values in initView.
     */
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    /**
     * Tag backgrounds, ten entries, indexed in step with textcolor so tag i gets a matching
     * background and color.
     */
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Community name from the detail reply, passed to the map screen as "housename".
     */
    String housename = null;

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderdetail;
    }

    /**
     * Wires the five clickable views to onClick, fills the tag style lists, then starts the detail
     * request. The lists must be filled before the request, because the reply handler indexes them
     * by modulo their size and would divide by zero on an empty list.
     */
    @Override
    protected void initView() {
        fackOrderDetail.setOnClickListener(this);
        evaluateDetail.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
        orderdetailAddress.setOnClickListener(this);
        leaseLl.setOnClickListener(this);

        // Five label styles, added twice to give the ten entries the modulo indexing cycles
        // through.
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
        // The five colors, also added twice, line up index by index with the five drawables above.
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
        // If the extra is missing this is null and the request is still sent with a null number.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        getData(orderId);
    }

    /**
     * Fetches the order detail and fills the screen from it. The loading indicator is dismissed on
     * both the success and the error path.
     */
    private void getData(String orderId) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders stores the token on the shared OkGo instance, so later requests from
        // any screen carry it too, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with this activity lets it be cancelled by tag.
        OkGo.post("https://app.example/api/Facilitator/appointment").tag(this)
                .params("number", orderId)
                .execute(new StringDialogCallback(OrderDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Passed the raw code string before this handler branches on it. Code
                            // 1 fills the screen, code 0 shows error_msg, and any other code
                            // changes nothing except dismissing the loading indicator.
                            Error_code.setErrorCode(OrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                orderDetailName.setText(jsb.getString("f_rent_name"));
                                orderDetailOtime.setText(jsb.getString("yy_yuyuetime"));
                                orderDetailLinkman.setText(jsb.getString("nickname"));
                                orderDetailPhone.setText(jsb.getString("yy_zuketell"));
                                // The coordinates are stored before the state switch, so the range
                                // check started for state 2 already has them.
                                log = jsb.getString("latitude");
                                lat = jsb.getString("longitude");
                                orderDetailOdd.setText(jsb.getString("yy_number"));
                                // yy_creattime is read as an int and turned into a string before
                                // DateUtils.timet formats it.
                                orderDetailCreat.setText(DateUtils.timet("" + jsb.getInt("yy_creattime")));
                                housename = jsb.getString("f_houses_community_name");
                                // Pieces are joined with no separator, for example city A, area B,
                                // street C and community D show as "ABCD".
                                orderAddress.setText(jsb.getString("city") + jsb.getString("area") + jsb.getString("f_houses_street_name") + jsb.getString("f_houses_community_name"));
                                phone = jsb.getString("yy_zuketell");
                                JSONObject jsc = jsb.getJSONObject("houses_detail");
                                // For a space of 80 and a face of X this shows "80㎡·X"; space must
                                // be an integer or getInt throws.
                                orderDetailDirection.setText(jsc.getInt("space") + "㎡·" + jsc.getString("face"));
                                // A rent_price of 1500 shows as "1500元/月".
                                orderDetailRent.setText(jsc.getString("rent_price") + "元/月");
                                JSONArray jsaListImage = jsc.getJSONArray("configuration");
                                List<String> mimage = new ArrayList<>();
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                // Old tags are removed first so a repeated reply does not stack a
                                // second set.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < mimage.size(); i++) {
                                    // Tag i reads drawableList and textcolor at i modulo their
                                    // ten entries, so the styles repeat for longer lists.
                                    singLayoutId.addView(LinearLayout_Add.addView(OrderDetailActivity.this, mimage.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                                }
                                // Chooses the status label and rows. 2 means booked, 4 and 7
                                // ended, 5 completed, 6 closed; any other value leaves the
                                // layout's defaults.
                                int k = jsb.getInt("yy_state");
                                type = jsb.getInt("yy_state");
                                if (k == 2) {
                                    orderDetailAppointment.setText("已预约");
                                    orderDetailVisit.setText(DateUtils.timet("" + jsb.getInt("yy_shangmentime")));
                                    // Only the presence of the attention key matters: with it the
                                    // occupied note shows, without it the report-arrival button
                                    // shows.
                                    if (jsb.has("attention")) {
                                        orderZhanyong.setVisibility(View.VISIBLE);
                                    } else {
                                        leaseLl.setVisibility(View.VISIBLE);
                                    }
                                    // Passing false only checks the range and sets the button
                                    // background; nothing is reported until the user taps the
                                    // button.
                                    Location_Check_In(false);
                                } else if (k == 4 || k == 7) {
                                    orderDetailAppointment.setText("已结束");
                                    orderDetailEvadetail.setVisibility(View.VISIBLE);
                                    orderDetailVisit.setText(DateUtils.timet("" + jsb.getInt("yy_shangmentime")));
                                    evaluateDetail.setVisibility(View.VISIBLE);

                                } else if (k == 5) {
                                    orderDetailAppointment.setText("已成单");
                                    orderDetailEvadetail.setVisibility(View.VISIBLE);
                                    evaluateDetail.setVisibility(View.VISIBLE);
                                    orderDetailVisit.setText(DateUtils.timet("" + jsb.getInt("yy_shangmentime")));
                                    // The reward row appears only when the reply carries paymoney,
                                    // for example "￥20" for a paymoney of 20.
                                    if (jsb.has("paymoney")) {
                                        orderdetailTv.setText("￥" + jsb.getString("paymoney"));
                                        orderDetailAward.setVisibility(View.VISIBLE);
                                    } else {
                                        orderDetailAward.setVisibility(View.GONE);
                                    }
                                } else if (k == 6) {
                                    orderDetailYuany.setText(jsb.getString("yy_qxyy"));
                                    orderDetailGuanbi.setText(DateUtils.timet("" + jsb.getInt("yy_qxtime")));
                                    orderDetailAppointment.setText("已关闭");
                                    orderDetailGuanbitime.setVisibility(View.VISIBLE);
                                    orderDetailGuanbicause.setVisibility(View.VISIBLE);
                                    shnagTime.setVisibility(View.GONE);
                                    // A closed order shows the evaluation row only when yy_pingjia
                                    // equals 2.
                                    if (jsb.getInt("yy_pingjia") == 2) {
                                        evaluateDetail.setVisibility(View.VISIBLE);
                                        orderDetailEvadetail.setVisibility(View.VISIBLE);
                                    } else {
                                        evaluateDetail.setVisibility(View.GONE);
                                    }

                                }
                                // Read after the state switch, so if a state branch throws on a
                                // missing key, no picture is loaded.
                                JSONArray jsimage = jsb.getJSONArray("f_houses_msg_oper_pic");
                                for (int i = 0; i < jsimage.length(); i++) {
                                    imageurl.add(jsimage.get(i).toString());
                                }
                                // 房源没有图片时不加载
                                if (!imageurl.isEmpty()) {
                                    // Glide decodes the first picture as a bitmap so setResource
                                    // can wrap it before display.
                                    Glide.with(context).load(imageurl.get(0))
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(new BitmapImageViewTarget(orderDetailIv) {
                                                @Override
                                                protected void setResource(Bitmap resource) {
                                                    // The super call sets the plain bitmap first; the
                                                    // next lines replace it with a version whose corners
                                                    // have a radius of 10.
                                                    super.setResource(resource);
                                                    RoundedBitmapDrawable circularBitmapDrawable =
                                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                                    circularBitmapDrawable.setCornerRadius(10);
                                                    orderDetailIv.setImageDrawable(circularBitmapDrawable);
                                                }
                                            });
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // Any missing or mistyped key aborts the rest of the parse, but text
                            // already set stays on screen. The dismiss below still runs because it
                            // sits outside the try.
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's handling runs first, then a network-error toast is
                        // shown and the loading indicator is closed.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    /**
     * @Description 这个就是用于校验经纬度的
     */
    private void Location_Check_In(final boolean arrive) {
        // Sends the device position from Const and the house position from the detail reply to
        // check_is_sign. The reply sets is_sign, which gates the report-arrival button; after a
        // fix for the button (arrive) an arrival within range is reported at once.
        LogUtils.e("经度=" + Const.LONGITUDE);
        LogUtils.e("纬度=" + Const.LATITUDE);
        LogUtils.e("详细地址=" + Const.ADDRESS);
        LogUtils.e("街道名=" + Const.JIEDAO);
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The device position goes as lat1/lng1 and the stored house values as lat2/lng2.
        OkGo.post("https://app.example/api/check_is_sign").tag(this)
                .params("lat1", Const.LATITUDE)
                .params("lng1", Const.LONGITUDE)
                .params("lat2", log)
                .params("lng2", lat)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("管家是否在指定的范围内:" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(OrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject date = jsa.getJSONObject("data");
                                // A false result shows the warning snackbar at once and switches
                                // the button background to zw_close_back; true gives it
                                // wj_btn_login.
                                is_sign = date.getBoolean("is_sign");
                                // The warning snackbar reappears on every failed check, including
                                // one after each new location fix.
                                if (!is_sign) {
                                    onClickSnackbar();
                                    leaseLl.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                                } else {
                                    leaseLl.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
                                    // Only a check started from the location fix passes true, so
                                    // loading the detail never triggers registration by itself.
                                    if (arrive) {
                                        getDatas(orderId);
                                    }
                                }

                            } else if (jsa.getInt("error_code") == 0) {

                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The failure only shows a toast: is_sign and the button background keep their
                    // previous values.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });

    }

    /**
     * 飘窗
     */
    public void onClickSnackbar() {
        // LENGTH_INDEFINITE keeps the warning on screen until it is acted on; it slides in from
        // the top of the root view.
        TSnackbar snackBar = TSnackbar.make((ViewGroup) this.findViewById(android.R.id.content).getRootView(), "注意：您不在当前房源范围内！", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        // The action handler itself does nothing; any dismissal on tap is left to TSnackbar.
        snackBar.setAction("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Prompt.WARNING selects the warning background theme.
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();
    }

    /**
     * Both network callbacks required by BaseActivity are empty, so connection changes do not
     * affect this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Binds the views before handing idOrderToolbar to ImmersionBar; setTitleBar would otherwise
     * get a null toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idOrderToolbar);

    }

    /**
     * Dark status-bar icons on top of the base setup, with a black navigation bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarColor(R.color.black)
                .init();
    }

    /**
     * One handler for all five views registered in initView, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lease_ll://这个用于报告到达
                reportArrival();
                break;
            case R.id.fack_order_detail:
                finish();
                break;
            case R.id.evaluate_detail:
                // The evaluation screen receives the same order number under "orderId".
                Intent intent = new Intent(OrderDetailActivity.this, EvaluateDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.order_phone:
                callPhone();
                break;
            // The coordinates and house name go to the map screen as they are, so a tap before the
            // detail arrives sends nulls.
            case R.id.orderdetail_address:
                Intent intent1 = new Intent(this, MapDetailActivity.class);
                intent1.putExtra("log", log);
                intent1.putExtra("lat", lat);
                intent1.putExtra("housename", housename);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Registers the callback before asking for permission so that setBaidu runs through
     * openIntent. The meaning of code 5 is left to BaseActivity.
     */
    private void reportArrival() {
        setOnPermissionListener(new BaseActivity.OnPermissionListener() {
            @Override
            public void openIntent() {
                setBaidu();
            }
        });
        openPermission(new int[]{5});
    }

    /**
     * Starts a location fix; the position that it reports (kept in Const) is checked against the
     * house, and an arrival within range is reported.
     */
    private void setBaidu() {
        // Each tap builds a new location helper and listener, and every fix that listener receives
        // starts another range check with arrive set to true.
        BDLocationUtils bdLocationUtils = new BDLocationUtils(this);
        bdLocationUtils.doLocation();
        // The listener ignores the BDLocation it is given and calls Location_Check_In, which reads
        // its position from Const.
        bdLocationUtils.mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                Location_Check_In(true);
            }
        });
        // start is called only after the listener is registered, so the first fix is not missed.
        bdLocationUtils.mLocationClient.start();

        // Logs Const as it is when the fix is started, before the listener has received a new
        // position.
        LogUtils.e("经度=" + Const.LONGITUDE);
        LogUtils.e("纬度=" + Const.LATITUDE);
        LogUtils.e("详细地址=" + Const.ADDRESS);
        LogUtils.e("街道名=" + Const.JIEDAO);
    }

    /**
     * Registers the arrival for the order. On success it shows the server message, signals "true"
     * through CallBackUtils and closes this screen.
     */
    private void getDatas(String orderId) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://app.example/api/Facilitator/registration").tag(this)
                .params("number", orderId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(OrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                showToast(jsa.getString("error_msg"));
                                // The callback fires before finish, so whatever listens to
                                // CallBackUtils is notified while this activity is still alive.
                                CallBackUtils.doCallBackMethod("true");
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after a possible finish as well, so the loading indicator is always
                        // closed on a parsed or unparsed reply.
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

    /**
     * Dials the stored tenant number once the permission flow calls openIntent; code 1 is the
     * value given to BaseActivity for this request.
     */
    private void callPhone() {
        setOnPermissionListener(new BaseActivity.OnPermissionListener() {
            @Override
            public void openIntent() {
                CallPhoneUtils.diallPhone(OrderDetailActivity.this, phone);
            }
        });
        openPermission(new int[]{1});
    }

    /**
     * Required by the implemented interface; no checkable view in this screen is wired to it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Handles the back key on its own press: ACTION_DOWN finishes the activity and returns false
     * without passing the event on. The matching ACTION_UP and all other keys go to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b = false;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {// 单击键盘回退键，退出页面
            finish();
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;

    }
}

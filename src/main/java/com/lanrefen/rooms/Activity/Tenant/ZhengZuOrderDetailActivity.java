/*
 * Shows the detail of one rental order and drives the actions allowed on it. initView reads the
 * order id from the launching intent and calls getData. getData fetches the order JSON, fills the
 * views and uses the status code in f_order_goods_status to choose which rows and buttons are
 * visible; status 1 also starts a one-second countdown on handler. Clicks then lead to payment,
 * advance repayment, renewal, checkout, contract and bill screens, or to a menu that includes
 * sharing, and those handlers read fields that getData filled (order number, contract number,
 * status). A payment result of 123 for request 12345, or the value "true" delivered to Send,
 * reloads the order through getData.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Adapter.MessagePopupWindowListAdapter;
import com.lanrefen.rooms.Application.App;
import com.lanrefen.rooms.Application.Constant;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ValueInterface;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Share.ShareBoard;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Uitls.ToastUtils;
import com.lanrefen.rooms.mysnackbar.Prompt;
import com.lanrefen.rooms.mysnackbar.TSnackbar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhengZuOrderDetailActivity extends BaseActivity implements View.OnClickListener, ValueInterface {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_menu_image_id)
    ImageView titleMenuImageId;
    @Bind(R.id.id_tvText)
    TextView idTvText;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_rl6)
    RelativeLayout idRl6;
    @Bind(R.id.id_rl7)
    RelativeLayout idRl7;
    @Bind(R.id.id_rl9)
    RelativeLayout idRl9;
    @Bind(R.id.id_tvHuankuantime)
    TextView idTvHuankuantime;
    @Bind(R.id.id_llbtn_xuzu)
    LinearLayout idLlbtnXuzu;
    @Bind(R.id.id_llbtn_Pay)
    LinearLayout idLlbtnPay;
    @Bind(R.id.id_tvPay)
    TextView idTvPay;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.payment_min_text_id)
    TextView paymentMinTextId;
    @Bind(R.id.payment_s_text_id)
    TextView paymentSTextId;
    @Bind(R.id.pingjia_text_id)
    TextView pingjiaTextId;
    @Bind(R.id.id_llbtn_tuifang)
    LinearLayout idLlbtnTuifang;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;

    @Bind(R.id.id_tvZz_zuqi)
    TextView idTvZzZuqi;
    @Bind(R.id.id_tvZz_fenqi)
    TextView idTvZzFenqi;
    @Bind(R.id.id_tvZz_PayType)
    TextView idTvZzPayType;
    @Bind(R.id.id_tvZz_red)
    TextView idTvZzRed;
    @Bind(R.id.id_tvZz_yingMoney)
    TextView idTvZzYingMoney;

    @Bind(R.id.id_tvZz_yiMoney)
    TextView idTvZzYiMoney;
    @Bind(R.id.id_tvZz_orderstate)
    TextView idTvZzOrderstate;
    @Bind(R.id.id_tvZz_ordernumber)
    TextView idTvZzOrdernumber;
    @Bind(R.id.id_tvZz_daoqiTime)
    TextView idTvZzDaoqiTime;

    @Bind(R.id.id_tvZz_shengxiaotime)
    TextView idTvZzShengxiaotime;

    @Bind(R.id.id_tvZz_starttime)
    TextView idTvZzStarttime;

    @Bind(R.id.id_tvZz_endtime)
    TextView idTvZzEndtime;
    @Bind(R.id.id_tvZz_endyuanying)
    TextView idTvZzEndyuanying;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_rl_fenqi)
    RelativeLayout idRlFenqi;
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    @Bind(R.id.id_llid)
    LinearLayout idLlid;
    @Bind(R.id.id_llbtn_tuisfang_xuzu)
    LinearLayout idLlbtnTuisfangXuzu;
    @Bind(R.id.id_rl8)
    RelativeLayout idRl8;
    @Bind(R.id.id_ll_timeend)
    LinearLayout idLlTimeend;

    /**
     * Re-read from SharedPrefsUtil before each request rather than cached once, so each request
     * uses the token stored at that moment.
     */
    String authtoken;
    /**
     * Taken from the intent extra "orderid". It forms the order detail URL and the checkout
     * request, and is passed to the checkout info screen and the publish screens in the menu.
     */
    String orderid;
    /**
     * Set by getData from the order data. dingdanbianhao (f_order_num) feeds renewal, the advance
     * repayment lookup and its payment. hetongbianhao goes to the contract screen.
     * f_order_goods_stages ("1" or "2") and pay_stages_button ("true" or "false") steer which rows
     * and buttons the status branches leave visible.
     */
    private String allMoney, redbag, dingdanbianhao, hetongbianhao, f_order_goods_stages, pay_stages_button;
    String order_goods_id, f_rent_pic;
    private String action_status;
    /**
     * Filled by getfenqiInfo just before ExitlogonDialog shows them; contenttext3 is also the
     * amount passed to the payment screen.
     */
    private String contenttext2, contenttext3, contenttext4, contenttext5;
    private ShareBoard mShareBoard;
    /**
     * Labels for the title-menu popup; InitPopupWindow switches on the clicked position, so the
     * order here must match its cases 0 to 4.
     */
    private String[] datas = {"分享得红包","发布合租", "发布转租", "退房须知", "续约须知"};
    /**
     * Status code string from f_order_goods_status. onClick reads it on the pay button: "1"
     * continues payment and "2" starts advance repayment.
     */
    private String state;
    /**
     * The same f_order_num value as dingdanbianhao. It is used for payment, the bill and checkout
     * info screens, the red packet request and the share URL.
     */
    private String orderBianhao;
    /**
     * Remaining countdown count for an unpaid order; runnable lowers it by one on each one-second
     * tick.
     */
    private long time;
    /**
     * Set in onDestroy so that a tick already queued on handler does nothing.
     */
    private boolean stopThread = false;

    CommonPopupWindow popupWindow, popupWindow1;

    private int mAction = 9;

   /**
    * Created during construction, so it runs on the thread that builds the activity.
    * mShareListener posts share results here, and onDestroy clears and nulls it so that later
    * results are dropped.
    */
   private  Handler  handler1 =new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each share result arrives as a String in msg.obj. Only the exact text "分享成功"
            // triggers the red packet request, and every result is shown as a toast.
            String result= (String) msg.obj;

            if (result.equals("分享成功")){
                getRedshare();
            }

            showToast(result);
        }
    };

    /**
     * 让分享红包成功后提示
     */
    private void getRedshare() {
        // Reached only through handler1 after a successful share. It shows a toast, then requests
        // the red packet tied to orderBianhao; the response is only logged, and errors go to
        // StringDialogCallback's own handling.
        showToast("分享红包数据");

        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        // Registers the token as a common header on the shared OkGo instance, so it goes out with
        // this request and with later OkGo requests as well; every request method here repeats
        // these steps.
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);          //添加公共的请求头
        // The tag lets onDestroy cancel this request through cancelTag(this) if the screen closes
        // first.
        OkGo.get("https://api.rental.example/api/redbag/id/" + orderBianhao)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("发送红包:"+s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }



    /**
     * mDrawable and mInteger are filled by setstylesign with ten entries each, and mListString
     * holds the configuration names from the last getData. mListString is also passed on as an
     * ArrayList extra, and the cast works because it is created as an ArrayList.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();
    List<String> mListString = new ArrayList<>();
    /**
     * Runs the unpaid-order countdown; onDestroy removes its callbacks.
     */
    Handler handler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zhengzudingdandetail;
    }

    /**
     * Registers this activity as the click listener for the back, menu, renewal, checkout, pay and
     * three row views, then loads the order. The renewal listener is attached here, before getData
     * can call setClickable(false), so the disabled state getData sets is the one that stays.
     */
    @Override
    protected void initView() {
        super.initView();
        // Fills the label background and color lists before getData is called, because getData
        // picks entries with i % size, and that would divide by zero on empty lists.
        setstylesign();


        idIvBack.setOnClickListener(this);
        titleMenuImageId.setOnClickListener(this);
        idLlbtnXuzu.setOnClickListener(this);
        idLlbtnTuifang.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);
        idRl2.setOnClickListener(this);
        idRl1.setOnClickListener(this);
        idRl3.setOnClickListener(this);

        orderid = getIntent().getStringExtra("orderid");

        getData();

        // Registers this activity as the ValueInterface held by CallBackUtils. Send reloads the
        // order when it receives "true", the value DeleteCollectData passes to
        // CallBackUtils.doCallBackMethod.
        CallBackUtils.setCallBack(this);
    }


    /**
     * Loads the order by orderid and rebuilds the whole screen from it. It can run again after a
     * payment result or a "true" sent to Send, so each step replaces the previous content rather
     * than adding to it.
     */
    private void getData() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);          //添加公共的请求头
        OkGo.get("https://api.rental.example/api/order_msg/id/" + orderid)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The code goes to Error_code first and is then read as an int. Only 1
                            // fills the screen, the string "0" shows error_msg, and any other code
                            // changes nothing except hiding the loading view.
                            Error_code.setErrorCode(ZhengZuOrderDetailActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");

                                JSONArray jsonArray = jsb.getJSONArray("f_rent_configuration");
                                // Clearing first keeps a reload from appending the same names
                                // again.
                                mListString.clear();
                                for (int a = 0; a < jsonArray.length(); a++) {
                                    JSONObject signObject = jsonArray.getJSONObject(a);
                                    mListString.add(signObject.getString("name"));
                                }

                                // Old labels are removed, then each name becomes one label whose
                                // background and text color cycle through the setstylesign lists.
                                // For example, the ninth name (i = 8) gets mDrawable entry 8, the
                                // fourth style, and the color #ffc864.
                                idLlnewLingeLayout.removeAllViews();
                                for (int i = 0; i < mListString.size(); i++) {
                                    idLlnewLingeLayout.addView(LinearLayout_Add.addView(ZhengZuOrderDetailActivity
                                            .this, mListString.get(i), mDrawable.get(i % mDrawable.size()), 5, 3, 3, 12, mInteger.get(i % mInteger.size())));
                                }
                                // These values are kept in fields because later click handlers and
                                // dialogs read them.
                                allMoney = jsb.getString("f_order_allmoney");
                                redbag = jsb.getString("f_order_goods_redbag");
                                f_rent_pic = jsb.getString("f_rent_pic");
                                dingdanbianhao = jsb.getString("f_order_num");
                                hetongbianhao = jsb.getString("f_house_hetong");
                                f_order_goods_stages = jsb.getString("f_order_goods_stages");
                                pay_stages_button = jsb.getString("pay_stages_button");

                                //租金图片
                                displayImage(jsb.getString("f_rent_pic"), idIvImage);
                                // Builds the summary lines by joining server strings with fixed
                                // separators and unit suffixes.
                                idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name") + "•" + jsb.getString("f_houses_msg_family_s"));
                                idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("f_houses_msg_face"));
                                idTvMoney.setText(jsb.getString("f_order_money") + "元/月");
                                //租期
                                    idTvZzZuqi.setText(jsb.getString("f_order_long") + "个月");


                                //租金分期
                                if (f_order_goods_stages.equals("1")) {
                                    // Stage mode "1" shows the number of stages from
                                    // f_order_goods_staging and "2" shows no installments. Any
                                    // other value leaves the layout's text in place.
                                    idTvZzFenqi.setText("分" + jsb.getString("f_order_goods_staging") + "期");
                                } else if (f_order_goods_stages.equals("2")) {
                                    idTvZzFenqi.setText("不分期");
                                }
                                //付款
                                if (jsb.getString("f_order_payment").equals("0")) {
                                    // Payment codes "0" to "4" map to fixed labels; an unknown
                                    // code leaves the previous text untouched.
                                    idTvZzPayType.setText("未支付");
                                } else if (jsb.getString("f_order_payment").equals("1")) {
                                    idTvZzPayType.setText("微信支付");
                                } else if (jsb.getString("f_order_payment").equals("2")) {
                                    idTvZzPayType.setText("支付宝支付");
                                } else if (jsb.getString("f_order_payment").equals("3")) {
                                    idTvZzPayType.setText("银联支付");
                                } else if (jsb.getString("f_order_payment").equals("4")) {
                                    idTvZzPayType.setText("余额支付");
                                }
                                //红包
                                idTvZzRed.setText(jsb.getString("f_order_goods_redbag"));
                                //应付款：allmoney
                                idTvZzYingMoney.setText(jsb.getString("f_order_allmoney") + "元(含押金" + jsb.getString("f_order_deposit") + "元)");
                                //状态：1，待付款 2，租赁中 3，已完成 4已违约 5已关闭  6，申请退房中 7，已退房
                                state = jsb.getString("f_order_goods_status");
                                //订单编号
                                idTvZzOrdernumber.setText(jsb.getString("f_order_num"));

                                orderBianhao = jsb.getString("f_order_num");
                                // The global Constant.orderBianhao is overwritten only with a
                                // non-empty number, so an empty value keeps whatever was stored
                                // before.
                                if (orderBianhao.equals("")) {
                                } else {
                                    Constant.orderBianhao = orderBianhao;
                                }

                                // f_order_expire：到期时间
                                idTvZzDaoqiTime.setText(jsb.getString("f_order_expire"));

                                // Each status branch sets the state label and its color, then
                                // shows or hides the detail rows and bottom buttons. Within a
                                // branch, later assignments override earlier ones, so the stage
                                // and button checks at the end of a branch have the last word.
                                if (jsb.getString("f_order_goods_status").equals("1")) {
                                    // The top warning bar appears only for an unpaid order.
                                    onClickSnackbar();
                                    idTvZzOrderstate.setText("待付款");
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.style_red));
                                    // Countdown length is out_time minus the current time, which
                                    // DateUtils.dataTwo derives from now formatted in GMT+08. A
                                    // negative result clamps to 0. If out_time is 125 above that
                                    // value, time starts at 125 and the first tick, one second
                                    // later, shows 2 minutes 4 seconds.
                                    Long JSTiem = Long.parseLong(jsb.getString("out_time"));
                                    SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                                    Long DQTime = Long.valueOf(DateUtils.dataTwo(dff.format(new Date())));
                                    time = JSTiem - DQTime;
                                    if (time < 0) {
                                        time = 0;
                                    }

                                    // The first tick runs one second later, and runnable
                                    // reschedules itself while time stays positive.
                                    handler.postDelayed(runnable, 1000);

                                    // An unpaid order shows only the countdown and the pay button
                                    // among the optional parts. INVISIBLE keeps the menu icon's
                                    // space but stops it from being tapped.
                                    titleMenuImageId.setVisibility(View.INVISIBLE);
                                    idRl6.setVisibility(View.GONE);
                                    idRl1.setVisibility(View.GONE);
                                    idRl2.setVisibility(View.GONE);
                                    idRl4.setVisibility(View.GONE);
                                    idRl5.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.GONE);
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.VISIBLE);
                                    idLlbtnTuifang.setVisibility(View.GONE);
                                    idLlbtnXuzu.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.VISIBLE);
                                    idRl3.setVisibility(View.GONE);

                                } else if (jsb.getString("f_order_goods_status").equals("2")) {
                                    // relet_button "false" greys out the renewal button and
                                    // disables its clicks, and "true" restores both; any other
                                    // value keeps the current look.
                                    if (jsb.getString("relet_button").equals("false")) {
                                        idLlbtnXuzu.setClickable(false);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                    } else if (jsb.getString("relet_button").equals("true")) {
                                        idLlbtnXuzu.setClickable(true);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
                                    }

                                    idTvZzOrderstate.setText("租赁中");
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.text_time));
                                    // rentstages is shown in the paid amount row with a yuan
                                    // suffix.
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    //pay_rent（下次还款时间）
                                    if (jsb.getString("pay_rent") == null || jsb.getString("pay_rent").equals("null")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                    }
                                    idTvHuankuantime.setText("下次还款时间：" + jsb.getString("pay_rent"));
                                    idTvZzDaoqiTime.setText(jsb.getString("f_order_expire"));

                                    // Of the seven statuses handled, only status 2 makes the menu
                                    // icon visible, so InitPopupWindow and sharing are reachable
                                    // only while the order is in this state.
                                    titleMenuImageId.setVisibility(View.VISIBLE);
                                    idRl2.setVisibility(View.GONE);
                                    idLlbtnTuisfangXuzu.setVisibility(View.VISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idTvHuankuantime.setVisibility(View.VISIBLE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.VISIBLE);
                                    idLlbtnXuzu.setVisibility(View.VISIBLE);
                                    idLlbtnPay.setVisibility(View.VISIBLE);
                                    // The pay button is reused here; onClick sees state "2" and
                                    // calls getfenqiInfo instead of continuing a payment.
                                    idTvPay.setText("提前还款");

                                    // A non-installment order hides the repayment time, the pay
                                    // button, the bill row and the stage row.
                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRl3.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }
                                    // Because this check runs last, pay_stages_button "true" shows
                                    // the repayment line and pay button again even after the stage
                                    // check hid them; any other value leaves the earlier choice.
                                    if (pay_stages_button.equals("false")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                    } else if (pay_stages_button.equals("true")) {
                                        idTvHuankuantime.setVisibility(View.VISIBLE);
                                        idLlbtnPay.setVisibility(View.VISIBLE);
                                    }


                                } else if (jsb.getString("f_order_goods_status").equals("3")) {
                                    //已完成
                                    idTvZzOrderstate.setText("已完成");
                                    // A completed order shows the end time and end reason rows and
                                    // hides every bottom action button and the bill row.
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.cp_gray));
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    //f_order_downtime：退租时间
                                    idTvZzEndtime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));

                                    titleMenuImageId.setVisibility(View.INVISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl2.setVisibility(View.VISIBLE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.GONE);
                                    // The end reason comes straight from f_order_downreason, while
                                    // the end time goes through DateUtils.timet.
                                    idTvZzEndyuanying.setText(jsb.getString("f_order_downreason"));
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.GONE);
                                    idLlbtnXuzu.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idRl3.setVisibility(View.GONE);
                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }
                                } else if (jsb.getString("f_order_goods_status").equals("4")) {
                                    //已违约
                                    idTvZzOrderstate.setText("已违约");
                                    // Status 4 uses the completed layout except that row 2 stays
                                    // hidden.
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.style_red));
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    titleMenuImageId.setVisibility(View.INVISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl2.setVisibility(View.GONE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.GONE);
                                    idTvZzEndtime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));
                                    idTvZzEndyuanying.setText(jsb.getString("f_order_downreason"));
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.GONE);
                                    idLlbtnXuzu.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idRl3.setVisibility(View.GONE);
                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }

                                } else if (jsb.getString("f_order_goods_status").equals("5")) {
                                    // Status 5 uses the same layout as status 4.
                                    idTvZzOrderstate.setText("已关闭");
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.cp_gray));
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    titleMenuImageId.setVisibility(View.INVISIBLE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl2.setVisibility(View.GONE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.GONE);
                                    idTvZzEndtime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));
                                    idTvZzEndyuanying.setText(jsb.getString("f_order_downreason"));
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.GONE);
                                    idLlbtnXuzu.setVisibility(View.GONE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idRl3.setVisibility(View.GONE);
                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }

                                } else if (jsb.getString("f_order_goods_status").equals("6")) {

                                    // While checkout is pending, the renewal button follows
                                    // relet_button just as in status 2.
                                    if (jsb.getString("relet_button").equals("false")) {
                                        idLlbtnXuzu.setClickable(false);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                    } else if (jsb.getString("relet_button").equals("true")) {
                                        idLlbtnXuzu.setClickable(true);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
                                    }

                                    //申请退房中
                                    idTvZzOrderstate.setText("申请退房中");
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.text_time));
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    // Checkout pending hides the menu icon and the combined button
                                    // container, shows the checkout info row, and hides the pay
                                    // button whatever the stage mode.
                                    titleMenuImageId.setVisibility(View.GONE);
                                    idRl2.setVisibility(View.VISIBLE);
                                    idLlbtnTuisfangXuzu.setVisibility(View.GONE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.GONE);
                                    idRl7.setVisibility(View.GONE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.VISIBLE);
                                    idLlbtnXuzu.setVisibility(View.VISIBLE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idTvPay.setText("提前还款");


                                    // As in the other branches, a non-installment order also drops
                                    // the bill and stage rows.
                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRl3.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }

                                } else if (jsb.getString("f_order_goods_status").equals("7")) {

                                    // A checked-out order applies the same relet_button rule
                                    // before setting its label.
                                    if (jsb.getString("relet_button").equals("false")) {
                                        idLlbtnXuzu.setClickable(false);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                    } else if (jsb.getString("relet_button").equals("true")) {
                                        idLlbtnXuzu.setClickable(true);
                                        idLlbtnXuzu.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
                                    }

                                    //已退房
                                    idTvZzOrderstate.setText("已退房");
                                    idTvZzOrderstate.setTextColor(context.getResources().getColor(R.color.text_time));
                                    idTvZzYiMoney.setText(jsb.getString("rentstages") + "元");
                                    //f_order_downtime：解约时间
                                    idTvZzEndtime.setText(DateUtils.timet(jsb.getString("f_order_downtime")));
                                    idTvZzEndyuanying.setText(jsb.getString("f_order_downreason"));

                                    // Status 7 uses the status 6 layout plus the end time, end
                                    // reason and related rows.
                                    titleMenuImageId.setVisibility(View.GONE);
                                    idRl2.setVisibility(View.VISIBLE);
                                    idLlbtnTuisfangXuzu.setVisibility(View.GONE);
                                    idRl6.setVisibility(View.VISIBLE);
                                    idRl1.setVisibility(View.VISIBLE);
                                    idRl4.setVisibility(View.VISIBLE);
                                    idRl5.setVisibility(View.VISIBLE);
                                    idRl7.setVisibility(View.VISIBLE);
                                    idRl9.setVisibility(View.VISIBLE);
                                    idTvHuankuantime.setVisibility(View.GONE);
                                    idLlTimeend.setVisibility(View.GONE);
                                    idLlbtnTuifang.setVisibility(View.VISIBLE);
                                    idLlbtnXuzu.setVisibility(View.VISIBLE);
                                    idLlbtnPay.setVisibility(View.GONE);
                                    idTvPay.setText("提前还款");

                                    if (f_order_goods_stages.equals("2")) {
                                        idTvHuankuantime.setVisibility(View.GONE);
                                        idLlbtnPay.setVisibility(View.GONE);
                                        idRl3.setVisibility(View.GONE);
                                        idRlFenqi.setVisibility(View.GONE);
                                    }

                                }

                                //f_order_generate:签订时间
                                idTvZzStarttime.setText(jsb.getString("f_order_generate"));
                                //f_order_effect:生效时间
                                idTvZzShengxiaotime.setText(jsb.getString("f_order_effect"));

                            } else if (jsa.getString("error_code").equals("0")) {
                                // Code "0" means the server refused the request and supplied a
                                // message to show.
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; control still reaches
                            // dismissLoading, so the loading view does not stay on screen.
                            e.printStackTrace();
                        }
                        // This runs for success, refusal and parse failure alike.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures show a generic network message and log the call and
                        // response for diagnosis.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                        LogUtils.e(call + "");
                        LogUtils.e(response + "");
                    }
                });
    }

    /**
     * 标签的背景与文字颜色
     */
    private void setstylesign() {
        // The five label backgrounds are loaded once and added twice, giving ten entries that
        // repeat after the fifth.
        Drawable mDrawable1 = getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = getResources().getDrawable(R.drawable.wj_style_label5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);

        // The colors follow the same order as the drawables, so index k in both lists pairs the
        // same style number.
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
    }

    /**
     * 网络监听
     *
     * @param mNetType
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType mNetType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from the activity's content view after the
        // superclass setup.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //设置沉浸式标题栏
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons and a black navigation bar are applied on top of the base
        // immersion setup.
        super.initImmersionBar();
        //黑色字体图标
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each case reads fields that getData filled.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            // The menu icon is visible only in status 2, so this popup opens only for an order in
            // that state.
            case R.id.title_menu_image_id:
                InitPopupWindow();
                break;
            // Opens the contract page for the number from f_house_hetong.
            case R.id.id_rl1:
                Intent intent1 = new Intent(ZhengZuOrderDetailActivity.this, HeTongWEBActivity.class);
                intent1.putExtra("bianhaoid", hetongbianhao);
                startActivity(intent1);
                break;
            // Passes both the order id and the order number to the checkout info screen.
            case R.id.id_rl2:
                Intent intent3 = new Intent(ZhengZuOrderDetailActivity.this, CheckOutInforMationActivity.class);
                intent3.putExtra("id", orderid);
                intent3.putExtra("orderBianhao", orderBianhao);
                startActivity(intent3);
                break;
            // The bill screen receives the order number under the key "ordernumber".
            case R.id.id_rl3:
                Intent intent = new Intent(ZhengZuOrderDetailActivity.this, OrderBillActivity.class);
                intent.putExtra("ordernumber", orderBianhao);
                startActivity(intent);
                break;

            case R.id.id_llbtn_Pay:
                // state "1" continues the unpaid payment and "2" starts advance repayment; any
                // other state does nothing here.
                if (state.equals("1")) {
                    getPayDataOrder(orderBianhao);
                } else if (state.equals("2")) {
                    //提前还款
                    getfenqiInfo();
                }
                break;
            // Checkout starts with a confirmation dialog; the request is sent only from its
            // confirm button.
            case R.id.id_llbtn_tuifang:
                showDialog();

                break;
            // Renewal hands the order number to PayOrderXzuActivity and closes this screen, so the
            // back stack does not return to this detail.
            case R.id.id_llbtn_xuzu:
                Intent intent2 = new Intent(ZhengZuOrderDetailActivity.this, PayOrderXzuActivity.class);
                intent2.putExtra("number", dingdanbianhao);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 支付订单
     *
     * @param f_order_num
     */
    private void getPayDataOrder(String f_order_num) {
        // Asks the server to continue payment for the given order number. On code 1 it opens
        // PayTenantActivity with the amount, red packet, order id and leibie "2". The activity
        // starts with request code 12345, and onActivityResult reloads the order when it returns
        // 123.
        String authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);          //添加公共的请求头
        OkGo.get("https://api.rental.example/api/Order/continue_pay/order_num/" + f_order_num)
                .tag(this)
                .execute(new StringDialogCallback((Activity) context) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            //将网络接收的字符串装换成jsonObject对象
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(context, jsa.getString("error_code"));
                            // Code 0 carries a server message; other codes only reach Error_code.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                Intent intent = new Intent(context, PayTenantActivity.class);
                                intent.putExtra("allmoney", jsb.getString("ordermoney"));//租金
                                intent.putExtra("redbag", jsb.getString("f_order_goods_redbag"));//红包
                                intent.putExtra("orderid", jsb.getString("f_order_id"));//订单id
                                intent.putExtra("leibie", "2");
                                // Request code 12345 is the value onActivityResult checks before
                                // reloading.
                                startActivityForResult(intent, 12345);
                            } else if (jsa.getInt("error_code") == 0) {
                                ToastUtils.showToast(context, jsa.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(context, "网络异常");
                    }
                });
    }

    /**
     * Shows the advance repayment summary built from the contenttext fields; getfenqiInfo calls it
     * only after all four fields are set.
     */
    private void ExitlogonDialog() {
        View view = LayoutInflater.from(ZhengZuOrderDetailActivity.this).inflate(R.layout.dialog_tiqianhuankuan, null);
        final AlertDialog dialog = new AlertDialog.Builder(ZhengZuOrderDetailActivity.this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);

        ImageView lldimiss = (ImageView) view.findViewById(R.id.iv_close);

        TextView text2 = (TextView) view.findViewById(R.id.tv_text2);
        TextView text3 = (TextView) view.findViewById(R.id.tv_text3);
        TextView text4 = (TextView) view.findViewById(R.id.tv_text4);
        TextView text5 = (TextView) view.findViewById(R.id.tv_text5);
        // Fields 3 and 4 are amounts and get a yuan suffix; fields 2 and 5 are shown as the server
        // sent them.
        text2.setText(contenttext2);
        text3.setText(contenttext3 + "元");
        text4.setText(contenttext4 + "元");
        text5.setText(contenttext5);
        lldimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm pays contenttext3 with no red packet and leibie "3". It passes the order number
        // under the key "orderid", starts the payment screen without waiting for a result, then
        // closes this screen.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhengZuOrderDetailActivity.this, PayTenantActivity.class);
                intent.putExtra("orderid", dingdanbianhao);//订单编号
                intent.putExtra("allmoney", contenttext3);
                intent.putExtra("redbag", "0");
                intent.putExtra("leibie", "3");
                startActivity(intent);
                dialog.dismiss();
                finish();
            }


        });
        // The dialog cannot be closed by back or by an outside tap; only the close icon or confirm
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        //定义宽高并显示出来
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(ZhengZuOrderDetailActivity.this).getScreenHeight() * 1f));
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        // Size is applied to the shown dialog's window: full screen width and 85% of the height,
        // so a 1920-pixel-tall screen gives 1632 pixels.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenSizeUtils.getInstance(ZhengZuOrderDetailActivity.this).getScreenWidth() * 1;
        lp.height = (int) (ScreenSizeUtils.getInstance(ZhengZuOrderDetailActivity.this).getScreenHeight() * 0.85f);
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);

    }


    /**
     * Fetches the advance repayment figures for the order number and shows either a server notice
     * or the repayment dialog.
     */
    private void getfenqiInfo() {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(ZhengZuOrderDetailActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.rental.example/api/Unification/pay_stages/number/" + dingdanbianhao)
                .tag(this)
                .execute(new StringDialogCallback(ZhengZuOrderDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("获取提前还款信息结果:" + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(ZhengZuOrderDetailActivity.this, object.getString("error_code"));
                            // The code is compared as a string here, unlike getData, which reads
                            // it as an int.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject jsb = object.getJSONObject("data");
                                // When the data holds "attention", the server is only sending a
                                // notice, so it is shown and no dialog opens.
                                if (jsb.has("attention")) {
                                    dismissLoading();
                                    showToast(jsb.getString("attention"));
                                } else {
                                    // contenttext2 joins h_m_t and retiredtime with a slash.
                                    contenttext2 = jsb.getString("h_m_t") + "/" + jsb.getString("retiredtime");
                                    contenttext3 = jsb.getString("notretiredmoney");
                                    contenttext4 = jsb.getString("accountmoney");
                                    contenttext5 = jsb.getString("repaytime");
                                    // The loading view is hidden before the dialog opens, so it
                                    // never covers the dialog.
                                    dismissLoading();
                                    ExitlogonDialog();
                                }
                            } else if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                                dismissLoading();
                            }
                        } catch (JSONException e) {
                            // A parse failure hides the loading view and shows a data error toast
                            // instead of the dialog.
                            e.printStackTrace();
                            dismissLoading();
                            showToast("数据异常");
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
     * 显示popupwindow
     */
    private void InitPopupWindow() {
        // Builds the title-menu popup from the datas labels and handles the item picked.
        View popupView = getLayoutInflater().inflate(R.layout.messagepopupwindow_layout, null);

        ListView lsvMore = (ListView) popupView.findViewById(R.id.message_popupwindow_list_id);
        lsvMore.setAdapter(new MessagePopupWindowListAdapter(this, datas));
        // The popup is one third of the screen wide, e.g. 360 pixels on a 1080-pixel screen, with
        // its height wrapping the list.
        final PopupWindow window = new PopupWindow(popupView, ScreenSizeUtils.getInstance(this).getScreenWidth() / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        //动画效果 从右边伸缩
        window.setAnimationStyle(R.style.popup_window_RightFade);
        //点击其他地方消失
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focus, outside touch and a set background together let a tap outside the popup close it.
        window.setFocusable(true);//获取焦点
        window.setOutsideTouchable(true);//是否能响应外面触摸

        // Drops the list below the menu icon.
        window.showAsDropDown(titleMenuImageId, 0, 0);

        window.showAtLocation(titleMenuImageId, Gravity.LEFT, -50, 0);
        window.update();

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

        // list item 的点击事件
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the order of datas, so a label added there needs a matching
                // case here.
                switch (position) {
                    //分享得红包
                    case 0:
                        // The menu closes before the share panel opens, so the two popups are
                        // never shown together.
                        window.dismiss();
                        openSharePanel();
                        break;
                    //发布合租
                    case 1:
                        // Publish receives the summary texts as they are shown on screen, the
                        // picture and the configuration names, so it reflects the last getData.
                        Intent intent = new Intent(ZhengZuOrderDetailActivity.this, ApplyForAJointRentActivity.class);
                        intent.putExtra("orderid", orderid);//编号
                        intent.putExtra("title", "发布合租");//标题
                        intent.putExtra("content_title", idTvHousename.getText().toString());
                        intent.putExtra("content_PM", idTvFace.getText().toString());
                        intent.putExtra("content_money", idTvMoney.getText().toString());
                        intent.putExtra("f_rent_pic", f_rent_pic);
                        intent.putStringArrayListExtra("textList", (ArrayList<String>) mListString);
                        startActivity(intent);
                        window.dismiss();
                        break;
                    //发布转租
                    case 2:
                        // Same extras as the previous case; only the title differs.
                        Intent intent1 = new Intent(ZhengZuOrderDetailActivity.this, ApplyForAJointRentActivity.class);
                        intent1.putExtra("orderid", orderid);//编号
                        intent1.putExtra("title", "发布转租");//标题
                        intent1.putExtra("content_title", idTvHousename.getText().toString());
                        intent1.putExtra("content_PM", idTvFace.getText().toString());
                        intent1.putExtra("content_money", idTvMoney.getText().toString());
                        intent1.putExtra("f_rent_pic", f_rent_pic);
                        intent1.putStringArrayListExtra("textList", (ArrayList<String>) mListString);
                        startActivity(intent1);
                        window.dismiss();
                        break;
                    // The "退房须知" entry opens OperationActivity with type "15".
                    case 3:
                        Intent intent2 = new Intent(ZhengZuOrderDetailActivity.this, OperationActivity.class);
                        intent2.putExtra("type", "15");
                        startActivity(intent2);
                        window.dismiss();
                        break;
                    // The "续约须知" entry opens OperationActivity with type "16".
                    case 4:
                        Intent intent3 = new Intent(ZhengZuOrderDetailActivity.this, OperationActivity.class);
                        intent3.putExtra("type", "16");
                        startActivity(intent3);
                        window.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 申请权限后弹出分享面板
     */
    private void openSharePanel() {
        // The callback is registered before openPermission is called, and Pop runs from
        // openIntent.
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                Pop();
            }
        });
        openPermission(new int[]{6, 3});
    }

    /**
     * One countdown tick per second for an unpaid order: it lowers time, shows minutes and
     * seconds, and reschedules itself until time reaches 0.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (!stopThread) {
                // Lowers time before formatting. When time was clamped to 0, the first tick
                // formats -1 as "0：0：-1", and the else branch below then overwrites both fields
                // with "0".
                time--;
                String timeStr = formatLongToTimeStr(time);
                // Splits on the full-width colon that formatLongToTimeStr uses. Only the minute
                // and second parts are shown, so 3725 gives "1：2：5" and displays 2 and 5 without
                // the hour.
                String[] times = timeStr.split("：");
                for (int i = 0; i < times.length; i++) {
                    if (i == 1) {
                        paymentMinTextId.setText(times[1]);
                    }
                    if (i == 2) {
                        paymentSTextId.setText(times[2]);
                    }
                }
                // When time reaches 0 or below, the fields show zero, the pay button reads closed
                // with a closed background, and pending ticks are removed.
                if (time > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    paymentMinTextId.setText("0");
                    paymentSTextId.setText("0");
                    idTvPay.setText("已关闭");
                    idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.zw_close_back));
                    handler.removeCallbacks(runnable);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment started by getPayDataOrder with request 12345, returning 123, triggers
        // a reload.
        if (requestCode == 12345 && resultCode == 123) {
            getData();
        }
    }

    /**
     * Confirmation dialog for applying to check out; the close icon or an outside tap dismisses it
     * without any request.
     */
    private void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw_two, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height, and the window uses gravity CENTER, full width and full
        // height.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView titleOne = (TextView) view.findViewById(R.id.title_text_id);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        titleOne.setText("退房须知");
        title.setText("点击确认按钮申请退房，若申请退房，届时管家将上门进行退房验收！");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm passes the dialog along so the request can close it on success; on refusal or
        // failure the dialog stays open.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteCollectData(orderid, dialog);
            }
        });
    }

    /**
     * Sends the checkout application for the given order id. On code "1" it notifies through
     * CallBackUtils, closes the dialog and finishes this screen; on "0" it only shows the server
     * message.
     */
    private void DeleteCollectData(String collect_id, final Dialog dialog) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(ZhengZuOrderDetailActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.rental.example/api/check_order/id/" + collect_id)
                .tag(this)
                .execute(new StringDialogCallback(ZhengZuOrderDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("申请退房结果:" + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(ZhengZuOrderDetailActivity.this, object.getString("error_code"));
                            // Success shows the server message, sends "true" through
                            // CallBackUtils, dismisses the dialog and closes the screen.
                            if (object.getString("error_code").equals("1")) {
                                showToast(object.getString("error_msg"));
                                CallBackUtils.doCallBackMethod("true");
                                dialog.dismiss();
                                finish();
                            }
                            // This is a separate if, not an else, so a code other than "1" or "0"
                            // shows nothing.
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg"));
                            }
                            // Runs after finish() as well, so the loading view is hidden in every
                            // parsed outcome.
                            dismissLoading();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("数据异常");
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
     * Splits a count of seconds into hours, minutes and seconds joined by full-width colons;
     * runnable splits on the same character.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // Narrows to int, so values above Integer.MAX_VALUE would wrap; negative values pass
        // through unchanged, e.g. -1 gives "0：0：-1".
        int second = l.intValue();

        // Example: 3725 gives minute 62 and second 5; the next step turns that into hour 1 and
        // minute 2, so the result is "1：2：5".
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // No zero padding: 65 seconds formats as "0：1：5".
        String strtime = hour + "：" + minute + "：" + second;

        return strtime;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag makes a tick already running do nothing, then every pending tick and message on
        // handler is removed.
        stopThread = true;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        // Nulling handler1 makes the null checks in mShareListener drop share results that arrive
        // after the screen is gone.
        if (handler1 != null){
            handler1.removeCallbacksAndMessages(null);
            handler1 = null;
        }
        // Cancels every OkGo request tagged with this activity so that no callback touches
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * snackbar
     */

    public void onClickSnackbar() {

        // Warning bar shown only for unpaid orders. It is attached to the root view, slides in
        // from the top and stays until dismissed because its length is indefinite.
        TSnackbar snackBar = TSnackbar.make((ViewGroup) findViewById(android.R.id.content).getRootView(), "注意：未付款订单将于下单后60分钟自动取消", TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        // The action button is labelled cancel, and its listener runs no code.
        snackBar.setAction("取消", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        // Uses the warning theme for the bar background.
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();
    }

    /**
     * Builds the full-screen share popup. Each platform button shares through setshare1 with that
     * platform's Name, then dismisses. The listeners can use the popupWindow field because
     * create() assigns it before any click can happen.
     */
    private void Pop() {

        popupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.popup_share)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal).setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {

                        // View ids come from R.layout.popup_share; each id found here needs a
                        // matching view in that layout.
                        LinearLayout llbtnQQ = (LinearLayout) view.findViewById(R.id.id_llbtn_QQ);
                        LinearLayout llbtnweixin = (LinearLayout) view.findViewById(R.id.id_llbtn_weixin);
                        LinearLayout llbtndismiss = (LinearLayout) view.findViewById(R.id.id_llbtn_dismiss);


                        LinearLayout id_llbtn_QQZnoe = (LinearLayout) view.findViewById(R.id.id_llbtn_QQZnoe);
                        LinearLayout id_llbtn_weixinzone = (LinearLayout) view.findViewById(R.id.id_llbtn_weixinzone);
                        LinearLayout id_llbtn_weixinshoucang = (LinearLayout) view.findViewById(R.id.id_llbtn_weixinshoucang);


                        llbtndismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        llbtnQQ.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setshare1(QQ.Name);
                                popupWindow.dismiss();
                            }
                        });
                        llbtnweixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setshare1(Wechat.Name);
                                popupWindow.dismiss();
                            }
                        });

                        id_llbtn_QQZnoe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setshare1(QZone.Name);
                                popupWindow.dismiss();
                            }
                        });

                        id_llbtn_weixinzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setshare1(WechatMoments.Name);
                                popupWindow.dismiss();
                            }
                        });
                        id_llbtn_weixinshoucang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setshare1(WechatFavorite.Name);
                                popupWindow.dismiss();
                            }
                        });

                    }
                }).setOutsideTouchable(true).create();
        // Shown at the bottom centre, anchored to the root layout id_llid.
        popupWindow.showAtLocation((View) findViewById(R.id.id_llid), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Builds share parameters with a fixed title and text and a URL carrying orderBianhao, so the
     * shared link points at this order's red packet page. The image comes from App.ImagePath.
     */
    private void setshare1(String Name) {

        final ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle("示例项目:测试分享红包");
        shareParams.setText("示例项目:测试分享我获得的红包");
        shareParams.setShareType(3);
        shareParams.setUrl("http://api.rental.example/api/getredbag.html?ordersn=" + orderBianhao);
        shareParams.setImagePath(App.ImagePath);
        // The platform reports the result to mShareListener, not to this method.
        JShareInterface.share(Name, shareParams, mShareListener);


    }


    /**
     * Forwards each share outcome as text to handler1, where the toast and any follow-up request
     * run on handler1's thread. Each callback checks handler1 for null because onDestroy clears
     * it.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            LogUtils.e("分享成功:");
            // The success text must stay exactly "分享成功", because handleMessage compares against it
            // to start getRedshare.
            if (handler1 != null) {
                Message message = handler1.obtainMessage();
                message.obj = "分享成功";
                handler1.sendMessage(message);
            }

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtils.e("分享失败:" + errorCode + ",msg:" + error);
            if (handler1 != null) {
                Message message = handler1.obtainMessage();
                // Failure text combines the throwable's message with the platform error code for
                // the toast.
                message.obj = "分享失败:" + error.getMessage() + "---" + errorCode;
                handler1.sendMessage(message);
            }

        }

        @Override
        public void onCancel(Platform platform, int action) {
            // A cancelled share only shows a toast; no request follows.
            LogUtils.e("分享取消:");
            if (handler1 != null) {
                Message message = handler1.obtainMessage();
                message.obj = "分享取消";
                handler1.sendMessage(message);
            }
        }
    };

    /**
     * ValueInterface entry point; only "true" reloads the order, and other values are ignored.
     */
    @Override
    public void Send(String value) {
        if (value.equals("true")) {
            getData();
        }
    }

}

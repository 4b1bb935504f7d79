/*
 * Shows a short-rental order for confirmation and lets the tenant pick dates and a red packet and
 * accept the terms. It then submits the order and opens payment. initView reads the paymentMoneyID
 * extra and calls getData, which fills the house details, contacts and facility tags and keeps
 * money, deposit and f_rent_msg_id. Date and red-packet choices return through onActivityResult,
 * where setDate recomputes the total from the stored daily price. submitData checks the required
 * fields before tijiaoinfo posts them. Both requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.OperationActivity;
import com.lanrefen.rooms.Application.Constant;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.DateTime.activity.MonthTimeActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.SmoothCheckBox;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OKOrderActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivImage)
    ImageView idIvImage;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvFace)
    TextView idTvFace;
    @Bind(R.id.id_tvMoney)
    TextView idTvMoney;
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    @Bind(R.id.id_tvName1)
    TextView idTvName1;
    @Bind(R.id.id_ivRightBack1)
    ImageView idIvRightBack1;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvName4)
    TextView idTvName4;
    @Bind(R.id.id_ivRightBack4)
    ImageView idIvRightBack4;
    @Bind(R.id.id_rl4)
    RelativeLayout idRl4;
    @Bind(R.id.id_etContacts)
    EditText idEtContacts;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_etContactsPhone)
    EditText idEtContactsPhone;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvName5)
    TextView idTvName5;
    @Bind(R.id.id_ivRightBack5)
    ImageView idIvRightBack5;
    @Bind(R.id.id_rl5)
    RelativeLayout idRl5;
    @Bind(R.id.id_CheckBox)
    SmoothCheckBox idCheckBox;
    @Bind(R.id.id_tvAgreement)
    TextView idTvAgreement;
    @Bind(R.id.id_llxieyi)
    LinearLayout idLlxieyi;
    @Bind(R.id.id_llbtnPay)
    LinearLayout idLlbtnPay;
    @Bind(R.id.id_tvMoney_amount)
    TextView idTvMoneyAmount;
    /**
     * The red packet id and amount stay empty strings until RedActivity returns a choice, so an
     * order placed without one posts an empty goods_short_redbag_id.
     */
    private String redid="";
    private String redmoney="";
    /**
     * Set from the launching intent in initView; it forms the end of the fetch URL and is posted
     * again as rent_id.
     */
    String paymentMoneyID;
    private String f_rent_msg_id;
    private String stime;
    private String etime;
    /**
     * Daily price text from the fetch; it stays null until the fetch succeeds, and setDate treats
     * null as the signal to skip the total.
     */
    String money;
    String deposit;
    /**
     * Day count as text, written by setDate and posted as long; it stays null while no dates have
     * been chosen.
     */
    private String num;
    private String yajin;
    private Double amount;
    /**
     * agreed mirrors the checkbox. agreeState encodes it for the server as 1 for checked and 2 for
     * unchecked, and it holds 0 before the first change.
     */
    private boolean agreed = false;
    /**
     * textlist holds the facility labels of the last fetch. drawableList and textcolor each get
     * ten styles in initView, indexed by tag position modulo their size.
     */
    private List<String> textlist = new ArrayList<String>();
    private List<Integer> textcolor = new ArrayList<Integer>();
    private List<Drawable> drawableList = new ArrayList<>();
    private int agreeState;
    String authtoken;


    /**
     * 设置布局layout
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_okorder;
    }

    /**
     * 初始化ui
     */
    @Override
    protected void initView() {
        super.initView();
        // The last five entries repeat the first five in the same order, and textcolor below
        // follows the same sequence. As a result, the tag at position j gets a matching background
        // and text colour from index j mod 10.
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(context.getResources().getDrawable(R.drawable.wj_style_label5));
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
        // Registering a click listener makes each of these views clickable, which is why
        // Focusable(agreed) is called near the end of this method to disable the pay button again.
        idIvBack.setOnClickListener(this);
        idRl1.setOnClickListener(this);
        idRl4.setOnClickListener(this);
        idRl5.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);
        // Read before getData because the request URL is built from this value.
        paymentMoneyID = getIntent().getStringExtra("paymentMoneyID");
        getData();
        // The starting unchecked state is set before the listener is attached, so no change
        // callback runs for it; the later Focusable(agreed) call applies the starting state to the
        // pay button instead.
        idCheckBox.setChecked(false, true);
        /**选中变化监听**/
        idCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                Log.d("SmoothCheckBox", String.valueOf(isChecked));
                if (isChecked == true) {
                    agreeState = 1;//同意
                    agreed = true;
                } else {
                    agreeState = 2;//不同意
                    agreed = false;
                }
                // Each toggle re-applies the pay button state, so unchecking the box makes the
                // button unclickable again.
                Focusable(isChecked);
            }

        });
        Focusable(agreed);
        foregroundHight("请详细阅读并同意《示例公寓短租协议》");

    }

    /**
     * 根据是否同意协议设置支付按钮是否可点击
     */
    private void Focusable(boolean isChecked) {
        // Clickability and background are switched together, so the grey focusable_false style
        // goes with a button that ignores taps.
        if (isChecked == false) {
            idLlbtnPay.setClickable(false);
            idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
        } else {
            idLlbtnPay.setClickable(true);
            idLlbtnPay.setBackground(getResources().getDrawable(R.drawable.wj_btn_login));
        }

    }

    /**
     * 字体颜色高亮
     */
    private void foregroundHight(String test) {
        SpannableString sp = new SpannableString(test);
        // Indices 8 to 18 cover the bracketed agreement title, from the opening 《 to the closing 》
        // that ends the 18-character text. A different string needs new indices, and setSpan
        // rejects an end past the text length.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5fc56f")), 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        idTvAgreement.setText(sp);
        idTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener covers the whole TextView, so a tap anywhere in the sentence, not only on
        // the highlighted title, opens OperationActivity with type 13.
        idTvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OKOrderActivity.this, OperationActivity.class);
                intent.putExtra("type", "13");
                startActivity(intent);
            }
        });


    }

    /**
     * 网络获取信息
     */
    private void getData() {
        showLoading();
        //添加请求头
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        /*租户短租提交页面*/
        OkGo.<String>get("https://api.rental.example/api/shortrent_order/id/" + paymentMoneyID)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("租户短租确认订单数据为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(OKOrderActivity.this, jsa.getString("error_code"));
                            // Only error code 1 fills the screen. Code 0 shows the server's
                            // message, and any other code leaves the fields as they were. Every
                            // path through the try, including a JSON error, dismisses the loading
                            // indicator.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name") + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                                idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                                idTvMoneyAmount.setText(jsb.getString("f_rent_amount") + "(押金" + jsb.getString("f_rent_money") + ")");
                                // The deposit is kept so setDate can rebuild the total text with
                                // the same deposit suffix.
                                yajin = jsb.getString("f_rent_money");
                                idEtContactsPhone.setText(jsb.getString("moblie"));
                                idEtContacts.setText(jsb.getString("realname"));
                                idTvMoney.setText(jsb.getString("f_rent_amount") + "/天");
                                f_rent_msg_id = jsb.getString("f_rent_msg_id");
                                // These raw strings feed setDate's price calculation and the
                                // submission log; money must parse as a number for Double.valueOf
                                // in setDate.
                                money = jsb.getString("f_rent_amount");
                                deposit = jsb.getString("f_rent_money");
                                Glide.with(OKOrderActivity.this).load(jsb.getString("pic")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(idIvImage);
                                //设置租住天数上下限
                                Constant.minDay = jsb.getInt("min_days");
                                Constant.maxDay = jsb.getInt("max_days");
                                // Clearing first keeps the list equal to this response's config
                                // array, and removeAllViews below does the same for the tag views.
                                textlist.clear();
                                JSONArray array = jsb.getJSONArray("config");
                                for (int i = 0; i < array.length(); i++) {
                                    textlist.add(array.getString(i));
                                }
                                idLlnewLingeLayout.removeAllViews();
                                if (textlist == null || textlist.size() == 0) {

                                } else {
                                    for (int j = 0; j < textlist.size(); j++) {
                                        // Styles cycle by index: with ten styles, the tag at
                                        // position 12 uses entry 2, the same look as positions 2
                                        // and 7 because the lists repeat every five entries.
                                        idLlnewLingeLayout.addView(LinearLayout_Add.addView(context, textlist.get(j), drawableList.get(j % drawableList.size()), 5,
                                                3, 3, 12, textcolor.get(j % textcolor.size())));
                                    }

                                }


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
                        // A failed request also dismisses the loading indicator, so it does not
                        // stay on screen after the network-error toast.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }


                });


    }


    /**
     * 网络状态
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * 绑定控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setTitleBar needs the bound idToolbar, so it has to follow ButterKnife.bind.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    /*
   *初始化沉浸式
   */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).
                keyboardEnable(true).navigationBarColor(R.color.black).init();

    }

    /**
     * 获取其他界面的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100/25 mark the date picker's reply and 12345/123 the red packet reply. A result
        // with other codes, such as a cancelled pick, changes nothing.
        if (requestCode == 100 && resultCode == 25) {
            idTvName1.setText(data.getStringExtra("start"));
            idTvName4.setText(data.getStringExtra("stop"));
            // The display strings go to the two labels. stime and etime are kept for submission
            // and handed to setDate, which parses them as yyyy-MM-dd.
            stime = data.getStringExtra("stime");
            etime = data.getStringExtra("etime");
            setDate(data.getStringExtra("stime"), data.getStringExtra("etime"));
        } else if (requestCode == 12345 && resultCode == 123) {
            // The red packet branch guards against a null intent before reading its extras.
            if (data!=null){
                idTvName5.setText(data.getStringExtra("redmoney"));
                redmoney=data.getStringExtra("redmoney");
                redid=data.getStringExtra("redid");
            }
        }

    }

    /**
     * 根据两个时间计算租金总价
     */

    private void setDate(String start, String stop) {
        LogUtils.e("startDate=" + start);
        LogUtils.e("endDate=" + stop);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date_start = null;
        Date date_end = null;
        try {
            date_start = sdf.parse(start);
            date_end = sdf.parse(stop);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the order fetch has not succeeded yet, money is null, and the total text and num stay
        // as they were.
        if (money == null) {
            return;
        }
        Double price = Double.valueOf(money);
        // For a daily price of 200 and dates three days apart, the text becomes 600.0 followed by
        // the deposit in brackets, because String.valueOf of a double keeps the decimal part.
        idTvMoneyAmount.setText(String.valueOf(price *  Double.valueOf(getGapCount(date_start, date_end))) + "(押金" + yajin + ")");
        // num holds the same day count, kept as text for the long parameter of the submission.
        num = String.valueOf(getGapCount(date_start, date_end)).toString();
        System.out.println(getGapCount(date_start, date_end));
    }


    /**
     * Both dates are moved to midnight in the default time zone before subtracting, so only
     * calendar days count. For example, a start at 23:00 and an end at 01:00 two calendar days
     * later gives 2. The result is negative when the end comes before the start.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // The millisecond difference is divided by 86,400,000, the length of a day, and the
        // integer division drops any remainder.
        return (int) ((toCalendar.getTimeInMillis() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));

    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_rl1:
            // Both date rows open the same picker under request code 100; its reply sets the start
            // and end together.
            case R.id.id_rl4:
                Intent intent = new Intent(this, MonthTimeActivity.class);
                //回传界面值使用 带返回值的跳转
                startActivityForResult(intent, 100);
                break;
            case R.id.id_rl5:
                Intent intent1 = new Intent(this, RedActivity.class);
                intent1.putExtra("type","0");
                // RedActivity gets type 0, and its reply is handled in onActivityResult under
                // request code 12345 with result 123.
                startActivityForResult(intent1, 12345);
                break;
            case R.id.id_llbtnPay:
                // Taps reach this case only while the pay button is clickable, which Focusable
                // allows only after the agreement box is checked.
                submitData();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submitData() {
        // The checks run in a fixed order and stop at the first empty field, so each tap shows at
        // most one toast and submits only when all four have text.
        if (idTvName1.getText().toString().equals("")) {
            showToast("请选择入住时间");
        } else if (idTvName4.getText().toString().equals("")) {
            showToast("请选择离开时间");
        } else if (idEtContacts.getText().toString().equals("")) {
            showToast("请填写入住人");
        } else if (idEtContactsPhone.getText().toString().equals("")) {
            showToast("请填写联系人电话");
        } else {
            tijiaoinfo();
        }
    }

    /**
     * 提交信息
     */
    private void tijiaoinfo() {
        LogUtils.d("user_name=" + idEtContacts.getText().toString());
        LogUtils.d("user_phone=" + idEtContactsPhone.getText().toString());
        LogUtils.d("money=" + money);
        LogUtils.d("deposit=" + deposit);
        LogUtils.d("effect=" + stime);
        LogUtils.d("expire=" + etime);
        LogUtils.d("long=" + num);
        LogUtils.d("user_name=" + idEtContacts.getText().toString());
        LogUtils.d("houses_id=" + f_rent_msg_id);
        LogUtils.d("rent_id=" + paymentMoneyID);
        LogUtils.d("goods_short_redbag_id=" + redid);
        // The token is read again so the stored value at submit time is what goes into the common
        // header.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        /*租户短租提交订单*/
        OkGo.<String>post("https://api.rental.example/api/shortrent_runorder")
                .tag(this)
                .params("user_name", idEtContacts.getText().toString())//联系人
                .params("user_phone", idEtContactsPhone.getText().toString())//联系人电话
                .params("effect", stime)//短租生效时间
                .params("expire", etime)//短租失效时间
                .params("long", num)//短租天数
                .params("xuan", agreeState)//是否同意协议
                .params("houses_id", f_rent_msg_id)//房源id
                .params("rent_id", paymentMoneyID)//出租id
                .params("goods_short_redbag_id",redid)//所选红包id
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(OKOrderActivity.this, jsa.getString("error_code"));
                            // On code 1 the returned order id, order total and red packet value go
                            // to PayTenantActivity with leibie set to 1; this screen stays on the
                            // back stack beneath it.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jab = jsa.getJSONObject("data");
                                Intent intent1 = new Intent(OKOrderActivity.this, PayTenantActivity.class);
                                intent1.putExtra("orderid",jab.getString("f_order_id"));
                                intent1.putExtra("allmoney",jab.getString("ordermoney"));
                                intent1.putExtra("redbag",jab.getString("f_order_goods_redbag"));
                                intent1.putExtra("leibie","1");
                                startActivity(intent1);
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response shows the same network-error toast as a failed
                            // request.
                            showToast("网络异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        LogUtils.d("call" + call);
                        LogUtils.d("response" + response);
                        LogUtils.d("e" + e);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by this tag stops both of this screen's requests, so their callbacks do not
        // touch views after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Lets a tenant confirm a booking. It loads the order summary and instalment plans for the booking
 * id passed in the intent, and lets the tenant change the lease length with an in-app numeric
 * keyboard. The tenant can also pick a red packet and an instalment plan; the order is then posted
 * and the payment screen opened. The keyboard popup writes zuqi and reloads the plans, which
 * clears the chosen plan; RedActivity returns redid through onActivityResult, and getSubmit reads
 * all of these fields. Every request carries the stored auth-token header and is tagged with this
 * activity so onDestroy can cancel it.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.KeyboardAdapter;
import com.lanrefen.rooms.Adapter.OrderGridViewAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.PaymentBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.KeyboardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*选择支付方式*/
public class PayOrderActivity extends BaseActivity implements View.OnClickListener, KeyboardAdapter.OnKeyboardClickListener {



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
    @Bind(R.id.id_tvZuqi_time)
    TextView idTvZuqiTime;
    @Bind(R.id.id_ivImage1)
    ImageView idIvImage1;
    @Bind(R.id.id_rl1)
    RelativeLayout idRl1;
    @Bind(R.id.id_tvRe_money)
    TextView idTvReMoney;
    @Bind(R.id.id_ivImage2)
    ImageView idIvImage2;
    @Bind(R.id.id_rl2)
    RelativeLayout idRl2;
    @Bind(R.id.id_rl3)
    RelativeLayout idRl3;
    @Bind(R.id.id_tvMoney_amount)
    TextView idTvMoneyAmount;
    @Bind(R.id.id_llbtnPay)
    LinearLayout idLlbtnPay;
    @Bind(R.id.id_GridView)
    MyGridView idGridView;
    @Bind(R.id.id_llnewLingeLayout)
    AutoNewLineLayout idLlnewLingeLayout;
    /**
     * Rebuilt by pop3 on each tap of the lease row; the keyboard callbacks dismiss this instance
     * once a lease length is accepted.
     */
    CommonPopupWindow popupWindow;
    /**
     * Order details copied from the first load's response, except yyid, which comes from the
     * intent, and authtoken, which is re-read from shared preferences before each request.
     * getSubmit sends the order fields back to the server.
     */
    String authtoken,MaxZuQi,f_order_user_id,f_order_houses_id,f_order_rent_id,server,userphone,username,yajin,
            zujin,yyid;
    OrderGridViewAdapter mOrderGridViewAdapter;
    /**
     * Plans shown by the grid and shared with its adapter. The list is cleared before each load
     * and refilled from the response, and position1 indexes into it.
     */
    List<PaymentBeng> mList = new ArrayList<>();
    String zuqi = "";//租期
    /**
     * -1 means no plan is chosen. The Pay button refuses to submit while it is -1, and getData1
     * resets it because an old index may not match the new plans.
     */
    int position1 = -1;//选择的租期位置
    String redid = "";//红包id
    String redmoney = "";//红包金额
    /**
     * Feature tag names from the first load; each is drawn as one label in idLlnewLingeLayout.
     */
    List<String> mListString = new ArrayList<>();
    EditText mEditText;
    /**
     * Style lists for those labels, filled by setstylesign. Label i uses entry i modulo the list
     * size, so both lists must be non-empty before the first response is handled.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void initView() {
        // setstylesign runs before getData so the label styles exist when the response arrives.
        // The adapter is created after the request starts; the handler that notifies it runs once
        // the response comes back.
        super.initView();
        setstylesign();
        yyid = getIntent().getStringExtra("yyid");
        idIvBack.setOnClickListener(this);
        idRl1.setOnClickListener(this);
        idRl2.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);
        getData();
        // Single choice mode, together with the adapter's own selected index, keeps one plan
        // highlighted at a time.
        idGridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mOrderGridViewAdapter = new OrderGridViewAdapter(this, mList);
        idGridView.setAdapter(mOrderGridViewAdapter);
        idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOrderGridViewAdapter.setSelectItem(position);
                // Shows the chosen plan's total with its deposit in brackets and records the index
                // for getSubmit; e.g. tapping the second plan sets position1 to 1.
                idTvMoneyAmount.setText(mList.get(position).getTotal() + "(含押金" + mList.get(position).getSecurity() + ")");
                position1 = position;
            }
        });

    }

    //订单信息
    private void getData() {
        mList.clear();
        // The spinner stays up until dismissLoading runs in either onSuccess or onError.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(PayOrderActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Registers the token as a common OkGo header, so this and later requests carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest request = OkGo.get("https://api.example/api/place_order/yy_id/" + yyid)
                .tag(this);
        request.execute(new StringDialogCallback(PayOrderActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayOrderActivity.this, jsa.getString("error_code"));
                    // error_code 1 fills the screen and 0 shows the server's message; any other
                    // value does neither. In all three cases the grid is refreshed and the spinner
                    // dismissed.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        JSONArray jsign = jsb.getJSONArray("config");
                        for (int j = 0; j < jsign.length(); j++) {
                            JSONObject jsonObject = jsign.getJSONObject(j);
                            mListString.add(jsonObject.getString("name"));
                        }
                        // Example: with 12 names and the 10-entry style lists, names 0 to 9 use
                        // styles 0 to 9, and names 10 and 11 reuse styles 0 and 1.
                        if (mListString.size() != 0) {
                            for (int i = 0; i < mListString.size(); i++) {
                                idLlnewLingeLayout.addView(LinearLayout_Add.addView(PayOrderActivity.this,
                                        mListString.get(i), mDrawable.get(i % mDrawable.size()), 5, 3, 3, 12.0f,
                                        mInteger.get(i % mInteger.size())));
                            }
                        }
                        //最大租期
                        MaxZuQi = jsb.getString("max_month");
                        idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name") + "•" + jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅");
                        idTvFace.setText(jsb.getString("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                        idTvMoney.setText(jsb.getString("f_order_goods_money") + "/月");
                        zujin = jsb.getString("f_order_goods_money");
                        idTvZuqiTime.setText(jsb.getString("f_order_long") + "个月");
                        zuqi = jsb.getString("f_order_long");
                        f_order_user_id = jsb.getString("f_order_user_id");
                        f_order_houses_id = jsb.getString("f_order_houses_id");
                        f_order_rent_id = jsb.getString("f_order_rent_id");
                        server = jsb.getString("server");
                        userphone = jsb.getString("f_order_user_phone");
                        username = jsb.getString("f_order_user_name");
                        displayImage(jsb.getString("pic"), idIvImage);
                        // Each msg entry becomes one plan. stages_val is stored as the plan id,
                        // which is later sent as staging.
                        JSONArray jsc = jsb.getJSONArray("msg");
                        for (int i = 0; i < jsc.length(); i++) {
                            JSONObject jsd = jsc.getJSONObject(i);
                            PaymentBeng pb = new PaymentBeng();
                            pb.setMonthly(jsd.getString("monthly"));
                            pb.setPrice(jsd.getString("price"));
                            pb.setId(jsd.getString("stages_val"));
                            pb.setStages_times(jsd.getString("stages_times"));
                            pb.setStages_account(jsd.getString("stages_account"));
                            pb.setAccounts(jsd.getString("accounts"));
                            JSONObject jse = jsd.getJSONObject("sum_tip");
                            pb.setTotal(jse.getString("total"));
                            pb.setSecurity(jse.getString("security"));
                            mList.add(pb);
                        }
                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mOrderGridViewAdapter.notifyDataSetChanged();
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

    //租期改变后重新获取分期信息，之前选择的分期及其合计作废
    private void getData1() {
        // Clearing the list, selection index, adapter highlight and total together makes the Pay
        // button demand a fresh choice from the plans for the new lease length.
        mList.clear();
        position1 = -1;
        mOrderGridViewAdapter.setSelectItem(-1);
        idTvMoneyAmount.setText("");
        showLoading();
        authtoken = SharedPrefsUtil.getValue(PayOrderActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Queries plans by rent id and the lease length just entered, e.g. month=6 after the
        // tenant types 6.
        GetRequest request = OkGo.get("https://api.example/api/Tenant/refresh_stages?id=" + f_order_rent_id + "&month=" + zuqi)
                .tag(this);

        request.execute(new StringDialogCallback(PayOrderActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayOrderActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        // Here data is the plan array itself, not an object holding config and msg
                        // as in getData.
                        JSONArray jsb = jsa.getJSONArray("data");
                        for (int i = 0; i < jsb.length(); i++) {
                            JSONObject jsd = jsb.getJSONObject(i);
                            PaymentBeng pb = new PaymentBeng();
                            pb.setMonthly(jsd.getString("monthly"));
                            pb.setPrice(jsd.getString("price"));
                            pb.setId(jsd.getString("stages_val"));
                            pb.setStages_times(jsd.getString("stages_times"));
                            pb.setStages_account(jsd.getString("stages_account"));
                            pb.setAccounts(jsd.getString("accounts"));
                            JSONObject jse = jsd.getJSONObject("sum_tip");
                            pb.setTotal(jse.getString("total"));
                            pb.setSecurity(jse.getString("security"));
                            mList.add(pb);
                        }
                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mOrderGridViewAdapter.notifyDataSetChanged();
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
     * The five label drawables and five text colours are each added twice, giving ten entries per
     * list; index k in one list pairs with index k in the other.
     */
    private void setstylesign() {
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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).
                navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no response handler updates views of
        // a closed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.id_ivBack:
                Intent intent = new Intent();
                // Result code 123 with an empty intent is sent by both the back icon and the
                // hardware back key.
                setResult(123, intent);
                finish();
                break;
            //租期
            case R.id.id_rl1:
                pop3();
                break;
            //红包
            case R.id.id_rl2:
                Intent intent1 = new Intent(PayOrderActivity.this, RedActivity.class);
                intent1.putExtra("type", "0");
                // Request code 12345 is matched in onActivityResult together with result code 123.
                startActivityForResult(intent1, 12345);
                break;
            //立即支付
            case R.id.id_llbtnPay:
                // position1 is -1 until a plan is tapped, and it returns to -1 after each lease
                // change.
                if (position1 == -1) {
                    showToast("请选择付款方式");
                } else {
                    getSubmit();
                }
                break;
        }
    }

    //选择红包
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other codes, or a null intent, leave the previous red packet choice in place. Until
        // a packet is chosen, redid stays empty and is submitted that way.
        if (requestCode == 12345 && resultCode == 123) {
            if (data != null) {
                idTvReMoney.setText(data.getStringExtra("redmoney"));
                redmoney = data.getStringExtra("redmoney");
                redid = data.getStringExtra("redid");
                LogUtils.d("红包id=" + redid);
            }
        }
    }

    /*确定提交*/
    public void getSubmit() {
        int FenPayState;
        // goods_stages is 2 when the chosen plan has no stages_times, meaning either null or the
        // text "null", and 1 otherwise; e.g. stages_times "3" gives 1.
        if (mList.get(position1).getStages_times() == null || mList.get(position1).getStages_times().equals("null")) {
            FenPayState = 2;
        }else{
            FenPayState = 1;
        }
        LogUtils.d("红包id="+redid);
        LogUtils.d("server="+server);
        LogUtils.d("user="+f_order_user_id);
        LogUtils.d("name="+username);
        LogUtils.d("phone="+userphone);
        LogUtils.d("f_order_money="+zujin);
        LogUtils.d("houses_id="+f_order_houses_id);
        LogUtils.d("rent_id="+f_order_rent_id);
        LogUtils.d("staging="+mList.get(position1).getId());
        LogUtils.d( "yy_id="+yyid);
        LogUtils.d( "zuqi"+zuqi);
        showLoading();
        authtoken = SharedPrefsUtil.getValue(PayOrderActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Sends the edited lease length and the chosen plan id along with the order fields from
        // the first load and the red packet id.
        PostRequest request = OkGo.post("https://api.example/api/Order/generate_order1")
                .tag(this).params("server", server).
                        params("name", username).
                        params("phone", userphone).
                        params("long",zuqi).
                        params("houses_id", f_order_houses_id).
                        params("rent_id", f_order_rent_id).
                        params("staging", mList.get(position1).getId()).
                        params("redbag_id", redid).
                        params("goods_stages", FenPayState).
                        params("yy_id", yyid);
        request.execute(new StringDialogCallback(PayOrderActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayOrderActivity.this, jsa.getString("error_code"));
                    // On success the payment screen receives the order id, total and red packet
                    // amount from the reply, and this screen finishes so it is no longer on the
                    // back stack.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        Intent intent = new Intent(PayOrderActivity.this, PayTenantActivity.class);
                        intent.putExtra("orderid", jsb.getString("f_order_id"));
                        intent.putExtra("allmoney", jsb.getString("ordermoney"));
                        intent.putExtra("redbag", jsb.getString("f_order_goods_redbag"));
                        intent.putExtra("leibie", "2");
                        startActivity(intent);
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

    /**
     * Returns true only when both strings parse as integers and value does not exceed the maximum.
     * With MaxZuQi "12", 12 passes and 13 fails; an unparsable value or an unset MaxZuQi gives
     * false.
     */
    private boolean isWithinMaxZuQi(String value) {
        try {
            return Integer.parseInt(value) <= Integer.parseInt(MaxZuQi);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Key labels taken in pop3 from the popup's KeyboardView; pressing key position n appends
     * datas.get(n).
     */
    private List<String> datas;

    //点击虚拟按键，文字显示到edittext上
    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position 9 acts as confirm, with the same check as the popup's complete button. Any
        // other position appends that key's label to the trimmed input and moves the cursor to the
        // end. Both branches rely on pop3 having set mEditText and datas.
        switch (position) {
            case 9:
                if (!mEditText.getText().toString().trim().equals("")) {
                    // Empty input is ignored. A value above MaxZuQi only shows a toast and leaves
                    // the popup open.
                    if (isWithinMaxZuQi(mEditText.getText().toString().trim())) {
                        if (!mEditText.getText().toString().trim().equals("")){
                            idTvZuqiTime.setText( mEditText.getText().toString().trim() + "个月");
                            zuqi = mEditText.getText().toString().trim();
                            popupWindow.dismiss();
                            // Dismiss the popup first, then reload the plans for the new lease
                            // length.
                            getData1();
                        }
                    }else{
                        showToast("此房源最大租期为"+MaxZuQi+"个月");
                    }
                }
                break;
            default:
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                mEditText.setSelection(mEditText.getText().length());
                break;
        }
    }

    //点击删除
    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Removes the last character, e.g. 12 becomes 1; empty input is left unchanged.
        String num = mEditText.getText().toString().trim();
        if (num.length() > 0) {
            mEditText.setText(num.substring(0, num.length() - 1));
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half is handled, so one press finishes the activity once. Skipping
        // super here keeps the default back handling from also running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            setResult(123, intent);
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    //禁止输入框弹出系统软键盘
    public void disableShowSoftInput() {
        // On API level 10 and below, input is turned off entirely. Later levels call the
        // show-on-focus setter by reflection under two names; each attempt ignores its own
        // failure, so whichever method exists takes effect.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setSoftInputShownOnFocus;
            try {
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        Boolean.TYPE);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
            }

            try {
                setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        Boolean.TYPE);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
            }
        }
    }

    /*
     * 关闭键盘
     * */
    public void KeyBoardCancle() {
        // peekDecorView returns null before the window has a decor view, in which case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keyboard of the current popup, replaced each time pop3 builds one.
     */
    KeyboardView mKeyboardView;

    /*自定义虚拟键盘*/
    private void pop3() {
        // Each tap builds a new full-screen popup. getChildView wires the inflated layout, setting
        // mEditText, datas and the key listener that onKeyClick and onDeleteClick depend on.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.layout_keyboard_zuqi)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.NormalDialogStyle)
                .setAnimationStyle(R.style.normalDialogAnim)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvFinish = (TextView) view.findViewById(R.id.id_finish);
                        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
                        mKeyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
                        mEditText = (EditText) view.findViewById(R.id.id_etKeyEditText);
                        mKeyboardView.show();
                        // Keeps the system keyboard from opening on focus, so only the custom
                        // keyboard edits the lease field.
                        disableShowSoftInput();
                        datas = mKeyboardView.getDatas();
                        mKeyboardView.setOnKeyBoardClickListener(PayOrderActivity.this);
                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same flow as key 9 in onKeyClick. Empty input is ignored and a
                                // value over the maximum shows a toast. Otherwise the lease label
                                // and zuqi are updated, the popup closes and the plans reload.
                                if (!mEditText.getText().toString().trim().equals("")) {
                                    if (isWithinMaxZuQi(mEditText.getText().toString().trim())) {
                                    if ( !mEditText.getText().toString().trim().equals("")){
                                        idTvZuqiTime.setText( mEditText.getText().toString().trim() + "个月");
                                        zuqi = mEditText.getText().toString().trim();
                                        popupWindow.dismiss();
                                        getData1();
                                    }
                                      }
                                    else{
                                        showToast("此房源最大租期为"+MaxZuQi+"个月");
                                    }
                                }
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the popup without changing zuqi or the plans.
                                popupWindow.dismiss();
                            }

                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored below the lease row.
        popupWindow.showAsDropDown(idRl1);
    }
}

/*
 * Shows a lease renewal order for payment. It loads the order's house details, rental term and
 * instalment plans from the server, lets the tenant change the term on a custom numeric keyboard,
 * pick a plan and a red packet, and then creates the payable order. initView reads the order
 * number from the intent and starts the load; the load callback fills the header views, the style
 * labels and mList, the list that backs the plan grid. Changing the term reloads the plans for the
 * new month count. Paying needs a selected plan, sends the term, plan id and red packet id, and
 * hands the returned order to PayTenantActivity.
 */
package com.lanrefen.rooms.Activity.Tenant;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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

public class PayOrderXzuActivity extends BaseActivity implements View.OnClickListener, KeyboardAdapter.OnKeyboardClickListener {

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
     * Term-entry popup, created anew each time pop3 runs and dismissed by the keyboard's confirm
     * key, the complete button or the close button.
     */
    CommonPopupWindow popupWindow;
    /**
     * Input field inside the popup; it stays null until pop3 first builds it, so the keyboard
     * callbacks below only work once the popup exists.
     */
    EditText mEditText;
    OrderGridViewAdapter mOrderGridViewAdapter;


    /**
     * Instalment plans behind the grid; position1 indexes into it, so clearing it must go together
     * with resetting position1, as getData1 does.
     */
    List<PaymentBeng> mList = new ArrayList<>();
    /**
     * 订单编号
     */
    String dingdanbianhao;

    KeyboardView mKeyboardView;
    /**
     * Rent id from the load response, sent as the id query parameter when the plans are refreshed.
     */
    String f_order_rent_id;
    //认证token
    String authtoken;
    String server;
    String username;
    String userphone;
    String f_order_houses_id;
    /**
     * Kept as text from max_month and parsed only when a typed term is checked; it is null until
     * the first load succeeds, and then every typed term is rejected.
     */
    String MaxZuQi;//最大租赁时长
    /**
     * Term in months as text; set from the load response's long field and replaced by each
     * accepted typed term, then sent as month and as long to the server.
     */
    String zuqi = "";

    /**
     * Index of the chosen plan in mList, or -1 when none is chosen; the pay button refuses to
     * submit while it is -1.
     */
    int position1 = -1;
    /**
     * Red packet id and amount stay empty until RedActivity returns one, so an order placed
     * without a red packet sends an empty redbag_id.
     */
    String redid = "";
    String redmoney = "";
    String yyid;
    String zujin;//租金
    String yajin;
    String f_order_user_id;


    /**
     * Label texts from the configuration array; setstylesign turns each into a coloured view.
     */
    List<String> mListString = new ArrayList<>();
    /**
     * Background and text colour for each label, filled in matching order so that index i of one
     * pairs with index i of the other.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void initView() {
        super.initView();
        //获取传值
        dingdanbianhao = getIntent().getStringExtra("number");//订单编号

        idIvBack.setOnClickListener(this);
        idRl1.setOnClickListener(this);
        idRl2.setOnClickListener(this);
        idLlbtnPay.setOnClickListener(this);


        // The request is asynchronous, so the adapter and listener set up below are in place first
        // and are later replaced by the ones the response callback creates.
        getshengqingxuzu();

        // An adapter must exist even before any data arrives, because getData1 calls setSelectItem
        // on it.
        idGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        mOrderGridViewAdapter = new OrderGridViewAdapter(this, mList);
        idGridView.setAdapter(mOrderGridViewAdapter);
        mOrderGridViewAdapter.notifyDataSetChanged();
        //设置点击监听
        idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: for a plan with total 3200 and security 1000 the amount line reads
                // 3200(含押金1000), and setting position1 lets the pay button submit.
                mOrderGridViewAdapter.setSelectItem(position);
                idTvMoneyAmount.setText(mList.get(position).getTotal() + "(含押金" + mList.get(position).getSecurity() + ")");
                position1 = position;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and before the toolbar is handed to ImmersionBar,
        // which needs idToolbar already set.
        ButterKnife.bind(this);
        //绑定
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    /**
     * Loads the renewal details for the order number. On error_code 1 it fills the header, labels
     * and plan list; on 0 it shows the server message; any other code only hides the loading
     * state.
     */
    private void getshengqingxuzu() {
        showLoading();
        // The token is read from the USERNAME preferences on every call and defaults to empty.
        authtoken = SharedPrefsUtil.getValue(PayOrderXzuActivity.this, "USERNAME", "auth-token", "");

        // 头部
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Headers are added to the shared OkGo instance rather than to this request alone, so
        // later requests made through OkGo also carry this token.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with the activity so that onDestroy can cancel it.
        PostRequest request = OkGo.post("https://api.rentals.example/api/Order/relet/number/" + dingdanbianhao + "/rent_type/" + "100").tag(this);
        request.execute(new StringDialogCallback(PayOrderXzuActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("获取申请续租信息结果:" + s);
                try {
                    final JSONObject object = new JSONObject(s);
                    // The error code is passed to Error_code before this method checks it.
                    Error_code.setErrorCode(PayOrderXzuActivity.this, object.getString("error_code"));
                    if (object.getString("error_code").equals("1")) {
                        JSONObject jsb = object.getJSONObject("data");
                        JSONArray jsign = jsb.getJSONArray("configuration");
                        // Each array element is stored through string concatenation, so entries
                        // that are not strings are kept in their text form.
                        for (int j = 0; j < jsign.length(); j++) {
                            mListString.add(jsign.get(j) + "");
                        }
                        // Called once per successful load, after mListString has been filled just
                        // above.
                        setstylesign();
                        MaxZuQi = jsb.getString("max_month");//最大租赁时长
                        idTvHousename.setText(jsb.getString("area") + "•" + jsb.getString("community_name") + "•" + jsb.getString("shi") + "室" + jsb.getString("ting") + "厅");
                        idTvFace.setText(jsb.getString("acreage") + "㎡·" + jsb.getString("face"));
                        idTvMoney.setText(jsb.getString("rent_amount") + "/月");
                        zujin = jsb.getString("rent_amount");
                        idTvZuqiTime.setText(jsb.getString("long") + "个月");
                        zuqi = jsb.getString("long");
                        f_order_rent_id = jsb.getString("rent_id");
                        displayImage(jsb.getString("pic"), idIvImage);

                        // Each stages_label entry becomes one PaymentBeng. stages_val is stored as
                        // the id that is later sent as staging, and total and security come from
                        // the nested sum_tip object.
                        JSONArray jsc = jsb.getJSONArray("stages_label");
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
                        idGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
                        // A new adapter over the same mList replaces the one from initView, so the
                        // grid shows the loaded plans.
                        mOrderGridViewAdapter = new OrderGridViewAdapter(PayOrderXzuActivity.this, mList);
                        idGridView.setAdapter(mOrderGridViewAdapter);
                        mOrderGridViewAdapter.notifyDataSetChanged();
                        //设置点击监听
                        idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Replaces the listener from initView with the same behaviour, now
                                // tied to the new adapter.
                                mOrderGridViewAdapter.setSelectItem(position);
                                idTvMoneyAmount.setText(mList.get(position).getTotal() + "(含押金" + mList.get(position).getSecurity() + ")");
                                position1 = position;
                            }
                        });
                        dismissLoading();
                    } else if (object.getString("error_code").equals("0")) {
                        showToast(object.getString("error_msg"));
                        dismissLoading();
                    } else {
                        dismissLoading();
                    }
                } catch (JSONException e) {
                    // A missing or mistyped key stops parsing here. Views filled before that point
                    // keep their values and the adapter is not recreated.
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
     * 获取刷新分期规则
     */
    private void getData1() {
        // Cleared first so the refreshed plans replace the old ones instead of appending; the plan
        // picked before is dropped with them, and its total.
        mList.clear();//调用接口先清理数据
        position1 = -1;
        mOrderGridViewAdapter.setSelectItem(-1);
        idTvMoneyAmount.setText("");
        showLoading();
        authtoken = SharedPrefsUtil.getValue(PayOrderXzuActivity.this, "USERNAME", "auth-token", "");

        // 头部
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        //参数
        GetRequest request = OkGo.get("https://api.rentals.example/api/Tenant/refresh_stages" + "?id=" + f_order_rent_id + "&month=" + zuqi).tag(this);
        request.execute(new StringDialogCallback(PayOrderXzuActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("获取刷新分期规则" + s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayOrderXzuActivity.this, jsa.getString("error_code"));
                    // getInt reads the code whether the server sends it as a number or as a
                    // numeric string.
                    if (jsa.getInt("error_code") == 1) {
                        JSONArray jsb = jsa.getJSONArray("data");
                        // Same mapping as the initial load, except that the plans come directly in
                        // data.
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
                // Runs after success, after a server error and after a parse failure, so the grid
                // always redraws with whatever plans were added, possibly none.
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
     * Builds one coloured label view per configuration text and adds it to the wrapping layout.
     */
    private void setstylesign() {
        Drawable mDrawable1 = getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = getResources().getDrawable(R.drawable.wj_style_label5);


        // Five backgrounds, listed twice, so index i and index i+5 share a style. The list has ten
        // entries; labels past the tenth start over from the first.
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

        // Text colours follow the same five-step order as the backgrounds. Example: label index 7
        // takes 7 % 10 = 7, which gives the third background and #5cadfc.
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

        if (mListString.size() != 0) {
            for (int i = 0; i < mListString.size(); i++) {
                // Both lists only ever grow together and so have equal sizes; indexing each modulo
                // its own size keeps a label's background and colour from the same slot.
                idLlnewLingeLayout.addView(
                        LinearLayout_Add.addView(PayOrderXzuActivity.this, mListString.get(i), mDrawable.get(i % mDrawable.size()), 5, 3, 3, 12, mInteger.get(i % mInteger.size())));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates the views of a
        // finished screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                Intent intent = new Intent();
                // Result code 123 is set on leaving, the same code the hardware back key sets in
                // dispatchKeyEvent.
                setResult(123, intent);
                finish();
                break;
            case R.id.id_rl2:
                //选择红包
                Intent intent1 = new Intent(PayOrderXzuActivity.this, RedActivity.class);
                // Request code 12345 is matched in onActivityResult, which accepts only result
                // code 123 from this screen.
                intent1.putExtra("type", "0");
                startActivityForResult(intent1, 12345);
                break;
            case R.id.id_rl1:
                //选择时长
                pop3();
                break;
            case R.id.id_llbtnPay://选择支付
                // A value of -1 means no plan is selected in the grid yet.
                if (position1 == -1) {
                    showToast("请选择付款方式");
                } else {
                    getSubmit();
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request or result code, or with a null intent, leave the red
        // packet unchanged.
        if (requestCode == 12345 && resultCode == 123) {
            if (data != null) {
                idTvReMoney.setText(data.getStringExtra("redmoney"));
                // The amount is shown and kept, but only redid is sent with the order.
                redmoney = data.getStringExtra("redmoney");//当前可用红包金额
                redid = data.getStringExtra("redid");//红包id
                LogUtils.d("红包id=" + redid);

            }
        }
    }

    /**
     * Creates the payable renewal order from the chosen plan. position1 must index a plan in
     * mList, which onClick checks before calling.
     */
    public void getSubmit() {
        int FenPayState = 0;
        // goods_stages becomes 1 when the plan has a stages_times value, and 2 when that value is
        // null or the literal text null.
        if (mList.get(position1).getStages_times() != null && !mList.get(position1).getStages_times().equals("null")) {
            FenPayState = 1;
        } else {
            FenPayState = 2;
        }

        LogUtils.e("红包id=" + redid);
        LogUtils.e("rent_id=" + f_order_rent_id);
        LogUtils.e("staging=" + mList.get(position1).getId());
        LogUtils.e("zuqi" + zuqi);

        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        // 头部
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // number, long and staging identify the order, the term and the plan; redbag_id is empty
        // unless a red packet was picked.
        PostRequest request = OkGo.post("https://api.rentals.example/api/Order/generate_order2")
                .tag(this)
                .params("number", dingdanbianhao)
                .params("long", zuqi)
                .params("staging", mList.get(position1).getId())
                .params("redbag_id", redid)
                .params("goods_stages",FenPayState);
        request.execute(new StringDialogCallback(PayOrderXzuActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("创建订单结果为：" + s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(PayOrderXzuActivity.this, jsa.getString("error_code"));

                    if (jsa.getInt("error_code") == 1) {
                        final JSONObject jsb = jsa.getJSONObject("data");

                        // On success this screen finishes and PayTenantActivity takes over with
                        // the new order id, its amount, the red packet value and category 2.
                        Intent intent = new Intent(PayOrderXzuActivity.this, PayTenantActivity.class);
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
                // Loading is hidden after both the success and the failure paths of parsing.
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
     * Key labels from the keyboard view, indexed by key position; set when the popup is built.
     */
    private List<String> datas;

    @Override
    public void onKeyClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position 9 is the confirm key; every other position reported here appends its label from
        // datas, with no range check.
        switch (position) {
            case 9://确定
                if (!mEditText.getText().toString().trim().equals("")) {
                    // Both sides are parsed with Integer.valueOf; text that is not an int, such
                    // as more digits than fit, fails the check. Zero passes this check.
                    if (isWithinMaxZuQi(mEditText.getText().toString().trim())) {
                        if (!mEditText.getText().toString().trim().equals("")) {
                            idTvZuqiTime.setText(mEditText.getText().toString().trim() + "个月");
                            zuqi = mEditText.getText().toString().trim();
                            popupWindow.dismiss();
                            // The new term makes the old plans stale, so they are reloaded for it.
                            getData1();
                        }
                    } else {
                        showToast("此房源最大租期为" + MaxZuQi + "个月");
                    }
                }
                break;
            default:
                // The text is trimmed before each append. Example: pressing 1 and then 2 yields
                // 12, and the cursor moves to the end.
                mEditText.setText(mEditText.getText().toString().trim() + datas.get(position));
                mEditText.setSelection(mEditText.getText().length());
                break;
        }
    }

    /**
     * Example: with MaxZuQi 24, 12 passes and 30 fails; a null or non-numeric limit also fails,
     * because Integer.valueOf throws NumberFormatException for it.
     */
    private boolean isWithinMaxZuQi(String text) {
        try {
            return Integer.valueOf(text) <= Integer.valueOf(MaxZuQi);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position) {
        String num = mEditText.getText().toString().trim();
        // An empty field is left alone, so pressing delete on nothing changes nothing.
        if (num.length() > 0) {
            mEditText.setText(num.substring(0, num.length() - 1));
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        // Only the press of back, not its release, finishes the screen, with result 123 as the
        // back arrow does. False is returned and the event is not passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            setResult(123, intent);
            finish();
            result = false;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    /**
     * Keeps the system keyboard from opening on the term field, so only the custom keyboard types
     * into it.
     */
    public void disableShowSoftInput() {
        // API level 10 and lower get input type none. Newer levels try two method names through
        // reflection, and a name the device lacks is silently skipped.
        if (Build.VERSION.SDK_INT <= 10) {
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEditText, false);
            } catch (Exception e) {
            }

            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mEditText, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the system keyboard for this window if it is showing.
     */
    public void KeyBoardCancle() {
        // peekDecorView returns null before the window has a decor view; then there is no window
        // token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Builds and shows the full-screen term popup. Its child-view callback assigns mKeyboardView,
     * mEditText and datas, which onKeyClick and onDeleteClick depend on.
     */
    private void pop3() {
        popupWindow = new CommonPopupWindow.Builder(PayOrderXzuActivity.this)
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

                        // show runs before datas is read from the keyboard view and before this
                        // activity is registered as its key listener.
                        mKeyboardView.show();
                        disableShowSoftInput();
                        datas = mKeyboardView.getDatas();
                        mKeyboardView.setOnKeyBoardClickListener(PayOrderXzuActivity.this);

                        //完成监听
                        tv_complete.setOnClickListener(new View.OnClickListener() {
                            // Same check and outcome as the keyboard's confirm key in onKeyClick.
                            @Override
                            public void onClick(View v) {
                                if (!mEditText.getText().toString().trim().equals("")) {
                                    if (isWithinMaxZuQi(mEditText.getText().toString().trim())) {
                                        if (!mEditText.getText().toString().trim().equals("")) {
                                            idTvZuqiTime.setText(mEditText.getText().toString().trim() + "个月");
                                            zuqi = mEditText.getText().toString().trim();
                                            popupWindow.dismiss();
                                            getData1();
                                        }
                                    } else {
                                        showToast("此房源最大租期为" + MaxZuQi + "个月");
                                    }
                                }
                            }
                        });

                        //关闭弹窗
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                })

                .setOutsideTouchable(true)
                .create();

        // Anchored below the term row that opened it.
        popupWindow.showAsDropDown(idRl1);
    }
}

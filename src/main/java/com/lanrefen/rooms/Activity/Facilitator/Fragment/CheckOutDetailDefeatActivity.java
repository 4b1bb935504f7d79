/*
 * Shows one inspection record for an order: it fetches the record from the server and spreads it
 * over the bound views. initView prepares the label styles, reads orderId and orderStay from the
 * launching intent, starts the request in getData and wires the click handlers. The response
 * callback fills the text fields, hides or fills the result rows, rebuilds the configuration
 * labels and loads the first house picture with rounded corners. It also feeds the inspection
 * photo URLs to the grid. The photo list is shared by the grid adapter and the item-click handler,
 * and the phone number kept from the response is what the dial action later uses.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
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
import com.lanrefen.rooms.Activity.Facilitator.CheckOutImageDetailActivity;
import com.lanrefen.rooms.Adapter.facilitator.DefeatGridViewAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CallPhoneUtils;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.MyGridView;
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

/**
 * Acts as its own click listener; onClick tells the back image and the dial image apart by view
 * id.
 */
public class CheckOutDetailDefeatActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.fack_checkout_detail_defeat)
    ImageView fackCheckoutDetailDefeat;
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    @Bind(R.id.checkout_defeat_iv)
    ImageView checkoutDefeatIv;
    @Bind(R.id.checkout_detail_defeat_name)
    TextView checkoutDetailDefeatName;
    @Bind(R.id.checkout_detail_defeat_direction)
    TextView checkoutDetailDefeatDirection;
    @Bind(R.id.checkout_detail_defeat_rent)
    TextView checkoutDetailDefeatRent;
    @Bind(R.id.checkout_detail_defeat_cash)
    TextView checkoutDetailDefeatCash;
    @Bind(R.id.checkout_detail_defeat_rentime)
    TextView checkoutDetailDefeatRentime;
    @Bind(R.id.checkout_detail_defeat_expire)
    TextView checkoutDetailDefeatExpire;
    @Bind(R.id.checkout_detail_defeat_linkman)
    TextView checkoutDetailDefeatLinkman;
    @Bind(R.id.checkout_detail_defeat_phone)
    TextView checkoutDetailDefeatPhone;
    @Bind(R.id.checkout_defeat_number)
    TextView checkoutDefeatNumber;
    @Bind(R.id.checkout_detail_defeat_atarttime)
    TextView checkoutDetailDefeatAtarttime;
    @Bind(R.id.checkout_detail_defeat_visittime)
    TextView checkoutDetailDefeatVisittime;
    @Bind(R.id.checkout_static_defeat)
    TextView checkoutStaticDefeat;
    @Bind(R.id.checkout_detail_defeat_damage)
    TextView checkoutDetailDefeatDamage;
    @Bind(R.id.checkout_detail_defeat_sum)
    TextView checkoutDetailDefeatSum;
    @Bind(R.id.checkout_detail_cause)
    TextView checkoutDetailCause;
    @Bind(R.id.checkout_detail_s)
    RelativeLayout checkoutDetailS;
    @Bind(R.id.checkout_detail_k)
    RelativeLayout checkoutDetailK;
    @Bind(R.id.check_detail_j)
    RelativeLayout checkDetailJ;
    @Bind(R.id.checkout_detail_n)
    LinearLayout checkoutDetailN;
    @Bind(R.id.checkout_detail_p)
    LinearLayout checkoutDetailP;
    @Bind(R.id.checkout_detail_iv)
    ImageView checkoutDetailIv;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.check_gv)
    MyGridView checkGv;
    /**
     * Replaced by a new instance on each successful response, built over imageurl.
     */
    private DefeatGridViewAdapter adapter;
    /**
     * Inspection photo URLs from f_action_pic. The adapter and the item-click handler share this
     * one list object, so a tapped grid position indexes straight into it.
     */
    private List<String> imageurl = new ArrayList<>();
    /**
     * House picture URLs from f_houses_msg_oper_pic; only the first entry is displayed.
     */
    private List<String> imageurl1 = new ArrayList<>();
    /**
     * Null until a successful response stores the contact number; callPhone passes whatever value
     * it holds at tap time.
     */
    String phone=null;
    /**
     * Read from shared preferences in getData and added to OkGo's common headers, so it also goes
     * with later requests made through that client.
     */
    String authtoken;
    private List<String> textlist = new ArrayList<>();
    /**
     * Label text colors, paired by index with drawableList.
     */
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Order number from the intent, sent to the server as the number parameter.
     */
    String orderId;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_checkoutdetail_defeat;
    }

    @Override
    protected void initView() {
        // Five label styles repeated twice, giving ten entries. These pair by index with textcolor
        // below, so entry i of both lists styles configuration label i. The label loop in getData
        // reads both lists by position, wrapping around after ten labels.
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

        // Each #rrggbb string becomes an opaque ARGB int through Color.parseColor.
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
        // Both extras are read as Serializable and cast to String, so the sender must store String
        // values or the cast throws. A missing extra gives null, which is passed on unchanged.
        orderId = (String) intent.getSerializableExtra("orderId");
        String orderStay = (String) intent.getSerializableExtra("orderStay");
        // Starts the load; the views are filled later, when the callback runs.
        getData(orderId, orderStay);
        fackCheckoutDetailDefeat.setOnClickListener(this);
        checkoutDetailIv.setOnClickListener(this);



        // Opens the image detail screen with the whole photo list and the tapped index as a
        // string; for example, tapping the third cell sends "2".
        checkGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CheckOutDetailDefeatActivity.this, CheckOutImageDetailActivity.class);
                // The cast holds because imageurl is created as an ArrayList in its declaration.
                intent.putStringArrayListExtra("setimage", (ArrayList<String>) imageurl);
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);

            }
        });
    }

    /**
     * Shows the loader and posts the order number and status with the stored auth token. onSuccess
     * parses the reply and then dismisses the loader, and onError also dismisses it. So the
     * indicator goes away whether parsing finishes, stops at a JSONException, or the request
     * fails.
     */
    private void getData(String orderId, String orderStay) {
        showLoading();
        // An absent token yields the empty default, which is still sent as the header.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers=new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        // tag(this) marks the request with this activity, so it can be found or cancelled by that
        // tag through OkGo.
        OkGo.post("https://app.example/api/Facilitator/inspection")
                .tag(this)
                .params("number", orderId)
                .params("status", orderStay)
                .execute(new StringDialogCallback(CheckOutDetailDefeatActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The raw error_code goes to the shared handler before the branch
                            // below tests it.
                            Error_code.setErrorCode(CheckOutDetailDefeatActivity.this,
                                    jsonObject.getString("error_code"));
                            // Only code 1 fills the screen; any other code leaves the views as
                            // they were.
                            if(jsonObject.getInt("error_code")==1){
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                checkoutDetailDefeatName.setText(jsonObject1.getString("f_rent_name"));
                                // The deposit is read as an int; a deposit of 1500 shows as "￥
                                // 1500 " followed by the full-amount label.
                                checkoutDetailDefeatCash.setText("￥ " + jsonObject1.getInt("f_order_deposit") + " 全额");
                                // Each time field is read as an int, turned into its decimal
                                // string and formatted by DateUtils.timet.
                                checkoutDetailDefeatRentime.setText(DateUtils.timet(String.valueOf(jsonObject1.getInt("f_order_effect"))));
                                checkoutDetailDefeatExpire.setText(DateUtils.timet(String.valueOf(jsonObject1.getInt("f_order_expire"))));
                                checkoutDetailDefeatLinkman.setText(jsonObject1.getString("f_order_user_name"));
                                checkoutDetailDefeatPhone.setText(jsonObject1.getString("f_order_user_phone"));
                                // Stored for callPhone, separately from the text shown in the
                                // view.
                                phone =jsonObject1.getString("f_order_user_phone");
                                checkoutDefeatNumber.setText(jsonObject1.getString("f_order_num"));
                                checkoutDetailDefeatAtarttime.setText(DateUtils.timet(String.valueOf(jsonObject1.getInt("f_order_goods_out_time"))));
                                checkoutDetailDefeatVisittime.setText(DateUtils.timet(String.valueOf(jsonObject1.getInt("f_action_time"))));
                                // Result 1 writes the passed label and hides the five detail rows.
                                // Result 0 writes the failed label and fills defeat_reason,
                                // f_action_cut_payment and f_action_msg into their views. Any
                                // other value touches none of these.
                                int f_action_result = jsonObject1.getInt("f_action_result");
                                if(f_action_result==1){
                                    checkoutStaticDefeat.setText("已通过");
                                    checkoutDetailS.setVisibility(View.GONE);
                                    checkoutDetailK.setVisibility(View.GONE);
                                    checkoutDetailN.setVisibility(View.GONE);
                                    checkoutDetailP.setVisibility(View.GONE);
                                    checkDetailJ.setVisibility(View.GONE);
                                }else  if(f_action_result==0){
                                    checkoutStaticDefeat.setText("已失败");
                                    checkoutDetailDefeatDamage.setText(jsonObject1.getString("defeat_reason"));
                                    checkoutDetailDefeatSum.setText(jsonObject1.getString("f_action_cut_payment"));
                                    checkoutDetailCause.setText(jsonObject1.getString("f_action_msg"));
                                }
                                JSONObject jsonObjecthouse = jsonObject1.getJSONObject("houses_detail");
                                // For example, space 30 and face "south" produce "30平米-south".
                                checkoutDetailDefeatDirection.setText(jsonObjecthouse.getInt("space") + "平米" + "-" + jsonObjecthouse.getString("face"));
                                checkoutDetailDefeatRent.setText(jsonObjecthouse.getString("rent_price") + "元/月");
                                // Copies the configuration array into strings so the label loop
                                // below can index them.
                                JSONArray jsonArray1 = jsonObjecthouse.getJSONArray("configuration");
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    strings.add(jsonArray1.get(i).toString());
                                }
                                // Clearing first keeps labels from an earlier fill from piling up
                                // with the new ones.
                                singLayoutId.removeAllViews();
                                for (int i = 0; i < strings.size(); i++) {
                                    // Style and color are picked by i modulo 10. For example, the
                                    // twelfth label (i = 11) takes entry 1: the second style with
                                    // #3bbf87.
                                    singLayoutId.addView(LinearLayout_Add.addView(CheckOutDetailDefeatActivity.this, strings.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                                }
                                JSONArray jsonArray = jsonObject1.getJSONArray("f_houses_msg_oper_pic");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    imageurl1.add(jsonArray.get(i).toString());
                                }
                                // Skips the image load when the response has no house pictures,
                                // which avoids get(0) on an empty list.
                                if (!imageurl1.isEmpty()) {
                                    Glide.with(context).load(imageurl1.get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(new BitmapImageViewTarget(checkoutDefeatIv) {
                                                @Override
                                                protected void setResource(Bitmap resource) {
                                                    super.setResource(resource);
                                                    RoundedBitmapDrawable circularBitmapDrawable =
                                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                                    circularBitmapDrawable.setCornerRadius(10);
                                                    checkoutDefeatIv.setImageDrawable(circularBitmapDrawable);
                                                }
                                            });
                                }
                                JSONArray jsonArray2 = jsonObject1.getJSONArray("f_action_pic");
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    imageurl.add(jsonArray2.get(i).toString());
                                }

                                // Built over the same imageurl list that the click handler reads,
                                // so grid positions and list indexes line up.
                                adapter = new DefeatGridViewAdapter(CheckOutDetailDefeatActivity.this, imageurl);

                                checkGv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }else{
                                jsonObject.getInt("error_code");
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
     * Network state changes are ignored on this screen, as is the disconnect case below.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Binds the fields, then passes the now-bound toolbar to ImmersionBar as the title bar. The
     * toolbar field is only filled once bind has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(CheckOutDetailDefeatActivity.this, idCheckoutToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.black)//顺便改掉底部黑条
                .init();
    }

    @Override
    public void onClick(View v) {
        // Ids other than these two do nothing.
        switch (v.getId()) {
            case R.id.fack_checkout_detail_defeat:
                finish();
                break;
            case R.id.checkout_detail_iv:
                callPhone();
                break;
        }
    }


    /**
     * The listener is set before openPermission is called, so it is in place for the request. The
     * dial then uses phone as it is at that moment.
     */
    private void callPhone() {
        setOnPermissionListener(new BaseActivity.OnPermissionListener() {
            @Override
            public void openIntent() {
                CallPhoneUtils.diallPhone(CheckOutDetailDefeatActivity.this, phone);
            }
        });
        openPermission(new int[]{1});

    }



}

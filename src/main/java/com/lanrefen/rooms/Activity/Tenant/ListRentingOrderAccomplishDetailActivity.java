/*
 * Shows one short-rent order for a tenant, loaded from the server by the order id passed in the
 * launching intent. initView fills the paired label style lists, reads orderId and calls getData.
 * getData sets the auth-token header and issues a GET tagged with the activity; on a success code
 * it fills the bound text views, the cover image and a row of labels built from the order's config
 * array. The loading indicator is shown before the request and hidden in both the success and
 * error callbacks. onCreate binds views with ButterKnife before styling the toolbar, and onDestroy
 * cancels any request still carrying this activity's tag.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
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

//租户的结束出租订单的详情页面
public class ListRentingOrderAccomplishDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.fack_checkout_detail)
    ImageView fackCheckoutDetail;
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    @Bind(R.id.accomplish_iv)
    ImageView accomplishIv;               //详情页面中的图片
    @Bind(R.id.accomplish_detail_name)
    TextView accomplishDetailName;        // 小区名
    @Bind(R.id.accomplish_detail_direction)
    TextView accomplishDetailDirection;   //详情朝向
    @Bind(R.id.accomplish_detail_rent)
    TextView accomplishDetailRent;        //租金
    @Bind(R.id.accomplish_detail_rentime)
    TextView accomplishDetailRentime;
    @Bind(R.id.accomplish_detail_expire)
    TextView accomplishDetailExpire;      // 到期时间
    @Bind(R.id.accomplish_detail_fukuan)
    TextView accomplishDetailFukuan;      // 支付方式
    @Bind(R.id.accomplish_detail_linkman)
    TextView accomplishDetailLinkman;
    @Bind(R.id.accomplish_detail_yajin)
    TextView accomplishDetailYajin;      //总金额（含押金）
    @Bind(R.id.accomplish_detail_numbers)
    TextView accomplishDetailNumbers;  //  订单编号
    @Bind(R.id.accomplish_detail_state)
    TextView accomplishDetailState;   // 状态
    @Bind(R.id.accomplish_detail_ftime)
    TextView accomplishDetailFtime;    //订单生成的时间
    @Bind(R.id.accomplish_detail_paymenttime)
    TextView accomplishDetailPaymenttime;   //支付的时间
    @Bind(R.id.accomplish_detail_zuqi)
    TextView accomplishDetailZuqi;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;

    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Order id taken from the intent extra "orderId"; it forms the last path segment of the
     * request URL.
     */
    int orderId;

    String authtoken;


    @Override
    protected int setLayoutId() {
        // Layout whose ids the generated binder looks up; every @Bind id in this class must exist
        // in it.
        return R.layout.activity_accomplish;
    }

    @Override
    protected void initView() {

        // Label backgrounds and text colors pair by index: config label i uses drawableList[i] and
        // textcolor[i]. Both lists hold ten entries (five styles repeated twice), so they must
        // stay the same length. Longer config lists wrap around to the start of both lists.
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

        fackCheckoutDetail.setOnClickListener(this);

        // The extra must be present and hold an Integer: a missing extra unboxes null and throws,
        // and another Serializable type fails the cast.
        orderId = (Integer) getIntent().getSerializableExtra("orderId");

        getData(orderId);

    }

    private void getData(int orderId) {

        // Hidden again at the end of onSuccess (after the parse, even if it threw) and in onError,
        // so each way out of the request closes it.
        showLoading();

        // The token is read fresh on every load, so a value saved after sign-in is the one sent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so it goes out with later
        // requests from the app too, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);                   //全局设置请求头

        // For orderId 42 the request path ends in shortrent_order_lease/id/42.
        String url = "https://rental.example/api/shortrent_order_lease/id/" + orderId;

        // Tagging with this activity lets onDestroy cancel the call by the same tag.
        OkGo.get(url).tag(this).execute(new StringDialogCallback(this) {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    // The raw error_code string is passed on before the numeric check below.
                    // JSONObject.getInt also accepts a numeric string, so "1" and 1 both count as
                    // success.
                    Error_code.setErrorCode(ListRentingOrderAccomplishDetailActivity.this, jsa.getString("error_code"));
                    // Code 1 fills the page and code 0 shows the server's error_msg; any other
                    // code does neither. A missing key anywhere in data throws JSONException,
                    // which stops the remaining setText calls and leaves the earlier ones on
                    // screen.
                    if (jsa.getInt("error_code") == 1) {
                        //成功
                        JSONObject jsb = jsa.getJSONObject("data");
                        //添加图片
                        Glide.with(ListRentingOrderAccomplishDetailActivity.this).load(jsb.getString("pic")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(accomplishIv);
                        // With family_s 3 and family_t 2, the text ends in 3室2厅. getInt throws if
                        // either field is absent or not numeric, ending the fill here.
                        accomplishDetailName.setText(jsb.getString("area") + "•" + jsb.getString("f_houses_community_name") + "•" + jsb.getInt("f_houses_msg_family_s") + "室" + jsb.getInt("f_houses_msg_family_t") + "厅");
                        // Floor area is read as an int, so a value of 89 shows as 89㎡· followed by
                        // the name field.
                        accomplishDetailDirection.setText(jsb.getInt("f_houses_msg_area") + "㎡·" + jsb.getString("name"));
                        // The rent string is shown as returned, with a per-day unit; the lease
                        // length below is likewise a day count.
                        accomplishDetailRent.setText(jsb.getString("f_rent_amount") + "元/天");
                        accomplishDetailZuqi.setText(jsb.getInt("f_order_long") + "天");
                        int way = jsb.getInt("f_order_payment");  // 支付方式 0 : 未支付 1 : 支付宝 2 : 微信 3 : 银联  4 : 余额
                        // Values outside 0 to 4 match no branch and leave the payment text as the
                        // layout set it.
                        if (way == 0) {
                            accomplishDetailFukuan.setText("未支付");
                        } else if (way == 1) {
                            accomplishDetailFukuan.setText("支付宝");
                        } else if (way == 2) {
                            accomplishDetailFukuan.setText("微信");
                        } else if (way == 3) {
                            accomplishDetailFukuan.setText("银联");
                        } else if (way == 4) {
                            accomplishDetailFukuan.setText("余额");
                        }
                        accomplishDetailLinkman.setText(jsb.getString("f_order_goods_short_redbag"));
                        // Total and deposit stay strings, so 500 and 200 show as 500(含押金200).
                        accomplishDetailYajin.setText(jsb.getString("f_order_allmoney") + "(含押金" + jsb.getString("f_order_deposit") + ")");
                        accomplishDetailNumbers.setText(jsb.getString("f_order_num"));
                        //房屋包含的配置
                        JSONArray jsaListImage = jsb.getJSONArray("config");
                        List<String> mimage = new ArrayList<>();
                        for (int j = 0; j < jsaListImage.length(); j++) {
                            // toString keeps string entries as they are and turns numbers into
                            // their text, so any config entry becomes a label.
                            mimage.add(jsaListImage.get(j).toString());
                        }

                        // Clearing first means a second successful load replaces the labels
                        // instead of appending a duplicate set.
                        singLayoutId.removeAllViews();

                        for (int i = 0; i < mimage.size(); i++) {

                            // With twelve config entries, entries 10 and 11 take styles 0 and 1.
                            int style = i % drawableList.size();
                            // Each label is built by LinearLayout_Add from the entry text, with
                            // the background and the text color taken from the same index.
                            singLayoutId.addView(LinearLayout_Add.addView(ListRentingOrderAccomplishDetailActivity.this, mimage.get(i), drawableList.get(style), 5, 3, 3, 12, textcolor.get(style)));

                        }

                        // Only statuses 2 and 3 set a label; any other status leaves the state
                        // text unchanged.
                        int state = jsb.getInt("f_order_goods_short_status");
                        switch (state) {
                            case 2:
                                accomplishDetailState.setText("租赁中");
                                break;
                            case 3:
                                accomplishDetailState.setText("已完成");
                                break;
                        }

                        accomplishDetailFtime.setText(jsb.getString("f_order_generate"));//订单的生成时间

                        // Like the generation time, the payment time is shown as the raw server
                        // string, with no date formatting.
                        accomplishDetailPaymenttime.setText(jsb.getString("f_order_paymenttime"));

                    } else if (jsa.getInt("error_code") == 0) {
                        //失败
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent callback runs first, then a generic network-error toast. No field is
                // filled, so the page keeps its layout defaults.
                super.onError(call, response, e);
                showToast("网络异常");
                dismissLoading();
            }
        });

    }

    /**
     * Connection changes are ignored here; the page is not reloaded when the network returns.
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
        // Binding must come before setTitleBar, because idCheckoutToolbar stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idCheckoutToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, requests dark status-bar icons and a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any unfinished request carrying the tag set in getData.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon registers this listener, in initView; tapping it closes the page.
            case R.id.fack_checkout_detail:
                finish();
        }
    }
}

/*
 * Shows one short-rent lease order and lets the tenant ask to check out of it. initView prepares
 * two index-aligned lists of ten tag backgrounds and ten colours, reads the order id from the
 * starting intent and calls getData. getData fetches the order with the stored auth token and
 * fills the bound views, the feature tags and the checkout row's state. Tapping the checkout row
 * opens a confirmation dialog whose confirm button calls shenCheckout, which posts the refund
 * request and disables the row on success. Both requests are tagged with the activity so onDestroy
 * can cancel them.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public class ListRentingOrderLeaseDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.fack_checkout_detail)
    ImageView fackCheckoutDetail;
    @Bind(R.id.id_checkout_title)
    RelativeLayout idCheckoutTitle;
    @Bind(R.id.id_checkout_toolbar)
    Toolbar idCheckoutToolbar;
    @Bind(R.id.lease_iv)
    ImageView leaseIv;
    @Bind(R.id.lease_detail_name)
    TextView leaseDetailName;
    @Bind(R.id.lease_detail_direction)
    TextView leaseDetailDirection;
    @Bind(R.id.lease_detail_rent)
    TextView leaseDetailRent;
    @Bind(R.id.lease_detail_zuqi)
    TextView leaseDetailZuqi;
    @Bind(R.id.lease_detail_fukuan)
    TextView leaseDetailFukuan;
    @Bind(R.id.lease_detail_linkman)
    TextView leaseDetailLinkman;
    @Bind(R.id.lease_detail_yajin)
    TextView leaseDetailYajin;
    @Bind(R.id.lease_detail_numbert)
    TextView leaseDetailNumbert;
    @Bind(R.id.lease_detail_state)
    TextView leaseDetailState;
    @Bind(R.id.lease_detail_fatime)
    TextView leaseDetailFatime;
    @Bind(R.id.lease_detail_shentime)
    TextView leaseDetailShentime;
    @Bind(R.id.lease_detail_jietimes)
    TextView leaseDetailJietimes;
    @Bind(R.id.lease_detail_paymenttime)
    TextView leaseDetailPaymenttime;
    @Bind(R.id.lease_ll)
    LinearLayout leaseLl;
    @Bind(R.id.lease_detail_shenqing)
    TextView leaseDetailShenqing;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    /**
     * Read again from shared preferences before each request, then placed into the common OkGo
     * headers.
     */
    String authtoken;
    private List<String> textlist = new ArrayList<String>();
    /**
     * Kept index-aligned with drawableList, so tag i gets a matching background and text colour.
     */
    private List<Integer> textcolor = new ArrayList<Integer>();
    private List<Drawable> drawableList = new ArrayList<Drawable>();
    /**
     * Set once in initView from the intent; the dialog's confirm button reads this field, not a
     * parameter.
     */
    int orderId;


    @Override
    protected int setLayoutId() {
        // Every id the view binder looks up must exist in this layout, or binding throws.
        return R.layout.activity_lease;
    }

    @Override
    protected void initView() {

        // The ten entries cycle through five backgrounds twice. Tags beyond the tenth wrap with a
        // modulo in getData, and the ten entries keep this list the same length as textcolor.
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

        // The same five colours appear twice, in the same order as the backgrounds, so label style
        // k always pairs with colour k.
        textcolor.add(Color.parseColor("#ffbdb2"));//红
        textcolor.add(Color.parseColor("#3bbf87"));//绿
        textcolor.add(Color.parseColor("#5cadfc"));//蓝
        textcolor.add(Color.parseColor("#ffc864"));//橙
        textcolor.add(Color.parseColor("#d080fe"));//紫
        textcolor.add(Color.parseColor("#ffbdb2"));//红
        textcolor.add(Color.parseColor("#3bbf87"));//绿
        textcolor.add(Color.parseColor("#5cadfc"));//蓝
        textcolor.add(Color.parseColor("#ffc864"));//橙
        textcolor.add(Color.parseColor("#d080fe"));//紫

        fackCheckoutDetail.setOnClickListener(this);
        // Callers must put an Integer under orderId, because the cast unboxes it and an absent
        // extra throws NullPointerException.
        orderId = (Integer) getIntent().getSerializableExtra("orderId");
        // The request is asynchronous, so its callback runs only after the listener below is
        // attached. setOnClickListener makes the row clickable, and a setClickable(false) from the
        // response therefore still takes effect.
        getData(orderId);
        leaseLl.setOnClickListener(this);
    }


    /**
     * Builds a new confirmation dialog on each call; the checkout request is sent only from its
     * confirm button, never from the row tap itself.
     */
    private void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        // 设置生效
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // Touching outside the dialog dismisses it without sending anything, the same as the close
        // icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //初始化控件
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok_text_id = (TextView) view.findViewById(R.id.btn_ok_text_id);
        // Only the title and button text are set here; any other dialog text comes from the
        // layout.
        tv_title.setText("点击确认按钮申请退房，若申请退房，届时管家将上门进行退房验收！");
        btn_ok_text_id.setText("确认");

        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is gone before shenCheckout shows its loading
                // indicator.
                dialog.dismiss();
                shenCheckout(orderId);
            }
        });

    }


    /**
     * Loads the order by id from the lease endpoint. The parameter shadows the field, and initView
     * passes the field's value.
     */
    private void getData(int orderId) {
        showLoading();
        // When no login value is stored, the default empty string is sent as the header value.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME","auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders changes the shared OkGo instance, so this token also goes on later
        // requests from other screens until it is replaced.
        OkGo.getInstance().addCommonHeaders(headers);
        String url = "https://rentals.example/api/shortrent_order_lease/id/" + orderId;
        // Tagging the request with the activity lets onDestroy cancel it, so no callback reaches
        // these views after the screen is gone.
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringDialogCallback(ListRentingOrderLeaseDetailActivity.this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonResult = new JSONObject(s);
                            // The code is passed on as a string, then read as an int; a
                            // non-numeric code makes getInt throw a JSONException, which is caught
                            // below.
                            Error_code.setErrorCode(ListRentingOrderLeaseDetailActivity.this,jsonResult.getString("error_code"));
                            if (jsonResult.getInt("error_code") == 1) {
                                JSONObject jsonData = jsonResult.getJSONObject("data");
                                //设置图片
                                Glide.with(context)
                                        .load(jsonData.getString("pic"))
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .error(R.drawable.default_image)
                                        .into(leaseIv);
                                //设置title
                                leaseDetailName.setText(jsonData.getString("area") + "•" + jsonData.getString("f_houses_community_name") + "•" + jsonData.getInt("f_houses_msg_family_s") + "室" + jsonData.getInt("f_houses_msg_family_t") + "厅");
                                // The area is read with getInt, so a value of 45.8 shows as 45
                                // followed by the square-metre sign and the name field.
                                leaseDetailDirection.setText(jsonData.getInt("f_houses_msg_area") + "㎡·" + jsonData.getString("name"));
                                leaseDetailRent.setText(jsonData.getString("f_rent_amount") + "元/天");
                                leaseDetailZuqi.setText(jsonData.getString("f_order_long") + "天");
                                // Codes 0 to 4 map to unpaid, WeChat, Alipay, UnionPay and
                                // balance. Any other code leaves the view's previous text in
                                // place.
                                int way = jsonData.getInt("f_order_payment");
                                if (way == 0) {
                                    leaseDetailFukuan.setText("未支付");
                                } else if (way == 1) {
                                    leaseDetailFukuan.setText("微信");
                                } else if (way == 2) {
                                    leaseDetailFukuan.setText("支付宝");
                                } else if (way == 3) {
                                    leaseDetailFukuan.setText("银联");
                                } else if (way == 4) {
                                    leaseDetailFukuan.setText("余额");
                                }

                                leaseDetailLinkman.setText(jsonData.getString("f_order_goods_short_redbag"));
                                // Shows the total with the deposit in brackets: a total of 1300
                                // with a deposit of 500 displays as 1300(含押金500).
                                leaseDetailYajin.setText(jsonData.getString("f_order_allmoney") + "(含押金" + jsonData.getString("f_order_deposit") + ")");
                                leaseDetailNumbert.setText(jsonData.getString("f_order_num"));
                                // Only 2 (leasing) and 3 (completed) set text; other states keep
                                // whatever the view already shows.
                                int state = jsonData.getInt("f_order_goods_short_status");
                                if (state == 2) {
                                    leaseDetailState.setText("租赁中");
                                } else if (state ==3){
                                    leaseDetailState.setText("已完成");
                                }
                                leaseDetailFatime.setText(jsonData.getString("f_order_generate"));
                                leaseDetailShentime.setText(jsonData.getString("f_order_effect"));
                                leaseDetailJietimes.setText(jsonData.getString("f_order_expire"));
                                leaseDetailPaymenttime.setText(jsonData.getString("f_order_paymenttime"));
                                //设置标签
                                JSONArray jsaListImage = jsonData.getJSONArray("config");
                                List<String> mimage = new ArrayList<>();
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                // Cleared first so that a repeated load does not append a second
                                // set of tags.
                                singLayoutId.removeAllViews();
                                // Styles wrap by index. With 12 tags, tag 11 uses 11 % 10 = 1,
                                // which is the second background with the green colour, the same
                                // pair as tags 1 and 6.
                                for (int i = 0; i < mimage.size(); i++) {
                                    singLayoutId.addView(LinearLayout_Add.
                                            addView(ListRentingOrderLeaseDetailActivity.this, mimage.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                                }
                                //判断订单按状态/是否申请退房成功 1 发起退房申请（提前告知确认退房）2.申请退房中（不可点击）3.退房成功
                                int shortOut = jsonData.getInt("f_order_goods_short_out");
                                // Value 1 leaves the row tappable. Values 2 and 3 disable the row,
                                // set the status text and switch to the greyed background. Any
                                // other value leaves the row as initView left it.
                                if (shortOut == 1){
                                    leaseLl.setClickable(true);
                                }else if (shortOut == 2){
                                    leaseLl.setClickable(false);
                                    leaseDetailShenqing.setText("申请退房中");
                                    leaseLl.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                }else if (shortOut == 3){
                                    leaseLl.setClickable(false);
                                    leaseDetailShenqing.setText("退房成功");
                                    leaseLl.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                                }

                            } else if (jsonResult.getInt("error_code") == 0) {
                                showToast(jsonResult.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try, so the indicator hides on success, on a failure code
                        // and on a JSON parse error alike.
                        dismissLoading();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, then a generic network-error toast is shown,
                        // and the loading indicator is hidden as on success.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }


    /**
     * Both network callbacks are empty, so a change in connectivity neither reloads nor blocks the
     * screen.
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
        // Binding fills the @Bind fields through the view binder. ImmersionBar needs the bound
        // toolbar, so it has to come after bind.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idCheckoutToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status-bar text and a black navigation bar on top of the base class's
        // setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字色是否为深色,true为深色，false为浅色
                .navigationBarColor(R.color.black)
                .init();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, covering both getData and shenCheckout.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the checkout row register this listener, and any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.fack_checkout_detail:

                finish();

                break;
            case R.id.lease_ll:
                showDialog();
                break;
        }
    }

    /**
     * Posts the refund request with the order id as short_id, using the same token handling and
     * tag as getData.
     */
    private void shenCheckout(int orderId) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME","auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Re-adding the header puts the latest stored token on the shared OkGo headers before this
        // post.
        OkGo.getInstance().addCommonHeaders(headers);
        String url = "https://rentals.example/api/shortrent_order_refund";
        OkGo.<String>post(url).tag(this)
                .params("short_id", orderId)
                .execute(new StringDialogCallback(ListRentingOrderLeaseDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonResult = new JSONObject(s);
                            Error_code.setErrorCode(ListRentingOrderLeaseDetailActivity.this,jsonResult.getString("error_code"));
                            // On code 1, the row is disabled and greyed in place without reloading
                            // the order, which stops a second submission from this screen.
                            if (jsonResult.getInt("error_code") == 1) {
                                showToast("申请成功，请等待管理员通过！");
                                leaseLl.setClickable(false);
                                leaseLl.setBackground(getResources().getDrawable(R.drawable.wj_style_focusable_false));
                            } else if (jsonResult.getInt("error_code") == 0) {
                                showToast(jsonResult.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Hidden after the try, covering the same three outcomes as in getData.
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

}

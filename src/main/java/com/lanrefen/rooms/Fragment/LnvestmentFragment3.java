/*
 * Shows the investor's personal center: it binds the layout's views, refreshes account figures
 * from the server each time the fragment resumes, and sends taps to the matching screens.
 * onCreateView takes the root from the base class and binds the fields, initView sizes the header
 * and wires the click and wave listeners, and onResume starts two GET requests that both send the
 * auth-token read from shared preferences. The first request fills the user name, avatar and three
 * counters; the second stores is_entrust and is_truename in preferences, and onClick later reads
 * is_truename to choose between the bank card list and a prompt to authenticate. onDestroyView
 * detaches the root, unbinds the views and cancels requests tagged with this fragment.
 */
package com.lanrefen.rooms.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Currency.MyInformationActivity;
import com.lanrefen.rooms.Activity.Currency.SetActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestMyAccountActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyCollectionActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyTracksActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.PendingPaymentActivity;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Customerservice.setCustomerservice;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lanrefen.rooms.View.WaveView3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资者个人中心
 */

public class LnvestmentFragment3 extends BaseLazyFragment implements View.OnClickListener {
    /**
     * These fields are assigned by the generated ViewBinder during ButterKnife.bind and nulled by
     * unbind, so they must stay non-private and are null outside that window.
     */
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_btn_set)
    LinearLayout idBtnSet;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.id_llkuang)
    LinearLayout idLlkuang;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.wave_view)
    WaveView3 waveView;
    @Bind(R.id.id_btn_myhouse)
    LinearLayout idBtnMyhouse;
    @Bind(R.id.id_btn_myaccount)
    LinearLayout idBtnMyaccount;
    @Bind(R.id.id_btn_myorder)
    LinearLayout idBtnMyorder;
    @Bind(R.id.bank_card_layout_id)
    LinearLayout bankCardLayoutId;
    @Bind(R.id.id_btn_mybank)
    LinearLayout idBtnMybank;
    @Bind(R.id.pending_payment_layout_id)
    LinearLayout pendingPaymentLayoutId;
    @Bind(R.id.investment_layout_id)
    LinearLayout investmentLayoutId;
    @Bind(R.id.already_settled_layout_id)
    LinearLayout alreadySettledLayoutId;
    @Bind(R.id.id_btn_customer)
    LinearLayout idBtnCustomer;
    @Bind(R.id.user_name_text_id)
    TextView userNameTextId;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.dfk_num_text_id)
    TextView dfkNumTextId;
    @Bind(R.id.tzz_num_text_id)
    TextView tzzNumTextId;
    @Bind(R.id.yjs_num_text_id)
    TextView yjsNumTextId;
    @Bind(R.id.largeLabel_framelayout3_id)
    FrameLayout largeLabelFramelayout3Id;
    /**
     * Root view returned by the base class; onDestroyView detaches it from its parent.
     */
    private View    view;
    private Context mContext;
    /**
     * Overwritten by each request method with the token currently stored in preferences.
     */
    private String  authtoken;
    /**
     * Filled in initView from ScreenSizeUtils.getScreenHeight and used only there to size the
     * header.
     */
    private int screenWidth;
    private ViewGroup.LayoutParams params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both requests run again on every resume, so coming back from a sub-screen refreshes the
     * counters and the stored signing status; neither request waits for the other.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyPageData();  //个人中心首页
        BankCardData();//获取用户的签约状态
    }

    /**
     * The ids bound by the ViewBinder must all exist in this layout, or binding fails.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment3_lnvestment;
    }

    /**
     * By this point onCreateView has bound idToolbar, so ImmersionBar receives a non-null toolbar
     * to adjust for the status bar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)     //状态栏字体为深色
                .navigationBarColor(R.color.black)
                .init();

    }

    /**
     * Dereferences bound fields, so ButterKnife.bind must already have run when this is called.
     */
    @Override
    protected void initView() {
        mContext = getActivity();
        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenHeight();
        params = largeLabelFramelayout3Id.getLayoutParams();
        // Header height is 45 percent of the measured value, truncated: for 1920 px, (int) (1920 *
        // 0.45) gives 864 px.
        int screenHeight = (int) (screenWidth * 0.45);
        params.height = screenHeight;
        largeLabelFramelayout3Id.setLayoutParams(params);

        // A single LayoutParams instance is created here and reused by every wave callback; it
        // anchors idRelativeLayout to the bottom centre of its FrameLayout.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                // The margin follows the wave's reported y plus a fixed 100 px: y = 20.5 gives a
                // bottom margin of (int) 20.5 + 100 = 120 px. Setting the params again makes the
                // layout pick up the new margin.
                lp.setMargins(0, 0, 0, (int) y + 100);
                idRelativeLayout.setLayoutParams(lp);
            }
        });

        // Every clickable view shares onClick, which dispatches on the view id.
        idBtnSet.setOnClickListener(this);
        image.setOnClickListener(this);
        idBtnMyhouse.setOnClickListener(this);
        idBtnMyaccount.setOnClickListener(this);
        idBtnMyorder.setOnClickListener(this);
        idBtnMybank.setOnClickListener(this);
        bankCardLayoutId.setOnClickListener(this);
        pendingPaymentLayoutId.setOnClickListener(this);
        investmentLayoutId.setOnClickListener(this);
        alreadySettledLayoutId.setOnClickListener(this);
        idBtnCustomer.setOnClickListener(this);
    }

    /**
     * Network state changes do not reload anything; data is only fetched from onResume.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 个人中心首页中的信息
     */
    private void MyPageData() {

        // Reads the token from the "USERNAME" preferences file, with an empty string as the
        // default when none is stored.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME","auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders registers the header on the shared OkGo instance, so it is also sent
        // with later OkGo requests made anywhere in the app.
        OkGo.getInstance().addCommonHeaders(headers);

        // The tag lets onDestroyView cancel this request with cancelTag(this).
        OkGo.get("https://api.example/api/home")//请求方式和请求url
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //请求成功
                        LogUtils.e("个人中心首页为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Error_code receives every response code first; only code "1" goes on
                            // to fill the views, and any other code leaves them as they were.
                            Error_code.setErrorCode(mContext, object.getString("error_code"));//判断登录是否过期方法
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectdate = object.getJSONObject("data");
                                // Each getString throws JSONException when its key is missing, so
                                // fields are set in order until the first missing key. For
                                // example, if "2" is absent, the name, avatar and dfkNumTextId are
                                // updated, but the two counters after it are not.
                                userNameTextId.setText(objectdate.getString("userName"));
                                // The same a8 drawable shows while loading and when the load
                                // fails; DiskCacheStrategy.ALL keeps both the downloaded image and
                                // the resized one on disk.
                                Glide.with(mContext)
                                        .load(objectdate.getString("face"))
                                        .placeholder(R.drawable.a8)
                                        .error(R.drawable.a8)
                                        .dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(image);
                                dfkNumTextId.setText(objectdate.getString("1"));
                                tzzNumTextId.setText(objectdate.getString("2"));
                                yjsNumTextId.setText(objectdate.getString("5"));
                            }
                            object.getString("error_code").equals("0");

                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the views keep their previous
                            // values.
                            e.printStackTrace();
                        }
                    }

                    // All error handling is left to StringDialogCallback; nothing on screen
                    // changes here.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 获取用户的签约状态
     */
    private void BankCardData() {

        // Builds the same global header as MyPageData, so whichever request runs second
        // re-registers the same token.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME","auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.get("https://api.example/api/my_profile")//请求方式和请求url
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //请求成功
                        LogUtils.e("获取用户的签约状态为" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));//判断登录是否过期方法
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectdate = object.getJSONObject("data");
                                // Both flags are stored as strings under "USERNAME"; onClick
                                // compares is_truename with "2".
                                SharedPrefsUtil.putValue( mContext, "USERNAME", "is_entrust", objectdate.getString("is_entrust"));
                                SharedPrefsUtil.putValue( mContext, "USERNAME", "is_truename", objectdate.getString("is_truename"));
                            }
                            object.getString("error_code").equals("0");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }

    /**
     * Cancelling tagged requests after unbind drops pending callbacks, which would otherwise write
     * into fields that are now null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * intent is assigned only in the settled-items case, which needs an extra; the other cases
     * start their activities directly.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image:
                startActivity(new Intent(mContext, MyInformationActivity.class));//个人信息
                break;
            case R.id.id_btn_set:
                startActivity(new Intent(mContext, SetActivity.class));//设置
                break;
            // This button and investment_layout_id both open MyInvestmentActivity with no extra;
            // only already_settled_layout_id passes "jiesuan" = "2".
            case R.id.id_btn_myhouse:
                startActivity(new Intent(mContext, MyInvestmentActivity.class));//我的投资
                break;
            case R.id.id_btn_myaccount:
                startActivity(new Intent(mContext, MyTracksActivity.class));//我的足迹
                break;
            case R.id.id_btn_myorder:
                startActivity(new Intent(mContext, MyCollectionActivity.class));//我的收藏
                break;
            case R.id.id_btn_mybank:
                startActivity(new Intent(mContext, LnvestMyAccountActivity.class));//我的账户
                break;
            case R.id.pending_payment_layout_id:
                startActivity(new Intent(mContext, PendingPaymentActivity.class));//待还款
                break;
            case R.id.investment_layout_id:
                startActivity(new Intent(mContext, MyInvestmentActivity.class));//投资中
                break;
            case R.id.already_settled_layout_id:
                intent = new Intent(mContext, MyInvestmentActivity.class);//已结算
                intent.putExtra("jiesuan", "2");
                startActivity(intent);
                break;
            case R.id.bank_card_layout_id:
                // Opens the card list only when the stored is_truename equals "2". If BankCardData
                // has never stored a value, the default "" fails the check and the prompt is shown
                // instead.
                if (SharedPrefsUtil.getValue( mContext, "USERNAME", "is_truename", "").equals("2")) {
                    startActivity(new Intent(mContext, LnvestBankCardActivity.class));//银行卡列表
                } else {
                    showDialog();
                }

                break;
            case R.id.id_btn_customer://在线客服
                setCustomerservice.consultService(mContext, null, "客服中心", null, null, 216763L);// 商户UID
                break;
        }
    }

    /**
     * Builds a full-screen dialog on a transparent style. The close icon only dismisses it; the OK
     * button dismisses it and then opens MyAuthenticationActivity.
     */
    private void showDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ActionBar.LayoutParams.FILL_PARENT;
        wl.height = ActionBar.LayoutParams.FILL_PARENT;

        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // Touching outside the content dismisses the dialog, just as the close icon does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The children are looked up on the inflated view after show(); each of these ids must
        // exist in dialog_prompt_zw, or findViewById returns null and the setText or listener
        // calls below throw.
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);

        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");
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
                startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));//认证个人身份
            }
        });


    }

}

/*
 * Shows the tenant's personal-centre screen: the layout comes from setLayoutId, the widgets are
 * bound in onCreateView, initView sizes the header and wires the tappable areas to onClick, and
 * onClick opens a screen or action per tapped id. Each onResume reloads the avatar from the
 * USERNAME preferences and fires two requests tagged with this fragment: getData fills the three
 * count labels, and BankCardData stores the is_entrust and is_truename flags that onClick later
 * reads to choose between the bank card screen and the prompt built by showDialog. Both requests
 * send the saved auth-token as a common header, and onDestroyView unbinds the views and cancels
 * the requests by tag.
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
import com.lanrefen.rooms.Activity.Tenant.ListRentingOrderActivity;
import com.lanrefen.rooms.Activity.Tenant.MyJointRentActivity;
import com.lanrefen.rooms.Activity.Tenant.RedActivity;
import com.lanrefen.rooms.Activity.Tenant.ReservationsActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantTransferActivity;
import com.lanrefen.rooms.Activity.Tenant.TypeCollectionActivity;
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
 * Serves as the one click listener for all its buttons, so onClick dispatches purely on the id of
 * the tapped view.
 */
public class TenantFragment3 extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Set to the hosting activity in both initView and onResume; onClick and the request callbacks
     * use it, so it is null until one of those has run.
     */
    private Context mContext;
    @Bind(R.id.id_btn_set)
    LinearLayout idBtnSet;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.id_llkuang)
    LinearLayout idLlkuang;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.wave_view)
    WaveView3 waveView;

    @Bind(R.id.id_btn_Customerservice)
    LinearLayout idBtnCustomerservice;
    @Bind(R.id.id_tvcount1)
    TextView idTvcount1;
    @Bind(R.id.id_tvcount2)
    TextView idTvcount2;
    @Bind(R.id.id_tvcount3)
    TextView idTvcount3;

    /**
     * Holds the auth-token most recently read by getData or BankCardData; each of them overwrites
     * it from preferences before sending.
     */
    String authtoken;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.largeLabel_framelayout3_id)
    FrameLayout largeLabelFramelayout3Id;

    /**
     * Filled from ScreenSizeUtils' getScreenHeight in initView and used only to size
     * largeLabelFramelayout3Id.
     */
    private int screenWidth;
    private ViewGroup.LayoutParams params;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar offset the toolbar against the status bar; idToolbar has to be bound
        // already when this runs.
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment3_tenant;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed before getData and BankCardData because both read preferences and write
        // results through this context.
        mContext = getActivity();
        // Both requests run on every resume, so counts and the is_truename flag are refetched each
        // time the user comes back to this screen.
        getData();
        BankCardData();
        //加载头像
        Glide.with(mContext)
                .load(SharedPrefsUtil.getValue(mContext, "USERNAME", "face_img", ""))
                .error(R.drawable.a8)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

    }

    //我的合租
    @Bind(R.id.id_btn_myhezu)
    LinearLayout idBtnMyhezu;
    @Bind(R.id.id_btn_mybank)
    LinearLayout idBtnMybank;
    @Bind(R.id.id_btn_zufangdingdan)
    LinearLayout idBtnZufangdingdan;
    @Bind(R.id.id_btn_yuyuedan)
    LinearLayout idBtnYuyuedan;
    @Bind(R.id.id_llbtn_myzhanghu)
    LinearLayout idLlbtnMyzhanghu;
    @Bind(R.id.id_llbtn_type1)
    LinearLayout idLlbtnType1;
    @Bind(R.id.id_llbtn_type2)
    LinearLayout idLlbtnType2;
    @Bind(R.id.id_llbtn_type3)
    LinearLayout idLlbtnType3;
    @Bind(R.id.id_btn_myzhuanzu)
    LinearLayout idBtnMyzhuanzu;

    @Override
    protected void initView() {
        mContext = getActivity();
        /**
         * 适配不同手机的屏幕
         */
        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenHeight();
        params = largeLabelFramelayout3Id.getLayoutParams();
        // Height is 45% of the value from getScreenHeight, truncated by the int cast: a value of
        // 1921 gives 864.45, stored as 864.
        params.height = (int) (screenWidth * 0.45);
        largeLabelFramelayout3Id.setLayoutParams(params);

        //实现动画的方法
        setanniation();
        //设置点击事件
        idBtnSet.setOnClickListener(this);
        // Tapping the avatar opens the personal information screen.
        image.setOnClickListener(this);
        idBtnMybank.setOnClickListener(this);
        idBtnCustomerservice.setOnClickListener(this);

        // The three tiles open collection, transfer and red-packet screens respectively in
        // onClick.
        idLlbtnType1.setOnClickListener(this);
        idLlbtnType2.setOnClickListener(this);
        idLlbtnType3.setOnClickListener(this);

        idBtnZufangdingdan.setOnClickListener(this);
        idBtnYuyuedan.setOnClickListener(this);
        idBtnYuyuedan.setOnClickListener(this);

        // Account, joint-rent and sublet entries; the last two open the same activity with
        // different extras.
        idLlbtnMyzhanghu.setOnClickListener(this);
        idBtnMyhezu.setOnClickListener(this);
        idBtnMyzhuanzu.setOnClickListener(this);

        //加载头像
        Glide.with(mContext)
                .load(SharedPrefsUtil.getValue(mContext, "USERNAME", "face_img", ""))
                .placeholder(R.drawable.a8)
                .error(R.drawable.a8)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Makes idRelativeLayout follow the wave animation: each callback from waveView passes a y
     * value, and the layout is pinned bottom-centre with a bottom margin of y plus 100 pixels, so
     * y = 37.8 gives a margin of 137.
     */
    private void setanniation() {
        // One LayoutParams instance is shared by every callback; it is final so the anonymous
        // listener can capture it, and each call only changes its margins before reapplying it.
        final FrameLayout.LayoutParams lp;
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                lp.setMargins(0, 0, 0, (int) y + 100);
                // Reapplying the params is what makes the new margin take effect; changing lp
                // alone would not move the view.
                idRelativeLayout.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies dark status-bar icons and a black navigation bar for this fragment after the
        // base class's own setup.
        ImmersionBar.with(this)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                //导航栏颜色
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has produced the root view, because the lookups search
        // that view for the ids; the bound fields stay null until then.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so anything still touching the views after this point sees
        // null.
        ButterKnife.unbind(this);
        // Cancels the requests that getData and BankCardData tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through and do nothing.
        switch (view.getId()) {
            case R.id.id_btn_set:
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.image://个人信息
                startActivity(new Intent(mContext, MyInformationActivity.class));
                break;
            case R.id.id_btn_Customerservice: //设置客服系统
                //连接客服系统
                setCustomerservice.consultService(mContext, null, "客服中心", null, null, 216763L);
                break;
            case R.id.id_btn_mybank:// 银行卡
                // Only the exact string "2" for is_truename, as last saved by BankCardData, opens
                // the bank card screen; any other value, including the empty default before a
                // profile response has been stored, shows the verification prompt instead.
                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
                    startActivity(new Intent(mContext, LnvestBankCardActivity.class));
                } else {
                    showDialog();
                }
                break;
            case R.id.id_llbtn_type1: // 搜藏
                startActivity(new Intent(mContext, TypeCollectionActivity.class));
                break;
            case R.id.id_llbtn_type2: //转租
                startActivity(new Intent(mContext, TenantTransferActivity.class));
                break;
            case R.id.id_llbtn_type3: //红包
                Intent intent2 = new Intent(mContext, RedActivity.class);
                startActivity(intent2);
                break;
            case R.id.id_btn_yuyuedan: //预约单
                startActivity(new Intent(mContext, ReservationsActivity.class));
                break;
            case R.id.id_btn_myhezu: //合租
                Intent intent = new Intent(mContext, MyJointRentActivity.class);
                // MyJointRentActivity is opened in two modes, and only the extras differ: type "1"
                // here, type "2" for the sublet entry below.
                intent.putExtra("type", "1");
                intent.putExtra("title", "我的合租");
                startActivity(intent);
                break;
            case R.id.id_btn_myzhuanzu: //转租
                Intent intent1 = new Intent(mContext, MyJointRentActivity.class);
                intent1.putExtra("type", "2");
                intent1.putExtra("title", "我的转租");
                startActivity(intent1);
                break;
            case R.id.id_btn_zufangdingdan: //租房订单
                startActivity(new Intent(mContext, ListRentingOrderActivity.class));
                break;
            case R.id.id_llbtn_myzhanghu: //租客账户
                startActivity(new Intent(mContext, LnvestMyAccountActivity.class));
                break;
        }
    }

    /**
     * 功能： 设置弹框
     */
    private void showDialog() {
        // Inflated with no parent, so the root's sizing comes from the layout params passed to
        // setContentView below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        // A new dialog is built on each call and no reference is kept, so every tap shows a fresh
        // one.
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is filled to match the parent and centred, with x at 0 and y set to the
        // display height.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Pushes the edited attributes to the window and notifies the dialog of the change.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its child views are found and labelled, so the title and
        // button text are set on the already displayed view.
        dialog.show();
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok_text_id = (TextView) view.findViewById(R.id.btn_ok_text_id);
        tv_title.setText("未实名认证，请先进行实名认证！");
        btn_ok_text_id.setText("前往");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses first, then opens the authentication screen, so the prompt is gone when the
        // user returns.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
            }
        });
    }


    /**
     * Reads the auth-token, adds it as a common header on the shared OkGo instance so this and
     * later requests carry it, then GETs the message counts tagged with this fragment.
     */
    private void getData() {
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/unification/user_msg_count")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Every parsed response passes its error_code to Error_code as a
                            // string before the code is checked.
                            Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                            // Only error_code 1 updates the labels: underway goes to idTvcount1,
                            // waitingPay to idTvcount2 and renting to idTvcount3; other codes keep
                            // the old counts, and a missing key throws after any earlier labels
                            // were already set, for example the first two if renting is absent.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                idTvcount1.setText(jsb.getString("underway"));
                                idTvcount2.setText(jsb.getString("waitingPay"));
                                idTvcount3.setText(jsb.getString("renting"));
                            } else if (jsa.getInt("error_code") == 0) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Keeps the base callback's error handling and then shows a toast.
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Same header setup as getData, then fetches the profile to refresh the signing and real-name
     * flags that onClick depends on.
     */
    private void BankCardData() {
        // Uses getActivity() where getData uses mContext; after onResume both refer to the same
        // activity.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/my_profile")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("获取用户的签约状态为" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));
                            // Compares error_code as the string "1"; only then are the flags
                            // written, so a failed or unparseable response leaves the previously
                            // stored values in place.
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectdate = object.getJSONObject("data");
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_entrust", objectdate.getString("is_entrust"));
                                // This stored value is what the bank card branch of onClick
                                // compares against "2".
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_truename", objectdate.getString("is_truename"));
                            }
                            object.getString("error_code").equals("0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                    }
                });
    }
}

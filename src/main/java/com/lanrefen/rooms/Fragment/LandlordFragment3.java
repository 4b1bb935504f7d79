/*
 * Shows a personal-center screen as a lazily loaded fragment. It sizes a header frame from the
 * screen, moves a panel along with a wave animation, and routes taps on its buttons to other
 * screens. On every resume it sends two authenticated requests: one fills three counters, and one
 * saves profile flags to shared preferences. The click handler later reads one of those saved
 * flags. Views are bound in onCreateView and released in onDestroyView, which also cancels the
 * requests still pending under this fragment's tag.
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
import com.lanrefen.rooms.Activity.Landlord.MyhouseActivity;
import com.lanrefen.rooms.Activity.Landlord.MyorderActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestMyAccountActivity;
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

public class LandlordFragment3 extends BaseLazyFragment implements View.OnClickListener {
    @Bind(R.id.id_btn_set)
    LinearLayout idBtnSet;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_RelativeLayout)
    RelativeLayout idRelativeLayout;
    @Bind(R.id.wave_view)
    WaveView3 waveView;
    @Bind(R.id.id_btn_myhouse)
    LinearLayout idBtnMyhouse;
    @Bind(R.id.id_btn_myaccount)
    LinearLayout idBtnMyaccount;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_btn_myorder)
    LinearLayout idBtnMyorder;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.id_llkuang)
    LinearLayout idLlkuang;
    @Bind(R.id.id_btn_mybank)
    LinearLayout idBtnMybank;
    @Bind(R.id.id_btn_Customerservice)
    LinearLayout idBtnCustomerservice;//客服

    @Bind(R.id.id_tvcount1)
    TextView idTvcount1;
    @Bind(R.id.id_tvcount2)
    TextView idTvcount2;
    @Bind(R.id.id_tvcount3)
    TextView idTvcount3;

    @Bind(R.id.largeLabel_framelayout3_id)
    FrameLayout largeLabelFramelayout3Id;

    /**
     * Despite its name, this holds the value returned by getScreenHeight and is used only to size
     * the header frame.
     */
    private int screenWidth;

    /**
     * Re-read from preferences before each request, so a token saved elsewhere is picked up on the
     * next resume.
     */
    private String authtoken;

    private ViewGroup.LayoutParams params;
    private Context mContext;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the toolbar so it sits below the status bar, which the immersion setup draws
        // content under.
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment3_landlord;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // initView reads bound fields, so it depends on ButterKnife.bind in onCreateView having
        // already run.
        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenHeight();
        params = largeLabelFramelayout3Id.getLayoutParams();

        //动态在代码中设置控件的宽高
        params.height = (int) (screenWidth * 0.45);
        // The header height is 45 percent of the stored value, truncated: 1920 gives (int)(1920 ×
        // 0.45) = 864 px.
        largeLabelFramelayout3Id.setLayoutParams(params);

        // Only one params object is created and then mutated on every animation callback, so each
        // new margin replaces the previous one.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        waveView.setOnWaveAnimationListener(new WaveView3.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                // The cast applies before the addition: for y = 40.7 the bottom margin is
                // (int)40.7 + 100 = 140 px, which keeps the panel floating 100 px above the wave
                // offset.
                lp.setMargins(0, 0, 0, (int) y+100);
                idRelativeLayout.setLayoutParams(lp);
            }
        });

        idBtnSet.setOnClickListener(this);
        idBtnMyaccount.setOnClickListener(this);
        idBtnMyhouse.setOnClickListener(this);
        idBtnMyorder.setOnClickListener(this);
        image.setOnClickListener(this);
        idBtnMybank.setOnClickListener(this);
        idBtnCustomerservice.setOnClickListener(this);

        // The avatar URL comes from the face_img preference. Any image that fails to load falls
        // back to the a8 drawable.
        Glide.with(mContext).load(SharedPrefsUtil.getValue(mContext, "USERNAME", "face_img", ""))
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.a8).into(image);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        //网络连接需要做的操作
    }

    @Override
    protected void onNetworkDisConnected() {
        //网络断开连接需要做的操作
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume rather than once, so the counters and the real-name
        // flag are refreshed each time the screen returns.
        getData();
        BankCardData();
    }

    private void getData() {
        String url = "https://api.example/api/unification/user_msg_count";
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders writes into the shared OkGo instance, so the token also goes on later
        // requests made anywhere through that instance.
        OkGo.getInstance().addCommonHeaders(headers);
        // The tag lets onDestroyView cancel this request, so the callback does not write to text
        // views that unbind has already set to null.
        OkGo.get(url)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        //解析数据
                        JSONObject jsa = null;
                        try {
                            jsa = new JSONObject(s);
                            // error_code is read as an int here. Only code 1 updates the three
                            // counters with the data's collect, footMark and rent strings. Code 0
                            // and any other value leave the counters unchanged. A missing key or a
                            // non-numeric value throws JSONException, which is only printed.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                String collect = jsb.getString("collect");
                                String footMark = jsb.getString("footMark");
                                String rent = jsb.getString("rent");

                                idTvcount1.setText(collect);
                                idTvcount2.setText(footMark);
                                idTvcount3.setText(rent);
                            } else if (jsa.getInt("error_code") == 0) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any transport failure shows the same toast after the base callback's own
                        // handling. The counters keep their previous text.
                        showToast("网络异常");
                    }
                });
    }

    /**
     * 获取用户资料（签约与实名状态）
     */
    private void BankCardData() {
        // This token read and header update duplicate the ones in getData. Each method stays
        // usable alone, whichever order onResume calls them in.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/my_profile")// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("获取用户的签约状态为" + s);
                        //解析数据
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every response's code goes to Error_code before branching. Here
                            // error_code is compared as a string, unlike getData, so the JSON
                            // value "1" or 1 both match.
                            Error_code.setErrorCode(mContext, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                JSONObject objectdate = object.getJSONObject("data");
                                // Both flags are saved only on code 1. The mybank click branch
                                // reads is_truename from here, so until a request succeeds that
                                // branch sees the default empty string and shows the prompt
                                // dialog.
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_entrust", objectdate.getString("is_entrust"));
                                SharedPrefsUtil.putValue(mContext, "USERNAME", "is_truename", objectdate.getString("is_truename"));
                            } else if (object.getString("error_code").equals("0")) {
                            }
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the root view that the base
        // class returns.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The unbind runs first and the cancel second. Without the cancel, a late response would
        // call setText on a field that is now null.
        OkGo.getInstance().cancelTag(this);//取消http请求
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                startActivity(new Intent(mContext, MyInformationActivity.class));
                break;
            case R.id.id_btn_set:
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.id_btn_myhouse:
                startActivity(new Intent(mContext, MyhouseActivity.class));
                break;
            case R.id.id_btn_myaccount:
                startActivity(new Intent(mContext, LnvestMyAccountActivity.class));
                break;
            case R.id.id_btn_Customerservice:
                // Opens customer service with a fixed title and id instead of starting an
                // activity.
                setCustomerservice.consultService(mContext,
                        null, "客服中心", null, null, 216763L);
                break;
            case R.id.id_btn_myorder:
                startActivity(new Intent(mContext, MyorderActivity.class));
                break;
            case R.id.id_btn_mybank:
                // Only an is_truename value of exactly "2" opens the bank card screen. Any other
                // value, including the empty default, shows the verification prompt.
                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
                    startActivity(new Intent(mContext, LnvestBankCardActivity.class));
                } else {
                    //弹出对话框
                    showDialog();
                }
                break;
        }
    }

    /**
     * 弹出对话框
     */
    private void showDialog() {
        //获取窗口的View 布局View
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        //对话框
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        // The dialog content fills the whole window. Together with the transparent frame style,
        // the areas around the layout's own panel remain touchable, so tapping them closes the
        // dialog.
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height, but with CENTER gravity and a MATCH_PARENT size the
        // window still covers the screen. The entrance comes from the animation style set above.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //用于设置dialog的大小
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        //设置显示位置
        window.setAttributes(wl);
        // Applies the attributes to the dialog right away, before show.
        dialog.onWindowAttributesChanged(wl);
        //点击对话框的透明区域属性关掉对话框
        dialog.setCanceledOnTouchOutside(true);
        //对话框显示
        dialog.show();
        //获取控件
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // These lookups run on the inflated view after show. Changing an id in dialog_prompt_zw
        // would make the matching variable null and crash on the setText or setOnClickListener
        // call.
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        //确定
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);

        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");
        //对话框的叉叉关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses the dialog before starting the verification screen, so the dialog is not left
        // open behind it.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
            }
        });
    }

}

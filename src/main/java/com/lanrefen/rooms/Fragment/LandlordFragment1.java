/*
 * Shows the landlord home screen: an image banner, a horizontal list of service buttons and a
 * release button. On pull-to-refresh, which is started once automatically, or on retry, getData
 * clears the three shared lists, fetches one JSON document for the stored user type with the
 * stored auth token, and refills them. The banner is then rebuilt through uiHandler and the list
 * adapter is notified. A LoadingLayout wrapped around the refresh layout switches between loading,
 * content and error states, driven by the request and network callbacks. The release button checks
 * a stored real-name flag and then opens either the release screen or a prompt dialog.
 */
package com.lanrefen.rooms.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Landlord.ReleasehouseActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Adapter.GalleryAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.GGBeng;
import com.lanrefen.rooms.Beng.HouseBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.CustomTextView;
import com.lanrefen.rooms.Uitls.FullyLinearLayoutManager;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandlordFragment1 extends BaseLazyFragment implements View.OnClickListener {


    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_btn_Release)
    LinearLayout idBtnRelease;
    @Bind(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;
    @Bind(R.id.id_llbg)
    LinearLayout idLlbg;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.banner)
    Banner banner;

    /**
     * Banner image URLs, one per entry of top_pic. setBanner gives this list to the banner, so it
     * must be filled before the handler message that calls setBanner is handled.
     */
    private List<String> mBanerListImage = new ArrayList<>();
    /**
     * Full banner records (id, picture, name), kept in the same order and count as
     * mBanerListImage.
     */
    private List<GGBeng> mBanerListImage1 = new ArrayList<>();
    /**
     * Service button rows from button_pic. This same instance is handed to GalleryAdapter, so it
     * is cleared and refilled in place; assigning a new list would cut it off from the adapter.
     */
    private List<HouseBeng> mList = new ArrayList<>();
    /**
     * Per-instance flag, so that only the first initView call on this fragment starts an automatic
     * refresh.
     */
    private boolean isFirstEnter = true;
    @Bind(R.id.id_tvBtn)
    CustomTextView idTvBtn;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // idToolbar was bound in onCreateView, which runs before onViewCreated, so it is ready to
        // be padded for the immersive status bar.
        ImmersionBar.setTitleBar(getActivity(), idToolbar);
    }


    private LoadingLayout mLoadingLayout;

    /**
     * Both come from shared preferences: usertype once in initView, authtoken again at every
     * request.
     */
    String authtoken, usertype;
    @Override
    @Nullable
    protected int setLayoutId() {
        return R.layout.fragment1_landlord;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        idBtnRelease.setOnClickListener(this);
        // usertype is read only here, so a value stored later is not used in the request path
        // until initView runs again.
        usertype = SharedPrefsUtil.getValue(mContext, "USERNAME", "usertype", "");
        // The refresh layout is wrapped so that loading, empty and error views can take its place;
        // every later show call goes through mLoadingLayout.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);

        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);


        // The flag is cleared before the refresh starts, so later initView calls leave the data
        // alone until the user pulls to refresh.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData("https://rooms.example/api/pic/type/" + usertype);
                // finishRefresh(2000) ends the pull animation after a fixed 2000 ms, whether or
                // not the request has returned; the request itself drives mLoadingLayout's states.
                refreshlayout.finishRefresh(2000);
            }

        });

        // Only pull-down refresh is used, because the whole page arrives in a single response.
        refreshLayout.setEnableLoadMore(false);
        // Retry reruns the same request. getData swaps this listener for an identical one after a
        // failed or rejected request.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData("https://rooms.example/api/pic/type/" + usertype);
            }
        });

        Log.d("www",usertype);
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);

        // Horizontal orientation lays the service buttons out in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);

        /**
         * 设置适配器
         */
        mAdapter = new GalleryAdapter(mContext, mList);
        // The adapter reads mList directly, which is why getData ends with notifyDataSetChanged
        // after changing that list.
        idRecyclerviewHorizontal.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        screenWidth = ScreenSizeUtils.getInstance(mContext).getScreenWidth();


        // The cast assumes idLlbg sits inside a LinearLayout. The height is set to half the screen
        // width: a 1080 px wide screen gives a 540 px tall block.
        layoutParams = (LinearLayout.LayoutParams) idLlbg.getLayoutParams();

        layoutParams.height = screenWidth / 2;
        //设置控件高度
        idLlbg.setLayoutParams(layoutParams);

    }

    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // On reconnect only the content view is restored; no new request is sent from here.
        mLoadingLayout.showContent();
        mLoadingLayout.showContent();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Losing the network switches to the error view, whose retry listener reruns getData.
        mLoadingLayout.showError();
    }

    /**
     * Called from uiHandler after each successful load, so the banner is rebuilt from the current
     * mBanerListImage every time. The 5000 ms delay shows each image for five seconds before
     * auto-play moves on.
     */
    private void setBanner() {
        //设置不显示指示器
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(mBanerListImage);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置banner的监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    private GalleryAdapter mAdapter;
    private Context mContext;
    int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields from the root view built by the base class, through the
        // generated ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The cancel that follows stops requests tagged with this
        // fragment, so their callbacks are not left to use views that were just cleared.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text with a black navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏文字深色
                .navigationBarColor(R.color.black)
                .init();

    }


    @Override
    public void onStart() {
        super.onStart();
        // Auto-play starts and stops with the fragment's visible lifecycle, paired with onStop
        // below.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_Release:
                // Only is_truename "2" opens the release screen and only "1" shows the real-name
                // prompt; any other stored value, including the empty default, does nothing.
                if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("2")) {
                    startActivity(new Intent(mContext, ReleasehouseActivity.class));
                } else if (SharedPrefsUtil.getValue(mContext, "USERNAME", "is_truename", "").equals("1")) {
                    showDialog_Two();
                }
                break;
        }
    }
    @Override
    protected void setListener() {
        super.setListener();
        idTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }
    /**
     * 银行卡签约提示
     */
    private void showDialog_Three() {
        // Builds a full-window prompt from dialog_prompt_zw, closed by the close icon or an
        // outside touch. The OK button leads to the bank card screen.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        wl.gravity = Gravity.CENTER;
        // 设置属性
        window.setAttributes(wl);
        // Passes the changed attributes to the dialog as well, after they are set on the window.
        dialog.onWindowAttributesChanged(wl);
        // 点击外围，Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its child views are looked up; the views come from the
        // inflated view, so they are available either way.
        dialog.show();

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok_text_id = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未签约银行卡，请先进行银行卡签约！");
        btn_ok_text_id.setText("前往");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before starting the activity, so the dialog is not still showing when
                // the user comes back.
                dialog.dismiss();
                startActivity(new Intent(mContext, LnvestBankCardActivity.class));
            }
        });

    }
    /**
     * Same full-window prompt as showDialog_Three, with the real-name text, and its OK button
     * opens MyAuthenticationActivity.
     */
    private void showDialog_Two() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        wl.gravity = Gravity.CENTER;
        // 设置属性
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // 点击外围，Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok_text_id = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未实名认证，请先进行实名认证！");
        btn_ok_text_id.setText("前往");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
            }
        });

    }

    /**
     * Clears the three lists, shows the loading view, sends one GET tagged with this fragment, and
     * on success refills the lists, posts a message to start the banner and shows content. Every
     * outcome ends by notifying the adapter.
     */
    private void getData(String url) {
        // The lists are cleared before the request, so they stay empty if it fails.
        if (mBanerListImage.size() != 0) {
            mBanerListImage.clear();
        }
        if (mBanerListImage1.size() != 0) {
            mBanerListImage1.clear();
        }
        if (mList.size() != 0) {
            mList.clear();
        }

        mLoadingLayout.showLoading();
        //请求header中加auth-token值 获取首页数据
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token goes into OkGo's shared common headers, so later OkGo requests carry it as
        // well; each call puts the latest stored token under the same key.
        OkGo.getInstance().addCommonHeaders(headers);

        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtils.d(s);
                        try {
                            // getString and getJSONArray throw JSONException on a missing key, so
                            // a reply without error_code, top_pic or button_pic ends up in the
                            // catch block.
                            JSONObject jsa = new JSONObject(s);

                            Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                            // Only "1" and "0" are handled. Any other code leaves the loading view
                            // showing and the lists empty.
                            if (jsa.getString("error_code").equals("1")) {

                                JSONArray jsb = jsa.getJSONArray("top_pic");
                                //广告轮播
                                for (int i = 0; i < jsb.length(); i++) {
                                    JSONObject jsc = jsb.getJSONObject(i);
                                    GGBeng gg = new GGBeng();
                                    gg.setAc_id(jsc.getString("ac_id"));
                                    gg.setAc_pic(jsc.getString("ac_pic"));
                                    gg.setAc_name(jsc.getString("ac_name"));
                                    mBanerListImage1.add(gg);
                                    // Both banner lists grow together, keeping index i in step:
                                    // three top_pic entries give three records and three URLs.
                                    mBanerListImage.add(jsc.getString("ac_pic"));
                                }
                                LogUtils.e("mBanerListImage" + mBanerListImage.size());

                                JSONArray jsd = jsa.getJSONArray("button_pic");
                                //房东以及投资者的按钮列表

                                for (int i = 0; i < jsd.length(); i++) {
                                    HouseBeng hb1 = new HouseBeng();
                                    JSONObject jse = jsd.getJSONObject(i);
                                    hb1.setFormservice_id(jse.getString("formservice_id"));
                                    hb1.setFormservice_name(jse.getString("formservice_name"));
                                    hb1.setFormservice_text(jse.getString("formservice_text"));
                                    hb1.setFormservice_pic(jse.getString("formservice_pic"));
                                    mList.add(hb1);
                                }
                                //通知ui更新页面布局
                                Message msg = new Message();
                                msg.what = 1;
                                // The banner is started through uiHandler with what = 1, which is
                                // the only case handleMessage acts on.
                                uiHandler.sendMessage(msg);
                                mLoadingLayout.showContent();

                            } else if (jsa.getString("error_code").equals("0")) {
                                // The server's error_msg is shown, and the error view's retry
                                // reruns the same URL.
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();
                                mLoadingLayout.setRetryListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getData("https://rooms.example/api/pic/type/" + usertype);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Shows the error view. Any entries added before the bad field stay in
                            // the lists.
                            mLoadingLayout.showError();
                        }
                        // Runs after every outcome in onSuccess, so the list redraws from mList,
                        // which holds rows only when the "1" branch filled it.
                        mAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // On a transport failure the lists stay cleared, a network error toast
                        // appears, and retry is wired to the same request.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                        mLoadingLayout.setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData("https://rooms.example/api/pic/type/" + usertype);
                            }
                        });
                    }
                });
    }

    /**
     * Created with no Looper argument, so it handles messages on the looper of the thread that
     * constructs the fragment. Message 1 rebuilds the banner; other codes are ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setBanner();
                    break;
            }
        }
    };
}

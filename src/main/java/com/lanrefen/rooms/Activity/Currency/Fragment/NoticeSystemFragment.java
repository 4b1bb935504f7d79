/*
 * Shows a paged list of system notices in a pull-to-refresh ListView and reloads it when a
 * matching local broadcast arrives. Refresh, load-more and retry all pass a refresh layout to
 * getData. Its callbacks close the refresh or the load-more indicator after the response is
 * handled, choosing by whether page is 1. Parsed items are appended to mList, which backs the
 * adapter, and the page counter is stepped back when a later page is empty or fails. The receiver
 * registered in initView is unregistered in onDestroyView, together with view unbinding and
 * request cancellation.
 */
package com.lanrefen.rooms.Activity.Currency.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.SystemAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.NewsBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 系统通知
 */

public class NoticeSystemFragment extends BaseLazyFragment {
    //broadcast
    public static LocalBroadcastManager localBroadcastManager;
    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    //=====================================================Bean或实体类===================================================================
    private Context mContext;
    /**
     * Wraps mList, so the list view shows a change only after notifyDataSetChanged.
     */
    private SystemAdapter mSystemAdapter;
    /**
     * Accumulates items across pages and is cleared whenever paging restarts at 1.
     */
    private List<NewsBeng> mList = new ArrayList<>();

    //=====================================================View===================================================================
    @Bind(R.id.id_lvNoticeSystem)
    ListView idLvNoticeSystem;
    //SmartRefreshLayout 刷新控件
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout mLoadingLayout;

    //=====================================================int===================================================================
    private String authtoken;
    //分页
    private int page = 1;
    /**
     * 定位索引
     */
    private int postion = 0;
    /**
     * Makes initData start the automatic first load only once.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_noticesysytem;
    }

    @Override
    protected void initView() {
        // Obtained before the receiver is registered at the end of initView.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mContext = getActivity();

        mLoadingLayout = LoadingLayout.wrap(refreshLayout);// 需要将一个View彻底的包裹成一个状态切换布局
        mLoadingLayout.setEmptyImage(R.mipmap.empty);// 设置空数据和错误状态的图片
        mLoadingLayout.setErrorImage(R.mipmap.error);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Paging restarts at 1 with an empty list. The indicator stays open until the
                // getData callback sees page 1 and calls finishRefresh.
                page = 1;
                mList.clear();
                if (idLvNoticeSystem.getAdapter() != null) {
                    mSystemAdapter.notifyDataSetChanged();
                }
                mLoadingLayout.showLoading();
                getData(refreshlayout);

            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Because page is now above 1, the callback will close this with finishLoadMore
                // and roll page back on an empty or failed result.
                page++;
                getData(refreshlayout);


            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                // Unlike refresh, retry has no RefreshLayout argument, so it passes the bound
                // field. With page reset to 1, the callback ends it through finishRefresh.
                page = 1;
                mList.clear();
                if (idLvNoticeSystem.getAdapter() != null) {
                    mSystemAdapter.notifyDataSetChanged();
                }
                getData(refreshLayout);
            }
        });
        mSystemAdapter = new SystemAdapter(mContext, mList);
        // 给ListView设置适配器
        idLvNoticeSystem.setAdapter(mSystemAdapter);
        // register broadcast receiver
        intentFilter = new IntentFilter();
        // Any local broadcast with this action reaches LocalReceiver, which reloads the list.
        intentFilter.addAction("com.example.broadcasttest.LOCAL_BROADCAST");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * 在initData 实现第一次刷新
     */
    @Override
    protected void initData() {
        super.initData();
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh runs the OnRefreshListener, which performs the page-1 load.
            refreshLayout.autoRefresh();//第一次进入触发自动刷新
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the connection returns, the list resets to page 1 and reloads through an automatic
        // refresh.
        mLoadingLayout.showLoading();
        page = 1;
        mList.clear();
        if (idLvNoticeSystem.getAdapter() != null) {
            mSystemAdapter.notifyDataSetChanged();
        }
        isFirstEnter = true;
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

    }

    @Override
    protected void onNetworkDisConnected() {
        // The error state's retry button restarts from page 1.
        mLoadingLayout.showError();
    }

    /**
     * Describe: 获取数据
     */
    private void getData(final RefreshLayout refreshlayout) {
        // postion is only logged here.
        LogUtils.e("定位索引值为：" + postion);
        // The token is re-read on every fetch and added as a common header on the shared OkGo
        // instance, which applies to later OkGo requests too.
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The page number is the last path segment. The tag lets onDestroyView cancel the request.
        OkGo.get("https://housing.example/api/system_message/" + page)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            LogUtils.e("系统通知后台数据：" + s);
                            // The raw error_code string goes to Error_code first. Only 1 (data)
                            // and 0 (failure) are handled below.
                            Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                if (jsb.length() == 0) {//加载到最后一项，无数据自减
                                    // The indicator is chosen before page is changed. If page 3 is
                                    // empty, finishLoadMore runs and page becomes 2, so the next
                                    // load-more asks for 3 again. An empty page 1 shows the empty
                                    // state.
                                    if (page == 1) refreshlayout.finishRefresh(0);
                                    else refreshlayout.finishLoadMore(0);
                                    if (page != 1) page--;
                                    else if (page == 1) {
                                        mLoadingLayout.showEmpty();//没数据，只展示一页
                                    }
                                } else {
                                    // title and add_time are required; a missing key throws
                                    // JSONException and jumps to the catch.
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        NewsBeng nb = new NewsBeng();
                                        nb.setStitle(jsc.getString("title"));
                                        nb.setStime(jsc.getString("add_time"));
                                        mList.add(nb);
                                    }
                                    if (page == 1) refreshlayout.finishRefresh(0);
                                    else refreshlayout.finishLoadMore(0);
                                    mLoadingLayout.showContent();

                                }
                                LogUtils.e("系统通知list长度为：" + mList.size());
                                LogUtils.e("分页为：" + page);
                            } else if (jsa.getInt("error_code") == 0) {
                                // The indicator is closed before page is stepped back, so a
                                // refused page 2 still ends the load-more rather than a refresh.
                                if (page == 1) refreshlayout.finishRefresh(0);
                                else refreshlayout.finishLoadMore(0);
                                if (page != 1) page--;
                                mLoadingLayout.showError();//错误异常布局重试
                            }
                            // This sits inside the try, so the JSONException path does not reach
                            // it.
                            if (idLvNoticeSystem.getAdapter() != null) {
                                mSystemAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (page == 1) refreshlayout.finishRefresh(0);
                            else {
                                // page is decremented only after the branch is chosen. A parse
                                // failure on page 2 finishes load-more and leaves page at 1.
                                page--;
                                refreshlayout.finishLoadMore(0);
                            }
                            mLoadingLayout.showError();//错误异常布局重试
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same rollback as the parse failure: the branch is picked first, then
                        // page is decremented, and the list keeps its items.
                        if (page == 1) refreshlayout.finishRefresh(0);
                        else {
                            page--;
                            refreshlayout.finishLoadMore(0);
                        }
                        showToast("网络异常");
                        mLoadingLayout.showError();//错误异常布局重试
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar while this fragment is shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills idLvNoticeSystem and refreshLayout through the generated binder.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
        // Pairs with the registration in initView. Once unbind has nulled refreshLayout, a later
        // broadcast would otherwise reach autoRefresh on a null field.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    /**
     * LocalBroadcastManager delivers to this receiver on the main thread, so it can touch the
     * refresh layout directly. autoRefresh leads to the page-1 reload in the OnRefreshListener.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.example.broadcasttest.LOCAL_BROADCAST":
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

}

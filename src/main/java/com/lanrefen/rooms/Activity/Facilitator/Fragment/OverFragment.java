/*
 * Shows a pull-to-refresh list of a facilitator's appointments, requested with status "terminate"
 * and parsed into OrderBeng rows. initView wires the refresh and load-more listeners, which store
 * the gesture in RefreshLoadMore and call getData. getData's callback refills the list handed to
 * the adapter and closes the matching indicator through setfinshRefreshLoadMore. LoadingLayout
 * wraps the refresh layout and switches among content, empty and error views, and both retry and
 * network reconnection start a new refresh. Views are bound in onCreateView, and onDestroyView
 * unbinds them and cancels requests tagged with the fragment.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.facilitator.OverAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.OrderBeng;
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
 * 说明:已终止的预约列表Fragment
 */
public class OverFragment extends BaseLazyFragment {
    /**
     * The same instance is handed to the adapter in initView, and getData clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    private List<OrderBeng> list = new ArrayList<>();

    @Bind(R.id.id_over)
    ListView idOver;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context context;
    String authtoken;
    private OverAdapter adapter;

    /**
     * Sent as the status parameter on every request from getData.
     */
    String terminate = "terminate";
    // 1 = 下拉刷新, 2 = 上拉加载
    private int RefreshLoadMore;
    /**
     * Created in initView by wrapping refreshLayout. getData and the network callbacks switch it
     * between content, empty and error states.
     */
    private LoadingLayout mLoadingLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment4_over;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar icons dark and sets the navigation bar to the black color resource.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        try {
            context = getActivity();
            // The list lives on the fragment, not on its view, so rows from an earlier view are
            // dropped before a new adapter is built over it.
            if (list.size() != 0) {
                list.clear();
            }
            mLoadingLayout = LoadingLayout.wrap(refreshLayout);
            mLoadingLayout.setEmptyImage(R.mipmap.empty);
            mLoadingLayout.setErrorImage(R.mipmap.error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // Mode 1 makes setfinshRefreshLoadMore call finishRefresh once the
                        // response arrives.
                        RefreshLoadMore = 1;
                        getData(refreshlayout);
                    }
                }
        );
        refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Mode 2 makes the finish call finishLoadMore. The request is the same as
                        // a refresh and carries no page parameter, so the response replaces the
                        // list rather than adding to it.
                        RefreshLoadMore = 2;
                        getData(refreshlayout);
                    }
                }
        );
        adapter = new OverAdapter(context, list);
        idOver.setAdapter(adapter);
        // Tapping retry in the error view calls autoRefresh, which runs the refresh listener above
        // with mode 1.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * Kept on the fragment instance, so initData starts the automatic first refresh only the first
     * time it runs.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initData() {
        super.initData();
        if(isFirstEnter){
            isFirstEnter = false;
            refreshLayout.autoRefresh();

        }
    }

    /**
     * On reconnection the content view comes back at once and a refresh starts; the response may
     * then switch to the empty or error view.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    private void getData(final RefreshLayout refreshlayout) {

        // The token is read from preferences on each call, so the most recently stored value is
        // the one sent.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // The header goes into the shared OkGo instance's common headers, so later OkGo requests
        // from elsewhere in the app also carry this token.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with this fragment so that onDestroyView can cancel it by tag.
        OkGo.<String>post("https://server.example/api/Facilitator/appointment").
                tag(this).params("status", terminate)

                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list is cleared before parsing. If parsing stops partway, only the
                        // rows added before the failure remain.
                        list.clear();
                        LogUtils.d(s);
                        try {
                            OrderBeng orderbeng;
                            JSONObject jsa = new JSONObject(s);
                            // error_code is read as a string here and as an int below. A value
                            // that does not parse as an integer makes getInt throw, which leads to
                            // the catch.
                            Error_code.setErrorCode(getActivity(), jsa.getString("error_code"));
                            // 1 means success. Any other code finishes the indicator as failed
                            // and shows the error state.
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                // An empty inner data array finishes the indicator as successful
                                // and shows the empty view, leaving the list cleared.
                                if (jsb.getJSONArray("data").length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {

                                    JSONArray jsc = jsb.getJSONArray("data");
                                    // Every record needs each key read below with the right type.
                                    // Example: if the third of five records lacks yy_shangmentime,
                                    // the list keeps two rows and the catch shows the error view.
                                    for (int i = 0; i < jsc.length(); i++) {
                                        orderbeng = new OrderBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        orderbeng.setYy_number(jsd.getString("yy_number"));
                                        orderbeng.setYy_creattime(jsd.getInt("yy_creattime"));
                                        orderbeng.setYy_yuyuetime(jsd.getString("yy_yuyuetime"));
                                        orderbeng.setYy_shangmentime(jsd.getInt("yy_shangmentime"));
                                        orderbeng.setF_rent_name(jsd.getString("f_rent_name"));
                                        JSONArray jsaListImage = jsd.getJSONArray("f_houses_msg_oper_pic");
                                        List<String> mimage = new ArrayList<>();
                                        for (int j = 0; j < jsaListImage.length(); j++) {
                                            // Each picture entry is turned into text with
                                            // toString, so a number such as 5 becomes "5".
                                            mimage.add(jsaListImage.get(j).toString());
                                        }
                                        orderbeng.setmListImage(mimage);
                                        list.add(orderbeng);

                                        mLoadingLayout.showContent();
                                        setfinshRefreshLoadMore(refreshlayout, true);
                                    }
                                }

                            } else {
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }

                        } catch (JSONException e) {
                            // After a parse failure the indicator is finished as failed and the
                            // error state is shown. The adapter is still notified below.
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every branch, including a parse failure, so the list view
                        // redraws from whatever rows the list now holds.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures show a toast, close the indicator named by
                        // RefreshLoadMore as failed, and switch to the error view.
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * Maps the gesture and the outcome to a single finish call: mode 1 calls finishRefresh(b) and
     * mode 2 calls finishLoadMore(b). Example: a failed load-more gives mode 2 with b false, so
     * finishLoadMore(false) runs. With mode 0, before any listener has run, nothing is finished.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean b) {
        if (RefreshLoadMore == 1 && b) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && !b) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && b) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && !b) {
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initView and initData read the bound views, so binding has to come before anything that
        // calls them.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels the requests tagged with this fragment in getData, so they stop once the views
        // have been unbound.
        OkGo.getInstance().cancelTag(this);
    }


}

/*
 * Shows the user's unused red packets in a list that pull-to-refresh and load-more both fill from
 * one HTTP GET. Each request reads the saved auth token, sends it as a header, parses the JSON
 * reply into RedBeng items and puts them in a list it shares with NotUsedAdapter. A LoadingLayout
 * wrapped around the refresh layout switches between content, empty and error states.
 * RefreshLoadMore records which gesture started the request, so the reply ends the matching
 * indicator. A packet picked in the adapter is passed on to the RedCallBack set through
 * setCallBack.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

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
import com.lanrefen.rooms.Adapter.NotUsedAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.RedBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface1;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.DateUtils;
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

public class NotUsedFragment extends BaseLazyFragment {

    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    /**
     * Holds 1 while a pull-to-refresh is running and 2 while a load-more is running; it starts at
     * 0, and setfinshRefreshLoadMore ignores that value.
     */
    private int RefreshLoadMore;
    private LoadingLayout mLoadingLayout;
    private String authtoken;

    private List<RedBeng> mList = new ArrayList<>();
    private NotUsedAdapter mNotUsedAdapter;
    private RedBeng redBeng;
    /**
     * Must be set through setCallBack before the adapter reports a selection, because the
     * selection listener calls it without a null check.
     */
    private RedCallBack callback;
    /**
     * Limits the automatic refresh in initData to the first call, so later calls do not refetch
     * the list.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_notused;
    }

    @Override
    protected void initView() {
        mContext = getActivity();

        // From here on, the content, empty and error views are switched through mLoadingLayout
        // rather than on refreshLayout directly.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // Load-more is not offered when the rows do not fill the screen, so a short list only
        // responds to pull-to-refresh.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The mode must be set before the request starts, because the reply uses it to
                // choose between finishRefresh and finishLoadMore.
                RefreshLoadMore = 1;
                MyRedBagList(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the same request as refresh, with no page argument. The reply
                // clears mList first, so it replaces the rows instead of adding to them.
                RefreshLoadMore = 2;
                MyRedBagList(refreshlayout);
            }
        });

        // The adapter gets the same mList instance, so clearing and refilling it in MyRedBagList,
        // then calling notifyDataSetChanged, redraws the rows.
        mNotUsedAdapter = new NotUsedAdapter(mContext, mList, 1);
        idLvListview.setAdapter(mNotUsedAdapter);

        mNotUsedAdapter.setmStateIterface(new StateIterface1() {
            @Override
            public void getState(String redid, String redmoney, int position) {
                callback.getResult(redid, redmoney, position);
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through autoRefresh, which runs the refresh listener, so
                // RefreshLoadMore is set to 1 before the request.
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the network comes back, the content view is shown again before the refresh replaces
        // whatever error state was showing.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    public void setCallBack(RedCallBack callBack) {
        callback = callBack;
    }

    public interface RedCallBack {
        void getResult(String redid, String redmoney,int position);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound against the root view from the base class, so they are usable once
        // initView runs.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels requests tagged with this fragment, so no reply callback reaches views that
        // ButterKnife.unbind has just set to null.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 我的红包未使用
     */
    private void MyRedBagList(final RefreshLayout refreshlayout) {
        // The token is read again for each request. It goes into OkGo's common headers, so the
        // shared OkGo instance also sends it with later requests.
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms-api.example/api/redbaglist/type/1")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的红包-未使用为：" + s);
                        // The list is cleared before parsing, so every reply replaces the whole
                        // list. On a parse error the list is left empty.
                        mList.clear();
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(mContext, object.getString("error_code"));
                            // Only "1" and "0" are handled. Any other code leaves the indicator
                            // running and the state layout unchanged, though the adapter is still
                            // notified of the cleared list.
                            if (object.getString("error_code").equals("1")) {
                                JSONArray jdata = object.getJSONArray("data");
                                // An empty data array still ends the indicator as a success, but
                                // shows the empty state with a "no red packets" message.
                                if (jdata.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.setEmptyText("您当前没有红包哦~");
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < jdata.length(); i++) {
                                        JSONObject jList = jdata.getJSONObject(i);
                                        redBeng = new RedBeng();
                                        redBeng.setRed_money(jList.getString("red_money"));
                                        redBeng.setRed_title(jList.getString("red_title"));
                                        // The expiry time goes through DateUtils.timedate and gets
                                        // a "valid until" label in front.
                                        redBeng.setRed_overtime("有效期至：" + DateUtils.timedate(jList.getString("red_overtime")));
                                        // The item's id comes from red_log_id, and the adapter
                                        // hands this id back through StateIterface1 on selection.
                                        redBeng.setRed_id(jList.getString("red_log_id"));
                                        mList.add(redBeng);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else if (object.getString("error_code").equals("0")) {
                                // A code of "0" shows the server's error_msg, switches to the
                                // error state and ends the indicator as a failure.
                                showToast(object.getString("error_msg"));
                                mLoadingLayout.showError();
                                setfinshRefreshLoadMore(refreshlayout, false);
                            }
                            // The adapter is notified only while the list view still has it
                            // attached.
                            if (idLvListview.getAdapter() != null) {
                                mNotUsedAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The notify still runs so the list shows the rows cleared before the
                            // parse failed.
                            mNotUsedAdapter.notifyDataSetChanged();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * Picks the finish call from the mode and the result. For example, RefreshLoadMore 2 with b
     * false calls finishLoadMore(false), and any value other than 1 or 2 calls nothing.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean b) {
        if (RefreshLoadMore == 1 && b) {
            refreshlayout.finishRefresh(true);//传入false表示刷新失败
        } else if (RefreshLoadMore == 1 && !b) {
            refreshlayout.finishRefresh(false);//传入false表示刷新失败
        } else if (RefreshLoadMore == 2 && b) {
            refreshlayout.finishLoadMore(true);//传入false表示刷新失败
        } else if (RefreshLoadMore == 2 && !b) {
            refreshlayout.finishLoadMore(false);//传入false表示刷新失败
        }
    }
}

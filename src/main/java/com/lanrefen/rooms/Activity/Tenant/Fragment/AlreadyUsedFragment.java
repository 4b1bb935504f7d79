/*
 * Shows one category of RedBeng records, fetched from the type/2 endpoint, in a ListView inside a
 * SmartRefreshLayout, with a LoadingLayout overlay for the empty and error states.
 * Pull-to-refresh, load-more, retry, network reconnect and the first initData all lead to
 * MyRedBagList, either directly or through autoRefresh firing the refresh listener. Each gesture
 * first stores its kind in RefreshLoadMore. The response callback then rebuilds mList, which
 * NotUsedAdapter reads, and setfinshRefreshLoadMore uses the stored kind to close the matching
 * indicator. initView dereferences both bound views, so ButterKnife.bind in onCreateView must have
 * run first.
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

public class AlreadyUsedFragment extends BaseLazyFragment {

    /**
     * Package-private so AlreadyUsedFragment$$ViewBinder can assign it directly; it is null again
     * after onDestroyView unbinds.
     */
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced; notifyDataSetChanged then redraws from it.
     */
    private List<RedBeng> mList=new ArrayList<>();
    /**
     * Turned off on the first initData, so later initData calls do not start another automatic
     * refresh.
     */
    private boolean isFirstEnter = true;
    private  NotUsedAdapter mNotUsedAdapter;
    private Context mContext;
    private RedBeng redBeng;
    private String authtoken;
    private LoadingLayout mLoadingLayout;
    /**
     * 1 after a pull-to-refresh, 2 after a load-more; it stays 0 until the first gesture, and
     * setfinshRefreshLoadMore does nothing for 0.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_notused;
    }

    @Override
    protected void initView() {
        try {
            mContext = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs the bound refreshLayout; showEmpty, showError and showContent later switch the
        // overlay created here.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // Load-more is offered only once the list fills the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Recorded before the request, so the asynchronous callback finishes the refresh
                // indicator rather than the load-more one.
                RefreshLoadMore=1;
                MyRedBagList(refreshlayout);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshLoadMore=2;
                // The request carries no page or offset, so a load-more fetches the same list and
                // the success callback replaces mList with it.
                MyRedBagList(refreshlayout);
            }
        });

        // The third argument is 2 here and 3 in ExpiredUsedFragment, matching each endpoint's type
        // segment; mList is passed by reference.
        mNotUsedAdapter=new NotUsedAdapter(mContext,mList,2);
        idLvListview.setAdapter(mNotUsedAdapter);

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the error overlay, then autoRefresh fires onRefresh, which sets
                // RefreshLoadMore to 1 and reloads.
                mLoadingLayout.showContent();
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only the overlay changes; mList and any running request are left as they are.
        mLoadingLayout.showError();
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because rootView comes from it.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields; cancelTag cancels any MyRedBagList request still in
        // flight, since each one is tagged with this fragment.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    private void MyRedBagList(final RefreshLayout refreshlayout) {
        // The token is read again on every call, from preference file "USERNAME" under key
        // "auth-token".
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers=new HttpHeaders();
        headers.put("auth-token",authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so it also goes out with
        // other OkGo requests made after this call.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rooms.example/api/redbaglist/type/2")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的红包-已使用为：" + s);
                        // Cleared before parsing, so a failure code leaves the list empty when
                        // notifyDataSetChanged runs at the end.
                        mList.clear();
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            Error_code.setErrorCode(mContext,jsonObject.getString("error_code"));
                            // For {"error_code":"1","data":[]} the empty overlay shows and the
                            // indicator closes as successful. With two data objects, mList gets
                            // two RedBeng entries and the content is shown.
                            if (jsonObject.getString("error_code").equals("1")){
                                JSONArray jsonArray=jsonObject.getJSONArray("data");
                                //判断数组长度是否为0
                                if (jsonArray.length()==0){
                                    setfinshRefreshLoadMore(refreshlayout,true);
                                    mLoadingLayout.setEmptyText("您当前没有红包哦~");
                                    mLoadingLayout.showEmpty();
                                }else {
                                    //获取整个数组
                                    for (int i = 0; i <jsonArray.length(); i++) {
                                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                        redBeng = new RedBeng();
                                        redBeng.setRed_money(jsonObject1.getString("red_money"));
                                        redBeng.setRed_title(jsonObject1.getString("red_title"));
                                        // red_overtime is formatted by DateUtils.timedate and
                                        // stored with a fixed label in front of it.
                                        redBeng.setRed_overtime("有效期至："+ DateUtils.timedate(jsonObject1.getString("red_overtime")));
                                        mList.add(redBeng);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            }
                            // "0" closes the indicator as failed and shows the error overlay; any
                            // other code is only passed to Error_code.setErrorCode above.
                            if (jsonObject.getString("error_code").equals("0")){
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every outcome of onSuccess, including the exception path.
                        mNotUsedAdapter.notifyDataSetChanged();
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
     * Maps the stored gesture and the success flag to one finish call. RefreshLoadMore 1 with b
     * true gives finishRefresh(true), and 2 with b false gives finishLoadMore(false); 0 or any
     * other value matches no branch.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout,boolean b) {
        if (RefreshLoadMore==1&&b){
            refreshlayout.finishRefresh(true);
        }else if (RefreshLoadMore==1&&!b){
            refreshlayout.finishRefresh(false);
        }else if (RefreshLoadMore==2&&b){
            refreshlayout.finishLoadMore(true);
        }else if (RefreshLoadMore==2&&!b){
            refreshlayout.finishLoadMore(false);
        }
    }
}

/*
 * Shows a pull-to-refresh list of orders fetched by posting status "waiting" to the Facilitator
 * inspection endpoint, parsed into CheckOutBeng objects and displayed in a ListView through
 * StayAcceptAdapter. A LoadingLayout around the refresh layout switches between content, empty and
 * error states. The first initData, a network reconnect, a retry click or a "true" value passed to
 * Send calls autoRefresh, which runs the refresh listener and then getData. The async callback
 * refills the shared list, ends the spinner through setfinshRefreshLoadMore using the mode stored
 * in RefreshLoadMore, and notifies the adapter. Views must be bound in onCreateView before any of
 * this runs.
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
import com.lanrefen.rooms.Adapter.facilitator.StayAcceptAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.CheckOutBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ValueInterface;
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
 * 说明：待接受列表
 */
public class StayAcceptFragment extends BaseLazyFragment implements ValueInterface{
    @Bind(R.id.id_stayaccept)
    ListView idStayaccept;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StayAcceptAdapter adapter;
    /**
     * Shared by reference with StayAcceptAdapter, so it is only cleared and filled in place,
     * followed by notifyDataSetChanged.
     */
    private List<CheckOutBeng> list = new ArrayList<>();
    private LoadingLayout mLoadingLayout;
    private Context context;
    private int  RefreshLoadMore;//加载类型：1 刷新，2 加载更多
    String authtoken;
    /**
     * Sent as the "status" form parameter on every request from this fragment.
     */
    String waiting ="waiting";
    /**
     * Limits the automatic refresh in initData to the first call on this instance.
     */
    private boolean isFirstEnter=true;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment4_stayaccept;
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
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        try {
            context = getActivity();
            if (list.size()!=0){
                list.clear();
            }
            // wrap requires refreshLayout to be bound; if it or the listener setup throws, the
            // exception is only printed and the listeners below are not registered.
            mLoadingLayout = LoadingLayout.wrap(refreshLayout);
            mLoadingLayout.setEmptyImage(R.mipmap.empty);
            mLoadingLayout.setErrorImage(R.mipmap.error);
            // Load more is not offered while the rows do not fill the list area.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            //刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Mode 1 tells the callback to end the refresh header; it is set before the
                    // request because the callback reads it later.
                    RefreshLoadMore=1;
                    getData(refreshlayout);
                }
            });
            //加载
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Same request with no page parameter, and onSuccess clears the list first, so
                    // loading more replaces the rows rather than appending.
                    RefreshLoadMore=2;
                    getData(refreshlayout);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new StayAcceptAdapter(context, list);
        idStayaccept.setAdapter(adapter);
        // Retry goes through autoRefresh, so it follows the same refresh path with mode 1.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Registers this fragment with CallBackUtils as a ValueInterface so it can be reached
        // through Send.
        CallBackUtils.setCallBack(this);
    }
    @Override
    protected void initData() {
        super.initData();
        // Only the first call starts a refresh.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Clears a previous error view before reloading after a reconnect.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();//开始自动刷新（这个代码调用后会触发下拉刷新）
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds idStayaccept and refreshLayout from the inflated root before isLazyLoad runs.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Releases the bound views, then cancels requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is read again for each request; the empty-string default is sent when none is
        // stored.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // addCommonHeaders changes the shared OkGo instance, so the header also applies to later
        // requests made elsewhere.
        OkGo.getInstance().addCommonHeaders(headers);//全局公共头
        OkGo.post("https://api.example/api/Facilitator/inspection")
                .tag(this)
                .params("status",waiting)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list is emptied before parsing, so a parse error or an unrecognised
                        // error_code leaves it empty or partly filled.
                        list.clear();
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(getActivity(), jsa.getString("error_code"));
                            // error_code 1 counts as success and the string "0" as failure; other
                            // values take neither branch and leave the spinner and view state
                            // unchanged.
                            if (jsa.getInt("error_code")==1){
                                JSONObject jsb = jsa.getJSONObject("data");
                                // Expected shape is {"error_code":..,"data":{"data":[...]}}; an
                                // empty inner array ends the spinner as a success and shows the
                                // empty view.
                                if (jsb.getJSONArray("data").length()==0){
                                    setfinshRefreshLoadMore(refreshlayout,true);
                                    mLoadingLayout.showEmpty();
                                }else{
                                    JSONArray jsc = jsb.getJSONArray("data");
                                    for (int i=0; i<jsc.length();i++){
                                        CheckOutBeng cb=new CheckOutBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        // f_order_id, f_order_deposit and f_order_expire are read
                                        // with getInt, so a value that is not numeric throws
                                        // JSONException and stops parsing at this item.
                                        cb.setF_order_id(jsd.getInt("f_order_id"));//订单ID
                                        cb.setF_order_num(jsd.getString("f_order_num"));//订单号
                                        cb.setF_rent_name(jsd.getString("f_rent_name"));// 合租名称
                                        cb.setF_order_deposit(jsd.getInt("f_order_deposit")); //押金
                                        cb.setF_order_expire(jsd.getInt("f_order_expire")); //验收截止时间
                                        cb.setFull_rent(jsd.getString("full_rent")); //合租/整租

                                        JSONArray jsaListImage = jsd.getJSONArray("f_houses_msg_oper_pic");
                                        List<String> mimage=new ArrayList<String>();
                                        // Each element of f_houses_msg_oper_pic is kept as its
                                        // toString form.
                                        for (int j=0;j<jsaListImage.length();j++){
                                            mimage.add(jsaListImage.get(j).toString());
                                        }
                                        cb.setmListImage(mimage);

                                        list.add(cb);
                                        mLoadingLayout.showContent();
                                        setfinshRefreshLoadMore(refreshlayout,true);
                                    }
                                }
                            }else if (jsa.getString("error_code").equals("0")){
                                setfinshRefreshLoadMore(refreshlayout,false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after every success path, including after a parse error, so the
                        // ListView matches whatever the list now holds.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A request failure ends the active spinner with failure and shows the
                        // error view, whose retry click refreshes again.
                        setfinshRefreshLoadMore(refreshlayout,false);
                        mLoadingLayout.showError();
                    }
                });

    }

    /**
     * Maps mode and outcome to a single finish call; for example, mode 1 with b true calls
     * finishRefresh(true). With mode 0, before any listener has run, no call is made.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout,boolean b){
        if (RefreshLoadMore==1 && b){
            refreshlayout.finishRefresh(true);
        }else if (RefreshLoadMore==1 && !b){
            refreshlayout.finishRefresh(false);
        }else if (RefreshLoadMore==2 && b){
            refreshlayout.finishLoadMore(true);
        }else if (RefreshLoadMore==2&& !b){
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void Send(String sign) {
        // Only the exact string "true" starts a refresh; other values are ignored, and a null sign
        // throws NullPointerException.
        if (sign.equals("true")){
            refreshLayout.autoRefresh();//开始自动刷新（这个代码调用后会触发下拉刷新）
        }
    }
}

/*
 * Shows a pull-to-refresh list of entries fetched by posting status "achieve" to the Facilitator
 * appointment endpoint, parsed into OrderBeng objects and displayed in a ListView through
 * SingularAdapter. A LoadingLayout wraps the refresh layout to switch between content, empty and
 * error states. The first initData, a network reconnect or a retry click calls autoRefresh, which
 * runs the refresh listener. The listener records the mode in RefreshLoadMore and calls getData.
 * The async callback refills the shared list, ends the spinner through setfinshRefreshLoadMore and
 * notifies the adapter. onCreateView must bind the views before initView or a callback touches
 * them.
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
import com.lanrefen.rooms.Adapter.facilitator.SingularAdapter;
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
 * 说明：维护执行列表Fragment
 */
public class SingularFragment extends BaseLazyFragment {
    @Bind(R.id.id_singular_lv)
    ListView idSingularLv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SingularAdapter adapter;
    private Context context;
    /**
     * The same instance is handed to SingularAdapter, so it is changed in place with clear and add
     * rather than reassigned, and notifyDataSetChanged makes the ListView show the new contents.
     */
    private List<OrderBeng> list = new ArrayList<>();
    private LoadingLayout mLoadingLayout;
    String authtoken;
    private int  RefreshLoadMore;//加载类型：1 刷新，2 加载更多
    /**
     * Sent as the "status" form parameter on every request from this fragment.
     */
    String achieve="achieve";
    /**
     * Keeps initData from starting an automatic refresh more than once, even if initData runs
     * again on this instance.
     */
    private boolean isFirstEnter=true;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment4_singular;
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

            // wrap needs refreshLayout to be bound already; from here on, showEmpty, showError and
            // showContent swap what the user sees in place of the list.
            mLoadingLayout = LoadingLayout.wrap(refreshLayout);
            mLoadingLayout.setEmptyImage(R.mipmap.empty);
            mLoadingLayout.setErrorImage(R.mipmap.error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before the request so the async callback can later read mode 1 and end the
                // refresh header rather than the load-more footer.
                RefreshLoadMore=1;
                getData(refreshlayout);

            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more posts the same request with no page parameter, and onSuccess clears
                // the list first, so the result replaces the current rows rather than adding to
                // them.
                RefreshLoadMore=2;
                getData(refreshlayout);
            }
        });

        adapter = new SingularAdapter(context, list);
        idSingularLv.setAdapter(adapter);


        // A retry click goes through autoRefresh, so it runs the same onRefresh path and sets mode
        // 1.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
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
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showContent();
        // Resets any error view before reloading, because a failed request leaves showError in
        // place.
        refreshLayout.autoRefresh();//开始自动刷新（这个代码调用后会触发下拉刷新）
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    /**
     * 加载数据
     * @param refreshlayout
     */

    private void getData(final RefreshLayout refreshlayout) {
        // Re-read on every call, so a token saved after login is used; if none is stored, the
        // empty-string default is sent.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // addCommonHeaders changes the shared OkGo instance, so later requests from anywhere in
        // the app also carry this header.
        OkGo.getInstance().addCommonHeaders(headers);//全局公共头
        OkGo.post("https://api.example/api/Facilitator/appointment")
                .tag(this)
                .params("status",achieve)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Clearing before parsing means a response that takes neither branch
                        // below, or fails to parse, still leaves the list empty or partly filled.
                        list.clear();
                        LogUtils.d(s);
                        try {

                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(getActivity(), jsa.getString("error_code"));
                            // error_code 1 is the success case and the string "0" the failure
                            // case; any other value takes neither branch and leaves the loading
                            // view as it was.
                            if (jsa.getInt("error_code")==1){
                                JSONObject jsb = jsa.getJSONObject("data");
                                // Expected shape is {"error_code":..,"data":{"data":[...]}}; an
                                // empty inner array finishes the spinner as a success and shows
                                // the empty view.
                                if (jsb.getJSONArray("data").length()==0){
                                    setfinshRefreshLoadMore(refreshlayout,true);
                                    mLoadingLayout.showEmpty();
                                }else{
                                    JSONArray jsc = jsb.getJSONArray("data");
                                    for (int i=0; i<jsc.length();i++){
                                        OrderBeng ob=new OrderBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        ob.setYy_number(jsd.getString("yy_number"));//yy_number 预约号
                                        ob.setYy_creattime(jsd.getInt("yy_creattime"));// 创建预约时间
                                        ob.setYy_yuyuetime(jsd.getString("yy_yuyuetime")); //预约时间
                                        ob.setYy_shangmentime(jsd.getInt("yy_shangmentime")); //上门时间
                                        ob.setF_rent_name(jsd.getString("f_rent_name")); //合租名称
                                        JSONArray jsaListImage = jsd.getJSONArray("f_houses_msg_oper_pic");
                                        List<String> mimage=new ArrayList<String>();
                                        // Every element of f_houses_msg_oper_pic is stored via
                                        // toString, so non-string entries become their JSON text.
                                        for (int j=0;j<jsaListImage.length();j++){
                                            mimage.add(jsaListImage.get(j).toString());
                                        }
                                        ob.setmListImage(mimage);
                                        list.add(ob);
                                        mLoadingLayout.showContent();
                                        setfinshRefreshLoadMore(refreshlayout,true);
                                    }
                                    // The dialog is dismissed only on this non-empty path.
                                    SingularFragment.this.dismissLoading();
                                }
                            }else if (jsa.getString("error_code").equals("0")){
                                setfinshRefreshLoadMore(refreshlayout,false);
                                mLoadingLayout.showError();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after every success path and after a parse error, so the ListView
                        // always reflects whatever the list holds now.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        SingularFragment.this.showToast("网络异常");
                        // A transport failure ends whichever spinner is active with failure and
                        // shows the error view, whose retry click starts a new refresh.
                        setfinshRefreshLoadMore(refreshlayout,false);

                        mLoadingLayout.showError();
                    }
                });

    }
    /**
     * Picks the finish call from the mode and the outcome; for example, mode 2 with b false calls
     * finishLoadMore(false). If RefreshLoadMore is still 0 because no listener has run, nothing is
     * called.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills idSingularLv and refreshLayout from the root view returned by the base
        // class, and isLazyLoad follows so any loading it starts sees bound views.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Views are released first, then pending requests tagged with this fragment are cancelled.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the signed-in user's pending-payment orders in a pull-to-refresh list, wrapped in a layout
 * that can switch between loading, empty, error and content states. initView wraps the refresh
 * layout and starts the first fetch. Pull-to-refresh, the retry button and a regained network
 * connection each request page 1 with 10 items again. Each response is parsed into ZWJsonInfoBeng
 * rows in bengList, the same list instance the adapter holds, so refilling it and notifying the
 * adapter updates the screen. Tapping a row opens PaymentActivity, and requests tagged with the
 * activity are cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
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

public class PendingPaymentActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    ListView idMyorderListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed by reference to PendingPaymentListAdapter, then cleared and refilled in place rather
     * than replaced, so the adapter always reads the current rows and its removals show up here
     * too.
     */
    private List<ZWJsonInfoBeng> bengList=new ArrayList<>();
    /**
     * Scratch holder, reassigned for each parsed row just before that row is added to bengList.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    private String authtoken;
    private PendingPaymentListAdapter recommendListAdapter;
    private LoadingLayout mLoadingLayout;
    /**
     * True until the first fetch starts, so only that first call switches to the loading view
     * itself; later callers show loading on their own before fetching.
     */
    private boolean isFirstEnter=true;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pending_payment;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        // Must run before PendingPaymentDate, which switches mLoadingLayout between its loading,
        // content, empty and error views.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        PendingPaymentDate(1,10,refreshLayout);
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 with the same page size of 10.
                PendingPaymentDate(1,10,refreshlayout);
                // This ends the header animation at once instead of waiting for the response;
                // onSuccess calls finishRefresh again for page 1 when the data arrives.
                refreshlayout.finishRefresh(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only closes the footer after 2000 ms and issues no request here.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view itself because isFirstEnter is already false after
                // the first fetch.
                mLoadingLayout.showLoading();
                PendingPaymentDate(1,10,refreshLayout);
            }
        });
        backImageId.setOnClickListener(this);
    }

    /**
     * Fetches one page of pending orders: page is the page code and item the page size, both
     * appended to the request path, and every shown caller passes 1 and 10. The token is added to
     * OkGo's common headers, so it is also sent with later OkGo requests.
     */
    private void PendingPaymentDate(int page,int item,final RefreshLayout refreshlayout) {
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }
         // Falls back to the empty string when no token is stored under "USERNAME".
         authtoken = SharedPrefsUtil.getValue(this,"USERNAME","auth-token","");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with this activity lets onDestroy cancel the request by that tag.
        OkGo.get("https://backend.example/api/payment/page_code/"+page+"/page_num/"+item)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("待付款列表为："+s);
                        try {
                            JSONObject object=new JSONObject(s);
                            // Error_code sees every code first. After that, "1" means success and
                            // "0" a server error with an error_msg, and any other code reaches
                            // neither branch below.
                            Error_code.setErrorCode(PendingPaymentActivity.this,object.getString("error_code"));
                            if(object.getString("error_code").equals("1")){
                                JSONArray arraydate=object.getJSONArray("data");
                                // Clearing before refilling replaces the rows rather than
                                // appending, so a refresh of page 1 shows only the new rows.
                                bengList.clear();
                                if(idMyorderListview.getAdapter()!=null){
                                    recommendListAdapter.notifyDataSetChanged();
                                }
                                for(int i=0;i<arraydate.length();i++){
                                    JSONObject object0=arraydate.getJSONObject(i);
                                    zwJsonInfoBeng=new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecommendFid(object0.getString("fid"));
                                    zwJsonInfoBeng.setRecommendId(object0.getString("id"));
                                    zwJsonInfoBeng.setRecommendTitle(object0.getString("invest_name"));
                                    // Unit suffixes are added here: a yeat_rate of "8" becomes
                                    // "8%", optimize "30" becomes "30天" and balance "1000" becomes
                                    // "1000元".
                                    zwJsonInfoBeng.setRecommendYearContent(object0.getString("yeat_rate")+"%");
                                    zwJsonInfoBeng.setRecommendTermContent(object0.getString("optimize")+"天");
                                    zwJsonInfoBeng.setRecommendCapitalContent(object0.getString("balance")+"元");

                                    // A rate that is non-empty and not the literal text "null"
                                    // marks the row "转让", with a label such as "折价率5%" for rate
                                    // "5"; otherwise the row is "优选" with "折价率0%". Both the
                                    // adapter and PaymentActivity branch on this label.
                                    if(object0.getString("rate")!=null&&!object0.getString("rate").equals("null")&&!object0.getString("rate").equals("")){
                                        zwJsonInfoBeng.setRecommendSignRecom("转让");
                                        zwJsonInfoBeng.setRecommendSignDiscount("折价率"+object0.getString("rate")+"%");
                                    }else{
                                        zwJsonInfoBeng.setRecommendSignRecom("优选");
                                        zwJsonInfoBeng.setRecommendSignDiscount("折价率0%");
                                    }
                                    bengList.add(zwJsonInfoBeng);
                                }
                                if(page==1){
                                    refreshlayout.finishRefresh(0);
                                }
                                // The adapter is created on the first successful response and only
                                // notified on later ones.
                                if(idMyorderListview.getAdapter()==null){
                                    recommendListAdapter =new PendingPaymentListAdapter(PendingPaymentActivity.this,bengList);
                                    idMyorderListview.setAdapter(recommendListAdapter);
                                }else {
                                    recommendListAdapter.notifyDataSetChanged();
                                }
                                // The listener reads bengList at click time, so it follows
                                // whatever rows the list holds when tapped, passing that row's id
                                // and sign label.
                                idMyorderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent=new Intent(context, PaymentActivity.class);
                                        intent.putExtra("id",bengList.get(position).getRecommendId());
                                        intent.putExtra("type",bengList.get(position).getRecommendSignRecom());
                                        startActivity(intent);
                                    }
                                });
                                // An empty data array shows the empty view instead of the list.
                                if(bengList.size()!=0&&bengList!=null){
                                    mLoadingLayout.showContent();
                                }
                                else {
                                    mLoadingLayout.showEmpty();
                                }
                            }
                            // Error code "0" closes whichever animation matches the page, shows
                            // the error view and toasts the server's error_msg.
                            if(object.getString("error_code").equals("0")){
                                if(page==1){
                                    refreshlayout.finishRefresh(0);
                                }else {
                                    refreshlayout.finishLoadMore(0);
                                }
                                mLoadingLayout.showError();
                                showToast(object.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key ends here the same way as a server
                            // error, but without a toast.
                            e.printStackTrace();
                            if(page==1){
                                refreshlayout.finishRefresh(0);
                            }else {
                                refreshlayout.finishLoadMore(0);
                            }
                            mLoadingLayout.showError();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Keeps the base callback's error handling before closing the animation
                        // and switching to the error view.
                        super.onError(call, response, e);
                        if(page==1){
                            refreshlayout.finishRefresh(0);
                        }else {
                            refreshlayout.finishLoadMore(0);
                        }
                        showToast("请求失败");
                        mLoadingLayout.showError();
                    }
                });
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Regaining the network shows the loading view and reloads page 1.
        mLoadingLayout.showLoading();
        PendingPaymentDate(1,10,refreshLayout);
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields so idToolbar is set before it is passed to ImmersionBar on
        // the next line.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this,idToolbar);
    }
    //初始化沉浸式状态栏方法
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_image_id:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity so its callbacks do not run against
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);  // 取消加载数据请求
    }
}

/*
 * Shows the bills of one rental order, named by the "ordernumber" intent extra, in a
 * pull-to-refresh list and opens a detail screen for a tapped bill. Pull-to-refresh and load-more
 * both call getData. getData posts the order number with the stored auth token, rebuilds mList
 * from the JSON reply and ends the gesture through setfinshRefreshLoadMore. mList is the list
 * OrderBillAdapter was built with, so each reply ends with notifyDataSetChanged. A LoadingLayout
 * around the refresh view switches between content, empty and error states. Its retry button and
 * network reconnection both start a new refresh.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.OrderBillAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.OrderBillBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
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

public class OrderBillActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_LinearLayout)
    LinearLayout idLinearLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    String ordernumber;
    String authtoken;


    /**
     * Records which gesture started the current request: 1 for pull-to-refresh, 2 for load-more.
     * setfinshRefreshLoadMore reads it to choose between finishRefresh and finishLoadMore. It
     * stays 0 until a listener first fires.
     */
    private int RefreshLoadMore;
    private LoadingLayout mLoadingLayout;
    /**
     * This is the same list object handed to OrderBillAdapter. The rows are updated by mutating it
     * in place and then notifying the adapter, never by replacing the reference.
     */
    List<OrderBillBeng> mList = new ArrayList<>();
    OrderBillAdapter mOrderBillAdapter;
    private boolean isFirstEnter = true;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_orderbill;
    }

    @Override
    protected void initView() {
        super.initView();
        ordernumber = getIntent().getStringExtra("ordernumber");
        idIvBack.setOnClickListener(this);
        // Wraps refreshLayout so that the empty and error states can replace it and show the
        // images set below.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        if (isFirstEnter){
            isFirstEnter = false;
            // Starts the first load through the refresh path, so the onRefresh listener registered
            // just below handles it with RefreshLoadMore = 1.
            refreshLayout.autoRefresh();
        }

        // Stops load-more from triggering while the list is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshLoadMore = 1;
                getData(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshLoadMore = 2;
                getData(refreshlayout);
            }
        });




        mOrderBillAdapter = new OrderBillAdapter(this, mList);
        idLvListview.setAdapter(mOrderBillAdapter);
        idLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderBillActivity.this, OrderBillDetailActivity.class);
                // position indexes straight into mList, which matches the adapter rows because the
                // adapter shares that list. The bill's pk and this order's number are passed as
                // the two extras the detail screen reads.
                intent.putExtra("pk", mList.get(position).getPk());
                intent.putExtra("ordernumber", ordernumber);
                startActivity(intent);
            }
        });



        // Retrying reruns the same refresh path as a pull gesture.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * Sends the order number to the bills endpoint and fills mList from data.list in the reply.
     * refreshlayout is the view the gesture came from; the same object is passed to
     * setfinshRefreshLoadMore on every outcome. No page or offset is sent, and the list is cleared
     * on success, so a load-more reply replaces the rows instead of appending to them.
     */
    private void getData(final RefreshLayout refreshlayout) {
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders registers the token on the OkGo singleton, so later requests made
        // through OkGo also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest request = OkGo.post("https://api.rentals.example/api/unification/rent_stages")
                .tag(this)
                .params("number", ordernumber);
        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                // Clearing happens before parsing. If the JSON is malformed, the list is left
                // empty, and the notify call at the end then shows no rows behind the error view.
                mList.clear();
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(OrderBillActivity.this, jsa.getString("error_code"));
                    // error_code is read as an int for the success test but compared as the string
                    // "0" for the failure branch. A reply with any other code runs neither branch.
                    if (jsa.getInt("error_code") == 1) {

                        JSONArray jsc = jsa.getJSONObject("data").getJSONArray("list");
                        // An empty list counts as a successful finish but shows the empty view
                        // instead of the list.
                        if (jsc.length() == 0){
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showEmpty();
                        }else {
                            // Each element becomes one OrderBillBeng. getString throws if any of
                            // the six keys is missing, which sends control to the catch block with
                            // the rows added so far.
                            for (int i = 0; i < jsc.length(); i++) {
                                JSONObject jsd = jsc.getJSONObject(i);
                                OrderBillBeng ob = new OrderBillBeng();
                                ob.setMoney(jsd.getString("money"));
                                ob.setNumber(jsd.getString("number"));
                                ob.setPay_status(jsd.getString("pay_status"));
                                ob.setPay_time(jsd.getString("pay_time"));
                                ob.setPk(jsd.getString("pk"));
                                ob.setRepaytime(jsd.getString("repaytime"));
                                mList.add(ob);
                            }
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showContent();
                        }

                    } else if (jsa.getString("error_code").equals("0")) {
                        showToast(jsa.getString("error_msg"));
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setfinshRefreshLoadMore(refreshlayout, false);
                    mLoadingLayout.showError();
                }
                // Runs after the success branch, the failure branch and the catch block, so the
                // ListView always reflects the cleared or refilled mList.
                mOrderBillAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                // A network error finishes the gesture as failed but leaves mList and the adapter
                // unchanged.
                setfinshRefreshLoadMore(refreshlayout, false);
                mLoadingLayout.showError();
            }
        });
    }

    /**
     * Maps the gesture mode and the outcome to one finish call. For example, RefreshLoadMore = 2
     * with success = false calls finishLoadMore(false). With RefreshLoadMore still 0, no branch
     * matches and nothing is finished.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean success) {
        if (RefreshLoadMore == 1 && success) {
            refreshlayout.finishRefresh(true);
        }else if (RefreshLoadMore == 1 && !success){
            refreshlayout.finishRefresh(false);
        }else if (RefreshLoadMore == 2 && success){
            refreshlayout.finishLoadMore(true);
        }else if (RefreshLoadMore == 2 && !success){
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Shows the content before refreshing so that the refresh animation is visible instead of
        // the error view set on disconnect.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the ViewBinder. setTitleBar below passes idToolbar, so it
        // must come after this call.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any getData request still in flight for this activity, so its callback does not
        // update views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }
}

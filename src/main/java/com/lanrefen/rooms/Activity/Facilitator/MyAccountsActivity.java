/*
 * Shows a paged list of account records, plus a total and a balance, loaded from a remote
 * endpoint. initView wraps the refresh layout in a LoadingLayout, wires the refresh, load-more and
 * retry handlers, and attaches the adapter. Each handler adjusts the page counter and calls
 * getData. getData posts for one page, appends the parsed records to list, updates the sum fields
 * and chooses the empty, content or error state. It steps page back when a later page returns
 * nothing or fails.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.facilitator.MyAccountAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.MyAccountBeng;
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

public class MyAccountsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.fack_myaccounts)
    ImageView fackMyaccounts;
    @Bind(R.id.id_myaccounts_title)
    RelativeLayout idMyaccountsTitle;
    @Bind(R.id.id_myaccounts_toolbar)
    Toolbar idMyaccountsToolbar;
    @Bind(R.id.myaccounts_lv)
    ListView myaccountsLv;
    private MyAccountAdapter adapter;
    private Context context;
    private List<MyAccountBeng> list = new ArrayList<>();
    @Bind(R.id.account_sum)
    TextView accountSum;
    @Bind(R.id.account_balance)
    TextView accountBalance;
    /**
     * Guards the automatic first refresh, so setrefresh triggers it at most once per activity
     * instance.
     */
    private boolean isFirstEnter = true;
    String authtoken;
    /**
     * One-based page number appended to the request path. Refresh and retry reset it to 1 and
     * load-more increments it. An empty or failed later page decrements it again, so the same page
     * is requested next time.
     */
    private int page = 1;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout mLoadingLayout;
    /**
     * Selects which finish call setfinshRefreshLoadMore makes: 1 for refresh, 2 for load-more, and
     * any other value for none.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myaccounts;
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
    protected void initView() {
        // Dereferences refreshLayout, myaccountsLv and fackMyaccounts, so the @Bind fields must
        // already be populated when this runs.
        context = this;
        // mLoadingLayout must exist before setrefresh, because the retry listener and the getData
        // callbacks call its show methods.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        setrefresh();
        // The handlers and getData change list and then call notifyDataSetChanged on this adapter.
        adapter = new MyAccountAdapter(context,list);
        myaccountsLv.setAdapter(adapter);
        fackMyaccounts.setOnClickListener(this);
    }

    private void setrefresh() {
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh starts over: page goes back to 1 and the list is emptied
                // before the request, so page-1 results are not appended to stale rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with page 2 loaded, load-more asks for page 3; an empty reply sets page
                // back to 2.
                page++;
                getData(refreshlayout);
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does the same reset as refresh, shows the loading state first, and passes
                // the refreshLayout field because no RefreshLayout is supplied here.
                mLoadingLayout.showLoading();
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(refreshLayout);
            }
        });
    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is reread on every request from the USERNAME preferences under the auth-token
        // key, and defaults to an empty string.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();//添加header
        headers.put("auth-token", authtoken);
        // The header is added to OkGo's shared common headers, so it also goes with later OkGo
        // requests, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // The page number forms the last path segment; for example, page 3 posts to .../zhanghu/3.
        OkGo.post("https://api.example/api/unification/zhanghu/" + page)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The raw error_code is passed to Error_code before branching, and
                            // only code 1 counts as success. A missing or non-numeric code throws
                            // JSONException into the catch below.
                            Error_code.setErrorCode(MyAccountsActivity.this,jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                if (jsa.getJSONArray("data").length() == 0) {
                                    if (page == 1) {
                                        refreshlayout.finishRefresh(0);//结束刷新
                                        mLoadingLayout.showEmpty();
                                    } else {
                                        // An empty later page undoes the increment from load-more
                                        // and keeps the rows already listed, instead of showing
                                        // the empty state.
                                        page--;
                                        refreshlayout.finishLoadMore(0);//结束加载
                                        showToast("暂无更多数据");
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                } else {
                                    JSONArray jsc = jsa.getJSONArray("data");
                                    // Each record needs paymoney, createtime, trantype and
                                    // banlance_type. A missing or mistyped field throws mid-loop,
                                    // which leaves this page's earlier records already in list,
                                    // and the catch then runs loadFailed.
                                    for (int i = 0; i < jsc.length(); i++) {
                                        MyAccountBeng mb = new MyAccountBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        mb.setPaymoney(jsd.getString("paymoney"));
                                        mb.setCreatetime(jsd.getInt("createtime"));
                                        mb.setTrantype(jsd.getString("trantype"));
                                        mb.setBanlance_type(jsd.getInt("banlance_type"));
                                        list.add(mb);
                                    }
                                    // Page 1 comes from a refresh or retry, and later pages come
                                    // from load-more, so this picks the matching finish call. The
                                    // 0 argument is the delay in milliseconds.
                                    if (page == 1) {
                                        refreshlayout.finishRefresh(0);//结束刷新
                                    } else {
                                        refreshlayout.finishLoadMore(0);//结束加载
                                    }
                                    mLoadingLayout.showContent();
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                }
                                // The totals are read for every successful reply, empty or not. A
                                // reply without sum also ends in the catch.
                                JSONObject jse = jsa.getJSONObject("sum");
                                accountSum.setText(jse.getString("amount"));
                                accountBalance.setText(jse.getString("balance"));

                                adapter.notifyDataSetChanged();

                            }else{
                                // Any code other than 1 takes the failure path, which rolls back
                                // page if needed and shows the error state.
                                loadFailed(refreshlayout);
                                refreshlayout.finishRefresh(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFailed(refreshlayout);

                        }
                        // Runs after both the success branch and the parse-failure branch.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A transport failure shows a toast and then takes the same rollback and
                        // error path as a bad reply.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        loadFailed(refreshlayout);
                        refreshlayout.finishRefresh(false);
                        dismissLoading();
                    }
                });

    }

    /** 请求失败：结束刷新或加载（加载失败时页码退回），显示错误页 */
    private void loadFailed(RefreshLayout refreshlayout) {
        // The error state is shown for any page, including when earlier pages are already listed.
        if (page == 1) {
            refreshlayout.finishRefresh(0);//结束刷新
        } else {
            page--;
            refreshlayout.finishLoadMore(0);//结束加载
        }
        setfinshRefreshLoadMore(refreshlayout, false);
        mLoadingLayout.showError();
    }

    /**
     * Finishes the refresh (value 1) or the load-more (value 2) with success flag b, depending on
     * RefreshLoadMore. For any other value it does nothing.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean b) {
        if (RefreshLoadMore == 1) {
            if (b) {
                refreshlayout.finishRefresh(true);
            } else {
                refreshlayout.finishRefresh(false);
            }
        } else if (RefreshLoadMore == 2) {
            if (b) {
                refreshlayout.finishLoadMore(true);
            } else {
                refreshlayout.finishLoadMore(false);
            }
        }
    }

    /**
     * Network state changes are ignored. Reloading happens only through refresh, load-more or
     * retry.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through the generated ViewBinder. setTitleBar
        // uses the bound toolbar, so it must come after the bind.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idMyaccountsToolbar);

    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.fack_myaccounts:
                finish();
                break;
        }
    }
}

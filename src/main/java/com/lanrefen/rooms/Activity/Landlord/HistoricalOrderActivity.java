/*
 * Shows the user's order list in a pull-to-refresh list and opens an order's detail page when a
 * row is tapped. initView wraps the refresh layout in a LoadingLayout, wires the refresh and
 * load-more listeners through setReserh, and attaches the adapter to the shared mList. Every
 * refresh, load-more, retry or reconnect goes through getData, which fetches the orders with the
 * stored token, rebuilds mList from the JSON and switches the LoadingLayout between content, empty
 * and error. getData then calls setfinshRefreshLoadMore, which uses RefreshLoadMore to close the
 * right indicator, and requests are tagged with the activity so they can be cancelled in
 * onDestroy.
 */
package com.lanrefen.rooms.Activity.Landlord;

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
import com.lanrefen.rooms.Adapter.MyorderdAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.MyorderBeng;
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

public class HistoricalOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    ListView idMyorderListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyorderdAdapter mMyorderdAdapter;
    private List<MyorderBeng> mList = new ArrayList<>();
    /**
     * Each listener sets this just before it calls getData, and it is read again when the response
     * arrives. It stays 0 until the first refresh or load-more, and setfinshRefreshLoadMore
     * finishes nothing while it is 0.
     */
    private int RefreshLoadMore; //1是刷新 2是加载更多
    private String authtoken;
    private LoadingLayout mLoadingLayout;
    /**
     * Limits the automatic refresh on opening to once per activity instance, even if setReserh
     * runs again.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_historicalorder;
    }

    @Override
    protected void initView() {

        idIvBack.setOnClickListener(this);

        // The LoadingLayout has to exist before setReserh runs, because setReserh registers the
        // retry listener on it.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        setReserh();

        mMyorderdAdapter = new MyorderdAdapter(HistoricalOrderActivity.this, mList);
        idMyorderListview.setAdapter(mMyorderdAdapter);
        idMyorderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HistoricalOrderActivity.this, MyorerdetailActivity.class);
                // Passes the order's f_houses_msg_id, which is stored as the bean id, under the
                // key houseid.
                intent.putExtra("houseid", mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void setReserh() {
        //刷新或者是加载更多
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        // Load-more is offered only when the list content fills the screen.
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
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view uses the same refresh path, so RefreshLoadMore becomes
                // 1.
                refreshLayout.autoRefresh();
            }
        });
    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is read again on every call, from the USERNAME preferences under auth-token,
        // and defaults to an empty string.
        authtoken = SharedPrefsUtil.getValue(HistoricalOrderActivity.this, "USERNAME",
                "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is registered as a common header on the shared OkGo instance, so it also goes
        // out with OkGo requests made afterwards elsewhere in the app.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/my_order/type/2").tag(HistoricalOrderActivity.this)
                .execute(new StringDialogCallback(HistoricalOrderActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // Both refresh and load-more clear mList before parsing, so the list only
                        // ever holds the latest response and never an appended page.
                        mList.clear();
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(HistoricalOrderActivity.this, jsa.getString("error_code"));
                            // Code 1 means success and code 0 means a server error described by
                            // error_msg. For any other code neither branch runs, and the adapter
                            // just shows the now empty list.
                            if (jsa.getInt("error_code") == 1) {
                                if (jsa.getJSONArray("data").length() == 0) {
                                    showToast("暂无数据");
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    JSONArray jsb = jsa.getJSONArray("data");
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        MyorderBeng mb = new MyorderBeng();
                                        // getString throws JSONException when a key is missing,
                                        // which ends the loop. Rows added before that point stay
                                        // in mList: if the third row lacks contract, the first two
                                        // remain in the list while the error view is shown.
                                        mb.setTitle(jsc.getString("f_houses_community_name"));
                                        mb.setImageURL(jsc.getString("f_houses_msg_oper_pic"));
                                        mb.setId(jsc.getString("f_houses_msg_id"));
                                        mb.setF_houses_msg_time(jsc.getString("f_houses_msg_time"));
                                        mb.setF_houses_msg_family_s(jsc.getString("f_houses_msg_family_s"));
                                        mb.setF_houses_msg_name(jsc.getString("f_houses_msg_name"));
                                        mb.setContract(jsc.getString("contract"));
                                        mList.add(mb);
                                    }
                                    mLoadingLayout.showContent();
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every outcome of the success callback, including a parse
                        // failure, so the list view always matches whatever mList holds.
                        mMyorderdAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or HTTP failure leaves mList unchanged and only switches to
                        // the error view.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * Closes the indicator that started this request: RefreshLoadMore picks refresh (1) or
     * load-more (2), and b says whether the request succeeded. For example, 2 with b false calls
     * finishLoadMore(false).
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
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Reconnecting hides the error view and reloads through the refresh path.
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
        // idToolbar has to be bound before it is passed to ImmersionBar on the next line.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体和图标颜色是否为深色
                .navigationBarColor(R.color.black)
                .init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no response callback reaches its
        // views after it is destroyed.
        OkGo.getInstance().cancelTag(HistoricalOrderActivity.this);
    }
}

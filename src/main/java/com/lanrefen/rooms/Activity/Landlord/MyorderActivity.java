/*
 * Lists the current orders from one GET endpoint inside a pull-to-refresh layout, wrapped in a
 * loading layout with empty and error states, and opens an order's details when it is tapped.
 * Pull-to-refresh and load-more both call getData and first record in RefreshLoadMore which
 * gesture started the call, so that setfinshRefreshLoadMore can end the matching animation. Each
 * successful response replaces the contents of mList, which the adapter shares, and switches the
 * state view to empty, content or error. The base class's network callbacks show the error state
 * when the device goes offline and refresh again when it is back online.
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
import android.widget.TextView;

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

public class MyorderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    ListView idMyorderListview;
    @Bind(R.id.id_tvBtn_order)
    TextView idTvBtnOrder;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<MyorderBeng> mList = new ArrayList<>();
    /**
     * setrefresh is only called from initView, so this flag limits the automatic first refresh to
     * one per activity.
     */
    private boolean isFirstEnter = true; //标记是否是第一次进入页面
    private String authtoken;
    private MyorderdAdapter mMyorderdAdapter;
    private LoadingLayout mLoadingLayout;
    /**
     * Holds 1 for a refresh and 2 for load-more. It starts at 0, and while it is 0
     * setfinshRefreshLoadMore does nothing.
     */
    private int RefreshLoadMore;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        idTvBtnOrder.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        // The state layout wraps refreshLayout, so its empty and error states use the images set
        // below.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // Listeners and the first automatic refresh are set up before the adapter exists. getData
        // only checks for an attached adapter, and its callback uses mMyorderdAdapter later.
        setrefresh();
        mMyorderdAdapter = new MyorderdAdapter(this, mList);
        idMyorderListview.setAdapter(mMyorderdAdapter);
        //点击进入订单详情
        idMyorderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyorderActivity.this, MyorerdetailActivity.class);
                // The position indexes mList directly, so the list must match what the adapter
                // shows. The order's f_houses_msg_id is passed as "houseid".
                intent.putExtra("houseid", mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void setrefresh() {
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        // Load-more is disabled while the items do not fill the screen.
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
                // Load-more calls the same URL with no page parameter. Because a successful
                // response clears mList first, the list is replaced, not extended.
                RefreshLoadMore = 2;
                getData(refreshlayout);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry leaves RefreshLoadMore as it was, so finishing it ends whichever gesture
                // ran last, or nothing if it is still 0.
                mLoadingLayout.showLoading();
                getData(refreshLayout);
            }
        });
    }

    private void getData(final RefreshLayout refreshlayout) {
        // Skips the notify when no adapter is attached to the list yet.
        if (idMyorderListview.getAdapter() != null) {
            mMyorderdAdapter.notifyDataSetChanged();
        }
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>get("https://api.rental.example/api/my_order/type/1")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list is emptied before parsing, so a failed parse leaves it empty or
                        // only partly filled.
                        mList.clear();
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MyorderActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                // An empty "data" array counts as a successful finish and shows
                                // the empty state.
                                if (jsa.getJSONArray("data").length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    JSONArray jsb = jsa.getJSONArray("data");
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        MyorderBeng mb = new MyorderBeng();
                                        mb.setTitle(jsc.getString("f_houses_community_name"));
                                        JSONArray jsonArray = jsc.getJSONArray("f_houses_msg_oper_pic");
                                        // Every pass stores element 0, so only the first picture
                                        // is kept; an empty array leaves the image unset.
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            mb.setImageURL(jsonArray.get(0).toString());
                                            LogUtils.e("图片=" + jsonArray.get(0).toString());
                                        }
                                        mb.setId(jsc.getString("f_houses_msg_id"));
                                        mb.setF_houses_msg_time(jsc.getString("f_houses_msg_time"));
                                        mb.setF_houses_msg_family_s(jsc.getString("f_houses_msg_family_s"));
                                        mb.setF_houses_msg_name(jsc.getString("f_houses_msg_name"));
                                        mb.setContract(jsc.getString("contract"));
                                        mList.add(mb);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                // Code 0 ends the gesture as failed, shows the server's error_msg
                                // and switches to the error state. Any other code calls none of
                                // these.
                                setfinshRefreshLoadMore(refreshlayout, false);
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key or a body that is not JSON ends the gesture as failed
                            // and shows the error state.
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every parsed or failed response, so the list always reflects
                        // the state of mList after clear.
                        mMyorderdAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request failures end the gesture as failed, show a network-error toast
                        // and switch to the error state.
                        setfinshRefreshLoadMore(refreshlayout, false);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Shows the content again before refreshing, so the error state from the disconnect goes
        // away.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only the view state changes; any request in flight is not cancelled.
        mLoadingLayout.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Cancels requests still pending under this activity's tag, so their callbacks do not
        // touch a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack://返回
                finish();
                break;
            case R.id.id_tvBtn_order://历史订单
                startActivity(new Intent(this, HistoricalOrderActivity.class));
                break;
        }
    }

    /**
     * Maps the gesture and the outcome to the matching finish call. For example, RefreshLoadMore 2
     * with false calls finishLoadMore(false). Any other value of RefreshLoadMore ends nothing.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean mRefreshLoadMore) {
        if (RefreshLoadMore == 1 && mRefreshLoadMore) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && !mRefreshLoadMore) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && mRefreshLoadMore) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && !mRefreshLoadMore) {
            refreshlayout.finishLoadMore(false);
        }
    }
}

/*
 * Shows the rent schedule of one house, named by the "houseid" intent extra, in a pull-to-refresh
 * list with a summary header above it. Refresh, load-more, retry and a regained network connection
 * all lead into getData. getData sends a GET request with the stored auth token and, on success,
 * rebuilds mList, fills the header labels and totals, and switches mLoadingLayout between content,
 * empty and error. RefreshLoadMore records which gesture started the request, so
 * setfinshRefreshLoadMore can stop the matching indicator. Requests are tagged with the activity
 * and cancelled in onDestroy.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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
import com.lanrefen.rooms.Adapter.RentsAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.RentsBeng;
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

public class RentsHouseActivity extends BaseActivity {
    @Bind(R.id.myhouse_back)
    ImageView myhouseBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_lvRentsListView)
    ListView idLvRentsListView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Guards the automatic refresh in initView so it fires once per activity instance.
     */
    private boolean isFirstEnter = true;
    private LoadingLayout mLoadingLayout;
    private List<RentsBeng> mList = new ArrayList<>();
    private RentsAdapter mRentsAdapter;
    /**
     * Summary header inflated in initData; it is attached to the list only when the adapter is
     * first created.
     */
    View headerView;
    private TextView idTvYingMoneyState;
    private TextView idTvYiMoneyState;
    private TextView idTvYingMoney;
    private TextView idTvYMoney;
    private String houseId;
    /**
     * 1 means the current request came from pull-to-refresh and 2 from load-more; it stays 0 until
     * one of those listeners runs.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rentshouse;
    }

    @Override
    protected void initView() {
        super.initView();
        houseId = getIntent().getStringExtra("houseid");
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh shows the refresh animation and triggers onRefresh, which sets
            // RefreshLoadMore to 1 and loads the data.
            refreshLayout.autoRefresh();
        }
        // Wrapping the refresh layout lets the empty, error and loading states replace it while
        // the list is hidden.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // Load-more stays off while the list does not fill the screen, so a short schedule cannot
        // trigger it.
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
                // The retry path calls getData without setting RefreshLoadMore, so the finish call
                // that follows depends on whichever gesture ran last.
                mLoadingLayout.showLoading();
                getData(refreshLayout);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        headerView = LayoutInflater.from(this).inflate(R.layout.item_rents_head, null);
        idTvYingMoneyState = (TextView) headerView.findViewById(R.id.id_tvYingMoneyState);
        idTvYiMoneyState = (TextView) headerView.findViewById(R.id.id_tvYiMoneyState);
        idTvYingMoney = (TextView) headerView.findViewById(R.id.id_tvYingMoney);
        idTvYMoney = (TextView) headerView.findViewById(R.id.id_tvYMoney);
    }

    @Override
    protected void setListener() {
        super.setListener();
        myhouseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the auth token from shared preferences and adds it as a common OkGo header before the
     * request. Every exit from the callbacks ends the active refresh or load-more gesture and sets
     * one loading state, except when error_code is neither 0 nor 1.
     */
    private void getData(final RefreshLayout refreshlayout) {
        String authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with this activity lets onDestroy cancel the request, so no callback touches
        // views after the screen is gone.
        OkGo.get("https://rentals.example/api/house_money/id/" + houseId).tag(this).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("收租信息为：" + s);
                // Every successful response replaces the whole list, on load-more as well as on
                // refresh.
                mList.clear();
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(RentsHouseActivity.this, jsa.getString("error_code"));
                    // error_code is also passed as a string to Error_code before this branch;
                    // getInt accepts a numeric string such as "1".
                    if (jsa.getInt("error_code") == 1) {
                        JSONArray jsonArray = jsa.getJSONArray("data");
                        // An empty data array shows the empty state, but the code still goes on to
                        // create the adapter and attach the header.
                        if (jsonArray.length() == 0) {
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showEmpty();
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RentsBeng rentsBeng = new RentsBeng();
                                rentsBeng.setTvDate(DateUtils.timedate1(jsonObject.getString("land_repaytime")));//时间戳转时间
                                rentsBeng.setState(jsonObject.getString("land_status"));
                                // Wraps the instalment number in the period label, e.g. "2"
                                // becomes "第2期".
                                rentsBeng.setStagingNumber("第" + jsonObject.getString("land_retiredtime") + "期");
                                rentsBeng.setMoney(jsonObject.getString("land_notretiredmoney"));
                                // land_pay_types gives the months per payment period: 1, 3, 6 and
                                // 12 select monthly, quarterly, half-year and yearly labels; any
                                // other value leaves the labels unchanged.
                                if (jsonObject.getString("land_pay_types").equals("1")) {
                                    idTvYingMoneyState.setText("按月应收款");
                                    idTvYiMoneyState.setText("按月已收款");
                                } else if (jsonObject.getString("land_pay_types").equals("3")) {
                                    idTvYingMoneyState.setText("按季应收款");
                                    idTvYiMoneyState.setText("按季已收款");
                                } else if (jsonObject.getString("land_pay_types").equals("6")) {
                                    idTvYingMoneyState.setText("按半年应收款");
                                    idTvYiMoneyState.setText("按半年已收款");
                                } else if (jsonObject.getString("land_pay_types").equals("12")) {
                                    idTvYingMoneyState.setText("按年应收款");
                                    idTvYiMoneyState.setText("按年已收款");
                                }
                                // Rewritten on each row, so the header keeps the value from the
                                // last row.
                                idTvYingMoney.setText(jsonObject.getString("land_accountmoney"));
                                mList.add(rentsBeng);
                            }
                            // The "info" object is read only when the data array is non-empty; a
                            // missing key throws and ends in the error state.
                            JSONObject jsb = jsa.getJSONObject("info");
                            idTvYMoney.setText(jsb.getString("alcount"));
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showContent();
                        }
                        // The header must be added before setAdapter, so it is added only once,
                        // when the adapter is created on the first response.
                        if (mRentsAdapter == null) {
                            mRentsAdapter = new RentsAdapter(RentsHouseActivity.this, mList);
                            idLvRentsListView.addHeaderView(headerView);
                            idLvRentsListView.setAdapter(mRentsAdapter);
                        } else {
                            idLvRentsListView.setAdapter(mRentsAdapter);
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
                // Runs after success, empty, error and parse failure alike, so the list always
                // reflects the cleared or rebuilt mList.
                if (mRentsAdapter != null) {
                    mRentsAdapter.notifyDataSetChanged();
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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Clears any error state, then refreshes automatically; this path goes through onRefresh
        // and so sets RefreshLoadMore to 1.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ButterKnife.bind runs after super.onCreate because the binder looks the views up in the
        // layout that is already set.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Picks finishRefresh or finishLoadMore from RefreshLoadMore and passes b as the success flag.
     * For example, a failed load-more (2, false) calls finishLoadMore(false). When RefreshLoadMore
     * is 0, nothing is finished.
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
}

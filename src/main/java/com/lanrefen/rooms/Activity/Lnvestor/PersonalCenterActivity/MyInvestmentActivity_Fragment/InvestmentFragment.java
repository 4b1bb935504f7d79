/*
 * Shows the user's investments that are still running: two totals above a list of investment rows.
 * Four callers run the same load, MyInvestmentData(2, …): initData, pull-to-refresh, the retry
 * button and onNetworkConnected. The load sends an authenticated GET and reads the JSON reply. It
 * refills bengList, which is the very list object the adapter holds, so notifying the adapter is
 * enough to show the new rows. The outcome moves mLoadingLayout to its empty, content or error
 * state. onDestroyView releases the views and cancels requests tagged with this fragment.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe：投资中-Fragment
 */

public class InvestmentFragment extends BaseLazyFragment {

    /**
     * Set in initView from getActivity and handed to the adapter, which uses it to inflate rows
     * and start activities.
     */
    private Context mContext;

    /**
     * Created in initView, which must run before any load or network callback, since all of them
     * call show methods on it.
     */
    private LoadingLayout mLoadingLayout;

    /**
     * The presence of an adapter on this list decides whether a load creates the adapter or only
     * notifies it.
     */
    @Bind(R.id.id_PassedListview)
    public ListView idPassedListview;

    @Bind(R.id.collection_of_principal)
    TextView collectionOfPrincipal;
    @Bind(R.id.expected_interest)
    TextView expectedInterest;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read again from shared preferences on every request, so a token stored after this fragment
     * was created is still used.
     */
    private String authtoken;

    public InvestmentListAdapter investmentListAdapter;
    /**
     * The adapter keeps this same list instance. Clearing and refilling it in place updates the
     * rows, but assigning a new list here would cut the adapter off from later loads.
     */
    public List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private List<ZWJsonInfoBeng> bengList_two = new ArrayList<>();
    /**
     * Holds whichever item the parse loop built last; a new object is made for every array
     * element.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Two fixed decimals for money and rates, e.g. 1234.5 becomes "1234.50" and 8 becomes "8.00".
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");

    //第一次进入的标识
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_investment;
    }

    @Bind(R.id.investment_layout_id)
    LinearLayout investmentLayoutId;

    @Override
    protected void initView() {

        mContext = getActivity();

        // The empty, error and loading views are shown in place of the refresh layout it wraps,
        // which is why initView must run before any load.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        //允许内容回弹
        refreshLayout.setEnableHeaderTranslationContent(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The header's own RefreshLayout is passed in, so the load can close this header
                // with finishRefresh once the reply arrives.
                MyInvestmentData(2, refreshlayout);

            }
        });

        // No further page is requested; the footer just closes after 2000 ms.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //模拟上拉加载

                refreshlayout.finishLoadMore(2000);

            }
        });

        // Retry puts up the loading view itself, because only the very first load does that inside
        // MyInvestmentData.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                MyInvestmentData(2, refreshLayout);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MyInvestmentData(2, refreshLayout);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Reconnecting reloads from scratch; onNetworkDisConnected only switches to the error
        // view.
        mLoadingLayout.showLoading();
        MyInvestmentData(2, refreshLayout);
    }

    @Override
    protected void onNetworkDisConnected() {
        // 无网络
        mLoadingLayout.showError();
    }

    /**
     * 加载MyInvestment数据
     */
    private void MyInvestmentData(final int Tin_type, final RefreshLayout refreshlayout) {

        // Only the first load shows the full-screen loading view. Later loads show only the pull
        // header, unless the caller, such as retry or reconnect, shows loading first.
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }

        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // These headers are added to the shared OkGo instance's common headers, so the token also
        // goes out with other OkGo requests made after this one.
        OkGo.getInstance().addCommonHeaders(headers);

        // The type number is appended to the path, e.g. 2 gives ".../type/2". The tag lets
        // onDestroyView cancel the request by this fragment.
        OkGo.get("https://api.example/api/carried/type/" + Integer.parseInt(String.valueOf(Tin_type)))//
                .tag(this)//
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("投资中为：" + s);

                        try {
                            JSONObject object = new JSONObject(s);

                            // Every reply code is handed to Error_code first, whatever its value,
                            // before this method branches on it.
                            Error_code.setErrorCode(getActivity(), object.getString("error_code"));

                            if (object.getString("error_code").equals("1")) {

                                // The old rows are dropped before parsing starts, so they are gone
                                // even if parsing then fails and the error view is shown.
                                bengList.clear();

                                if (idPassedListview.getAdapter() != null) {
                                    investmentListAdapter.notifyDataSetChanged();
                                }

                                JSONObject objectinfo = object.getJSONObject("info");

                                // Totals arrive as strings and are parsed, then formatted, e.g.
                                // "5000" shows as "5000.00".
                                collectionOfPrincipal.setText(zongdf.format(Double.parseDouble(objectinfo.getString("countPrincipal"))));
                                expectedInterest.setText(zongdf.format(Double.parseDouble(objectinfo.getString("countlixi"))));

                                JSONArray arraydate = objectinfo.getJSONArray("data");

                                for (int i = 0; i < arraydate.length(); i++) {

                                    JSONObject itemObject = arraydate.getJSONObject(i);

                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setInvestmentID(itemObject.getString("id"));
                                    zwJsonInfoBeng.setInvestmentOrderNum(itemObject.getString("order_num"));
                                    zwJsonInfoBeng.setInvestmentTime(DateUtils.timedate(itemObject.getString("pay_time")));
                                    // A rate of "8.5" is stored as "8.50%".
                                    zwJsonInfoBeng.setInvestmentYearContent(zongdf.format(Double.parseDouble(itemObject.getString("yeat_rate"))) + "%");
                                    zwJsonInfoBeng.setInvestmentTitle(itemObject.getString("invest_name"));
                                    zwJsonInfoBeng.setInvestmentExpectedInterest(itemObject.getString("amounts") + "元");
                                    // enddays feeds two fields: "30" gives the text "30天后到期" and
                                    // the int 30. The int parse needs a plain whole number.
                                    zwJsonInfoBeng.setInvestmentExpiryTime(itemObject.getString("enddays") + "天后到期");
                                    zwJsonInfoBeng.setInvestmentExpiryIntTime(Integer.parseInt(itemObject.getString("enddays")));

                                    // A rate of "-1" marks an item with no discount, which gets
                                    // type 优选. Any other rate, e.g. "2.5", gives "折价率+2.5%" and
                                    // type 转让. The adapter shows its discount badge only for 转让
                                    // and passes the type on when a row is clicked.
                                    if (!itemObject.getString("rate").equals("-1")) {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率+" + itemObject.getString("rate") + "%");
                                        zwJsonInfoBeng.setInvestmentType("转让");
                                    } else {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率0%");
                                        zwJsonInfoBeng.setInvestmentType("优选");
                                    }
                                    bengList.add(zwJsonInfoBeng);
                                }

                                // Zero delay closes the header as soon as the data is parsed; the
                                // other exit paths do the same.
                                refreshlayout.finishRefresh(0);

                                // The adapter is created only on the first successful load and is
                                // later reused through notifyDataSetChanged, because both share
                                // bengList.
                                if (idPassedListview.getAdapter() == null) {
                                    investmentListAdapter = new InvestmentListAdapter(mContext,bengList);
                                    idPassedListview.setAdapter(investmentListAdapter);
                                } else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }

                                // An empty data array leads to the empty view rather than an empty
                                // list.
                                if (bengList.size() == 0 || bengList == null) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    // 显示正常状态
                                    mLoadingLayout.showContent();
                                }

                            }
                            // Every code other than "1" closes the header and shows the error
                            // state, after Error_code has handled it.
                            if (!object.getString("error_code").equals("1")) {

                                refreshlayout.finishRefresh(0);

                                mLoadingLayout.showError();

                            }
                            // This is reached for every code; after a JSONException the catch
                            // below dismisses the loading instead.
                            InvestmentFragment.this.dismissLoading();

                        } catch (JSONException e) {
                            // A malformed reply or a missing key ends here, leaving the same error
                            // state as a failed code.
                            e.printStackTrace();
                            refreshlayout.finishRefresh(0);
                            mLoadingLayout.showError();
                            InvestmentFragment.this.dismissLoading();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network or HTTP failure closes the header and shows the error view,
                        // whose retry button reloads; it also shows a toast.
                        super.onError(call, response, e);

                        refreshlayout.finishRefresh(0);

                        mLoadingLayout.showError();

                        InvestmentFragment.this.showToast("网络异常");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text and a black navigation bar for this page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before anything else, because initView and the request callbacks
        // dereference the bound fields.
        ButterKnife.bind(this, contentView);
        this.isLazyLoad();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Cancelling by tag then stops requests still in flight,
        // whose callbacks would otherwise write into those fields.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

}

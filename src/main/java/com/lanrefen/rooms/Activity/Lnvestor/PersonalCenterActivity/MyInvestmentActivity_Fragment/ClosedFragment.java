/*
 * Shows a pull-to-refresh list of an investor's closed investments loaded from a web API. After
 * the views are bound, initView wires the refresh, load-more and retry handlers. initData, network
 * reconnection, pull-to-refresh and retry all call ClosedData with the same type. ClosedData sends
 * a GET with the stored auth token, parses each record into a bean in the shared bengList, and
 * either creates a ClosedAdapter or notifies it. The LoadingLayout around the refresh layout
 * switches between loading, content, empty and error states, and tapping a row opens
 * ClosedDateActivity with that row's display strings.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.ClosedDateActivity;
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

public class ClosedFragment extends BaseLazyFragment {


    private Context mContext;
    private Bundle bundle;
    private LoadingLayout mLoadingLayout;
    private Intent intent;
    private ClosedAdapter investmentListAdapter;
    /**
     * Cleared and refilled in place on each successful load rather than replaced; this same
     * instance is handed to ClosedAdapter when the adapter is first created.
     */
    private List<ZWJsonInfoBeng> bengList = new ArrayList<ZWJsonInfoBeng>();
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Pattern "0.00" always gives exactly two decimals, used for the yearly rate column.
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");
    private String authtoken;
    @Bind(R.id.id_PassedListview)
    ListView idPassedListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.close_layout_id)
    LinearLayout closeLayoutId;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_closed;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    /**
     * Only the first ClosedData call shows the loading view by itself; retry and reconnect call
     * showLoading on their own because this flag is already false by then.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        mContext=getActivity();
        // mLoadingLayout must exist before any ClosedData call, because every outcome of that call
        // switches this layout's state.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The layout that fired the refresh is passed in so ClosedData can end its
                // animation with finishRefresh(0) on success, on a JSON error and on a network
                // error.
                ClosedData(6,refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No paging is done: a load-more gesture only ends its indicator after 2000 ms
                // without requesting any data.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                ClosedData(6,refreshLayout);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ClosedData(6,refreshLayout);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showLoading();
        ClosedData(6,refreshLayout);
    }

    @Override
    protected void onNetworkDisConnected() {
        // Losing the network only switches to the error view; no request is cancelled here.
        mLoadingLayout.showError();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the investments of the given type (6 = closed) into the list.
     */
    private void ClosedData(int type, final RefreshLayout refreshlayout) {
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }
        // The token is read again before every request, falling back to the given default when
        // nothing is stored.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");//验证
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token",authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so it also applies to
        // later OkGo requests, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with this fragment lets onDestroyView cancel it through cancelTag.
        OkGo.get("https://api.housing.example/api/carried/type/"+type)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response){
                        LogUtils.e("已关闭为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Error_code is given every response code before the checks below;
                            // only "1" and "0" are handled here, and any other code leaves the
                            // refresh indicator and state view as they were.
                            Error_code.setErrorCode(getActivity(),object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                // Clearing first and notifying an existing adapter at once keeps
                                // it from showing stale rows while new ones are parsed, so a
                                // refresh replaces the list rather than appending to it.
                                bengList.clear();
                                if(idPassedListview.getAdapter()!=null){
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                                // A missing key or non-array value throws JSONException, which is
                                // caught below and shown as the error state.
                                JSONArray arraydate = object.getJSONObject("info").getJSONArray("data");
                                for (int i = 0; i < arraydate.length(); i++) {
                                    JSONObject object1 = arraydate.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setInvestmentID(object1.getString("id"));
                                    zwJsonInfoBeng.setInvestmentOrderNum(object1.getString("order_num"));
                                    zwJsonInfoBeng.setInvestmentTime(DateUtils.timedate(object1.getString("pay_time")));
                                    // For example, a yeat_rate of "12.5" is parsed, formatted as
                                    // "12.50" and then gets a percent sign.
                                    zwJsonInfoBeng.setInvestmentYearContent(zongdf.format(Double.parseDouble(object1.getString("yeat_rate"))) + "%");
                                    zwJsonInfoBeng.setInvestmentTitle(object1.getString("invest_name"));
                                    zwJsonInfoBeng.setInvestmentExpectedInterest(DateUtils.timedate(object1.getString("add_time")));
                                    zwJsonInfoBeng.setInvestmentOrderTime(DateUtils.timedate(object1.getString("add_time")));
                                    // getString returns a JSON null as the text "null", so this
                                    // comparison detects a missing close time and substitutes a
                                    // fixed label.
                                    if (object1.getString("close_time").equals("null")) {
                                        zwJsonInfoBeng.setInvestmentCloseTime("暂无");
                                    } else {
                                        zwJsonInfoBeng.setInvestmentCloseTime(DateUtils.timedate(object1.getString("close_time")));
                                    }
                                    // Only invest_close_type "1" picks the first label; every
                                    // other value picks the second.
                                    if (object1.getString("invest_close_type").equals("1")) {
                                        zwJsonInfoBeng.setInvestmentExpiryTime("自动关闭");
                                    } else {
                                        zwJsonInfoBeng.setInvestmentExpiryTime("手动取消");
                                    }
                                    // A rate of "-1" gives a 0% discount label and the second type
                                    // label; any other rate, for example "3", produces a discount
                                    // label ending in "+3%" together with the first type label.
                                    if (!object1.getString("rate").equals("-1")) {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率+" + object1.getString("rate") + "%");
                                        zwJsonInfoBeng.setInvestmentType("转让");
                                    } else {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率0%");
                                        zwJsonInfoBeng.setInvestmentType("优选");
                                    }
                                    bengList.add(zwJsonInfoBeng);
                                }
                                /**
                                 * 投资列表
                                 */
                                refreshlayout.finishRefresh(0);
                                // The adapter is created only on the first successful load, when
                                // the list has none; later loads reuse it and only notify it.
                                if(idPassedListview.getAdapter()==null){
                                    investmentListAdapter =new ClosedAdapter(mContext,bengList);
                                    idPassedListview.setAdapter(investmentListAdapter);
                                }else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                                // The listener is set again on every successful load; it reads
                                // bengList at click time, so positions map to the current rows.
                                idPassedListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The detail screen receives only preformatted strings
                                        // under fixed keys, not the bean itself or its id.
                                        intent = new Intent(getActivity(), ClosedDateActivity.class);
                                        bundle = new Bundle();
                                        bundle.putString("YearContent", bengList.get(position).getInvestmentYearContent());
                                        bundle.putString("Title", bengList.get(position).getInvestmentTitle());
                                        bundle.putString("ExpectedInterest", bengList.get(position).getInvestmentExpectedInterest());
                                        bundle.putString("ExpiryTime", bengList.get(position).getInvestmentExpiryTime());
                                        bundle.putString("Type", bengList.get(position).getInvestmentType());
                                        bundle.putString("SignDiscount", bengList.get(position).getInvestmentSignDiscount());
                                        bundle.putString("Other_Time", bengList.get(position).getInvestmentOrderTime());
                                        bundle.putString("Close_Time", bengList.get(position).getInvestmentCloseTime());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                // An empty data array still installs the adapter and listener, and
                                // then shows the empty view in place of the list.
                                if (bengList.size() == 0 || bengList == null) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    mLoadingLayout.showContent();
                                }
                            }
                            // Code "0" stops the refresh and shows the error view without touching
                            // the list.
                            if (object.getString("error_code").equals("0")) {
                                refreshlayout.finishRefresh(0);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshlayout.finishRefresh(0);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure, the dialog callback's own handling runs
                        // first; then the refresh stops, the error view appears and a toast is
                        // shown.
                        super.onError(call, response, e);
                        refreshlayout.finishRefresh(0);
                        mLoadingLayout.showError();
                        showToast("网络异常");
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before isLazyLoad is called, so the @Bind fields are already set when
        // that call runs.
        ButterKnife.bind(this, inflate);
        isLazyLoad();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels requests still pending under the tag set in ClosedData, after the view fields
        // have been cleared by unbind.
        OkGo.getInstance().cancelTag(this);
    }
}

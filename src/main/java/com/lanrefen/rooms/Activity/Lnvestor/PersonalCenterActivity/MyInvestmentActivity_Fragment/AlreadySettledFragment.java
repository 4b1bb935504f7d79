/*
 * A lazy-loading fragment that fetches settled investments and shows them in a pull-to-refresh
 * list wrapped in a loading/empty/error state layout. initView wires pull-to-refresh, load-more
 * and retry. Initial load, pull-to-refresh, retry and network reconnect all call
 * Already_SettledData with type 5. That method sends a GET carrying the stored auth-token and
 * refills the shared bengList from the JSON. It creates the adapter on the first success and only
 * notifies it afterwards, then picks the state to show. Views are bound in onCreateView, then
 * unbound in onDestroyView, where any pending request for this fragment is also cancelled.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.MyInvestmentActivity_Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.AlreadySettledDateActivity;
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

public class AlreadySettledFragment extends BaseLazyFragment {


    /**
     * Filled by the ViewBinder in onCreateView and set to null in onDestroyView, so these views
     * are usable only between those two calls.
     */
    @Bind(R.id.id_PassedListview)
    public ListView idPassedListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.already_layout_id)
    LinearLayout alreadyLayoutId;
    private Context mContext;

    /**
     * Handed to the adapter by reference, so the adapter shows whatever this list holds. It is
     * cleared and refilled on each successful response, and the item click listener indexes it by
     * row position.
     */
    public List<ZWJsonInfoBeng> bengList = new ArrayList<>();

    public AlreadySettledAdapter investmentListAdapter;
    /**
     * Used only as the current row object while the response array is walked.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    private LoadingLayout mLoadingLayout;

    private String authtoken;

    /**
     * Formats the annual rate to two decimals, e.g. yeat_rate "8.5" becomes "8.50" and is shown as
     * "8.50%".
     */
    private DecimalFormat zongdf = new DecimalFormat("0.00");
    /**
     * Lets only the first request switch the state layout to loading. Retry and reconnect call
     * showLoading themselves, and pull-to-refresh shows its own header.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_alreadysettled;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
        //状态栏字体为深色
    }

    /**
     * 已结算
     */
    private void Already_SettledData(int i, RefreshLayout refreshlayout) {
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }

        // The token is re-read on every request so a newly stored value is picked up. It defaults
        // to an empty string when absent.
        authtoken = SharedPrefsUtil.getValue(getActivity(), "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders sets the header on the shared OkGo instance, so it also goes out on
        // later OkGo requests made elsewhere.
        OkGo.getInstance().addCommonHeaders(headers);

        //已结算
        OkGo.get("https://api.example/api/carried/type/" + i)
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("已结算为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Every error_code is handed to Error_code before this method branches
                            // on it.
                            Error_code.setErrorCode(AlreadySettledFragment.this.getActivity(), object.getString("error_code"));

                            // Only "1" rebuilds the list and "0" shows the error state. Any other
                            // code passes both checks after Error_code has seen it.
                            if (object.getString("error_code").equals("1")) {


                                // The adapter shares bengList, so clearing it is announced to the
                                // adapter at once. Before the first adapter exists there is
                                // nothing to notify.
                                bengList.clear();
                                if (idPassedListview.getAdapter() != null) {
                                    investmentListAdapter.notifyDataSetChanged();
                                }

                                // A missing info or data key throws JSONException, which the catch
                                // below turns into the error state.
                                JSONArray arraydate = object.getJSONObject("info").getJSONArray("data");
                                for (int b = 0; b < arraydate.length(); b++) {

                                    JSONObject object1 = arraydate.getJSONObject(b);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setInvestmentID(object1.getString("id"));
                                    zwJsonInfoBeng.setInvestmentOrderNum(object1.getString("order_num"));
                                    zwJsonInfoBeng.setInvestmentTime(DateUtils.timedate(object1.getString("pay_time")));//得到时间
                                    zwJsonInfoBeng.setInvestmentYearContent(zongdf.format(Double.parseDouble(object1.getString("yeat_rate"))) + "%");//年化收益率
                                    zwJsonInfoBeng.setInvestmentTitle(object1.getString("invest_name"));//标题
                                    zwJsonInfoBeng.setInvestmentExpectedInterest(DateUtils.timedate(object1.getString("pay_time")));
                                    zwJsonInfoBeng.setInvestmentExpiryTime("到期日：" + DateUtils.timedate(object1.getString("end_times")));// 到期日
                                    // A rate of "-1" means no discount. For example, rate "3"
                                    // gives "折价率+3%" and type "转让", while "-1" gives "折价率0%" and
                                    // type "优选".
                                    if (!object1.getString("rate").equals("-1")) {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率+" + object1.getString("rate") + "%");//折价率
                                        zwJsonInfoBeng.setInvestmentType("转让");
                                    } else {
                                        zwJsonInfoBeng.setInvestmentSignDiscount("折价率0%");//折价率
                                        zwJsonInfoBeng.setInvestmentType("优选");
                                    }
                                    bengList.add(zwJsonInfoBeng);
                                }
                                // Closes the refresh header with no delay once the list is
                                // rebuilt.
                                refreshlayout.finishRefresh(0);


                                // The adapter is built only once, on the first success, around the
                                // same bengList. Later responses only notify it.
                                if (idPassedListview.getAdapter() == null) {
                                    investmentListAdapter = new AlreadySettledAdapter(mContext, bengList);
                                    idPassedListview.setAdapter(investmentListAdapter);
                                } else {
                                    investmentListAdapter.notifyDataSetChanged();
                                }
                                // The listener is set again on each success. It reads the clicked
                                // row from bengList and passes its id, order number and type label
                                // to the detail screen.
                                idPassedListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(AlreadySettledFragment.this.getActivity(), AlreadySettledDateActivity.class);
                                        intent.putExtra("id", bengList.get(position).getInvestmentID());
                                        intent.putExtra("order_num", bengList.get(position).getInvestmentOrderNum());
                                        intent.putExtra("type", bengList.get(position).getInvestmentType());
                                        startActivity(intent);
                                    }
                                });
                                // An empty data array shows the empty image instead of the list.
                                if (bengList.size() == 0 || bengList == null) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    mLoadingLayout.showContent();
                                }
                            }
                            // Code "0" ends the refresh and shows the error state.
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
                        // The parent callback runs first, then the refresh header closes, the
                        // error state is shown and a network-error toast appears.
                        super.onError(call, response, e);
                        refreshlayout.finishRefresh(0);
                        mLoadingLayout.showError();
                        showToast("网络异常");
                    }
                });
    }


    @Override
    protected void initView() {
        mContext = getActivity();
        // Wraps the refresh layout so the later showLoading, showEmpty, showError and showContent
        // calls switch what is displayed in its place.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        // Moves the list content down with the refresh header while pulling.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes the listener's own layout so the response callback can close the header
                // it opened.
                Already_SettledData(5, refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing. It only closes the footer after a 2000 ms delay.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                // No layout arrives with a click, so the bound refreshLayout is passed for the
                // callback to finish.
                Already_SettledData(5, refreshLayout);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load once the base fragment asks for data.
        Already_SettledData(5, refreshLayout);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showLoading();
        // Reloads as soon as the network returns, starting from the loading state.
        Already_SettledData(5, refreshLayout);
    }

    @Override
    protected void onNetworkDisConnected() {
        // With no network, the error state is shown and its retry button stays available.
        mLoadingLayout.showError();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view. initView and the request callback dereference
        // them, so binding has to precede their use.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and cancelTag drops this fragment's pending request so
        // its callback does not run against those nulled views.
        ButterKnife.unbind(this);
        //OkGo取消某个Request请求
        OkGo.getInstance().cancelTag(this);
    }
}

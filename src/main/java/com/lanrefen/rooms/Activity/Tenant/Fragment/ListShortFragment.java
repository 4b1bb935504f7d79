/*
 * Shows the tenant's short-rent orders in a pull-to-refresh list. Pull-down, pull-up, automatic
 * refresh, a retry tap, a true state from the adapter and Send("true") all lead into getData,
 * which fetches the whole order list with the stored auth token. The response is parsed into the
 * list the adapter displays, and the loading layout switches between content, empty and error
 * views. RefreshLoadMore records which gesture started the request so setfinshRefreshLoadMore
 * closes the matching animation. The first load is triggered once through initData, and requests
 * tagged with this fragment are cancelled when its view is destroyed.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Tenant.DuanZuOrderDetailActivity;
import com.lanrefen.rooms.Adapter.ListShortAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.ListRentingBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.StateIterface;
import com.lanrefen.rooms.Interface.ValueInterface;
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

//短租
public class ListShortFragment extends BaseLazyFragment implements ValueInterface {
    /**
     * Re-read from shared preferences on every request, so a token changed elsewhere is used on
     * the next fetch.
     */
    String authtoken;
    private LoadingLayout mLoadingLayout;
    @Bind(R.id.id_AppointmentListview)
    ListView idAppointmentListview;
    private Context context;
    private ListShortAdapter adapter;
    /**
     * Passed to the adapter at construction; getData clears and refills it, then notifies the
     * adapter, and item clicks index into it by position.
     */
    private List<ListRentingBeng> list = new ArrayList<>();
    /**
     * Makes only the first initData call trigger the automatic refresh.
     */
    private boolean isFirstEnter = true;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1 when the current request came from pull-down refresh, 2 when from load-more; while it is
     * still 0, setfinshRefreshLoadMore finishes no animation.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_listshort;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏深色字体，导航栏黑色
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
        context = getActivity();
        // Wraps the refresh layout so the empty, error and content views configured below can be
        // shown in its place.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        //设置RefreshLayout的下拉刷新，加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before getData so the response handler finishes the refresh animation rather
                // than load-more.
                RefreshLoadMore = 1;
                getData(refreshlayout);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Both gestures fetch the same full list; only this flag differs, and it makes
                // finishLoadMore be called.
                RefreshLoadMore = 2;
                getData(refreshlayout);

            }
        });
        adapter = new ListShortAdapter(getActivity(), list);
        idAppointmentListview.setAdapter(adapter);
        // A true state from the adapter reloads the list by triggering the refresh gesture; false
        // is ignored.
        adapter.setStateIterface(new StateIterface() {
            @Override
            public void getState(boolean flog) {
                if (flog) {
                    refreshLayout.autoRefresh();
                }
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        //跳转到详情页面
        idAppointmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the order id and its numeric status to the detail screen; position is
                // used directly as an index into list, the same list given to the adapter.
                Intent intent = new Intent(context, DuanZuOrderDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getF_order_id());
                intent.putExtra("orderState", list.get(position).getF_order_goods_short_status());
                startActivity(intent);
            }
        });
        // Registers this fragment as the ValueInterface receiver so Send can be called on it.
        CallBackUtils.setCallBack(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // On reconnect the error view is cleared and a refresh is started, which runs getData
        // through the refresh listener.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    protected void initData() {
        super.initData();
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

    }

    // 获取数据
    private void getData(final RefreshLayout refreshlayout) {
        // An empty token is sent when none is stored.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Added to OkGo's common headers, so the token also goes out with later OkGo requests, not
        // only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagged with this fragment so onDestroyView can cancel it.
        OkGo.get("https://api.rooms.example/api/shortrent_order_list")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("短租订单列表为：" + s);
                        // Emptied before parsing, so each response replaces the previous contents,
                        // on load-more as well as on refresh.
                        list.clear();
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // error_code is handed to Error_code as a string, then read as an int;
                            // 1 leads to the content or empty view, any other value to the error
                            // view.
                            Error_code.setErrorCode(context, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsc = jsa.getJSONArray("data");
                                // An empty data array still finishes the animation as successful
                                // but shows the empty view.
                                if (jsc.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    /*没有数据时显示空数据图*/
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < jsc.length(); i++) {
                                        ListRentingBeng lb = new ListRentingBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        lb.setF_order_id(jsd.getString("f_order_id"));
                                        // getInt and getString throw when these fields are
                                        // missing, which jumps to the catch block and shows the
                                        // error view; the fields below go through getContent and
                                        // fall back to the placeholder instead.
                                        lb.setF_order_goods_short_id(jsd.getInt("f_order_goods_short_id"));
                                        lb.setF_order_num(jsd.getString("f_order_num"));
                                        lb.setF_order_goods_short_status(jsd.getInt("f_order_goods_short_status"));
                                        lb.setF_order_effect(getContent(jsd, "f_order_effect"));
                                        lb.setF_order_expire(getContent(jsd, "f_order_expire"));
                                        lb.setF_houses_community_name(getContent(jsd, "f_houses_community_name"));
                                        lb.setF_rent_amount(getContent(jsd, "f_rent_amount"));
                                        lb.setArea(getContent(jsd, "area"));
                                        lb.setF_houses_msg_area(getContent(jsd, "f_houses_msg_area"));
                                        lb.setName(getContent(jsd, "name"));
                                        lb.setPic(getContent(jsd, "pic"));
                                        lb.setF_order_allmoney(getContent(jsd, "f_order_allmoney"));
                                        lb.setF_order_goods_redbag(getContent(jsd, "f_order_goods_short_redbag"));
                                        lb.setF_houses_msg_family_s(getContent(jsd, "f_houses_msg_family_s"));
                                        lb.setF_houses_msg_family_t(getContent(jsd, "f_houses_msg_family_t"));
                                        // config is optional and left unset when absent; each
                                        // element is stored through toString, so non-string
                                        // entries become their JSON text.
                                        if (jsd.has("config")) {
                                            JSONArray jsaListImage = jsd.getJSONArray("config");
                                            List<String> mimage = new ArrayList<>();
                                            for (int j = 0; j < jsaListImage.length(); j++) {
                                                mimage.add(jsaListImage.get(j).toString());
                                            }
                                            lb.setConfig(mimage);
                                        }
                                        list.add(lb);

                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else {
                                setfinshRefreshLoadMore(refreshlayout, false);
                                /*网络错误*/
                                mLoadingLayout.showError();
                            }
                            //刷新列表
                            if (idAppointmentListview.getAdapter() != null) {
                                // Runs for every outcome of the try, so a non-1 error code still
                                // redraws the now-empty list.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A parse failure can leave list partly filled; the adapter is still
                            // notified so it matches what was added.
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Request failures keep the previous rows, since list is only cleared in
                        // onSuccess.
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        /*网络错误*/
                        mLoadingLayout.showError();
                    }
                });
    }

    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean b) {
        // Example: a pull-up (2) whose response had error_code 1 calls finishLoadMore(true); a
        // failed pull-down (1) calls finishRefresh(false).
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

    private String getContent(JSONObject object, String ject) {
        // Returns the field's string, or the placeholder when the key is missing, the value is
        // empty, or it reads as the text null. Example: {"area":""} yields the placeholder.
        String content = "暂无";
        try {
            if (object.has(ject) && object.getString(ject) != null && !object.getString(ject).equals("") && !object.getString(ject).equals("null")) {
                content = object.getString(ject);
            } else {
                content = "暂无";
            }
        } catch (JSONException e) {
            // getString is only reached after has() succeeds; if it still throws, content keeps
            // the placeholder.
            e.printStackTrace();
        }
        return content;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view returned by the base class; they stay null
        // until this runs.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields, and the requests tagged in getData are cancelled with
        // them.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);// 取消本页面发起的网络请求
    }


    @Override
    public void Send(String sign) {
        // Only the exact string "true" reloads; sign must not be null, since equals is called on
        // it.
        if (sign.equals("true")) {
            refreshLayout.autoRefresh();
        }
    }
}

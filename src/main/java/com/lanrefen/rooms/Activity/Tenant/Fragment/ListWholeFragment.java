/*
 * Shows an order list: a pull-to-refresh ListView whose rows come from an authenticated GET
 * request, each parsed into a ListwholeBeng item. The first lazy load, a pull, a load-more, the
 * adapter's state callback, the retry button, a network reconnect and an outside Send("true") all
 * start a reload through refreshLayout. Its listeners record the gesture in RefreshLoadMore and
 * call getData, which rebuilds mList, notifies the adapter and switches the LoadingLayout between
 * content, empty and error. setfinshRefreshLoadMore then ends whichever animation matches
 * RefreshLoadMore.
 */
package com.lanrefen.rooms.Activity.Tenant.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.lanrefen.rooms.Activity.Tenant.ZhengZuOrderDetailActivity;
import com.lanrefen.rooms.Adapter.ListwholetAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.ListwholeBeng;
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

public class ListWholeFragment extends BaseLazyFragment implements ValueInterface {
    /**
     * Set by the generated ViewBinder in onCreateView and set back to null by it in onDestroyView.
     */
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    /**
     * Shared by reference with the adapter, so getData changes it in place and then calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private List<ListwholeBeng> mList = new ArrayList<>();
    private ListwholetAdapter mListwholetAdapter;

    private String authtoken;

    private LoadingLayout mLoadingLayout;
    /**
     * Filled once by setstylesign; every parsed item is given this same list, and mInteger, by
     * reference rather than a copy.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();

    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_listwhole;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

        mContext = getActivity();

        // Wrapping refreshLayout lets the later showContent, showEmpty and showError calls switch
        // what this area displays.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        // Must run before any request, because getData hands mDrawable and mInteger to each item
        // and they would otherwise still be empty.
        setstylesign();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 1 marks a refresh and 2 a load-more, so setfinshRefreshLoadMore can later end
                // the matching animation.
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
        mListwholetAdapter = new ListwholetAdapter(mContext, mList);
        idLvListview.setAdapter(mListwholetAdapter);
        // Only a true state triggers a reload, and it goes through autoRefresh and therefore the
        // refresh listener above.
        mListwholetAdapter.setStateIterface(new StateIterface() {
            @Override
            public void getState(boolean flog) {
                if (flog) {
                    refreshLayout.autoRefresh();
                }
            }
        });

        idLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ZhengZuOrderDetailActivity.class);
                // position indexes mList directly, which holds because the adapter was built on
                // that same list.
                intent.putExtra("orderid", mList.get(position).getF_order_id());
                startActivity(intent);
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // Registers this fragment, as a ValueInterface, with CallBackUtils; Send below reacts only
        // to a "true" sign.
        CallBackUtils.setCallBack(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // The error view is cleared first, so the list area is visible while autoRefresh reloads
        // it.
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
        if (isFirstEnter) {//保证只加载一次
            isFirstEnter = false;
            // autoRefresh fires onRefresh, so the first load sets RefreshLoadMore to 1 and goes
            // through getData like a manual pull.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reads the saved auth token, with an empty string if none is stored, and sends it as a
     * header. The request is tagged with this fragment so onDestroyView can cancel it. Each
     * handled outcome ends the gesture it was given, either as a success or as a failure.
     */
    private void getData(final RefreshLayout refreshlayout) {
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers are set on the shared OkGo instance, so later OkGo requests also carry
        // this token, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/order_list").tag(this).execute(
                new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LogUtils.e("整租订单列表为：" + s);

                        // The list is rebuilt from the response on every success, for a load-more
                        // as well as a refresh.
                        if (mList.size() != 0) {
                            mList.clear();
                        }

                        try {
                            JSONObject jsa = new JSONObject(s);
                            // error_code is read twice: as a string for Error_code.setErrorCode,
                            // then as an int. Only 1 leads to parsing; any other value ends the
                            // gesture as failed and shows the error view.
                            Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                // An empty data array still counts as a successful gesture, but
                                // the empty view is shown instead of the list.
                                if (jsb.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < jsb.length(); i++) {
                                        // Every field is read with getString, so a missing key
                                        // throws JSONException and jumps to the catch block,
                                        // leaving the items parsed so far in mList.
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        ListwholeBeng lb = new ListwholeBeng();
                                        lb.setArea(jsc.getString("area"));
                                        lb.setF_order_id(jsc.getString("f_order_id"));
                                        lb.setF_order_num(jsc.getString("f_order_num"));
                                        lb.setF_order_expire(jsc.getString("f_order_expire"));
                                        lb.setF_order_money(jsc.getString("f_order_money"));//订单月租
                                        lb.setF_houses_msg_face(jsc.getString("f_houses_msg_face"));//面宽
                                        lb.setF_houses_msg_area(jsc.getString("f_houses_msg_area"));//建面
                                        lb.setF_order_user_id(jsc.getString("f_order_user_id"));
                                        lb.setF_order_allmoney(jsc.getString("f_order_allmoney"));//总价
                                        lb.setF_order_deposit(jsc.getString("f_order_deposit"));//订单押金
                                        lb.setF_order_goods_status(jsc.getString("f_order_goods_status"));
                                        lb.setF_order_long(jsc.getString("f_order_long"));//租期
                                        lb.setF_order_goods_redbag(jsc.getString("f_order_goods_redbag"));//红包
                                        lb.setF_order_goods_server(jsc.getString("f_order_goods_server"));
                                        lb.setF_houses_community_name(jsc.getString("f_houses_community_name"));
                                        lb.setF_houses_msg_family_s(jsc.getString("f_houses_msg_family_s"));
                                        lb.setF_rent_pic(jsc.getString("f_rent_pic"));

                                        // All items share the same style lists, so changing them
                                        // here would change every row.
                                        lb.setTextcolor(mInteger);
                                        lb.setDrawable(mDrawable);

                                        List<String> mListString = new ArrayList<>();
                                        // labelling is an array of objects, and only each object's
                                        // name is kept, in order: [{"name":"A"},{"name":"B"}]
                                        // becomes ["A","B"].
                                        JSONArray jsign = jsc.getJSONArray("labelling");
                                        for (int j = 0; j < jsign.length(); j++) {
                                            mListString.add(jsign.getJSONObject(j).getString("name"));
                                        }
                                        lb.setSignList(mListString);
                                        mList.add(lb);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else {
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                            // The notify call is skipped when the ListView has no adapter set.
                            if (idLvListview.getAdapter() != null) {
                                mListwholetAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The adapter is still notified, so the ListView matches whatever
                            // mList now holds, cleared or partly filled, before the error view is
                            // shown.
                            mListwholetAdapter.notifyDataSetChanged();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first; then come a toast, a failed finish of the
                        // current gesture and the error view.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                }
        );
    }

    /**
     * Maps the pair (RefreshLoadMore, b) to one finish call, with b as the success flag. For
     * example, a load-more answered with a non-1 error_code arrives as (2, false) and calls
     * finishLoadMore(false). Any other value, such as the initial 0, ends nothing.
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

    /**
     * Written only by the refresh and load-more listeners, just before getData, and read by
     * setfinshRefreshLoadMore when the response arrives.
     */
    private int RefreshLoadMore;

    /**
     * Builds two lists of 15 entries each: five label drawables repeated three times, and five
     * colors repeated three times in a fixed order. Both therefore cycle with period five.
     */
    private void setstylesign() {
        Drawable mDrawable1 = mContext.getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = mContext.getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = mContext.getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = mContext.getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = mContext.getResources().getDrawable(R.drawable.wj_style_label5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);

        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text with a black navigation bar, applied on top of the base class's own
        // setup.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder on the root view before it is
        // returned.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and cancelTag(this) drops the requests getData tagged,
        // so their callbacks stop with the view.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void Send(String sign) {
        // sign must be non-null, since equals is called on it; only the exact string "true" shows
        // a toast and reloads.
        if (sign.equals("true")) {
            showToast("进入接口回调");
            refreshLayout.autoRefresh();
        }
    }
}

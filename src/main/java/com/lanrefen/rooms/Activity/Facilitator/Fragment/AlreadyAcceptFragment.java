/*
 * Shows the facilitator's finished inspection records as a pull-to-refresh list. Both refresh and
 * load-more run getData, which posts status "finished" with the stored auth token, rebuilds the
 * shared list from the JSON reply and makes the adapter redraw. RefreshLoadMore records which
 * gesture started the request, so setfinshRefreshLoadMore can stop the matching indicator.
 * mLoadingLayout switches between the content, empty and error views as replies and network
 * changes arrive. Views must be bound in onCreateView before initView uses them, and onDestroyView
 * unbinds them and cancels requests tagged with the fragment.
 */
package com.lanrefen.rooms.Activity.Facilitator.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.facilitator.AlreadyAcceptAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.CheckOutBeng;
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

public class AlreadyAcceptFragment extends BaseLazyFragment {
    private Context context;

    /**
     * The adapter gets this same list instance in initView, so getData changes it in place and
     * then calls notifyDataSetChanged instead of replacing it.
     */
    private List<CheckOutBeng> list = new ArrayList<>();

    /**
     * Set to 1 by the refresh listener and 2 by the load-more listener. It stays 0 until one of
     * them fires, and with 0 setfinshRefreshLoadMore stops nothing.
     */
    private int RefreshLoadMore;

    // 访问数据的状态

    String finished = "finished";

    @Bind(R.id.id_alreadyaccept)
    ListView idAlreadyaccept;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String authtoken;

    private LoadingLayout mLoadingLayout;
    private AlreadyAcceptAdapter adapter;

    /**
     * This flag is kept on the fragment object, not on its view, so a recreated view does not
     * start a second automatic refresh from initData.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId () {
        return R.layout.fragment4_alreadyaccept;
    }

    @Override
    protected void initView () {
        try {
            context = getActivity();
            // The fragment object, and this list with it, can outlive its view, so rows left from
            // an earlier view are dropped before a new adapter is built.
            if (list.size() != 0) {
                list.clear();
            }

            // Wraps the refresh layout so that showContent, showEmpty and showError can switch
            // what is displayed in its place.
            mLoadingLayout = LoadingLayout.wrap(refreshLayout);
            mLoadingLayout.setEmptyImage(R.mipmap.empty);
            mLoadingLayout.setErrorImage(R.mipmap.error);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshLoadMore = 1;
                getData(refreshlayout);

            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshLoadMore = 2;
                getData(refreshlayout);
            }
        });

        adapter = new AlreadyAcceptAdapter(context, list);
        idAlreadyaccept.setAdapter(adapter);
        //错误页面的重试动作
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh goes through the refresh listener above, so a retry sets
                // RefreshLoadMore to 1 before getData runs.
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 首次进入时自动刷新
     */
    @Override
    protected void initData () {
        super.initData();
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onNetworkConnected (NetUtils.NetType type) {
        mLoadingLayout.showContent();
        // The error view set on disconnect is replaced first, so the list is visible while it
        // reloads as a refresh of mode 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected () {
        mLoadingLayout.showError();
    }

    private void getData (final RefreshLayout refreshlayout) {
        // The token is read from the USERNAME preferences under the key auth-token. It is an empty
        // string when nothing has been stored.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders changes the shared OkGo instance, so this header goes on every later
        // OkGo request in the app. Rebuilding it on each call picks up a token that changed since
        // the last fetch.
        OkGo.getInstance().addCommonHeaders(headers);

        // The tag lets onDestroyView cancel this request through cancelTag(this).
        PostRequest rent = OkGo.post("https://rooms.example/api/Facilitator/inspection").tag(this);
        rent.params("status", finished);
        rent.execute(new StringDialogCallback(getActivity()) {
            @Override
            public void onSuccess (String s, Call call, Response response) {
                // The list is emptied before parsing for both refresh and load-more, so each reply
                // replaces the rows instead of appending to them.
                list.clear();
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(getActivity(), jsa.getString("error_code"));
                    // org.json getInt coerces a numeric string, so a code sent as 1 or as "1" both
                    // take the success path.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        // An empty inner data array counts as a successful request: the indicator
                        // stops as success and the empty view is shown.
                        if (jsb.getJSONArray("data").length() == 0) {
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showEmpty();
                        } else {
                            //信息
                            JSONArray jsc = jsb.getJSONArray("data");
                            for (int i = 0; i < jsc.length(); i++) {
                                CheckOutBeng cb = new CheckOutBeng();
                                JSONObject jsd = jsc.getJSONObject(i);
                                cb.setF_order_num(jsd.getString("f_order_num"));
                                cb.setF_rent_name(jsd.getString("f_rent_name"));
                                cb.setF_order_deposit(jsd.getInt("f_order_deposit"));
                                cb.setF_order_expire(jsd.getInt("f_order_expire"));
                                cb.setF_action_result(jsd.getInt("f_action_result"));
                                cb.setF_action_affirm(jsd.getInt("f_action_affirm"));
                                //图片集合
                                JSONArray jsaListImage = jsd.getJSONArray("f_houses_msg_oper_pic");
                                // Each picture entry is stored as its toString form, so numbers or
                                // nested objects become text in the image list.
                                List<String> mimage = new ArrayList<>();
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                cb.setmListImage(mimage);
                                list.add(cb);
                                mLoadingLayout.showContent();
                                setfinshRefreshLoadMore(refreshlayout, true);
                            }
                            adapter.notifyDataSetChanged();

                        }
                    } else if (jsa.getString("error_code").equals("0")) {
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    setfinshRefreshLoadMore(refreshlayout, false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError (Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A transport failure stops the indicator of the current mode as failed and shows
                // the error view, whose retry button calls autoRefresh.
                setfinshRefreshLoadMore(refreshlayout, false);
                mLoadingLayout.showError();
            }
        });
    }


    /**
     * 设置 Srefrehlayout 停止加载 刷新
     * 和 成功示例
     *
     * @param refreshlayout
     * @param success       请求是否成功
     */
    private void setfinshRefreshLoadMore (RefreshLayout refreshlayout, boolean success) {
        // Maps the mode and the outcome onto one SmartRefreshLayout call. For example, mode 1 with
        // success=false calls finishRefresh(false), and mode 2 with success=true calls
        // finishLoadMore(true).
        if (RefreshLoadMore == 1 && success) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && !success) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && success) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && !success) {
            refreshlayout.finishLoadMore(false);
        }


    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from rootView. initView dereferences refreshLayout and the list
        // view, so it relies on this binding having happened first.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    /**
     * 销毁 解除绑定 并停止所有数据请求
     */
    @Override
    public void onDestroyView () {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels any getData request still in flight, since its callbacks use the views that
        // unbind has just nulled.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 状态栏和导航栏颜色
     */
    @Override
    protected void initImmersionBar () {
        super.initImmersionBar();
        // Dark status-bar text and a black navigation bar for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}

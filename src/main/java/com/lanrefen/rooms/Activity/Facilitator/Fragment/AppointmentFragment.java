/*
 * Lists the facilitator's ongoing appointments with pull-to-refresh and load-more, fetched by
 * posting status "underway" to the appointment endpoint. Both gestures set RefreshLoadMore and
 * call getData, which clears the shared list and parses each appointment and its picture strings
 * into OrderBeng objects. The adapter is then always told to redraw. mLoadingLayout swaps among
 * the content, empty and error views as replies and network changes arrive. The fragment also
 * registers itself through CallBackUtils, so Send("true") can trigger a fresh refresh. Views must
 * be bound in onCreateView before initView attaches listeners to them.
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
import com.lanrefen.rooms.Adapter.facilitator.AppointmentAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.OrderBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ValueInterface;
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

public class AppointmentFragment extends BaseLazyFragment implements ValueInterface {
    private Context context;

    /**
     * The adapter gets this same instance, so getData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<OrderBeng> list = new ArrayList<>();

    /**
     * 1 means a pull-to-refresh and 2 means a load-more is running. It is 0 before either listener
     * fires, and then no indicator is stopped.
     */
    private int RefreshLoadMore;

    // 正在进行中
    String underway = "underway";

    @Bind(R.id.id_AppointmentListview)
    ListView idAppointmentListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String authtoken;

    private LoadingLayout mLoadingLayout;
    private AppointmentAdapter adapter;

    /**
     * Kept on the fragment object, so a recreated view does not trigger another automatic first
     * refresh.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId () {
        return R.layout.fragment4_appointment;
    }

    @Override
    protected void initImmersionBar () {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView () {
        try {
            context = getActivity();
            // This list can outlive the view, so rows from a previous view are cleared before the
            // new adapter is attached.
            if (list.size() != 0) {
                list.clear();
            }

            // Wraps refreshLayout so that showContent, showEmpty and showError swap what is
            // displayed in its place.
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

        adapter = new AppointmentAdapter(context, list);
        idAppointmentListview.setAdapter(adapter);
        //错误页面的重试动作
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry goes through the refresh listener, which sets RefreshLoadMore to 1
                // before fetching.
                refreshLayout.autoRefresh();
            }
        });
        // Registers this fragment as the ValueInterface receiver. This runs after the listeners
        // and the adapter exist, which the autoRefresh in Send relies on.
        CallBackUtils.setCallBack(this);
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
        // Hides any error view left by a disconnect, then reloads through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected () {
        mLoadingLayout.showError();
    }


    private void getData (final RefreshLayout refreshlayout) {
        // The token is read from the USERNAME preferences under auth-token, with an empty string
        // when none is stored.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is added to the shared OkGo instance, so it applies to every later OkGo
        // request. Setting it on each call uses the token as currently stored.
        OkGo.getInstance().addCommonHeaders(headers);

        // The tag lets onDestroyView cancel this request.
        PostRequest rent = OkGo.post("https://rooms.example/api/Facilitator/appointment").tag(this);
        rent.params("status", underway);
        rent.execute(new StringDialogCallback(getActivity()) {
            @Override
            public void onSuccess (String s, Call call, Response response) {
                // Cleared for refresh and load-more alike, so each reply replaces the rows.
                list.clear();
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(getActivity(), jsa.getString("error_code"));
                    // 1 is success and any other code shows the error page after reaching
                    // Error_code.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        // An empty inner data array stops the indicator as success and shows the
                        // empty view.
                        if (jsb.getJSONArray("data").length() == 0) {
                            setfinshRefreshLoadMore(refreshlayout, true);
                            mLoadingLayout.showEmpty();
                        } else {
                            //信息
                            JSONArray jsc = jsb.getJSONArray("data");
                            for (int i = 0; i < jsc.length(); i++) {
                                OrderBeng ob = new OrderBeng();
                                JSONObject jsd = jsc.getJSONObject(i);
                                ob.setYy_number(jsd.getString("yy_number"));
                                ob.setYy_creattime(jsd.getInt("yy_creattime"));
                                ob.setYy_yuyuetime(jsd.getString("yy_yuyuetime"));
                                ob.setYy_shangmentime(jsd.getInt("yy_shangmentime"));
                                ob.setF_rent_name(jsd.getString("f_rent_name"));
                                //图片集合
                                JSONArray jsaListImage = jsd.getJSONArray("f_houses_msg_oper_pic");
                                List<String> mimage = new ArrayList<>();
                                for (int j = 0; j < jsaListImage.length(); j++) {
                                    // Each picture element is kept as its toString form.
                                    mimage.add(jsaListImage.get(j).toString());
                                }
                                ob.setmListImage(mimage);
                                list.add(ob);
                                mLoadingLayout.showContent();
                                setfinshRefreshLoadMore(refreshlayout, true);
                            }

                        }
                    } else {
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }

                } catch (JSONException e) {
                    // If the third appointment lacks yy_number, the first two remain in list. The
                    // indicator stops as failed and the error view is shown over them.
                    e.printStackTrace();
                    setfinshRefreshLoadMore(refreshlayout, false);
                    mLoadingLayout.showError();
                }
                // This sits after the try/catch, so the adapter redraws on every reply. An empty
                // result leaves zero rows after the clear, and a failed parse shows the records
                // read before the failure.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError (Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows a toast before stopping the current indicator as failed and showing the
                // error view.
                showToast("网络异常");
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
        // Picks one SmartRefreshLayout call from the mode and the outcome. For example, mode 2
        // with success=false calls finishLoadMore(false).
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
        // Fills the @Bind fields. initView dereferences them, so binding has to come first.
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
        // Stops any getData request still pending, because its callbacks use the views that unbind
        // has just nulled.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Activity 和 Fragment的接口回调
     * @param sign
     */
    @Override
    public void Send (String sign) {
        // Only the exact string "true" triggers a reload. Other values are ignored, and a null
        // sign throws because equals is called on it.
        if (sign.equals("true")){
            refreshLayout.autoRefresh();
        }
    }
}

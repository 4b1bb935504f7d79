/*
 * Shows the landlord's houses of type 0 in a pull-to-refresh list and opens a detail screen for a
 * tapped house. initView wraps the refresh layout in a LoadingLayout for loading, empty and error
 * states. It also installs refresh, load-more and retry listeners, and each of them calls getData.
 * getData sends a GET with the stored auth token and rebuilds mList from the JSON reply. It then
 * reports the outcome through setfinshRefreshLoadMore, which reads the RefreshLoadMore mode that
 * the listener set just before the call. The first initData and each network reconnect start a
 * refresh with autoRefresh.
 */
package com.lanrefen.rooms.Activity.Landlord.Fragment;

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
import com.lanrefen.rooms.Activity.Landlord.MyHouseDetailActivity;
import com.lanrefen.rooms.Adapter.PassedAdapter;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.MyHouseBeng;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditedFragment extends BaseLazyFragment {


    @Bind(R.id.id_PassedListview)
    ListView idPassedListview;


    private List<MyHouseBeng> mList = new ArrayList<>();
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private String authtoken;

    /**
     * Makes initData start the automatic refresh only once per fragment instance, even if initData
     * runs again.
     */
    private boolean isFirstEnter = true;

    //1刷新2加载跟多
    private int RefreshLoadMore;

    /**
     * Switches among the loading, content, empty and error views; each outcome of getData ends by
     * choosing one of them.
     */
    private LoadingLayout mLoadingLayout;
    private PassedAdapter mPassedAdapter;

    public AuditedFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_audited;
    }

    @Override
    protected void initView() {

        try {
            mContext = getActivity();
            // The fragment instance can outlive its view, so mList may still hold rows from an
            // earlier view; they are removed before the new adapter is attached.
            if (mList.size() != 0) {
                mList.clear();
            }
            mLoadingLayout = LoadingLayout.wrap(refreshLayout);
            mLoadingLayout.setEmptyImage(R.mipmap.empty);
            mLoadingLayout.setErrorImage(R.mipmap.error);

            /**内容不满一页时不启用加载更多*/
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            /**刷新的监听*/
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Mode 1 tells setfinshRefreshLoadMore to close this request with
                    // finishRefresh.
                    RefreshLoadMore = 1;
                    getData(refreshlayout);
                }
            });
            /**加载的监听*/
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Mode 2 makes setfinshRefreshLoadMore call finishLoadMore instead. getData
                    // fetches the same URL with no page argument and clears mList first, so a
                    // load-more replaces the list rather than adding to it.
                    RefreshLoadMore = 2;
                    getData(refreshlayout);
                }
            });
            /**点击刷新*/
            mLoadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry does not set RefreshLoadMore, so the finish call uses the mode left by
                    // the last refresh or load-more; before either has run the mode is 0 and no
                    // finish method runs.
                    mLoadingLayout.showLoading();
                    getData(refreshLayout);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This code sits outside the try block, so the list still gets its adapter and click
        // listener even if a setup step above throws.
        mPassedAdapter = new PassedAdapter(mContext, mList);
        idPassedListview.setAdapter(mPassedAdapter);
        idPassedListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Intent intent = new Intent(mContext, MyHouseDetailActivity.class);
                Bundle bd = new Bundle();
                // The detail screen receives the tapped item serialized in a bundle under
                // MyHouseBundle, plus type "0" and the house id read from mList at the same
                // position.
                bd.putSerializable("MyHouseBundle", (Serializable) mPassedAdapter.getItem(i));
                intent.putExtra("MyHousedata", bd);
                intent.putExtra("type", "0");
                intent.putExtra("id", mList.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Hides the error view shown on disconnect; autoRefresh then fires the refresh listener,
        // which sets mode 1 and reloads.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData(final RefreshLayout refreshlayout) {
        // Redraws the list from the current mList before the request goes out; this is skipped
        // until initView has attached the adapter.
        if (idPassedListview.getAdapter() != null) {
            mPassedAdapter.notifyDataSetChanged();
        }

        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The token goes into OkGo's shared headers, so later requests made through the same OkGo
        // instance also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.<String>get("https://rooms.example/api/my_houses/type/0")
                .tag(this)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Old rows are dropped as soon as any reply arrives, before its body is
                        // parsed.
                        mList.clear();
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The raw error_code string goes to Error_code.setErrorCode before the
                            // code is tested; getInt accepts 1 whether it arrives as a number or
                            // as the string "1".
                            Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                // An empty data array counts as a successful finish and shows the
                                // empty image.
                                if (jsb.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    jsb = jsa.getJSONArray("data");
                                    for (int i = 0; i < jsb.length(); i++) {
                                        // If a row lacks name, fail, spec, f_houses_msg_id or pic,
                                        // a JSONException is thrown; rows added before it stay in
                                        // mList while the error view shows.
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        MyHouseBeng mb = new MyHouseBeng();
                                        mb.setName(jsc.getString("name"));
                                        mb.setFail(jsc.getString("fail"));
                                        mb.setSpec(jsc.getString("spec"));
                                        mb.setId(jsc.getString("f_houses_msg_id"));
                                        JSONArray jsd = jsc.getJSONArray("pic");
                                        List<String> mImageList = new ArrayList<>();
                                        for (int j = 0; j < jsd.length(); j++) {
                                            // Each pic entry is stored in its string form, so
                                            // entries that are not strings are converted with
                                            // toString.
                                            mImageList.add(jsd.get(j).toString());
                                        }
                                        mb.setImageList(mImageList);
                                        mList.add(mb);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else {
                                // For any error_code other than 1, the request finishes as failed
                                // and the server's error_msg appears in a toast.
                                setfinshRefreshLoadMore(refreshlayout, false);
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after both parsed and unparsed replies, so the list matches the
                        // cleared or rebuilt mList.
                        mPassedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network or HTTP failure, the spinner is closed as failed and the
                        // error view offers retry.
                        setfinshRefreshLoadMore(refreshlayout, false);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }


                });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views inside the root view returned by the base class.
        ButterKnife.bind(this, rootView);
        isLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels any getData request still tagged with this fragment once its views are gone.
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * Closes the gesture that started the request. Mode 1 calls finishRefresh and mode 2 calls
     * finishLoadMore, each with b as the success flag; for example, mode 2 with b false calls
     * finishLoadMore(false). Any other mode, such as the initial 0, does nothing.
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

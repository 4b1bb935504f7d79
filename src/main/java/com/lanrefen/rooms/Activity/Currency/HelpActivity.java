/*
 * Lists the help categories with pull-to-refresh and load-more. Both gestures and the retry button
 * call getData, which fetches the categories with the stored auth token and rebuilds mList from
 * the reply. The reply then ends the gesture named by RefreshLoadMore, through
 * setfinshRefreshLoadMore, and sets the LoadingLayout state. Tapping a row opens
 * HelpCentreActivity with that row's category id.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Adapter.HelpTypeAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.HelpTypeBeng;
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

/*
*常见问题界面
* */
public class HelpActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;


    @Bind(R.id.id_lvhelptype)
    ListView idLvhelptype;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HelpTypeAdapter mHelpTypeAdapter;
    //1 下拉刷新, 2 上拉加载
    private int RefreshLoadMore;
    private LoadingLayout mLoadingLayout;
    /**
     * This list backs the adapter, so a row position in the ListView indexes this list directly.
     */
    private List<HelpTypeBeng> mList = new ArrayList<>();

    /**
     * Makes the automatic first refresh happen only on the first initView call.
     */
    private boolean isFirstEnter = true;
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);

        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        // A pull sets the mode to 1 so that setfinshRefreshLoadMore ends the refresh and not a
        // load-more.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshLoadMore = 1;
                //刷新数据
                getData(refreshlayout);
            }
        });
        // A load-more sets the mode to 2 and runs the same request, which replaces the list rather
        // than adding to it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshLoadMore = 2;
                getData(refreshlayout);
            }
        });


        mHelpTypeAdapter = new HelpTypeAdapter(this, mList);
        idLvhelptype.setAdapter(mHelpTypeAdapter);
        idLvhelptype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's category id is passed as the "typeid" extra to the detail
                // screen.
                Intent intent=new Intent(HelpActivity.this,HelpCentreActivity.class);
                intent.putExtra("typeid",mList.get(position).getTypeid());
                startActivity(intent);

            }
        });
        // The retry button does not change RefreshLoadMore. The reply therefore ends whichever
        // gesture ran last, or none if the mode is still 0.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData(refreshLayout);
            }
        });


    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is read from the "USERNAME" preferences on each call, defaulting to an empty
        // string, and is added to OkGo's shared common headers.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://backend.example/api/help_cate").tag(this)
                .execute(new StringDialogCallback(this) {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // The list is cleared on every successful reply, so it ends up holding
                        // only this reply's categories. It stays empty if parsing fails.
                        mList.clear();
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(HelpActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                // An empty array still counts as a successful gesture, but it
                                // shows the empty state.
                                if (jsb.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);

                                    mLoadingLayout.showEmpty();
                                } else {
                                    // Each entry's cate_id and cate_name become one HelpTypeBeng.
                                    // A reply with two entries leaves mList with two rows.
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        HelpTypeBeng hb = new HelpTypeBeng();
                                        hb.setTypeid(jsc.getString("cate_id"));
                                        hb.setTypename(jsc.getString("cate_name"));
                                        mList.add(hb);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else {
                                // Any error_code other than 1 ends the gesture as failed and shows
                                // the error state.
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every branch, including the JSON failure, so the list view
                        // always matches mList.
                        mHelpTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure ends the pending gesture as failed, which the refresh
                        // layout needs before it can accept the next gesture.
                        setfinshRefreshLoadMore(refreshlayout, false);
                        showToast("网络异常");
                        mLoadingLayout.showError();

                    }


                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the network comes back, the content state is restored and a refresh is triggered to
        // reload the categories.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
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
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, so no callback runs against a destroyed
        // screen.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Ends the gesture given by RefreshLoadMore (1 for refresh, 2 for load-more) and marks it as
     * successful or failed according to liang. Any other mode leaves the layout untouched.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean liang) {
        if (RefreshLoadMore == 1 && liang) {
            //结束刷新
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && !liang) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && liang) {
            //结束加载
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && !liang) {
            refreshlayout.finishLoadMore(false);
        }

    }


}

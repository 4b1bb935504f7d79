/*
 * Shows the user's collected rental listings in a pull-to-refresh list wrapped by a loading, empty
 * and error state layout. initView wires the listeners and starts one automatic refresh. Refresh,
 * load-more, retry, the adapter's state callback, reconnection and a matching result from the
 * detail screen all lead to getData. getData fetches the list with the stored auth token, rebuilds
 * the shared mList and redraws the adapter. RefreshLoadMore records whether the last gesture was a
 * refresh or a load-more, so setfinshRefreshLoadMore can close the matching indicator.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.TypeCollectionAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.TypeTenantBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.StateIterface;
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

/**
 * 我的收藏界面
 */
public class TypeCollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are filled by ButterKnife.bind in onCreate through the companion binder, so they are
     * null before that call.
     */
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_lvType1)
    ListView idLvType1;
    /**
     * The adapter is given this same list object. getData clears and refills it in place, so only
     * notifyDataSetChanged is needed to redraw.
     */
    List<TypeTenantBeng> mList = new ArrayList<>();
    TypeCollectionAdapter mTypeCollectionAdapter;
    /**
     * Limits the automatic refresh to the first initView call.
     */
    private boolean isFirstEnter = true;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set to 1 by a pull-to-refresh and 2 by a load-more; it starts at 0. Retry and the adapter
     * callback call getData without changing it, so they finish whichever indicator the last
     * gesture used, or none while it is still 0.
     */
    private int RefreshLoadMore;
    String authtoken;
    private LoadingLayout mLoadingLayout;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_typecollection;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        // The state layout wraps refreshLayout, so the empty, error and loading views are shown in
        // its place.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        if (isFirstEnter) {
            isFirstEnter = false;
            // This fires the refresh listener below, which sets RefreshLoadMore to 1 before
            // fetching.
            refreshLayout.autoRefresh();
        }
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
        mTypeCollectionAdapter = new TypeCollectionAdapter(this, mList);
        idLvType1.setAdapter(mTypeCollectionAdapter);
        // The flag is ignored: any state change empties the list, redraws it at once, and then
        // fetches it again.
        mTypeCollectionAdapter.setStateIterface(new StateIterface() {
            @Override
            public void getState(boolean flog) {
                if (mList.size()!=0){
                    mList.clear();
                    mTypeCollectionAdapter.notifyDataSetChanged();
                }
                getData(refreshLayout);
            }
        });
        idLvType1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TypeCollectionActivity.this, ZTenantDetailActivity.class);
                // The extras come from the tapped row. Request code 123 is matched in
                // onActivityResult.
                intent.putExtra("houseid",mList.get(position).getU_id());
                intent.putExtra("type",mList.get(position).getCollect_type());
                startActivityForResult(intent,123);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading view until getData switches to content, empty or error.
                mLoadingLayout.showLoading();
                getData(refreshLayout);
            }
        });

    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is read on every call, with an empty string as the default.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is registered as common on the shared OkGo instance rather than on this
        // request alone.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging with the activity lets onDestroy cancel the request.
        OkGo.get("https://rooms-api.example/api/collectlist").tag(this).execute(new StringDialogCallback(TypeCollectionActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                mList.clear();
                try {
                    JSONObject jsa = new JSONObject(s);
                    // error_code is passed to Error_code as a string, then read as an int. 1 means
                    // success and 0 means failure; any other value finishes no indicator and
                    // changes no state view.
                    Error_code.setErrorCode(TypeCollectionActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        JSONArray jsb = jsa.getJSONArray("data");
                        // An empty data array still counts as a successful finish but shows the
                        // empty view.
                        if (jsb.length()==0){
                            setfinshRefreshLoadMore(refreshlayout,true);
                            mLoadingLayout.showEmpty();
                        }else{
                        for (int i = 0; i < jsb.length(); i++) {
                            TypeTenantBeng tb = new TypeTenantBeng();
                            // Each key is read with getString, so a missing key throws. The catch
                            // then shows the error view, while items added before that point stay
                            // in mList.
                            JSONObject jsc = jsb.getJSONObject(i);
                            tb.setF_houses_community_name(jsc.getString("f_houses_community_name"));
                            tb.setF_rent_amount(jsc.getString("f_rent_amount"));
                            tb.setArea(jsc.getString("area"));
                            tb.setF_houses_msg_area(jsc.getString("f_houses_msg_area"));
                            tb.setF_houses_msg_family_s(jsc.getString("f_houses_msg_family_s"));
                            tb.setF_houses_msg_family_t(jsc.getString("f_houses_msg_family_t"));
                            tb.setF_rent_mode(jsc.getString("f_rent_mode"));
                            tb.setName(jsc.getString("name"));
                            tb.setPic(jsc.getString("f_rent_pic"));
                            tb.setCollect_type(jsc.getString("type"));
                            tb.setU_id(jsc.getString("u_id"));
                            mList.add(tb);
                        }
                        setfinshRefreshLoadMore(refreshlayout, true);
                        mLoadingLayout.showContent();
                        }
                    } else if (jsa.getInt("error_code") == 0) {
                        setfinshRefreshLoadMore(refreshlayout, false);
                        showToast(jsa.getString("error_msg"));
                        mLoadingLayout.showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setfinshRefreshLoadMore(refreshlayout, false);
                    mLoadingLayout.showError();
                }
                mTypeCollectionAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // The super call runs first, then the indicator finishes as failed and the error
                // view is shown.
                super.onError(call, response, e);
                setfinshRefreshLoadMore(refreshlayout,false);
                showToast("网络异常");
                mLoadingLayout.showError();
                LogUtils.d("call=" + call + "");
                LogUtils.d("response=" + response + "");
                LogUtils.d("e=" + e + "");
            }
        });
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // This clears the error view before autoRefresh, which goes through the refresh listener.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }
    @Override
    protected void onNetworkDisConnected() {
        // Loss of connection switches to the error view, whose retry listener can fetch again.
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black) //修改导航栏颜色
                .init();  //必须调用方可应用以上配置
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so no callback touches its views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
        }
    }

    /**
     * Maps the mode and the result to one finish call. For example, mode 2 with b false calls
     * finishLoadMore(false). Mode 0 matches no branch.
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the detail screen opened for code 123 returns result 1234.
        if (requestCode==123 && resultCode==1234){
            refreshLayout.autoRefresh();
        }
    }
}

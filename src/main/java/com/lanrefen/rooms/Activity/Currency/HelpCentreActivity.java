/*
 * Shows a refreshable list of help entries for one category, whose id arrives in the intent extra
 * "typeid". initView wires pull-to-refresh, load-more and the retry button to getData. getData
 * fetches the list with the stored auth token, rebuilds mList in place and switches the
 * LoadingLayout between content, empty and error states. Tapping a row opens HelpDetailsActivity
 * with that row's id. onDestroy cancels any request still pending for this activity.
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

public class HelpCentreActivity extends BaseActivity implements View.OnClickListener{
@Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_lvhelplist)
    ListView idLvhelplist;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HelpTypeAdapter mHelpTypeAdapter;
    /**
     * The adapter is built on this same list object, so getData clears and refills it in place and
     * then calls notifyDataSetChanged instead of replacing it.
     */
    List<HelpTypeBeng> mList=new ArrayList<>();
    /**
     * Holds the category id from the "typeid" extra. If the extra is absent this is null, and
     * string concatenation then puts the text "null" into the request URL.
     */
    String cate_id;
    private boolean isFirstEnter =true;
    private LoadingLayout mLoadingLayout;
    String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpcentre;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        cate_id=getIntent().getStringExtra("typeid");
        // Wraps the refresh layout so the empty, error, loading and content views can be swapped
        // over it.
        mLoadingLayout=LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        if(isFirstEnter){
            isFirstEnter =false;
            refreshLayout.autoRefresh();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(cate_id);
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // request has returned by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more refetches the whole category rather than a next page, because getData
                // clears mList before adding the response rows.
                getData(cate_id);
                refreshlayout.finishLoadMore(2000);
            }
        });
        mHelpTypeAdapter=new HelpTypeAdapter(this,mList);
            idLvhelplist.setAdapter(mHelpTypeAdapter);
                idLvhelplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent;
                        intent=new Intent(HelpCentreActivity.this,HelpDetailsActivity.class);
                        // position indexes mList directly, which lines up with the rows because
                        // the adapter shares this list.
                        intent.putExtra("id",mList.get(position).getListid());
                        startActivity(intent);
                    }
                });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view is shown first so the user sees progress until the callback
                // sets content, empty or error.
                mLoadingLayout.showLoading();
                getData(cate_id);
            }
        });
    }


    private void getData(String cate_id) {
        // Reads the token from the "USERNAME" preferences under "auth-token", defaulting to an
        // empty string.
        authtoken= SharedPrefsUtil.getValue(this,"USERNAME","auth-token","");
        HttpHeaders  headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // addCommonHeaders puts the header on the shared OkGo instance, so later requests from
        // anywhere in the app also carry it.
        OkGo.getInstance().addCommonHeaders(headers);
        // Tagging the request with the activity lets onDestroy cancel it with cancelTag.
        OkGo.get("https://app.example/api/help_lst/cate_id//"+cate_id)
        .tag(this)
        .execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                // The list is cleared first, so after a parse failure it stays empty and the
                // adapter is still notified below.
                mList.clear();
                try {
                    JSONObject jsa=new JSONObject(s);
                    Error_code.setErrorCode(HelpCentreActivity.this,jsa.getString("error_code"));
                    // A code of 1 means success and 0 shows the server message as an error. Any
                    // other value, for example 2, leaves the list empty but does not change the
                    // layout state.
                    if(jsa.getInt("error_code")==1){
                        JSONArray jsb=jsa.getJSONArray("data");
                        if(jsb.length()==0){
                            mLoadingLayout.showEmpty();
                        }else {
                            for(int i=0;i<jsb.length();i++){
                                JSONObject jsc=jsb.getJSONObject(i);
                                HelpTypeBeng hb=new HelpTypeBeng();
                                hb.setListid(jsc.getString("id"));
                                hb.setTypename(jsc.getString("title"));
                                mList.add(hb);
                            }
                            mLoadingLayout.showContent();
                        }
                    }else if(jsa.getInt("error_code")==0){
                        showToast(jsa.getString("error_msg"));
                        mLoadingLayout.showError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoadingLayout.showError();
                }
                // Runs after every branch, including the catch, so the ListView is refreshed from
                // mList on every successful response.
                mHelpTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                // A failed request shows a toast and switches to the error view, from which the
                // retry listener can refetch.
                mLoadingLayout.showError();
            }
        });
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Reconnecting only reveals the content view and does not refetch, so the rows shown are
        // those from the last load.
        mLoadingLayout.showContent();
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_ivBack:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending requests, so their callbacks do not touch the views of a
        // finished activity.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the user's list of feedback entries, with pull-to-refresh and load-more. Both gestures
 * call getData, which sends the stored auth token and, on success, rebuilds mList from the data
 * array, passes error_code to Error_code, and switches mLoadingLayout between content, empty and
 * error. RefreshLoadMore records which gesture started the request, so setfinshRefreshLoadMore
 * closes the matching indicator. Tapping a row opens FeedbackDetailActivity with that row's su_id.
 * A RESULT_OK from ReleaseFeedbackActivity under request code 789 triggers a new refresh.
 */
package com.lanrefen.rooms.Activity.Currency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Adapter.FeedbackAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.FeedbackBeng;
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

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_Launch)
    TextView idLaunch;
    @Bind(R.id.id_feedbackListView)
    ListView idFeedbackListView;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter, the row click handler and onSuccess all share this list, which is cleared and
     * refilled on every successful response.
     */
    private List<FeedbackBeng> mList = new ArrayList<>();
    private FeedbackAdapter mFeedbackAdapter;
    /**
     * Limits the automatic refresh in initView to one per activity instance.
     */
    private boolean isFirstEnter = true;
    private LoadingLayout mLoadingLayout;
    private String authtoken;
    /**
     * 1 means a refresh started the request and 2 means a load-more did. It starts at 0 and the
     * retry button does not set it, so a retry keeps the last value, or does nothing in
     * setfinshRefreshLoadMore if it is still 0.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        idLaunch.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        // mLoadingLayout is the object later told to showLoading, showContent, showEmpty or
        // showError for this refresh layout.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        if (isFirstEnter) {
            isFirstEnter = false;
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

        mFeedbackAdapter = new FeedbackAdapter(this, mList);
        idFeedbackListView.setAdapter(mFeedbackAdapter);

        idFeedbackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeedbackActivity.this, FeedbackDetailActivity.class);
                // The click position is used directly as an index into mList, which works because
                // the adapter was built over this same list.
                intent.putExtra("id", mList.get(position).getSu_id());
                startActivity(intent);
            }
        });

        // Retry shows the loading state and then fetches again through the shared getData path.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData(refreshLayout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData(final RefreshLayout refreshlayout) {

        // The token is read again on every request, and addCommonHeaders puts it on the shared
        // OkGo instance, so later requests through OkGo carry it too.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);

        // Refresh and load-more both request the same address. Because onSuccess clears mList
        // first, each result replaces the list instead of adding to it.
        OkGo.get("https://api.service.example/api/get_feedback_more/1")
                .tag(this)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // The list is cleared before parsing. If an item is missing a key,
                        // getString throws, and the items added before it stay in mList while the
                        // error view is shown.
                        mList.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Error_code receives the code as a string first and may open the
                            // login screen. getInt then reads the same field as a number. For
                            // example, with -200 the login redirect runs, and since -200 is not 1
                            // this screen also finishes its indicator as failed and shows the
                            // error view.
                            Error_code.setErrorCode(FeedbackActivity.this, jsonObject.getString("error_code"));
                            if (jsonObject.getInt("error_code") == 1) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // An empty data array still counts as a successful finish for the
                                // indicator, but the empty state is shown instead of the list.
                                if (jsonArray.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject messageObject = jsonArray.getJSONObject(i);

                                        FeedbackBeng feedbackBeng = new FeedbackBeng();
                                        feedbackBeng.setSu_id(messageObject.getString("su_id"));
                                        feedbackBeng.setSu_con(messageObject.getString("su_con"));
                                        feedbackBeng.setSu_date(messageObject.getString("su_date"));
                                        feedbackBeng.setSu_redate(messageObject.getString("su_redate"));
                                        feedbackBeng.setType_name(messageObject.getString("type_name"));
                                        feedbackBeng.setSu_tip(messageObject.getString("su_tip"));

                                        mList.add(feedbackBeng);

                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else {

                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        // Runs after every onSuccess outcome, including error codes and parse
                        // failures, so the ListView always matches mList.
                        mFeedbackAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        setfinshRefreshLoadMore(refreshlayout, false);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                        LogUtils.e("" + e);
                    }
                });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the connection returns, the content is shown again and a fresh request is started
        // through autoRefresh.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_Launch:
                Intent intent = new Intent(FeedbackActivity.this, ReleaseFeedbackActivity.class);
                // Request code 789 is the one onActivityResult checks before it refreshes.
                startActivityForResult(intent, 789);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
        // The title bar is given idToolbar after ButterKnife.bind, because the field is null until
        // then.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    //初始化状态栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 789 && resultCode == RESULT_OK) {

            refreshLayout.autoRefresh();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their callbacks do not update this
        // screen's views after it is destroyed.
        OkGo.getInstance().cancelTag(this);

    }

    /**
     * Chooses the indicator from RefreshLoadMore and the result from isSuccess. For example, 2
     * with false calls finishLoadMore(false). Any value of RefreshLoadMore other than 1 or 2
     * leaves both indicators untouched.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean isSuccess) {
        if (RefreshLoadMore == 1 && isSuccess == true) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && isSuccess == false) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && isSuccess == true) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && isSuccess == false) {
            refreshlayout.finishLoadMore(false);
        }
    }
}

/*
 * Shows the tenant's reservation list as a pull-to-refresh list whose rows come from one GET
 * request that carries the stored auth token. Refresh and load-more gestures both call getData
 * after setting RefreshLoadMore to 1 or 2. The response handler uses that flag through
 * setfinshRefreshLoadMore to close the matching indicator, and switches the LoadingLayout between
 * its content, empty and error views. mList is shared between the handler and the adapter, so the
 * handler follows its changes with notifyDataSetChanged. A reload also starts on first entry, on
 * retry, on network reconnect, on a result from the detail screen, on the adapter's state callback
 * and on the Send signal.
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
import com.lanrefen.rooms.Adapter.ReservationsAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ReservationsBeng;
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

public class ReservationsActivity extends BaseActivity implements View.OnClickListener, ValueInterface {
    /**
     * Read again from shared preferences on each getData call.
     */
    String authtoken;
    /**
     * The adapter was built on this list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<ReservationsBeng> mList = new ArrayList<>();
    ReservationsAdapter mReservationsAdapter;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_lvListview)
    ListView idLvListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout mLoadingLayout;
    private boolean isFirstEnter = true;
    /**
     * Set to 1 for pull-to-refresh and 2 for load-more before getData. It starts at 0, and for 0
     * setfinshRefreshLoadMore closes nothing.
     */
    private int RefreshLoadMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reservations;
    }

    @Override
    protected void initView() {
        super.initView();
        CallBackUtils.setCallBack(this);
        idIvBack.setOnClickListener(this);
        // Wraps the refresh layout so that showContent, showEmpty and showError can swap a state
        // view in over it.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        //自动刷新 - 第一次进来
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        // Load-more is offered only once the list overflows the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                RefreshLoadMore = 1;
                getData(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载
                RefreshLoadMore = 2;
                getData(refreshlayout);
            }
        });
        mReservationsAdapter = new ReservationsAdapter(this, mList);
        idLvListview.setAdapter(mReservationsAdapter);
        // When the adapter reports true, the list is emptied at once and then reloaded from the
        // server. A false value is ignored.
        mReservationsAdapter.setState(new StateIterface() {
            @Override
            public void getState(boolean flog) {
                if (flog) {
                    if (mList.size() != 0) {
                        mList.clear();
                        mReservationsAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.autoRefresh();
                }
            }
        });
        idLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReservationsActivity.this, ReservationsDetailActivity.class);
                // position indexes mList directly. The detail screen gets that row's yy_id, and
                // request code 12345 is what onActivityResult checks for.
                intent.putExtra("yy_id", mList.get(position).getYy_id());
                startActivityForResult(intent, 12345);
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试的按钮
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 for the detail request reloads the list. Any other result leaves it
        // as it is.
        if (requestCode == 12345 && resultCode == 123) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData(final RefreshLayout refreshlayout) {
        // The token is read from the USERNAME preferences under auth-token, and defaults to empty.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header goes into OkGo's shared common headers, so it is also sent on later requests
        // made through that instance.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://rentals.example/api/covenant_list")
                .tag(this)
                .execute(new StringDialogCallback(ReservationsActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        // The list is cleared before parsing, so after a successful parse it holds
                        // only this response's items, for refresh and load-more alike.
                        mList.clear();
                        try {
                            JSONObject jsonResult = new JSONObject(s);
                            // error_code is first passed as a string to Error_code and then read
                            // as an int below. If it is missing or not numeric, a JSONException
                            // sends control to the catch.
                            Error_code.setErrorCode(ReservationsActivity.this, jsonResult.getString("error_code"));
                            if (jsonResult.getInt("error_code") == 1) {
                                JSONArray array = jsonResult.getJSONArray("data");
                                // An empty data array still finishes the indicator as successful,
                                // but shows the empty view.
                                if (array.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        //创建beng
                                        ReservationsBeng bean = new ReservationsBeng();
                                        // Parts are joined with no separators. For example, area
                                        // A, community B, family_s 2 and family_t 1 give AB2室1厅.
                                        bean.setHousename(obj.getString("area") + obj.getString("f_houses_community_name") + obj.getString("f_houses_msg_family_s") + "室" + obj.getString("f_houses_msg_family_t") + "厅");
                                        bean.setOpenHome(obj.getString("yy_yuyuetime"));
                                        bean.setStarttime(obj.getString("yy_creattime"));
                                        bean.setState(obj.getString("yy_state"));
                                        bean.setImageurl(obj.getString("f_rent_pic"));
                                        bean.setYy_id(obj.getString("yy_id"));
                                        // yy_pingjia is read as an int, so a non-numeric value
                                        // throws and ends in the catch with only the rows added so
                                        // far.
                                        bean.setEvaluateType(obj.getInt("yy_pingjia"));
                                        mList.add(bean);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else if (jsonResult.getInt("error_code") == 0) {
                                showToast(jsonResult.getString("error_msg"));
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                            // Runs for every code that parsed, including 0, so a list that was
                            // just cleared is redrawn empty.
                            if (idLvListview.getAdapter() != null) {
                                mReservationsAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // At this point mList may hold the rows parsed before the failure, or
                            // none.
                            mReservationsAdapter.notifyDataSetChanged();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // For a network or HTTP failure, the indicator is closed as failed and the
                        // error view is shown. Its retry listener starts a new refresh.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });

    }

    /**
     * Closes whichever indicator RefreshLoadMore names, using b as the success flag. For example,
     * RefreshLoadMore 2 with b false calls finishLoadMore(false).
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean b) {
        if (RefreshLoadMore == 1 && b) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && b == false) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && b) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && b == false) {
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Replaces any error view shown by onNetworkDisConnected before reloading.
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
                //返回按钮
                this.finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields. This must come before setTitleBar, which reads idToolbar.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running that getData tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void Send(String sign) {
        // Only the exact string 222 triggers a reload. It arrives through CallBackUtils because
        // initView registered this activity there.
        if (sign.equals("222")) {
            refreshLayout.autoRefresh();
        }
    }
}

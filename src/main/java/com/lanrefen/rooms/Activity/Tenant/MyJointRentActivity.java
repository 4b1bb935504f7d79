/*
 * Shows the tenant's joint-rent or sublease records in a pull-to-refresh list, chosen by the
 * "type" extra: "1" uses the roommates endpoint and "[合租]" labels, and any other value uses the
 * sublet endpoint and "[转租]" labels. Refresh and load-more gestures both set RefreshLoadMore and
 * then call MyJointRentData or MySubleaseData. Those parse the JSON reply into bengList, close the
 * matching indicator through setfinshRefreshLoadMore and switch mLoadingLayout between content,
 * empty and error. First entry, the retry button, a restored network and onRestart (through
 * SendValue) all reload by calling autoRefresh. Requests are tagged with this activity so
 * onDestroy can cancel them.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.MyJointRentAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ReservationsBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.ZW_ValueInterface;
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
 * ZW_ValueInterface is served by SendValue, which here reacts only to the "notify" sign.
 */
public class MyJointRentActivity extends BaseActivity implements ZW_ValueInterface {


    /**
     * Copied from the intent in initView, and every listener compares it with "1", so the starting
     * intent must carry a "type" extra before any gesture, click or reload can run.
     */
    private String type;

    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.title_text_id)
    TextView titleTextId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.jointrent_list_id)
    ListView jointrentListId;

    private Intent intent;
    /**
     * Rows of the current list. Each successful reply clears and refills it, and the item click
     * indexes it by list position.
     */
    private List<ReservationsBeng> bengList = new ArrayList<>();
    private MyJointRentAdapter myJointRentAdapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Lets initView request the automatic first load once per activity instance.
     */
    private boolean isFirstEnter = true;
    private LoadingLayout mLoadingLayout;
    /**
     * 1 while a pull-to-refresh is running and 2 while a load-more is running;
     * setfinshRefreshLoadMore reads it to close the right indicator. Its starting value of 0
     * closes nothing.
     */
    private int RefreshLoadMore;
    /**
     * Re-read from shared preferences on every request, so a token saved after this screen opened
     * is still sent.
     */
    private String authtoken;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myjointrent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through the generated ViewBinder, and idToolbar
        // is used on the next line, so binding has to come first.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(MyJointRentActivity.this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar gets dark font and the navigation bar black; ImmersionBar applies the
        // chain only when init() is called.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        titleTextId.setText(intent.getStringExtra("title"));
        // The request handlers switch mLoadingLayout between content, empty and error, and the two
        // images set here are used for the empty and error states.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        //是否第一次进入
        if (isFirstEnter) {
            isFirstEnter = false;
            // The first list load comes from this autoRefresh, which runs the onRefresh listener
            // set below just as a pull gesture would.
            refreshLayout.autoRefresh();
        }

        //设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Setting RefreshLoadMore to 1 before the request tells the reply handlers to close
            // the refresh header rather than the load-more footer.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                if (type.equals("1")) {
                    //我的合租(刷新)
                    RefreshLoadMore = 1;
                    MyJointRentData(refreshlayout);
                } else {
                    //我的转租(刷新)
                    RefreshLoadMore = 1;
                    MySubleaseData(refreshlayout);
                }
            }
        });
        // Load-more sends the same request as refresh, with no page or offset, and the success
        // handler clears bengList first. A load-more therefore replaces the list rather than
        // appending to it, and RefreshLoadMore 2 makes it close the footer.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载数据
                if (type.equals("1")) {
                    //我的合租(加载)
                    RefreshLoadMore = 2;
                    MyJointRentData(refreshlayout);
                } else {
                    //我的转租(加载)
                    RefreshLoadMore = 2;
                    MySubleaseData(refreshlayout);
                }
            }
        });


        // The adapter gets bengList and a mode of 1 for joint rent or 2 for sublease, matching the
        // endpoint the listeners call.
        if (type.equals("1")) {
            myJointRentAdapter = new MyJointRentAdapter(MyJointRentActivity.this, bengList, 1);
            jointrentListId.setAdapter(myJointRentAdapter);
        } else {
            myJointRentAdapter = new MyJointRentAdapter(MyJointRentActivity.this, bengList, 2);
            jointrentListId.setAdapter(myJointRentAdapter);
        }

        jointrentListId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches open FlatShareDateActivity with the row's Yy_id, which holds r_id
                // for joint rent or s_id for sublease; only the title extra differs. position
                // indexes bengList directly, so the list and the adapter's rows must stay in step.
                if (type.equals("1")) {
                    //我的合租(点击条目)
                    Intent intent = new Intent(MyJointRentActivity.this, FlatShareDateActivity.class);
                    intent.putExtra("orderid", bengList.get(position).getYy_id());
                    intent.putExtra("title", "合租详情");
                    startActivity(intent);
                } else {
                    //我的转租(点击条目)
                    Intent intent = new Intent(MyJointRentActivity.this, FlatShareDateActivity.class);
                    intent.putExtra("orderid", bengList.get(position).getYy_id());
                    intent.putExtra("title", "转租详情");
                    startActivity(intent);
                }
            }
        });

        idIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // A retry tap reloads through autoRefresh, so it follows the same path and RefreshLoadMore
        // value as a pull gesture.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    //我的合租(重新加载)
                    refreshLayout.autoRefresh();
                } else {
                    //我的转租(重新加载)
                    refreshLayout.autoRefresh();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从详情页回来：那里取消或修改过的合租、转租重新列出
        SendValue("notify");
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // showContent clears the error view set on disconnect, and the refresh that follows
        // decides again between content, empty and error. The NetType parameter hides the String
        // field type here but is not used.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only the view state changes here: no indicator is closed and bengList keeps its rows.
        mLoadingLayout.showError();
    }


    /*----------------------->|网络请求状态回调|<-----------------------*/


    /**
     * 我的合租列表请求数据
     *
     * @param refreshlayout
     */
    private void MyJointRentData(final RefreshLayout refreshlayout) {
        // The token comes from the "USERNAME" preferences file, or is empty if absent. It is added
        // as a common header on the shared OkGo instance, so it goes with this GET and with later
        // OkGo requests too; tag(this) pairs with cancelTag(this) in onDestroy.
        authtoken = SharedPrefsUtil.getValue(MyJointRentActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders header = new HttpHeaders();
        header.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(header);
        OkGo.get("https://rental.example/api/roommates")
                .tag(this)
                .execute(new StringDialogCallback(MyJointRentActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的合租列表接口数据为：" + s);
                        JSONObject jsonObject;
                        // Clearing before parsing means a failed parse leaves no rows from the
                        // earlier reply. The notifyDataSetChanged call after the try runs on every
                        // path out of it.
                        bengList.clear();
                        try {
                            jsonObject = new JSONObject(s);
                            // "1" means data and "0" means the server sent a message. Any other
                            // code, or a JSONException, closes the indicator as failed and shows
                            // the error view.
                            Error_code.setErrorCode(MyJointRentActivity.this, jsonObject.getString("error_code"));
                            if (jsonObject.getString("error_code").equals("1")) {
                                JSONArray jsb = jsonObject.getJSONArray("data");
                                // An empty data array still closes the indicator as successful,
                                // but it shows the empty view instead of the list.
                                if (jsb.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        ReservationsBeng beng = new ReservationsBeng();
                                        // With area "A", f_houses_community_name "B",
                                        // f_houses_msg_family_s "2" and f_houses_msg_family_t "1",
                                        // the name becomes "[合租]AB2室1厅". A missing key in any row
                                        // makes getString throw into the catch below, and the rows
                                        // parsed before it stay in bengList.
                                        beng.setHousename("[合租]" + jsc.getString("area") + jsc.getString("f_houses_community_name")
                                                + jsc.getString("f_houses_msg_family_s") + "室" + jsc.getString("f_houses_msg_family_t") + "厅");
                                        beng.setOpenHome(jsc.getString("r_con"));
                                        beng.setType(jsc.getString("r_state"));
                                        beng.setState(jsc.getString("satate"));
                                        beng.setImageurl(jsc.getString("pic"));
                                        // Yy_id carries r_id, which the item click passes on as
                                        // "orderid".
                                        beng.setYy_id(jsc.getString("r_id"));
                                        bengList.add(beng);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else if (jsonObject.getString("error_code").equals("0")) {
                                // The server's error_msg is shown as a toast, and the indicator
                                // closes as failed.
                                showToast(jsonObject.getString("error_msg"));
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            } else {
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        //适配器数据更新
                        myJointRentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Unlike the success path, a network failure leaves bengList and the
                        // adapter untouched, so the earlier rows are kept.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });
    }


    /**
     * 我的转租列表请求数据
     */
    private void MySubleaseData(final RefreshLayout refreshlayout) {
        // Follows the same steps as MyJointRentData except for the sublet URL, the "[转租]" prefix
        // and the s_con, s_state and s_id fields.
        authtoken = SharedPrefsUtil.getValue(MyJointRentActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders header = new HttpHeaders();
        header.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(header);
        OkGo.get("https://rental.example/api/sublet")
                .tag(this)
                .execute(new StringDialogCallback(MyJointRentActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的转租列表接口数据为：" + s);
                        JSONObject jsonObject;
                        bengList.clear();
                        try {
                            jsonObject = new JSONObject(s);
                            Error_code.setErrorCode(MyJointRentActivity.this, jsonObject.getString("error_code"));
                            if (jsonObject.getString("error_code").equals("1")) {
                                JSONArray jsb = jsonObject.getJSONArray("data");
                                if (jsb.length() == 0) {
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i = 0; i < jsb.length(); i++) {
                                        JSONObject jsc = jsb.getJSONObject(i);
                                        ReservationsBeng beng = new ReservationsBeng();
                                        beng.setHousename("[转租]" + jsc.getString("area") + jsc.getString("f_houses_community_name")
                                                + jsc.getString("f_houses_msg_family_s") + "室" + jsc.getString("f_houses_msg_family_t") + "厅");
                                        // s_con, s_state and s_id take the places of the r_
                                        // fields, so a sublease row opens its details with its
                                        // sublease id.
                                        beng.setOpenHome(jsc.getString("s_con"));
                                        beng.setType(jsc.getString("s_state"));
                                        beng.setState(jsc.getString("satate"));
                                        beng.setImageurl(jsc.getString("pic"));
                                        beng.setYy_id(jsc.getString("s_id"));
                                        bengList.add(beng);
                                    }
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showContent();
                                }
                            } else if (jsonObject.getString("error_code").equals("0")) {
                                showToast(jsonObject.getString("error_msg"));
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }
                        //适配器数据更新
                        myJointRentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * 关掉下拉刷新与加载数据
     *
     * @param refreshlayout 对象
     * @param type          失败或成功的回调
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean type) {
        // The boolean parameter type hides the String field type inside this method.
        // RefreshLoadMore picks the indicator and type picks the outcome: for example, a load-more
        // (2) whose reply failed to parse calls finishLoadMore(false). Any other RefreshLoadMore
        // value closes nothing.
        if (RefreshLoadMore == 1 && type) {
            //刷新完成调用
            refreshlayout.finishRefresh(true);//完成刷新（成功）
        } else if (RefreshLoadMore == 1 && !type) {
            //刷新完成调用
            refreshlayout.finishRefresh(false);//完成刷新（失败）
        } else if (RefreshLoadMore == 2 && type) {
            //加载完成调用
            refreshlayout.finishLoadMore(true);//完成加载（成功）
        } else if (RefreshLoadMore == 2 && !type) {
            //加载完成调用
            refreshlayout.finishLoadMore(false);//完成加载（失败）
        }
    }


    @Override
    public void SendValue(String sign) {
        // Signs other than "notify" are ignored. Both branches reload through autoRefresh, and the
        // refresh listener then picks the endpoint from type.
        if (sign.equals("notify")) {
            if (type.equals("1")) {
                //我的合租(重新加载)
                refreshLayout.autoRefresh();
            } else {
                //我的转租(重新加载)
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cancelTag(this) below matches the tag(this) set on both list requests.
        super.onDestroy();
        //取消OkGo的请求
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the signed-in facilitator's received evaluations in a pull-to-refresh list, together with
 * an experience total and the experience still needed to upgrade. initView wraps the refresh
 * layout in a LoadingLayout, attaches the list adapter and requests the first refresh. Refresh and
 * load-more both go through getData, which posts to the server with the stored auth token and
 * replaces the shared list with the parsed items. The flag RefreshLoadMore records which gesture
 * started the request, so setfinshRefreshLoadMore can close the right animation. Network state
 * callbacks switch the LoadingLayout between its error view and a new refresh.
 */
package com.lanrefen.rooms.Activity.Facilitator;

import android.content.Context;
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
import com.lanrefen.rooms.Adapter.facilitator.MyEvaluateAdapter;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.EvaluateBeng;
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
 * 我的评价：综合和升级评价数据
 */
public class MyevaluateActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.fack_myevaluate)
    ImageView fackMyevaluate;
    @Bind(R.id.id_myaccounts_title)
    RelativeLayout idMyaccountsTitle;
    @Bind(R.id.id_myevaluate_toolbar)
    Toolbar idMyevaluateToolbar;
    @Bind(R.id.myevaluate_lv)
    ListView myevaluateLv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myevaluate_total)
    TextView myevaluateTotal;
    @Bind(R.id.myevaluate_upgrade)
    TextView myevaluateUpgrade;
    /**
     * The adapter receives this same instance, so clearing it, adding to it and then calling
     * notifyDataSetChanged is how the list view gets updated; replacing the reference would leave
     * the adapter on the old list.
     */
    private List<EvaluateBeng> list = new ArrayList<>();
    private Context context;
    private MyEvaluateAdapter adapter;
    private LoadingLayout mLoadingLayout;
    String authtoken;
    /**
     * 1 while a pull-to-refresh is running, 2 while a load-more is running; it stays 0 until the
     * first listener fires, and in that case setfinshRefreshLoadMore does nothing.
     */
    private int RefreshLoadMore;
    /**
     * Makes setrefresh request the automatic refresh only on its first call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myevaluate;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
//        设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        context = this;
        fackMyevaluate.setOnClickListener(this);
        // The LoadingLayout takes the refresh layout's place, so empty, error and content states
        // are switched through mLoadingLayout rather than by hiding views directly.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);//需要刷新的加入activity页面当中
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        setrefresh();//下拉刷新数据

        //listview点击事件
        myevaluateLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes list directly, which holds because the list view has no header
                // rows and shows the list's items in order.
                String number = list.get(position).getYy_number();
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The detail screen receives the item's yy_number under the key "orderId".
                intent.putExtra("orderId", number);
                context.startActivity(intent);
            }
        });
        //页面加载失败重试
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through autoRefresh, so it uses the same refresh listener and
                // RefreshLoadMore = 1 path as a manual pull.
                refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * 刷新数据操作
     */
    private void setrefresh() {
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh is requested before the listeners below are attached in this same
            // method.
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
        // The adapter is created after the refresh request but holds list itself, so items parsed
        // later still reach it.
        adapter = new MyEvaluateAdapter(context, list);
        myevaluateLv.setAdapter(adapter);
    }

    /**
     * 从网络获取数据
     */
    private void getData(final RefreshLayout refreshlayout) {
        // The token is read from preferences on every request, so a token saved after this screen
        // opened is still picked up.
        authtoken = SharedPrefsUtil.getValue(context, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // The header is added to the shared OkGo instance, so it is also sent with later requests
        // made through OkGo elsewhere.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.post("https://service.example/api/Facilitator/appraise")
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Clearing first means both refresh and load-more replace the list instead
                        // of appending to it; on every failure path below the list stays empty.
                        list.clear();
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            Error_code.setErrorCode(MyevaluateActivity.this,jsa.getString("error_code"));
                            // Only error_code 1 counts as success; any other value closes the
                            // animation as failed and shows the error view.
                            if (jsa.getInt("error_code") == 1) {  //保证请求成功的状态下

                                // An empty data array still counts as a successful request, so the
                                // animation finishes as success while the empty image is shown.
                                if (jsa.getJSONArray("data").length() == 0) { //判断数组里面是否有值，没值设置状态为空图片
                                    setfinshRefreshLoadMore(refreshlayout, true);
                                    mLoadingLayout.showEmpty();
                                } else {
                                    JSONArray jsc = jsa.getJSONArray("data");
                                    for (int i = 0; i < jsc.length(); i++) {
                                        EvaluateBeng eb = new EvaluateBeng();
                                        JSONObject jsd = jsc.getJSONObject(i);
                                        eb.setRealname(jsd.getString("realname"));
                                        eb.setPj_time(jsd.getInt("pj_time"));

                                        // face and pj_biaoqian are both read as arrays of values
                                        // turned into strings; a missing key throws JSONException
                                        // and sends the whole response to the error view.
                                        JSONArray jsaListText1 = jsd.getJSONArray("face");
                                        List<String> mimage2 = new ArrayList<String>();
                                        int j;
                                        for (j = 0; j < jsaListText1.length(); j++) {
                                            mimage2.add(jsaListText1.get(j).toString());
                                        }
                                        eb.setmListText1(mimage2);
                                        eb.setStar(jsd.getInt("star"));
                                        eb.setYy_number(jsd.getString("yy_number"));

                                        JSONArray jsaListText = jsd.getJSONArray("pj_biaoqian");
                                        List<String> mimage = new ArrayList<String>();
                                        for (j = 0; j < jsaListText.length(); j++) {
                                            mimage.add(jsaListText.get(j).toString());
                                        }
                                        eb.setmListText(mimage);
                                        list.add(eb);


                                        //数据的总和和升级需要经验:sum
                                        JSONObject jse =jsa.getJSONObject("sum");
                                        int total = jse.getInt("amount");  //经验总和
                                        // The total is shortened to a whole number of thousands,
                                        // ten-thousands or hundred-millions with integer division,
                                        // which drops the remainder: 1500 becomes 1千, 25000
                                        // becomes 2万, 150000000 becomes 1亿, and 999 or anything
                                        // smaller, negatives included, is shown as is.
                                        if (total > 999 && total <= 9999) {  //大于999
                                            int qianwei = total / 1000;
                                            myevaluateTotal.setText(qianwei + "千");
                                        } else if (total > 9999 && total <= 99999999) {//大于9999
                                            int quanwei = total / 10000;
                                            myevaluateTotal.setText(quanwei + "万");
                                        } else if (total > 99999999) {
                                            int yiwei = total / 100000000;
                                            myevaluateTotal.setText(yiwei + "亿");
                                        }else{
                                            myevaluateTotal.setText(total+"");
                                        }

                                        int upgrade = jse.getInt("lack");  //升级需要的经验
                                        // Uses the same thresholds as the total; a lack of 12000
                                        // divides to 1 and is shown as 1万.
                                        if (upgrade > 999 && upgrade <= 9999) {  //大于999
                                            int qianwei = upgrade / 1000;
                                            myevaluateUpgrade.setText(qianwei + "千");
                                        } else if (upgrade > 9999 && upgrade <= 99999999) {//大于9999
                                            int quanwei = upgrade / 10000;
                                            myevaluateUpgrade.setText(quanwei + "万");
                                        } else if (upgrade > 99999999) {
                                            int yiwei = upgrade / 100000000;
                                            myevaluateUpgrade.setText(yiwei + "亿");
                                        }else{
                                            myevaluateUpgrade.setText(upgrade+"");
                                        }

                                        //通过这个来判断页面显示的状态：显示正常内容
                                        mLoadingLayout.showContent();
                                        setfinshRefreshLoadMore(refreshlayout, true);
                                    }
                                }
                            } else {
                                setfinshRefreshLoadMore(refreshlayout, false);
                                mLoadingLayout.showError();
                            }
                        } catch (JSONException e) {
                            // A malformed or incomplete response ends the same way as a server
                            // error code: failed animation and error view.
                            e.printStackTrace();
                            setfinshRefreshLoadMore(refreshlayout, false);
                            mLoadingLayout.showError();
                        }

                        // Runs after every success-callback path, so the list view always matches
                        // list, including the cleared list after an error.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calling the parent's onError first keeps whatever StringDialogCallback
                        // does on failure before the toast and state change.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        setfinshRefreshLoadMore(refreshlayout, false);
                        mLoadingLayout.showError();//服务器有问题，页面显示连接失败
                    }
                });
    }

    /**
     * refreshlayout  关闭加载动画的类型
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean success) {

        // success only chooses the animation's result; the mode comes from RefreshLoadMore. For
        // example, a failed load-more (2, false) calls finishLoadMore(false), and with 0 no branch
        // matches.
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

    /**
     * 网络连接成功
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Returning connectivity clears any error view first, then reloads through the normal
        // refresh path.
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    /**
     * 网络未连接
     */
    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here, so the toolbar passed to ImmersionBar on the next line is the
        // inflated view, not null.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idMyevaluateToolbar); //toolbar的设置
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon simply finishes the activity, returning to the previous screen.
            case R.id.fack_myevaluate://返回到上一级页面
                this.finish();
                break;
        }
    }
}

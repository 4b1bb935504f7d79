/*
 * Shows the user's saved investment items from a server list, and lets them select items and
 * cancel them in bulk. CollectData downloads the list into the static bengList and switches the
 * loading layout between content, empty and error, and getData attaches the normal list adapter.
 * Tapping the title text puts the screen into a selection mode that shows a second list. There,
 * per-row choice flags in bengList are counted by AllSize to build the "已选" label. Confirming the
 * dialog joins the chosen c_ids in AllSPDate, posts them in DeleteCollectData, and on success
 * DeleteAllSPDate removes those rows locally instead of reloading.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.AssignmentActivityDate;
import com.lanrefen.rooms.Activity.Lnvestor.LnvestMentFragment1_DateActivity.PrefeffedActivityDate;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.CallBackUtils;
import com.lanrefen.rooms.Interface.ValueInterface;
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
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,ZW_ValueInterface,ValueInterface {

    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    ListView idMyorderListview;
    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.collection_select_text_id)
    TextView collectionSelectTextId;
    @Bind(R.id.collection_delete_text_id)
    TextView collectionDeleteTextId;
    @Bind(R.id.collection_operation_layout_id)
    LinearLayout collectionOperationLayoutId;
    @Bind(R.id.title_cancel_collect_text_id)
    TextView titleCancelCollectTextId;
    @Bind(R.id.id_MyorderListview_delete)
    ListView idMyorderListviewDelete;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Wraps refreshLayout and switches it between loading, content, empty and error states. The
     * retry button and the network callbacks all go through it.
     */
    private LoadingLayout mLoadingLayout;
    private MyCollectionListAdapter recommendListAdapter;
    /**
     * Static, so the list outlives a single activity instance and any class in this package can
     * reach it. onDestroy resets the choice flags and clears it for that reason.
     */
    protected static List<ZWJsonInfoBeng> bengList = new ArrayList<ZWJsonInfoBeng>();
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Count of rows whose choice flag is set, as last computed by AllSize. It is shown in the
     * select-all label.
     */
    protected int num;
    /**
     * True when every row is chosen. The select-all button reads it to decide whether to select
     * all or clear all.
     */
    protected boolean selectChoice = false;

    private MyCollectionDeleteListAdapter myCollectionDeleteListAdapter;
    private String authtoken;
    /**
     * Comma-joined c_id values of the chosen rows, rebuilt from null on each AllSPDate call.
     */
    private String carDateId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void initView() {
        // Registers this activity so that a Send("111") call from elsewhere can trigger a reload.
        CallBackUtils.setCallBack(this);
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // The first load runs before the listeners are attached. Because isFirstEnter is still
        // true at this point, it shows the loading state.
        CollectData(refreshLayout);
        refreshLayout.setEnableHeaderTranslationContent(true);
        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                CollectData(refreshlayout);
            }
        });

        // 上拉加载更多，直接结束加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not fetch anything. It only ends the footer animation after 2000
                // ms.
                refreshlayout.finishLoadMore(2000);
            }
        });
        //点击,加载
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示正在加载
                mLoadingLayout.showLoading();
                CollectData(refreshLayout);
            }
        });
        //返回
        backImageId.setOnClickListener(this);

        //取消收藏
        titleCancelCollectTextId.setOnClickListener(this);
        //全选
        collectionSelectTextId.setOnClickListener(this);
        //删除选中
        collectionDeleteTextId.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void CollectData(RefreshLayout refreshlayout) {
        // The shared list is emptied and the adapter notified before the request, so stale rows
        // disappear while the new response is pending. The adapter is null until the first
        // successful load.
        bengList.clear();
        if (idMyorderListview.getAdapter() != null) {
            recommendListAdapter.notifyDataSetChanged();
        }
        if (isFirstEnter) {
            isFirstEnter = false;
            mLoadingLayout.showLoading();
        }
        // The token is read from the "USERNAME" preferences under "auth-token", with "" as the
        // default when it is absent.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        //添加token
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers are stored on the OkGo singleton, so the token also goes with later
        // requests, not only this one.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://server.example/api/investment_collection")
                .tag(this)
                .execute(new StringDialogCallback(MyCollectionActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("收藏列表数据为：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(MyCollectionActivity.this, object.getString("error_code"));
                            // "1" means the list came back. A missing key makes getString throw
                            // JSONException, which is caught below.
                            if (object.getString("error_code").equals("1")) {
                                JSONArray msgArray = object.getJSONArray("info");
                                for (int i = 0; i < msgArray.length(); i++) {
                                    JSONObject msgObject = msgArray.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                    zwJsonInfoBeng.setRecommendId(msgObject.getString("id"));
                                    zwJsonInfoBeng.setRecommendIds(msgObject.getString("ids"));
                                    zwJsonInfoBeng.setRecommendCollectId(msgObject.getString("collect_id"));
                                    // Display texts are built here with their units, so for
                                    // example yeat_rate "8" becomes "8%" and invest_time "30"
                                    // becomes "30天".
                                    zwJsonInfoBeng.setRecommendYearContent(msgObject.getString("yeat_rate") + "%");
                                    zwJsonInfoBeng.setRecommendTitle(msgObject.getString("invest_name"));
                                    zwJsonInfoBeng.setRecommendTermContent(msgObject.getString("invest_time") + "天");
                                    zwJsonInfoBeng.setRecommendCapitalContent(msgObject.getString("amount") + "元");
                                    zwJsonInfoBeng.setC_id(msgObject.getString("c_id"));
                                    // A rate of "-1" marks the item as "优选" and any other rate
                                    // marks it as "转让". getData uses this label to choose which
                                    // detail screen to open.
                                    if (msgObject.getString("rate").equals("-1")) {
                                        zwJsonInfoBeng.setRecommendSignRecom("优选");
                                    } else {
                                        zwJsonInfoBeng.setRecommendSignRecom("转让");
                                    }
                                    // The discount text keeps the raw rate, so rate "-1" still
                                    // yields "折价率-1".
                                    zwJsonInfoBeng.setRecommendSignDiscount("折价率" + msgObject.getString("rate"));
                                    // Every freshly loaded row starts unchosen, so a reload drops
                                    // any earlier selection.
                                    zwJsonInfoBeng.setRecommendChoice(false);
                                    bengList.add(zwJsonInfoBeng);
                                }
                                // Ends the pull-down animation 2000 ms later.
                                refreshlayout.finishRefresh(2000);
                                getData();
                                if (bengList.size() != 0 && bengList != null) {
                                    titleCancelCollectTextId.setVisibility(View.VISIBLE);
                                    mLoadingLayout.showContent();
                                } else {
                                    titleCancelCollectTextId.setVisibility(View.GONE);
                                    mLoadingLayout.showEmpty();
                                }
                            }
                            // "0" is the failure code. The message "暂无收藏记录" is treated as an empty
                            // list rather than as an error.
                            if (object.getString("error_code").equals("0")) {
                                refreshlayout.finishRefresh(2000);
                                if (object.getString("error_msg").equals("暂无收藏记录")) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    mLoadingLayout.showError();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refreshlayout.finishRefresh(2000);
                        mLoadingLayout.showError();
                        showToast("网络异常");
                    }
                });
    }


    private void DeleteCollectData(String collect_id, final Dialog dialog) {
        // collect_id may hold several ids joined by commas, as built in AllSPDate.
        LogUtils.e("要传给后台的c_id="+collect_id );
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        //添加token
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // All chosen ids go out in one request under the single "c_id" parameter.
        OkGo.post("https://server.example/api/Cancel/PHK")
                .params("c_id",collect_id)
                .tag(this)
                .execute(new StringDialogCallback(MyCollectionActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e( "取消收藏结果为："+s );
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(MyCollectionActivity.this, object.getString("error_code"));
                            if (object.getString("error_code").equals("1")) {
                                // On success the chosen rows are removed from bengList locally,
                                // and the list is not fetched again.
                                DeleteAllSPDate(bengList,object.getString("error_msg") );
                            }
                            if (object.getString("error_code").equals("0")) {
                                showToast(object.getString("error_msg") );
                            }
                            // The loading indicator and the confirm dialog are closed whether the
                            // server accepted or refused the request.
                            dismissLoading();
                            dialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败" );
                        dismissLoading();
                        dialog.dismiss();
                    }
                });


    }


    private void getData() {
        // The adapter is created only on the first call, and later calls just refresh it.
        if (idMyorderListview.getAdapter() == null) {
            recommendListAdapter = new MyCollectionListAdapter(this);
            idMyorderListview.setAdapter(recommendListAdapter);
        } else {
            recommendListAdapter.notifyDataSetChanged();
        }
        //item点击发生跳转
        idMyorderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's label, set in CollectData from the rate, decides the detail screen.
                // "优选" rows pass only their id, while other rows also pass ids and the discount
                // text.
                if (bengList.get(position).getRecommendSignRecom().equals("优选")){
                    Intent intent = new Intent(MyCollectionActivity.this, PrefeffedActivityDate.class);
                    intent.putExtra("type", "111");
                    intent.putExtra("id", bengList.get(position).getRecommendId());
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(MyCollectionActivity.this, AssignmentActivityDate.class);
                    intent.putExtra("type", "111");
                    intent.putExtra("id", bengList.get(position).getRecommendId());
                    intent.putExtra("ids", bengList.get(position).getRecommendIds());
                    intent.putExtra("zhejia", bengList.get(position).getRecommendSignDiscount());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 网络连接时
     *
     * @param type
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        //显示正在加载
        mLoadingLayout.showLoading();
        // Reloads whenever connectivity returns, showing the loading state first.
        CollectData(refreshLayout);
    }



    /**
     * 网络断开时
     */
    @Override
    protected void onNetworkDisConnected() {
        // Losing the network only switches to the error view. The rows already in bengList are
        // left as they are.
        mLoadingLayout.showError();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate. The call order matters because initView
        // dereferences these fields.
        ButterKnife.bind(this);
        //沉浸式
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
        ButterKnife.unbind(this);
        // Because bengList is static, choices and rows are reset here so the next instance does
        // not start with a stale selection.
        for (int i = 0; i < bengList.size(); i++) {
            bengList.get(i).setRecommendChoice(false);
        }
        bengList.clear();
        // Cancels every pending request tagged with this activity, so no callback touches views
        // after they are unbound.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.back_image_id:
                finish();
                break;
            //取消收藏
            case R.id.title_cancel_collect_text_id:
                if (bengList.size() != 0 && bengList != null) {
                    // The title text doubles as the mode flag. "取消收藏" means normal mode, and any
                    // other text means selection mode is active.
                    if (titleCancelCollectTextId.getText().toString().equals("取消收藏")) {
                        collectionOperationLayoutId.setVisibility(View.VISIBLE);
                        titleCancelCollectTextId.setText("取消");
                        //添加选择列表
                        if (idMyorderListviewDelete.getAdapter() == null) {
                            myCollectionDeleteListAdapter = new MyCollectionDeleteListAdapter(this);
                            idMyorderListviewDelete.setAdapter(myCollectionDeleteListAdapter);
                        } else {
                            myCollectionDeleteListAdapter.notifyDataSetChanged();
                        }
                        //选择列表设置监听
                        myCollectionDeleteListAdapter.valueInterface = this;
                        idMyorderListview.setVisibility(View.GONE);
                        // The normal list lives inside refreshLayout, so both are hidden and only
                        // the delete list remains visible.
                        refreshLayout.setVisibility(View.GONE);
                        idMyorderListviewDelete.setVisibility(View.VISIBLE);
                    } else {
                        // Leaving selection mode clears every choice and resets the counter, so
                        // the label returns to "全选（已选0)".
                        for (int i = 0; i < bengList.size(); i++) {
                            bengList.get(i).setRecommendChoice(false);
                        }
                        num = 0;
                        collectionOperationLayoutId.setVisibility(View.GONE);
                        titleCancelCollectTextId.setText("取消收藏");
                        if (idMyorderListview.getAdapter() == null) {
                            recommendListAdapter = new MyCollectionListAdapter(this);
                            idMyorderListview.setAdapter(recommendListAdapter);
                        } else {
                            recommendListAdapter.notifyDataSetChanged();
                        }
                        idMyorderListview.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        idMyorderListviewDelete.setVisibility(View.GONE);
                        collectionSelectTextId.setText("全选（已选" + num + ")");

                        selectChoice = false;
                    }
                } else {
                    showToast("无需取消，暂无收藏！");
                }
                break;
            //点击全选
            case R.id.collection_select_text_id:
                // selectChoice chooses the direction of the toggle. With four rows, the first tap
                // sets all four flags and the label reads "全选（已选4)", and the next tap clears them
                // back to 0.
                if (!selectChoice) {
                    for (int i = 0; i < bengList.size(); i++) {
                        bengList.get(i).setRecommendChoice(true);
                    }


                    if (idMyorderListviewDelete.getAdapter() == null) {
                        myCollectionDeleteListAdapter = new MyCollectionDeleteListAdapter(this);
                        idMyorderListviewDelete.setAdapter(myCollectionDeleteListAdapter);
                    } else {
                        myCollectionDeleteListAdapter.notifyDataSetChanged();
                    }
                    selectChoice = true;
                    // AllSize recounts num and recomputes selectChoice from the flags, so the
                    // value assigned just above is overwritten by the same result.
                    AllSize(bengList);

                    collectionSelectTextId.setText("全选（已选" + num + ")");
                } else {
                    for (int i = 0; i < bengList.size(); i++) {
                        bengList.get(i).setRecommendChoice(false);
                    }


                    if (idMyorderListviewDelete.getAdapter() == null) {
                        myCollectionDeleteListAdapter = new MyCollectionDeleteListAdapter(this);
                        idMyorderListviewDelete.setAdapter(myCollectionDeleteListAdapter);
                    } else {
                        myCollectionDeleteListAdapter.notifyDataSetChanged();
                    }
                    selectChoice = false;
                    AllSize(bengList);
                    collectionSelectTextId.setText("全选（已选" + num + ")");
                }
                break;
            //点击删除选中
            case R.id.collection_delete_text_id:
                showDialog();
                break;
        }
    }

    //拼接选中记录的c_id并请求删除
    public void AllSPDate(List<ZWJsonInfoBeng> listData, Dialog dialog) {
        // Reset so that a previous call's ids are not carried over.
        carDateId = null;
        Iterator<ZWJsonInfoBeng> it = listData.iterator();
        while (it.hasNext()) {
            ZWJsonInfoBeng g = it.next();
            if (g.isRecommendChoice()) {
                // The first chosen row starts the string and later ones are appended after a
                // comma, so rows with c_id "7" and "9" give "7,9".
                if (carDateId!=null&&!carDateId.equals("")){
                    carDateId=carDateId+","+g.getC_id();
                }else {
                    carDateId=g.getC_id();
                }
            }
        }
        // With nothing chosen there is no request. The user is prompted and the dialog is closed
        // here, because no callback will close it.
        if (carDateId!=null&&!carDateId.equals("")){
            DeleteCollectData(carDateId,dialog);
        }
           else {
            showToast("请先选择要删除的藏品！" );
            dialog.dismiss();
        }
    }


    //遍历记录删除选中
    public void DeleteAllSPDate(List<ZWJsonInfoBeng> listData,String showDate) {
        // Removal goes through the iterator, because removing from the list while iterating it
        // would raise ConcurrentModificationException.
        Iterator<ZWJsonInfoBeng> it = listData.iterator();
        while (it.hasNext()) {
            ZWJsonInfoBeng g = it.next();
            if (g.isRecommendChoice()) {
                it.remove();
                // The server message and the switch back to normal mode run inside the loop, once
                // for each removed row.
                showToast(showDate );
                if (idMyorderListviewDelete.getAdapter() == null) {
                    myCollectionDeleteListAdapter = new MyCollectionDeleteListAdapter(this);
                    idMyorderListviewDelete.setAdapter(myCollectionDeleteListAdapter);
                } else {
                    myCollectionDeleteListAdapter.notifyDataSetChanged();
                }

                collectionOperationLayoutId.setVisibility(View.GONE);
                titleCancelCollectTextId.setText("取消收藏");
                num = 0;
                collectionSelectTextId.setText("全选（已选" + num + ")");

                if (idMyorderListview.getAdapter() == null) {
                    recommendListAdapter = new MyCollectionListAdapter(this);
                    idMyorderListview.setAdapter(recommendListAdapter);
                } else {
                    recommendListAdapter.notifyDataSetChanged();
                }
                idMyorderListview.setVisibility(View.VISIBLE);
                idMyorderListviewDelete.setVisibility(View.GONE);
                selectChoice = false;
            }
        }

        // The remaining row count decides between the content and empty states, and the
        // cancel-collect entry is hidden once nothing is left.
        if (listData.size()!=0&&listData!=null){
            mLoadingLayout.showContent();
            titleCancelCollectTextId.setVisibility(View.VISIBLE);
        }else {
            mLoadingLayout.showEmpty();
            titleCancelCollectTextId.setVisibility(View.GONE);
        }
    }


    //检查全选哪些被选中
    public void AllSize(List<ZWJsonInfoBeng> listData) {
        // The counter is rebuilt from scratch on each call. An empty list gives num 0, which
        // equals the size, so selectChoice becomes true.
        num = 0;
        Iterator<ZWJsonInfoBeng> it = listData.iterator();
        while (it.hasNext()) {
            ZWJsonInfoBeng g = it.next();
            if (g.isRecommendChoice()) {
                num++;
            }
        }
        if (num == bengList.size()) {
            selectChoice = true;
        }else {
            selectChoice = false;
        }
    }

    @Override
    public void SendValue(String sign) {
        // Only the "select" signal is handled: the count is recomputed after a checkbox change and
        // the label is updated.
        if (sign.equals("select")){
            AllSize(bengList);
            collectionSelectTextId.setText("全选（已选" + num + ")");
        }
    }


    /**
     * Read by CollectData, so only the first load shows the loading state from there.
     */
    private boolean isFirstEnter = true;

    @Override
    public void Send(String sign) {
        // "111" triggers a full reload with the loading state shown.
        if (sign.equals("111")) {
            mLoadingLayout.showLoading();
            CollectData(refreshLayout);
        }
    }


    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The dialog window fills the screen, with y set to the display height and centred
        // gravity. Its enter and exit are animated by the style set above.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ActionBar.LayoutParams.MATCH_PARENT;
        wl.height = ActionBar.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        // Touching outside dismisses the dialog without deleting anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView id_text = (TextView) view.findViewById(R.id.id_text);
        LinearLayout btn_ok = (LinearLayout) view.findViewById(R.id.btn_ok);
        //标头
        id_text.setText("删除收藏");
        //内容
        tv_title.setText("确定要删除已选中收藏？");
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is handed on and stays open during the request. It is closed by
                // AllSPDate when nothing is chosen, or by the DeleteCollectData callbacks
                // otherwise.
                AllSPDate(bengList, dialog);
            }
        });
    }
}

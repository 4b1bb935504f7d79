/*
 * Shows the signed-in user's footprints as a list grouped by footprint time, and lets the user
 * clear them. FootprintDate clears the shared lists and fetches entries with the stored auth
 * token. It fills bengList and the raw time list childs, then getData deduplicates and sorts the
 * times and builds groupsDate and the parallel per-group list, which CountSectionAdapter reads
 * directly. A LoadingLayout around the RecyclerView switches between loading, content, empty and
 * error states, and retry and network reconnection repeat the fetch. Clearing asks for
 * confirmation in a dialog, calls the server, then empties the groups and shows the empty state.
 */
package com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Adapter.viewholders.CountFooterViewHolder;
import com.lanrefen.rooms.Adapter.viewholders.CountHeaderViewHolder;
import com.lanrefen.rooms.Adapter.viewholders.CountItemViewHolder;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.ZWJsonInfoBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTracksActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    RecyclerView idMyorderListview;
    @Bind(R.id.track_empty_text_id)
    TextView trackEmptyTextId;
    private ZWJsonInfoBeng zwJsonInfoBeng;
    /**
     * Group headers, one per distinct footprint time, newest first; index i matches list.get(i),
     * and the adapter counts its sections from this size.
     */
    public List<String> groupsDate = new ArrayList<String>(); // 组列表
    /**
     * Entries for each group, in the same order as groupsDate; both are rebuilt together in
     * getData and cleared together, so their sizes stay equal.
     */
    public List<List<ZWJsonInfoBeng>> list = new ArrayList<List<ZWJsonInfoBeng>>();
    protected List<ZWJsonInfoBeng> bengList = new ArrayList<>();// 足迹列表
    private List<ZWJsonInfoBeng> childs1;// 子列表
    /**
     * Footprint time of each entry as received, duplicates included; getData replaces it with a
     * deduplicated, sorted copy.
     */
    private List<String> childs = new ArrayList<String>(); //组列表1
    private LoadingLayout mLoadingLayout;
    private String authtoken;
    private boolean isFirstEnter = true;
    private CountSectionAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mytracks;
    }

    @Override
    protected void initView() {
        //使用状态布局
        mLoadingLayout = LoadingLayout.wrap(idMyorderListview);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        FootprintDate();
        // Retry reloads from scratch; FootprintDate clears the old data first, so groups are not
        // duplicated.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                FootprintDate();
            }
        });
        backImageId.setOnClickListener(this);
        trackEmptyTextId.setOnClickListener(this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // A regained connection triggers a full reload.
        mLoadingLayout.showLoading();
        FootprintDate();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }

    /**
     * Builds grouped data from bengList and childs: distinct times become headers, sorted in
     * descending string order, and each header gets the entries whose footprint time equals it
     * exactly, in bengList order. For example, times "3", "1", "3" give headers "3", "1" and the
     * lists [both "3" entries], ["1" entry]. Every header scans all entries, so the cost grows
     * with headers times entries.
     */
    private void getData() {
        // 组列表去重
        childs = new ArrayList<String>(new HashSet<String>(childs));
        //按时间倒序排列
        Collections.sort(childs, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Swapped arguments give descending order; string order matches time order only
                // when all times share one zero-padded format.
                return o2.compareTo(o1);
            }
        });

        for (int groupIndex = 0; groupIndex < childs.size(); groupIndex++) {
            groupsDate.add(childs.get(groupIndex));
            // A fresh list for each group, since each one is stored in list and must not be
            // shared.
            childs1 = new ArrayList<>();
            for (int bengIndex = 0; bengIndex < bengList.size(); bengIndex++) {
                if (bengList.get(bengIndex).getRecommendFootmarkTime().toString().equals(childs.get(groupIndex).toString())) {
                    childs1.add(bengList.get(bengIndex));
                }

            }
            list.add(childs1);
        }

        idMyorderListview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(MyTracksActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        idMyorderListview.setLayoutManager(layoutManager);

        // The adapter reads groupsDate and list directly, so a later load only needs a refresh
        // instead of a new adapter.
        if (idMyorderListview.getAdapter() == null) {
            mAdapter = new CountSectionAdapter(this);
            idMyorderListview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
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
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Back closes the screen; the clear text opens the confirmation dialog only when there are
     * groups, and otherwise shows a toast that there is nothing to clear.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            case R.id.track_empty_text_id:
                // A non-empty group list also means bengList is non-empty, which ClearFootprint
                // relies on when it reads the first entry.
                if (groupsDate.size() == 0 || list.size() == 0) {
                    showToast("暂无足迹，无需清理！");
                } else {
                    showDialog();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 我的足迹数据
     */
    private void FootprintDate() {
        // Clearing all four lists first lets retries and reconnects reload without duplicating
        // entries or groups.
        bengList.clear();
        groupsDate.clear();
        list.clear();
        childs.clear();
        mLoadingLayout.showLoading();
        // The token is read from shared preferences under the given file and key, and defaults to
        // an empty string when none is stored.
        authtoken = SharedPrefsUtil.getValue(MyTracksActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers attach to the shared OkGo instance, so the token is also sent with later
        // requests from that client.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/investment_footprint")
                .tag(this)
                .execute(new StringDialogCallback(MyTracksActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("我的足迹列表数据为："+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(MyTracksActivity.this,object.getString("error_code"));
                            // Error code "1" means success with an info array; code "0" means no
                            // data or a failure, told apart by error_msg below.
                            if (object.getString("error_code").equals("1")) {
                                JSONArray msgArray = object.getJSONArray("info");
                                for (int i = 0; i < msgArray.length(); i++) {
                                    JSONObject msgObject = msgArray.getJSONObject(i);
                                    zwJsonInfoBeng = new ZWJsonInfoBeng();
                                   zwJsonInfoBeng.setRecommendId(msgObject.getString("id"));
                                   zwJsonInfoBeng.setRecommendIds(msgObject.getString("ids"));
                                   //年化收益
                                    zwJsonInfoBeng.setRecommendYearContent(msgObject.getString("yeat_rate")+"%");
                                    //名字
                                    zwJsonInfoBeng.setRecommendTitle(msgObject.getString("invest_name"));
                                    //判断标签
                                    if (msgObject.getString("rate").equals("-1")){
                                        // A rate of "-1" marks a preferred item that uses
                                        // invest_time and amount; any other rate marks a transfer
                                        // that uses transfer_times and transfer_dismoney, and each
                                        // value gets its unit appended.
                                        zwJsonInfoBeng.setRecommendSignRecom("优选");
                                        zwJsonInfoBeng.setRecommendTermContent(msgObject.getString("invest_time")+"天");
                                        zwJsonInfoBeng.setRecommendCapitalContent(msgObject.getString("amount")+"元");
                                    }else{
                                        zwJsonInfoBeng.setRecommendSignRecom("转让");
                                        zwJsonInfoBeng.setRecommendTermContent(msgObject.getString("transfer_times")+"天");
                                        zwJsonInfoBeng.setRecommendCapitalContent(msgObject.getString("transfer_dismoney")+"元");
                                    }
                                   //折扣率
                                    zwJsonInfoBeng.setRecommendSignDiscount("折价率"+msgObject.getString("rate"));

                                    // footmark_time is stored on the entry and also added to
                                    // childs, so getData can match entries to groups by equal
                                    // strings.
                                    zwJsonInfoBeng.setRecommendFootmarkTime(msgObject.getString("footmark_time"));
                                    // footmark_userid is the id that ClearFootprint later puts in
                                    // its request path.
                                    zwJsonInfoBeng.setRecommendFootmarkId(msgObject.getString("footmark_userid"));


                                    bengList.add(zwJsonInfoBeng);
                                    childs.add(msgObject.getString("footmark_time"));
                                }
                                // getData runs before the state is chosen, so the adapter is ready
                                // when content is shown; an empty info array yields no groups and
                                // the empty state.
                                getData();
                                if (bengList.size() != 0 && bengList != null) {
                                    mLoadingLayout.showContent();
                                } else {
                                    mLoadingLayout.showEmpty();
                                }
                            }

                            // Only this exact server message is treated as having no records and
                            // shows the empty state; any other code-0 message shows the error
                            // state.
                            if (object.getString("error_code").equals("0")) {
                                if (object.getString("error_msg").equals("七天内暂无记录")) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    mLoadingLayout.showError();
                                }
                            }


                        } catch (JSONException e) {
                            // Malformed JSON or a missing key ends in the error state.
                            e.printStackTrace();
                            mLoadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failure shows the error state with a toast; calling
                        // super keeps the base callback's own handling.
                        super.onError(call, response, e);
                        mLoadingLayout.showError();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * 清空足迹
     */
    private void ClearFootprint(final Dialog dialog) {
        // Requests deletion using the footmark user id of the first loaded entry, so at least one
        // entry must be loaded. The dialog is dismissed on success, on a server failure, on bad
        // JSON and on a network error alike.
        showLoading();
        authtoken = SharedPrefsUtil.getValue(MyTracksActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://api.example/api/investment_runfootprint/id/"+bengList.get(0).getRecommendFootmarkId())
                .tag(this)
                .execute(new StringDialogCallback(MyTracksActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("清空我的足迹结果为："+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            Error_code.setErrorCode(MyTracksActivity.this,object.getString("error_code"));
                            // On success only the grouped lists are cleared and the adapter
                            // refreshed, so it reports zero sections before the empty state is
                            // shown.
                            if (object.getString("error_code").equals("1")){
                                showToast(object.getString("error_msg"));
                                groupsDate.clear();
                                list.clear();
                                if (idMyorderListview.getAdapter() != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                mLoadingLayout.showEmpty();
                            }
                            if (object.getString("error_code").equals("0")){
                                showToast(object.getString("error_msg"));
                            }
                            dismissLoading();
                            dialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Dialog
     */
    private void showDialog() {
        // Builds a full-screen confirmation dialog from dialog_prompt_zw with the menu animation.
        // The close icon or a touch outside dismisses it, and the OK button starts the clear
        // request, which dismisses it when finished.
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Child views are found in the inflated view that was passed to setContentView, after the
        // dialog is shown.
        TextView titles = (TextView) view.findViewById(R.id.id_text);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        titles.setText("清空足迹");
        title.setText("确定要清空足迹？");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理足迹
                ClearFootprint(dialog);
            }
        });
    }
    /**
     * 取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any footprint or clear request tagged with this activity, so pending requests
        // end with the screen.
        OkGo.getInstance().cancelTag(this);
    }
    //按日期分组的足迹列表适配器
    class CountSectionAdapter extends SectionedRecyclerViewAdapter<CountHeaderViewHolder, CountItemViewHolder, CountFooterViewHolder> {

        /**
         * Sections come straight from the activity's groupsDate and list, so the adapter keeps no
         * data of its own; context is used for inflating and for rendering items.
         */
        private Context context;
        private String positionString;

        public CountSectionAdapter(Context context) {
            this.context = context;
        }

        protected LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(context);
        }

        @Override
        protected int getSectionCount() {
            return groupsDate.size();
        }

        /**
         * Assumes list has an entry for every section index, which holds because getData and the
         * clear path always change both lists together.
         */
        @Override
        protected int getItemCountForSection(int section) {
            //中间数据
            return list.get(section).size();
        }

        /**
         * Footers are turned off for every section, which is why the footer holder and footer bind
         * methods do nothing.
         */
        @Override
        protected boolean hasFooterInSection(int section) {
            return false;
        }

        @Override
        protected CountHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.view_count_header, parent, false);
            return new CountHeaderViewHolder(view);
        }

        @Override
        protected CountFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected CountItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_mytracks, parent, false);
            return new CountItemViewHolder(view);
        }

        @Override
        protected void onBindSectionHeaderViewHolder(CountHeaderViewHolder holder, int section) {
            holder.render(groupsDate.get(section));
        }

        @Override
        protected void onBindSectionFooterViewHolder(CountFooterViewHolder holder, int section) {
        }

        @Override
        protected void onBindItemViewHolder(CountItemViewHolder holder, int section, int position) {
            // The last row of a section gets a different position marker from the rows before it;
            // with three rows, positions 0 and 1 get one marker and position 2 gets the other, and
            // the holder receives it in render.
            if (list.get(section).size() - 1 == position) {
                positionString = "后";
            } else {
                positionString = "中";
            }
            holder.render(context, positionString, list.get(section).get(position));
        }
    }
}

/*
 * Loads the signed-in tenant's house-viewing footprint list and shows it in a RecyclerView,
 * sectioned by footprint date. initView wraps the list in a LoadingLayout and calls FootprintDate,
 * whose success callback parses the JSON into ZWJsonInfoBeng records plus a list of their dates;
 * getData then turns those into the parallel lists groupsDate and list that the inner
 * CountSectionAdapter reads directly. The clear button opens a confirmation dialog whose OK button
 * calls ClearFootprint, which sends a request built from the first record and empties the shared
 * lists on success. Reconnecting or tapping retry reloads, and requests are tagged with the
 * activity so onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.lanrefen.rooms.Adapter.viewholders.TenanCountItemViewHolder;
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

/**
 * 租户中心——我的足迹
 */

public class TenantTransferActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_image_id)
    ImageView backImageId;
    @Bind(R.id.track_empty_text_id)
    TextView trackEmptyTextId;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_MyorderListview)
    RecyclerView idMyorderListview;
    /**
     * One section header per entry, holding distinct footprint dates; index i here pairs with
     * index i of list.
     */
    public List<String> groupsDate = new ArrayList<>();
    /**
     * Records for each section, kept parallel to groupsDate: list.get(i) holds the records whose
     * footprint time equals groupsDate.get(i).
     */
    public List<List<ZWJsonInfoBeng>> list = new ArrayList<>();
    /**
     * Every record parsed from the last successful load, in server order, before grouping.
     */
    protected List<ZWJsonInfoBeng> bengList = new ArrayList<>();
    private List<ZWJsonInfoBeng> childs1;
    /**
     * Raw footprint time of every record, with duplicates, collected during parsing and
     * deduplicated in getData.
     */
    private List<String> childs = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private CountSectionAdapter mAdapter;
    private LoadingLayout mLoadingLayout;
    private String authtoken;
    /**
     * Reused as the record being filled for each array element while parsing; each iteration
     * assigns a new instance.
     */
    private ZWJsonInfoBeng zwJsonInfoBeng;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_mytracks;
    }

    @Override
    protected void initView() {
        // The LoadingLayout switches between loading, empty, error and content states around the
        // RecyclerView; the empty and error images are set before the first load.
        mLoadingLayout = LoadingLayout.wrap(idMyorderListview);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        FootprintDate();
        backImageId.setOnClickListener(this);
        trackEmptyTextId.setOnClickListener(this);

        // The retry action in the error state simply reloads, and the load itself resets all lists
        // first.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FootprintDate();
            }
        });
    }

    /**
     * Builds the section data from bengList and childs; the caller must clear groupsDate and list
     * beforehand, since this method only appends to them.
     */
    private void getData() {
           /*出去重复数据*/
        childs = new ArrayList<>(new HashSet<>(childs));
           /*给日期排序*/
        Collections.sort(childs, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        // For example, childs ["b","a","b"] becomes the set {a,b}, sorted in reverse lexicographic
        // order to ["b","a"]; section 0 then gets every record whose time is "b" and section 1
        // every record whose time is "a". Matching compares each date against all records.
        for (int i = 0; i < childs.size(); i++) {
            groupsDate.add(childs.get(i));

            childs1 = new ArrayList<>();
            for (int j = 0; j < bengList.size(); j++) {
                if (bengList.get(j).getRecommendFootmarkTime().toString().equals(childs.get(i).toString())) {
                    childs1.add(bengList.get(j));
                }
            }

            list.add(childs1);
        }
        // A new layout manager and a new adapter are set on every successful load, so the adapter
        // always reads the freshly rebuilt lists.
        idMyorderListview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        idMyorderListview.setLayoutManager(layoutManager);
        mAdapter = new CountSectionAdapter(this);
        idMyorderListview.setAdapter(mAdapter);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Network regained: show the loading state and reload from the server.
        mLoadingLayout.showLoading();
        FootprintDate();
    }

    @Override
    protected void onNetworkDisConnected() {
        // Without a connection the error state is shown, whose retry button calls FootprintDate
        // again.
        mLoadingLayout.showError();
    }



    /**
     * Sectioned adapter whose counts and contents come straight from the activity's groupsDate and
     * list, so those two lists must stay the same length and change only alongside a notify or a
     * new adapter.
     */
    class CountSectionAdapter extends SectionedRecyclerViewAdapter<CountHeaderViewHolder, TenanCountItemViewHolder, CountFooterViewHolder> {

        private String positionString;
        private Context context;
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

        @Override
        protected int getItemCountForSection(int section) {
            // Section sizes come from the grouped records, so every section shown has at least one
            // item after getData.
            return list.get(section).size();
        }

        @Override
        protected boolean hasFooterInSection(int section) {
            // Footers are turned off for every section, which is why the footer holder methods
            // below do nothing.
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
        protected TenanCountItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_tenan_mytracks, parent, false);
            return new TenanCountItemViewHolder(view);
        }


        @Override
        protected void onBindSectionHeaderViewHolder( CountHeaderViewHolder holder, int section) {
          /*日期赋值*/
            holder.render(groupsDate.get(section));
        }

        @Override
        protected void onBindSectionFooterViewHolder(CountFooterViewHolder holder, int section) {
        }

        @Override
        protected void onBindItemViewHolder(TenanCountItemViewHolder holder, int section, int position) {
            // positionString is passed to render as the field stands; no code here assigns it.
            holder.render(context,positionString,list.get(section).get(position));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, then the toolbar is given status-bar padding
        // through ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(TenantTransferActivity.this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_id:
                finish();
                break;
            // The clear action only asks for confirmation when both section lists hold data;
            // otherwise it shows the "no footprints, nothing to clear" toast.
            case R.id.track_empty_text_id:
                /*清空按钮——先查询有无数据，有就出弹窗让她选择*/
                if (!(groupsDate.size()==0||list.size()==0)){
                    showDialog();
                }else {
                    showToast("暂无足迹，无需清理！");
                }
                break;
            default:
                break;
        }
    }
        private void FootprintDate() {
            //联网之前设置正在刷新

            mLoadingLayout.showLoading();
            // The token is read from the "USERNAME" preferences with an empty default and added to
            // OkGo's shared instance as a common header, so it also goes with later requests made
            // through that instance.
            authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
            HttpHeaders headers = new HttpHeaders();
            headers.put("auth-token", authtoken);
            OkGo.getInstance().addCommonHeaders(headers);
            // Tagging with this activity ties the request to the cancelTag call in onDestroy.
            OkGo.get("https://rental.example/api/footprint")
                    .tag(this)
                    .execute(new StringDialogCallback(TenantTransferActivity.this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.e("租户我的足迹为" + s);
                            // All four lists are emptied before parsing so repeated loads from
                            // retry or reconnect never append duplicates or stale sections.
                            bengList.clear();
                            groupsDate.clear();
                            list.clear();
                            childs.clear();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                // getString throws if a key is absent. The catch below logs it
                                // and shows the error state.
                                Error_code.setErrorCode(TenantTransferActivity.this, jsonObject.getString("error_code"));
                                if (jsonObject.getString("error_code").equals("1")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // An empty data array means no footprints, so the empty state
                                    // is shown and getData is skipped.
                                    if (jsonArray.length() == 0) {
                                        mLoadingLayout.showEmpty();
                                    } else {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);

                                            zwJsonInfoBeng = new ZWJsonInfoBeng();
                                            zwJsonInfoBeng.setType(object.getString("type"));
                                            zwJsonInfoBeng.setU_id(object.getString("u_id"));
                                            zwJsonInfoBeng.setRecommendId(object.getString("f_rent_id"));
                                            zwJsonInfoBeng.setRecommendIds(object.getString("footmark_userid"));
                                            zwJsonInfoBeng.setRecommendYearContent(object.getString("pic"));
                                            // The title joins area, community name and room
                                            // counts, for example "A•B•2室1厅" for area A, community
                                            // B, 2 rooms and 1 hall.
                                            zwJsonInfoBeng.setRecommendTitle(object.getString("area")+"•"+object.getString("f_houses_community_name")+"•"+object.getString("f_houses_msg_family_s")+"室"+object.getString("f_houses_msg_family_t")+"厅");
                                            // Types "1", "3" and "4" show the rent per month and
                                            // type "2" per day; any other type leaves the term
                                            // content unset.
                                            if (object.getString("type").equals("1")){
                                                zwJsonInfoBeng.setRecommendTermContent(object.getString("f_rent_amount")  + "元/月");
                                            } else  if (object.getString("type").equals("2")){
                                                zwJsonInfoBeng.setRecommendTermContent(object.getString("f_rent_amount")  + "元/天");
                                            }else  if (object.getString("type").equals("3")){
                                                zwJsonInfoBeng.setRecommendTermContent(object.getString("f_rent_amount")  + "元/月");
                                            }else  if (object.getString("type").equals("4")){
                                                zwJsonInfoBeng.setRecommendTermContent(object.getString("f_rent_amount")  + "元/月");
                                            }
                                            zwJsonInfoBeng.setRecommendCapitalContent("建面" + object.getString("f_houses_msg_area") + "㎡");
                                            zwJsonInfoBeng.setRecommendSignRecom("朝"+object.getString("name"));
                                            zwJsonInfoBeng.setRecommendFootmarkTime(object.getString("footmark_time"));
                                            bengList.add(zwJsonInfoBeng);
                                            // The raw time is kept for grouping; getData matches
                                            // records to sections on this exact string.
                                            childs.add(object.getString("footmark_time"));
                                        }
                                        // Groups the parsed records and attaches a new adapter
                                        // before switching to the content state.
                                        getData();
                                        mLoadingLayout.showContent();
                                    }
                                } else if (jsonObject.getString("error_code").equals("0")) {
                                    // Error code "0" with the "no records within seven days"
                                    // message counts as an empty list, not a failure; any other
                                    // message is shown as a toast with the error state.
                                    if (jsonObject.getString("error_msg").equals("七天内暂无记录")) {
                                        mLoadingLayout.showEmpty();
                                    }
                                    else  {
                                        mLoadingLayout.showError();
                                        showToast(jsonObject.getString("error_msg"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mLoadingLayout.showError();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mLoadingLayout.showError();
                            showToast("网络异常");
                        }
                    });
        }

        private void ClearFootprint(final Dialog dialog) {
            showLoading();
            authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
            HttpHeaders headers = new HttpHeaders();
            headers.put("auth-token", authtoken);
            OkGo.getInstance().addCommonHeaders(headers);
            // The request path uses the footmark_userid of the first loaded record, so this must
            // only run while bengList holds at least one record, as the clear button's check
            // arranges.
            OkGo.get("https://rental.example/api/runfootprint/id/"+bengList.get(0).getRecommendIds())
                    .tag(this)
                    .execute(new StringDialogCallback(TenantTransferActivity.this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("uuu", "清空我的足迹结果为：" + s);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                Error_code.setErrorCode(TenantTransferActivity.this, jsonObject.getString("error_code"));
                                // On success the section lists are emptied and the adapter, if
                                // attached, is notified, so the list redraws with no sections;
                                // bengList itself is left unchanged.
                                if (jsonObject.getString("error_code").equals("1")) {
                                    groupsDate.clear();
                                    list.clear();
                                    if(idMyorderListview.getAdapter()!=null){
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Codes -200 (not logged in or session timed out) and -201 (user
                                // locked) each show their own toast; none of these branches
                                // reloads the list.
                                if (jsonObject.getString("error_code").equals("-200")) {
                                    showToast("尚未登录或已登录超时，请重新登录！");
                                }
                                if (jsonObject.getString("error_code").equals("-201")){
                                    showToast("此用户已被锁定，无法操作！");
                                }
                                if (jsonObject.getString("error_code").equals("0")) {
                                    showToast(jsonObject.getString("error_msg"));
                                }
                                // The loading indicator and dialog close after any response that
                                // parses, whatever its error_code. A JSONException also closes
                                // both.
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
                            // A network failure shows a toast and closes both the loading
                            // indicator and the dialog, keeping the current list unchanged.
                            super.onError(call, response, e);
                            showToast("网络异常");
                            dismissLoading();
                            dialog.dismiss();
                        }
                    });
        }
        private void showDialog() {
            View layout = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
            final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            dialog.setContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams
                    .MATCH_PARENT));
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_animstyle);
            // set indent according to design
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // The window fills the screen with centred gravity; y is set to the display height
            // before the attributes are applied.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // set the dialog size
            wl.width = ActionBar.LayoutParams.MATCH_PARENT;
            wl.height = ActionBar.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.CENTER;
            // set display position
            window.setAttributes(wl);
            dialog.onWindowAttributesChanged(wl);
            // Tapping outside closes the dialog without clearing anything.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ImageView ivClose = (ImageView) layout.findViewById(R.id.iv_close);
            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            TextView titles = (TextView) layout.findViewById(R.id.id_text);
            LinearLayout btnOk = (LinearLayout) layout.findViewById(R.id.btn_ok);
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
                    // The dialog is handed to ClearFootprint so it stays open until the request
                    // ends and is then dismissed there.
                    ClearFootprint(dialog);
                }
            });
        }
    }

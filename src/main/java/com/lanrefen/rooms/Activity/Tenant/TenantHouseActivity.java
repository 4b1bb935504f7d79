/*
 * Shows a list of rental listings for one city and lets the user narrow it with four dropdown
 * filters: location (any, nearby distance, or district and street), rent, sort order, and room,
 * house-type and configuration tags. Filter choices are kept as id strings in fields, and
 * confirming a choice calls getshaixuan, which posts all of those fields together with the
 * coordinates in Const and the city and type taken from the starting intent. That one reply both
 * refills the listing list and rebuilds the option lists that the popups read from, so a popup
 * offers the options of the latest reply. Each tab click builds a fresh CommonPopupWindow into the
 * shared popupWindow field, and tab1OnClick must run after it to animate that tab's arrow and hook
 * its dismissal. Pull-to-refresh, load-more and the retry button reissue the same request, but
 * only once both coordinates are non-zero.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.SeachActivity;
import com.lanrefen.rooms.Adapter.FujinAdapter;
import com.lanrefen.rooms.Adapter.TenantCtiy1Adapter;
import com.lanrefen.rooms.Adapter.TenantCtiy2Adapter;
import com.lanrefen.rooms.Adapter.TenantHomePageAdapter;
import com.lanrefen.rooms.Adapter.TenantZuJinAdapter;
import com.lanrefen.rooms.BaiDu.Const;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.CtiyBeng;
import com.lanrefen.rooms.Beng.CtiyListBeng;
import com.lanrefen.rooms.Beng.FujinBeng;
import com.lanrefen.rooms.Beng.TenanHomePagebeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.CommonPopupWindow;
import com.lanrefen.rooms.Uitls.LogJiequUtils;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.Uitls.SkxDrawableHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选列表界面
 */

public class TenantHouseActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.id_rvList)
    RecyclerView idRvList;
    @Bind(R.id.id_llbtntab1)
    RelativeLayout idLlbtntab1;
    @Bind(R.id.id_llbtntab2)
    RelativeLayout idLlbtntab2;
    @Bind(R.id.id_llbtntab3)
    RelativeLayout idLlbtntab3;
    @Bind(R.id.id_llbtntab4)
    RelativeLayout idLlbtntab4;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.id_tvTab1)
    TextView idTvTab1;
    @Bind(R.id.id_tvTab2)
    TextView idTvTab2;
    @Bind(R.id.id_tvTab3)
    TextView idTvTab3;
    @Bind(R.id.id_tvTab4)
    TextView idTvTab4;
    @Bind(R.id.id_ivImtab1)
    ImageView idIvImtab1;
    @Bind(R.id.id_ivImtab2)
    ImageView idIvImtab2;
    @Bind(R.id.id_ivImtab3)
    ImageView idIvImtab3;
    @Bind(R.id.id_ivImtab4)
    ImageView idIvImtab4;
    @Bind(R.id.serch_layout_id)
    LinearLayout serchLayoutId;
    /**
     * Adapter for idRvList, created once over mList; refreshes change mList in place and call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private TenantHomePageAdapter mAdapter;
    /**
     * Wraps refreshLayout to switch between the loading, empty, error and content states;
     * getshaixuan's callbacks and the network hooks decide which one is shown.
     */
    private LoadingLayout mLoadingLayout;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    LayoutInflater mInflater;
    private TenantCtiy1Adapter mCtiy1Adapter;
    private TenantCtiy2Adapter mCtiy2Adapter;
    FujinAdapter mFujinAdapter;
    /**
     * Distance choices for the nearby panel of the location popup, refilled from house_distance on
     * each reply; each item carries a display name and the id sent as distance.
     */
    List<FujinBeng> mFujinList = new ArrayList<FujinBeng>();
    /**
     * Sub-panel of the location popup that is open: 1 any, 2 nearby, 3 street. Because it is a
     * field, reopening the popup restores the last panel through setindex.
     */
    int index = 1;
    /**
     * Listing rows shown in idRvList; rebuilt from the data array of each reply and indexed by row
     * position in the item click handler.
     */
    private List<TenanHomePagebeng> mList = new ArrayList<>();
    /**
     * District and street tree from street_all; the left list of the location popup shows its
     * entries and the right list shows the streets of the highlighted entry.
     */
    private List<CtiyBeng> mCtiyBeng = new ArrayList<>();
    /**
     * Backing list of the right-hand street ListView; updateSecondListView refills it in place so
     * that mCtiy2Adapter keeps pointing at the same list object.
     */
    private List<CtiyListBeng> mCtiyListBeng = new ArrayList<>();
    List<FujinBeng> mList_zujin = new ArrayList<>();//租金list
    List<FujinBeng> mList_paihang = new ArrayList<>();//排行
    List<FujinBeng> mhuxingList = new ArrayList<>();//户型list
    List<FujinBeng> mhousetypeList = new ArrayList<>();//房屋类型list
    List<FujinBeng> mhousepeizhiList = new ArrayList<>();//房屋配置list
    /**
     * Maps a tag's position in the room-type flow layout to its id from house_room, so the select
     * listener can turn selected positions back into huxingId; mHashMap2 and mHashMap3 do the same
     * for house_type and money_tips.
     */
    private HashMap<Integer, String> mHashMap1 = new HashMap<>();
    private HashMap<Integer, String> mHashMap2 = new HashMap<>();
    private HashMap<Integer, String> mHashMap3 = new HashMap<>();
    /**
     * These id fields are the current filter state; each is sent as one request parameter, and the
     * reset buttons and the "any" location choice put an empty string back.
     */
    String fujinId = "";//附近
    String jiedaoId = "";//街道
    String zujinId = "";//租金
    String paihangId = ""; //排行
    String huxingId = "";//户型
    String housetypeId = "";//房屋类型Id
    String housepeizhiId = "";//房屋配置id
    /**
     * Views of the location popup, looked up again each time pop1 builds it; setindex and
     * tabSelected use them, so neither may run before pop1 has.
     */
    LinearLayout llbtn1, llbtn2, llbtn3, llfujin;
    LinearLayout lljiedao, llbuxian;
    ListView popListviewfujin;

    /**
     * The single popup in use; each pop method overwrites it, and every list, tag and button
     * handler dismisses whatever it currently holds.
     */
    CommonPopupWindow popupWindow;
    ListView popListviewLeft;
    ListView popListviewRight;

    ListView id_lvListview_zujin;
    LinearLayout llbtn_dismiss, llbtn_queding;
    ListView id_lvListview_paihang;
    LinearLayout llbtn_paihang_dismiss, llbtn_paihang_queding;
    LinearLayout llbtn_shaixuan_dismiss, llbtn_shaixuan_queding;
    TagFlowLayout mTagFlowLayout1, mTagFlowLayout2, mTagFlowLayout3;

    /**
     * Listing type from the starting intent, sent as the type parameter; for "3" and "4" rows use
     * u_id as their house id, otherwise f_rent_id. It is compared without a null check, so the
     * intent has to supply it.
     */
    String type;
    /**
     * Shared by the rent and sort popups; whichever of setDataZuJin or setDataPaiHang ran last
     * owns it, and their row handlers call changeSelected on that instance.
     */
    TenantZuJinAdapter adapter;
    List<Drawable> mDrawable = new ArrayList<>();//标签背景数组
    String authtoken;
    List<Integer> mInteger = new ArrayList<>();//标签文字颜色数组
    /**
     * City name sent as the name parameter and handed to the search screen; set from the intent,
     * falling back to Const.CtiyName when that extra is null or empty.
     */
    String ctiy;
    /**
     * Lets only the first initView run on this instance start the automatic refresh.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tenanthouse;
    }

    /**
     * 控件事件
     */
    @Override
    protected void initView() {
        super.initView();
        // Fills the tag style lists before any reply is parsed, since every parsed row is given
        // references to mDrawable and mInteger.
        setstylesign();
        Intent intent = getIntent();
        ctiy = intent.getStringExtra("idTvCtiy");
        if (ctiy == null || ctiy.equals("")) {
            ctiy = Const.CtiyName;
        }
        type = intent.getStringExtra("type");
        mInflater = LayoutInflater.from(this);
        idLlbtntab1.setOnClickListener(this);
        idLlbtntab2.setOnClickListener(this);
        idLlbtntab3.setOnClickListener(this);
        idLlbtntab4.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        serchLayoutId.setOnClickListener(this);
        // The loading layout wraps refreshLayout, so its empty and error images replace the list
        // area when getshaixuan picks those states.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);
        // The flag is cleared before autoRefresh is called, so a later initView on the same
        // instance cannot start it again.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No request goes out until Const holds a non-zero longitude and latitude, because
                // both are sent as house_cross and house_long; the refresh header still closes
                // after the 2000 ms passed to finishRefresh either way.
                if (Const.LONGITUDE != 0 && Const.LATITUDE != 0) {
                    getshaixuan();
                }
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the same filtered request with no page parameter, and the reply
                // replaces mList rather than extending it; the footer closes after 2000 ms.
                if (Const.LONGITUDE != 0 && Const.LATITUDE != 0) {
                    getshaixuan();
                }

                refreshlayout.finishLoadMore(2000);
            }
        });

        /**
         * 列表数据
         */
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        // Vertical linear layout, one listing per row.
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        idRvList.setLayoutManager(linearLayoutManager3);

        mAdapter = new TenantHomePageAdapter(TenantHouseActivity.this, mList);
        idRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TenantHouseActivity.this, ZTenantDetailActivity.class);
                // The detail screen gets the row's own type plus a house id whose source depends
                // on this screen's type: u_id for "3" or "4", which getshaixuan fills only for
                // those types, otherwise f_rent_id.
                intent.putExtra("type", mList.get(position).getType());
                if (type.equals("3") || type.equals("4")) {
                    intent.putExtra("houseid", mList.get(position).getU_id());
                } else {
                    intent.putExtra("houseid", mList.get(position).getF_rent_id());
                }
                startActivity(intent);

            }
        });
        // Retry shows the loading state first; if the coordinates are still zero no request is
        // made and the loading state stays until a network hook or a later reply changes it.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                if (Const.LONGITUDE != 0 && Const.LATITUDE != 0) {
                    getshaixuan();
                }
            }
        });

    }

    /**
     * 标签
     */
    private void setstylesign() {
        // Five label backgrounds are each added twice, giving ten entries; mInteger gets ten text
        // colours in the same five-step cycle, so index i in both lists comes from the same step.
        Drawable mDrawable1 = getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = getResources().getDrawable(R.drawable.wj_style_label5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mDrawable.add(mDrawable1);
        mDrawable.add(mDrawable2);
        mDrawable.add(mDrawable3);
        mDrawable.add(mDrawable4);
        mDrawable.add(mDrawable5);
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
        mInteger.add(Color.parseColor("#ffbdb2"));
        mInteger.add(Color.parseColor("#3bbf87"));
        mInteger.add(Color.parseColor("#5cadfc"));
        mInteger.add(Color.parseColor("#ffc864"));
        mInteger.add(Color.parseColor("#d080fe"));
    }

    /**
     * Binds the location popup's two lists to mCtiyBeng and to the first district's streets; it
     * relies on pop1 having just assigned popListviewLeft and popListviewRight, which is why
     * onClick calls pop1 first.
     */
    private void showctiy() {
        mCtiy1Adapter = new TenantCtiy1Adapter(this, mCtiyBeng);
        popListviewLeft.setAdapter(mCtiy1Adapter);
        // A new list object is made here and the street adapter is built on it, so the in-place
        // refills of updateSecondListView reach this adapter; with mCtiyBeng empty the right list
        // starts empty.
        mCtiyListBeng = new ArrayList<>();
        if (mCtiyBeng != null && mCtiyBeng.size() != 0) {
            mCtiyListBeng.addAll(mCtiyBeng.get(0).getCtiylist());
        }
        mCtiy2Adapter = new TenantCtiy2Adapter(this, mCtiyListBeng);
        popListviewRight.setAdapter(mCtiy2Adapter);
        popListviewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A left-row click either completes the choice, for a district without streets, or
                // only changes which streets the right list shows.
                List<CtiyListBeng> list2 = mCtiyBeng.get(position).getCtiylist();
                if (list2 == null || list2.size() == 0) {
                    // No second-level items: report the first level with second id -1
                    int firstId = Integer.valueOf(mCtiyBeng.get(position).getId());
                    String selectedName = mCtiyBeng.get(position).getName();
                    String ctiyname = mCtiyBeng.get(position).getName();
                    handleResult(firstId, -1, selectedName, ctiyname);
                    popupWindow.dismiss();
                } else {
                    TenantCtiy1Adapter adapter = (TenantCtiy1Adapter) parent.getAdapter();
                    // Clicking the district that is already highlighted changes nothing, so the
                    // right list is not refilled needlessly.
                    if (adapter.getSelectedPosition() != position) {
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                        // Update the second level directory list
                        updateSecondListView(list2, mCtiy2Adapter);
                    }
                }
            }
        });
        popListviewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The street belongs to the district the left adapter has highlighted, so position
                // indexes that district's street list in mCtiyBeng.
                int firstPosition = mCtiy1Adapter.getSelectedPosition();
                // first id
                int firstId = Integer.valueOf(mCtiyBeng.get(firstPosition).getId());
                // second id
                int secondId = Integer.valueOf(mCtiyBeng.get(firstPosition).getCtiylist().get(position).getId());
                String selectedName = mCtiyBeng.get(firstPosition).getCtiylist().get(position).getName();
                // ctiyname joins the district and street names; the tab text is set from
                // selectedName, the street name alone.
                String ctiyname = mCtiyBeng.get(firstPosition).getName() + mCtiyBeng.get(firstPosition).getCtiylist().get(position).getName();
                popupWindow.dismiss();
                handleResult(firstId, secondId, selectedName, ctiyname);
            }
        });
    }

    /**
     * Update the second-level directory list
     *
     * @param list2       Second-level data source
     * @param secondAdapter Second level adapter
     */
    private void updateSecondListView(List<CtiyListBeng> list2, TenantCtiy2Adapter secondAdapter) {
        // Clears and refills mCtiyListBeng instead of replacing it, because mCtiy2Adapter holds
        // this same list object and is then notified.
        mCtiyListBeng.clear();
        mCtiyListBeng.addAll(list2);
        mCtiy2Adapter.notifyDataSetChanged();
    }

    /**
     * Handling results
     *
     * @param firstId First level id
     * @param secondId Second level id
     */
    private void handleResult(int firstId, int secondId, String selectedName, String ctiyname) {
        // Shows the chosen name on the first tab, stores the street id as jiedaoId and reissues
        // the request; fujinId is left untouched, so a distance chosen earlier is still sent with
        // the street.
        String toastStr = "first id:" + firstId + "," + "second id:" + secondId;
        idTvTab1.setText(selectedName);
        jiedaoId = String.valueOf(secondId).toString();
        LogUtils.d("选中的街道id=" + jiedaoId);
        getshaixuan();
        popupWindow.dismiss();
    }

    public void getshaixuan() {

        // Reads the auth token from the "USERNAME" preferences under "auth-token", empty when
        // nothing is stored, and sends every current filter field in one POST.
        LogUtils.e("排序参数：" + paihangId);
        authtoken = SharedPrefsUtil.getValue(TenantHouseActivity.this, "USERNAME", "auth-token", "");
        LogUtils.d("请求头=***");
        HttpHeaders headers = new HttpHeaders();
        // addCommonHeaders sets the header on the shared OkGo instance, so it also goes out with
        // later OkGo requests; setting it here keeps it in step with the stored token.
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The request is tagged with this activity so onDestroy can cancel it; house_cross carries
        // Const.LONGITUDE, house_long carries Const.LATITUDE, and community is sent empty.
        OkGo.post("https://rental.example/api/message_all").tag(this).
                params("distance", fujinId).
                params("street", jiedaoId).
                params("room", huxingId).params("house_type", housetypeId).
                params("tips", housepeizhiId).
                params("money", zujinId).
                params("screening", paihangId).
                params("community", "").
                params("house_cross", Const.LONGITUDE).
                params("house_long", Const.LATITUDE).
                params("type", type).
                params("name", ctiy).
                execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("房源筛选数据为：" + s);
                        LogJiequUtils.jieduan("www", "截取到的日志" + s);
                        // Every list field is emptied before parsing, so no listing or option from
                        // the previous reply survives; if parsing throws, the lists keep only what
                        // was added before the failure.
                        mList.clear();
                        mFujinList.clear();
                        mList_zujin.clear();
                        mList_paihang.clear();
                        mhuxingList.clear();
                        mhousetypeList.clear();
                        mhousepeizhiList.clear();
                        mCtiyBeng.clear();
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // error_code is read as a string for Error_code and as an int for the
                            // branch: 1 leads to parsing, 0 shows error_msg and the error state,
                            // and any other value only reaches Error_code.
                            Error_code.setErrorCode(TenantHouseActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsarrayadta = jsa.getJSONArray("data");
                                // An empty data array shows the empty state, but house_msg below
                                // is still parsed, so the popups get fresh options even when no
                                // listing matches.
                                if (jsarrayadta.length() == 0) {
                                    mLoadingLayout.showEmpty();
                                } else {
                                    for (int i6 = 0; i6 < jsarrayadta.length(); i6++) {
                                        JSONObject jsobjectdata = jsarrayadta.getJSONObject(i6);
                                        TenanHomePagebeng tp = new TenanHomePagebeng();
                                        tp.setF_houses_community_name(jsobjectdata.getString("f_houses_community_name"));
                                        tp.setArea(jsobjectdata.getString("area"));
                                        tp.setF_rent_amount(jsobjectdata.getString("f_rent_amount"));
                                        tp.setMianji(jsobjectdata.getString("f_houses_msg_area"));
                                        tp.setF_houses_msg_family_s(jsobjectdata.getString("f_houses_msg_family_s"));
                                        tp.setF_houses_msg_family_t(jsobjectdata.getString("f_houses_msg_family_t"));
                                        tp.setName(jsobjectdata.getString("name"));
                                        tp.setPic(jsobjectdata.getString("pic"));
                                        tp.setType(jsobjectdata.getString("type"));
                                        // u_id is read only for type "3" or "4", matching where
                                        // the item click handler reads it.
                                        if (type.equals("3") || type.equals("4")) {
                                            tp.setU_id(jsobjectdata.getString("u_id"));
                                        }
                                        tp.setF_rent_msg_id(jsobjectdata.getString("f_rent_msg_id"));
                                        tp.setF_rent_num(jsobjectdata.getString("f_rent_num"));
                                        tp.setF_rent_id(jsobjectdata.getString("f_rent_id"));
                                        // Every row receives the same mInteger and mDrawable list
                                        // objects rather than its own copies.
                                        tp.setTextcolor(mInteger);
                                        tp.setDrawable(mDrawable);
                                        // Each config entry becomes one of the row's tag strings
                                        // via toString, whatever its JSON type.
                                        JSONArray jsign = jsobjectdata.getJSONArray("config");
                                        List<String> mListString = new ArrayList<String>();
                                        for (int j = 0; j < jsign.length(); j++) {
                                            mListString.add(jsign.get(j).toString());
                                        }
                                        tp.setSignList(mListString);
                                        mList.add(tp);
                                    }
                                    mLoadingLayout.showContent();
                                }
                                // house_msg holds the option lists of all four popups; a missing
                                // key throws JSONException, which stops parsing of the lists after
                                // it.
                                JSONObject jsb = jsa.getJSONObject("house_msg");
                                JSONArray jsc = jsb.getJSONArray("street_all");//筛选中的城市街道列表
                                for (int i = 0; i < jsc.length(); i++) {
                                    JSONObject jsd = jsc.getJSONObject(i);
                                    // Each area becomes a CtiyBeng with areaid as its id and the
                                    // nested street array as its second level.
                                    CtiyBeng cb = new CtiyBeng();
                                    cb.setName(jsd.getString("area"));
                                    cb.setId(jsd.getString("areaid"));
                                    List<CtiyListBeng> mlist = new ArrayList<>();
                                    JSONArray jse = jsd.getJSONArray("street");
                                    for (int j = 0; j < jse.length(); j++) {
                                        JSONObject jb = jse.getJSONObject(j);
                                        CtiyListBeng clc = new CtiyListBeng();
                                        clc.setId(jb.getString("f_houses_street_id"));
                                        clc.setName(jb.getString("f_houses_street_name"));
                                        mlist.add(clc);
                                    }
                                    cb.setCtiylist(mlist);
                                    mCtiyBeng.add(cb);
                                }
                                JSONArray jsarrayfujin = jsb.getJSONArray("house_distance");//筛选中的附近列表
                                for (int j = 0; j < jsarrayfujin.length(); j++) {
                                    JSONObject jsobjectfujin = jsarrayfujin.getJSONObject(j);
                                    FujinBeng fb = new FujinBeng();
                                    fb.setName(jsobjectfujin.getString("name"));
                                    fb.setId(jsobjectfujin.getString("id"));
                                    mFujinList.add(fb);
                                }
                                // Rent options arrive as bare values, so each FujinBeng gets only
                                // a name; pop2 later sends that name as money.
                                JSONArray jsarrayzujin = jsb.getJSONArray("house_money");//筛选中的租金列表
                                for (int i = 0; i < jsarrayzujin.length(); i++) {
                                    FujinBeng fb = new FujinBeng();
                                    fb.setName(jsarrayzujin.get(i).toString());
                                    mList_zujin.add(fb);
                                }
                                JSONArray jsarraymoren = jsb.getJSONArray("house_screening");//筛选中的默认排行列表
                                for (int i = 0; i < jsarraymoren.length(); i++) {
                                    JSONObject jsobjectmoren = jsarraymoren.getJSONObject(i);
                                    FujinBeng fb = new FujinBeng();
                                    // Sort and room entries use k as the id and v as the label,
                                    // while house type and configuration use id and name.
                                    fb.setName(jsobjectmoren.getString("v"));
                                    fb.setId(jsobjectmoren.getString("k"));
                                    mList_paihang.add(fb);
                                }
                                JSONArray jsarrayhuxing = jsb.getJSONArray("house_room");//筛选中的户型列表
                                for (int i = 0; i < jsarrayhuxing.length(); i++) {
                                    JSONObject jsobjecthuxing = jsarrayhuxing.getJSONObject(i);
                                    FujinBeng fb = new FujinBeng();
                                    fb.setName(jsobjecthuxing.getString("v"));
                                    fb.setId(jsobjecthuxing.getString("k"));
                                    // The map keys are list positions; the maps are not emptied
                                    // per reply, and each reply overwrites positions 0 up to its
                                    // own list length minus one.
                                    mHashMap1.put(i, jsobjecthuxing.getString("k"));
                                    mhuxingList.add(fb);
                                }
                                JSONArray jsarrayhousetype = jsb.getJSONArray("house_type");//筛选中的房源类型列表
                                for (int i = 0; i < jsarrayhousetype.length(); i++) {
                                    JSONObject jsobjecthousetype = jsarrayhousetype.getJSONObject(i);
                                    FujinBeng fb = new FujinBeng();
                                    fb.setName(jsobjecthousetype.getString("name"));
                                    fb.setId(jsobjecthousetype.getString("id"));
                                    mHashMap2.put(i, jsobjecthousetype.getString("id"));
                                    mhousetypeList.add(fb);
                                }
                                JSONArray jsarrayhousepeizhi = jsb.getJSONArray("money_tips");//筛选中的房屋配置列表
                                for (int i = 0; i < jsarrayhousepeizhi.length(); i++) {
                                    JSONObject jsobjecthousepeizhi = jsarrayhousepeizhi.getJSONObject(i);
                                    FujinBeng fb = new FujinBeng();
                                    fb.setName(jsobjecthousepeizhi.getString("name"));
                                    fb.setId(jsobjecthousepeizhi.getString("id"));
                                    mHashMap3.put(i, jsobjecthousepeizhi.getString("id"));
                                    mhousepeizhiList.add(fb);
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                // Shows the server's error_msg text and switches to the error
                                // state.
                                showToast(jsa.getString("error_msg"));
                                mLoadingLayout.showError();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after every successful HTTP reply, including error codes and JSON
                        // failures, so the list shows mList as it was left by the clearing and
                        // parsing above.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure mList is left as it was; only the toast and
                        // the error state are shown.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        mLoadingLayout.showError();
                    }
                });
    }

    /**
     * Parses a JSON array of objects with id, name and a nested city array into mCtiyBeng,
     * appending without clearing first; a malformed entry stops parsing there and keeps what was
     * added.
     */
    private void getCtiy(String foodJson) {
        try {
            JSONArray jsa = new JSONArray(foodJson);
            for (int i = 0; i < jsa.length(); i++) {
                JSONObject jsb = jsa.getJSONObject(i);
                CtiyBeng cb = new CtiyBeng();
                cb.setId(jsb.getString("id"));
                cb.setName(jsb.getString("name"));
                JSONArray jsc = jsb.getJSONArray("city");
                List<CtiyListBeng> mlist = new ArrayList<>();
                for (int j = 0; j < jsc.length(); j++) {
                    JSONObject jb = jsc.getJSONObject(j);
                    CtiyListBeng clc = new CtiyListBeng();
                    clc.setId(jb.getString("id"));
                    clc.setName(jb.getString("name"));
                    mlist.add(clc);
                }
                cb.setCtiylist(mlist);
                mCtiyBeng.add(cb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // When the network returns, the content state is shown again without a new request.
        mLoadingLayout.showContent();
    }

    @Override
    protected void onNetworkDisConnected() {
        // When the network drops, the error state covers the list; its retry button then
        // re-requests once coordinates are set.
        mLoadingLayout.showError();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through TenantHouseActivity$$ViewBinder, and
        // ImmersionBar.setTitleBar adjusts idToolbar for the status bar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, keyboard-aware layout and a black navigation bar for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).
                keyboardEnable(true).navigationBarColor(R.color.black).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so a late reply does not update the views of
        // a finished screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab first builds and shows its popup, then tab1OnClick animates that tab's arrow;
        // the order matters because tab1OnClick checks isShowing and sets the dismiss listener on
        // the popup just made.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.serch_layout_id:
                Intent intent5=new Intent(this, SeachActivity.class);
                // The search screen receives the current city under "ctiyname".
                intent5.putExtra("ctiyname",ctiy);
                startActivity(intent5);
                break;
            case R.id.id_llbtntab1:
                pop1();
                tab1OnClick(idIvImtab1);
                // Both location lists are bound after pop1 so they attach to the list views its
                // callback just looked up.
                showctiy();
                showfujin();
                break;
            case R.id.id_llbtntab2:
                pop2();
                tab1OnClick(idIvImtab2);
                break;
            case R.id.id_llbtntab3:
                pop3();
                tab1OnClick(idIvImtab3);
                break;
            case R.id.id_llbtntab4:
                pop4();
                tab1OnClick(idIvImtab4);
                break;
        }
    }

    private void showfujin() {
        // A new FujinAdapter over mFujinList is built each time the location popup opens.
        mFujinAdapter = new FujinAdapter(TenantHouseActivity.this, mFujinList);
        popListviewfujin.setAdapter(mFujinAdapter);
        mFujinAdapter.notifyDataSetChanged();
        popListviewfujin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tab shows the distance name followed by "公里"; jiedaoId is not cleared here,
                // so a street chosen earlier is still sent together with the distance.
                idTvTab1.setText(mFujinList.get(position).getName() + "公里");
                fujinId = mFujinList.get(position).getId();
                LogUtils.d("附近几公里id=" + fujinId);
                getshaixuan();
                popupWindow.dismiss();
            }
        });
    }

    //位置：不限、附近、街道
    private void pop1() {
        // Builds the full-screen location popup; its child-view callback looks up the views and
        // wires the three panel buttons.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_list1)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        popListviewLeft = (ListView) view.findViewById(R.id.id_popListviewLeft);
                        popListviewRight = (ListView) view.findViewById(R.id.id_popListviewRight);
                        popListviewfujin = (ListView) view.findViewById(R.id.id_lvfujinlist);

                        llbtn1 = (LinearLayout) view.findViewById(R.id.id_llbtn1);
                        llbtn2 = (LinearLayout) view.findViewById(R.id.id_llbtn2);
                        llbtn3 = (LinearLayout) view.findViewById(R.id.id_llbtn3);

                        llfujin = (LinearLayout) view.findViewById(R.id.id_llfujinBg);
                        llbuxian = (LinearLayout) view.findViewById(R.id.id_llbuxianBg);
                        lljiedao = (LinearLayout) view.findViewById(R.id.id_lljiedaoBg);
                        // setindex restores the panel saved in index before the listeners are set;
                        // with index 1 it also empties fujinId and jiedaoId, without sending a
                        // request.
                        setindex();
                        llbtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "Any" empties both location ids, requests at once and closes the
                                // popup, whereas the nearby and street buttons only switch panels
                                // and wait for a row click.
                                index = 1;
                                setindex();
                                tabSelected(llbtn1);
                                fujinId = "";
                                jiedaoId = "";
                                getshaixuan();
                                idTvTab1.setText("不限");
                                popupWindow.dismiss();
                            }
                        });
                        llbtn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                index = 2;
                                setindex();
                                tabSelected(llbtn2);
                            }
                        });
                        llbtn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                index = 3;
                                setindex();
                                tabSelected(llbtn3);
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        // Opens the popup just below the line view under the tab bar; pop2, pop3 and pop4 anchor
        // theirs the same way.
        popupWindow.showAsDropDown(line);
    }

    /**
     * Shows one of the three location panels for the current index and marks its button; any index
     * outside 1 to 3 changes nothing. It needs pop1's views to be assigned.
     */
    private void setindex() {
        if (index == 1) {
            // tabSelected on the next lines repeats this selection and also clears the other two
            // buttons.
            llbtn1.setSelected(true);
            llbuxian.setVisibility(View.VISIBLE);
            llfujin.setVisibility(View.GONE);
            lljiedao.setVisibility(View.GONE);
            tabSelected(llbtn1);
            fujinId = "";
            jiedaoId = "";
        } else if (index == 2) {
            llbuxian.setVisibility(View.GONE);
            llfujin.setVisibility(View.VISIBLE);
            lljiedao.setVisibility(View.GONE);
            tabSelected(llbtn2);
        } else if (index == 3) {
            llbuxian.setVisibility(View.GONE);
            llfujin.setVisibility(View.GONE);
            lljiedao.setVisibility(View.VISIBLE);
            tabSelected(llbtn3);
        }
    }

    private void tab1OnClick(final ImageView arrowImg) {
        // While the popup is showing, the arrow turns to -180 degrees over 200 ms with a linear
        // speed and takes the highlight tint; setFillAfter keeps the final angle after the
        // animation ends.
        if (popupWindow.isShowing()) {
            // 箭头向上
            RotateAnimation tipsAnimation = new RotateAnimation(0f, -180f,
                    Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            tipsAnimation.setInterpolator(new LinearInterpolator());
            tipsAnimation.setDuration(200);
            tipsAnimation.setFillAfter(true);
            arrowImg.startAnimation(tipsAnimation);
            Drawable originBitmapDrawable = ContextCompat.getDrawable(this, R.drawable.a3h);
            arrowImg.setBackground(SkxDrawableHelper.tintDrawable(originBitmapDrawable, Color.parseColor("#5fc56f")));
        }
        // The listener goes on the popup built just before, so each popup restores its own tab's
        // arrow, turning it from 180 back to 0 degrees and applying the resting tint.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                RotateAnimation tipsAnimation = new RotateAnimation(180f, 0f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);
                tipsAnimation.setInterpolator(new LinearInterpolator());
                tipsAnimation.setDuration(200);
                tipsAnimation.setFillAfter(true);
                arrowImg.startAnimation(tipsAnimation);
                Drawable originBitmapDrawable = ContextCompat.getDrawable(TenantHouseActivity.this, R.drawable.a3h);
                arrowImg.setBackground(SkxDrawableHelper.tintDrawable(originBitmapDrawable, Color.parseColor("#7b7b7b")));
            }
        });
    }

    /**
     * Deselects all three location buttons, then selects the given one, so exactly one stays
     * highlighted.
     */
    private void tabSelected(LinearLayout linearLayout) {
        llbtn1.setSelected(false);
        llbtn2.setSelected(false);
        llbtn3.setSelected(false);
        linearLayout.setSelected(true);
    }

    //租金
    private void pop2() {
        // Builds the rent popup; setDataZuJin puts its list in single-choice mode over
        // mList_zujin.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_list2)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        llbtn_dismiss = (LinearLayout) view.findViewById(R.id.id_llbtn_dismiss);
                        llbtn_queding = (LinearLayout) view.findViewById(R.id.id_llbtn_queding);
                        id_lvListview_zujin = (ListView) view.findViewById(R.id.id_lvListview_zujin);
                        setDataZuJin();
                        llbtn_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears the checked row and zujinId, restores the "租金"
                                // label and re-requests without a rent filter.
                                id_lvListview_zujin.clearChoices();
                                zujinId = "";
                                popupWindow.dismiss();
                                idTvTab2.setText("租金");
                                getshaixuan();
                            }
                        });
                        llbtn_queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm does nothing while no row is checked, so the popup stays
                                // open; otherwise the checked row's name becomes both the tab
                                // label and zujinId.
                                if (id_lvListview_zujin.getCheckedItemCount() != 0) {
                                    idTvTab2.setText(mList_zujin.get(id_lvListview_zujin.getCheckedItemPosition()).getName());
                                    zujinId = mList_zujin.get(id_lvListview_zujin.getCheckedItemPosition()).getName();
                                    LogUtils.d("选中的租金id=" + zujinId);
                                    getshaixuan();
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        popupWindow.showAsDropDown(line);
    }

    //排行
    private void pop3() {
        // Builds the sort popup with the same reset and confirm pattern as the rent popup.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_list3)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        llbtn_paihang_dismiss = (LinearLayout) view.findViewById(R.id.id_llbtn_paihang_dismiss);
                        llbtn_paihang_queding = (LinearLayout) view.findViewById(R.id.id_llbtn_paihang_queding);
                        id_lvListview_paihang = (ListView) view.findViewById(R.id.id_lvListview_paihang);
                        setDataPaiHang();
                        llbtn_paihang_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                id_lvListview_paihang.clearChoices();
                                paihangId = "";
                                popupWindow.dismiss();
                                idTvTab3.setText("默认排行");
                                getshaixuan();
                            }
                        });
                        llbtn_paihang_queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (id_lvListview_paihang.getCheckedItemCount() != 0) {
                                    idTvTab3.setText(mList_paihang.get(id_lvListview_paihang.getCheckedItemPosition()).getName());
                                    // Unlike rent, the sort choice sends the entry's k id as
                                    // screening and shows its v label on the tab.
                                    paihangId = mList_paihang.get(id_lvListview_paihang.getCheckedItemPosition()).getId();
                                    LogUtils.d("选中默认排行id=" + paihangId);
                                    getshaixuan();
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        popupWindow.showAsDropDown(line);
    }

    //筛选
    private void pop4() {
        // Builds the popup with three tag groups for room type, house type and configuration.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_list4)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        llbtn_shaixuan_dismiss = (LinearLayout) view.findViewById(R.id.id_llbtn_shaixuan_dismiss);
                        llbtn_shaixuan_queding = (LinearLayout) view.findViewById(R.id.id_llbtn_shaixuan_queding);
                        mTagFlowLayout1 = (TagFlowLayout) view.findViewById(R.id.id_flowlayout1);
                        mTagFlowLayout2 = (TagFlowLayout) view.findViewById(R.id.id_flowlayout2);
                        mTagFlowLayout3 = (TagFlowLayout) view.findViewById(R.id.id_flowlayout3);
                        setDataShaiXuan();
                        llbtn_shaixuan_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset empties the three tag ids, restores the "筛选" label and
                                // re-requests without those filters.
                                huxingId = "";
                                housetypeId = "";
                                housepeizhiId = "";
                                popupWindow.dismiss();
                                idTvTab4.setText("筛选");
                                getshaixuan();
                            }
                        });
                        llbtn_shaixuan_queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm sends the request only when at least one of the three
                                // tag ids is non-empty; with nothing selected the popup stays
                                // open. The three branches do the same thing.
                                if (!huxingId.equals("")) {
                                    getshaixuan();
                                    popupWindow.dismiss();
                                } else if (!housetypeId.equals("")) {
                                    getshaixuan();
                                    popupWindow.dismiss();
                                } else if (!housepeizhiId.equals("")) {
                                    getshaixuan();
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        popupWindow.showAsDropDown(line);
    }

    /**
     * Copies the names of the three option lists into arrays in list order, so an array index
     * equals the position used as a key in mHashMap1 to mHashMap3; an empty option list gives an
     * empty tag group.
     */
    private void setDataShaiXuan() {
        List<String> mList1 = new ArrayList<>();
        for (int i = 0; i < mhuxingList.size(); i++) {
            mList1.add(mhuxingList.get(i).getName());
        }
        final String[] mVals1 = new String[mList1.size()];
        for (int i = 0; i < mList1.size(); i++) {
            mVals1[i] = mList1.get(i);
        }

        List<String> mList2 = new ArrayList<>();
        for (int i = 0; i < mhousetypeList.size(); i++) {
            mList2.add(mhousetypeList.get(i).getName());
        }
        final String[] mVals2 = new String[mList2.size()];
        for (int i = 0; i < mList2.size(); i++) {
            mVals2[i] = mList2.get(i);
        }

        List<String> mList3 = new ArrayList<>();
        for (int i = 0; i < mhousepeizhiList.size(); i++) {
            mList3.add(mhousepeizhiList.get(i).getName());
        }
        final String[] mVals3 = new String[mList3.size()];
        for (int i = 0; i < mList3.size(); i++) {
            mVals3[i] = mList3.get(i);
        }

        setTagFlowLayout1(mVals1);
        setTagFlowLayout2(mVals2);
        setTagFlowLayout3(mVals3);
    }

    /**
     * The adapter inflates R.layout.tv for each label, the tag click shows the label on the fourth
     * tab, and the select listener rebuilds huxingId from the selected positions.
     */
    private void setTagFlowLayout1(final String[] mVals1) {
        mTagFlowLayout1.setAdapter(new TagAdapter<String>(mVals1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mTagFlowLayout1, false);
                tv.setText(s);
                return tv;
            }
        });
        mTagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The fourth tab shows the label of the tag clicked last, from whichever of the
                // three groups it came.
                idTvTab4.setText(mVals1[position]);
                return true;
            }
        });
        mTagFlowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // setTitle puts the selected positions into the activity title, for example
                // "choose:[0, 2]" when the first and third tags are selected.
                setTitle("choose:" + selectPosSet.toString());
                // huxingId is emptied and then takes the mapped id of each selected position in
                // iteration order, so with several selected it ends as the one iterated last, and
                // with none it stays empty.
                huxingId = "";
                Iterator<Integer> it = selectPosSet.iterator();
                try {
                    while (it.hasNext()) {
                        int i = it.next();
                        huxingId = mHashMap1.get(i);
                        LogUtils.d("选中户型id=" + huxingId);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same wiring as setTagFlowLayout1, but selected positions map through mHashMap2 into
     * housetypeId.
     */
    private void setTagFlowLayout2(final String[] mVals2) {
        mTagFlowLayout2.setAdapter(new TagAdapter<String>(mVals2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mTagFlowLayout2, false);
                tv.setText(s);
                return tv;
            }
        });
        mTagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                idTvTab4.setText(mVals2[position]);
                return true;
            }
        });
        mTagFlowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                setTitle("choose:" + selectPosSet.toString());
                // Emptied first so that deselecting every house-type tag clears the filter.
                housetypeId = "";
                Iterator<Integer> it = selectPosSet.iterator();
                try {
                    while (it.hasNext()) {
                        int i = it.next();
                        housetypeId = mHashMap2.get(i);
                        LogUtils.d("选中房屋类型id=" + housetypeId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same wiring as setTagFlowLayout1, but selected positions map through mHashMap3 into
     * housepeizhiId.
     */
    private void setTagFlowLayout3(final String[] mVals3) {
        mTagFlowLayout3.setAdapter(new TagAdapter<String>(mVals3) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mTagFlowLayout3, false);
                tv.setText(s);
                return tv;
            }
        });
        mTagFlowLayout3.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                idTvTab4.setText(mVals3[position]);
                return true;
            }
        });
        mTagFlowLayout3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                setTitle("choose:" + selectPosSet.toString());
                // Emptied first so that deselecting every configuration tag clears the filter.
                housepeizhiId = "";
                Iterator<Integer> it = selectPosSet.iterator();
                try {
                    while (it.hasNext()) {
                        int i = it.next();
                        housepeizhiId = mHashMap3.get(i);
                        LogUtils.d("选中房屋配置id=" + housepeizhiId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDataPaiHang() {
        // Single-choice mode lets the confirm button read getCheckedItemPosition; the shared
        // adapter field is reassigned to a new TenantZuJinAdapter over mList_paihang.
        id_lvListview_paihang.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new TenantZuJinAdapter(this, mList_paihang);
        id_lvListview_paihang.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        id_lvListview_paihang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks and keyboard selection both call changeSelected, so the adapter's
                // highlight follows the row the ListView has checked.
                adapter.changeSelected(position);
            }
        });
        id_lvListview_paihang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setDataZuJin() {
        // Same setup as the sort list, over mList_zujin, with the shared adapter field now
        // pointing at the rent adapter.
        id_lvListview_zujin.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new TenantZuJinAdapter(this, mList_zujin);
        id_lvListview_zujin.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        id_lvListview_zujin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the adapter's highlighted row in step with the checked position read by
                // the rent confirm button.
                adapter.changeSelected(position);
            }
        });
        id_lvListview_zujin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}

/*
 * Drives a tenant home screen: a pull-to-refresh page with an image carousel and four vertical
 * listing sections, each with a "more" row, plus a city selector and a search entry. initView
 * wires the widgets and adapters and starts a refresh. Each refresh calls getData, which fetches
 * one JSON document for the city shown in idTvCtiy, refills the four section lists, rebuilds the
 * banner and reports the outcome through setfinshRefreshLoadMore and the RefreshLoadMore flag.
 * Picking a city comes back through onActivityResult and a confirmation dialog, which write the
 * name into the label and Const.CtiyName before refreshing again. Pending requests tagged with the
 * fragment are cancelled in onDestroyView, together with unbinding the views.
 */
package com.lanrefen.rooms.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.SeachActivity;
import com.lanrefen.rooms.Activity.Tenant.TenantHouseActivity;
import com.lanrefen.rooms.Activity.Tenant.ZTenantDetailActivity;
import com.lanrefen.rooms.Adapter.TenantHomePageAdapter;
import com.lanrefen.rooms.BaiDu.BDLocationUtils;
import com.lanrefen.rooms.BaiDu.Const;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Base.BaseLazyFragment;
import com.lanrefen.rooms.Beng.GGBeng;
import com.lanrefen.rooms.Beng.TenanHomePagebeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.CtiyList.CityPickerActivity;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.StateLayout.LoadingLayout;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.AutoCardView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick switch serves the search box, the city picker
 * row and the four "more" rows registered in initView.
 */
public class TenantFragment1 extends BaseLazyFragment implements View.OnClickListener {


    /**
     * These fields are filled by the generated ViewBinder when onCreateView binds and are set to
     * null again by onDestroyView, so only code that runs between those two points may touch them.
     */
    @Bind(R.id.btn_ok)
    AutoCardView btnOk;
    @Bind(R.id.id_tvTitle1)
    TextView idTvTitle1;
    @Bind(R.id.id_rvTitle1)
    RecyclerView idRvTitle1;
    @Bind(R.id.id_tvTitle2)
    TextView idTvTitle2;
    @Bind(R.id.id_rvTitle2)
    RecyclerView idRvTitle2;
    @Bind(R.id.id_tvTitle3)
    TextView idTvTitle3;
    @Bind(R.id.id_rvTitle3)
    RecyclerView idRvTitle3;
    @Bind(R.id.id_llbtnMore1)
    LinearLayout idLlbtnMore1;
    @Bind(R.id.id_llbtnMore2)
    LinearLayout idLlbtnMore2;
    @Bind(R.id.id_llbtnMore3)
    LinearLayout idLlbtnMore3;
    @Bind(R.id.id_tvTitle4)
    TextView idTvTitle4;
    @Bind(R.id.id_llbtnMore4)
    LinearLayout idLlbtnMore4;
    @Bind(R.id.id_rvTitle4)
    RecyclerView idRvTitle4;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.id_llbtn_CtiyList)
    LinearLayout idLlbtnCtiyList;
    @Bind(R.id.id_tvCtiy)
    TextView idTvCtiy;
    @Bind(R.id.id_tvTextSeach)
    TextView idTvTextSeach;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    /**
     * getData never reassigns mList1 to mList4. It only clears and refills them before
     * notifyDataSetChanged. The item click handlers index them with the adapter position, so each
     * list must stay in step with what its adapter shows.
     */
    private TenantHomePageAdapter mAdapter1;
    private TenantHomePageAdapter mAdapter2;
    private TenantHomePageAdapter mAdapter3;
    private TenantHomePageAdapter mAdapter4;
    /**
     * Filled from the response arrays whole_rent, short_rent, romate and sublet respectively.
     */
    private List<TenanHomePagebeng> mList1 = new ArrayList<>();
    private List<TenanHomePagebeng> mList2 = new ArrayList<>();
    private List<TenanHomePagebeng> mList3 = new ArrayList<>();
    private List<TenanHomePagebeng> mList4 = new ArrayList<>();
    /**
     * mBanerListImage holds only the ac_pic strings that setBanner gives to the banner.
     * mBanerListImage1 keeps the full ac_id, ac_pic and ac_name entries at the same indexes.
     */
    private List<String> mBanerListImage = new ArrayList<>();
    private List<GGBeng> mBanerListImage1 = new ArrayList<>();
    /**
     * Ten label backgrounds and ten text colours, built once by setstylesign as five styles
     * repeated twice, and handed to every parsed listing item.
     */
    List<Drawable> mDrawable = new ArrayList<>();
    List<Integer> mInteger = new ArrayList<>();
    String usertype;
    String authtoken;
    private ViewGroup.LayoutParams para;
    /**
     * Set to 1 by the refresh listener and to 2 by the load-more listener just before getData
     * runs, so setfinshRefreshLoadMore knows which finish call to make. While the value is still
     * 0, no finish call is made.
     */
    private int RefreshLoadMore;
    /**
     * Guards the automatic refresh so it fires only the first time initView runs on this fragment
     * instance.
     */
    private boolean isFirstEnter = true;
    //缺省页
    LoadingLayout mLoadingLayout;

    @Nullable
    @Override
    protected int setLayoutId() {
        return R.layout.fragment1_tenant;
    }

    @Override
    protected void initView() {
        // mContext must be set before setstylesign and the adapters, because both use it.
        mContext = getActivity();
        setstylesign();
        // The loading layout wraps the refresh layout, so its empty, error and content states can
        // take the place of the list area. The network callbacks and the retry button switch
        // between these states.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setEmptyImage(R.mipmap.empty);
        mLoadingLayout.setErrorImage(R.mipmap.error);

        // The label is filled from Const.CTIYNAME first. locateCity can fill it again when its
        // permission callback runs setCtiy.
        setCtiy();
        locateCity();
        idLlbtnMore1.setOnClickListener(this);
        idLlbtnMore2.setOnClickListener(this);
        idLlbtnMore3.setOnClickListener(this);
        idLlbtnMore4.setOnClickListener(this);
        idLlbtnCtiyList.setOnClickListener(this);
        idTvTextSeach.setOnClickListener(this);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);

        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        linearLayoutManager3.setSmoothScrollbarEnabled(true);
        linearLayoutManager3.setAutoMeasureEnabled(true);
        linearLayoutManager4.setSmoothScrollbarEnabled(true);
        linearLayoutManager4.setAutoMeasureEnabled(true);
        idRvTitle1.setLayoutManager(linearLayoutManager1);
        idRvTitle2.setLayoutManager(linearLayoutManager2);
        idRvTitle3.setLayoutManager(linearLayoutManager3);
        idRvTitle4.setLayoutManager(linearLayoutManager4);
        // Nested scrolling is off for all four lists and their managers auto-measure, so each list
        // sizes itself to its content instead of scrolling on its own.
        idRvTitle1.setHasFixedSize(true);
        idRvTitle1.setNestedScrollingEnabled(false);
        idRvTitle2.setHasFixedSize(true);
        idRvTitle2.setNestedScrollingEnabled(false);
        idRvTitle3.setHasFixedSize(true);
        idRvTitle3.setNestedScrollingEnabled(false);
        idRvTitle4.setHasFixedSize(true);
        idRvTitle4.setNestedScrollingEnabled(false);

        // Only the first initView triggers an automatic refresh. Later refreshes come from a pull,
        // the retry button, the network-connected callback or a city change.
        if (isFirstEnter) {
            isFirstEnter = false;
            //显示下拉刷新
            refreshLayout.autoRefresh();
        }
        // Load more is switched off here, so pulling triggers only the refresh listener, which
        // sets RefreshLoadMore to 1.
        refreshLayout.setEnableLoadMore(false);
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
        mAdapter1 = new TenantHomePageAdapter(mContext, mList1);
        mAdapter2 = new TenantHomePageAdapter(mContext, mList2);
        mAdapter3 = new TenantHomePageAdapter(mContext, mList3);
        mAdapter4 = new TenantHomePageAdapter(mContext, mList4);
        idRvTitle1.setAdapter(mAdapter1);
        idRvTitle2.setAdapter(mAdapter2);
        idRvTitle3.setAdapter(mAdapter3);
        idRvTitle4.setAdapter(mAdapter4);
        // Whole-rent and short-rent items open the detail screen with f_rent_id as houseid. The
        // other two sections pass a different id.
        mAdapter1.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ZTenantDetailActivity.class);
                intent.putExtra("houseid", mList1.get(position).getF_rent_id());
                intent.putExtra("type", mList1.get(position).getType());
                startActivity(intent);
            }
        });
        mAdapter2.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ZTenantDetailActivity.class);
                intent.putExtra("houseid", mList2.get(position).getF_rent_id());
                intent.putExtra("type", mList2.get(position).getType());
                startActivity(intent);
            }
        });
        // For this section houseid comes from getR_id, which getData fills from the item's u_id,
        // and u_id is passed as well.
        mAdapter3.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ZTenantDetailActivity.class);
                intent.putExtra("houseid", mList3.get(position).getR_id());
                intent.putExtra("type", mList3.get(position).getType());
                intent.putExtra("u_id", mList3.get(position).getU_id());
                startActivity(intent);
            }
        });
        // Sublet items likewise send getS_id, which getData also fills from u_id.
        mAdapter4.setOnItemClickLitener(new TenantHomePageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ZTenantDetailActivity.class);
                intent.putExtra("houseid", mList4.get(position).getS_id());
                intent.putExtra("type", mList4.get(position).getType());
                intent.putExtra("u_id", mList4.get(position).getU_id());
                startActivity(intent);
            }
        });
        // Retry hides the error page before refreshing, so the list area and the refresh indicator
        // are visible again.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showContent();
                refreshLayout.autoRefresh();
            }
        });

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        mLoadingLayout.showContent();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        mLoadingLayout.showError();
    }


    /**
     * Builds both style lists in parallel, so index i of mDrawable and index i of mInteger form
     * one label style. The order is five styles and then the same five again, giving ten entries
     * in each list.
     */
    private void setstylesign() {
        Drawable mDrawable1 = mContext.getResources().getDrawable(R.drawable.wj_style_label1);
        Drawable mDrawable2 = mContext.getResources().getDrawable(R.drawable.wj_style_label2);
        Drawable mDrawable3 = mContext.getResources().getDrawable(R.drawable.wj_style_label3);
        Drawable mDrawable4 = mContext.getResources().getDrawable(R.drawable.wj_style_label4);
        Drawable mDrawable5 = mContext.getResources().getDrawable(R.drawable.wj_style_label5);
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
     * Copies Const.CTIYNAME into the label and into Const.CtiyName only when it is non-null and
     * non-empty. Otherwise the label keeps its current text, and getData sends that text as the
     * city name. The two coordinates are only logged.
     */
    private void setCtiy() {
        LogUtils.d("经度=" + Const.LONGITUDE);
        LogUtils.d("纬度=" + Const.LATITUDE);
        if (Const.CTIYNAME != null && !Const.CTIYNAME.equals("")) {
            idTvCtiy.setText(Const.CTIYNAME);
            Const.CtiyName = idTvCtiy.getText().toString();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The listener is registered before openPermission is called, so openIntent, which starts
     * location and then rereads the city, is in place when the permission result arrives.
     */
    private void locateCity() {
        setOnPermissionListener(new BaseActivity.OnPermissionListener() {
            @Override
            public void openIntent() {
                setBaidu();
                setCtiy();
            }
        });
        openPermission(new int[]{5});
    }

    /**
     * Creates a new BDLocationUtils on each call and runs doLocation before starting its
     * mLocationClient.
     */
    private void setBaidu() {
        //        初始化定位
        BDLocationUtils bdLocationUtils = new BDLocationUtils(mContext);
        bdLocationUtils.doLocation();
        bdLocationUtils.mLocationClient.start();
    }

    //设置banner图
    private void setBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(mBanerListImage);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //设置监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    /**
     * Loads the whole home page in one GET. The token stored under auth-token is added as an OkGo
     * common header, so it also goes on every later OkGo request, not just this one. The city
     * parameter is the current text of idTvCtiy. The request is tagged with this fragment so
     * onDestroyView can cancel it. refreshlayout is the instance that the triggering listener
     * received.
     */
    private void getData(final RefreshLayout refreshlayout) {
        authtoken = SharedPrefsUtil.getValue(mContext, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest params = OkGo.get("https://api.example/api/" +
                "home_message?name=" + idTvCtiy.getText().toString()).tag(this);
        // The callback is built with the hosting activity, and onSuccess receives the response
        // body as a string.
        params.execute(new StringDialogCallback(getActivity()) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("广告图片为：" + s);
                // All lists are emptied before parsing, so a response that reports an error leaves
                // the sections empty. If parsing stops part way, entries added before the failing
                // one stay in their lists and are still shown by the notify calls at the end.
                mList1.clear();
                mList2.clear();
                mList3.clear();
                mList4.clear();
                mBanerListImage.clear();
                mBanerListImage1.clear();
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                    Error_code.setErrorCode(mContext, jsa.getString("error_code"));
                    // error_code 1 means the arrays are present and are parsed. A value of 0 ends
                    // the refresh as failed with the lists already emptied.
                    if (jsa.getInt("error_code") == 1) {
                        // Each top_pic entry must have ac_id, ac_pic and ac_name. getString throws
                        // JSONException on a missing key, which jumps to the catch below and ends
                        // the refresh as failed.
                        JSONArray jsb = jsa.getJSONArray("top_pic");
                        for (int i = 0; i < jsb.length(); i++) {
                            JSONObject jsc = jsb.getJSONObject(i);
                            GGBeng gg = new GGBeng();
                            gg.setAc_id(jsc.getString("ac_id"));
                            gg.setAc_pic(jsc.getString("ac_pic"));
                            gg.setAc_name(jsc.getString("ac_name"));
                            mBanerListImage1.add(gg);
                            mBanerListImage.add(jsc.getString("ac_pic"));
                        }
                        // Every listing object needs all the keys read here plus a config array,
                        // or the same JSONException path applies. Config values are stored through
                        // toString, so a numeric element 3 becomes the string "3" in the sign
                        // list.
                        JSONArray jsw = jsa.getJSONArray("whole_rent");
                        for (int i = 0; i < jsw.length(); i++) {
                            JSONObject jsonobject1 = jsw.getJSONObject(i);
                            TenanHomePagebeng tp = new TenanHomePagebeng();
                            tp.setF_rent_id(jsonobject1.getString("f_rent_id"));
                            tp.setF_rent_num(jsonobject1.getString("f_rent_num"));
                            tp.setF_rent_msg_id(jsonobject1.getString("f_rent_msg_id"));
                            tp.setF_houses_community_name(jsonobject1.getString("f_houses_community_name"));
                            tp.setF_rent_amount(jsonobject1.getString("f_rent_amount"));
                            tp.setArea(jsonobject1.getString("area"));
                            tp.setF_houses_msg_family_s(jsonobject1.getString("f_houses_msg_family_s"));
                            tp.setF_houses_msg_family_t(jsonobject1.getString("f_houses_msg_family_t"));
                            tp.setName(jsonobject1.getString("name"));
                            tp.setPic(jsonobject1.getString("pic"));
                            tp.setType(jsonobject1.getString("type"));
                            tp.setMianji(jsonobject1.getString("f_houses_msg_area"));
                            // Every item receives the same mInteger and mDrawable list objects
                            // built by setstylesign.
                            tp.setTextcolor(mInteger);
                            tp.setDrawable(mDrawable);
                            JSONArray jsign = jsonobject1.getJSONArray("config");
                            List<String> mListString = new ArrayList<String>();
                            for (int j = 0; j < jsign.length(); j++) {
                                mListString.add(jsign.get(j).toString());
                            }
                            tp.setSignList(mListString);
                            mList1.add(tp);
                        }
                        JSONArray jss = jsa.getJSONArray("short_rent");
                        for (int i = 0; i < jss.length(); i++) {
                            JSONObject jsonobject1 = jss.getJSONObject(i);
                            TenanHomePagebeng tp = new TenanHomePagebeng();
                            tp.setF_rent_id(jsonobject1.getString("f_rent_id"));
                            tp.setF_rent_num(jsonobject1.getString("f_rent_num"));
                            tp.setF_rent_msg_id(jsonobject1.getString("f_rent_msg_id"));
                            tp.setF_houses_community_name(jsonobject1.getString("f_houses_community_name"));
                            tp.setF_rent_amount(jsonobject1.getString("f_rent_amount"));
                            tp.setArea(jsonobject1.getString("area"));
                            tp.setF_houses_msg_family_s(jsonobject1.getString("f_houses_msg_family_s"));
                            tp.setF_houses_msg_family_t(jsonobject1.getString("f_houses_msg_family_t"));
                            tp.setName(jsonobject1.getString("name"));
                            tp.setPic(jsonobject1.getString("pic"));
                            tp.setType(jsonobject1.getString("type"));
                            tp.setMianji(jsonobject1.getString("f_houses_msg_area"));
                            tp.setTextcolor(mInteger);
                            tp.setDrawable(mDrawable);
                            JSONArray jsign = jsonobject1.getJSONArray("config");
                            List<String> mListString = new ArrayList<String>();
                            for (int j = 0; j < jsign.length(); j++) {
                                mListString.add(jsign.get(j).toString());
                            }
                            tp.setSignList(mListString);
                            mList2.add(tp);
                        }
                        // For romate entries, u_id is stored both as R_id and as U_id, and the
                        // third click handler sends R_id as houseid.
                        JSONArray jssy = jsa.getJSONArray("romate");
                        for (int i = 0; i < jssy.length(); i++) {
                            JSONObject jsonobject1 = jssy.getJSONObject(i);
                            TenanHomePagebeng tp = new TenanHomePagebeng();
                            tp.setR_id(jsonobject1.getString("u_id"));
                            tp.setF_rent_id(jsonobject1.getString("f_rent_id"));
                            tp.setF_rent_num(jsonobject1.getString("f_rent_num"));
                            tp.setF_rent_msg_id(jsonobject1.getString("f_rent_msg_id"));
                            tp.setF_houses_community_name(jsonobject1.getString("f_houses_community_name"));
                            tp.setF_rent_amount(jsonobject1.getString("f_rent_amount"));
                            tp.setArea(jsonobject1.getString("area"));
                            tp.setF_houses_msg_family_s(jsonobject1.getString("f_houses_msg_family_s"));
                            tp.setF_houses_msg_family_t(jsonobject1.getString("f_houses_msg_family_t"));
                            tp.setName(jsonobject1.getString("name"));
                            tp.setPic(jsonobject1.getString("pic"));
                            tp.setType(jsonobject1.getString("type"));
                            tp.setU_id(jsonobject1.getString("u_id"));
                            tp.setMianji(jsonobject1.getString("f_houses_msg_area"));
                            tp.setTextcolor(mInteger);
                            tp.setDrawable(mDrawable);
                            JSONArray jsign = jsonobject1.getJSONArray("config");
                            List<String> mListString = new ArrayList<String>();
                            for (int j = 0; j < jsign.length(); j++) {
                                mListString.add(jsign.get(j).toString());
                            }
                            tp.setSignList(mListString);
                            mList3.add(tp);
                        }
                        // Sublet entries store u_id as S_id as well as U_id, and the fourth click
                        // handler sends S_id as houseid.
                        JSONArray jsr = jsa.getJSONArray("sublet");
                        for (int i = 0; i < jsr.length(); i++) {
                            JSONObject jsonobject1 = jsr.getJSONObject(i);
                            TenanHomePagebeng tp = new TenanHomePagebeng();
                            tp.setS_id(jsonobject1.getString("u_id"));
                            tp.setF_rent_id(jsonobject1.getString("f_rent_id"));
                            tp.setF_rent_num(jsonobject1.getString("f_rent_num"));
                            tp.setF_rent_msg_id(jsonobject1.getString("f_rent_msg_id"));
                            tp.setF_houses_community_name(jsonobject1.getString("f_houses_community_name"));
                            tp.setF_rent_amount(jsonobject1.getString("f_rent_amount"));
                            tp.setArea(jsonobject1.getString("area"));
                            tp.setF_houses_msg_family_s(jsonobject1.getString("f_houses_msg_family_s"));
                            tp.setF_houses_msg_family_t(jsonobject1.getString("f_houses_msg_family_t"));
                            tp.setName(jsonobject1.getString("name"));
                            tp.setPic(jsonobject1.getString("pic"));
                            tp.setType(jsonobject1.getString("type"));
                            tp.setU_id(jsonobject1.getString("u_id"));
                            tp.setMianji(jsonobject1.getString("f_houses_msg_area"));
                            tp.setTextcolor(mInteger);
                            tp.setDrawable(mDrawable);
                            JSONArray jsign = jsonobject1.getJSONArray("config");
                            List<String> mListString = new ArrayList<String>();
                            for (int j = 0; j < jsign.length(); j++) {
                                mListString.add(jsign.get(j).toString());
                            }
                            tp.setSignList(mListString);
                            mList4.add(tp);
                        }
                        // The banner is restarted with the new images only after all four arrays
                        // have parsed, and then the refresh is finished as successful.
                        setBanner();
                        setfinshRefreshLoadMore(refreshlayout, true);
                    } else if (jsa.getInt("error_code") == 0) {
                        setfinshRefreshLoadMore(refreshlayout, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setfinshRefreshLoadMore(refreshlayout, false);
                }
                // The adapters are notified on every success callback, whatever the error code, so
                // cleared lists redraw as empty.
                mAdapter1.notifyDataSetChanged();
                mAdapter2.notifyDataSetChanged();
                mAdapter3.notifyDataSetChanged();
                mAdapter4.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                setfinshRefreshLoadMore(refreshlayout, false);
                showToast("网络异常");
            }
        });
    }

    /**
     * Maps the mode and the outcome onto one of four calls. Mode 1 finishes a refresh and mode 2
     * finishes a load more, and data picks success or failure. Any other mode leaves the layout
     * untouched.
     */
    private void setfinshRefreshLoadMore(RefreshLayout refreshlayout, boolean data) {
        if (RefreshLoadMore == 1 && data) {
            refreshlayout.finishRefresh(true);
        } else if (RefreshLoadMore == 1 && !data) {
            refreshlayout.finishRefresh(false);
        } else if (RefreshLoadMore == 2 && data) {
            refreshlayout.finishLoadMore(true);
        } else if (RefreshLoadMore == 2 && !data) {
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onClick(View view) {
        // Only the four "more" rows share this intent variable. Each row sends the displayed city
        // and a type from "1" to "4", matching sections one to four.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.id_tvTextSeach:
                Intent intent5 = new Intent(mContext, SeachActivity.class);
                intent5.putExtra("ctiyname", idTvCtiy.getText().toString());
                startActivity(intent5);
                break;
            // Request code 233 ties this launch to the check in onActivityResult. The current
            // Const.CTIYNAME is passed to the picker as city.
            case R.id.id_llbtn_CtiyList:
                Intent intent2 = new Intent(mContext, CityPickerActivity.class);
                intent2.putExtra("city", Const.CTIYNAME);
                startActivityForResult(intent2, 233);
                break;
            case R.id.id_llbtnMore1:
                //整租
                intent = new Intent(mContext, TenantHouseActivity.class);
                intent.putExtra("idTvCtiy", idTvCtiy.getText().toString());
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.id_llbtnMore2:
                //短租
                intent = new Intent(mContext, TenantHouseActivity.class);
                intent.putExtra("idTvCtiy", idTvCtiy.getText().toString());
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.id_llbtnMore3:
                //合租
                intent = new Intent(mContext, TenantHouseActivity.class);
                intent.putExtra("idTvCtiy", idTvCtiy.getText().toString());
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.id_llbtnMore4:
                //转租
                intent = new Intent(mContext, TenantHouseActivity.class);
                intent.putExtra("idTvCtiy", idTvCtiy.getText().toString());
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode=" + resultCode);
        LogUtils.e("requestCode=" + requestCode);
        // Only a successful return from the city picker is handled, and the chosen name arrives as
        // picked_city.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("picked_city");
            setCtiy1(city);
        }

    }

    /**
     * Picking the city already shown only re-syncs Const.CtiyName and does not reload. A different
     * city needs confirmation first.
     */
    private void setCtiy1(final String city) {
        if (idTvCtiy.getText().toString().equals(city)) {
            idTvCtiy.setText(city);
            Const.CtiyName = idTvCtiy.getText().toString();
        } else {
            showDialog(city);
        }
    }

    /**
     * Both buttons end with autoRefresh, so getData runs with whatever the label now holds. For
     * example, if the label shows A and the user picks B, confirm reloads for B, while cancel puts
     * Const.CTIYNAME back into the label and reloads for that.
     */
    private void showDialog(final String city) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("是否要切换城市");
        builder.setMessage("是否要切换到当前选择城市：" + city);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idTvCtiy.setText(Const.CTIYNAME);
                Const.CtiyName = idTvCtiy.getText().toString();
                dialog.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idTvCtiy.setText(city);
                Const.CtiyName = idTvCtiy.getText().toString();
                dialog.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        builder.show();
    }


}

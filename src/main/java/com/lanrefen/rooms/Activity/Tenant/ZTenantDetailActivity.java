/*
 * Shows the detail page for one rental listing. It reads the listing kind and id from the
 * launching Intent and posts them to the house_msg endpoint. From the JSON reply it fills the
 * header, prices, room facts, configuration tags, label grid, photo banner, nearby list and, for
 * shared and sublet listings, a poster card, then draws a map with gestures disabled. initView
 * sizes the app bar, picks the kind label and action row and starts getData, then builds both
 * RecyclerView adapters over the lists that getData's reply appends to and refreshes.
 * paymentMoneyID, buttonState, cl, ID, f_com_tel and phonenumber are written only in that reply
 * handler and read later by onClick, so taps made before the reply arrives see their initial
 * values.
 */
package com.lanrefen.rooms.Activity.Tenant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.Currency.MyAuthenticationActivity;
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Activity.Lnvestor.PersonalCenterActivity.LnvestBankCardActivity;
import com.lanrefen.rooms.Adapter.LabelAdapter;
import com.lanrefen.rooms.Adapter.NearbyAdapter;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.LabelBeng;
import com.lanrefen.rooms.Beng.NearbyBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.AppBarStateChangeListener;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CallPhoneUtils;
import com.lanrefen.rooms.Uitls.FullyLinearLayoutManager;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.GridSpacingItemDecoration;
import com.lanrefen.rooms.Uitls.LinearLayout_Add;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.View.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
 * The activity is its own click listener for the header icons and action rows; onClick tells the
 * sources apart by view id.
 */
public class ZTenantDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_ivState)
    ImageView idIvState;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.id_tvTypeName)
    TextView idTvTypeName;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvZujin)
    TextView idTvZujin;
    @Bind(R.id.id_llbtnMore1)
    LinearLayout idLlbtnMore1;
    @Bind(R.id.id_tvDeposit)
    TextView idTvDeposit;
    @Bind(R.id.id_tvTime)
    TextView idTvTime;
    @Bind(R.id.sing_layout_id)
    AutoNewLineLayout singLayoutId;
    @Bind(R.id.id_tvMianji)
    TextView idTvMianji;
    @Bind(R.id.id_tvJishiJiTing)
    TextView idTvJishiJiTing;
    @Bind(R.id.id_tvZhuangxiu)
    TextView idTvZhuangxiu;
    @Bind(R.id.id_tvChaoxiang)
    TextView idTvChaoxiang;
    @Bind(R.id.id_tvLouceng)
    TextView idTvLouceng;
    @Bind(R.id.id_tvHouseType)
    TextView idTvHouseType;
    @Bind(R.id.id_recyclerView_label)
    RecyclerView idRecyclerViewLabel;
    @Bind(R.id.id_tvHouseMiaoshu)
    TextView idTvHouseMiaoshu;
    @Bind(R.id.id_tvTenantMiaoshu)
    TextView idTvTenantMiaoshu;
    @Bind(R.id.id_llbtn_CallPhone)
    LinearLayout idLlbtnCallPhone;
    @Bind(R.id.id_llbtn_jieshao)
    LinearLayout idLlbtnJieshao;
    @Bind(R.id.id_ivIC1)
    ImageView idIvIC1;
    @Bind(R.id.id_tvJieshao1)
    TextView idTvJieshao1;
    @Bind(R.id.id_ivIC2)
    ImageView idIvIC2;
    @Bind(R.id.id_tvJieshao2)
    TextView idTvJieshao2;
    @Bind(R.id.id_ivIC3)
    ImageView idIvIC3;
    @Bind(R.id.id_tvJieshao3)
    TextView idTvJieshao3;
    @Bind(R.id.id_ivIC4)
    ImageView idIvIC4;
    @Bind(R.id.id_tvJieshao4)
    TextView idTvJieshao4;
    @Bind(R.id.id_ivIC5)
    ImageView idIvIC5;
    @Bind(R.id.id_tvJieshao5)
    TextView idTvJieshao5;
    @Bind(R.id.bmapView)
    TextureMapView bmapView;
    @Bind(R.id.id_recyclerview_horizontal)
    RecyclerView idRecyclerviewHorizontal;
    @Bind(R.id.id_llbtn_Yuyue)
    LinearLayout idLlbtnYuyue;
    @Bind(R.id.id_llbtn_Dingfang)
    LinearLayout idLlbtnDingfang;
    @Bind(R.id.image)
    CircleImageView image;
    @Bind(R.id.id_tvUsername)
    TextView idTvUsername;
    @Bind(R.id.cvAdd)
    LinearLayout cvAdd;
    @Bind(R.id.id_tvTime_he_zhuan)
    TextView idTvTimeHeZhuan;
    @Bind(R.id.id_llbtn_He_Zhuan)
    LinearLayout idLlbtnHeZhuan;
    @Bind(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;
    @Bind(R.id.id_fujinhouse)
    RelativeLayout idFujinhouse;

    /**
     * Re-read from the USERNAME preferences before each request and sent as the auth-token header;
     * it is an empty string when nothing is stored.
     */
    String authtoken;
    /**
     * Labels parsed from f_rent_labelling. The same list instance is handed to LabelAdapter, so
     * items appended in getData appear after notifyDataSetChanged.
     */
    private List<LabelBeng> mList = new ArrayList<>();
    /**
     * Nearby listings from the vicinity array. The list is shared by reference with NearbyAdapter
     * and indexed by click position in setNearbyData.
     */
    private List<NearbyBeng> mListNearby = new ArrayList<>();
    /**
     * Photo URLs from f_rent_pic. It is created as an ArrayList, which is what makes the casts in
     * setBanner and the introduction click valid for putStringArrayListExtra.
     */
    private List<String> mListImage = new ArrayList<>();
    private LabelAdapter mLabelAdapter;//标签
    /**
     * Screen width in pixels, used once in initView to derive the app bar height.
     */
    private int screenWidth;
    /**
     * The id later actions send: f_rent_id for types 1 and 2, and the reply's u_id for types 3 and
     * 4. It is null until a successful reply has been parsed.
     */
    private String paymentMoneyID;
    /**
     * Read from the Intent only for types 3 and 4. getData logs it, while the request itself sends
     * houseid.
     */
    private String u_id;
    private ViewGroup.LayoutParams para;
    /**
     * Holds "true" or "false" from enable_rent.status and is set only for types 1 and 2. onClick
     * compares it with "true".equals and "false".equals, so a null value makes the idLlbtnYuyue
     * and idLlbtnDingfang taps of a verified user do nothing.
     */
    private String buttonState;
    /**
     * The poster's number, taken from the reply for types 3 and 4; for other types it stays the
     * empty string, and cvAdd dials whatever it holds.
     */
    private String phonenumber = "";
    /**
     * Server text shown as a toast when enable_rent.status is "false"; it is not set in any other
     * case.
     */
    private String buttonMsg;
    /**
     * Listing id taken from the Intent and posted as the id parameter.
     */
    String houseid;
    /**
     * Listing kind from the Intent: 1 whole-unit, 2 short-term, 3 shared, 4 sublet, matching the
     * labels initView writes.
     */
    private String type;
    private NearbyAdapter mNearbyAdapter;//周边推荐
    /**
     * Configuration strings from f_rent_configuration, each one drawn as a tag view in
     * singLayoutId.
     */
    private List<String> textlist = new ArrayList<>();
    private List<Integer> textcolor = new ArrayList<>();
    private List<Drawable> drawableList = new ArrayList<>();
    /**
     * Copy of the type that produced the last successful reply; setState puts it in the type
     * segment of the collect URL.
     */
    private String cl;
    /**
     * "1" or "0" from the detail reply; it picks the state icon shown when the page loads.
     */
    private String collect;
    /**
     * Boolean form of collect at load time: true for "1", false for "0" or any other value.
     */
    private boolean flog;
    /**
     * Community id from f_houses_community_id; the introduction row does nothing while it is null.
     */
    private String ID;
    /**
     * Area and street joined with a hyphen; for example, area "X" and street "Y" give "X-Y". It is
     * passed to IntroduceActivity.
     */
    private String qujiedao;
    /**
     * Number the call row dials, set from the detail reply.
     */
    String f_com_tel;
    /**
     * Map controller taken from bmapView in setmap1; it stays null until a reply with coordinates
     * has been handled.
     */
    BaiduMap mBaidumap = null;
    // 定位相关
    private LocationClient mLocClient;
    private float mCurrentAccracy;
    private SensorManager mSensorManager;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Holds f_houses_msg_user from the detail reply.
     */
    private String hoseUser_id;

    /**
     * Layout this activity supplies through BaseActivity's hook; every id the ViewBinder looks up
     * must exist in it.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_ztenantdeatil;
    }

    /**
     * Sizes the header, prepares the tag styles, reads the listing kind and starts the load, then
     * wires the listeners and lists. OkGo's execute is asynchronous and its callback runs later,
     * so settypehouse still creates mLabelAdapter and mNearbyAdapter before the reply handler
     * refreshes them.
     */
    @Override
    protected void initView() {
        super.initView();

        screenWidth = ScreenSizeUtils.getInstance(ZTenantDetailActivity.this).getScreenWidth();
        para = appBar.getLayoutParams();
        // The header height is the screen width divided by 1.75, truncated. For example, a 1080 px
        // wide screen gives 1080 / 1.75 = 617.14, so 617 px.
        para.height = (int) (screenWidth / 1.75);
        appBar.setLayoutParams(para);
        //标签
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        // The five label backgrounds are added twice in the same order, so entry k and entry k + 5
        // look the same.
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label1));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label2));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label3));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label4));
        drawableList.add(getResources().getDrawable(R.drawable.wj_style_label5));
        // The text colours run parallel to drawableList: colour k belongs with background k, and
        // the five colours also repeat once.
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        textcolor.add(Color.parseColor("#ffbdb2"));
        textcolor.add(Color.parseColor("#3bbf87"));
        textcolor.add(Color.parseColor("#5cadfc"));
        textcolor.add(Color.parseColor("#ffc864"));
        textcolor.add(Color.parseColor("#d080fe"));
        // The "type" extra decides the kind label, which action row is shown and whether u_id is
        // read. A value other than 1 to 4 matches no branch, so no request is made and the page
        // stays unfilled.
        Intent intent = getIntent();
        // Type 1 shows idLlbtnYuyue, whose tap leads to MakeActivity.
        if (intent.getStringExtra("type").equals("1")) {
            houseid = intent.getStringExtra("houseid");
            idTvTypeName.setText("(整租)");
            type = intent.getStringExtra("type");
            idLlbtnYuyue.setVisibility(View.VISIBLE);
            getData(type);
        } else if (intent.getStringExtra("type").equals("2")) {
            houseid = intent.getStringExtra("houseid");
            idTvTypeName.setText("(短租)");
            type = intent.getStringExtra("type");
            idLlbtnDingfang.setVisibility(View.VISIBLE);
            getData(type);
        } else if (intent.getStringExtra("type").equals("3")) {
            idLlbtnMore1.setVisibility(View.GONE);
            houseid = intent.getStringExtra("houseid");
            idTvTypeName.setText("(合租)");
            type = intent.getStringExtra("type");
            u_id = intent.getStringExtra("u_id");
            idLlbtnHeZhuan.setVisibility(View.VISIBLE);
            getData(type);
        } else if (intent.getStringExtra("type").equals("4")) {
            idLlbtnMore1.setVisibility(View.GONE);
            houseid = intent.getStringExtra("houseid");
            idTvTypeName.setText("(转租)");
            type = intent.getStringExtra("type");
            u_id = intent.getStringExtra("u_id");
            idLlbtnHeZhuan.setVisibility(View.VISIBLE);
            getData(type);
        }
        // Listeners are attached whatever the kind; onClick routes each tap by view id.
        idLlbtnYuyue.setOnClickListener(this);
        idLlbtnCallPhone.setOnClickListener(this);
        idIvState.setOnClickListener(this);
        idLlbtnJieshao.setOnClickListener(this);
        idLlbtnMore1.setOnClickListener(this);
        idLlbtnDingfang.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        cvAdd.setOnClickListener(this);
        settypehouse();
    }

    /**
     * Lays the labels out in a five-column vertical grid, then sets up the toolbar and the nearby
     * list. The label adapter is built over mList while it is still empty; getData's reply appends
     * to that same list and calls notifyDataSetChanged.
     */
    private void settypehouse() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        idRecyclerViewLabel.setLayoutManager(mGridLayoutManager);
        idRecyclerViewLabel.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
        idRecyclerViewLabel.setHasFixedSize(true);
        idRecyclerViewLabel.setNestedScrollingEnabled(false);
        mLabelAdapter = new LabelAdapter(this, mList);
        idRecyclerViewLabel.setAdapter(mLabelAdapter);
        // Label taps are accepted but do nothing.
        mLabelAdapter.setOnItemClickLitener(new LabelAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        settoolbar();
        setNearbyData();
    }

    //地图相关设置
    private void setmap1(final String lat, final String log, final String housename) {
        // Draws the listing on the map. getData passes f_houses_community_x as lat and
        // f_houses_community_y as log, and both must parse as doubles. Each point is built as
        // LatLng(log, lat), so the y field is used as latitude and the x field as longitude. A
        // marker and a 500-metre circle go on that point, the camera animates to zoom 15, gestures
        // are switched off, and any tap opens MapDetailActivity with the raw strings.
        final int accuracyCircleFillColor = 0xAAFFFF88;
        final int accuracyCircleStrokeColor = 0xAA00FF00;

        mBaidumap = bmapView.getMap();
        //隐藏百度地图缩放控件
        bmapView.showZoomControls(false);
        mBaidumap.setMyLocationEnabled(true);

        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        mBaidumap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        mBaidumap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));

        // 地图初始化
        LatLng ll = new LatLng(Double.valueOf(log), Double.valueOf(lat));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);

        //圆点位置
        CircleOptions circleOptions = new CircleOptions();
        // The fill and stroke use the same base colour with alpha 0x90 and 0x60, so the outline is
        // more transparent than the fill.
        circleOptions.center(new LatLng(Double.valueOf(log), Double.valueOf(lat))).fillColor(0x90ADD8E6).radius(500)
                .stroke(new Stroke(1, 0x60ADD8E6));
        //标记
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.valueOf(log), Double.valueOf(lat)));
        markerOptions.icon(mCurrentMarker);
        markerOptions.draggable(false);
        // The anchor (0.5, 1.0) places the bottom centre of the icon on the coordinate.
        markerOptions.anchor(0.5f, 1.0f);
        markerOptions.alpha(0.8f);
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);
        markerOptions.flat(false);
        markerOptions.zIndex(1);
        mBaidumap.addOverlay(markerOptions);

        mBaidumap.addOverlay(circleOptions);

        // The camera moves only after both overlays are added; the status built above carries the
        // target and the zoom level 15 together.
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaidumap.setIndoorEnable(true);

        // 设置地图手势
        UiSettings mUiSettings = mBaidumap.getUiSettings();
        //禁用所有手势
        mUiSettings.setAllGesturesEnabled(false);

        // With all gestures disabled the map cannot be panned or zoomed here. The click listener
        // is the only interaction, and it passes the coordinate strings on unparsed.
        mBaidumap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                Intent intent = new Intent(ZTenantDetailActivity.this, MapDetailActivity.class);
                intent.putExtra("log", log);
                intent.putExtra("lat", lat);
                intent.putExtra("housename", housename);
                startActivity(intent);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // Returning false reports the POI tap as not handled by this listener.
                return false;
            }
        });

    }

    //toolbar
    private void settoolbar() {
        // Reads idToolbar, so it must run after binding; initView calls it through settypehouse.
        setSupportActionBar(idToolbar);
        getSupportActionBar();
        //appbar监听器
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                // Only the fully expanded and fully collapsed states change anything; any other
                // state leaves the previous title visibility and back icon in place.
                if (state == State.EXPANDED) {
                    //展开状态
                    idTvTitle.setVisibility(View.INVISIBLE);
                    // Expanded shows the white back icon with the title hidden; collapsed shows
                    // ic_action_back with the title visible.
                    idIvBack.setImageResource(R.drawable.ic_white_back);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    idTvTitle.setVisibility(View.VISIBLE);
                    idIvBack.setImageResource(R.drawable.ic_action_back);
                }
            }
        });
    }

    /**
     * Shows the nearby listings in a horizontal list using FullyLinearLayoutManager. Tapping one
     * opens a new detail activity for that listing and finishes this one, so moving between nearby
     * listings does not stack detail pages.
     */
    private void setNearbyData() {
        //设置成横向滑动的方式。
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(ZTenantDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        mNearbyAdapter = new NearbyAdapter(ZTenantDetailActivity.this, mListNearby);
        idRecyclerviewHorizontal.setAdapter(mNearbyAdapter);
        mNearbyAdapter.setOnItemClickLitener(new NearbyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ZTenantDetailActivity.this, ZTenantDetailActivity.class);
                NearbyBeng nearby = mListNearby.get(position);
                // A shared or sublet listing is opened by its own u_id, as from the lists.
                boolean offer = nearby.getType().equals("3") || nearby.getType().equals("4");
                intent.putExtra("houseid", offer ? nearby.getU_id() : nearby.getF_rent_id());
                intent.putExtra("type", nearby.getType());
                if (offer) {
                    intent.putExtra("u_id", nearby.getU_id());
                }
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Posts houseid and type with the stored auth token and, on error_code 1, fills the detail
     * views from data. addCommonHeaders stores the token on the OkGo singleton, so later OkGo
     * requests also send it. The request is tagged with this activity so that onDestroy can cancel
     * it.
     */
    private void getData(String type) {
        LogUtils.e("houseid=" + houseid);
        LogUtils.e("type=" + type);
        LogUtils.e("u_id=" + u_id);
        // dismissLoading at the end of onSuccess runs after the try/catch, so a reply that fails
        // to parse still clears this loading state.
        showLoading();

        authtoken = SharedPrefsUtil.getValue(ZTenantDetailActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest request = OkGo.post("https://api.example/api/house_msg/id/")
                .tag(this)
                .params("id", houseid)
                .params("type", type);
        request.execute(new StringDialogCallback(ZTenantDetailActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("整租和短租详情为：" + s);
                try {

                    JSONObject jsa = new JSONObject(s);
                    // Error_code receives the code of every reply that parses as JSON, including 1
                    // and 0, before this method branches on it.
                    Error_code.setErrorCode(ZTenantDetailActivity.this, jsa.getString("error_code"));
                    // 1 means success; 0 shows error_msg as a toast; any other code only reaches
                    // Error_code.
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        // cl records the type that produced this reply, and setState reads it when
                        // it builds the collect URL.
                        cl = type;
                        collect = jsb.getString("collect");
                        // "0" shows a0j and "1" shows a0k; any other value leaves the layout's
                        // icon and flog false.
                        if (collect.equals("0")) {
                            flog = false;
                            idIvState.setImageResource(R.drawable.a0j);
                        } else if (collect.equals("1")) {
                            idIvState.setImageResource(R.drawable.a0k);
                            flog = true;
                        }
                        f_com_tel = jsb.getString("f_com_tel");
                        ID = jsb.getString("f_houses_community_id");
                        qujiedao = jsb.getString("area") + "-" + jsb.getString("f_houses_street_name");
                        idTvHousename.setText(jsb.getString("f_houses_community_name"));
                        hoseUser_id =jsb.getString("f_houses_msg_user");
                        // Types 1 and 2 read the price, the term and enable_rent. Types 3 and 4
                        // skip enable_rent and take paymentMoneyID from u_id instead of f_rent_id.
                        if (type.equals("1")) {

                            // Monthly price and a term in months; for example, f_rent_amount 2000
                            // and f_rent_deposit 3 show 2000元/月 and 租期：3个月.
                            idTvZujin.setText(jsb.getString("f_rent_amount") + "元/月");
                            idTvDeposit.setText("租期：" + jsb.getString("f_rent_deposit") + "个月");
                            paymentMoneyID = jsb.getString("f_rent_id");
                            JSONObject jsonObject = jsb.getJSONObject("enable_rent");
                            // status is compared as the strings "false" and "true"; any other
                            // value leaves buttonState null.
                            if (jsonObject.getString("status").equals("false")) {
                                buttonState = jsonObject.getString("status");
                                buttonMsg = jsonObject.getString("msg");
                            } else if (jsonObject.getString("status").equals("true")) {
                                buttonState = jsonObject.getString("status");
                            }
                        } else if (type.equals("2")) {
                            idLlbtnMore1.setVisibility(View.INVISIBLE);
                            // Short-term listings use the same two fields as a price per day and a
                            // rental length in days.
                            idTvZujin.setText(jsb.getString("f_rent_amount") + "元/天");
                            idTvDeposit.setText("租赁天数：" + jsb.getString("f_rent_deposit") + "天");
                            paymentMoneyID = jsb.getString("f_rent_id");
                            JSONObject jsonObject = jsb.getJSONObject("enable_rent");
                            if (jsonObject.getString("status").equals("false")) {
                                buttonState = jsonObject.getString("status");
                                buttonMsg = jsonObject.getString("msg");
                            } else if (jsonObject.getString("status").equals("true")) {
                                buttonState = jsonObject.getString("status");
                            }
                        } else if (type.equals("3")) {
                            // Shared listings show no term and hide idLlbtnMore1; paymentMoneyID
                            // becomes the data's u_id, and type 4 below does the same.
                            idLlbtnMore1.setVisibility(View.INVISIBLE);
                            idTvZujin.setText(jsb.getString("f_rent_amount") + "元/月");
                            idTvDeposit.setText("");
                            paymentMoneyID = jsb.getString("u_id");
                        } else if (type.equals("4")) {
                            idLlbtnMore1.setVisibility(View.INVISIBLE);
                            idTvZujin.setText(jsb.getString("f_rent_amount") + "元/月");
                            idTvDeposit.setText("");
                            paymentMoneyID = jsb.getString("u_id");
                        }
                        idTvTime.setText("发布于" + jsb.getString("f_rent_time"));
                        idTvMianji.setText(jsb.getString("f_houses_msg_area") + "㎡");
                        // Joins three counts; for example, s = 3, t = 2, w = 1 gives 3室2厅1卫.
                        idTvJishiJiTing.setText(jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅" + jsb.getString("f_houses_msg_family_w") + "卫");
                        idTvZhuangxiu.setText(jsb.getString("f_houses_msg_fitment"));
                        idTvChaoxiang.setText(jsb.getString("f_houses_msg_face"));
                        // Shows the top field, a slash, the bottom field, then 层; for example, 6
                        // and 18 give 6/18层.
                        idTvLouceng.setText(jsb.getString("f_houses_mse_floors_top") + "/" + jsb.getString("f_houses_mse_floors_bootom") + "层");
                        idTvHouseType.setText(jsb.getString("f_houses_msg_layout"));
                        idTvHouseMiaoshu.setText(jsb.getString("f_rent_message"));
                        idTvTenantMiaoshu.setText(jsb.getString("f_rent_server"));
                        idTvJieshao1.setText(jsb.getString("f_houses_community_name"));
                        idTvJieshao2.setText(jsb.getString("f_houses_community_build"));
                        idTvJieshao3.setText(jsb.getString("f_houses_community_building"));
                        idTvJieshao4.setText(jsb.getString("f_houses_community_heating"));
                        idTvJieshao5.setText(jsb.getString("f_houses_community_afforestation"));
                        // An empty vicinity array hides the nearby section. Otherwise the items
                        // are appended to mListNearby and shown after the refresh at the end of
                        // onSuccess.
                        JSONArray jscnearby = jsb.getJSONArray("vicinity");
                        if(jscnearby.length()==0) {
                            idFujinhouse.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < jscnearby.length(); i++) {
                            JSONObject jsd = jscnearby.getJSONObject(i);
                            NearbyBeng nb = new NearbyBeng();
                            nb.setType(jsd.getString("type"));
                            nb.setF_houses_community_name(jsd.getString("f_houses_community_name"));
                            nb.setF_houses_msg_family_s(jsd.getString("f_houses_msg_family_s"));
                            nb.setF_rent_amount(jsd.getString("f_rent_amount"));
                            nb.setF_rent_id(jsd.getString("f_rent_id"));
                            nb.setF_rent_msg_id(jsd.getString("f_rent_msg_id"));
                            // optString gives an empty string when u_id is absent; the nearby
                            // click reads it only for types 3 and 4.
                            nb.setU_id(jsd.optString("u_id"));
                            JSONArray jspic = jsd.getJSONArray("pic");
                            // Only the first picture is kept as the thumbnail; with no pictures,
                            // pic stays unset.
                            if (jspic.length() != 0) {
                                nb.setPic(jspic.get(0).toString());
                            }

                            mListNearby.add(nb);
                        }
                        // Configuration strings are appended to textlist, then the tag container
                        // is cleared and rebuilt from the whole list.
                        JSONArray array = jsb.getJSONArray("f_rent_configuration");
                        for (int textIndex = 0; textIndex < array.length(); textIndex++) {
                            textlist.add(array.get(textIndex).toString());
                        }
                        singLayoutId.removeAllViews();
                        for (int i = 0; i < textlist.size(); i++) {
                            // Each configuration tag takes the background and text colour at its
                            // index modulo the list size. The five pairs repeat; e.g. the sixth
                            // tag reuses the first tag's colours.
                            singLayoutId.addView(LinearLayout_Add.addView(ZTenantDetailActivity.this, textlist.get(i), drawableList.get(i % drawableList.size()), 5, 3, 3, 12, textcolor.get(i % textcolor.size())));
                        }
                        // optString turns a missing name or picture into an empty string instead
                        // of aborting the parse with JSONException.
                        JSONArray jsctype = jsb.getJSONArray("f_rent_labelling");
                        for (int labelIndex = 0; labelIndex < jsctype.length(); labelIndex++) {
                            JSONObject jsd = jsctype.getJSONObject(labelIndex);
                            LabelBeng lb = new LabelBeng();
                            lb.setName(jsd.optString("hardware_ad_name"));
                            lb.setImageURL(jsd.optString("hardware_ad_pic"));
                            mList.add(lb);
                        }
                        JSONArray jsimage = jsb.getJSONArray("f_rent_pic");
                        for (int imageIndex = 0; imageIndex < jsimage.length(); imageIndex++) {
                            mListImage.add(jsimage.get(imageIndex).toString());
                        }
                        // setBanner runs only once mListImage is complete, because it hands that
                        // list to the banner before calling start().
                        setBanner();
                        String s1 = String.valueOf(mListImage.size());

                        // Types 3 and 4 show the poster's name and avatar and take the number from
                        // the moblie key. The two branches differ only in the fallback image Glide
                        // shows when loading fails.
                        if (type.equals("3")) {
                            idTvUsername.setText(jsb.getString("realname"));
                            Glide.with(ZTenantDetailActivity.this).load(jsb.getString("face")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_image).into(image);//要加载的图片url
                            phonenumber = jsb.getString("moblie");
                        } else if (type.equals("4")) {
                            idTvUsername.setText(jsb.getString("realname"));
                            Glide.with(ZTenantDetailActivity.this).load(jsb.getString("face")).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.a8).into(image);//加载失败的图片
                            phonenumber = jsb.getString("moblie");
                        }

                        // A missing key anywhere above throws JSONException and skips the rest of
                        // this block, including the map. Views set before that point keep their
                        // values.
                        setmap1(jsb.getString("f_houses_community_x"), jsb.getString("f_houses_community_y"), jsb.getString("f_houses_community_name"));

                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissLoading();
                // Both adapters are refreshed after every reply, successful or not, so anything
                // appended before a parse error is still shown.
                mLabelAdapter.notifyDataSetChanged();
                mNearbyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast("网络异常");
                LogUtils.d("call=" + call);
                LogUtils.d("response=" + response);
                LogUtils.d("e=" + e);

            }
        });

    }

    /**
     * Tapping a photo opens HouseImageDetailActivity with the whole URL list and the tapped
     * position as a string; for example, position 2 is sent as "2", together with type "1".
     */
    private void setBanner() {
        //设置自定义监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(ZTenantDetailActivity.this, HouseImageDetailActivity.class);
                intent.putStringArrayListExtra("setimage", (ArrayList<String>) mListImage);
                intent.putExtra("position", position + "");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //设置指示器样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播要显示的图片
        banner.setImages(mListImage);
        //设置轮播样式
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    //网络连接回调

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    //无网络回调

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ImmersionBar.setTitleBar reads idToolbar, so it must come after ButterKnife.bind has
        // assigned that field.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);

    }

    @Override
    protected void initImmersionBar() {
        // Requests dark status-bar text and a navigation bar coloured from the black colour
        // resource.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onClick(View v) {
        // Actions that need listing data read fields written by getData's reply handler.
        switch (v.getId()) {
            case R.id.id_ivBack:
                // The back icon and the hardware back key both set result 1234 and finish. This
                // Intent is only returned as result data; it is never started.
                Intent intent = new Intent(ZTenantDetailActivity.this, TypeCollectionActivity.class);
                setResult(1234, intent);
                finish();
                break;
            case R.id.id_ivState:
                // Collection state is changed through the server; the icon updates only when
                // setState's reply arrives.
                setState(paymentMoneyID);//收藏
                break;
            case R.id.id_llbtn_Yuyue:
                // is_truename must be "2" in the USERNAME preferences; otherwise the real-name
                // dialog is shown, whatever buttonState holds.
                if (SharedPrefsUtil.getValue(this, "USERNAME", "is_truename", "").equals("2")) {
                    if ("true".equals(buttonState)) {
                        Intent intent1 = new Intent(ZTenantDetailActivity.this, MakeActivity.class);
                        intent1.putExtra("paymentMoneyID", paymentMoneyID);
                        startActivity(intent1);
                        // Unlike the idLlbtnDingfang path, this one also finishes the detail page
                        // after opening MakeActivity.
                        finish();
                    } else if ("false".equals(buttonState)) {
                        showToast(buttonMsg);
                    }
                } else {
                    showDialog_Two();
                }
                break;
            case R.id.id_llbtn_CallPhone:

                // The number is dialled through the permission flow in callPhone.
                callPhone(f_com_tel);
                break;

            case R.id.id_llbtnMore1:
                // ByStagesActivity receives the same paymentMoneyID; initView or getData hides
                // this row for types 2 to 4.
                Intent intent6 = new Intent(ZTenantDetailActivity.this, ByStagesActivity.class);
                intent6.putExtra("paymentMoneyID", paymentMoneyID);
                startActivity(intent6);
                break;
            case R.id.id_llbtn_jieshao:
                // 房源未加载（如已下架）时没有小区可介绍
                if (ID == null) {
                    break;
                }
                // The introduction page receives the community id, the displayed name, the area
                // and street text, and the listing photos.
                Intent intent1 = new Intent(ZTenantDetailActivity.this, IntroduceActivity.class);
                intent1.putExtra("ID", ID);
                intent1.putExtra("housename", idTvHousename.getText().toString());
                intent1.putExtra("qujiedao", qujiedao);
                intent1.putStringArrayListExtra("ListImage", (ArrayList<String>) mListImage);
                startActivity(intent1);
                break;
            case R.id.id_llbtn_Dingfang:
                if (SharedPrefsUtil.getValue(this, "USERNAME", "is_truename", "").equals("2")) {
                    if ("true".equals(buttonState)) {
                        Intent intent2 = new Intent(ZTenantDetailActivity.this, OKOrderActivity.class);
                        intent2.putExtra("paymentMoneyID", paymentMoneyID);
                        startActivity(intent2);
                    } else if ("false".equals(buttonState)) {
                        showToast(buttonMsg);
                    }
                } else {
                    showDialog_Two();
                }
                break;
            case R.id.cvAdd:
                // Dials phonenumber, which is set only for types 3 and 4 and is the empty string
                // otherwise.
                callPhone(phonenumber);
                break;
        }
    }

    /**
     * Shows a full-screen prompt from dialog_prompt_zw that offers to open LnvestBankCardActivity.
     * The close icon and a touch outside only dismiss it.
     */
    private void showDialog_Three() {
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(ZTenantDetailActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        final ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        final TextView title = (TextView) view.findViewById(R.id.tv_title);
        final LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未签约银行卡，请先进行银行卡签约！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(ZTenantDetailActivity.this, LnvestBankCardActivity.class));
            }
        });

    }

    //实名认证
    private void showDialog_Two() {
        // Uses the same full-screen prompt layout and window setup as showDialog_Three. Here it
        // carries the real-name message, and its confirm row leads to MyAuthenticationActivity.
        View view = getLayoutInflater().inflate(R.layout.dialog_prompt_zw, null);
        final Dialog dialog = new Dialog(ZTenantDetailActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ActionBar.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        final ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        final TextView title = (TextView) view.findViewById(R.id.tv_title);
        final LinearLayout btnOk = (LinearLayout) view.findViewById(R.id.btn_ok);
        TextView btn_ok = (TextView) view.findViewById(R.id.btn_ok_text_id);
        title.setText("未实名认证，请先进行实名认证！");
        btn_ok.setText("前往");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next activity starts, so it is gone when the
                // user returns to this page.
                dialog.dismiss();
                startActivity(new Intent(ZTenantDetailActivity.this, MyAuthenticationActivity.class));
            }
        });

    }

    /**
     * GETs the collect endpoint with the listing id, collect_type 1 and cl. The reply decides the
     * shown state: status "1" shows a0k and "0" shows a0j, each with the server's msg as a toast.
     * The collect and flog fields are not touched here.
     */
    private void setState(String id) {
        LogUtils.d("cl=" + cl);
        authtoken = SharedPrefsUtil.getValue(ZTenantDetailActivity.this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest request = OkGo.get("https://api.example/api/collect/id/" + id + "/collect_type/1/type/" + cl).tag(this);
        request.execute(new StringDialogCallback(ZTenantDetailActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                try {
                    JSONObject jsa = new JSONObject(s);
                    Error_code.setErrorCode(ZTenantDetailActivity.this, jsa.getString("error_code"));
                    if (jsa.getInt("error_code") == 1) {
                        JSONObject jsb = jsa.getJSONObject("data");
                        if (jsb.getString("status").equals("1")) {
                            idIvState.setImageResource(R.drawable.a0k);
                            showToast(jsb.getString("msg"));
                        } else if (jsb.getString("status").equals("0")) {
                            showToast(jsb.getString("msg"));
                            idIvState.setImageResource(R.drawable.a0j);
                        }
                    } else if (jsa.getInt("error_code") == 0) {
                        showToast(jsa.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request only shows a toast; the icon keeps its previous state.
                showToast("网络异常");
            }
        });

    }

    /**
     * The dial action is registered before openPermission is called, so the listener is in place
     * whenever openIntent is called back. The number is passed to CallPhoneUtils.diallPhone
     * exactly as given.
     */
    private void callPhone(final String phonenumber) {
        setOnPermissionListener(new OnPermissionListener() {
            //实现打开程序意图
            @Override
            public void openIntent() {
                CallPhoneUtils.diallPhone(ZTenantDetailActivity.this, phonenumber);
            }
        });
        openPermission(new int[]{1});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view, then cancels pending OkGo requests tagged with this activity;
        // both getData and setState tag their requests this way.
        bmapView.onDestroy();
        // OkGo取消网络请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onStart() {
        // Auto-play starts in onStart and stops in onStop, so the banner does not rotate while the
        // page is hidden.
        super.onStart();
        // 开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        // The map view is resumed before super.onResume and paused after super.onPause, forwarding
        // the activity's visible period to the map SDK.
        bmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    //监听返回回调
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is intercepted, with the same result as the back icon,
        // and false is returned for it. Every other event goes to the default dispatch.
        boolean flag = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(ZTenantDetailActivity.this, TypeCollectionActivity.class);
            setResult(1234, intent);
            finish();
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }
}

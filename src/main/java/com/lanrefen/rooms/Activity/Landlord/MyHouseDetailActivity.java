/*
 * Shows one rental listing owned by the current landlord and lets them delete or edit it. initView
 * sizes the collapsing header, reads a listing id and a type flag from the launching intent, and
 * requests the listing detail. The response fills the text fields, the label grid and the image
 * banner, and the map when coordinates are present. It also builds an EditHouseBeng that the
 * modify button hands to ModifyHouseActivity. The delete button opens a confirmation dialog whose
 * confirm action posts a delete request, and both requests are tagged with the activity so
 * onDestroy can cancel them.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.baidu.mapapi.model.LatLng;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Activity.Currency.Error_code;
import com.lanrefen.rooms.Activity.LandlordActivity;
import com.lanrefen.rooms.Adapter.LabelAdapter;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.EditHouseBeng;
import com.lanrefen.rooms.Beng.LabelBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.AppBarStateChangeListener;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.CommonAction;
import com.lanrefen.rooms.Uitls.DateUtils;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.GridSpacingItemDecoration;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
import com.lanrefen.rooms.mysnackbar.Prompt;
import com.lanrefen.rooms.mysnackbar.TSnackbar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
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

public class MyHouseDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_tvTitle)
    TextView idTvTitle;
    @Bind(R.id.id_title)
    RelativeLayout idTitle;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.id_tvHousename)
    TextView idTvHousename;
    @Bind(R.id.id_tvZujin)
    TextView idTvZujin;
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
    @Bind(R.id.bmapView)
    TextureMapView bmapView;
    @Bind(R.id.id_llbtn_deletehouse)
    LinearLayout idLlbtnDeletehouse;
    @Bind(R.id.id_llbtn_modifyhouse)
    LinearLayout idLlbtnModifyhouse;
    @Bind(R.id.id_ll_deletehouse_modifyhouse)
    LinearLayout idLlDeletehouseModifyhouse;
    @Bind(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;
    /**
     * Layout params of the app bar, kept only so initView can change the height and write the
     * params back.
     */
    private ViewGroup.LayoutParams para;
    private int screenWidth;
    /**
     * Edit snapshot of the listing, built in the detail response. It is null until that response
     * succeeds and is passed unchanged to the edit screen.
     */
    private EditHouseBeng eb;
    /**
     * The same list instance is given to LabelAdapter. insetData therefore clears and refills it
     * in place and then calls notifyDataSetChanged, rather than replacing the list.
     */
    private List<LabelBeng> mList = new ArrayList<>();
    private String type;
    private List<EditHouseBeng> mEditHouseBengList = new ArrayList<>();
    private LabelAdapter mAdapter;
    /**
     * Listing id from the intent. It is used both in the detail URL and as house_id in the delete
     * request.
     */
    private String id;
    private String authtoken;
    /**
     * Image URLs shared by the banner and by the banner click handler, which passes the whole list
     * to the image viewer.
     */
    private List<String> imageurl = new ArrayList<>();

    /**
     * Assigned in setmap1 from bmapView, so it stays null when the response carries no usable
     * coordinates.
     */
    BaiduMap mBaidumap;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_myhousedetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before ImmersionBar.setTitleBar, which receives idToolbar and would
        // otherwise get null.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        para = appBar.getLayoutParams();
        // The header height is the screen width divided by 1.75. For a 1080 px wide screen, 1080 /
        // 1.75 = 617.14, which the cast truncates to 617 px.
        para.height = (int) (screenWidth / 1.75);
        appBar.setLayoutParams(para);
        Intent intent = getIntent();
        intent.getBundleExtra("MyHousedata");
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // Only type "0" or "2" shows the delete/modify bar, and any other value hides it. The
        // intent must carry a "type" extra, because equals is called on it directly.
        if (type.equals("0")) {
            idLlDeletehouseModifyhouse.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            idLlDeletehouseModifyhouse.setVisibility(View.VISIBLE);
        } else {
            idLlDeletehouseModifyhouse.setVisibility(View.GONE);
        }
        idLlbtnDeletehouse.setOnClickListener(this);
        idLlbtnModifyhouse.setOnClickListener(this);
        idIvBack.setOnClickListener(this);
        // The request is asynchronous and its callback runs later on the main thread. mAdapter,
        // created a few lines below, therefore already exists when onSuccess uses it.
        insetData(id);
        // Labels are laid out five per row. The spacing decoration is given the same column count,
        // so the two values must change together.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);//设置自动测量
        idRecyclerViewLabel.setLayoutManager(mGridLayoutManager);
        idRecyclerViewLabel.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
        idRecyclerViewLabel.setHasFixedSize(true);//用于提高RecyclerView的性能，提高用户体验。
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and the
        // auto-measured grid takes its full height instead of scrolling on its own.
        idRecyclerViewLabel.setNestedScrollingEnabled(false);
        mAdapter = new LabelAdapter(this, mList);
        idRecyclerViewLabel.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new LabelAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        /**
         * 设置toolbar
         */
        setSupportActionBar(idToolbar);
        getSupportActionBar();
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                // Only the fully expanded and fully collapsed states change the header.
                // Intermediate states keep whatever the last of those two set. Expanded hides the
                // title and uses the white back icon; collapsed shows the title with the other
                // back icon.
                if (state == State.EXPANDED) {
                    //展开状态
                    idTvTitle.setVisibility(View.INVISIBLE);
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
     * 房源审核失败时显示提示
     */
    public void onClickSnackbar(String f_houses_msg_message) {
        //获取当前Activity根视图，用做父视图放置snackbar
        // The snackbar is attached to the window's root view, not to the content frame, so it
        // covers the whole screen.
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content).getRootView();
        //3.确定snackbar的时长
        TSnackbar snackBar = TSnackbar.make(parent, "注意：您的房源审核失败！失败原因是" + f_houses_msg_message, TSnackbar.LENGTH_INDEFINITE, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        //添加icon
        snackBar.addIcon(R.mipmap.ic_launcher, 100, 100);
        //4.设置事件
        snackBar.setAction("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackBar.setPromptThemBackground(Prompt.WARNING);
        snackBar.show();
    }

    /**
     * Centres the map on one point, marks it with a pin and a circle, and turns off gestures; a
     * map tap opens MapDetailActivity. insetData passes longitude as lat and latitude as log, so
     * the LatLng built below receives latitude first and longitude second. Both strings must parse
     * as doubles, or Double.valueOf throws NumberFormatException.
     */
    private void setmap1(String lat, String log, final String housename) {
        // 定位图层显示方式
        mBaidumap = bmapView.getMap();
        bmapView.showZoomControls(false);//设置不显示缩放按键

        // 开启定位图层
        mBaidumap.setMyLocationEnabled(true);

        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        // The configuration is set twice. The second call, which adds the accuracy-circle colours,
        // replaces the first.
        mBaidumap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        int accuracyCircleFillColor = 0xAAFFFF88;
        int accuracyCircleStrokeColor = 0xAA00FF00;
        mBaidumap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));

        LatLng ll = new LatLng(Double.valueOf(log), Double.valueOf(lat));
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 15 only takes effect when animateMapStatus runs further down, after the
        // overlays are added.
        builder.target(ll).zoom(15.0f);
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(ll) //圆心
                .fillColor(0X90ADD8E6) //圆填充颜色
                .radius(500)//半径
                .stroke(new Stroke(1, 0X60ADD8E6));//边框宽和边框颜色
        //定义Maker坐标点
        //构建Marker图标
        MarkerOptions markerOptions = new MarkerOptions(); //覆盖物

        markerOptions.position(ll);//位置
        markerOptions.icon(mCurrentMarker);//标识icon
        markerOptions.draggable(false);//是否可以拖拽
        // Anchor (0.5, 1.0) puts the bottom centre of the pin image on the point, so the pin's tip
        // marks the location rather than its middle.
        markerOptions.anchor(0.5f, 1.0f);
        markerOptions.alpha(0.8f);//透明度
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);//动画类型
        markerOptions.flat(false);//设置marker平贴地图效果
        markerOptions.zIndex(1);
        //在地图上添加Marker，并显示
        mBaidumap.addOverlay(markerOptions);
        mBaidumap.addOverlay(circleOptions);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaidumap.setIndoorEnable(true);
        // With all gestures off, the user cannot pan or zoom, so the map stays where
        // animateMapStatus placed it.
        mBaidumap.getUiSettings().setAllGesturesEnabled(false);//设置是否支持所有手势

        //添加地图点击事件
        mBaidumap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The extras carry the same strings this method received, under the keys "log" and
                // "lat", plus the community name.
                Intent intent = new Intent(MyHouseDetailActivity.this, MapDetailActivity.class);
                intent.putExtra("log", log);//经度
                intent.putExtra("lat", lat);//纬度
                intent.putExtra("housename", housename);
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unhandled here.
                return false;
            }
        });

    }

    //获取房源详情接口
    private void insetData(String id) {
        // Both lists are cleared first, so a repeated call does not append a second copy of the
        // images and labels.
        showLoading();
        imageurl.clear();
        mList.clear();
        // The token is read from the "USERNAME" preferences file, with "" as the default. It is
        // added to OkGo's common headers, so later requests made through OkGo carry it too, not
        // only this one.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // tag(this) lets onDestroy cancel this request if the activity goes away before the
        // request completes.
        OkGo.get("https://house.example/api/house_edit/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(MyHouseDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("房源信息为：" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            //3.提取主数据
                            String error_code = jsa.getString("error_code");
                            // error_code is read twice. As a string it goes to
                            // Error_code.setErrorCode for every response; as an int, 1 fills the
                            // page and 0 shows error_msg. Any other code only reaches
                            // setErrorCode.
                            Error_code.setErrorCode(MyHouseDetailActivity.this, error_code);
                            if (jsa.getInt("error_code") == 1) {
                                JSONObject jsb = jsa.getJSONObject("data");
                                idTvHousename.setText(jsb.getString("name"));
                                idTvZujin.setText(jsb.getString("f_houses_msg_money") + "元");//租金金额
                                idTvTime.setText("发布于：" + DateUtils.timeslashData(jsb.getString("f_houses_msg_time")));//发布时间
                                idTvMianji.setText(jsb.getString("f_houses_msg_area") + "㎡");//面积
                                // Rooms, halls and baths are joined with their unit words; for
                                // example, 2, 1 and 1 give "2室1厅1卫".
                                idTvJishiJiTing.setText(jsb.getString("f_houses_msg_family_s") + "室" + jsb.getString("f_houses_msg_family_t") + "厅" + jsb.getString("f_houses_msg_family_w") + "卫");
                                idTvZhuangxiu.setText(jsb.getString("f_houses_msg_fitment"));//装修情况
                                idTvChaoxiang.setText(jsb.getString("f_houses_msg_face"));//朝向
                                // Floor and total floors are joined with a slash; for example, "3"
                                // and "12" give "3/12".
                                idTvLouceng.setText(jsb.getString("f_houses_mse_floors_top") + "/" + jsb.getString("f_houses_mse_floors_bootom"));//楼层
                                idTvHouseType.setText(jsb.getString("f_houses_msg_layout"));//房型
                                idTvHouseMiaoshu.setText(jsb.getString("f_houses_msg_describe"));//房源描述
                                //房源审核失败时提示
                                if (!jsb.getString("f_houses_msg_message").equals("null")) {
                                    onClickSnackbar(jsb.getString("f_houses_msg_message"));
                                }
                                //地图定位
                                if ((jsb.getString("latitude") == null || jsb.isNull("latitude") || jsb.getString("latitude").equals(""))
                                        || (jsb.getString("longitude") == null || jsb.isNull("longitude") || jsb.getString("longitude").equals(""))) {
                                    LogUtils.e("经纬度为空了");
                                } else {
                                    setmap1(jsb.getString("longitude"), jsb.getString("latitude"), jsb.getString("community_name"));
                                }
                                // Labels go into mList for the grid. The adapter shows them once
                                // notifyDataSetChanged runs after the try block.
                                JSONArray jsc = jsb.getJSONArray("f_houses_msg_labelling");
                                for (int i = 0; i < jsc.length(); i++) {
                                    JSONObject jsd = jsc.getJSONObject(i);
                                    LabelBeng lb = new LabelBeng();
                                    lb.setName(jsd.optString("hardware_ad_name"));
                                    lb.setImageURL(jsd.optString("hardware_ad_pic"));
                                    lb.setId(jsd.optString("hardware_ad_id"));
                                    mList.add(lb);
                                    LogUtils.d("房源设备信息=" + mList.size());
                                }
                                JSONArray jsimage = jsb.getJSONArray("f_houses_msg_oper_pic");
                                for (int i = 0; i < jsimage.length(); i++) {
                                    // get(i).toString() yields each entry as text, whatever JSON
                                    // type it holds.
                                    imageurl.add(jsimage.get(i).toString());
                                }
                                for (int i = 0; i < imageurl.size(); i++) {
                                    LogUtils.e("几张图片=" + imageurl.get(i));
                                }
                                // setBanner must run after imageurl is filled, because it hands
                                // that list to the banner and then starts it.
                                setBanner();
                                // A new EditHouseBeng is built on each successful response,
                                // replacing any earlier one. It holds the response fields the edit
                                // screen receives.
                                eb = new EditHouseBeng();
                                //编辑发布出去每个json都存储在EditHouseBeng对象中
                                eb.setUserphone(jsb.getString("f_houses_msg_phone"));
                                eb.setUsername(jsb.getString("f_houses_user_name"));
                                eb.setCity(jsb.getString("city"));
                                eb.setProvince(jsb.getString("province"));
                                eb.setProvinceid(jsb.getString("provinceid"));
                                eb.setF_house_service_id(jsb.getString("msg_service"));
                                eb.setRealname(jsb.getString("realname"));
                                eb.setStreet_id(jsb.getString("street_id"));
                                eb.setStreet_name(jsb.getString("street_name"));
                                eb.setCommunity_id(jsb.getString("community_id"));
                                eb.setCommunity_name(jsb.getString("community_name"));
                                eb.setArea(jsb.getString("area"));
                                eb.setFaceID(jsb.getString("face"));
                                eb.setLayoutID(jsb.getString("layout"));
                                eb.setLeaseID(jsb.getString("lease"));
                                eb.setFitment(jsb.getString("fitment"));
                                eb.setF_houses_mse_floors_top(jsb.getString("f_houses_mse_floors_top"));//楼层
                                eb.setF_houses_mse_floors_bootom(jsb.getString("f_houses_mse_floors_bootom"));//总楼层
                                // f_houses_msg_id is stored twice, once through setId and once
                                // through setF_houses_msg_id further down.
                                eb.setId(jsb.getString("f_houses_msg_id"));//编辑房源id
                                List<String> imagelist = new ArrayList<>();
                                // The image array is read again into a new list, so eb does not
                                // share imageurl, which insetData clears on the next load.
                                for (int j = 0; j < jsb.getJSONArray("f_houses_msg_oper_pic").length(); j++) {
                                    imagelist.add(jsb.getJSONArray("f_houses_msg_oper_pic").get(j).toString());
                                }
                                eb.setImageList(imagelist);

                                eb.setF_houses_msg_address(jsb.getString("f_houses_msg_address"));//地址
                                eb.setF_houses_msg_area(jsb.getString("f_houses_msg_area"));//面积
                                eb.setF_houses_msg_city(jsb.getString("f_houses_msg_city"));//城市
                                eb.setF_houses_msg_community(jsb.getString("f_houses_msg_community"));//小区
                                eb.setF_houses_msg_describe(jsb.getString("f_houses_msg_describe"));//描述
                                eb.setF_houses_msg_detail(jsb.getString("f_houses_msg_detail"));//详细地址
                                eb.setF_houses_msg_door_number(jsb.getString("f_houses_msg_door_number"));//门牌号
                                eb.setF_houses_msg_face(jsb.getString("f_houses_msg_face"));//朝向
                                eb.setF_houses_msg_family_s(jsb.getString("f_houses_msg_family_s"));//室
                                eb.setF_houses_msg_family_t(jsb.getString("f_houses_msg_family_t"));//厅
                                eb.setF_houses_msg_family_w(jsb.getString("f_houses_msg_family_w"));//卫
                                eb.setF_houses_msg_fitment(jsb.getString("f_houses_msg_fitment"));//房源信息
                                eb.setF_houses_msg_id(jsb.getString("f_houses_msg_id"));//房源信息
                                eb.setF_houses_msg_layout(jsb.getString("f_houses_msg_layout"));//房源信息
                                eb.setF_houses_msg_layout_id(jsb.getString("f_houses_msg_type"));//房型id
                                eb.setF_houses_msg_lease(jsb.getString("f_houses_msg_lease"));//周期
                                eb.setF_houses_msg_money(jsb.getString("f_houses_msg_money"));//租金
                                eb.setF_houses_msg_operation(jsb.getString("f_houses_msg_operation"));//操作
                                eb.setF_houses_msg_service(jsb.getString("f_houses_msg_service"));//服务
                                eb.setF_houses_msg_time(jsb.getString("f_houses_msg_time"));//时间
                                eb.setF_houses_msg_user(jsb.getString("f_houses_msg_user"));
                                // The labels are parsed a second time into new LabelBeng objects.
                                // eb's list is therefore independent of mList, which the adapter
                                // displays and insetData clears.
                                List<LabelBeng> mLabelList = new ArrayList<>();
                                for (int i = 0; i < jsc.length(); i++) {
                                    JSONObject jsd = jsc.getJSONObject(i);
                                    LabelBeng lb = new LabelBeng();
                                    lb.setName(jsd.optString("hardware_ad_name"));
                                    lb.setImageURL(jsd.optString("hardware_ad_pic"));
                                    lb.setId(jsd.optString("hardware_ad_id"));
                                    mLabelList.add(lb);
                                }
                                eb.setF_houses_msg_labelling(mLabelList);
                                mEditHouseBengList.add(eb);
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            // A JSONException, such as one from a missing key, stops parsing at
                            // that point. Fields set before it stay filled; later ones, eb
                            // included, are not updated.
                            e.printStackTrace();
                        }
                        // Reached after both a full parse and a parse failure. The loader is
                        // dismissed in both cases, and the grid shows whatever labels were added
                        // before any failure.
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();//适配器动态改变
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a request failure the page keeps its empty fields, and only the toast
                        // shows that anything went wrong.
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }

    /**
     * 轮播图
     */
    private void setBanner() {
        // A click opens HouseImageDetailActivity at the tapped index with the full URL list.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(MyHouseDetailActivity.this, HouseImageDetailActivity.class);
                // The cast holds because imageurl is created as an ArrayList. The position travels
                // as a string, and type is the fixed value "1".
                intent.putStringArrayListExtra("setimage", (ArrayList<String>) imageurl);
                intent.putExtra("position", position + "");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageurl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(false);
        //设置指示器的位置，小点点，左中右
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches the three views registered as click targets in initView.
        switch (view.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_llbtn_deletehouse: //删除
                deleteDialog();
                break;
            case R.id.id_llbtn_modifyhouse: //修改
                try {
                    Intent mIntent = new Intent(MyHouseDetailActivity.this, ModifyHouseActivity.class);
                    //这里就是你要传递的参数的封装bundle
                    Bundle mBundle = new Bundle();
                    // If this is tapped before the detail response succeeds, eb is still null and
                    // the edit screen receives a null extra. EditHouseBeng must be Serializable
                    // for putSerializable to accept it.
                    mBundle.putSerializable("bd", eb);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                    // This screen finishes after launching the editor, so leaving the editor does
                    // not return here.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 删除弹窗
     */
    private void deleteDialog() {
        // 获得布局
        View view = LayoutInflater.from(MyHouseDetailActivity.this).inflate(R.layout.dialog_deletehouse, null);
        // 创建对话框
        final AlertDialog dialog = new AlertDialog.Builder(MyHouseDetailActivity.this, R.style.NormalDialogStyle1).create();
        dialog.setView(view);
        // 获取View中相关控件
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.id_dismiss);
        LinearLayout finsh = (LinearLayout) view.findViewById(R.id.id_finish);
        //取消
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); //关闭对话框
            }
        });
        //完成
        finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming sends the delete request. The dialog stays open until that request
                // succeeds, and the success handler closes it.
                getDeletehouse(dialog);
            }
        });

        dialog.setCancelable(false); //是否能手动点击取消
        dialog.show();
        // The content view gets a minimum height of half the screen height; for example, 960 px on
        // a 1920 px screen. The cast applies to getScreenHeight before the multiply and divide.
        view.setMinimumHeight(((int) ScreenSizeUtils.getInstance(this).getScreenHeight() * 1 / 2));
        Window dialogWindow = dialog.getWindow();
        // The window attributes are changed after show(). The window is centred and sized to 75%
        // of the screen width and 29% of its height; on a 1080 × 1920 screen that is 810 × 556 px,
        // since 1920 × 0.29 = 556.8 is truncated.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(MyHouseDetailActivity.this).getScreenWidth() * 0.75);  //宽度
        lp.height = (int) (ScreenSizeUtils.getInstance(MyHouseDetailActivity.this).getScreenHeight() * 0.29); //高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    //删除房源接口
    private void getDeletehouse(final AlertDialog dialog) {
        showLoading();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The listing is removed by posting its id as house_id. The auth header is refreshed
        // first, the same way as for the detail request.
        OkGo.post("https://house.example/api/unification/delhouse")
                .tag(this)
                .params("house_id", id)
                .execute(new StringDialogCallback(MyHouseDetailActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            String error_code = jsa.getString("error_code");
                            Error_code.setErrorCode(MyHouseDetailActivity.this, error_code);
                            // On success the dialog closes, LandlordActivity is started,
                            // CommonAction's OutSign is called, and this screen finishes. Code 0
                            // shows the server message and leaves the dialog open.
                            if (jsa.getInt("error_code") == 1) {
                                dialog.dismiss();
                                Intent intent = new Intent(MyHouseDetailActivity.this, LandlordActivity.class);
                                startActivity(intent);
                                CommonAction.getInstance().OutSign();
                                finish();
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络异常");
                        dismissLoading();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行bmapView.onDestroy()，实现地图生命周期管理
        bmapView.onDestroy();
        // Cancels any detail or delete request still pending under this activity's tag, so those
        // requests are stopped once the screen is destroyed.
        OkGo.getInstance().cancelTag(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行bmapView.onResume()，实现地图生命周期管理
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行bmapView.onPause()，实现地图生命周期管理
        bmapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay starts in onStart and stops in onStop, so it follows the activity's
        // visibility.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}

/*
 * Shows one listing's details: it fetches a record by the "house_id" intent extra and fills text
 * fields, a five-column label grid, an image banner and a fixed map preview. initView sizes the
 * collapsing header, starts the request in insetData, and wires up the grid, the toolbar and the
 * back button. The asynchronous response callback then fills the views, appends to mList and
 * imageurl, and calls setBanner and setmap1. mList backs the label adapter, imageurl backs the
 * banner, and x, y and housename carry the location into the map. The lifecycle overrides forward
 * to the map view and cancel pending requests on destroy.
 */
package com.lanrefen.rooms.Activity.Lnvestor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lanrefen.rooms.Activity.Landlord.HouseImageDetailActivity;
import com.lanrefen.rooms.Adapter.LabelAdapter;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.LabelBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.AppBarStateChangeListener;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.GridSpacingItemDecoration;
import com.lanrefen.rooms.Uitls.LogUtils;
import com.lanrefen.rooms.Uitls.ScreenSizeUtils;
import com.lanrefen.rooms.Uitls.SharedPrefsUtil;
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

public class ProjectIntroductionActivity extends BaseActivity {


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
    @Bind(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;

    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place so the adapter keeps
     * the same reference, and notifyDataSetChanged must follow each change.
     */
    private List<LabelBeng> mList = new ArrayList<>();
    /**
     * Image URLs for the banner, also handed to HouseImageDetailActivity on click. The cast to
     * ArrayList there holds because this field is created as one.
     */
    private List<String> imageurl = new ArrayList<>();
    private LabelAdapter mAdapter;
    /**
     * Assigned only inside setmap1, so it stays null if no location has arrived; onDestroy checks
     * for that.
     */
    BaiduMap mBaidumap;
    private int screenWidth;
    private String authtoken;
    private Intent intent;
    private ViewGroup.LayoutParams para;
    /**
     * Raw coordinate strings from the response, kept as text. x goes to setmap1's lat parameter
     * and y to its log parameter.
     */
    private String x;
    private String y;
    private String housename;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_projectintroduction;
    }

    /**
     * 初始化沉浸式
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text, keyboard-aware layout and a black navigation bar for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because idToolbar is null until binding has run.
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initView() {
        super.initView();
        // Header height comes from the screen width at a 1.75 ratio: a 1080-pixel-wide screen
        // gives 1080 / 1.75 = 617.14, cast down to 617 pixels.
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        para = appBar.getLayoutParams();
        para.height = (int) (screenWidth / 1.75);
        appBar.setLayoutParams(para);
        intent = getIntent();
        // The request is asynchronous, so its callback runs after the rest of initView has created
        // mAdapter, which the callback notifies. A missing extra makes the id null, which string
        // concatenation turns into the text "null" in the request path.
        insetData(intent.getStringExtra("house_id"));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);

        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        idRecyclerViewLabel.setLayoutManager(mGridLayoutManager);
        // The decoration takes the same column count, 5, as the layout manager and computes gaps
        // per column, so both counts must change together.
        idRecyclerViewLabel.addItemDecoration(
                new GridSpacingItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.padding_middle), true));
        idRecyclerViewLabel.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        idRecyclerViewLabel.setNestedScrollingEnabled(false);
        mAdapter = new LabelAdapter(this, mList);
        idRecyclerViewLabel.setAdapter(mAdapter);
        // The handler is empty, so tapping a label does nothing.
        mAdapter.setOnItemClickLitener(new LabelAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        /**
         * 设置ActionBar
         */
        setSupportActionBar(idToolbar);
        getSupportActionBar();
        /**
         * 监听伸缩
         */
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    idTvTitle.setVisibility(View.INVISIBLE);
                    idIvBack.setImageResource(R.drawable.ic_action_back);
                } else if (state == State.COLLAPSED) {
                    idTvTitle.setVisibility(View.VISIBLE);
                    idIvBack.setImageResource(R.drawable.ic_action_back);
                }
            }
        });
        idIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Clears both lists before the request so a repeated call does not add duplicates. The auth
     * token is read from shared preferences, defaulting to an empty string, and is registered as a
     * common OkGo header. That header then also applies to later requests made through the same
     * OkGo instance.
     */
    private void insetData(String id) {
        showLoading();
        imageurl.clear();
        mList.clear();
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        OkGo.getInstance().addCommonHeaders(headers);
        // The tag ties this request to the activity so onDestroy can cancel it with
        // cancelTag(this).
        OkGo.get("https://rental.example/api/landlord_msg/id/" + id)     // 请求方式和请求url
                .tag(this)           // 请求的 tag, 主要用于取消对应的请求
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("房源详情为" + s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // The code is passed on as text for shared handling before branching
                            // here. 1 fills the views, "0" shows error_msg, and any other value
                            // only dismisses the loading state.
                            Error_code.setErrorCode(ProjectIntroductionActivity.this, jsa.getString("error_code"));
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsb = jsa.getJSONArray("data");
                                // Every element of data overwrites the same text views and x, y
                                // and housename, so with several elements the last one is shown.
                                // Labels and images from all elements accumulate, and setBanner
                                // runs once per element. An empty array leaves the views untouched
                                // and never starts the banner.
                                for (int i = 0; i < jsb.length(); i++) {
                                    JSONObject object = jsb.getJSONObject(i);
                                    // getString throws JSONException when a key is missing. That
                                    // jumps to the catch block and shows the failure toast, and
                                    // views already filled keep their new text.
                                    idTvHousename.setText(object.getString("f_houses_community_name"));
                                    idTvZujin.setText(object.getString("f_houses_msg_money") + "/" + object.getString("houses_time_out"));
                                    idTvTime.setText("发布于：" + object.getString("f_houses_msg_time"));
                                    idTvMianji.setText(object.getString("f_houses_msg_area") + "平方米");
                                    idTvJishiJiTing.setText(object.getString("f_houses_msg_family_s"));
                                    idTvZhuangxiu.setText(object.getString("f_houses_msg_fitment"));
                                    idTvChaoxiang.setText("朝" + object.getString("f_houses_msg_face"));
                                    idTvLouceng.setText(object.getString("f_houses_mse_floors_top") + "/" + object.getString("f_houses_mse_floors_bootom"));
                                    idTvHouseType.setText(object.getString("f_houses_msg_layout"));
                                    idTvHouseMiaoshu.setText(object.getString("f_houses_msg_describe"));
                                    x = object.getString("f_houses_community_x");
                                    y = object.getString("f_houses_community_y");
                                    housename = object.getString("f_houses_community_name");
                                    JSONArray jsc = object.getJSONArray("labelling");
                                    for (int n = 0; n < jsc.length(); n++) {
                                        JSONObject jsd = jsc.getJSONObject(n);
                                        LabelBeng lb = new LabelBeng();
                                        // optString returns an empty string for a missing key, so
                                        // a label may lack its name or picture without failing,
                                        // unlike the fields read above.
                                        lb.setName(jsd.optString("hardware_ad_name"));
                                        lb.setImageURL(jsd.optString("hardware_ad_pic"));
                                        mList.add(lb);
                                    }
                                    JSONArray jsimage = object.getJSONArray("f_houses_msg_oper_pic");
                                    for (int w = 0; w < jsimage.length(); w++) {
                                        imageurl.add(jsimage.get(w).toString());
                                    }
                                    setBanner();
                                }
                                // x and y are never reset, so they stay null only until some
                                // element has been read; an empty data array on the first load
                                // skips the map.
                                if (x != null && y != null) {
                                    setmap1(x, y, housename);
                                }
                            }
                            if (jsa.getString("error_code").equals("0")) {
                                showToast(jsa.getString("error_msg"));
                            }
                            dismissLoading();
                            // Refreshes the grid after mList changed. It runs on both the success
                            // and "0" paths, but not after a parsing failure.
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("请求失败");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("请求失败");
                        dismissLoading();
                    }
                });
    }

    /**
     * Draws a fixed preview of the listing: a marker and a circle at the location, zoom 15, with
     * gestures turned off.
     */
    private void setmap1(String lat, String log, String housename) {
        int accuracyCircleFillColor = 0xAAFFFF88;
        int accuracyCircleStrokeColor = 0xAA00FF00;

        mBaidumap = bmapView.getMap();
        bmapView.showZoomControls(false);
        mBaidumap.setMyLocationEnabled(true);
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        mBaidumap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaidumap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));
        // LatLng takes latitude first, then longitude. So the log parameter (y from the response)
        // is used as latitude, and lat (x) as longitude.
        LatLng ll = new LatLng(Double.valueOf(log), Double.valueOf(lat));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);
        // The radius is in metres. Fill and stroke share the same colour, with different alpha
        // bytes.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(ll)
                .fillColor(0x90ADD8E6)
                .radius(500)
                .stroke(new Stroke(1, 0x60ADD8E6));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(ll);
        markerOptions.icon(mCurrentMarker);
        markerOptions.draggable(false);
        // Anchor 0.5, 1.0 puts the bottom centre of the icon on the point, so the pin tip marks
        // the location.
        markerOptions.anchor(0.5f, 1.0f);
        markerOptions.alpha(0.8f);
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);
        markerOptions.flat(false);
        markerOptions.zIndex(1);
        mBaidumap.addOverlay(markerOptions);
        mBaidumap.addOverlay(circleOptions);
        // Animates the camera to the built status, centred on ll at zoom 15.
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaidumap.setIndoorEnable(true);
        // With every gesture off, the map cannot be panned or zoomed; the only interaction is a
        // tap, handled below.
        mBaidumap.getUiSettings().setAllGesturesEnabled(false);
        mBaidumap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {

                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(ProjectIntroductionActivity.this, MapDetailActivity.class);
                intent.putExtra("log", log);
                intent.putExtra("lat", lat);
                intent.putExtra("housename", housename);
                startActivity(intent);
            }
        });
    }

    /**
     * Configures the banner from imageurl; start must come last, after every setter.
     */
    private void setBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Sends the whole URL list, the tapped position as a string, and type "1" to the
                // image detail screen.
                Intent intent = new Intent(ProjectIntroductionActivity.this, HouseImageDetailActivity.class);
                intent.putStringArrayListExtra("setimage", (ArrayList<String>) imageurl);
                intent.putExtra("position", "" + position);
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
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Changes in network state are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // The guard is needed because mBaidumap is assigned only after a location arrives. The map
        // view itself is always destroyed before super.onDestroy.
        if (mBaidumap != null) {
            mBaidumap.setMyLocationEnabled(false);
        }
        bmapView.onDestroy();
        super.onDestroy();
        // Cancels any request still in flight, matching the tag set in insetData, so its callback
        // does not update views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must receive the activity's resume and pause. onPause forwards before
        // calling super, the reverse of the order here.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        bmapView.onPause();
        super.onPause();
    }
}

/*
 * Shows the details of one house for a landlord, loaded by id from a remote API and drawn into a
 * collapsing header, a text section, a label grid, an image banner and a map preview. initView
 * reads the intent extras, starts the request in insetData, and prepares the label grid and
 * toolbar behaviour. When the response arrives, the callback fills the text views, appends to
 * mList and imageurl, and calls setmap1 and setBanner. The shared lists feed both the adapter and
 * the banner and image viewer. onClick turns taps into finish or into starting other screens with
 * the house id, image list or contract id. The map view's resume, pause and destroy follow the
 * activity's own, and pending requests tagged with this activity are cancelled on destroy.
 */
package com.lanrefen.rooms.Activity.Landlord;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.lanrefen.rooms.Activity.Currency.HeTongWEBActivity;
import com.lanrefen.rooms.Adapter.LabelAdapter;
import com.lanrefen.rooms.BaiDu.MapDetailActivity;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.Beng.LabelBeng;
import com.lanrefen.rooms.Callback.StringDialogCallback;
import com.lanrefen.rooms.Interface.AppBarStateChangeListener;
import com.lanrefen.rooms.R;
import com.lanrefen.rooms.Uitls.AutoNewLineLayout;
import com.lanrefen.rooms.Uitls.GlideImageLoader;
import com.lanrefen.rooms.Uitls.GridSpacingItemDecoration;
import com.lanrefen.rooms.Uitls.LogUtils;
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

public class MyorerdetailActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.id_Count)
    TextView idCount;
    @Bind(R.id.id_Total)
    TextView idTotal;
    @Bind(R.id.id_number)
    LinearLayout idNumber;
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
    @Bind(R.id.id_tvTimeStart)
    TextView idTvTimeStart;
    @Bind(R.id.id_lltimeStart)
    LinearLayout idLltimeStart;
    @Bind(R.id.id_tvTimeEnd)
    TextView idTvTimeEnd;
    @Bind(R.id.id_lltimeEnd)
    LinearLayout idLltimeEnd;
    @Bind(R.id.id_tvTimeSurplus)
    TextView idTvTimeSurplus;
    @Bind(R.id.id_lltimeSurplus)
    LinearLayout idLltimeSurplus;
    @Bind(R.id.id_btn_rl)
    RelativeLayout idBtnRl;
    @Bind(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;
    @Bind(R.id.id_ivState)
    ImageView idIvState;
    /**
     * Backing list handed to LabelAdapter in initView; the response callback appends to it and
     * then calls notifyDataSetChanged.
     */
    private List<LabelBeng> mList = new ArrayList<>();

    /**
     * Created in initView; onSuccess calls notifyDataSetChanged on it, so it must be set before
     * the response is handled.
     */
    private LabelAdapter mAdapter;
    BaiduMap mBaidumap;
    /**
     * id is the houseid extra; it is put into the request path and passed on when idIvState is
     * tapped.
     */
    private String type, id;
    /**
     * Empty until a response supplies a non-null f_houses_msg_pdf value; the contract screen
     * receives whatever value is here at tap time.
     */
    private String bianhaoid = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myorerdetail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.black)
                .init();
    }


    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields, so any code that reads those views, including
        // the title bar call below, must run after it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initView() {
        super.initView();
        // The whole setup is inside one try, so an exception at any step prints a trace and skips
        // every later step, including the click listeners.
        try {
            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            id = intent.getStringExtra("houseid");
            // This only starts the request; the adapter and listeners set up below are in place
            // before its result is shown.
            insetData(id);
            //获取控件实例
            GridLayoutManager mGridLayoutManager;
            // Five columns: twelve labels, for example, fill rows of 5, 5 and 2.
            mGridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
            mGridLayoutManager.setSmoothScrollbarEnabled(true);//更加平滑的滑动
            mGridLayoutManager.setAutoMeasureEnabled(true);
            idRecyclerViewLabel.setLayoutManager(mGridLayoutManager);
            int spanCount = 5;
            int spacing = getResources().getDimensionPixelSize(R.dimen.padding_middle);
            boolean includeEdge = true;
            // The span count and spacing passed here must match the layout manager's 5 columns, or
            // the computed gaps will not line up with the cells.
            idRecyclerViewLabel.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
            idRecyclerViewLabel.setHasFixedSize(true);// 设置该参数为true，会提高RecyclerView的性能
            // Scrolling is left to the outer NestedScrollView, so the grid lays out at its full
            // height instead of scrolling on its own.
            idRecyclerViewLabel.setNestedScrollingEnabled(false);
            //连接适配器
            mAdapter = new LabelAdapter(this, mList);
            idRecyclerViewLabel.setAdapter(mAdapter);
            //显示标签
            mAdapter.setOnItemClickLitener(new LabelAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
            //设置toolbar
            setSupportActionBar(idToolbar);
            getSupportActionBar();
            // Only the EXPANDED and COLLAPSED states change anything; in any other state the
            // title, icon and counter keep whatever the last of these two set.
            appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(
                        AppBarLayout appBarLayout, AppBarStateChangeListener.State state
                ) {
                    Log.d("STATE", state.name());
                    // Expanded over the banner: the title is hidden and the white back icon is
                    // used. Collapsed: the title is shown with the regular back icon. The counter
                    // row stays invisible in both.
                    if (state == AppBarStateChangeListener.State.EXPANDED) {
                        //展开状态
                        idTvTitle.setVisibility(View.INVISIBLE);
                        idIvBack.setImageResource(R.drawable.ic_white_back);
                        idNumber.setVisibility(View.INVISIBLE);
                    } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        //折叠状态
                        idTvTitle.setVisibility(View.VISIBLE);
                        idIvBack.setImageResource(R.drawable.ic_action_back);
                        idNumber.setVisibility(View.INVISIBLE);

                    }
                }
            });
            // These four views send taps to onClick, which picks the action by view id.
            banner.setOnClickListener(this);
            idBtnRl.setOnClickListener(this);
            idIvBack.setOnClickListener(this);
            idIvState.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the map on the house with a marker and a 500-radius circle, makes it a
     * non-interactive preview, and opens MapDetailActivity on tap. Both coordinates arrive as
     * strings and are parsed here; non-numeric text throws NumberFormatException, which the
     * response handler catches.
     */
    private void setmap1(final String lat, final String log, final String housename) {
        int accuracyCircleFillColor = 0xAAFFFF88;
        int accuracyCircleStrokeColor = 0xAA00FF00;
        //普通地图 ,mapview 地图控件、BaiduMap 地图控制器
        mBaidumap = bmapView.getMap();
        bmapView.showZoomControls(false);
        //开启定位图层
        mBaidumap.setMyLocationEnabled(true);
        // 定位图标
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // The second call replaces this configuration with one that also sets the accuracy circle
        // fill and stroke colours.
        mBaidumap.setMyLocationConfiguration(
                new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaidumap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker,
                accuracyCircleFillColor, accuracyCircleStrokeColor));
        //经纬度
        LatLng ll = new LatLng(Double.valueOf(log), Double.valueOf(lat));
        //地图缩放
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 15 is applied only when the built status is animated to below.
        builder.target(ll).zoom(15.0f);
        //点坐标自定义
        CircleOptions circleOptions = new CircleOptions();
        circleOptions
                .center(ll) //设置圆心坐标
                .fillColor(0x90ADD8E6) //填充颜色
                .radius(500) //半径  设置类型是int
                .stroke(new Stroke(1, 0x60ADD8E6)); //设置边框
        MarkerOptions markerOptions = new MarkerOptions();   //添加自定义坐标到地图
        markerOptions.position(ll);//设置原坐标点的位置
        markerOptions.icon(mCurrentMarker);//设置新坐标点的图标
        markerOptions.draggable(false);  // 设置新坐标点可拖拽不用设置false
        // Anchor (0.5, 1.0) places the bottom centre of the icon on the coordinate, so the pin's
        // tip marks the house.
        markerOptions.anchor(0.5f, 1.0f);   //设置overlay方式
        markerOptions.alpha(0.8f);  //设置透明度
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);//设置新坐标点从屏幕顶部“坠落”式动画效果
        markerOptions.flat(false);  // 将新坐标点紧贴贴地面还是始终面对相机
        markerOptions.zIndex(1);    // 设置新坐标点Z轴顺序
        mBaidumap.addOverlay(markerOptions);//添加自定义坐标
        mBaidumap.addOverlay(circleOptions);
        //改变地图状态
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //启用室内图功能
        mBaidumap.setIndoorEnable(true);
        //设置所有手势禁用
        mBaidumap.getUiSettings().setAllGesturesEnabled(false);
        //设置一个提供地图点击监听事件的回调函数
        mBaidumap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            //地图单击事件回调函数
            @Override
            public void onMapClick(LatLng latLng) {
                // The original strings are passed on unparsed, under the same extra names this
                // method received them by.
                Intent intent = new Intent(MyorerdetailActivity.this, MapDetailActivity.class);
                intent.putExtra("log", log);
                intent.putExtra("lat", lat);
                intent.putExtra("housename", housename);
                startActivity(intent);
            }

            //地图内 Poi 单击事件回调函数
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves taps on map points of interest unhandled here.
                return false;
            }
        });

    }

    private String authtoken;//请求头

    /**
     * Loads the house by id and fills the screen from the response. A loading indicator is shown
     * first and is hidden on both the success and error paths.
     */
    private void insetData(String id) {
        showLoading();
        // Reads auth-token from the USERNAME preferences, defaulting to an empty string when none
        // is stored.
        authtoken = SharedPrefsUtil.getValue(this, "USERNAME", "auth-token", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("auth-token", authtoken);
        // Common headers are set on the shared OkGo instance, so this token is also sent with
        // later requests made through it elsewhere.
        OkGo.getInstance().addCommonHeaders(headers);
        OkGo.get("https://landlord.example/api/landlord_msg/id/" + id)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsa = new JSONObject(s);
                            // Error_code gets the raw error_code string for every response, before
                            // this method decides what to do with it.
                            Error_code.setErrorCode(MyorerdetailActivity.this, jsa.getString("error_code"));
                            // Only code 1 fills the screen and code 0 shows the server's message;
                            // any other code shows nothing beyond what Error_code does.
                            if (jsa.getInt("error_code") == 1) {
                                JSONArray jsonArray = jsa.getJSONArray("data");
                                // Each data entry with type 1 or 2 is applied. Text views keep the
                                // last entry's values, while mList and imageurl collect items from
                                // all of them. Entries of any other type are ignored.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsb = jsonArray.getJSONObject(i);
                                    // Type 1 and type 2 fill the same views the same way, except
                                    // that type 1 hides the end-time row and type 2 hides the
                                    // remaining-time row.
                                    if (jsb.getInt("type") == 1) {
                                        idTvHousename.setText(jsb.getString("name"));
                                        idTvZujin.setText(jsb.getString("f_houses_msg_money"));
                                        idTvTime.setText(jsb.getString("f_houses_msg_time"));
                                        // The area text gets ㎡ appended, so "80" is shown as
                                        // "80㎡".
                                        idTvMianji.setText(jsb.getString("f_houses_msg_area") + "㎡");
                                        idTvJishiJiTing.setText(jsb.getString("f_houses_msg_family_s"));
                                        idTvZhuangxiu.setText(jsb.getString("f_houses_msg_fitment"));
                                        idTvChaoxiang.setText(jsb.getString("f_houses_msg_face"));
                                        idTvLouceng.setText(jsb.getString("f_houses_mse_floors_top"));
                                        idTvHouseType.setText(jsb.getString("f_houses_msg_layout"));
                                        idTvHouseMiaoshu.setText(jsb.getString("f_houses_msg_describe"));
                                        idTvTimeStart.setText(jsb.getString("f_houses_msg_time"));
                                        idTvTimeEnd.setText(jsb.getString("f_houses_msg_lease"));
                                        idTvTimeSurplus.setText(jsb.getString("time"));
                                        idLltimeEnd.setVisibility(View.INVISIBLE);
                                        setmap1(jsb.getString("f_houses_community_x"), jsb.getString("f_houses_community_y"), jsb.getString("f_houses_community_name"));
                                        //判断是否为空
                                        if (jsb.getString("f_houses_msg_pdf").equals("null")) {
                                            idBtnRl.setVisibility(View.GONE);
                                        } else {
                                            idBtnRl.setVisibility(View.VISIBLE);
                                            //房源编号
                                            bianhaoid = jsb.getString("f_houses_msg_pdf");
                                        }
                                        // labelling must be present; getJSONArray throws
                                        // JSONException if it is missing, which skips the images
                                        // and banner for this entry.
                                        JSONArray jsc = jsb.getJSONArray("labelling");
                                        for (int p = 0; p < jsc.length(); p++) {
                                            JSONObject jsd = jsc.getJSONObject(p);
                                            //房源设备信息
                                            LabelBeng lb = new LabelBeng();
                                            // optString gives an empty string for a missing name
                                            // or picture, so a partial label is still added
                                            // instead of failing.
                                            lb.setName(jsd.optString("hardware_ad_name"));
                                            lb.setImageURL(jsd.optString("hardware_ad_pic"));
                                            mList.add(lb);
                                            LogUtils.d("房源设备信息=" + mList.size());
                                        }

                                        JSONArray jsimage = jsb.getJSONArray("f_houses_msg_oper_pic");
                                        for (int k = 0; k < jsimage.length(); k++) {
                                            imageurl.add(jsimage.get(k).toString());
                                        }
                                        // The banner is started after imageurl is filled, so it
                                        // shows every image collected so far.
                                        setBanner();
                                        // The counter starts at 1 of the total; with four images
                                        // it reads 1 and 4.
                                        idCount.setText("" + 1);
                                        String size1 = String.valueOf(imageurl.size());
                                        idTotal.setText(size1);
                                    } else if (jsb.getInt("type") == 2) {
                                        idTvHousename.setText(jsb.getString("name"));
                                        idTvZujin.setText(jsb.getString("f_houses_msg_money"));
                                        idTvTime.setText(jsb.getString("f_houses_msg_time"));
                                        idTvMianji.setText(jsb.getString("f_houses_msg_area") + "㎡");
                                        idTvJishiJiTing.setText(jsb.getString("f_houses_msg_family_s"));
                                        idTvZhuangxiu.setText(jsb.getString("f_houses_msg_fitment"));
                                        idTvChaoxiang.setText(jsb.getString("f_houses_msg_face"));
                                        idTvLouceng.setText(jsb.getString("f_houses_mse_floors_top"));
                                        idTvHouseType.setText(jsb.getString("f_houses_msg_layout"));
                                        idTvHouseMiaoshu.setText(jsb.getString("f_houses_msg_describe"));
                                        idTvTimeStart.setText(jsb.getString("f_houses_msg_time"));
                                        idTvTimeEnd.setText(jsb.getString("f_houses_msg_lease"));
                                        idTvTimeSurplus.setText(jsb.getString("time"));
                                        idLltimeSurplus.setVisibility(View.INVISIBLE);
                                        setmap1(jsb.getString("f_houses_community_x"), jsb.getString("f_houses_community_y"), jsb.getString("f_houses_community_name"));
                                        //判断是否为空
                                        if (jsb.getString("f_houses_msg_pdf").equals("null")) {
                                            idBtnRl.setVisibility(View.GONE);
                                        } else {
                                            idBtnRl.setVisibility(View.VISIBLE);
                                            //房源编号
                                            bianhaoid = jsb.getString("f_houses_msg_pdf");
                                        }
                                        JSONArray jsc = jsb.getJSONArray("labelling");
                                        for (int p = 0; p < jsc.length(); p++) {
                                            JSONObject jsd = jsc.getJSONObject(p);
                                            //房源设备信息
                                            LabelBeng lb = new LabelBeng();
                                            lb.setName(jsd.optString("hardware_ad_name"));
                                            lb.setImageURL(jsd.optString("hardware_ad_pic"));
                                            mList.add(lb);
                                            LogUtils.d("房源设备信息=" + mList.size());
                                        }
                                        JSONArray jsimage = jsb.getJSONArray("f_houses_msg_oper_pic");
                                        for (int k = 0; k < jsimage.length(); k++) {
                                            imageurl.add(jsimage.get(k).toString());
                                        }
                                        setBanner();
                                        idCount.setText("" + 1);
                                        String size1 = String.valueOf(imageurl.size());
                                        idTotal.setText(size1);
                                    }
                                }
                            } else if (jsa.getInt("error_code") == 0) {
                                showToast(jsa.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                        // The grid is only told about new labels here, once, after the whole
                        // response has been handled.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent callback runs first, then the indicator is hidden and a
                        // network error toast is shown; nothing on screen is filled.
                        super.onError(call, response, e);
                        dismissLoading();
                        showToast("网络异常");
                    }
                });
    }

    /**
     * Image URLs filled by the response handler; setBanner and both image-viewer launches read it.
     * It is created as an ArrayList, which the cast in setBanner relies on.
     */
    private List<String> imageurl = new ArrayList<String>();

    /**
     * Configures and starts the banner from imageurl: number indicator on the right, no auto play,
     * and a tap opens the image viewer at the tapped image.
     */
    private void setBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(MyorerdetailActivity.this, HouseImageDetailActivity.class);
                intent.putStringArrayListExtra("setimage", (ArrayList<String>) imageurl);
                // The position is sent as a string, so tapping the third image sends "2", with
                // type "1".
                intent.putExtra("position", "" + position);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(imageurl);
        //设置轮播的动画效果,内含多种特效,可点入方法内逐一体验使用.
        banner.setBannerAnimation(Transformer.Default);
        //设置是否为自动轮播,默认是true
        banner.isAutoPlay(false);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a tap on any registered view whose id has no case here does
        // nothing.
        switch (v.getId()) {
            case R.id.id_ivBack:
                //返回
                finish();
                break;
            case R.id.id_ivImage:
                // The viewer receives a fresh list copied from imageurl, opened at position "0".
                ArrayList<String> mivList = new ArrayList<String>();
                for (int i = 0; i < imageurl.size(); i++) {
                    mivList.add(imageurl.get(i));
                }
                Intent intent = new Intent(this, HouseImageDetailActivity.class);
                intent.putStringArrayListExtra("setimage", mivList);
                int a = 0;
                intent.putExtra("position", String.valueOf(a));
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.id_ivState:
                Intent intent1 = new Intent(MyorerdetailActivity.this, RentsHouseActivity.class);
                // The next screen receives the same house id this screen was opened with.
                intent1.putExtra("houseid", id);
                startActivity(intent1);
                break;
            case R.id.id_btn_rl:
                try {

                    Intent intent2 = new Intent(this, HeTongWEBActivity.class);
                    // bianhaoid is still the empty string if no response has given a contract
                    // value yet.
                    intent2.putExtra("bianhaoid", bianhaoid);
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed along with the activity, and requests tagged with this
        // activity are cancelled so their callbacks do not reach destroyed views.
        bmapView.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        // The map view is resumed together with the activity.
        super.onResume();
        //在activity执行onResume时执行bmapView.onResume (），实现地图生命周期管理
        bmapView.onResume();

    }

    @Override
    protected void onPause() {
        // The map view is paused together with the activity, matching the resume above.
        super.onPause();
        //在activity执行onPause时执行bmapView. onPause (），实现地图生命周期管理
        bmapView.onPause();
    }
}

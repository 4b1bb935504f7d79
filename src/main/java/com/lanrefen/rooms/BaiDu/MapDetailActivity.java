/*
 * Shows a place on a Baidu map and launches navigation to it. initView reads the coordinates and
 * name from the launching Intent, and setmap1 centres the map there, draws a marker and a circle,
 * and turns a tap on the marker into an info window. Both the toolbar button and that info window
 * call navigate. It waits for the base class's permission callback, then starts a location client
 * in setBaidu, and on a fix runs setdaohang, which opens the Baidu Map app or, after a confirm
 * dialog, its web version. The MapView lifecycle is forwarded from the activity's own callbacks.
 */
package com.lanrefen.rooms.BaiDu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lanrefen.rooms.Base.BaseActivity;
import com.lanrefen.rooms.R;

import java.util.ArrayList;
import java.util.List;

public class MapDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_ivBack)
    ImageView idIvBack;
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.id_llbtn_daohang)
    LinearLayout idLlbtnDaohang;
    /**
     * Map controller taken from mMapView in setmap1; it is null until setmap1 runs.
     */
    private BaiduMap mBaiduMap;
    /**
     * Raw Intent extras kept as strings; both setmap1 and setdaohang parse log as the LatLng
     * latitude and lat as the longitude, so the marker and the route end agree.
     */
    private String log, lat, housename;
    /**
     * Info window for the marker; a new one replaces it on each tap.
     */
    private InfoWindow mInfoWindow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mapcontrol;
    }

    @Override
    protected void initView() {
        super.initView();
        idIvBack.setOnClickListener(this);
        idLlbtnDaohang.setOnClickListener(this);
        Intent intent = getIntent();
        log = intent.getStringExtra("log");
        lat = intent.getStringExtra("lat");
        housename = intent.getStringExtra("housename");
        // If an extra is missing or not numeric, Double.valueOf throws inside setmap1 before the
        // map is set up.
        setmap1(lat, log, housename);
    }

    /**
     * Builds a route from the position held in Const, named by Const.JIEDAO, to the place; if
     * Const still holds its 0.0 defaults, the start is that zero point.
     */
    private void setdaohang() {
        // Here log becomes the end latitude and lat the end longitude, the same way setmap1 reads
        // them.
        double mLat1 = Double.valueOf(log);// Y
        double mLon1 = Double.valueOf(lat);    // X
        double mLat2 = Const.LATITUDE;// Y
        double mLon2 = Const.LONGITUDE;// X
        LatLng pt_start = new LatLng(mLat2, mLon2);
        LatLng pt_end = new LatLng(mLat1, mLon1);
        //构建导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt_start).endPoint(pt_end)
                .startName(Const.JIEDAO).endName(housename);
        // With the Baidu Map app installed, native navigation opens at once; otherwise the user
        // must confirm in the dialog before the web route opens.
        if (isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名

            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } else {//未安装
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认跳转至网页版百度地图？");
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Web route support is switched on just before opening browser
                            // navigation with the same para.
                            BaiduMapRoutePlan.setSupportWebRoute(true);
                            BaiduMapNavigation.openWebBaiduMapNavi(para, MapDetailActivity.this);
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
        BaiduMapRoutePlan.finish(MapDetailActivity.this);
    }

    /**
     * Returns true only when packageName exactly matches an installed package; every name is
     * copied into a list that is then searched, so the cost grows with the number of installed
     * apps, and a null package list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        if (packageInfos != null) {// 从pinfo中将包名字逐一取出，压入pName list中
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * The map point is LatLng(log, lat), so the log argument is the latitude; the camera, circle
     * and marker all use that one point.
     */
    private void setmap1(final String lat, String log, String housename) {
        // ARGB colours with alpha 0xAA, used only by the second location configuration.
        int accuracyCircleFillColor = 0xAAFFFF88;
        int accuracyCircleStrokeColor = 0xAA00FF00;

        mBaiduMap = mMapView.getMap();//获取百度地图对象
        mMapView.showZoomControls(true);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration.LocationMode mCurrentMode;
        mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;    //地图图标 定位罗盘态加速。

        //设置当前地图的的自定义定位图标及精度圈的填充颜色和描边颜色
        //前者显示我的位置   后者显示精度圈
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        // This call replaces the configuration set just above and adds the accuracy-circle fill
        // and stroke colours.
        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker,
                        accuracyCircleFillColor, accuracyCircleStrokeColor));

        //设置地图缩放等级
        LatLng ll = new LatLng(Double.valueOf(log), Double.valueOf(lat));
        MapStatus.Builder builder = new MapStatus.Builder();
        // The builder takes effect only later through animateMapStatus, after the overlays have
        // been added.
        builder.target(ll).zoom(15.0f);

        //圆形覆盖物    覆盖物绘制范围圆形
        CircleOptions mCircleOptions = new CircleOptions().center(ll)
                .fillColor(0x90ADD8E6).radius(500)
                .stroke(new Stroke(1, 0x60ADD8E6));

        //创建Marker   定义Maker坐标点
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(ll);
        markerOptions.icon(mCurrentMarker);
        markerOptions.draggable(false);
        // Anchor (0.5, 1.0) puts the icon's bottom centre on the point, which is why the info
        // window is lifted by the icon height.
        markerOptions.anchor(0.5f, 1.0f);//Marker的锚点，即Marker的位置点覆盖物贴图位置点。
        markerOptions.alpha(0.8f);//图标透明度
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);//图标动画
        markerOptions.flat(false);
        markerOptions.zIndex(1);//图标叠加顺序
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);//Marker的动画
        // Kept so the click listener can pick out this marker by identity.
        final Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
        // 跳动的图标
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(bd);

        // 添加图层
        mBaiduMap.addOverlay(mCircleOptions);

        //将设定的地图参数状态 告诉地图
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(builder.build()));
        // 开启室内图
        mBaiduMap.setIndoorEnable(true);
        mBaiduMap.getUiSettings();
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 菜单弹出
             */
            public boolean onMarkerClick(final Marker marker) {
                Button button = new Button(getApplicationContext());
                button.setBackgroundResource(R.drawable.popup);

                // Only this marker gets a popup; taps on any other marker are still consumed,
                // because the method returns true.
                if (marker == mMarkerA) {

                    button.setText("跳转导航");
                    button.setTextColor(Color.BLACK);
                    button.setWidth(300);

                    InfoWindow.OnInfoWindowClickListener listener = null;

                    listener = new InfoWindow.OnInfoWindowClickListener() {
                        public void onInfoWindowClick() {
                            // Tapping the popup runs the same permission-gated flow as the toolbar
                            // button.
                            navigate();
                        }
                    };
                    // A negative y offset equal to bd's bitmap height raises the window above the
                    // icon; bd and mCurrentMarker load the same drawable.
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button),
                            marker.getPosition(), -bd.getBitmap().getHeight(), listener);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                return true;
            }
        });
    }

    /**
     * As a field initialiser, the descriptor exists before initView runs setmap1; it is recycled
     * in onDestroy.
     */
    BitmapDescriptor bd = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding);

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        super.onDestroy();
        // bd is recycled after the map view and the activity are destroyed; nothing in this class
        // reads it afterwards.
        bd.recycle();
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated MapDetailActivity$$ViewBinder; idToolbar
        // has to be bound before ImmersionBar.setTitleBar uses it.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, idToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)
                .init();  //必须调用方可沉浸式
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the navigation button register this listener, which happens in
        // initView.
        switch (v.getId()) {
            case R.id.id_ivBack:
                finish();
                break;
            case R.id.id_llbtn_daohang:
                navigate();
                break;
        }
    }

    /**
     * The permission callback is set first, so it is in place when openPermission is called with
     * code 5; location starts only from that callback.
     */
    private void navigate() {
        setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void openIntent() {
                setBaidu();  //获取当前位置定位
            }
        });
        openPermission(new int[]{5});
    }

    private void setBaidu() {
        //声明LocationClient类
        BDLocationUtils bdLocationUtils = new BDLocationUtils(this);
        // Each call makes a new BDLocationUtils and registers a new listener.
        bdLocationUtils.doLocation();
        // The route starts at the fix that BDLocationUtils has just written into Const.
        bdLocationUtils.mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The fix passed in is not read, and setdaohang runs once for every callback the
                // client makes.
                setdaohang();
            }
        });
        //启动定位
        bdLocationUtils.mLocationClient.start();
    }



}

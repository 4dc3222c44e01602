/*
 * Shows one housing-safety inspection record on a detail screen with a map. onCreate binds the
 * views, then initData reads the record from the launching Intent, fills every text field through
 * initLayout and starts the location client. Each location fix arrives in the inner listener,
 * which moves the device dot. On the first fix only, the listener also centres the map and drops a
 * marker on the house coordinates, or on the device position when the record has none. The
 * navigation click passes the same record's coordinates and names to the external map app, and
 * onDestroy stops the client and clears mMapView, which the listener checks before handling any
 * fix.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HousingSafetyBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

/**
 * @Description:民房安全详情页面
 **/
public class HousingSafetyDetailActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    TextView txt_Sex;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_HH)
    TextView txt_HH;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_FFJSL)
    TextView txt_FFJSL;
    @BindView(R.id.txt_SHY)
    TextView txt_SHY;
    @BindView(R.id.txt_CSJL)
    TextView txt_CSJL;
    @BindView(R.id.txt_FDCGS)
    TextView txt_FDCGS;
    @BindView(R.id.txt_QT)
    TextView txt_QT;
    @BindView(R.id.txt_BZ)
    TextView txt_BZ;
    @BindView(R.id.txt_LHZ)
    TextView txt_LHZ;
    @BindView(R.id.txt_YS)
    TextView txt_YS;
    @BindView(R.id.txt_DX)
    TextView txt_DX;
    @BindView(R.id.txt_LDF)
    TextView txt_LDF;
    @BindView(R.id.txt_RQ)
    TextView txt_RQ;
    @BindView(R.id.txt_DPC)
    TextView txt_DPC;
    @BindView(R.id.txt_FPSGZ)
    TextView txt_FPSGZ;
    @BindView(R.id.txt_NCF)
    TextView txt_NCF;
    @BindView(R.id.txt_BFHBZGD)
    TextView txt_BFHBZGD;
    @BindView(R.id.txt_WZJZYN)
    TextView txt_WZJZYN;
    @BindView(R.id.txt_WZJYYW)
    TextView txt_WZJYYW;
    @BindView(R.id.txt_JXWCJ)
    TextView txt_JXWCJ;
    @BindView(R.id.txt_XFSS)
    TextView txt_XFSS;
    @BindView(R.id.txt_PCR)
    TextView txt_PCR;
    @BindView(R.id.txt_SHR)
    TextView txt_SHR;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    @BindView(R.id.txt_Zubie)
    TextView txt_Zubie;
    @BindView(R.id.txt_ZFJS)
    TextView txt_ZFJS;
    @BindView(R.id.txt_CZFFJS)
    TextView txt_CZFFJS;
    @BindView(R.id.txt_CZZFJS)
    TextView txt_CZZFJS;
    @BindView(R.id.txt_CZFFJRS)
    TextView txt_CZFFJRS;
    @BindView(R.id.txt_CZZFJRS)
    TextView txt_CZZFJRS;
    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Taken from mMapView in initData before the location client starts, so the listener and
     * onDestroy can rely on it being set.
     */
    BaiduMap mBaiduMap;

    // 定位相关
    LocationClient mLocClient;
    /**
     * Created with the activity so it already exists when initData registers it with mLocClient.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Rebuilt from scratch on every fix and pushed to the map's location layer.
     */
    private MyLocationData locData;
    private float direction;

    /**
     * One-shot flag cleared by whichever branch of onReceiveLocation runs first, so the map is
     * centred and the marker added once per activity instance even though fixes keep coming.
     */
    boolean isFirstLoc = true; // 是否首次定位
    /**
     * Passed as the direction of every location dot; nothing here changes it, so the dot's
     * direction stays 0.
     */
    private int mCurrentDirection = 0;
    /**
     * Overwritten with the latest device fix each time the listener runs.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;

    private LocationClientOption.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;

    /**
     * Placeholder until initData replaces it with the record from the Intent; goToBaiduMap reads
     * it again when the user asks for navigation.
     */
    HousingSafetyBean.RowsBean rowsBean = new HousingSafetyBean.RowsBean();
    /**
     * Copied from the record in initData; the listener tests these strings to choose between house
     * and device coordinates.
     */
    private String lat;
    private String lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_safety_detail);
        ButterKnife.bind(this);

        // ButterKnife.bind must run before these calls, because initView, initLayout and the map
        // setup all write into bound views.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("民房安全详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

// 加载传递的Json数据
        Bundle extras = getIntent().getExtras();
        // The launching Intent must carry extras; a missing extras Bundle throws here before any
        // key is read.
        String position = extras.getString("position");
        String data = extras.getString("data");
        // A non-empty position means data is the JSON of the whole list, and position is a row
        // index as text. For example, position "2" selects the third row. A non-numeric index
        // throws NumberFormatException, and an index past the end throws
        // IndexOutOfBoundsException.
        if (position != null && position.length() != 0) {
            rowsBean = JSON.parseObject(data, HousingSafetyBean.class)
                    .getRows()
                    .get(Integer.valueOf(position));
        } else {  // 直接传递实体对象
            // Without a position, the same "data" key carries a Serializable row object rather
            // than a JSON string.
            rowsBean = (HousingSafetyBean.RowsBean) extras.getSerializable("data");
        }
        initLayout(rowsBean);
        // Read before mLocClient.start() so the listener already has them when the first fix
        // arrives.
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();
        Log.d("经纬度", "initData: 经度-" + lat + ":纬度:" + lon);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The listener is registered before start() so the first fix is delivered to it.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener); // 注册监听函数

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开gps
        // bd09ll fixes share the coordinate system of the Baidu map, so the device dot lines up;
        // the record's lat and lon are placed on the map as given.
        option.setCoorType("bd09ll"); // 设置坐标类型，
        // 5 * 60 * 1000 = 300000 ms, so after the first fix the listener runs again about every
        // five minutes.
        option.setScanSpan(5 * 60 * 1000);
        // Requests address details with each fix; the listener here reads only position and
        // accuracy.
        option.setIsNeedAddress(true); //返回的位置信息是否需要详细信息
        mLocClient.setLocOption(option);
        mLocClient.start(); // 启动定位
        // Hides the map's built-in zoom buttons; the zoom level is set in code when the map is
        // centred.
        mMapView.showZoomControls(false);

    }


    //初始化数据
    private void initLayout(HousingSafetyBean.RowsBean rowsBean) {
        // Name and build time are written as they come; an empty string shows a blank field rather
        // than a placeholder.
        txt_Name.setText(rowsBean.getHuzhu());
        txt_Birth.setText(rowsBean.getJltime());
        // Fields follow one rule: the value is shown when it is non-null and still non-empty after
        // trim(), otherwise a placeholder. Household number and group fall back to "不详", the rest
        // to "暂无". For example, "  " trims to "" and shows the placeholder.
        if (rowsBean.getHuhao() != null && rowsBean.getHuhao().trim().length() != 0) {
            txt_HH.setText(rowsBean.getHuhao());
        } else {
            txt_HH.setText("不详");
        }
        if (rowsBean.getZubie() != null && rowsBean.getZubie().trim().length() != 0) {
            txt_Zubie.setText(rowsBean.getZubie());
        } else {
            txt_Zubie.setText("不详");
        }
        if (rowsBean.getZfangjianshu() != null && rowsBean.getZfangjianshu().trim().length() != 0) {
            txt_ZFJS.setText(rowsBean.getZfangjianshu());
        } else {
            txt_ZFJS.setText("暂无");
        }
        if (Util.isContent(rowsBean.getCzffangjianshu()) && rowsBean.getCzffangjianshu().length() != 0) {
            txt_CZFFJS.setText(rowsBean.getCzffangjianshu());
        } else {
            txt_CZFFJS.setText("暂无");
        }
        // Only null is checked here, so an empty or blank string is shown as a blank field instead
        // of "暂无"; the same holds for the next field.
        if (rowsBean.getCzzrenshu() != null) {
            txt_CZZFJRS.setText(rowsBean.getCzzrenshu());
        } else {
            txt_CZZFJRS.setText("暂无");
        }
        if (rowsBean.getCzzfangjianshu() != null) {
            txt_CZZFJS.setText(rowsBean.getCzzfangjianshu());
        } else {
            txt_CZZFJS.setText("暂无");
        }
        // The address view shows the pianqu field; goToBaiduMap also uses it as the first half of
        // the destination label.
        if (rowsBean.getPianqu() != null && rowsBean.getPianqu().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getPianqu());
        } else {
            txt_Adress.setText("暂无");
        }
        if (rowsBean.getFfangjianshu() != null && rowsBean.getFfangjianshu().trim().length() != 0) {
            txt_FFJSL.setText(rowsBean.getFfangjianshu());
        } else {
            txt_FFJSL.setText("暂无");
        }
        if (rowsBean.getCzffangjianshu() != null && rowsBean.getCzffangjianshu().trim().length() != 0) {
            txt_CZFFJS.setText(rowsBean.getCzffangjianshu());
        } else {
            txt_CZFFJS.setText("暂无");
        }
        if (rowsBean.getCzfrenshu() != null && rowsBean.getCzfrenshu().trim().length() != 0) {
            txt_CZFFJRS.setText(rowsBean.getCzfrenshu());
        } else {
            txt_CZFFJRS.setText("暂无");
        }
        if (rowsBean.getSanheyi() != null && rowsBean.getSanheyi().trim().length() != 0) {
            txt_SHY.setText(rowsBean.getSanheyi());
        } else {
            txt_SHY.setText("暂无");
        }
        if (rowsBean.getNineonecsjlu() != null && rowsBean.getNineonecsjlu().trim().length() != 0) {
            txt_CSJL.setText(rowsBean.getNineonecsjlu());
        } else {
            txt_CSJL.setText("暂无");
        }
        if (rowsBean.getFdcgeshu() != null && rowsBean.getFdcgeshu().trim().length() != 0) {
            txt_FDCGS.setText(rowsBean.getFdcgeshu());
        } else {
            txt_FDCGS.setText("暂无");
        }
        if (rowsBean.getNeichufang() != null && rowsBean.getNeichufang().trim().length() != 0) {
            txt_NCF.setText(rowsBean.getNeichufang());
        } else {
            txt_NCF.setText("暂无");
        }
        if (rowsBean.getGeduan() != null && rowsBean.getGeduan().trim().length() != 0) {
            txt_BFHBZGD.setText(rowsBean.getGeduan());
        } else {
            txt_BFHBZGD.setText("暂无");
        }
        if (rowsBean.getFpshougouzhan() != null && rowsBean.getFpshougouzhan().trim().length() != 0) {
            txt_FPSGZ.setText(rowsBean.getFpshougouzhan());
        } else {
            txt_FPSGZ.setText("暂无");
        }
        if (rowsBean.getDianpingche() != null && rowsBean.getDianpingche().trim().length() != 0) {
            txt_DPC.setText(rowsBean.getDianpingche());
        } else {
            txt_DPC.setText("暂无");
        }
        if (rowsBean.getLaohuzao() != null && rowsBean.getLaohuzao().trim().length() != 0) {
            txt_LHZ.setText(rowsBean.getLaohuzao());
        } else {
            txt_LHZ.setText("暂无");
        }
        if (rowsBean.getYushi() != null && rowsBean.getYushi().trim().length() != 0) {
            txt_YS.setText(rowsBean.getYushi());
        } else {
            txt_YS.setText("暂无");
        }
        if (rowsBean.getDianxian() != null && rowsBean.getDianxian().trim().length() != 0) {
            txt_DX.setText(rowsBean.getDianxian());
        } else {
            txt_DX.setText("暂无");
        }
        if (rowsBean.getLuanduifang() != null && rowsBean.getLuanduifang().trim().length() != 0) {
            txt_LDF.setText(rowsBean.getLuanduifang());
        } else {
            txt_LDF.setText("暂无");
        }
        if (rowsBean.getQita() != null && rowsBean.getQita().trim().length() != 0) {
            txt_QT.setText(rowsBean.getQita());
        } else {
            txt_QT.setText("暂无");
        }
        if (rowsBean.getWzjianzhunei() != null && rowsBean.getWzjianzhunei().trim().length() != 0) {
            txt_WZJZYN.setText(rowsBean.getWzjianzhunei());
        } else {
            txt_WZJZYN.setText("暂无");
        }

        if (rowsBean.getWzjianzhuwai() != null && rowsBean.getWzjianzhuwai().trim().length() != 0) {
            txt_WZJYYW.setText(rowsBean.getWzjianzhuwai());
        } else {
            txt_WZJYYW.setText("暂无");
        }
        if (rowsBean.getJxweichaijiu() != null && rowsBean.getJxweichaijiu().trim().length() != 0) {
            txt_JXWCJ.setText(rowsBean.getJxweichaijiu());
        } else {
            txt_JXWCJ.setText("暂无");
        }
        if (rowsBean.getXiaofangsheshi() != null && rowsBean.getXiaofangsheshi().trim().length() != 0) {
            txt_XFSS.setText(rowsBean.getXiaofangsheshi());
        } else {
            txt_XFSS.setText("暂无");
        }

        // Inspector, reviewer and date are shown as stored strings; the date gets no parsing or
        // formatting.
        if (rowsBean.getPaicharen() != null && rowsBean.getPaicharen().trim().length() != 0) {
            txt_PCR.setText(rowsBean.getPaicharen());
        } else {
            txt_PCR.setText("暂无");
        }
        if (rowsBean.getSheheren() != null && rowsBean.getSheheren().trim().length() != 0) {
            txt_SHR.setText(rowsBean.getSheheren());
        } else {
            txt_SHR.setText("暂无");
        }
        if (rowsBean.getRiqi() != null && rowsBean.getRiqi().trim().length() != 0) {
            txt_RQ.setText(rowsBean.getRiqi());
        } else {
            txt_RQ.setText("暂无");
        }
        if (rowsBean.getBeizhu() != null && rowsBean.getBeizhu().trim().length() != 0) {
            txt_BZ.setText(rowsBean.getBeizhu());
        } else {
            txt_BZ.setText("暂无");
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Called by the location SDK for every fix, both at start and on each scan period. It
         * returns at once when the fix is null or the map has already been torn down in onDestroy.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            Log.d("经纬度", "onReceiveLocation: " + mCurrentLat + "::" + mCurrentLon);

            // The dot gets the fix's accuracy radius as its circle, plus the fixed direction and
            // position. It is set on every fix, before the first-fix checks, so it keeps following
            // the device.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The house position counts as missing when either string is null, the literal "null",
            // or empty. For example, lat "30.5" with lon "" takes this branch. Any other text goes
            // to Double.parseDouble below, which throws NumberFormatException if it is not a
            // number.
            if (lat == null || lon == null || "null".equals(lat) || "null".equals(lon) || "".equals(lon) || "".equals(lat)) {
                // Only the first delivered fix re-centres on the device and adds the marker; later
                // fixes update just the location dot.
                if (!isFirstLoc) {
                    return;
                }
                // Cleared before the map work so later fixes skip straight to the return above.
                isFirstLoc = false;
                // 没有房屋坐标时，以当前位置为中心
                LatLng ll;
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Both branches centre at zoom 14.5 with an animated move.
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .draggable(true)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            } else {
                // With house coordinates, only the first fix moves the map and adds the marker.
                // Later fixes just update the dot, leaving the camera wherever the user has
                // panned.
                if (isFirstLoc) {
                    isFirstLoc = false;

                    LatLng ll;

                    // The marker goes on the record's own position, not on the device fix that
                    // triggered this call.
                    ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions()
                            .position(ll)
                            .draggable(true)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onPause() {
        // The MapView gets the pause before the activity's own onPause, and the resume below
        // before its onResume, keeping the map in step with the activity lifecycle.
        mMapView.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Order matters here: stopping the client first ends new fixes, then the location layer is
     * switched off and the map destroyed. Nulling mMapView makes any fix still in flight return
     * early in the listener.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位

        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


    /**
     * Back arrow closes the screen; the navigation text hands off to the external map app.
     */
    @OnClick({R.id.title_img_left, R.id.txt_Navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_Navigation://跳转地图导航
                goToBaiduMap();
                break;
            case R.id.title_img_left:
                finish();
                break;
        }
    }

    //页面传值，跳转地图导航(百度调用)驾车导航
    private void goToBaiduMap() {
        // The check is made by package name; without it the toast is shown and no Intent is sent.
        boolean isInstall = TimeUtils.isInstalled("com.baidu.BaiduMap");//检测是否安装
        if (!isInstall) {
            ToastUtil.shortToast("请先安装百度地图客户端");

        } else {
            Intent intent = new Intent();

            // The destination is lat,lon plus a label of pianqu-huzhu with "（终点）", in driving
            // mode, with this app's package as src. For example, lat 30.1, lon 120.2, pianqu A and
            // huzhu B give destination=latlng:30.1,120.2|name:A-B（终点）. The values are concatenated
            // without URL encoding.
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + rowsBean.getPianqu() + "-" + rowsBean.getHuzhu() + "（终点）&mode=driving&" + "src=" + getPackageName()));
            // No component is named, so the system resolves the target by the baidumap URI scheme.
            startActivity(intent); // 启动调用
        }

    }
}

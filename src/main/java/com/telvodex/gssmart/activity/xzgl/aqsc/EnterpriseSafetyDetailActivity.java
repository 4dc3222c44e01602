/*
 * Shows one enterprise safety record in labelled text fields and on a map, and can open driving
 * directions to it in the external map app. initData takes the record from the intent extras,
 * fills the fields through initLayout, and starts a location client. That client's listener keeps
 * the device position on the map up to date. The first fix centres the map and places a marker on
 * the record's coordinates when they are usable, otherwise on the device. The activity lifecycle
 * forwards pause, resume and destroy to the MapView, and onDestroy stops location before tearing
 * down the map.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.telvodex.gssmart.bean.EnterpriseSafetyBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

/**
 * @PackageName : com.telvodex.gssmart.activity.xzgl.aqsc
 * @ClassName : EnterpriseSafetyDetailActivity
 * @Description : 企业安全详情
 */
public class EnterpriseSafetyDetailActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Sex)
    TextView txt_Sex;
    @BindView(R.id.txt_Jiguan)
    TextView txt_Jiguan;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_Wenhua)
    TextView txt_Wenhua;
    @BindView(R.id.txt_Phone)
    TextView txt_Phone;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_Zhibu)
    TextView txt_Zhibu;
    @BindView(R.id.txt_ZCTime)
    TextView txt_ZCTime;
    @BindView(R.id.txt_ZCZhibu)
    TextView txt_ZCZhibu;
    @BindView(R.id.txt_DFTime)
    TextView txt_DFTime;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.txt_hgbx)
    TextView txt_hgbx;
    /**
     * Taken as strings from the record; they are checked for null, "null" and "" before being
     * parsed.
     */
    private String lon;
    private String lat;
    /**
     * Registered with mLocClient in initData, and receives every fix the client reports.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationData locData;
    private LocationClientOption.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    BaiduMap mBaiduMap;
    /**
     * Ensures the map is centred and the marker added only once, on the first fix that arrives
     * while the map exists.
     */
    boolean isFirstLoc = true;// 是否首次定位
    LocationClient mLocClient;// 定位相关
    private float direction;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Replaced in initData by the record passed in the extras.
     */
    EnterpriseSafetyBean.RowsBean rowsBean = new EnterpriseSafetyBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_safety_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("企业安全详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // A record arrives in one of two forms: with no position, "data" holds a serialized
        // RowsBean; otherwise "data" is JSON of a whole EnterpriseSafetyBean.
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        if (position == null || position.length() == 0)
            rowsBean = (EnterpriseSafetyBean.RowsBean) bundle.getSerializable("data");
        else {
            // For example, position "2" parses the JSON and takes rows.get(2), the third row. A
            // non-numeric position throws NumberFormatException, and an index past the end throws
            // IndexOutOfBoundsException.
            EnterpriseSafetyBean bean = JSON.parseObject(data, EnterpriseSafetyBean.class);
            rowsBean = bean.getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();
        // The map is obtained before the client starts, so the first location callback already
        // finds mBaiduMap set.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes come in bd09ll coordinates, and the record's lat/lon are plotted in the same
        // LatLng space without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 5*60*1000 = 300000 ms, i.e. a fix every five minutes after the first.
        option.setScanSpan(5*60*1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showZoomControls(false);
    }

    /**
     * The view ids do not match what they show: for example, txt_Birth shows getChanping,
     * txt_Jiguan shows getFaren and txt_Time shows getAnquanguanliyuan. A blank, whitespace-only
     * value falls back to "不详" for getFaren and to "暂无" elsewhere.
     */
    private void initLayout(EnterpriseSafetyBean.RowsBean bean) {
        // Name and getChanping are shown as they are, with no fallback.
        txt_Name.setText(bean.getName());
        txt_Birth.setText(bean.getChanping());
        if (bean.getFaren() != null && bean.getFaren().trim().length() != 0)
            txt_Jiguan.setText(bean.getFaren());
        else txt_Jiguan.setText("不详");
        if (bean.getAnquanguanliyuan() == null || bean.getAnquanguanliyuan().trim().length() == 0)
            txt_Time.setText("暂无");
        else txt_Time.setText(bean.getAnquanguanliyuan());
        // getFrphone is shown only when Util.isContent accepts it and it is non-empty.
        if (Util.isContent(bean.getFrphone()) && bean.getFrphone().length() != 0)
            txt_Wenhua.setText(bean.getFrphone());
        else txt_Wenhua.setText("暂无");
        // Only null is replaced here, so an empty or blank phone value is shown as it is.
        if (bean.getAqphone() != null)
            txt_Phone.setText(bean.getAqphone());
        else txt_Phone.setText("暂无");
        if (bean.getAddress() != null && bean.getAddress().trim().length() != 0)
            txt_Adress.setText(bean.getAddress());
        else txt_Adress.setText("暂无");
        if (bean.getRenshu() != null && bean.getRenshu().trim().length() != 0)
            txt_Zhibu.setText(bean.getRenshu());
        else txt_Zhibu.setText("暂无");
        if (bean.getTezhongshebei() != null && bean.getTezhongshebei().trim().length() != 0)
            txt_ZCTime.setText(bean.getTezhongshebei());
        else txt_ZCTime.setText("暂无");
        if (bean.getNianfen() != null && bean.getNianfen().trim().length() != 0)
            txt_ZCZhibu.setText(bean.getNianfen());
        else txt_ZCZhibu.setText("暂无");
        if (bean.getBeizhu() != null && bean.getBeizhu().trim().length() != 0)
            txt_DFTime.setText(bean.getBeizhu());
        else txt_DFTime.setText("暂无");
        if (bean.getZigezhengshu() != null && bean.getZigezhengshu().trim().length() != 0)
            txt_hgbx.setText(bean.getZigezhengshu());
        else txt_hgbx.setText("暂无");
    }

    @Override
    protected void onPause() {
        // The map view needs the activity lifecycle forwarded to it; here it is paused before the
        // activity.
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

    @Override
    protected void onDestroy() {
        // Location is stopped first so no new fixes arrive during teardown; nulling mMapView makes
        // any late callback return at its null check.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @OnClick({R.id.title_img_left, R.id.txt_Navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }
    /**
     * 调起百度导航
     */
    private void goToBaiduMap() {
        //判断有没有安装百度地图APP
        if (!(TimeUtils.isInstalled("com.baidu.BaiduMap"))) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        //安装了  就执行以下代码
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                rowsBean.getLat() + "," + rowsBean.getLon() + "|name:"+rowsBean.getName()+"（终点）" +
                "&mode=driving&src="+getPackageName()));
        startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // The latest device fix is kept in these fields on every callback.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // Updates the device marker on each fix; mCurrentDirection is never changed from 0, so
            // the heading shown is 0.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // 首次定位
            if (lat != null && lon != null && !("null".equals(lat)) && !("null".equals(lon)) && !("".equals(lon)) && !("".equals(lat))) {
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Centres on the record at zoom level 14.5.
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                            .build()));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    // The record gets a draggable marker with the icon_project image.
                    OverlayOptions options = new MarkerOptions().position(ll)
                            .draggable(true).icon(bitmap);
                    mBaiduMap.addOverlay(options);
                }
            } else if (isFirstLoc) {
                // Without enterprise coordinates, the first fix centres the map on the device and adds
                // a marker at the device position.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                        .build()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                OverlayOptions options = new MarkerOptions().position(ll)
                        .draggable(true).icon(bitmap);
                mBaiduMap.addOverlay(options);
            }
        }

        /**
         * Receives POI results and ignores them.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}

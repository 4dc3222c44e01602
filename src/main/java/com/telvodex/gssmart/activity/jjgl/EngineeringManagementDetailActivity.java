/*
 * Shows one engineering project's details and a map for it, using the RowsBean passed in the
 * starting intent under the key "data". onCreate binds the views through ButterKnife, then
 * initView sets up the title bar, and initData fills 26 text fields and starts periodic location
 * updates. Each location callback moves the device's location dot on the map. Only the first
 * callback centres the map and drops a project marker: at the project's coordinates when both
 * strings are usable, otherwise at the device's own position. The lifecycle methods pass pause,
 * resume and destroy on to the MapView and stop the location client.
 */
package com.telvodex.gssmart.activity.jjgl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.telvodex.gssmart.bean.EngineeringManagementBean;
import com.telvodex.gssmart.utils.Util;

public class EngineeringManagementDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_xiangmu)
    TextView txt_xiangmu;
    @BindView(R.id.txt_jianshe)
    TextView txt_jianshe;
    @BindView(R.id.txt_guimo)
    TextView txt_guimo;
    @BindView(R.id.txt_zongtouzi)
    TextView txt_zongtouzi;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_endTime)
    TextView txt_endTime;
    @BindView(R.id.txt_gongqi)
    TextView txt_gongqi;
    @BindView(R.id.txt_wufang)
    TextView txt_wufang;
    @BindView(R.id.txt_xmbiaoti)
    TextView txt_xmbiaoti;
    @BindView(R.id.txt_xmneirong)
    TextView txt_xmneirong;
    @BindView(R.id.txt_dwmc)
    TextView txt_dwmc;
    @BindView(R.id.txt_xcfzr)
    TextView txt_xcfzr;
    @BindView(R.id.txt_sjlxfs)
    TextView txt_sjlxfs;
    @BindView(R.id.txt_kcdwmc)
    TextView txt_kcdwmc;
    @BindView(R.id.txt_kcxcfzr)
    TextView txt_kcxcfzr;
    @BindView(R.id.txt_kclxfs)
    TextView txt_kclxfs;
    @BindView(R.id.txt_jsdwmc)
    TextView txt_jsdwmc;
    @BindView(R.id.txt_jsxcfzr)
    TextView txt_jsxcfzr;
    @BindView(R.id.txt_jslxfs)
    TextView txt_jslxfs;
    @BindView(R.id.txt_sgdwmc)
    TextView txt_sgdwmc;
    @BindView(R.id.txt_sgxcfzr)
    TextView txt_sgxcfzr;
    @BindView(R.id.txt_sglxfs)
    TextView txt_sglxfs;
    @BindView(R.id.txt_jldwmc)
    TextView txt_jldwmc;
    @BindView(R.id.txt_jlxcfzr)
    TextView txt_jlxcfzr;
    @BindView(R.id.txt_jllxfs)
    TextView txt_jllxfs;
    @BindView(R.id.txt_qita)
    TextView txt_qita;
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * Rebuilt on every location fix and handed to the map's my-location layer.
     */
    private MyLocationData locData;
    BitmapDescriptor mCurrentMarker;
    private LocationClientOption.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    /**
     * Registered with mLocClient in initData; its callbacks read lat, lon, isFirstLoc and mMapView
     * from this activity.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;
    boolean isFirstLoc = true; // 是否首次定位
    private float direction;
    /**
     * Sent as the direction of every location fix; nothing in this class assigns it, so it stays
     * 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * This default instance is replaced in initData by the bean taken from the intent.
     */
    EngineeringManagementBean.RowsBean rowsBean = new EngineeringManagementBean.RowsBean();
    /**
     * Raw coordinate strings copied from the bean; they may be null, the literal text "null" or
     * empty, and the listener checks for all three before parsing.
     */
    private String lon;
    private String lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks up views in the
        // inflated layout; initView and initData then rely on the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_management_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        title.setText("工程详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Expects the caller to put a Serializable RowsBean under the key "data"; the bean
        // supplies both the displayed text and the project coordinates.
        rowsBean = (EngineeringManagementBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);
        // Read before mLocClient.start, so the coordinate strings are in place by the time
        // location callbacks arrive.
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        // The listener is registered before start(), so no fix is delivered without it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests fixes in the bd09ll coordinate type, the system the Baidu map uses, so a fix's
        // latitude and longitude can be placed on the map without conversion.
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds: 300000 ms gives one fix every five minutes for as long
        // as the client runs.
        option.setScanSpan(300000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showZoomControls(false);
    }

    /**
     * Applies the same rule to all 26 fields: a value is shown when Util.isContent accepts it and
     * its length is non-zero, and otherwise the placeholder "暂无" is shown. For example, a
     * getGuimo() of "" has length 0, so txt_guimo shows "暂无".
     */
    private void initLayout(EngineeringManagementBean.RowsBean rowsBean) {
        if (Util.isContent(rowsBean.getName())&&rowsBean.getName().length() != 0) {
            txt_xiangmu.setText(rowsBean.getName());
        }else {
            txt_xiangmu.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())&&rowsBean.getAddress().length() != 0) {
            txt_jianshe.setText(rowsBean.getAddress());
        }else {
            txt_jianshe.setText("暂无");
        }
        if (Util.isContent(rowsBean.getGuimo())&&rowsBean.getGuimo().length() != 0) {
            txt_guimo.setText(rowsBean.getGuimo());
        }else {
            txt_guimo.setText("暂无");
        }
        if (Util.isContent(rowsBean.getZongtouzi())&&rowsBean.getZongtouzi().length() != 0) {
            txt_zongtouzi.setText(rowsBean.getZongtouzi());
        }else {
            txt_zongtouzi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getStarttime())&&rowsBean.getStarttime().length() != 0) {
            txt_Time.setText(rowsBean.getStarttime());
        }else {
            txt_Time.setText("暂无");
        }
        if (Util.isContent(rowsBean.getEndtime())&&rowsBean.getEndtime().length() != 0) {
            txt_endTime.setText(rowsBean.getEndtime());
        }else {
            txt_endTime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getGongqi())&&rowsBean.getGongqi().length() != 0) {
            txt_gongqi.setText(rowsBean.getGongqi());
        }else {
            txt_gongqi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getWufangxinxi())&&rowsBean.getWufangxinxi().length() != 0) {
            txt_wufang.setText(rowsBean.getWufangxinxi());
        }else {
            txt_wufang.setText("暂无");
        }
        if (Util.isContent(rowsBean.getTitle())&&rowsBean.getTitle().length() != 0) {
            txt_xmbiaoti.setText(rowsBean.getTitle());
        }else {
            txt_xmbiaoti.setText("暂无");
        }
        if (Util.isContent(rowsBean.getContent())&&rowsBean.getContent().length() != 0) {
            txt_xmneirong.setText(rowsBean.getContent());
        }else {
            txt_xmneirong.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSjdanwei())&&rowsBean.getSjdanwei().length() != 0) {
            txt_dwmc.setText(rowsBean.getSjdanwei());
        }else {
            txt_dwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSjfuzeren())&&rowsBean.getSjfuzeren().length() != 0) {
            txt_xcfzr.setText(rowsBean.getSjfuzeren());
        }else {
            txt_xcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSjphone())&&rowsBean.getSjphone().length() != 0) {
            txt_sjlxfs.setText(rowsBean.getSjphone());
        }else {
            txt_sjlxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getKcdanwei())&&rowsBean.getKcdanwei().length() != 0) {
            txt_kcdwmc.setText(rowsBean.getKcdanwei());
        }else {
            txt_kcdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getKcfuzeren())&&rowsBean.getKcfuzeren().length() != 0) {
            txt_kcxcfzr.setText(rowsBean.getKcfuzeren());
        }else {
            txt_kcxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getKcphone())&&rowsBean.getKcphone().length() != 0) {
            txt_kclxfs.setText(rowsBean.getKcphone());
        }else {
            txt_kclxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJsdanwei())&&rowsBean.getJsdanwei().length() != 0) {
            txt_jsdwmc.setText(rowsBean.getJsdanwei());
        }else {
            txt_jsdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJsfuzeren())&&rowsBean.getJsfuzeren().length() != 0) {
            txt_jsxcfzr.setText(rowsBean.getJsfuzeren());
        }else {
            txt_jsxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJsphone())&&rowsBean.getJsphone().length() != 0) {
            txt_jslxfs.setText(rowsBean.getJsphone());
        }else {
            txt_jslxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSgdanwei())&&rowsBean.getSgdanwei().length() != 0) {
            txt_sgdwmc.setText(rowsBean.getSgdanwei());
        }else {
            txt_sgdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSgfuzeren())&&rowsBean.getSgfuzeren().length() != 0) {
            txt_sgxcfzr.setText(rowsBean.getSgfuzeren());
        }else {
            txt_sgxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSgphone())&&rowsBean.getSgphone().length() != 0) {
            txt_sglxfs.setText(rowsBean.getSgphone());
        }else {
            txt_sglxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJldanwei())&&rowsBean.getJldanwei().length() != 0) {
            txt_jldwmc.setText(rowsBean.getJldanwei());
        }else {
            txt_jldwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJlfuzeren())&&rowsBean.getJlfuzeren().length() != 0) {
            txt_jlxcfzr.setText(rowsBean.getJlfuzeren());
        }else {
            txt_jlxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJlphone())&&rowsBean.getJlphone().length() != 0) {
            txt_jllxfs.setText(rowsBean.getJlphone());
        }else {
            txt_jllxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getQita())&&rowsBean.getQita().length() != 0) {
            txt_qita.setText(rowsBean.getQita());
        }else {
            txt_qita.setText("暂无");
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Runs on every fix. The my-location dot is always updated, but only the first accepted
         * fix centres the map and adds a marker. Returns early once onDestroy has set mMapView to
         * null.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // Accuracy comes from the fix radius. Because this runs on every fix, the dot keeps
            // following the device every five minutes even after the map has been centred.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Project coordinates are used only when both strings are non-null, not "null" and not
            // empty. For example, lat "30.5" and lon "114.3" become LatLng(30.5, 114.3). If either
            // string fails a check, the map falls back to the device position.
            if (lat!=null&&lon!=null&&!"null".equals(lat)&&!"null".equals(lon)&&!"".equals(lon)&&!"".equals(lat)) {
                // isFirstLoc is shared by both branches, so the map is centred and a marker added
                // at most once; without this gate a new marker would be stacked on the map every
                // five minutes.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom level 14.5 is used for both the project case and the fallback case.
                    builder.target(ll).zoom(14.50f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                    OverlayOptions option = new MarkerOptions().position(ll).draggable(true).icon(bitmap);
                    mBaiduMap.addOverlay(option);
                }
            }else {
                // 工程无坐标时以当前位置为中心
                if (!isFirstLoc) {
                    // Later fixes stop here, after the location dot has already been moved above.
                    return;
                }
                isFirstLoc = false;
                // With no project coordinates, the project icon is placed at the device's own
                // position from this first fix.
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.50f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                OverlayOptions option = new MarkerOptions().position(ll).draggable(true).icon(bitmap);
                mBaiduMap.addOverlay(option);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();//在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();//在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Teardown order: stop the location client so no more fixes arrive, turn off the location
     * layer, destroy the map, then null mMapView so any callback still in flight returns at the
     * listener's null check.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Only the back arrow in the title bar is handled, and it closes this screen.
     */
    @OnClick({
            R.id.title_img_left,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                this.finish();
                break;
        }
    }
}

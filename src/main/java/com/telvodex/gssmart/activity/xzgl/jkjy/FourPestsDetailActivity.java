/*
 * Shows one record passed in by intent as text rows, plus a Baidu map centred on that record or,
 * when it has no coordinates, on the device. onCreate binds the views and sets the title, then
 * initData reads the record, fills the text rows and starts a LocationClient. That client's
 * listener, an inner class, shares lon, lat, isFirstLoc and the map with the activity. The first
 * location fix centres the map and drops a marker, and later fixes only move the own-location dot.
 * onDestroy stops the client and nulls the map view, which the listener checks before touching
 * anything.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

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
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FourPestsBean;
import com.telvodex.gssmart.utils.Util;

public class FourPestsDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;

    @BindView(R.id.txt_Jiguan)
    TextView txt_Jiguan;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_Wenhua)
    TextView txt_Wenhua;
    @BindView(R.id.txt_Phone)
    TextView txt_Phone;
    @BindView(R.id.txt_Zhibu)
    TextView txt_Zhibu;
    @BindView(R.id.mapView)
    MapView mMapView;//地图布局

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private LocationClientOption.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    /**
     * Cleared by the first fix handled in onReceiveLocation, so centring and the marker happen
     * only once per screen instance.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData locData;
    private float direction;
    private int mCurrentDirection = 0;//自己的方向
    private double mCurrentLat = 0.0;//自己的纬度
    private double mCurrentLon = 0.0;//自己的经度

    /**
     * Copied from the record in initData before the location client starts; the listener reads lon
     * and lat to choose where to centre the map.
     */
    private String lon;
    private String lat;
    FourPestsBean.RowsBean rowsBean = new FourPestsBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_pests_detail);
        // Binding must come before initView and initData, which use the bound views directly.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        title.setText("除四害详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The starting intent must carry extras holding a FourPestsBean.RowsBean under the key
        // "data"; this replaces the empty bean from the field initializer.
        rowsBean = (FourPestsBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();

        // Turning on the own-location layer is what makes setMyLocationData in the listener show
        // up on the map.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // bd09ll asks for coordinates in Baidu's own latitude/longitude system, the system the map
        // draws in, so fixes are plotted without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 5 * 60 * 1000 = 300000 ms, so after the first fix the client reports again about every
        // five minutes.
        option.setScanSpan(5 * 60 * 1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        // Started last, after lon and lat are set, so the very first callback already sees the
        // record's coordinates.
        mLocClient.start();// 开启定位请求
        mMapView.showZoomControls(false);// 关闭放大
    }

    private void initLayout(FourPestsBean.RowsBean rowsBean) {
        // Each row shows a placeholder when its value is missing. Here trim makes blank-only text
        // count as missing, so "  " shows 不详.
        if (rowsBean.getChtime() != null && rowsBean.getChtime().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getChtime());
        } else {
            txt_Jiguan.setText("不详");
        }
        if (rowsBean.getAddress() != null && rowsBean.getAddress().trim().length() != 0) {
            txt_Time.setText(rowsBean.getAddress());
        } else {
            txt_Time.setText("暂无");
        }
        // The type row is checked with Util.isContent plus a length check, not with trim.
        if (Util.isContent(rowsBean.getType()) && rowsBean.getType().length() != 0) {
            txt_Wenhua.setText(rowsBean.getType());
        } else {
            txt_Wenhua.setText("暂无");
        }
        // Only null counts as missing here, so an empty or blank qkshuoming is shown as it is and
        // leaves the row blank.
        if (rowsBean.getQkshuoming() != null) {
            txt_Phone.setText(rowsBean.getQkshuoming());
        } else {
            txt_Phone.setText("暂无");
        }
        if (rowsBean.getBeizhu() != null && rowsBean.getBeizhu().trim().length() != 0) {
            txt_Zhibu.setText(rowsBean.getBeizhu());
        } else {
            txt_Zhibu.setText("暂无");
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onPause() {
        // The map view receives the pause and resume callbacks alongside the activity's own.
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
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Nulling the map view after destroying it makes any late location callback return early
        // at the mMapView check.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
        // Only the back image is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }

    /**
     * 定位监听
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Guards against a null fix and against callbacks that arrive after onDestroy has
            // nulled the map view.
            if (location == null || mMapView == null) {
                return;
            }
            // Keeps the latest device position. Direction stays at mCurrentDirection, which is 0
            // here because nothing in this class changes it.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // 构造定位数据
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // Record coordinates are used only if both are present and neither is empty or the
            // text "null". For example, lat "36.06" with lon "103.83" centres on the record, while
            // lat "null" falls through to the device position.
            if (lat != null && lon != null && !"null".equals(lat) && !"null".equals(lon)&& !"".equals(lon)&& !"".equals(lat)) {
                // Once isFirstLoc is false, later fixes skip this block, so the marker is added
                // only once even though callbacks repeat.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // The target and zoom 14.5 are applied together in one animated update.
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                            .build()));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(ll)
                            .draggable(true).
                                    icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);
                }

            } else if (isFirstLoc) {
                // Fallback when the record has no usable coordinates: the device's first fix
                // becomes both the map centre and the marker position.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                        .build()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(ll)
                        .draggable(true).
                                icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            }
        }

        /**
         * Has an empty body, so POI results are ignored.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}

/*
 * Shows one pre-demolition record passed in the launching intent, with a map centred on the
 * record's stored coordinates, or on the device position when none are stored. initData reads the
 * record, fills the text views and starts a location client whose listener receives periodic
 * fixes. Each fix updates the my-location dot, but only the first one moves the camera and adds a
 * marker. The title's right text opens AddDemolitionActivity with the record's id and coordinates.
 * The map view is kept in step with the activity lifecycle, and onDestroy stops location before
 * destroying it.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.telvodex.gssmart.bean.PreDemolitionBean;

/**
 * 预拆迁详情
 */

public class PreDemolitionDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    ImageView titleImgRight;
    TextView titleTextRight;
    TextView txt_Name;
    TextView txt_Birth;
    TextView txt_Jiguan;
    TextView txt_Time;
    TextView txt_Wenhua;
    TextView txt_Sex;
    TextView txt_Phone;
    TextView txt_Adress;
    TextView txt_DFTime;
    MapView mMapView;
    BaiduMap mBaiduMap;
    BitmapDescriptor mCurrentMarker;
    private LocationClientOption.LocationMode mCurrentMode;
    LocationClient mLocClient;
    /**
     * Registered with the location client in initData. As an inner class it reads the activity's
     * map and coordinate fields.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationData locData;
    private float direction;
    /**
     * Cleared by the first fix the listener handles, so the camera move and marker happen only
     * once.
     */
    boolean isFirstLoc = true;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;
    /**
     * Stored coordinates kept as strings. A missing one may be null, empty or the text "null".
     */
    private String lon;
    private String lat;
    PreDemolitionBean.RowsBean rowsBean = new PreDemolitionBean.RowsBean();
    private Activity mActivity = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_demolition_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("预拆迁详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("进度上报");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Requires the intent to carry extras holding a Serializable record under "data". Without
        // extras, getExtras returns null and this line throws.
        rowsBean = (PreDemolitionBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);

        lon = rowsBean.getLon();
        lat = rowsBean.getLat();

        // Set before the client starts, because the location callbacks and onDestroy both use
        // mBaiduMap.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // 注册监听函数
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 300000 ms (five minutes). Each fix refreshes the location dot.
        option.setScanSpan(300000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        // From here on, fixes are delivered to myListener.
        mLocClient.start();
        // 去掉 缩放控件
        mMapView.showZoomControls(false);
    }

    /**
     * Empty fields fall back to placeholder text. anzhi, jiaofangtime, hedingmianji and beizhu
     * treat whitespace-only text as empty, qianyuetime checks only the length, and yichai checks
     * only for null, so an empty yichai shows blank.
     */
    private void initLayout(PreDemolitionBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getHuzhu());
        txt_Birth.setText(rowsBean.getDuibie());
        if (rowsBean.getAnzhi() != null && rowsBean.getAnzhi().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getAnzhi());
        } else {
            txt_Jiguan.setText("不详");
        }
        if (rowsBean.getJiaofangtime() != null && rowsBean.getJiaofangtime().trim().length() != 0) {
            txt_Time.setText(rowsBean.getJiaofangtime());
        } else {
            txt_Time.setText("暂无");
        }
        if (rowsBean.getQianyuetime() != null && rowsBean.getQianyuetime().length() != 0) {
            txt_Wenhua.setText(rowsBean.getQianyuetime());
        } else {
            txt_Wenhua.setText("暂无");
        }
        if (rowsBean.getYichai() != null) {
            txt_Phone.setText(rowsBean.getYichai());
        } else {
            txt_Phone.setText("暂无");
        }
        if (rowsBean.getHedingmianji() != null && rowsBean.getHedingmianji().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getHedingmianji());
        } else {
            txt_Adress.setText("暂无");
        }
        if (rowsBean.getBeizhu() != null && rowsBean.getBeizhu().trim().length() != 0) {
            txt_DFTime.setText(rowsBean.getBeizhu());
        } else {
            txt_DFTime.setText("暂无");
        }
    }

    @Override
    protected void onPause() {
        // MapView has to receive the activity's pause and resume.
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Location is stopped and the layer switched off before the MapView is destroyed, so no
        // new fix is drawn onto a destroyed map.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right: // 进度上报
                Intent intent = new Intent();
                // The coordinates are passed as the raw stored strings, so a record without them
                // passes null or empty values on.
                intent.putExtra("id", rowsBean.getId());
                intent.putExtra("lon", rowsBean.getLon());
                intent.putExtra("lat", rowsBean.getLat());
                intent.setClass(mActivity, AddDemolitionActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // Accuracy comes from the fix radius. Direction comes from mCurrentDirection, which is
            // never changed here, so it is always 0.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Runs on every fix, before the early returns below, so the dot keeps moving after the
            // first fix.
            mBaiduMap.setMyLocationData(locData);
            // 没有有效经纬度时以当前位置为中心，否则首次定位时以记录的经纬度为中心
            if (lat == null || lon == null || "null".equals(lat) || "null".equals(lon) || "".equals(lon) || "".equals(lat)) {
                // Only the first fix re-centres the map and adds a marker at the device position.
                if (!isFirstLoc) {
                    return;
                }
                isFirstLoc = false;
                // The marker goes at the device's first fix and stays there. Later fixes move only
                // the dot.
                LatLng current = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(current).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                //定位成功后，标记状态
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(current)
                        .draggable(true)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            } else {
                // With stored coordinates, the device position never moves the camera. The first
                // fix only triggers the one-time move and marker.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // Any stored value that passed the check above must parse as a double. For
                    // example, lat "10.5" and lon "20.25" centre the map at 10.5, 20.25, while
                    // text such as "abc" throws NumberFormatException.
                    LatLng current = new LatLng(Double.parseDouble(lat),
                            Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(current).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    //定位成功后，标记状态
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(current)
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
}

/*
 * Shows one facility record and a Baidu map with the device location. initData takes the row from
 * the extras, either as a Serializable under "data" or, when "position" is non-empty, by parsing
 * the "data" JSON string with fastjson and picking that row index. initLayout then fills the text
 * views, and a LocationClient feeds fixes to MyLocationListenner. The listener shares lon, lat,
 * isFirstLoc and mMapView with the activity: on its first fix it centres the map and adds one
 * marker, at the record's coordinates when they are usable and at the device otherwise. onDestroy
 * stops the client before nulling mMapView.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.app.Activity;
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
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FisheryAdministrationBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

/**
 * 渔政设施详情
 */
public class FisheryAdministrationDetailActivity extends BaseActivity {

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
    @BindView(R.id.txt_Sex)
    TextView txt_Sex;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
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
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    @BindView(R.id.mapView)
    MapView mMapView;
    //当前位置
    public MyLocationListenner myListener = new MyLocationListenner();
    BaiduMap mBaiduMap;
    /**
     * Set to false by the listener the first time it places the map, so the map is centred and a
     * marker added at most once per activity instance, whichever branch runs.
     */
    boolean isFirstLoc = true;
    private Activity mActivity = this;
    private LocationClientOption.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    LocationClient mLocClient;
    /**
     * Copied from the row in initData and kept as strings; the listener treats null, empty or the
     * literal text "null" as no coordinate and otherwise parses them with Double.parseDouble.
     */
    private String lon, lat;
    /**
     * Rebuilt on every fix from that fix's accuracy radius, latitude and longitude.
     */
    private MyLocationData locData;
    private float direction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishery_administration_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("渔政设施详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("上报");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        // Example: position "2" with "data" holding a JSON page of rows shows the third row; an
        // absent or empty position means "data" must hold a serialized RowsBean. Integer.valueOf
        // throws NumberFormatException on non-numeric text, and get throws on an index outside the
        // rows.
        if (position == null || position.length() == 0) {
            rowsBean = (FisheryAdministrationBean.RowsBean) bundle.getSerializable("data");

        } else {
            FisheryAdministrationBean fisheryAdministrationBean = JSON.parseObject(data, FisheryAdministrationBean.class);
            rowsBean = fisheryAdministrationBean.getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
        // lon and lat must be assigned before mLocClient.start() below, because the listener reads
        // them on every fix it receives.
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 300 * 1000 = 300000 ms, so after the first fix a new one arrives every five minutes;
        // later fixes only refresh the location dot, since the map is placed just once.
        option.setScanSpan(300 * 1000);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showZoomControls(false);
    }

    /**
     * Each view gets the row value or a placeholder. Most fields count null or whitespace-only
     * text as missing, the phone counts only null or empty, and shimingkahao counts only null, so
     * an empty shimingkahao is shown as blank. Chuanming and chuanzhu are set without any check.
     */
    private void initLayout(FisheryAdministrationBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getChuanming());
        txt_Birth.setText(rowsBean.getChuanzhu());
        if (rowsBean.getCzidcard() == null || rowsBean.getCzidcard().trim().length() == 0) {
            txt_Jiguan.setText("不详");
        } else {
            txt_Jiguan.setText(rowsBean.getCzidcard());
        }
        if (rowsBean.getKaihuhang() == null || rowsBean.getKaihuhang().trim().length() == 0) {
            txt_Time.setText("暂无");
        } else {
            txt_Time.setText(rowsBean.getKaihuhang());
        }
        if (rowsBean.getPhone() != null && rowsBean.getPhone().length() != 0) {
            txt_Wenhua.setText(rowsBean.getPhone());
        } else {
            txt_Wenhua.setText("暂无");
        }
        if (rowsBean.getShimingkahao() != null) {
            txt_Phone.setText(rowsBean.getShimingkahao());
        } else {
            txt_Phone.setText("暂无");
        }
        if (rowsBean.getDqstatus() == null || rowsBean.getDqstatus().trim().length() == 0) {
            txt_Adress.setText("暂无");
        } else {
            txt_Adress.setText(rowsBean.getDqstatus());
        }
        if (rowsBean.getQztime() == null || rowsBean.getQztime().trim().length() == 0) {
            txt_Zhibu.setText("暂无");
        } else {
            txt_Zhibu.setText(rowsBean.getQztime());
        }
        if (rowsBean.getZgstatus() == null || rowsBean.getZgstatus().trim().length() == 0) {
            txt_ZCTime.setText("暂无");
        } else {
            txt_ZCTime.setText(rowsBean.getZgstatus());
        }
        if (rowsBean.getHuhao() == null || rowsBean.getHuhao().trim().length() == 0) {
            txt_ZCZhibu.setText("暂无");
        } else {
            txt_ZCZhibu.setText(rowsBean.getHuhao());
        }
    }

    @Override
    protected void onPause() {
        // The map view is paused and resumed together with the activity so its rendering follows
        // the activity lifecycle.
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
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 释放内存
        mMapView.onDestroy();
        // Nulling the field makes the listener's mMapView == null guard drop any fix that still
        // arrives after destruction.
        mMapView = null;
        super.onDestroy();
    }

    @OnClick({R.id.title_img_left, R.id.title_text_right, R.id.txt_Navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                Intent intent = new Intent();
                // Hands the row's id and raw coordinates to AddDamageReportActivity; whatever
                // validation they need is left to that screen.
                intent.putExtra("id", rowsBean.getId());
                intent.putExtra("lon", rowsBean.getLon());
                intent.putExtra("lat", rowsBean.getLat());
                intent.setClass(mActivity, AddDamageReportActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    private void goToBaiduMap() {
        boolean installed = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (installed) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getChuanming()) + "（终点）" + "&mode=driving&src=" + getPackageName()));
            startActivity(intent);

        } else {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
    }

    /**
     * Starts as an empty row so the field is non-null before initData replaces it; the click
     * handlers and goToBaiduMap read whatever initData stored.
     */
    FisheryAdministrationBean.RowsBean rowsBean = new FisheryAdministrationBean.RowsBean();

    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // mCurrentLat and mCurrentLon keep the latest fix; mCurrentDirection is never changed
            // in this class, so the dot's direction stays 0.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);
            // With no usable facility coordinate, only the first fix recentres on the device and
            // adds a marker there.
            if (lat == null || lon == null || "null".equals(lat) || "null".equals(lon) || "".equals(lon) || "".equals(lat)) {
                if (!isFirstLoc) {
                    return;
                }
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());


                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(ll)
                        .draggable(true)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);

            } else {

                // With a usable coordinate the first fix centres the map on the facility rather
                // than the device, at zoom 14.5, and adds one draggable marker there;
                // Double.parseDouble throws NumberFormatException if lat or lon holds other
                // non-numeric text.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat),
                            Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    //构建MarkerOption，用于在地图上添加Marker

                    MarkerOptions option = new MarkerOptions()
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

    private int mCurrentDirection = 0;//上次定位的时候的角度
    private double mCurrentLat = 0.0;//上次定位的时候的维度
    private double mCurrentLon = 0.0;//上次定位的时候的经度
}

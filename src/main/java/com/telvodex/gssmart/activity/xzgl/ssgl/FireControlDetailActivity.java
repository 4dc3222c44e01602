/*
 * Shows the details of one fire-control facility record, a map centred on it, and actions to
 * report damage or navigate there. initData takes the record from the intent extras and fills the
 * text views. It then starts a location client whose listener moves the position dot on every fix.
 * On the first fix only, the listener centres the map and adds a marker at the record's
 * coordinates, or at the device when those are unusable. The activity forwards its pause, resume
 * and destroy calls to the MapView, and onDestroy stops location updates before destroying the
 * map.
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
import com.telvodex.gssmart.bean.FireControlBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

/**
 * 消防设施详情
 */
public class FireControlDetailActivity extends BaseActivity {
    /**
     * Static reference to the most recently created instance, set in onCreate and cleared when
     * that instance is destroyed.
     */
    public static FireControlDetailActivity instance;
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Jiguan)
    TextView txt_Jiguan;
    @BindView(R.id.txt_Phone)
    TextView txt_Phone;
    @BindView(R.id.txt_Wenhua)
    TextView txt_Wenhua;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_Sex)
    TextView txt_Sex;
    @BindView(R.id.txt_DFTime)
    TextView txt_DFTime;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    BitmapDescriptor mCurrentMarker;
    /**
     * Registered with the location client in initData; as an inner class it reads the map fields
     * and lat and lon.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared by the first location fix, so the map is centred and a marker added just once.
     */
    boolean isFirstLoc = true;
    private LocationClientOption.LocationMode mCurrentMode;
    /**
     * Never changed, so every fix reports direction 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationData locData;
    private float direction;
    /**
     * Copied from the record in initData before the location client starts, so the listener sees
     * them set.
     */
    private String lat;//纬度
    private String lon;//经度

    /**
     * Replaced in initData; the report and navigation actions read it.
     */
    FireControlBean.RowsBean rowsBean = new FireControlBean.RowsBean();

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_control_detail);
        ButterKnife.bind(this);
        instance = this;

        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        title.setText("消防设施详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("上报");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The record arrives in one of two ways. With no position extra, data holds a serialized
        // RowsBean. With one, data is a JSON FireControlBean string and position indexes its rows,
        // so it must parse as an int within range or this throws.
        String index = bundle.getString("position");
        String datalist = bundle.getString("data");
        if (index == null || index.length() == 0) {
            rowsBean = (FireControlBean.RowsBean) bundle.getSerializable("data");
        } else {
            FireControlBean fireControlBean = JSON.parseObject(datalist, FireControlBean.class);
            rowsBean = fireControlBean.getRows().get(Integer.valueOf(index));
        }

        initLayout(rowsBean);

        lon = rowsBean.getLon();
        lat = rowsBean.getLat();

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // One update every 1000*60*5 = 300000 ms, that is five minutes; only the first fix moves
        // the map.
        option.setScanSpan(1000 * 60 * 5);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        //隐藏缩放控件
        mMapView.showZoomControls(false);
    }

    /**
     * Blank values fall back to a placeholder. Most fields count null or whitespace-only as blank,
     * but getFftime is checked only for null or empty and getJthjhao only for null, so an empty
     * getJthjhao is shown as is.
     */
    private void initLayout(FireControlBean.RowsBean mItem) {
        txt_Name.setText(mItem.getHuzhu());
        txt_Birth.setText(mItem.getType());
        if (mItem.getBianhao() == null || mItem.getBianhao().trim().length() == 0) {
            txt_Jiguan.setText("不详");
        } else {
            txt_Jiguan.setText(mItem.getBianhao());
        }
        if (mItem.getYouxiaoqi() == null || mItem.getYouxiaoqi().trim().length() == 0) {
            txt_Time.setText("暂无");
        } else {
            txt_Time.setText(mItem.getYouxiaoqi());
        }
        if (mItem.getFftime() == null || mItem.getFftime().length() == 0) {
            txt_Wenhua.setText("暂无");
        } else {
            txt_Wenhua.setText(mItem.getFftime());
        }
        if (mItem.getJthjhao() == null) {
            txt_Phone.setText("暂无");
        } else {
            txt_Phone.setText(mItem.getJthjhao());
        }
        if (mItem.getHzphone() == null || mItem.getHzphone().trim().length() == 0) {
            txt_Adress.setText("暂无");
        } else {
            txt_Adress.setText(mItem.getHzphone());
        }
        if (mItem.getBeizhu() == null || mItem.getBeizhu().trim().length() == 0) {
            txt_DFTime.setText("暂无");
        } else {
            txt_DFTime.setText(mItem.getBeizhu());
        }

    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is nulled in onDestroy, so fixes arriving after destruction are dropped
            // here.
            if (location == null || mMapView == null)
                return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The position dot is updated on every fix, not only the first.
            mBaiduMap.setMyLocationData(locData);

            // Record coordinates count as usable when both are non-null, not the text "null" and
            // not empty; any other non-numeric text makes parseDouble throw.
            if (lat != null && lon != null && !"null".equals(lat) &&
                    !"null".equals(lon) && !"".equals(lon) && !"".equals(lat)) {
                // With usable record coordinates, later fixes never re-centre; e.g. lat "31.3" and
                // lon "120.6" put the marker at 31.3, 120.6 at zoom 14.5.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    MarkerOptions options;
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                    //构建MarkerOption，用于在地图上添加Marker
                    options = new MarkerOptions().position(ll).draggable(true).icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(options);
                }
            } else if (isFirstLoc) {
                // Only the first fix re-centers on the device and adds a marker.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                MarkerOptions options;
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
                //构建MarkerOption，用于在地图上添加Marker
                options = new MarkerOptions().position(ll).draggable(true).icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(options);
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    @Override
    protected void onPause() {
        // Forwards the activity's pause and resume to the MapView, as its API expects.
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
        // Updates are stopped first so no fix reaches the listener while the map is torn down;
        // nulling mMapView afterwards triggers the listener's early return.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // Clear the static reference only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * ButterKnife routes clicks on these three ids to this method when bind runs.
     */
    @OnClick({R.id.title_img_left, R.id.title_text_right, R.id.txt_Navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                Intent intent = new Intent();
                // Passes the record's id and its raw coordinate strings to
                // AddDamageReportActivity.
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
        boolean isBD = TimeUtils.isInstalled("com.baidu.BaiduMap");
        // When the check reports the app missing, only a toast is shown and nothing is launched.
        if (!isBD) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // Direction URI with the baidumap scheme: destination is lat,lon, then the getHuzhu text
        // percent-encoded with a suffix, driving mode, and this package name as src; the
        // coordinates are inserted unencoded.
        intent.setData(Uri.parse("baidumap://map/direction?destination=" +
                "latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" +Uri.encode(rowsBean.getHuzhu())+"（终点）&mode=driving&" +
                "src=" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void initListener() {

    }
}

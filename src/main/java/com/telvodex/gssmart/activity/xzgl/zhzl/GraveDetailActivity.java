/*
 * Shows one grave record's fields and places it on a Baidu map, with links to its patrol log and
 * to driving directions. initData reads the record from the intent extras, fills the text views
 * through initLayout, then starts a LocationClient whose listener gets a device fix every five
 * minutes. On the first fix the map is centred on the record's coordinates, or on the device when
 * the record has none, and a marker is added there. The map view follows the activity's pause,
 * resume and destroy calls, and onDestroy stops the location client before releasing the map.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class GraveDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    ImageView titleImgRight;
    TextView titleTextRight;
    TextView txt_Name;
    TextView txt_Sex;
    TextView txt_Navigation;
    TextView txt_Phone;
    TextView txt_Birth;
    TextView txt_hgbx;
    TextView txt_DFTime;
    TextView txt_Jiguan;
    TextView txt_Wenhua;
    TextView txt_Zhibu;
    TextView txt_ZCTime;
    TextView txt_ZCZhibu;
    TextView txt_Time;
    TextView txt_Adress;
    MapView mMapView;
    Button btn_VisitLog;
    /**
     * The record's coordinates as strings; the listener treats null, the text null and an empty
     * string as missing.
     */
    private String lon;
    private String lat;
    private MyLocationData locData;
    private float direction;
    BaiduMap mBaiduMap;
    // 定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    BitmapDescriptor mCurrentMarker;

    /**
     * Cleared on the first fix, so the map is recentred and a marker added once, not on every
     * five-minute fix.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private LocationClientOption.LocationMode mCurrentMode;
    /**
     * Stays 0, so every location fix is sent to the map with direction 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Replaced in initData; this default exists only until then.
     */
    GraveBean.RowsBean rowsBean = new GraveBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grave_detail);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("散坟详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Two ways in: with a position, data is the JSON of a whole GraveBean and the row at that
        // index is taken; without one, data is a serialized RowsBean.
        String postion = extras.getString("position");
        String dataJson = extras.getString("data");

        if (postion!=null&&postion.length()!=0){

        // Integer.valueOf throws on a non-numeric position, and get throws if the index is past
        // the last row.
        rowsBean = JSON.parseObject(dataJson, GraveBean.class).getRows().get(Integer.valueOf(postion));
        }else {
            rowsBean = (GraveBean.RowsBean) extras.getSerializable("data");
        }

        initLayout(rowsBean);

        lon = rowsBean.getLon();
        lat = rowsBean.getLat();
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // Fixes reach myListener only after start below.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // The span is in milliseconds: 300000 ms asks for a new fix every five minutes after the
        // first.
        option.setScanSpan(300000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // 隐藏缩放按钮
        mMapView.showZoomControls(false);

    }

    /**
     * Copies the record into text views, using a placeholder when a value is blank; most checks
     * count null, empty or whitespace-only as blank. View names do not follow the fields they
     * show, for example txt_Birth gets the phone number and txt_Time the grave location.
     */
    private void initLayout(GraveBean.RowsBean rowsBean) {
        //姓名
        txt_Name.setText(rowsBean.getHzname());

        //联系方式
        txt_Birth.setText(rowsBean.getPhone());

        if (rowsBean.getFzname()!=null&&rowsBean.getFzname().trim().length()!=0){
            txt_Jiguan.setText(rowsBean.getFzname());
        }else {
            txt_Jiguan.setText("不详");
        }

        //坟墓位置
        if (rowsBean.getSfweizhi()!=null&&rowsBean.getSfweizhi().trim().length()!=0){
            txt_Time.setText(rowsBean.getSfweizhi());
        }else {
            txt_Time.setText("暂无");
        }

        //与户主关系
        if (!Util.isContent(rowsBean.getGuanxi())||rowsBean.getGuanxi().length()==0){
            txt_Wenhua.setText("暂无");
        }else {
            txt_Wenhua.setText(rowsBean.getGuanxi());
        }

        //葬法
        if (rowsBean.getZangfa()!=null){
            txt_Phone.setText(rowsBean.getZangfa());
        }else {
            txt_Phone.setText("暂无");
        }

        //地址
        if (rowsBean.getAddress()!=null&&rowsBean.getAddress().trim().length()!=0){
            txt_Adress.setText(rowsBean.getAddress());
        }else {
            txt_Adress.setText("暂无");
        }

        //建造年代
        if (rowsBean.getJsniandai()!=null&&rowsBean.getJsniandai().trim().length()!=0) {
            txt_Zhibu.setText(rowsBean.getJsniandai());
        }else{
            txt_Zhibu.setText("暂无");
        }

        if (rowsBean.getSftype()!=null&&rowsBean.getSftype().trim().length()!=0) {
            txt_ZCTime.setText(rowsBean.getSftype());
        }else {
            txt_ZCTime.setText("暂无");
        }
        //坟墓占地面积
        if (rowsBean.getZdmianji()!=null&&rowsBean.getZdmianji().trim().length()!=0){
            txt_ZCZhibu.setText(rowsBean.getZdmianji());
        }else {
            txt_ZCZhibu.setText("暂无");
        }

        //坟墓是否装修
        if (rowsBean.getSfzhuangxiu()!=null&&rowsBean.getSfzhuangxiu().trim().length()!=0) {
            txt_DFTime.setText(rowsBean.getSfzhuangxiu());
        }else {
            txt_DFTime.setText("暂无");
        }
        if (rowsBean.getYhmianji()!=null&&rowsBean.getYhmianji().trim().length()!=0){
            txt_hgbx.setText(rowsBean.getYhmianji());
        }else {
            txt_hgbx.setText("暂无");
        }
    }

    // 定位SDK监听函数
    public class MyLocationListenner extends BDAbstractLocationListener {

        public void onReceivePoi(BDLocation location) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so a fix that arrives after that is dropped.
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Every fix moves the device dot on the map, not just the first.
            mBaiduMap.setMyLocationData(locData);
            // The record's coordinates are used only when both pass these checks; otherwise the
            // first fix centres on the device instead.
            if (lat != null && lon != null && !"null".equals(lat) && !"null".equals(lon) && !"".equals(lon) && !"".equals(lat)) {
                // 第一次定位时，将地图移动到坟墓位置
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom 14.5 is used for both the record and the device-centred case.
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                            .newMapStatus(builder.build()));
                    //修改默认图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    MarkerOptions option = new MarkerOptions()
                            .position(ll)
                            .draggable(true)
                            .icon(bitmap);
                    mBaiduMap.addOverlay(option);

                }
            } else if (isFirstLoc) {
                // Without record coordinates, the first fix recentres on the device and adds a
                // marker there.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                //修改默认图标
                BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                MarkerOptions option = new MarkerOptions()
                        .position(ll)
                        .draggable(true)
                        .icon(bitmap2);
                mBaiduMap.addOverlay(option);
            }
        }
    }

    @Override
    protected void onPause() {
        // The map view has to get the activity's lifecycle calls; pause and resume pass them on
        // before the superclass.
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
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btn_VisitLog:
                // The patrol screen gets the current record as a Serializable under the data key,
                // the same key initData reads when no position is given.
                intent=new Intent(this, GravePatrolActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",rowsBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    private void goToBaiduMap() {
        // The Baidu map app's package is checked first; without it a toast is shown and no intent
        // is sent.
        boolean baiduMap = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (!baiduMap) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The URI gives the destination as the record's lat,lon with the encoded address as its
        // name, asks for driving mode, and passes this app's package as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                +rowsBean.getLat()+","+rowsBean.getLon()+"|name:" + Uri.encode(rowsBean.getAddress()) + "（终点）&mode=driving&src=" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void initListener() {

    }
}

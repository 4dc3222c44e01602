/*
 * Shows one commercial safety record as labelled text and on a Baidu map, and can start the Baidu
 * Map app for driving directions to it. initData reads the record from the intent extras, fills
 * the text views, and starts a location client that calls the inner listener on each fix. The
 * listener shows the device's own location. It then either centers the map once on the record's
 * coordinates, or on the device's fix when the record has no coordinates. The lifecycle methods
 * pass pause, resume and destroy on to the MapView, and stop location updates on destroy.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.telvodex.gssmart.bean.CommercialSafetyBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class CommercialSafetyDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Name;
    TextView txt_Birth;
    TextView txt_Jiguan;
    TextView txt_Time;
    TextView txt_Wenhua;
    TextView txt_hgbx;
    TextView txt_Adress;
    TextView txt_Phone;
    TextView txt_Sex;
    TextView txt_Zhibu;
    TextView txt_ZCTime;
    TextView txt_DFTime;
    TextView txt_Navigation;
    //地图
    MapView mMapView;

    LocationClient mLocClient;
    /**
     * An inner class, so it reads and writes this activity's map, coordinates and isFirstLoc. It
     * is registered with mLocClient in initData.
     */
    public MyLocationListenner myListener = new MyLocationListenner();//注册监听事件

    BitmapDescriptor mCurrentMarker;

    BaiduMap mBaiduMap;
    /**
     * Ensures the record's marker and camera move happen only on the first fix, when the record
     * has coordinates.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData locData;//自己当前位置的数据
    /**
     * Copied from the record as strings; the listener treats null, "null" and "" as absent.
     */
    private String lon, lat;//传递过来的经纬度

    private float direction;
    private LocationClientOption.LocationMode mCurrentMode;
    /**
     * Stays 0 in this class, so the location dot is always given direction 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    /**
     * This placeholder is replaced in initData before anything reads it.
     */
    CommercialSafetyBean.RowsBean rowsBean = new CommercialSafetyBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_safety_detail);
        ButterKnife.bind(this);
        initView();//初始化View
        initData();//初始化数据
        initListener();//初始化监听事件
    }

    @Override
    public void initView() {
        title.setText("商贸安全详情");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

        //取数
        Bundle bundle = this.getIntent().getExtras();
        // There are two extra formats. With no or an empty "position", "data" holds a serialized
        // RowsBean. Otherwise "data" is the JSON of a whole CommercialSafetyBean and "position" is
        // a row index, so "2" selects the third row.
        String pos = bundle.getString("position");
        String str = bundle.getString("data");
        if (pos == null || pos.length() == 0) {
            rowsBean = (CommercialSafetyBean.RowsBean) bundle.getSerializable("data");

        } else {
            // A non-numeric position makes Integer.valueOf throw NumberFormatException, and an
            // index past the rows throws IndexOutOfBoundsException.
            rowsBean = JSON.parseObject(str, CommercialSafetyBean.class).getRows().get(Integer.valueOf(pos));
        }

        // The fields are filled before the map is set up, so the text shows even while no fix has
        // come yet.
        initLayout(rowsBean);

        //位置信息
        lon = rowsBean.getLon();
        lat = rowsBean.getLat();

        // The map and the location layer have to exist before mLocClient.start, because the first
        // fix calls mBaiduMap.
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the Baidu map, so fixes can be drawn without conversion.
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        // The interval is in milliseconds: 300000 ms is one request every 5 minutes.
        option.setScanSpan(300000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showZoomControls(false);//隐藏缩放控件


    }

    /**
     * The view names don't follow their content; the trailing comments name what each one shows.
     * Name and business scope are set as they are. Most other fields show a placeholder when null
     * or blank after trim.
     */
    private void initLayout(CommercialSafetyBean.RowsBean bean) {


        txt_Name.setText(bean.getName());//商家名称
        txt_Birth.setText(bean.getChanpin()); //经营范围
        if(bean.getFaren()==null||bean.getFaren().trim().length()==0){
            txt_Jiguan.setText("不详");//法人代表
        }else{
            txt_Jiguan.setText(bean.getFaren());//法人代表
        }
        if(bean.getAqguanliyuan()==null||bean.getAqguanliyuan().trim().length()==0){
            txt_Time.setText("暂无");//负责人
        }else{
            txt_Time.setText(bean.getAqguanliyuan());//负责人
        }

        // The contact phone's check goes through Util.isContent and also treats an empty string as
        // absent.
        if (!Util.isContent(bean.getFrphone()) || bean.getFrphone().length() == 0) {//负责人电话
            txt_Wenhua.setText("暂无");
        } else {
            txt_Wenhua.setText(bean.getFrphone());
        }

        // Only null gets the placeholder here, so an empty or blank safety phone is shown as it
        // is.
        if (bean.getAqphone() == null) {//安全员电话
            txt_Phone.setText("暂无");
        } else {
            txt_Phone.setText(bean.getAqphone());
        }

        if(bean.getAddress()==null||bean.getAddress().trim().length()==0){//地址
            txt_Adress.setText("暂无");
        }else{
            txt_Adress.setText(bean.getAddress());
        }

        if(bean.getRenshu()==null||bean.getRenshu().trim().length()==0){//员工人数
            txt_Zhibu.setText("暂无");
        }else{
            txt_Zhibu.setText(bean.getRenshu());
        }

        if(bean.getZytezhongshebei()==null||bean.getZytezhongshebei().trim().length()==0){//特种设备
            txt_ZCTime.setText("暂无");
        }else{
            txt_ZCTime.setText(bean.getZytezhongshebei());
        }

        if(bean.getBeizhu()==null||bean.getBeizhu().trim().length()==0){//备注
            txt_DFTime.setText("暂无");
        }else{
            txt_DFTime.setText(bean.getBeizhu());
        }


        if(bean.getAqzhengshu()==null||bean.getAqzhengshu().trim().length()==0){//安全证书
            txt_hgbx.setText("暂无");
        }else{
            txt_hgbx.setText(bean.getAqzhengshu());
        }


    }

    @Override
    public void initListener() {

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * Runs for each fix the client delivers: the first after start, then about every 5
         * minutes.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            //更改为当前的位置信息（自己的位置信息）
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())//定位精度半径
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Moves the device's own location dot, whichever branch follows.
            mBaiduMap.setMyLocationData(locData);//设置定位数据


            // When the record has no usable coordinates, the map uses the device fix. This branch
            // does not check isFirstLoc, so it recenters and adds another marker on every fix.
            if (lat == null || lon == null || "null".equals(lat) || "null".equals(lon) || "".equals(lon) || "".equals(lat)) {
                isFirstLoc = false;

                LatLng ll = new LatLng(location.getLatitude(),   // 当前的位置信息
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // 14.5 is the zoom level used in both branches.
                builder.target(ll).zoom(14.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_project);
                MarkerOptions options = new MarkerOptions().position(ll)
                        .draggable(true)
                        .icon(bitmap);
                mBaiduMap.addOverlay(options);
            } else {
                if (isFirstLoc) {

                    isFirstLoc = false;
                    // LatLng takes latitude first. A coordinate string that is not numeric makes
                    // parseDouble throw NumberFormatException inside the callback.
                    LatLng ll = new LatLng(Double.parseDouble(lat),//传递过来的经纬度
                            Double.parseDouble(lon));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(14.5f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_project);
                    MarkerOptions options = new MarkerOptions().position(ll)
                            .draggable(true)
                            .icon(bitmap);
                    mBaiduMap.addOverlay(options);
                }
            }



        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * MapView needs the activity's pause and resume passed to it.
     */
    @Override
    protected void onPause() {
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
        // Location stops before the map is destroyed. Setting mMapView to null makes the
        // listener's null check return for any fix that still arrives.
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


    /**
     * Called for the back icon and the navigation text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();//跳到baidumap 进行导航
                break;

        }
    }


    private void goToBaiduMap() {

        // Without the Baidu Map app the user gets a toast and no intent is started, so
        // startActivity has an app that can handle it.
        boolean baidumap = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (!baidumap) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // For example, lat "31.3" and lon "120.6" give destination=latlng:31.3,120.6. The
        // coordinates go in as they are, while the name with the end-point suffix is
        // percent-encoded. src carries this app's package name.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getName() + "（终点）") + "&mode=driving&" + "src=" + getPackageName()));
        startActivity(intent);//启动调用
    }

}

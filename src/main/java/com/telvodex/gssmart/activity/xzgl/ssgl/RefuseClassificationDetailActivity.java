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
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

/**
 * 垃圾分类详情
 */
public class RefuseClassificationDetailActivity extends BaseActivity {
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
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;
    private String lat;//纬度
    private String lon;//经度

    RefuseClassificationBean.RowsBean rowsBean;

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_classification_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("垃圾分类详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("上报");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both callers (the list adapter and the map) pass the row as a Serializable under "data".
        rowsBean = (RefuseClassificationBean.RowsBean) getIntent().getExtras().getSerializable("data");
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
        option.setScanSpan(1000 * 60 * 5);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        //隐藏缩放控件
        mMapView.showZoomControls(false);
    }

    /**
     * txt_Phone shows type, txt_Jiguan bianhao, txt_Time youxiaoqi and txt_Wenhua fftime.
     */
    private void initLayout(RefuseClassificationBean.RowsBean mItem) {
        txt_Phone.setText(isEmpty(mItem.getType()) ? "暂无" : mItem.getType());
        txt_Jiguan.setText(isEmpty(mItem.getBianhao()) ? "不详" : mItem.getBianhao());
        txt_Time.setText(isEmpty(mItem.getYouxiaoqi()) ? "暂无" : mItem.getYouxiaoqi());
        txt_Wenhua.setText(isEmpty(mItem.getFftime()) ? "暂无" : mItem.getFftime());
    }

    private boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The row's own coordinates are used when both are set; otherwise the device position.
            LatLng ll;
            if (!isEmpty(lat) && !isEmpty(lon) && !"null".equals(lat) && !"null".equals(lon)) {
                if (!isFirstLoc) {
                    return;
                }
                ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            } else {
                if (!isFirstLoc) {
                    return;
                }
                ll = new LatLng(location.getLatitude(), location.getLongitude());
            }
            isFirstLoc = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(14.5f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions().position(ll).draggable(true).icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(options);
        }
    }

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
    protected void onDestroy() {
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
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
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=" +
                "latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getType()) + "（终点）&mode=driving&" +
                "src=" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void initListener() {

    }
}

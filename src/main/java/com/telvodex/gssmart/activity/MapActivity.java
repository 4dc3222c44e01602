/*
 * Displays a Baidu map centred on a marker and, in pick mode, turns device location fixes into a
 * selectable point. initView reads "type" to set isPick and the title bar, and initData parses the
 * passed coordinates and starts a LocationClient only when picking. The MyLocationListenner
 * callback then overwrites lat, lon and address, which is the state the confirm button returns.
 * The MapView is forwarded pause, resume and destroy, and the location client is stopped before
 * the map is destroyed.
 */
package com.telvodex.gssmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

/**
 * Map point screen. Extras "lon"/"lat" (strings) and "type": "1" only shows that point; "0" picks
 * the located position (the passed point until the first fix) and "确定" returns it with result
 * code 1993 and the string extras "adress", "lon" and "lat".
 */
public class MapActivity extends BaseActivity {
    /**
     * Passed to setResult instead of RESULT_OK, so a caller must compare resultCode with this
     * value.
     */
    public static final int RESULT_POINT = 1993;
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    TextView txt_address;
    MapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * lat and lon stay strings, both as received and as returned; hasPoint() decides whether they
     * parse.
     */
    private boolean isPick;
    private String lon;
    private String lat;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        titleTextRight = findViewById(R.id.title_text_right);
        txt_address = findViewById(R.id.txt_address);
        mMapView = findViewById(R.id.mapView);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // Any "type" other than "0", including a missing one, gives the show-only mode without the
        // confirm button.
        isPick = "0".equals(getIntent().getStringExtra("type"));
        title.setText(isPick ? "选择地址" : "位置");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("确定");
        titleTextRight.setVisibility(isPick ? View.VISIBLE : View.GONE);
        mMapView.showZoomControls(false);
    }

    @Override
    public void initData() {
        lon = getIntent().getStringExtra("lon");
        lat = getIntent().getStringExtra("lat");
        mBaiduMap = mMapView.getMap();
        // Without a parsable coordinate pair, the map keeps its default status and shows no
        // marker.
        if (hasPoint()) {
            showPoint(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        }
        if (isPick) {
            mBaiduMap.setMyLocationEnabled(true);
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // bd09ll requests Baidu latitude/longitude coordinates to match the LatLng the map
            // draws. setIsNeedAddress(true) is what lets getAddrStr() return an address in the
            // listener.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    private boolean hasPoint() {
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lon);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void showPoint(LatLng ll) {
        // Clearing first keeps a single marker on the map as fixes move it.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(ll)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_project)));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(ll).zoom(16f).build()));
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // address is set only by the location listener, so even when coordinates were
                // passed in, confirming waits for the first fix.
                if (!Util.isContent(address) || !hasPoint()) {
                    ToastUtil.shortToast("正在定位，请稍候");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("adress", address);
                intent.putExtra("lon", lon);
                intent.putExtra("lat", lat);
                setResult(RESULT_POINT, intent);
                finish();
            }
        });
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
        // mLocClient exists only in pick mode, and location updates are stopped before the map is
        // torn down.
        if (mLocClient != null) {
            mLocClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        // The listener checks this null to ignore a fix delivered after destruction.
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Each fix becomes the picked point: marker, centre and address line.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null)
                return;
            // Concatenation with "" turns each double into a string; for example, 31.5 becomes
            // "31.5", the same form that hasPoint() parses back.
            lat = location.getLatitude() + "";
            lon = location.getLongitude() + "";
            address = location.getAddrStr();
            txt_address.setText(address);
            showPoint(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}

/*
 * Shows one patrol report passed in the launching intent as a serializable row: its text fields
 * fill four labels and its coordinates place a marker on a Baidu map. initData reads the row,
 * copies its lat and lon into fields, then starts a LocationClient whose callback, the inner
 * listener, pushes every device fix to the map's my-location layer. On the first fix only, the map
 * is centred at zoom 14.5 and a marker is added at the report's coordinates, or at the device
 * position when the report has no usable ones. The lifecycle overrides forward pause, resume and
 * destroy to the MapView, and onDestroy also stops location updates.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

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
import com.telvodex.gssmart.bean.OtherReportBean;

public class GravePatrolDetailActivity extends BaseActivity {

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
	MapView mMapView    ;

	// 定位相关
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	private LocationClientOption.LocationMode mCurrentMode;
	/**
	 * Cleared by the first callback that centres the map, so centring and marker placement happen
	 * once; later fixes only move the location dot.
	 */
	boolean isFirstLoc = true; // 是否首次定位
	private MyLocationData locData;
	private float direction;
	BitmapDescriptor mCurrentMarker;
	BaiduMap mBaiduMap;
	/**
	 * Never changed here, so every fix is drawn with direction 0.
	 */
	private int mCurrentDirection = 0;
	private double mCurrentLat = 0.0;
	private double mCurrentLon = 0.0;
	/**
	 * Set from the report in initData before the client starts, so they are in place when the
	 * first fix arrives; kept as text and parsed only in the branch that uses them.
	 */
	private String lat;
	private String lon;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grave_patrol_detail);
		ButterKnife.bind(this);



		initView();

		initData();

		initListener();
	}

	@Override
	public void initListener() {

	}


	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner extends BDAbstractLocationListener {

		/**
		 * Called by the location client on each fix, first soon after start and then every scan
		 * span; it records the fix, updates the location layer, and on the first fix picks the
		 * report's or the device's position as the map target.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// mMapView is set to null in onDestroy, so a fix that arrives after teardown is
			// dropped here instead of touching a destroyed map.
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
			mBaiduMap.setMyLocationData(locData);
			// 没有有效的上报坐标时，以当前定位为准
			if(lat==null||lon ==null||

					"null".equals(lat)||"null".equals(lon) ||

					"".equals(lon) ||

					"".equals(lat)) {
				// Reached when either coordinate is null, the text "null" or empty; only the first
				// fix centres the map and adds a marker, so later fixes return after updating the
				// dot.
				if (!isFirstLoc) {
					return;
				}
				isFirstLoc = false;

				LatLng latLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(latLng).zoom(14.5f);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory
						.newMapStatus(builder.build()));

				// The marker is draggable, but dragging it updates none of this activity's fields.
				BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
				//构建MarkerOption，用于在地图上添加Marker
				MarkerOptions option = new MarkerOptions()
						.position(latLng)
						.draggable(true)
						.icon(bitmap);
				mBaiduMap.addOverlay(option);
			}else{
				if (isFirstLoc) {
					isFirstLoc = false;
					// Latitude is parsed from lat and longitude from lon; the device fix is still
					// drawn as the location dot, so both the report point and the device can be on
					// screen.
					LatLng latLng = new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
					MapStatus.Builder builder = new MapStatus.Builder();
					builder.target(latLng).zoom(14.5f);
					mBaiduMap.animateMapStatus(MapStatusUpdateFactory
							.newMapStatus(builder.build()));

					BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_project);
					//构建MarkerOption，用于在地图上添加Marker
					MarkerOptions option = new MarkerOptions()
							.position(latLng)
							.draggable(true)
							.icon(bitmap);
					mBaiduMap.addOverlay(option);
				}
			}


		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}



	@Override
	public void initView() {
		title.setText("巡查详情");
		titleImgLeft.setImageResource(R.mipmap.img_back);
		titleImgLeft.setVisibility(View.VISIBLE);
		titleImgRight.setVisibility(View.GONE);

	}

	@Override
	public void initData() {
		// The intent's extras must hold the row under "data"; it replaces the placeholder row
		// created with the field.
		rowsBean = (OtherReportBean.RowsBean) getIntent().getExtras().getSerializable("data");
		initLayout(rowsBean);
		lon = rowsBean.getLon();
		lat = rowsBean.getLat();

		mBaiduMap = mMapView.getMap();
		//开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// 300000 ms asks the client for a new fix about every five minutes.
		option.setScanSpan(300000);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		mMapView.showZoomControls(false);
	}

	/**
	 * Initialised when the activity is constructed, before onCreate, and replaced in initData.
	 */
	OtherReportBean.RowsBean rowsBean = new OtherReportBean.RowsBean();

	private void initLayout(OtherReportBean.RowsBean rowsBean) {

		// Each label falls back to a placeholder: the first two treat whitespace-only text as
		// empty, the third checks only for empty text, and the fourth only for null, so an empty
		// description shows as blank.
		if (rowsBean.getSbpeople() != null&&rowsBean.getSbpeople().trim().length()!=0) {
			txt_Jiguan.setText(rowsBean.getSbpeople());
		} else {
			txt_Jiguan.setText("不详");
		}
		if (rowsBean.getSbdizhi() != null&&rowsBean.getSbdizhi().trim().length()!=0) {
			txt_Time.setText(rowsBean.getSbdizhi());
		} else {
			txt_Time.setText("暂无");
		}
		if (rowsBean.getSbtime() != null && rowsBean.getSbtime().length() != 0) {
			txt_Wenhua.setText(rowsBean.getSbtime());
		} else {
			txt_Wenhua.setText("暂无");
		}
		if (rowsBean.getMiaoshu() != null) {
			txt_Phone.setText(rowsBean.getMiaoshu());
		} else {
			txt_Phone.setText("暂无");
		}
	}


	@Override
	protected void onPause() {
		// The MapView is paused before the superclass and resumed before it in onResume.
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
		//关闭定位
		mLocClient.stop();
		//关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		// Runs after location is stopped and the layer disabled; nulling the field afterwards
		// makes any late callback return early.
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

	@OnClick(R.id.title_img_left)
	public void onViewClicked(View view) {
		// Only the back arrow is bound to this handler, and it closes the screen.
		switch (view.getId()) {
		case R.id.title_img_left:
			finish();
		}
	}


}

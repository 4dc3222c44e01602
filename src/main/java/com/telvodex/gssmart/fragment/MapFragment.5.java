package com.telvodex.gssmart.fragment;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.PointData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.view.spinner.NiceSpinner;
import java.util.ArrayList;

public class MapFragment extends Fragment {
    MapView mMapView;
    TextView title;
    BaiduMap bdMap;
    NiceSpinner nsType;
    EditText editKeyWord;
    RelativeLayout rel_search;
    ImageView img_type;
    ListView list;
    RelativeLayout relFold;
    RelativeLayout relOpen;

    /**
     * Last location, used by the locate button.
     */
    private LatLng ll;          //百度支持的经纬度对象
    private LocationClient mLocClient;
    /**
     * Set to true only by the "视频监控" permission in initView.
     */
    private boolean isJK = false;
    private String nameType;
    private ArrayList<String> data;
    private boolean isMap = true;
    private String url;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * 0 until Search runs, then 1.
     */
    int isSearch = 0;

    /**
     * Draws one marker per point that has both coordinates, all with the icon for nameType. The
     * first usable point clears every earlier overlay and centres the camera there. If no point
     * has coordinates, the map is neither cleared nor moved.
     */
    private void SetToPoint(ArrayList<PointData> res, String nameType) {
        // Stays true until the first point with coordinates is handled, so the clear and re-centre
        // run only once per call.
        Boolean flag = true;
        for (int i = 0; i < res.size(); i++) {
            // Points with a null or empty lat or lon are skipped. Any other non-numeric text makes
            // Double.valueOf throw NumberFormatException.
            if (res.get(i).getLat() != null && res.get(i).getLon() != null && res.get(i).getLat().length() != 0 && res.get(i).getLon().length() != 0) {
                if (flag) {
                    bdMap.clear();
                    MapStatus.Builder builder = new MapStatus.Builder();
                    LatLng jd = new LatLng(Double.valueOf(res.get(i).getLat()), Double.valueOf(res.get(i).getLon()));
                    // The zoom is fixed relative to the map's maximum. For example, a maximum of
                    // 21 gives 16. The locate button uses the same offset.
                    float zoom = bdMap.getMaxZoomLevel() - 5.0f;
                    builder.target(jd).zoom(zoom);
                    bdMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    flag = false;
                }
                BitmapDescriptor bitmap = getBitmapDescriptor(nameType);
                LatLng ll = new LatLng(Double.valueOf(res.get(i).getLat()), Double.valueOf(res.get(i).getLon()));
                Bundle bundle = new Bundle();
                // Each marker carries the point's position as "id" plus its raw data, so marker
                // handlers can find the record again.
                bundle.putString("id", "" + res.get(i).getPosition());
                bundle.putString("data", res.get(i).getData());
                MarkerOptions option = new MarkerOptions().position(ll)
                        .extraInfo(bundle)
                        .icon(bitmap);
                bdMap.addOverlay(option);
            }
        }
    }

    /**
     * Picks the marker icon by exact label match. A null or unknown label falls back to
     * icon_project. The labels here must match the strings Search passes exactly.
     */
    public BitmapDescriptor getBitmapDescriptor(String data) {
        BitmapDescriptor bdl;
        Log.d("MapFragment", "getBitmapDescriptor: --" + data);
        if ("纠纷调处、污染事故防治".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_jftc);
        } else if ("污染事故防治".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_wrfz);
        } else if ("企业安全".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_qyaq);
        } else if ("商贸安全".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_smaq);
        } else if ("民房安全".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_mfaq);
        } else if ("消防设施".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_xfss);
        } else if ("微型消防站".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_wxxfz);
        } else if ("安置帮教".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_azbj);
        } else if ("散坟位置".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_sf);
        } else if ("卫生设施".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_ws);
        } else if ("垃圾分类".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_ljfl);
        } else if ("渔政设施".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_yz);
        } else if ("老年人".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_lnr);
        } else if ("青年".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_qsn);
        } else if ("婴儿".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_ye);
        } else if ("党员信息".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_dy);
        } else if ("党组织".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_dzz);
        } else if ("党建活动".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_djhd);
        } else if ("工业园区".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_gyyq);
        } else if ("厂房".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_cf);
        } else if ("商贸区".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_smq);
        } else if ("企业".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_qy);
        } else if ("监控".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_jk);
        } else if ("物联网设备".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_wlw);
        } else if ("党员".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_dy2);
        } else if ("残疾人".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_cjr);
        } else if ("重点人员".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_zdry);
        } else if ("低保户".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_dbh);
        } else if ("民间厨师".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_cs);
        } else if ("统战对象".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_tzdx);
        } else if ("侨情人员".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_qqry);
        } else if ("军人".equals(data) || "现役军人".equals(data) || "退伍军人".equals(data)) {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.img_map_jr);
        } else {
            bdl = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_project);
        }
        return bdl;
    }

    /**
     * Shows the search bar and the folded panel only when the stored permissions include a "地图"
     * child. "视频监控" enables isJK. If there are no stored permissions, or the child list is empty,
     * the search, folded and open panels are all hidden.
     */
    private void initView() {
        title.setText("地图");
        // The stored value is checked against both null and the literal text "null" before the
        // cast.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            Log.d("MapFragment", "initView: ----------9999");
            PermisssionsBean.PermissionsListBean rs = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            // When children exist but none is "地图", the panels keep their layout visibility and
            // are not hidden here.
            if (rs.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < rs.getChildTDPermissions().size(); i++) {
                    Log.d("MapFragment", "initView: ----------" + rs.getChildTDPermissions().get(i).getPermissionsname());
                    if ("地图".equals(rs.getChildTDPermissions().get(i).getPermissionsname())) {
                        rel_search.setVisibility(View.VISIBLE);
                        relFold.setVisibility(View.VISIBLE);
                    } else if ("视频监控".equals(rs.getChildTDPermissions().get(i).getPermissionsname())) {
                        Log.d("MapFragment", "initView: ----------监控");
                        isJK = true;
                    }
                }
            } else {
                Log.d("MapFragment", "initView: ----------111");
                rel_search.setVisibility(View.GONE);
                relFold.setVisibility(View.GONE);
                relOpen.setVisibility(View.GONE);
            }

        } else {
            rel_search.setVisibility(View.GONE);
            relFold.setVisibility(View.GONE);
            relOpen.setVisibility(View.GONE);
            Log.d("MapFragment", "initView: ----------0000");
        }
    }

    /**
     * Sets up the map, then starts periodic location updates. The listener is registered before
     * start() so no fix is missed.
     */
    private void Location() {
        mMapView.showZoomControls(false);
        bdMap = mMapView.getMap();
        bdMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        bdMap.setMyLocationEnabled(true);
        //定位图标样式
        bdMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll makes the fixes use the same coordinate system as the map, so they line up with
        // the markers.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Ask for a new fix every 1000 ms instead of a single one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_type:
                ChangeType();
                break;
            case R.id.imgSearch:
                // A keyword that is blank after trimming shows a toast and starts no search.
                if (editKeyWord.getText().toString().trim().length() == 0) {
                    ToastUtil.shortToast("请输入关键词");
                    return;
                }
                Search(editKeyWord.getText().toString().trim());
                break;
            case R.id.img_location:
                // Zooms back to the last stored location using the same offset from the maximum
                // zoom as SetToPoint.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, bdMap.getMaxZoomLevel() - 5.0f);
                bdMap.animateMapStatus(u);
                break;
            // imgFold and relFold swap the two panels, so exactly one of relFold and relOpen is
            // visible after either click.
            case R.id.imgFold:
                relFold.setVisibility(View.VISIBLE);
                relOpen.setVisibility(View.GONE);
                break;
            case R.id.relFold:
                relOpen.setVisibility(View.VISIBLE);
                relFold.setVisibility(View.GONE);
                break;
        }
    }

    private void Search(String key) {
        // Set before the label is matched, so it is 1 even when the label has no branch and
        // nothing is requested.
        isSearch = 1;
        // data must list the labels in the same order as the spinner entries, because the selected
        // index is looked up in it directly.
        nameType = data.get(nsType.getSelectedIndex());
        Log.d("MapFragment", "Search: 搜索：" + nameType);
        // This branch passes the combined label, not nameType, so the markers get the icon keyed
        // to "纠纷调处、污染事故防治" in getBitmapDescriptor.
        if ("纠纷调处".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/find?key=" + key;
            SearchMapData("纠纷调处、污染事故防治", url);
        } else if ("企业安全".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("商贸安全".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("民房安全".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscMfaq/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("消防设施".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("微型消防站".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscWxxfz/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("散坟位置".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("安置帮教".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("消防设施".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("卫生设施".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCNccxWsss/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("垃圾分类".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCNccxLjfl/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("渔政设施".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("老年人".equals(nameType)) {
            // The age bounds choose the group: 60 to 150 here, 0 to 3 for 婴儿 and 12 to 30 for 青年.
            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=60&age2=150&key=" + key;
            SearchMapData(nameType, url);
        } else if ("婴儿".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=0&age2=3&key=" + key;
            SearchMapData(nameType, url);
        } else if ("青年".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=12&age2=30&key=" + key;
            SearchMapData(nameType, url);
        } else if ("党员信息".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TADymember/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("党组织".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TADwZzgl/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("党建活动".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("工业园区".equals(nameType)) {
            // 工业园区 and 厂房 use the same endpoint. Only the label passed on differs, so only the
            // marker icon differs. 企业/企业安全 and 商贸区/商贸安全 pair up the same way.
            url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("厂房".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("企业".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("商贸区".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("监控".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TDJkgl/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("物联网设备".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TEWlw/find?key=" + key;
            SearchMapData(nameType, url);
        } else if ("残疾人".equals(nameType)) {
            // The findall endpoints ask for page 0 with a page size of 20, so these searches
            // return at most 20 records.
            url = "http://203.0.113.10:18011/GuSuCun/TCRkglCjjtCjr/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        } else if ("低保户".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TCRkglKnjtDb/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        } else if ("现役军人".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TAJrXianyi/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        } else if ("退伍军人".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TAJrTuiwu/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        } else if ("民间厨师".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TBSpaqChushi/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        } else if ("侨情人员".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TATzdxQqdj/findall?currPage=0&pageSize=20&key=" + key;
            SearchMapData(nameType, url);
        }
    }

    /**
     * Each call builds a new adapter, so the list shows only the latest results.
     */
    private void ShowList(ArrayList<PointData> res, String nameType) {
        list.setVisibility(View.VISIBLE);
        SearchAdapter adapter = new SearchAdapter(res, getActivity(), nameType);
        list.setAdapter(adapter);
    }

    /**
     * isMap true means the normal map is showing. Each call switches between normal and satellite
     * and swaps the button icon to match.
     */
    private void ChangeType() {
        if (isMap) {
            bdMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            img_type.setImageDrawable(getResources().getDrawable(R.mipmap.img_yingxiang));
            isMap = false;
        } else {
            bdMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            img_type.setImageDrawable(getResources().getDrawable(R.mipmap.img_dianzi));
            isMap = true;
        }
    }

}

package com.telvodex.gssmart.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.CommercialSafetyBean;
import com.telvodex.gssmart.bean.DisabledBean;
import com.telvodex.gssmart.bean.DisputeMediationBean;
import com.telvodex.gssmart.bean.EnterpriseSafetyBean;
import com.telvodex.gssmart.bean.FactoryBean;
import com.telvodex.gssmart.bean.FireControlBean;
import com.telvodex.gssmart.bean.FireStationBean;
import com.telvodex.gssmart.bean.FisheryAdministrationBean;
import com.telvodex.gssmart.bean.FolkChefBean;
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.bean.HealthFacilityBean;
import com.telvodex.gssmart.bean.HousingSafetyBean;
import com.telvodex.gssmart.bean.LOTBean;
import com.telvodex.gssmart.bean.LowinsuredBean;
import com.telvodex.gssmart.bean.OverseasChineseBean;
import com.telvodex.gssmart.bean.PartyMemberBean;
import com.telvodex.gssmart.bean.PartyOrganization;
import com.telvodex.gssmart.bean.PointData;
import com.telvodex.gssmart.bean.PopulationBean;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.bean.ServicemenBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.VeteranBean;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.bean.partyNewsBean;
import com.telvodex.gssmart.utils.SPUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a Baidu map centred on the device's located position, with a list of search
 * results that can be tapped to show one point.
 */
public class MapFragment extends Fragment {


    @BindView(R.id.bdMap)
    MapView mMapView;
    Unbinder unbinder;
    @BindView(R.id.list)
    ListView list;


    BaiduMap bdMap;
    private MapStatusUpdate u;
    private LatLng ll;
    private double latitude;
    private double longitude;
    /**
     * Stays true until the first location fix arrives, so only that fix moves the camera.
     */
    private boolean isFirstLoc = true;
    private String nameType;

    private ArrayList<PointData> pointDatas=new ArrayList<>();

    private ArrayList<String> data;
    int type=1;



    /**
     * Receives location fixes. Every fix updates the blue dot and the saved address and
     * coordinates. Only the first fix also recentres and zooms the map.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // 设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100f).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            bdMap.setMyLocationData(locData);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            ll = new LatLng(latitude, longitude);
            // Later fixes overwrite these saved values, so readers of "address", "latitude" and
            // "longitude" always get the most recent fix.
            SPUtils.putString("address", location.getAddrStr());

            // Coordinates are saved as decimal strings, for example 30.25 becomes "30.25". Readers
            // must parse them back to double.
            SPUtils.putString("latitude", latitude + "");
            SPUtils.putString("longitude", longitude + "");
            // Later fixes leave the camera where it is, so a user who has panned away is not
            // pulled back on every update.
            if (isFirstLoc) {
                float level = bdMap.getMaxZoomLevel();
                // 设置缩放级别
                u = MapStatusUpdateFactory.newLatLngZoom(ll, level - 5);
                // The flag is cleared before the animation starts, so a fix arriving mid-animation
                // does not start a second one.
                isFirstLoc = false;
                bdMap.animateMapStatus(u);

            }


        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null){
        mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * List adapter for search results. Each PointData carries a whole JSON response plus the index
     * of its own row within it. The type passed in selects which bean class that JSON is parsed
     * into.
     */
    public class SearchAdapter extends BaseAdapter {

        List<PointData> pointDatas;
        Context context;
        String type;

        public SearchAdapter(List<PointData> pointDatas, Context context, String type) {
            this.pointDatas = pointDatas;
            this.context = context;
            this.type = type;
        }

        @Override
        public int getCount() {
            return pointDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return pointDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids do not stay attached to the same point if the
            // list content changes.
            return position;
        }

        /**
         * These hold the views of the row built most recently, and each getView call overwrites
         * them.
         */
        public TextView archwayItemTitle;
        public TextView archwayItemContent;
        public LinearLayout archwayItemLayout;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is never reused.
            View itemView = LayoutInflater.from(context).inflate(R.layout.archwayitem, parent, false);
            archwayItemTitle = (TextView) itemView.findViewById(R.id.archwayItemTitle);
            archwayItemContent = (TextView) itemView.findViewById(R.id.archwayItemContent);
            archwayItemLayout = (LinearLayout) itemView.findViewById(R.id.archwayItemLayout);
            // Final so the click listener below can capture the point for this row.
            final PointData pointData = pointDatas.get(position);
            // A point with null or empty data keeps the layout's default title and content text.
            if (pointData.getData() == null || pointData.getData().length() ==0) {

            } else {
                String dataString = pointData.getData();
                // The three age-group categories all share the population bean and show name and
                // ID card number.
                if ("老年人".equals(type) || "婴儿".equals(type) || "青年".equals(type)) {//人口信息
                    PopulationBean populationBean = JSON.parseObject(dataString, PopulationBean.class);
                    // Precondition: getPosition() must be a decimal string giving a valid index
                    // into rows. A non-numeric value throws NumberFormatException and an index
                    // past the end throws IndexOutOfBoundsException. Both end getView with an
                    // exception.
                    PopulationBean.RowsBean rowsBean = populationBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Every branch checks each field for null separately. A missing field leaves
                    // that text view showing its default text, while the other field can still be
                    // filled.
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }
                }
                else if ("纠纷调处、污染事故防治".equals(type)) {//纠纷调处
                    DisputeMediationBean disputeMediationBean = JSON.parseObject(dataString, DisputeMediationBean.class);
                    DisputeMediationBean.RowsBean rowsBean = disputeMediationBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getType() != null){
                        archwayItemContent.setText(rowsBean.getType());
                    }
                } else  if ("党员信息".equals(nameType)) {


                    PartyMemberBean partyMemberBean = JSON.parseObject(dataString, PartyMemberBean.class);
                    PartyMemberBean.RowsBean rowsBean = partyMemberBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }

                } else if("企业安全".equals(nameType)||"企业".equals(nameType)){

                    EnterpriseSafetyBean enterpriseSafetyBean = JSON.parseObject(dataString, EnterpriseSafetyBean.class);
                    EnterpriseSafetyBean.RowsBean rowsBean = enterpriseSafetyBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                }else if("商贸安全".equals(nameType)||"商贸区".equals(nameType)){

                    CommercialSafetyBean commercialSafetyBean = JSON.parseObject(dataString, CommercialSafetyBean.class);
                    CommercialSafetyBean.RowsBean rowsBean = commercialSafetyBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                }else if ("民房安全".equals(nameType)) {

                    HousingSafetyBean housingSafetyBean = JSON.parseObject(dataString, HousingSafetyBean.class);
                    HousingSafetyBean.RowsBean rowsBean = housingSafetyBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Housing rows have no name field, so the title shows huzhu and the content
                    // shows huhao.
                    if (rowsBean.getHuzhu() != null){
                        archwayItemTitle.setText(rowsBean.getHuzhu());
                    }
                    if (rowsBean.getHuhao() != null){
                        archwayItemContent.setText(rowsBean.getHuhao());
                    }

                } else if ("消防设施".equals(nameType)) {
                    FireControlBean fireControlBean = JSON.parseObject(dataString, FireControlBean.class);
                    FireControlBean.RowsBean rowsBean = fireControlBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Fire facility rows show huzhu as the title and bianhao as the content.
                    if (rowsBean.getHuzhu() != null){
                        archwayItemTitle.setText(rowsBean.getHuzhu());
                    }
                    if (rowsBean.getBianhao() != null){
                        archwayItemContent.setText(rowsBean.getBianhao());
                    }
                } else if ("微型消防站".equals(nameType)) {
                    FireStationBean fireStationBean = JSON.parseObject(dataString, FireStationBean.class);
                    FireStationBean.RowsBean rowsBean = fireStationBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("散坟位置".equals(nameType)) {
                    GraveBean graveBean = JSON.parseObject(dataString, GraveBean.class);
                    GraveBean.RowsBean rowsBean = graveBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getFzname() != null){
                        archwayItemTitle.setText(rowsBean.getFzname());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("安置帮教".equals(nameType)) {
                    SettlementHelpBean settlementHelpBean = JSON.parseObject(dataString, SettlementHelpBean.class);
                    SettlementHelpBean.RowsBean rowsBean = settlementHelpBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("卫生设施".equals(nameType)) {
                    HealthFacilityBean healthFacilityBean = JSON.parseObject(dataString, HealthFacilityBean.class);
                    HealthFacilityBean.RowsBean rowsBean = healthFacilityBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    // Health facility rows show jltime in place of an address.
                    if (rowsBean.getJltime() != null){
                        archwayItemContent.setText(rowsBean.getJltime());
                    }
                } else if ("垃圾分类".equals(nameType)) {
                    RefuseClassificationBean refuseClassificationBean = JSON.parseObject(dataString, RefuseClassificationBean.class);
                    RefuseClassificationBean.RowsBean rowsBean = refuseClassificationBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Refuse classification rows use bianhao as the title and type as the content.
                    if (rowsBean.getBianhao() != null){
                        archwayItemTitle.setText(rowsBean.getBianhao());
                    }
                    if (rowsBean.getType() != null){
                        archwayItemContent.setText(rowsBean.getType());
                    }
                } else if ("渔政设施".equals(nameType)) {
                    FisheryAdministrationBean fisheryAdministrationBean = JSON.parseObject(dataString, FisheryAdministrationBean.class);
                    FisheryAdministrationBean.RowsBean rowsBean = fisheryAdministrationBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Fishery rows show chuanming as the title and chuanzhu as the content.
                    if (rowsBean.getChuanming() != null){
                        archwayItemTitle.setText(rowsBean.getChuanming());
                    }
                    if (rowsBean.getChuanzhu() != null){
                        archwayItemContent.setText(rowsBean.getChuanzhu());
                    }
                } else if ("党组织".equals(nameType)) {
                    PartyOrganization partyOrganization = JSON.parseObject(dataString, PartyOrganization.class);
                    PartyOrganization.RowsBean rowsBean = partyOrganization.getRows().get(Integer.valueOf(pointData.getPosition()));
                    // Party organisation rows show zbname as the title and zblianxiren as the
                    // content.
                    if (rowsBean.getZbname() != null){
                        archwayItemTitle.setText(rowsBean.getZbname());
                    }
                    if (rowsBean.getZblianxiren() != null){
                        archwayItemContent.setText(rowsBean.getZblianxiren());
                    }
                } else if ("党建活动".equals(nameType)) {
                    partyNewsBean partyNewsBean = JSON.parseObject(dataString, partyNewsBean.class);
                    partyNewsBean.RowsBean rowsBean = partyNewsBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    // Party activity rows show beizhu as the content.
                    if (rowsBean.getBeizhu() != null){
                        archwayItemContent.setText(rowsBean.getBeizhu());
                    }
                } else if ("工业园区".equals(nameType)) {
                    // This category and the one after it both parse FactoryBean and show the same
                    // two fields, gongyeyuan and chengzuhu.
                    FactoryBean factoryBean = JSON.parseObject(dataString, FactoryBean.class);
                    FactoryBean.RowsBean rowsBean = factoryBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getGongyeyuan() != null){
                        archwayItemTitle.setText(rowsBean.getGongyeyuan());
                    }
                    if (rowsBean.getChengzuhu() != null){
                        archwayItemContent.setText(rowsBean.getChengzuhu());
                    }
                } else if ("厂房".equals(nameType)) {
                    FactoryBean factoryBean = JSON.parseObject(dataString, FactoryBean.class);
                    FactoryBean.RowsBean rowsBean = factoryBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getGongyeyuan() != null){
                        archwayItemTitle.setText(rowsBean.getGongyeyuan());
                    }
                    if (rowsBean.getChengzuhu() != null){
                        archwayItemContent.setText(rowsBean.getChengzuhu());
                    }
                } else if ("监控".equals(nameType)) {
                    VideoListBean videoListBean = JSON.parseObject(dataString, VideoListBean.class);
                    VideoListBean.RowsBean rowsBean = videoListBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("物联网设备".equals(nameType)) {
                    LOTBean lotBean = JSON.parseObject(dataString, LOTBean.class);
                    LOTBean.RowsBean rowsBean = lotBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("残疾人".equals(nameType)) {
                    DisabledBean disabledBean = JSON.parseObject(dataString, DisabledBean.class);
                    DisabledBean.RowsBean rowsBean = disabledBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("低保户".equals(nameType)) {
                    LowinsuredBean lowinsuredBean = JSON.parseObject(dataString, LowinsuredBean.class);
                    LowinsuredBean.RowsBean rowsBean = lowinsuredBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("现役军人".equals(nameType)) {
                    ServicemenBean servicemenBean = JSON.parseObject(dataString, ServicemenBean.class);
                    ServicemenBean.RowsBean rowsBean = servicemenBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        // Active servicemen and veterans show the ID card number, not an address.
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }
                } else if ("退伍军人".equals(nameType)) {
                    VeteranBean veteranBean = JSON.parseObject(dataString, VeteranBean.class);
                    VeteranBean.RowsBean rowsBean = veteranBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }

                } else if ("民间厨师".equals(nameType)) {
                    FolkChefBean folkChefBean = JSON.parseObject(dataString, FolkChefBean.class);
                    FolkChefBean.RowsBean rowsBean = folkChefBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    // Folk chef rows show jiankanghao as the content.
                    if (rowsBean.getJiankanghao() != null){
                        archwayItemContent.setText(rowsBean.getJiankanghao());
                    }
                } else if ("侨情人员".equals(nameType)) {
                    OverseasChineseBean overseasChineseBean = JSON.parseObject(dataString, OverseasChineseBean.class);
                    OverseasChineseBean.RowsBean rowsBean = overseasChineseBean.getRows().get(Integer.valueOf(pointData.getPosition()));
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }

                }


            }


            // Tapping a row sends only that one point onward together with the adapter's type,
            // then hides the result list so the map can be seen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new one-element list is built for each tap, so the adapter's own list is
                    // not passed along.
                    ArrayList<PointData> dataList=new ArrayList<PointData>();
                    dataList.add(pointData);
                    SetToPoint(dataList, type);
                    // The list is hidden after SetToPoint returns. If SetToPoint throws, the list
                    // stays visible.
                    list.setVisibility(View.GONE);
                }
            });
            return itemView;
        }
    }


}

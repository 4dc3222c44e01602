/*
 * Shows a map centred on the device's first location fix and loads points of one record kind from
 * an HTTP service. The user picks a grid category and then a subtype in one or two dialogs, or
 * types a keyword with the subtype chosen in the spinner. Both paths set the shared fields
 * nameType and url and call SearchMapData. Its success callback parses the JSON reply into a bean,
 * keeps rows with coordinates as PointData, then draws markers or fills the result list according
 * to isSearch. Each marker carries the whole reply and its row index, so a tap re-parses it to
 * open a detail screen.
 */
package com.telvodex.gssmart.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.LOTDetailActivity;
import com.telvodex.gssmart.activity.MapDetail2ImgActivity;
import com.telvodex.gssmart.activity.MapDetailActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.PlayActivity;
import com.telvodex.gssmart.activity.dj.PartyOrganizationDetailActivity;
import com.telvodex.gssmart.activity.jjgl.FactoryDetailActivity;
import com.telvodex.gssmart.activity.map.DisabledActivity;
import com.telvodex.gssmart.activity.map.FolkChefDetailActivity;
import com.telvodex.gssmart.activity.map.LowInsuredDetailActivity;
import com.telvodex.gssmart.activity.map.OverseasChineseDeatilActivity;
import com.telvodex.gssmart.activity.map.ServicemenDetailActivity;
import com.telvodex.gssmart.activity.map.VeteranDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.CommercialSafetyDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.EnterpriseSafetyDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.FireStationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.HousingSafetyDetailActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.DisputeMediationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FireControlDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FisheryAdministrationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.HealthFacilityDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.RefuseClassificationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.GraveDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.SHPersonDetailActivity;
import com.telvodex.gssmart.adapter.MapMenuAdapter;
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
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.PointData;
import com.telvodex.gssmart.bean.PopulationBean;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.bean.ServicemenBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.VeteranBean;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.bean.partyNewsBean;
import com.telvodex.gssmart.okhttp.GetTaskToString;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.view.spinner.NiceSpinner;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a Baidu map centred on the device's located position, with a list of search
 * results that can be tapped to show one point.
 * 地图模式
 * @description: 地图第一层级的fragment
 */
public class MapFragment extends Fragment {
    private static final String TAG = "MapFragment";
    /**
     * Map view from the layout. Both the location listener and onDestroy test it for null, because
     * unbinding in onDestroyView clears the bound view fields.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Spinner over the labels in data. Its selected index decides which endpoint Search queries.
     * The category dialogs move it with setSelectedIndex, so a keyword search typed right after a
     * category pick queries the same subtype.
     */
    @BindView(R.id.nsType)
    NiceSpinner nsType;
    /**
     * Icon that ChangeType switches between the satellite and normal-map drawables, in step with
     * isMap.
     */
    @BindView(R.id.img_type)
    ImageView img_type;
    /**
     * Search bar. initView shows it only when the cached permissions contain 地图. It is hidden when
     * no permission object is cached or the child permission list is empty.
     */
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * Expanded panel that holds the category grid. Both subtype dialogs hide it after a pick, and
     * onViewClicked swaps it with relFold.
     */
    @BindView(R.id.relOpen)
    RelativeLayout relOpen;
    /**
     * Collapsed handle for the category panel. Tapping it shows relOpen and hides itself; imgFold
     * does the reverse.
     */
    @BindView(R.id.relFold)
    RelativeLayout relFold;
    /**
     * ShowList makes it visible. It is hidden again when the keyword box becomes blank or when a
     * result row is tapped.
     */
    @BindView(R.id.list)
    ListView list;//地图搜索的结果显示
    @BindView(R.id.imgFold)
    ImageView imgFold;
    /**
     * Keyword box. Search receives its trimmed text, and the watcher in initListener hides the
     * result list whenever the box holds only whitespace.
     */
    @BindView(R.id.editKeyWord)
    EditText editKeyWord;
    /**
     * Button that animates the map back to the latest fix stored in ll.
     */
    @BindView(R.id.img_location)
    ImageView img_location;
    /**
     * Filled by initData from images and titles, so grid position i shows titles[i] with
     * images[i].
     */
    @BindView(R.id.mainGrid)
    GridView mainGrid;//地图分类的gridview
    @BindView(R.id.title)
    TextView title;
    /**
     * When true, the 智慧物联 category also offers 监控 in addition to 物联网设备.
     * Set to true only by the "视频监控" permission in initView.
     */
    private boolean isJK = false;//是否添加监控选项
    /**
     * True while the normal map is shown. ChangeType flips it together with the map type and the
     * img_type drawable.
     */
    private boolean isMap = true;
    /**
     * Latitude and longitude of the latest fix. The listener writes them, and also stores them as
     * text in SPUtils under latitude and longitude.
     */
    private double latitude;   //纬度
    private double longitude;    //经度
    /**
     * Created and started in Location and stopped in onDestroyView. It delivers fixes to
     * myListener.
     */
    private LocationClient mLocClient;
    /**
     * Registered with mLocClient in Location. Each fix updates the location layer, ll and the
     * stored address and coordinates.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Endpoint of the most recent request. Each picker writes it just before calling
     * SearchMapData, which takes the address as its own parameter, so this field only records the
     * last request made.
     */
    private String url;
    /**
     * Cleared by the first fix. Only that fix moves the camera, so later fixes never pull the view
     * away from where the user has panned.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    /**
     * Map controller taken from mMapView in Location. initListener registers the marker listener
     * on it, so Location has to run before initListener.
     */
    BaiduMap bdMap;
    Unbinder unbinder;
    /**
     * Kept in step with the spinner only through its item click listener, which writes
     * position-derived codes. Until the first click it stays 1, matching the first spinner entry.
     */
    //1：环保 2：安全 3：综合治理 4：设施 5：人口 6党建 7：经济 8：文明实践 9：智慧物联
    int type = 1;//事件类别标识(默认纠纷调处1)
    /**
     * Icon for the first subtype dialog. Each grid case sets it to that category's image before
     * calling getSelectType.
     */
    int typeLogo = R.mipmap.logo;
    /**
     * Icon for the second-level dialog. The type-5 branch sets it per group just before calling
     * getSelectDeepType.
     */
    int mapLogo = R.mipmap.logo;
    /**
     * Reset to 0 on every category tap, which marks the map contents as coming from a category
     * rather than a search.
     * Selects how a successful search is shown. 0 sends the points straight to SetToPoint, and any
     * other value sends them to ShowList. It is read on every success, so it must be set before
     * the request returns, not just before it is sent.
     * 0 until Search runs, then 1.
     */
    int isSearch = 0;//0：直接点击分类
    /**
     * Spinner labels in a fixed order that the setSelectedIndex calls in the dialogs depend on: 0
     * 纠纷调处, 1 企业安全 … 11 渔政设施, 12 老年人, 13 婴儿, 14 青年, 15 党组织, 16 党员信息, 17 党建活动, 18 厂房, 19 商贸区, 20
     * 企业, 21 物联网设备, 22 残疾人 … 27 侨情人员, and 28 监控 only when isJK. 消防设施 occurs at both 4 and 8.
     */
    private ArrayList<String> data;
    /**
     * Latest fix as a map coordinate. Only the location listener assigns it, so it stays null
     * until the first fix arrives.
     */
    private LatLng ll;          //百度支持的经纬度对象
    /**
     * Camera update built from the first fix, at five levels below the maximum zoom.
     */
    private MapStatusUpdate u;
    /**
     * Leaf subtype last chosen, such as 企业安全 or 残疾人. The marker listener reads it when a marker is
     * tapped, not when markers were drawn, and that value picks the bean class used to parse a
     * marker's data.
     */
    private String nameType;
    /**
     * Grid icons, parallel to titles. The entry at index i belongs to the category whose type code
     * is i+1.
     */
    private int[] images = {
            R.mipmap.img_huanbao, R.mipmap.img_anquan, R.mipmap.img_zhili,
            R.mipmap.img_sheshi, R.mipmap.img_renkou, R.mipmap.img_dangjian,
            R.mipmap.img_jingji, R.mipmap.img_wmsj, R.mipmap.img_wlw};

    /**
     * Category labels. The grid listener switches on titles[position], and each of the nine cases
     * sets type to position+1; for example, 人口 at index 4 gives type 5.
     */
    private String[] titles = {"环保", "安全", "综合治理",
            "设施", "人口", "党建",
            "经济", "文明实践", "智慧物联"};

    // 数据源
    //人口
    private ArrayList<PopulationBean.RowsBean> PoDatas = new ArrayList<>();
    //党员
    private ArrayList<PartyMemberBean.RowsBean> PMDatas = new ArrayList<>();
    //企业
    private ArrayList<EnterpriseSafetyBean.RowsBean> QYDatas = new ArrayList<>();
    //商贸
    private ArrayList<CommercialSafetyBean.RowsBean> SMDatas = new ArrayList<>();
    //民房
    private ArrayList<HousingSafetyBean.RowsBean> MFDatas = new ArrayList<>();
    //消防
    private ArrayList<FireControlBean.RowsBean> XFDatas = new ArrayList<>();
    //微型消防站
    private ArrayList<FireStationBean.RowsBean> WXXFZDatas = new ArrayList<>();
    //殓葬地图
    private ArrayList<GraveBean.RowsBean> SFDatas = new ArrayList<>();
    //安置帮教
    private ArrayList<SettlementHelpBean.RowsBean> AZDatas = new ArrayList<>();
    //垃圾分类
    private ArrayList<RefuseClassificationBean.RowsBean> WSDatas = new ArrayList<>();
    //卫生设施
    private ArrayList<HealthFacilityBean.RowsBean> WSSSDatas = new ArrayList<>();
    //渔政
    private ArrayList<FisheryAdministrationBean.RowsBean> YZDatas = new ArrayList<>();
    //党组织
    private ArrayList<PartyOrganization.RowsBean> DZZDatas = new ArrayList<>();
    //工业园
    private ArrayList<FactoryBean.RowsBean> GYYDatas = new ArrayList<>();
    //摄像头
    private ArrayList<VideoListBean.RowsBean> VideoDatas = new ArrayList<>();
    //纠纷
    private ArrayList<DisputeMediationBean.RowsBean> JFDatas = new ArrayList<>();
    //党建
    private ArrayList<partyNewsBean.RowsBean> DJXXDatas = new ArrayList<>();
    //物联网
    private ArrayList<LOTBean.RowsBean> LOTDatas = new ArrayList<>();
    //残疾人
    private ArrayList<DisabledBean.RowsBean> DisabledDatas = new ArrayList<>();
    //低保
    private ArrayList<LowinsuredBean.RowsBean> LowDatas = new ArrayList<>();
    //现役军人
    private ArrayList<ServicemenBean.RowsBean> ServicemenDatas = new ArrayList<>();
    //退伍军人
    private ArrayList<VeteranBean.RowsBean> VeteranDatas = new ArrayList<>();
    //民间厨师
    private ArrayList<FolkChefBean.RowsBean> FolkChefDatas = new ArrayList<>();
    //侨胞
    private ArrayList<OverseasChineseBean.RowsBean> OverseasChineseDatas = new ArrayList<>();
    /**
     * Points of the latest successful load. Each success branch clears its own row list, refills
     * it from the reply, and then replaces this field with a new list. ShowList hands its adapter
     * a copy, so the next replacement does not change rows already on screen.
     */
    private ArrayList<PointData> pointDatas = new ArrayList<>();

    /**
     * Inflates the layout and binds the views, then runs setup in an order the code needs.
     * initView sets isJK before initSelect builds the spinner list, and Location assigns bdMap
     * before initListener registers the marker listener on it. Calling them in another order would
     * drop 监控 from the spinner or dereference a null map.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_map_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        Location();
        initListener();// 监听
        initSelect();
        return view;
    }

    /**
     * Builds the spinner's label list, appending 监控 only if initView granted it. It installs a
     * click listener that turns the chosen label back into a 1-based position, stored in type.
     */
    private void initSelect() {
        data = new ArrayList<>();
        data.add("纠纷调处");
        data.add("企业安全");
        data.add("商贸安全");
        data.add("民房安全");
        data.add("消防设施");
        data.add("微型消防站");
        data.add("安置帮教");
        data.add("散坟位置");
        data.add("消防设施");
        data.add("卫生设施");
        data.add("垃圾分类");
        data.add("渔政设施");
        data.add("老年人");
        data.add("婴儿");
        data.add("青年");
        data.add("党组织");
        data.add("党员信息");
        data.add("党建活动");
        data.add("厂房");
        data.add("商贸区");
        data.add("企业");
        data.add("物联网设备");
        data.add("残疾人");
        data.add("低保户");
        data.add("现役军人");
        data.add("退伍军人");
        data.add("民间厨师");
        data.add("侨情人员");
        // isJK is already final for this screen here, because initView ran earlier in
        // onCreateView. 监控 therefore lands at index 28, the index that the 智慧物联 dialog selects.
        if (isJK) {
            data.add("监控");
        }
        // 加载自定义事件/监控事件选项
        nsType.attachDataSource(data);
        // 事件选择
        nsType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop has no break, so when a label occurs twice the later index wins:
                // picking either 消防设施 entry (indices 4 and 8) gives type 9. For a unique label the
                // result is position+1, for example 婴儿 at index 13 gives 14.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equalsIgnoreCase(data.get(position))) {
                        type = i + 1;
                    }
                }
            }
        });
    }


    /**
     * Feeds the grid the icon and title arrays. Their order must match titles, because the grid
     * listener looks up titles[position] to choose a case.
     */
    private void initData() {
        MapMenuAdapter madapter = new MapMenuAdapter(getActivity(), images, titles);
        mainGrid.setAdapter(madapter);
    }

    /**
     * Registers three listeners: grid category taps, map marker taps, and keyword text changes.
     * bdMap must already be set, because the marker listener is attached to it here.
     */
    private void initListener() {
        /**
         * 地图分类的item点击事件,点击分类显示分类下的目标点
         * type 分类的id
         * typeLogo 分类下标点的图标id
         */
        mainGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isSearch = 0;
                // Switches on the label rather than the position, so moving entries in titles and
                // images together keeps every case working. Each case sets type and the dialog
                // icon before opening getSelectType, whose click handler branches on that type.
                switch (titles[position]) {
                    case "环保":
                        type = 1;
                        typeLogo = R.mipmap.img_huanbao;
                        // The single item has to equal the string that the type-1 dialog branch
                        // and SearchMapData compare against, or picking it would request nothing.
                        getSelectType(new String[]{"纠纷调处、污染事故防治"}, typeLogo);
                        break;
                    case "安全":
                        type = 2;
                        typeLogo = R.mipmap.img_anquan;
                        getSelectType(new String[]{ "企业安全", "商贸安全", "民房安全", "消防设施", "微型消防站"}, typeLogo);
                        break;
                    case "综合治理":
                        type = 3;
                        typeLogo = R.mipmap.img_zhili;
                        getSelectType(new String[]{ "安置帮教", "散坟位置"}, typeLogo);
                        break;
                    case "设施":
                        type = 4;
                        typeLogo = R.mipmap.img_sheshi;
                        getSelectType(new String[]{"消防设施","卫生设施", "垃圾分类", "渔政设施"}, typeLogo);

                        break;
                    case "人口":
                        type = 5;
                        typeLogo = R.mipmap.img_renkou;
                        // Only 老年人 among these opens a second dialog by itself; 婴儿 requests at
                        // once. 党员, 帮扶对象, 军人 and 其他人员 all go through getSelectDeepType for a
                        // further choice.
                        getSelectType(new String[]{"老年人", "婴儿", "青年", "党员", "帮扶对象", "军人", "其他人员"}, typeLogo);
                        break;
                    case "党建":
                        type = 6;
                        typeLogo = R.mipmap.img_dangjian;
                        getSelectType(new String[]{"党组织", "党员信息", "党建活动"}, typeLogo);
                        break;
                    case "经济":
                        type = 7;
                        typeLogo = R.mipmap.img_jingji;
                        getSelectType(new String[]{"厂房", "商贸区", "企业"}, typeLogo);
                        break;
                    // 文明实践 only records the type and icon. No dialog opens and nothing is
                    // requested.
                    case "文明实践":
                        type = 8;
                        typeLogo = R.mipmap.img_wmsj;
                        break;
                    case "智慧物联":
                        type = 9;
                        typeLogo = R.mipmap.img_wlw;
                        // isJK is read at tap time, so 监控 is offered only when initView found the
                        // 视频监控 permission.
                        String[] strings = isJK ? new String[]{"监控", "物联网设备"} : new String[]{"物联网设备"};
                        getSelectType(strings, typeLogo);
                        break;
                }

            }
        });
        /**
         * 标点的监听事件，点击标点进入标点的详情
         */
        bdMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The id string is the row's index in the stored reply, not in the filtered point
                // list. Each branch below converts it with Integer.valueOf before reading that
                // row.
                String position = marker.getExtraInfo().getString("id");
                String jsonInfo = marker.getExtraInfo().getString("data");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // The population test comes first, so 老年人, 青年 and 婴儿 markers reach
                // MapDetailActivity even while type is 1.
                if ("老年人".equals(nameType) || "青年".equals(nameType) || "婴儿".equals(nameType)) {//类型：人口 // 人员：老年人、青年、婴儿
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, PopulationBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), MapDetailActivity.class);
                } else if (type == 1 || "纠纷调处、污染事故防治".equals(nameType)) {//类型：环保
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, DisputeMediationBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), DisputeMediationDetailActivity.class);
                } else if ("党员信息".equals(nameType) || "党员".equals(nameType)) {//类型：党建 // 人员：党员
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, PartyMemberBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), MapDetail2ImgActivity.class);
                } else if ("企业安全".equals(nameType) || "企业".equals(nameType)) {//类型：安全  // 标注：企业安全
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, EnterpriseSafetyBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), EnterpriseSafetyDetailActivity.class);
                } else if ("商贸安全".equals(nameType) || "商贸区".equals(nameType)) {//类型：安全 // 标注：商贸安全
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, CommercialSafetyBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), CommercialSafetyDetailActivity.class);
                } else if ("民房安全".equals(nameType)) {//类型：安全 // 标注：民房安全
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, HousingSafetyBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), HousingSafetyDetailActivity.class);
                } else if ("消防设施".equals(nameType)) {//类型：设施 // 标注：消防设施
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FireControlBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FireControlDetailActivity.class);
                } else if ("微型消防站".equals(nameType)) {//类型：安全 // 标注：微型消防站
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FireStationBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FireStationDetailActivity.class);
                } else if ("散坟位置".equals(nameType)) {//类型：综合治理 // 标注：散坟位置
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, GraveBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), GraveDetailActivity.class);
                } else if ("安置帮教".equals(nameType)) {//类型：综合治理 // 标注：安置帮教
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, SettlementHelpBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), SHPersonDetailActivity.class);
                } else if ("卫生设施".equals(nameType)) {//类型：设施 // 标注：卫生设施
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, HealthFacilityBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), HealthFacilityDetailActivity.class);
                } else if ("垃圾分类".equals(nameType)) {//类型：设施 // 标注：垃圾分类
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, RefuseClassificationBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), RefuseClassificationDetailActivity.class);
                } else if ("渔政设施".equals(nameType)) {//类型：设施 // 标注：渔政设施
                    Log.d("MapFragment", "onMarkerClick: ---"+position+"::"+jsonInfo);
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FisheryAdministrationBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FisheryAdministrationDetailActivity.class);
                } else if ("党组织".equals(nameType)) {//类型：党建 // 标注：党组织
                    PartyOrganization partyOrganization = JSON.parseObject(jsonInfo, PartyOrganization.class);
                    Log.d("MapFragment", "onMarkerClick: ---"+position+"::"+jsonInfo);
                    bundle.putSerializable("data",partyOrganization.getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), PartyOrganizationDetailActivity.class);
                } else if ("党建活动".equals(nameType)) {//类型：党建 // 标注：党建活动
                    partyNewsBean orNews = JSON.parseObject(jsonInfo, partyNewsBean.class);
                    intent.putExtra("theme", orNews.getRows().get(Integer.valueOf(position)).getName());
                    intent.putExtra("content", orNews.getRows().get(Integer.valueOf(position)).getBeizhu());
                    intent.putExtra("picture", orNews.getRows().get(Integer.valueOf(position)).getFujian());
                    intent.putExtra("time", orNews.getRows().get(Integer.valueOf(position)).getFbtime());
                    intent.putExtra("status", orNews.getRows().get(Integer.valueOf(position)).getStatus());
                    intent.putExtra("id", orNews.getRows().get(Integer.valueOf(position)).getId());
                    intent.putExtra("title", "党建课堂");
                    intent.setClass(getActivity(), PartyDetailActivity.class);
                } else if ("工业园区".equals(nameType)) {//类型：经济 // 标注：工业园区
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FactoryBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FactoryDetailActivity.class);
                } else if ("厂房".equals(nameType)) {//类型：经济 // 标注：厂房
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FactoryBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FactoryDetailActivity.class);
                } else if ("监控".equals(nameType)) {//类型：智慧物联 // 标注：监控
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, VideoListBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), PlayActivity.class);
                } else if ("物联网设备".equals(nameType)) {//类型：智慧物联 // 标注：物联网设备
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, LOTBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), LOTDetailActivity.class);
                } else if ("残疾人".equals(nameType)) {//标注：残疾人
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, DisabledBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), DisabledActivity.class);
                } else if ("低保户".equals(nameType)) {//标注：低保户
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, LowinsuredBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), LowInsuredDetailActivity.class);
                } else if ("现役军人".equals(nameType)) {//标注：现役军人
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, ServicemenBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), ServicemenDetailActivity.class);
                } else if ("退伍军人".equals(nameType)) {//标注：退伍军人
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, VeteranBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), VeteranDetailActivity.class);
                } else if ("民间厨师".equals(nameType)) {//标注：民间厨师
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, FolkChefBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), FolkChefDetailActivity.class);
                } else if ("侨情人员".equals(nameType)) {//标注：侨情人员
                    bundle.putSerializable("data", JSON.parseObject(jsonInfo, OverseasChineseBean.class).getRows().get(Integer.valueOf(position)));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), OverseasChineseDeatilActivity.class);
                }
                // The intent is started after the chain, and only when a branch gave it a target
                // class.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
                return false;
            }
        });

        /**
         * 搜索框内容改变监听事件
         */
        editKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editKeyWord.getText().toString().trim().length() == 0) {
                    list.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the subtype dialog for the category in type. A pick stores the label in nameType,
     * moves the spinner to that label's index in data, sets url and calls SearchMapData.
     * Population groups that need a finer choice go to getSelectDeepType instead. The panel
     * collapses after any pick, even one that matched no branch.
     */
    private void getSelectType(final String[] items, int img) {
        new AlertDialog.Builder(getActivity()).setTitle("选择具体类型")
                .setIcon(img)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nameType = items[which];
                        // Branches on the category code set by the grid tap that opened this
                        // dialog. Items are matched by text, so every label in a grid case needs a
                        // matching test here or picking it only collapses the panel.
                        if (type == 1) {
                            if ("纠纷调处、污染事故防治".equals(items[which])) {
                                // Index 0 in data is 纠纷调处, so a keyword search right after this
                                // uses the dispute endpoint, and Search sends the result under the
                                // compound name.
                                nsType.setSelectedIndex(0);
                                url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/find";
                                SearchMapData(nameType, url);
                            }

                        } else if (type == 2) {
                            if ("企业安全".equals(items[which])) {
                                nsType.setSelectedIndex(1);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find";
                                SearchMapData(nameType, url);
                            } else if ("商贸安全".equals(items[which])) {
                                nsType.setSelectedIndex(2);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find";
                                SearchMapData(nameType, url);
                            } else if ("民房安全".equals(items[which])) {
                                nsType.setSelectedIndex(3);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscMfaq/find";
                                SearchMapData(nameType, url);
                            } else if ("消防设施".equals(items[which])) {
                                // The 安全 category selects the 消防设施 entry at index 4, and the 设施
                                // category selects the one at 8. Both carry the same label, so
                                // Search handles them alike.
                                nsType.setSelectedIndex(4);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find";
                                SearchMapData(nameType, url);
                            } else if ("微型消防站".equals(items[which])) {
                                nsType.setSelectedIndex(5);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscWxxfz/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 3) {
                            if ("散坟位置".equals(items[which])) {
                                // 散坟位置 and 安置帮教 sit at 7 and 6 in data, the reverse of their order
                                // in this dialog.
                                nsType.setSelectedIndex(7);
                                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/find";
                                SearchMapData(nameType, url);
                            } else if ("安置帮教".equals(items[which])) {
                                nsType.setSelectedIndex(6);
                                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 4) {
                            if ("消防设施".equals(items[which])) {
                                nsType.setSelectedIndex(8);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find";
                                SearchMapData(nameType, url);
                            } else if ("卫生设施".equals(items[which])) {
                                nsType.setSelectedIndex(9);
                                url = "http://203.0.113.10:18011/GuSuCun/TCNccxWsss/find";
                                SearchMapData(nameType, url);
                            } else if ("垃圾分类".equals(items[which])) {
                                nsType.setSelectedIndex(10);
                                url = "http://203.0.113.10:18011/GuSuCun/TCNccxLjfl/find";
                                SearchMapData(nameType, url);
                            } else if ("渔政设施".equals(items[which])) {
                                nsType.setSelectedIndex(11);
                                url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 5) {
                            if ("老年人".equals(items[which])) {
                                // 老年人 opens a second dialog with four age bands instead of
                                // requesting. nameType stays 老年人, so the reply for any band is
                                // parsed as PopulationBean and drawn with the 老年人 icon.
                                String[] ite = {"全部（60岁以上）", "80岁以上", "70~80岁", "60~70岁"};
                                mapLogo = R.mipmap.img_map_lnr;
                                getSelectDeepType(nameType, ite, mapLogo);
                                nsType.setSelectedIndex(12);
                            } else if ("婴儿".equals(items[which])) {
                                nsType.setSelectedIndex(13);
                                // 婴儿 requests ages 0 to 3 at once, without a second dialog.
                                url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=0&age2=3";
                                SearchMapData(nameType, url);
                            } else if ("青年".equals(items[which])) {
                                nsType.setSelectedIndex(14);
                                String[] ite = {"12~18岁", "19~30岁"};
                                mapLogo = R.mipmap.img_map_qsn;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("党员".equals(items[which])) {
                                Log.d("MapFragment", "onClick: --"+items[which]);
                                nsType.setSelectedIndex(16);
                                String[] ite = {"全部", "50年以上党龄", "30年以上党龄", "10年以上党龄", "0~10年党龄"};
                                mapLogo = R.mipmap.img_map_dy2;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("帮扶对象".equals(items[which])) {
                                String[] ite = {"残疾人", "低保户"};
                                mapLogo = R.mipmap.img_map_cjr;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("军人".equals(items[which])) {
                                String[] ite = {"现役军人", "退伍军人"};
                                mapLogo = R.mipmap.img_map_jr;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("其他人员".equals(items[which])) {
                                String[] ite = {"民间厨师", "侨情人员"};
                                mapLogo = R.mipmap.img_map_cs;
                                getSelectDeepType(nameType, ite, mapLogo);
                            }
                        } else if (type == 6) {
                            if ("党员信息".equals(items[which])) {
                                nsType.setSelectedIndex(16);
                                url = "http://203.0.113.10:18011/GuSuCun/TADymember/find";
                                SearchMapData(nameType, url);
                            } else if ("党组织".equals(items[which])) {
                                nsType.setSelectedIndex(15);
                                url = "http://203.0.113.10:18011/GuSuCun/TADwZzgl/find";
                                SearchMapData(nameType, url);
                            } else if ("党建活动".equals(items[which])) {
                                nsType.setSelectedIndex(17);
                                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 7) {
                            // 工业园区 and 厂房 both select index 18 and query the same endpoint. Only
                            // nameType differs, and it changes the marker icon.
                            if ("工业园区".equals(items[which])) {
                                nsType.setSelectedIndex(18);
                                url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find";
                                SearchMapData(nameType, url);
                            } else if ("厂房".equals(items[which])) {
                                nsType.setSelectedIndex(18);
                                url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find";
                                SearchMapData(nameType, url);
                            } else if ("企业".equals(items[which])) {
                                nsType.setSelectedIndex(20);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find";
                                SearchMapData(nameType, url);
                            } else if ("商贸区".equals(items[which])) {
                                nsType.setSelectedIndex(19);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 9) {
                            if ("监控".equals(items[which])) {
                                // Index 28 exists only when isJK was true while initSelect ran,
                                // the same flag that put 监控 into this dialog.
                                nsType.setSelectedIndex(28);
                                url = "http://203.0.113.10:18011/GuSuCun/TDJkgl/find";
                                SearchMapData(nameType, url);
                            } else if ("物联网设备".equals(items[which])) {
                                nsType.setSelectedIndex(21);
                                url = "http://203.0.113.10:18011/GuSuCun/TEWlw/find";
                                SearchMapData(nameType, url);
                            }
                        }
                        // Collapses the category panel after every pick, including one that only
                        // opens the second dialog.
                        relOpen.setVisibility(View.GONE);
                        relFold.setVerticalGravity(Gravity.NO_GRAVITY);

                    }
                })
                .create().show();

    }

    /**
     * Second-level dialog for 老年人, 青年, 党员 and the three grouped population kinds. typeName only
     * builds the title. Requests pass the nameType field, which keeps the first-level label for
     * the age and party-age bands. For 残疾人 through 侨情人员 it is replaced by the picked label, so
     * SearchMapData and the marker listener parse the right bean.
     */
    private void getSelectDeepType(String typeName, final String[] items, int img) {
        new AlertDialog.Builder(getActivity()).setTitle("选择" + typeName + "分类")
                .setIcon(img)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Age bands send lower and upper bounds as age1 and age2. 全部（60岁以上） sends
                        // 60 and 150, 80岁以上 sends 80 and 150, and the two youth bands send 12–18
                        // and 19–30.
                        if ("全部（60岁以上）".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=60&age2=150";
                            SearchMapData(nameType, url);
                        } else if ("80岁以上".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=80&age2=150";
                            SearchMapData(nameType, url);
                        } else if ("70~80岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=70&age2=80";
                            SearchMapData(nameType, url);
                        } else if ("60~70岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=60&age2=70";
                            SearchMapData(nameType, url);
                        } else if ("12~18岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=12&age2=18";
                            SearchMapData(nameType, url);
                        } else if ("19~30岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=19&age2=30";
                            SearchMapData(nameType, url);
                        } else if ("全部".equals(items[which])) {
                            // Party-age bands send dl1 and dl2 in years. 全部 spans 0 to 200, and
                            // the open-ended bands also use 200 as their upper bound.
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=0&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("50年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=50&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("30年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=30&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("10年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=10&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("0~10年党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=0&dl2=10";
                            SearchMapData(nameType, url);
                        } else if ("残疾人".equals(items[which])) {
                            nsType.setSelectedIndex(22);
                            nameType = items[which];
                            url = "http://203.0.113.10:18011/GuSuCun/TCRkglCjjtCjr/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("低保户".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(23);
                            url = "http://203.0.113.10:18011/GuSuCun/TCRkglKnjtDb/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("现役军人".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(24);
                            url = "http://203.0.113.10:18011/GuSuCun/TAJrXianyi/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("退伍军人".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(25);
                            url = "http://203.0.113.10:18011/GuSuCun/TAJrTuiwu/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("民间厨师".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(26);
                            url = "http://203.0.113.10:18011/GuSuCun/TBSpaqChushi/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("侨情人员".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(27);
                            url = "http://203.0.113.10:18011/GuSuCun/TATzdxQqdj/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        }
                        // As in the first dialog, the panel is collapsed whether or not a branch
                        // matched.
                        relOpen.setVisibility(View.GONE);
                        relFold.setVerticalGravity(Gravity.NO_GRAVITY);

                    }
                })
                .create().show();

    }

    /**
     * Starts a request to url through GetTaskToString and handles the reply by the name in
     * serarch, which picks the bean class and the row list to refill. Each branch keeps rows whose
     * lat and lon are neither null nor empty, wrapping each as a PointData holding the reply
     * string and the row's index. It then draws or lists them according to isSearch. A name with
     * no branch is ignored.
     */
    private void SearchMapData(final String serarch, String url){
        new GetTaskToString(getActivity(), url, true ,new ResultListener<String>(){


            @Override
            public void error(int i) {
                // A failed request only shows a toast. The map, the row lists and pointDatas keep
                // what the previous load left.
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(String s) {

                // 企业安全 and 企业 share the enterprise bean. When count is 0, this branch and the next
                // two show no toast; the later facility branches toast in that case.
                if ("企业安全".equals(serarch) || "企业".equals(serarch)) {

                    EnterpriseSafetyBean enterpriseSafetyBean= JSON.parseObject(s, EnterpriseSafetyBean.class);
                    // count must be positive and rows non-empty. A reply whose count is 0 but
                    // which still has rows is treated as empty here.
                    if(enterpriseSafetyBean.getCount() > 0 ) {
                        if (enterpriseSafetyBean.getRows().size() > 0) {
                            // The list is cleared and then replaced by a new one below. ShowList
                            // gives its adapter a copy, so neither step changes a list already on
                            // screen.
                            pointDatas.clear();
                            QYDatas.clear();
                            QYDatas.addAll(enterpriseSafetyBean.getRows());

                            if(QYDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < QYDatas.size(); i++) {

                                    // Worked example: with four rows where row 1 has an empty lat,
                                    // the points get positions 0, 2 and 3. Marker id "2" then
                                    // still reads rows.get(2) from the stored reply.
                                    if (QYDatas.get(i).getLat() != null && QYDatas.get(i).getLon() != null) {
                                        if (!"".equals(QYDatas.get(i).getLat()) && !"".equals(QYDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            // Every point refers to the same reply string, which
                                            // the marker listener and the adapter re-parse on each
                                            // tap or row display.
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(QYDatas.get(i).getLat());
                                            pointData.setLon(QYDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }


                                // pointDatas was just created, so it is never null here. The size
                                // test catches a reply whose rows all lack coordinates, which
                                // shows 暂无坐标数据 instead of drawing.
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    if(isSearch == 0){
                                        SetToPoint(pointDatas,serarch); //直接定位
                                    }else{
                                        ShowList(pointDatas,serarch); //显示列表并定位
                                    }
                                }



                            }else{
                                ToastUtil.shortToast("暂无数据");
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("商贸安全".equals(serarch) || "商贸区".equals(serarch)) {
                    // 商贸安全 and 商贸区 share the commercial bean. An empty rows list toasts 暂无数据,
                    // while a zero count stays silent.
                    CommercialSafetyBean commercialSafetyBean= JSON.parseObject(s, CommercialSafetyBean.class);
                    if(commercialSafetyBean.getCount() > 0 ) {
                        if (commercialSafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            SMDatas.clear();
                            SMDatas.addAll(commercialSafetyBean.getRows());
                            if(SMDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < SMDatas.size(); i++) {

                                    if (SMDatas.get(i).getLat() != null && SMDatas.get(i).getLon() != null) {
                                        if (!"".equals(SMDatas.get(i).getLat()) && !"".equals(SMDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(SMDatas.get(i).getLat());
                                            pointData.setLon(SMDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }

                                }

                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("民房安全".equals(serarch) ) {

                    // 民房安全 uses HousingSafetyBean with the same filter and display steps. As with
                    // the two branches above, a zero count produces no message.
                    HousingSafetyBean housingSafetyBean= JSON.parseObject(s, HousingSafetyBean.class);
                    if(housingSafetyBean.getCount() > 0 ) {
                        if (housingSafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            MFDatas.clear();
                            MFDatas.addAll(housingSafetyBean.getRows());
                            if(MFDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < MFDatas.size(); i++) {

                                    if (MFDatas.get(i).getLat() != null && MFDatas.get(i).getLon() != null) {
                                        if (!"".equals(MFDatas.get(i).getLat()) && !"".equals(MFDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(MFDatas.get(i).getLat());
                                            pointData.setLon(MFDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("消防设施".equals(serarch) ) {

                    // Reached from either 消防设施 spinner entry. From here on, a zero count also
                    // toasts 暂无数据.
                    FireControlBean fireControlBean= JSON.parseObject(s, FireControlBean.class);
                    if(fireControlBean.getCount() > 0 ) {
                        if (fireControlBean.getRows().size() > 0) {
                            pointDatas.clear();
                            XFDatas.clear();
                            XFDatas.addAll(fireControlBean.getRows());
                            if(XFDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < XFDatas.size(); i++) {

                                    if (XFDatas.get(i).getLat() != null && XFDatas.get(i).getLon() != null) {
                                        if (!"".equals(XFDatas.get(i).getLat()) && !"".equals(XFDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(XFDatas.get(i).getLat());
                                            pointData.setLon(XFDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("微型消防站".equals(serarch) ) {

                    // 微型消防站 fills WXXFZDatas from FireStationBean. Rows without coordinates are
                    // skipped, but their indices are kept in the remaining points.
                    FireStationBean fireStationBean= JSON.parseObject(s, FireStationBean.class);
                    if(fireStationBean.getCount() > 0 ) {
                        if (fireStationBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WXXFZDatas.clear();
                            WXXFZDatas.addAll(fireStationBean.getRows());
                            if(WXXFZDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < WXXFZDatas.size(); i++) {

                                    if (WXXFZDatas.get(i).getLat() != null && WXXFZDatas.get(i).getLon() != null) {
                                        if (!"".equals(WXXFZDatas.get(i).getLat()) && !"".equals(WXXFZDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(WXXFZDatas.get(i).getLat());
                                            pointData.setLon(WXXFZDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("散坟位置".equals(serarch) ) {

                    // 散坟位置 fills SFDatas from GraveBean. The adapter later shows each row's fzname
                    // and address.
                    GraveBean graveBean= JSON.parseObject(s, GraveBean.class);
                    if(graveBean.getCount() > 0 ) {
                        if (graveBean.getRows().size() > 0) {
                            pointDatas.clear();
                            SFDatas.clear();
                            SFDatas.addAll(graveBean.getRows());
                            if(SFDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < SFDatas.size(); i++) {

                                    if (SFDatas.get(i).getLat() != null && SFDatas.get(i).getLon() != null) {
                                        if (!"".equals(SFDatas.get(i).getLat()) && !"".equals(SFDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(SFDatas.get(i).getLat());
                                            pointData.setLon(SFDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("安置帮教".equals(serarch) ) {

                    // 安置帮教 fills AZDatas from SettlementHelpBean. The marker listener opens
                    // SHPersonDetailActivity for these points.
                    SettlementHelpBean settlementHelpBean= JSON.parseObject(s, SettlementHelpBean.class);
                    if(settlementHelpBean.getCount() > 0 ) {
                        if (settlementHelpBean.getRows().size() > 0) {
                            pointDatas.clear();
                            AZDatas.clear();
                            AZDatas.addAll(settlementHelpBean.getRows());
                            if(AZDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < AZDatas.size(); i++) {

                                    if (AZDatas.get(i).getLat() != null && AZDatas.get(i).getLon() != null) {
                                        if (!"".equals(AZDatas.get(i).getLat()) && !"".equals(AZDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(AZDatas.get(i).getLat());
                                            pointData.setLon(AZDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("垃圾分类".equals(serarch) ) {

                    // 垃圾分类 fills WSDatas from RefuseClassificationBean. The adapter titles each
                    // row by its bianhao.
                    RefuseClassificationBean refuseClassificationBean= JSON.parseObject(s, RefuseClassificationBean.class);
                    if(refuseClassificationBean.getCount() > 0 ) {
                        if (refuseClassificationBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WSDatas.clear();
                            WSDatas.addAll(refuseClassificationBean.getRows());
                            if(WSDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < WSDatas.size(); i++) {

                                    if (WSDatas.get(i).getLat() != null && WSDatas.get(i).getLon() != null) {
                                        if (!"".equals(WSDatas.get(i).getLat()) && !"".equals(WSDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(WSDatas.get(i).getLat());
                                            pointData.setLon(WSDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("渔政设施".equals(serarch) ) {

                    // 渔政设施 fills YZDatas from FisheryAdministrationBean. The marker listener also
                    // logs the id and reply for these points.
                    FisheryAdministrationBean fisheryAdministrationBean= JSON.parseObject(s, FisheryAdministrationBean.class);
                    if(fisheryAdministrationBean.getCount() > 0 ) {
                        if (fisheryAdministrationBean.getRows().size() > 0) {
                            pointDatas.clear();
                            YZDatas.clear();
                            YZDatas.addAll(fisheryAdministrationBean.getRows());
                            if(YZDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < YZDatas.size(); i++) {

                                    if (YZDatas.get(i).getLat() != null && YZDatas.get(i).getLon() != null) {
                                        if (!"".equals(YZDatas.get(i).getLat()) && !"".equals(YZDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(YZDatas.get(i).getLat());
                                            pointData.setLon(YZDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("卫生设施".equals(serarch) ) {

                    // 卫生设施 fills WSSSDatas from HealthFacilityBean. It is the last branch that
                    // tests count; the branches below test rows.
                    HealthFacilityBean healthFacilityBean= JSON.parseObject(s, HealthFacilityBean.class);
                    if(healthFacilityBean.getCount() > 0 ) {
                        if (healthFacilityBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WSSSDatas.clear();
                            WSSSDatas.addAll(healthFacilityBean.getRows());
                            if(WSSSDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < WSSSDatas.size(); i++) {

                                    if (WSSSDatas.get(i).getLat() != null && WSSSDatas.get(i).getLon() != null) {
                                        if (!"".equals(WSSSDatas.get(i).getLat()) && !"".equals(WSSSDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            pointData.setPosition(i);
                                            pointData.setLat(WSSSDatas.get(i).getLat());
                                            pointData.setLon(WSSSDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    //直接定位
                                    if (isSearch == 0) {
                                        SetToPoint(pointDatas, serarch);
                                    } else {
                                        ShowList(pointDatas, serarch);//显示列表并定位
                                    }
                                }
                            }
                        } else {
                            ToastUtil.shortToast("暂无数据");
                        }
                    }else{
                        ToastUtil.shortToast("暂无数据");
                    }
                }
                else if("党员".equals(serarch)) {
                    //对数据进行封装成集合
                    String s1 = "{\n" +
                            "  \"count\": 0,\n" +
                            "  \"currPage\": 0,\n" +
                            "  \"pageSize\": 0,\n" +
                            "  \"rows\":"+s+",\n" +
                            "  \"totalPage\": 0\n" +
                            "}\n\n";
                    // The reply is inserted as the value of rows in a wrapper whose counts are all
                    // 0, so this branch expects it to be a JSON array. For example, a reply of
                    // [{"lat":"1","lon":"2"}] becomes an object with that one row. The wrapped s1,
                    // not s, is stored in each point, which lets the marker listener parse it as
                    // PartyMemberBean.
                    PartyMemberBean partyMemberBean = JSON.parseObject(s1, PartyMemberBean.class);
                    // From here on, branches test rows instead of count. A missing or empty rows
                    // list shows 获取数据失败 rather than 暂无数据.
                    if (partyMemberBean.getRows() == null ||partyMemberBean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (partyMemberBean.getRows() != null){
                        pointDatas.clear();
                        PMDatas.clear();
                        PMDatas.addAll(partyMemberBean.getRows());

                        if(PMDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<PMDatas.size();i++) {
                                //判断数据中有没有经纬度,过滤一下
                                if (PMDatas.get(i).getLat()!=null && PMDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(PMDatas.get(i).getLat()) && !"".equals(PMDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s1);
                                        pointData.setPosition(i);
                                        pointData.setLat(PMDatas.get(i).getLat());
                                        pointData.setLon(PMDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                }
                }else if("党员信息".equals(serarch)){
                    // 党员信息 parses the reply as it arrives, so its endpoint has to return an object
                    // with rows. It shares PMDatas with the 党员 branch, each load replacing the
                    // other's rows.
                    PartyMemberBean partyMemberBean = JSON.parseObject(s, PartyMemberBean.class);
                    if (partyMemberBean.getRows() == null ||partyMemberBean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (partyMemberBean.getRows() != null){
                        pointDatas.clear();
                        PMDatas.clear();
                        PMDatas.addAll(partyMemberBean.getRows());

                        if(PMDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<PMDatas.size();i++) {
                                //判断数据中有没有经纬度,过滤一下
                                if (PMDatas.get(i).getLat()!=null && PMDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(PMDatas.get(i).getLat()) && !"".equals(PMDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(PMDatas.get(i).getLat());
                                        pointData.setLon(PMDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                }
                }else if("党组织".equals(serarch)){
                    // 党组织 fills DZZDatas from PartyOrganization. It logs each row's zbname and
                    // coordinates, plus every row that becomes a point.
                    PartyOrganization partyOrganization = JSON.parseObject(s, PartyOrganization.class);
                    if (partyOrganization.getRows() == null ||partyOrganization.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (partyOrganization.getRows() != null){
                        pointDatas.clear();
                        DZZDatas.clear();
                        DZZDatas.addAll(partyOrganization.getRows());

                        if(DZZDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();

                            for(int i = 0;i<DZZDatas.size();i++) {
                                Log.d("MapFragment", "succ:党支部oo --" + DZZDatas.get(i).getZbname() + DZZDatas.get(i).getLat()+"::"+DZZDatas.get(i).getLon());
                                //判断数据中有没有经纬度,过滤一下
                                if (DZZDatas.get(i).getLat()!=null && DZZDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(DZZDatas.get(i).getLat()) && !"".equals(DZZDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(DZZDatas.get(i).getLat());
                                        pointData.setLon(DZZDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                        Log.d("MapFragment", "succ:党支部88888 --" + DZZDatas.get(i).getZbname()+":::"+i);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("党建活动".equals(serarch)){
                    // 党建活动 fills DJXXDatas from partyNewsBean. Its markers open
                    // PartyDetailActivity with separate extras.
                    partyNewsBean bean = JSON.parseObject(s, partyNewsBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        DJXXDatas.clear();
                        DJXXDatas.addAll(bean.getRows());

                        if(DJXXDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<DJXXDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (DJXXDatas.get(i).getLat()!=null && DJXXDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(DJXXDatas.get(i).getLat()) && !"".equals(DJXXDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(DJXXDatas.get(i).getLat());
                                        pointData.setLon(DJXXDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                } else if("工业园区".equals(serarch)){
                    // 工业园区 and 厂房 both fill GYYDatas from FactoryBean. They differ only in the
                    // name passed on, which decides the marker icon and the adapter branch.
                    FactoryBean bean = JSON.parseObject(s, FactoryBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        GYYDatas.clear();
                        GYYDatas.addAll(bean.getRows());

                        if(GYYDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<GYYDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (GYYDatas.get(i).getLat()!=null && GYYDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(GYYDatas.get(i).getLat()) && !"".equals(GYYDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(GYYDatas.get(i).getLat());
                                        pointData.setLon(GYYDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("厂房".equals(serarch)){
                    FactoryBean bean = JSON.parseObject(s, FactoryBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        GYYDatas.clear();
                        GYYDatas.addAll(bean.getRows());

                        if(GYYDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<GYYDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (GYYDatas.get(i).getLat()!=null && GYYDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(GYYDatas.get(i).getLat()) && !"".equals(GYYDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(GYYDatas.get(i).getLat());
                                        pointData.setLon(GYYDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("监控".equals(serarch)){
                    // 监控 fills VideoDatas from VideoListBean. Its markers open PlayActivity.
                    VideoListBean bean = JSON.parseObject(s, VideoListBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        VideoDatas.clear();
                        VideoDatas.addAll(bean.getRows());

                        if(VideoDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<VideoDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (VideoDatas.get(i).getLat()!=null && VideoDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(VideoDatas.get(i).getLat()) && !"".equals(VideoDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(VideoDatas.get(i).getLat());
                                        pointData.setLon(VideoDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("老年人".equals(serarch) || "婴儿".equals(serarch)  || "青年".equals(serarch)){
                    // 老年人, 婴儿 and 青年 share PopulationBean. The age bands from the second dialog
                    // all arrive here under the first-level name.
                    PopulationBean populationBean = JSON.parseObject(s, PopulationBean.class);
                    if (populationBean.getRows() == null ||populationBean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (populationBean.getRows() != null){
                        pointDatas.clear();
                        PoDatas.clear();
                        PoDatas.addAll(populationBean.getRows());

                        if(PoDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<PoDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (PoDatas.get(i).getLat()!=null && PoDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(PoDatas.get(i).getLat()) && !"".equals(PoDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(PoDatas.get(i).getLat());
                                        pointData.setLon(PoDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("纠纷调处、污染事故防治".equals(serarch)){
                    // Reached with the compound name both from the 环保 dialog and from a keyword
                    // search on 纠纷调处, because Search maps that label to this name.
                    DisputeMediationBean bean = JSON.parseObject(s, DisputeMediationBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        JFDatas.clear();
                        JFDatas.addAll(bean.getRows());

                        if(JFDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<JFDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (JFDatas.get(i).getLat()!=null && JFDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(JFDatas.get(i).getLat()) && !"".equals(JFDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(JFDatas.get(i).getLat());
                                        pointData.setLon(JFDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("物联网设备".equals(serarch)){
                    // 物联网设备 fills LOTDatas from LOTBean. Its markers open LOTDetailActivity.
                    LOTBean bean = JSON.parseObject(s, LOTBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        LOTDatas.clear();
                        LOTDatas.addAll(bean.getRows());

                        if(LOTDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<LOTDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (LOTDatas.get(i).getLat()!=null && LOTDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(LOTDatas.get(i).getLat()) && !"".equals(LOTDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(LOTDatas.get(i).getLat());
                                        pointData.setLon(LOTDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("残疾人".equals(serarch)){
                    // 残疾人 fills DisabledDatas. Category loads ask for up to 2000 rows here, while
                    // keyword searches ask for 20.
                    DisabledBean bean = JSON.parseObject(s, DisabledBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        DisabledDatas.clear();
                        DisabledDatas.addAll(bean.getRows());

                        if(DisabledDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<DisabledDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (DisabledDatas.get(i).getLat()!=null && DisabledDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(DisabledDatas.get(i).getLat()) && !"".equals(DisabledDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(DisabledDatas.get(i).getLat());
                                        pointData.setLon(DisabledDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("低保户".equals(serarch)){
                    // 低保户 fills LowDatas from LowinsuredBean. The same paging difference applies.
                    LowinsuredBean bean = JSON.parseObject(s, LowinsuredBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        LowDatas.clear();
                        LowDatas.addAll(bean.getRows());

                        if(LowDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<LowDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (LowDatas.get(i).getLat()!=null && LowDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(LowDatas.get(i).getLat()) && !"".equals(LowDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(LowDatas.get(i).getLat());
                                        pointData.setLon(LowDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("现役军人".equals(serarch)){
                    // 现役军人 fills ServicemenDatas. The adapter shows name and idcard for these
                    // rows.
                    ServicemenBean bean = JSON.parseObject(s, ServicemenBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        ServicemenDatas.clear();
                        ServicemenDatas.addAll(bean.getRows());
                        if(ServicemenDatas.size() != 0){
                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<ServicemenDatas.size();i++) {
                                //判断数据中有没有经纬度,过滤一下
                                if (ServicemenDatas.get(i).getLat()!=null && ServicemenDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(ServicemenDatas.get(i).getLat()) && !"".equals(ServicemenDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(ServicemenDatas.get(i).getLat());
                                        pointData.setLon(ServicemenDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("退伍军人".equals(serarch)){
                    // 退伍军人 fills VeteranDatas. It shares the 军人 marker icon with 现役军人.
                    VeteranBean bean = JSON.parseObject(s, VeteranBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        VeteranDatas.clear();
                        VeteranDatas.addAll(bean.getRows());

                        if(VeteranDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<VeteranDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (VeteranDatas.get(i).getLat()!=null && VeteranDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(VeteranDatas.get(i).getLat()) && !"".equals(VeteranDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(VeteranDatas.get(i).getLat());
                                        pointData.setLon(VeteranDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("民间厨师".equals(serarch)){
                    // 民间厨师 fills FolkChefDatas. The adapter shows each row's jiankanghao as the
                    // second line.
                    FolkChefBean bean = JSON.parseObject(s, FolkChefBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        FolkChefDatas.clear();
                        FolkChefDatas.addAll(bean.getRows());

                        if(FolkChefDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<FolkChefDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (FolkChefDatas.get(i).getLat()!=null && FolkChefDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(FolkChefDatas.get(i).getLat()) && !"".equals(FolkChefDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(FolkChefDatas.get(i).getLat());
                                        pointData.setLon(FolkChefDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("侨情人员".equals(serarch)){
                    // 侨情人员 fills OverseasChineseDatas. It is the last branch, so any other name
                    // leaves the map and lists unchanged.
                    OverseasChineseBean bean = JSON.parseObject(s, OverseasChineseBean.class);
                    if (bean.getRows() == null ||bean.getRows().size() == 0) {
                        ToastUtil.shortToast("获取数据失败");
                    }else if (bean.getRows() != null){
                        pointDatas.clear();
                        OverseasChineseDatas.clear();
                        OverseasChineseDatas.addAll(bean.getRows());

                        if(OverseasChineseDatas.size() != 0){

                            //设置标点坐标
                            pointDatas = new ArrayList<>();
                            for(int i = 0;i<OverseasChineseDatas.size();i++) {

                                //判断数据中有没有经纬度,过滤一下
                                if (OverseasChineseDatas.get(i).getLat()!=null && OverseasChineseDatas.get(i).getLon()!=null ) {
                                    if (!"".equals(OverseasChineseDatas.get(i).getLat()) && !"".equals(OverseasChineseDatas.get(i).getLon())) {
                                        PointData pointData = new PointData();
                                        pointData.setData(s);
                                        pointData.setPosition(i);
                                        pointData.setLat(OverseasChineseDatas.get(i).getLat());
                                        pointData.setLon(OverseasChineseDatas.get(i).getLon());
                                        pointDatas.add(pointData);
                                    }
                                }
                            }

                            if(pointDatas == null || pointDatas.size() == 0){
                                ToastUtil.shortToast("暂无坐标数据");
                            }else{
                                if(isSearch == 0){
                                    SetToPoint(pointDatas,serarch); //直接定位
                                }else{
                                    ShowList(pointDatas,serarch); //显示列表并定位
                                }
                            }
                        }else{
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }

            }
        }).execute();
    }

    /**
     * Draws markers for the given points. The first point with usable coordinates clears every
     * overlay and centres the map on it at five levels below the maximum zoom; with a maximum of
     * 21 that is 16. Each usable point gets a marker whose extra bundle carries the row index and
     * reply JSON read by the marker listener. If no point is usable, the map is left as it was.
     */
    private void SetToPoint(ArrayList<PointData> res, String nameType) {
        Boolean flag = true;
        for (int i = 0; i < res.size(); i++) {
            // Repeats the null and empty test for any caller. Double.valueOf still throws
            // NumberFormatException on text that is not a number.
            if (res.get(i).getLat() != null && res.get(i).getLon() != null && res.get(i).getLat().length() != 0 && res.get(i).getLon().length() != 0) {
                if (flag) {
                    bdMap.clear();
                    MapStatus.Builder builder = new MapStatus.Builder();
                    LatLng jd = new LatLng(Double.valueOf(res.get(i).getLat()), Double.valueOf(res.get(i).getLon()));
                    float zoom = bdMap.getMaxZoomLevel() - 5.0f;
                    builder.target(jd).zoom(zoom);
                    bdMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    flag = false;
                }
                // The icon is looked up once per point from the same name, so every marker drawn
                // by one call uses the same picture.
                BitmapDescriptor bitmap = getBitmapDescriptor(nameType);
                LatLng ll = new LatLng(Double.valueOf(res.get(i).getLat()), Double.valueOf(res.get(i).getLon()));
                Bundle bundle = new Bundle();
                // Stored as text; the marker listener turns it back into an index with
                // Integer.valueOf.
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
     * Maps a kind name to its marker icon by exact string match, so the first match wins. Any name
     * not listed falls back to icon_project. 党员 and 党员信息 get different icons, and 军人, 现役军人 and
     * 退伍军人 share one.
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
     * Sets the title and reads the permission object cached under Permissions. If it exists and
     * has child permissions, 地图 reveals the search bar and fold handle, and 视频监控 sets isJK; other
     * names are only logged. If the object is missing or the list is empty, the search bar and
     * both panel views are hidden.
     */
    private void initView() {
        title.setText("地图");
        // Rejects both a missing object and one equal to the text "null". SPUtils.getObj is called
        // separately for each test and again for the cast below.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            Log.d("MapFragment", "initView: ----------9999");
            // The cast requires the cached object to be a PermissionsListBean; any other type
            // throws ClassCastException.
            PermisssionsBean.PermissionsListBean rs = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (rs.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < rs.getChildTDPermissions().size(); i++) {
                    Log.d("MapFragment", "initView: ----------" + rs.getChildTDPermissions().get(i).getPermissionsname());
                    // With a non-empty list that lacks 地图, nothing here changes the search bar or
                    // panels, so they keep their layout visibility.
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
     * Configures the map with zoom buttons hidden, the normal map type and the my-location layer
     * on. It then starts the Baidu location client with myListener. The options turn GPS on, use
     * bd09ll coordinates to match the map, ask for a fix about every 1000 ms, and request the
     * address and device direction.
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
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);
        // Starting here means fixes may arrive as soon as the view exists. onDestroyView stops the
        // client before the map view is destroyed.
        mLocClient.start();
    }

    /**
     * Handles taps by view id. The map-type icon toggles the map and the search icon runs Search
     * with the trimmed keyword; a blank keyword only shows a toast. The location icon animates
     * back to ll, and the two fold views swap the expanded and collapsed panel.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_type:
                ChangeType();
                break;
            case R.id.imgSearch:
                if (editKeyWord.getText().toString().trim().length() == 0) {
                    ToastUtil.shortToast("请输入关键词");
                    return;
                }
                Search(editKeyWord.getText().toString().trim());
                break;
            case R.id.img_location:
                // ll is assigned only by the location listener, so this recentres on the latest
                // fix. The local u hides the field of the same name.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, bdMap.getMaxZoomLevel() - 5.0f);
                bdMap.animateMapStatus(u);
                break;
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

    /**
     * Percent-encodes the keyword with Uri.encode, so "a&b" becomes "a%26b" and cannot add query
     * parameters. It then marks the request as a search and takes nameType from the spinner's
     * selected label. Each label appends key to its endpoint's query.
     */
    private void Search(String key) {
        key = Uri.encode(key);
        // Set before the request starts, so the success callback lists the results instead of only
        // drawing markers.
        isSearch = 1;
        nameType = data.get(nsType.getSelectedIndex());
        Log.d("MapFragment", "Search: 搜索：" + nameType);
        if ("纠纷调处".equals(nameType)) {
            url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/find?key=" + key;
            // The spinner label 纠纷调处 is passed on as the compound name, so the success branch,
            // icon and adapter all match. The nameType field itself keeps the label.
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
            // Keyword searches use fixed age ranges: 60 to 150 for 老年人, 0 to 3 for 婴儿, and 12 to
            // 30 for 青年. The 青年 range covers both bands of the second dialog.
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
            // These list endpoints are searched as page 0 with pageSize 20, while category loads
            // ask for up to 2000 rows.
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
     * Shows the result list with an adapter over a copy of the points. Markers are drawn only when
     * a row is tapped, and that draws one point at a time.
     */
    private void ShowList(ArrayList<PointData> res, String nameType) {
        list.setVisibility(View.VISIBLE);
        SearchAdapter adapter = new SearchAdapter(new ArrayList<PointData>(res), getActivity(), nameType);
        list.setAdapter(adapter);
    }

    /**
     * Toggles between the satellite and the normal map. The icon shown is the drawable for the
     * mode just switched to, and isMap records the new state.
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

    /**
     * Receives fixes from mLocClient, about once a second given the options set in Location.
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
            // These shared fields are what the location button uses, through ll, to recentre the
            // map.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            ll = new LatLng(latitude, longitude);
            // Address, latitude and longitude are saved on every fix, the coordinates as decimal
            // text; for example, 31.3 is stored as "31.3".
            SPUtils.putString("address", location.getAddrStr());

            SPUtils.putString("latitude", latitude + "");
            SPUtils.putString("longitude", longitude + "");
            // Only the first fix moves the camera, to five levels below the maximum zoom. Later
            // fixes only update the location layer and stored values.
            if (isFirstLoc) {
                float level = bdMap.getMaxZoomLevel();
                // 设置缩放级别
                u = MapStatusUpdateFactory.newLatLngZoom(ll, level - 5);
                isFirstLoc = false;
                bdMap.animateMapStatus(u);

            }


        }

        /**
         * Left empty; only onReceiveLocation reacts to fixes.
         */
        public void onReceivePoi(BDLocation poiLocation) {

        }
    }


    /**
     * Stops location updates before destroying the map view and unbinding. Unbinding clears the
     * bound view fields, and the null checks in the listener and in onDestroy rely on that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLocClient.stop();
        mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView has unbound the views, this field is normally null, so the map view
        // is not destroyed a second time.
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
     * Adapter for the search result list. Each row re-parses the stored reply with the bean class
     * for type and shows two fields of the indexed row. Tapping a row draws only that point on the
     * map and hides the list.
     */
    public class SearchAdapter extends BaseAdapter {

        /**
         * The copy passed in by ShowList. It shadows the fragment's list field of the same name.
         */
        List<PointData> pointDatas;
        Context context;
        /**
         * Kind name from SearchMapData; it shadows the fragment's int type.
         */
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
            return position;
        }

        /**
         * Reassigned on every getView call, so after any call they point at the views of the row
         * built last.
         */
        public TextView archwayItemTitle;
        public TextView archwayItemContent;
        public LinearLayout archwayItemLayout;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no row view is
            // reused.
            View itemView = LayoutInflater.from(context).inflate(R.layout.archwayitem, parent, false);
            archwayItemTitle = (TextView) itemView.findViewById(R.id.archwayItemTitle);
            archwayItemContent = (TextView) itemView.findViewById(R.id.archwayItemContent);
            archwayItemLayout = (LinearLayout) itemView.findViewById(R.id.archwayItemLayout);
            final PointData pointData = pointDatas.get(position);
            // A point without data keeps the layout's default texts and still gets the click
            // handler below.
            if (pointData.getData() == null || pointData.getData().length() ==0) {

            } else {
                String dataString = pointData.getData();
                String nameType = type;
                // Population rows show the name as the title and the ID card number as the second
                // line. Each text is set only when the field is non-null, so a null field leaves
                // the layout's text.
                if ("老年人".equals(type) || "婴儿".equals(type) || "青年".equals(type)) {//人口信息
                    PopulationBean populationBean = JSON.parseObject(dataString, PopulationBean.class);
                    // Precondition: getPosition() must be a valid index into rows. An index past
                    // the end throws IndexOutOfBoundsException, which ends getView with an
                    // exception.
                    PopulationBean.RowsBean rowsBean = populationBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }
                }
                else if ("纠纷调处、污染事故防治".equals(type)) {//纠纷调处
                    // Dispute rows show the name and the record's type.
                    DisputeMediationBean disputeMediationBean = JSON.parseObject(dataString, DisputeMediationBean.class);
                    DisputeMediationBean.RowsBean rowsBean = disputeMediationBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getType() != null){
                        archwayItemContent.setText(rowsBean.getType());
                    }
                } else  if ("党员信息".equals(nameType)) {


                    // 党员信息 rows show name and address. No branch here handles the wrapped 党员 data,
                    // because those loads come from the dialog and are drawn, not listed.
                    PartyMemberBean partyMemberBean = JSON.parseObject(dataString, PartyMemberBean.class);
                    PartyMemberBean.RowsBean rowsBean = partyMemberBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }

                } else if("企业安全".equals(nameType)||"企业".equals(nameType)){

                    EnterpriseSafetyBean enterpriseSafetyBean = JSON.parseObject(dataString, EnterpriseSafetyBean.class);
                    EnterpriseSafetyBean.RowsBean rowsBean = enterpriseSafetyBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                }else if("商贸安全".equals(nameType)||"商贸区".equals(nameType)){

                    CommercialSafetyBean commercialSafetyBean = JSON.parseObject(dataString, CommercialSafetyBean.class);
                    CommercialSafetyBean.RowsBean rowsBean = commercialSafetyBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                }else if ("民房安全".equals(nameType)) {

                    HousingSafetyBean housingSafetyBean = JSON.parseObject(dataString, HousingSafetyBean.class);
                    HousingSafetyBean.RowsBean rowsBean = housingSafetyBean.getRows().get(pointData.getPosition());
                    // Housing rows use getHuzhu as the title and getHuhao as the second line.
                    if (rowsBean.getHuzhu() != null){
                        archwayItemTitle.setText(rowsBean.getHuzhu());
                    }
                    if (rowsBean.getHuhao() != null){
                        archwayItemContent.setText(rowsBean.getHuhao());
                    }

                } else if ("消防设施".equals(nameType)) {
                    FireControlBean fireControlBean = JSON.parseObject(dataString, FireControlBean.class);
                    FireControlBean.RowsBean rowsBean = fireControlBean.getRows().get(pointData.getPosition());
                    // Fire-control rows use getHuzhu and getBianhao, whichever 消防设施 spinner entry
                    // started the search.
                    if (rowsBean.getHuzhu() != null){
                        archwayItemTitle.setText(rowsBean.getHuzhu());
                    }
                    if (rowsBean.getBianhao() != null){
                        archwayItemContent.setText(rowsBean.getBianhao());
                    }
                } else if ("微型消防站".equals(nameType)) {
                    FireStationBean fireStationBean = JSON.parseObject(dataString, FireStationBean.class);
                    FireStationBean.RowsBean rowsBean = fireStationBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("散坟位置".equals(nameType)) {
                    GraveBean graveBean = JSON.parseObject(dataString, GraveBean.class);
                    GraveBean.RowsBean rowsBean = graveBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getFzname() != null){
                        archwayItemTitle.setText(rowsBean.getFzname());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("安置帮教".equals(nameType)) {
                    SettlementHelpBean settlementHelpBean = JSON.parseObject(dataString, SettlementHelpBean.class);
                    SettlementHelpBean.RowsBean rowsBean = settlementHelpBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("卫生设施".equals(nameType)) {
                    HealthFacilityBean healthFacilityBean = JSON.parseObject(dataString, HealthFacilityBean.class);
                    HealthFacilityBean.RowsBean rowsBean = healthFacilityBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getJltime() != null){
                        archwayItemContent.setText(rowsBean.getJltime());
                    }
                } else if ("垃圾分类".equals(nameType)) {
                    RefuseClassificationBean refuseClassificationBean = JSON.parseObject(dataString, RefuseClassificationBean.class);
                    RefuseClassificationBean.RowsBean rowsBean = refuseClassificationBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getBianhao() != null){
                        archwayItemTitle.setText(rowsBean.getBianhao());
                    }
                    if (rowsBean.getType() != null){
                        archwayItemContent.setText(rowsBean.getType());
                    }
                } else if ("渔政设施".equals(nameType)) {
                    FisheryAdministrationBean fisheryAdministrationBean = JSON.parseObject(dataString, FisheryAdministrationBean.class);
                    FisheryAdministrationBean.RowsBean rowsBean = fisheryAdministrationBean.getRows().get(pointData.getPosition());
                    // Fishery rows use getChuanming and getChuanzhu.
                    if (rowsBean.getChuanming() != null){
                        archwayItemTitle.setText(rowsBean.getChuanming());
                    }
                    if (rowsBean.getChuanzhu() != null){
                        archwayItemContent.setText(rowsBean.getChuanzhu());
                    }
                } else if ("党组织".equals(nameType)) {
                    PartyOrganization partyOrganization = JSON.parseObject(dataString, PartyOrganization.class);
                    PartyOrganization.RowsBean rowsBean = partyOrganization.getRows().get(pointData.getPosition());
                    // Party organisation rows show zbname and zblianxiren.
                    if (rowsBean.getZbname() != null){
                        archwayItemTitle.setText(rowsBean.getZbname());
                    }
                    if (rowsBean.getZblianxiren() != null){
                        archwayItemContent.setText(rowsBean.getZblianxiren());
                    }
                } else if ("党建活动".equals(nameType)) {
                    partyNewsBean partyNewsBean = JSON.parseObject(dataString, partyNewsBean.class);
                    partyNewsBean.RowsBean rowsBean = partyNewsBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getBeizhu() != null){
                        archwayItemContent.setText(rowsBean.getBeizhu());
                    }
                } else if ("工业园区".equals(nameType)) {
                    FactoryBean factoryBean = JSON.parseObject(dataString, FactoryBean.class);
                    FactoryBean.RowsBean rowsBean = factoryBean.getRows().get(pointData.getPosition());
                    // 工业园区 and 厂房 rows both show gongyeyuan and chengzuhu from FactoryBean.
                    if (rowsBean.getGongyeyuan() != null){
                        archwayItemTitle.setText(rowsBean.getGongyeyuan());
                    }
                    if (rowsBean.getChengzuhu() != null){
                        archwayItemContent.setText(rowsBean.getChengzuhu());
                    }
                } else if ("厂房".equals(nameType)) {
                    FactoryBean factoryBean = JSON.parseObject(dataString, FactoryBean.class);
                    FactoryBean.RowsBean rowsBean = factoryBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getGongyeyuan() != null){
                        archwayItemTitle.setText(rowsBean.getGongyeyuan());
                    }
                    if (rowsBean.getChengzuhu() != null){
                        archwayItemContent.setText(rowsBean.getChengzuhu());
                    }
                } else if ("监控".equals(nameType)) {
                    VideoListBean videoListBean = JSON.parseObject(dataString, VideoListBean.class);
                    VideoListBean.RowsBean rowsBean = videoListBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("物联网设备".equals(nameType)) {
                    LOTBean lotBean = JSON.parseObject(dataString, LOTBean.class);
                    LOTBean.RowsBean rowsBean = lotBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("残疾人".equals(nameType)) {
                    DisabledBean disabledBean = JSON.parseObject(dataString, DisabledBean.class);
                    DisabledBean.RowsBean rowsBean = disabledBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("低保户".equals(nameType)) {
                    LowinsuredBean lowinsuredBean = JSON.parseObject(dataString, LowinsuredBean.class);
                    LowinsuredBean.RowsBean rowsBean = lowinsuredBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }
                } else if ("现役军人".equals(nameType)) {
                    ServicemenBean servicemenBean = JSON.parseObject(dataString, ServicemenBean.class);
                    ServicemenBean.RowsBean rowsBean = servicemenBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }
                } else if ("退伍军人".equals(nameType)) {
                    VeteranBean veteranBean = JSON.parseObject(dataString, VeteranBean.class);
                    VeteranBean.RowsBean rowsBean = veteranBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getIdcard() != null){
                        archwayItemContent.setText(rowsBean.getIdcard());
                    }

                } else if ("民间厨师".equals(nameType)) {
                    FolkChefBean folkChefBean = JSON.parseObject(dataString, FolkChefBean.class);
                    FolkChefBean.RowsBean rowsBean = folkChefBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getJiankanghao() != null){
                        archwayItemContent.setText(rowsBean.getJiankanghao());
                    }
                } else if ("侨情人员".equals(nameType)) {
                    OverseasChineseBean overseasChineseBean = JSON.parseObject(dataString, OverseasChineseBean.class);
                    OverseasChineseBean.RowsBean rowsBean = overseasChineseBean.getRows().get(pointData.getPosition());
                    if (rowsBean.getName() != null){
                        archwayItemTitle.setText(rowsBean.getName());
                    }
                    if (rowsBean.getAddress() != null){
                        archwayItemContent.setText(rowsBean.getAddress());
                    }

                }


            }


            // The handler captures this row's point. SetToPoint clears the map and draws only this
            // one marker, centred on it, and then the list is hidden.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<PointData> dataList=new ArrayList<PointData>();
                    dataList.add(pointData);
                    SetToPoint(dataList, type);
                    list.setVisibility(View.GONE);
                }
            });
            return itemView;
        }
    }
}

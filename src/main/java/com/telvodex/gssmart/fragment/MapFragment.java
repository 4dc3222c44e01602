package com.telvodex.gssmart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.telvodex.gssmart.R;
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
import com.telvodex.gssmart.bean.PointData;
import com.telvodex.gssmart.bean.PopulationBean;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.bean.ServicemenBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.VeteranBean;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.bean.partyNewsBean;
import com.telvodex.gssmart.view.spinner.NiceSpinner;
import java.util.ArrayList;

public class MapFragment extends Fragment {
    private static final String TAG = "MapFragment";
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.nsType)
    NiceSpinner nsType;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.relOpen)
    RelativeLayout relOpen;
    @BindView(R.id.relFold)
    RelativeLayout relFold;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.imgFold)
    ImageView imgFold;
    @BindView(R.id.editKeyWord)
    EditText editKeyWord;
    @BindView(R.id.img_location)
    ImageView img_location;
    @BindView(R.id.mainGrid)
    GridView mainGrid;
    @BindView(R.id.title)
    TextView title;
    private boolean isJK = false;//是否添加监控选项
    private boolean isMap = true;
    private double latitude;   //纬度
    private double longitude;    //经度
    private LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private String url;
    private boolean isFirstLoc = true;// 是否首次定位
    BaiduMap bdMap;
    Unbinder unbinder;
    /**
     * Kept in step with the spinner only through its item click listener, which writes
     * position-derived codes. Until the first click it stays 1, matching the first spinner entry.
     */
    int type = 1;//事件类别标识(默认纠纷调处1)
    int typeLogo = R.mipmap.logo;
    int mapLogo = R.mipmap.logo;
    int isSearch = 0;
    private ArrayList<String> data;
    private LatLng ll;
    private MapStatusUpdate u;
    private String nameType;
    /**
     * Paired with titles by position: both hold nine entries in matching order and are handed to
     * MapMenuAdapter together, so an edit to one needs the same edit to the other.
     */
    private int[] images = {
            R.mipmap.img_huanbao, R.mipmap.img_anquan, R.mipmap.img_zhili,
            R.mipmap.img_sheshi, R.mipmap.img_renkou, R.mipmap.img_dangjian,
            R.mipmap.img_jingji, R.mipmap.img_wmsj, R.mipmap.img_wlw};

    private String[] titles = {"环保", "安全", "综合治理",
            "设施", "人口", "党建",
            "经济", "文明实践", "智慧物联"};

    // 数据源
    private ArrayList<PopulationBean.RowsBean> PoDatas = new ArrayList<>();
    private ArrayList<PartyMemberBean.RowsBean> PMDatas = new ArrayList<>();
    private ArrayList<EnterpriseSafetyBean.RowsBean> QYDatas = new ArrayList<>();
    private ArrayList<CommercialSafetyBean.RowsBean> SMDatas = new ArrayList<>();
    private ArrayList<HousingSafetyBean.RowsBean> MFDatas = new ArrayList<>();
    private ArrayList<FireControlBean.RowsBean> XFDatas = new ArrayList<>();
    private ArrayList<FireStationBean.RowsBean> WXXFZDatas = new ArrayList<>();
    private ArrayList<GraveBean.RowsBean> SFDatas = new ArrayList<>();
    private ArrayList<SettlementHelpBean.RowsBean> AZDatas = new ArrayList<>();
    private ArrayList<RefuseClassificationBean.RowsBean> WSDatas = new ArrayList<>();
    private ArrayList<HealthFacilityBean.RowsBean> WSSSDatas = new ArrayList<>();
    private ArrayList<FisheryAdministrationBean.RowsBean> YZDatas = new ArrayList<>();
    private ArrayList<PartyOrganization.RowsBean> DZZDatas = new ArrayList<>();
    private ArrayList<FactoryBean.RowsBean> GYYDatas = new ArrayList<>();
    private ArrayList<VideoListBean.RowsBean> VideoDatas = new ArrayList<>();
    private ArrayList<DisputeMediationBean.RowsBean> JFDatas = new ArrayList<>();
    private ArrayList<partyNewsBean.RowsBean> DJXXDatas = new ArrayList<>();
    private ArrayList<LOTBean.RowsBean> LOTDatas = new ArrayList<>();
    private ArrayList<DisabledBean.RowsBean> DisabledDatas = new ArrayList<>();
    private ArrayList<LowinsuredBean.RowsBean> LowDatas = new ArrayList<>();
    private ArrayList<ServicemenBean.RowsBean> ServicemenDatas = new ArrayList<>();
    private ArrayList<VeteranBean.RowsBean> VeteranDatas = new ArrayList<>();
    private ArrayList<FolkChefBean.RowsBean> FolkChefDatas = new ArrayList<>();
    private ArrayList<OverseasChineseBean.RowsBean> OverseasChineseDatas = new ArrayList<>();
    private ArrayList<PointData> pointDatas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_map_fragment, container, false);
        // Binding must come before the init calls below, since they use the bound views;
        // initSelect in particular needs nsType attached.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        Location();
        initListener();// 监听
        // Runs after the other init steps, so the spinner list and its listener are set only once
        // the view has been bound.
        initSelect();
        return view;
    }

    private void initSelect() {
        // The order of this list fixes the numbering of type, as each entry's code is its position
        // plus one. Inserting, removing or reordering entries shifts the codes of every entry
        // after it.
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
        // Appended last so that it does not shift the codes of the 28 entries above; when present
        // it gets type 29.
        if (isJK) {
            data.add("监控");
        }
        // 加载自定义事件/监控事件选项
        nsType.attachDataSource(data);
        // 事件选择
        nsType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View arg1, int mPosition, long id) {
                // Maps the tapped label back to a 1-based type code, so index 0 ("纠纷调处") gives
                // type 1. The loop does not stop at the first match, so a label that appears more
                // than once, such as "消防设施" at positions 4 and 8, always ends as the code of its
                // last occurrence (9). Labels are compared ignoring case.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equalsIgnoreCase(data.get(mPosition))) {
                        type = i + 1;
                    }
                }
            }
        });
    }


    private void initData() {
        MapMenuAdapter madapter = new MapMenuAdapter(getActivity(), images, titles);
        mainGrid.setAdapter(madapter);
    }
}

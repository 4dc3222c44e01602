package com.telvodex.gssmart.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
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
import com.telvodex.gssmart.bean.PopulationBean;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.bean.ServicemenBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.VeteranBean;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.bean.partyNewsBean;

/**
 * @description: 地图第一层级的fragment
 */
public class MapFragment extends Fragment {
    /**
     * Compared against the sub-category labels in onMarkerClick to choose which bean the marker's
     * JSON is parsed into and which detail screen opens, so it must hold exactly one of those
     * label strings.
     */
    private String nameType;
    /**
     * When true, the 智慧物联 category also offers 监控 in addition to 物联网设备.
     */
    private boolean isJK = false;

    GridView mainGrid;//地图分类的gridview
    BaiduMap bdMap;
    EditText editKeyWord;
    ListView list;//地图搜索的结果显示

    /**
     * The switch in the grid click handler reads titles[position], so this order must match the
     * grid's item order and each string must equal a case label exactly.
     */
    private String[] titles = {"环保", "安全", "综合治理", "设施", "人口", "党建", "经济", "文明实践", "智慧物联"};

    int type = 1;//1：环保 2：安全 3：综合治理 4：设施 5：人口 6党建 7：经济 8：文明实践 9：智慧物联
    int typeLogo = R.mipmap.logo;
    /**
     * Reset to 0 on every category tap, which marks the map contents as coming from a category
     * rather than a search.
     */
    int isSearch = 0;//0：直接点击分类

    /**
     * Wires the category grid, marker taps and the search box. It calls mainGrid, bdMap and
     * editKeyWord directly, so all three must be assigned before it runs.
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
                // A title with no matching case leaves type, typeLogo and the map unchanged.
                switch (titles[position]) {
                    case "环保":
                        type = 1;
                        typeLogo = R.mipmap.img_huanbao;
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
                    case "文明实践":
                        type = 8;
                        typeLogo = R.mipmap.img_wmsj;
                        break;
                    case "智慧物联":
                        type = 9;
                        typeLogo = R.mipmap.img_wlw;
                        // With isJK false the list has one entry, so 监控 can never be chosen and
                        // its marker branch is not reached from this menu.
                        String[] strings = MapFragment.this.isJK ? new String[]{"监控", "物联网设备"} : new String[]{"物联网设备"};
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
                // The "id" extra is a row index stored as a decimal string, and "data" holds the
                // JSON of the whole result list. Each tap re-parses the list and takes row
                // Integer.valueOf(id); for example, id "3" selects the fourth row. A non-numeric
                // id or an index past the end throws here.
                String position = marker.getExtraInfo().getString("id");
                String jsonInfo = marker.getExtraInfo().getString("data");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Branch order matters. The first test that matches decides the bean type, so
                // these population labels win even when type is 1.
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
                    // This branch passes individual string extras instead of a Serializable row,
                    // so PartyDetailActivity reads these keys rather than "data". The title is
                    // fixed to 党建课堂.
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
                // The intent is started after the chain. When no branch matched, it carries no
                // target class and no extras.
                startActivity(intent);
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
                // The result list is hidden only when the text is empty or whitespace. Typing
                // non-blank text leaves its visibility as it was.
                if (editKeyWord.getText().toString().trim().length() == 0) {
                    list.setVisibility(View.GONE);
                }
            }
        });
    }

}

package com.telvodex.gssmart.fragment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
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
import com.telvodex.gssmart.okhttp.GetTaskToString;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;
import java.util.ArrayList;

/**
 * 地图模式
 */

public class MapFragment extends Fragment {

    /**
     * Selects how a successful search is shown. 0 sends the points straight to SetToPoint, and any
     * other value sends them to ShowList. It is read on every success, so it must be set before
     * the request returns, not just before it is sent.
     */
    int isSearch =0;

    private ArrayList<String> data;
    //人口
    private ArrayList<PopulationBean.RowsBean> PoDatas  = new ArrayList<>();
    //党员
    private ArrayList<PartyMemberBean.RowsBean> PMDatas  = new ArrayList<>();
    //企业
    private ArrayList<EnterpriseSafetyBean.RowsBean> QYDatas  = new ArrayList<>();
    //商贸
    private ArrayList<CommercialSafetyBean.RowsBean> SMDatas  = new ArrayList<>();
    //民房
    private ArrayList<HousingSafetyBean.RowsBean> MFDatas  = new ArrayList<>();
    //消防
    private ArrayList<FireControlBean.RowsBean> XFDatas  = new ArrayList<>();
    //微型消防站
    private ArrayList<FireStationBean.RowsBean> WXXFZDatas  = new ArrayList<>();
    //殓葬地图
    private ArrayList<GraveBean.RowsBean> SFDatas  = new ArrayList<>();
    //安置帮教
    private ArrayList<SettlementHelpBean.RowsBean> AZDatas  = new ArrayList<>();
    //垃圾分类
    private ArrayList<RefuseClassificationBean.RowsBean> WSDatas  = new ArrayList<>();
    //卫生设施
    private ArrayList<HealthFacilityBean.RowsBean> WSSSDatas  = new ArrayList<>();
    //渔政
    private ArrayList<FisheryAdministrationBean.RowsBean> YZDatas  = new ArrayList<>();
    //党组织
    private ArrayList<PartyOrganization.RowsBean> DZZDatas  = new ArrayList<>();
    //工业园
    private ArrayList<FactoryBean.RowsBean> GYYDatas  = new ArrayList<>();
    //摄像头
    private ArrayList<VideoListBean.RowsBean> VideoDatas  = new ArrayList<>();
    //纠纷
    private ArrayList<DisputeMediationBean.RowsBean> JFDatas  = new ArrayList<>();
    //党建
    private ArrayList<partyNewsBean.RowsBean> DJXXDatas  = new ArrayList<>();
    //物联网
    private ArrayList<LOTBean.RowsBean> LOTDatas  = new ArrayList<>();
    //残疾人
    private ArrayList<DisabledBean.RowsBean> DisabledDatas  = new ArrayList<>();
    //低保
    private ArrayList<LowinsuredBean.RowsBean> LowDatas  = new ArrayList<>();
    //现役军人
    private ArrayList<ServicemenBean.RowsBean> ServicemenDatas  = new ArrayList<>();
    //退伍军人
    private ArrayList<VeteranBean.RowsBean> VeteranDatas  = new ArrayList<>();
    //民间厨师
    private ArrayList<FolkChefBean.RowsBean> FolkChefDatas  = new ArrayList<>();
    //侨胞
    private ArrayList<OverseasChineseBean.RowsBean> OverseasChineseDatas  = new ArrayList<>();


    /**
     * Holds only the rows of the latest search that have both coordinates. Each successful parse
     * replaces it with a new list, so it never mixes categories.
     */
    private ArrayList<PointData> pointDatas = new ArrayList<>();

    /**
     * Fetches url and treats the text as the category named by serarch. It refills that category's
     * row list, keeps the rows that carry coordinates, and hands them to SetToPoint or ShowList.
     * serarch is final because the anonymous listener below reads it after this method has
     * returned. Only the list of the matched category is refilled; the other lists keep the rows
     * of their last search.
     */
    private void SearchMapData(final String serarch, String url){
        // The request starts only at execute() at the end. Nothing here changes until the listener
        // is called.
        new GetTaskToString(getActivity(), url, true ,new ResultListener<String>(){


            // A failed request changes no list. Whatever pointDatas and the row lists held before
            // stays in place.
            @Override
            public void error(int i) {
                ToastUtil.shortToast("获取数据失败");
            }

            // Branches on exact string equality with the label, so spacing and punctuation must
            // match. A label that matches no branch does nothing and shows no toast.
            @Override
            public void succ(String s) {

                // Two labels share this branch and both parse as EnterpriseSafetyBean. The label
                // itself is passed on unchanged, so SetToPoint and ShowList see whichever one was
                // used.
                if ("企业安全".equals(serarch) || "企业".equals(serarch)) {

                    // The text is expected to be a JSON object with a count and a rows array.
                    EnterpriseSafetyBean simpleInfoBean= JSON.parseObject(s, EnterpriseSafetyBean.class);
                    // In this branch, and in the two that follow, a count of 0 ends with no toast.
                    // The branches from "消防设施" on show "暂无数据" instead.
                    if(simpleInfoBean.getCount() > 0 ) {
                        if (simpleInfoBean.getRows().size() > 0) {
                            // This empties the list object from the previous search before it is
                            // replaced. Anything still holding that old reference sees it empty
                            // from here on.
                            pointDatas.clear();
                            QYDatas.clear();
                            // Row order must stay exactly as in the response, because each point's
                            // position indexes into this order.
                            QYDatas.addAll(simpleInfoBean.getRows());

                            if(QYDatas.size() != 0) {
                                // A new list, so the points of this search are not shared with
                                // whoever received the previous list.
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < QYDatas.size(); i++) {

                                    // Rows lacking either coordinate get no point. Only null and
                                    // the empty string are filtered, so a blank or non-numeric
                                    // value still becomes a point.
                                    if (QYDatas.get(i).getLat() != null && QYDatas.get(i).getLon() != null) {
                                        if (!"".equals(QYDatas.get(i).getLat()) && !"".equals(QYDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            // Each point carries the whole response text, not just
                                            // its own row. Whoever uses it has to parse that text
                                            // again and pick the row by position.
                                            pointData.setData(s);
                                            // This is the index in QYDatas, not in pointDatas. If
                                            // rows 0 and 2 have coordinates and row 1 does not,
                                            // the points get positions 0 and 2. Two points, but
                                            // the indexes are not 0 and 1.
                                            pointData.setPosition(i);
                                            pointData.setLat(QYDatas.get(i).getLat());
                                            pointData.setLon(QYDatas.get(i).getLon());
                                            pointDatas.add(pointData);
                                        }
                                    }
                                }


                                // Rows came back but none had coordinates. This gets its own
                                // message, separate from the case of no rows at all.
                                if(pointDatas == null || pointDatas.size() == 0){
                                    ToastUtil.shortToast("暂无坐标数据");
                                }else{
                                    // Decided here, after filtering, so the list view never opens
                                    // with zero entries.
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
                            // Count was positive but rows were empty.
                            ToastUtil.shortToast("暂无数据");
                        }
                    }
                }else if("商贸安全".equals(serarch) || "商贸区".equals(serarch)) {
                    // Both labels parse as CommercialSafetyBean and refill SMDatas.
                    CommercialSafetyBean SafetyBean= JSON.parseObject(s, CommercialSafetyBean.class);
                    // A count of 0 ends here with no toast.
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            SMDatas.clear();
                            SMDatas.addAll(SafetyBean.getRows());
                            if(SMDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < SMDatas.size(); i++) {

                                    if (SMDatas.get(i).getLat() != null && SMDatas.get(i).getLon() != null) {
                                        if (!"".equals(SMDatas.get(i).getLat()) && !"".equals(SMDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            // The full response is stored, so position i refers to
                                            // the order of SMDatas.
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

                    // Matches one label only. The rows go to MFDatas.
                    HousingSafetyBean SafetyBean= JSON.parseObject(s, HousingSafetyBean.class);
                    // A count of 0 ends here with no toast.
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            MFDatas.clear();
                            MFDatas.addAll(SafetyBean.getRows());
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

                    // From this branch on, a count of 0 is reported with "暂无数据".
                    FireControlBean SafetyBean= JSON.parseObject(s, FireControlBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            XFDatas.clear();
                            XFDatas.addAll(SafetyBean.getRows());
                            if(XFDatas.size() != 0) {
                                pointDatas = new ArrayList<PointData>();
                                for (int i = 0; i < XFDatas.size(); i++) {

                                    if (XFDatas.get(i).getLat() != null && XFDatas.get(i).getLon() != null) {
                                        if (!"".equals(XFDatas.get(i).getLat()) && !"".equals(XFDatas.get(i).getLon())) {
                                            PointData pointData = new PointData();
                                            pointData.setData(s);
                                            // Index in XFDatas, kept even when earlier rows were
                                            // skipped for missing coordinates.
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
                        // Count was 0. This is the same message as empty rows, so the two cases
                        // cannot be told apart on screen.
                        ToastUtil.shortToast("暂无数据");
                    }
                }else if("微型消防站".equals(serarch) ) {

                    // Rows go to WXXFZDatas. The count and rows checks are the same as in the
                    // branch above.
                    FireStationBean SafetyBean= JSON.parseObject(s, FireStationBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WXXFZDatas.clear();
                            WXXFZDatas.addAll(SafetyBean.getRows());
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

                    // Rows go to SFDatas. The label and the list name differ, so keep them paired
                    // as written.
                    GraveBean SafetyBean= JSON.parseObject(s, GraveBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            SFDatas.clear();
                            SFDatas.addAll(SafetyBean.getRows());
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

                    // Rows go to AZDatas. The flow is the same as in the count-checked branches
                    // above.
                    SettlementHelpBean SafetyBean= JSON.parseObject(s, SettlementHelpBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            AZDatas.clear();
                            AZDatas.addAll(SafetyBean.getRows());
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

                    // Rows go to WSDatas. The label and the list name differ, so keep them paired
                    // as written.
                    RefuseClassificationBean SafetyBean= JSON.parseObject(s, RefuseClassificationBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WSDatas.clear();
                            WSDatas.addAll(SafetyBean.getRows());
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

                    // Rows go to YZDatas. The flow is the same as in the count-checked branches
                    // above.
                    FisheryAdministrationBean SafetyBean= JSON.parseObject(s, FisheryAdministrationBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            YZDatas.clear();
                            YZDatas.addAll(SafetyBean.getRows());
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

                    // Rows go to WSSSDatas, which is a different list from WSDatas.
                    HealthFacilityBean SafetyBean= JSON.parseObject(s, HealthFacilityBean.class);
                    if(SafetyBean.getCount() > 0 ) {
                        if (SafetyBean.getRows().size() > 0) {
                            pointDatas.clear();
                            WSSSDatas.clear();
                            WSSSDatas.addAll(SafetyBean.getRows());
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
                    // This label's response is a bare JSON array. It is first wrapped in an object
                    // with a rows key so that it parses as PartyMemberBean. The count and page
                    // values in the wrapper are fixed at 0.
                    PartyMemberBean partyMemberBean = JSON.parseObject(s1, PartyMemberBean.class);
                    // This branch and all that follow skip count and test only rows. That is why
                    // the wrapper's count of 0 does not block the data. Null or empty rows show
                    // the same message as a failed request.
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
                                        // Stores the wrapped text s1, not the raw array. Whoever
                                        // parses the point data gets an object with rows, matching
                                        // the other branches.
                                        pointData.setData(s1);
                                        // Index into PMDatas, which follows the order of the
                                        // original array.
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
                    // Same bean and list as "党员", but this response already has the rows wrapper,
                    // so it is parsed directly. Both labels overwrite PMDatas.
                    PartyMemberBean partyMemberBean = JSON.parseObject(s, PartyMemberBean.class);
                    // No count check. Only null or empty rows stop this branch.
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
                                        // The raw response is stored here, since it already has
                                        // the shape the bean expects.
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
                    // Rows go to DZZDatas. There is no count check, and empty rows show the
                    // failure message.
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
                                // Logs every row, including rows that are later skipped for
                                // missing coordinates.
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
                                        // Logs only rows that became points, with the index stored
                                        // as their position.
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
                    // Rows go to DJXXDatas. The flow is the same as in the party branches above.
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
                    // Shares FactoryBean and GYYDatas with "厂房". Whichever of the two ran last
                    // owns the list.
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
                    // Same parsing and list as "工业园区". Only the label passed on differs.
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
                                        // The response text stored here is the "厂房" one, and its
                                        // positions refer to that response's rows.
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
                    // Rows go to VideoDatas. There is no count check.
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
                    // Three labels share PopulationBean and PoDatas. The label passed on is the
                    // only thing telling the three searches apart.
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
                                        // Points from any of the three labels carry their own
                                        // response, so positions never cross between them.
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
                    // The label includes the "、" character and must match in full.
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
                                        // Position i indexes JFDatas, which follows the row order
                                        // of this response.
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
                    // Rows go to LOTDatas. The flow is the same as in the branches above.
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
                    // Rows go to DisabledDatas. The flow is the same as in the branches above.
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
                    // The label is "低保户", and the rows go to LowDatas.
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
                    // Rows go to ServicemenDatas. The flow is the same as in the branches above.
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
                    // Rows go to VeteranDatas, a list separate from ServicemenDatas.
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
                    // Rows go to FolkChefDatas. The flow is the same as in the branches above.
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
                    // Last branch. Any label not matched by this point falls through with no
                    // effect.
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
                                        // Index into OverseasChineseDatas, and gaps stay where
                                        // rows lacked coordinates.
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

}

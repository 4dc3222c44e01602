/*
 * Shows the details of one record from VeteranBean's row list and can open Baidu Map driving
 * directions to it. onCreate inflates the layout, lets ButterKnife fill the view fields, then runs
 * initView, initData and initListener in that order. initData chooses the record from the intent
 * extras, keeps it in rowsBean and passes it to initLayout, which fills each of the 22 detail
 * TextViews with one value or a placeholder. The kept record is read again when the navigation
 * view is clicked.
 */
package com.telvodex.gssmart.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.VeteranBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.List;

public class VeteranDetailActivity extends BaseActivity {
    /**
     * Package-private and unannotated so the binding class can assign them directly; all are null
     * until ButterKnife.bind has run.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Jiguan;
    TextView txt_Wenhua;
    TextView txt_Phone;
    TextView txt_Zhibu;
    TextView txt_ZCTime;
    TextView txt_ZCZhibu;
    TextView txt_ZRZhibu;
    TextView txt_DFTime;
    TextView txt_ZRTime;
    TextView txt_Beizhu;
    TextView txt_Dizhi;
    TextView txt_Tuichu;
    TextView txt_TCTime;
    TextView txt_TYZJ;
    TextView txt_TSJL;
    TextView txt_SCQK;
    TextView txt_TYFS;
    TextView txt_AZFS;
    TextView txt_AZD;
    TextView txt_AZDW;
    TextView txt_JYZT;
    TextView txt_GRNSR;
    /**
     * initLayout never writes to this view; a click on it is routed through onViewClicked to
     * goToBaiduMap.
     */
    TextView txt_Navigation;

    /**
     * Record shared by initData and goToBaiduMap; the empty default is replaced in initData before
     * the layout is filled, so directions always target the loaded record.
     */
    VeteranBean.RowsBean rowsBean=new VeteranBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veteran_detail);
        // setContentView must precede binding because the views are looked up in the inflated
        // layout, and binding must precede initView and initData, which use the view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("退伍军人详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // A missing or empty "position" extra means "data" is a serialized RowsBean; otherwise
        // "data" is the JSON text of a whole VeteranBean and "position" is a decimal index into
        // its rows.
        Bundle extras = getIntent().getExtras();
        String position = extras.getString("position");
        String data = extras.getString("data");
        List<VeteranBean.RowsBean> rows;
        if (position==null||position.length()==0){
            rowsBean = (VeteranBean.RowsBean) extras.getSerializable("data");
        }else {
            // Example: position "0" selects the first parsed row; a non-numeric position throws
            // NumberFormatException and an index at or past the row count throws
            // IndexOutOfBoundsException.
            VeteranBean veteranBean = JSON.parseObject(data, VeteranBean.class);
            rows = veteranBean.getRows();
            rowsBean = rows.get(Integer.valueOf(position));
        }

        initLayout(rowsBean);
    }

    private void initLayout(VeteranBean.RowsBean rowsBean) {
        // Every field shows the placeholder when it is null or blank after trimming, so a value of
        // only spaces is not displayed as an empty line.
        if (rowsBean.getName()==null||rowsBean.getName().trim().length()==0){
            txt_Jiguan.setText("暂无");
        }else {
            txt_Jiguan.setText(rowsBean.getName());
        }
        // Sex is tested without trim, so a value made only of spaces is shown as it is instead of
        // the placeholder.
        if (rowsBean.getSex()==null||rowsBean.getSex().length()==0){
            txt_Wenhua.setText("暂无");
        }else {
            txt_Wenhua.setText(rowsBean.getSex());
        }
        if (rowsBean.getPhone()==null||rowsBean.getPhone().trim().length()==0){
            txt_Phone.setText("暂无");
        }else {
            txt_Phone.setText(rowsBean.getPhone());
        }
        if (rowsBean.getNational()==null||rowsBean.getNational().trim().length()==0){
            txt_Zhibu.setText("暂无");
        }else {
            txt_Zhibu.setText(rowsBean.getNational());
        }
        if (rowsBean.getIdcard()==null||rowsBean.getIdcard().trim().length()==0){
            txt_ZCTime.setText("暂无");
        }else {
            txt_ZCTime.setText(rowsBean.getIdcard());
        }
        if (rowsBean.getType()==null||rowsBean.getType().trim().length()==0){
            txt_ZCZhibu.setText("暂无");
        }else {
            txt_ZCZhibu.setText(rowsBean.getType());
        }
        // The live address shown here is also the address placed in the navigation destination
        // name.
        if (rowsBean.getLiveaddress()==null||rowsBean.getLiveaddress().trim().length()==0){
            txt_ZRZhibu.setText("暂无");
        }else {
            txt_ZRZhibu.setText(rowsBean.getLiveaddress());
        }
        if (rowsBean.getDaiyustatus()==null||rowsBean.getDaiyustatus().trim().length()==0){
            txt_DFTime.setText("暂无");
        }else {
            txt_DFTime.setText(rowsBean.getDaiyustatus());
        }
        if (rowsBean.getFamilyaddress()==null||rowsBean.getFamilyaddress().trim().length()==0) {
            txt_ZRTime.setText("暂无");
        }else {
            txt_ZRTime.setText(rowsBean.getFamilyaddress());
        }
        if (rowsBean.getBeizhu()==null||rowsBean.getBeizhu().trim().length()==0){
            txt_Beizhu.setText("暂无");
        }else {
            txt_Beizhu.setText(rowsBean.getBeizhu());
        }
        if (rowsBean.getTuiwutime()==null||rowsBean.getTuiwutime().trim().length()==0) {
            txt_Dizhi.setText("暂无");
        }else {
            txt_Dizhi.setText(rowsBean.getTuiwutime());
        }
        if (rowsBean.getRuwutime()==null||rowsBean.getRuwutime().trim().length()==0) {
            txt_Tuichu.setText("暂无");
        }else {
            txt_Tuichu.setText(rowsBean.getRuwutime());
        }
        if (rowsBean.getBuduidaihao()==null||rowsBean.getBuduidaihao().trim().length()==0) {
            txt_TCTime.setText("暂无");
        }else {
            txt_TCTime.setText(rowsBean.getBuduidaihao());
        }
        if (rowsBean.getBuduidaihao()==null||rowsBean.getBuduidaihao().trim().length()==0){
            txt_TYZJ.setText("暂无");
        }else {
            txt_TYZJ.setText(rowsBean.getBuduidaihao());
        }
        if (rowsBean.getBeizhu()==null||rowsBean.getBeizhu().trim().length()==0){
            txt_TSJL.setText("暂无");
        }else {
            txt_TSJL.setText(rowsBean.getBeizhu());
        }
        if (rowsBean.getShangcanstatus()==null||rowsBean.getShangcanstatus().trim().length()==0) {
            txt_SCQK.setText("暂无");
        }else {
            txt_SCQK.setText(rowsBean.getShangcanstatus());
        }
        if (rowsBean.getTuiwufangshi()==null||rowsBean.getTuiwufangshi().trim().length()==0){
            txt_TYFS.setText("暂无");
        }else {
            txt_TYFS.setText(rowsBean.getTuiwufangshi());
        }
        if (rowsBean.getAnzhifangshi()==null||rowsBean.getAnzhifangshi().trim().length()==0) {
            txt_AZFS.setText("暂无");
        }else {
            txt_AZFS.setText(rowsBean.getAnzhifangshi());
        }
        if (rowsBean.getAnzhidi()==null||rowsBean.getAnzhidi().trim().length()==0) {
            txt_AZD.setText("暂无");
        }else {
            txt_AZD.setText(rowsBean.getAnzhidi());
        }
        if (rowsBean.getAnzhidanwei()==null||rowsBean.getAnzhidanwei().trim().length()==0){
            txt_AZDW.setText("暂无");
        }else {
            txt_AZDW.setText(rowsBean.getAnzhidanwei());
        }
        if (rowsBean.getJiuyestatus()==null||rowsBean.getJiuyestatus().trim().length()==0){
            txt_JYZT.setText("暂无");
        }else {
            txt_JYZT.setText(rowsBean.getJiuyestatus());
        }
        // Annual income is held as a string and shown verbatim; no number parsing or formatting
        // takes place.
        if (rowsBean.getNianshouru()==null||rowsBean.getNianshouru().trim().length()==0){
            txt_GRNSR.setText("暂无");
        }else {
            txt_GRNSR.setText(rowsBean.getNianshouru());
        }
    }

    /**
     * Left empty because the binding class attaches the click listeners that lead to
     * onViewClicked.
     */
    @Override
    public void initListener() {

    }

    /**
     * The back image finishes the activity and the navigation text starts directions; clicks from
     * any other id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    /**
     * 跳转百度地图获取导航信息
     */
    private void goToBaiduMap() {
        // If TimeUtils.isInstalled returns false for the Baidu Map package name, a toast is shown
        // and the method returns without building an intent.
        boolean baiduMap = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (!baiduMap){
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }else {
            Intent intent = new Intent();
            // Same URI shape as the servicemen screen but with the live address and two dashes:
            // lat 30.5 and lon 114.3 give destination=latlng:30.5,114.3 followed by the encoded
            // name, "--" and the encoded live address, with driving mode and this package as src.
            intent.setData(Uri
                    .parse("baidumap://map/direction?" +
                            "destination=latlng:"+rowsBean.getLat()+","+rowsBean.getLon()+
                            "|name:"+Uri.encode(rowsBean.getName())+"--"+Uri.encode(rowsBean.getLiveaddress())+"（终点）" +
                            "&mode=driving" + "&src="+this.getPackageName()));
            startActivity(intent);
        }

    }
}

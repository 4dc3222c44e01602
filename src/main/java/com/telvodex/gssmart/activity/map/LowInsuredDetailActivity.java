/*
 * Shows one LowinsuredBean.RowsBean record as labelled text fields and can start driving
 * navigation to it in Baidu Map. onCreate inflates the layout and has ButterKnife fill the view
 * fields through LowInsuredDetailActivity_ViewBinding. It then runs initView, initData and
 * initListener, in that order. initData takes the record from the launching intent's extras and
 * stores it in rowsBean; initLayout renders that record, and goToBaiduMap reads it later. Clicks
 * on the back image and on the navigation text reach onViewClicked through the listeners the
 * binding installs.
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
import com.telvodex.gssmart.bean.LowinsuredBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

public class LowInsuredDetailActivity extends BaseActivity {

    // Views are bound by LowInsuredDetailActivity_ViewBinding
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Jiguan;
    TextView txt_Time;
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
    TextView txt_Navigation;

    /**
     * initData replaces this placeholder before anything is shown. goToBaiduMap reads this field
     * rather than a parameter, so navigation uses the row loaded during onCreate.
     */
    LowinsuredBean.RowsBean rowsBean = new LowinsuredBean.RowsBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because the binding looks up every
        // required id inside it. initView and initData then depend on the bound fields.
        setContentView(R.layout.activity_low_insured_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // titleTextRight is left as the layout defines it. Only the back image is shown and the
        // right image is hidden.
        title.setText("低保户详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // Two launch forms share the "data" key. With a null or empty "position", "data" holds a
        // Serializable row. Otherwise "data" holds a JSON string of the whole list, and position
        // selects one row from it.
        String position=bundle.getString("position");
        String dataString=bundle.getString("data");
        if (position ==null||position.length()==0){
            rowsBean=(LowinsuredBean.RowsBean) bundle.getSerializable("data");
        }else {
            LowinsuredBean bean= JSON.parseObject(dataString,LowinsuredBean.class);
            // Integer.valueOf parses the position, so "2" picks the third element of getRows(). A
            // non-numeric position throws NumberFormatException.
            rowsBean=bean.getRows().get(Integer.valueOf(position));

        }

        initLayout(rowsBean);

    }

    /**
     * Every field follows the same rule: a null, empty or whitespace-only value shows the
     * placeholder 暂无, and any other value is shown untrimmed. View names do not match what they
     * display; for example, txt_Time receives getCyidcard and txt_DFTime receives getBaozhangjin.
     * Follow the getter, not the view name, when editing.
     */
    private void initLayout(LowinsuredBean.RowsBean rowsBean) {
        if (rowsBean.getName()==null||rowsBean.getName().trim().length()==0){
            txt_Jiguan.setText("暂无");
        }else {
            txt_Jiguan.setText(rowsBean.getName());
        }

        if (rowsBean.getCyidcard()==null||rowsBean.getCyidcard().trim().length()==0){
            txt_Time.setText("暂无");
        }else {
            txt_Time.setText(rowsBean.getCyidcard());
        }

        // Guanxi is trimmed here, so a value of only spaces shows the placeholder.
        if (rowsBean.getGuanxi()==null||rowsBean.getGuanxi().trim().length()==0){
            txt_Wenhua.setText("暂无");
        }else {
            txt_Wenhua.setText(rowsBean.getGuanxi());
        }

        if (rowsBean.getPhone()==null||rowsBean.getPhone().trim().length()==0){
            txt_Phone.setText("暂无");
        }else {
            txt_Phone.setText(rowsBean.getPhone());
        }

        if (rowsBean.getZhushenqingren()==null||rowsBean.getZhushenqingren().trim().length()==0){
            txt_Zhibu.setText("暂无");
        }else {
            txt_Zhibu.setText(rowsBean.getZhushenqingren());
        }
        if (rowsBean.getZsidcard()==null||rowsBean.getZsidcard().trim().length()==0){
            txt_ZCTime.setText("暂无");
        }else {
            txt_ZCTime.setText(rowsBean.getZsidcard());
        }
        if (rowsBean.getDuixiang()==null||rowsBean.getDuixiang().trim().length()==0){
            txt_ZCZhibu.setText("暂无");
        }else {
            txt_ZCZhibu.setText(rowsBean.getDuixiang()
            );
        }
        if (rowsBean.getShenqingshijian()==null||rowsBean.getShenqingshijian().trim().length()==0){
            txt_ZRZhibu.setText("暂无");
        }else {
            txt_ZRZhibu.setText(rowsBean.getShenqingshijian()
            );
        }
        if (rowsBean.getBaozhangjin()==null||rowsBean.getBaozhangjin().trim().length()==0){
            txt_DFTime.setText("暂无");
        }else {
            txt_DFTime.setText(rowsBean.getBaozhangjin());
        }
        if (rowsBean.getHuji()==null||rowsBean.getHuji().trim().length()==0){
            txt_ZRTime.setText("暂无");
        }else {
            txt_ZRTime.setText(rowsBean.getHuji()
            );
        }
        if (rowsBean.getBeizhu()==null||rowsBean.getBeizhu().trim().length()==0){
            txt_Beizhu.setText("暂无");
        }else {
            txt_Beizhu.setText(rowsBean.getBeizhu()
            );
        }
        if (rowsBean.getAddress()==null||rowsBean.getAddress().trim().length()==0){
            txt_Dizhi.setText("暂无");
        }else {
            txt_Dizhi.setText(rowsBean.getAddress()
            );
        }
        if (rowsBean.getShifoutuichu()==null||rowsBean.getShifoutuichu().trim().length()==0){
            txt_Tuichu.setText("暂无");
        }else {
            txt_Tuichu.setText(rowsBean.getShifoutuichu()
            );
        }
        if (rowsBean.getTuichutime()==null||rowsBean.getTuichutime().trim().length()==0){
            txt_TCTime.setText("暂无");
        }else {
            txt_TCTime.setText(rowsBean.getTuichutime());
        }

    }


    @Override
    public void initListener() {

    }

    /**
     * Called by the DebouncingOnClickListener instances set up in
     * LowInsuredDetailActivity_ViewBinding. Any id other than the two cases falls through and does
     * nothing.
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
     * 打开百度地图导航
     */
    private void goToBaiduMap() {
        // 判断百度地图app是否已安装
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) {
            // Returning here means no baidumap intent is started when TimeUtils.isInstalled
            // reports the package as absent. The user only sees the short toast.
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The URI uses lat,lon as the destination, so lat 36.1 and lon 120.3 give
        // "latlng:36.1,120.3". The destination is labelled name---address plus a fixed suffix,
        // driving mode is requested, and this app's package name is passed as src. A null getter
        // value is concatenated as the text "null".
        intent.setData(Uri
                .parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon()
                        + "|name:" + rowsBean.getName() + "---" + rowsBean.getAddress() + "（终点）&mode=driving&src="
                        + getPackageName()));
        startActivity(intent);
    }
}

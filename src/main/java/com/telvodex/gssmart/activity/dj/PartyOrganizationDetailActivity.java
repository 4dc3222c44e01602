/*
 * Shows the details of one record and can hand its coordinates to a map app for driving
 * directions. initData gets the record in one of two ways: either as a Serializable extra, or by
 * parsing a JSON "data" string and taking the row at the index in "position". initLayout then
 * writes six of the record's fields into text views, showing "暂无" for any that are null or empty.
 * The navigation view reads the same rowsBean field to build a map URI.
 */
package com.telvodex.gssmart.activity.dj;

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
import com.telvodex.gssmart.bean.PartyOrganization;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.List;

public class PartyOrganizationDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_xiangmu;
    TextView txt_jianshe;
    TextView txt_guimo;
    TextView txt_zongtouzi;
    TextView txt_Time;
    TextView txt_endTime;
    TextView txt_Navigation;
    /**
     * Replaced in initData; goToBaiduMap later reads the lat, lon and name from whichever record
     * was chosen there.
     */
    PartyOrganization.RowsBean rowsBean=new PartyOrganization.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_organization_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("党组织详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        String position = extras.getString("position");
        String data = extras.getString("data");
        // With no "position", "data" is expected to hold a Serializable RowsBean rather than a
        // JSON string.
        if(position == null || position.length()==0){
            rowsBean = (PartyOrganization.RowsBean) extras.getSerializable("data");
        }else{
            // The JSON string is parsed into a whole PartyOrganization, and only its row list is
            // kept.
            List<PartyOrganization.RowsBean> rows = JSON.parseObject(data,PartyOrganization.class).getRows();
            // The position is a zero-based index, so "2" picks the third row. A non-numeric value
            // makes Integer.valueOf throw, and an index outside the list makes get throw.
            rowsBean = rows.get(Integer.valueOf(position));
        }
        initLayout(rowsBean);

    }

    private void initLayout(PartyOrganization.RowsBean rowsBean) {
        // Each of the six checks below treats both null and the empty string as missing and shows
        // "暂无" instead.
        if(rowsBean.getZbname()!=null&&rowsBean.getZbname().length()!=0){
            txt_xiangmu.setText(rowsBean.getZbname());
        }else{
            txt_xiangmu.setText("暂无");
        }
        if(rowsBean.getZbshuji()!=null&&rowsBean.getZbshuji().length()!=0){
            txt_jianshe.setText(rowsBean.getZbshuji());
        }else{
            txt_jianshe.setText("暂无");
        }
        if(rowsBean.getZblianxiren()!=null&&rowsBean.getZblianxiren().length()!=0){
            txt_guimo.setText(rowsBean.getZblianxiren());
        }else{
            txt_guimo.setText("暂无");
        }
        if(rowsBean.getLxrphone()!=null&&rowsBean.getLxrphone().length()!=0){
            txt_zongtouzi.setText(rowsBean.getLxrphone());
        }else{
            txt_zongtouzi.setText("暂无");
        }
        if(rowsBean.getZztype()!=null&&rowsBean.getZztype().length()!=0){
            txt_Time.setText(rowsBean.getZztype());
        }else{
            txt_Time.setText("暂无");
        }
        if(rowsBean.getSjzuzhiname()!=null&&rowsBean.getSjzuzhiname().length()!=0){
            txt_endTime.setText(rowsBean.getSjzuzhiname());
        }else{
            txt_endTime.setText("暂无");
        }
    }

    @Override
    public void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            // Taps on the navigation view open directions; this view's listener is attached by the
            // view binding just like the back arrow's.
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    /**
     * 在百度地图中导航
     */
    private void goToBaiduMap() {
        //判断百度地图是否已经安装
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) {
            // When the map app is not installed, a short toast is shown and no Intent is sent.
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }

        // The Intent has no target class, so the system resolves it by the baidumap URI scheme to
        // the installed map app.
        Intent intent = new Intent();
        // The destination is given as latitude then longitude, and the record name is URI-encoded
        // so that spaces or symbols in it do not break the query. Driving mode is requested, and
        // this app's package name is passed as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + rowsBean.getLat() + ","
                + rowsBean.getLon() + "|name:"
                + Uri.encode(rowsBean.getZbname()) + "（终点）&mode=driving&src="+getPackageName()));
        startActivity(intent);
    }
}

/*
 * Shows one OverseasChineseBean.RowsBean record in four text fields and can start driving
 * navigation to it in Baidu Map. It follows the same flow as LowInsuredDetailActivity. onCreate
 * binds the views; initView sets the title bar; initData loads the row from the intent extras into
 * rowsBean and renders it. onViewClicked, reached through the binding's listeners, either finishes
 * the activity or starts navigation from the stored row.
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
import com.telvodex.gssmart.bean.OverseasChineseBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

public class OverseasChineseDeatilActivity extends BaseActivity {

    // Views are bound by OverseasChineseDeatilActivity_ViewBinding
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Navigation;
    TextView txt_Jiguan;
    TextView txt_Wenhua;
    TextView txt_Phone;
    TextView txt_Zhibu;

    OverseasChineseBean.RowsBean rowsBean=new OverseasChineseBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overseas_chinese_deatil);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("侨情人员详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        String position=bundle.getString("position");
        String dataString=bundle.getString("data");
        // Without a position, "data" is read as a Serializable row. With one, "data" is parsed as
        // the JSON of a whole OverseasChineseBean, and a position such as "0" selects its first
        // row.
        if (position ==null||position.length()==0){
            rowsBean=(OverseasChineseBean.RowsBean) bundle.getSerializable("data");
        }else {
            OverseasChineseBean bean= JSON.parseObject(dataString,OverseasChineseBean.class);
            // Integer.valueOf throws NumberFormatException for a non-numeric position, so creation
            // fails before any field is rendered.
            rowsBean=bean.getRows().get(Integer.valueOf(position));

        }

        initLayout(rowsBean);

    }

    /**
     * Name, phone and address fall back to 暂无 when they are null or blank after trimming. Despite
     * their names, txt_Wenhua shows getBiaoming and txt_Zhibu shows getAddress.
     */
    private void initLayout(OverseasChineseBean.RowsBean rowsBean) {
        if (rowsBean.getName()==null||rowsBean.getName().trim().length()==0) {
            txt_Jiguan.setText("暂无");
        }else {
            txt_Jiguan.setText(rowsBean.getName());
        }
        // Biaoming is not trimmed, so a value of only spaces is shown as is instead of the
        // placeholder.
        if (rowsBean.getBiaoming()==null||rowsBean.getBiaoming().length()==0){
            txt_Wenhua.setText("暂无");
        }else {
            txt_Wenhua.setText(rowsBean.getBiaoming());
        }
        if (rowsBean.getPhone()==null||rowsBean.getPhone().trim().length()==0){
            txt_Phone.setText("暂无");
        }else {
            txt_Phone.setText(rowsBean.getPhone());
        }
        if (rowsBean.getAddress()==null||rowsBean.getAddress().trim().length()==0){
            txt_Zhibu.setText("暂无");
        }else {
            txt_Zhibu.setText(rowsBean.getAddress());
        }

    }


    @Override
    public void initListener() {

    }
    /**
     * Receives clicks from the two listeners installed in
     * OverseasChineseDeatilActivity_ViewBinding. Other ids are ignored.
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
            // reports the package as absent.
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // Name and address are percent-encoded, lat and lon are concatenated as is; a null value
        // becomes the text "null".
        intent.setData(Uri
                .parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon()
                        + "|name:" + Uri.encode(rowsBean.getName()) + "---" + Uri.encode(rowsBean.getAddress()) + "（终点）&mode=driving&src="
                        + getPackageName()));
        startActivity(intent);
    }
}

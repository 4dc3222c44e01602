/*
 * Shows a read-only detail screen for one DisabledBean.RowsBean record and lets the user ask an
 * external map app for driving directions to it. onCreate binds the views with ButterKnife, then
 * initView sets up the title bar, initData takes the row from the launching intent, and initLayout
 * copies each row field into its TextView, with a placeholder when a value is missing. The row
 * stays in rowsBean, so a later tap on txt_Navigation builds the map request from the same record
 * that is on screen.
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
import com.telvodex.gssmart.bean.DisabledBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class DisabledActivity extends BaseActivity {


    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Name;
    TextView txt_Sex;
    TextView txt_Birth;
    TextView txt_Jiguan;
    TextView txt_Time;
    TextView txt_Wenhua;
    TextView txt_Phone;
    TextView txt_Adress;
    TextView txt_Zhibu;
    TextView txt_ZCTime;
    TextView txt_ZCZhibu;
    TextView txt_ZRZhibu;
    TextView txt_DFTime;
    TextView txt_Beizhu;
    TextView txt_Navigation;
    /**
     * Starts as an empty bean and is replaced in initData; goToBaiduMap reads this field, not the
     * initLayout parameter.
     */
    DisabledBean.RowsBean rowsBean = new DisabledBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disabled);
        // Must come before initView, which uses title and titleImgLeft, and these stay null until
        // binding fills them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("残疾人详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The launching intent must carry extras, and the key "data" holds either a Serializable
        // row or a JSON string, depending on whether "position" is set.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String result = bundle.getString("data");
        // With no position, the row itself was passed. Otherwise "data" is a whole DisabledBean
        // and position indexes its rows, so "2" picks the third row. A non-numeric or out-of-range
        // position throws.
        if (position == null || position.length() == 0) {
            rowsBean = (DisabledBean.RowsBean) bundle.getSerializable("data");
        } else {
            rowsBean = JSON.parseObject(result, DisabledBean.class).getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
    }

    /**
     * Most fields fall back to the placeholder when null or whitespace only; sex is wrapped in
     * parentheses and birthday is copied without any check.
     */
    private void initLayout(DisabledBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getName());
        txt_Sex.setText("(" + rowsBean.getSex() + ")");
        txt_Birth.setText(rowsBean.getBirthday());
        if (rowsBean.getType() == null || rowsBean.getType().trim().length() == 0)
            txt_Jiguan.setText("暂无");
        else txt_Jiguan.setText(rowsBean.getType());
        if (rowsBean.getLevel() == null || rowsBean.getLevel().trim().length() == 0)
            txt_Time.setText("暂无");
        else txt_Time.setText(rowsBean.getLevel());
        // This field relies on Util.isContent plus a non-zero length to choose between the value
        // and the placeholder.
        if (Util.isContent(rowsBean.getJianhuren()) && rowsBean.getJianhuren().length() != 0) {
            txt_Wenhua.setText(rowsBean.getJianhuren());
        } else {
            txt_Wenhua.setText("暂无");
        }
        // Only null selects the placeholder here, so an empty or blank phone string is shown as it
        // is.
        if (rowsBean.getPhone() == null) {
            txt_Phone.setText("暂无");
        } else txt_Phone.setText(rowsBean.getPhone());
        if (rowsBean.getAddress() == null || rowsBean.getAddress().trim().length() == 0)
            txt_Adress.setText("暂无");
        else txt_Adress.setText(rowsBean.getAddress());
        if (rowsBean.getBanzhengtime() == null || rowsBean.getBanzhengtime().trim().length() == 0)
            txt_Zhibu.setText("暂无");
        else txt_Zhibu.setText(rowsBean.getBanzhengtime());
        if (rowsBean.getCaijihao() == null || rowsBean.getCaijihao().trim().length() == 0)
            txt_ZCTime.setText("暂无");
        else txt_ZCTime.setText(rowsBean.getCaijihao());
        if (rowsBean.getStatus() == null || rowsBean.getStatus().trim().length() == 0)
            txt_ZCZhibu.setText("暂无");
        else txt_ZCZhibu.setText(rowsBean.getStatus());
        if (rowsBean.getShifoutuichu() == null || rowsBean.getShifoutuichu().trim().length() == 0)
            txt_ZRZhibu.setText("暂无");
        else txt_ZRZhibu.setText(rowsBean.getShifoutuichu());
        if (rowsBean.getTuichutime() == null || rowsBean.getTuichutime().trim().length() == 0)
            txt_DFTime.setText("暂无");
        else txt_DFTime.setText(rowsBean.getTuichutime());
        if (rowsBean.getBeizhu() == null || rowsBean.getBeizhu().trim().length() == 0)
            txt_Beizhu.setText("暂无");
        else txt_Beizhu.setText(rowsBean.getBeizhu());
    }

    @Override
    public void initListener() {

    }

    /**
     * Reached through the binding's click listeners; any id other than these two is ignored.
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
     * 跳到到百度地图
     */
    private void goToBaiduMap() {
        String packagename = "com.baidu.BaiduMap";
        // When the map app's package is absent, a short toast is shown and no intent is started.
        if (!TimeUtils.isInstalled(packagename)) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // For example, lat 30.5 and lon 114.3 give "latlng:30.5,114.3". The label joins name,
        // "--", address and a suffix, and is encoded as one string so that the separators survive
        // in the query.
        String uriStr = "baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon()
                + "|name:" + Uri.encode(rowsBean.getName() + "--" + rowsBean.getAddress() + "（终点）")
                + "&mode=driving&src=" + this.getPackageName();
        intent.setData(Uri.parse(uriStr));
        startActivity(intent);
    }
}

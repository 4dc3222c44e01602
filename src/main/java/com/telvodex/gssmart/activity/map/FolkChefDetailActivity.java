/*
 * Shows the details of one FolkChefBean.RowsBean record and can start driving directions to it in
 * an external map app. onCreate binds the views, sets the title bar, loads the row from the intent
 * extras and fills five TextViews, using a placeholder for missing values. The stored rowsBean
 * then supplies the coordinates, name and address when txt_Navigation is tapped.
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
import com.telvodex.gssmart.bean.FolkChefBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

public class FolkChefDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Navigation;
    TextView txt_Jiguan;
    TextView txt_Wenhua;
    TextView txt_Phone;
    TextView txt_Zhibu;
    TextView txt_ZCTime;
    /**
     * Replaced in initData; the navigation request reads this field.
     */
    FolkChefBean.RowsBean rowsBean = new FolkChefBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folk_chef_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("民间厨师详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Extras are required. "data" carries a Serializable row when position is empty, or
        // otherwise a JSON FolkChefBean whose rows are indexed by position; a non-numeric or
        // out-of-range value throws.
        String position = bundle.getString("position");
        String result = bundle.getString("data");
        if (position == null || position.length() == 0) {
            rowsBean = (FolkChefBean.RowsBean) bundle.getSerializable("data");
        } else {
            rowsBean = JSON.parseObject(result, FolkChefBean.class).getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
    }

    /**
     * The name goes to txt_Jiguan, sex to txt_Wenhua, address to txt_Zhibu and jiankanghao to
     * txt_ZCTime; each falls back to the placeholder when null or blank.
     */
    private void initLayout(FolkChefBean.RowsBean rowsBean) {
        if (rowsBean.getName() == null || rowsBean.getName().trim().length() == 0)
            txt_Jiguan.setText("暂无");
        else txt_Jiguan.setText(rowsBean.getName());
        // Sex is not trimmed, so a whitespace-only value is shown as it is.
        if (rowsBean.getSex() == null || rowsBean.getSex().length() == 0) {
            txt_Wenhua.setText("暂无");
        } else {
            txt_Wenhua.setText(rowsBean.getSex());
        }
        if (rowsBean.getPhone() == null || rowsBean.getPhone().trim().length() == 0) {
            txt_Phone.setText("暂无");
        } else txt_Phone.setText(rowsBean.getPhone());
        if (rowsBean.getAddress() == null || rowsBean.getAddress().trim().length() == 0)
            txt_Zhibu.setText("暂无");
        else txt_Zhibu.setText(rowsBean.getAddress());
        if (rowsBean.getJiankanghao() == null || rowsBean.getJiankanghao().trim().length() == 0)
            txt_ZCTime.setText("暂无");
        else txt_ZCTime.setText(rowsBean.getJiankanghao());

    }

    @Override
    public void initListener() {

    }

    /**
     * Invoked by the binding's listeners: the back image closes the screen and the navigation text
     * opens the map.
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
        // Stops with a short toast when the map app's package is not installed.
        if (!TimeUtils.isInstalled(packagename)) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // Here name and address are encoded separately, while "---" and the suffix are appended
        // unencoded.
        String uriStr = "baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon()
                + "|name:" + Uri.encode(rowsBean.getName()) + "---" + Uri.encode(rowsBean.getAddress()) + "（终点）"
                + "&mode=driving&src=" + this.getPackageName();
        intent.setData(Uri.parse(uriStr));
        startActivity(intent);
    }
}

/*
 * Shows a detail screen for a record with idcard, guanxi, huhao, address, type and coordinate
 * fields. The row arrives only as a Serializable extra, and its fields fill a shorter set of
 * labels, with placeholder text for blanks. The navigation label opens an external map app at the
 * row's coordinates. onCreate binds views, then runs initView, initData and initListener in that
 * order.
 */
package com.telvodex.gssmart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PopulationBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class MapDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    @BindView(R.id.txt_Sex)
    TextView txt_Sex;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Jiguan)
    TextView txt_Jiguan;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_Wenhua)
    TextView txt_Wenhua;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_Zhibu)
    TextView txt_Zhibu;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    /**
     * initData replaces this value. goToBaiduMap reads this field, not the initLayout parameter.
     */
    PopulationBean.RowsBean rowsBean = new PopulationBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("人口信息详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The cast expects the "data" extra to hold this row type. A missing extras bundle or a
        // different Serializable throws.
        rowsBean = (PopulationBean.RowsBean) bundle.getSerializable("data");
        initLayout(rowsBean);
    }

    /**
     * The labels carry other fields here: txt_Jiguan receives idcard, txt_Time guanxi, txt_Wenhua
     * huhao and txt_Zhibu type. Renaming a view or a field needs both sides checked. A null sex
     * shows as "(null)" through string concatenation.
     */
    private void initLayout(PopulationBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getName());
        txt_Sex.setText("(" + rowsBean.getSex() + ")");
        txt_Birth.setText(rowsBean.getBirthday());
        if (rowsBean.getIdcard() != null&&rowsBean.getIdcard().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getIdcard());
        } else {
            txt_Jiguan.setText("暂无");
        }
        if (rowsBean.getGuanxi() != null&&rowsBean.getGuanxi().trim().length() != 0) {
            txt_Time.setText(rowsBean.getGuanxi());
        } else {
            txt_Time.setText("暂无");
        }
        // Here a blank value means whatever Util.isContent rejects, plus zero length without
        // trimming, unlike the other checks.
        if (Util.isContent(rowsBean.getHuhao()) &&rowsBean.getHuhao().length() != 0) {
            txt_Wenhua.setText(rowsBean.getHuhao());
        } else {
            txt_Wenhua.setText("暂无");
        }
        if (rowsBean.getAddress() != null&&rowsBean.getAddress().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getAddress());
        } else {
            txt_Adress.setText("暂无");
        }
        if (rowsBean.getType() != null&&rowsBean.getType().trim().length() != 0) {
            txt_Zhibu.setText(rowsBean.getType());
        } else {
            txt_Zhibu.setText("暂无");
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_img_left, R.id.txt_Navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_Navigation: //导航
                goToBaiduMap();
                break;
        }
    }
    //---------到百度地图
    private void goToBaiduMap(){
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) { //如果没有安装百度地图客户端
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The display name joins name, "---", address and the end-marker suffix, and the whole
        // string is URI-encoded at once. For example, name A and address B yield A---B followed by
        // the suffix. A null address would appear as the text "null".
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+rowsBean.getLat()+","+rowsBean.getLon()
                +"|name:"+Uri.encode(rowsBean.getName()+"---"+rowsBean.getAddress()+"（终点）")+"&mode=driving&src="+getPackageName()));
        startActivity(intent);      //启动调用
    }
}

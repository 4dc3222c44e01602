/*
 * Shows the details of one record from ServicemenBean's row list and can open Baidu Map driving
 * directions to it. onCreate inflates the layout, lets ButterKnife fill the view fields through
 * ServicemenDetailActivity_ViewBinding, then runs initView, initData and initListener in that
 * order. initData picks the record from the launching intent, stores it in rowsBean and hands it
 * to initLayout, which writes one string per TextView. The stored record is read again when the
 * navigation view is clicked.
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
import com.telvodex.gssmart.bean.ServicemenBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.List;

public class ServicemenDetailActivity extends BaseActivity {
    /**
     * These view fields carry no annotations; they are package-private so the binding class can
     * assign them directly, and they stay null until ButterKnife.bind has run.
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
    TextView txt_Navigation;

    /**
     * The displayed record, shared by initData and goToBaiduMap; initData replaces this empty
     * default before the layout is filled, so navigation uses whichever record was loaded from the
     * intent.
     */
    ServicemenBean.RowsBean rowsBean=new ServicemenBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicemen_detail);
        // The layout must be set before binding because the binding looks the views up in it, and
        // binding must come before initView and initData, which dereference the view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("现役军人详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // Two launch forms are accepted: a missing or empty "position" extra means "data" holds a
        // serialized RowsBean, otherwise "data" is the JSON text of a whole ServicemenBean and
        // "position" is a decimal index into its rows.
        Bundle extras = getIntent().getExtras();
        String position = extras.getString("position");
        String data = extras.getString("data");
        List<ServicemenBean.RowsBean> rows;
        if (position==null||position.length()==0){
            rowsBean = (ServicemenBean.RowsBean) extras.getSerializable("data");
        }else {
            // Example: position "2" with JSON holding three rows selects the third row; a
            // non-numeric position throws NumberFormatException and an index at or past the row
            // count throws IndexOutOfBoundsException.
            ServicemenBean servicemenBean = JSON.parseObject(data, ServicemenBean.class);
            rows = servicemenBean.getRows();
            rowsBean = rows.get(Integer.valueOf(position));
        }

        initLayout(rowsBean);

    }

    private void initLayout(ServicemenBean.RowsBean rowsBean) {
        // Each field falls back to the placeholder text when it is null or blank after trimming,
        // so a value made only of spaces shows the placeholder instead of an empty line.
        if (rowsBean.getName() == null || rowsBean.getName().trim().length() == 0) {
            txt_Jiguan.setText("暂无");
        } else {
            txt_Jiguan.setText(rowsBean.getName());
        }
        // Sex is checked without trim, so a value made only of spaces is displayed as it is rather
        // than replaced by the placeholder.
        if (rowsBean.getSex() == null || rowsBean.getSex().length() == 0) {
            txt_Wenhua.setText("暂无");
        } else {
            txt_Wenhua.setText(rowsBean.getSex());
        }
        if (rowsBean.getPhone() == null || rowsBean.getPhone().trim().length() == 0) {
            txt_Phone.setText("暂无");
        } else {
            txt_Phone.setText(rowsBean.getPhone());
        }
        if (rowsBean.getNational() == null || rowsBean.getNational().trim().length() == 0) {
            txt_Zhibu.setText("暂无");
        } else {
            txt_Zhibu.setText(rowsBean.getNational());
        }
        if (rowsBean.getIdcard() == null || rowsBean.getIdcard().trim().length() == 0) {
            txt_ZCTime.setText("暂无");
        } else {
            txt_ZCTime.setText(rowsBean.getIdcard());
        }
        if (rowsBean.getType() == null || rowsBean.getType().trim().length() == 0) {
            txt_ZCZhibu.setText("暂无");
        } else {
            txt_ZCZhibu.setText(rowsBean.getType());
        }
        if (rowsBean.getFamilyaddress() == null || rowsBean.getFamilyaddress().trim().length() == 0) {
            txt_ZRZhibu.setText("暂无");
        } else {
            txt_ZRZhibu.setText(rowsBean.getFamilyaddress());
        }
        if (rowsBean.getFamilypeople() == null || rowsBean.getFamilypeople().trim().length() == 0) {
            txt_DFTime.setText("暂无");
        } else {
            txt_DFTime.setText(rowsBean.getFamilypeople());
        }
        if (rowsBean.getHuhou() == null || rowsBean.getHuhou().trim().length() == 0) {
            txt_ZRTime.setText("暂无");
        } else {
            txt_ZRTime.setText(rowsBean.getHuhou());
        }
        if (rowsBean.getBeizhu() == null || rowsBean.getBeizhu().trim().length() == 0) {
            txt_Beizhu.setText("暂无");
        } else {
            txt_Beizhu.setText(rowsBean.getBeizhu());
        }
        if (rowsBean.getZhiwu() == null || rowsBean.getZhiwu().trim().length() == 0) {
            txt_Dizhi.setText("暂无");
        } else {
            txt_Dizhi.setText(rowsBean.getZhiwu());
        }
        if (rowsBean.getRuwutime() == null || rowsBean.getRuwutime().trim().length() == 0) {
            txt_Tuichu.setText("暂无");
        } else {
            txt_Tuichu.setText(rowsBean.getRuwutime());
        }
        if (rowsBean.getBuduidaihao() == null || rowsBean.getBuduidaihao().trim().length() == 0) {
            txt_TCTime.setText("暂无");
        } else {
            txt_TCTime.setText(rowsBean.getBuduidaihao());
        }
        if (rowsBean.getBeizhu() == null || rowsBean.getBeizhu().trim().length() == 0) {
            txt_Beizhu.setText("暂无");
        } else {
            txt_Beizhu.setText(rowsBean.getBeizhu());
        }
        if (rowsBean.getZhiwu() == null || rowsBean.getZhiwu().trim().length() == 0) {
            txt_Dizhi.setText("暂无");
        } else {
            txt_Dizhi.setText(rowsBean.getZhiwu());
        }
        if (rowsBean.getRuwutime() == null || rowsBean.getRuwutime().trim().length() == 0) {
            txt_Tuichu.setText("暂无");
        } else {
            txt_Tuichu.setText(rowsBean.getRuwutime());
        }
    }

    /**
     * Nothing is registered here; the binding class already attaches the click listeners that call
     * onViewClicked.
     */
    @Override
    public void initListener() {

    }

    /**
     * Receives clicks from the two listeners set by the binding class: the back image closes the
     * screen and the navigation text starts directions; any other id does nothing.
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
        // When TimeUtils.isInstalled returns false for the Baidu Map package name, a toast is
        // shown and the method returns before any intent is built.
        boolean baiduMap = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (!baiduMap){
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }else {
            Intent intent = new Intent();
            // The URI requests driving directions to the record's coordinates, latitude first: lat
            // 30.5 and lon 114.3 give destination=latlng:30.5,114.3, followed by the URI-encoded
            // name and family address joined by three dashes, with this app's package name passed
            // as src.
            intent.setData(Uri
                    .parse("baidumap://map/direction?" +
                            "destination=latlng:"+rowsBean.getLat()+","+rowsBean.getLon()+
                            "|name:"+Uri.encode(rowsBean.getName())+"---"+Uri.encode(rowsBean.getFamilyaddress())+"（终点）" +
                            "&mode=driving" + "&src="+this.getPackageName()));
            startActivity(intent);
        }

    }
}

/*
 * Shows one demolition record read-only. onCreate binds the views first. Then initView sets up the
 * title bar, initData reads the record from the intent's Serializable extra "data" and fills four
 * text fields, and initListener makes the back image finish the activity.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DemolitionBean;
import com.telvodex.gssmart.utils.Util;

/**
 * 拆迁详情: shows the DemolitionBean.RowsBean passed as the Serializable extra "data".
 */
public class DemolitionDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView txt_Name;
    TextView txt_Anzhi;
    TextView txt_AnzhiTime;
    TextView txt_Huobi;
    DemolitionBean.RowsBean rowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demolition_detail);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        txt_Name = findViewById(R.id.txt_Name);
        txt_Anzhi = findViewById(R.id.txt_Anzhi);
        txt_AnzhiTime = findViewById(R.id.txt_AnzhiTime);
        txt_Huobi = findViewById(R.id.txt_Huobi);
        // The views must be found before these calls, because initView and initData write into
        // them straight away.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("拆迁详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The extra must be a DemolitionBean.RowsBean under the key "data"; the cast fails for any
        // other type.
        rowsBean = (DemolitionBean.RowsBean) getIntent().getExtras().getSerializable("data");
        // Each field shows its value when Util.isContent accepts it and a placeholder otherwise;
        // the last field uses "不详" instead of "暂无".
        txt_Name.setText(Util.isContent(rowsBean.getName()) ? rowsBean.getName() : "暂无");
        txt_Anzhi.setText(Util.isContent(rowsBean.getAnzhi1()) ? rowsBean.getAnzhi1() : "暂无");
        txt_AnzhiTime.setText(Util.isContent(rowsBean.getAnzhitime()) ? rowsBean.getAnzhitime() : "暂无");
        txt_Huobi.setText(Util.isContent(rowsBean.getShifouhuobi()) ? rowsBean.getShifouhuobi() : "不详");
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows one dispute-mediation record that arrives in the launching Intent under the key data, and
 * offers driving directions to it in the Baidu Map app. initData reads the record, then fills the
 * text fields, showing placeholder text for missing values. It also reads a stored address and
 * coordinates from SPUtils. A click on the navigation text builds a baidumap URI from the record's
 * lat and lon.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DisputeMediationBean;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

public class DisputeMediationDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_qiye;
    TextView txt_hangye;
    TextView txt_chaichu;
    TextView txt_beian;
    TextView txt_Time;
    TextView txt_Navigation;
    /**
     * This default instance is replaced by the record read in initData.
     */
    DisputeMediationBean.RowsBean rowsBean = new DisputeMediationBean.RowsBean();
    private String address;
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_mediation_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("纠纷调处详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // If there are no extras, or nothing is stored under data, this line or initLayout throws
        // a NullPointerException.
        rowsBean = (DisputeMediationBean.RowsBean) extras.getSerializable("data");
        initLayout(rowsBean);
        address = SPUtils.getString("address");
        latitude = SPUtils.getString("latitude");
        longitude = SPUtils.getString("longitude");
    }

    private void initLayout(DisputeMediationBean.RowsBean rowsBean) {
        txt_qiye.setText(rowsBean.getName());
        // Null or whitespace-only values show the placeholder; for example, "  " trims to length
        // 0.
        if (rowsBean.getShifouchaichu() == null || rowsBean.getShifouchaichu().trim().length() == 0) {
            txt_chaichu.setText("不详");
        } else {
            txt_chaichu.setText(rowsBean.getShifouchaichu());
        }
        if (rowsBean.getChiachutime() == null || rowsBean.getChiachutime().trim().length() == 0) {
            txt_Time.setText("不详");
        } else {
            txt_Time.setText(rowsBean.getChiachutime());
        }

        // The type is checked only for null or empty, not trimmed, so a whitespace-only value is
        // shown as it is.
        if (rowsBean.getType() != null && rowsBean.getType().length() != 0) {
            txt_hangye.setText(rowsBean.getType());
        } else {
            txt_hangye.setText("暂无");
        }

        // Only null falls back to the placeholder; an empty string is shown as empty text.
        if (rowsBean.getShifoubeian() != null) {
            txt_beian.setText(rowsBean.getShifoubeian());
        } else {
            txt_beian.setText("暂无");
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
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    private void goToBaiduMap() {
        // The intent is sent only when the app's package is reported as installed.
        if (TimeUtils.isInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // The destination uses the record's lat and lon, e.g. latlng:31.3,120.6. The name is
            // encoded so reserved characters don't break the query. Mode is driving, and src is
            // this app's package name.
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                    rowsBean.getLat() + "," + rowsBean.getLon() +
                    "|name:" + Uri.encode(rowsBean.getName()) + "（终点）&mode=driving&src=" + getPackageName()));
            startActivity(intent);
        } else {
            // Shows an install prompt and returns without starting any activity.
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
    }
}

/*
 * Shows one health-facility record as read-only text and can hand its coordinates to the Baidu
 * Maps app for driving directions. initData reads the row from the extras, either as a
 * Serializable under "data" or, when "position" is non-empty, by parsing the "data" JSON string
 * with fastjson and indexing its rows. initLayout then copies seven row values into text views.
 * The back image finishes the screen, and the navigation text calls goToBaiduMap with the same
 * stored row.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HealthFacilityBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;

/**
 * 卫生设施详情
 */
public class HealthFacilityDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_xiangmu)
    TextView txt_xiangmu;
    @BindView(R.id.txt_jianshe)
    TextView txt_jianshe;
    @BindView(R.id.txt_guimo)
    TextView txt_guimo;
    @BindView(R.id.txt_zongtouzi)
    TextView txt_zongtouzi;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_endTime)
    TextView txt_endTime;
    @BindView(R.id.txt_gongqi)
    TextView txt_gongqi;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_facility_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("卫生设施详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        // Example: position "0" picks the first row of the parsed page; an absent or empty
        // position means "data" must be a serialized RowsBean. Non-numeric text or an index
        // outside the rows throws.
        if (position == null || position.length() == 0) {
            rowsBean = (HealthFacilityBean.RowsBean) bundle.getSerializable("data");

        } else {
            HealthFacilityBean healthFacilityBean = JSON.parseObject(data, HealthFacilityBean.class);
            rowsBean = healthFacilityBean.getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
    }

    /**
     * Every getter used here must return non-null, because length() is called on its result
     * directly; only an empty string falls back to 暂无, and whitespace-only text is shown as it is.
     */
    private void initLayout(HealthFacilityBean.RowsBean rowsBean) {
        if (rowsBean.getName().length() != 0) {
            txt_xiangmu.setText(rowsBean.getName());
        } else {
            txt_xiangmu.setText("暂无");
        }
        if (rowsBean.getLajifang().length() != 0) {
            txt_jianshe.setText(rowsBean.getLajifang());
        } else {
            txt_jianshe.setText("暂无");
        }
        if (rowsBean.getLajixiang().length() != 0) {
            txt_guimo.setText(rowsBean.getLajixiang());
        } else {
            txt_guimo.setText("暂无");
        }
        if (rowsBean.getLajitong().length() != 0) {
            txt_zongtouzi.setText(rowsBean.getLajitong());
        } else {
            txt_zongtouzi.setText("暂无");
        }
        if (rowsBean.getLajizzxiang().length() != 0) {
            txt_Time.setText(rowsBean.getLajizzxiang());
        } else {
            txt_Time.setText("暂无");
        }
        if (rowsBean.getJltime().length() != 0) {
            txt_endTime.setText(rowsBean.getJltime());
        } else {
            txt_endTime.setText("暂无");
        }
        if (rowsBean.getBeizhu().length() != 0) {
            txt_gongqi.setText(rowsBean.getBeizhu());
        } else {
            txt_gongqi.setText("暂无");
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Starts as an empty row so the field is non-null before initData replaces it; goToBaiduMap
     * reads the stored row's lat, lon and name.
     */
    HealthFacilityBean.RowsBean rowsBean = new HealthFacilityBean.RowsBean();

    @OnClick({R.id.title_img_left, R.id.txt_Navigation})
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
        boolean installed = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (installed) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getName()) + "（终点）" + "&mode=driving&src=" + getPackageName()));
            startActivity(intent);

        } else {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
    }
}

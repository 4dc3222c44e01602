/*
 * Shows the details of one micro fire-station record and can start driving directions to it in
 * Baidu Map. onCreate inflates the layout and binds the views with ButterKnife. It then runs
 * initView for the title bar, initData to pick the record from the intent extras and fill the text
 * views, and the empty initListener. initData depends on the binding already being done, because
 * initLayout writes into the bound TextViews. The chosen record stays in rowsBean, where
 * goToBaiduMap later reads its coordinates and name. Clicks on the back image and the navigation
 * text arrive through onViewClicked.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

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
import com.telvodex.gssmart.bean.FireStationBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class FireStationDetailActivity extends BaseActivity {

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
    TextView txt_gongqi;
    TextView txt_wufang;
    TextView txt_Navigation;
    TextView txt_xmbiaoti;
    TextView txt_xmneirong;
    /**
     * Starts as an empty bean and is replaced in initData. goToBaiduMap reads whatever record is
     * here when navigation is clicked.
     */
    FireStationBean.RowsBean rowsBean = new FireStationBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_station_detail);
        // Must run before initView, because the view fields stay null until the binding fills
        // them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // Sets a fixed title, shows the back arrow on the left and hides the right icon.
        // titleTextRight is left as the layout has it.
        title.setText("微型消防站详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        // The record can arrive two ways. If "position" is missing or empty, the "data" extra
        // holds a serialized RowsBean. Otherwise "data" is a JSON string for a whole
        // FireStationBean, and position picks a row from it; for example, "2" selects
        // getRows().get(2).
        if (position == null || position.length() == 0) {
            rowsBean = (FireStationBean.RowsBean) bundle.getSerializable("data");
        } else {
            FireStationBean mFireStationBean = JSON.parseObject(data, FireStationBean.class);
            // position must be a decimal index inside the rows list. A non-numeric string or an
            // index out of range throws.
            rowsBean = mFireStationBean.getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
    }

    @Override
    public void initListener() {

    }

    /**
     * Each view shows its getter's value, or the fixed text "暂无" when Util.isContent rejects the
     * value or it is empty. For example, an empty getAddress() leaves "暂无" in txt_jianshe.
     */
    private void initLayout(FireStationBean.RowsBean rowsBean) {
        if (Util.isContent(rowsBean.getName()) && rowsBean.getName().length() != 0) {
            txt_xiangmu.setText(rowsBean.getName());
        } else {
            txt_xiangmu.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress()) && rowsBean.getAddress().length() != 0) {
            txt_jianshe.setText(rowsBean.getAddress());
        } else {
            txt_jianshe.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJstime()) && rowsBean.getJstime().length() != 0) {
            txt_guimo.setText(rowsBean.getJstime());
        } else {
            txt_guimo.setText("暂无");
        }
        if (Util.isContent(rowsBean.getMianji()) && rowsBean.getMianji().length() != 0) {
            txt_zongtouzi.setText(rowsBean.getMianji());
        } else {
            txt_zongtouzi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getBanzhang()) && rowsBean.getBanzhang().length() != 0) {
            txt_Time.setText(rowsBean.getBanzhang());
        } else {
            txt_Time.setText("暂无");
        }
        if (Util.isContent(rowsBean.getZzjiagou()) && rowsBean.getZzjiagou().length() != 0) {
            txt_endTime.setText(rowsBean.getZzjiagou());
        } else {
            txt_endTime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getXfqcstatus()) && rowsBean.getXfqcstatus().length() != 0) {
            txt_gongqi.setText(rowsBean.getXfqcstatus());
        } else {
            txt_gongqi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFgdwstatus()) && rowsBean.getFgdwstatus().length() != 0) {
            txt_wufang.setText(rowsBean.getFgdwstatus());
        } else {
            txt_wufang.setText("暂无");
        }
        if (Util.isContent(rowsBean.getGzzhidu()) && rowsBean.getGzzhidu().length() != 0) {
            txt_xmbiaoti.setText(rowsBean.getGzzhidu());
        } else {
            txt_xmbiaoti.setText("暂无");
        }
        if (Util.isContent(rowsBean.getBeizhu()) && rowsBean.getBeizhu().length() != 0) {
            txt_xmneirong.setText(rowsBean.getBeizhu());
        } else {
            txt_xmneirong.setText("暂无");
        }
    }

    /**
     * Called by the binding's listeners for the back image and the navigation text. Any other id
     * falls through and nothing happens.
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

    private void goToBaiduMap() {
        // When TimeUtils.isInstalled reports the Baidu Map package missing, a toast is shown and
        // no intent is sent.
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) {

            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // Builds a baidumap direction URI in driving mode. For lat 36.1, lon 103.8 and name "A" it
        // gives destination=latlng:36.1,103.8|name:A（终点）&mode=driving&src= followed by this
        // package name. Only the name is passed through Uri.encode, and the suffix is added after
        // encoding.
        intent.setData(Uri.parse("baidumap://map/direction?destination=" + "latlng:"
                + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getName()) + "（终点）" +
                "&mode=driving&src=" + getPackageName()));
        startActivity(intent);
    }
}

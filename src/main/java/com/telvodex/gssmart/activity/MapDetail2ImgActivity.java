/*
 * Shows a detail screen for one record. initData reads the row from the launching intent in one of
 * two ways: it parses a JSON list and picks the row at an index, or it takes a serialized row
 * directly. initLayout fills labeled text views with the row's fields and uses placeholder text
 * where a field is blank. Tapping the navigation label passes the row's coordinates to an external
 * map app through a custom URI. onCreate binds views first, then runs initView, initData and
 * initListener in that order, and the navigation click reads the rowsBean that initData stored.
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

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PartyMemberBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class MapDetail2ImgActivity extends BaseActivity {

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
    @BindView(R.id.txt_Phone)
    TextView txt_Phone;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_Zhibu)
    TextView txt_Zhibu;
    @BindView(R.id.txt_ZCTime)
    TextView txt_ZCTime;
    @BindView(R.id.txt_ZCZhibu)
    TextView txt_ZCZhibu;
    @BindView(R.id.txt_ZRZhibu)
    TextView txt_ZRZhibu;
    @BindView(R.id.txt_DFTime)
    TextView txt_DFTime;
    @BindView(R.id.txt_ZRTime)
    TextView txt_ZRTime;
    @BindView(R.id.txt_Beizhu)
    TextView txt_Beizhu;
    @BindView(R.id.txt_Navigation)
    TextView txt_Navigation;
    /**
     * Starts as an empty row so the field is never null before initData replaces it. goToBaiduMap
     * reads whatever the field holds at click time.
     */
    PartyMemberBean.RowsBean rowsBean = new PartyMemberBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated view by id in that hierarchy. initView and initLayout then dereference those
        // fields.
        setContentView(R.layout.activity_map_detail2_img);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("党员信息详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Both paths below expect the intent to carry extras. The "data" key holds a JSON string
        // when "position" is present and a Serializable row otherwise.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        // A non-empty position selects the JSON path. For example, position "2" parses data and
        // takes rows index 2, the third row. A non-numeric position throws NumberFormatException,
        // and an index past the end of the list throws IndexOutOfBoundsException.
        if (position != null && position.length() != 0) {
            PartyMemberBean partyMemberBean = JSON.parseObject(data, PartyMemberBean.class);
            rowsBean = partyMemberBean.getRows().get(Integer.valueOf(position));
        } else {
            rowsBean = (PartyMemberBean.RowsBean) bundle.getSerializable("data");
        }
        initLayout(rowsBean);
    }

    /**
     * The parameter shadows the field of the same name; when called from initData both refer to
     * the same row. Name, sex and birthday are set without checks. Sex is wrapped in parentheses,
     * so "F" shows as "(F)", and through string concatenation a null sex shows as "(null)". Most
     * other fields fall back to the placeholder when null or only whitespace.
     */
    private void initLayout(PartyMemberBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getName());
        txt_Sex.setText("(" + rowsBean.getSex() + ")");
        txt_Birth.setText(rowsBean.getBirthday());
        if (rowsBean.getJiguan() != null && rowsBean.getJiguan().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getJiguan());

        } else txt_Jiguan.setText("暂无");
        if (rowsBean.getRudangtime() != null && rowsBean.getRudangtime().trim().length() != 0) {
            txt_Time.setText(rowsBean.getRudangtime());

        } else txt_Time.setText("暂无");
        // Unlike the neighbouring checks, this one relies on Util.isContent and an untrimmed
        // length, so a value made only of spaces passes the length test.
        if (Util.isContent(rowsBean.getWenhua()) && rowsBean.getWenhua().length() != 0) {
            txt_Wenhua.setText(rowsBean.getWenhua());
        } else {
            txt_Wenhua.setText("暂无");
        }
        // Only null is replaced here. An empty string shows as an empty label rather than the
        // placeholder.
        if (rowsBean.getPhone() != null) {
            txt_Phone.setText(rowsBean.getPhone());
        } else {
            txt_Phone.setText("暂无");
        }
        if (rowsBean.getAddress() != null && rowsBean.getAddress().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getAddress());

        } else txt_Adress.setText("暂无");
        if (rowsBean.getZhibu() != null && rowsBean.getZhibu().trim().length() != 0) {
            txt_Zhibu.setText(rowsBean.getZhibu());

        } else txt_Zhibu.setText("暂无");
        if (rowsBean.getZhuanchutime() != null && rowsBean.getZhuanchutime().trim().length() != 0) {
            txt_ZCTime.setText(rowsBean.getZhuanchutime());

        } else txt_ZCTime.setText("暂无");
        if (rowsBean.getZhuanchuzhibu() != null && rowsBean.getZhuanchuzhibu().trim().length() != 0) {
            txt_ZCZhibu.setText(rowsBean.getZhuanchuzhibu());

        } else txt_ZCZhibu.setText("暂无");
        if (rowsBean.getZhuanruzhibu() != null && rowsBean.getZhuanruzhibu().trim().length() != 0) {
            txt_ZRZhibu.setText(rowsBean.getZhuanruzhibu());

        } else txt_ZRZhibu.setText("暂无");
        if (rowsBean.getDangfeitime() != null && rowsBean.getDangfeitime().trim().length() != 0) {
            txt_DFTime.setText(rowsBean.getDangfeitime());

        } else txt_DFTime.setText("暂无");
        if (rowsBean.getZhuanrutime() != null && rowsBean.getZhuanrutime().trim().length() != 0) {
            txt_ZRTime.setText(rowsBean.getZhuanrutime());

        } else txt_ZRTime.setText("暂无");
        if (rowsBean.getBeizhu() != null && rowsBean.getBeizhu().trim().length() != 0) {
            txt_Beizhu.setText(rowsBean.getBeizhu());

        } else txt_Beizhu.setText("暂无");
    }

    @Override
    public void initListener() {

    }

    /**
     * The binding class wires both ids to this method. Any other view id reaching it does nothing.
     */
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
        // When the package is not installed, the method shows a short toast and returns before any
        // intent is built.
        if (!TimeUtils.isInstalled("com.baidu.BaiduMap")) { //如果没有安装百度地图客户端
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The destination is "latlng:" followed by latitude then longitude; for example, lat 30.5
        // and lon 120.1 give latlng:30.5,120.1. The name is URI-encoded, and the app's own package
        // name is passed as src. The intent names no component, so the system resolves it from the
        // URI.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+rowsBean.getLat()+","+rowsBean.getLon()
                +"|name:"+Uri.encode(rowsBean.getName())+"（终点）&mode=driving&src="+getPackageName()));
        startActivity(intent);      //启动调用
    }
}

/*
 * Shows the details of one factory record and can start driving directions to it in Baidu Map.
 * onCreate inflates the layout and has ButterKnife.bind run FactoryDetailActivity_ViewBinding,
 * which fills the view fields and wires the back arrow and navigation text to onViewClicked.
 * initView then sets up the title bar, and initData picks a RowsBean from the intent extras.
 * initLayout copies each of that bean's values into a TextView, showing "暂无" for any value
 * Util.isContent rejects. The same rowsBean field later supplies the coordinates and address that
 * goToBaiduMap puts into the map URI.
 */
package com.telvodex.gssmart.activity.jjgl;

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
import com.telvodex.gssmart.bean.FactoryBean;
import com.telvodex.gssmart.bean.FactoryBean.RowsBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class FactoryDetailActivity extends BaseActivity {
    //返回箭头
    ImageView titleImgLeft;
    //标题
    TextView title;
    //标题右侧文字
    TextView titleTextRight;
    //标题右侧图片
    ImageView titleImgRight;
    TextView txt_xiangmu;
    TextView txt_jianshe;
    TextView txt_guimo;
    TextView txt_zongtouzi;
    TextView txt_endTime;
    TextView txt_gongqi;
    TextView txt_wufang;
    TextView txt_xmbiaoti;
    TextView txt_dwmc;
    TextView txt_xcfzr;
    TextView txt_sjlxfs;
    TextView txt_kcdwmc;
    TextView txt_kcxcfzr;
    TextView txt_kclxfs;
    TextView txt_jsdwmc;
    TextView txt_jsxcfzr;
    TextView txt_jslxfs;
    TextView txt_sgdwmc;
    TextView txt_sgxcfzr;
    TextView txt_sglxfs;
    TextView txt_jldwmc;
    TextView txt_jlxcfzr;
    TextView txt_jllxfs;
    TextView txt_xmneirong;
    TextView txt_qita;
    TextView txt_Time;
    TextView txt_Navigation;
    /**
     * Starts as an empty bean and is replaced in initData, so navigation always targets the record
     * that initData chose, not the one passed to initLayout as a parameter.
     */
    RowsBean rowsBean = new RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_detail);
        // Binding must come before initView and initData, because every view field stays null
        // until the binding class assigns it, and both methods dereference those fields.
        ButterKnife.bind(this);
        initView();
        // initListener has an empty body; the two clickable views already get their listeners from
        // the binding constructor.
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("厂房详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The bundle is used without a null check, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        String postion = bundle.getString("position");
        String data = bundle.getString("data");
        if (postion == null || postion.length() == 0) {
            rowsBean = (RowsBean) bundle.getSerializable("data");
        } else {
            FactoryBean factoryBean = JSON.parseObject(data, FactoryBean.class);
            // Integer.valueOf throws NumberFormatException for non-numeric text, and get throws
            // IndexOutOfBoundsException when the index is outside the rows list.
            rowsBean = factoryBean.getRows().get(Integer.valueOf(postion));
        }
        initLayout(rowsBean);
    }

    @Override
    public void initListener() {

    }

    /**
     * Each getter writes to one fixed TextView, and the view names do not match the getters; for
     * instance, getChengzuhu fills txt_guimo and getYajin fills txt_dwmc. When changing what
     * appears where, follow the getter and target pairs here, not the field names.
     */
    private void initLayout(RowsBean rowsBean) {
        if (Util.isContent(rowsBean.getGongyeyuan())) {
            txt_xiangmu.setText(rowsBean.getGongyeyuan());
        } else {
            txt_xiangmu.setText("暂无");
        }
        if (Util.isContent(rowsBean.getLoudonghao())) {
            txt_jianshe.setText(rowsBean.getLoudonghao());
        } else {
            txt_jianshe.setText("暂无");
        }
        if (Util.isContent(rowsBean.getChengzuhu())) {
            txt_guimo.setText(rowsBean.getChengzuhu());
        } else {
            txt_guimo.setText("暂无");
        }
        if (Util.isContent(rowsBean.getChengzumianji())) {
            txt_zongtouzi.setText(rowsBean.getChengzumianji());
        } else {
            txt_zongtouzi.setText("暂无");
        }
        // The start time goes to txt_Time, which is declared separately from txt_endTime but
        // filled in the same way.
        if (Util.isContent(rowsBean.getStarttime())) {
            txt_Time.setText(rowsBean.getStarttime());
        } else {
            txt_Time.setText("暂无");
        }
        if (Util.isContent(rowsBean.getEndtime())) {
            txt_endTime.setText(rowsBean.getEndtime());
        } else {
            txt_endTime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDanjia())) {
            txt_gongqi.setText(rowsBean.getDanjia());
        } else {
            txt_gongqi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getNianzujin())) {
            txt_wufang.setText(rowsBean.getNianzujin());
        } else {
            txt_wufang.setText("暂无");
        }
        if (Util.isContent(rowsBean.getZulingdanweixingzhi())) {
            txt_xmbiaoti.setText(rowsBean.getZulingdanweixingzhi());
        } else {
            txt_xmbiaoti.setText("暂无");
        }
        if (Util.isContent(rowsBean.getZujinstatus())) {
            txt_xmneirong.setText(rowsBean.getZujinstatus());
        } else {
            txt_xmneirong.setText("暂无");
        }
        if (Util.isContent(rowsBean.getYajin())) {
            txt_dwmc.setText(rowsBean.getYajin());
        } else {
            txt_dwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getHuanbaoshouxu())) {
            txt_xcfzr.setText(rowsBean.getHuanbaoshouxu());
        } else {
            txt_xcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJianzhumianji())) {
            txt_sjlxfs.setText(rowsBean.getJianzhumianji());
        } else {
            txt_sjlxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getLianxiren())) {
            txt_kcdwmc.setText(rowsBean.getLianxiren());
        } else {
            txt_kcdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getLianxiphone())) {
            txt_kcxcfzr.setText(rowsBean.getLianxiphone());
        } else {
            txt_kcxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getShenpiwenjian())) {
            txt_kclxfs.setText(rowsBean.getShenpiwenjian());
        } else {
            txt_kclxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDanyuanhao())) {
            txt_jsdwmc.setText(rowsBean.getDanyuanhao());
        } else {
            txt_jsdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getMenpaihao())) {
            txt_jsxcfzr.setText(rowsBean.getMenpaihao());
        } else {
            txt_jsxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFuzeren())) {
            txt_jslxfs.setText(rowsBean.getFuzeren());
        } else {
            txt_jslxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFuzerenphone())) {
            txt_sgdwmc.setText(rowsBean.getFuzerenphone());
        } else {
            txt_sgdwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFanwei())) {
            txt_sgxcfzr.setText(rowsBean.getFanwei());
        } else {
            txt_sgxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDizhi())) {
            txt_sglxfs.setText(rowsBean.getDizhi());
        } else {
            txt_sglxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getZhuyingyewu())) {
            txt_jldwmc.setText(rowsBean.getZhuyingyewu());
        } else {
            txt_jldwmc.setText("暂无");
        }
        if (Util.isContent(rowsBean.getQizhi())) {
            txt_jlxcfzr.setText(rowsBean.getQizhi());
        } else {
            txt_jlxcfzr.setText("暂无");
        }
        if (Util.isContent(rowsBean.getYuezujin())) {
            txt_jllxfs.setText(rowsBean.getYuezujin());
        } else {
            txt_jllxfs.setText("暂无");
        }
        if (Util.isContent(rowsBean.getBeizhu())) {
            txt_qita.setText(rowsBean.getBeizhu());
        } else {
            txt_qita.setText("暂无");
        }

    }

    /**
     * Called only through the listeners the binding class attaches to title_img_left and
     * txt_Navigation; any other id falls through with no effect.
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

    //检测百度地图
    private void goToBaiduMap() {
        // The map intent is only started after this check passes, because startActivity throws
        // ActivityNotFoundException when no app handles the baidumap: scheme.
        boolean isInstalled = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (isInstalled) {
            Intent intent = new Intent();
            // The destination is given as lat then lon, with the row's address as its name. For
            // lat 30.5, lon 114.3 and address A, this gives
            // destination=latlng:30.5,114.3|name:A（终点）, with the name percent-encoded.
            intent.setData(Uri
                    .parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getDizhi() + "（终点）") + "&mode=driving&src="
                            + getPackageName()));
            startActivity(intent); // 启动调用
        } else {
            ToastUtil.shortToast("请先安装百度地图客户端");
        }
    }
}

/*
 * Shows the details of one reported item and, for statuses 2 to 4, the list of handling records
 * for it. onCreate binds the views, records the live instance, sets up the title bar, and reads
 * the item from the intent extras: either as a serialized row, or as JSON for a whole result
 * together with a position index. initLayout maps the status code to a label and to view
 * visibility, fills each field with its value or a "暂无" placeholder, and picks the image layout by
 * photo count. The right title text, shown only for status 2, opens DealProblemsActivity for this
 * item.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.aqsc.DealProblemsActivity;
import com.telvodex.gssmart.adapter.DelProblemsAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DelProblemBean;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.CustomListView;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SSPDetailActivity extends BaseActivity {

    /**
     * Static reference to the live activity. It is set in onCreate and cleared in onDestroy only
     * while it still points to this object, so closing an older instance leaves a newer one's
     * reference alone.
     */
    public static SSPDetailActivity instance = null;

    ImageView titleImgLeft;
    TextView title;
    TextView txt_liucheng;
    TextView titleTextRight;
    ImageView titleImgRight;

    TextView txt_shstatus;
    TextView txt_title;
    TextView txt_dalei;
    TextView txt_sbtime;
    TextView txt_sbpeople;
    TextView txt_dizhi;
    TextView txt_miaoshu;
    NineGridlayout re_item_layout;
    CustomImageView re_item_oneimage;
    TextView txt_chuli;
    TextView txt_pftime;

    LinearLayout dealLayout;
    CustomListView dealList;
    LinearLayout lin_status;

    private Activity mActivity = this;
    private String url;
    private String name;
    /**
     * Replaced in initData. onViewClicked reads it for the title and id it passes on.
     */
    ReportedBean.RowsBean rowsBean = new ReportedBean.RowsBean();
    /**
     * Handling records for this item. getChuLi appends to it and builds a new adapter over it.
     */
    private List<DelProblemBean.RowsBean> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sspdetail);
        // Binding must happen before initView, which sets text on the bound title views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        title.setText("问题详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("处理");
        // The right title action stays hidden unless initLayout finds status 2.
        titleTextRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The intent must carry extras. When position is null or empty, "data" is read as a
        // serialized row; otherwise "data" is a JSON string of a whole ReportedBean and position
        // picks the row, e.g. "2" selects the third row.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String json = bundle.getString("data");
        name = bundle.getString("name");
        if (position == null || position.length() == 0) {
            rowsBean = (ReportedBean.RowsBean) bundle.getSerializable("data");
        } else {
            ReportedBean bean = JSON.parseObject(json, ReportedBean.class);
            // A non-numeric position throws NumberFormatException, and an index past the end of
            // the rows throws when get is called.
            rowsBean = bean.getRows().get(Integer.valueOf(position));
        }
        initLayout(rowsBean);
    }

    @Override
    public void initListener() {

    }

    /**
     * The status is compared as a string with equals on the literal, so a null or unknown status
     * matches no branch, and the status views keep their layout defaults.
     */
    private void initLayout(ReportedBean.RowsBean data) {
        if (("-1").equals(data.getStatus())) {
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已废弃");
        } else if (("0").equals(data.getStatus()) || ("1").equals(data.getStatus())) {
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已上报，待处理");
        } else if (("2").equals(data.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            // Only status 2 shows the "处理" action that leads to DealProblemsActivity.
            titleTextRight.setVisibility(View.VISIBLE);
            txt_shstatus.setText("待处理");
            if (Util.isContent(data.getBpfpeople()) && data.getBpfpeople().length() != 0) {
                txt_chuli.setText(data.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(data.getPatime()) && data.getPatime().length() != 0) {
                // Times longer than 19 characters keep only their first 19; for example, a
                // 23-character value loses its last 4.
                if (data.getPatime().length() > 19) {
                    txt_pftime.setText(data.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(data.getPatime());
                }
            } else {
                txt_pftime.setText("暂无");
            }
            // Statuses 2, 3 and 4 all fetch the handling records for this item's id.
            getChuLi(data.getId());
        } else if (("3").equals(data.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            titleTextRight.setVisibility(View.GONE);
            txt_shstatus.setText("待审核");
            if (Util.isContent(data.getBpfpeople()) && data.getBpfpeople().length() != 0) {
                txt_chuli.setText(data.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(data.getPatime()) && data.getPatime().length() != 0) {
                // Unlike statuses 2 and 4, this branch shows the handling time without cutting it
                // to 19 characters.
                txt_pftime.setText(data.getPatime());
            } else {
                txt_pftime.setText("暂无");
            }
            getChuLi(data.getId());
        } else if (("4").equals(data.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已完成");
            if (Util.isContent(data.getBpfpeople()) && data.getBpfpeople().length() != 0) {
                txt_chuli.setText(data.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(data.getPatime()) && data.getPatime().length() != 0) {
                if (data.getPatime().length() > 19) {
                    txt_pftime.setText(data.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(data.getPatime());
                }
            } else {
                txt_pftime.setText("暂无");
            }
            getChuLi(data.getId());
        }

        if (Util.isContent(data.getTitle()) && data.getTitle().length() != 0) {
            txt_title.setText(data.getTitle());
        } else {
            txt_title.setText("暂无");
        }
        if (Util.isContent(data.getSbtime()) && data.getSbtime().length() != 0) {
            if (data.getSbtime().length() > 19) {
                txt_sbtime.setText(data.getSbtime().substring(0, 19));
            } else {
                txt_sbtime.setText(data.getSbtime());
            }
        } else {
            txt_sbtime.setText("暂无");
        }
        if (Util.isContent(data.getDalei()) && data.getDalei().length() != 0) {
            txt_dalei.setText(data.getDalei());
        } else {
            txt_dalei.setText("暂无");
        }
        if (Util.isContent(data.getSbpeople()) && data.getSbpeople().length() != 0) {
            txt_sbpeople.setText(data.getSbpeople());
        } else {
            txt_sbpeople.setText("暂无");
        }

        // The address is shown if dizhi is non-empty or xxdizhi has content. The two are joined
        // with null read as empty, e.g. a null dizhi and an xxdizhi of "X" gives "X".
        if ((Util.isContent(data.getDizhi()) && data.getDizhi().length() != 0) || Util.isContent(data.getXxdizhi())) {
            txt_dizhi.setText((data.getDizhi() == null ? "" : data.getDizhi())
                    + (data.getXxdizhi() == null ? "" : data.getXxdizhi()));
        } else {
            txt_dizhi.setText("暂无");
        }
        if (Util.isContent(data.getMiaoshu()) && data.getMiaoshu().length() != 0) {
            txt_miaoshu.setText(data.getMiaoshu());
        } else {
            txt_miaoshu.setText("暂无");
        }

        List<String> imgUrl = new ArrayList<>();
        if (Util.isContent(data.getPhoto())) {
            // photo holds comma-separated paths, and each gets the server base prepended; for
            // example "/a.jpg,/b.jpg" gives two URLs and therefore the grid.
            String[] urlArr = data.getPhoto().split(",");
            for (int i = 0; i < urlArr.length; i++) {
                String str = "http://203.0.113.10:18011/GuSuCun" + urlArr[i];
                imgUrl.add(str);
            }
        }
        /**
         * 动态控制九宫格显示
         */
        if (imgUrl.isEmpty() && imgUrl.size() == 0) {
            // With no photos, both image views are hidden.
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.GONE);
        } else if (imgUrl.size() == 1) {
            // Exactly one photo is loaded into the single image view with Picasso. Two or more go
            // to the nine-grid layout.
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(imgUrl.get(0)).into(re_item_oneimage);
        } else {
            re_item_layout.setVisibility(View.VISIBLE);
            re_item_oneimage.setVisibility(View.GONE);
            re_item_layout.setImagesData(imgUrl);
        }
    }

    /**
     * 处理流程
     *
     * @param id
     */
    private void getChuLi(String id) {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // All records for this item are requested as one page of up to 100, filtered by wtid.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/findall?currPage=0&pageSize=100&wtid=" + id;
        new GetTask<DelProblemBean>(mActivity, DelProblemBean.class, url,
                true, new ResultListener<DelProblemBean>() {
            @Override
            public void error(int status) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(DelProblemBean pojo) {
                if (pojo.getCount() > 0) {
                    if (pojo.getRows().size() > 0) {
                        // Records are appended, not replaced, and a new adapter is set on each
                        // success.
                        infoList.addAll(pojo.getRows());
                        dealLayout.setVisibility(View.VISIBLE);
                        DelProblemsAdapter adapter = new DelProblemsAdapter(infoList, mActivity);
                        dealList.setAdapter(adapter);
                        txt_liucheng.setVisibility(View.VISIBLE);
                    } else {
                        // When no records come back, the flow label is hidden even if the status
                        // branch had shown it.
                        txt_liucheng.setVisibility(View.GONE);
                    }
                } else {
                    txt_liucheng.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    /**
     * Handles two clicks: the back image finishes the activity, and the right title text opens the
     * handling screen.
     */
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                bundle = new Bundle();
                // Passes the item's title, its id as "wtid", and the name taken from the incoming
                // extras.
                bundle.putString("title", rowsBean.getTitle());
                bundle.putString("wtid", rowsBean.getId());
                bundle.putString("name", name);
                startActivity(DealProblemsActivity.class, bundle);
                break;
        }
    }
}

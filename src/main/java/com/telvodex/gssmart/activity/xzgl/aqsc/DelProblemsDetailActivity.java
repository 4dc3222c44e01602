/*
 * Shows one reported problem's details and, for some statuses, its handling records. onCreate
 * binds the views and sets up the title bar. initData then gets the row in one of two ways: as a
 * Serializable from the intent, or by parsing a JSON list and picking one index. initLayout fills
 * each text field, with "暂无" when a value is empty. For statuses "2", "3" and "4", initLayout also
 * calls getChuLi, whose network callback appends the fetched records to infoList and lists them in
 * dealList. The right title text is made visible only for status "2"; tapping it opens
 * DealProblemsActivity with the row's title and id and the passed-in name.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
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

public class DelProblemsDetailActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_title;
    TextView txt_sbtime;
    TextView txt_dalei;
    TextView txt_sbpeople;
    TextView txt_dizhi;
    TextView txt_miaoshu;
    NineGridlayout re_item_layout;
    CustomImageView re_item_oneimage;
    TextView txt_liucheng;
    LinearLayout lin_status;
    TextView txt_chuli;
    TextView txt_pftime;
    TextView txt_shstatus;
    LinearLayout dealLayout;
    CustomListView dealList;

    private String name;
    /**
     * Starts as an empty row and is replaced in initData. onViewClicked reads it again later to
     * build the bundle for the handling screen.
     */
    ReportedBean.RowsBean rowsBean = new ReportedBean.RowsBean();
    /**
     * Nothing here clears this list, so each successful fetch appends to what is already there,
     * and the adapter is given the combined list.
     */
    private List<DelProblemBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy when it still points at the activity being
     * destroyed.
     */
    public static DelProblemsDetailActivity instance;
    /**
     * Kept as a field because inside the anonymous ResultListener `this` is the listener, while
     * GetTask and the adapter need the activity.
     */
    private Activity mActivity = this;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_problems_detail);
        // Must run before initView, since the view fields stay null until binding fills them.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points at this activity. A newer instance,
        // created before this one's onDestroy runs, keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        title.setText("处理详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("处理");
        titleTextRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The launching intent must carry extras. With none, getExtras returns null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        name = bundle.getString("name");
        // Two launch shapes are supported. With no position, "data" holds the row itself as a
        // Serializable. With a position, "data" is a JSON string of a whole list and position
        // selects one row.
        if (position == null || position.length() == 0) {
            rowsBean = (ReportedBean.RowsBean) bundle.getSerializable("data");
        } else {
            ReportedBean issueListBean = JSON.parseObject(data, ReportedBean.class);
            // A non-numeric position makes Integer.valueOf throw NumberFormatException. The value
            // must also be a valid index: "2" picks the third row, and a value past the end
            // throws.
            int postion = Integer.valueOf(position);
            rowsBean = issueListBean.getRows().get(postion);
        }
        initLayout(rowsBean);
    }

    private void initLayout(ReportedBean.RowsBean rowsBean) {
        // A status matching none of the branches leaves the status text, lin_status and the title
        // action as the layout defines them, and no handling records are fetched.
        if ("-1".equals(rowsBean.getStatus())) {//已废弃
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已废弃");
        } else if ("0".equals(rowsBean.getStatus()) || "1".equals(rowsBean.getStatus())) {//已上报
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已上报，待处理");
        } else if ("2".equals(rowsBean.getStatus())) {//待处理
            txt_liucheng.setVisibility(View.VISIBLE);
            // This is the only branch that shows the right title action, so only status "2" can
            // open the handling screen.
            titleTextRight.setVisibility(View.VISIBLE);
            txt_shstatus.setText("待处理");
            if (Util.isContent(rowsBean.getBpfpeople()) && rowsBean.getBpfpeople().length() != 0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(rowsBean.getPatime()) && rowsBean.getPatime().length() != 0) {
                // Longer values are cut to their first 19 characters, so a 23-character value
                // loses its last 4. Values of 19 characters or fewer are shown whole.
                if (rowsBean.getPatime().length() > 19) {
                    txt_pftime.setText(rowsBean.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(rowsBean.getPatime());
                }
            } else {
                txt_pftime.setText("暂无");
            }
            // The fetch is asynchronous. Its callback may hide txt_liucheng again after this
            // branch has made it visible.
            getChuLi(rowsBean.getId());
        } else if ("3".equals(rowsBean.getStatus())) {//待审核
            txt_liucheng.setVisibility(View.VISIBLE);
            titleTextRight.setVisibility(View.GONE);
            txt_shstatus.setText("待审核");
            if (Util.isContent(rowsBean.getBpfpeople()) && rowsBean.getBpfpeople().length() != 0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(rowsBean.getPatime()) && rowsBean.getPatime().length() != 0) {
                txt_pftime.setText(rowsBean.getPatime());
            } else {
                txt_pftime.setText("暂无");
            }
            getChuLi(rowsBean.getId());
        } else if ("4".equals(rowsBean.getStatus())) {//已完成
            txt_liucheng.setVisibility(View.VISIBLE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已完成");
            if (Util.isContent(rowsBean.getBpfpeople()) && rowsBean.getBpfpeople().length() != 0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("暂无");
            }
            if (Util.isContent(rowsBean.getPatime()) && rowsBean.getPatime().length() != 0) {
                if (rowsBean.getPatime().length() > 19) {
                    txt_pftime.setText(rowsBean.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(rowsBean.getPatime());
                }
            } else {
                txt_pftime.setText("暂无");
            }
            getChuLi(rowsBean.getId());
        }
        if (Util.isContent(rowsBean.getTitle()) && rowsBean.getTitle().length() != 0) {
            txt_title.setText(rowsBean.getTitle());
        } else {
            txt_title.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSbtime()) && rowsBean.getSbtime().length() != 0) {
            if (rowsBean.getSbtime().length() > 19) {
                txt_sbtime.setText(rowsBean.getSbtime().substring(0, 19));
            } else {
                txt_sbtime.setText(rowsBean.getSbtime());
            }
        } else {
            txt_sbtime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDalei()) && rowsBean.getDalei().length() != 0) {
            txt_dalei.setText(rowsBean.getDalei());
        } else {
            txt_dalei.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSbpeople()) && rowsBean.getSbpeople().length() != 0) {
            txt_sbpeople.setText(rowsBean.getSbpeople());
        } else {
            txt_sbpeople.setText("暂无");
        }
        // && binds tighter than ||, so this shows the address when dizhi is non-empty or xxdizhi
        // has content. The two parts are joined with no separator, and a part without content is
        // left out.
        if (Util.isContent(rowsBean.getDizhi()) && rowsBean.getDizhi().length() != 0 || Util.isContent(rowsBean.getXxdizhi())) {
            txt_dizhi.setText((Util.isContent(rowsBean.getDizhi()) ? rowsBean.getDizhi() : "")
                    + (Util.isContent(rowsBean.getXxdizhi()) ? rowsBean.getXxdizhi() : ""));
        } else {
            txt_dizhi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getMiaoshu()) && rowsBean.getMiaoshu().length() != 0) {
            txt_miaoshu.setText(rowsBean.getMiaoshu());
        } else {
            txt_miaoshu.setText("暂无");
        }
        List<String> imageUrls = new ArrayList<String>();
        if (Util.isContent(rowsBean.getPhoto())) {
            // Each comma-separated entry gets the same server prefix. For example, "a.jpg,b.jpg"
            // yields two URLs and takes the grid branch below.
            String[] images = rowsBean.getPhoto().split(",");
            for (int i = 0; i < images.length; i++) {
                imageUrls.add("http://203.0.113.1:18011/GuSuCun" + images[i]);
            }
        }
        // With no URLs, both image views are hidden. With exactly one, the single image view is
        // shown and loaded with Picasso. With two or more, the nine-grid is shown.
        if (imageUrls.isEmpty() && imageUrls.size() == 0) {
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.GONE);
        } else if (imageUrls.size() == 1) {
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this).
                    load(imageUrls.get(0))
                    .into(re_item_oneimage);
        } else {
            re_item_layout.setVisibility(View.VISIBLE);
            re_item_oneimage.setVisibility(View.GONE);
            re_item_layout.setImagesData(imageUrls);
        }
    }

    private void getChuLi(String wtid) {
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Asks for page 0 with a page size of 100, so at most 100 records for this problem id are
        // requested.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtcl/findall?currPage=0&pageSize=100&wtid=" + wtid;
        GetTask<DelProblemBean> delTask = new GetTask<DelProblemBean>(mActivity, DelProblemBean.class, url, true, new ResultListener<DelProblemBean>() {
            @Override
            public void error(int type) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(DelProblemBean problemBean) {
                // Records are shown only when both the count and the row list are non-empty.
                // Otherwise txt_liucheng is hidden, overriding the visibility initLayout set.
                if (problemBean.getCount() > 0) {
                    if (problemBean.getRows().size() > 0) {
                        infoList.addAll(problemBean.getRows());
                        dealLayout.setVisibility(View.VISIBLE);
                        // A new adapter is built on each success over the whole accumulated list,
                        // replacing the previous one.
                        DelProblemsAdapter adapter = new DelProblemsAdapter(infoList, mActivity);
                        dealList.setAdapter(adapter);
                        txt_liucheng.setVisibility(View.VISIBLE);
                    } else {
                        txt_liucheng.setVisibility(View.GONE);
                    }
                } else {
                    txt_liucheng.setVisibility(View.GONE);
                }
            }
        });
        delTask.execute();
    }

    /**
     * Called for the left title image and the right title text, whose click listeners route here.
     * The left image closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right: //处理
                // Passes the current row's title and id along with the name received in the
                // intent. If the row has no title or id, those entries are null.
                Bundle bundle = new Bundle();
                bundle.putString("title", rowsBean.getTitle());
                bundle.putString("wtid", rowsBean.getId());
                bundle.putString("name", name);
                startActivity(DealProblemsActivity.class, bundle);
                break;
        }
    }
}

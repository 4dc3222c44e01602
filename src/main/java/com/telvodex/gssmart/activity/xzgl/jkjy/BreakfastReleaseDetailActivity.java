/*
 * Shows one breakfast release record passed in by the launching Intent, filling five text views
 * with its values or a placeholder when a value is absent. onCreate binds the views with
 * ButterKnife before initView and initData run, because both use the bound fields. initData reads
 * the record and hands it to initLayout. The back image closes the screen through onViewClicked.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.BreakfastReleaseBean;
import com.telvodex.gssmart.utils.Util;

public class BreakfastReleaseDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_duizhang;
    TextView txt_renshu;
    TextView txt_jine;
    TextView txt_qianming;
    TextView txt_zaocan;
    /**
     * initData replaces this with the deserialized extra before initLayout runs, so this default
     * instance is never displayed.
     */
    BreakfastReleaseBean.RowsBean rowsBean = new BreakfastReleaseBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_release_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("早餐发放详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The launching Intent must carry a Serializable RowsBean under the key "data". If it is
        // absent the result is null and initLayout fails on its first getter.
        rowsBean = (BreakfastReleaseBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);
    }

    private void initLayout(BreakfastReleaseBean.RowsBean rowsBean) {
        // The first two values are trimmed before the length test, so a value of only spaces shows
        // the placeholder, e.g. "  " gives 不详. The last three depend on Util.isContent plus an
        // untrimmed length check.
        if (rowsBean.getDuizhang() != null && rowsBean.getDuizhang().trim().length() != 0) {
            txt_duizhang.setText(rowsBean.getDuizhang());
        } else {
            txt_duizhang.setText("不详");
        }

        if (rowsBean.getFafangrenshu() != null && rowsBean.getFafangrenshu().trim().length() != 0) {
            txt_renshu.setText(rowsBean.getFafangrenshu());
        } else {
            txt_renshu.setText("暂无");
        }

        // Same fallback rule for the remaining three fields: the value is shown only if
        // Util.isContent accepts it and it is non-empty, otherwise 暂无.
        if (Util.isContent(rowsBean.getZongjine()) && rowsBean.getZongjine().length() != 0) {
            txt_jine.setText(rowsBean.getZongjine());
        } else {
            txt_jine.setText("暂无");
        }

        if (Util.isContent(rowsBean.getQianzi()) && rowsBean.getQianzi().length() != 0) {
            txt_qianming.setText(rowsBean.getQianzi());
        } else {
            txt_qianming.setText("暂无");
        }

        if (Util.isContent(rowsBean.getZaocan()) && rowsBean.getZaocan().length() != 0) {
            txt_zaocan.setText(rowsBean.getZaocan());
        } else {
            txt_zaocan.setText("暂无");
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * Only title_img_left closes the screen; clicks from any other id do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_img_left) {
            this.finish();
        }
    }
}

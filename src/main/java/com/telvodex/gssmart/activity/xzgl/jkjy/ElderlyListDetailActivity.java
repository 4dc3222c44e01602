/*
 * Shows one elderly person's record passed in by the launching Intent. Name, sex in parentheses
 * and birthday are shown as given, and five more fields fall back to a placeholder when empty.
 * onCreate binds the views with ButterKnife, then initView sets up the title bar, and initData
 * reads the record and passes it to initLayout. The back image closes the screen through
 * onViewClicked.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.ElderlyListBean;
import com.telvodex.gssmart.utils.Util;

public class ElderlyListDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Name;
    TextView txt_Sex;
    TextView txt_Birth;
    TextView txt_Jiguan;
    TextView txt_Time;
    TextView txt_Wenhua;
    TextView txt_Adress;
    TextView txt_TiJian;

    /**
     * initData overwrites this default before anything is displayed.
     */
    ElderlyListBean.RowsBean rowsBean = new ElderlyListBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elderly_list_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("老人信息详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Requires a Serializable RowsBean extra under "data"; initLayout uses it without a null
        // check.
        rowsBean = (ElderlyListBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);
    }

    private void initLayout(ElderlyListBean.RowsBean rowsBean) {
        // Name, sex and birthday have no fallback. Through string concatenation a null sex shows
        // as "(null)".
        txt_Name.setText(rowsBean.getName());
        txt_Sex.setText("(" + rowsBean.getSex() + ")");
        txt_Birth.setText(rowsBean.getBirthday());
        // txt_Jiguan receives getIdcard() and txt_Time receives getQianming(). Each value is
        // trimmed first, so a blank value shows the placeholder.
        if (rowsBean.getIdcard() != null && rowsBean.getIdcard().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getIdcard());
        } else {
            txt_Jiguan.setText("不详");
        }

        if (rowsBean.getQianming() != null && rowsBean.getQianming().trim().length() != 0) {
            txt_Time.setText(rowsBean.getQianming());
        } else {
            txt_Time.setText("暂无");
        }

        // Only this value goes through Util.isContent with an untrimmed length check, unlike the
        // trimmed checks around it.
        if (Util.isContent(rowsBean.getIjne()) && rowsBean.getIjne().length() != 0) {
            txt_Wenhua.setText(rowsBean.getIjne());
        } else {
            txt_Wenhua.setText("暂无");
        }

        if (rowsBean.getAddress() != null && rowsBean.getAddress().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getAddress());
        } else {
            txt_Adress.setText("暂无");
        }

        if (rowsBean.getTjtime() != null && rowsBean.getTjtime().trim().length() != 0) {
            txt_TiJian.setText(rowsBean.getTjtime());
        } else {
            txt_TiJian.setText("暂无");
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

/*
 * Shows a two-item menu grid and opens the matching screen when an item is tapped. initData passes
 * the parallel images and menus arrays to AdministrationAdapter. initListener maps a tapped
 * position back to its label to pick the activity to open. The back image closes the screen.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.AdministrationAdapter;
import com.telvodex.gssmart.base.BaseActivity;

/**
 * 健康教育
 */
public class HealthEducationActivity extends BaseActivity {
    private static final String TAG = "HealthEducationActivity";
    private Activity mActivity = this;

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.listGrid)
    GridView listGrid;

    /**
     * images and menus are read together by index, so both must keep the same length and order;
     * index 0 pairs img_csh with 除四害.
     */
    private int[] images = {R.mipmap.img_csh,R.mipmap.img_lrtj};
    private String[] menus = {"除四害","老人体检"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_education);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("健康教育");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        AdministrationAdapter adapter = new AdministrationAdapter(this, images, menus);
        listGrid.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Set after initData, so the grid already has its adapter when taps arrive.
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch is by label text, not by position. A renamed label therefore needs its
                // case renamed too, or the tap does nothing, since there is no default branch.
                switch (menus[position]) {
                    case "除四害":
                        startActivity(FourPestsActivity.class);
                        break;
                    case "老人体检":
                        startActivity(PhysicalExaminationActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }

}

/*
 * Shows a screen titled 外来人口 with a back arrow in the title bar. ButterKnife.bind fills the view
 * fields and routes arrow clicks to onViewClicked, which closes the screen; initData and
 * initListener are empty hooks.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;

/**
 * 外来人口页面
 *
 */

public class ExternalPopulationActivity extends BaseActivity {

    // Bound by ExternalPopulationActivity_ViewBinding
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_population);
        // Must follow setContentView so the bound views exist, and must precede initView, which
        // dereferences title and titleImgLeft.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("外来人口");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Called by the debounced click listener on title_img_left; any other id falls through and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

/*
 * Shows a static screen with a title bar whose back icon closes it. The content comes entirely
 * from the activity_new_age_civilization layout.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;

public class NewAgeCivilizationActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_age_civilization);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("新时代文明实践");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    /**
     * This screen loads no data and registers no listeners. The only interaction is the back click
     * bound by ButterKnife below.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
       finish();
    }
}

/*
 * Shows a titled screen whose body is a single YYFragment placed in the yyLayout container.
 * onCreate binds the views, sets the title and back icon, and adds the fragment. The back icon
 * finishes the activity.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FragmentAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.fragment.YYFragment;

import java.util.ArrayList;
import java.util.List;

public class MyYYActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.yyTabLayout)
    TabLayout yyTabLayout;
    @BindView(R.id.yyViewPager)
    ViewPager yyViewPager;
    @BindView(R.id.yyLayout)
    FrameLayout yyLayout;
    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myyy);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的预约");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The fragment manager re-attaches a restored fragment after the activity is recreated.
        // Skipping the add in that case keeps one YYFragment in yyLayout instead of two.
        if (getSupportFragmentManager().findFragmentById(R.id.yyLayout) != null) {
            return;
        }
        YYFragment yyFragment = new YYFragment().setAddress(0);
        FragmentTransaction transactiona = getSupportFragmentManager().beginTransaction();
        // The transaction is committed asynchronously, so the fragment appears once the main
        // thread processes it after onCreate.
        transactiona.add(R.id.yyLayout, yyFragment);
        transactiona.commit();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
}

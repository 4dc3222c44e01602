/*
 * Hosts two fragment pages, an elderly list and a breakfast release list, under a fixed tab bar.
 * initData adds two labelled tabs. initListener then builds the fragments, hands them to
 * FragmentAdapter on the ViewPager, links the tab bar to the pager and sets the labels again. Tab
 * index 0 maps to elFragment and index 1 to brFragment.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FragmentAdapter;
import com.telvodex.gssmart.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 老人体检
 */
public class PhysicalExaminationActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.tTabLayout)
    TabLayout tTabLayout;
    @BindView(R.id.vViewPager)
    ViewPager vViewPager;

    private ElderlyListFragment elFragment;//老人名单
    private BreakfastReleaseListFragment brFragment;//早餐发放
    private FragmentAdapter mFragmentAdapter;
    /**
     * The order of fragments in this list decides the order of the tabs.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_examination);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.GONE);
        title.setText("老人体检");
    }

    @Override
    public void initData() {
        // MODE_FIXED spreads both tabs across the bar's full width instead of letting them scroll.
        tTabLayout.setTabMode(TabLayout.MODE_FIXED);
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.getTabAt(0).setText("老人名单");
        tTabLayout.getTabAt(1).setText("早餐发放");
    }

    @Override
    public void initListener() {
        elFragment = new ElderlyListFragment();
        brFragment = new BreakfastReleaseListFragment();
        mFragmentList.add(elFragment);
        mFragmentList.add(brFragment);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the two tabs added in
        // initData; that is why the labels are applied again below.
        tTabLayout.setupWithViewPager(vViewPager);
        vViewPager.setOffscreenPageLimit(0);
        vViewPager.setCurrentItem(0);
        // getTabAt(0) and getTabAt(1) rely on the adapter having produced two pages, and the
        // labels follow the fragment order above.
        tTabLayout.getTabAt(0).setText("老人名单");
        tTabLayout.getTabAt(1).setText("早餐发放");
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

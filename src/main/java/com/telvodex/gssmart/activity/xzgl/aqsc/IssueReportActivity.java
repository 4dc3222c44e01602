/*
 * Hosts a three-tab screen whose pages are three fragments in a ViewPager, with a title bar that
 * offers back and an add action. onCreate inflates the layout and binds it, then runs initView,
 * initData and initListener in that order. initData creates the tabs and initListener attaches the
 * pager. The fragment list order must match the tab order, so tab 0 shows ReportedFragment, tab 1
 * PendingDisposalFragment and tab 2 CompletedFragment.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FragmentAdapter;
import com.telvodex.gssmart.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IssueReportActivity extends BaseActivity {
    private static final String TAG = "IssueReportActivity";
    /**
     * These view fields stay package-private and unannotated; IssueReportActivity_ViewBinding
     * assigns them when ButterKnife.bind runs and sets them to null on unbind.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TabLayout tTabLayout;
    ViewPager vViewPager;
    private Activity mActivity = this;
    private ReportedFragment reportedFragment;
    private PendingDisposalFragment pendingDisposalFragment;
    private CompletedFragment completedFragment;
    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_report);
        // Binding must follow setContentView, because it looks the views up by id in the inflated
        // layout, and must come before initView, which dereferences them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("问题上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("新增");
        titleTextRight.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        tTabLayout.setTabMode(TabLayout.MODE_FIXED);

        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());


        tTabLayout.getTabAt(0).setText("已上报");
        tTabLayout.getTabAt(1).setText("待处理");
        tTabLayout.getTabAt(2).setText("已完成");
    }

    @Override
    public void initListener() {
        reportedFragment = new ReportedFragment();
        pendingDisposalFragment = new PendingDisposalFragment();
        completedFragment = new CompletedFragment();
        mFragmentList.add(reportedFragment);
        mFragmentList.add(pendingDisposalFragment);
        mFragmentList.add(completedFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and discards the
        // tabs and texts made in initData, which is why the three titles are set again below.
        tTabLayout.setupWithViewPager(vViewPager);
        vViewPager.setOffscreenPageLimit(0);
        vViewPager.setCurrentItem(0);
        tTabLayout.getTabAt(0).setText("已上报");
        tTabLayout.getTabAt(1).setText("待处理");
        tTabLayout.getTabAt(2).setText("已完成");
    }

    /**
     * The generated binding wires this to both title views: the back image closes the screen, and
     * the right text opens AddReportActivity through the base class's startActivity(Class) helper.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                startActivity(AddReportActivity.class);
                break;
        }
    }
}

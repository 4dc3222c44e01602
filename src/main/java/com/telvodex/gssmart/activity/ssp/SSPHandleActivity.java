/*
 * Shows a three-tab pager screen for handling reports and, on start, requests the current user's
 * reminder records and counts those with status "b" or "d". onCreate inflates the layout, binds
 * views with ButterKnife, stores itself in the static instance, then calls initView, initData and
 * initListener in that order; onDestroy clears instance again. The reminder request is built from
 * the user id saved under "userBean" and, on success, shows a dialog when the count is above zero.
 * initListener puts three fragments behind the ViewPager and links the TabLayout to it, and
 * title-bar taps arrive at onViewClicked.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.TipsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSPHandleActivity extends BaseActivity {
    /**
     * Written by SSPHandleActivity_ViewBinding during ButterKnife.bind, which needs these to be
     * non-private.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    TabLayout tTabLayout;
    ViewPager vViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;
    /**
     * Set in onCreate for use as the request Context and cleared in onDestroy only when it still
     * refers to this object.
     */
    public static SSPHandleActivity instance;
    private ReportedSSPFragment reportedSSPFragment;
    private CompletedFragment CompletedFragment;
    private PendingDisposalFragment pendingDisposalFragment;
    /**
     * Count of reminder records with status "b" or "d"; starts at 0 per instance and grows only
     * inside the success callback.
     */
    private int len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssphandle);
        ButterKnife.bind(this);
        // Must be set before initView, because getTips hands instance to GetTask as its Context.
        instance = this;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops this destroy from clearing a newer instance that may already
        // have replaced this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText("上报");
        title.setText("问题处理");
        getTips();
    }

    private void getTips() {
        // getUserId is called on this object without a check, so a user object must already be
        // stored under "userBean" before this screen opens.
        LoginBean.DataBean mUserBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        GetTask<List<TipsBean>> mTipsTask = new GetTask<>(instance, null, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid="+mUserBean.getUserId()+"&biaoming=随手拍",
                true, new ResultListener<List<TipsBean>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(List<TipsBean> list) {
                // Each element is read back as a JSONObject; an element that is not an object or
                // lacks "status" throws JSONException, which is caught below and leaves no dialog.
                JSONArray mArray = new JSONArray(list);
                if (mArray.length() > 0) {
                    try {
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject object = mArray.getJSONObject(i);
                            // Example: statuses b, d, a give len 2 and a dialog reporting 2; with
                            // no "b" or "d", len stays 0 and nothing is shown.
                            if("b".equals(object.getString("status")) || "d".equals(object.getString("status"))){
                                len ++;
                            }
                        }
                        if(len > 0){
                            // The dialog uses SSPHandleActivity.this directly as its Context
                            // rather than the static instance.
                            AlertDialog dialog = new AlertDialog.Builder(SSPHandleActivity.this).setIcon(R.mipmap.img_ssp_cl)
                                    .setTitle("随手拍整改提醒")
                                    .setMessage("您有"+len+"条随手拍问题待处理。")
                                    .setPositiveButton("确定",null)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mTipsTask.execute();
    }

    @Override
    public void initData() {
        // MODE_FIXED divides the bar's width evenly between the three tabs.
        tTabLayout.setTabMode(TabLayout.MODE_FIXED);
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.getTabAt(0).setText("已上报");
        tTabLayout.getTabAt(1).setText("待处理");
        tTabLayout.getTabAt(2).setText("已结案");
    }

    @Override
    public void initListener() {
        reportedSSPFragment = new ReportedSSPFragment();
        CompletedFragment = new CompletedFragment();
        pendingDisposalFragment = new PendingDisposalFragment();
        mFragmentList.add(reportedSSPFragment);
        // The list order decides the pages: ReportedSSPFragment at 0, PendingDisposalFragment at 1
        // and CompletedFragment at 2, regardless of the order the fragments were created in.
        mFragmentList.add(pendingDisposalFragment);
        mFragmentList.add(CompletedFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager replaces the tabs made in initData with ones taken from the adapter,
        // so the labels set below are the ones displayed, including the third, which differs from
        // the text in initData.
        tTabLayout.setupWithViewPager(vViewPager);
        vViewPager.setOffscreenPageLimit(0);
        vViewPager.setCurrentItem(0);
        tTabLayout.getTabAt(0).setText("已上报");
        tTabLayout.getTabAt(1).setText("待处理");
        tTabLayout.getTabAt(2).setText("已完成");
    }

    public void onViewClicked(View view) {
        // Only the two title views bound with this handler reach it; other ids fall through with
        // no effect.
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                Intent mIntent = new Intent(instance, NewAddSSPActivity.class);
                // Passes "chuli" under "tztype" so NewAddSSPActivity can tell this entry point
                // from the "paifa" one in SSPDistributeActivity.
                mIntent.putExtra("tztype","chuli");
                startActivity(mIntent);
                break;
        }
    }
}

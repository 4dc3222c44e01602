/*
 * Shows a four-tab pager screen and, on start, fetches reminder records and shows a dialog with
 * the number that need action. onCreate inflates the layout, binds views through ButterKnife,
 * publishes itself in the static instance, then runs initView, initData and initListener in that
 * order. initView sets up the title bar and starts the reminder request, whose success callback
 * counts records with status "a" or "c" and shows a dialog when the count is above zero.
 * initListener builds the four fragments, attaches them to the ViewPager and links the TabLayout
 * to it. Taps on the two title views come back through onViewClicked.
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

public class SSPDistributeActivity extends BaseActivity {
    /**
     * Assigned by SSPDistributeActivity_ViewBinding during ButterKnife.bind; package access lets
     * that class write them, and they are null until bind runs.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    TabLayout tTabLayout;
    ViewPager vViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;
    /**
     * Set in onCreate and used as the Context for the reminder request, the dialog and the report
     * Intent; nothing in this class clears it, so it refers to the most recently created instance.
     */
    public static SSPDistributeActivity instance;
    private FilingFragment FilingFragment;
    private DistributeFragment DistributeFragment;
    private ExamineFragment ExamineFragment;
    private DiscardFragment DiscardFragment;
    /**
     * Count of reminder records with status "a" or "c"; starts at 0 for each instance and is only
     * incremented in the success callback.
     */
    private int len = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sspdistribute);
        // bind must follow setContentView because it looks the views up in the content view just
        // set, and the init methods below dereference those fields.
        ButterKnife.bind(this);
        // Assigned before initView because getTips, started from initView, passes instance to
        // GetTask and to the dialog builder.
        instance = this;
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText("上报");
        title.setText("问题派发");
        getTips();
    }

    @Override
    public void initData() {
        // MODE_FIXED spreads the four tabs across the width of the bar instead of letting them
        // scroll.
        tTabLayout.setTabMode(TabLayout.MODE_FIXED);
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.addTab(tTabLayout.newTab());
        tTabLayout.getTabAt(0).setText("待立案");
        tTabLayout.getTabAt(1).setText("待派发");
        tTabLayout.getTabAt(2).setText("待审核");
        tTabLayout.getTabAt(3).setText("已废弃");
    }

    private void getTips() {
        LoginBean.DataBean mUserBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // The request only starts when execute() is called at the end of this method; its outcome
        // arrives either in error with a code or in succ with the parsed list.
        GetTask<List<TipsBean>> mTipsTask = new GetTask<>(instance, null, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid=admin&biaoming=随手拍",
                true, new ResultListener<List<TipsBean>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(List<TipsBean> list) {
                // The list is wrapped in a JSONArray so each element can be read as a JSONObject
                // by key; an element that is not an object or has no "status" throws
                // JSONException, which ends the loop and skips the dialog.
                JSONArray mArray = new JSONArray(list);
                if (mArray.length() > 0) {
                    try {
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject object = mArray.getJSONObject(i);
                            // Example: statuses a, b, c give len 2 and a dialog reporting 2; if
                            // none match, len stays 0 and no dialog is shown.
                            if("a".equals(object.getString("status")) || "c".equals(object.getString("status"))){
                                len ++;
                            }
                        }
                        if(len > 0){
                            AlertDialog dialog = new AlertDialog.Builder(instance).setIcon(R.mipmap.img_ssp_pf)
                                    .setTitle("随手拍派发提醒")
                                    .setMessage("您有"+len+"条随手拍问题待立案/派发/审核。")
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
    public void initListener() {
        FilingFragment = new FilingFragment();
        DistributeFragment = new DistributeFragment();
        ExamineFragment = new ExamineFragment();
        DiscardFragment = new DiscardFragment();
        mFragmentList.add(FilingFragment);
        mFragmentList.add(DistributeFragment);
        mFragmentList.add(ExamineFragment);
        mFragmentList.add(DiscardFragment);
        // The order of mFragmentList fixes the page order: FilingFragment at 0, DistributeFragment
        // at 1, ExamineFragment at 2 and DiscardFragment at 3, matching the tab labels.
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vViewPager.setAdapter(mFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, replacing the ones
        // created in initData, which is why the labels are set again after it.
        tTabLayout.setupWithViewPager(vViewPager);
        vViewPager.setOffscreenPageLimit(0);
        // Opens on page 0, the FilingFragment tab.
        vViewPager.setCurrentItem(0);
        tTabLayout.getTabAt(0).setText("待立案");
        tTabLayout.getTabAt(1).setText("待派发");
        tTabLayout.getTabAt(2).setText("待审核");
        tTabLayout.getTabAt(3).setText("已废弃");
    }

    public void onViewClicked(View view) {
        Intent mIntent;
        // Both bound title views route here; a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                mIntent = new Intent(instance, NewAddSSPActivity.class);
                // NewAddSSPActivity receives "paifa" under "tztype" from this screen, whereas
                // SSPHandleActivity passes "chuli".
                mIntent.putExtra("tztype","paifa");
                startActivity(mIntent);
                break;
        }
    }
}

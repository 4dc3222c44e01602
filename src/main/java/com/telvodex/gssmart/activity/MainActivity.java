/*
 * Hosts four tab fragments (home, map, dynamic, myself) in one FrameLayout and switches between
 * them from a bottom bar, hiding the current fragment and then showing or adding the next.
 * initView reuses any fragments the FragmentManager already holds under their tags, as happens
 * after the activity is recreated, so the same tab is not added twice. Every tab except home needs
 * a non-empty "token" in SPUtils; without one, the user is sent to LoginActivity and this activity
 * finishes. index and preIndex record the current and previous tab, and mContent holds the last
 * fragment passed to switchContent.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.fragment.DynamicFragment;
import com.telvodex.gssmart.fragment.HomeFragment;
import com.telvodex.gssmart.fragment.MapFragment;
import com.telvodex.gssmart.fragment.MySelfFragment;
import com.telvodex.gssmart.utils.PermissionHelper;
import com.telvodex.gssmart.utils.SPUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.bottombarHomeImg)
    ImageView bottombarHomeImg;
    @BindView(R.id.bottombarHomeTx)
    TextView bottombarHomeTx;
    @BindView(R.id.relaHome)
    RelativeLayout relaHome;
    @BindView(R.id.bottombarMapImg)
    ImageView bottombarMapImg;
    @BindView(R.id.bottombarMapTx)
    TextView bottombarMapTx;
    @BindView(R.id.relaMap)
    RelativeLayout relaMap;
    @BindView(R.id.bottombarDynamicImg)
    ImageView bottombarDynamicImg;
    @BindView(R.id.bottombarDynamicTx)
    TextView bottombarDynamicTx;
    @BindView(R.id.relaDynamic)
    RelativeLayout relaDynamic;
    @BindView(R.id.bottombarMySelfImg)
    ImageView bottombarMySelfImg;
    @BindView(R.id.bottombarMySelfTx)
    TextView bottombarMySelfTx;
    @BindView(R.id.relaMySelf)
    RelativeLayout relaMySelf;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * Each of these is either found again by tag or newly created in initView.
     */
    private HomeFragment fragmentHome;
    private MapFragment fragmentMap;
    private DynamicFragment fragmentDynamic;
    private MySelfFragment fragmentMySelf;
    /**
     * Ordered to match tags and the index values 0 to 3 that onViewClicked assigns.
     */
    private Fragment[] fragments;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Starts null; switchContent skips its transaction only when the requested fragment equals
     * this.
     */
    private Fragment mContent;

    //当前fragment的index
    private int index;
    //上一个fragment的index
    private int preIndex;

    private boolean isDynamic = true;
    private boolean isMySelf = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        PermissionHelper.getInstance(this).initPermissionItem();

        initView();
        initData();
        initListener();

    }

    /**
     * Fragment tags, indexed by tab number; initView uses them to find fragments the manager kept
     * across recreation.
     */
    private String[] tags = {"home", "map", "dynamic", "myself"};

    @Override
    public void initView() {
        //1.获得FragmentManager
        manager = getSupportFragmentManager();
        // Each lookup returns a fragment only if the manager already holds one under that tag;
        // otherwise a new instance is made.
        Fragment restored = manager.findFragmentByTag(tags[0]);
        fragmentHome = restored != null ? (HomeFragment) restored : new HomeFragment();
        restored = manager.findFragmentByTag(tags[1]);
        fragmentMap = restored != null ? (MapFragment) restored : new MapFragment();
        restored = manager.findFragmentByTag(tags[2]);
        fragmentDynamic = restored != null ? (DynamicFragment) restored : new DynamicFragment();
        restored = manager.findFragmentByTag(tags[3]);
        fragmentMySelf = restored != null ? (MySelfFragment) restored : new MySelfFragment();
        fragments = new Fragment[]{fragmentHome, fragmentMap, fragmentDynamic, fragmentMySelf};
        //2.开始一个事务
        transaction = manager.beginTransaction();
        //3.事务--添加一个Fragment
        if (!fragmentHome.isAdded()) {
            transaction.add(R.id.framelayout, fragmentHome, tags[0]).commit();
        } else {
            transaction.show(fragmentHome);
            for (int i = 1; i < fragments.length; i++) {
                if (fragments[i].isAdded()) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.relaHome, R.id.relaMap, R.id.relaDynamic, R.id.relaMySelf})
    public void onViewClicked(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.relaHome:
                // resetImg first returns all four tabs to their normal icon and color, and then
                // only the chosen tab is highlighted.
                resetImg();
                bottombarHomeImg.setImageResource(R.mipmap.tab_zhuye_image_hover);
                bottombarHomeTx.setTextColor(getResources().getColor(R.color.titlebg));
                // preIndex takes the old index before index changes, so switchContent hides the
                // fragment of the tab being left. Example: going from map (1) to home gives
                // preIndex 1 and index 0, so map is hidden and home is shown.
                preIndex = index;
                index = 0;
                switchContent(fragments[preIndex], fragments[index], 0);
                break;
            case R.id.relaMap:
                // Tabs 1 to 3 need the stored token to be non-empty; with an empty token, none of
                // the tab state, icons or index changes.
                if (!SPUtils.getString("token").equals("")) {
                    resetImg();
                    bottombarMapImg.setImageResource(R.mipmap.tab_map_image_hover);
                    bottombarMapTx.setTextColor(getResources().getColor(R.color.titlebg));
                    preIndex = index;
                    index = 1;
                    switchContent(fragments[preIndex], fragments[index], 1);
                } else {
                    // Without a token, the app goes to the login screen and this activity closes,
                    // so the current tab stays as it was.
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;
            case R.id.relaDynamic:
                if (!SPUtils.getString("token").equals("")) {
                    resetImg();
                    bottombarDynamicImg.setImageResource(R.mipmap.tab_hudong_image_hover);
                    bottombarDynamicTx.setTextColor(getResources().getColor(R.color.titlebg));
                    preIndex = index;
                    index = 2;
                    switchContent(fragments[preIndex], fragments[index], 2);
                } else {
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;
            case R.id.relaMySelf:
                if (!SPUtils.getString("token").equals("")) {
                    resetImg();
                    bottombarMySelfImg.setImageResource(R.mipmap.tab_geren_image_hover);
                    bottombarMySelfTx.setTextColor(getResources().getColor(R.color.titlebg));
                    preIndex = index;
                    index = 3;
                    switchContent(fragments[preIndex], fragments[index], 3);
                } else {
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;

        }
    }


    private void resetImg() {
        bottombarHomeImg.setImageResource(R.mipmap.tab_zhuye_image_normal);
        bottombarMapImg.setImageResource(R.mipmap.tab_map_image_normal);
        bottombarDynamicImg.setImageResource(R.mipmap.tab_hudong_image_normal);
        bottombarMySelfImg.setImageResource(R.mipmap.tab_geren_image_normal);
        bottombarHomeTx.setTextColor(getResources().getColor(R.color.init));
        bottombarMapTx.setTextColor(getResources().getColor(R.color.init));
        bottombarDynamicTx.setTextColor(getResources().getColor(R.color.init));
        bottombarMySelfTx.setTextColor(getResources().getColor(R.color.init));
    }


    /**
     * Does nothing when "to" is already the last fragment switched to. Otherwise it hides "from"
     * and either adds "to" under tags[i] the first time or simply shows it afterwards. Passing i
     * keeps the tag in line with initView's lookups after recreation.
     */
    public void switchContent(Fragment from, Fragment to, int i) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.framelayout, to, tags[i]).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * With no saved state, it adds home and records it in mContent; with saved state, it looks up
     * the fragments by tag, then shows home and hides dynamic and myself.
     */
    private void stateCheck(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // 新建第一个页面mContent
            FragmentTransaction transaction = manager.beginTransaction();
            mContent = fragmentHome;
            transaction.add(R.id.framelayout, mContent);
            transaction.commit();
        } else {
            //根据前面记录的Fragment标志，获得Fragment的对象
            HomeFragment fragmentone = (HomeFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            MapFragment fragmentTwo = (MapFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            DynamicFragment fragmentThree = (DynamicFragment) getSupportFragmentManager().findFragmentByTag(tags[2]);
            MySelfFragment fragmentMySelf = (MySelfFragment) getSupportFragmentManager().findFragmentByTag(tags[3]);

            getSupportFragmentManager().beginTransaction()
                    .show(fragmentone)
                    .hide(fragmentThree)
                    .hide(fragmentMySelf).commit();
        }
    }

}

/*
 * Builds a grid menu of administration modules, filtered by the permissions stored through
 * SPUtils, and opens the matching activity when a tile is tapped. onCreate binds the views and
 * then calls initView, initData and initListener in that order. initData fills imgLsit and
 * menuList in step from the permission tree and hands both to AdministrationAdapter2. The click
 * listener turns the tapped position back into a label from menuList to pick the target activity,
 * so both lists must keep the same index order.
 */
package com.telvodex.gssmart.activity.xzgl;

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
import com.telvodex.gssmart.activity.xzgl.aqsc.SafeProductionActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.RelocationManagementActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.EnvironmentalmanagementActivity;
import com.telvodex.gssmart.activity.xzgl.jkjy.HealthEducationActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FacilitiesManagementActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.ZHGovernmentActivity;
import com.telvodex.gssmart.adapter.AdministrationAdapter2;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 行政管理菜单页
 */
public class AdministrationActivity extends BaseActivity {
    private static final String TAG = AdministrationActivity.class.getSimpleName();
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
     * Icons are picked by fixed index in initData, so this order must stay aligned with the six
     * label branches there: 0 for "综合治理" through 5 for "健康教育".
     */
    private int[] images = {
            R.mipmap.img_zhzl,
            R.mipmap.img_hbgl,
            R.mipmap.img_aqsc,
            R.mipmap.img_ssgl,
            R.mipmap.img_dqgl,
            R.mipmap.img_jkjy
    };
    private String[] menus = {
            "",
            "",
            "",
            "",
            "",
            ""};
    /**
     * Holds the labels in the order they appear in the permission tree; the click listener
     * switches on these exact strings, so any label text added here must also appear as a case
     * there.
     */
    private List<String> menuList = new ArrayList<>();
    private List<Integer> imgLsit = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administration);
        // Binding must come before initView and initData, because the annotated view fields stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("行政管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // A missing entry and one stored as the string "null" are both skipped; the lists then
        // stay empty and the grid shows no tiles.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            PermisssionsBean.PermissionsListBean permissionsList = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (permissionsList.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < permissionsList.getChildTDPermissions().size(); i++) {
                    // Only the child whose name equals "行政管理(APP)" is searched; the names of its
                    // own children decide which tiles appear, in their stored order.
                    if ("行政管理(APP)".equals(permissionsList.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                // Names outside the six known labels add nothing, and a repeated
                                // name adds a second identical tile. Example: children "安全生产" then
                                // "综合治理" give imgLsit [images[2], images[0]] and menuList ["安全生产",
                                // "综合治理"], so position 0 opens SafeProductionActivity.
                                if ("综合治理".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[0]);
                                    menuList.add("综合治理");
                                } else if ("环保管理".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[1]);
                                    menuList.add("环保管理");
                                } else if ("安全生产".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[2]);
                                    menuList.add("安全生产");
                                } else if ("设施管理".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[3]);
                                    menuList.add("设施管理");
                                } else if ("动迁管理".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[4]);
                                    menuList.add("动迁管理");
                                } else if ("健康教育".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    imgLsit.add(images[5]);
                                    menuList.add("健康教育");
                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter is set even when both lists are empty, so the grid is always attached to an
        // adapter.
        AdministrationAdapter2 adapter = new AdministrationAdapter2(AdministrationActivity.this, imgLsit, menuList);
        listGrid.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes menuList directly, which relies on the adapter showing
                // items in list order; a label with no case does nothing.
                switch (menuList.get(position)) {
                    case "综合治理":
                        startActivity(ZHGovernmentActivity.class);
                        break;
                    case "环保管理":
                        startActivity(EnvironmentalmanagementActivity.class);
                        break;
                    case "安全生产":
                        startActivity(SafeProductionActivity.class);
                        break;
                    case "设施管理":
                        startActivity(FacilitiesManagementActivity.class);
                        break;
                    case "动迁管理":
                        startActivity(RelocationManagementActivity.class);
                        break;
                    case "健康教育":
                        startActivity(HealthEducationActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Only the left title image is bound here, and tapping it closes this screen.
     */
    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left: //返回键
                finish();
                break;
        }
    }
}

/*
 * Shows the economic-management menu as a grid of icon tiles, filtered by the user's stored
 * permissions. onCreate binds the views first. initView then sets up the title bar. initData
 * builds two parallel lists, icon ids and labels, from the permission tree and hands them to the
 * grid adapter. initListener maps a tapped tile's label to the screen it opens. initData fills the
 * label list and the click listener reads it by position, so tile order is the order in which
 * permissions were found.
 */
package com.telvodex.gssmart.activity.jjgl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.FactoryListActivity;
import com.telvodex.gssmart.adapter.AdministrationAdapter2;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 经济管理
 */
public class EconomicManagementActivity extends BaseActivity {



    private static final String TAG="EconomicManagementActivity";

    private Activity mActivity=this;
    private int[] images = {R.mipmap.img_gcgl,R.mipmap.img_cfzy};
    private String[] menus = { "","" };
    private List<String> menuList= new ArrayList<>();
    private List<Integer> imgLsit = new ArrayList<>();

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    GridView listGrid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_economic_management);
        // The generated binding fills title, listGrid and the other view fields here, so this must
        // run before initView and initData use them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("经济管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The object is read only when it is non-null and not equal to the string "null";
        // otherwise both lists stay empty and the grid shows no tiles.
        if (SPUtils.getObj("Permissions") != null && "null".equals(SPUtils.getObj("Permissions")) == false) {
            PermisssionsBean.PermissionsListBean permisssionsBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");//获取权限信息
            if (permisssionsBean.getChildTDPermissions().size() > 0) {
                // Finds the node named "经济管理(APP)" and walks its children. Each recognised child
                // adds one icon and one label at the same index in each list. A name that appears
                // twice yields two tiles, and unknown names are skipped.
                for (int i = 0; i < permisssionsBean.getChildTDPermissions().size(); i++) {
                    if ("经济管理(APP)".equals(permisssionsBean.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int y = 0; y < permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); y++) {
                                if ("厂房租约(App)".equals(permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().get(y).getPermissionsname())) {
                                    imgLsit.add(R.mipmap.img_cfzy);
                                    menuList.add("厂房租约");
                                } else if ("工程管理(App)".equals(permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().get(y).getPermissionsname())) {
                                    imgLsit.add(R.mipmap.img_gcgl);
                                    menuList.add("工程管理");
                                }
                            }
                        }

                    }
                }
            }
        }

        // The adapter gets icons and labels in matching order; for example, if only "工程管理(App)" is
        // granted, each list holds one entry and the grid shows one tile.
        AdministrationAdapter2 adapter = new AdministrationAdapter2(this,imgLsit,menuList);
        listGrid.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos,long id) {
                // Dispatches on the tile's label, not its position, so these case strings must
                // match the labels added in initData exactly; any other label does nothing.
                switch (menuList.get(pos)) {
//                厂房租约
                    case "厂房租约":
                        startActivity(FactoryListActivity.class);
                        break;
//                    工程管理
                    case "工程管理":
                        startActivity(EngineeringManagementActivity.class);
                        break;

                }
            }
        });
    }

    /**
     * Called by the binding's click listener on the back image, which closes this screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
//              返回
                finish();
                break;
        }
    }
}

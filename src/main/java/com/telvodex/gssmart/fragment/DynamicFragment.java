/*
 * Builds the interaction tab from a stored permissions object. initData turns each recognised
 * child permission name into an icon and a label, hands both lists to a grid adapter, and the
 * click handler routes taps by label to the matching activity. menuList and imgLsit are filled
 * together and must stay index-aligned, because the adapter shows them side by side and the
 * handler reads menuList at the tapped position. onCreateView sets the order: bind, set the title,
 * fill the grid, then attach the listener. The binding is released again in onDestroyView.
 */
package com.telvodex.gssmart.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.ExternalPopulationActivity;
import com.telvodex.gssmart.activity.SuggestionActivity;
import com.telvodex.gssmart.activity.VideoActivity;
import com.telvodex.gssmart.activity.YYActivity;
import com.telvodex.gssmart.activity.jjgl.EconomicManagementActivity;
import com.telvodex.gssmart.activity.ssp.CompletedSSPActivity;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;
import com.telvodex.gssmart.adapter.DyNamicMenuAdapter;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.view.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends Fragment {

    @BindView(R.id.dynamic_gridview)
    CustomGridView dynamicGridview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;
    /**
     * Holds grid labels in display order; entry i pairs with imgLsit entry i, and each label must
     * match a case in the click switch.
     */
    private List<String> menuList = new ArrayList<>();
    private int[] imgs = {R.mipmap.hd_yy, R.mipmap.hd_jy, R.mipmap.hd_jk, R.mipmap.img_photo};
    private String[] titles = {"服务预约", "意见反馈", "视频监控", "随手拍"};
    /**
     * Holds icon resource ids, kept in step with menuList by initData.
     */
    private List<Integer> imgLsit = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Binding must happen before initView, initData and initListener, since all three touch
        // the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        initListener();
        return inflate;
    }

    private void initView() {
        title.setText("互动");
    }

    private void initData() {
        // Clearing first means a repeat call rebuilds the menu rather than appending a second copy
        // of every entry.
        menuList.clear();
        imgLsit.clear();
        // The stored object is used only when it is neither Java null nor the literal text "null";
        // otherwise the grid is built with no entries.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            // The cast throws ClassCastException if something other than a PermissionsListBean was
            // stored under this key.
            PermisssionsBean.PermissionsListBean obj = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (obj.getChildTDPermissions().size() > 0) {
                // Permission names are matched exactly, and any name not listed here adds nothing.
                // If the same permission appears twice, its tile appears twice. The grid follows
                // the permissions' order, so with child names "随手拍" then "行政管理(APP)" the camera
                // tile comes first.
                for (int i = 0; i < obj.getChildTDPermissions().size(); i++) {
                    // The two names ending in "(APP)" are shortened for the label, so the click
                    // switch must test the short form.
                    if ("行政管理(APP)".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.img_xzgl);
                        menuList.add("行政管理");
                    } else if ("经济管理(APP)".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.img_jjgl);
                        menuList.add("经济管理");
                    } else if ("服务预约".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.hd_yy);
                        menuList.add("服务预约");
                    } else if ("意见反馈".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.hd_jy);
                        menuList.add("意见反馈");
                    } else if ("随手拍".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.img_photo);
                        menuList.add("随手拍");
                    } else if ("视频监控".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.hd_jk);
                        menuList.add("视频监控");
                    } else if ("外来人口".equals(obj.getChildTDPermissions().get(i).getPermissionsname())) {
                        imgLsit.add(R.mipmap.img_wlrk);
                        menuList.add("外来人口");
                    }
                }
            }
        }
        // This runs even when no permissions were found, so the grid always gets an adapter, which
        // may be empty.
        initGrid();
    }

    private void initGrid() {
        // A transparent selector suppresses the default highlight drawn behind a pressed grid
        // cell.
        dynamicGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        DyNamicMenuAdapter adapter = new DyNamicMenuAdapter(getActivity(), imgLsit, menuList);
        dynamicGridview.setAdapter(adapter);
    }

    private void initListener() {
        dynamicGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped cell is identified by its label, not its position, because which
                // cells appear, and in what order, depends on permissions. A label with no case
                // does nothing.
                switch (menuList.get(position)) {
                    case "服务预约":
                        Intent intentYY = new Intent(getActivity(), YYActivity.class);
                        startActivity(intentYY);
                        break;
                    case "意见反馈":
                        Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                        startActivity(intent);
                        break;
                    case "视频监控":
                        Intent intentPro = new Intent(getActivity(), VideoActivity.class);
                        startActivity(intentPro);
                        break;
                    case "随手拍":
                        Intent intentXfqy = new Intent(getActivity(), CompletedSSPActivity.class);
                        startActivity(intentXfqy);
                        break;
                    case "行政管理":
                        Intent intentXzgl = new Intent(getActivity(), AdministrationActivity.class);
                        startActivity(intentXzgl);
                        break;
                    case "经济管理":
                        Intent intentJjgl = new Intent(getActivity(), EconomicManagementActivity.class);
                        startActivity(intentJjgl);
                        break;
                    case "外来人口":
                        Intent intentWlrk = new Intent(getActivity(), ExternalPopulationActivity.class);
                        startActivity(intentWlrk);
                        break;
                }

            }
        });
    }

    /**
     * The empty body neither calls super nor writes anything to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the ButterKnife view references; the next onCreateView binds them again.
        unbinder.unbind();
    }
}

/*
 * Shows the facility management menu as a grid of three icon and label cells. The cells are built
 * from the parallel images and menus arrays. A tap is mapped through its cell's label to the
 * matching detail screen. The back icon closes the screen, and the right title icon is hidden.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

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
import com.telvodex.gssmart.activity.xzgl.hbgl.DamageReportActivity;
import com.telvodex.gssmart.adapter.AdministrationAdapter;
import com.telvodex.gssmart.base.BaseActivity;

//设施管理
public class FacilitiesManagementActivity extends BaseActivity {
    private static final String TAG = "FacilitiesManagementActivity";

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


    private Activity mActivity = this;

    /**
     * images and menus are parallel: index i of each describes grid cell i. Adding or reordering
     * an entry means changing both arrays, and the adapter receives both.
     */
    private int[] images = {R.mipmap.img_xfss, R.mipmap.img_ljfl,R.mipmap.img_yzss};
    private String[] menus = {"消防设施", "垃圾分类设施",  "渔政设施"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_production);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        title.setText("设施管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        AdministrationAdapter adapter = new AdministrationAdapter(this, images, menus);
        listGrid.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Dispatch goes by label, not position, so each case string must match its menus
                // entry exactly. A label without a case does nothing when tapped.
                String menu = menus[position];
                switch (menu) {
                    case "消防设施":
                        startActivity(FireControlActivity.class);
                        break;
                    case "渔政设施":
                        startActivity(FisheryAdministrationActivity.class);
                        break;
                    case "垃圾分类设施":
                        startActivity(RefuseClassificationActivity.class);
                        break;
                    case "损毁上报":
                        startActivity(DamageReportActivity.class);
                        break;


                }


            }
        });

    }

    /**
     * Only the back icon is handled; a tap on it closes the screen.
     */
    @OnClick({R.id.title_img_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

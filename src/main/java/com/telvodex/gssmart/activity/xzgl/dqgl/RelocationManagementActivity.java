/*
 * Shows the relocation-management menu as a grid of two entries, each pairing an icon from images
 * with a label from menus at the same index. onCreate binds the views first, then fills the title
 * bar, sets the adapter and attaches listeners, so the bound fields are non-null before any of
 * them is used. Tapping a cell opens the screen that matches its label, and the left title image
 * closes the activity.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.AdministrationAdapter;
import com.telvodex.gssmart.base.BaseActivity;

/**
 * 动迁管理界面
 *
 */
public class RelocationManagementActivity extends BaseActivity {

    private static final String TAG = "RelocationManagementActivity";
    private Activity mActivity = this;

    /**
     * Must keep the same length and order as menus, because the adapter and the click handler
     * index both arrays by the same position.
     */
    private int[] images = {R.mipmap.img_ycq, R.mipmap.img_cq};
    private String[] menus = {"预拆迁", "拆迁"};

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    GridView listGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relocation_management);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("动迁管理");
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
                // The switch is on the label, not the position, so reordering menus keeps each
                // entry opening the same screen. A label with no case does nothing.
                switch (menus[position]) {
                    case "预拆迁":
                        startActivity(PreDemolitionActivity.class);
                        break;
                    case "拆迁":
                        startActivity(DemolitionActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Reached through the binding's listener on the left title image. Any other id falls through
     * without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

/*
 * Shows the governance menu as a grid of two icon-and-label entries and opens the matching screen
 * when one is tapped. images and menus are parallel arrays given to the adapter, and a tap's
 * position indexes menus to choose the screen. The back icon closes the activity.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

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
 * 综合治理
 */
public class ZHGovernmentActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    GridView listGrid;

    private Activity mActivity = this;
    // 图片封装为一个数组-九宫格一页
    private int[] images = {R.mipmap.img_azbj, R.mipmap.img_sfgl};
    private String[] menus = {"安置帮教", "散坟管理"};

    private static final String TAG = "ZHGovernmentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhgovernment);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("综合治理");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        // Only the right icon is hidden; titleTextRight is left as the layout sets it.
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        AdministrationAdapter adapter = new AdministrationAdapter(this,images,menus);
        listGrid.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The switch is on the label text, so renaming a label also means changing its
                // case; a label with no case does nothing.
                switch (menus[position]) {
                    case "安置帮教":
                        startActivity(SettlementHelpActivity.class);
                        break;
                    case "散坟管理":
                        startActivity(GraveActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * In the binding, only the back icon is wired to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

/*
 * Shows a two-column grid of placeholder live-stream entries, with pull-to-refresh and load-more
 * switched off. initData fills infoList with ten identical strings and posts message 1, and the
 * handler then builds the adapter over that list. onDestroy destroys the recycler view and sets
 * its field to null, and every handler branch checks that field first, so a message that arrives
 * after destruction does nothing. The other branches close the load-more footer, redrawing or
 * showing a "no more data" toast.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.PartyLiveAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyLiveActivity extends BaseActivity {

    @BindView(R.id.titleImgLeft)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.plRecyclerView)
    XRecyclerView plRecyclerView;

    /**
     * Created in initData and passed to the adapter, so changes to it appear only after
     * notifyDataSetChanged.
     */
    private List<String> infoList;
    private int offset = 0;
    private int limit = 5;
    private PartyLiveAdapter partyLiveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partylive);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("党建直播");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        // A span count of 2 lays the items out in two columns.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this , 2);
        plRecyclerView.setLayoutManager(gridlayoutmanager );          //区分ListView形式
        // With both load-more and refresh off, the listener callbacks never fire and the grid
        // stays as initData built it.
        plRecyclerView.setLoadingMoreEnabled(false);
        plRecyclerView.setPullRefreshEnabled(false);
        // 刷新动画
        plRecyclerView.setRefreshProgressStyle(22);
        // 加载动画
        plRecyclerView.setLoadingMoreProgressStyle(25);
        // 自定义下拉箭头
        plRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        plRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        plRecyclerView.getDefaultFootView().setLoadingHint("加载中...");
        plRecyclerView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        infoList = new ArrayList<>();
        for(int i = 0 ; i < 10 ; i ++){
            infoList.add("aaaaa");
        }
        // The adapter is set one second later from the handler, not directly here.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();//销毁
        if (plRecyclerView != null) {
            // Setting the field to null makes the handler skip any message that is still pending.
            plRecyclerView.destroy();
            plRecyclerView = null;
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.titleImgLeft)
    public void onViewClicked() {
            finish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (plRecyclerView != null) {
                        partyLiveAdapter = new PartyLiveAdapter(infoList,PartyLiveActivity.this);
                        plRecyclerView.setAdapter(partyLiveAdapter);
                    }
                    break;
                // Messages 2 and 3 do the same thing: close the footer and redraw the adapter.
                case 2:
                    if (plRecyclerView != null) {
                        plRecyclerView.loadMoreComplete();
                        partyLiveAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (plRecyclerView != null) {
                        plRecyclerView.loadMoreComplete();
                        partyLiveAdapter.notifyDataSetChanged();
                    }
                    break;
                // Message 4 closes the footer and tells the user there is no more data.
                case 4:
                    if (plRecyclerView != null) {
                        plRecyclerView.loadMoreComplete();
                        ToastUtil.shortToast("没有数据了...");
                    }
                    break;
            }
        }
    };
}

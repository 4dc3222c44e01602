/*
 * Shows a pull-to-refresh, load-more list of status-2 rows fetched page by page from the server.
 * onCreate binds the views, configures the list and sends the first request. onResume then sends a
 * refresh, so every return to this screen reloads the first page. The network callbacks fill or
 * change the shared infoList and then post delayed messages to the handler, which builds the
 * adapter or redraws and ends the list's spinners. The offset and limit fields hold the paging
 * position that these requests share.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.HDItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HDListBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HDActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.myhd_list)
    XRecyclerView myhdList;

    /**
     * Zero-based row position sent as currPage. It grows by limit on each load-more, drops back
     * when a load-more fails, and returns to 0 on refresh.
     */
    private int offset = 0;
    /**
     * Page size. With 5, the first request uses offset 0, the first load-more uses 5 and the next
     * uses 10.
     */
    private int limit = 5;
    private HDItemAdapter adapter;
    private Activity mActivity = HDActivity.this;
    /**
     * Row list shared by all loads. The initial load assigns a fresh list, refresh clears and
     * refills it, and load-more appends to it. It is the list handed to every adapter built here.
     */
    private ArrayList<HDListBean.RowsBean> infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("活动");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setImageResource(R.mipmap.img_hd);
        titleImgRight.setVisibility(View.VISIBLE);
        initList();
    }


    /**
     * Sets a vertical layout, turns on load-more and sets the footer texts shown while loading and
     * once no more rows remain.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myhdList.setLayoutManager(layoutManager);
        myhdList.setLoadingMoreEnabled(true);
        myhdList.setRefreshProgressStyle(22);
        myhdList.setLoadingMoreProgressStyle(25);
        myhdList.setArrowImageView(R.mipmap.iconfont_downgrey);
        myhdList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        myhdList.getDefaultFootView().setLoadingHint("加载中...");
        myhdList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        String url = "http://203.0.113.10:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
        new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("网络状态不佳");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                myhdList.setVisibility(View.GONE);
            }

            @Override
            public void succ(HDListBean data) {

                // A positive count with rows copies them into a new infoList, and the adapter is
                // built 500 ms later by message 1. A count of 0, or an empty row list, shows the
                // placeholder image and hides the list.
                if (data.getCount() > 0) {
                    infoList = new ArrayList<>();
                    if (data.getRows().size() != 0) {
                        for (int i = 0; i < data.getRows().size(); i++) {
                            infoList.add(data.getRows().get(i));
                        }
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        myhdList.setVisibility(View.GONE);
                    }

                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    myhdList.setVisibility(View.GONE);
                }

            }
        }).execute();


    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it binds to
     * the main thread's looper and every case below can change views. The codes are: 1 builds the
     * first adapter, 2 applies refreshed rows, 3 redraws after load-more appended rows, and 4 ends
     * a load-more that found nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new HDItemAdapter(infoList, HDActivity.this, 0);
                    myhdList.setAdapter(adapter);
                    break;
                // The list is cleared and refilled rather than replaced, so the object given to an
                // existing adapter stays the same. If no adapter exists yet, for example when
                // refresh finished before message 1, one is built here.
                case 2:
                    if (msg.obj != null) {
                        if (infoList != null) {
                            infoList.clear();
                        } else {
                            infoList = new ArrayList<>();
                        }
                        infoList.addAll((List<HDListBean.RowsBean>) msg.obj);
                    }
                    if (myhdList != null) {
                        myhdList.refreshComplete();
                        if (adapter == null) {
                            adapter = new HDItemAdapter(infoList, HDActivity.this, 0);
                            myhdList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The rows were already appended in onLoadMore. This case only stops the footer
                // spinner and redraws.
                case 3:
                    if (myhdList != null) {
                        myhdList.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // The server returned no rows, so the spinner stops and nothing is redrawn.
                case 4:
                    if (myhdList != null) {
                        myhdList.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {


        myhdList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
               REFRESH();
            }

            @Override
            public void onLoadMore() {
                // The offset advances before the URL is built. From offset 0 with limit 5 the
                // request asks for currPage=5.
                offset += limit;
                String url = "http://203.0.113.10:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
                new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
                    @Override
                    public void error(int errCode) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Rolls the offset back so the next attempt asks for the same page, for
                        // example 5 back to 0.
                        offset -= limit;
                        myhdList.loadMoreComplete();
                    }

                    @Override
                    public void succ(HDListBean data) {

                        if (data.getCount() > 0) {
                            if (data.getRows().size()!= 0) {
                                for (int i = 0; i < data.getRows().size(); i++) {
                                    // Rows are appended straight to the shared list. The redraw
                                    // waits for message 3 one second later.
                                    infoList.add(data.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 1000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 1000);
                            }
                        } else {
                            // A count of 0 ends the spinner at once, and no message is sent.
                            myhdList.loadMoreComplete();
                        }

                    }
                }).execute();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the first start sends both the initData request and this
        // refresh. It also reloads whenever the screen returns, for example from AddHDActivity.
        REFRESH();
    }

    /**
     * Resets the offset so that load-more starts over after the first page. Rows reach the list
     * only through message 2, one second later. An empty result or an error just stops the refresh
     * header and keeps the current list.
     */
    private void REFRESH(){
        offset = 0;
        String url = "http://203.0.113.10:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
        new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("网络状态不佳");
                myhdList.refreshComplete();
            }

            @Override
            public void succ(HDListBean data) {

                if (data.getCount() > 0) {
                    if (data.getRows().size() != 0) {
                        handler.sendMessageDelayed(handler.obtainMessage(2, data.getRows()), 1000);
                    } else {
                        myhdList.refreshComplete();
                    }
                } else {
                    myhdList.refreshComplete();
                }

            }
        }).execute();
    }




    /**
     * The left icon closes the screen and the right icon opens AddHDActivity.
     */
    @OnClick({R.id.title_img_left, R.id.title_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_img_right:
                startActivity(AddHDActivity.class);
                break;
        }
    }
}

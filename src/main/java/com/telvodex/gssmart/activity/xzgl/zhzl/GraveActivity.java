/*
 * Shows a paged, searchable list of grave records in a pull-to-refresh XRecyclerView. initData
 * fetches the first page with GetTask, and the LoadingListener set in initListener either
 * refetches from the start or fetches the next block; each result ends its spinner or redraws the
 * list through the handler's numbered messages. infoList is the one list handed to every
 * GraveAdapter the handler builds, and requests either append to it or clear and refill it.
 * Search, started from onViewClicked, fetches one large page and turns load-more off.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.GraveAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GraveActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;

    private String url;
    /**
     * Backing list for GraveAdapter: the first page and load-more rows are appended directly,
     * while message 2 clears it and refills it with refresh or search rows.
     */
    private List<GraveBean.RowsBean> infoList = new ArrayList<>();
    private Activity mActivity = this;
    private String userName;
    private int times;
    private long refreshTime;
    private GraveAdapter adapter;
    /**
     * offset goes into the currPage query parameter; it starts at 0, each load-more adds limit (0,
     * 5, 10 and so on) and a refresh sets it back to 0.
     */
    private int offset = 0, limit = 5;

    /**
     * Message codes: 1 attaches a new adapter after the first page, 2 replaces the rows with
     * msg.obj and ends a pull refresh, 3 ends load-more and redraws appended rows, 4 ends
     * load-more with nothing added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new GraveAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj leaves the current rows in place, but the refresh below still
                    // ends.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<GraveBean.RowsBean>) msg.obj);
                    }
                    // Messages 2 to 4 are posted with a 2 s delay, so the view is checked before
                    // it is touched.
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may not have produced an adapter yet
                        if (adapter == null) {
                            adapter = new GraveAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grave);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("散坟管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Load-more is on at start; search turns it off and a refresh that returns rows turns it
        // back on.
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        userName = SPUtils.getString("username");
        // offset is still 0 here, so this asks for currPage=0 with pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<GraveBean>(mActivity, GraveBean.class, url, true, new ResultListener<GraveBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // The retry image takes the place of the list; only a search that returns a
                // positive count makes the list visible again.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(GraveBean info) {
                // The list is shown only when count is positive and the page has rows; rows are
                // added at once and message 1, 1 ms later, builds the adapter on the handler.
                if (info.getCount() > 0) {
                    if (info.getRows().size() > 0) {
                        infoList.addAll(info.getRows());
                        handler.sendEmptyMessageDelayed(1, 1);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        }).execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // A refresh always restarts from the first block and drops the load-more position.
                offset=0;
                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<GraveBean>(mActivity, GraveBean.class, url, true, new ResultListener<GraveBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(GraveBean info) {
                        if (info.getCount() > 0 && info.getRows().size() > 0) {
                            listView.setLoadingMoreEnabled(true);
                            // The rows go into infoList only after 2 s, when message 2 ends the
                            // refresh and redraws.
                            handler.sendMessageDelayed(handler.obtainMessage(2, info.getRows()), 2000);

                        } else {
                            // With no rows the old list stays and only the refresh spinner stops.
                            listView.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the URL names the next block; with limit 5 the
                // first load-more moves offset from 0 to 5.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<GraveBean>(mActivity, GraveBean.class, url, true, new ResultListener<GraveBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls the offset back so the next load-more asks for the same block
                        // again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(GraveBean info) {
                        if (info.getCount() > 0) {
                            if (info.getRows().size() > 0) {
                                // Rows go into infoList now, but the redraw waits for message 3
                                // after 2 s.
                                infoList.addAll(info.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);

                            } else {
                                // An empty page still ends the load-more spinner, through message
                                // 4 after the same delay.
                                handler.sendEmptyMessageDelayed(4,2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4,2000);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Receives clicks on the back icon and the search button, wired up by
     * GraveActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch://搜索
                // The text is sent untrimmed; Uri.encode escapes it for the query string.
                String key = shEtSearch.getText().toString();
                getSearch(key);
                break;
        }
    }

    private void getSearch(String searchKey) {
        // Search fetches a single page of up to 100 rows from currPage 0.
        String searchUrl = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/findall?currPage=" + 0 + "&pageSize=" + 100 + "&key=" + Uri.encode(searchKey);
        new GetTask<GraveBean>(mActivity, GraveBean.class, searchUrl, true, new ResultListener<GraveBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(GraveBean info) {
                // The list is made visible before the row check, then hidden again if the page has
                // no rows.
                if (info.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (info.getRows().size() > 0) {
                        // With load-more off, scrolling does not append paged rows onto the search
                        // results.
                        listView.setLoadingMoreEnabled(false);
                        // Results replace infoList through message 2, the same path a pull refresh
                        // uses.
                        handler.sendMessageDelayed(handler.obtainMessage(2, info.getRows()), 2000);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        }).execute();
    }


}

/*
 * Shows a paged list from a GET endpoint that takes currPage and pageSize parameters, with
 * pull-to-refresh, load-more and a keyword search. Network callbacks either append rows to
 * infoList or pass rows to a Handler. Message 1 creates the adapter after the first load, 2
 * replaces the list after a refresh or search, 3 shows appended rows, and 4 ends a load-more that
 * found nothing. Every path modifies infoList and then builds or notifies an adapter over it.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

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
import com.telvodex.gssmart.adapter.DemolitionAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DemolitionBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆迁管理页面
 */
public class DemolitionActivity extends BaseActivity {

    /**
     * Fields without modifiers are filled by ButterKnife.bind in onCreate.
     */
    ImageView titleImgLeft;
    TextView title;
    EditText shEtSearch;
    Button btnSearch;
    ImageView imgNoData;
    XRecyclerView listView;
    TextView title_text_right;
    private Activity mActivity = this;
    private DemolitionAdapter adapter;
    private String url;
    /**
     * Rows shown by the adapter; each path updates this list before notifying or creating the
     * adapter.
     */
    private List<DemolitionBean.RowsBean> infoList = new ArrayList<>();
    private String userName;
    /**
     * Sent as currPage. It starts at 0 and advances by limit on each load-more (0, 5, 10 ...), and
     * is rolled back when a load fails.
     */
    private int offset = 0;
    private int limit = 5;
    private int times;
    private long refreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demolition);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("拆迁");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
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

        // The first page is requested with currPage=0 and pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/TCDqCq/findall?currPage=" + offset
                + "&pageSize=" + limit;

        new GetTask<>(mActivity, DemolitionBean.class, url, true, new ResultListener<DemolitionBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(DemolitionBean bean) {
                // Rows are only shown when the count is positive and rows are present. Otherwise
                // the no-data image replaces the list and no adapter is created here.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // The adapter is created through message 1 on the handler instead of
                        // inside this callback.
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

    /**
     * Some messages arrive up to two seconds after the request that produced them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new DemolitionAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // msg.obj carries the rows of a refresh or search, and the list is cleared
                    // only when rows are attached.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<DemolitionBean.RowsBean>) msg.obj);
                    }
                    // listView is checked before use because the message may arrive after the
                    // delay.
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows, leaving no adapter yet
                        if (adapter == null) {
                            adapter = new DemolitionAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
                case 3:
                    // Message 3 follows rows already appended in onLoadMore, so it only ends
                    // loading and refreshes the view.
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
    public void initListener() {

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // A refresh returns to the first page and re-enables load-more, which a search may
                // have turned off.
                offset = 0;
                listView.setLoadingMoreEnabled(true);

                url = "http://203.0.113.10:18011/GuSuCun/TCDqCq/findall?currPage=" + offset
                        + "&pageSize=" + limit;
                new GetTask<>(mActivity, DemolitionBean.class, url, true, new ResultListener<DemolitionBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(DemolitionBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are delivered through message 2 after two seconds; it
                                // replaces the list and ends the refresh indicator.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else {
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // For example, offset moves from 5 to 10 and the next page is requested.
                offset = offset + limit;

                url = "http://203.0.113.10:18011/GuSuCun/TCDqCq/findall?currPage=" + offset
                        + "&pageSize=" + limit;
                new GetTask<>(mActivity, DemolitionBean.class, url, true, new ResultListener<DemolitionBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the advance so the next load-more asks for the same page again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(DemolitionBean bean) {
                        // A zero count or empty rows ends loading through message 4.
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are appended here; message 3 two seconds later notifies the
                                // adapter.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);

                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }
                }).execute();
            }
        });


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                // The raw text is passed on and encoded inside getSearch.
                String sousuo = shEtSearch.getText().toString();
                getSearch(sousuo);
                break;
        }

    }

    /**
     * A search asks for up to 100 rows from page 0 and replaces the shown list through message 2.
     */
    private void getSearch(String search) {
        // 搜索词需编码后再拼入查询串
        String url = "http://203.0.113.10:18011/GuSuCun/TCDqCq/findall?currPage=0&pageSize=100&key=" + Uri.encode(search);
        new GetTask<>(mActivity, DemolitionBean.class, url, true, new ResultListener<DemolitionBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(DemolitionBean bean) {
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Load-more is turned off so paging does not append to search results; the
                        // next refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    } else {
                        // An empty row list with a positive count is also shown as no data.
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
}

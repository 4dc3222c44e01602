/*
 * Shows a paged, pull-to-refresh list of dispute-mediation records fetched over HTTP with GetTask,
 * plus a keyword search. onCreate binds the views, then runs initView, initData and initListener
 * in that order, so the list widget is set up before the first request and before the listeners
 * are attached. Each network callback updates infoList, the one list shared with the adapter, and
 * posts a numbered message to the handler. The handler creates or refreshes the adapter and stops
 * the refresh or load-more spinner. offset and limit build the page query for the first load,
 * pull-to-refresh and load-more.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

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
import com.telvodex.gssmart.adapter.DisputeMediationAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DisputeMediationBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DisputeMediationActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;

    private String userName;
    /**
     * The adapter holds this list by reference, and callbacks change it in place before the
     * handler calls notifyDataSetChanged; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private List<DisputeMediationBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage. It starts at 0, refresh resets it to 0, and each load-more adds limit to
     * it, so with limit 10 it runs 0, 10, 20.
     */
    private int offset = 0;
    /**
     * Page size for every paged request, and also the step added to offset.
     */
    private int limit = 10;
    private String url;
    private long refreshTime;
    private int times;

    private Activity mActivity = this;
    private DisputeMediationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_mediation);
        // Must come before initView, because binding assigns the view fields that initView uses.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("纠纷调处");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setText("新增");
        title_text_right.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        // Load-more starts enabled; a search turns it off and a refresh turns it back on.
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
        // offset is still 0 here, so the first request asks for currPage 0 with pageSize 10.
        url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/findall?currPage=" +
                offset + "&pageSize=" + limit;
        GetTask<DisputeMediationBean> task = new GetTask<>(mActivity, DisputeMediationBean
                .class, url, true, new ResultListener<DisputeMediationBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the retry image takes the list's place.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(DisputeMediationBean bean) {
                // Rows are added only when both the total count and the returned page are
                // non-empty; if either is empty, the no-data image replaces the list.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // Message 1 creates the adapter on the main thread. No adapter exists
                        // before it runs, which is why case 2 checks for null.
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
        });
        task.execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from the first page.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/findall?currPage"
                        + "=" + offset + "&pageSize=" + limit;
                GetTask<DisputeMediationBean> task = new GetTask<>(mActivity,
                        DisputeMediationBean.class, url, true, new ResultListener<DisputeMediationBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // The error path still has to call refreshComplete, or the header spinner
                        // stays visible.
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(DisputeMediationBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Turns load-more back on in case an earlier search turned it off.
                                listView.setLoadingMoreEnabled(true);
                                // The new rows travel in the message object, not in infoList, so
                                // the shown list is cleared and replaced only when message 2 runs
                                // 2000 ms later.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else {
                                // An empty result keeps the current rows and only stops the
                                // spinner.
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }

                    }
                });
                task.execute();
            }

            @Override
            public void onLoadMore() {
                // Moves forward before the request: with limit 10, offset goes from 0 to 10 and
                // the query sends currPage=10.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/findall?currPage"
                        + "=" + offset + "&pageSize=" + limit;
                GetTask<DisputeMediationBean> task = new GetTask<>(mActivity,
                        DisputeMediationBean.class, url, true, new ResultListener<DisputeMediationBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Moves offset back on failure, e.g. from 10 to 0, so the next load-more
                        // asks for the same currPage again.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(DisputeMediationBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are added here, so message 3 only has to redraw the
                                // adapter.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // Message 4 stops the footer spinner and leaves the list
                                // unchanged.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }

                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }
                });

                task.execute();
            }
        });

    }

    // 1: first load, 2: list replaced (refresh/search), 3: page appended, 4: no more rows
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler was created during construction on the main thread, so every adapter and
            // view update in this switch runs on the UI thread.
            switch (msg.what) {
                case 1:
                    adapter = new DisputeMediationAdapter(infoList, DisputeMediationActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // If obj is null, infoList stays as it is, but the spinner still stops and the
                    // adapter is still refreshed.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<DisputeMediationBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // Covers a refresh or search that finishes before message 1 has created
                        // the adapter, for example after the first load failed.
                        if (adapter == null) {
                            adapter = new DisputeMediationAdapter(infoList, DisputeMediationActivity.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // onLoadMore already added the rows to infoList, so this only redraws.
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

    /**
     * The binding class sends clicks on the back image, the right title text and the search button
     * here; ids other than the two cases fall through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    /**
     * The key is URI-encoded so spaces and Chinese characters survive in the query string. The
     * search always asks for currPage 0 and up to 100 rows in one page.
     */
    private void getSearch(String key) {
        GetTask<DisputeMediationBean> task = new GetTask<>(mActivity, DisputeMediationBean.class,
                "http://203.0.113.10:18011/GuSuCun/TBHbJftc/findall?currPage"
                        + "=0&pageSize=100&key=" + Uri.encode(key), true, new ResultListener<DisputeMediationBean>() {
            @Override
            public void error(int code) {
                // On error the current list and its visibility stay unchanged.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(DisputeMediationBean result) {
                if (result.getCount() > 0) {
                    // Shows the list again in case an earlier empty result hid it.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (result.getRows().size() > 0) {
                        // Load-more is turned off because onLoadMore's query has no key and would
                        // add unfiltered rows below the search results.
                        listView.setLoadingMoreEnabled(false);
                        // Goes through the same message 2 path as refresh, replacing the list
                        // after 2000 ms.
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
        task.execute();

    }

}

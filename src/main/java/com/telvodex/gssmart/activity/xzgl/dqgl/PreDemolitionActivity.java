/*
 * Shows a paged list of pre-demolition records fetched with GetTask, with pull-to-refresh,
 * load-more and a keyword search. Each request's callback either updates infoList or shows the
 * empty-state image. List changes reach the RecyclerView through messages to the handler, which
 * builds the adapter the first time and afterwards only notifies it. Refresh and load-more share
 * offset and limit to build the currPage and pageSize values, while search uses fixed values.
 * onCreate binds the views first, since every view field is null until ButterKnife.bind runs.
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
import com.telvodex.gssmart.adapter.PreDemolitionAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PreDemolitionBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预拆迁
 */

public class PreDemolitionActivity extends BaseActivity {

    /**
     * View fields are filled by the binding class during ButterKnife.bind and set back to null by
     * its unbind.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private PreDemolitionAdapter adapter;
    /**
     * Rows currently shown. Load-more appends to it, refresh and search replace its contents
     * through message 2, and the adapter is constructed with it.
     */
    private List<PreDemolitionBean.RowsBean> infoList = new ArrayList<>();
    private long refreshTime;
    private int times;
    private String userName;
    /**
     * Sent as currPage and raised by limit on each load-more, so successive pages ask for currPage
     * 0, 5, 10 with pageSize 5.
     */
    private int offset = 0;
    private int limit = 5;
    private String url;
    private Activity mActivity = this;
    /**
     * Message codes: 1 creates and attaches the adapter, 2 ends a refresh, 3 ends a load-more that
     * added rows, and 4 ends a load-more that added none. Code 3 calls the adapter, so message 1
     * or 2 must already have run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new PreDemolitionAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj keeps the current rows and only ends the refresh.
                    if (msg.obj != null) {
                        infoList.clear();
                        // Clear-then-addAll keeps infoList the same object the adapter was
                        // constructed with, instead of assigning a new list to the field.
                        infoList.addAll((List<PreDemolitionBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows, leaving no adapter yet
                        if (adapter == null) {
                            adapter = new PreDemolitionAdapter(infoList, mActivity);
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
        setContentView(R.layout.activity_pre_demolition);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("预拆迁");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        // Search turns load-more off and refresh turns it back on.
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
        // First page: offset is still 0 here, so the request asks for currPage 0 with pageSize 5.
        url = "http://203.0.113.10:18011/GuSuCun/TCDqYdq/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<PreDemolitionBean>(mActivity, PreDemolitionBean.class, url, true, new ResultListener<PreDemolitionBean>() {


            @Override
            public void error(int resultCode) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the placeholder switches to the retry image and the list is hidden.
                // Nothing here reissues the request.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(PreDemolitionBean data) {
                // A zero count and an empty rows list both count as no data and show the
                // placeholder instead of the list.
                if (data.getCount() > 0) {
                    if (data.getRows().size() > 0) {
                        infoList.addAll(data.getRows());
                        // Rows are added in the callback, then message 1, sent after 1 ms, creates
                        // and attaches the adapter through the handler.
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
            public void onRefresh() {
                // Refresh restarts paging, so after two load-mores (offset 10) the next load-more
                // asks for currPage 5 again.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TCDqYdq/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<PreDemolitionBean>(mActivity, PreDemolitionBean.class, url, true, new ResultListener<PreDemolitionBean>() {
                    @Override
                    public void error(int resultCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(PreDemolitionBean data) {
                        if (data.getCount() > 0) {
                            if (data.getRows().size() > 0) {
                                listView.setLoadingMoreEnabled(true);
                                // The rows travel inside message 2 and replace infoList only after
                                // 2000 ms, so the refresh header stays visible until then. An
                                // empty result ends the refresh at once and keeps the old rows.
                                handler.sendMessageDelayed(handler.obtainMessage(2, data.getRows()), 2000);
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
                // The offset is advanced before the request and is rolled back if it fails.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCDqYdq/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<PreDemolitionBean>(mActivity, PreDemolitionBean.class, url, true, new ResultListener<PreDemolitionBean>() {
                    @Override
                    public void error(int resultCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // A failed request for currPage 5 puts offset back to 0, so the next
                        // load-more asks for 5 again.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(PreDemolitionBean data) {
                        if (data.getCount() > 0) {
                            if (data.getRows().size() > 0) {
                                // Unlike refresh, the new rows are appended right away in the
                                // callback. Message 3 only ends the spinner and notifies after
                                // 2000 ms.
                                infoList.addAll(data.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page ends the spinner through message 4 but keeps the
                                // advanced offset.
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

    /**
     * Click target wired by the binding class for the back image and the search button. Any other
     * id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                // The text is passed as typed, so an empty field still runs a search with an empty
                // key.
                String Name = shEtSearch.getText().toString();
                getSearch(Name);
                break;
        }
    }

    // 搜索列表
    private void getSearch(String Name) {
        // Search fetches up to 100 rows from currPage 0, with the key URI-encoded so spaces or '&'
        // cannot split the query. The offset is left unchanged, and load-more stays off until a
        // refresh.
        new GetTask<PreDemolitionBean>(mActivity, PreDemolitionBean.class, "http://203.0.113.10:18011/GuSuCun/TCDqYdq/findall?currPage=0&pageSize=100" + "&key=" + Uri.encode(Name), true, new ResultListener<PreDemolitionBean>() {


            @Override
            public void error(int resultCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(PreDemolitionBean data) {
                if (data.getCount() > 0) {
                    // A hit shows the list again in case an earlier empty result had hidden it.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (data.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(false);
                        // Results replace the whole list after 2000 ms through the same message 2
                        // path that refresh uses.
                        handler.sendMessageDelayed(handler.obtainMessage(2, data.getRows()), 2000);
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
}

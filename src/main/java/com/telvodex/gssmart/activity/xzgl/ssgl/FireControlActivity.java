/*
 * Shows a paged, pull-to-refresh list of fire-control facility records fetched over HTTP, with a
 * keyword search. onCreate binds the views, then initData loads the first page and initListener
 * wires up refresh and load-more. The network callbacks change infoList or post a numbered
 * message, and the handler then finishes the list header or footer and updates the adapter.
 * infoList is the list handed to the adapter: the first load and load-more append to it, refresh
 * and search replace its contents, and each path ends in an adapter attach or notify. offset is
 * the paging value that refresh and load-more both change; search leaves it alone.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FireControlAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FireControlBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表界面
 */
public class FireControlActivity extends BaseActivity {
    /**
     * These view fields are package-visible and unannotated because
     * FireControlActivity_ViewBinding, in the same package, assigns them directly.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private String url;
    private long refreshTime;
    //* 数据*//
    private List<FireControlBean.RowsBean> infoList = new ArrayList<>();
    private FireControlAdapter adapter;
    private String userName;
    private int times = 0;
    /**
     * Sent as currPage; starts at 0, grows by limit on each load-more (0, 5, 10 with limit 5), is
     * reset to 0 by refresh and is rolled back when a load-more fails.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_control);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("消防设施");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);

        // Vertical list; load-more starts enabled here, is switched off by a successful search and
        // back on by a successful refresh.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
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
        // First page: currPage carries offset, which is 0 here, and pageSize carries limit.
        url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/findall?currPage=" + offset + "&pageSize=" + limit;

        new GetTask<FireControlBean>(mActivity, FireControlBean.class, url, true, new ResultListener<FireControlBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // A failed first load swaps the list for the retry image.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(FireControlBean result) {
                // Rows are used only when the reported count is positive and the rows list is
                // non-empty; creating the adapter is left to message 1. Otherwise no adapter is
                // set, which is why message 2 may still have to create one.
                if (result.getCount() > 0) {
                    if (result.getRows().size()>0){
                        infoList.addAll(result.getRows());
                        handler.sendEmptyMessageDelayed(1, 1);
                    }else {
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
                // Refresh restarts paging, so the next load-more again asks for currPage equal to
                // limit.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<FireControlBean>(mActivity, FireControlBean.class, url, true, new ResultListener<FireControlBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Every failure or empty path completes the refresh header, so its
                        // progress indicator stops.
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(FireControlBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size()>0){
                                // Re-enables load-more after a search turned it off; the new rows
                                // travel in the message and replace infoList only when message 2
                                // runs 2000 ms later.
                                listView.setLoadingMoreEnabled(true);
                                handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                            }else {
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
                // The value moves before the request: with limit 5 the first load-more sends
                // currPage=5 and the second currPage=10.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<FireControlBean>(mActivity, FireControlBean.class, url, true, new ResultListener<FireControlBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undo the advance so a retry asks for the same value again.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(FireControlBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size()>0){
                                // Rows are appended at once; message 3 then finishes the footer
                                // and redraws 2000 ms later.
                                infoList.addAll(result.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            }else {
                                // With nothing returned, message 4 only finishes the footer and
                                // offset stays advanced.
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
     * Created while the activity is constructed on the main thread, so messages run on the UI
     * thread. Codes: 1 first attach, 2 replace rows from refresh or search, 3 rows appended, 4
     * load-more finished with nothing new.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new FireControlAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // msg.obj holds the rows from refresh or search; the cast is unchecked and the
                    // old contents are dropped before copying.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<FireControlBean.RowsBean>) msg.obj);
                    }
                    // UI work is skipped when listView is null.
                    if (listView != null) {
                        listView.refreshComplete();
                        if (adapter == null) {
                            // the first load found nothing, so no adapter was set yet
                            adapter = new FireControlAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // The rows were already added in onLoadMore, so only the footer and the
                        // redraw are left.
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
     * Called by the click listeners that FireControlActivity_ViewBinding sets on the back arrow
     * and the search button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                // The field's raw text is the key; empty text is still sent.
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String key) {
        // Search asks for up to 100 rows from currPage 0 and leaves offset unchanged. The key is
        // appended percent-encoded.
        String url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/findall?currPage=0&pageSize=100&key="+Uri.encode(key);
        new GetTask<FireControlBean>(mActivity, FireControlBean.class, url, true, new ResultListener<FireControlBean>() {
            @Override
            public void error(int code) {
                // On failure the current list stays as it was.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(FireControlBean result) {
                // The list is shown first and hidden again if the rows turn out empty.
                if (result.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (result.getRows().size()>0){
                        // Search results come as one fixed page, so load-more stays off until a
                        // refresh; message 2 replaces infoList after 2000 ms.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                    }else{
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                }else{
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }).execute();
    }
}

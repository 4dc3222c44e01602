/*
 * Shows a paged list of commercial safety records fetched with GetTask, with pull-to-refresh,
 * pull-up load-more and keyword search. Each network callback updates the shared infoList and then
 * posts a code from 1 to 4 to the handler. The handler attaches the adapter or notifies it, and
 * ends the refresh or load-more animation. The offset and limit fields set which page is
 * requested, and the view fields are null until ButterKnife.bind has run.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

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
import com.telvodex.gssmart.adapter.CommercialSafetyAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.CommercialSafetyBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商贸安全
 */

public class CommercialSafetyActivity extends BaseActivity {

    /**
     * These view fields are assigned by the generated binding class during ButterKnife.bind, and
     * are set back to null when it unbinds.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;

    private CommercialSafetyAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the code clears it or appends to it
     * rather than replacing it, and then calls notifyDataSetChanged.
     */
    private List<CommercialSafetyBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage. It starts at 0, load-more adds limit (0, then 5, then 10), and a failed
     * load-more subtracts limit again so a retry asks for the same value.
     */
    private int offset = 0;
    private int limit = 5;
    private String userName;
    private Activity mActivity = this;
    private String url;
    Button btnSearch;
    EditText shEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_safety);
        // Binding has to come before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("商贸安全");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);

        LinearLayoutManager laymanger = new LinearLayoutManager(this);
        laymanger.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(laymanger);
        listView.setLoadingMoreEnabled(true);//开启上拉加载功能
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);   //显示上次刷新时间
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    public void initData() {

        userName = SPUtils.getString("username");

        // The first request is currPage=0&pageSize=5.
        url = "http://203.0.113.1:18011/GuSuCun/TCAqscSmaq/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(mActivity, CommercialSafetyBean.class, url, true, new ResultListener<CommercialSafetyBean>() {
            @Override
            public void error(int httpcode) {
                ToastUtil.shortToast("获取数据失败");
                // A failed first load replaces the list with the retry image. A later refresh or
                // search success does not hide this image again, except a search with a nonzero
                // count.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(CommercialSafetyBean mBean) {
                // Only a positive count together with a non-empty rows list counts as data. Any
                // other case shows the no-data image in place of the list.
                if (mBean.getCount() > 0) {
                    if (mBean.getRows().size() > 0) {
                        infoList.addAll(mBean.getRows());
                        // Rows are appended now, but the adapter is created in handler case 1,
                        // which runs on the handler's thread about 1 ms later.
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
        //设置下拉刷新和上拉加载的监听
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the next load-more asks for currPage=5 again.
                offset = 0;
                url = "http://203.0.113.1:18011/GuSuCun/TCAqscSmaq/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<>(mActivity, CommercialSafetyBean.class, url, true, new ResultListener<CommercialSafetyBean>() {
                    @Override
                    public void error(int httpcode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(CommercialSafetyBean mBean) {
                        if (mBean.getCount() > 0) {
                            if (mBean.getRows().size() > 0) {

                                // Load-more is turned back on here, because a search turns it off.
                                listView.setLoadingMoreEnabled(true);
                                // The new rows go to the handler in msg.obj, and case 2 replaces
                                // infoList with them after 2 s. On an empty result the spinner
                                // stops at once and the current list stays as it is.
                                handler.sendMessageDelayed(handler.obtainMessage(2, mBean.getRows()), 2000);//延迟刷新列表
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
                // For example, after the first page offset goes from 0 to 5, and the next pull-up
                // goes to 10.
                offset += limit;
                url = "http://203.0.113.1:18011/GuSuCun/TCAqscSmaq/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<>(mActivity, CommercialSafetyBean.class, url, true, new ResultListener<CommercialSafetyBean>() {
                    @Override
                    public void error(int httpcode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls the offset back so the failed page is not skipped.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(CommercialSafetyBean mBean) {
                        if (mBean.getCount() > 0) {
                            if (mBean.getRows().size() > 0) {

                                // Rows are appended right away, and the adapter is notified 2 s
                                // later through case 3.
                                infoList.addAll(mBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);//延迟刷新列表
                            } else {
                                // Code 4 only ends the footer's loading state. The list and the
                                // offset stay as they are, so the next pull-up asks for a value 5
                                // higher.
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
     * Created without an explicit looper, so it runs on the looper of the thread that builds the
     * activity. Code 1 attaches the first adapter, 2 replaces the list contents with msg.obj, 3
     * notifies after rows were appended, and 4 only ends load-more.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://第一次加载数据
                    adapter = new CommercialSafetyAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj leaves the list untouched; refresh and search always pass a rows
                    // list.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<CommercialSafetyBean.RowsBean>) msg.obj);
                    }
                    // Guards against the delayed message arriving after the view fields were
                    // cleared by unbinding.
                    if (listView != null) {
                        listView.refreshComplete();//下拉刷新数据后
                        // The adapter is still null when the first load failed or came back empty,
                        // so case 1 never ran. A later refresh or search then creates it here.
                        if (adapter == null) {
                            adapter = new CommercialSafetyAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3://上拉加载后--有新数据
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4://上拉加载后--没有新数据
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;

            }
        }
    };


    /**
     * Called by the binding's click listeners for the back icon and the search button.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                String keyword = shEtSearch.getText().toString();
                getSearch(keyword);
                break;
        }

    }

    private void getSearch(String keyword) {
        // A search ignores offset and always asks for currPage 0 with a page size of 100. The
        // keyword is percent-encoded by Uri.encode, so an empty keyword sends an empty key.
        String url = "http://203.0.113.1:18011/GuSuCun/TCAqscSmaq/findall?currPage=" + 0 + "&pageSize=" + 100 + "&key=" + Uri.encode(keyword);
        new GetTask<>(mActivity, CommercialSafetyBean.class, url, true, new ResultListener<CommercialSafetyBean>() {
            @Override
            public void error(int httpcode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(CommercialSafetyBean mBean) {
                if (mBean.getCount() > 0) {
                    // Shows the list again, because an earlier empty result or error may have
                    // hidden it.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (mBean.getRows().size() > 0) {
                        // Load-more is turned off while search results are shown. Only onRefresh
                        // turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, mBean.getRows()), 2000);//延迟刷新列表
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

/*
 * Shows the logged-in user's health-education records in a paged pull-to-refresh list, with a
 * keyword search over them. onCreate binds the views, then initView sets up the list, initData
 * fetches the first page and initListener handles pull-to-refresh and load-more. Successful
 * fetches that return rows go through the handler, which builds or notifies the adapter on the
 * main thread and ends the list's refresh or load-more indicator. infoList is the one list the
 * adapter holds, so every load changes it in place instead of replacing it. offset and limit track
 * paging, and offset is rolled back when a load-more request fails.
 */
package com.telvodex.gssmart.activity.my;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.MyElderlyListAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.MyElderlyListBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHeatherActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private MyElderlyListAdapter adapter;
    /**
     * The adapter keeps this same list, so loads change its contents in place and
     * notifyDataSetChanged then shows them.
     */
    private List<MyElderlyListBean.RowsBean> infoList = new ArrayList<>();
    private String userName;
    private String userId;
    private String url;
    private int times;
    private long refreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_heather);
        // Must run before initView, because the view fields stay null until the generated binding
        // fills them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的健康教育");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyHeatherActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置最后一次刷新时间
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        userName = SPUtils.getString("username");
        Log.d("加载", "initData: " + userName);
        // Takes the user id from the saved login object; the cast needs the "userBean" entry to
        // hold a LoginBean.DataBean, and a missing entry throws when getUserId is called.
        userId = ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId();
        // offset is 0 and limit is 5 here, so the first request asks for currPage=0 with
        // pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/TCLrtjJx/findByUserid/" + userId + "?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(this, MyElderlyListBean.class, url, true, new ResultListener<MyElderlyListBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(MyElderlyListBean data) {
                if (data.getCount() > 0) {
                    if (data.getRows().size() > 0) {
                        infoList.addAll(data.getRows());
                        // The adapter is created by handler case 1 rather than here, so the first
                        // page is attached from the handler's thread.
                        handler.sendEmptyMessageDelayed(1, 1);
                    } else {
                        // The server reported matches but sent no rows, so the no-data image
                        // replaces the list.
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
                // Goes back to the first page and re-enables load-more, which a search turns off.
                offset = 0;
                listView.setLoadingMoreEnabled(true);
                url = "http://203.0.113.10:18011/GuSuCun/TCLrtjJx/findByUserid/" + userId + "?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<>(MyHeatherActivity.this, MyElderlyListBean.class, url, true, new ResultListener<MyElderlyListBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(MyElderlyListBean data) {
                        if (data.getCount() > 0) {
                            if (data.getRows().size() > 0) {
                                // After 2 seconds, case 2 replaces infoList with this page, so a
                                // refresh leaves only the first page shown.
                                handler.sendMessageDelayed(handler.obtainMessage(2, data.getRows()), 2000);
                            } else {
                                // With no rows, refresh just stops and the rows already shown stay
                                // in place.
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
                // With limit 5, successive load-mores send currPage 5, 10, 15 and so on.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCLrtjJx/findByUserid/" + userId + "?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<>(MyHeatherActivity.this, MyElderlyListBean.class, url, true, new ResultListener<MyElderlyListBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the increment so the next load-more asks for the same page again.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(MyElderlyListBean data) {
                        if (data.getCount() > 0) {
                            if (data.getRows().size() > 0) {
                                infoList.addAll(data.getRows());
                                // Rows are added to infoList now; case 3 ends the footer and
                                // notifies the adapter 2 seconds later.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only stops the footer spinner, through case 4.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            listView.loadMoreComplete();
                        }
                    }
                }).execute();
            }

        });

    }

    /**
     * Click handler connected to btnSearch by the generated binding.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSearch) {
            String key = shEtSearch.getText().toString();
            getSearch(key);
        }
    }

    private void getSearch(String name) {
        // Fetches up to 100 matches in one request; the key is URI-encoded so spaces and non-ASCII
        // text stay intact in the query string.
        new GetTask<>(this, MyElderlyListBean.class, "http://203.0.113.10:18011/GuSuCun/TCLrtjJx/findall?currPage=0&pageSize=100&key=" + Uri.encode(name) + "&userid=" + userId, true, new ResultListener<MyElderlyListBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(MyElderlyListBean data) {
                if (data.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (data.getRows().size() > 0) {
                        // Search results are not paged, so load-more is off until the next
                        // pull-to-refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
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

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity, and
     * every list and adapter update happens there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 attaches the first page, 2 replaces the rows after a refresh or search, 3 shows
            // appended rows and 4 only ends load-more.
            switch (msg.what) {
                case 1:
                    adapter = new MyElderlyListAdapter(infoList, MyHeatherActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null payload leaves the rows unchanged, but the refresh indicator is still
                    // stopped below.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<MyElderlyListBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // The adapter is still null if the first load failed or found nothing, so
                        // it is created here rather than notified.
                        if (adapter == null) {
                            adapter = new MyElderlyListAdapter(infoList, MyHeatherActivity.this);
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

    /**
     * offset counts rows already requested and is sent as currPage; limit is the page size used by
     * initData, onRefresh and onLoadMore.
     */
    private int offset = 0;
    private int limit = 5;

}

/*
 * Shows records fetched for the logged-in user's id in a paged, pull-to-refresh list, with a
 * keyword search. Each GetTask callback either writes into infoList or posts a message to handler,
 * which builds or notifies the ReportedAdapter and ends the list's refresh or load-more animation.
 * offset and limit form the page window: initData loads offset 0, load-more advances it by limit,
 * and a refresh or any onResume after the first resets it to 0. Search asks for page 0 with up to
 * 100 matching rows and turns load-more off until the next refresh turns it back on.
 */
package com.telvodex.gssmart.activity.my;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.ReportedAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDisputeResolutionActivity extends BaseActivity {

    private Activity mActivity = this;
    /**
     * The list the adapter is built over; it is only cleared and appended to, never reassigned.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Counts onResume calls so that the first one, which follows onCreate's initial load, does not
     * fetch the same data again.
     */
    private int times = 0;
    private String url;
    /**
     * Sent as currPage and moved in steps of limit: 0 at first, 5 after one load-more, 10 after
     * two, each request asking for pageSize=5.
     */
    private int offset = 0;//默认起始
    private int limit = 5;//展示数目
    private ReportedAdapter adapter;
    private String userId;
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.elistView)
    XRecyclerView listView;
    @BindView(R.id.eimg_noData)
    ImageView imgNoData;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.furuiEtSearch)
    EditText shEtSearch;
    /**
     * Created with the looper of the thread that constructs the activity, so views are touched
     * from that thread's message loop whichever thread posts. Codes: 1 binds a fresh adapter after
     * the first load, 2 replaces the list, 3 shows an appended page, and 4 only stops the
     * load-more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new ReportedAdapter(infoList, mActivity, true, "环保管理");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj keeps the current rows, while a non-null empty list, as
                    // getReferse can send, empties the list.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        // The adapter may not exist yet if the first load returned no rows, so a
                        // refresh or a search creates it here.
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, mActivity, true, "环保管理");
                            listView.setAdapter(adapter);
                        }
                        listView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // The load-more callback has already appended the rows, so this only redraws
                    // the list and hides the footer.
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Sent when a page fails or comes back empty; nothing is added to the list.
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
        setContentView(R.layout.activity_my_dispute_resolution);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的纠纷处理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        //设置列表属性

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(mActivity);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager1);

        listView.setLoadingMoreEnabled(true);//设置加载更多
        listView.setRefreshProgressStyle(22);//刷新动画
        listView.setLoadingMoreProgressStyle(25);//加载更多动画
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);    //设置下拉刷新箭头
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置刷新成功显示时间
        listView.getDefaultFootView().setLoadingHint("加载中...");//设置加载更多提示语
        listView.getDefaultFootView().setNoMoreHint("加载完成");//设置没有更多提示语

    }

    @Override
    public void initData() {
        //获取获取本用户Id
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // userId is read once here and reused by every later request URL, so initData must run
        // before a load-more or refresh can fire.
        userId = obj.getUserId();
        // First page: currPage=0 and pageSize=5, filtered by this user's id and the fixed xiaolei
        // value.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&xiaolei=环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the no-data image switches to a retry picture and the list is hidden.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                // A zero count and an empty rows array both show the no-data image and hide the
                // list, instead of showing an empty list.
                if (reportedBean.getCount() > 0) {
                    if (reportedBean.getRows().size() > 0) {
                        infoList.addAll(reportedBean.getRows());
                        // The 1 ms delay moves adapter creation onto the handler's queue instead
                        // of doing it inside the callback.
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
                getReferse();

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so that the URL below asks for the next window; for
                // example offset 5 becomes 10.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&xiaolei=环保管理";
                new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Moves the window back on failure so the next load-more retries the same
                        // page; for example 10 goes back to 5.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (reportedBean.getCount() > 0) {
                            if (reportedBean.getRows().size() > 0) {
                                infoList.addAll(reportedBean.getRows());
                                // Message 3 is posted 2000 ms later, so the footer keeps loading
                                // until then and the appended rows are drawn only at that point.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only ends load-more, and offset stays at its
                                // advanced value.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate has started the initial load; every later
        // one, such as returning from another screen, reloads page 0.
        if (times == 0) {
            times++;
        } else {
            getReferse();
        }

    }

    /**
     * Restarts paging: offset goes back to 0 and load-more is switched back on, since a search may
     * have turned it off.
     */
    private void getReferse() {
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&xiaolei=环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // On failure only the header spinner stops, and the current rows stay on screen.
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                // Starts empty so that a zero count or missing rows still sends a non-null list,
                // which message 2 then uses to clear the shown rows.
                List<ReportedBean.RowsBean> rows = new ArrayList<>();
                if (reportedBean.getCount() > 0) {
                    if (reportedBean.getRows().size() > 0) {
                        rows.addAll(reportedBean.getRows());
                    }
                }
                // Posted 2000 ms later, the message replaces the contents of infoList with rows.
                handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);
            }
        }).execute();

    }

    /**
     * Only the back image and the search button are wired here; the back image closes the screen
     * and the search button searches with the box's current text.
     */
    @OnClick({R.id.title_img_left, R.id.btnSearch})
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

    private void getSearch(String s) {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // A single request for up to 100 rows from page 0. Uri.encode keeps spaces and reserved
        // characters in the key from breaking the query, so "a b" becomes "a%20b". offset is left
        // unchanged.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&bpfpeopleid=" + userId + "&key=" + Uri.encode(s) + "&xiaolei=环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");

            }

            @Override
            public void succ(ReportedBean reportedBean) {
                if (reportedBean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Load-more is turned off so that scrolling does not append paged rows without
                    // the key beneath the search results; getReferse turns it back on.
                    listView.setLoadingMoreEnabled(false);
                    if (reportedBean.getRows().size() > 0) {
                        // The matching rows replace the list through message 2 after 2000 ms, the
                        // same path a refresh takes.
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                    } else {
                        // A count above zero but no rows still shows the no-data image.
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

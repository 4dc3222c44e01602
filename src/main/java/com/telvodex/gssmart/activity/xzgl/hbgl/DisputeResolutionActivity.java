/*
 * Shows a paged list of reported items for the logged-in user, filtered by status 2 and the
 * category "环保管理", with pull-to-refresh, load-more and keyword search. initData fetches the first
 * page from onCreate. Later refreshes come from a pull-down or from any resume after the first.
 * Network callbacks either add rows to infoList or hand them to handler, whose messages (1 first
 * fill, 2 replace, 3 appended, 4 nothing new) create or notify the ReportedAdapter and close the
 * spinners. offset is shared by every paged request, while search ignores it and turns load-more
 * off until the next refresh.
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

public class DisputeResolutionActivity extends BaseActivity {
    private static final String TAG = "DisputeResolutionActivity";
    /**
     * These view fields are filled by DisputeResolutionActivity_ViewBinding during
     * ButterKnife.bind in onCreate, and set back to null by its unbind.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private long refreshTime;
    /**
     * The list the adapter is built over; the code changes it in place with addAll and clear and
     * then notifies the adapter, rather than assigning a new list.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Counts resumes only up to 1, so onResume can tell the first resume from later ones.
     */
    private int times = 0;
    /**
     * Sent as currPage; refresh resets it to 0 and each load-more adds limit, giving 0, 5, 10 with
     * the default limit.
     */
    private int offset = 0;
    /**
     * Sent as pageSize on paged requests; search uses its own size of 100 instead.
     */
    private int limit = 5;
    /**
     * url is rebuilt before every request and holds only the most recent one.
     */
    private String userId, url;
    private Activity mActivity = this;
    private ReportedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_resolution);
        // Binding must run before initView, because initView dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        // initView sets the layout manager before initData's request can attach an adapter, and
        // initListener runs last so the pull gestures use the same list setup.
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("纠纷处理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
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
        // Expects a LoginBean.DataBean stored under "userBean"; the userId read here goes into
        // every later request URL, including refresh and search.
        userId = ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId();
        // First page: offset is still 0 here, so the request asks for currPage=0 with pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/" + "TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                + "&bpfpeopleid=" + userId + "&status=2"
                + "&xiaolei=" + "环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                // A zero count and an empty rows list both show the no-data image and leave no
                // adapter set, which message 2 later handles by creating one.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        // Rows go into infoList here, and the adapter over it is created when
                        // handler gets message 1 about 1 ms later.
                        infoList.addAll(bean.getRows());
                        //刷新视图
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

            @Override
            public void error(int errNo) {
                ToastUtil.shortToast("获取数据失败");
                // Only this path changes imgNoData's image resource, so later no-data states keep
                // showing this image.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }).execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {

            /***
             * 下拉刷新
             */
            @Override
            public void onRefresh() {
                // A pull-down does the same work as a later resume: reload page 0 and replace the
                // list.
                getReferse();
            }

            /***
             * 上拉加载
             */
            @Override
            public void onLoadMore() {
                // offset moves on before the request, and error moves it back.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/" + "TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                        + "&bpfpeopleid=" + userId + "&status=2"
                        + "&xiaolei=" + "环保管理";
                new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // The rows are appended here, and message 3 two seconds later
                                // closes the footer and notifies the adapter.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // A positive count with no rows only closes the footer through
                                // message 4, as does a zero count.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            // Nothing is appended, so message 4 only closes the footer; offset
                            // stays advanced.
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int errNo) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the advance made before the request, e.g. 5 back to 0, so the
                        // next load-more asks for the same page again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }
                }).execute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, whose initData already loads page 0, so it is
        // skipped. Every later resume, such as returning from a detail screen, refreshes.
        if (times == 0) {
            times++;
        } else {
            getReferse();
        }

    }

    /**
     * 刷新方法
     */
    private void getReferse() {
        // Restarts at the first page. The list is replaced by the rows that come back; an empty
        // result shows the no-data image.
        offset = 0;
        // Built after offset is reset, so it always asks for currPage=0.
        url = "http://203.0.113.10:18011/GuSuCun/" + "TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                + "&bpfpeopleid=" + userId + "&status=2"
                + "&xiaolei=" + "环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                // Both a positive count and at least one row are needed; either failing leads to
                // the empty branch.
                if (bean.getCount() > 0 && bean.getRows().size() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Re-enables load-more, which a search turns off.
                    listView.setLoadingMoreEnabled(true);
                    // The rows travel in the message object, and infoList is replaced only when
                    // the handler runs two seconds later.
                    handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                } else {
                    // Cleared at once; message 2 then carries no object, so the handler skips its
                    // replace step but still closes the header and creates or notifies the
                    // adapter.
                    infoList.clear();
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(2, 2000);
                }
            }

            @Override
            public void error(int errNo) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // On failure only the header spinner closes; the current list and visibility stay
                // as they were.
                listView.refreshComplete();
            }
        }).execute();

    }

    /**
     * Always asks for a single page of up to 100 rows from currPage=0, with the text appended as key
     * percent-encoded. An empty box still sends the request with an empty key.
     */
    private void getSearch(String key) {
        // The search text is appended as the key parameter after Uri.encode.
        url = "http://203.0.113.10:18011/GuSuCun/" + "TEAqscWtsb/findall?currPage=0&pageSize=100&bpfpeopleid=" + userId
                + "&status=2&key=" + Uri.encode(key)
                + "&xiaolei=" + "环保管理";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Load-more is turned off so the footer cannot page on from the search
                        // results; getReferse turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // Uses the same message 2 as refresh, so the search results replace
                        // infoList.
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errNo) {
                // On failure only a toast is shown; the list, its visibility and load-more stay as
                // they were.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }

    /**
     * Created as an activity field with no Looper argument, so it is tied to the main thread that
     * builds the activity, and every adapter and spinner change runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new ReportedAdapter(infoList, mActivity, false, "环保管理");
                    listView.setAdapter(adapter);
                    break;
                case 2://下拉刷新
                    // obj is null only on an empty refresh; otherwise it is the rows list from
                    // refresh or search.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    // The delayed messages can arrive after unbind has cleared listView, and the
                    // null check skips the view work in that case.
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have returned nothing, so no adapter exists yet
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, mActivity, false, "环保管理");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3://上拉加载
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // The rows were already appended in onLoadMore's callback, so this only
                        // closes the footer and redraws.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4://没有更多数据了
                    if (listView != null) {
                        // Only closes the footer; the list did not change, so the adapter is not
                        // notified.
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Called by the binding class for clicks on title_img_left and btnSearch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                //点击返回键
                finish();
                break;
            case R.id.btnSearch:
                // The raw text is passed on, so an empty box still sends a search.
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }
}

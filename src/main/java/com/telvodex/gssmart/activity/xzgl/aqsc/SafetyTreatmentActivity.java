/*
 * Shows a paged, pull-to-refresh list of report rows filtered by the stored user's id, status 2
 * and the 安全生产 category, fetched with GetTask as ReportedBean. initData loads the first page,
 * onLoadMore appends later pages, getReferse reloads from offset 0, and getSearch fetches up to
 * 100 rows matching a key. All four share infoList, which ReportedAdapter renders. Network
 * callbacks change infoList or post codes to the handler, which creates or notifies the adapter
 * and ends the refresh or load-more spinner.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.app.Activity;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全处理
 */
public class SafetyTreatmentActivity extends BaseActivity {
    private static final String TAG = "SafetyTreatmentActivity";
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private Activity mActivity = this;
    private ReportedAdapter adapter;
    /**
     * Shared row list given to ReportedAdapter; load-more appends to it, while refresh and search
     * replace its contents.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Counts resumes: the first onResume follows onCreate's own load and is skipped, and later
     * ones trigger a reload.
     */
    private int times = 0;
    private String url;
    /**
     * Sent as currPage; starts at 0 and grows by limit on each load-more, so the second request
     * with limit 5 sends currPage=5.
     */
    private int offset = 0;
    private int limit = 5;
    private String userId;
    private long refreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_treatment);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("安全处理");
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
        // Caches userId here; onLoadMore, getReferse and getSearch reuse it, so initData has to
        // run before any of them.
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

        userId = dataBean.getUserId();
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2&xiaolei=安全生产";

        // Builds the first-page query (currPage 0, pageSize 5) and runs it.
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int errorNumber) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the retry image replaces the list until a later load succeeds.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                // Rows are shown only when both the count and the returned rows are non-empty;
                // otherwise the no-data image is shown.
                if (reportedBean.getCount() > 0) {
                    if (reportedBean.getRows().size() > 0) {
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(reportedBean.getRows());
                        // Posts code 1, so the adapter is built from infoList on the handler's
                        // thread after these rows are added.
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
                // Advances before the url is built; the error callback subtracts it back, so the
                // next load-more asks for the same page again.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2&xiaolei=安全生产";

                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int errorNumber) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (reportedBean.getCount() > 0) {
                            if (reportedBean.getRows().size() > 0) {
                                infoList.addAll(reportedBean.getRows());
                                // Rows are already in infoList; code 3, handled 2 s later, ends
                                // the footer spinner and redraws the list.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only ends the footer spinner, and offset stays
                                // advanced.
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
     * Runs on the thread that built the activity. Code 1 creates the adapter, 2 replaces rows and
     * ends the refresh, 3 ends load-more and redraws, 4 only ends load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new ReportedAdapter(infoList, mActivity, false, "安全生产");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A message without obj (empty refresh) leaves infoList as the caller already
                    // cleared it.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    // Skips the view work if a delayed message lands after unbind has nulled the
                    // views.
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have failed, leaving no adapter yet
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, mActivity, false, "安全生产");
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
    protected void onResume() {
        super.onResume();
        // With times at 0 only the counter moves; every later resume reloads page 0 through
        // getReferse.
        if (times == 0) {
            times++;
        } else {
            if (infoList == null) {
                initData();
            } else {
                getReferse();
            }
        }
    }

    /**
     * Resets paging to page 0; on success the rows replace infoList only when code 2 is handled 2
     * s later.
     */
    private void getReferse() {
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2&xiaolei=安全生产";

        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int errorNumber) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // Ends the pull spinner, and the old rows stay shown even though offset is now 0.
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                // The list is replaced by the rows that came back; no rows show the no-data image.
                // An error keeps the old rows.
                if (reportedBean.getCount() > 0 && reportedBean.getRows().size() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Turns load-more back on, since a search turns it off.
                    listView.setLoadingMoreEnabled(true);
                    handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                } else {
                    infoList.clear();
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    // Sends no rows, so the handler keeps the just-cleared list and only ends the
                    // refresh.
                    handler.sendEmptyMessageDelayed(2, 2000);
                }
            }
        }).execute();
    }

    //搜索内容
    private void getSearch(String key) {
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String encodedKey;
        try {
            // UTF-8 encoding keeps spaces, & and non-ASCII text in the key from breaking the query
            // string; if it throws, the raw key is sent.
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKey = key;
        }
        // Asks for one page of up to 100 matches starting at 0 and leaves the offset field
        // unchanged.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + 0 + "&pageSize=" + 100 + "&bpfpeopleid=" + userId + "&status=2&key=" + encodedKey + "&xiaolei=安全生产";

        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int errorNumber) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                if (reportedBean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (reportedBean.getRows().size() > 0) {
                        // Search results are not paged, so load-more stays off until the next
                        // refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // Reuses code 2, so the matches replace infoList exactly as a refresh
                        // would.
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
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
     * Wired by the view binding to the back icon, which closes the screen, and to the search
     * button, which searches the typed text.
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
}

/*
 * Shows the signed-in user's own reports of one category as a paged list with pull-to-refresh and
 * a search. onCreate binds the views, then initView sets up the list, initData fetches the first
 * page and initListener hooks up refresh and load-more; search runs from onViewClicked. Each
 * network callback either changes what is visible directly or posts a numbered message to handler,
 * and only the handler touches the adapter. All paths share infoList, offset and url, and the
 * adapter keeps reading that same infoList object.
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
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
import com.telvodex.gssmart.activity.xzgl.aqsc.AddReportActivity;
import com.telvodex.gssmart.adapter.MyReportedAdapter;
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
 * 我的上报
 */
public class MyReportActivity extends BaseActivity {


    private static final String TAG = "MyReportActivity";

    private Activity mActivity = this;

    /**
     * These view fields are package-private because MyReportActivity_ViewBinding, in this package,
     * assigns them during ButterKnife.bind.
     */
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    XRecyclerView listView;
    ImageView imgNoData;

    /**
     * Every path changes this list in place and never replaces it, so the adapter created once in
     * the handler stays in step with it.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private MyReportedAdapter adapter;
    private int times = 0;
    /**
     * The offset is sent as currPage and moves in steps of limit: 0 for the first page, 5 after
     * one load-more, 10 after two; a refresh sets it back to 0.
     */
    private int offset = 0;
    private int limit = 5;
    private String url;
    private String userId;
    private String userName;
    private long refreshTime;

    ImageView titleImgLeft;


    /**
     * Message 2 carries the new rows in obj, from a refresh or a search; messages 3 and 4 end a
     * load-more that did or did not add rows. For messages 1 and 3 the callback has already added
     * the rows to infoList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://初始加载完成
                    // The adapter is built here, or by message 2 if the initial load had no rows.
                    // Messages 2 and 3 reuse it and depend on infoList being the same list object,
                    // changed in place.
                    adapter = new MyReportedAdapter(infoList, mActivity, true, "安全生产");
                    listView.setAdapter(adapter);
                    break;
                case 2://加载时刷新完成
                    // A null obj keeps the current rows, and the refresh animation is still
                    // finished below.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // adapter is still null when the first load failed or returned no rows, so
                        // the first successful refresh or search creates it here.
                        if (adapter == null) {
                            adapter = new MyReportedAdapter(infoList, mActivity, true, "安全生产");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3://加载更多完成
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4://所有的都加载完成
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };
    EditText shEtSearch;
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which dereferences the fields it fills;
        // initListener needs listView bound as well.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("新增");

        // With the right title text hidden, the title_text_right case in onViewClicked can only
        // fire if that view is made visible elsewhere.
        titleTextRight.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);//设置下拉刷新的样式
        listView.setLoadingMoreProgressStyle(25);//设置加载更多的样式
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);//拉动加载和下拉刷新箭头
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//是否显示上次刷新时间
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // The stored login object is used without a null check, so login data must be saved under
        // "userBean" before this screen opens; the userId taken from it is reused by every later
        // request.
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = userBean.getUserId();
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit
                + "&sbpeopleid=" + userId + "&xiaolei=安全生产";

        // On failure the retry image replaces the list. On success the rows are added before
        // message 1 is posted, so the adapter the handler builds already holds them; a zero count
        // or an empty rows list shows the no-data image instead.
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int responseCode) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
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
                // The offset is moved forward before the url is built, so the request asks for the
                // next page; the failure path and a zero count move it back, so the next pull asks
                // for the same page again.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit
                        + "&sbpeopleid=" + userId + "&xiaolei=安全生产";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int responseCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                infoList.addAll(bean.getRows());
                                // The rows go into infoList at once, but the list redraws and its
                                // footer stops only when message 3 or 4 runs, 2000 ms later.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            offset -= limit;
                            handler.sendEmptyMessage(4);
                        }
                    }
                }).execute();
            }
        });
    }


    /**
     * Starts paging again at page 0 and turns load-more back on, since a search turns it off. The
     * rows travel in the message rather than being added here, because message 2 clears infoList
     * first; an empty or failed result only stops the spinner and keeps the old rows.
     */
    private void getReferse() {
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit
                + "&sbpeopleid=" + userId + "&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int responseCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right://新增
                startActivity(AddReportActivity.class);
                break;
            case R.id.btnSearch:
                String searchKey = shEtSearch.getText().toString();
                getSearch(searchKey);
                break;
        }
    }

    /**
     * Fetches up to 100 matching rows as one page and replaces the list through message 2. It
     * turns off load-more, because the load-more url has no key and would otherwise add unfiltered
     * pages after the search results.
     */
    private void getSearch(String key) {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // the search text goes into the query string, so keep '&', '=' and the like from adding parameters
        String encodedKey;
        try {
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKey = key;
        }
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + 0 + "&pageSize=" + 100
                + "&sbpeopleid=" + userId + "&key=" + encodedKey + "&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int responseCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    // The list is shown again first because an earlier empty result may have
                    // hidden it; a count with no rows hides it once more.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(false);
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
        }).execute();
    }
}

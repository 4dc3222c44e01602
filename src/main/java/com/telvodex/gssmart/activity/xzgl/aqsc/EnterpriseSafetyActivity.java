/*
 * Shows a paged, pull-to-refresh list of enterprise safety records from a findall endpoint, plus a
 * keyword search. initData loads the first page, the XRecyclerView listener handles refresh and
 * load-more, and getSearch replaces the list with up to 100 matches. Network callbacks only change
 * infoList or the empty-state views, then post a numbered message to handler. The handler creates
 * or notifies the adapter and ends the header or footer animation. offset and infoList are shared
 * by all three request paths, so the order in which they are updated decides which page is asked
 * for next and what the list shows.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.EnterpriseSafetyAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.EnterpriseSafetyBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @PackageName : com.telvodex.gssmart.activity.xzgl.aqsc
 * @ClassName : EnterpriseSafetyActivity
 * @Description : 企业安全首页
 */
public class EnterpriseSafetyActivity extends BaseActivity {

    /**
     * Shown in place of the list when a request fails or returns no rows; it is always toggled
     * opposite to listView.
     */
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView title_text_right;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.furuiEtSearch)
    EditText shEtSearch;
    private String userName;
    private EnterpriseSafetyAdapter adapter;
    /**
     * Rows behind the list: the first load and load-more append to it, while refresh and search
     * replace its contents in handler case 2.
     */
    private List<EnterpriseSafetyBean.RowsBean> infoList = new ArrayList<>();
    private String url;
    /**
     * Sent as currPage; starts at 0 and grows by limit on each load-more, so successive pages ask
     * for 0, 5, 10 and so on.
     */
    private int offset = 0;
    /**
     * Page size for the paged requests; search asks for 100 rows instead.
     */
    private int limit = 5;
    private long refreshTime;
    private int times;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_safety);
        // Binding must happen before initView and initData, because both touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("企业安全");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(manager);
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
        // offset is 0 here, so the first request asks for currPage=0&pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<EnterpriseSafetyBean>(mActivity, EnterpriseSafetyBean.class, url, true, new ResultListener<EnterpriseSafetyBean>() {
            @Override
            public void error(int what) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the empty-state image switches to the retry picture and the list is
                // hidden.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(EnterpriseSafetyBean bean) {
                // A zero count and an empty rows list both end in the empty-state image, and in
                // both cases no adapter is created.
                if (bean.getCount() > 0) {
                    List<EnterpriseSafetyBean.RowsBean> rows = bean.getRows();
                    int size = rows.size();
                    if (size > 0) {
                        infoList.addAll(rows);
                        // The adapter is not built here: message 1, posted after 1 ms, creates it
                        // over infoList and attaches it on the handler.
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
                // Refresh always restarts from page 0, whatever load-more has reached.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<EnterpriseSafetyBean>(mActivity, EnterpriseSafetyBean.class, url, true, new ResultListener<EnterpriseSafetyBean>() {
                    @Override
                    public void error(int what) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(EnterpriseSafetyBean bean) {
                        if (bean.getCount() > 0) {
                            List<EnterpriseSafetyBean.RowsBean> rows = bean.getRows();
                            int size = rows.size();
                            if (size > 0) {
                                // Re-enabled because a search turns load-more off.
                                listView.setLoadingMoreEnabled(true);
                                // The rows travel as msg.obj; case 2 swaps them into infoList
                                // after 2000 ms, so the refresh header shows for at least two
                                // seconds.
                                handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);
                            } else listView.refreshComplete();
                        } else listView.refreshComplete();
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, e.g. 5 becomes 10, so the URL asks for the next
                // page.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<EnterpriseSafetyBean>(mActivity, EnterpriseSafetyBean.class, url, true, new ResultListener<EnterpriseSafetyBean>() {
                    @Override
                    public void error(int what) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolled back on failure so the next attempt asks for the same page again;
                        // message 4 stops the footer.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(EnterpriseSafetyBean bean) {
                        if (bean.getCount() > 0) {
                            List<EnterpriseSafetyBean.RowsBean> rows = bean.getRows();
                            int size = rows.size();
                            if (size > 0) {
                                // Rows are appended immediately, and message 3 two seconds later
                                // redraws the list and ends the footer.
                                infoList.addAll(rows);
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else handler.sendEmptyMessageDelayed(4, 2000);
                        } else handler.sendEmptyMessageDelayed(4, 2000);
                    }
                }).execute();
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages run on the UI
     * thread, where views may be touched. Codes: 1 attaches the first adapter, 2 replaces rows
     * after refresh or search, 3 finishes load-more with new rows, 4 finishes load-more without
     * them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new EnterpriseSafetyAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // With no rows object, infoList is left as it is, but the refresh still
                    // completes below.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<EnterpriseSafetyBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // a search can fill the list before the first load has created the adapter
                        if (adapter == null) {
                            adapter = new EnterpriseSafetyAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // The new rows were already added to infoList in the load-more callback,
                        // so this only redraws them.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listView != null)
                        listView.loadMoreComplete();
                    break;
            }
        }
    };

    @OnClick(value = {R.id.title_img_left, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen; the search button sends the current text of the
            // search box.
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    /**
     * Encodes one query value as form data, e.g. "a b&c" becomes "a+b%26c". UTF-8 is always
     * supported, so the checked exception is only rethrown unchecked.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void getSearch(String key) {
        // Always asks for page 0 with 100 rows, filtered by the encoded key.
        new GetTask<EnterpriseSafetyBean>(mActivity, EnterpriseSafetyBean.class, "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/findall?currPage=0&pageSize=100&key=" + encodeQueryValue(key), true, new ResultListener<EnterpriseSafetyBean>() {
            @Override
            public void error(int what) {
                // On failure the list and the empty-state views are left as they were.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(EnterpriseSafetyBean bean) {
                if (bean.getCount() > 0) {
                    // The list is made visible first and hidden again below if no rows came back.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    List<EnterpriseSafetyBean.RowsBean> rows = bean.getRows();
                    int size = rows.size();
                    if (size > 0) {
                        // Load-more is turned off because its requests carry no key and would
                        // append unfiltered pages; onRefresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // Uses the same message 2 path as refresh, so after 2000 ms the search
                        // results replace infoList.
                        handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);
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

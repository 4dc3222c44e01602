/*
 * Shows a paged list of housing safety records from a remote findall endpoint in an XRecyclerView,
 * with pull-to-refresh, load-more and a keyword search. Each request is a GetTask whose
 * ResultListener receives the parsed HousingSafetyBean. Rows go into the shared infoList, and UI
 * updates are posted to the Handler by code: 1 creates the adapter, 2 replaces the list, 3 shows
 * appended rows, and 4 only ends load-more. offset and url are shared across initData, refresh and
 * load-more, so refresh resets offset and load-more steps it by limit.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.HousingSafetyAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HousingSafetyBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HousingSafetyActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView title_text_right;
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.furuiEtSearch)
    EditText shEtSearch;

    private String url;
    private HousingSafetyAdapter adapter;
    /**
     * The one list instance given to every adapter; refresh and search rewrite it in place and
     * load-more appends to it, so notifyDataSetChanged is enough to show changes.
     */
    private List<HousingSafetyBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage; with limit 5 it goes 0, then 5, then 10 on each load-more, and goes back
     * to 0 on refresh.
     */
    private int offset = 0;
    /**
     * pageSize for the initial load, refresh and load-more; search asks for 100 instead.
     */
    private int limit = 5;

    /**
     * Kept as a field so the anonymous listeners can pass the activity as context to GetTask and
     * the adapter.
     */
    private Activity mActivity = HousingSafetyActivity.this;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_safety);
        ButterKnife.bind(this);

        // Views are configured before the first request starts and before the loading listener is
        // attached.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("民房安全");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Load-more starts enabled; a successful search turns it off and onRefresh turns it back
        // on.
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
        // With offset 0 and limit 5 the query ends in currPage=0&pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun" + "/TCAqscMfaq/findall" + "?currPage=" + offset
                + "&pageSize=" + limit;
        new GetTask<>(mActivity, HousingSafetyBean.class, url, true, new ResultListener<HousingSafetyBean>() {
            @Override
            public void error(int type) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the list is hidden and the retry image shown in its place.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(final HousingSafetyBean bean) {
                // Both a positive count and a non-empty rows list are needed; failing either shows
                // the empty image instead of the list.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // The adapter is created through message 1, after the rows are already in
                        // infoList.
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
                // Refresh restarts from the first page and re-enables load-more, which a search
                // may have switched off.
                offset = 0;
                listView.setLoadingMoreEnabled(true);
                url = "http://203.0.113.10:18011/GuSuCun" + "/TCAqscMfaq/findall" +"?currPage=" + offset
                        + "&pageSize=" + limit;
                new GetTask<>(mActivity, HousingSafetyBean.class, url, true, new ResultListener<HousingSafetyBean>() {
                    @Override
                    public void error(int type) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // refreshComplete is called on every path that posts no message 2, so the
                        // header always stops.
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(final HousingSafetyBean bean) {
                        if (bean.getCount() > 0 ) {
                            if (bean.getRows().size() > 0) {
                                // Message 2 clears and refills the list, not replaces it, because
                                // the adapter holds this same list instance.
                                // The refresh is finished 2 seconds later, so the header keeps
                                // spinning that long before the list contents change.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else {
                                // An empty refresh leaves the current list as it is and only stops
                                // the header.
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
                // offset is advanced before the URL is built, so from 0 with limit 5 this requests
                // currPage=5.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun" + "/TCAqscMfaq/findall" +"?currPage=" + offset
                        + "&pageSize=" + limit;
                new GetTask<>(mActivity, HousingSafetyBean.class, url, true, new ResultListener<HousingSafetyBean>() {
                    @Override
                    public void error(int type) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolling offset back means the next load-more asks for the same page
                        // again.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(final HousingSafetyBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are appended at once, but the adapter is only notified when
                                // message 3 arrives two seconds later.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // No new rows: message 4 ends the load-more spinner without
                                // touching the adapter.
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
     * A Handler built with no looper argument uses the looper of the thread that creates it, here
     * the one constructing the activity, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new HousingSafetyAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // If obj is null the list is kept, but the refresh is still completed below.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<HousingSafetyBean.RowsBean>) msg.obj);
                    }
                    // Guards the view work in case the bound field has been cleared.
                    if (listView != null) {
                        listView.refreshComplete();
                        // The adapter is still null when the initial load failed or returned no
                        // rows, so refresh and search create it here.
                        if (adapter == null) {
                            adapter = new HousingSafetyAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listView != null) {
                        // The new rows were already appended in onLoadMore; this only ends the
                        // spinner and redraws.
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

    //绑定的点击事件
    @OnClick({R.id.title_img_left, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch://搜索
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    //模糊搜索
    private void getSearch(String shName) {
        // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query,
        // e.g. a space becomes "+"; if the charset is reported unsupported the raw text is sent.
        String key;
        try {
            key = URLEncoder.encode(shName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = shName;
        }
        // Search always asks for the first page with 100 rows and ignores offset and limit, so at
        // most 100 matches are listed.
        new GetTask<>(mActivity, HousingSafetyBean.class, "http://203.0.113.10:18011/GuSuCun" + "/TCAqscMfaq/findall" +"?currPage=" + 0
                + "&pageSize=" + 100+"&key="+key, true, new ResultListener<HousingSafetyBean>() {
            @Override
            public void error(int type) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(final HousingSafetyBean bean) {
                if (bean.getCount() > 0) {
                    // The list is made visible first because an earlier empty result may have
                    // hidden it.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // onLoadMore's URL carries no key, so paging is switched off to keep
                        // unfiltered pages from being appended to the search results.
                        listView.setLoadingMoreEnabled(false);
                        // Message 2 replaces the whole list with the matches two seconds later.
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

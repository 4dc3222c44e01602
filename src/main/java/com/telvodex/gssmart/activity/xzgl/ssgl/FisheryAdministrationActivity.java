/*
 * Shows a pull-to-refresh, page-by-page list of records fetched with GetTask, plus a keyword
 * search that replaces the list. onCreate binds the views, then initView configures the list,
 * initData requests the first page and initListener wires up refresh and load-more. Each network
 * callback updates infoList or the cursor and posts a numbered message, and the handler does the
 * adapter work. These paths share three pieces of state: offset is the cursor sent as currPage,
 * infoList is the one list handed to the adapter, and adapter stays null until a response brings
 * rows.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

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
import com.telvodex.gssmart.adapter.FisheryAdministrationAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FisheryAdministrationBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FisheryAdministrationActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;

    private String userName;
    private int times;
    private long refreshTime;
    private FisheryAdministrationAdapter adapter;
    private List<FisheryAdministrationBean.RowsBean> infoList = new ArrayList<>();
    private String url;
    /**
     * offset is sent as currPage and moves by limit, so successive pages ask for 0, 5, 10 while
     * limit is 5; limit is also sent as pageSize.
     */
    private int offset = 0;
    private int limit = 5;
    /**
     * Passed as the context to GetTask and to the adapter, because inside the anonymous listeners
     * this would name the listener rather than the activity.
     */
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishery_administration);
        // Binding must run before initView, since the view fields are null until ButterKnife.bind
        // fills them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("渔政设施");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        //设置上下拉加载
        listView.setLoadingMoreEnabled(true);
        //设置progress的style
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        //设置刷新时间是否显示
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置底部加载提示文字
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        userName = SPUtils.getString("username");
        // The first request uses offset's starting value, e.g. currPage=0&pageSize=5.
        url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<FisheryAdministrationBean>(mActivity, FisheryAdministrationBean.class, url, true, new ResultListener<FisheryAdministrationBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure, the no-data image shows the retry picture in place of the list.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(FisheryAdministrationBean fisheryAdministrationBean) {
                // The list shows only when both the total count and the returned rows are
                // non-empty; a positive count with an empty page falls back to the no-data image,
                // just like a zero count.
                if (fisheryAdministrationBean.getCount() > 0) {
                    if (fisheryAdministrationBean.getRows().size() > 0) {
                        infoList.addAll(fisheryAdministrationBean.getRows());
                        // Rows are appended here, then message 1 creates the adapter over infoList
                        // after a 1 ms delay.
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
        //刷新加载
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at currPage 0, discarding the load-more position.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<FisheryAdministrationBean>(mActivity, FisheryAdministrationBean.class, url, true, new ResultListener<FisheryAdministrationBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(FisheryAdministrationBean fisheryAdministrationBean) {
                        if (fisheryAdministrationBean.getCount() > 0) {
                            if (fisheryAdministrationBean.getRows().size() > 0) {
                                // Load-more is switched back on here, because a search switches it
                                // off.
                                listView.setLoadingMoreEnabled(true);
                                // The new rows travel inside the message and replace infoList in
                                // the handler two seconds later. When the response has no rows,
                                // the old list stays and only the refresh indicator stops.
                                handler.sendMessageDelayed(handler.obtainMessage(2, fisheryAdministrationBean.getRows()), 2000);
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
                // The offset is advanced before the request and is rolled back if the request
                // fails.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/findall?currPage=" + offset + "&pageSize=" + limit;
                new GetTask<FisheryAdministrationBean>(mActivity, FisheryAdministrationBean.class, url, true, new ResultListener<FisheryAdministrationBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(FisheryAdministrationBean fisheryAdministrationBean) {
                        if (fisheryAdministrationBean.getCount() > 0) {
                            if (fisheryAdministrationBean.getRows().size() > 0) {
                                // Rows are appended at once; message 3 only stops the footer and
                                // redraws, two seconds later.
                                infoList.addAll(fisheryAdministrationBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only stops the footer through message 4; offset
                                // stays advanced.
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
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views and the adapter. The what codes 1 to 4 are posted by the callbacks
     * above.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //初始化
                case 1:
                    adapter = new FisheryAdministrationAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                    break;
                //刷新
                case 2:
                    if (msg.obj != null) {
                        // infoList is cleared and refilled in place rather than replaced, so the
                        // list object given to the adapter stays the same.
                        infoList.clear();
                        infoList.addAll((List<FisheryAdministrationBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows, leaving no adapter yet
                        if (adapter == null) {
                            adapter = new FisheryAdministrationAdapter(infoList, mActivity);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                //加载更多有数据
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                //加载更多无数据
                case 4:
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;

            }
        }
    };

    /**
     * Called by the bound click listeners for the back image and the search button, which are told
     * apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                // The search text is passed exactly as typed, without trimming.
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String searchString) {
        // Search fetches up to 100 rows from currPage 0 in one request and leaves offset
        // unchanged. Load-more stays off until a refresh.
        String getUrl = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/findall?currPage=0&pageSize=100&key=" + Uri.encode(searchString);
        new GetTask<FisheryAdministrationBean>(mActivity, FisheryAdministrationBean.class, getUrl, true, new ResultListener<FisheryAdministrationBean>() {
            @Override
            public void error(int code) {
                // A failed search only shows a toast; the current list and offset are left as they
                // were.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(FisheryAdministrationBean fisheryAdministrationBean) {
                if (fisheryAdministrationBean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (fisheryAdministrationBean.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(false);
                        // Results go through message 2, the same path as refresh, so they replace
                        // infoList after two seconds.
                        handler.sendMessageDelayed(handler.obtainMessage(2, fisheryAdministrationBean.getRows()), 2000);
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

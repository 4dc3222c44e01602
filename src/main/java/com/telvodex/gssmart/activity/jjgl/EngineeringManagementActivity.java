/*
 * Lists engineering-management records from a paged HTTP endpoint in a pull-to-refresh recycler,
 * with keyword search. initData loads the first page, and the loading listener handles refresh and
 * load-more. getSearch fetches matching records. Each network callback updates infoList or hands
 * rows to the handler, whose message codes 1 to 4 create the adapter, replace the rows, or end the
 * refresh or load-more indicator. offset and infoList are shared by all these paths: a refresh
 * resets offset to 0 and replaces the rows, while load-more advances offset and appends.
 */
package com.telvodex.gssmart.activity.jjgl;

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
import com.telvodex.gssmart.adapter.EngineeringManagementASSdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.EngineeringManagementBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程管理
 */
public class EngineeringManagementActivity extends BaseActivity {
    /**
     * Backing rows for the adapter. Refresh and search clear and refill this same list in place,
     * and load-more appends to it.
     */
    private List<EngineeringManagementBean.RowsBean> infoList = new ArrayList<>();
    private String url, userName;
    /**
     * offset is sent as currPage and moves by limit on each load-more, so requests go out with
     * currPage 0, 10, 20 and pageSize 10.
     */
    private int offset = 0,limit = 10;
    private long refreshTime;
    private int times;
    private EngineeringManagementASSdapter adapter;

    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    //查询按钮
    Button btnSearch;
    //查询输入
    EditText shEtSearch;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_management);
        // Binding must come before initView, which uses title, listView and the other bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("工程管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setText("新增");
        title_text_right.setVisibility(View.GONE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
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
        // First page: offset is still 0 here, so the query is currPage=0&pageSize=10.
        url = "http://203.0.113.10:18011/GuSuCun/TBGcglNdxmLxbp/findall?currPage=" + offset + "&pageSize=" + limit;
        GetTask<EngineeringManagementBean> getTask = new GetTask<EngineeringManagementBean>(mActivity, EngineeringManagementBean.class,
                url, true, new ResultListener<EngineeringManagementBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the retry image replaces the list. Nothing reloads automatically, and
                // refresh needs the hidden list, so only a successful search shows the list again.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(EngineeringManagementBean bean) {
                // Data is shown only when count is positive and rows is non-empty; if either check
                // fails, the no-data image is shown instead.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // Rows are appended before the message is sent, so message 1 builds the
                        // adapter over a filled list.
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
        });
        getTask.execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting offset restarts paging, so after a refresh the next load-more asks for
                // currPage 10 even if earlier load-mores had reached 30.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TBGcglNdxmLxbp/findall?currPage=" + offset + "&pageSize=" + limit;
                GetTask<EngineeringManagementBean> getTask = new GetTask<EngineeringManagementBean>(mActivity, EngineeringManagementBean.class,
                        url, true, new ResultListener<EngineeringManagementBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // The indicator must be ended on every path, or the header keeps spinning.
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(EngineeringManagementBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Old rows are kept unless the refresh returned at least one row;
                                // message 2 then replaces them and ends the refresh indicator.
                                listView.setLoadingMoreEnabled(true);
                                // Re-enabling load-more undoes the switch-off done by search. The
                                // new rows travel in msg.obj and are applied 2000 ms later.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else {
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }
                    }
                });
                getTask.execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so that the URL below asks for the next page.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TBGcglNdxmLxbp/findall?currPage=" + offset + "&pageSize=" + limit;
                GetTask<EngineeringManagementBean> getTask = new GetTask<EngineeringManagementBean>(mActivity, EngineeringManagementBean.class,
                        url, true, new ResultListener<EngineeringManagementBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls offset back so the next load-more retries the same page instead of
                        // skipping it; for example, 20 goes back to 10.
                        offset -= limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(EngineeringManagementBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are added to infoList at once, but the adapter is only
                                // notified when message 3 arrives 2000 ms later.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only ends the load-more indicator; offset keeps
                                // its advanced value.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }
                });
                getTask.execute();
            }
        });
    }
    /**
     * Created on the thread that builds the activity, so its messages run on that thread's looper
     * and may touch views. Delayed messages can still arrive after the screen has finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                // Message 1 comes only from the initial load and creates the adapter over
                // infoList.
                adapter = new EngineeringManagementASSdapter(infoList, EngineeringManagementActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // msg.obj carries the rows from a refresh or a search; the list is cleared and
                    // refilled rather than replaced.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<EngineeringManagementBean.RowsBean>) msg.obj);
                    }
                    // listView is null once the binding's unbind has run, and this check makes a
                    // late delayed message skip the view work.
                    if (listView != null) {
                        listView.refreshComplete();
                        // 首次加载为空时还没有适配器
                        if (adapter == null) {
                            adapter = new EngineeringManagementASSdapter(infoList, EngineeringManagementActivity.this);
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
                        // Message 4 only stops the footer indicator and leaves the rows unchanged.
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };
    /**
     * Reached through the binding's click listeners on the back image and the search button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
//            搜索
            case R.id.btnSearch:
                // The text is sent as typed, so an empty field is still sent as an empty key.
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }
    /**
     * 按关键字搜索
     *
     * @param key 搜索关键字
     */
    private void getSearch(String key) {
        // Search asks for page 0 with up to 100 rows and leaves offset unchanged; load-more stays
        // off until a refresh.
        GetTask<EngineeringManagementBean> getTask = new GetTask<EngineeringManagementBean>(mActivity, EngineeringManagementBean.class,
                "http://203.0.113.10:18011/GuSuCun/TBGcglNdxmLxbp/findall?currPage=0&pageSize=100&key=" + Uri.encode(key), true, new ResultListener<EngineeringManagementBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(EngineeringManagementBean bean) {
                if (bean.getCount() > 0) {
                    // A positive count makes the list visible again, which also clears the no-data
                    // or retry image left by an earlier load.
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
        });
        getTask.execute();
    }
}

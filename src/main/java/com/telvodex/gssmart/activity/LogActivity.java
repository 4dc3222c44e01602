/*
 * Shows a paged list of work log entries fetched by POST and reloads it each time the screen
 * resumes. Each request sends the paging window (offset and limit) as JSON in a "data" form field,
 * along with the stored token. Results come back through ResultListener callbacks and are applied
 * to the shared infoList. The callbacks don't update the list view directly; they post numbered
 * messages to the handler, which builds or notifies the adapter and ends the refresh or load-more
 * animation. offset is shared by the initial load, refresh and load-more, so it always holds the
 * last page requested.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.LogAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LogBean;
import com.telvodex.gssmart.okhttp.PostTaskToString;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.ListData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class LogActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    ImageView titleImgRight;
    XRecyclerView LogList;
    /**
     * Created by message 1 or 2; message 3 expects it to exist already.
     */
    private LogAdapter adapter;
    /**
     * Start index of the last requested page; advanced by limit on load more and reset to 0 on
     * load and refresh.
     */
    private int offset = 0;
    /**
     * Page size: five rows per request.
     */
    private int limit = 5;
    /**
     * The adapter is built over this same list, so changes to it appear after notifyDataSetChanged
     * without building a new adapter.
     */
    private List<LogBean.RowsBean> infoList=new ArrayList<>();
    /**
     * Created on the main thread as a field initialiser, so messages run on the main looper, where
     * the list view may be touched. Codes: 1 initial load done, 2 refresh done with rows in obj, 3
     * more rows appended, 4 load more ended with no new rows.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Builds a fresh adapter over the list that initData has just refilled.
                    adapter=new LogAdapter(infoList,LogActivity.this);
                    LogList.setAdapter(adapter);
                    break;
                }
                case 2: {
                    // Rows arrive in the message instead of being written by the callback, so the
                    // visible list changes at the same moment the refresh finishes.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<LogBean.RowsBean>) msg.obj);
                    }
                    if (LogList != null) {
                        LogList.refreshComplete();
                        if (adapter == null) {
                            adapter=new LogAdapter(infoList,LogActivity.this);
                            LogList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    break;
                }
                case 3: {
                    if (LogList != null) {
                        LogList.loadMoreComplete();
                        // Rows were already appended to infoList by the load-more callback; this
                        // only tells the adapter to redraw.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 4: {
                    if (LogList != null) {
                        LogList.loadMoreComplete();
                    }
                    break;
                }
            }
        };
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        ButterKnife.bind(this);
        initView();
        // Data is loaded in onResume rather than here, so it loads on start and again each time
        // the user returns, for example after adding a log entry.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initView() {
        title.setText("工作日志");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setImageResource(R.mipmap.cameracommon);
        titleImgRight.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LogList.setLayoutManager(layoutManager);
        LogList.setLoadingMoreEnabled(true);
        LogList.setRefreshProgressStyle(22);
        LogList.setLoadingMoreProgressStyle(25);
        LogList.setArrowImageView(R.mipmap.iconfont_downgrey);
        LogList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        LogList.getDefaultFootView().setLoadingHint("加载中...");
        LogList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // the list is reloaded from the first page, so paging starts over
        offset = 0;
        // ListData carries the offset and limit; its JSON form becomes the "data" form field.
        ListData listData = new ListData();
        listData.setOffset(offset);
        listData.setLimit(limit);
        String json = JSON.toJSONString(listData);
        FormBody body = new FormBody.Builder()
                .add("data", json)
                .add("auth_user",SPUtils.getString("token"))
                .build();
        new PostTaskToString(this, "http://203.0.113.10:18011/GuSuCun/TDRolePermissions/findPermissionsByRoleid", body, false, new ResultListener<String>() {
            @Override
            public void error(int erros) {
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(String success) {
                if (Util.isContent(success)) {
                    infoList.clear();
                    LogBean logBean = JSON.parseObject(success, LogBean.class);
                    // Rows are added and message 1 is posted, 500 ms later, only when the server
                    // reports success.
                    if (logBean.isSuccess()) {
                        infoList.addAll(logBean.getRows());
                        handler.sendEmptyMessageDelayed(1,500);
                    }
                }
            }
        }).execute();
    }

    @Override
    public void initListener() {
        LogList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh returns to the first page: after pages at 0 and 5 have loaded,
                // the next request asks for rows 0 to 4 again.
                offset = 0;
                ListData listData = new ListData();
                listData.setOffset(offset);
                listData.setLimit(limit);
                String json = JSON.toJSONString(listData);
                FormBody body = new FormBody.Builder()
                        .add("data", json)
                        .add("auth_user",SPUtils.getString("token"))
                        .build();
                new PostTaskToString(LogActivity.this, "http://203.0.113.10:18011/GuSuCun/TDRolePermissions/findPermissionsByRoleid", body, false, new ResultListener<String>() {
                    @Override
                    public void error(int erros) {
                        ToastUtil.shortToast("网络状态不佳");
                        LogList.refreshComplete();
                    }

                    @Override
                    public void succ(String success) {
                        if (Util.isContent(success)) {
                            LogBean logBean = JSON.parseObject(success, LogBean.class);
                            if (logBean.isSuccess()) {
                                // The rows travel in the message and replace infoList when it is
                                // handled 2 seconds later. Returning here skips the
                                // refreshComplete below, which message 2 performs instead.
                                handler.sendMessageDelayed(handler.obtainMessage(2,logBean.getRows()),2000);
                                return;
                            }
                        }
                        // Reached for an empty body or an unsuccessful response, so the refresh
                        // indicator stops without changing the list.
                        LogList.refreshComplete();
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Next page starts after the current one: with limit 5, offsets go 0, 5, 10, so
                // the second request asks for rows 5 to 9.
                offset = offset + limit;
                ListData listData = new ListData();
                listData.setOffset(offset);
                listData.setLimit(limit);
                String json = JSON.toJSONString(listData);
                FormBody body = new FormBody.Builder()
                        .add("data", json)
                        .add("auth_user", SPUtils.getString("token"))
                        .build();
                ResultListener<String> listener = new ResultListener<String>() {
                    @Override
                    public void error(int erros) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Rolls the offset back on failure, so the next load more requests the
                        // same page again instead of skipping it.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(String success) {
                        if (Util.isContent(success)) {
                            LogBean logBean = JSON.parseObject(success, LogBean.class);
                            if (logBean.isSuccess()) {
                                // A successful page with no rows means the end was reached;
                                // message 4 stops the spinner without touching the adapter.
                                if (logBean.getRows().size() > 0) {
                                    infoList.addAll(logBean.getRows());
                                    handler.sendEmptyMessageDelayed(3, 2000);
                                } else {
                                    handler.sendEmptyMessageDelayed(4, 2000);
                                }
                                return;
                            }
                        }
                        // An empty body or unsuccessful response ends loading at once with message
                        // 4.
                        handler.sendEmptyMessage(4);
                    }
                };
                new PostTaskToString(LogActivity.this, "http://203.0.113.10:18011/GuSuCun/TDRolePermissions/findPermissionsByRoleid", body, false, listener).execute();
            }
        });
    }

    /**
     * Handles taps by view id: the back image closes the screen and the right title image opens
     * AddLogActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_img_right:
                startActivity(AddLogActivity.class);
                break;
        }
    }
}

/*
 * Shows the logged-in user's safety-production issue reports with status 0 in a paged
 * XRecyclerView. It supports pull-to-refresh, load-more, keyword search and a title button that
 * opens AddReportActivity. Each request goes through GetTask. Its ResultListener updates infoList
 * on success and then posts a numbered message to handler, which creates the adapter and ends the
 * refresh or load-more spinners. offset and url are shared by the first load, refresh, load-more
 * and search. Refresh resets offset to 0, and a failed load-more puts it back. ButterKnife.bind
 * fills the view fields through IssueReport2Activity_ViewBinding before initView reads them.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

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
import com.telvodex.gssmart.adapter.MyReportedAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IssueReport2Activity extends BaseActivity {
    private static final String TAG = IssueReport2Activity.class.getSimpleName();
    private Activity mActivity = this;
    private MyReportedAdapter adapter;
    /**
     * The one list the adapter is built on. The first load and load-more append to it; refresh and
     * search replace its contents in place.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private String userId;
    private String url;
    /**
     * Counts only the first onResume; see onResume for why that call is skipped.
     */
    private int times = 0;
    /**
     * Sent as currPage. It starts at 0 and grows by limit on each load-more, so the first
     * load-more sends currPage=5 and the next sends currPage=10.
     */
    private int offset = 0;
    private int limit = 5;
    private long refreshTime;

    ImageView titleImgLeft;

    TextView title;

    TextView titleTextRight;

    ImageView titleImgRight;

    XRecyclerView listView;

    ImageView imgNoData;

    Button btnSearch;

    EditText shEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_report2);
        // Has to come before initView, because the binding is what assigns title, listView and the
        // other fields used there.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("问题上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("新增");
        titleTextRight.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The pull header shows the last refresh time, and the footer hint changes to the no-more
        // text once loading is done.
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has already called initData, so it only sets
        // times to 1. Later resumes, such as returning from AddReportActivity, reload the first
        // page through getReferse if an adapter exists. If no adapter exists, initData runs again.
        if (times>0){
            if (infoList!=null&&adapter!=null){
                getReferse();
            }else {
                initData();
            }
        }else {
            times++;
        }
    }

    @Override
    public void initData() {
        // The user id is read from the login object stored through SPUtils. It is kept in a field
        // because refresh and load-more build their URLs from it without reading it again.
        userId = ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId();
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=安全生产";
        new GetTask<>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean bean) {
                // The list is shown only when both count and rows are non-zero. Any other result,
                // including a successful empty one, shows imgNoData instead.
                if (bean.getCount()>0){
                    if (bean.getRows().size()>0){
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(bean.getRows());
                        // Creating and attaching the adapter is left to handler message 1, posted
                        // after 1 ms.
                        handler.sendEmptyMessageDelayed(1,1);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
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
                // offset moves forward before the request is sent, for example from 0 to 5 with
                // limit 5.
                offset=offset+limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=安全生产";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // The step is undone so that the next load-more asks for the same page
                        // again instead of skipping it.
                        offset=offset-limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount()>0){
                            if (bean.getRows().size()>0){
                                infoList.addAll(bean.getRows());
                                // Message 3 ends the load-more spinner and redraws the appended
                                // rows after 2000 ms. Message 4 only ends the spinner, for an
                                // empty page or a zero count.
                                handler.sendEmptyMessageDelayed(3,2000);
                            }else {
                                handler.sendEmptyMessageDelayed(4,2000);
                            }
                        }else {
                            handler.sendEmptyMessageDelayed(4,2000);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Reloads the first page. Unlike initData, it replaces infoList through message 2 instead of
     * appending, so repeated refreshes or a refresh after a search do not duplicate rows. An empty
     * or zero-count result sends an empty list, which clears the display.
     */
    private void getReferse() {
        offset=0;
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean bean) {
                List<ReportedBean.RowsBean> rows = new ArrayList<>();
                if (bean.getCount()>0){
                    if (bean.getRows().size()>0){
                        rows.addAll(bean.getRows());
                    }
                }
                // Turns load-more back on, since getSearch turns it off.
                listView.setLoadingMoreEnabled(true);
                // The fresh rows travel as msg.obj, so infoList is changed only when the message
                // is handled on the handler thread.
                handler.sendMessageDelayed(handler.obtainMessage(2,rows),2000);
            }
        }).execute();
    }


    /**
     * Created with no Looper during activity construction, so it handles messages on the main
     * thread, where touching the views is allowed. Its codes are 1 for the first page, 2 to
     * replace the list, 3 for appended rows and 4 when no rows came back.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    adapter = new MyReportedAdapter(infoList, mActivity,false,"安全生产");
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The list is cleared and refilled rather than reassigned, so it stays the
                    // same object the adapter was built with.
                    if (msg.obj!=null){
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView!=null){
                        listView.refreshComplete();
                        // The adapter can still be null here when a refresh or search result
                        // arrives before any first load has succeeded.
                        if (adapter==null){
                            adapter = new MyReportedAdapter(infoList, mActivity,false,"安全生产");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listView!=null){
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listView!=null){
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };


    /**
     * Reached through the binding's click listeners for the back image, the right title text and
     * the search button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                this.finish();
                break;
            case R.id.title_text_right:
                startActivity(AddReportActivity.class);
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String key) {
        // Always asks for page 0 with pageSize 100 and leaves offset unchanged. Uri.encode escapes
        // the typed key so characters such as spaces or & cannot break the query string.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?" + "currPage="+0+"&pageSize="+100+"&sbpeopleid=" + ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId()+"&status=0&key="+Uri.encode(key)+"&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Load-more is turned off because search results are not paged further;
                        // the next refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // Search results go through message 2 as well, so they replace whatever
                        // infoList held before.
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

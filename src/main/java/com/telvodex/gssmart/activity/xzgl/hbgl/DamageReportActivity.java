/*
 * Lists the logged-in user's reported items for one xiaolei category, with pull-to-refresh,
 * load-more paging, a keyword search and a title button that opens AddDisputeActivity. Network
 * replies arrive in GetTask callbacks, and list changes are posted to handler, which refills
 * infoList and refreshes the adapter. initData loads the first page when the activity is created.
 * getReferse reloads from page zero on pull-down and on later resumes, onLoadMore appends the next
 * page, and getSearch replaces the list with up to 100 matches. offset and limit hold the paging
 * state shared by these requests.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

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

public class DamageReportActivity extends BaseActivity {

    private static final String TAG = "DamageReportActivity";
    private Activity mActivity = this;

    private String url;
    /**
     * The view fields are not private because DamageReportActivity_ViewBinding, in the same
     * package, assigns them directly.
     */
    Button btnSearch;
    EditText shEtSearch;

    TextView title;

    ImageView titleImgLeft;

    TextView titleTextRight;

    ImageView titleImgRight;
    XRecyclerView listView;
    ImageView imgNoData;


    private String userId;

    private MyReportedAdapter adapter;
    /**
     * Every adapter is built on this one list instance, and all updates modify it in place before
     * notifying, so assigning a new list here would cut it off from the adapter.
     */
    private List<ReportedBean.RowsBean> infoList =new ArrayList<>();


    /**
     * Counts resumes so that the first onResume, which follows the load already started in
     * onCreate, does not start a second request.
     */
    private int times = 0;
    private long refreshTime;


    /**
     * offset is sent as currPage and moves in steps of limit, so successive load-more requests
     * send 0, 5, 10 and so on, each with pageSize 5.
     */
    private int offset = 0;
    private int limit = 5;


    /**
     * Created on the main thread, so handleMessage runs there and can touch the list views that
     * the network callbacks hand over.
     */
    private Handler handler = new Handler(){//主线程中创建hander
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent by initData after it appends the first page; it builds a new adapter over
                // infoList.
                case 1:
                    adapter = new MyReportedAdapter(infoList,mActivity,false,"环保管理");
                    listView.setAdapter(adapter);
                    break;
                // Used by both refresh and search: the rows in msg.obj replace the whole list, and
                // a null obj keeps the current rows but still ends the refresh animation.
                case 2:
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        if (adapter == null) {
                            adapter = new MyReportedAdapter(infoList,
                                    mActivity,false,"环保管理");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // The new page was already appended in onLoadMore; this only closes the footer and
                // redraws.
                case 3:
                    if (listView != null){
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // The load-more request returned no rows, so only the footer is closed and the
                // data stays as it was.
                case 4:
                    if (listView != null){
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_report);

        // Binding must follow setContentView, since it looks the views up in the content just set,
        // and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }




    @Override
    public void initView() {
        title.setText("纠纷上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("新增");
        titleTextRight.setVisibility(View.VISIBLE);

//      RecyclerView 初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity); //垂直
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setLoadingMoreEnabled(true); //设置是否可以上拉加载
        listView.setRefreshProgressStyle(22); //设置下拉刷新样式
        listView.setLoadingMoreProgressStyle(25); //设置上拉加载样式
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);

        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes, for example after returning from AddDisputeActivity, the list reloads
        // from page zero so new entries show up.
        if (times > 0){
            if (infoList == null){
                initData();
            }else {
                getReferse();
            }

        }else {
            times++;
        }
    }

    @Override
    public void initData() {
        // Requires a LoginBean.DataBean stored under "userBean"; its user id filters every request
        // on this screen.
        userId = ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId();
        url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall?currPage="+offset+"&pageSize="+ limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=环保管理";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                // A positive count with an empty rows list is treated the same as no data: the
                // placeholder image shows and the list hides.
                if (reportedBean.getCount() > 0) {
                    if (reportedBean.getRows().size() > 0) {
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // Rows are appended here, and the adapter is only built once message 1
                        // runs.
                        infoList.addAll(reportedBean.getRows());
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
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the placeholder switches to the retry image, so the user sees an
                // error state rather than an empty one.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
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
                // The page is advanced before the request, for example from 5 to 10; the error
                // path subtracts limit again so a retry asks for the same page.
                offset = offset+limit;
                url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall?currPage="+offset+"&pageSize="+ limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=环保管理";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (reportedBean.getCount() > 0){
                            if (reportedBean.getRows().size() >0){
                                infoList.addAll(reportedBean.getRows());
                                // Rows are added to infoList at once, but the adapter is told only
                                // when message 3 arrives two seconds later.
                                handler.sendEmptyMessageDelayed(3,2000);
                            }else {
                                handler.sendEmptyMessageDelayed(4,2000);
                            }
                        }else {
                            handler.sendEmptyMessageDelayed(4,2000);
                        }
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset = offset-limit;
                        listView.loadMoreComplete();
                    }
                }).execute();
            }
        });
    }

    private void getReferse() {
        // Resetting offset to 0 makes the next load-more request offset 5 again, matching the
        // single page this reload shows.
        offset = 0;
        url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall?currPage="+offset+"&pageSize="+ limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=环保管理";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                if (reportedBean.getCount() > 0){
                    if (reportedBean.getRows().size() > 0){
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // Search turns load-more off, so a successful reload turns it back on.
                        listView.setLoadingMoreEnabled(true);
                        handler.sendMessageDelayed(handler.obtainMessage(2,reportedBean.getRows()),2000);
                    }else {
                        // An empty reply only stops the refresh animation and keeps the rows
                        // already shown.
                        listView.refreshComplete();
                    }
                }else {
                    listView.refreshComplete();
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }
        }).execute();
    }
    /**
     * Called by the binding's click listeners for the back icon, the title text button and the
     * search button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                startActivity(AddDisputeActivity.class);
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String key) {
        String encodedKey = key;
        try {
            // The key is URL-encoded before being placed in the query; on failure the raw key is
            // used as is.
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 总是可用，保留原始关键字
        }
        // A search asks for page 0 with pageSize 100, so at most 100 matches come back in one
        // reply.
        url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&sbpeopleid=" + ((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId() + "&status=0&key=" + encodedKey +"&xiaolei=环保管理";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                if (reportedBean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (reportedBean.getRows().size() > 0) {
                        // Load-more is turned off while search results are shown, so paging cannot
                        // append unfiltered pages after them; getReferse turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2,reportedBean.getRows()),2000);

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
            public void error(int code) {
                // On failure only a toast appears; the list keeps whatever it showed before the
                // search.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }
}

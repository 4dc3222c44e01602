/*
 * Lists the signed-in user's reports in one fixed category as a pull-to-refresh, load-more list of
 * five rows per page, and offers a keyword search. initData loads page 0, getReferse reloads it,
 * onLoadMore appends the next page and getSearch fetches up to 100 matches. All four rebuild url
 * from the shared offset, limit and userId. Their callbacks pass list changes to handler by
 * message code, and handler builds or notifies the MyReportedAdapter that holds infoList by
 * reference. onViewClicked dispatches back, search and add clicks by view id.
 */
package com.telvodex.gssmart.activity.my;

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

public class MyDisputeReportActivity extends BaseActivity {
    private static final String TAG = "MyDisputeReportActivity";

    /**
     * These view fields are filled in when ButterKnife.bind runs in onCreate.
     */
    ImageView titleImgLeft;
    TextView title;
    ImageView titleImgRight;
    TextView titleTextRight;
    EditText shEtSearch;
    Button btnSearch;
    XRecyclerView listView;
    ImageView imgNoData;
    private Activity mActivity = this;
    private MyReportedAdapter adapter;
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private int times = 0;
    private long refreshTime;

    /**
     * url is overwritten by every request. userId is set once in initData, and refresh, load-more
     * and search read the field from then on.
     */
    private String url, userName, userId;

    // 网络请求参数；
    private int offset = 0;
    private int limit = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dispute_report);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的纠纷上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("新增");
        titleTextRight.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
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
        // initData must run before any refresh, load-more or search, because only this method
        // assigns userId.
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = obj.getUserId();
        // With offset 0 and limit 5 this requests currPage=0&pageSize=5, filtered by the user id
        // in sbpeopleid and a fixed xiaolei value.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                + "&sbpeopleid=" + userId
                + "&xiaolei=环保管理";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        // The rows are added to the existing list, and message 1 then builds the
                        // adapter over it after 1 ms.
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

            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // The error path switches the placeholder to the retry image; later empty results
                // show whatever image imgNoData last had.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }).execute();
    }


    /**
     * Message codes: 1 builds a new adapter; 2 ends a refresh or search, replacing the rows when
     * obj carries them, creating the adapter if it is missing and notifying; 3 ends a load-more
     * and notifies; 4 only ends the load-more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new MyReportedAdapter(infoList, mActivity, true, "环保管理");
                    listView.setAdapter(adapter);
                    break;
                case 2: // 刷新
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // The adapter is created here when refresh or search finishes before
                        // message 1 ever ran, for example after an empty first load.
                        if (adapter == null) {
                            adapter = new MyReportedAdapter(infoList, mActivity, true, "环保管理");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3: //加载更多
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // The rows were appended in the load-more callback, and this notify makes
                        // them appear.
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
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                getReferse();
            }

            @Override
            public void onLoadMore() {
                // The offset moves to the next page before the URL is built: 0 becomes 5, then 10.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                        + "&sbpeopleid=" + userId
                        + "&xiaolei=环保管理";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            // A zero count rolls offset back so the next load-more retries this
                            // page. A nonzero count with no rows keeps the advance.
                            offset -= limit;
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoing the advance makes a retry request the same page.
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    /**
     * Resets paging and turns load-more back on, since getSearch switches it off.
     */
    private void getReferse() {
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit
                + "&sbpeopleid=" + userId
                + "&xiaolei=环保管理";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        // The rows ride in message 2 after 2000 ms, and handler then replaces
                        // infoList's contents with them.
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                        return;
                    }
                }
                // A zero count or empty rows still sends 2 with no obj, which ends the refresh and
                // keeps the current rows.
                handler.sendEmptyMessageDelayed(2, 2000);
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // Sent without delay so the refresh header closes right after the toast.
                handler.sendEmptyMessage(2);
            }
        }).execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                this.finish();
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
            case R.id.title_text_right:
                startActivity(AddReportActivity.class);
                break;
        }
    }

    private void getSearch(String keyString) {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // the search text is encoded so it cannot add or override query parameters
        String encodedKey;
        try {
            encodedKey = URLEncoder.encode(keyString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKey = keyString;
        }
        // Search always requests page 0 with 100 rows and leaves offset untouched, so load-more
        // is turned off until the next refresh.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0 + "&pageSize=" + 100
                + "&sbpeopleid=" + userId
                + "&key=" + encodedKey + "&xiaolei=环保管理";
        // Matches go through message 2 just like a refresh, so they replace infoList. The list is
        // made visible first because an earlier empty load may have hidden it.
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    } else {
                        // A nonzero count with no rows hides the list again.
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
                // The error path only shows a toast: the rows, visibility and load-more state stay
                // as they were.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }
}

/*
 * Shows the current user's safety-production problem reports in a list with pull-to-refresh,
 * load-more paging and a keyword search. Each load builds a findall URL from offset, limit and
 * userId and fetches it with GetTask. On success it either changes infoList and posts a message to
 * the handler, or shows the no-data image. The handler runs on the main thread and attaches the
 * adapter or ends the list's refresh or load-more state. infoList is the adapter's backing list,
 * and offset is shared by the first load, refresh and load-more.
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

public class MyDelProblemActivity extends BaseActivity {

    private static final String TAG = "MyDelProblemActivity";
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    XRecyclerView listView;
    ImageView imgNoData;
    private Activity mActivity = this;
    private ReportedAdapter adapter;
    /**
     * The adapter is built over this same list object, so later clear and addAll calls appear
     * after notifyDataSetChanged without a new adapter.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Only distinguishes the first resume from later ones. The first resume follows onCreate,
     * whose initData already loads, so only later resumes refresh.
     */
    private int times = 0;
    private String url;
    /**
     * Sent as currPage. Load-more adds limit to it, refresh resets it to 0, and a failed load-more
     * takes limit back off; with limit 5, successive load-mores send 5, 10, 15.
     */
    private int offset = 0;
    /**
     * Page size for the first load, refresh and load-more; search uses its own size of 100.
     */
    private int limit = 5;
    private long refreshTime;
    private String userId;

    Button btnSearch;
    EditText shEtSearch;

    /**
     * Message 1 creates and attaches the adapter on the first load. Message 2 ends a refresh and
     * message 3 ends a load-more that added rows. Message 4 ends a load-more with no new rows.
     * Message 2 creates the adapter if it is missing. Message 3 calls adapter directly, so it
     * relies on message 1 having run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by initData after rows are already in infoList, so the adapter is created
                // over a filled list.
                case 1:
                    adapter = new ReportedAdapter(infoList, mActivity, true, "安全生产");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // msg.obj carries the new first page; it replaces the list contents in place,
                    // so the adapter's reference stays valid.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    // Checked because the message is delivered up to two seconds after it is
                    // posted.
                    if (listView != null) {
                        listView.refreshComplete();
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, mActivity, true, "安全生产");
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
                // Sent when a load-more fails or returns no rows; it only stops the footer's
                // loading state and leaves the list as it was.
                case 4:
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_del_problem);
        // Binding must come before initView, which uses title, listView and the other bound fields
        // straight away.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的安全处理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // Only search turns load-more off, and getReferse turns it back on.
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
        // The stored user's id is kept in userId, and every later URL reads that field.
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = userBean.getUserId();
        // offset is still 0 here, so the first request asks for currPage 0 with limit rows.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId+"&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the list is hidden and imgNoData switches to the retry picture.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean result) {
                // Both the total count and the returned page must be non-empty; if either is zero,
                // the no-data image is shown instead of the list.
                if (result.getCount() > 0) {
                    if (result.getRows().size() > 0) {
                        infoList.addAll(result.getRows());
                        // Rows are added here; the adapter itself is created in the handler.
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
                // offset advances before the request so the URL asks for the next page. On error
                // it is taken back: with offset 5 and limit 5, it requests 10, fails, and returns
                // to 5.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId+"&xiaolei=安全生产";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() > 0) {
                                infoList.addAll(result.getRows());
                                // Message 3 arrives two seconds later, so the footer keeps loading
                                // for that time even though the rows are already in infoList.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // With no new rows, only the footer is stopped and the list is not
                                // redrawn.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (times == 0) {
            times++;
        } else {
            // Every resume after the first reloads page one, for example on returning from another
            // screen.
            getReferse();
        }
    }

    /**
     * Reloads from the first page. It resets offset and re-enables load-more, which search may
     * have turned off, then hands the rows to message 2, which replaces infoList.
     */
    private void getReferse() {
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId+"&xiaolei=安全生产";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // No message is posted on failure, so the header is ended directly and infoList
                // keeps its old rows.
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean result) {
                if (result.getCount() > 0) {
                    if (result.getRows().size() > 0) {
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                    } else {
                        // An empty result stops the header but leaves the old rows on screen,
                        // unlike initData, which shows the no-data image.
                        listView.refreshComplete();
                    }
                } else {
                    listView.refreshComplete();
                }
            }
        }).execute();
    }

    /**
     * Shared click target for the back image and the search button wired by the binding; other ids
     * fall through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch: {
                String content = shEtSearch.getText().toString();
                getSearch(content);
                break;
            }
        }
    }

    private void getSearch(String content) {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // keep the search text from adding or overriding query parameters
        String key;
        try {
            // Encoding with UTF-8 cannot fail, because every Java platform must support that
            // charset, so the fallback to the raw text only satisfies the checked exception.
            key = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = content;
        }
        // Search fetches one page of up to 100 rows and leaves offset unchanged, so load-more is
        // turned off until the next refresh.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&bpfpeopleid=" + userId + "&key=" + key + "&xiaolei=安全生产" ;
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                // On failure the current list and its visibility are left unchanged.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean result) {
                if (result.getCount() > 0) {
                    // Visibility is restored before the rows are checked, since an earlier empty
                    // result may have hidden the list.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (result.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(false);
                        // Results replace infoList through message 2, as a refresh does, so a
                        // later pull-to-refresh restores the normal paged list.
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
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

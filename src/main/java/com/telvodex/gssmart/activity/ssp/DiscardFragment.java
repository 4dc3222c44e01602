/*
 * Shows a paged list of ReportedBean rows in an XRecyclerView, fetched with GetTask from a findall
 * endpoint filtered by status -1 and the xiaolei category. onLazyLoad runs the first fetch, the
 * list's pull-to-refresh and load-more listeners run later ones, and the search button runs a
 * single 100-row query. No network callback touches the adapter itself: each one fills infoList or
 * hands rows over in a posted message, and the Handler ends the list's spinner and creates or
 * notifies the adapter. infoList, offset and adapter are shared by all these paths, and a null
 * listView marks views that are not bound.
 */
package com.telvodex.gssmart.activity.ssp;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.DistributeSSPAdapter;
import com.telvodex.gssmart.base.BaseFragment;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscardFragment extends BaseFragment {

    /**
     * Filled in by DiscardFragment_ViewBinding during ButterKnife.bind and set back to null by its
     * unbind; most network callbacks and Handler cases test it for null before touching any view.
     */
    XRecyclerView listView;
    ImageView imgNoData;
    private View view;
    Unbinder unbinder;
    /**
     * Null until Handler message 1 or notifyRows creates it over infoList; after that, row changes
     * only notify it.
     */
    private DistributeSSPAdapter adapter;
    Button btnSearch;
    private String url;
    private String userId;
    EditText shEtSearch;
    /**
     * Rows the adapter is built over; the initial load, refresh and search replace its contents,
     * while load-more appends to it.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Row offset sent as the currPage parameter: refresh resets it to 0, each load-more adds
     * limit, and a failed load-more subtracts it back.
     */
    private int offset = 0;
    private int limit = 5;    //每页多少个     limit
    private long refreshTime;     //刷新时间
    private int times;
    /**
     * Bound to the Looper of the thread that constructs the fragment; message codes are 1 for
     * initial rows, 2 to replace rows with msg.obj, 3 for rows already appended by load-more, and
     * 4 for a load-more that brought nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // This case always creates the adapter. Cases 2 and 3 create it through
                    // notifyRows if message 1 has not run.
                    adapter = new DistributeSSPAdapter(infoList, getActivity(),false,"随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // Message 2 carries the new rows in obj; a null obj keeps the current rows but
                    // still ends the refresh spinner.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        notifyRows();
                    }
                    break;
                case 3:
                    // For message 3, onLoadMore has already appended the rows to infoList, so only
                    // the footer and the adapter need updating.
                    if (listView != null) {
                        listView.loadMoreComplete();
                        notifyRows();
                    }
                    break;
                // Message 4 means the page came back empty: the footer spinner stops and infoList
                // is left unchanged.
                case 4:
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Otherwise asks the existing adapter to redraw from infoList; callers must check listView for
     * null first because setAdapter is called on it.
     */
    private void notifyRows() {
        if (adapter == null) {
            adapter = new DistributeSSPAdapter(infoList, getActivity(), false, "随手拍");
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the layout before initView() and initListener(), because both dereference listView,
     * which only ButterKnife.bind assigns.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        view = View.inflate(getActivity(), R.layout.activity_discard_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Sets a vertical linear layout, turns load-more on and sets the refresh and footer styles and
     * hint texts; listView must already be bound.
     */
    public void initView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutmanager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Fetches one page at the current offset and limit (0 and 5 on first run). On success with
     * rows it replaces infoList and posts message 1 one millisecond later; a zero count or empty
     * rows shows imgNoData instead of the list.
     */
    public void initData() {
        //获取当前登录人的id
        LoginBean.DataBean info = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = info.getUserId();
        // With offset 0 and limit 5 the query asks for currPage=0&pageSize=5, status -1 and the
        // fixed xiaolei value.
        url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&status=-1" + "&xiaolei=" + "随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // A null listView means the views were unbound before the response came back, so
                // nothing is shown.
                if (listView == null) {
                    return;
                }
                // Swaps the list for the retry image so a failure is visible instead of an empty
                // list.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean bean) {
                if (listView == null) {
                    return;
                }
                // Both the total count and the returned page must be non-empty; if either is
                // empty, the no-data image is shown.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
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

    /**
     * Each handler re-reads the stored user and rebuilds url from the current offset before
     * running its GetTask.
     */
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {  //下拉刷新
                // Refresh restarts from the first page, so offset goes back to 0 before the URL is
                // built.
                offset = 0;
                LoginBean.DataBean info = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = info.getUserId();
                url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&status=-1" + "&xiaolei=" + "随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView != null) {
                            // Ends the pull-down spinner on failure; the old rows stay in infoList
                            // and on screen.
                            listView.refreshComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (listView == null) {
                            return;
                        }
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Turns paging back on, since a search may have switched it off;
                                // message 2 then replaces infoList and ends the spinner after a
                                // two-second delay.
                                listView.setLoadingMoreEnabled(true);
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2 * 1000);
                            } else {
                                listView.refreshComplete();
                                imgNoData.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            Log.d("废弃刷22新", "succ: ");
                            listView.refreshComplete();
                            imgNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {               //上拉加载更多
                // Advances by one page before the request: with limit 5, successive calls send
                // currPage 5, 10, 15.
                offset = offset + limit;
                LoginBean.DataBean info = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = info.getUserId();
                url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&status=-1" + "&xiaolei=" + "随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls the offset back so the next load-more asks for the same page
                        // again, e.g. a failure at 10 returns it to 5 and the retry sends 10
                        // again.
                        offset = offset - limit;
                        if (listView != null) {
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are appended here, before the delayed message 3 updates the
                                // adapter two seconds later.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2 * 1000);
                            } else {
                                // An empty page still posts message 4 so the footer spinner stops;
                                // offset is not rolled back.
                                handler.sendEmptyMessageDelayed(4, 2 * 1000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2 * 1000);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Called by the click listener DiscardFragment_ViewBinding sets on btnSearch; reads the search
     * text and passes it to getSearch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                String key = shEtSearch.getText().toString();
                getSearch(key);
                break;
        }
    }

    /**
     * 搜索方法
     */
    private void getSearch(String key) {
        LoginBean.DataBean info = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Asks for one fixed page, currPage 0 and pageSize 100, with the key percent-encoded by
        // Uri.encode so spaces and non-ASCII text survive in the query string; offset is left
        // untouched.
        url = "http://203.0.113.87:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + 0 + "&pageSize=" + 100 + "&status=-1" + "&key=" + Uri.encode(key) + "&xiaolei=" + "随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                // On failure only a toast is shown and the current list stays as it was.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean bean) {
                if (listView == null) {
                    return;
                }
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Load-more is switched off because the results are a single 100-row page;
                        // message 2 replaces infoList with them after two seconds.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2 * 1000);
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

    /**
     * Unbinding nulls listView, imgNoData, btnSearch and shEtSearch, which is what the null checks
     * in pending callbacks and Handler cases rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLazyLoad() {    //加载数据
        // initData reads listView only inside its callbacks, after the null check, so starting the
        // request needs no bound views.
        initData();
    }
}

/*
 * Shows a paged list of pending issue reports for the logged-in user in an XRecyclerView, with
 * pull-to-refresh, load-more and keyword search. initData fetches the first page, the loading
 * listener handles refresh and paging, and getSearch replaces the list with a filtered query. Each
 * network callback stores rows in infoList or passes them on, then posts a message to handler,
 * which creates the adapter and ends the refresh and load-more animations. Callbacks check
 * listView for null because onDestroyView unbinds and clears the view fields while requests or
 * delayed messages may still be pending.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.telvodex.gssmart.adapter.ReportedAdapter;
import com.telvodex.gssmart.base.BaseFragment;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PendingDisposalFragment extends BaseFragment {
    EditText shEtSearch;
    Button btnSearch;

    XRecyclerView listView;
    ImageView imgNoData;
    Unbinder unbinder;
    private String userName;
    private ReportedAdapter adapter;
    /**
     * Passed to every ReportedAdapter this fragment creates, then changed in place with clear and
     * addAll before notifyDataSetChanged.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private long refreshTime;
    private int times;
    private String url;//数据查询地址
    /**
     * offset goes into the currPage parameter and moves in steps of limit: 0 at first, then 5,
     * then 10 after successful load-more steps.
     */
    private int offset = 0;
    private int limit = 5;
    private View view;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without a parent and bound before initView and initListener, since
        // both use listView.
        view = View.inflate(getActivity(), R.layout.activity_pending_disposal_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Load more starts enabled; a search turns it off, and nothing in this fragment turns it
        // back on.
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);//刷新风格
        listView.setLoadingMoreProgressStyle(25);//上拉加载风格
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);//刷新图标
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    public void initData() {
        //根据用户获取待处理里的数据
        LoginBean.DataBean userInfo = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // With offset 0 and limit 5 this requests currPage=0&pageSize=5. The url is kept and
        // reused by refresh.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userInfo.getUserId()+"&status=2";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                if (listView == null) {
                    return;
                }
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean bean) {
                if (listView == null) {
                    return;
                }
                // An empty result, whether by count or by rows, swaps the list for the no-data
                // image. Only a non-empty first page creates the adapter, through message 1.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // The adapter is built in handleMessage, not here; the one-millisecond
                        // delay only defers that work to the handler's queue.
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

    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting offset makes the next load more ask for currPage=5 again.
                offset = 0;
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView != null) {
                            listView.refreshComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // After two seconds, message 2 replaces infoList with these rows
                                // and ends the refresh animation. An empty result ends it at once
                                // and keeps the old rows.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else if (listView != null) {
                                listView.refreshComplete();
                            }
                        } else if (listView != null) {
                            listView.refreshComplete();
                        }
                    }
                }).execute();

            }

            @Override
            public void onLoadMore() {
                // offset advances before the request, for example from 0 to 5 for currPage=5. The
                // error branch and the count-zero branch subtract limit again so the step can be
                // retried. A positive count with no rows keeps the advanced offset.
                offset = offset + limit;
                LoginBean.DataBean userInfo = (LoginBean.DataBean) SPUtils.getObj("userBean");
                String pageUrl = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userInfo.getUserId() + "&status=2";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, pageUrl, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset = offset - limit;
                        if (listView != null) {
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are appended here, before the delayed message 3 tells the
                                // adapter to redraw.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            offset = offset - limit;
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }
                }).execute();

            }
        });

    }

    /**
     * The generated binding wires this to the search button; the keyword is taken straight from
     * the edit text, even when it is empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String key) {

        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Search asks for a single page of up to 100 rows and stores its url. Later refreshes
        // therefore repeat the search query.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&bpfpeopleid=" + userBean.getUserId() + "&status=2&key=" + Uri.encode(key);
        // Search results arrive as a single page, so paging is switched off for this list.
        listView.setLoadingMoreEnabled(false);
        new GetTask<>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean bean) {
                if (listView == null) {
                    return;
                }
                if (bean.getCount() > 0) {
                    // Shows the list again in case an earlier empty result had hidden it.
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Rows reach the list through message 2, the same path a refresh uses, and
                        // that path also creates the adapter when none exists yet.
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

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructed the fragment. Message 1 creates the adapter over infoList, 2 replaces infoList
     * with msg.obj and ends a refresh, 3 ends a load more and redraws the appended rows, and 4
     * ends a load more that brought nothing new.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //首次刷新数据
                    if (listView != null) {
                        adapter = new ReportedAdapter(infoList, getActivity(), false, "安全生产");
                        listView.setAdapter(adapter);
                    }
                    break;
                case 2: //下拉刷新
                    // msg.obj carries the rows list from onRefresh or getSearch, both of which
                    // post it through obtainMessage(2, rows).
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, getActivity(), false, "安全生产");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    break;
                case 3: //上拉加载
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4: //全部加载完毕
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in initView(inflater, container), so it stays null if the fragment
        // never built its view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLazyLoad() {
        // The first request is deferred to this hook instead of being made in initView, so it runs
        // when the base class calls onLazyLoad.
        initData();
    }
}

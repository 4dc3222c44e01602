/*
 * Shows a paged, pull-to-refresh list of breakfast release records fetched from a remote findall
 * endpoint, plus a keyword search over the same endpoint. Network results arrive in GetTask
 * callbacks, which update infoList and then post a numbered message to handler. handleMessage
 * creates or refreshes the adapter and ends the XRecyclerView's refresh or load-more animation.
 * initData, refresh and load-more share offset and limit to build the currPage and pageSize query
 * values. Views are bound in initView(inflater, container), but the first fetch happens only in
 * onLazyLoad.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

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
import com.telvodex.gssmart.adapter.BreakfastReleaseAdapter;
import com.telvodex.gssmart.base.BaseFragment;
import com.telvodex.gssmart.bean.BreakfastReleaseBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BreakfastReleaseListFragment extends BaseFragment {
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;

    private BreakfastReleaseAdapter adapter;
    /**
     * Backing list for the adapter. It is mutated in place and never reassigned, and handler cases
     * 2 and 3 rely on notifyDataSetChanged rather than building a new adapter.
     */
    private List<BreakfastReleaseBean.RowsBean> infoList = new ArrayList<>();
    private String userName;
    private String url;
    /**
     * Sent as currPage. It starts at 0 and moves by limit on each load-more, e.g. 0, 5, 10.
     */
    private int offset = 0;
    private int limit = 5;
    private View view;
    Unbinder unbinder;
    private int times;
    private long refreshTime;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; this view is returned as the fragment's content and is the
        // root ButterKnife searches.
        view = View.inflate(getActivity(), R.layout.activity_breakfast_release_list_fragment, null);
        // 绑定到controller
        unbinder = ButterKnife.bind(this, view);
        // Called only after binding, because both initView() and initListener() dereference
        // listView.
        initView();
        initListener();
        return view;
    }

    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Appends the first page to infoList rather than replacing it; onRefresh is the path that
     * replaces the list.
     */
    public void initData() {
        userName = SPUtils.getString("username");
        Log.d("加载", "initData: " + userName);
        url = "http://203.0.113.10:18011/GuSuCun/" + "TCLrtjZcfqzb/findall" +
                "?currPage=" + offset +
                "&pageSize=" + limit;
        new GetTask<BreakfastReleaseBean>(getActivity(), BreakfastReleaseBean.class, url, true, new ResultListener<BreakfastReleaseBean>() {
            @Override
            public void succ(BreakfastReleaseBean bean) {
                // A zero count and an empty row list both show the no-data image instead of the
                // list.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // The adapter is created in handler case 1, once the rows are already in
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

            @Override
            public void error(int i) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the no-data image is swapped for the retry image and shown in place
                // of the list.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }).execute();
    }


    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at offset 0, so a later load-more continues from 5.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/" + "TCLrtjZcfqzb/findall" +
                        "?currPage=" + offset +
                        "&pageSize=" + limit;
                new GetTask<BreakfastReleaseBean>(getActivity(), BreakfastReleaseBean.class, url, true, new ResultListener<BreakfastReleaseBean>() {
                    @Override
                    public void succ(BreakfastReleaseBean bean) {
                        if (bean.getCount() > 0 && bean.getRows().size() > 0) {
                            // Turns load-more back on, since a search turns it off.
                            listView.setLoadingMoreEnabled(true);
                            // The rows travel in msg.obj, and case 2 swaps them into infoList 2000
                            // ms later.
                            handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                        } else {
                            // With no rows, case 2 receives a null obj, so it only ends the
                            // refresh animation and leaves infoList as it was.
                            handler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        handler.sendEmptyMessage(2);
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request is built, e.g. from 5 to 10.
                offset += limit;
                url = "http://203.0.113.10:18011/GuSuCun/" + "TCLrtjZcfqzb/findall" +
                        "?currPage=" + offset +
                        "&pageSize=" + limit;
                new GetTask<BreakfastReleaseBean>(getActivity(), BreakfastReleaseBean.class, url, true, new ResultListener<BreakfastReleaseBean>() {
                    @Override
                    public void succ(BreakfastReleaseBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // No more rows: case 4 ends the load-more animation without
                                // notifying the adapter.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls offset back so the next load-more asks for the same page again,
                        // e.g. 15 set before the request returns to 10.
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    /**
     * Every UI update after a request lands here. 1 is the first bind, 2 replaces the list after a
     * refresh or search, 3 shows rows appended by load-more, and 4 ends a load-more that brought
     * nothing new.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new BreakfastReleaseAdapter(infoList, getActivity());
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj means the refresh produced no rows, so the current list is kept.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<BreakfastReleaseBean.RowsBean>) msg.obj);
                    }
                    // unbind() in onDestroyView nulls listView, and delayed messages can still
                    // arrive afterwards, so cases 2 to 4 check it first.
                    if (listView != null) {
                        listView.refreshComplete();
                        // adapter is still null if no page has produced rows yet, so it is created
                        // here instead of being notified.
                        if (adapter == null) {
                            adapter = new BreakfastReleaseAdapter(infoList, getActivity());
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
                        listView.loadMoreComplete();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * The search text is passed to getSearch exactly as typed, including an empty string.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String text) {
        String key;
        try {
            // Encoded so spaces and non-ASCII characters survive in the query string, e.g. a space
            // becomes +.
            key = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this fallback to the raw text is
            // not reached in practice.
            key = text;
        }
        // A search fetches up to 100 rows from page 0 and leaves offset unchanged. Load-more
        // stays off until a refresh.
        String url = "http://203.0.113.10:18011/GuSuCun/" + "TCLrtjZcfqzb/findall?currPage=0&pageSize="
                + 100
                + "&key=" + key;
        new GetTask<BreakfastReleaseBean>(getActivity(), BreakfastReleaseBean.class, url, true, new ResultListener<BreakfastReleaseBean>() {
            @Override
            public void succ(BreakfastReleaseBean bean) {
                // Matching rows go through handler case 2 like a refresh, so they replace infoList
                // entirely rather than appending.
                if (bean.getCount() > 0) {
                    // The list is made visible at once, while its contents change only when case 2
                    // runs 2000 ms later.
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

            @Override
            public void error(int i) {
                // On failure the current list and its visibility stay as they were.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null until initView(inflater, container) has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onLazyLoad() {
        initData();
    }

}

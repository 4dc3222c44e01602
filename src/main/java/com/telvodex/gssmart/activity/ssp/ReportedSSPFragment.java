/*
 * Shows the signed-in user's reported items with status 0 as a paged list with pull-to-refresh,
 * load-more and keyword search. The lazy-load hook calls initData, which fetches the first page
 * and posts message 1 to build the adapter. Refresh, load-more and search fetch rows and post
 * messages 2, 3 or 4 with a 2000 ms delay; the handler then updates infoList, ends the header or
 * footer animation and notifies the adapter. infoList is one list shared by the network callbacks,
 * the handler and the adapter, and offset records the start of the last page requested.
 * ButterKnife binds the views in initView(inflater, container) and clears them in onDestroyView,
 * so callbacks check listView or imgNoData for null before touching the UI.
 */
package com.telvodex.gssmart.activity.ssp;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.telvodex.gssmart.adapter.CompletedSSPAdapter;
import com.telvodex.gssmart.base.BaseFragment;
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

public class ReportedSSPFragment extends BaseFragment {

    /**
     * Set by the generated binding from the layout and set back to null on unbind, like the other
     * view fields.
     */
    XRecyclerView listView;
    ImageView imgNoData;

    Button btnSearch;
    EditText shEtSearch;

    Unbinder unbinder;
    private View view;
    /**
     * The adapter is built over this same list object, so it only needs a notify after rows are
     * added or cleared here.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private CompletedSSPAdapter adapter;
    /**
     * Sent as currPage. It is 0 for the first load and every refresh and grows by limit on each
     * load-more, e.g. 0, then 5, then 10.
     */
    private int offset = 0;
    private int limit = 5;
    private String url;
    private String userId;
    private int times;
    private long refreshTime;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        view = View.inflate(getActivity(), R.layout.activity_reported_sspfragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Sets up the list: vertical layout, load-more enabled, a refresh header that shows its
     * refresh time, and hint texts in the footer for loading and for no more rows.
     */
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Requests the page at the current offset and replaces infoList with its rows. It needs a
     * LoginBean.DataBean saved under "userBean", since its user id goes into the query.
     */
    public void initData() {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = obj.getUserId();
        // With offset 0 and limit 5 this asks for currPage=0&pageSize=5, limited to this user,
        // status 0 and the fixed xiaolei value.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int status) {
                ToastUtil.shortToast("获取数据失败");
                if (imgNoData == null) {
                    return;
                }
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean pojo) {
                if (listView == null) {
                    return;
                }
                if (pojo.getCount() > 0) {
                    if (pojo.getRows().size() > 0) {
                        // Clearing first means that running the first load again replaces the rows
                        // and does not duplicate them.
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(pojo.getRows());
                        // Message 1 creates the adapter over infoList. Messages 2 and 3 notify
                        // that adapter, creating it first if this has not run.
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
        // 下拉刷新与加载更多监听
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to the first page and turns load-more on again, which a
                // search turned off.
                offset = 0;
                listView.setLoadingMoreEnabled(true);
                LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = obj.getUserId();
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int status) {
                        // Only the header animation is stopped. offset is already 0, so nothing
                        // needs rolling back.
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView != null) {
                            listView.refreshComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean pojo) {
                        // Message 2 clears first, leaving only the first page. The adapter shares
                        // infoList, so it sees the new rows once notified.
                        List<ReportedBean.RowsBean> rows = new ArrayList<>();
                        // An empty result still posts an empty list. Message 2 then clears
                        // infoList, so the list shows no rows, but the no-data image is not shown
                        // on this path.
                        if (pojo.getCount() > 0) {
                            if (pojo.getRows().size() > 0) {
                                rows.addAll(pojo.getRows());
                            }
                        }
                        // The rows travel as msg.obj, and infoList is changed only when the
                        // handler runs 2000 ms later.
                        handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);

                    }

                }).execute();


            }

            @Override
            public void onLoadMore() {
                // The offset advances before the request is sent, and it steps back if the
                // request fails.
                offset = offset + limit;
                LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = obj.getUserId();
                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + userId + "&status=0&xiaolei=随手拍";

                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int status) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Restoring the offset means the next load-more asks for the same page
                        // again.
                        offset = offset - limit;
                        if (listView != null) {
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void succ(ReportedBean pojo) {
                        // New rows are appended here at once. Message 3 notifies the adapter two
                        // seconds later, and message 4 only stops the footer when no rows came
                        // back.
                        if (pojo.getCount() > 0) {
                            if (pojo.getRows().size() > 0) {
                                infoList.addAll(pojo.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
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
     * Handles the four message codes. 1 creates the adapter. 2 replaces the rows and ends the
     * refresh. 3 ends load-more and notifies. 4 only ends load-more. It is a no-argument Handler,
     * so it runs on the looper of the thread that creates this fragment.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // This always builds a new adapter, replacing any that exists.
                    adapter = new CompletedSSPAdapter(infoList, getActivity(), false, "随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // Only an attached list replaces the contents. A message without one just ends
                    // the refresh and notifies.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    // After onDestroyView the bound views are null, so a delayed message that
                    // arrives then changes no views.
                    if (listView != null) {
                        listView.refreshComplete();
                        notifyList();
                    }
                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        notifyList();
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
     * Creates the adapter lazily when message 1 never ran, for example when a refresh succeeds
     * before the first load did. Otherwise it notifies the existing adapter.
     */
    private void notifyList() {
        if (adapter == null) {
            adapter = new CompletedSSPAdapter(infoList, getActivity(), false, "随手拍");
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the search button is handled. The generated binding calls this through a debouncing
     * click listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    /**
     * Runs one search of up to 100 rows from page 0 and replaces the list with the matches through
     * message 2.
     */
    private void getSearch(String s) {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String key = s;
        try {
            // Encodes the keyword so it is safe in the query; for example "a b" becomes "a+b". If
            // encoding throws, the raw text is used.
            key = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
        }
        // Uses the userId field as set by the last load, refresh or load-more.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&sbpeopleid=" + userId + "&status=0&key=" + key + "&xiaolei=随手拍";

        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int status) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean pojo) {
                if (listView == null) {
                    return;
                }
                // Later pages would come unfiltered, so load-more stays off until a refresh.
                listView.setLoadingMoreEnabled(false);
                if (pojo.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (pojo.getRows().size() > 0) {
                        // Uses the same delayed message 2 path as a refresh, so the shown rows
                        // become exactly the search result.
                        handler.sendMessageDelayed(handler.obtainMessage(2, pojo.getRows()), 2000);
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
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onLazyLoad() {
        initData();
    }
}

/*
 * Shows a paged, pull-to-refresh list of rows fetched for the logged-in user, plus a keyword
 * search. initData loads the first page and keeps its request in the shared url field. onRefresh
 * re-sends that url, onLoadMore builds a fresh URL from offset and limit, and getSearch swaps url
 * for a single 100-row query. Network callbacks either edit infoList directly or post numbered
 * messages to handler, which creates or notifies the adapter and ends the refresh or load-more
 * animation. onLazyLoad calls initData, the first onResume only counts, and each later onResume
 * reloads the first page.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

public class ReportedFragment extends BaseFragment {

    @BindView(R.id.elistView)
    XRecyclerView listView;
    @BindView(R.id.eimg_noData)
    ImageView imgNoData;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.furuiEtSearch)
    EditText shEtSearch;
    private View view;
    /**
     * Backing list given to every ReportedAdapter created here. It is cleared and refilled in
     * place, so an existing adapter shows the new rows once it is notified.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * times counts onResume calls. offset is sent as currPage and grows by limit (5) on each
     * load-more, giving 0, 5, 10 and so on.
     */
    private int times = 0, offset = 0, limit = 5;
    private ReportedAdapter adapter;
    private String userName, url;
    Unbinder unbinder;
    private long refreshTime;
    /**
     * Message 1 attaches a new adapter after the first load. Message 2 replaces infoList with the
     * rows in msg.obj if there are any, then ends refresh and notifies. Message 3 ends load-more
     * after rows were appended, and message 4 ends it with no change. The listView null checks
     * skip view work once onDestroyView has cleared the bindings.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new ReportedAdapter(infoList, getActivity(), false, "安全生产");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj comes from a failed or empty refresh; the current rows stay and
                    // only the header closes.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // A refresh can finish before any adapter exists, for example when the
                        // first load found no rows, so one is created here.
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, getActivity(), false, "安全生产");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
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
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without a parent and bound first, because initView and initListener
        // both use the bound listView.
        view = View.inflate(getActivity(), R.layout.activity_reported_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Sets up a vertical list with a pull-to-refresh header that shows the refresh time and a
     * load-more footer with its loading and finished hints.
     */
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Resets paging to the first page and turns load-more back on, since search turns it off. The
     * user comes from SPUtils.
     */
    public void initData() {
        LoginBean.DataBean user= (LoginBean.DataBean) SPUtils.getObj("userBean");
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        // Kept in the field because refresh reuses this url.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage="+offset+"&pageSize="+limit+"&sbpeopleid="+user.getUserId()+"&status=0";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int m) {
                ToastUtil.shortToast("获取数据失败");
                // Bound views are null after onDestroyView, so the callback stops after the toast.
                if (listView == null) {
                    return;
                }
                // On failure the list is hidden and the retry image takes its place.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean bean) {
                if (listView == null) {
                    return;
                }
                // Rows are shown only when both count and the row list are non-zero; otherwise the
                // empty image replaces the list.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.clear();
                        infoList.addAll(bean.getRows());
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // infoList is already filled here; message 1 attaches the adapter one
                        // millisecond later through the handler.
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
                // Resetting offset makes the next load-more start again right after the first
                // page.
                offset = 0;
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int m) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Message 2 without rows closes the refresh header and keeps the rows
                        // already shown.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // The list is cleared only after a non-empty answer, so a failed
                                // or empty refresh leaves the old rows on screen.
                                // The 2000 ms delay keeps the refresh header visible before it
                                // closes.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // offset moves forward before the request, and the error path subtracts limit
                // again so the next attempt asks for the same page. For example, 5 becomes 10,
                // then goes back to 5 on failure.
                offset = offset + limit;
                LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
                // Built from the current offset with no search key, independent of the url field.
                String pageUrl = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&sbpeopleid=" + user.getUserId() + "&status=0";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, pageUrl, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int m) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // New rows are appended to infoList at once; message 3 notifies
                                // the adapter two seconds later.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page only closes the footer, and offset stays advanced.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    }
                }).execute();
            }
        });
    }

    @OnClick(R.id.btnSearch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The raw text, possibly empty, is passed on; getSearch encodes it with
                // Uri.encode.
                String text = shEtSearch.getText().toString();
                getSearch(text);
                break;
        }
    }

    /**
     * Fetches matching rows and shows them through message 2, which replaces infoList two seconds
     * later.
     */
    private void getSearch(String key) {
        LoginBean.DataBean user= (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Search asks for page 0 with pageSize 100, so at most 100 matches return. It also
        // replaces url, so later refreshes use the search query.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=0&pageSize=100&sbpeopleid="+user.getUserId()+"&status=0&key="+Uri.encode(key);
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int m) {
                // On failure only a toast appears; the list and the empty image stay as they were.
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
                        // Load-more is off while search results are shown; initData turns it back
                        // on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    } else {
                        // A positive count with no rows still shows the empty image.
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
        // After unbind, listView and imgNoData are null, which is why the callbacks and handler
        // check listView.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only counts; each later resume reloads page 0 through initData.
        if (times == 0) {
            times++;
        } else {
            initData();
        }
    }

}

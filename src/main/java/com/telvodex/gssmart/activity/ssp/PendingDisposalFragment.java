/*
 * Lists the current user's pending 随手拍 problems (status 2) in a pull-to-refresh, load-more list
 * with a keyword search. onLazyLoad calls initData for the first page. onRefresh, onLoadMore and
 * getSearch each run a GetTask whose callbacks post numbered messages to handler. Apart from the
 * first load filling infoList directly, handler creates the adapter, replaces the contents of
 * infoList and ends the refresh or load-more animation. infoList is the one list the adapter
 * reads, so updates change it in place and then notify. offset and limit track paging, and offset
 * is rolled back when a load-more request fails.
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

public class PendingDisposalFragment extends BaseFragment {

    private View view;
    XRecyclerView listView;
    ImageView imgNoData;
    /**
     * Shared by reference with CompletedSSPAdapter. It is cleared and refilled, never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private String url;
    private String userId;
    /**
     * Sent as currPage and advanced by limit for each load-more: 0, then 5, then 10 with the
     * default limit.
     */
    private int offset = 0;
    private int limit = 5;
    private CompletedSSPAdapter adapter;
    private int times;
    private long refreshTime;
    Unbinder unbinder;
    Button btnSearch;
    EditText shEtSearch;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        view = View.inflate(getActivity(), R.layout.activity_reported_sspfragment, null);
        // Binding must happen before initView and initListener, because both use listView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        // 上拉加载更多
        listView.setLoadingMoreEnabled(true);
        // 设置刷新样式
        listView.setRefreshProgressStyle(22);
        // 设置加载更多样式
        listView.setLoadingMoreProgressStyle(25);
        // 设置箭头图片
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // 头部刷新时间设置
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // 设置文字
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    public void initData() {
        // 获取本地存储的用户信息
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Stores userId in the field. getSearch reads this field rather than the saved user, so it
        // relies on one of the loaders having set it.
        userId = dataBean.getUserId();
        // With the defaults, the first request asks for currPage=0&pageSize=5.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2" + "&xiaolei=随手拍";
        GetTask<ReportedBean> getTask = new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                // onDestroyView unbinds and nulls these fields, so a reply that arrives after the
                // view is gone is ignored.
                if (listView == null || imgNoData == null) return;
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        // Clearing first keeps a repeated initData from duplicating rows.
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(bean.getRows());
                        // Adapter creation is handed to the handler as message 1, posted with a 1
                        // ms delay.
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
                if (listView == null || imgNoData == null) return;
                // On failure the empty-state image switches to the retry picture instead of the
                // list.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        });
        getTask.execute();
    }

    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging so a refresh reloads from the first page.
                offset = 0;
                // 获取本地存储的用户信息
                LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = dataBean.getUserId();
                url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2" + "&xiaolei=随手拍";
                GetTask<ReportedBean> getTask = new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean bean) {
                        // rows stays null when the server returns nothing. Message 2 then leaves
                        // infoList as it was and only stops the refresh animation.
                        List<ReportedBean.RowsBean> rows = null;
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                rows = bean.getRows();
                                if (listView != null) {
                                    // Re-enables paging, which a search turns off.
                                    listView.setLoadingMoreEnabled(true);
                                }
                            }
                        }
                        // Message 2 carries the new rows and is delayed 2000 ms before it replaces
                        // the list.
                        handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // A message without obj only ends the refresh and keeps the old rows.
                        handler.sendEmptyMessage(2);
                    }
                });
                getTask.execute();
            }

            @Override
            public void onLoadMore() {
                // offset moves ahead before the request is sent, for example from 0 to 5 for the
                // second page.
                offset = offset + limit;
                // 获取本地存储的用户信息
                LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = dataBean.getUserId();
                url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userId + "&status=2" + "&xiaolei=随手拍";
                GetTask<ReportedBean> getTask = new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // New rows are appended to the shared list; message 3 then tells
                                // the adapter.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // Message 4 only stops the footer animation, because there is
                                // nothing to add.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls offset back so the next load-more asks for the same page again,
                        // for example from 5 back to 0.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }
                });
                getTask.execute();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    private void getSearch(String keyword) {
        // 获取本地存储的用户信息
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String key;
        try {
            // The keyword is URL-encoded as UTF-8 before going into the query; if encoding throws,
            // the raw text is used.
            key = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = keyword;
        }
        // A search asks for up to 100 rows from page 0 and leaves offset unchanged.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=0&pageSize=100&bpfpeopleid=" + userId + "&status=2&key="+key+"&xiaolei=随手拍";
        GetTask<ReportedBean> getTask = new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                if (listView == null || imgNoData == null) return;
                if (bean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (bean.getRows().size() > 0) {
                        // Load-more is turned off while search results are shown, and the next
                        // refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // Reuses message 2, so the matches replace the contents of infoList after
                        // 2000 ms.
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    } else {
                        // A positive count with an empty rows list is treated the same as no
                        // results.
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
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        });
        getTask.execute();
    }
    // 1: 首次加载 2: 刷新完成 3: 加载更多完成 4: 没有更多数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The adapter wraps infoList itself, so later changes to that list only need a
                    // notify.
                    adapter = new CompletedSSPAdapter(infoList, getActivity(), false, "随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj means the request returned no rows, so the existing contents are
                    // kept.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // The adapter may not exist yet if a refresh or search finishes before the
                        // first load has created it.
                        if (adapter == null) {
                            adapter = new CompletedSSPAdapter(infoList, getActivity(), false, "随手拍");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listView != null) {
                        // Ends the footer animation, then redraws with the rows appended in
                        // onLoadMore.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if initView never ran, for example when no view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }


    @Override
    public void onLazyLoad() {
        initData();

    }

}

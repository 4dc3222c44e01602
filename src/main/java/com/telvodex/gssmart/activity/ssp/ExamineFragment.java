/*
 * Shows a pull-to-refresh, load-more list of report rows queried with status 3 and a fixed xiaolei
 * value, with a keyword search that fetches up to 100 matches. Each GetTask callback edits
 * infoList or passes rows along in a numbered message to handler, and only handler creates or
 * notifies the adapter and stops the spinners. A refresh posts message 2 on every success or
 * failure, with null rows when nothing usable came back, so the header always stops through the
 * handler. Views are bound in initView before initListener registers on listView, and
 * onDestroyView unbinds them.
 */
package com.telvodex.gssmart.activity.ssp;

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

public class ExamineFragment extends BaseFragment {
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    Unbinder unbinder;
    private View view;
    private DistributeSSPAdapter adapter;
    /**
     * Shared with the adapter; refreshes replace its contents and load-more appends to it before
     * the adapter is notified.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private String userId;
    private String url;
    private long refreshTime;
    private int times;
    /**
     * Sent as currPage and moved by limit per load-more: 0 after a refresh, then 5, then 10; a
     * failed load-more steps back by 5.
     */
    private int offset = 0;
    private int limit = 5;

    // 1: first load, 2: refresh done, 3: more loaded, 4: nothing more to load
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The adapter is created here, or by message 2 when none exists yet. Message 3
                // notifies it, so it depends on an adapter being set.
                case 1:
                    // The adapter is built over infoList itself, so later edits to the list appear
                    // after a notify.
                    adapter = new DistributeSSPAdapter(infoList,getActivity(),false,"随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // obj is null after an empty or failed refresh, so the rows already shown stay
                    // and only the header stops.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // An adapter is made here if a refresh or search finished before the first
                        // load; notifyDataSetChanged then runs in either case.
                        if (adapter == null) {
                            adapter = new DistributeSSPAdapter(infoList,getActivity(),false,"随手拍");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    break;
                case 3:
                    if (listView != null) {
                        listView.loadMoreComplete();
                        // The new rows were appended to infoList already, in the load-more
                        // callback.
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
    public View initView(LayoutInflater inflater, ViewGroup container) {
        view = View.inflate(getActivity(), R.layout.activity_reported_sspfragment, null);
        unbinder = ButterKnife.bind(this,view);
        initView();
        initListener();
        return view;
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Load-more starts enabled; a search turns it off and a non-empty refresh turns it back
        // on.
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    public void initData() {
        LoginBean.DataBean bean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = bean.getUserId();
        // Starts from the current offset, so a fresh fragment asks for currPage 0 with pageSize 5.
        url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 3+"&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                // unbind clears listView and imgNoData together, so checking one covers both for a
                // response that arrives after onDestroyView.
                if (listView == null) {
                    return;
                }
                if (reportedBean.getCount()>0){
                    // Rows are shown only when the count and the returned page are both non-empty;
                    // otherwise the empty image replaces the list.
                    if (reportedBean.getRows().size()>0){
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(reportedBean.getRows());
                        // infoList is refilled first, then message 1 builds the adapter over it 1
                        // ms later.
                        handler.sendEmptyMessageDelayed(1, 1);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("获取数据失败");
                if (listView == null) {
                    return;
                }
                // The retry picture stays in place after this; later paths change only visibility.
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
                // A refresh always restarts from the first page.
                offset=0;
                LoginBean.DataBean bean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = bean.getUserId();
                url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 3+"&xiaolei="+"随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean reportedBean) {
                        // rows stays null unless both count and page are non-empty, so an empty
                        // refresh keeps, for example, the 10 rows already shown rather than
                        // showing the empty image.
                        List<ReportedBean.RowsBean> rows = null;
                        if (reportedBean.getCount()>0){
                            if (reportedBean.getRows().size()>0){
                                rows = reportedBean.getRows();
                                if (listView != null) {
                                    // Load-more is turned back on only when there are rows to page
                                    // through, undoing a search's change.
                                    listView.setLoadingMoreEnabled(true);
                                }
                            }
                        }
                        // Replacement happens 2000 ms later in the handler, which also stops the
                        // header.
                        handler.sendMessageDelayed(handler.obtainMessage(2, rows), 2000);

                    }

                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Sent right away with no obj, so a failed refresh stops the header and
                        // leaves the list unchanged.
                        handler.sendEmptyMessage(2);
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advances one page before the request, for example from 5 to 10.
                offset+=limit;
                LoginBean.DataBean bean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = bean.getUserId();
                url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 3+"&xiaolei="+"随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (reportedBean.getCount()>0){
                            if (reportedBean.getRows().size()>0){
                                // Appended here so message 3 only has to stop the footer and
                                // notify the adapter.
                                infoList.addAll(reportedBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            }else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        }else {
                            // Zero count and an empty page both end in message 4, which stops the
                            // footer without touching the adapter.
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }


                    }

                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the advance so the next load-more asks for the same offset again.
                        offset-=limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    /**
     * Called by the binding class for btnSearch; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                String name=shEtSearch.getText().toString();
                getSearch(name);

                break;
        }
    }

    private void getSearch(String key) {

        LoginBean.DataBean bean = (LoginBean.DataBean) SPUtils.getObj("userBean");

        // A single block of up to 100 matches from currPage 0, with the key URL-encoded; offset is
        // left as it was.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0+"&pageSize="+100 + "&status=" + 3 +"&key="+Uri.encode(key)+"&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                if (listView == null) {
                    return;
                }
                if (reportedBean.getCount()>0){
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (reportedBean.getRows().size()>0){
                        // Load-more is turned off while results are shown, because the load-more
                        // request sends no key.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                    }else {
                        // A positive count with an empty page still ends on the empty image,
                        // overriding the visibility set above.
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errorCode) {
                // Failure only shows a toast, and the current rows stay.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder exists only once initView has bound the views; unbinding sets the view fields
        // to null for the late callbacks to detect.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

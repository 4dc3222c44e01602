/*
 * Shows a pull-to-refresh, load-more list of report rows fetched from the server, queried with
 * status 1 and a fixed xiaolei value, and offers a keyword search over the same rows. Every
 * request runs through a GetTask whose callback edits infoList or passes rows along, then posts a
 * numbered message to handler. Only handler creates or notifies the adapter and stops the list's
 * refresh or load-more spinner. onLazyLoad runs the first fetch, the loading listener re-queries
 * with offset and limit, and a search click asks for up to 100 matches at once. Views must be
 * bound in initView before initListener registers on listView, and onDestroyView unbinds them
 * again.
 */
package com.telvodex.gssmart.activity.ssp;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class DistributeFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind through DistributeFragment_ViewBinding and set back to null by
     * unbind, so code that runs after onDestroyView finds these fields null.
     */
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    Unbinder unbinder;
    private View view;
    private DistributeSSPAdapter adapter;
    /**
     * Backing list shared with the adapter: first load and refresh clear and refill it, load-more
     * only appends to it, and the adapter must be notified after each change.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private String userId;
    private String url;
    private long refreshTime;
    private int times = 0;
    /**
     * Sent as currPage and moved by limit for each load-more: 0 after a refresh, then 5, then 10;
     * a failed load-more subtracts limit again, so 10 goes back to 5.
     */
    private int offset = 0;
    /**
     * Page size sent with every paged request; search sends its own size of 100 instead.
     */
    private int limit = 5;

    // 1: first load, 2: refresh done, 3: more loaded, 4: nothing more to load
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 takes its rows from obj, while 3 expects the rows to be in infoList
            // already, so callers must fill infoList before posting 3.
            switch (msg.what) {
                case 1:
                    // The adapter is built over infoList itself, so later edits to that list
                    // appear after notifyDataSetChanged without a new adapter.
                    adapter = new DistributeSSPAdapter(infoList,getActivity(),false,"随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj leaves the current rows in place and only ends the refresh.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    // listView is null once the view is unbound, and this message can arrive up to
                    // 2000 ms after it was posted.
                    if (listView != null) {
                        listView.refreshComplete();
                        // A refresh or search can finish before the first load has created an
                        // adapter, so one is made here when missing.
                        if (adapter == null) {
                            adapter = new DistributeSSPAdapter(infoList,getActivity(),false,"随手拍");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView != null) {
                        // The new rows were appended to infoList in the load-more callback; this
                        // step only stops the footer and redraws.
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
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Binding must happen before initView and initListener, because both use listView.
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
        // Uses the current offset without resetting it, so a fresh fragment asks for currPage 0
        // with pageSize 5.
        url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 1+"&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                // imgNoData is null after onDestroyView, so a response that arrives late is
                // dropped here.
                if (imgNoData == null) return;
                // The list is shown only when the total count and the returned page are both
                // non-empty; if either is zero the empty image replaces the list.
                if (reportedBean.getCount()>0){
                    if (reportedBean.getRows().size()>0){
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(reportedBean.getRows());
                        // infoList has just been refilled, and the adapter over it is created by
                        // message 1 after a 1 ms delay.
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
                if (imgNoData == null) return;
                // The image is switched to the retry picture and stays that way; later success
                // paths change only its visibility.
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
                url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 1+"&xiaolei="+"随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (imgNoData == null) return;
                        if (reportedBean.getCount()>0){
                            if (reportedBean.getRows().size()>0){
                                // Turns load-more back on in case a search turned it off.
                                listView.setLoadingMoreEnabled(true);
                                // The rows travel inside the message and replace infoList only
                                // when it is handled 2000 ms later, which is also when the refresh
                                // header stops.
                                handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                            }else {
                                Log.d("手动刷新", "succ: ");
                                imgNoData.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                // Empty results stop the header at once instead of going through
                                // the handler.
                                listView.refreshComplete();
                            }
                        }else {
                            Log.d("手动刷新22", "succ: ");
                            imgNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            listView.refreshComplete();
                        }
                    }

                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView != null) {
                            // On failure the header is stopped and the rows already shown stay as
                            // they are.
                            listView.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advances one page before the request, for example from 5 to 10.
                offset+=limit;
                LoginBean.DataBean bean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = bean.getUserId();
                url ="http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall"+"?currPage=" + offset +"&pageSize="+limit+"&status=" + 1+"&xiaolei="+"随手拍";
                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean reportedBean) {
                        // An empty count and an empty page both end in message 4, which stops the
                        // footer without touching the adapter.
                        if (reportedBean.getCount()>0){
                            if (reportedBean.getRows().size()>0){
                                // Rows are appended here, before message 3 notifies the adapter
                                // 2000 ms later.
                                infoList.addAll(reportedBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            }else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        }else {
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
     * Called by the binding class when btnSearch is clicked; clicks from other ids do nothing.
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

        // Asks for one block of up to 100 matches from currPage 0, with the key URL-encoded so
        // spaces or reserved characters stay inside one parameter; offset is left unchanged.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall" + "?currPage=" + 0+"&pageSize="+100 + "&status=" + 1 +"&key="+Uri.encode(key)+"&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean reportedBean) {
                if (imgNoData == null) return;
                if (reportedBean.getCount()>0){
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (reportedBean.getRows().size()>0){
                        // Load-more is turned off while search results are shown, because the
                        // load-more request carries no key.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                    }else {
                        // The count can be positive while the page is empty; the empty image then
                        // overrides the visibility set just above.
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
                // Failure only shows a toast, and the list keeps its current rows.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only after initView has run.
        if (unbinder != null) {
            // Sets the bound view fields to null, which the late callbacks above check for.
            unbinder.unbind();
        }
    }
}

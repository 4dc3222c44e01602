/*
 * Shows a paged list of reported items for the signed-in user, fetched from a fixed HTTP endpoint
 * with status=4, and supports pull-to-refresh, load-more and a keyword search. Each request runs
 * through GetTask, and its callback either changes infoList directly or posts a numbered message
 * to handler, which creates or updates the ReportedAdapter on the list. Refresh, load-more and
 * search results reach the list only after a 2-second delay. The fields offset, limit and url are
 * shared by all requests, and the user id is read from SPUtils on each call. Callbacks check
 * listView for null because onDestroyView unbinds the views, and that can happen before a reply
 * arrives.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.graphics.drawable.Drawable;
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

public class CompletedFragment extends BaseFragment {
    /**
     * Placeholder shown in place of the list when there is nothing to show; a failed first load
     * swaps its drawable to a retry image.
     */
    ImageView imgNoData;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    EditText shEtSearch;
    Button btnSearch;
    XRecyclerView listView;
    /**
     * Created by the first message 1 or 2 and reused after that. It wraps infoList itself, so
     * changing that list and calling notifyDataSetChanged updates the rows on screen.
     */
    private ReportedAdapter adapter;
    private View view;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        view = View.inflate(getActivity(), R.layout.activity_completed_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }
    /**
     * The one list behind the adapter: the first load and load-more append to it, while refresh
     * and search replace its contents.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();;
    private long refreshTime;
    private int times;
    private String url;
    /**
     * offset is the value sent as currPage. It starts at 0, is reset to 0 by refresh, and grows by
     * limit on each load-more (0, 5, 10, ...).
     */
    private int offset=0;
    private int limit=5;
    private String userName;
    /**
     * Default placeholder drawable, saved so a search can restore it after a load error has
     * replaced it with the retry image.
     */
    private Drawable noDataImage;

    public void initView() {
        // Read when the view is created, before any error callback can swap the image.
        noDataImage = imgNoData.getDrawable();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void onLazyLoad() {
        initData();
    }

    /**
     * Fetches the page at the current offset and appends its rows to infoList without clearing it
     * first. A count above 0 with at least one row leads to message 1; any other reply shows the
     * placeholder instead of the list. For example, count 3 with 3 rows appends 3 items and builds
     * the adapter, while count 0 hides the list.
     */
    public void initData() {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userBean.getUserId() + "&status=4";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean info) {
                // The reply can arrive after onDestroyView has unbound the views and left listView
                // null; returning early avoids touching views that are gone.
                if (listView == null)
                    return;

                if (info.getCount() > 0) {
                    if (info.getRows().size() > 0) {
                        infoList.addAll(info.getRows());
                        handler.sendEmptyMessageDelayed(1,1);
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
            public void error(int error) {
                ToastUtil.shortToast("获取数据失败");
                if (listView == null)
                    return;
                // The placeholder switches to the retry image here. A search result sets it
                // back.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }).execute();

    }

    // 1: first load, 2: refresh finished, 3: more loaded, 4: nothing more to load
    private Handler handler = new Handler() {
        // The no-argument Handler runs on the looper of the thread that created the fragment, so
        // every list update below happens on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new ReportedAdapter(infoList, getActivity(), false,"安全生产");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj keeps the current rows; the refresh animation is still ended and
                    // the list redrawn.
                    if (msg.obj != null) {
                        infoList.clear();
                        // Replaces the rows instead of appending, so a refresh or search shows
                        // only what was returned. For example, 10 rows after a load-more become 5
                        // after a refresh that returns 5.
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView!=null){
                        listView.refreshComplete();
                        // Creates the adapter if case 1 never ran.
                        if (adapter == null) {
                            adapter = new ReportedAdapter(infoList, getActivity(), false,"安全生产");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (listView!=null){
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listView!=null)
                        listView.loadMoreComplete();
                    break;
            }
        }
    };

    /**
     * Both callbacks rebuild url from offset, limit and the stored user id, and they share those
     * fields with initData and getSearch.
     */
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first block.
                offset=0;
                LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userBean.getUserId() + "&status=4";

                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean info) {
                        if (info.getCount() > 0) {
                            if (info.getRows().size() > 0) {
                                if (listView != null)
                                    listView.setLoadingMoreEnabled(true);
                                // The rows travel in msg.obj and replace infoList after 2 seconds.
                                // Returning here skips the refreshComplete call below, because
                                // message 2 makes that call itself.
                                handler.sendMessageDelayed(handler.obtainMessage(2,info.getRows()),2000);
                                return;
                            }
                        }
                        // An empty reply ends the refresh but leaves the existing rows untouched.
                        if (listView != null)
                            listView.refreshComplete();
                    }

                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView != null)
                            listView.refreshComplete();
                    }
                }).execute();

            }

            @Override
            public void onLoadMore() {
                // offset moves forward before the request, e.g. from 5 to 10, so the URL asks for
                // the next block.
                offset=offset+limit;
                LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&bpfpeopleid=" + userBean.getUserId() + "&status=4";

                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void succ(ReportedBean info) {
                        if (info.getCount() > 0) {
                            if (info.getRows().size() > 0) {
                                infoList.addAll(info.getRows());
                                handler.sendEmptyMessageDelayed(3,2000);
                            } else {
                                // No further rows came back, so message 4 stops the spinner
                                // without redrawing the list.
                                handler.sendEmptyMessageDelayed(4,2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4,2000);
                        }
                    }

                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls offset back so the next load-more asks for the same block again.
                        // For example, a failed request at 10 returns offset to 5, and the next
                        // attempt sends 10 again.
                        offset=offset-limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    /**
     * Reached through the ButterKnife binding when the search button is clicked; clicks on any
     * other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                String str= shEtSearch.getText().toString();
                getSearch(str);
                break;
        }
    }

    /**
     * Searches for the typed text, URI-encoded as key, asking for page 0 with a page size of 100;
     * offset is left unchanged.
     */
    private void getSearch(String str) {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0 + "&pageSize=" + 100 + "&bpfpeopleid=" + userBean.getUserId() + "&status=4&key="+Uri.encode(str);

        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean info) {
                if (listView == null)
                    return;
                // Restores the default placeholder in case an earlier load error had set the retry
                // image.
                imgNoData.setImageDrawable(noDataImage);
                if (info.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (info.getRows().size() > 0) {
                        // Load-more is turned off so the result is not extended with pages whose
                        // URL carries no key; a pull-to-refresh turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        // The matching rows replace infoList through message 2 after 2 seconds.
                        handler.sendMessageDelayed(handler.obtainMessage(2,info.getRows()),2000);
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
            public void error(int error) {
                // On failure only a toast is shown; the list and the placeholder keep their
                // current state.
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }
        }).execute();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // unbinder stays null if initView never ran. unbind nulls the bound fields, and the
        // listView null checks in the callbacks depend on that.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

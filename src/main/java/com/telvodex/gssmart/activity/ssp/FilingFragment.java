/*
 * Shows a paged, pull-to-refresh list of reports fetched with status=0 and a fixed xiaolei
 * category, plus a keyword search that replaces the list. Each request rebuilds the shared url
 * field and runs a GetTask. Its callback either changes view visibility directly or posts a
 * numbered message to handler, which does all adapter work. infoList is the one backing list: the
 * first load and refresh replace it, load-more appends to it, and offset tracks the last page
 * asked for. Views are bound in initView(inflater, container) before the loading listener is set,
 * and the first request starts only from onLazyLoad.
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
import com.telvodex.gssmart.adapter.DistributeSSPAdapter;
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

public class FilingFragment extends BaseFragment {

    /**
     * Left package-private so the generated binding class can assign it; unbind sets it to null,
     * which the callbacks that check it rely on.
     */
    XRecyclerView listView;
    private DistributeSSPAdapter adapter;
    private String url;
    /**
     * Message codes: 1 builds the adapter after the first load; 2 replaces infoList with the rows
     * in obj and ends pull-to-refresh; 3 ends load-more after rows were already appended; 4 ends
     * load-more when nothing new came back. Built with no Looper argument, so it runs on the
     * looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //第一次加载
                    adapter = new DistributeSSPAdapter(infoList, getActivity(), false,"随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    if (msg.obj != null) {
                        // Clearing and refilling keeps the same infoList reference that was passed
                        // to the adapter constructor; a null obj leaves the current rows as they
                        // are.
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // A refresh or search can finish before any adapter exists, for example
                        // when the first load returned no rows, so one is created here on demand.
                        if (adapter == null) {
                            adapter = new DistributeSSPAdapter(infoList, getActivity(), false,"随手拍");
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    // The rows were appended to infoList in the network callback; this only stops
                    // the footer spinner and redraws.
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
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private int times = 0;
    private int offset = 0;
    /**
     * Page size; offset grows by this amount per load-more (0, 5, 10, ...), and both values go
     * into the currPage and pageSize query parameters.
     */
    private int limit = 5;
    Unbinder unbinder;
    ImageView imgNoData;
    private long refreshTime;
    private String userId;

    private View view;
    Button btnSearch;
    EditText shEtSearch;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; ButterKnife.bind then fills listView, imgNoData, btnSearch
        // and shEtSearch through the generated binding, which has to happen before initView and
        // initListener touch listView.
        view = View.inflate(getActivity(), R.layout.activity_reported_sspfragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        //XRecyclerView样式
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * First load: reads the stored login bean and requests the page at the current offset. With
     * rows, infoList is filled here and adapter creation is posted as message 1; a zero count or
     * an empty rows list both show the empty image and hide the list.
     */
    public void initData() {
        final LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = userBean.getUserId();
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                "&pageSize=" + limit + "&status=0&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true
                , new ResultListener<ReportedBean>() {
            @Override
            public void error(int i) {
                ToastUtil.shortToast("获取数据失败");
                // The toast still shows, but the views are left alone once the view has been
                // destroyed and unbound.
                if (listView == null) {
                    return;
                }
                // Swaps in the retry picture so that a failure looks different from an empty
                // result.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean obj) {
                if (listView == null) {
                    return;
                }
                if (obj.getCount() > 0) {
                    if (obj.getRows().size() > 0) {
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(obj.getRows());
                        // Posted with a 1 ms delay, so the adapter is attached on a later pass of
                        // the handler rather than inside this callback.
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
                // Refresh always restarts from the first page, so the next load-more continues
                // from offset 5 again.
                offset = 0;
                final LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

                    userId = userBean.getUserId();

                    url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                            "&pageSize=" + limit + "&status=0&xiaolei="+"随手拍";

                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true
                        , new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        if (listView == null) {
                            return;
                        }
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(ReportedBean obj) {
                        if (listView == null) {
                            return;
                        }
                        if (obj.getCount() > 0) {
                            if (obj.getRows().size() > 0) {
                                listView.setLoadingMoreEnabled(true);
                                // Load-more is turned back on because a search turns it off. The
                                // rows travel in msg.obj and replace infoList only when message 2
                                // runs 2000 ms later, so the header spinner stays up at least that
                                // long.
                                handler.sendMessageDelayed(handler.obtainMessage(2, obj.getRows()), 2000);
                                return;
                            }
                        }
                        // A zero count or empty rows ends the refresh at once and keeps the rows
                        // already shown.
                        listView.refreshComplete();
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request: for example, from offset 5 the URL asks for
                // currPage=10 with pageSize=5.
                offset = offset + limit;

                final LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
                userId = userBean.getUserId();
                    url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                            "&pageSize=" + limit + "&status=0&xiaolei="+"随手拍";

                new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true
                        , new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the advance (10 back to 5) so the next load-more asks for the
                        // same page again.
                        offset = offset - limit;
                        if (listView == null) {
                            return;
                        }
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(ReportedBean obj) {

                        if (obj.getCount() > 0) {
                            if (obj.getRows().size() > 0) {
                                // Appended straight away. Message 3 ends the footer and redraws
                                // after 2000 ms, while an empty page sends 4, which ends the
                                // footer without touching the list.
                                infoList.addAll(obj.getRows());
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
     * Receives clicks from the binding's debounced listener; only btnSearch is wired, and the text
     * in shEtSearch becomes the search keyword.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:

                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

    /**
     * Searches a fixed first page of up to 100 rows with the URL-encoded keyword, ignoring offset.
     * UTF-8 support is required on every Java platform, so the raw-string fallback is not expected
     * to run.
     */
    private void getSearch(final String s) {
        final LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");

        String key;
        try {
            key = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = s;
        }
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0 +
                "&pageSize=" + 100 + "&status=0&key="+key+"&xiaolei="+"随手拍";

        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true
                , new ResultListener<ReportedBean>() {
            @Override
            public void error(int i) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean obj) {
                if (listView == null) {
                    return;
                }
                // A positive count with an empty rows list ends up like a zero count: the empty
                // image is shown and the list hidden.
                if (obj.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (obj.getRows().size() > 0) {
                        // Load-more is disabled so scrolling cannot append ordinary pages to the
                        // search result; the next pull-to-refresh enables it again.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, obj.getRows()), 2000);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }).execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and detaches the click listener; callbacks and handler
        // cases that check listView then skip their view work.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onLazyLoad() {
        initData();
    }
}

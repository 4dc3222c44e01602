/*
 * Shows the current user's suggestion records in a pull-to-refresh, load-more list, fetching each
 * page with GetTask from a query filtered by the username stored in SPUtils. onCreateView binds
 * the views through ButterKnife, configures the list, sends the first request and then installs
 * the refresh and load-more listeners. All three request paths share the list field and the
 * offset/limit pair. Each one passes its UI update to the handler as a message code, so the
 * adapter is created and notified in one place. The adapter is built only when the first request
 * returns rows, and refresh and load-more reuse it.
 */
package com.telvodex.gssmart.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.MySuggAdapter;
import com.telvodex.gssmart.bean.SuggBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MySuggestionFragment extends Fragment {


    /**
     * Assigned by the binding class when bind runs and set to null by unbind, which is why every
     * handler case checks it before use.
     */
    XRecyclerView mysuggestList;
    ImageView imgNoData;
    Unbinder unbinder;
    /**
     * Sent as currPage. It starts at 0, grows by limit on each load-more (0, 10, 20…), returns to
     * 0 on refresh and steps back after a failed load-more.
     */
    private int offset = 0;
    private int limit = 10;
    private MySuggAdapter adapter;
    /**
     * Shared row store. The adapter built in handler case 1 is given this same list, so later
     * addAll or clear calls followed by notifyDataSetChanged change what is shown.
     */
    private List<SuggBean.RowsBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the int stored under "type" by setAddress. The fragment must have an arguments
        // Bundle containing that key, because a missing value cannot be unboxed to int.
        int type = (int) getArguments().get("type");
        View view = inflater.inflate(R.layout.fragment_mysuggestion, container, false);
        // Binding has to run before initView, because every later step touches mysuggestList or
        // imgNoData.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }


    /**
     * Sets up a vertical list with load-more turned on, a pull-down arrow, the refresh time shown
     * in the header, and footer hints for the loading and no-more states.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mysuggestList.setLayoutManager(linearLayoutManager);
        mysuggestList.setLoadingMoreEnabled(true);
        mysuggestList.setRefreshProgressStyle(22);
        mysuggestList.setLoadingMoreProgressStyle(25);
        mysuggestList.setArrowImageView(R.mipmap.iconfont_downgrey);
        mysuggestList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mysuggestList.getDefaultFootView().setLoadingHint("加载中...");
        mysuggestList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Fetches the page at offset (0 on creation) with pageSize limit. A positive count with rows
     * appends those rows and posts message 1 to attach the adapter. A zero count or an empty row
     * list hides the list and shows the no-data image. A failure also swaps that image for the
     * retry picture.
     */
    private void initData() {
        GetTask<SuggBean> getTask = new GetTask<>(getActivity(), SuggBean.class, "http://203.0.113.10:18011/GuSuCun/TDYjfk/findallByCreator" + "?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<SuggBean>() {
            @Override
            public void succ(SuggBean object) {
                Log.d("长度", "succ: " + object.getCount());
                if (object.getCount() > 0) {
                    if (object.getRows().size() > 0) {
                        list.addAll(object.getRows());
                        handler.sendEmptyMessage(1);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        mysuggestList.setVisibility(View.GONE);
                    }
                } else {
                    Log.d("隐藏", "succ: ");
                    imgNoData.setVisibility(View.VISIBLE);
                    mysuggestList.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("网络访问失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                mysuggestList.setVisibility(View.GONE);
            }
        });
        getTask.execute();
    }

    /**
     * Pulling down and scrolling to the end both send the same query again, and every reply ends
     * in a handler message so the list's refresh or load-more indicator is stopped.
     */
    private void initListener() {

        mysuggestList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page. The list is cleared only after a
                // reply with rows arrives, so a failed or empty reply keeps the old rows on
                // screen.
                offset = 0;
                GetTask<SuggBean> getTask = new GetTask<>(getActivity(), SuggBean.class, "http://203.0.113.10:18011/GuSuCun/TDYjfk/findallByCreator" + "?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<SuggBean>() {
                    @Override
                    public void succ(SuggBean object) {
                        if (object.getCount() > 0) {
                            if (object.getRows().size() > 0) {
                                list.clear();
                                list.addAll(object.getRows());
                            }
                        } else {
                            imgNoData.setVisibility(View.VISIBLE);
                            mysuggestList.setVisibility(View.GONE);
                        }
                        // Sent in every success branch, so refreshComplete runs even when the
                        // reply had no rows.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        handler.sendEmptyMessage(2);
                    }
                });
                getTask.execute();
            }

            @Override
            public void onLoadMore() {
                // With limit 10, successive load-mores send currPage 10, 20, 30 while pageSize
                // stays 10.
                offset = offset + limit;
                GetTask<SuggBean> getTask = new GetTask<>(getActivity(), SuggBean.class, "http://203.0.113.10:18011/GuSuCun/TDYjfk/findallByCreator" + "?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<SuggBean>() {
                    @Override
                    public void succ(SuggBean object) {

                        if (object.getCount() > 0) {
                            if (object.getRows().size() > 0) {
                                list.addAll(object.getRows());
                                // Both the rows case and the end-of-data case wait 2000 ms before
                                // releasing the footer. The failure path below posts message 4 at
                                // once.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the step taken in onLoadMore, so the next load-more requests the
                        // same page again. For example, offset 20 goes back to 10 after a failure.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }
                });
                getTask.execute();
            }
        });
    }

    // 1: first load, 2: refresh done, 3: more rows loaded, 4: nothing more to load
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The null checks cover messages handled after the view is torn down,
                    // including the ones delayed by 2 seconds.
                    if (mysuggestList != null) {
                        // Cases 2 and 3 call notifyDataSetChanged on the adapter created here.
                        adapter = new MySuggAdapter(list,getActivity());
                        mysuggestList.setAdapter(adapter);
                    }
                    break;
                case 2:
                    if (mysuggestList != null) {
                        mysuggestList.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (mysuggestList != null) {
                        mysuggestList.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (mysuggestList != null) {
                        mysuggestList.loadMoreComplete();
                    }
                    break;
            }
        }
    };


    /**
     * Builds and returns a separate new fragment that carries i under "type". The receiver itself
     * is left unchanged, so callers must use the returned instance.
     */
    public MySuggestionFragment setAddress(int i) {
        MySuggestionFragment fragment = new MySuggestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mysuggestList and imgNoData to null through the binding class.
        unbinder.unbind();
        if (mysuggestList != null) {
            mysuggestList.destroy();
            mysuggestList = null;
        }
    }
}

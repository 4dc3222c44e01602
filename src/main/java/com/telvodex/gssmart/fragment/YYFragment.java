/*
 * Shows the current user's appointment records in a pull-to-refresh, load-more list, fetching five
 * rows per request with GetTask for the username stored in SPUtils. onCreateView binds the views,
 * configures the list, sends the first request and then installs the refresh and load-more
 * listeners. The first successful reply with a positive count creates the shared list. Later
 * requests add to or replace the contents of that list, and the handler then notifies the adapter.
 * Every UI update after a reply goes through the handler's message codes.
 */
package com.telvodex.gssmart.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.MyYYAdapter;
import com.telvodex.gssmart.bean.YYInfoBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YYFragment extends Fragment {

    /**
     * Assigned by YYFragment_ViewBinding and set to null on unbind, so the handler checks it
     * before each use.
     */
    XRecyclerView myyyList;
    ImageView imgNoData;
    Unbinder unbinder;
    /**
     * Sent as currPage. With limit 5 it moves 0, 5, 10… on load-more, returns to 0 on refresh and
     * steps back after a failed load-more.
     */
    private int offset = 0;
    private int limit = 5;
    /**
     * Null until the first request returns a positive count. It is then created and passed to the
     * adapter, so refresh and load-more write into that same instance.
     */
    private List<YYInfoBean.RowsBean> list;
    private int type;
    private MyYYAdapter yyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field; the value comes from the Bundle that setAddress fills, and it has to be
        // present because it is unboxed to int.
        type = (int) getArguments().get("type");
        View view = inflater.inflate(R.layout.fragment_myyy, container, false);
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
        myyyList.setLayoutManager(linearLayoutManager);
        myyyList.setLoadingMoreEnabled(true);
        myyyList.setRefreshProgressStyle(22);
        myyyList.setLoadingMoreProgressStyle(25);
        myyyList.setArrowImageView(R.mipmap.iconfont_downgrey);
        myyyList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        myyyList.getDefaultFootView().setLoadingHint("加载中...");
        myyyList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    /**
     * Requests the page at offset 0 with pageSize 5. Rows are stored and message 1 attaches the
     * adapter. A zero count or an empty row list shows the no-data image in place of the list, and
     * a failure also switches that image to the retry picture.
     */
    private void initData() {



        GetTask<YYInfoBean> getTask = new GetTask<>(getActivity(), YYInfoBean.class, "http://203.0.113.10:18011/GuSuCun/TDYwyy/findallByCreator"+"?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<YYInfoBean>() {
            @Override
            public void succ(YYInfoBean object) {

                if (object.getCount() > 0) {
                    // The list is made for any positive count, even when the row list turns out
                    // empty.
                    list=new ArrayList<>();
                    if (object.getRows().size() > 0) {
                        list.addAll(object.getRows());
                        handler.sendEmptyMessage(1);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        myyyList.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    myyyList.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("网络访问失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                myyyList.setVisibility(View.GONE);
            }
        });
        getTask.execute();
    }


    /**
     * Each loading callback sends the same query again and always finishes with a handler message
     * so the list's indicator stops.
     */
    private void initListener() {

        myyyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at the first page and replaces the list contents only when the
                // reply carries rows.
                offset = 0;
                GetTask<YYInfoBean> getTask = new GetTask<>(getActivity(), YYInfoBean.class, "http://203.0.113.10:18011/GuSuCun/TDYwyy/findallByCreator" + "?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<YYInfoBean>() {
                    @Override
                    public void succ(YYInfoBean object) {
                        if (object.getCount() > 0) {
                            if (object.getRows().size() > 0) {
                                list.clear();
                                list.addAll(object.getRows());
                            }
                        }
                        // Posted after every success, with or without rows, so refreshComplete
                        // always runs. Unlike the first load, a zero count here leaves the list
                        // visible.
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
                // Moves to the next offset before the request is built. For example, offset 5
                // becomes 10, and the query sends currPage=10&pageSize=5.
                offset = offset + limit;

                GetTask<YYInfoBean> getTask = new GetTask<>(getActivity(), YYInfoBean.class, "http://203.0.113.10:18011/GuSuCun/TDYwyy/findallByCreator" + "?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username"), true, new ResultListener<YYInfoBean>() {
                    @Override
                    public void succ(YYInfoBean object) {

                        if (object.getCount() > 0) {
                            if (object.getRows().size() > 0) {
                                list.addAll(object.getRows());
                                // Results are held back 2000 ms before the footer stops, while the
                                // failure path below releases it at once.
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
                        // Returns offset to the previous value, so a retry asks for the same page.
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
                // Case 1 builds the adapter that cases 2 and 3 notify. Case 4 only stops the
                // load-more footer, for end of data or a failure.
                case 1:
                    if (myyyList != null) {
                        // Wraps the same list object that later requests modify in place.
                        yyAdapter = new MyYYAdapter(list, getActivity());
                        myyyList.setAdapter(yyAdapter);
                    }
                    break;
                case 2:
                    if (myyyList != null) {
                        myyyList.refreshComplete();
                        yyAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (myyyList != null) {
                        myyyList.loadMoreComplete();
                        yyAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (myyyList != null) {
                        myyyList.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets myyyList and imgNoData to null, which makes later handler messages skip
        // their UI work.
        unbinder.unbind();
    }

    /**
     * Returns a new fragment whose arguments carry i under "type"; the instance it is called on is
     * not modified.
     */
    public YYFragment setAddress(int i) {
        YYFragment fragment = new YYFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        fragment.setArguments(bundle);
        return fragment;
    }
}

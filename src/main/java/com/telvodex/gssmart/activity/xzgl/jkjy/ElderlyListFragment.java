/*
 * Shows a paged, searchable list of elderly residents fetched from a server in pages of limit
 * rows. onLazyLoad calls initData for the first page. Pull-to-refresh refetches from offset 0,
 * load-more advances offset by limit and appends, and the search button fetches up to 100 matching
 * rows. All fetches feed the shared infoList, and list changes go through the handler's numbered
 * messages, which build or notify the adapter and stop the refresh or load-more spinners.
 * initView(LayoutInflater, ViewGroup) must run first, since binding fills the view fields that
 * every other method uses.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.net.Uri;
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
import com.telvodex.gssmart.adapter.ElderlyListAdapter;
import com.telvodex.gssmart.base.BaseFragment;
import com.telvodex.gssmart.bean.ElderlyListBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高龄老人列表.
 */

public class ElderlyListFragment extends BaseFragment {

  XRecyclerView listView;
  ImageView imgNoData;
  EditText shEtSearch;
  Button btnSearch;
  Unbinder unbinder;
  private View view;
  private long refreshTime;
  private int times;
  /**
   * Rows shown in the list, handed to the adapter. Appends and message 2's clear-and-refill change
   * this list in place; the field itself is never reassigned.
   */
  private List<ElderlyListBean.RowsBean> infoList = new ArrayList<>();
  private String userName, url;
  /**
   * Row offset of the last page requested, sent as currPage. It is 0 for the first page and after
   * a refresh, then 5, 10 and so on as each load-more adds limit.
   */
  private int offset = 0;
  private int limit = 5;
  private ElderlyListAdapter adapter;

  /**
   * List updates go through this handler. Message 1 builds the adapter, 2 ends a refresh, 3 ends a
   * load-more with new rows, and 4 ends a load-more without rows. Message 3 expects the adapter
   * that message 1 or 2 built.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          adapter = new ElderlyListAdapter(infoList, getActivity());
          listView.setAdapter(adapter);
          break;
        case 2:
          // Refresh and search put their rows in msg.obj. A failed or empty refresh sends no obj,
          // so the current rows stay and only the spinner stops.
          if (msg.obj != null) {
            infoList.clear();
            infoList.addAll((List<ElderlyListBean.RowsBean>) msg.obj);
          }
          // listView is null once onDestroyView has unbound the views, and messages 2 to 4 can
          // arrive up to 2 seconds after their fetch.
          if (listView != null) {
            //刷新完成,更新 adapter
            listView.refreshComplete();
            // the first load may have found no rows, leaving no adapter yet
            if (adapter == null) {
              adapter = new ElderlyListAdapter(infoList, getActivity());
              listView.setAdapter(adapter);
            } else {
              adapter.notifyDataSetChanged();
            }
          }
          break;
        case 3:
          if (listView != null) {
            listView.loadMoreComplete();//加载完成
            adapter.notifyDataSetChanged();//通知 adapter 刷新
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
    view = View.inflate(getActivity(), R.layout.activity_elderly_list_fragment, null);
    // Binding fills listView and the other view fields, so it must precede initView and
    // initListener. The Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    initView();
    initListener();
    return view;
  }

  public void initView() {
    //初始化 listView
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    listView.setLayoutManager(layoutManager);
    //设置上拉加载可用
    listView.setLoadingMoreEnabled(true);
    //箭头
    listView.setRefreshProgressStyle(22);
    listView.setLoadingMoreProgressStyle(25);
    listView.setArrowImageView(R.mipmap.iconfont_downgrey);
    listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
    //设置底部加载提示语
    listView.getDefaultFootView().setLoadingHint("加载中...");
    listView.getDefaultFootView().setNoMoreHint("加载完成");
  }

  public void initData() {

    userName = SPUtils.getString("username");
    Log.d("加载", "initData: " + userName);

    // First page: with offset 0 and limit 5, this asks for currPage=0&pageSize=5.
    url = "http://203.0.113.10:18011/GuSuCun/TCLrtjLrmd/findall?currPage=" + offset + "&pageSize=" + limit;

    new GetTask<>(
        getActivity(),
        ElderlyListBean.class,
        url,
        true,
        new ResultListener<ElderlyListBean>() {

          @Override
          public void error(int statuCode) {
            ToastUtil.shortToast("获取数据失败");
            // A failed first load shows the retry image and hides the list instead of showing an
            // empty list.
            imgNoData.setImageResource(R.mipmap.loader_error_retry);
            imgNoData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
          }

          @Override
          public void succ(ElderlyListBean resultBean) {
            if (resultBean.getCount() > 0) {
              if (resultBean.getRows().size() > 0) {
                infoList.addAll(resultBean.getRows());
                // The adapter is built by message 1 after 1 ms rather than here, so it is created
                // on the looper thread the handler was created on.
                handler.sendEmptyMessageDelayed(1, 1);
              } else {
                // A zero count or an empty page shows the no-data image without creating an
                // adapter; message 2 builds the adapter if a later refresh or search finds rows.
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
      public void onRefresh() {//加载新的数据
        // A refresh restarts from the first page, so the next load-more continues from offset 5.
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TCLrtjLrmd/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(
            getActivity(),
            ElderlyListBean.class,
            url,
            true,
            new ResultListener<ElderlyListBean>() {

              @Override
              public void error(int statuCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                handler.sendEmptyMessage(2);
              }

              @Override
              public void succ(ElderlyListBean resultBean) {
                if (resultBean.getCount() > 0 && resultBean.getRows().size() > 0) {
                  // Turns load-more back on, since a search turns it off.
                  listView.setLoadingMoreEnabled(true);
                  // refreshComplete runs 2 seconds later in message 2, which also replaces
                  // infoList with these rows.
                  handler.sendMessageDelayed(handler.obtainMessage(2, resultBean.getRows()), 2000);
                } else {
                  handler.sendEmptyMessage(2);
                }
              }
            }).execute();
      }

      @Override
      public void onLoadMore() {//加载更多
        // Advances before the request, e.g. from 0 to 5 with limit 5, so the URL below asks for
        // currPage=5.
        offset = offset + limit;
        url = "http://203.0.113.10:18011/GuSuCun/TCLrtjLrmd/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(
            getActivity(),
            ElderlyListBean.class,
            url,
            true,
            new ResultListener<ElderlyListBean>() {

              @Override
              public void error(int statuCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // Rolls offset back, e.g. from 5 to 0, so the next load-more requests the same
                // page again instead of skipping it.
                offset = offset - limit;
                handler.sendEmptyMessage(4);
              }

              @Override
              public void succ(ElderlyListBean resultBean) {
                if (resultBean.getCount() > 0) {
                  if (resultBean.getRows().size() > 0) {
                    // New rows are appended now, and message 3 notifies the adapter 2 seconds
                    // later.
                    infoList.addAll(resultBean.getRows());
                    handler.sendEmptyMessageDelayed(3, 2000);
                  } else {
                    // No more rows: message 4 only stops the load-more footer, and offset keeps
                    // its advanced value.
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

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnSearch:
        String search = shEtSearch.getText().toString();
        getSearch(search);
        break;
    }
  }

  private void getSearch(String search) {
    // Search ignores paging and asks for currPage=0&pageSize=100. Uri.encode escapes the typed
    // text so that spaces and reserved characters fit in the key parameter.
    String urls = "http://203.0.113.10:18011/GuSuCun/TCLrtjLrmd/findall?currPage=0&pageSize=100&key=" + Uri.encode(search);
    new GetTask<>(
        getActivity(),
        ElderlyListBean.class,
        urls,
        true,
        new ResultListener<ElderlyListBean>() {

          @Override
          public void error(int statuCode) {
            ToastUtil.shortToast("网络状态不佳，获取数据失败");
          }

          @Override
          public void succ(ElderlyListBean resultBean) {
            if (resultBean.getCount() > 0) {
              imgNoData.setVisibility(View.GONE);
              listView.setVisibility(View.VISIBLE);
              if (resultBean.getRows().size() > 0) {
                // Load-more is switched off for search results; the next refresh switches it back
                // on.
                listView.setLoadingMoreEnabled(false);
                // Message 2 replaces the whole list with the matches, as a refresh does.
                handler.sendMessageDelayed(handler.obtainMessage(2, resultBean.getRows()), 2000);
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
    //解绑
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onLazyLoad() {
    // The first page is fetched here rather than in initView, so initData runs whenever
    // BaseFragment calls onLazyLoad.
    initData();
  }
}

/*
 * Screen listing pest-control records from the server, with pull-to-refresh, paged load-more and
 * keyword search. onCreate sets the layout, binds the view fields, and then calls initView,
 * initData and initListener in that order, since each of these uses the bound views. initData
 * fetches the first page into the shared infoList. Refresh, load-more and search refetch and hand
 * their results to the handler, whose numbered messages build or notify the adapter and stop the
 * spinners. The back image finishes the activity.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FourPestsAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FourPestsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 除四害.
 */

public class FourPestsActivity extends BaseActivity {

  ImageView titleImgLeft;
  TextView title;
  TextView title_text_right;
  XRecyclerView listView;
  ImageView imgNoData;
  EditText shEtSearch;
  Button btnSearch;
  private long refreshTime;
  private int times;
  private List<FourPestsBean.RowsBean> infoList = new ArrayList<>();
  private String userName, url;
  private int offset = 0;
  private int limit = 5;
  private FourPestsAdapter adapter;
  /**
   * The activity itself, used as context inside the anonymous callbacks, where this would mean the
   * callback.
   */
  private Activity mActivity = this;

  /**
   * Message 1 builds the adapter, 2 ends a refresh, 3 ends a load-more with new rows, and 4 ends a
   * load-more without rows. Message 3 expects the adapter that message 1 or 2 built.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          adapter = new FourPestsAdapter(infoList, mActivity);
          listView.setAdapter(adapter);
          break;
        case 2:
          // Only refresh and search send message 2, and both put their rows in msg.obj; the other
          // outcomes stop the spinner directly.
          if (msg.obj != null) {
            infoList.clear();
            infoList.addAll((List<FourPestsBean.RowsBean>) msg.obj);
          }
          if (listView != null) {
            //刷新完成,更新 adapter
            listView.refreshComplete();
            // the first load may have found no rows, leaving no adapter yet
            if (adapter == null) {
              adapter = new FourPestsAdapter(infoList, mActivity);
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_four_pests);
    // Must come before initView, which sets text and images on the bound fields.
    ButterKnife.bind(this);
    initView();
    // initData runs before initListener, so the first page request starts before pull-to-refresh
    // and load-more are hooked up.
    initData();
    initListener();
  }

  @Override
  public void initView() {
    //标题
    title.setText("除四害");
    titleImgLeft.setImageResource(R.mipmap.img_back);
    titleImgLeft.setVisibility(View.VISIBLE);
    // The right-hand title text is hidden, leaving only the back image and the title.
    title_text_right.setVisibility(View.GONE);
    //初始化 listView
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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

  @Override
  public void initData() {

    userName = SPUtils.getString("username");

    // With offset 0 and limit 5, the first request asks for currPage=0&pageSize=5.
    url = "http://203.0.113.10:18011/GuSuCun/TCJkjyCsh/findall?currPage=" + offset + "&pageSize=" + limit;

    new GetTask<>(
        mActivity,
        FourPestsBean.class,
        url,
        true,
        new ResultListener<FourPestsBean>() {

          @Override
          public void error(int statuCode) {
            ToastUtil.shortToast("获取数据失败");
            // On failure the no-data image switches to the retry image, and the list is hidden.
            imgNoData.setImageResource(R.mipmap.loader_error_retry);
            imgNoData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
          }

          @Override
          public void succ(FourPestsBean resultBean) {
            if (resultBean.getCount() > 0) {
              if (resultBean.getRows().size() > 0) {
                infoList.addAll(resultBean.getRows());
                // The adapter is built by message 1, 1 ms later, on the handler's looper thread.
                handler.sendEmptyMessageDelayed(1, 1);
              } else {
                // A zero count or an empty page leaves no adapter; message 2 creates one if a
                // later refresh or search finds rows.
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
  public void initListener() {
    listView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {//加载新的数据
        // Refresh restarts paging, so the next load-more asks for offset 5 with limit 5.
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TCJkjyCsh/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(
            mActivity,
            FourPestsBean.class,
            url,
            true,
            new ResultListener<FourPestsBean>() {

              @Override
              public void error(int statuCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // A failed refresh stops the spinner directly and leaves the current rows in
                // place.
                listView.refreshComplete();
              }

              @Override
              public void succ(FourPestsBean resultBean) {
                if (resultBean.getCount() > 0 && resultBean.getRows().size() > 0) {
                  // Re-enables load-more, which a search disables.
                  listView.setLoadingMoreEnabled(true);
                  // Message 2 replaces infoList with these rows and stops the spinner 2 seconds
                  // later.
                  handler.sendMessageDelayed(handler.obtainMessage(2, resultBean.getRows()), 2000);
                } else {
                  // An empty first page stops the spinner without touching the rows already shown.
                  listView.refreshComplete();
                }
              }
            }).execute();
      }

      @Override
      public void onLoadMore() {//加载更多
        // Advanced before the request: 0 becomes 5, then 10, and the URL sends this offset as
        // currPage.
        offset = offset + limit;
        url = "http://203.0.113.10:18011/GuSuCun/TCJkjyCsh/findall?currPage=" + offset + "&pageSize=" + limit;
        new GetTask<>(
            mActivity,
            FourPestsBean.class,
            url,
            true,
            new ResultListener<FourPestsBean>() {

              @Override
              public void error(int statuCode) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                // Undoes the advance, e.g. from 10 back to 5, so retrying load-more requests the
                // same page instead of skipping one.
                offset = offset - limit;
                listView.loadMoreComplete();
              }

              @Override
              public void succ(FourPestsBean resultBean) {
                if (resultBean.getCount() > 0) {
                  if (resultBean.getRows().size() > 0) {
                    // Rows are appended at once; message 3 notifies the adapter and stops the
                    // footer 2 seconds later.
                    infoList.addAll(resultBean.getRows());
                    handler.sendEmptyMessageDelayed(3, 2000);
                  } else {
                    // No rows: message 4 only stops the footer, and offset keeps its advanced
                    // value.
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
      // The back image closes the screen.
      case R.id.title_img_left:
        finish();
        break;
      case R.id.btnSearch:
        String search = shEtSearch.getText().toString();
        getSearch(search);
        break;
    }
  }

  private void getSearch(String search) {
    // Search ignores offset and asks for currPage=0&pageSize=100. Uri.encode escapes the typed
    // text for the key parameter.
    String urls = "http://203.0.113.10:18011/GuSuCun/TCJkjyCsh/findall?currPage=0&pageSize=100&key=" + Uri.encode(search);
    new GetTask<>(
        mActivity,
        FourPestsBean.class,
        urls,
        true,
        new ResultListener<FourPestsBean>() {

          @Override
          public void error(int statuCode) {
            ToastUtil.shortToast("网络状态不佳，获取数据失败");
          }

          @Override
          public void succ(FourPestsBean resultBean) {
            if (resultBean.getCount() > 0) {
              // A positive count first makes the list visible again, undoing an earlier no-data
              // state. The next check still hides it if the returned rows are empty.
              imgNoData.setVisibility(View.GONE);
              listView.setVisibility(View.VISIBLE);
              if (resultBean.getRows().size() > 0) {
                // Load-more stays off for search results until the next refresh turns it back on.
                listView.setLoadingMoreEnabled(false);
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
}

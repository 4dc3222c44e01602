/*
 * Shows a paged list of factory lease records from a server, with pull-to-refresh and load-more.
 * initData fetches the first page into infoList and, one second later through mHandler, attaches a
 * FactoryItemAdapter built over that same list. Refresh and load-more results also go through
 * mHandler, which edits infoList and notifies the adapter. offset and limit form the page query:
 * offset grows by limit per load-more, goes back on a failed one and resets to zero on refresh. A
 * failed or empty first load hides the list and shows the no-data image.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FactoryItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FactoryBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FactoryListActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.factory_list)
    XRecyclerView factoryList;
    @BindView(R.id.title)
    TextView title;

    private long refreshTime;
    private int times;
    /**
     * Created by message 1 over infoList itself, so later edits to infoList appear after
     * notifyDataSetChanged.
     */
    private FactoryItemAdapter adapter;
    private List<FactoryBean.RowsBean> infoList;
    /**
     * offset is sent as currPage and limit as pageSize; with limit 5 the third load-more sends
     * currPage=15.
     */
    private int offset = 0, limit = 5;
    /**
     * Context passed to each GetTask.
     */
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factorylist);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("厂房租约");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        initList();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        factoryList.setLayoutManager(manager);
        // Needed for onLoadMore in initListener to be triggered by scrolling to the end.
        factoryList.setLoadingMoreEnabled(true);
        factoryList.setRefreshProgressStyle(22);
        factoryList.setLoadingMoreProgressStyle(25);
        factoryList.setArrowImageView(R.mipmap.iconfont_downgrey);
        factoryList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        factoryList.getDefaultFootView().setLoadingHint("加载中...");
        factoryList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // Created before the request so the success callback and message 1 work on the same list.
        infoList = new ArrayList<>();
        new GetTask<>(mActivity, FactoryBean.class, "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("网络状态不佳");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                factoryList.setVisibility(View.GONE);
            }

            @Override
            public void succ(FactoryBean result) {
                // A positive count is not enough; the rows list must also be non-empty before it
                // is shown.
                if (result.getCount() > 0) {
                    Log.d("工厂长度", "succ: "+result.getRows().size());
                    if (result.getRows().size() > 0 && !"[]".equals(result.getRows())) {
                        infoList.addAll(result.getRows());
                        // Rows are already in infoList, so the adapter made by message 1 shows
                        // them with no further notify.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        factoryList.setVisibility(View.GONE);
                    }
                } else {
                    // Zero count: the list is hidden and the no-data image shown, keeping its
                    // default image rather than the retry one used on error.
                    imgNoData.setVisibility(View.VISIBLE);
                    factoryList.setVisibility(View.GONE);
                }
            }
        }
        ).execute();
    }


    @Override
    public void initListener() {
        factoryList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging so this request gets the first page and later load-mores start
                // again from 5.
                offset = 0;
                new GetTask<>(mActivity, FactoryBean.class, "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("网络状态不佳");
                        factoryList.refreshComplete();
                    }

                    @Override
                    public void succ(FactoryBean result) {
                        if (result.getCount() > 0) {
                            // The copied rows travel as the message object; an empty copy is still
                            // sent, so case 2 then clears infoList.
                            List<FactoryBean.RowsBean> rows = new ArrayList<>();
                            if (result.getRows().size() != 0) {
                                for (int j = 0; j < result.getRows().size(); j++) {
                                    rows.add(result.getRows().get(j));
                                }
                            }
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(2, rows), 1000);
                        } else {
                            // Zero count keeps the rows already shown and only stops the refresh
                            // spinner.
                            factoryList.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // offset advances before the request is sent and is rolled back if the request
                // fails.
                offset += limit;
                new GetTask<>(mActivity, FactoryBean.class, "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("网络状态不佳");
                        offset -= limit;
                        factoryList.loadMoreComplete();
                    }

                    @Override
                    public void succ(FactoryBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() != 0) {
                                List<FactoryBean.RowsBean> rows = new ArrayList<>();
                                for (int j = 0; j < result.getRows().size(); j++) {
                                    rows.add(result.getRows().get(j));
                                }
                                // Message 3 appends these rows, ends load-more and notifies the
                                // adapter.
                                mHandler.sendMessageDelayed(mHandler.obtainMessage(3, rows), 1000);
                            }else{
                                // No rows returned: message 4 ends loading without touching
                                // infoList.
                                mHandler.sendEmptyMessageDelayed(4, 1000);
                            }
                        } else {
                            // Zero count ends loading here, with offset left advanced.
                            factoryList.loadMoreComplete();
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Messages: 1 attaches a new adapter, 2 replaces the rows, ends refresh and notifies, 3 appends
     * rows, ends load-more and notifies, 4 ends load-more only. Cases 2 and 3 use the adapter
     * created by message 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new FactoryItemAdapter(infoList, FactoryListActivity.this);
                    factoryList.setAdapter(adapter);
                    break;
                case 2:
                    if(factoryList!=null){
                        infoList.clear();
                        // msg.obj is the list built in onRefresh; the cast is unchecked.
                        infoList.addAll((List<FactoryBean.RowsBean>) msg.obj);
                        factoryList.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (factoryList != null) {
                        // New rows go after the existing ones, so earlier items keep their
                        // positions.
                        infoList.addAll((List<FactoryBean.RowsBean>) msg.obj);
                        factoryList.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if( factoryList != null){
                        factoryList.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
}

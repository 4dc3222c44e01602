/*
 * Shows a paged list of factory lease records in an XRecyclerView with pull-to-refresh and
 * load-more. Network callbacks change infoList and offset and post numbered messages to handler,
 * which ends the header or footer animation and creates or notifies the FactoryItemAdapter.
 * infoList is created in initData and is then shared by refresh, load-more and the handler. A
 * failed first request shows a retry image in place of the list, and an empty one shows the
 * no-data image.
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class MyFactoryLeaseActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.factoryList)
    XRecyclerView factoryList;

    /**
     * Reset to 0 on refresh, raised by limit before each load-more, and lowered back by limit on a
     * failed load-more, e.g. 0 → 5 → 10 → 5.
     */
    private int offset = 0; // item偏移量
    private int limit = 5;  // 记录数
    private FactoryItemAdapter adapter;
    private Activity mActivity = this;
    /**
     * Null until initData runs. onCreate calls initData before initListener, so the refresh and
     * load-more callbacks find it already set.
     */
    private List<FactoryBean.RowsBean> infoList;
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    private long refreshTime;
    private int times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_factory_lease);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的厂房");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        initList();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        factoryList.setLayoutManager(linearLayoutManager);

        factoryList.setLoadingMoreEnabled(true);
        factoryList.setRefreshProgressStyle(22);
        factoryList.setLoadingMoreProgressStyle(25);
        factoryList.setArrowImageView(R.mipmap.iconfont_downgrey);
        factoryList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //设置是否显示刷新时间
        factoryList.getDefaultFootView().setLoadingHint("加载中...");
        factoryList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // Created before the request, so that a failed first load still leaves an empty list for a
        // later refresh to fill.
        infoList = new ArrayList<>();
        new GetTask<FactoryBean>(mActivity,FactoryBean.class,"http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/" + "findall?" + "currPage=" + offset +
                "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳");
                // On failure the retry picture replaces the no-data picture, and the list is
                // hidden.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                factoryList.setVisibility(View.GONE);
            }

            @Override
            public void succ(FactoryBean result) {
                if (result.getCount() > 0) {
                    Log.d("工厂长度", "succ: "+result.getRows().size());
                    if (result.getRows().size() > 0 && !"[]".equals(result.getRows())) {
                        // Rows go into the list created above. Message 1 builds the adapter from
                        // it one second later.
                        infoList.addAll(result.getRows());
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }else{
                        imgNoData.setVisibility(View.VISIBLE);
                        factoryList.setVisibility(View.GONE);
                    }
                }else{
                    imgNoData.setVisibility(View.VISIBLE);
                    factoryList.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    /**
     * Same codes as the list handler's: 1 first page, 2 refresh done, 3 load-more appended rows, 4
     * load-more found nothing. Error paths post at once; success paths wait one second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new FactoryItemAdapter(infoList, MyFactoryLeaseActivity.this);
                    factoryList.setAdapter(adapter);
                    break;
                case 2:
                    // obj is null only after a failed or zero-count refresh, and then the shown
                    // rows are kept.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<FactoryBean.RowsBean>) msg.obj);
                    }
                    if (factoryList != null) {
                        factoryList.refreshComplete();
                        // A refresh that ends before the first page created an adapter creates it
                        // here.
                        if (adapter == null) {
                            adapter = new FactoryItemAdapter(infoList, MyFactoryLeaseActivity.this);
                            factoryList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (factoryList != null) {
                        factoryList.loadMoreComplete();
                        // The rows were already appended in onLoadMore; this only redraws them.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if(factoryList != null){
                        factoryList.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        factoryList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                new GetTask<FactoryBean>(mActivity,FactoryBean.class,"http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/" + "findall?" + "currPage=" + offset +
                        "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Posted with no delay and no obj, so refreshComplete runs at once and the
                        // current rows stay.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void succ(FactoryBean result) {
                        if (result.getCount() > 0) {
                            // A new list is always sent, even an empty one. So a refresh with
                            // count > 0 but no rows empties the list in message 2, e.g. 8 shown
                            // rows drop to 0.
                            List<FactoryBean.RowsBean> rows = new ArrayList<>();
                            if (result.getRows().size() != 0) {
                                for (int i = 0; i < result.getRows().size(); i++) {
                                    rows.add(result.getRows().get(i));
                                }
                            }
                            handler.sendMessageDelayed(handler.obtainMessage(2, rows), 1000);
                            return;
                        }
                        // refreshComplete happens one second later through message 2.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so that the URL carries the next page, e.g.
                // currPage=5 after the first page of 5.
                offset = offset + limit;
                new GetTask<FactoryBean>(mActivity,FactoryBean.class,"http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/" + "findall?" + "currPage=" + offset +
                        "&pageSize=" + limit, true, new ResultListener<FactoryBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Undoes the advance so that a retry asks for the same page.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(FactoryBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() != 0) {
                                for (int i = 0; i < result.getRows().size(); i++) {
                                    // Appended directly to the adapter's list; message 3 redraws
                                    // the list one second later.
                                    infoList.add(result.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 1000);
                            } else {
                                // An empty page keeps offset advanced. Message 4 only stops the
                                // footer animation.
                                handler.sendEmptyMessageDelayed(4, 1000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 1000);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Only the back image is bound, and it closes the activity.
     */
    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
}

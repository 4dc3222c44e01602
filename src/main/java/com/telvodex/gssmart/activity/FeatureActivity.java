/*
 * Shows a paged list of 姑苏动态 news items with pull-to-refresh and load-more, using the same
 * request-then-handler pattern as the factory list. initData loads the first page into infoList
 * and, after one second, message 1 attaches a FeatureItemAdapter built over that list. Refresh
 * results that carry rows, and every non-empty load-more result, reach mHandler after two seconds:
 * refresh replaces the rows, and load-more appends them in its callback before the handler
 * redraws. offset starts at zero, grows by limit per load-more and goes back when a load-more
 * fails.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.FeatureItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.FeatureBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FeatureActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.feature_view)
    XRecyclerView featureView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Created when the activity is built and shared with the adapter; load-more success appends to
     * it directly, so message 3 only has to notify.
     */
    private List<FeatureBean.RowsBean> infoList = new ArrayList<>();
    private FeatureItemAdapter adapter;
    /**
     * offset is the currPage value and limit the pageSize; after two load-mores offset is 10.
     */
    private int offset = 0, limit = 5;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("姑苏动态");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        featureView.setLayoutManager(manager);
        featureView.setLoadingMoreEnabled(true);
        featureView.setRefreshProgressStyle(22);
        featureView.setLoadingMoreProgressStyle(25);
        featureView.setArrowImageView(R.mipmap.iconfont_downgrey);
        featureView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        featureView.getDefaultFootView().setLoadingHint("加载中...");
        featureView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // Requests the first page, since offset is still 0 here.
        new GetTask<>(mActivity, FeatureBean.class, "http://203.0.113.10:18011/GuSuCun/TDDtfb/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FeatureBean>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                featureView.setVisibility(View.GONE);
            }

            @Override
            public void succ(FeatureBean result) {
                // Both a positive count and at least one row are needed; otherwise the no-data
                // image replaces the list.
                if (result.getCount() > 0) {
                    if (result.getRows().size() > 0) {
                        infoList.addAll(result.getRows());
                        // infoList already holds the rows, so the adapter made by message 1 shows
                        // them directly.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        featureView.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    featureView.setVisibility(View.GONE);
                }
            }
        }).execute();


    }

    @Override
    public void initListener() {
        featureView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to the first page for the refresh request.
                offset = 0;
                new GetTask<>(mActivity, FeatureBean.class, "http://203.0.113.10:18011/GuSuCun/TDDtfb/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FeatureBean>() {
                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("获取数据失败");
                        featureView.refreshComplete();
                    }

                    @Override
                    public void succ(FeatureBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() > 0) {
                                // The response's own row list is the message object; case 2 copies
                                // it into infoList after clearing.
                                mHandler.sendMessageDelayed(mHandler.obtainMessage(2, result.getRows()), 2000);
                                // Returning skips the refreshComplete below, because case 2 ends
                                // the refresh instead.
                                return;
                            }
                        }
                        // Reached on zero count or zero rows: the spinner stops and the current
                        // rows stay.
                        featureView.refreshComplete();
                    }
                }).execute();

            }

            @Override
            public void onLoadMore() {
                // offset advances before the request is sent and is rolled back if the request
                // fails.
                offset += limit;
                new GetTask<>(mActivity, FeatureBean.class, "http://203.0.113.10:18011/GuSuCun/TDDtfb/findall" + "?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<FeatureBean>() {
                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("获取数据失败");
                        offset -= limit;
                        featureView.loadMoreComplete();
                    }

                    @Override
                    public void succ(FeatureBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() > 0) {
                                // Rows are appended in the callback, unlike the factory list, so
                                // message 3 carries no data.
                                infoList.addAll(result.getRows());
                                mHandler.sendEmptyMessageDelayed(3, 2000);
                            }else{
                                // Zero rows: message 4 ends loading with offset still advanced.
                                mHandler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            featureView.loadMoreComplete();
                        }
                    }
                }).execute();

            }
        });
    }

    /**
     * Messages: 1 attaches the adapter over infoList, 2 replaces the rows from msg.obj and ends
     * refresh, 3 ends load-more and redraws rows already appended, 4 ends load-more only. Cases 2
     * and 3 use the adapter made by message 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new FeatureItemAdapter(infoList, FeatureActivity.this);
                    featureView.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj keeps the old rows, but the refresh still ends below.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<FeatureBean.RowsBean>) msg.obj);
                    }
                    if (featureView != null) {
                        featureView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (featureView != null) {
                        featureView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if(featureView != null){
                        featureView.loadMoreComplete();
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

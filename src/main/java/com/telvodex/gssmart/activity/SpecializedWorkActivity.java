/*
 * Shows a paged list of work entries in an XRecyclerView with pull-to-refresh and load-more. Each
 * network callback either switches to the empty-state image directly or posts a delayed message to
 * the main-thread Handler. That Handler builds the adapter (what 1), swaps in refreshed rows (what
 * 2) or ends a load-more (what 3 and 4). infoList is the shared backing list: the first load and
 * every load-more append to it, and a refresh clears and refills it. The adapter only exists after
 * message 1, so the refresh and load-more paths rely on a successful first load having delivered
 * rows.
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
import com.telvodex.gssmart.adapter.SpecializedWorkAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SpecializedWorkBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecializedWorkActivity extends BaseActivity{

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.featureView)
    XRecyclerView featureView;
    @BindView(R.id.img_noData)
    ImageView imgNoData;

    private SpecializedWorkAdapter adapter;
    private Activity mActivity;
    /**
     * Backing list handed to the adapter in case 1; it is never reassigned, so later changes go
     * through clear and addAll on this same object.
     */
    private List<SpecializedWorkBean.RowsBean> infoList = new ArrayList<>();

    /**
     * Value sent as currPage on load-more; starts at 0, grows by limit per load-more and returns
     * to 0 on refresh. Example: two successful load-mores send currPage=5 then currPage=10.
     */
    private int offset = 0;
    /**
     * Page size for load-more requests; the first load and refresh write the same 5 directly into
     * their URLs.
     */
    private int limit = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialized_work);
        ButterKnife.bind(this);
        // Kept as the Context for GetTask and the adapter, since inside the anonymous listeners
        // this refers to the listener, not the activity.
        this.mActivity = SpecializedWorkActivity.this;
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("重点工作");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        featureView.setLayoutManager(layoutManager);
        //开启加载更多
        featureView.setLoadingMoreEnabled(true);
        //设置刷新样式
        featureView.setRefreshProgressStyle(22);
        featureView.setLoadingMoreProgressStyle(25);
        //设置箭头图片
        featureView.setArrowImageView(R.mipmap.iconfont_downgrey);
        //设置刷新时间显示
        featureView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置加载文字
        featureView.getDefaultFootView().setLoadingHint("加载中...");
        //设置加载完成文字
        featureView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // First page fetch; on failure the list is hidden and the no-data image switches to a
        // retry picture.
        new GetTask<SpecializedWorkBean>(mActivity, SpecializedWorkBean.class, "http://203.0.113.10:18011/GuSuCun/TCZxxdXd/findall?currPage=0&pageSize=5", true, new ResultListener<SpecializedWorkBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                featureView.setVisibility(View.GONE);
            }

            @Override
            public void succ(SpecializedWorkBean result) {
                // A zero count and a positive count with an empty rows list end in the same empty
                // state: no-data image shown, list hidden.
                if (result.getCount()>0){
                    if (result.getRows().size()>0){
                        infoList.addAll(result.getRows());
                        // The rows are already in infoList; message 1 builds the adapter over them
                        // one second later.
                        handler.sendEmptyMessageDelayed(1,1000);
                    }else{
                        imgNoData.setVisibility(View.VISIBLE);
                        featureView.setVisibility(View.GONE);
                    }
                }else{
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
                // Resetting offset makes the next load-more after a refresh ask for currPage=5
                // again.
                offset = 0;
                new GetTask<SpecializedWorkBean>(mActivity, SpecializedWorkBean.class, "http://203.0.113.10:18011/GuSuCun/TCZxxdXd/findall?currPage=0&pageSize=5", true, new ResultListener<SpecializedWorkBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("获取数据失败");
                        featureView.refreshComplete();
                    }

                    @Override
                    public void succ(SpecializedWorkBean result) {
                        if (result.getCount()>0){
                            if (result.getRows().size()>0){
                                // Refreshed rows travel in msg.obj instead of going into infoList,
                                // so the old rows stay on screen until case 2 swaps them in two
                                // seconds later.
                                handler.sendMessageDelayed(handler.obtainMessage(2,result.getRows()),2000);
                            }else{
                                featureView.refreshComplete();
                            }
                        }else{
                            featureView.refreshComplete();
                        }
                    }
                }).execute();

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the URL carries the new page. Example: offset 0
                // becomes 5 and the request asks for currPage=5&pageSize=5.
                offset+=limit;
                new GetTask<SpecializedWorkBean>(mActivity, SpecializedWorkBean.class, "http://203.0.113.10:18011/GuSuCun/TCZxxdXd/findall?currPage=" + offset + "&pageSize=" + limit, true, new ResultListener<SpecializedWorkBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("获取数据失败");
                        // Rolling back means a failed page is not skipped: the next load-more
                        // sends the same currPage again.
                        offset-=limit;
                        featureView.loadMoreComplete();
                    }

                    @Override
                    public void succ(SpecializedWorkBean result) {
                        if (result.getCount()>0){
                            if (result.getRows().size()>0){
                                infoList.addAll(result.getRows());
                                // New rows join infoList at once, but the adapter is only notified
                                // when message 3 arrives two seconds later.
                                handler.sendEmptyMessageDelayed(3,2000);
                            }else{
                                // A positive count with an empty rows list still ends the
                                // load-more, through message 4, which skips the adapter
                                // notification.
                                handler.sendEmptyMessageDelayed(4,2000);
                            }
                        }else{
                            // A zero count ends load-more immediately, without the two-second
                            // delay the other branches use.
                            featureView.loadMoreComplete();
                        }
                    }
                }).execute();
            }
        });
    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views; the delayed messages from the callbacks above land here.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    adapter = new SpecializedWorkAdapter(infoList, mActivity);
                    featureView.setAdapter(adapter);
                    break;
                case 2:
                    //完成刷新
                    if(null != msg.obj) {
                        // Refilled in place so the list object given to the adapter in case 1
                        // holds the refreshed rows; a null obj leaves the current rows as they
                        // are.
                        infoList.clear();
                        infoList.addAll((List<SpecializedWorkBean.RowsBean>) msg.obj);
                    }
                    if(null != featureView) {
                        featureView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    //完成加载更多
                    if(null != featureView) {
                        featureView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    //完成加载更多
                    if(null != featureView) {
                        featureView.loadMoreComplete();
                    }
                    break;
            }
        }
    };
}

/*
 * Shows a paged list of service-guide rows in an XRecyclerView, with pull-to-refresh and
 * load-more. initData fetches the first page into infoList and posts message 1, and the handler
 * then creates the adapter over that same list. The refresh and load-more callbacks request pages
 * built from offset and limit, then post messages 2–4 after 2000 ms. The handler ends the list's
 * refresh or loading state and notifies the adapter. onCreate binds the views before initView,
 * initData and initListener run, because all three use the bound fields.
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

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.BmznItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.BmznBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BmznActivity extends BaseActivity {


    ImageView titleImgLeft;
    TextView title;
    RelativeLayout titleLayout;
    XRecyclerView bmznList;
    ImageView imgNoData;
    private BmznItemAdapter adapter;
    /**
     * Sent as the currPage query value; it starts at 0, grows by limit on each load-more and is
     * rolled back on failure, e.g. two successful load-mores give currPage=10&pageSize=5.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;
    /**
     * This list backs the adapter directly, so changes made here show after notifyDataSetChanged.
     */
    private List<BmznBean.RowsBean> infoList = new ArrayList<BmznBean.RowsBean>();
    /**
     * Created with the activity on the main thread, so handleMessage runs on the UI thread;
     * messages 2 and 3 assume message 1 has already created the adapter.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Runs once the first page has been appended to infoList.
                    adapter = new BmznItemAdapter(infoList,BmznActivity.this);
                    bmznList.setAdapter(adapter);
                    break;
                case 2:
                    // A refresh replaces the whole list with the new rows; a null obj keeps the
                    // old rows.
                    if (msg.obj!=null){
                        infoList.clear();
                        infoList.addAll((List<BmznBean.RowsBean>) msg.obj);
                    }
                    // The update is skipped if bmznList is no longer bound when the delayed
                    // message arrives.
                    if (bmznList!=null){

                        bmznList.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (bmznList!=null){

                        bmznList.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Load-more returned no rows, so only the loading footer is ended and the adapter
                // is not notified.
                case 4:
                    if (bmznList!=null){

                        bmznList.loadMoreComplete();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmzn);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        title.setText("便民服务");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bmznList.setLayoutManager(linearLayoutManager);
        bmznList.setLoadingMoreEnabled(true);
        bmznList.setRefreshProgressStyle(22);
        bmznList.setLoadingMoreProgressStyle(25);
        bmznList.setArrowImageView(R.mipmap.iconfont_downgrey);
        bmznList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        bmznList.getDefaultFootView().setLoadingHint("加载中...");
        bmznList.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    public void initData() {
        // The first request uses offset 0, i.e. currPage=0&pageSize=5.
        new GetTask<BmznBean>(mActivity, BmznBean.class, "http://203.0.113.10:18011/GuSuCun/TDBszn/findall?currPage=" + offset + "&pageSize=" +
                limit, true, new ResultListener<BmznBean>() {
            @Override
            public void error(int code) {
                // On failure the list is hidden and the retry image is shown in its place.
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                bmznList.setVisibility(View.GONE);

            }

            @Override
            public void succ(BmznBean result) {
                // A count of 0 or an empty rows list shows the no-data image instead of the list;
                // otherwise the rows are appended and message 1 builds the adapter on the
                // handler's next turn.
                if (result.getCount()>0){
                    if (result.getRows().size()>0){
                        infoList.addAll(result.getRows());
                        handler.sendEmptyMessageDelayed(1,1);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        bmznList.setVisibility(View.GONE);

                    }

                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    bmznList.setVisibility(View.GONE);

                }
            }
        }).execute();
    }

    @Override
    public void initListener() {
        bmznList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting offset makes the refresh request the first page again.
                offset = 0;
                new GetTask<BmznBean>(mActivity, BmznBean.class, "http://203.0.113.10:18011/GuSuCun/TDBszn/findall?currPage=" + offset + "&pageSize=" +
                        limit, true, new ResultListener<BmznBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("获取数据失败");
                        bmznList.refreshComplete();
                    }

                    @Override
                    public void succ(BmznBean result) {
                        if (result.getCount()>0){
                            if (result.getRows().size()>0){
                                // The new rows travel in msg.obj and replace infoList only when
                                // message 2 is handled, 2000 ms later.
                                handler.sendMessageDelayed(handler.obtainMessage(2,result.getRows()),2000);
                            }else {
                                // An empty result ends the refresh spinner right away and leaves
                                // the current rows as they are.
                                bmznList.refreshComplete();
                            }

                        }else {
                            bmznList.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // The offset is advanced before the request, e.g. 0 becomes 5.
                offset = offset + limit;
                new GetTask<BmznBean>(mActivity, BmznBean.class, "http://203.0.113.10:18011/GuSuCun/TDBszn/findall?currPage=" + offset + "&pageSize=" +
                        limit, true, new ResultListener<BmznBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("获取数据失败");
                        // Rolling back means the next load-more repeats the same page instead of
                        // skipping it.
                        offset = offset - limit;
                        bmznList.loadMoreComplete();
                    }

                    @Override
                    public void succ(BmznBean result) {
                        if (result.getCount()>0){
                            if (result.getRows().size()>0){
                                // The rows are appended now, but the adapter is only notified when
                                // message 3 arrives.
                                infoList.addAll(result.getRows());
                                handler.sendEmptyMessageDelayed(3,2000);
                            }else {
                                // An empty page leaves offset advanced, e.g. at 10 it stays 10 and
                                // the next load-more asks for 15.
                                handler.sendEmptyMessageDelayed(4,2000);
                            }

                        }else {
                            // A count of 0 rolls offset back, the same as an error does.
                            offset = offset - limit;
                            bmznList.loadMoreComplete();
                        }
                    }
                }).execute();
            }
        });

    }

    /**
     * Closes the screen; this method takes no View argument.
     */
    public void onViewClicked() {
        finish();
    }
}

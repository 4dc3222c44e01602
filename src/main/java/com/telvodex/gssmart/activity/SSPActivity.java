/*
 * Shows the signed-in user's records in an XRecyclerView, loaded page by page from an HTTP
 * endpoint, with pull-to-refresh and load-more. initData runs on every onResume and reloads the
 * first page; a refresh reloads it too, and load-more moves offset forward by limit and appends
 * the next page. Each network callback posts a message with what 1 to 4, and the handler then
 * creates or notifies the adapter and ends the refresh or load-more spinner on the main thread.
 * infoList is the list shared by all of these paths, and offset is the page position sent with
 * each request.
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
import com.telvodex.gssmart.adapter.SSPItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SSPListBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SSPActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.ssp_recyclerView)
    XRecyclerView sspRecyclerView;
    private Activity mActivity=this;
    private SSPItemAdapter adapter;
    /**
     * Sent as currPage; reset to 0 for the first page and raised by limit on each load-more,
     * giving 0, 5, 10 and so on.
     */
    private int offset=0;
    /**
     * Serves as both the pageSize query value and the step that offset moves per load-more.
     */
    private int limit=5;
    /**
     * initData replaces this object, a refresh clears and refills it in place, and load-more
     * appends to it.
     */
    private List<SSPListBean.RowsBean> infoList=new ArrayList<>();

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 is the first load, 2 is a finished refresh with or without new rows, 3 is a
            // load-more that appended rows, and 4 is a load-more with nothing added.
            switch (msg.what){
                case 1:
                    // Delayed messages can arrive after onDestroy has set sspRecyclerView to null,
                    // so every branch checks it first.
                    if(sspRecyclerView!=null){
                        // Always builds a new adapter because initData assigns a new infoList
                        // object before sending this message.
                        adapter=new SSPItemAdapter(infoList,SSPActivity.this);
                        sspRecyclerView.setAdapter(adapter);
                    }
                    break;
                case 2:
                    // obj is null after a network error or an empty result, so the current list
                    // stays and only the spinner stops.
                    if(msg.obj!=null){
                        // Clears and refills in place, keeping the list object the adapter was
                        // built with, so notifyDataSetChanged is enough.
                        infoList.clear();
                        infoList.addAll((List<SSPListBean.RowsBean>) msg.obj);
                    }
                    if(sspRecyclerView!=null){
                        sspRecyclerView.refreshComplete();
                        if(adapter==null){
                            adapter=new SSPItemAdapter(infoList,SSPActivity.this);
                            sspRecyclerView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if(sspRecyclerView!=null){
                        // Ends the footer spinner; the rows were already appended to infoList by
                        // the load-more callback.
                        sspRecyclerView.loadMoreComplete();
                        if(adapter==null){
                            adapter=new SSPItemAdapter(infoList,SSPActivity.this);
                            sspRecyclerView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 4:
                    if(sspRecyclerView!=null){
                        sspRecyclerView.loadMoreComplete();
                    }
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ssp);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddSSPActivity reloads the first page.
        initData();
    }

    @Override
    public void initView() {
        title.setText("随手拍");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        titleImgRight.setImageResource(R.mipmap.cameracommon);
        titleImgRight.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sspRecyclerView.setLayoutManager(layoutManager);
        sspRecyclerView.setLoadingMoreEnabled(true);
        sspRecyclerView.setRefreshProgressStyle(22);
        sspRecyclerView.setLoadingMoreProgressStyle(25);
        sspRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        sspRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        sspRecyclerView.getDefaultFootView().setLoadingHint("加载中...");
        sspRecyclerView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // Resets paging so a later load-more continues from the first page.
        offset=0;
        // The query sends currPage=offset, pageSize=limit and the username stored through SPUtils,
        // so only that user's records are asked for.
        GetTask<SSPListBean> task = new GetTask<>(mActivity, SSPListBean.class, "http://203.0.113.2:18011/GuSuCun/TMSsp/findall"+"?currPage="+offset+"&pageSize="+limit+"&people="+ SPUtils.getString("username"), true, new ResultListener<SSPListBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(SSPListBean bean) {
                // A count of 0 does nothing at all, and a positive count with no rows shows the
                // "no records" toast instead.
                if (bean.getCount() > 0) {
                    // A new list object, which is why message 1 creates a new adapter instead of
                    // notifying the old one.
                    infoList=new ArrayList<>();
                    if(bean.getRows().size()!=0){
                        for (int i = 0; i <bean.getRows().size() ; i++) {
                            infoList.add(bean.getRows().get(i));
                        }
                        // The adapter is attached 500 ms later by message 1.
                        handler.sendEmptyMessageDelayed(1,500);
                    }else{
                        ToastUtil.shortToast("暂无记录");
                    }
                }
            }
        });
        task.execute();
    }

    @Override
    public void initListener() {
        sspRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again from the first page.
                offset=0;
                GetTask<SSPListBean> task = new GetTask<>(mActivity, SSPListBean.class, "http://203.0.113.2:18011/GuSuCun/TMSsp/findall"+"?currPage="+offset+"&pageSize="+limit+"&people="+ SPUtils.getString("username"), true, new ResultListener<SSPListBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Still sends message 2, without rows, so the refresh spinner stops and
                        // the existing list stays.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void succ(SSPListBean bean) {
                        if (bean.getCount() > 0) {
                            if(bean.getRows().size()!=0){
                                // The rows travel as msg.obj and replace infoList after a 2000 ms
                                // delay.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                            }else{
                                handler.sendEmptyMessageDelayed(2, 2000);
                            }
                        }else{
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                    }
                });
                task.execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, for example from 0 to 5, so the URL asks for the
                // next page.
                offset=offset+limit;
                GetTask<SSPListBean> task = new GetTask<>(mActivity, SSPListBean.class, "http://203.0.113.2:18011/GuSuCun/TMSsp/findall"+"?currPage="+offset+"&pageSize="+limit+"&people="+ SPUtils.getString("username"), true, new ResultListener<SSPListBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Rolls the advance back, for example 5 back to 0, so the next load-more
                        // asks for the same page again.
                        offset=offset-limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(SSPListBean bean) {
                        if (bean.getCount() > 0) {
                            if(bean.getRows().size()!=0){
                                for (int i = 0; i <bean.getRows().size() ; i++) {
                                    // Appended directly to infoList here; message 3 only tells the
                                    // adapter that the data changed.
                                    infoList.add(bean.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 2000);
                            }else{
                                // Message 4 stops the footer spinner without touching the list.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        }else{
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }
                });
                task.execute();
            }
        });
    }

    @OnClick({R.id.title_img_left, R.id.title_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_img_right:
                // Opens AddSSPActivity through BaseActivity's startActivity helper; returning from
                // it triggers onResume and a reload.
                startActivity(AddSSPActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the list view and nulls the field, so messages still queued in the handler skip
        // their view updates.
        if(sspRecyclerView!=null)sspRecyclerView.destroy();
        sspRecyclerView=null;

    }
}

/*
 * Shows a paged list of report rows for one fixed table name, fetched by HTTP GET at five rows per
 * page, in a pull-to-refresh list. initData loads the first page once. The loading listener
 * handles pull-down refresh, which sets offset back to 0 and replaces the rows in infoList, and
 * load-more, which grows offset by limit and appends rows. Network callbacks never touch the
 * adapter; they post numbered messages to handler, which builds or notifies the MyQuestionAdapter
 * that shares infoList. onCreate must bind views before initView, initData and initListener run,
 * because all three use the bound fields.
 */
package com.telvodex.gssmart.activity.my;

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
import com.telvodex.gssmart.activity.AddSSPActivity;
import com.telvodex.gssmart.adapter.MyQuestionAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.OtherReportBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDemolitionActivity extends BaseActivity {

    /**
     * These package-private view fields are assigned by MyDemolitionActivity_ViewBinding when
     * ButterKnife.bind runs, and are set back to null by its unbind.
     */
    ImageView titleImgLeft;
    TextView title;
    RelativeLayout titleLayout;
    XRecyclerView mList;
    ImageView titleImgRight;
    ImageView imgNoData;
    private MyQuestionAdapter adapter;
    /**
     * The adapter holds this list by reference, so every later change made to it in place shows up
     * on the next notify; only initData's success path swaps in a new list object.
     */
    private List<OtherReportBean.RowsBean> infoList = new ArrayList<>();
    /**
     * offset is sent as currPage. Refresh sets it to 0 and each load-more adds limit, so requests
     * go currPage=0, 5, 10 and so on, and a failed load-more subtracts limit again.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demolition);
        // Binding must come first: initView dereferences title, titleImgLeft, titleImgRight and
        // mList.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的动迁管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setImageResource(R.mipmap.cameracommon);
        titleImgRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(mLinearLayoutManager);
        mList.setLoadingMoreEnabled(true);
        mList.setRefreshProgressStyle(22);
        mList.setLoadingMoreProgressStyle(25);
        mList.setArrowImageView(R.mipmap.iconfont_downgrey);
        mList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mList.getDefaultFootView().setLoadingHint("加载中...");
        mList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // With offset 0 and limit 5 this asks for currPage=0&pageSize=5, the same query that
        // refresh sends.
        String url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&biaoming=动迁管理";
        new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
            @Override
            public void succ(OtherReportBean bean) {
                // A zero count or an empty rows list hides the list and shows imgNoData, while
                // error only shows a toast and leaves visibility as it was.
                if (bean.getCount() > 0) {
                    // A fresh list is assigned here, on a first response with count above 0.
                    // Refresh and load-more later clear or append to this same list in place.
                    infoList = new ArrayList<>();
                    if (bean.getRows().size() != 0) {
                        mList.setVisibility(View.VISIBLE);
                        imgNoData.setVisibility(View.GONE);
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            infoList.add(bean.getRows().get(i));
                        }
                        // The adapter is built through message 1 half a second later and is given
                        // infoList. Later messages notify it, building it first if it is missing.
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        mList.setVisibility(View.GONE);
                        imgNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mList.setVisibility(View.GONE);
                    imgNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳");
            }
        }).execute();
    }

    /**
     * Message codes: 1 builds a new adapter over infoList; 2 ends a refresh, first replacing the
     * rows when obj carries them; 3 ends a load-more whose rows were already appended; 4 only ends
     * the load-more footer. The handler is created with the activity on its main thread, so these
     * UI calls run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new MyQuestionAdapter(infoList, MyDemolitionActivity.this);
                    mList.setAdapter(adapter);
                    break;
                case 2: // 刷新
                    // A null obj comes from an empty result or an error, and it keeps the current
                    // rows and only stops the refresh header.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<OtherReportBean.RowsBean>) msg.obj);
                    }
                    // These messages arrive up to two seconds late, so the null check skips UI
                    // work once the binding's unbind has cleared mList.
                    if (mList != null) {
                        mList.refreshComplete();
                        showRows();
                    }
                    break;
                case 3: //加载更多
                    if (mList != null) {
                        mList.loadMoreComplete();
                        showRows();
                    }
                    break;
                case 4:
                    if (mList != null) {
                        mList.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Builds the adapter when message 1 has not run yet, for example after a refresh that followed
     * an empty first load; otherwise it notifies, so the view rereads infoList.
     */
    private void showRows() {
        if (adapter == null) {
            adapter = new MyQuestionAdapter(infoList, MyDemolitionActivity.this);
            mList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        mList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//刷新
                // Refresh always restarts paging at the first page before the URL is built.
                offset = 0;
                String url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&biaoming=动迁管理";
                new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
                    @Override
                    public void succ(OtherReportBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() != 0) {
                                // The rows travel in the message object. The 2000 ms delay leaves
                                // the refresh header showing until message 2 swaps the list
                                // contents and calls refreshComplete.
                                handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                                return;
                            }
                        }
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        handler.sendEmptyMessage(2);
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // The offset advances before the URL is built: from offset 0 the next request is
                // currPage=5&pageSize=5.
                offset += limit;
                String url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&biaoming=动迁管理";
                new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
                    @Override
                    public void succ(OtherReportBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() != 0) {
                                for (int i = 0; i < bean.getRows().size(); i++) {
                                    // Rows are appended here, before message 3 runs showRows to
                                    // make them appear.
                                    infoList.add(bean.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page sends 4, which only ends the footer; offset keeps
                                // the value it advanced to.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Undoing the advance makes the next load-more ask for the same page
                        // again.
                        offset -= limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    /**
     * The binding's click listeners on both title images call this method and dispatch by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                this.finish();
                break;
            case R.id.title_img_right:
                startActivity(AddSSPActivity.class);
                break;
        }
    }
}

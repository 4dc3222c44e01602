/*
 * Shows a paged list of facility records, fetched over HTTP, in an XRecyclerView with
 * pull-to-refresh and load-more. onCreate binds the views, sets up the list, requests the first
 * page and then installs the loading listener. The network callbacks only change infoList and
 * offset and post numbered messages to handler. The handler stops the header or footer animation
 * and creates or notifies the MyQuestionAdapter. When the server reports no rows, the list is
 * hidden and the no-data image is shown instead.
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class MyFacilitiesActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.mList)
    XRecyclerView mList;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;

    /**
     * Reset to 0 by refresh, raised by limit before each load-more, and lowered again if that
     * request fails, e.g. 0 → 5 → 10, then back to 5 on an error. It is sent as the currPage
     * value.
     */
    private int offset = 0; // item偏移量
    private int limit = 5;  // 记录数
    /**
     * Created by message 1, or by message 2 if still null. Message 3 only notifies it.
     */
    private MyQuestionAdapter adapter;
    private Activity mActivity = this;
    /**
     * The adapter is built over this exact list object, so the later clear/add calls on it show up
     * through notifyDataSetChanged.
     */
    private List<OtherReportBean.RowsBean> infoList = new ArrayList<>();

    @BindView(R.id.img_noData)
    ImageView imgNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_facilities);
        // Must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的设施");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setImageResource(R.mipmap.cameracommon);
        // The add button starts hidden, so the title_img_right branch of onViewClicked is reached
        // only if the view is made visible.
        titleImgRight.setVisibility(View.GONE);

        initList();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);

        mList.setLoadingMoreEnabled(true);
        mList.setRefreshProgressStyle(22);
        mList.setLoadingMoreProgressStyle(25);
        mList.setArrowImageView(R.mipmap.iconfont_downgrey);
        mList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //设置是否显示刷新时间
        mList.getDefaultFootView().setLoadingHint("加载中...");
        mList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // First page: with offset 0 and limit 5 the query is currPage=0&pageSize=5 plus the fixed
        // biaoming value.
        new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?" + "currPage=" + offset +
                "&pageSize=" + limit + "&biaoming=" + "设施管理", true, new ResultListener<OtherReportBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(OtherReportBean result) {
                // A zero count and an empty rows list both fall back to the no-data image. Only
                // real rows lead to an adapter.
                if (result.getCount() > 0) {
                    // A fresh list is assigned here; refresh and load-more clear and
                    // append to this same instance rather than replacing it.
                    infoList = new ArrayList<>();
                    if (result.getRows().size() != 0) {
                        mList.setVisibility(View.VISIBLE);
                        imgNoData.setVisibility(View.GONE);
                        for (int i = 0; i < result.getRows().size(); i++) {
                            infoList.add(result.getRows().get(i));
                        }
                        // The adapter is built half a second later on the handler's thread by
                        // message 1, not in this callback.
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
        }).execute();
    }

    /**
     * Runs on the looper of the thread that constructs the activity. Codes: 1 means the first page
     * arrived, 2 a finished refresh, 3 a load-more that appended rows, 4 a load-more with nothing
     * new.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new MyQuestionAdapter(infoList, MyFacilitiesActivity.this);
                    mList.setAdapter(adapter);
                    break;
                case 2:
                    // obj is null after a failed or empty refresh, so the current rows stay and
                    // only the refresh indicator stops.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<OtherReportBean.RowsBean>) msg.obj);
                    }
                    // mList becomes null once the binding is unbound, so a message delivered after
                    // that is ignored.
                    if (mList != null) {
                        mList.refreshComplete();
                        // A refresh can finish before the first page ever produced an adapter, so
                        // in that case the adapter is created here.
                        if (adapter == null) {
                            adapter = new MyQuestionAdapter(infoList, MyFacilitiesActivity.this);
                            mList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    if (mList != null) {
                        mList.loadMoreComplete();
                        // The rows were already appended in onLoadMore; this only redraws them.
                        adapter.notifyDataSetChanged();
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

    @Override
    public void initListener() {
        mList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, so the next load-more asks for
                // offset 5.
                offset = 0;
                new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?" + "currPage=" + offset +
                        "&pageSize=" + limit + "&biaoming=" + "设施管理", true, new ResultListener<OtherReportBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Message 2 without obj only stops the refresh indicator and leaves the
                        // list unchanged.
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }

                    @Override
                    public void succ(OtherReportBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() != 0) {
                                // Cleared only once a non-empty page has arrived, so a refresh
                                // that returns no rows keeps the old ones.
                                // refreshComplete and the redraw happen 2 s later through message
                                // 2.
                                handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                                return;
                            }
                        }
                        // refreshComplete happens 2 s later through message 2.
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so that the URL carries the next page, e.g. 5 after
                // the first page.
                offset = offset + limit;
                new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?" + "currPage=" + offset +
                        "&pageSize=" + limit + "&biaoming=" + "设施管理", true, new ResultListener<OtherReportBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Undoes the advance so that the next load-more asks for the same page
                        // again.
                        offset = offset - limit;
                        handler.sendEmptyMessageDelayed(4, 2000);
                    }

                    @Override
                    public void succ(OtherReportBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() != 0) {
                                for (int i = 0; i < result.getRows().size(); i++) {
                                    // Rows go straight into the adapter's list; message 3 redraws
                                    // them two seconds later.
                                    infoList.add(result.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page leaves offset advanced. Message 4 only stops the
                                // footer animation.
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

    /**
     * The back image closes the activity; the right image opens AddSSPActivity.
     */
    @OnClick({R.id.title_img_left, R.id.title_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_img_right:
                startActivity(AddSSPActivity.class);
                break;
        }
    }
}

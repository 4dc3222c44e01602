/*
 * Shows a paged list of environmental publicity entries tagged "环保宣传", with pull-to-refresh and
 * load-more and no user filter. initData loads page 0 once from onCreate; a pull-down resets
 * offset and replaces the list through handler message 2, and load-more appends rows and sends
 * message 3. Message 1 creates the EMPropagandaAdapter over infoList, and later messages only
 * notify it or close the header and footer spinners. There is no refresh on resume, and a refresh
 * that returns nothing keeps the rows already shown.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.EMPropagandaAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.EMPropagandaBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * description   环保宣传
 */
public class EMPropagandaActivity extends BaseActivity {
    /**
     * Filled by EMPropagandaActivity_ViewBinding during ButterKnife.bind in onCreate.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    private int times;
    private long refreshTime;
    /**
     * Backing list for the adapter; it is changed in place and the adapter is then notified.
     */
    private List<EMPropagandaBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage; refresh sets it to 0 and each load-more adds limit (0, 5, 10 with the
     * default of 5).
     */
    private int offset = 0;
    private int limit = 5;
    private String url, userName;
    private Activity mActivity = this;
    private EMPropagandaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empropaganda);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("环保宣传");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setLoadingMoreEnabled(true);
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        // First page request for currPage=0 and pageSize=5, filtered by biaoming.
        url = "http://203.0.113.10:18011/GuSuCun/" + "TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit
                + "&biaoming=" + "环保宣传";
        new GetTask<>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
            @Override
            public void succ(EMPropagandaBean emPropagandaBean) {
                // A zero count and an empty rows list both show the no-data image, and no adapter
                // is created.
                if (emPropagandaBean.getCount() > 0) {
                    if (emPropagandaBean.getRows().size() > 0) {
                        // Rows are added here, and message 1 about 1 ms later creates the adapter
                        // over infoList.
                        infoList.addAll(emPropagandaBean.getRows());
                        //刷新视图
                        handler.sendEmptyMessageDelayed(1, 1);
                    } else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errNo) {
                ToastUtil.shortToast("获取数据失败");
                // Switches to the retry image; the list stays hidden until some other path shows
                // it.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }).execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next load-more continues from the first page again.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/" + "TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit
                        + "&biaoming=" + "环保宣传";
                new GetTask<>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
                    @Override
                    public void succ(EMPropagandaBean emPropagandaBean) {
                        if (emPropagandaBean.getCount() > 0) {
                            if (emPropagandaBean.getRows().size() > 0) {
                                // The rows ride in the message object, and infoList is replaced
                                // two seconds later in the handler.
                                handler.sendMessageDelayed(handler.obtainMessage(2, emPropagandaBean.getRows()), 2000);
                            } else {
                                // An empty refresh closes the header at once and keeps the rows
                                // already on screen.
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }

                    }

                    @Override
                    public void error(int errNo) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // offset moves on before the request, and error moves it back.
                offset = offset + limit;
                // Built after offset has moved on, e.g. currPage=5 for the second request.
                url = "http://203.0.113.10:18011/GuSuCun/" + "TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit
                        + "&biaoming=" + "环保宣传";
                new GetTask<>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
                    @Override
                    public void succ(EMPropagandaBean emPropagandaBean) {
                        if (emPropagandaBean.getCount() > 0) {
                            if (emPropagandaBean.getRows().size() > 0) {
                                // Rows are appended at once, and message 3 after two seconds
                                // closes the footer and redraws.
                                infoList.addAll(emPropagandaBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // A positive count with no rows closes the footer through message
                                // 4, as does a zero count.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }
                    }

                    @Override
                    public void error(int errNo) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the advance, e.g. 5 back to 0, so a retry asks for the same page.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }
                }).execute();
            }
        });
    }


    /**
     * Field Handler with no Looper argument, tied to the main thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new EMPropagandaAdapter(infoList, mActivity, "环保宣传详情");
                    listView.setAdapter(adapter);
                    break;
                case 2://下拉刷新
                    // The object is always the rows list from onRefresh; the null check keeps
                    // infoList when there is none.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<EMPropagandaBean.RowsBean>) msg.obj);
                    }
                    // The null check skips view work when a delayed message arrives after unbind
                    // has cleared listView.
                    if (listView != null) {
                        listView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3://上拉加载
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4://没有更多数据了
                    if (listView != null) {
                        // Nothing was appended, so only the footer closes.
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };


    /**
     * Clicks on title_text_right also arrive here and match no case, so nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

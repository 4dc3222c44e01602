/*
 * Shows a paged list of key work items in an XRecyclerView, with pull-to-refresh and load-more.
 * initData fetches the first page, and the loading listener refreshes from offset 0 or asks for
 * the next page. Network callbacks pass their outcome to a main-thread Handler, whose codes build
 * the adapter (1), replace the list after a refresh (2), finish a load with new rows (3) or finish
 * one without rows (4). The adapter is built over infoList, so rows changed there appear after
 * notifyDataSetChanged.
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

public class KeyWorkActivity extends BaseActivity {


    TextView title;
    XRecyclerView listView;
    ImageView imgNoData;
    TextView title_text_right;
    ImageView titleImgLeft;

    private EMPropagandaAdapter adapter;
    private List<EMPropagandaBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage and moved by limit for each page, giving 0, 5, 10 and so on with a limit of
     * 5.
     */
    private int offset = 0;
    private int limit = 5;
    private long refreshTime;
    private int times;
    private Activity mActivity = this;
    private String url;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_work);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("重点工作");
        titleImgLeft.setImageResource(R.mipmap.img_back);//初始化导航条
        titleImgLeft.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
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
        // First request: currPage=0, pageSize=5, filtered by a fixed biaoming value.
        url = "http://203.0.113.10:18011/GuSuCun/TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit+"&biaoming=重点工作";
        new GetTask<EMPropagandaBean>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the list is hidden and the retry image is shown instead.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(EMPropagandaBean result) {
                // Rows are kept only when both count and the row list are non-empty; otherwise the
                // empty image replaces the list and no adapter is created.
                if (result.getCount() > 0) {
                    if (result.getRows().size() > 0) {
                        infoList.addAll(result.getRows());
                        // Creating the adapter is left to message 1 on the handler.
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
        }).execute();

    }

    @Override
    public void initListener() {
        //设置监听器
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit+"&biaoming=重点工作";
                new GetTask<EMPropagandaBean>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(EMPropagandaBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() > 0) {
                                // The new rows ride in message 2, handled 2000 ms later; an empty
                                // reply ends the refresh and keeps the rows already shown.
                                handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                            } else {
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before the request, for example from 5 to 10.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCHbXc/findall?currPage=" + offset + "&pageSize=" + limit+"&biaoming=重点工作";
                new GetTask<EMPropagandaBean>(mActivity, EMPropagandaBean.class, url, true, new ResultListener<EMPropagandaBean>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Steps offset back after a failure so the next load-more asks for the
                        // same page again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(EMPropagandaBean result) {
                        if (result.getCount() > 0) {
                            if (result.getRows().size() > 0) {
                                // New rows are appended at once; message 3 stops the footer and
                                // redraws 2000 ms later, while an empty page only stops the footer
                                // through message 4.
                                infoList.addAll(result.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The adapter holds infoList itself and gets a fixed detail-screen title
                    // string.
                    adapter = new EMPropagandaAdapter(infoList, mActivity,"重点工作详情");
                    listView.setAdapter(adapter);
                    break;
                case 2:/**刷新完成*/
                    if (msg.obj != null) {
                        // A refresh replaces the old rows instead of appending, so a refreshed
                        // page is not shown twice.
                        infoList.clear();
                        infoList.addAll((List<EMPropagandaBean.RowsBean>) msg.obj);
                    }
                    // The list is checked for null before the loading indicators are stopped and
                    // the adapter is redrawn.
                    if (listView != null) {
                        listView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:/**加载更多完成*/
                    if (listView != null) {
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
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

    /**
     * Only the back arrow is handled; it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

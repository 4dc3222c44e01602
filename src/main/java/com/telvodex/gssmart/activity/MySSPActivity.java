/*
 * Shows the signed-in user's entries from a paged server list in an XRecyclerView, with
 * pull-to-refresh and load-more. onCreate binds the views, configures the list, requests the first
 * page and then registers the loading listener. Every network callback only updates offset or
 * infoList and posts a message to handler; handler alone touches the adapter and the list view.
 * The handler codes are: 1 installs the adapter after the first load, 2 ends a refresh, 3 ends a
 * load-more that added rows, and 4 ends a load-more that added nothing. offset, infoList and
 * adapter are shared between the listener callbacks and handler.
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

public class MySSPActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.mysppList)
    XRecyclerView mysppList;

    /**
     * Sent as currPage. It starts at 0 and moves by limit per load-more, so with limit 5 the
     * second request sends currPage=5. Refresh resets it to 0.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;
    private SSPItemAdapter adapter;
    /**
     * The adapter holds this exact list object, so later changes must mutate it in place rather
     * than replace it. Only initData replaces it, and that happens before the adapter exists.
     */
    private List<SSPListBean.RowsBean> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myssp);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的随手拍");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        // The right icon gets an image but stays GONE, so the click branch for it can only run if
        // something makes it visible.
        titleImgRight.setImageResource(R.mipmap.cameracommon);
        titleImgRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mysppList.setLayoutManager(linearLayoutManager);
        mysppList.setLoadingMoreEnabled(true);
        mysppList.setRefreshProgressStyle(22);
        mysppList.setLoadingMoreProgressStyle(25);
        // Configures the default header arrow, the refresh-time line and the footer's loading and
        // finished hints of the XRecyclerView.
        mysppList.setArrowImageView(R.mipmap.iconfont_downgrey);//设置顶部图片
        //加载下拉时间
        mysppList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置底部
        mysppList.getDefaultFootView().setLoadingHint("加载中...");
        mysppList.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    public void initData() {
        // The first page request. The query carries offset, limit and the username stored in
        // SPUtils.
        new GetTask<SSPListBean>(mActivity, SSPListBean.class,
                "http://203.0.113.10:18011/GuSuCun/TMSsp/findall?currPage=" + offset + "&pageSize=" + limit + "&people=" + SPUtils.getString("username"),
                true, new ResultListener<SSPListBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(SSPListBean bean) {
                // Nothing is posted when the count is 0 or the rows are empty. In that case no
                // adapter is installed until a refresh or load-more creates one in handler.
                if (bean.getCount() > 0) {
                    // A fresh list is built before any adapter exists, so the adapter created in
                    // case 1 takes this list as its backing data.
                    infoList = new ArrayList<>();
                    if (bean.getRows().size() != 0) {
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            infoList.add(bean.getRows().get(i));
                        }
                        // The adapter is installed through handler after 500 ms rather than set
                        // directly from the callback.
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                }

            }
        }).execute();
    }

    @Override
    public void initListener() {

        /*下拉刷新上拉加载回调*/
        mysppList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                // Refresh always asks for the first page because offset was just reset to 0.
                new GetTask<SSPListBean>(mActivity, SSPListBean.class,
                        "http://203.0.113.10:18011/GuSuCun/TMSsp/findall?currPage=" + offset + "&pageSize=" + limit + "&people=" + SPUtils.getString("username"),
                        true, new ResultListener<SSPListBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // A refresh must always end with message 2, including after an error, so
                        // that the refresh header stops spinning. With a null obj the list is left
                        // as it is.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void succ(SSPListBean bean) {
                        if (bean.getCount() > 0 && bean.getRows().size() != 0) {
                            // The new rows travel in msg.obj and reach the view after 2 seconds.
                            // Case 2 then swaps them into infoList.
                            handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2 * 1000);
                        } else {
                            handler.sendEmptyMessage(2);
                        }

                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                offset = offset + limit;
                new GetTask<SSPListBean>(mActivity, SSPListBean.class,
                        "http://203.0.113.10:18011/GuSuCun/TMSsp/findall?currPage=" + offset + "&pageSize=" + limit + "&people=" + SPUtils.getString("username"),
                        true, new ResultListener<SSPListBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Undoes the increment, so the next load-more asks for the same page again
                        // instead of skipping it.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(SSPListBean bean) {
                        // Rows are appended to the shared infoList straight away. Message 3 then
                        // only needs to stop the footer and notify the adapter. Empty or
                        // zero-count replies send 4, which stops the footer without a redraw.
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() != 0) {
                                for (int i = 0; i < bean.getRows().size(); i++) {
                                    infoList.add(bean.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 2 * 1000);
                            } else {
                                handler.sendEmptyMessageDelayed(4, 2 * 1000);
                            }

                        } else {
                            handler.sendEmptyMessage(4);
                        }

                    }
                }).execute();
            }
        });


    }


    /**
     * The left icon closes the screen, and the right icon opens AddSSPActivity through
     * BaseActivity's startActivity overload.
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

    /**
     * Runs on the thread whose Looper was current when the activity was built, which is the main
     * thread, so every view update happens there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new SSPItemAdapter(infoList, MySSPActivity.this);
                    mysppList.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj comes from a failed or empty refresh and keeps the current rows.
                    // Otherwise the list is cleared and refilled in place, so the adapter's
                    // reference stays valid.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<SSPListBean.RowsBean>) msg.obj);
                    }
                    // Guards against a message that arrives after the views are no longer
                    // available. Cases 3 and 4 repeat this guard.
                    if (mysppList != null) {
                        mysppList.refreshComplete();
                        // A refresh or load-more may finish before case 1 ever ran, for example
                        // when the first load returned no rows. The adapter is then created here
                        // over the same infoList.
                        if (adapter == null) {
                            adapter = new SSPItemAdapter(infoList, MySSPActivity.this);
                            mysppList.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (mysppList != null) {
                        mysppList.loadMoreComplete();
                        if (adapter == null) {
                            adapter = new SSPItemAdapter(infoList, MySSPActivity.this);
                            mysppList.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (mysppList != null) {
                        mysppList.loadMoreComplete();
                    }
                    break;
            }
        }

    };
}

/*
 * Shows a paged, pull-to-refresh list of activity records fetched over HTTP with GetTask. Before
 * each fetch the code picks one of two endpoints from the permission tree stored in SPUtils. Users
 * whose tree holds the review child permission get every record with status 3; others get only
 * records whose creator is their stored username. Network callbacks never touch the adapter
 * directly: they post numbered messages to handler, which updates infoList and notifies the
 * adapter. onCreate starts an initial load, onResume and pull-down reset offset and reload, and
 * scrolling to the end advances offset by limit and appends the next page.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.HDItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HDListBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHDActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_NoData)
    ImageView imgNoData;
    @BindView(R.id.myhd_list)
    XRecyclerView myhdList;
    /**
     * Value sent as currPage. It starts at 0 and grows by limit on each load-more, so the third
     * page requests currPage=10 with pageSize=5; REFRESH resets it to 0.
     */
    private int offset = 0;
    /**
     * Page size sent as pageSize, and also the step added to offset for each load-more.
     */
    private int limit = 5;
    /**
     * Request URL, rebuilt before every fetch from the current offset, so it must be recomputed
     * whenever offset changes.
     */
    private String url;
    private HDItemAdapter adapter;
    /**
     * Backing list shared by the adapter and the handler: a refresh replaces its contents in
     * place, while load-more appends to it.
     */
    private ArrayList<HDListBean.RowsBean> infoList = new ArrayList<>();
    private Activity mActivity = this;
    private String userName;
    /**
     * Created on the main thread, so list and adapter changes reach the RecyclerView from the UI
     * thread. Message what 1 binds a new adapter after the first load, 2 finishes a refresh, 3
     * finishes a load-more that added rows, and 4 finishes a load-more that added nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Builds a new adapter over whatever list infoList references now; this
                    // matters because initData assigns a fresh list before posting this message.
                    adapter = new HDItemAdapter(infoList, MyHDActivity.this, 1);
                    myhdList.setAdapter(adapter);
                    break;
                case 2:
                    // A null obj is sent when the server returns no rows or the call fails; it
                    // leaves the current items in place and only stops the refresh header.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<HDListBean.RowsBean>) msg.obj);
                    }
                    if (myhdList != null) {
                        myhdList.refreshComplete();
                        // The refresh started in onResume can finish before initData posts message
                        // 1, so the adapter is created here if it does not exist yet.
                        if (adapter == null) {
                            adapter = new HDItemAdapter(infoList, MyHDActivity.this, 1);
                            myhdList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    // Rows were already appended to infoList in the load-more callback, so only a
                    // redraw is needed here.
                    if (myhdList != null) {
                        myhdList.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    // Ends the footer spinner without redrawing; this handles an empty page, a
                    // zero count or a failed request.
                    if (myhdList != null) {
                        myhdList.loadMoreComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd);
        ButterKnife.bind(this);
        // initView configures myhdList before the first request starts and before the loading
        // listener is attached.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的活动");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myhdList.setLayoutManager(layoutManager);
        // Enables the footer, so scrolling to the end fires onLoadMore in initListener.
        myhdList.setLoadingMoreEnabled(true);
        myhdList.setRefreshProgressStyle(22);
        myhdList.setLoadingMoreProgressStyle(25);
        myhdList.setArrowImageView(R.mipmap.iconfont_downgrey);
        myhdList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        myhdList.getDefaultFootView().setLoadingHint("加载中...");
        myhdList.getDefaultFootView().setNoMoreHint("加载完成");
    }

    @Override
    public void initData() {
        userName = SPUtils.getString("username");
        // Users holding the review permission list all activities with status 3; others only their own
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            // The check above rejects both a missing value and the literal string "null" before
            // this cast.
            PermisssionsBean.PermissionsListBean permisssionsBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (permisssionsBean.getChildTDPermissions().size() > 0) {
                // Walks the top-level permissions looking for the parent permission. If none
                // matches, the branch at the last index falls back to the creator-only URL: with
                // three entries and no match, i=2 sets that URL and the loop ends.
                for (int i = 0; i < permisssionsBean.getChildTDPermissions().size(); i++) {
                    if ("活动组织(App)".equals(permisssionsBean.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            // Scans the parent's children: the review child selects the status=3
                            // URL, otherwise the last child sets the creator URL, so every path
                            // through this loop assigns url.
                            for (int j = 0; j < permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("活动组织(App)审核".equals(permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                    break;
                                } else {
                                    if (j == permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() - 1) {
                                        url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                                        break;
                                    }
                                }
                            }
                            // Stops the outer loop once the parent permission has been handled, so
                            // later siblings cannot overwrite url.
                            break;
                        } else {
                            // A parent with no children cannot hold the review permission, so the
                            // creator-only URL is used.
                            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                            break;
                        }
                    } else {
                        if (i == permisssionsBean.getChildTDPermissions().size() - 1) {
                            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                        }
                    }
                }
            } else {
                url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
            }
        } else {
            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
        }
        // Starts the first load. On success the rows go to handler as message 1 after a one-second
        // delay instead of being set on the adapter here.
        new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
            @Override
            public void succ(HDListBean bean) {
                if (bean.getCount() > 0) {
                    // Replaces the list reference rather than clearing it, so message 1 has to
                    // create a new adapter to show these rows.
                    infoList = new ArrayList<>();
                    if (bean.getRows().size()!=0){
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            infoList.add(bean.getRows().get(i));
                        }
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // A positive count with an empty page and a zero count both switch to the
                        // empty-state image and hide the list.
                        imgNoData.setVisibility(View.VISIBLE);
                        myhdList.setVisibility(View.GONE);
                    }
                } else {
                    imgNoData.setVisibility(View.VISIBLE);
                    myhdList.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("网络状态不佳");
                // Swaps in the retry image before showing it, so the failure screen looks
                // different from the no-data screen.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                myhdList.setVisibility(View.GONE);
            }
        }).execute();
    }

    @Override
    public void initListener() {
        myhdList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                REFRESH();
            }

            @Override
            public void onLoadMore() {
                // Advances offset before building the URL so the request asks for the next page;
                // for example, the first scroll moves offset from 0 to 5.
                offset = offset + limit;
                // Same endpoint selection as initData, repeated here so the URL carries the
                // advanced offset.
                if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
                    PermisssionsBean.PermissionsListBean permisssionsBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
                    if (permisssionsBean.getChildTDPermissions().size() > 0) {
                        for (int i = 0; i < permisssionsBean.getChildTDPermissions().size(); i++) {
                            if ("活动组织(App)".equals(permisssionsBean.getChildTDPermissions().get(i).getPermissionsname())) {
                                if (permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                                    for (int j = 0; j < permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                        if ("活动组织(App)审核".equals(permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                            break;
                                        } else {
                                            if (j == permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() - 1) {
                                                url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                } else {
                                    url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                                    break;
                                }
                            } else {
                                if (i == permisssionsBean.getChildTDPermissions().size() - 1) {
                                    url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                                }
                            }
                        }
                    } else {
                        url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                    }
                } else {
                    url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                }
                new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
                    @Override
                    public void succ(HDListBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size()!=0){
                                for (int i = 0; i < bean.getRows().size(); i++) {
                                    // Appends in this callback, then lets message 3 redraw one
                                    // second later.
                                    infoList.add(bean.getRows().get(i));
                                }
                                handler.sendEmptyMessageDelayed(3, 1000);
                            }else {
                                handler.sendEmptyMessageDelayed(4, 1000);
                            }
                        } else {
                            // A zero count sends message 4 at once, without the delay used for the
                            // other outcomes.
                            handler.sendEmptyMessage(4);
                        }
                    }

                    @Override
                    public void error(int errCode) {
                        ToastUtil.shortToast("网络状态不佳");
                        // Undoes the advance so the next scroll requests the same page again, for
                        // example moving back from 10 to 5.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }
                }).execute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the activity returns to the foreground, including
        // right after onCreate, so two first-page requests run at start-up.
        REFRESH();
    }

    /**
     * Resets offset to 0, rebuilds the URL with the same permission rules and hands the rows to
     * message 2, which replaces infoList's contents in place so the current adapter keeps its
     * list.
     */
    private void REFRESH() {
        offset = 0;
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            PermisssionsBean.PermissionsListBean permisssionsBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (permisssionsBean.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < permisssionsBean.getChildTDPermissions().size(); i++) {
                    if ("活动组织(App)".equals(permisssionsBean.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("活动组织(App)审核".equals(permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                    break;
                                } else {
                                    if (j == permisssionsBean.getChildTDPermissions().get(i).getChildTDPermissions().size() - 1) {
                                        url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                            break;
                        }
                    } else {
                        if (i == permisssionsBean.getChildTDPermissions().size() - 1) {
                            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
                        }
                    }
                }
            } else {
                url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
            }
        } else {
            url = "http://203.0.113.1:18011/GuSuCun/TDHdgl/findallByCreator?currPage=" + offset + "&pageSize=" + limit + "&creator=" + SPUtils.getString("username");
        }
        new GetTask<HDListBean>(mActivity, HDListBean.class, url, true, new ResultListener<HDListBean>() {
            @Override
            public void succ(HDListBean bean) {
                if (bean.getCount() > 0) {
                    if (bean.getRows().size()!=0){
                        // Only this branch carries rows in msg.obj and waits one second; the empty
                        // and failure branches post message 2 immediately and without an object.
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 1000);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("网络状态不佳");
                handler.sendEmptyMessage(2);
            }
        }).execute();
    }

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
}

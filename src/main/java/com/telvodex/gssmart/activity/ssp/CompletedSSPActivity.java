/*
 * Shows a paged list of reports with status 4 in the 随手拍 category, fetched over HTTP through
 * GetTask, with pull-to-refresh, load-more and a keyword search. Each network callback fills
 * infoList and posts a message to the handler, which creates or notifies the adapter and stops the
 * list's refresh or load-more spinner. The fields offset and limit are shared by initData,
 * onLoadMore and getReferse to page the query. initView reads the stored permission tree to count
 * the user's handling and review sub-permissions, and the top-right button uses that count to
 * choose which screen to open.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.CompletedSSPAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CompletedSSPActivity extends BaseActivity {
    @BindView(R.id.furuiEtSearch)
    EditText shEtSearch;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    /**
     * android	界面相关 ImageView	eimg_noData	无数据图片
     */

    /* 无数据 */
    @BindView(R.id.eimg_noData)
    ImageView imgNoData;


    /**
     * android	标题栏相关
     * android	ImageView	title_img_left	左边按钮
     * android	TextView	title	标题内容
     * android	TextView	title_text_right	右边文本按钮
     * android	ImageView	title_img_right	右边的按钮
     */
    /* 标题栏 - 左边按钮 */
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    /* 标题栏 - 标题 */
    @BindView(R.id.title)
    TextView title;
    /* 标题栏 - 右边文本按钮*/
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    /* 标题栏 - 右边按钮*/
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;

    /* 中部RecyclerView */
    @BindView(R.id.elistView)
    XRecyclerView listView;

    /**
     * Context passed to GetTask, the adapter and every Intent started here.
     */
    private Activity mActivity = this;
    private CompletedSSPAdapter adapter;
    private String url; //接口地址

    /**
     * Rows shown in the list: refresh and search replace its contents, load-more appends to it,
     * and the adapter is built from it and notified after each change.
     */
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Counts onResume calls so that the first resume, which follows onCreate's own load, does not
     * start a second fetch.
     */
    private int times = 0;
    /**
     * Sent as currPage: load-more adds limit to it (0, then 5, then 10), a failed or empty-count
     * page takes limit back off, and refresh resets it to 0.
     */
    private int offset = 0;
    private int limit = 5;

    private String userId;
    /**
     * Number of matching sub-permissions found by initView; onViewClicked treats exactly 2 and
     * exactly 1 specially and any other value as the default case.
     */
    private int ssp = 0;
    /**
     * Kind of the last matching sub-permission seen; it is only consulted when ssp is 1.
     */
    private String ssptype;
    private long refreshTime;

    private static final String TAG = "CompletedSSPActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it;
        // initView, initData and initListener all use the bound fields, so they run after it.
        setContentView(R.layout.activity_completed_ssp);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("随手拍");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.VISIBLE);
        titleImgRight.setImageResource(R.mipmap.addssp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setLoadingMoreEnabled(true);//上拉加载更多
        listView.setRefreshProgressStyle(22);
        listView.setLoadingMoreProgressStyle(25);
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");
        // Walks the stored permission tree: top-level children named 随手拍, then their children
        // named 随手拍处理 (type chuli) or 随手拍审核 (type shenhe), adding one to ssp per match. When both
        // are present ssp reaches 2 and ssptype holds whichever came last.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            PermisssionsBean.PermissionsListBean permissionsListBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (permissionsListBean.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < permissionsListBean.getChildTDPermissions().size(); i++) {
                    if ("随手拍".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permissionsListBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < permissionsListBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("随手拍处理".equals(permissionsListBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    ssp++;
                                    ssptype = "chuli";
                                } else if ("随手拍审核".equals(permissionsListBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    ssp++;
                                    ssptype = "shenhe";
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        userId = user.getUserId();
        // Builds the first-page query from offset and limit; with the initial values it asks for
        // currPage 0 and pageSize 5.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&status=4&xiaolei=随手拍";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure a retry image replaces the list.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean reportedBean) {
                // Either a zero total count or an empty page shows the no-data image and hides the
                // list, and in that case no adapter is created here.
                if (reportedBean.getCount() > 0) {
                    if (reportedBean.getRows().size() > 0) {
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(reportedBean.getRows());
                        // Case 1 creates the adapter; when this first load finds no rows, a later case 2 does.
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
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新的方法
                getReferse();
            }

            @Override
            public void onLoadMore() {
                //上拉加载更多的方法
                offset = offset + limit;
                // offset has already been advanced, so the second page requests currPage 5.
                url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&status=4&xiaolei=随手拍";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Taking the step back lets the next load-more ask for the same page
                        // again; message 4 only stops the footer spinner.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean reportedBean) {
                        if (reportedBean.getCount() > 0) {
                            if (reportedBean.getRows().size() > 0) {
                                // Rows are appended now, but the adapter is notified only when
                                // message 3 is handled two seconds later.
                                infoList.addAll(reportedBean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // A positive count with an empty page stops the spinner and leaves
                                // offset advanced.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }

                        } else {
                            // A zero count undoes the advance, as on failure.
                            offset = offset - limit;
                            handler.sendEmptyMessage(4);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * What: 1 sets up the adapter, 2 ends a refresh, 3 ends a load-more with new rows, 4 ends a
     * load-more with no rows. Case 3 only notifies the adapter that case 1 or 2 created.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new CompletedSSPAdapter(infoList, mActivity, false, "随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // obj carries the rows list from getReferse or getSearch; the list is replaced
                    // only when obj is present.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows: no adapter yet and the list hidden
                        if (adapter == null) {
                            adapter = new CompletedSSPAdapter(infoList, mActivity, false, "随手拍");
                            listView.setAdapter(adapter);
                            imgNoData.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.notifyDataSetChanged();
                            imgNoData.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 3:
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate's initial load, so only later resumes, such as
        // returning from a screen opened here, refetch from page 0.
        if (times == 0) {
            times++;
        } else {
            if (infoList == null) {
                initData();
            } else {
                getReferse();
            }
        }
    }

    /**
     * 刷新
     */
    private void getReferse() {
        // Resets paging and re-enables load-more, which a successful search turns off.
        offset = 0;
        listView.setLoadingMoreEnabled(true);
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset + "&pageSize=" + limit + "&status=4&xiaolei=随手拍";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {


            /**
             * 失败时调用
             */
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            /**
             * 成功时调用
             */
            @Override
            public void succ(ReportedBean reportedBean) {
                if (reportedBean.getCount() > 0) {

                    if (reportedBean.getRows().size() > 0) {
                        // The new rows travel as the message's obj; message 2 replaces infoList
                        // with them after two seconds and ends the refresh.
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
                    } else {
                        // A positive count with an empty page stops only the header spinner, and
                        // the old rows stay.
                        listView.refreshComplete();
                    }
                } else {
                    // A zero count stops the spinner and swaps the list for the no-data image.
                    listView.refreshComplete();
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        }).execute();
    }

    /**
     * 搜索
     */
    private void getSearch(String s) {
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // If encoding throws, key keeps the raw text.
        String key = s;
        try {
            key = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 总是可用
        }
        // Search asks for page 0 with up to 100 rows in one request and adds the encoded key; it
        // does not change offset.
        url = "http://203.0.113.1:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0 + "&pageSize=" + 100 + "&status=4&key=" + key + "&xiaolei=随手拍";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true, new ResultListener<ReportedBean>() {


            /**
             * 失败时调用
             */
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            /**
             * 成功时调用
             */
            @Override
            public void succ(ReportedBean reportedBean) {
                // Load-more is turned off so that paging by offset cannot append unfiltered pages
                // to search results; getReferse turns it back on.
                listView.setLoadingMoreEnabled(false);
                if (reportedBean.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (reportedBean.getRows().size() > 0) {
                        // Results replace infoList through the same message 2 that refresh uses,
                        // which also calls refreshComplete on the list.
                        handler.sendMessageDelayed(handler.obtainMessage(2, reportedBean.getRows()), 2000);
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

    @OnClick({R.id.title_img_left, R.id.title_img_right, R.id.btnSearch})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_img_right:
                // With both sub-permissions NewSSPActivity opens; with one, ssptype picks the
                // handling or distribute screen; with none, NewAddSSPActivity opens.
                if (ssp == 2) {
                    intent = new Intent(mActivity, NewSSPActivity.class);
                } else if (ssp == 1) {
                    //只有处理或者审核
                    if ("chuli".equals(ssptype)) {
                        intent = new Intent(mActivity, SSPHandleActivity.class);
                    } else {
                        intent = new Intent(mActivity, SSPDistributeActivity.class);
                    }
                } else {
                    intent = new Intent(mActivity, NewAddSSPActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.btnSearch:
                // An empty box still triggers a search, with an empty key.
                String searchContent = shEtSearch.getText().toString();
                getSearch(searchContent);
                break;
        }
    }
}

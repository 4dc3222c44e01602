/*
 * Shows the current user's own reports, filtered by sbpeopleid, in the same fixed xiaolei
 * category, with pull-to-refresh, paged load-more and a keyword search. onCreate binds the views,
 * configures the list, starts the first request and installs the loading listener, in that order.
 * Requests share the url, offset and infoList fields and hand list updates to handler as numbered
 * messages. userId is read only in initData, so later requests reuse that value. onResume skips
 * its first call, which follows onCreate, and fetches data again on later calls.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.CompletedSSPAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyNewSSPActivity extends BaseActivity {

    private static final String TAG = "MyNewSSPActivity";
    EditText shEtSearch;

    private Activity mActivity = this;
    ImageView titleImgLeft;
    TextView title;
    ImageView titleImgRight;
    TextView titleTextRight;
    /**
     * Bound in onCreate and never cleared in this class, so the callbacks use it without null
     * checks.
     */
    XRecyclerView listView;
    private CompletedSSPAdapter adapter;
    /**
     * Uses the same message codes as the fragment's handler: 1 attaches the adapter, 2 replaces
     * the rows and ends the refresh, 3 ends load-more after an append, and 4 ends load-more with
     * nothing new. The adapter gets mActivity and true as its second and third arguments.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //第一次加载
                    adapter = new CompletedSSPAdapter(infoList, mActivity, true,"随手拍");
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<ReportedBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        if (adapter == null) {
                            adapter = new CompletedSSPAdapter(infoList, mActivity, true,"随手拍");
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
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
            }
        }
    };
    private String url;
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Lets onResume tell its first call apart; it stops changing after that call.
     */
    private int times = 0;
    /**
     * offset starts at 0 and getReferse resets it; limit 5 sets both the pageSize parameter and
     * the step between currPage values.
     */
    private int offset = 0;
    private int limit = 5;
    ImageView imgNoData;
    private long refreshTime;

    private String ssptype;
    private String userId;
    private int ssp = 0;
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_ssp);
        // Must come before initView, which writes to title and the title images and configures
        // listView.
        ButterKnife.bind(this);
        initView();
        // initData runs before initListener, so the first request is already in flight when the
        // loading listener is installed.
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("随手拍");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        // The right title image gets a resource but stays hidden.
        titleImgRight.setImageResource(R.mipmap.addssp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        //XRecyclerView样式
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
        // Stores userId for every later request on this screen, each of which filters by it
        // through sbpeopleid.
        final LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
            userId = userBean.getUserId();
            url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                    "&pageSize=" + limit + "&sbpeopleid="+ userId+"&xiaolei="+"随手拍";

        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true
                , new ResultListener<ReportedBean>() {
            @Override
            public void error(int i) {
                ToastUtil.shortToast("获取数据失败");
                // Shows the retry picture and hides the list, so a failed first load shows no list
                // rows.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(ReportedBean obj) {
                if (obj.getCount() > 0) {
                    if (obj.getRows().size() > 0) {
                        infoList.clear();
                        imgNoData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        infoList.addAll(obj.getRows());
                        // The adapter is created 1 ms later through message 1 rather than inside
                        // this callback.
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
                // Pull-to-refresh and later resumes share getReferse, so both reset offset to 0.
                getReferse();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request: offset 5 becomes 10, giving currPage=10&pageSize=5,
                // with the userId stored by initData.
                offset = offset + limit;

                url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                        "&pageSize=" + limit + "&sbpeopleid="+ userId+"&xiaolei="+"随手拍";
                new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true
                        , new ResultListener<ReportedBean>() {
                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls the page back (10 to 5) and ends the footer at once with message
                        // 4, without the 2000 ms wait used on success.
                        offset = offset - limit;
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void succ(ReportedBean obj) {

                        if (obj.getCount() > 0) {
                            if (obj.getRows().size() > 0) {
                                // Rows are appended immediately and message 3 redraws after 2000
                                // ms; an empty page or a zero count sends 4, which leaves the list
                                // unchanged.
                                infoList.addAll(obj.getRows());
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

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has already started initData, so it only
        // records that it ran; later resumes go on to request data.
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
     * Restarts at offset 0 and passes the rows to message 2 after 2000 ms; that message replaces
     * infoList and ends the refresh header. Load-more is re-enabled because getSearch turns it
     * off.
     */
    private void getReferse() {
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + offset +
                "&pageSize=" + limit + "&sbpeopleid="+ userId+"&xiaolei="+"随手拍";
        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true
                , new ResultListener<ReportedBean>() {
            @Override
            public void error(int i) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            @Override
            public void succ(ReportedBean obj) {
                if (obj.getCount() > 0) {
                    if (obj.getRows().size() > 0) {
                        listView.setLoadingMoreEnabled(true);
                        handler.sendMessageDelayed(handler.obtainMessage(2, obj.getRows()), 2000);
                    } else {
                        listView.refreshComplete();
                    }
                } else {
                    listView.refreshComplete();
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }).execute();
    }
    /**
     * Requests page 0 with up to 100 rows, filtered by the stored userId and the URL-encoded
     * keyword, regardless of the current offset.
     */
    private void getSearch(final String s) {
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String key;
        try {
            key = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = s;
        }
            url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/findall?currPage=" + 0 +
                    "&pageSize=" + 100 + "&sbpeopleid="+ userId+"&key="+key+"&xiaolei="+"随手拍";

        new GetTask<ReportedBean>(mActivity, ReportedBean.class, url, true
                , new ResultListener<ReportedBean>() {
            @Override
            public void error(int i) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(ReportedBean obj) {
                if (obj.getCount() > 0) {
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (obj.getRows().size() > 0) {
                        // Turning load-more off keeps scrolling from appending ordinary pages to
                        // the search result; the next getReferse turns it back on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, obj.getRows()), 2000);
                    }else {
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }else {
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }).execute();

    }


    /**
     * Dispatches by view id: the left title image closes the screen, and btnSearch runs getSearch
     * with the current text in shEtSearch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                getSearch(shEtSearch.getText().toString());
                break;
        }
    }

}

/*
 * Shows a paged list of patrol records for one grave row and lets the user add a record, search,
 * pull to refresh and load further pages. initData takes the row from the intent extras. It either
 * parses a JSON GraveBean and picks the indexed row, or reads a serialized row, and then requests
 * the first page. Every request goes through GetTask with OtherReportBean, and results are passed
 * to the handler by message code. Code 1 builds the adapter, code 2 replaces the list after a
 * refresh or search, and codes 3 and 4 end a load-more. infoList is the one list shared by the
 * adapter and all these callbacks.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.app.Activity;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.GravePatrolAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.bean.OtherReportBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GravePatrolActivity extends BaseActivity {

    /**
     * GravePatrolActivity_ViewBinding fills these during ButterKnife.bind in onCreate, so they are
     * null before then. They stay package-visible because the binder assigns them directly.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    XRecyclerView listView;
    ImageView imgNoData;
    Button btnSearch;
    EditText shEtSearch;
    private String azId;
    private String url;


    /**
     * The list the adapter is built on. The callbacks and the handler change it in place, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    private List<OtherReportBean.RowsBean> infoList = new ArrayList<>();
    private GravePatrolAdapter adapter;
    /**
     * Counts onResume calls only up to one, so the first resume after creation does not refresh
     * and each later resume does.
     */
    private int times = 0;

    //翻页
    private int offset = 0;
    /**
     * offset is sent as currPage and grows by limit on each load-more, so the second page asks for
     * currPage=10, not 1. A refresh resets it to 0.
     */
    private int limit = 10;
    /**
     * A placeholder that initData replaces. Its id is sent as wtid on every request, and it is
     * handed to the add screen.
     */
    GraveBean.RowsBean rowsBean =new GraveBean.RowsBean();

    private Activity mActivity = this;
    private String userName;
    private long refreshTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind fills the view fields that initView, initData's callbacks and
        // initListener all use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grave_patrol);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("巡查日志");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        title_text_right.setText("新增");
        title_text_right.setVisibility(View.VISIBLE);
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
        Intent intent = getIntent();
        Bundle bundle=null;
        bundle = intent.getExtras();
        // A non-empty position means the extras hold the whole JSON list plus an index. Otherwise
        // the data key holds the row itself as a Serializable, so one key carries two different
        // types.
        String position=bundle.getString("position");
        String data=bundle.getString("data");
        if (position!=null&&!position.equals("")){
            GraveBean graveBean = JSON.parseObject(data, GraveBean.class);
            // A non-numeric position makes Integer.valueOf throw NumberFormatException, and an
            // index past the parsed rows makes get throw.
            int num=Integer.valueOf(position);
            rowsBean=graveBean.getRows().get(num);
        }else {
            rowsBean=(GraveBean.RowsBean) bundle.getSerializable("data");
        }
        url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&wtid=" + rowsBean.getId()+"&biaoming=综合治理";
        new GetTask<>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the empty-state image shows a retry picture and the list is hidden.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

            }

            @Override
            public void succ(OtherReportBean cbean) {
                // Rows are appended only when the count and the returned row list are both
                // positive. Otherwise the empty-state image replaces the list.
                if (cbean.getCount()>0){
                    if (cbean.getRows().size()>0){
                        infoList.addAll(cbean.getRows());
                        // Message 1 creates the adapter; message 2 creates it when this first
                        // load found no rows. Message 3 relies on one of them having run.
                        handler.sendEmptyMessageDelayed(1, 1);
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

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same path as a later onResume.
                getRefersh();

            }

            @Override
            public void onLoadMore() {
                // offset moves forward before the request so the URL names the next page, for
                // example from 10 to 20. error moves it back to 10, so the next attempt asks for
                // the same page.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&wtid=" + rowsBean.getId()+"&biaoming=综合治理";
                new GetTask<>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(OtherReportBean bean) {
                        if(bean.getCount()>0){
                            if(bean.getRows().size()>0){

                                infoList.addAll(bean.getRows());
                                // The rows are already in infoList. Message 3 ends the footer
                                // spinner and redraws the list two seconds later.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            }else{
                                // An empty page only stops the footer spinner through message 4;
                                // loading more stays enabled.
                                handler.sendEmptyMessageDelayed(4, 2000);
                            }
                        }else{
                            handler.sendEmptyMessageDelayed(4, 2000);
                        }

                    }
                }).execute();
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity. So every
     * list and adapter change posted here runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //初始化数据
                    adapter = new GravePatrolAdapter(infoList, GravePatrolActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    //刷新回调
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<OtherReportBean.RowsBean>) msg.obj);
                    }
                    // Delayed messages can arrive after the binder's unbind has nulled listView,
                    // and this check skips the view work in that case.
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows: no adapter yet and the list hidden
                        if (adapter == null) {
                            adapter = new GravePatrolAdapter(infoList, GravePatrolActivity.this);
                            listView.setAdapter(adapter);
                            imgNoData.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:

                    if (listView != null) {
                        //加载更多回调
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    //暂无更多数据
                    if (listView != null) {
                        listView.loadMoreComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the clicks that the binder wires for the back image, the right-hand title text and
     * the search button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                Intent intent=new Intent(this,AddGravePatroActivity.class);
                Bundle bundle=new Bundle();
                // Passes the row itself as a Serializable under data, not the JSON-and-index form
                // that initData also accepts.
                bundle.putSerializable("data",rowsBean);
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.btnSearch:
                String keyword=shEtSearch.getText().toString();
                getSearch(keyword);
                break;
        }
    }
    private void getSearch(String keyword) {
        String key;
        try {
            // Every Java platform must support UTF-8, so the fallback to the raw keyword is not
            // expected to run.
            key = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = keyword;
        }
        // Search asks for up to 100 matches in one request at currPage 0, independent of offset
        // and limit.
        new GetTask<>(mActivity, OtherReportBean.class, "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=0&pageSize=100&key=" +key+"&wtid="+rowsBean.getId()+"&biaoming=综合治理", true, new ResultListener<OtherReportBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");

            }

            @Override
            public void succ(OtherReportBean bean) {
                if (bean.getCount()>0){
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if(bean.getRows().size()>0){
                        // Paging is switched off while search results show, because onLoadMore's
                        // URL has no key and would fetch pages of the unfiltered list. A refresh
                        // switches it back on.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                    }else{
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }


                }else{
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }
        }).execute();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loaded page one. Later resumes, such as
        // returning from the add screen, reload the first page.
        if (times > 0) {
            getRefersh();
        } else {
            times += 1;
        }
    }

    private void getRefersh() {
        // After the reset, a following load-more starts again from the second page. For example,
        // offset goes from 30 to 0, and the next load-more asks for currPage 10.
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/findall?currPage=" + offset + "&pageSize=" + limit + "&wtid=" + rowsBean.getId()+"&biaoming=综合治理";
        new GetTask<>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            @Override
            public void succ(OtherReportBean cbean) {
                if (cbean.getCount()>0){
                    if (cbean.getRows().size()>0){
                        listView.setLoadingMoreEnabled(true);
                        // Message 2 replaces infoList, so after a refresh only the first page
                        // shows, even if more pages had been loaded.
                        handler.sendMessageDelayed(handler.obtainMessage(2, cbean.getRows()), 2000);

                    }else {
                        // With no rows the spinner stops and the list already shown stays
                        // unchanged.
                        listView.refreshComplete();
                    }
                }else {
                    listView.refreshComplete();
                }
            }
        }).execute();
    }


}

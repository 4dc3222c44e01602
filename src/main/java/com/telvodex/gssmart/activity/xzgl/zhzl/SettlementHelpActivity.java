/*
 * Shows a paged list of records fetched by HTTP GET, with pull-to-refresh, load-more and a keyword
 * search. onCreate binds the views, then initView sets up the XRecyclerView, initData fetches the
 * first page, and initListener attaches the refresh and load-more callbacks. Every network
 * callback appends to or replaces infoList and then posts a numbered message to handler. The
 * handler creates or notifies the adapter and ends the list's refresh or load-more spinner. The
 * offset field is shared by the first load, refresh and load-more, while search builds its own URL
 * and leaves offset alone.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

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
import com.telvodex.gssmart.adapter.SettlementHelpAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SettlementHelpActivity extends BaseActivity {


    /**
     * Fields without modifiers are package-private so the generated binding class can assign them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    private SettlementHelpAdapter adapter;
    /**
     * Backing list for the adapter; it is only cleared and refilled in place, never reassigned,
     * and each change is followed by a notifyDataSetChanged or a new adapter.
     */
    private List<SettlementHelpBean.RowsBean> infoList = new ArrayList<>();
    XRecyclerView listView;
    ImageView imgNoData;


    private String url;
    private String userName;
    /**
     * Sent as currPage; it grows by limit on each load-more, so with limit 5 the requests use 0,
     * 5, 10 and so on, and refresh sets it back to 0.
     */
    private int offset = 0;
    private int limit = 5;
    private int times;
    private long refreshTime;
    /**
     * Context handed to each GetTask, since inside the anonymous listeners this would refer to the
     * listener, not the activity.
     */
    private Activity mActivity = this;



    EditText shEtSearch;


    Button btnSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_help);
        // Binding must come before initView, which dereferences the bound fields; with this order
        // the first page is requested before the refresh and load-more listeners are attached.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }



    @Override
    public void initView() {
        title.setText("安置帮教");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
//刷新样式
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

        userName = SPUtils.getString("username");
        // First page: offset is still 0 here, so the request asks for currPage=0 with pageSize 5.
        url="http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/findall?currPage="+offset+"&pageSize="+limit;

        GetTask<SettlementHelpBean> task = new GetTask<SettlementHelpBean>(mActivity, SettlementHelpBean.class, url, true,
                new ResultListener<SettlementHelpBean>() {
                    @Override
                    public void succ(SettlementHelpBean result) {
                        // An empty result, whether by count or by an empty rows list, hides the
                        // list and shows the no-data image; nothing on this path shows the list
                        // again.
                        if(result.getCount()>0){
                            if(result.getRows().size()>0){
                                infoList.addAll(result.getRows());
                                // Adapter creation is posted to the handler with a 1 ms delay
                                // instead of running inline; message 1 wraps infoList as filled
                                // just above.
                                handler.sendEmptyMessageDelayed(1, 1);
                            }else{
                                imgNoData.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }else{
                            imgNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    }
                    @Override
                    public void error(int code) {
                        // On failure the no-data image switches to the retry picture and takes the
                        // list's place.
                        ToastUtil.shortToast("获取数据失败");
                        imgNoData.setImageResource(R.mipmap.loader_error_retry);
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                });

        task.execute();

    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from offset 0 and, on success, replaces infoList through
                // message 2 instead of appending to it.
                offset=0;
                url="http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/findall?currPage="+offset+"&pageSize="+limit;

                GetTask<SettlementHelpBean> task = new GetTask<SettlementHelpBean>(mActivity, SettlementHelpBean.class, url, true,
                        new ResultListener<SettlementHelpBean>() {
                            @Override
                            public void succ(SettlementHelpBean result) {
                                // The rows travel inside the message and are copied into infoList
                                // only when the handler runs two seconds later; an empty answer
                                // ends the spinner at once and keeps the old rows.
                                if(result.getCount()>0 && result.getRows().size()>0){
                                    // Turns load-more back on in case a search disabled it.
                                    listView.setLoadingMoreEnabled(true);
                                    handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2 * 1000);
                                }else{
                                    // refreshComplete is needed on every path, or the header
                                    // spinner stays visible.
                                    listView.refreshComplete();
                                }
                            }
                            @Override
                            public void error(int code) {
                                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                                listView.refreshComplete();
                            }
                        });

                task.execute();
            }
            @Override
            public void onLoadMore() {
                // Offset moves forward before the request is sent and is moved back if the
                // request fails.
                offset=offset+limit;
                url="http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/findall?currPage="+offset+"&pageSize="+limit;

                GetTask<SettlementHelpBean> loadTask = new GetTask<SettlementHelpBean>(mActivity, SettlementHelpBean.class, url, true,
                        new ResultListener<SettlementHelpBean>() {
                            @Override
                            public void succ(SettlementHelpBean result) {
                                // New rows are appended to infoList at once, but the adapter is
                                // notified only when message 3 arrives two seconds later; an empty
                                // answer ends loading through message 4 and offset keeps its
                                // advanced value.
                                if(result.getCount()>0){
                                    if(result.getRows().size()>0){
                                        infoList.addAll(result.getRows());
                                        handler.sendEmptyMessageDelayed(3, 2 * 1000);
                                    }else{
                                        handler.sendEmptyMessageDelayed(4, 2 * 1000);
                                    }
                                }else{
                                    handler.sendEmptyMessageDelayed(4, 2 * 1000);
                                }

                            }
                            @Override
                            public void error(int code) {
                                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                                // For example, with limit 5 a failed load from offset 5 returns
                                // offset to 0, so the next attempt asks for 5 again.
                                offset=offset-limit;
                                listView.loadMoreComplete();
                            }
                        });

                loadTask.execute();
            }
        });
    }

    /**
     * 1                     设置列表适配器；
     * 2                     刷新完成，更新列表；
     * 3                     加载更多完成，更新列表；
     * 4                     加载更多完成，没有新数据
     */

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created with no Looper argument while the activity is built, so these
            // cases run on the main thread and may touch views.
            switch (msg.what) {
                case 1:
                    adapter = new SettlementHelpAdapter(infoList, SettlementHelpActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // Message 2 carries a fresh row list from refresh or search; its contents
                    // replace infoList instead of adding to it.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<SettlementHelpBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // If the first load never created an adapter, for example because it
                        // failed, the first successful refresh or search creates one here.
                        if (adapter == null) {
                            adapter = new SettlementHelpAdapter(infoList, SettlementHelpActivity.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    // Message 3 follows an append in onLoadMore, so only a notify is needed here.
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

    /**
     * The generated binding wires this to the back image and the search button; the back image
     * closes the activity, and the button searches with the current text of the search box.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btnSearch:
                String s = shEtSearch.getText().toString();
                getSearch(s);
                break;
        }
    }

    private void getSearch(final String s) {

        String key;
        try {
            // Percent-encodes the text as UTF-8 form data, so "a b" becomes "a+b" and non-ASCII
            // characters become %XX escapes; if the charset were unsupported, the raw text is sent
            // instead.
            key = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            key = s;
        }
        // Search always asks for page 0 with up to 100 rows and leaves offset unchanged; load-more
        // stays off until a refresh.
        String searchUrl="http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/findall?currPage="+0+"&pageSize=100&key="+key;

        GetTask<SettlementHelpBean> loadTask = new GetTask<SettlementHelpBean>(mActivity, SettlementHelpBean.class, searchUrl, true,
                new ResultListener<SettlementHelpBean>() {
                    @Override
                    public void succ(SettlementHelpBean result) {
                        // A match shows the list again even if an earlier empty result hid it; the
                        // rows then replace infoList through message 2 after two seconds, and
                        // load-more is turned off.
                        if(result.getCount()>0){
                            imgNoData.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            if(result.getRows().size()>0){
                                listView.setLoadingMoreEnabled(false);
                                handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2 * 1000);

                            }else{
                                imgNoData.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }else{
                            imgNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    }
                    @Override
                    public void error(int code) {
                        // Unlike the other failure paths, this one leaves the list and the no-data
                        // image as they were.
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                    }
                });

        loadTask.execute();

    }
}

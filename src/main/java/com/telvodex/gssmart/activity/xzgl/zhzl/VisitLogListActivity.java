/*
 * Shows a paged, pull-to-refresh list of visit records for one settlement-help row, and opens the
 * add screen for that row. initData works out that row, rowsBean, from the launching intent and
 * fetches the first page. Later network callbacks either append to infoList or hand rows to the
 * Handler, whose message codes create the adapter, replace the list contents or end a load-more.
 * infoList is shared by the callbacks, the Handler and the adapter, and offset and limit drive
 * paging. Every resume after the first reloads the first page, so coming back from the add screen
 * shows new records.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.telvodex.gssmart.adapter.VisitLogListAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.VisitLogBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 走访记录
 */
public class VisitLogListActivity extends BaseActivity {

    TextView title;
    ImageView titleImgLeft;
    XRecyclerView listView;
    ImageView imgNoData;
    TextView title_text_right;
    Button btnSearch;
    EditText shEtSearch;

    private VisitLogListAdapter adapter;
    /**
     * The one list the adapter is built on: callbacks append to it and message 2 clears and
     * refills it in place, so it must never be replaced by a new list.
     */
    private List<VisitLogBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Set to 1 by the first onResume, so that resume does not repeat the fetch initData has
     * already started.
     */
    private int times = 0;
    /**
     * Sent as currPage: load-more raises it by limit, a failed load-more lowers it again, and a
     * refresh sets it back to 0.
     */
    private int offset = 0;
    private int limit = 10;
    private String url;
    private String userName;
    private String azId;

    //载人数据
    SettlementHelpBean.RowsBean rowsBean = new SettlementHelpBean.RowsBean();

    private Activity mActivity = this;

    /**
     * Message codes: 1 builds the adapter after the first load, 2 swaps in the rows carried in
     * msg.obj, 3 shows rows that were already appended, and 4 only stops the load-more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // initData's callback has already filled infoList before sending this, so the
                    // new adapter shows those rows at once.
                    adapter = new VisitLogListAdapter(infoList, VisitLogListActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A null payload leaves the current rows as they are, but the refresh spinner
                    // is still stopped.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<VisitLogBean.RowsBean>) msg.obj);
                    }
                    if (listView != null) {
                        listView.refreshComplete();
                        // the first load may have found no rows: no adapter yet and the list hidden
                        if (adapter == null) {
                            adapter = new VisitLogListAdapter(infoList, VisitLogListActivity.this);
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
                        listView.loadMoreComplete();
                        // The load-more callback appended the rows before sending message 3, so
                        // only a redraw is needed here.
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
    private long refreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_log_list);
        // Fills the view fields through VisitLogListActivity_ViewBinding; it must come before
        // initView, because until then every view field is null.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("走访记录");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setText("新增");
        title_text_right.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(VisitLogListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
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
        // Two launch forms: either "data" is the row object itself, or "data" is the JSON of a
        // whole SettlementHelpBean and "position" picks one of its rows.
        Bundle bundle = this.getIntent().getExtras();
        String positionIntent = bundle.getString("position");
        String dataIntent = bundle.getString("data");

        List<SettlementHelpBean.RowsBean> rowList;
        // An empty or missing position means the row was passed directly; otherwise position "2",
        // for example, picks the third parsed row.
        if (positionIntent == null || positionIntent.length() == 0) {
            rowsBean = (SettlementHelpBean.RowsBean) bundle.getSerializable("data");
        } else {
            SettlementHelpBean bean = JSON.parseObject(dataIntent,SettlementHelpBean.class);//网络获取的数据。bundle
            rowList = bean.getRows();
            rowsBean = rowList.get(Integer.valueOf(positionIntent));
        }

        // First page: currPage 0, pageSize 10, filtered by the chosen row's id.
        url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbjZfjl/findall?currPage=" + offset
                + "&pageSize=" + limit + "&azbjid=" + rowsBean.getId();
        new GetTask<>(mActivity, VisitLogBean.class, url, true, new ResultListener<VisitLogBean>() {
            @Override
            public void error(int code) {//错误
                // On failure a retry image takes the list's place.
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(VisitLogBean result) {//成功
                // A zero count or an empty page both show the no-data image and leave the adapter
                // null; a later message 2 creates it.
                if (result.getCount() > 0) {//返回的总数大于0
                    if (result.getRows().size() > 0) {//数据量大于0
                        infoList.addAll(result.getRows());
                        // Adapter creation goes through the Handler (message 1) instead of being
                        // done in this callback.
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
        //下拉刷新与加载更多
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getRefersh();
            }

            @Override
            public void onLoadMore() {
                // Moves paging forward by one page size, e.g. 0 to 10 to 20; that value is what
                // goes into currPage.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbjZfjl/findall?currPage=" + offset
                        + "&pageSize=" + limit + "&azbjid=" + rowsBean.getId();
                new GetTask<>(mActivity, VisitLogBean.class, url, true, new ResultListener<VisitLogBean>() {
                    @Override
                    public void error(int code) {//错误
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Undoes the increment so the next pull asks for the same page again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(VisitLogBean result) {//成功
                        if (result.getCount() > 0) {//返回的总数大于0
                            if (result.getRows().size() > 0) {//数据量大于0
                                infoList.addAll(result.getRows());
                                // The new rows are already in infoList; the 2-second delay only
                                // puts off the redraw and the end of the footer spinner.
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

    /**
     * Reached through the click listeners that the view binding attaches to the search button, the
     * back icon and the right title text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The typed text goes to getSearch as it is; getSearch URL-encodes it.
                String key = shEtSearch.getText().toString();
                getSearch(key);
                break;
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Hands rowsBean on under "data" as a serializable, the same key and form that
                // initData accepts when "position" is missing.
                Intent addIntent = new Intent(VisitLogListActivity.this, AddVisitLogActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("data", rowsBean);
                addIntent.putExtras(data);
                startActivity(addIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches one page of up to 100 records matching key for this row, always with currPage 0, and
     * replaces the list contents through message 2.
     */
    private void getSearch(final String key) {
        new GetTask<>(mActivity, VisitLogBean.class, "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbjZfjl/findall?currPage="
                + 0 + "&pageSize=" + 100 + "&key=" + Uri.encode(key) + "&azbjid=" + rowsBean.getId(), true, new ResultListener<VisitLogBean>() {
            @Override
            public void error(int code) {//错误
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
            }

            @Override
            public void succ(VisitLogBean result) {//成功
                if (result.getCount() > 0) {//返回的总数大于0
                    imgNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    if (result.getRows().size() > 0) {
                        // Message 2 clears and refills in place; the adapter keeps a reference to
                        // this same list.
                        listView.setLoadingMoreEnabled(false);
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                    } else {//没有数据
                        imgNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {//没有数据
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already loaded data; each later resume
        // reloads the first page.
        if (times > 0) {
            getRefersh();
        } else {
            times++;
        }
    }

    /**
     * Resets paging to the first page and replaces the list contents through message 2; both
     * pull-to-refresh and onResume use it.
     */
    private void getRefersh() {
        offset = 0;
        url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbjZfjl/findall?currPage=" + offset
                + "&pageSize=" + limit + "&azbjid=" + rowsBean.getId();
        new GetTask<>(mActivity, VisitLogBean.class, url, true, new ResultListener<VisitLogBean>() {
            @Override
            public void error(int code) {//错误
                ToastUtil.shortToast("网络状态不佳，获取数据失败");
                listView.refreshComplete();
            }

            @Override
            public void succ(VisitLogBean result) {//成功
                if (result.getCount() > 0) {//返回的总数大于0
                    if (result.getRows().size() > 0) {
                        // Undoes the load-more switch-off that a search may have made.
                        listView.setLoadingMoreEnabled(true);
                        handler.sendMessageDelayed(handler.obtainMessage(2, result.getRows()), 2000);
                    } else {
                        // An empty result only stops the spinner and keeps the rows already shown.
                        listView.refreshComplete();
                    }
                } else {
                    listView.refreshComplete();
                }
            }
        }).execute();
    }
}

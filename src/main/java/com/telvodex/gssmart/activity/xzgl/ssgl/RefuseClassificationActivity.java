/*
 * Lists refuse-classification facilities from a paged GET endpoint in an XRecyclerView. Every
 * fetch goes through load, which builds the query string and passes a mode code to its callback.
 * offset and limit hold the paging state shared by the loading listener and that callback. The
 * first page, a refresh and a search replace the list, while load-more appends to it. The adapter
 * is created on the first replacing load and is only notified after that, because it holds the
 * same infoList object.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.RefuseClassificationAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.url.URLData;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾分类设施 list (TCNccxLjfl), five per page, with pull-to-refresh, load-more and keyword
 * search; a row opens RefuseClassificationDetailActivity through the adapter.
 */
public class RefuseClassificationActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    XRecyclerView listView;
    ImageView imgNoData;
    EditText shEtSearch;
    private List<RefuseClassificationBean.RowsBean> infoList = new ArrayList<>();
    private RefuseClassificationAdapter adapter;
    /**
     * Row offset sent as currPage: 0 at first, then 5, 10, 15 as each load-more adds limit.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_classification);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        listView = findViewById(R.id.listView);
        imgNoData = findViewById(R.id.img_noData);
        shEtSearch = findViewById(R.id.furuiEtSearch);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("垃圾分类设施");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setLoadingMoreEnabled(true);
    }

    @Override
    public void initData() {
        load(offset, limit, "", 1);
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search fetches up to 100 rows in one request and turns load-more off, because
                // onLoadMore does not carry the keyword into later pages.
                listView.setLoadingMoreEnabled(false);
                // Uri.encode escapes the typed keyword for the query; an empty box still sends
                // "&key=" with nothing after it.
                load(0, 100, "&key=" + Uri.encode(shEtSearch.getText().toString()), 2);
            }
        });
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh drops any search keyword and resets paging, so it returns to the full
                // list from its first slice.
                offset = 0;
                listView.setLoadingMoreEnabled(true);
                load(offset, limit, "", 2);
            }

            @Override
            public void onLoadMore() {
                offset += limit;
                load(offset, limit, "", 3);
            }
        });
    }

    /**
     * what: 1 first page, 2 refresh or search (rows replace the list), 3 next page (rows are
     * appended).
     */
    private void load(int currPage, int pageSize, String extra, final int what) {
        // With offset 10 and limit 5 the URL ends in ?currPage=10&pageSize=5, followed by any
        // extra such as the search key.
        String url = URLData.RefuseClassification + "?currPage=" + currPage + "&pageSize=" + pageSize + extra;
        new GetTask<RefuseClassificationBean>(mActivity, RefuseClassificationBean.class, url, true, new ResultListener<RefuseClassificationBean>() {
            @Override
            public void succ(RefuseClassificationBean bean) {
                // A response counts as empty unless count is positive and rows is non-null and
                // non-empty.
                boolean hasRows = bean.getCount() > 0 && bean.getRows() != null && bean.getRows().size() > 0;
                // Load-more only appends rows and leaves the visibility of the list and of the
                // empty image unchanged.
                if (what == 3) {
                    listView.loadMoreComplete();
                    if (hasRows) {
                        infoList.addAll(bean.getRows());
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (what == 2) {
                    listView.refreshComplete();
                }
                // Modes 1 and 2 clear and refill the same list object the adapter holds, which
                // keeps the adapter in step with the data.
                infoList.clear();
                if (hasRows) {
                    infoList.addAll(bean.getRows());
                }
                // An empty result hides the list and shows imgNoData in its place.
                listView.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                imgNoData.setVisibility(hasRows ? View.GONE : View.VISIBLE);
                if (adapter == null) {
                    adapter = new RefuseClassificationAdapter(infoList, mActivity);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // A failed first page swaps in the retry picture; later failures only stop the
                // refresh or load-more spinners.
                if (what == 1) {
                    imgNoData.setImageResource(R.mipmap.loader_error_retry);
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    // Undoes the step taken in onLoadMore so the next load-more asks for the same
                    // slice: offset 10 drops back to 5, and a retry raises it to 10 again.
                    if (what == 3) {
                        offset -= limit;
                    }
                    listView.refreshComplete();
                    listView.loadMoreComplete();
                }
            }
        }).execute();
    }
}

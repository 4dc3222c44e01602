/*
 * onCreate binds the views, then runs initView, initData and initListener. initData fires the
 * first request, and the list's refresh and load-more callbacks adjust offset before calling load.
 * load builds a GET URL from offset, limit and the stored user's id. Its callback replaces
 * infoList on the first page or a refresh and appends to it on load-more. The adapter wraps
 * infoList itself, so every update mutates that list in place and then notifies the adapter.
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.MyQuestionAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.OtherReportBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.tools.ListType;
import com.telvodex.gssmart.url.URLData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的综合治理: the user's 综合治理 reports (TEGzsb, biaoming=综合治理, sbpeopleid=user id), five
 * per page, with pull-to-refresh and load-more.
 */
public class MyZZActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    XRecyclerView mList;
    ImageView imgNoData;
    private MyQuestionAdapter adapter;
    /**
     * Never reassigned: the adapter is built over this instance, so replacing it would leave the
     * adapter showing stale rows.
     */
    private List<OtherReportBean.RowsBean> infoList = new ArrayList<>();
    /**
     * Sent as currPage and stepped by limit, so successive load-mores request 0, 5, 10 and so on.
     */
    private int offset = 0;
    private int limit = 5;
    /**
     * Lets the anonymous callbacks refer to the activity, where plain this would mean the callback
     * object.
     */
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zz);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        mList = findViewById(R.id.mList);
        imgNoData = findViewById(R.id.img_noData);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的综合治理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setLoadingMoreEnabled(true);
    }

    @Override
    public void initData() {
        load(ListType.INIT);
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                load(ListType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The offset is advanced before the request; error rolls it back so a retry asks
                // for the same offset.
                offset += limit;
                load(ListType.MORE);
            }
        });
    }

    /**
     * what: ListType.INIT first page, REFRESH refresh (rows replace the list), MORE next page (rows
     * are appended).
     */
    private void load(final int what) {
        // Needs a LoginBean.DataBean saved under "userBean"; its id restricts the rows to this
        // user.
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String url = URLData.reportList + "?currPage=" + offset + "&pageSize=" + limit
                + "&sbpeopleid=" + user.getUserId() + "&biaoming=综合治理";
        new GetTask<OtherReportBean>(mActivity, OtherReportBean.class, url, true, new ResultListener<OtherReportBean>() {
            @Override
            public void succ(OtherReportBean bean) {
                // Rows count only when the server's count is positive and the rows list is present
                // and non-empty.
                boolean hasRows = bean.getCount() > 0 && bean.getRows() != null && bean.getRows().size() > 0;
                if (what == ListType.MORE) {
                    mList.loadMoreComplete();
                    if (hasRows) {
                        infoList.addAll(bean.getRows());
                        adapter.notifyDataSetChanged();
                    }
                    // Load-more never touches visibility, so an empty extra page leaves the rows
                    // already shown in place.
                    return;
                }
                if (what == ListType.REFRESH) {
                    mList.refreshComplete();
                }
                // First page and refresh clear the list first, so rows from earlier pages never
                // linger; with no rows the list is hidden and the no-data image is shown.
                infoList.clear();
                if (hasRows) {
                    infoList.addAll(bean.getRows());
                }
                mList.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                imgNoData.setVisibility(hasRows ? View.GONE : View.VISIBLE);
                if (adapter == null) {
                    adapter = new MyQuestionAdapter(infoList, mActivity);
                    mList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络状态不佳");
                if (what == ListType.MORE) {
                    // Undoes the step taken in onLoadMore; for example, a failed request at offset
                    // 10 resets it to 5.
                    offset -= limit;
                }
                // Both completions run whatever the request type, so whichever indicator is
                // spinning stops.
                mList.refreshComplete();
                mList.loadMoreComplete();
            }
        }).execute();
    }
}

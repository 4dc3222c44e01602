/*
 * Fills an XRecyclerView page by page for the logged-in user. initView inflates the layout and
 * wires the list callbacks and the search button, and onLazyLoad resets the state and loads the
 * first page. Every path goes through load, which puts offset, limit and the key fragment into the
 * URL. Its callback replaces infoList on a first page or refresh and appends to it on load-more.
 * offset and key are shared across these paths, so each caller sets them before calling load.
 */
package com.telvodex.gssmart.activity.ssp;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.CompletedSSPAdapter;
import com.telvodex.gssmart.base.BaseFragment;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.tools.ListType;
import com.telvodex.gssmart.url.URLData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成: the 随手拍 reports assigned to the logged-in user (bpfpeopleid) with status=4, five per
 * page, with pull-to-refresh, load-more and keyword search.
 */
public class CompletedFragment extends BaseFragment {
    XRecyclerView listView;
    ImageView imgNoData;
    EditText shEtSearch;
    private List<ReportedBean.RowsBean> infoList = new ArrayList<>();
    private CompletedSSPAdapter adapter;
    private int offset = 0;
    private int limit = 5;
    /**
     * Holds either nothing or a ready URL fragment of the form &key=<encoded text>, which load
     * inserts as is.
     */
    private String key = "";

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = View.inflate(getActivity(), R.layout.activity_reported_sspfragment, null);
        listView = view.findViewById(R.id.elistView);
        imgNoData = view.findViewById(R.id.eimg_noData);
        shEtSearch = view.findViewById(R.id.furuiEtSearch);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                // Pull-to-refresh drops any search filter along with the paging.
                key = "";
                load(offset, limit, key, ListType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                offset += limit;
                // Load-more keeps key, so paging through search results continues the same search.
                load(offset, limit, key, ListType.MORE);
            }
        });
        view.findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes the typed text, so a search for "a b" sends &key=a%20b, and
                // an empty box still sends &key=.
                key = "&key=" + Uri.encode(shEtSearch.getText().toString());
                // A new search starts again from the first page and replaces the list through
                // REFRESH.
                offset = 0;
                load(offset, limit, key, ListType.REFRESH);
            }
        });
        return view;
    }

    @Override
    public void onLazyLoad() {
        offset = 0;
        key = "";
        load(offset, limit, key, ListType.INIT);
    }

    /**
     * what: ListType.INIT first page, REFRESH refresh or search (rows replace the list), MORE next
     * page (rows are appended).
     */
    private void load(int currPage, int pageSize, String extra, final int what) {
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // For example, with offset 5 and key &key=x the query becomes
        // currPage=5&pageSize=5&bpfpeopleid=<id>&status=4&key=x&xiaolei=随手拍.
        String url = URLData.ReportSafe + "?currPage=" + currPage + "&pageSize=" + pageSize
                + "&bpfpeopleid=" + user.getUserId() + "&status=4" + extra + "&xiaolei=随手拍";
        new GetTask<ReportedBean>(getActivity(), ReportedBean.class, url, true, new ResultListener<ReportedBean>() {
            @Override
            public void succ(ReportedBean bean) {
                // A page counts as data only if count is positive and rows is a non-empty list.
                boolean hasRows = bean.getCount() > 0 && bean.getRows() != null && bean.getRows().size() > 0;
                if (what == ListType.MORE) {
                    listView.loadMoreComplete();
                    if (hasRows) {
                        infoList.addAll(bean.getRows());
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (what == ListType.REFRESH) {
                    listView.refreshComplete();
                }
                // Clearing before adding keeps infoList equal to exactly the newest first page.
                infoList.clear();
                if (hasRows) {
                    infoList.addAll(bean.getRows());
                }
                listView.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                imgNoData.setVisibility(hasRows ? View.GONE : View.VISIBLE);
                if (adapter == null) {
                    // The adapter is created on the first successful non-MORE response and wraps
                    // infoList itself, so later changes only need notifyDataSetChanged.
                    adapter = new CompletedSSPAdapter(infoList, getActivity(), false, "随手拍");
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                // A failed first load swaps the no-data image for the retry picture and hides the
                // list, since there are no earlier rows to keep showing.
                if (what == ListType.INIT) {
                    imgNoData.setImageResource(R.mipmap.loader_error_retry);
                    imgNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    if (what == ListType.MORE) {
                        // Rolls back the step onLoadMore took, so the next load-more asks for the
                        // same offset again.
                        offset -= limit;
                    }
                    listView.refreshComplete();
                    listView.loadMoreComplete();
                }
            }
        }).execute();
    }
}

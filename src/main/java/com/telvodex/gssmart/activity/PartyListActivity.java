/*
 * Shows a paged list of party-building activity items loaded from a server, with pull-to-refresh
 * and load-more, and shows an "add" button only when the cached permissions allow it. onCreate
 * calls initView, initData and initListener in that order, so the views are bound and configured
 * before the first request starts. The network callbacks change infoList and post messages to the
 * handler, and the handler creates the adapter (message 1) or closes the refresh header or
 * load-more footer and redraws (messages 2 to 4). The adapter is built once over infoList, so
 * later pages reach the screen by changing that same list and calling notifyDataSetChanged.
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
import com.telvodex.gssmart.adapter.PartyItemAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.partyNewsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyListActivity extends BaseActivity {
    private static final String TAG = "PartyListActivity";
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView title_text_right;
    private PartyItemAdapter adapter;
    @BindView(R.id.img_NoData)
    ImageView imgNoData;
    @BindView(R.id.listView)
    XRecyclerView listView;
    private long refreshTime;
    private int times;
    private String userName;
    /**
     * The single list handed to the adapter: a refresh replaces its contents in place and a
     * load-more appends to it, so the adapter keeps reading the same object.
     */
    private List<partyNewsBean.RowsBean> infoList = new ArrayList<>();
    private String url;

    /**
     * Sent as currPage. It starts at 0 and each load-more adds limit, so with limit 5 the requests
     * send 0, then 5, then 10; a failed load-more subtracts limit again.
     */
    private int offset = 0;
    /**
     * Sent as pageSize on every request.
     */
    private int limit = 5;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        title.setText("党建课堂");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        //判断按钮的显示状态
        if(SPUtils.getObj("Permissions")!=null&&!"null".equals(SPUtils.getObj("Permissions"))){
            PermisssionsBean.PermissionsListBean pb = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            // The button shows only when one child permission has the news name and that child has
            // its own child with the upload name. Children [X, news] with grandchildren [view,
            // upload] show it at j = 1; no matching name hides it.
            if(pb.getChildTDPermissions().size()>0){
                for(int i=0;i<pb.getChildTDPermissions().size();i++){
                    if("党建要闻(App)".equals(pb.getChildTDPermissions().get(i).getPermissionsname())){
                        if(pb.getChildTDPermissions().get(i).getChildTDPermissions().size()>0){
                            for(int j=0;j<pb.getChildTDPermissions().get(i).getChildTDPermissions().size();j++){
                                if("党建要闻(App)上传".equals(pb.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())){//需要判断权限名
                                    title_text_right.setText("新增");
                                    title_text_right.setVisibility(View.VISIBLE);
                                    break;
                                }else if(j==pb.getChildTDPermissions().get(i).getChildTDPermissions().size()-1){
                                    title_text_right.setVisibility(View.GONE);
                                    break;
                                }

                            }
                        }else{
                            title_text_right.setVisibility(View.GONE);
                            break;
                        }
                        // Once the news entry is handled, later children are not scanned, whether
                        // or not the upload entry was found.
                        break;
                    }else if(i==pb.getChildTDPermissions().size()-1){
                        title_text_right.setVisibility(View.GONE);
                    }
                }
            }else{
                title_text_right.setVisibility(View.GONE);
            }
        }else{
            title_text_right.setVisibility(View.GONE);
        }

        // 使用自定义的ListView控件生成,
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);          //区分ListView形式
        // Load-more is switched on here; pull-to-refresh is left at the widget's default.
        listView.setLoadingMoreEnabled(true);
        // 刷新动画
        listView.setRefreshProgressStyle(22);
        // 加载动画
        listView.setLoadingMoreProgressStyle(25);
        // 自定义下拉箭头
        listView.setArrowImageView(R.mipmap.iconfont_downgrey);
        listView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        listView.getDefaultFootView().setLoadingHint("加载中...");
        listView.getDefaultFootView().setNoMoreHint("加载完成");

    }

    @Override
    public void initData() {
        userName = SPUtils.getString("username");
        // The first request always asks for offset 0, because initData runs before any listener
        // can change it.
        url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
        new GetTask<partyNewsBean>(mActivity,partyNewsBean.class,url,true,new ResultListener<partyNewsBean>(){
            @Override
            public void error(int i) {
                ToastUtil.shortToast("获取数据失败");
                // On failure the retry image replaces the list, and nothing is added to infoList.
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(partyNewsBean partynewsBean) {
                // Both a positive total count and a non-empty rows list are needed; if either is
                // missing, the empty-data image replaces the list.
                if(partynewsBean.getCount()>0){
                    if(partynewsBean.getRows().size()>0){
                        infoList.addAll(partynewsBean.getRows());
                        // The adapter is not created here but in the handler (message 1), after a
                        // 1 ms delay.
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
        }).execute();
    }

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to the first page, so a load-more after it continues from
                // offset 0 + limit.
                offset = 0;
                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
                new GetTask<partyNewsBean>(mActivity,partyNewsBean.class,url,true,new ResultListener<partyNewsBean>(){
                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // On failure only the header is closed; the rows already shown stay as
                        // they are.
                        listView.refreshComplete();
                    }
                    @Override
                    public void succ(partyNewsBean partynewsBean) {
                        if(partynewsBean.getCount()>0) {
                            if (partynewsBean.getRows().size() > 0) {
                                // The old rows are cleared only after new rows arrive. A failed or
                                // empty refresh leaves the current list on screen.
                                // The 2000 ms delay keeps the refresh header visible before it is
                                // closed and the list redrawn.
                                handler.sendMessageDelayed(handler.obtainMessage(2, partynewsBean.getRows()), 2000);
                            } else {
                                listView.refreshComplete();
                            }
                        } else {
                            listView.refreshComplete();
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // The offset is moved forward before the request, so the URL built on the next
                // line asks for the next page.
                offset = offset + limit;
                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=2";
                new GetTask<partyNewsBean>(mActivity,partyNewsBean.class,url,true,new ResultListener<partyNewsBean>(){
                    @Override
                    public void error(int i) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // The offset goes back so that the next load-more asks for the same page
                        // again.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }
                    @Override
                    public void succ(partyNewsBean partynewsBean) {
                        if(partynewsBean.getCount()>0) {
                            if (partynewsBean.getRows().size() > 0) {
                                infoList.addAll(partynewsBean.getRows());
                                // Message 3 closes the footer and redraws the rows just appended,
                                // after a 2000 ms delay.
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // Message 4 only closes the footer; infoList is left as it is.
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
     * Runs every message on the main thread. Message codes: 1 builds the adapter, 2 replaces the
     * rows after a refresh, 3 redraws after a load-more, 4 closes the footer with no new rows.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new PartyItemAdapter(infoList,PartyListActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // msg.obj holds the fresh rows from the refresh; the list is cleared and
                    // refilled only when they are present.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<partyNewsBean.RowsBean>) msg.obj);
                    }
                    // The header is closed and the rows redrawn only while the list view field is
                    // non-null.
                    if(listView != null) {
                        listView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if(listView != null){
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




    /**
     * The back image finishes the activity; the right-hand text, visible only with the upload
     * permission, opens AddPartActivity.
     */
    @OnClick({R.id.title_img_left, R.id.title_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                startActivity(AddPartActivity.class);
                break;
        }
    }
}

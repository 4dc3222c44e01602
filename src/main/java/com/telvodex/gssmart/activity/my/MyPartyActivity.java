/*
 * Shows a paged, pull-to-refresh list of party-building posts loaded from a remote findall
 * endpoint. initView sets up the title bar and the XRecyclerView. initData picks a query from the
 * cached permissions and loads the first page, and initListener wires refresh and load-more to the
 * same query with a reset or advanced offset. GetTask callbacks fill infoList and post numbered
 * messages to handler, which creates the adapter and tells the list when a refresh or load ends.
 * infoList, offset, url and userName are shared by all three request paths.
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.AddPartActivity;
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

public class MyPartyActivity extends BaseActivity {

    /**
     * The five view fields are filled by MyPartyActivity_ViewBinding when ButterKnife.bind runs,
     * and set back to null by its unbind.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    com.jcodecraeer.xrecyclerview.XRecyclerView listView;
    ImageView imgNoData;

    /**
     * The adapter is built over this same list instance, so later addAll and clear calls change
     * what it shows once notifyDataSetChanged runs.
     */
    private List<partyNewsBean.RowsBean> infoList = new ArrayList<>();

    private PartyItemAdapter adapter;
    private String url;

    /**
     * offset is sent as the currPage parameter and moves in steps of limit: 0 for the first page,
     * 5 after one load-more, 10 after two; a failed load-more subtracts limit again.
     */
    private int offset = 0;
    private int limit = 5;
    private Activity mActivity = this;
    private long refreshTime;
    private int times;

    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must come before initView, which dereferences the bound views, and initData sets
        // userName, which the listener's queries also read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_party);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的党建课堂");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setText("新增");
        // onViewClicked handles this text, but it starts hidden, so it cannot be tapped unless
        // something makes it visible.
        title_text_right.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(manager);
        // Enables the footer that calls onLoadMore when the user scrolls to the end of the list.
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
        // userName feeds the fbpeople filter here and in both listener queries.
        userName = SPUtils.getString("username");
        // Users holding the review permission query by status; everyone else only gets their own posts
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            PermisssionsBean.PermissionsListBean permissionsList = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            // The scan walks the top-level children for the entry named "党建要闻(App)", then that
            // entry's children for "党建要闻(App)审核". Example: with children [A, "党建要闻(App)"] whose
            // own children are [B, "党建要闻(App)审核"], i reaches 1 and the inner loop matches at j =
            // 1. url gets status=3, and both loops break.
            if (permissionsList.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < permissionsList.getChildTDPermissions().size(); i++) {
                    if ("党建要闻(App)".equals(permissionsList.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("党建要闻(App)审核".equals(permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                    break;
                                } else if (j == permissionsList.getChildTDPermissions().get(i).getChildTDPermissions().size() - 1) {
                                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                                    break;
                                }
                            }
                        } else {
                            // A matching entry with no children cannot hold the audit child, so it
                            // gets the per-user query.
                            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                        }
                        // Stops the outer scan at the first matching entry, so a later entry with
                        // the same name is never examined.
                        break;
                    } else if (i == permissionsList.getChildTDPermissions().size() - 1) {
                        url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                    }
                }
            } else {
                // An empty child list, a missing object or the string "null" all lead to the
                // per-user query.
                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
            }
        } else {
            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
        }
        // On failure the list is replaced by the retry image. On success the rows are appended and
        // message 1 builds the adapter.
        new GetTask<partyNewsBean>(mActivity, partyNewsBean.class, url, true, new ResultListener<partyNewsBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
                imgNoData.setImageResource(R.mipmap.loader_error_retry);
                imgNoData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

            @Override
            public void succ(partyNewsBean bean) {
                // A zero count and an empty rows list both show the no-data image, and in that
                // case no adapter is created here.
                if (bean.getCount() > 0) {
                    if (bean.getRows().size() > 0) {
                        infoList.addAll(bean.getRows());
                        // Adapter creation is routed through handler with a 1 ms delay instead of
                        // being done inside the callback.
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

    /**
     * This Handler uses the looper of the thread that constructs the activity. Message codes: 1
     * builds the adapter, 2 ends a refresh, 3 ends a load-more that added rows, and 4 ends a
     * load-more that added none.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new PartyItemAdapter(infoList, MyPartyActivity.this);
                    listView.setAdapter(adapter);
                    break;
                case 2:
                    // A successful refresh puts the new first page in obj, which replaces
                    // infoList. An empty refresh sends no obj, so the list that was already
                    // cleared stays as it is.
                    if (msg.obj != null) {
                        infoList.clear();
                        infoList.addAll((List<partyNewsBean.RowsBean>) msg.obj);
                    }
                    // The null check covers messages handled after unbind has cleared listView;
                    // adapter is assigned only by message 1.
                    if (listView != null) {
                        listView.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (listView != null) {
                        // onLoadMore's callback has already appended the rows, so this only ends
                        // the footer and redraws.
                        listView.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (listView != null) {
                        // No new rows, so only the footer state is reset.
                        listView.loadMoreComplete();
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at currPage=0, and the scan below rebuilds the url
                // with the same permission rules as initData.
                offset = 0;
                if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
                    PermisssionsBean.PermissionsListBean permissionsList = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
                    if (permissionsList.getChildTDPermissions().size() > 0) {
                        for (int j = 0; j < permissionsList.getChildTDPermissions().size(); j++) {
                            if ("党建要闻(App)".equals(permissionsList.getChildTDPermissions().get(j).getPermissionsname())) {
                                if (permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size() > 0) {
                                    for (int k = 0; k < permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size(); k++) {
                                        if ("党建要闻(App)审核".equals(permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().get(k).getPermissionsname())) {
                                            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                            break;
                                        } else if (k == permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size() - 1) {
                                            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                                            break;
                                        }
                                    }
                                } else {
                                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                                }
                                break;
                            } else if (j == permissionsList.getChildTDPermissions().size() - 1) {
                                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                            }
                        }
                    } else {
                        url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                    }
                } else {
                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                }
                new GetTask<partyNewsBean>(mActivity, partyNewsBean.class, url, true, new ResultListener<partyNewsBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // A failed refresh only stops the header; infoList and offset keep their
                        // values.
                        listView.refreshComplete();
                    }

                    @Override
                    public void succ(partyNewsBean bean) {
                        if (bean.getCount() > 0 && bean.getRows().size() > 0) {
                            // The rows travel in the message and replace infoList only when
                            // message 2 is handled, 2000 ms later.
                            handler.sendMessageDelayed(handler.obtainMessage(2, bean.getRows()), 2000);
                        } else {
                            // An empty result clears the rows at once and hides the list. Message
                            // 2 without obj then ends the refresh.
                            infoList.clear();
                            imgNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            handler.sendEmptyMessageDelayed(2, 2000);
                        }
                    }
                }).execute();
            }

            @Override
            public void onLoadMore() {
                // The offset is advanced before the url is built, so the query asks for the next
                // step, for example currPage=5 after currPage=0.
                offset = offset + limit;
                if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
                    PermisssionsBean.PermissionsListBean permissionsList = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
                    if (permissionsList.getChildTDPermissions().size() > 0) {
                        for (int j = 0; j < permissionsList.getChildTDPermissions().size(); j++) {
                            if ("党建要闻(App)".equals(permissionsList.getChildTDPermissions().get(j).getPermissionsname())) {
                                if (permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size() > 0) {
                                    for (int k = 0; k < permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size(); k++) {
                                        if ("党建要闻(App)审核".equals(permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().get(k).getPermissionsname())) {
                                            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&status=3";
                                            break;
                                        } else if (k == permissionsList.getChildTDPermissions().get(j).getChildTDPermissions().size() - 1) {
                                            url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                                            break;
                                        }
                                    }
                                } else {
                                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                                }
                                break;
                            } else if (j == permissionsList.getChildTDPermissions().size() - 1) {
                                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                            }
                        }
                    } else {
                        url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                    }
                } else {
                    url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/findall?currPage=" + offset + "&pageSize=" + limit + "&fbpeople=" + userName;
                }
                new GetTask<partyNewsBean>(mActivity, partyNewsBean.class, url, true, new ResultListener<partyNewsBean>() {
                    @Override
                    public void error(int code) {
                        ToastUtil.shortToast("网络状态不佳，获取数据失败");
                        // Rolls offset back so that a retry asks for the same value again; for
                        // example, 10 returns to 5.
                        offset = offset - limit;
                        listView.loadMoreComplete();
                    }

                    @Override
                    public void succ(partyNewsBean bean) {
                        if (bean.getCount() > 0) {
                            if (bean.getRows().size() > 0) {
                                // Rows are appended at once, but the adapter is notified only when
                                // message 3 arrives 2000 ms later.
                                infoList.addAll(bean.getRows());
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                // An empty page leaves offset advanced, so the next load-more asks
                                // for a value one step further.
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
     * The binding's debounced listeners on the back icon and the right title text call this
     * method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Passes the class to BaseActivity's startActivity overload that takes a Class.
                startActivity(AddPartActivity.class);
                break;
        }
    }
}

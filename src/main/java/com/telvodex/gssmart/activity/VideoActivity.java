/*
 * Lists video-monitoring cameras grouped by three fixed areas in an ExpandableListView. The three
 * area requests run one after another. Each success appends its rows to childList and posts a
 * message whose handler starts the next request, and the last one builds the adapter, so childList
 * ends up in the same order as groupList. A loading dialog covers the whole chain and closes on
 * any error or after the third success. The destroyed flag and the cleared message queue stop the
 * chain once the activity is gone.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.VideoAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.okhttp.DialogUtil;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;
    @BindView(R.id.title_text_left)
    TextView titleTextLeft;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;

    private Activity mActivity;
    /**
     * Group titles; index i must line up with childList index i, which the request order keeps.
     */
    private List<String> groupList = new ArrayList<>();
    /**
     * One rows list per area, filled in request order by the three success callbacks.
     */
    private List<List<VideoListBean.RowsBean>> childList = new ArrayList<>();
    private VideoAdapter adapter;
    private Dialog dialog;
    /**
     * Set in onDestroy; a network callback finishing later can still post a message, and this flag
     * makes handleMessage ignore it.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        this.mActivity = this;
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("视频监控");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        groupList.add("姑苏片区" );
        groupList.add("七子片区" );
        groupList.add("凤凰片区");
    }

    @Override
    public void initData() {
        // Shown here and left up through all three requests; only the error callbacks, the last
        // success and onDestroy close it.
        dialog = DialogUtil.getLoadingDialog(this);
        dialog.show();
        // Each request asks for up to 4000 rows of one area in a single page.
        new GetTask<VideoListBean>(mActivity, VideoListBean.class, "http://203.0.113.10:18011/GuSuCun/TDJkgl/findall?currPage=0&pageSize=4000&pianqu=姑苏片区", false, new ResultListener<VideoListBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("网络访问失败");
                if (null != dialog){
                    dialog.dismiss();
                }
            }

            @Override
            public void succ(VideoListBean result) {
                List<VideoListBean.RowsBean> rows = result.getRows();
                childList.add(rows);
                // Message 1 starts the second area's request from the Handler after 100 ms.
                handler.sendEmptyMessageDelayed(1,100);
            }
        }).execute();
    }


    private void getHJVideo(){
        new GetTask<VideoListBean>(mActivity, VideoListBean.class, "http://203.0.113.10:18011/GuSuCun/TDJkgl/findall?currPage=0&pageSize=4000&pianqu=七子片区", false, new ResultListener<VideoListBean>() {
            @Override
            public void error(int errorCode) {
                // An error anywhere ends the chain: later areas are not requested and no adapter
                // is set.
                ToastUtil.shortToast("网络访问失败");
                if (null != dialog){
                    dialog.dismiss();
                }
            }

            @Override
            public void succ(VideoListBean result) {
                List<VideoListBean.RowsBean> rows = result.getRows();
                childList.add(rows);
                handler.sendEmptyMessageDelayed(2,100);
            }
        }).execute();
    }

    private void getMSVideo(){
        new GetTask<VideoListBean>(mActivity, VideoListBean.class, "http://203.0.113.10:18011/GuSuCun/TDJkgl/findall?currPage=0&pageSize=4000&pianqu=凤凰片区", false, new ResultListener<VideoListBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("网络访问失败");
                if (null != dialog){
                    dialog.dismiss();
                }
            }

            @Override
            public void succ(VideoListBean result) {
                List<VideoListBean.RowsBean> rows = result.getRows();
                childList.add(rows);
                // Message 4 builds the adapter now that all three lists are present.
                handler.sendEmptyMessageDelayed(4,100);
                if (null != dialog){
                    dialog.dismiss();
                }
            }
        }).execute();
    }
    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops any pending delayed messages so no further request starts after the screen closes.
        handler.removeCallbacksAndMessages(null);
        if (null != dialog){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            switch (msg.what){
                case 1:
                    getHJVideo();
                     break;
                case 2:
                    getMSVideo();
                    break;
                case 3:
                    break;
                case 4:
                    // Reached only after the third list is added, so groupList and childList both
                    // hold three entries here.
                    adapter = new VideoAdapter(VideoActivity.this, groupList, childList);
                    expandlistview.setAdapter(adapter);
                    break;
            }
        }
    };
}

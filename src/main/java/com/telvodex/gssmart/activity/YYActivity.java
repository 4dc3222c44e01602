/*
 * Loads service categories and shows them in an ExpandableListView. Each category name becomes a
 * group, and its service names, followed by a fixed extra entry, become that group's children. A
 * single GET runs on creation, and the adapter is built in the success callback only when
 * getIsOk() equals 1.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.YYAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.YYBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YYActivity extends BaseActivity{

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;

    private YYAdapter adapter;
    /**
     * Created inside the success callback, not at declaration; groupList and childList stay in
     * step, with one child list per group.
     */
    private List<String> groupList;
    private List<List<String>> childList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_yy);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("预约");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        new GetTask<YYBean>(this, YYBean.class, "http://203.0.113.11/MLDSService/Dynamic.svc/appGetServiceType", true, new ResultListener<YYBean>() {
            @Override
            public void error(int errorCode) {
                // On failure only a toast is shown and no adapter is set, so the list stays empty.
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(YYBean result) {
                if (result.getIsOk() == 1){
                    if (result.getData().size()>0){
                        // Fresh lists are made on each successful response, so entries from an
                        // earlier response are not kept.
                        groupList = new ArrayList<>();
                        childList = new ArrayList<>();
                        for(int i=0;i<result.getData().size();i++){
                            groupList.add(result.getData().get(i).getBusinessName());
                            List<String> child = new ArrayList<>();
                            // Both branches end with the extra entry, so each group gets one more
                            // child than it has services. Example: a category with 2 services
                            // shows 3 children, and one with none shows 1.
                            if (result.getData().get(i).getService().size()>0){
                                for (int j=0;j<result.getData().get(i).getService().size();j++){
                                    child.add(result.getData().get(i).getService().get(j).getServiceName());
                                }
                                child.add("其它");
                                childList.add(child);
                            }else{
                                child.add("其它");
                                childList.add(child);
                            }
                        }
                    }
                    // Runs whenever getIsOk() is 1, whether or not the data list had entries.
                    adapter = new YYAdapter(YYActivity.this, groupList, childList);
                    expandlistview.setAdapter(adapter);
                }
            }
        }).execute();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked() {
        finish();
    }
}

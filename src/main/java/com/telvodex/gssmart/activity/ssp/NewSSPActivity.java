/*
 * Shows the 随手拍 landing screen as a grid whose cells open the handling or distribution screen.
 * onCreate inflates the layout, binds the view fields through ButterKnife, then runs initView,
 * initData and initListener in that order; all three use the bound fields. getTips queries the
 * server for the user's safety issues and, when any have status b or d, shows a reminder dialog
 * with their count.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.AdministrationAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.TipsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSSPActivity extends BaseActivity {

    private static final String TAG = "NewSSPActivity";
    private Activity mActivity = this;

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    GridView listGrid;

    /**
     * images and menus are parallel arrays, so index i of each forms one grid cell. They must keep
     * the same length and order, and the click listener maps a position back through menus.
     */
    private int[] images = {R.mipmap.img_ssp_cl, R.mipmap.img_ssp_pf};
    private String[] menus = {"随手拍处理", "随手拍派发"};

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_new_ssp);
        // Binding has to come before initView, because the view fields stay null until
        // NewSSPActivity_ViewBinding assigns them.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("随手拍");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The adapter receives both parallel arrays, so cell order follows their index order.
        AdministrationAdapter adapter = new AdministrationAdapter(this, images, menus);
        listGrid.setAdapter(adapter);
    }

    /**
     * Count of issues with status b or d, incremented inside getTips' success callback.
     */
    private int len = 0;

    private void getTips(){
        // Reads the logged-in user stored under the userBean key; its user id goes into the query
        // string.
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        GetTask<List<TipsBean>> getTask = new GetTask<List<TipsBean>>(mActivity, null, "http://203.0.113.1:18011/GuSuCun/TEAqscWtts/findbyuserid?userid=" + dataBean.getUserId() + "&biaoming=安全生产", true, new ResultListener<List<TipsBean>>() {
            @Override
            public void succ(List<TipsBean> bean) {
                // The bean list is wrapped in a JSONArray so each element can be read back as a
                // JSONObject by its status field.
                JSONArray jsonArray = new JSONArray(bean);
                if(jsonArray.length()>0) {
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Only statuses b and d are counted. For example, rows with statuses
                            // b, d and a add 2 to len.
                            if("b".equals(jsonObject.getString("status")) ||"d".equals(jsonObject.getString("status")) ){
                                len++;
                            }
                        }
                        // The dialog appears only when at least one matching issue was counted.
                        if(len > 0) {
                            AlertDialog.Builder tipsDialog = new AlertDialog.Builder(NewSSPActivity.this);
                            tipsDialog.setIcon(R.mipmap.img_wtcl).setTitle("安全整改提醒")
                                    .setMessage("您有"+len+"条安全问题待处理。").setPositiveButton("确定", null).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
            }
        });
        getTask.execute();
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The switch is on the label rather than the position, so each case string must
                // match an entry of menus exactly. An unmatched label does nothing.
                switch (menus[position]) {
                    case "随手拍处理":
                        startActivity(SSPHandleActivity.class);
                        break;
                    case "随手拍派发":
                        startActivity(SSPDistributeActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The binding class wires this as the click handler of title_img_left; tapping the back image
     * closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_img_left) {
            finish();
        }
    }
}

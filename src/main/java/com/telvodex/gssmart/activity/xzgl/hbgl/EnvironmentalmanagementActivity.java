/*
 * Shows the environmental-management menu as a grid and, on opening, checks the server for the
 * user's pending dispute items. images and menus are parallel arrays. initData passes both to the
 * grid adapter, and initListener looks up the tapped position's label in menus and starts the
 * matching screen. initView also calls getTips, which fetches the user's tip records and shows
 * their count in a dialog if any have status b or d.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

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

public class EnvironmentalmanagementActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;

    private static final String TAG="EnvironmentalmanagementActivity";
    private Activity mActivity = this;
    /**
     * Count of pending records found by getTips. It is never reset, so it stays correct only while
     * getTips runs once per Activity.
     */
    private int len=0;
    GridView listGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environmentalmanagement);
        // The views must be bound before initView and initListener use them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {

                // Dispatches on the label rather than the position, so each case string must match
                // its text in menus exactly; a label with no case does nothing.
                switch (menus[postion]) {

                    case "环保宣传":
                        startActivity(EMPropagandaActivity.class);
                        break;
                    case "重点工作":
                        startActivity(KeyWorkActivity.class);
                        break;
                    case "纠纷调处":
                        startActivity(DisputeMediationActivity.class);
                        break;
                    case "纠纷上报":
                        startActivity(DamageReportActivity.class);
                        break;
                    case "纠纷处理":
                        startActivity(DisputeResolutionActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        title.setText("环保管理");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        // The network check starts before initData fills the grid, and its result arrives later
        // through the listener.
        getTips();
    }

    @Override
    public void initData() {
        AdministrationAdapter adapter = new AdministrationAdapter(this, images, menus);
        listGrid.setAdapter(adapter);
    }


    /**
     * Index i of images is the icon for menus[i]. Both arrays have five entries and must keep the
     * same length and order.
     */
    private int[] images = {R.mipmap.img_hbxc, R.mipmap.img_zdgz,
            R.mipmap.img_jftj,  R.mipmap.img_my_sb, R.mipmap.img_my_zg
    };
    private String[] menus = {"环保宣传", "重点工作", "纠纷调处","纠纷上报", "纠纷处理"};

    private void getTips() {
        // Expects a logged-in user stored under userBean. getUserId is called on it directly, so a
        // missing entry throws NullPointerException.
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // The query sends the user's id and the fixed biaoming value, so only that user's records
        // for this module come back.
        GetTask<List<TipsBean>> tipsTask = new GetTask<>(
                mActivity,
                null,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid=" + dataBean.getUserId()+"&biaoming="+"环保管理",
                true,
                new ResultListener<List<TipsBean>>() {
                    @Override
                    public void error(int resultCode) {
                        ToastUtil.shortToast("获取数据失败");
                    }

                    @Override
                    public void succ(List<TipsBean> data) {
                        // Each element is read as a JSON object and its status checked; statuses
                        // b, a, d give a count of two. A JSONException, for a missing status or a
                        // non-object element, ends the loop and no dialog appears.
                        JSONArray jsonArray = new JSONArray(data);
                        if (jsonArray.length() > 0) {
                            try {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    if ("b".equals(object.getString("status")) ||
                                            "d".equals(object.getString("status"))) {
                                        len = len + 1;
                                    }
                                }
                                // The reminder appears only when at least one record matched, and
                                // its message includes the count.
                                if (len > 0) {
                                    new AlertDialog.Builder(EnvironmentalmanagementActivity.this).
                                            setIcon(R.mipmap.img_wtcl).
                                            setTitle("安全整改提醒").
                                            setMessage("您有" + len + "条纠纷问题待处理。").
                                            setPositiveButton("确定", null).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
        tipsTask.execute();
    }


    /**
     * The view binding wires only the back image to this method; clicks from any other view are
     * ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_img_left) {
            finish();
        }
    }
}

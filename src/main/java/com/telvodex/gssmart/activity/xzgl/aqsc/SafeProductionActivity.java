/*
 * Shows a five-entry menu grid. On creation it asks the server for the user's problem entries and
 * counts those with status b or d, showing a reminder dialog when the count is above zero. images
 * and menus are parallel arrays passed to the adapter. A grid click maps the tapped label to an
 * index that chooses which activity to start, and the left title image closes the screen.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SafeProductionActivity extends BaseActivity {
    private static final String TAG = "SafeProductionActivity";
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.listGrid)
    GridView listGrid;
    private Activity mActivity = this;
    /**
     * images[i] pairs with menus[i]. Both must keep the same length and order, because they go to
     * the adapter together and onItemClick reads menus by position.
     */
    private int[] images = {R.mipmap.img_qy, R.mipmap.img_sm, R.mipmap.img_mf, R.mipmap.img_wtsb, R.mipmap.img_wtcl};
    private String[] menus = {"企业安全", "商贸安全", "民房安全", "问题上报", "安全处理"};
    /**
     * Count of matching entries from getTips, shown in the dialog text. It is only ever
     * incremented.
     */
    private int len = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_production);
        // Binding must come before initView, which sets text and images on the bound title views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("安全生产");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        AdministrationAdapter adapter = new AdministrationAdapter(this, images, menus);
        listGrid.setAdapter(adapter);
        getTips();
    }

    private void getTips() {
        LoginBean.DataBean user= (LoginBean.DataBean) SPUtils.getObj("userBean");
        // Filters by the user id and a table name equal to this screen's title text.
        String url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid="+user.getUserId()+"&biaoming="+"安全生产";
        new GetTask<List<TipsBean>>(mActivity, null, url, true, new ResultListener<List<TipsBean>>() {
            @Override
            public void error(int m) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(List<TipsBean> bean) {
                // getJSONObject and getString throw JSONException when an entry is not an object
                // or has no status. The catch then logs it, and the dialog is skipped.
                JSONArray jsonArray = new JSONArray(bean);
                if (jsonArray.length()>0){
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object=jsonArray.getJSONObject(i);
                            // Only status b or d counts; for example, statuses b, c, d give len 2.
                            if ("b".equals(object.getString("status"))||"d".equals(object.getString("status"))){
                                len=len+1;
                            }
                        }
                        // No dialog appears when nothing matched.
                        if (len>0){
                            new AlertDialog.Builder(SafeProductionActivity.this)
                                    .setIcon(R.mipmap.img_wtcl)
                                    .setTitle("安全整改提醒")
                                    .setMessage("您有"+len+"条安全问题待处理。")
                                    .setPositiveButton("确定", null).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute();
    }

    @Override
    public void initListener() {
        listGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label at the tapped position picks the index. A label not listed below
                // leaves types at -1, and nothing starts.
                String type = menus[position];
                int types = -1;
                switch (type) {
                    case "企业安全":
                        types = 0;
                        break;
                    case "商贸安全":
                        types = 1;
                        break;
                    case "民房安全":
                        types = 2;
                        break;
                    case "问题上报":
                        types = 3;
                        break;
                    case "安全处理":
                        types = 4;
                        break;
                }
                switch (types) {
                    //企业安全
                    case 0:
                        startActivity(EnterpriseSafetyActivity.class);
                        break;
                    //商贸安全
                    case 1:
                        startActivity(CommercialSafetyActivity.class);
                        break;
                    //民房安全
                    case 2:
                        startActivity(HousingSafetyActivity.class);
                        break;
                    //问题上报
                    case 3:
                        startActivity(IssueReport2Activity.class);
                        break;
                    //安全处理
                    case 4:
                        startActivity(SafetyTreatmentActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

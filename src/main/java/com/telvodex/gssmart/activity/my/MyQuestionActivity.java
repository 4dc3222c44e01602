/*
 * Builds a work-menu screen whose sections are revealed from a permission tree cached in SPUtils
 * and whose badges show per-user counts fetched from a server. onCreate binds the views with
 * ButterKnife and then runs three steps: initView sets up the title bar, initData walks the cached
 * permission groups to reveal the lin_ containers, and initListener starts a GetTask whose success
 * callback fills the txttip_ badges. onViewClicked sends each row tap to its own activity or
 * closes the screen. The steps share state only through the bound views and the SPUtils entries
 * "Permissions" and "userBean".
 */
package com.telvodex.gssmart.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.TipsNumberBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.myreport)
    LinearLayout myreport;



    @BindView(R.id.mychuli)
    LinearLayout mychuli;

    @BindView(R.id.myzz)
    LinearLayout myzz;

    @BindView(R.id.myDispute)
    LinearLayout myDispute;

    @BindView(R.id.mysheshi)
    LinearLayout mysheshi;


    @BindView(R.id.myDisputechuli)
    LinearLayout myDisputechuli;

    @BindView(R.id.mydongqian)
    LinearLayout mydongqian;

    @BindView(R.id.myParty)
    LinearLayout myParty;


    @BindView(R.id.myHeather)
    LinearLayout myHeather;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;

    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    /**
     * Context alias passed to GetTask and to each Intent, so code inside the anonymous
     * ResultListener refers to the activity rather than to the listener itself.
     */
    private Activity mActivity = this;
    /**
     * Count badges: succ in initListener is the only code here that fills and shows them, and only
     * for counts above zero.
     */
    @BindView(R.id.txttip_report)
    TextView txttip_report;

    @BindView(R.id.txttip_jiufen)
    TextView txttip_jiufen;
    @BindView(R.id.txttip_sheshi)
    TextView txttip_sheshi;
    @BindView(R.id.txttip_dangjian)
    TextView txttip_dangjian;
    @BindView(R.id.txttip_tijian)
    TextView txttip_tijian;
    @BindView(R.id.txttip_changfang)
    TextView txttip_changfang;
    @BindView(R.id.txttip_domgqian)
    TextView txttip_domgqian;
    @BindView(R.id.txttip_zongzhi)
    TextView txttip_zongzhi;

    @BindView(R.id.myChangfang)
    LinearLayout myChangfang;

    /**
     * Made visible whenever a "Permissions" entry is cached, even if no child group matches.
     */
    @BindView(R.id.lin_all)
    LinearLayout lin_all;//权限控制部分

    @BindView(R.id.lin_1)
    LinearLayout lin_1;//安全生产

    @BindView(R.id.lin_2)
    LinearLayout lin_2;//安全生产

    @BindView(R.id.lin_3)
    LinearLayout lin_3;//环保管理

    @BindView(R.id.lin_4)
    LinearLayout lin_4;//环保管理

    @BindView(R.id.lin_5)
    LinearLayout lin_5;//设施管理

    @BindView(R.id.lin_6)
    LinearLayout lin_6;//动迁管理

    @BindView(R.id.lin_7)
    LinearLayout lin_7;//综合治理

    @BindView(R.id.lin_8)
    LinearLayout lin_8;//党建要闻上传

    @BindView(R.id.lin_9)
    LinearLayout lin_9;//健康教育

    @BindView(R.id.lin_10)
    LinearLayout lin_10;//厂房租约

    /**
     * The order matters: binding must come before initView, because initView calls setText and
     * setVisibility on bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("我的工作");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Both a missing entry and a stored "null" string count as having no permissions, and
        // lin_all is then left as the layout defines it.
        if (SPUtils.getObj("Permissions") == null || "null".equals(SPUtils.getObj("Permissions"))) {
            return;
        } else {
            lin_all.setVisibility(View.VISIBLE);
            // The cached object must be a PermissionsListBean, or the cast throws
            // ClassCastException.
            PermisssionsBean.PermissionsListBean Permissions = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (Permissions.getChildTDPermissions().size() > 0) {
                // Top-level groups are matched by exact name, and unknown names are skipped. Apart
                // from the lin_8 case, this code only ever sets containers to VISIBLE, so a
                // container with no granted permission keeps its layout visibility.
                for (int i = 0; i < Permissions.getChildTDPermissions().size(); i++) {
                    // Groups are handled in list order. If a childless "党建要闻(App)" group comes
                    // after one that granted the upload, it hides lin_8 again.
                    if ("党建要闻(App)".equals(Permissions.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                // The break stops at the first upload child, because one match is
                                // enough to show lin_8.
                                if ("党建要闻(App)上传".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_8.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        } else {
                            // This group has no children, so lin_8 is hidden and the remaining
                            // groups in the permission list are still checked.
                            lin_8.setVisibility(View.GONE);
                            continue;
                        }
                    } else if ("行政管理(APP)".equals(Permissions.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            // There is no break here, so every child is checked and one group can
                            // reveal several containers. For example, children "安全生产" and "设施管理"
                            // show lin_1, lin_2 and lin_5.
                            for (int j = 0; j < Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("综合治理".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_7.setVisibility(View.VISIBLE);

                                } else if ("环保管理".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_3.setVisibility(View.VISIBLE);
                                    lin_4.setVisibility(View.VISIBLE);

                                } else if ("安全生产".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_1.setVisibility(View.VISIBLE);
                                    lin_2.setVisibility(View.VISIBLE);
                                } else if ("设施管理".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_5.setVisibility(View.VISIBLE);
                                } else if ("动迁管理".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_6.setVisibility(View.VISIBLE);
                                } else if ("健康教育".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_9.setVisibility(View.VISIBLE);

                                }
                            }
                        }
                    } else if ("经济管理(APP)".equals(Permissions.getChildTDPermissions().get(i).getPermissionsname())) {
                        // Only the "厂房租约(App)" child is acted on in this group. It reveals lin_10.
                        if (Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < Permissions.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("厂房租约(App)".equals(Permissions.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())) {
                                    lin_10.setVisibility(View.VISIBLE);

                                }
                            }
                        }
                    }
                }
            }


        }

    }

    @Override
    public void initListener() {
        // The user object must already be cached under "userBean". If the entry is missing,
        // getUserId throws NullPointerException before any request is made.
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        // The user id goes into the query string. The success and error callbacks update views,
        // and the request only starts when execute() is called at the end.
        new GetTask<List<TipsNumberBean>>(mActivity, null, "http://203.0.113.10:18011/GuSuCun/KeyCount/findByUserid?userid=" + userBean.getUserId(), true, new ResultListener<List<TipsNumberBean>>() {
            @Override
            public void succ(List<TipsNumberBean> obj) {
                // The result list is turned into a JSONArray so each entry can be read by the keys
                // "vaule" and "count". An empty list leaves every badge unchanged.
                JSONArray array = new JSONArray(obj);
                if (array.length() > 0) {
                    // The try wraps the whole loop, so a JSONException from a missing or malformed
                    // key on one entry skips all the entries after it.
                    try {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Each entry is checked against the branches in turn. For example,
                            // {"vaule":"设施管理","count":3} skips the first two branches, then sets
                            // txttip_sheshi to "3" and shows it. The same entry with count 0
                            // matches no branch, so its badge keeps its earlier state.
                            if ("安全上报处理未审核数".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_report.setText(object.getString("count"));
                                txttip_report.setVisibility(View.VISIBLE);
                            } else if ("纠纷上报处理未审核数".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_jiufen.setText(object.getString("count"));
                                txttip_jiufen.setVisibility(View.VISIBLE);
                            } else if ("设施管理".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_sheshi.setText(object.getString("count"));
                                txttip_sheshi.setVisibility(View.VISIBLE);
                            } else if ("动迁管理".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_domgqian.setText(object.getString("count"));
                                txttip_domgqian.setVisibility(View.VISIBLE);
                            } else if ("综合治理".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_zongzhi.setText(object.getString("count"));
                                txttip_zongzhi.setVisibility(View.VISIBLE);
                            } else if ("党建活动".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_dangjian.setText(object.getString("count"));
                                txttip_dangjian.setVisibility(View.VISIBLE);
                            } else if ("老人体检".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_tijian.setText(object.getString("count"));
                                txttip_tijian.setVisibility(View.VISIBLE);
                            } else if ("厂房提醒".equals(object.getString("vaule")) && object.getInt("count") > 0) {
                                txttip_changfang.setText(object.getString("count"));
                                txttip_changfang.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void error(int resultcode) {
                // The result code is ignored. Any failure shows the same toast and leaves the
                // badges as they were.
                ToastUtil.shortToast("获取数据失败");

            }
        }).execute();

    }


    /**
     * Only ids listed in this annotation reach the switch, so a new row needs both an id here and
     * a matching case below.
     */
    @OnClick({R.id.title_img_left, R.id.myreport, R.id.mychuli, R.id.myzz, R.id.myDispute, R.id.mysheshi, R.id.myDisputechuli, R.id.mydongqian, R.id.myParty, R.id.myHeather, R.id.myChangfang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left://返回
                finish();
                break;
            // Each remaining case opens one activity and leaves this screen on the back stack.
            // Only the title back image calls finish().
            case R.id.myreport:
                startActivity(new Intent(mActivity, MyReportActivity.class));
                break;
            case R.id.mychuli:
                startActivity(new Intent(mActivity, MyDelProblemActivity.class));
                break;
            case R.id.myzz:
                startActivity(new Intent(mActivity, MyZZActivity.class));
                break;
            case R.id.myDispute:
                startActivity(new Intent(mActivity, MyDisputeReportActivity.class));
                break;
            case R.id.mysheshi://设施管理
                startActivity(new Intent(mActivity, MyFacilitiesActivity.class));
                break;
            case R.id.myDisputechuli:
                startActivity(new Intent(mActivity, MyDisputeResolutionActivity.class));
                break;
            case R.id.mydongqian://动迁管理
                startActivity(new Intent(mActivity, MyDemolitionActivity.class));
                break;
            case R.id.myParty:
                startActivity(new Intent(mActivity, MyPartyActivity.class));
                break;
            case R.id.myHeather:
                startActivity(new Intent(mActivity, MyHeatherActivity.class));
                break;
            case R.id.myChangfang://厂房租约
                startActivity(new Intent(mActivity, MyFactoryLeaseActivity.class));
                break;

        }
    }
}

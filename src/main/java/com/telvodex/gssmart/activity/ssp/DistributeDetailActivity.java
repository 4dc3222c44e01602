/*
 * Shows one reported problem and lets the user move it to another status on the server. initData
 * takes the row either by index from a JSON list or as a serialized object, and initLayout fills
 * the views from the status code "-1" to "4". initLayout also starts loading either the users for
 * the picker or the processing records, while getTips looks up an existing tip record. The title
 * action, dispatch and discard buttons each post a ReportData with a new status; on success they
 * insert, update or delete tip records and close this screen and SSPDistributeActivity. Fields
 * such as wtId, clId, tipId, statusId and the user lists carry values from the async loads and the
 * dialog into those later posts.
 */
package com.telvodex.gssmart.activity.ssp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.DelProblemsAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DealProblemData;
import com.telvodex.gssmart.bean.DelProblemBean;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PFUserBean;
import com.telvodex.gssmart.bean.ReportData;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.bean.TipsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.CustomListView;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views below are injected by ButterKnife.bind in onCreate and are null before that call.
 */
@SuppressWarnings("all")
public class DistributeDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_shstatus)
    TextView txt_shstatus;
    @BindView(R.id.txt_sbtime)
    TextView txt_sbtime;
    @BindView(R.id.txt_dalei)
    TextView txt_dalei;
    @BindView(R.id.txt_sbpeople)
    TextView txt_sbpeople;
    @BindView(R.id.txt_dizhi)
    TextView txt_dizhi;
    @BindView(R.id.txt_miaoshu)
    TextView txt_miaoshu;
    @BindView(R.id.re_item_layout)
    NineGridlayout re_item_layout;
    @BindView(R.id.lin_pf)
    LinearLayout lin_pf;
    @BindView(R.id.btn_pf)
    Button btn_pf;
    @BindView(R.id.txt_pftime)
    TextView txt_pftime;
    @BindView(R.id.btn_fq)
    Button btn_fq;
    @BindView(R.id.lin_status)
    LinearLayout lin_status;
    @BindView(R.id.dealList)
    CustomListView dealList;
    @BindView(R.id.dealLayout)
    LinearLayout dealLayout;
    @BindView(R.id.txt_chuli)
    TextView txt_chuli;
    @BindView(R.id.txt_liucheng)
    TextView txt_liucheng;
    @BindView(R.id.re_item_oneimage)
    CustomImageView re_item_oneimage;

    /**
     * Points at the live screen; onDestroy clears it only when it still refers to this object, so
     * an older screen being destroyed does not wipe a newer one.
     */
    public static DistributeDetailActivity instance;
    /**
     * Starts empty and is replaced in initData before any view is filled.
     */
    ReportedBean.RowsBean rowsBean = new ReportedBean.RowsBean();
    /**
     * Processing records appended by getChuLi and shown through DelProblemsAdapter; the id of the
     * first record loaded becomes clId.
     */
    private List<DelProblemBean.RowsBean> infoList = new ArrayList<>();
    /**
     * userList and pfuserList are parallel: when users load, picker entry i is the name of
     * userList element i; when none load, pfuserList gets one placeholder entry while userList
     * stays empty.
     */
    private List<PFUserBean.RowsBean> userList = new ArrayList<>();
    private List<String> pfuserList = new ArrayList<>();
    /**
     * status is the row's status code, used later to route title-action taps; wtId is the row id
     * sent in every update and stored as the title of tip records.
     */
    private String status, wtId;

    /**
     * Reused by getPFUser and getChuLi for their request address.
     */
    private String url;
    private Activity mActivity = this;
    private Dialog conflictBuilder;
    private RadioGroup rg;
    private RadioButton rb_True;
    private RadioButton rb_False;
    /**
     * Review outcome sent by getUpStatus; it defaults to "4", so confirming the dialog without
     * touching a radio button sends "4", and it keeps its last value if the dialog is opened
     * again.
     */
    private String statusId = "4";
    /**
     * shMiaoShu is the trimmed text from the review dialog; clId is set only when getChuLi returns
     * records; name comes from the launch extras and is sent as a query value in getTips.
     */
    private String shMiaoShu, clId,name;
    /**
     * Stays null until getTips finds a matching record; while null, updatePF and getUpStatus
     * insert a new tip instead of updating one.
     */
    private String tipId;//id of the tip record of this problem

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_detail);
        // Binding must come before initView and initData, because both write to the injected
        // views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    /**
     * The right-side text starts hidden; initLayout shows it only for statuses "-1", "0", "2" and
     * "3", sometimes replacing the label set here.
     */
    @Override
    public void initView() {
        title.setText("\u95ee\u9898\u8be6\u60c5");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("\u5904\u7406");
        titleTextRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() { //read the values passed by the previous screen
        // A non-empty "position" means "data" is a JSON ReportedBean string and position indexes
        // its rows, e.g. position "2" takes the third row; otherwise "data" is read as a
        // serialized RowsBean.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String backData = bundle.getString("data");
        name=bundle.getString("name");
        if (position != null&&position.length()!=0) {
            rowsBean = JSON.parseObject(backData, ReportedBean.class).getRows().get(Integer.valueOf(position));
        } else {
            rowsBean = (ReportedBean.RowsBean) bundle.getSerializable("data");
        }
        // wtId must be set before getTips runs, because the tip search compares each record's
        // title with it.
        wtId=rowsBean.getId();
        initLayout(rowsBean);
        getTips();
    }

    private void initLayout(ReportedBean.RowsBean rowsBean) { //fill the views
        // The status is matched as a string; a value outside "-1" to "4" skips every branch, so
        // only the shared fields below are filled.
        status = rowsBean.getStatus();
        // Status "-1" hides the flow and status sections and shows the title action; tapping it
        // calls updateLiAn("-1").
        if ("-1".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("\u5df2\u5e9f\u5f03");
            titleTextRight.setVisibility(View.VISIBLE);
            titleTextRight.setText("\u91cd\u65b0\u7acb\u6848");
        } else if ("0".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            titleTextRight.setVisibility(View.VISIBLE);
            titleTextRight.setText("\u7acb\u6848");
            txt_shstatus.setText("\u5f85\u7acb\u6848");
        } else if ("1".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            lin_pf.setVisibility(View.VISIBLE);
            txt_shstatus.setText("\u5f85\u6d3e\u53d1");
            getPFUser();
        } else if ("2".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            titleTextRight.setVisibility(View.VISIBLE);
            txt_shstatus.setText("\u5f85\u5904\u7406");
            if (Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("\u6682\u65e0");
            }
            if (Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0) {
                // Times longer than 19 characters are cut to 19, the length of the yyyy-MM-dd
                // HH:mm:ss pattern this file uses, so a trailing fractional-seconds part such as
                // ".0" is dropped.
                if (rowsBean.getPatime().length() > 19) {
                    txt_pftime.setText(rowsBean.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(rowsBean.getPatime());
                }
            } else {
                txt_pftime.setText("\u6682\u65e0");
            }
            getChuLi(rowsBean.getId());
        } else if ("3".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            titleTextRight.setVisibility(View.VISIBLE);
            titleTextRight.setText("\u5ba1\u6838");
            txt_shstatus.setText("\u5f85\u5ba1\u6838");
            if (Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("\u6682\u65e0");
            }
            if (Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0) {
                txt_pftime.setText(rowsBean.getPatime());
            } else {
                txt_pftime.setText("\u6682\u65e0");
            }
            getChuLi(rowsBean.getId());
        } else if ("4".equals(rowsBean.getStatus())) {
            txt_liucheng.setVisibility(View.VISIBLE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("\u5df2\u5b8c\u6210");
            if (Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0) {
                txt_chuli.setText(rowsBean.getBpfpeople());
            } else {
                txt_chuli.setText("\u6682\u65e0");
            }
            if (Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0) {
                if (rowsBean.getPatime().length() > 19) {
                    txt_pftime.setText(rowsBean.getPatime().substring(0, 19));
                } else {
                    txt_pftime.setText(rowsBean.getPatime());
                }
            } else {
                txt_pftime.setText("\u6682\u65e0");
            }
            getChuLi(rowsBean.getId());
        }
        // Each shared field falls back to the same placeholder text when it is missing or empty.
        if (Util.isContent(rowsBean.getTitle())&&rowsBean.getTitle().length()!=0) {
            txt_title.setText(rowsBean.getTitle());
        } else {
            txt_title.setText("\u6682\u65e0");
        }
        if (Util.isContent(rowsBean.getSbtime())&&rowsBean.getSbtime().length()!=0) {
            if (rowsBean.getSbtime().length() > 19) {
                txt_sbtime.setText(rowsBean.getSbtime().substring(0, 19));
            } else {
                txt_sbtime.setText(rowsBean.getSbtime());
            }
        } else {
            txt_sbtime.setText("\u6682\u65e0");
        }
        if (Util.isContent(rowsBean.getDalei())&&rowsBean.getDalei().length()!=0) {
            txt_dalei.setText(rowsBean.getDalei());
        } else {
            txt_dalei.setText("\u6682\u65e0");
        }
        if (Util.isContent(rowsBean.getSbpeople())&&rowsBean.getSbpeople().length()!=0) {
            txt_sbpeople.setText(rowsBean.getSbpeople());
        } else {
            txt_sbpeople.setText("\u6682\u65e0");
        }
        // The address is shown when dizhi is non-empty or xxdizhi has content; null parts become
        // "" before joining, e.g. dizhi "A" with a null xxdizhi gives "A".
        if ((Util.isContent(rowsBean.getDizhi())&&rowsBean.getDizhi().length()!=0)||(Util.isContent(rowsBean.getXxdizhi()))) {
            txt_dizhi.setText((rowsBean.getDizhi() != null ? rowsBean.getDizhi() : "") + (rowsBean.getXxdizhi() != null ? rowsBean.getXxdizhi() : ""));
        } else {
            txt_dizhi.setText("\u6682\u65e0");
        }
        if (Util.isContent(rowsBean.getMiaoshu())&&rowsBean.getMiaoshu().length()!=0) {
            txt_miaoshu.setText(rowsBean.getMiaoshu());
        } else {
            txt_miaoshu.setText("\u6682\u65e0");
        }
        // The photo value is a comma-separated list of relative paths, each prefixed with the
        // server base; for example "/a.jpg,/b.jpg" yields two full URLs.
        List<String> list = new ArrayList<>();
        if(Util.isContent(rowsBean.getPhoto())){
            String[] urls = rowsBean.getPhoto().split(",");
            for (int i =0;i<urls.length;i++){
                list.add("http://203.0.113.10:18011/GuSuCun"+urls[i]);
            }
        }
        // No photos hides both image views, one photo is loaded into the single image view through
        // Picasso, and two or more go to the nine-grid layout.
        if (list.isEmpty() && list.size() == 0) {
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(list.get(0)).into(re_item_oneimage);
        } else {
            re_item_layout.setVisibility(View.VISIBLE);
            re_item_oneimage.setVisibility(View.GONE);
            re_item_layout.setImagesData(list);
        }
    }

    private void getPFUser() { //load the users a problem can be dispatched to
        // A page size of 10000 is meant to fetch every matching user in one request.
        url = "http://203.0.113.10:18011/GuSuCun/TDUser/findall?currPage=0&pageSize=10000&key=\u968f\u624b\u62cd\u5904\u7406";
        new GetTask<PFUserBean>(mActivity, PFUserBean.class, url, true, new ResultListener<PFUserBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
            }

            @Override
            public void succ(PFUserBean pfUserBean) {
                // With users found, userList is replaced and their names are appended to
                // pfuserList in the same order, which keeps picker indexes aligned with userList;
                // with no users, a single placeholder entry is added.
                if (pfUserBean.getCount() > 0) {
                    if (pfUserBean.getRows().size() > 0) {
                        userList.clear();
                        userList.addAll(pfUserBean.getRows());
                        for (int i = 0; i < pfUserBean.getRows().size(); i++) {
                            pfuserList.add(pfUserBean.getRows().get(i).getName());
                        }
                    } else {
                        pfuserList.add("\u6682\u65e0\u6d3e\u53d1\u4eba\u5458");
                    }
                } else {
                    pfuserList.add("\u6682\u65e0\u6d3e\u53d1\u4eba\u5458");
                }
            }
        }).execute();
    }


    private void getChuLi(String id) { //load the processing records of the problem
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        // Loads up to 100 processing records whose wtid equals the given problem id.
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/findall?currPage=0&pageSize=100&wtid=" + id;
        new GetTask<DelProblemBean>(mActivity, DelProblemBean.class, url, true, new ResultListener<DelProblemBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
            }

            @Override
            public void succ(DelProblemBean delProblemBean) {
                // With records, the first record's id is kept in clId for getUpCl and the list is
                // shown; with none, the title action and flow text are hidden, which also removes
                // the review entry point in status "3".
                if (delProblemBean.getCount() > 0) {
                    if (delProblemBean.getRows().size() > 0) {
                        clId=delProblemBean.getRows().get(0).getId();
                        infoList.addAll(delProblemBean.getRows());
                        dealLayout.setVisibility(View.VISIBLE);
                        DelProblemsAdapter adapter=new DelProblemsAdapter(infoList,mActivity);
                        dealList.setAdapter(adapter);
                        txt_liucheng.setVisibility(View.VISIBLE);
                    } else {
                        titleTextRight.setVisibility(View.GONE);
                        txt_liucheng.setVisibility(View.GONE);
                    }
                } else {
                    titleTextRight.setVisibility(View.GONE);
                    txt_liucheng.setVisibility(View.GONE);
                }
            }
        }).execute();
    }


    @OnClick({R.id.title_img_left, R.id.btn_pf, R.id.title_text_right, R.id.btn_fq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.btn_pf: //dispatch
                // The picker is built from pfuserList at tap time, so it is empty if the user load
                // has not returned yet.
                OptionPicker picker =new OptionPicker(mActivity,pfuserList);
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0f);
                picker.setShadowColor(R.color.titlebg,24);
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(20);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // the placeholder entry has no matching user
                        if (index >= userList.size()) {
                            // Guards against the single placeholder entry, whose index has no
                            // matching element in userList.
                            return;
                        }
                        Log.v("\u6d3e\u53d1\u4eba\u5458", "index=" + index + ", item=" + item+"----"+userList.get(index).getUserName());
                        // The chosen user's name and id become the assignee in updatePF.
                        updatePF(userList.get(index).getUserName(),userList.get(index).getUserId());
                    }
                });
                picker.show();
                break;
            case R.id.title_text_right: //file or refile the case
                // Both "0" and "-1" call updateLiAn; the argument only decides whether a tip is
                // inserted after success, while "3" opens the review dialog and any other status
                // does nothing.
                if ("0".equals(status)) {
                    updateLiAn("0");
                } else if ("3".equals(status)) { //review
                    showSelectDialog();
                } else if ("-1".equals(status)) {
                    updateLiAn("-1");
                }
                break;
            case R.id.btn_fq: //discard
                updateFQ();
                break;
            default:
                break;
        }
    }

    private void getTips(){ //find the tip record of this problem
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        // The loop compares each record's "title" with wtId and keeps the id of the last match,
        // because it does not stop at the first; a JSONException ends the scan, leaving any
        // earlier match in place.
        new GetTask<List<TipsBean>>(mActivity, null,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid=admin&biaoming="+name, true, new ResultListener<List<TipsBean>>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
            }

            @Override
            public void succ(List<TipsBean> data) {
                JSONArray jsonArray = new JSONArray(data);
                if (jsonArray.length() > 0) {
                    try {
                        for (int i = 0; i <jsonArray.length(); i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (wtId.equals(object.getString("title"))) {
                                tipId = object.getString("id");
                                Log.d("\u95ee\u9898\u63d0\u793aid", "succ: "+tipId);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute();
    }

    private void updateLiAn(String statusStr) { //file the case
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        // The post always carries status "1", whatever statusStr is, together with the current
        // user as lapeople and the current time.
        ReportData data = new ReportData();
        data.setStatus("1");
        data.setId(wtId);
        data.setLapeople(bean.getUserName());
        data.setLapeopleid(bean.getUserId());
        data.setLatime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", requestBody, true, new ResultListener<SuccessBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                // Only code 200 counts as success; the list screen is then closed through its
                // static instance, after this one.
                if (data.getCode() == 200) {
                        if ("-1".equals(statusStr)) {
                            // A tip with status "a" for user "admin" is inserted only when the
                            // case was refiled from "-1".
                            getInsertTips("a", "admin");
                        }
                    ToastUtil.shortToast("\u7acb\u6848\u6210\u529f");
                    finish();
                    SSPDistributeActivity.instance.finish();
                } else {
                    ToastUtil.shortToast("\u7acb\u6848\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
                }
            }
        }).execute();
    }

    private void updateFQ() { //discard the problem
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        ReportData data = new ReportData();
        // Only the new status "-1" and the id are sent, so no person or time is recorded for the
        // discard.
        data.setStatus("-1");
        data.setId(wtId);
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", requestBody, true, new ResultListener<SuccessBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                if (data.getCode() == 200) {
                    // Deleting the tips is not awaited, so both screens close while that request
                    // may still be running.
                    getDelTips();
                    ToastUtil.shortToast("\u5e9f\u5f03\u6210\u529f");
                    finish();
                    SSPDistributeActivity.instance.finish();
                } else {
                    ToastUtil.shortToast("\u5e9f\u5f03\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
                }
            }
        }).execute();
    }

    private void updatePF(String pfPeopleName,String pfpeopleid) { //dispatch the problem
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        ReportData data = new ReportData();
        // Sends status "2", the current user as pfpeople, the chosen user as bpfpeople, and the
        // current time as patime.
        data.setStatus("2");
        data.setId(wtId);
        data.setPfpeople(bean.getUserName());
        data.setPfpeopleid(bean.getUserId());
        data.setPatime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setBpfpeople(pfPeopleName);
        data.setBpfpeopleid(pfpeopleid);
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", requestBody, true, new ResultListener<SuccessBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                if (data.getCode() == 200) {
                    ToastUtil.shortToast("\u6d3e\u53d1\u6210\u529f");
                    // A null tipId, meaning getTips found no record or has not returned yet, leads
                    // to inserting a "b" tip for the current user; otherwise the existing record
                    // is updated to "b".
                    if (tipId==null){
                        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
                        getInsertTips("b", bean.getUserId());
                    }else {
                        getUpTips(tipId,"b");
                    }
                    // The screens close without waiting for the tip request to finish.
                    finish();
                    SSPDistributeActivity.instance.finish();
                } else {
                    ToastUtil.shortToast("\u6d3e\u53d1\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
                }
            }
        }).execute();
    }

    /**
     * Builds a tip whose title is wtId, the key that getTips and getDelTips match on, and posts it
     * as a new record; the result code is read but not acted on.
     */
    private void getInsertTips(String status, String userid){
        TipsBean upDataBean=new TipsBean();
        upDataBean.setTitle(wtId);
        upDataBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        upDataBean.setStatus(status);
        upDataBean.setUserid(userid);
        upDataBean.setBiaoming("\u968f\u624b\u62cd");

        String json = new Gson().toJson(upDataBean);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert", requestBody, true, new ResultListener<SuccessBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                data.getCode();
            }
        }).execute();

    }
    /**
     * Rewrites the tip with the given id, resetting its createtime to now and its userid to the
     * current user; unlike getInsertTips, it does not set biaoming.
     */
    private void getUpTips(String id,String status){
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        TipsBean upDataBean=new TipsBean();
        upDataBean.setTitle(wtId);
        upDataBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        upDataBean.setStatus(status);
        upDataBean.setId(id);
        upDataBean.setUserid(bean.getUserId());

        String json = new Gson().toJson(upDataBean);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/update", requestBody, true, new ResultListener<SuccessBean>() {

            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                data.getCode();
            }
        }).execute();
    }

    // review dialog
    private void showSelectDialog() {
        // The dialog is shown before its window content is replaced with the inflated layout,
        // which lets getWindow().setContentView swap in the custom view.
        LinearLayout builderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.shenhe_item, null);
        conflictBuilder = new AlertDialog.Builder(mActivity, AlertDialog.THEME_HOLO_DARK).create();
        conflictBuilder.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        conflictBuilder.setCancelable(false);
        conflictBuilder.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom
        // layout take focus and bring up the soft keyboard.
        conflictBuilder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        conflictBuilder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        conflictBuilder.getWindow().setContentView(builderView); //custom dialog layout
        conflictBuilder.setCanceledOnTouchOutside(true); //tapping outside dismisses
        TextView tip = (TextView) builderView.findViewById(R.id.tip);
        rg = (RadioGroup) builderView.findViewById(R.id.rg_huodong);
        rb_True = (RadioButton) builderView.findViewById(R.id.rb_true);
        rb_False = (RadioButton) builderView.findViewById(R.id.rb_False);
        // rb_true sets statusId to "4" and rb_False sets it to "2"; any other id leaves the
        // previous value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int rb_id) {
                switch (rb_id) {
                    case R.id.rb_true:
                        Log.d("\u5355\u9009", "onCheckedChanged: " + rb_True.getText().toString());
                        statusId = "4";
                        break;
                    case R.id.rb_False:
                        Log.d("\u5355\u9009", "onCheckedChanged: " + rb_False.getText().toString());
                        statusId = "2";
                        break;
                }
            }
        });
        final EditText edit_content = (EditText) builderView.findViewById(R.id.edit_content);
        Button btn_sure = (Button) builderView.findViewById(R.id.btn_sure);
        Button btn_cancle = (Button) builderView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictBuilder.dismiss();
            }
        });
        // Confirming stores the trimmed text in shMiaoShu before getUpStatus runs, because getUpCl
        // reads that field later.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictBuilder.dismiss();
                shMiaoShu = edit_content.getText().toString().trim();
                // submit the review result
                getUpStatus();
            }
        });
    }

    private void getUpStatus() { //review the problem
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        ReportData data = new ReportData();
        // Only statusId and the id are sent; the review text goes separately through getUpCl.
        data.setStatus(statusId);
        data.setId(wtId);
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u4e0a\u4f20\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                // On success the processing record is updated with the reviewer; "4" then deletes
                // the problem's tips, while "2" updates the existing tip to "d" or inserts a new
                // "d" tip when tipId is null.
                if (data.getCode() == 200) {
                    getUpCl();
                    if ("4".equals(statusId)){
                        getDelTips();
                    }else {
                        Log.d("\u63d0\u793aid", "succ: "+tipId);
                        if (tipId!=null){
                            Log.d("\u63d0\u793aid111", "succ: "+tipId);
                            getUpTips(tipId,"d");
                        }else {
                            Log.d("\u63d0\u793aid22222", "succ: "+tipId);
                            LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
                            getInsertTips("d",bean.getUserId());
                        }
                    }
                    ToastUtil.shortToast("\u5ba1\u6838\u6210\u529f");
                    // These screens close before getUpCl and the tip requests return.
                    finish();
                    SSPDistributeActivity.instance.finish();
                } else {
                    ToastUtil.shortToast("\u5ba1\u6838\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
                }
            }
        }).execute();
    }

    private void getUpCl(){
        LoginBean.DataBean bean = ((LoginBean.DataBean) SPUtils.getObj("userBean"));
        DealProblemData data = new DealProblemData();
        // The reviewer name comes from the stored "username" string while the reviewer id comes
        // from the stored userBean; clId targets the first processing record loaded by getChuLi.
        data.setShpeople(SPUtils.getString("username"));
        data.setShtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setShmiaoshu(shMiaoShu);
        data.setShpeopleid(bean.getUserId());
        data.setId(clId);
        data.setWtid(wtId);

        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(DistributeDetailActivity.this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/update", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int statusCode) {
                ToastUtil.shortToast("\u5ba1\u6838\u5931\u8d25\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            }

            @Override
            public void succ(SuccessBean data) {
                // A non-200 code shows the server's message instead of the generic failure text.
                if (data.getCode() == 200) {
                    Log.d("\u901a\u8fc7id", "succ: " + statusId);
                } else {
                    ToastUtil.shortToast(data.getMessage());
                }
            }
        }).execute();
    }

        // delete the tip records of this problem
        private void getDelTips(){
        // Sends a DELETE request with an empty form body and wtId in the path, on a new
        // OkHttpClient; enqueue runs it asynchronously, and both failure and response are ignored
        // apart from reading the body.
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        RequestBody body = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:18011/GuSuCun/TEAqscWtts/deleteByTitle/"+wtId)
                .delete(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
            }
        });
    }
}

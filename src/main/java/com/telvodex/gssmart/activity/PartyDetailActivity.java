/*
 * Shows one article passed in through intent extras and renders its HTML body. It records a read,
 * then shows the read and like counts from the server. A logged-in user can toggle their own like.
 * When the stored permissions include the review entry and the item's status is "3", a review
 * action opens a dialog that posts an approve or reject decision. All requests are keyed by the id
 * extra held in wtId. Like state lives in isZan and zanId, which the like lookup, the like insert
 * and the like delete each update.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PartyData;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.bean.ZanAndReadNumberBean;
import com.telvodex.gssmart.bean.ZanBean;
import com.telvodex.gssmart.bean.ZanResult;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.HtmlHttpImageGetter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PartyDetailActivity extends BaseActivity {

    private static final String TAG = "PartyDetailActivity";
    /**
     * These view fields are package-private rather than private so the binding class in the same
     * package can assign them. They are null until ButterKnife.bind runs in onCreate.
     */
    TextView partyContent;
    TextView partyTime;
    TextView partyTitle;
    ImageView titleImgLeft;
    TextView title;
    private String theme;
    private String content;
    private List<String> imgList = new ArrayList<>();
    private String picture;
    private String time;
    private String titleType;
    private RadioButton rb_True;
    private RadioButton rb_False;
    private String status;
    private RadioGroup rg;
    /**
     * This is the status sent with a review. It starts as "2", so confirming without touching the
     * radio group sends "2". Checking rb_true sets "2" and checking rb_False sets "1". Because it
     * is a field, the last choice carries over to later openings of the dialog.
     */
    private String statusId = "2";
    private String userName;
    private Dialog conflictBuilder;
    private String shMiaoShu;
    TextView title_text_right;
    private String wtId;
    TextView txt_zan;
    TextView txt_reader;
    ImageView img_zan;
    /**
     * Decides whether a tap on the like area inserts a like (false) or deletes one (true). It is
     * set by the like lookup, the insert and the delete.
     */
    private boolean isZan = false;
    LinearLayout lin_zan;
    /**
     * Only assigned when a token is stored, so it stays null for users who are not logged in.
     */
    private String userId;
    /**
     * Id of the current user's like, appended to the delete path. It comes from either the lookup
     * result or the insert result's data.
     */
    private String zanId;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, because initView writes to the bound view
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partydetail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // Any missing extra is stored as null. wtId is the key sent in every request this screen
        // makes.
        theme = getIntent().getStringExtra("theme");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        titleType = getIntent().getStringExtra("title");
        status = getIntent().getStringExtra("status");
        wtId = getIntent().getStringExtra("id");
        title.setText(titleType);
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        userName = SPUtils.getString("username");
        Log.d(TAG, "initView:问题 --" + wtId);

        // A non-empty stored token counts as logged in. In that case the user id is read from the
        // stored user bean and the existing like is looked up. Otherwise the empty-like icon is
        // shown, and onViewClicked still refuses the like action.
        if (!SPUtils.getString("token").equals("")){
            lin_zan.setFocusable(true);
            LoginBean.DataBean loginBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
            userId = loginBean.getUserId();
            lin_zan.setEnabled(true);
            getIsBooleanZan();
        }else {
            img_zan.setImageResource(R.mipmap.img_nozan);
            lin_zan.setFocusable(false);
        }
        // The counts are fetched whether or not the user is logged in.
        getNumber();

        // Walks the stored permission tree to decide whether the review button is visible. It
        // first finds the child named by the first literal, then looks among that child's children
        // for the review name. Example: the group exists but status is "2", so no child matches,
        // the inner loop reaches its last index and the button is hidden. Every path without a
        // match ends in GONE.
        if (SPUtils.getObj("Permissions")!=null && !"null".equals(SPUtils.getObj("Permissions"))){
            PermisssionsBean.PermissionsListBean obj = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (obj.getChildTDPermissions().size()>0){
                for (int childIndex = 0;childIndex<obj.getChildTDPermissions().size();childIndex++){
                    Log.d(TAG, "initView: 00000");
                    if ("党建要闻(App)".equals( obj.getChildTDPermissions().get(childIndex).getPermissionsname())){
                        Log.d(TAG, "initView: 1111");
                        if (obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().size()>0){

                            Log.d(TAG, "initView: 3333---"+status);
                            for (int i = 0;i<obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().size();i++){
                                Log.d(TAG, "initView: 9999---"+obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().size()+"::"+obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().get(i).getPermissionsname());
                                // A match needs both the permission name and status "3". The break
                                // leaves the button visible.
                                if ("党建要闻(App)审核".equals(obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().get(i).getPermissionsname()) &&  "3".equals(status)){
                                    title_text_right.setText("审核");
                                    Log.d(TAG, "initView: 555");
                                    title_text_right.setVisibility(View.VISIBLE);
                                    break;
                                }else {
                                    // GONE is only set once the last child has been checked
                                    // without a match.
                                    if (i==obj.getChildTDPermissions().get(childIndex).getChildTDPermissions().size()-1){
                                        Log.d(TAG, "initView: 6666");
                                        title_text_right.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Stops the outer loop after the matching group is inspected, so later
                            // siblings cannot change the result.
                            break;
                        }else {
                            Log.d(TAG, "initView: 4444");
                            title_text_right.setVisibility(View.GONE);
                            break;
                        }
                    }else {
                        // No top-level child had the group name, so the button is hidden after the
                        // last one is checked.
                        if (childIndex==obj.getChildTDPermissions().size()-1){
                            Log.d(TAG, "initView: 2222");
                            title_text_right.setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                title_text_right.setVisibility(View.GONE);
            }



        }else {
            title_text_right.setVisibility(View.GONE);
        }
    }

    /**
     * Posts wzid as form data. On success the read count goes into txt_reader and the like count
     * into txt_zan. An error or a null result shows 0 for both.
     */
    private void getNumber() {
        FormBody build = new FormBody.Builder().add("wzid", wtId).build();
        new PostTask<ZanAndReadNumberBean>(this,ZanAndReadNumberBean.class,"http://203.0.113.10:18011/GuSuCun/TMDz/findByWzid", build,true,new ResultListener<ZanAndReadNumberBean>() {
                    @Override
                    public void error(int errCode) {
                        txt_reader.setText("阅读数："+0);
                        txt_zan.setText(0+"");
                    }

                    @Override
                    public void succ(ZanAndReadNumberBean result) {
                        if (result!=null) {
                            txt_reader.setText("阅读数："+result.getDianjishu());
                            txt_zan.setText(result.getDianzanshu()+"");
                        }else {
                            txt_reader.setText("阅读数："+0);
                            txt_zan.setText(0+"");
                        }
                    }
                }).execute();
    }

    private void getIsBooleanZan() {
        // The ids are concatenated into the query string without URL encoding.
        new GetTask<ZanBean>(mActivity, ZanBean.class, "http://203.0.113.10:18011/GuSuCun/TMDz/findByWzidAndUserid" + "?wzid=" + wtId + "&userid=" +userId, true, new ResultListener<ZanBean>() {


            @Override
            public void error(int errCode) {
                img_zan.setImageResource(R.mipmap.img_nozan);
                isZan = false;
            }

            @Override
            public void succ(ZanBean result) {
                try {
                    Log.d(TAG, "succ: ---"+result);
                    // A null result or a result without an id means the user has not liked this
                    // item. An id means they have, and it is kept as zanId for a later delete.
                    if (result == null || result.getId() == null) {
                        Log.d(TAG, "succ: 未点赞");
                        isZan = false;
                        img_zan.setImageResource(R.mipmap.img_nozan);
                    } else {
                        Log.d(TAG, "succ: 点赞");
                        isZan = true;
                        zanId = result.getId();
                        img_zan.setImageResource(R.mipmap.img_zan);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute();
    }


    @Override
    public void initData() {
        if (Util.isContent(theme)) {
            partyTitle.setText(theme);
        }
        if (Util.isContent(time)) {
            // Keeps the first 10 characters, which is the date part of a "yyyy-MM-dd HH:mm:ss"
            // string. A non-empty string shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            partyTime.setText(time.substring(0, 10));
            partyTime.setVisibility(View.VISIBLE);
        }
        if (Util.isContent(content)) {
            partyContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // This call replaces the scrolling method set on the line above. LinkMovementMethod
            // extends ScrollingMovementMethod, so the text still scrolls and links also respond to
            // taps.
            partyContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The image getter is given the TextView so it can load images named in img tags of
            // the HTML.
            HtmlHttpImageGetter imageGetter = new HtmlHttpImageGetter(partyContent);
            partyContent.setText(Html.fromHtml(content, imageGetter, null));
        }
        // Records one read each time the screen opens. Both callbacks ignore the outcome.
        getDianJi();
    }

    private void getDianJi() {
        FormBody build = new FormBody.Builder().add("wzid", wtId).build();
        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TMDz/dianji",build,true,
                new ResultListener<SuccessBean>() {
                    @Override
                    public void error(int errCode) {

                    }

                    @Override
                    public void succ(SuccessBean result) {

                    }
                }).execute();

    }

    @Override
    public void initListener() {

    }

    /**
     * The binding class wires this method to the back icon, the review text and the like area.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                showSelectDialog();
                break;
            case R.id.lin_zan:
                // The token is checked again at tap time. isZan then picks between deleting the
                // existing like and inserting a new one.
                if (!SPUtils.getString("token").equals("")){
                    if (!isZan){
                        getSureZan();
                    }else {
                        getDeleteZan();
                    }
                }else {
                    ToastUtil.shortToast("请登录之后在进行点赞");
                }
                break;
        }
    }

    private void getDeleteZan() {
        // Uses OkHttp directly to send an HTTP DELETE with an empty form body. Its callbacks run
        // off the main thread, which is why the UI updates below go through runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
        RequestBody requestBody = new FormBody.Builder().build();
        Request build = new Request.Builder().url("http://203.0.113.10:18011/GuSuCun/TMDz/delete/" + zanId).delete(requestBody).build();
        Log.d(TAG, "删除点赞--getDeleteZan: "+"http://203.0.113.10:18011/GuSuCun/TMDz/delete/" + zanId);
        Call call =okHttpClient.newCall(build);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.shortToast("取消赞失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. It is parsed with fastjson, and only code 200 is
                // treated as success.
                String s = response.body().string();
                if(s != null){
                    try {
                        ZanResult result = JSON.parseObject(s, ZanResult.class);
                        Log.d("----------", "onResponse: --" + result.getCode()+"::"+result.getMsg());
                        if (result.getCode() == 200){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    img_zan.setImageResource(R.mipmap.img_nozan);
                                    // Fetches the counts again so txt_zan reflects the removed
                                    // like.
                                    getNumber();
                                    isZan = false;
                                    ToastUtil.shortToast("取消赞成功");
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    ToastUtil.shortToast("取消赞失败");

                                }
                            });

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }
        });

    }

    private void getSureZan() {
        // The like record carries the user id, the article id and the current time in "yyyy-MM-dd
        // HH:mm:ss" format. It is serialized with Gson and posted as JSON.
        ZanBean zanBean = new ZanBean();
        zanBean.setUserid(userId);
        zanBean.setWzid(wtId);
        zanBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        String jsonStr = new Gson().toJson(zanBean);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, jsonStr);

        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TMDz/insert", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("点赞失败");
            }

            @Override
            public void succ(SuccessBean result) {
                if (result.getCode() == 200) {
                    img_zan.setImageResource(R.mipmap.img_zan);
                    isZan = true;
                    // The new like's id is taken from the result data, so a later tap can delete
                    // it without another lookup.
                    zanId = result.getData();
                    ToastUtil.shortToast("点赞成功");
                    getNumber();
                } else {
                    ToastUtil.shortToast("点赞失败");
                }
            }
        }).execute();
    }

    private void showSelectDialog() {
        // Inflates the review layout into a dark AlertDialog. The dialog must be shown before its
        // window content is replaced.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.housefull_dialog, null);
        conflictBuilder = new AlertDialog.Builder(mActivity, AlertDialog.THEME_HOLO_DARK).create();
        conflictBuilder.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        conflictBuilder.setCancelable(false);
        conflictBuilder.show();
        // These flags are cleared so the EditText in the custom layout can take focus, and
        // SOFT_INPUT_STATE_VISIBLE then opens the keyboard.
        conflictBuilder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        conflictBuilder.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        conflictBuilder.getWindow().setContentView(linearLayout);
        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable again, which
        // overrides the setCancelable(false) call above.
        conflictBuilder.setCanceledOnTouchOutside(true);//弹出框之外点击取消弹出框
        TextView tip_tv = (TextView) linearLayout.findViewById(R.id.tip);
        rg = (RadioGroup) linearLayout.findViewById(R.id.rg_huodong);
        rb_True = (RadioButton) linearLayout.findViewById(R.id.rb_true);
        rb_False = (RadioButton) linearLayout.findViewById(R.id.rb_False);
        // Maps the checked radio id to statusId. If nothing is checked, statusId keeps its
        // previous value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_true:
                        Log.d("单选", "onCheckedChanged: " + rb_True.getText().toString());
                        statusId = "2";
                        break;
                    case R.id.rb_False:
                        Log.d("单选", "onCheckedChanged: " + rb_False.getText().toString());
                        statusId = "1";
                        break;

                }
            }
        });
        EditText edit_content = (EditText) linearLayout.findViewById(R.id.edit_content);
        Button btn_sure = (Button) linearLayout.findViewById(R.id.btn_sure);
        Button btn_cancle = (Button) linearLayout.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conflictBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads and trims the description when confirm is pressed. The dialog stays open
                // until getUpStatus succeeds.
                shMiaoShu = edit_content.getText().toString().trim();
                getUpStatus();
            }
        });
    }

    /**
     * Builds the review record from statusId, the trimmed description (only if Util.isContent
     * accepts it), the stored username, wtId and the current time, then posts it as JSON. Code 200
     * shows a toast, closes the dialog and finishes the activity. Any other code shows the
     * server's message and leaves the dialog open so the user can try again.
     */
    private void getUpStatus() {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        PartyData pd = new PartyData();
        pd.setStatus(statusId);
        if (Util.isContent(shMiaoShu)) {
            pd.setShmiaoshu(shMiaoShu);
        }
        pd.setShpeople(userName);
        pd.setId(wtId);
        pd.setShtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        String jsonStr = new Gson().toJson(pd);
        Log.d("上传", "getUpStatus: " + jsonStr);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, jsonStr);
        new PostTask<SuccessBean>(this,SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TADjActivity/update",requestBody,true,new ResultListener<SuccessBean>() {
            @Override
            public void error(int errCode) {
                ToastUtil.shortToast("审核失败请重新审核");
            }

            @Override
            public void succ(SuccessBean result) {
                if (result.getCode() ==200){
                    ToastUtil.shortToast("审核成功");
                    if (conflictBuilder != null && conflictBuilder.isShowing()) {
                        conflictBuilder.dismiss();
                    }
                    finish();
                }else {
                    ToastUtil.shortToast(result.getMessage());
                }
            }
        }).execute();
    }


}

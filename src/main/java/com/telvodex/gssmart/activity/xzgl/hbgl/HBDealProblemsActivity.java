/*
 * Records how a reported problem was handled: the user writes a description, optionally attaches
 * up to nine pictures, and submits everything to the server. The problem id arrives in the
 * starting intent, and getTips looks up the matching reminder id in the background. On submit,
 * each picked image is compressed with Luban and added to one multipart form. Once every
 * compression has succeeded, the handler sends the form, and the returned paths are joined into
 * the photo field of the handling record. A successful insert then marks the problem and its
 * reminder as handled and closes this screen. The submit button stays unclickable while a
 * submission is in flight.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.ImageShowActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DealProblemData;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportData;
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
import com.telvodex.gssmart.view.selectpicture.DragGridView;
import com.telvodex.gssmart.view.selectpicture.ImageAdaper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HBDealProblemsActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to know a result came from the photo picker.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText etContent;
    DragGridView dragGridView;

    private Activity mActivity = this;

    private String titles;
    /**
     * Problem id from the "wtid" extra. It becomes the record's wtid and the id in the status
     * update, and it is compared with each reminder's title to find tipId.
     */
    private String wtId;
    private String content;
    private ImageAdaper adapter;
    /**
     * Paths of the chosen images. The picker's result replaces this list, it is handed back to the
     * picker as the preselection, and upLoadImg uploads from it.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    /**
     * Multipart form that the compression callbacks fill in; a new one is built for each
     * submission.
     */
    private MultipartBody.Builder builder;
    /**
     * Number of compressions that have succeeded in the current submission; it is compared with
     * dataSourceList.size() to know when every file is ready.
     */
    private int imgPosition = 0;
    /**
     * Comma-joined server paths of the uploaded images, built in sendRequest.
     */
    private String photo;
    /**
     * Stays null until getTips finds a reminder whose title equals wtId; while null, the reminder
     * update after a successful submit is skipped.
     */
    private String tipId;
    private ImageConfig config;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_problems);
        ButterKnife.bind(this);
        // initView creates the adapter that initListener's grid clicks read, and initData needs
        // the intent extras to be present.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        titleTextRight.setText("上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);//初始化导航条
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.VISIBLE);
        title.setText("问题处理");
        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        config.minHeight = 400;
        config.minWidth = 400;
        // These limits and types are only passed to the picker through setImageConfig, which
        // restricts what it offers.
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The starting intent must carry extras holding "wtid"; the "title" extra is read into
        // titles.
        wtId = getIntent().getExtras().getString("wtid");
        titles = getIntent().getExtras().getString("title");
        //查询须上报的消息在数据库的id
        getTips();
    }

    /**
     * 查询消息提醒中的消息
     */
    private void getTips() {
        // Needs a logged-in user bean saved under "userBean"; its user id filters the reminder
        // query.
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        new GetTask<List<TipsBean>>(mActivity, null, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?"
                + "userid=" + obj.getUserId()+"&biaoming=环保管理", true, new ResultListener<List<TipsBean>>() {

            @Override
            public void succ(List<TipsBean> bean) {

                JSONArray jsonArray = new JSONArray(bean);
                // If several reminders have a title equal to wtId, the last one overwrites tipId.
                // For example, titles "12", "15", "15" with wtId "15" keep the id of the third
                // entry. A JSONException is only printed, so tipId keeps whatever it held before.
                if (jsonArray.length() > 0) {
                    try {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (wtId.equals(jsonObject.getString("title"))) {
                                tipId = jsonObject.getString("id");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(int errorCode) {
                // On failure tipId stays null, so a later submit only skips the reminder update.
                ToastUtil.shortToast("获取数据失败");
            }
        }).execute();
    }

    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAdaper adapter = (ImageAdaper) parent.getAdapter();
                /** 判断是否是拍照按钮 */
                if (adapter.objects.size() < 9 && position == parent.getCount() - 1) {
                    /** 去调用图库 */
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);//显示拍照
                    intent.setMaxTotal(9);//最多选择9张图片
                    intent.setSelectedPaths(dataSourceList);
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else if (position >= adapter.objects.size()) {
                    adapter.setShowDel(!adapter.getShowDel());
                    adapter.notifyDataSetInvalidated();
                } else {
                    // Tapping an image opens the viewer with the whole selection; the tapped
                    // position is not passed.
                    String str = (String) adapter.getItem(position);
                    if (adapter.getItem(0) != null) {
                        Intent intent = new Intent(mActivity, ImageShowActivity.class);
                        intent.putStringArrayListExtra("list", dataSourceList);
                        mActivity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Click handler for the back and submit views, attached by the generated binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                content = etContent.getText().toString().trim();
                // Only text accepted by Util.isContent is sent; otherwise a toast asks for content
                // and nothing is posted.
                if (Util.isContent(content)) {
                    // With images, the compress-then-upload chain ends in upLoadBaseData; without
                    // any, the record is sent at once with an empty photo string.
                    if (dataSourceList.size() > 0) {
                        upLoadImg();
                    } else {
                        //上传问题处理数据
                        upLoadBaseData("");
                    }
                    // Disables the submit button so the same handling is not posted twice. A failed
                    // upload enables it again.
                    titleTextRight.setClickable(false);
                } else {
                    ToastUtil.shortToast("请输入处理内容");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the current selection is kept.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
            refreshAdpater(data.getStringArrayListExtra("select_result"));
        }
    }

    private void refreshAdpater(ArrayList<String> lists) {
        adapter.update(lists);
        // The picker result replaces dataSourceList, which is the list upLoadImg later reads.
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }


    /**
     * 上传照片
     */
    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            // A fresh builder keeps a retry from resending the parts of an earlier attempt.
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Resets the counter so the completion check counts only this submission.
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                // Each compression runs asynchronously, so form parts are added in the order
                // compressions succeed, not necessarily in list order.
                Luban.get(this).load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                builder.addFormDataPart("multipartFile", file.getName(),
                                        RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // Only the last success schedules the upload. For example, with 3
                                // images the third success sends message 1 after 1000 ms. If any
                                // compression fails, the count never reaches the size and nothing
                                // is sent, but submit becomes clickable again.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.shortToast("图片压缩失败");
                                titleTextRight.setClickable(true);
                            }
                        }).launch();
            }
        } else {
            //上传问题处理数据
            upLoadBaseData("");
        }
    }

    /**
     * Handler created with the activity, so handleMessage runs on the main thread; message 1 is
     * the only one acted on, and it starts the multipart upload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                sendRequest();
            }
        }
    };

    /***
     * 实现文件上传操作
     */
    private void sendRequest() {
        // Posts the form built by the compression callbacks; the reply is a list of stored path
        // strings.
        new PostTask<List<String>>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {

            @Override
            public void succ(List<String> bean) {
                if (bean != null && bean.size() > 0) {
                    // Each returned path is trimmed and followed by a comma, so ["a.png", "
                    // b.png"] becomes "a.png,b.png,".
                    for (int i = 0; i < bean.size(); i++) {
                        if (i == 0) {
                            photo = bean.get(0).trim() + ",";
                        } else {
                            photo += bean.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                } else {
                    // A null or empty reply counts as a failed upload, and submit becomes
                    // clickable again.
                    ToastUtil.shortToast("图片上传失败");
                    titleTextRight.setClickable(true);
                }
            }

            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("图片上传失败");
                titleTextRight.setClickable(true);
            }
        }).execute();
    }

    /**
     * Builds the handling record from the trimmed description, the logged-in user and wtId.
     * createtime and cltime are both the current time in yyyy-MM-dd HH:mm:ss.
     */
    private void upLoadBaseData(String photos) {
        LoginBean.DataBean obj = (LoginBean.DataBean) SPUtils.getObj("userBean");
        //上传数据
        DealProblemData dealProblemData = new DealProblemData();
        dealProblemData.setClpeople(SPUtils.getString("username"));
        dealProblemData.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        dealProblemData.setCltime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        dealProblemData.setClmiaoshu(content);
        dealProblemData.setClpeopleid(obj.getUserId());
        dealProblemData.setClphoto(photos);
        dealProblemData.setWtid(wtId);

        Gson gson = new Gson();
        String gsonData = gson.toJson(dealProblemData);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, gsonData);

        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/insert", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
                titleTextRight.setClickable(true);
            }

            @Override
            public void succ(SuccessBean result) {
                // Only code 200 counts as success; any other code shows the server's message and
                // lets the user submit again.
                if (result.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    //设置检查问题状态为已处理
                    getProblemStatus();
                    if (tipId != null) {
                        getUpTips(tipId);
                    }
                    finish();
                    // Also closes the problem detail screen when its static instance is set.
                    if (DelProblemsDetailActivity.instance != null) DelProblemsDetailActivity.instance.finish();
                } else {
                    ToastUtil.shortToast(result.getMessage());
                    titleTextRight.setClickable(true);
                }
            }
        }).execute();
    }

    /**
     * Sets the problem with id wtId to status "3"; a successful reply has no further effect.
     */
    private void getProblemStatus() {
        ReportData reportData = new ReportData();
        reportData.setStatus("3");
        reportData.setId(wtId);
        Gson gson = new Gson();
        String gsonData = gson.toJson(reportData);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, gsonData);

        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean result) {
                if (result.getCode() == 200) {

                }
            }
        }).execute();
    }

    /**
     * 修改消息提醒状态
     */
    private void getUpTips(String id) {
        // Updates the reminder found by getTips, setting its title to wtId, its status to "c", its
        // user id to "admin" and its create time to the current time.
        TipsBean tipsBean = new TipsBean();
        tipsBean.setTitle(wtId);
        tipsBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        tipsBean.setStatus("c");
        tipsBean.setId(id);
        tipsBean.setUserid("admin");

        Gson gson = new Gson();
        String gsonData = gson.toJson(tipsBean);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, gsonData);

        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean result) {
                if (result.getCode() == 200) {

                }
            }
        }).execute();
    }
}

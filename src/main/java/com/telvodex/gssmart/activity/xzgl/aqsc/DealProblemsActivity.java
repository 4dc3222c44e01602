/*
 * Lets the user write how a reported problem was handled, attach up to nine photos, and submit the
 * record. onCreate binds the views and reads the intent extras. It then asks the server for the
 * user's tips and keeps the id of the tip whose title matches the problem id. On submit, each
 * photo is compressed into a shared multipart builder; once all are done, a Handler message
 * uploads them. The returned paths are sent with the JSON record, after which the problem status
 * and tip are updated and the screens close. The right title button is disabled during submission
 * and re-enabled when compression, upload or the insert fails.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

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
import com.telvodex.gssmart.activity.ssp.SSPDetailActivity;
import com.telvodex.gssmart.activity.ssp.SSPHandleActivity;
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

/**
 * 问题处理
 */
public class DealProblemsActivity extends BaseActivity {
    /**
     * The generated binding class in this package assigns these views directly, so they must not
     * be private.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText etContent;
    DragGridView dragGridView;
    private Activity mActivity = this;
    private ImageConfig config;
    /**
     * Request code for the photo picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    private ImageAdaper adapter;
    /**
     * Paths of the currently selected images. The picker preselects them, the image viewer shows
     * them, and upLoadImg uploads them; refreshAdpater replaces the whole list.
     */
    private ArrayList<String> dataSourceList = new ArrayList<String>();
    /**
     * Problem id from the "wtid" extra. It is matched against tip titles, sent as wtid in the
     * record, and used as the id in the status update.
     */
    private String wtId;
    private String titles;
    /**
     * Stays null when no tip title equals wtId, in which case getUpTips is never called.
     */
    private String tipId;
    /**
     * Sent as the biaoming query parameter and later decides which earlier screens are closed.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_problems);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        titleTextRight.setText("上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setVisibility(View.VISIBLE);
        title.setText("问题处理");
        // Creates the grid adapter, so it must run before the grid can be tapped.
        initConfig();
    }


    /**
     * 设置photopicker
     */
    private void initConfig() {
        config = new ImageConfig();
        //配置图片的最小高度
        config.minHeight = 400;
        //配置图片的最小宽度
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);

    }

    /**
     * Trimmed text captured at submit time and read later by upLoadBaseData from an asynchronous
     * callback.
     */
    private String content;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The launching intent must carry extras, since getExtras() is used without a null check.
        wtId = getIntent().getExtras().getString("wtid");
        titles = getIntent().getExtras().getString("title");
        name = getIntent().getExtras().getString("name");
        getTips();
    }

    private void getTips() {
        // Relies on a logged-in user object already stored under "userBean".
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        new GetTask<List<TipsBean>>(mActivity, null, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/findbyuserid?userid=" + userBean.getUserId() + "&biaoming=" + name, true, new ResultListener<List<TipsBean>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(List<TipsBean> tipsBeans) {
                // Each element is read as a JSON object with "title" and "id" keys.
                JSONArray tipsJson = new JSONArray(tipsBeans);
                if (tipsJson.length() > 0) {
                    try {
                        for (int i = 0; i < tipsJson.length(); i++) {
                            JSONObject jsonObject = tipsJson.getJSONObject(i);
                            String title = jsonObject.getString("title");
                            // The loop does not stop at a match, so if several tips share the
                            // title, the last one's id is kept.
                            if (wtId.equals(title)) {
                                tipId = jsonObject.getString("id");
                            }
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
        //监听
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageAdaper adapter = (ImageAdaper) adapterView.getAdapter();
                // Three cases. The last cell opens the picker while fewer than nine images are
                // chosen. Any other position at or past the image count toggles delete mode. An
                // image cell opens the viewer. With nine images the first case cannot fire, so a
                // tap at position 9 or later toggles delete mode.
                if (adapter.objects.size() < 9 && i == adapterView.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    // The picker returns the full new selection, not an addition, and
                    // refreshAdpater replaces the list with it.
                    intent.setSelectedPaths(dataSourceList); // 已选中的照片地址， 用于回显选中状态
                    intent.setImageConfig(config);//设置图片的最小宽高
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else if (i >= adapter.objects.size()) {
                    adapter.setShowDel(!adapter.getShowDel());
                    adapter.notifyDataSetInvalidated();
                } else {
                    String url = (String) adapter.getItem(i);
                    // The viewer receives the whole list, not the tapped index.
                    if (adapter.getItem(0) != null) {
                        Intent intent = new Intent(mActivity, ImageShowActivity.class);
                        intent.putStringArrayListExtra("list", dataSourceList);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Click handler for the back icon and the right title text, wired by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                content = etContent.getText().toString().trim();
                if (!Util.isContent(content)) {
                    ToastUtil.shortToast("请输入处理内容");
                } else {
                    // With photos, the images are uploaded first and the record is inserted from
                    // that callback; without photos, the record is inserted at once with an empty
                    // photo string.
                    if (dataSourceList.size() > 0) {
                        upLoadImg();
                    } else {
                        upLoadBaseData("");
                    }
                    // Blocks repeat submissions; each failure callback sets the button clickable
                    // again.
                    titleTextRight.setClickable(false);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            refreshAdpater(list);
        }
    }

    /**
     * 获取已选择的图片并展示
     *
     * @param lists 已选择的图片
     */
    private void refreshAdpater(ArrayList<String> lists) {
        // The adapter is refreshed first, then the shared path list is replaced in place so that
        // other references to it stay valid.
        adapter.update(lists);
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }

    /**
     * imgPosition counts finished compressions, builder collects the parts across the compression
     * callbacks, and photo holds the comma-joined server paths.
     */
    private int imgPosition = 0;
    private MultipartBody.Builder builder;
    private String photo;

    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            // A fresh builder and counter on every attempt keep parts from an earlier failed
            // attempt from being sent again.
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            imgPosition = 0;

            for (int i = 0; i < dataSourceList.size(); i++) {
                final File photoFile = new File(dataSourceList.get(i));
                Luban.get(this)
                        .load(photoFile)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Every part uses the field name "multipartFile" and the PNG media
                                // type, and parts are added in the order their callbacks arrive.
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // The upload starts only when every file has compressed. With
                                // three photos, the third success sends the message. If one fails,
                                // the counter never reaches 3, so nothing is uploaded and the
                                // button is re-enabled.
                                if (imgPosition == dataSourceList.size()) {
                                    // Waits one second, then posts message 1, which the handler
                                    // turns into sendRequest.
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
            upLoadBaseData("");
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage and
     * sendRequest run there.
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

    /**
     * 图片上传
     */
    private void sendRequest() {
        // Posts the accumulated builder and expects a list of stored file paths back.
        new PostTask<List<String>>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
                titleTextRight.setClickable(true);
            }

            @Override
            public void succ(List<String> strings) {
                // Each path is trimmed and followed by a comma, so ["a", "b"] becomes "a,b," with
                // a trailing comma.
                if (strings != null && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == 0) {
                            photo = strings.get(0).trim() + ",";
                        } else {
                            photo = photo + strings.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                } else {
                    ToastUtil.shortToast("图片上传失败");
                    titleTextRight.setClickable(true);
                }

            }
        }).execute();
    }

    /**
     * Builds the handling record with the current user, the current time (used as both created and
     * handled time), the captured content, and the photo string.
     */
    private void upLoadBaseData(String photo) {
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        DealProblemData data = new DealProblemData();
        data.setClpeople(SPUtils.getString("username"));
        data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setCltime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setClmiaoshu(content);
        data.setClpeopleid(userBean.getUserId());
        data.setClphoto(photo);
        data.setWtid(wtId);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, new Gson().toJson(data));
        new PostTask<SuccessBean>(DealProblemsActivity.this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/insert", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
                titleTextRight.setClickable(true);
            }

            @Override
            public void succ(SuccessBean data) {
                // On success, the status and tip updates are fired without waiting and the screen
                // closes at once; their outcomes only show toasts.
                if (data.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    //修改问题状态
                    getProblemStatus();
                    //消息已提交
                    if (tipId != null) {
                        // If getTips has not returned yet, tipId is still null and the tip is left
                        // as it was.
                        getUpTips(tipId);
                    }
                    //关闭界面
                    finish();
                    // Which earlier screens get closed depends on name; only those opened in
                    // this run (their static instance set) are closed.
                    if ("随手拍".equals(name)) {
                        if (SSPDetailActivity.instance != null) SSPDetailActivity.instance.finish();
                        if (SSPHandleActivity.instance != null) SSPHandleActivity.instance.finish();
                    } else if (DelProblemsDetailActivity.instance != null) {
                        DelProblemsDetailActivity.instance.finish();
                    }
                } else {
                    // Shows the server's message and allows another submit.
                    ToastUtil.shortToast(data.getMessage());
                    titleTextRight.setClickable(true);
                }

            }
        }).execute();
    }

    //问题上报后台状态修改
    private void getProblemStatus() {
        // Marks the problem record wtId with status "3".
        ReportData data = new ReportData();
        data.setStatus("3");
        data.setId(wtId);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, new Gson().toJson(data));
        new PostTask<SuccessBean>(DealProblemsActivity.this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean data) {
                data.getCode();
            }
        }).execute();
    }

    /**
     * 消息已提交
     *
     * @param tipId 消息id
     */
    private void getUpTips(String tipId) {
        // Updates the tip found in getTips: title wtId, status "c", user "admin", and a fresh
        // timestamp.
        TipsBean bean = new TipsBean();
        bean.setTitle(wtId);
        bean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        bean.setStatus("c");
        bean.setId(tipId);
        bean.setUserid("admin");
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, new Gson().toJson(bean));
        new PostTask<SuccessBean>(DealProblemsActivity.this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean data) {
                data.getCode();
            }
        }).execute();
    }
}

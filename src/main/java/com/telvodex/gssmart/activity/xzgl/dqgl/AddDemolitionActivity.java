/*
 * Collects a text description, a location and up to nine picked images, then submits them as one
 * report tied to the "id" extra of the launching intent. Images are compressed one at a time with
 * Luban, and each result is added to a shared multipart builder. When the number of compressed
 * files equals the list size, a delayed handler message posts the builder. The returned paths are
 * joined with commas and sent inside a JSON report. With no images, the JSON report is sent at
 * once with an empty photo string.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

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
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ProblemsData;
import com.telvodex.gssmart.bean.SuccessBean;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 动迁进度上报页面
 */

public class AddDemolitionActivity extends BaseActivity {

    /**
     * Fields without modifiers are filled by AddDemolitionActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, so they are null before that call.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText etQuestion;
    TextView add_address;
    DragGridView dragGridView;
    private Activity mActivity = this;
    /**
     * Request code for the photo picker; the map screen uses the literal 328 instead.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    /**
     * Paths of the selected images. This list is passed to the adapter, to the picker so it can
     * pre-check selections, and to the image viewer. refreshAdpater replaces its contents rather
     * than the list object.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    private ImageAdaper adapter;
    private ImageConfig config;
    private String address;
    private String latitude;
    private String longitude;
    private String content;
    private String wtId;
    /**
     * Counts compressed images in the current upload. It is reset to 0 before each batch and
     * compared with dataSourceList.size() to detect the last one.
     */
    private int imgPosition = 0;
    /**
     * Multipart form shared between the compression callbacks that fill it and sendRequest, which
     * posts it.
     */
    private MultipartBody.Builder builder;
    private String photo;
    /**
     * Set when the map screen is opened and cleared when it returns a point. While it is still
     * set, onResume may reload the stored location.
     */
    private boolean isSet = false;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_demolition);
        // Binding must come before initView, because initView dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("进度上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
        initConfig();
    }

    private void initConfig() {

        config = new ImageConfig();
        // The picker config sets a minimum width and height of 400 and limits mime types to JPEG
        // and PNG.
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        wtId = getIntent().getStringExtra("id");

        longitude = getIntent().getStringExtra("lon");
        latitude = getIntent().getStringExtra("lat");

        // If either coordinate extra is missing, all three values come from SPUtils. Address is
        // only read in this branch, so when both extras are present it stays null and becomes the
        // placeholder below.
        if (longitude == null || latitude == null) {
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
        }

        if (address == null || "".equals(address)) {
            address = "请选择地址";
        }
        add_address.setText(address);

    }

    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAdaper myGirdAdaper = (ImageAdaper) parent.getAdapter();
                // The last cell acts as the add button while fewer than nine images are chosen.
                // For example, if the adapter reports 4 cells for 3 images, position 3 opens the
                // picker. Otherwise a position past the image list toggles delete mode, and any
                // other position opens the viewer with the whole list.
                if (myGirdAdaper.objects.size() < 9 && position == parent.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(dataSourceList); // 已选中的照片地址， 用于回显选中状态
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else if (position >= myGirdAdaper.objects.size()) {
                    myGirdAdaper.setShowDel(!myGirdAdaper.getShowDel());
                    myGirdAdaper.notifyDataSetInvalidated();
                } else {
                    String item = (String) myGirdAdaper.getItem(position);
                    if (myGirdAdaper.getItem(0) != null) {
                        Intent intent = new Intent(mActivity, ImageShowActivity.class);
                        intent.putStringArrayListExtra("list", dataSourceList);
                        startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker's result replaces the current selection rather than being appended to
                // it.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                refreshAdpater(list);

            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            isSet = false;
            address = data.getStringExtra("adress");
            longitude = data.getStringExtra("lon");
            latitude = data.getStringExtra("lat");
            add_address.setText(address);
        }
    }


    /**
     * 接返回的图片数据 显示item
     */
    private void refreshAdpater(ArrayList<String> lists) {
        // The adapter is updated first, then the shared list is refilled with the same paths.
        adapter.update(lists);
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }

    /**
     * Click handler that the binding class wires to the back image, the right title text and the
     * address view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Uploading is refused while the address is null, empty or still the placeholder
                // text.
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    break;
                }
                upLoadImg();
                break;
            case R.id.add_address:

                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 328);
                // isSet is raised after launching the map, so onResume on return knows the map was
                // opened.
                isSet = true;
                break;
        }
    }

    /**
     * Each successful compression adds one part and increments imgPosition. With 3 images, the
     * third success makes imgPosition 3 and schedules message 1 one second later. A failed
     * compression shows a toast without incrementing imgPosition, so for that batch the count does
     * not reach the list size.
     */
    private void upLoadImg() {

        if (dataSourceList.size() > 0) {
            // A new builder for each upload keeps parts from an earlier attempt out of this
            // request.
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        // 创建RequestBody，封装上传的文件对象
                        RequestBody imgbody = RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file);
                        // 往builder中添加数据，参1表示上传的数据对应的key值，参2表示上传的文件名
                        builder.addFormDataPart("multipartFile", file.getName(), imgbody);
                        imgPosition++;
                        if (imgPosition == dataSourceList.size()) {
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.shortToast("图片压缩失败");

                    }
                }).launch();
            }
        } else {
            // With no images the report goes out directly with an empty photo string.
            upLoadBaseData("");
        }
    }

    /**
     * Message 1 starts the multipart post. It is only sent from the compression callback that
     * finishes the batch.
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
     * Posts the shared builder; the response is a list of stored file names. They are trimmed and
     * joined with a trailing comma after each, so ["a.png", "b.png"] becomes "a.png,b.png,". Only
     * a non-empty list goes on to upLoadBaseData.
     */
    private void sendRequest() {
        new PostTask<>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true,
                new ResultListener<List<String>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
            }

            @Override
            public void succ(List<String> bean) {
                if (bean != null && bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        if (i == 0) {

                            photo = bean.get(0).trim() + ",";
                        } else {
                            photo = photo + bean.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);

                }


            }
        }).execute();
    }

    /**
     * Builds the report from the current text, location and photo string and posts it as JSON. The
     * activity finishes only when the response code is 200; otherwise the server's message is
     * shown as a toast.
     */
    private void upLoadBaseData(String photo) {

        content = etQuestion.getText().toString().trim();
        // The user object stored in SPUtils is cast and its user id is used directly.
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ProblemsData problemsData = new ProblemsData();
        problemsData.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // The description is only set when Util.isContent accepts the trimmed text.
        if (Util.isContent(content)) {
            problemsData.setMiaoshu(content);
        }
        problemsData.setPhoto(photo);

        problemsData.setSbdizhi(address);
        // String concatenation turns a null coordinate into the text "null" instead of leaving the
        // field null.
        problemsData.setLat("" + latitude);
        problemsData.setLon("" + longitude);

        problemsData.setSbpeople(SPUtils.getString("username"));
        problemsData.setSbpeopleid(userBean.getUserId());
        problemsData.setBiaoming("动迁管理");
        problemsData.setWtid(wtId);
        problemsData.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        Gson gson = new Gson();
        String json = gson.toJson(problemsData);

        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);

        new PostTask<>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TEGzsb/insert", body, true,
                new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean successBean) {
                if (successBean.getCode() == 200) {

                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(successBean.getMessage());
                }

            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("请选择地址".equals(address)) {
            if (isSet) {
                address = SPUtils.getString("address");
                latitude = SPUtils.getString("latitude");
                longitude = SPUtils.getString("longitude");
                add_address.setText(address);
            }
        }
    }
}

/*
 * Collects a "随手拍" report, made of free text, up to nine pictures and a location, and submits it
 * in two network steps. Pictures are chosen through the photo picker and kept in dataSourceList,
 * which the grid adapter displays. The location comes from saved preferences or from MapActivity.
 * On submit, each picture is compressed with Luban and appended to a shared multipart builder;
 * after the last success the handler runs sendRequest. sendRequest joins the returned names and
 * hands them to upLoadBaseData, which posts the report as JSON. With no pictures the upload step
 * is skipped and the report carries an empty photo string.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.SSPData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.selectpicture.DragGridView;
import com.telvodex.gssmart.view.selectpicture.ImageAdaper;
import com.telvodex.gssmart.view.spinner.NiceSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传随手拍
 */
public class AddSSPActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    NiceSpinner bigType;
    NiceSpinner smallType;
    DragGridView dragGridView;
    TextView sspAddress;
    TextView titleTextRight;
    EditText sspContent;
    private static final String TAG = "AddSSPActivity";
    private ImageConfig config;
    private static final int REQUEST_CAMERA_CODE = 200;
    private ImageAdaper adapter;
    private String content;
    private String latitude;
    private String longitude;
    private String address;
    /**
     * True from tapping the address text until a map point comes back; onResume reads it together
     * with the placeholder address to decide whether to reload the saved location.
     */
    private boolean isSet = false;
    private String photo;
    private Intent intent;
    private Activity mActivity = this;

    /**
     * The same list object is given to the grid adapter at construction, to the picker as
     * preselected paths and to the image viewer; refreshAdpater refills it in place instead of
     * replacing it.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();

    // 上传参数
    private MultipartBody.Builder builder;
    private int i;

    /**
     * Message 1 is sent only once the compression count reaches the number of pictures, so
     * sendRequest runs after every part has been added to builder.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssp);
        // Binding has to come before initView, which uses the bound views.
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
        titleTextRight.setText("提交");
        titleTextRight.setVisibility(View.VISIBLE);

        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};

        // The adapter gets dataSourceList itself, so the grid and the upload code start from one
        // list.
        adapter = new ImageAdaper(this, dataSourceList);

        dragGridView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        content = sspContent.getText().toString().trim();
        address = SPUtils.getString("address");
        latitude = SPUtils.getString("latitude");
        longitude = SPUtils.getString("longitude");
        // A missing or empty saved address becomes the placeholder text, which the submit check
        // and onResume treat as "no address chosen".
        if (address == null || "".equals(address)) {
            address = "请选择地址";
        }
        Log.d(TAG, "initData: 地址--" + address);
        sspAddress.setText(address);
    }


    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAdaper adapter = (ImageAdaper) parent.getAdapter();
                //判断是否点击了添加按钮
                if (adapter.objects.size() < 9 && position == parent.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddSSPActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(dataSourceList); // 已选中的照片地址， 用于回显选中状态
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);

                } else {
                    // Any position past the stored pictures flips the adapter's delete mode and
                    // redraws. Tapping a picture opens ImageShowActivity with the whole list, not
                    // just the tapped item.
                    if (position >= adapter.objects.size()) {
                        //状态翻转
                        adapter.setShowDel(!adapter.getShowDel());
                        adapter.notifyDataSetInvalidated();
                    } else {
                        String str = (String) adapter.getItem(position);
                        if (adapter.getItem(0) != null) {
                            Intent intent = new Intent(AddSSPActivity.this, ImageShowActivity.class);
                            intent.putStringArrayListExtra("list", dataSourceList);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker returns the full selection rather than only additions, so the list
                // contents are replaced.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                refreshAdpater(list); //调用刷新
            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            isSet = false;
            address = data.getStringExtra("adress");
            longitude = data.getStringExtra("lon");
            latitude = data.getStringExtra("lat");
            sspAddress.setText(address);
        }
    }

    private void refreshAdpater(ArrayList<String> imagePathList) {
        adapter.update(imagePathList);
        dataSourceList.clear();
        dataSourceList.addAll(imagePathList);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.ssp_address:
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                // Request code 328 is matched in onActivityResult; isSet records that the map was
                // opened, so onResume can fall back to the saved location if no point comes back.
                startActivityForResult(intent,328);
                isSet = true;
                break;
            case R.id.title_text_right:

                // Both checks return before any compression or network work starts; the address
                // check also rejects the placeholder text.
                if (sspContent.getText().toString().trim().isEmpty()) {
                    ToastUtil.shortToast("请输入内容");
                    return;
                }
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    return;
                }
                upLoadImg();
                break;
        }
    }

    // 已压缩完成的图片数量
    private int imgPosition = 0;

    /**
     * 压缩图片，全部完成后上传
     */
    private void upLoadImg() {
        // Example: three pictures start three independent compressions. Each success appends a
        // part and raises imgPosition, and only the success that brings it to 3 schedules message
        // 1 one second later.
        if (dataSourceList.size() > 0) {
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The counter is reset so a repeated submit counts from zero against the current list
            // size.
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));// 同时上传多张图片
                Luban.get(this)
                        .load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Every compressed file goes under the same part name with the PNG
                                // media type from OkHttpCons, whatever its original format.
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG,file));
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
        } else{
            // No pictures: the multipart step is skipped and the report is posted directly with an
            // empty photo string.
            upLoadBaseData("");
        }
    }

    /**
     * 上传图片
     */
    private void sendRequest() {
        // Posts the multipart body filled by the compression callbacks; the server answers with a
        // list of stored names.
        new PostTask<List<String>>(mActivity, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("图片上传失败");
            }

            @Override
            public void succ(List<String> list) {
                // Names are trimmed and each is followed by a comma, e.g. ["a.jpg", " b.jpg"]
                // gives "a.jpg,b.jpg,". A null or empty list stops here without posting the
                // report.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            photo = list.get(0).trim() + ",";
                        } else {
                            photo = photo + list.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                }
            }
        }).execute();
    }

    /**
     * 上传基本信息*/
    private void upLoadBaseData(String photo) {

        SSPData sspData = new SSPData();
        sspData.setPeople(SPUtils.getString("username"));//上报人
        sspData.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));//上报时间
        sspData.setZiduan1(photo);
        String content = sspContent.getText().toString().trim();
        // The remark is set only when Util.isContent accepts the text.
        if (Util.isContent(content)) {
            sspData.setBeizhu(content);
        }

        sspData.setAddress(sspAddress.getText().toString().trim());
        // Concatenating with "" sends the text "null" for a coordinate that was never loaded.
        sspData.setLat(latitude + "");
        sspData.setLon(longitude + "");

        Class clazz = SuccessBean.class;
        String json = new Gson().toJson(sspData);
        RequestBody body = okhttp3.RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        String url = "http://203.0.113.10:18011/GuSuCun/TMSsp/insert";
        new PostTask<SuccessBean>(mActivity, clazz, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean bean) {
                int code = bean.getCode();
                // Only code 200 closes the screen; any other code keeps the form filled in and
                // shows the server's message.
                if (code == 200) {
                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(bean.getMessage());
                }
            }
        }).execute();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies only when the map was opened while no address was chosen and no point came back:
        // the saved location is reloaded and shown.
        if ("请选择地址".equals(address)&&isSet){
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
            sspAddress.setText(address);
        }
    }

}

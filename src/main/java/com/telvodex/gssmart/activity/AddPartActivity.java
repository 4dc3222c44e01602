/*
 * Collects a title, text, a map location and up to nine photos for a new activity record and
 * uploads them in two stages. On submit the form is checked and the upload button disabled; each
 * selected photo is compressed with Luban and appended to a shared multipart builder, and once the
 * last compression finishes a handler message triggers sendRequest. The image paths returned by
 * the server become HTML img paragraphs, which upLoadData appends to the escaped text before
 * posting the record as JSON; with no photos the first stage is skipped. Every failure path
 * re-enables the upload button, and success closes the screen.
 */
package com.telvodex.gssmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.telvodex.gssmart.bean.PartyData;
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

public class AddPartActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    DragGridView dragGridView;
    EditText et_Content;
    EditText et_title;
    TextView txt_company;
    private boolean isSet = false;
    private ImageConfig config;
    private ArrayList<String> dataSourceList = new ArrayList<String>();
    private ImageAdaper adapter;
    /**
     * Shared between the compression callbacks, which add parts, and sendRequest, which posts it;
     * a new one is created for each upload.
     */
    private MultipartBody.Builder builder;
    /**
     * Number of photos compressed in the current upload, compared against dataSourceList.size() to
     * detect the last one.
     */
    private long imgPosition;
    private String company;
    private String titles;
    private String content;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * HTML built from the returned image paths; sendRequest overwrites it on the first path so
     * earlier uploads do not accumulate.
     */
    private String photo;

    /**
     * Created with the activity on the main thread, so sendRequest runs there; only message 1,
     * sent after the last compression, is handled.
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

    private static final int REQUEST_CAMERA_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_part);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageAdaper adaper = (ImageAdaper) adapterView.getAdapter();
                // The last cell opens the picker while fewer than nine photos are held; with three
                // photos and four cells, tapping position 3 opens it with the current paths
                // preselected, and its result replaces the whole selection.
                if (adaper.objects.size() < 9 && i == adapterView.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddPartActivity.this);
                    //设置拍照选择模式
                    intent.setSelectModel(SelectModel.MULTI);
                    // 是否显示拍照
                    intent.setShowCarema(true);
                    // 最多选择照片数量
                    intent.setMaxTotal(9);
                    //设置已选照片的路径
                    intent.setSelectedPaths(dataSourceList);
                    //设置配置
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else if (i >= adaper.objects.size()) {
                    adaper.setShowDel(!adaper.getShowDel());
                    adaper.notifyDataSetInvalidated();
                } else {
                    String picturePath = (String) adaper.getItem(i);
                    // Tapping a photo opens the viewer with the full list rather than only the
                    // tapped path.
                    if (adaper.getItem(0) != null) {
                        Intent intent = new Intent(AddPartActivity.this, ImageShowActivity.class);
                        intent.putStringArrayListExtra("list", dataSourceList);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public void initView() {
        title.setText("新增党建活动");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
        initConfig();
    }

    private void initConfig() {
        //配置
        config = new ImageConfig();

        //最小图片高度
        config.minHeight = 400;
        //最小图片宽度
        config.minWidth = 400;

        //图片类型
        config.mimeType = new String[]{"image/jpeg", "image/png"};

        // The adapter is built on dataSourceList, the same list the picker preselects from and the
        // upload reads.
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        address = SPUtils.getString("address");
        latitude = SPUtils.getString("latitude");
        longitude = SPUtils.getString("longitude");
        // A missing or empty saved address is replaced by the placeholder text, which checkData
        // later refuses.
        if (address == null || "".equals(address)) {
            address = "请选择地址";

        }
        txt_company.setText(address);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Kept in fields because upLoadData reads them after the asynchronous image stage
                // finishes.
                titles = et_title.getText().toString().trim();
                content = et_Content.getText().toString().trim();
                company = txt_company.getText().toString().trim();
                if(checkData(titles, company, content)) {
                    // Disabling the button blocks a second submit while requests run; each failure
                    // branch below enables it again.
                    titleTextRight.setClickable(false);
                    upLoadImg();
                }
                break;
            case R.id.txt_company:
                Intent intent = new Intent();
                intent.setClass(AddPartActivity.this, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                // Request code 328 is matched in onActivityResult together with
                // MapActivity.RESULT_POINT.
                startActivityForResult(intent, 328);
                isSet = true;
                break;
            default:
                break;
        }
    }

    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // 每次上传重新计数已压缩的图片
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                Log.d("图片压缩前", "upLoadImg: " + dataSourceList.get(i));
                File file = new File(dataSourceList.get(i));
                // Starts one compression per photo; each success callback appends its file as a
                // multipartFile part in the order the callbacks arrive, all sent with the PNG
                // media type.
                Luban.get(this)
                        .load(file)                     //传人要压缩的图片
                        .putGear(Luban.THIRD_GEAR)                     //设定压缩档次
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用

                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                Log.d("图片名称", "onSuccess: " + file.getName() + file);
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // With three photos, the third successful callback raises the
                                // count to 3 and schedules message 1 one second later.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);

                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                ToastUtil.shortToast("图片压缩失败");
                                // After a failed compression the count can no longer reach the
                                // list size, so no upload is sent for this attempt.
                                titleTextRight.setClickable(true);

                            }
                        }).launch();

            }

        } else {
            // Without photos the record is posted directly with an empty image part.
            upLoadData("");
        }


    }

    private void sendRequest() {
        new PostTask<List<String>>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, false,
                new ResultListener<List<String>>() {
                    @Override
                    public void succ(List<String> strings) {
                        if (strings != null && strings.size() > 0) {
                            for (int i = 0; i < strings.size(); i++) {
                                if (i == 0) {
                                    // A path p becomes one paragraph whose img src is the server
                                    // base followed by p and whose title is p itself; the first
                                    // path resets photo and later ones append.
                                    photo = "<p><img src=\"http://203.0.113.10:18011/GuSuCun" + strings.get(i).trim() + "\" title=\"" + strings.get(i).trim() + "\"/></p>";
                                } else {
                                    photo += "<p><img src=\"http://203.0.113.10:18011/GuSuCun" + strings.get(i).trim() + "\" title=\"" + strings.get(i).trim() + "\"/></p>";
                                }
                            }
                            upLoadData(photo);
                        } else {
                            // A null or empty path list counts as a failed image upload.
                            ToastUtil.shortToast("图片上传失败");
                            titleTextRight.setClickable(true);
                        }

                    }

                    @Override
                    public void error(int requestCode) {
                        ToastUtil.shortToast("图片上传失败");
                        titleTextRight.setClickable(true);
                    }
                }).execute();
    }

    private void upLoadData(String photo) {
        PartyData data = new PartyData();
        data.setName(titles);
        data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // Body text is the HTML-escaped content in a paragraph, then the image paragraphs, then an
        // empty line; content "a<b" with no photos gives "<p>a&lt;b</p><p><br/></p>".
        data.setBeizhu("<p>" + TextUtils.htmlEncode(content) + "</p>" + photo + "<p><br/></p>");
        // The publisher name comes from the value saved under "username", and the two timestamps
        // are read from the clock separately in the same format.
        data.setFbpeople(SPUtils.getString("username"));
        data.setFbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setLat(latitude);
        data.setLon(longitude);
        String jsonStr = new Gson().toJson(data);
        RequestBody body =
                RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, jsonStr);
        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TADjActivity/insert", body, true,
                new ResultListener<SuccessBean>() {
                    @Override
                    public void succ(SuccessBean success) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message and allows another try.
                        if (success.getCode() == 200) {
                            ToastUtil.shortToast("上传成功");
                            finish();
                        } else {
                            ToastUtil.shortToast(success.getMessage());
                            titleTextRight.setClickable(true);
                        }
                    }

                    @Override
                    public void error(int requestCode) {
                        ToastUtil.shortToast("上传失败请重新上传");
                        titleTextRight.setClickable(true);
                    }
                }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择照片的请求码
                case REQUEST_CAMERA_CODE:
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    refreshAdpater(list);
                    break;
            }
        } else if(requestCode==328&&resultCode==MapActivity.RESULT_POINT){
            isSet =false;
            //地址
            address = data.getStringExtra("adress");
            //经度
            longitude = data.getStringExtra("lon");
            //纬度
            latitude = data.getStringExtra("lat");
            txt_company.setText(address);
        }

    }


    /**
     * 刷新图片
     */
    private void refreshAdpater(ArrayList<String> list) {
        adapter.update(list);
        // dataSourceList is cleared and refilled in place rather than reassigned, so the field
        // keeps the list object that was passed to the adapter and the picker.
        dataSourceList.clear();
        dataSourceList.addAll(list);
    }

    private boolean checkData(String titles, String address, String content) {
        if (!Util.isContent(titles)) {
            ToastUtil.shortToast("请填写活动标题");
            return false;
        }
        // The displayed text is checked for content while the placeholder test uses the address
        // field, so an unchanged placeholder is refused.
        if (!Util.isContent(address) || "请选择地址".equals(this.address)) {
            ToastUtil.shortToast("请选择发布地址");
            return false;
        }
        if (!Util.isContent(content)) {
            ToastUtil.shortToast("请填写活动内容");
            return false;
        }
        return true;
    }
}

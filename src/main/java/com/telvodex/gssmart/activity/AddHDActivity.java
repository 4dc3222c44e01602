/*
 * Screen for creating an activity record with a theme, time, phone, text and up to nine photos. A
 * tap on the right title text validates the form, then either posts the data directly or
 * compresses each chosen image first. Each compressed file is added to one shared multipart
 * builder. Once all files are in, a delayed handler message sends them, and the returned ids are
 * joined into one string. The JSON record that includes those ids is posted last. The title button
 * is disabled for the whole chain and enabled again on each failure path.
 */
package com.telvodex.gssmart.activity;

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
import com.telvodex.gssmart.upload.HDData;
import com.telvodex.gssmart.utils.DatePickerHelper;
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

public class AddHDActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText addHDTheme;
    TextView addHDTime;
    EditText addHDPhone;
    EditText HDContent;
    DragGridView dragGridView;

    /**
     * Image filter handed to the picker: at least 400 by 400 pixels, JPEG or PNG only.
     */
    private ImageConfig config;
    private static final int REQUEST_CAMERA_CODE = 200;

    /**
     * Paths of the currently chosen images; shared with the adapter, the picker intent and the
     * image viewer.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    private ImageAdaper adapter;
    /**
     * Counts compressions that have finished in the current upload; it is compared with
     * dataSourceList.size() to know when every file is in the builder.
     */
    private long imgPosition;//图片下标
    /**
     * Multipart form built by the compression callbacks and read by sendRequest; a new builder is
     * created for each upload.
     */
    private MultipartBody.Builder builder;
    private String photo;//回调的图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhd);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("新建活动");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
        initConfig();
    }

    /**
     * Builds the picker filter and attaches the grid adapter over dataSourceList, so the grid
     * starts from the same list that later picks fill.
     */
    private void initConfig() {
        config = new ImageConfig();
        //最短宽度
        config.minWidth = 400;
        //最短高度
        config.minHeight = 400;
        //mimeType
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //点击事件
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example for the branches below: if objects.size() is 3 and getCount() is 4,
                // tapping position 3 opens the picker, while positions 0 to 2 open the viewer.
                // Once 9 images are chosen, the picker branch can no longer be reached.
                ImageAdaper adaper = (ImageAdaper) parent.getAdapter();
                //判断是否为最后一张图片
                if (adaper.objects.size() < 9 && position == parent.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddHDActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(9);
                    // The picker is seeded with the current selection, so its result replaces the
                    // whole list rather than adding to it.
                    intent.setSelectedPaths(dataSourceList);
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    if (position >= adaper.objects.size()) {
                        //不是最后一张,则展开删除区域
                        adaper.setShowDel(!adaper.getShowDel());
                        adaper.notifyDataSetInvalidated();
                    } else {
                        //查看图片
                        String uri = (String) adaper.getItem(position);
                        if (adaper.getItem(0) != null) {
                            Intent intent = new Intent(AddHDActivity.this, ImageShowActivity.class);
                            intent.putStringArrayListExtra("list", dataSourceList);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    /**
     * Click target for the back arrow, the upload text and the time field; the view binding
     * forwards all three here.
     */
    public void onViewClicked(View view) {
        String theme;
        String phone;
        String time;
        String content;
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                theme = addHDTheme.getText().toString().trim();
                phone = addHDPhone.getText().toString().trim();
                content = HDContent.getText().toString().trim();
                time = addHDTime.getText().toString().trim();
                // checkData returns true only when every field passes, so a true result starts the
                // upload.
                boolean isChecked = checkData(theme, phone, time, content);
                if (isChecked) {
                    // Disabling the button keeps a second tap from starting a parallel upload. It
                    // is re-enabled only on failure, because success closes the screen.
                    titleTextRight.setClickable(false);
                    upLoadImg();
                }
                break;
            case R.id.addHD_time:
                // Opens a date-time picker limited to the 1990 to 2200 range that writes its
                // result into addHDTime.
                DatePickerHelper.getInstance(this).setTime("1990-01-01 00:00:00", "2200-12-31 23:59:00", 0, true, 0, addHDTime);
                break;
        }
    }

    /**
     * With no images it skips straight to posting the record with an empty photo string. Otherwise
     * each file is compressed on its own, and compressions can finish in any order.
     */
    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Reset before the loop so that a retried upload counts from zero again.
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                Log.d("图片压缩前", "upLoadImg: " + dataSourceList.get(i));
                File file = new File(dataSourceList.get(i));
                Luban.get(this)
                        .load(file)//加载图片
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.d("图片名称", "onSuccess: " + file.getName() + file);//图片地址
                                builder.addFormDataPart("multipartFile", file.getName(),
                                        RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // Example: with 3 images, the third onSuccess makes imgPosition 3,
                                // equal to the size 3, and schedules the send one second later.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                titleTextRight.setClickable(true);
                            }
                        }).launch();
            }
        } else {
            upLoadData("");
        }
    }

    /**
     * Moves the send step onto the handler after the delay; message 1 is the only case handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    sendRequest();
                    break;
            }
        }
    };

    /**
     * Posts the multipart builder holding every compressed image. The response is read as a list
     * of stored image ids.
     */
    private void sendRequest() {
        PostTask<List<String>> task = new PostTask<>(this, null,
                "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, false, new ResultListener<List<String>>() {
            @Override
            public void succ(List<String> s) {
                // Ids are trimmed and each one is followed by a comma; for example, ["a", "b"]
                // becomes "a,b,". An empty or null list counts as a failed upload.
                if (s != null && s.size() > 0) {
                    for (int i = 0; i < s.size(); i++) {
                        if (i == 0) {
                            photo = s.get(0).trim() + ",";
                        } else {
                            photo = photo + s.get(i).trim() + ",";
                        }
                    }
                    upLoadData(photo);
                } else {
                    ToastUtil.shortToast("图片上传失败");
                    titleTextRight.setClickable(true);
                }

            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
                titleTextRight.setClickable(true);
            }
        });
        task.execute();
    }

    /**
     * Rereads the form fields at send time, so the posted values are whatever the fields hold once
     * the images are done.
     */
    private void upLoadData(String photos) {
        Log.d("图片", "upLoadData: " + photos);
        String title = addHDTheme.getText().toString().trim();
        String content = HDContent.getText().toString().trim();
        String time = addHDTime.getText().toString().trim();
        String phone = addHDPhone.getText().toString().trim();
        HDData hdData = new HDData();
        hdData.setTitle(title);
        hdData.setPhoto(photos);
        hdData.setPhone(phone);
        hdData.setContent(content);
        hdData.setFabutime(time);
        // Creator and person in charge are both the name saved under "username".
        hdData.setCreator(SPUtils.getString("username"));
        hdData.setCreatetime(TimeUtils.getCurrentDate("yyy-MM-dd HH:mm:ss"));
        hdData.setFuzeren(SPUtils.getString("username"));
        Gson gson = new Gson();
        String s = gson.toJson(hdData);
        // The record goes as a JSON body, unlike the image step, which sends multipart form data.
        final RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, s);
        PostTask<SuccessBean> task = new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TDHdgl/insert",
                body, true, new ResultListener<SuccessBean>() {
            @Override
            public void succ(SuccessBean s) {
                // Only code 200 closes the screen. Otherwise the server message is shown and the
                // button is enabled again.
                if (s.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(s.getMessage());
                    titleTextRight.setClickable(true);
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
                titleTextRight.setClickable(true);
            }
        });
        task.execute();
    }

    /**
     * Checks run in a fixed order: theme, time, phone present, phone format, content. Only the
     * first failure is shown as a toast.
     */
    private boolean checkData(String theme, String phone, String time, String content) {
        if (!Util.isContent(theme)) {
            ToastUtil.shortToast("请填写活动主题");
            return false;
        }
        if (!Util.isContent(time)) {
            ToastUtil.shortToast("请填写活动时间");
            return false;
        }
        if (!Util.isContent(phone)) {
            ToastUtil.shortToast("请填写联系方式");
            return false;
        }
        // Format check runs only after the phone field is known to be non-empty.
        if (!Util.isMobileNO(phone)) {
            ToastUtil.shortToast("请填写正确的联系方式");
            return false;
        }
        if (!Util.isContent(content)) {
            ToastUtil.shortToast("请填写活动内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker request code is used; a cancel leaves the
        // current selection as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            refreshAdpater(list);
        }
    }

    /**
     * 增加图片显示
     *
     * @param paths
     */
    private void refreshAdpater(ArrayList<String> paths) {
        // dataSourceList is cleared and refilled in place instead of reassigned, so every holder
        // of that list object sees the new paths.
        adapter.update(paths);
        dataSourceList.clear();
        dataSourceList.addAll(paths);
    }

}

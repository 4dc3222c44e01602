/*
 * Lets the user describe damage to a facility, attach up to nine photos and choose a location,
 * then submits a report in two stages. The location starts from the launching intent's "lon"/"lat"
 * extras, or from stored preferences, and the map screen can replace it. On upload, Luban
 * compresses each selected image into one shared multipart builder. When the count of compressed
 * files reaches the selection size, a delayed handler message posts the images, and the returned
 * paths, joined with commas, go into a JSON report posted to a second endpoint. With no images,
 * the report is posted at once with an empty photo string.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.telvodex.gssmart.bean.TipsBean;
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

//添加破损上报
public class AddDamageReportActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.add_address)
    TextView add_address;
    @BindView(R.id.dragGridView)
    DragGridView dragGridView;

    /**
     * Kept so the anonymous listeners can pass the activity as a Context.
     */
    private Activity mActivity = this;
    /**
     * Paths of the selected images. They are passed to the picker as the pre-selection and to the
     * preview screen, and refreshAdpater refills the list in place. Its size sets how many
     * compressions an upload waits for.
     */
    private ArrayList<String> dataSourceList = new ArrayList<String>();
    private ImageConfig config;
    private Intent intent;
    /**
     * Request code for the photo picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    private ImageAdaper adapter;
    /**
     * Multipart form that every compression callback appends to. It is rebuilt at the start of
     * each upload and read later by sendRequest.
     */
    private MultipartBody.Builder builder;
    /**
     * Number of images compressed so far in the current upload. It is reset to zero before
     * compression starts, and the request is scheduled when it equals the selection size.
     */
    private int imgPosition = 0;
    private String content;//问题内容
    /**
     * Comma-joined server paths, built in sendRequest from the image upload's response.
     */
    private String photo;//图片地址
    private String address, longitude, latitude;//地址，纬度经度
    /**
     * The launching intent's "id" extra, sent as the report's wtid field.
     */
    private String wtId;

    /**
     * Raised when the map screen is opened and cleared when it returns a point. onResume uses it
     * to decide whether to pull the stored address.
     */
    private boolean isSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_damage_report);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        title.setText("损毁上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);

        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        config.minHeight = 400;
        config.minWidth = 400;
        //图片格式
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        //已选择图片列表的设置


        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        wtId = getIntent().getStringExtra("id");

        // If either coordinate extra is missing, the address and both coordinates all come from
        // stored preferences. When both extras are present, address is not loaded here, so the
        // label shows the placeholder.
        longitude = getIntent().getStringExtra("lon");
        latitude = getIntent().getStringExtra("lat");
        if (longitude == null || latitude == null) {
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
        }
        // The upload click and onResume both compare against this exact placeholder text, so it
        // must stay identical in all three places.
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

                ImageAdaper imageAdaper = (ImageAdaper) parent.getAdapter();
                // With fewer than nine images, a tap on the grid's last cell opens the
                // multi-select picker. The current selection is passed in, so the picker returns
                // the complete new selection, not just additions.
                if (imageAdaper.objects.size() < 9 && position == parent.getCount() - 1) {
                    //添加图片

                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);//设置多选模式，SINGLE是单选模式
                    intent.setShowCarema(true);//是否显示拍照按钮
                    intent.setMaxTotal(9);//最多可选个数
                    intent.setSelectedPaths(dataSourceList);//已经选中的集合
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // A tap at or beyond the image count that did not open the picker toggles the
                    // adapter's delete mode. The grid is then invalidated so every cell redraws
                    // with or without its delete mark.
                    if (position >= imageAdaper.objects.size()) {
                        imageAdaper.setShowDel(!imageAdaper.getShowDel());
                        imageAdaper.notifyDataSetInvalidated();
                    } else {
                        // Tapping any image opens the preview with the whole selected list, not
                        // only the tapped path.
                        String path = (String) imageAdaper.getItem(position);
                        //预览已选图片

                        if (imageAdaper.getItem(0)!= null) {
                            Intent intent = new Intent(mActivity, ImageShowActivity.class);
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
        // The photo picker returns the picks under "select_result". The map
        // screen (request 328) answers with result code 1993 rather than RESULT_OK, so it is
        // handled in the else branch, and its address key is spelled "adress".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker's result replaces the previous selection entirely.
                    refreshAdpater(data.getStringArrayListExtra("select_result"));
                    break;

            }
        } else {
            switch (requestCode) {
                case 328:
                    if (resultCode == MapActivity.RESULT_POINT) {
                        //接收地址
                        isSet = false;
                        address = data.getStringExtra("adress");
                        longitude = data.getStringExtra("lon");
                        latitude = data.getStringExtra("lat");
                        add_address.setText(address);
                    }
                    break;
            }


        }
    }

    /**
     * 刷新图片
     */
    private void refreshAdpater(ArrayList<String> lists) {
        // The list is cleared and refilled rather than reassigned, so it stays the same object
        // that was handed to the adapter's constructor in initConfig.
        adapter.update(lists);
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }

    @OnClick({R.id.title_img_left, R.id.title_text_right, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Submission is refused while the address is null, empty or still the placeholder.
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    return;
                }
                upLoadImg();
                break;
            case R.id.add_address:
                // Opens the map with the current coordinates and type "0". Its answer comes back
                // under request code 328.
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);//经度
                intent.putExtra("lat", latitude);//纬度
                intent.putExtra("type", "0");
                startActivityForResult(intent, 328);
                isSet = true;
                break;
        }
    }


    /**
     * 上传图片
     */
    private void upLoadImg() {
        // Each image is compressed asynchronously, and the callbacks may finish in any order.
        // Parts are therefore added in completion order, and the shared counter, not the loop
        // index, decides when all are done. Example: with three images, the third onSuccess raises
        // imgPosition to 3 and schedules message 1 one second later.
        if (dataSourceList.size() > 0) {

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
                        // Every compressed file is sent under the same form field name,
                        // "multipartFile", with the PNG media type.
                        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file);
                        builder.addFormDataPart("multipartFile", file.getName(), body);
                        imgPosition++;
                        if (imgPosition == dataSourceList.size()) {
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only shows a toast. imgPosition then never reaches
                        // the selection size, so no image request follows.
                        ToastUtil.shortToast("图片压缩失败");
                    }
                }).launch();
            }
        } else {
            // With no images selected, the report goes straight to the second endpoint with an
            // empty photo string.
            upLoadBaseData("");
        }
    }

    /**
     * Created with the activity on the main thread, so message 1 runs sendRequest on that thread
     * after the compression delay.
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

    //上传图片
    private void sendRequest() {
        String url = "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource";
        // The response class is null and the type is List<String>, so the result is read as the
        // list of stored paths.
        PostTask<List<String>> task = new PostTask<List<String>>(this, null, url, builder, true, new ResultListener<List<String>>() {
            @Override
            public void succ(List<String> bean) {
                // Each path is trimmed and followed by a comma. For example, [" a.jpg", "b.jpg"]
                // gives "a.jpg,b.jpg,". A null or empty list ends the flow without posting the
                // report.
                if (bean != null && bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        if (i == 0) {
                            photo = bean.get(0).trim() + ",";
                        } else {
                            photo += bean.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                }

            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
            }
        });
        task.execute();
    }

    /**
     * 上传数据
     */
    private void upLoadBaseData(String photo) {
        String url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/insert";

        // The description is read at submission time, not when the screen opens.
        content = etQuestion.getText().toString().trim();

        // The stored login bean supplies the reporter's user id, and the reporter's name comes
        // from the "username" preference.
        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ProblemsData proble = new ProblemsData();
        proble.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // The description is set only when Util.isContent accepts it; otherwise the field stays
        // unset in the JSON.
        if (Util.isContent(content)) {
            proble.setMiaoshu(content);
        }
        proble.setPhoto(photo);
        proble.setSbdizhi(address);
        // Concatenating with an empty string turns a null coordinate into the text "null" instead
        // of omitting it.
        proble.setLat("" + this.latitude);
        proble.setLon("" + this.longitude);
        proble.setSbpeople(SPUtils.getString("username"));
        proble.setSbpeopleid(dataBean.getUserId());
        proble.setBiaoming("设施管理");
        proble.setWtid(wtId);
        proble.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        Class cls = SuccessBean.class;
        String json = new Gson().toJson(proble);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        PostTask<SuccessBean> task = new PostTask<SuccessBean>(this, cls, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void succ(SuccessBean bean) {
                // Code 200 counts as success and closes the screen. Any other code shows the
                // server's message and keeps the form open.
                if (bean.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(bean.getMessage());
                }

            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }
        });
        task.execute();

    }

    /**
     * 添加提示消息
     */
    private void getUpTips(String title) {
        // Posts a tip record with a fixed status "a" and user "admin". On success the returned
        // code is read but not acted on.
        String url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert";
        TipsBean bean = new TipsBean();
        bean.setTitle(title);
        bean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        bean.setStatus("a");
        bean.setUserid("admin");
        Class cls = SuccessBean.class;
        String json = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        PostTask<SuccessBean> task = new PostTask<SuccessBean>(this, cls, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void succ(SuccessBean bean) {
                bean.getCode();
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }
        });
        task.execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so when the map returned a point, isSet is
        // already false and this is skipped. Otherwise, after a trip to the map, the stored
        // address fills the still-empty label.
        if ("请选择地址".equals(address) && isSet) {
            //接收地址
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
            add_address.setText(address);
        }

    }
}

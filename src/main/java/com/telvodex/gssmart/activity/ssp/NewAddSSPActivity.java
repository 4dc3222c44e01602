/*
 * Lets the user file a report with a title, a description, a detail address, an area chosen from a
 * three-item picker, a map-picked location and up to nine photos. The location starts from values
 * stored in SPUtils and is replaced by the map screen's result. On confirm the input is checked,
 * each photo is compressed by Luban into a shared multipart builder, and after the last one a
 * handler message posts them one second later. The returned paths are joined with commas and the
 * report JSON is posted; with no photos it is posted with an empty photo string. On success a tip
 * record is posted and this screen closes, along with another screen chosen by the tztype extra.
 */
package com.telvodex.gssmart.activity.ssp;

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

import cn.qqtheme.framework.picker.OptionPicker;

import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.ImageShowActivity;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportData;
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

public class NewAddSSPActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText etTitle;
    TextView addreName;
    EditText etQuestion;
    TextView add_address;
    EditText et_address;
    DragGridView dragGridView;
    private Activity mActivity = this;
    /**
     * Paths of the chosen photos; it stays the same list object (cleared and refilled) because it
     * is handed to the adapter, the picker and the preview screen.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    private ImageAdaper adapter;// 自定义的适配器
    private ImageConfig config;
    private static final int REQUEST_CAMERA_CODE = 200;
    private String address;
    private String longitude;
    private String latitude;
    private String titles;
    private String type;
    private String content;
    private String xxaddress;
    /**
     * Multipart form filled by the compression callbacks and read by sendRequest.
     */
    private MultipartBody.Builder builder;
    private String photo;
    /**
     * Taken from the launching intent; "chuli" or "paifa" decide which other screen is closed
     * after a successful report.
     */
    private String tztype;
    /**
     * Number of photos compressed in the current upload; reset to 0 at each upload start.
     */
    private int imgPosition = 0;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_ssp);
        // Binding must come first because initView, initData and initListener all touch bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    @Override
    public void initView() {
        title.setText("随手拍上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("确定");
        titleTextRight.setVisibility(View.VISIBLE);
        // Creates the adapter that the grid click handler later reads back from the grid.
        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        // Size and mime limits handed to the photo picker through setImageConfig.
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        address = SPUtils.getString("address");
        latitude = SPUtils.getString("latitude");
        longitude = SPUtils.getString("longitude");
        // onViewClicked and onResume compare against this exact placeholder text, so it must stay
        // identical in all three places.
        if (address == null || "".equals(address)) {
            address = "请选择地址";
        }
        add_address.setText(address);

        tztype = getIntent().getStringExtra("tztype");
        Log.d("页面跳转", "initData: -" + tztype);
    }


    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAdaper adpater = (ImageAdaper) parent.getAdapter();
                // 已添加图片少于9张，且点击的是最后一个添加图标
                if (adpater.objects.size() < 9 && position == parent.getCount() - 1) {// 打开相册，选择图片
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(9);
                    // 已选图片的路径列表
                    intent.setSelectedPaths(dataSourceList);
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else { // 切换删除状态或预览图片
                    // A position at or past the photo count toggles delete mode; a photo position
                    // opens a preview of the whole list, not only the tapped photo.
                    if (position >= adpater.objects.size()) {
                        adpater.setShowDel(!adpater.getShowDel());
                        adpater.notifyDataSetInvalidated();
                    } else {
                        String obj = (String) adpater.getItem(position);
                        if (adpater.getItem(0) != null) {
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
        // The picker returns RESULT_OK with "select_result", while the map returns its own
        // RESULT_POINT under request 328, which is why the map case sits in the else branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                refreshAdpater(data.getStringArrayListExtra("select_result"));
            }
        } else {
            if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
                // Cleared so onResume will not overwrite the map-picked address with the stored
                // one.
                isSet = false;
                address = data.getStringExtra("adress");
                longitude = data.getStringExtra("lon");
                latitude = data.getStringExtra("lat");
                add_address.setText(address);
            }
        }
    }

    /**
     * The adapter is updated first, then dataSourceList is made to mirror the same paths.
     */
    private void refreshAdpater(ArrayList<String> lists) {
        adapter.update(lists);
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }

    /**
     * True from launching the map until it returns a point; read by onResume.
     */
    private boolean isSet = false;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right://确定上传信息标题
                // Checks run in order (title, address, area); the first failure shows a toast and
                // stops, and the placeholder counts as no address.
                titles = etTitle.getText().toString().trim();
                if (titles == null || "".equals(titles)) {
                    ToastUtil.shortToast("请输入标题内容");
                    return;
                }
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    return;
                }
                // type is set only by the area picker, so it stays null until an item is picked.
                if (type == null || "点击选择所属片区".equals(type) || "".equals(type)) {
                    ToastUtil.shortToast("请选择所属片区");
                    return;
                }
                upLoadImg();
                break;
            case R.id.addreName://点击选择所属片区
                String[] items = new String[]{"姑苏片区", "七子片区", "凤凰片区"};
                OptionPicker picker = new OptionPicker(mActivity, items);
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0.0F);
                picker.setShadowColor(R.color.titlebg, 24);
                // The second of the three items is preselected.
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(20);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        addreName.setText(item);
                        // The trimmed item is what the report sends as dalei.
                        type = item.trim();
                    }
                });
                picker.show();
                break;
            case R.id.add_address:
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                // Request 328 is matched in onActivityResult; isSet lets onResume reload stored
                // values if no point comes back.
                startActivityForResult(intent, 328);
                isSet = true;
                break;
        }
    }

    //上传实现使其串行，先执行图片上传然后在执行其他信息上传
    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            imgPosition = 0;
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Compressions finish asynchronously and in any order, so completion is counted rather
            // than indexed; with 3 photos, the third onSuccess sends message 1 after 1000 ms.
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                Luban.get(this)
                        .load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                builder.addFormDataPart("multipartFile",
                                        file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                if (imgPosition == dataSourceList.size())
                                    handler.sendEmptyMessageDelayed(1, 1000);

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression only shows a toast and is not counted.
                                ToastUtil.shortToast("图片压缩失败");
                            }
                        }).launch();
            }
        } else {
            upLoadBaseData("");
        }
    }

    /**
     * Created during field initialization on the activity's thread, so message 1 runs sendRequest
     * there.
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

    private void sendRequest() {
        new PostTask<List<String>>(this, null,
                "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true,
                new ResultListener<List<String>>() {
                    @Override
                    public void error(int errorCode) {
                        ToastUtil.shortToast("图片上传失败");
                    }

                    @Override
                    public void succ(List<String> s) {
                        // Paths are joined with a trailing comma, e.g. ["a","b"] gives "a,b,"; a
                        // null or empty list posts no report.
                        if (s != null && s.size() > 0) {
                            for (int i = 0; i < s.size(); i++) {
                                if (i == 0) {
                                    photo = s.get(0).trim() + ",";
                                } else {
                                    photo = photo + s.get(i).trim() + ",";
                                }
                            }
                            upLoadBaseData(photo);
                        }
                    }
                }).execute();
    }

    private void upLoadBaseData(String urls) {
        // Text fields are read only at send time, after the photo upload has finished.
        content = etQuestion.getText().toString().trim();
        xxaddress = et_address.getText().toString().trim();
        Gson gson = new Gson();
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        String url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/insert";
        ReportData data = new ReportData();
        data.setTitle(titles);
        data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setDalei(type);
        // Description is set only when Util.isContent accepts it.
        if (Util.isContent(content)) {
            data.setMiaoshu(content);
        }
        data.setPhoto(urls);
        data.setDizhi(address);
        // String concatenation turns a null coordinate into the text "null".
        data.setLat("" + latitude);
        data.setLon("" + longitude);
        data.setSbpeople(SPUtils.getString("username"));
        data.setSbpeopleid(userBean.getUserId());
        data.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // Status "0" and the sub-category "随手拍" are fixed for every report.
        data.setStatus("0");
        data.setXiaolei("随手拍");
        data.setXxdizhi(xxaddress);
        String json = gson.toJson(data);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(this, SuccessBean.class, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean successBean) {
                // A success callback can still carry a non-200 code, whose message is shown
                // instead.
                if (successBean.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    // The tip post is started before finish(), using the returned data as its
                    // title.
                    getUpTips(successBean.getData());
                    finish();

                    if ("chuli".equals(tztype)){
                        Log.d("删除-----77---", "succ: ");

                        if (SSPHandleActivity.instance != null) SSPHandleActivity.instance.finish();
                    }else if ("paifa".equals(tztype)){
                        Log.d("删除----22----", "succ: ");

                        SSPDistributeActivity.instance.finish();
                    }
                } else {
                    ToastUtil.shortToast(successBean.getMessage());
                }
            }
        }).execute();
    }

    /**
     * Posts a tip record whose title is the report result, with fixed status "a", table name and
     * user id; its reply is not used beyond the error toast.
     */
    private void getUpTips(String Title) {
        TipsBean bean = new TipsBean();
        bean.setTitle(Title);
        bean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        bean.setStatus("a");
        bean.setBiaoming("随手拍");
        bean.setUserid("admin");
        String s = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, s);
        new PostTask<SuccessBean>(this, SuccessBean.class,
                "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean successBean) {
                successBean.getCode();
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only if the map was opened and gave no point while the placeholder is still shown;
        // for example, backing out of the map reloads the stored location.
        if ("请选择地址".equals(address) && isSet) {
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
            add_address.setText(address);
        }
    }
}

/*
 * Collects a safety-production problem report and posts it to the backend. The report has a title,
 * a problem type, an address with coordinates, a description, a detail address and up to nine
 * photos. Photo paths from a multi-select picker are kept in both dataSourceList and the grid
 * adapter. On upload, each photo is compressed, added to one shared multipart builder, and the
 * image POST is sent after a delayed handler message once every compression has succeeded. The
 * returned image names become a comma-terminated string for upLoadBaseData, which posts a JSON
 * ReportData; a 200 reply triggers a follow-up tips POST and closes the screen.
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

public class AddReportActivity extends BaseActivity {

    /**
     * Request code for the photo picker; the map picker uses the literal 328, and onActivityResult
     * tells the two apart.
     */
    private static final int REQUEST_CAMERA_CODE = 200;

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;

    EditText etTitle;
    TextView addreName;
    EditText etQuestion;
    TextView add_address;
    EditText et_address;
    DragGridView dragGridView;
    private Activity mActivity = AddReportActivity.this;

    private Intent intent;

    private ImageAdaper adapter;

    /**
     * type stays null until a category is confirmed in the option picker; titles is read from
     * etTitle when upload is pressed, and content and xxaddress are read in upLoadBaseData.
     */
    private String type, titles, content, xxaddress;
    /**
     * Shared by all compression callbacks of one upload; upLoadImg creates a new one on each
     * attempt.
     */
    private MultipartBody.Builder builder;

    /**
     * Paths of the selected photos; this list is passed to the adapter, the photo picker (to
     * pre-select) and ImageShowActivity.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();

    /**
     * Built from the names returned by the image upload, each followed by a comma.
     */
    private String photo;

    /**
     * Counts successful compressions for the current upload; reaching dataSourceList.size() means
     * every part is in the builder.
     */
    private int imgPosition = 0;
    private ImageConfig config;

    private String address, longitude, latitude;
    /**
     * Set when the map is opened and cleared when it returns a point; onResume uses it to reload
     * the stored address.
     */
    private boolean isSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report);

        // Must run before initView, because it assigns the view fields that initView dereferences.
        ButterKnife.bind(this);

        initView();

        initData();

        initListener();
    }

    @Override
    public void initView() {
        title.setText("问题上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);

        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);

        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        // Picker image constraints: a 400 px minimum width and height, and only JPEG or PNG mime
        // types.
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};

        adapter = new ImageAdaper(AddReportActivity.this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        address = SPUtils.getString("address");
        latitude = SPUtils.getString("latitude");
        longitude = SPUtils.getString("longitude");
        // The placeholder also works as a sentinel: onViewClicked rejects it as a missing address,
        // and onResume checks for it.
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
                ImageAdaper adapter = (ImageAdaper) parent.getAdapter();
                // While fewer than nine photos are chosen, the last grid cell opens the
                // multi-select picker, which shows the current selection as already checked.
                if (adapter.objects.size() < 9 && position == parent.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(dataSourceList); // 已选中的照片地址， 用于回显选中状态
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // A position past the photo list toggles the delete overlay on every cell and
                    // redraws the grid.
                    if (position >= adapter.objects.size()) {
                        adapter.setShowDel(!adapter.getShowDel());
                        adapter.notifyDataSetInvalidated();
                    } else {
                        // Tapping any photo opens the viewer with the whole path list, not only
                        // the tapped image.
                        String str = (String) adapter.getItem(position);
                        if (adapter.getItem(0) != null) {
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
        // The photo picker reports RESULT_OK; MapActivity replies with its own RESULT_POINT code,
        // so its result is matched in the else branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the complete selection, so it replaces the list rather
                    // than being appended to it.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    refreshAdpater(list);
                    break;
            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            isSet = false;
            // Replaces the address and coordinates with the point chosen on the map.
            address = data.getStringExtra("adress");
            longitude = data.getStringExtra("lon");
            latitude = data.getStringExtra("lat");
            add_address.setText(address);
        }
    }

    /**
     * The path list is cleared and refilled in place, so every holder of this same list sees the
     * new selection.
     */
    private void refreshAdpater(ArrayList<String> lists) {
        adapter.update(lists);
        dataSourceList.clear();
        dataSourceList.addAll(lists);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Checks run in order: title, then address (the placeholder counts as missing),
                // then type. The first failure shows a toast and stops before any network call.
                titles = etTitle.getText().toString().trim();
                if (titles == null || "".equals(titles)) {
                    ToastUtil.shortToast("请输入标题内容");
                    return;
                }
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    return;
                }
                if (type == null || "点击选择问题类型".equals(type) || "".equals(type)) {
                    ToastUtil.shortToast("请选择问题类型");
                    return;
                }
                upLoadImg();
                break;

            case R.id.addreName:
                // The choice is confirmed only through onOptionPicked, so preselecting index 1
                // does not set type by itself.
                OptionPicker picker = new OptionPicker(mActivity, new String[]{"企业安全", "商贸安全", "民房安全", "消防设施问题", "垃圾设施问题"});
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0.0F);
                picker.setShadowColor(R.color.titlebg, 24);
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(20);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        addreName.setText(item);
                        type = item.trim();
                    }
                });
                picker.show();
                break;

            case R.id.add_address:
                // Passes the current coordinates to the map; the chosen point returns under
                // request code 328.
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 328);
                isSet = true;
                break;
        }
    }


    private void upLoadImg() {
        // With no photos, the image upload is skipped and the report is posted with an empty photo
        // string.
        if (dataSourceList.size() > 0) {
            imgPosition = 0;
            builder = new MultipartBody.Builder();
            // Each compressed file is added as a "multipartFile" form part under its own file
            // name.
            builder.setType(MultipartBody.FORM);
            for (int i = 0; i < dataSourceList.size(); i++) {
                File f = new File(dataSourceList.get(i));
                // Each compression reports back through its listener, and parts are appended in
                // the order the callbacks arrive.
                Luban.get(AddReportActivity.this)
                        .load(f) //传人要压缩的图片
                        .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // Example: with three photos, the third successful callback brings
                                // imgPosition to 3 and schedules message 1 after 1000 ms. If any
                                // compression fails, the count never reaches the size and no
                                // request is sent.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.shortToast("图片压缩失败请重新上传");
                            }
                        }).launch();    //启动压缩
            }
        } else {
            upLoadBaseData("");
        }

    }

    /**
     * Handles only message 1, which starts the image POST after the delay set in upLoadImg.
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
     * 获得图片数组
     */
    private void sendRequest() {
        // Posts the shared multipart builder; a successful reply is the list of stored image
        // names.
        new PostTask<List<String>>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {
            @Override
            public void succ(List<String> stringList) {
                // A null or empty list ends the flow here, so the report itself is not posted.
                if (stringList == null || stringList.size() <= 0) {
                    return;
                }
                // Example: ["a.png ", "b.png"] produces "a.png,b.png,"; every name is trimmed and
                // followed by a comma, including the last one.
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        photo = stringList.get(0).trim() + ",";
                    } else {
                        photo = photo + stringList.get(i).trim() + ",";
                    }
                }
                upLoadBaseData(photo);
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
            }
        }).execute();
    }

    /**
     * 调用后台上传数据
     */
    private void upLoadBaseData(String imgs) {
        content = etQuestion.getText().toString().trim();
        xxaddress = et_address.getText().toString().trim();
        Class<SuccessBean> classz = SuccessBean.class;

        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ReportData reportData = new ReportData();
        reportData.setTitle(titles);
        reportData.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        reportData.setDalei(type);
        // The description is set only when Util.isContent accepts it; every other field is always
        // set.
        if (Util.isContent(content)) {
            reportData.setMiaoshu(content);
        }
        reportData.setPhoto(imgs);
        reportData.setDizhi(address);
        // Concatenating with "" turns a null coordinate into the text "null".
        reportData.setLat(latitude + "");
        reportData.setLon(longitude + "");
        reportData .setSbpeople(SPUtils.getString("username"));
        reportData.setSbpeopleid(userBean.getUserId());
        reportData.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // The status "0" and the fixed category string are the same for every report sent from
        // this screen.
        reportData.setStatus("0");
        reportData.setXiaolei("安全生产");
        reportData.setXxdizhi(xxaddress);
        Gson gson = new Gson();
        String json = gson.toJson(reportData);

        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(this, classz, "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/insert", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void succ(SuccessBean rs) {
                // Only code 200 counts as success. The returned data string becomes the tips
                // title, and the activity finishes without waiting for the tips request.
                if (rs.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    getUpTips(rs.getData());
                    finish();
                } else {
                    ToastUtil.shortToast(rs.getMessage());
                }
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }
        }).execute();
    }

    /**
     * Posts a tips record with a fixed status, table name and user id; only a failure is reported
     * to the user, with a toast.
     */
    private void getUpTips(String title) {
        TipsBean tipsBean = new TipsBean();
        tipsBean.setTitle(title);
        tipsBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        tipsBean.setStatus("a");
        tipsBean.setBiaoming("安全生产");
        tipsBean.setUserid("admin");
        Class<SuccessBean> classz = SuccessBean.class;

        Gson gson = new Gson();
        String json = gson.toJson(tipsBean);

        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(this, classz, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void succ(SuccessBean rs) {
                int code = rs.getCode();
            }

            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }
        }).execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored address only when the placeholder is still set and the map was opened
        // but returned no point. onActivityResult runs before onResume and clears isSet when a
        // point arrives.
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

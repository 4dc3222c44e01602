/*
 * Screen for recording a visit to one person. It shows that person's details and collects the
 * visit address, time, quarter, free-text content and up to nine photos, then posts the record.
 * initData reads the person from the launching intent and fills the shared fields azId, address,
 * latitude and longitude. The confirm text validates the inputs and calls upLoadImg, which
 * compresses each photo into one multipart builder; a handler message then runs sendRequest, and
 * the returned paths become the photo string passed to upLoadBaseData. Without photos,
 * upLoadBaseData is called directly with an empty string.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.ImageShowActivity;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.bean.VisitLogData;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.DatePickerHelper;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.selectpicture.DragGridView;
import com.telvodex.gssmart.view.selectpicture.ImageAdaper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddVisitLogActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult matches it and reads the chosen paths
     * from the "select_result" extra.
     */
    private static final int REQUEST_CAMERA_CODE = 200;
    private static final String TAG = "AddVisitLogActivity";
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_Name)
    TextView txt_Name;
    @BindView(R.id.txt_Sex)
    TextView txt_Sex;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.zf_Addares)
    TextView zf_Addares;
    @BindView(R.id.txt_quarter)
    TextView txt_quarter;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.dragGridView)
    DragGridView dragGridView;

    /**
     * Paths of the chosen images. The picker is seeded with this list, refreshAdpater replaces its
     * contents, and upLoadImg compresses each entry.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    private ImageAdaper adapter;
    private ImageConfig config;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * Quarter number sent to the server. It stays 0 until a quarter is picked, then becomes the
     * picker index plus one, so the first quarter gives 1 and the fourth gives 4.
     */
    private int jiduId = 0;
    /**
     * Filled from the views when the confirm text is pressed. time needs at least four characters
     * because upLoadBaseData takes its first four as the year.
     */
    private String photo, time, jidu, content;
    private String azId;
    /**
     * Count of images compressed so far in the current upload; upLoadImg resets it to 0 and each
     * successful compression compares it against dataSourceList.size().
     */
    private long imgPosition;

    /**
     * Set when the map screen is opened and cleared when it returns a point; onResume reloads a
     * stored address only while this is true.
     */
    private boolean isSet = false;

    private Activity mActivity = this;

    /**
     * Multipart form shared between the compression callbacks and sendRequest; each compressed
     * file is added as a "multipartFile" part before the request is sent.
     */
    private MultipartBody.Builder builder;
    SettlementHelpBean.RowsBean rowsBean = new SettlementHelpBean.RowsBean();

    /**
     * Calls initView, initData and initListener in that order after binding, so every bound view
     * exists before any of them uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_visit_log);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("新增走访记录");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("确定");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Without a position string, the "data" extra is read as a serialized row. With one,
        // "data" is a JSON SettlementHelpBean and position indexes its rows, so position "2"
        // selects the third row.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        if (null == position || position.length() == 0) {
            rowsBean = (SettlementHelpBean.RowsBean) bundle.getSerializable("data");
        } else {
            SettlementHelpBean settlementHelpBean = JSON.parseObject(data, SettlementHelpBean.class);
            rowsBean = settlementHelpBean.getRows().get(Integer.valueOf(position));
        }
        azId = rowsBean.getId();
        address = rowsBean.getAddress();
        latitude = rowsBean.getLat();
        longitude = rowsBean.getLon();
        // A missing or empty address is replaced by the placeholder prompt, which the confirm
        // check treats as not chosen.
        if (address == null || "".equals(address)) {
            address = "请选择走访地址";
        }
        zf_Addares.setText(address);
        // The picker gets a minimum image size of 400 by 400, and its MIME types are limited to
        // JPEG and PNG.
        config = new ImageConfig();
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{"image/jpeg", "image/png"};

        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);

        initLayout(rowsBean);
    }

    /**
     * Fills the header views: sex is wrapped in parentheses, age gets a years suffix, and a blank
     * or whitespace-only address shows a "none" text.
     */
    private void initLayout(SettlementHelpBean.RowsBean rowsBean) {
        txt_Name.setText(rowsBean.getName());
        txt_Sex.setText("(" + rowsBean.getSex() + ")");
        txt_Birth.setText(rowsBean.getAge() + " 岁");
        if (rowsBean.getAddress() == null || rowsBean.getAddress().trim().length() == 0)
            txt_Adress.setText("暂无");
        else
            txt_Adress.setText(rowsBean.getAddress());
    }


    @Override
    public void initListener() {
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAdaper gallAdapter = (ImageAdaper) parent.getAdapter();

                // While fewer than nine images are chosen, the last cell opens the multi-select
                // picker with the camera allowed, a cap of 9, and the current paths pre-selected;
                // the result returns under REQUEST_CAMERA_CODE.
                if (gallAdapter.objects.size()<9 && position == (parent.getCount() - 1)) {
                    PhotoPickerIntent pictureIntent = new PhotoPickerIntent(mActivity);
                    pictureIntent.setSelectModel(SelectModel.MULTI);
                    pictureIntent.setShowCarema(true);
                    pictureIntent.setMaxTotal(9);
                    pictureIntent.setSelectedPaths(dataSourceList);
                    pictureIntent.setImageConfig(config);
                    startActivityForResult(pictureIntent, REQUEST_CAMERA_CODE);
                } else if (position >= gallAdapter.objects.size()) {
                    gallAdapter.setShowDel(!gallAdapter.getShowDel());
                    gallAdapter.notifyDataSetInvalidated();
                } else {
                    // Tapping an image opens the viewer with the whole path list, not only the
                    // tapped path.
                    String path = (String) gallAdapter.getItem(position);
                    if (gallAdapter.getItem(0) != null) {
                        Intent lockImage = new Intent(mActivity, ImageShowActivity.class);
                        lockImage.putStringArrayListExtra("list", dataSourceList);
                        startActivity(lockImage);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_img_left, R.id.title_text_right, R.id.txt_Time, R.id.zf_Addares, R.id.txt_quarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // Checks run in order: address, time, quarter, content. The first empty or
                // placeholder value shows its own prompt and stops, and upLoadImg starts only when
                // all four pass.
                address = zf_Addares.getText().toString().trim();
                jidu = txt_quarter.getText().toString().trim();
                time = txt_Time.getText().toString().trim();
                content = et_content.getText().toString().trim();
                if (address != null && !"请选择走访地址".equals(address) && !"".equals(address)) {
                    if (time != null && !"请选择走访时间".equals(time) && !"".equals(time)) {
                        if (jidu != null && !"请选择走访季度".equals(jidu) && !"".equals(jidu)) {
                            if (content == null || "".equals(content)) {
                                ToastUtil.shortToast("请输入走访内容");
                                return;
                            }
                            upLoadImg();
                        } else {
                            ToastUtil.shortToast("请选择走访季度");
                            return;
                        }
                    } else {
                        ToastUtil.shortToast("请选择走访时间");
                        return;
                    }
                } else {
                    ToastUtil.shortToast("请选择走访地址");
                    return;
                }
                break;
            case R.id.txt_Time:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                // txt_Time is handed to the picker, and the confirm step later reads the visit
                // time back from that view.
                DatePickerHelper.getInstance(this).setTime("1990-01-01 00:00:00", "2200-12-31 23:59", 0, true, 0, txt_Time);
                break;
            case R.id.zf_Addares:
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                // Opens the map at the current coordinates; onActivityResult matches 328 to
                // receive the chosen point.
                startActivityForResult(intent, 328);
                isSet = true;
                break;
            case R.id.txt_quarter:
                OptionPicker picker = new OptionPicker(mActivity, new String[]{"第一季度", "第二季度", "第三季度", "第四季度"});
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0);
                picker.setShadowColor(R.color.titlebg, 24);

                // The picker opens on the second entry, but jiduId and the label change only when
                // an option is actually picked.
                picker.setSelectedIndex(1);
                // 禁用循环
                picker.setCycleDisable(true);

                picker.setTextSize(20);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        Log.v(TAG, "index=" + index + ", item=" + item);
                        txt_quarter.setText(item);
                        jiduId = index + 1;
                    }
                });
                picker.show();
                break;

        }
    }


    /**
     * Compression runs per file through callbacks. Each success adds a part and increments
     * imgPosition, and when the count equals the number of paths, message 1 is posted with a
     * one-second delay. The count rises only on success, so if any file fails, the count never
     * reaches the total and no upload message is posted.
     */
    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            // A new builder for each attempt, so parts added in an earlier attempt are not sent
            // again.
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                Luban.get(this)
                        .load(file).putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // 全部图片压缩完成后延时上传
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 压缩过程出现问题时调用
                                ToastUtil.shortToast("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }

        } else {
            // With no images, the record is sent with an empty photo string.
            upLoadBaseData("");
        }

    }

    /**
     * Handles only message 1, which runs sendRequest on the thread that created this handler (the
     * one constructing the activity).
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    sendRequest();
                    break;
            }
        }
    };

    /**
     * Posts the multipart builder; the reply lists stored paths, each trimmed and followed by a
     * comma, so ["a", "b"] becomes "a,b,". A null or empty list means upLoadBaseData is not
     * called.
     */
    private void sendRequest() {

        new PostTask<List<String>>(this, null, "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {
            @Override
            public void error(int type) {
                ToastUtil.shortToast("图片上传失败");
            }

            @Override
            public void succ(List<String> data) {
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) {
                            photo = data.get(0).trim() + ",";
                        } else {
                            photo += data.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                }
            }
        }).execute();


    }

    /**
     * Builds the visit record from the fields captured at confirm time, plus the logged-in user
     * read through SPUtils, and posts it as JSON. nian is the first four characters of time, so a
     * value formatted yyyy-MM-dd HH:mm yields its yyyy part.
     */
    private void upLoadBaseData(String photo) {
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        VisitLogData visitLogData = new VisitLogData();
        visitLogData.setJidu(jiduId);
        // Creation time is the device's current time, kept separate from the chosen visit time
        // sent as sbtime.
        String currentDate = TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        visitLogData.setCreatetime(currentDate);
        visitLogData.setNian(time.substring(0, 4));
        if (Util.isContent(content)) {
            visitLogData.setMiaoshu(content);
        }
        visitLogData.setPhoto(photo);
        visitLogData.setSbdizhi(address);
        // Concatenating with an empty string turns a null coordinate into the text "null".
        visitLogData.setLat(latitude + "");
        visitLogData.setLon(longitude + "");
        visitLogData.setSbpeople(SPUtils.getString("username"));
        visitLogData.setSbpeopleid(user.getUserId());
        visitLogData.setSbtime(time);
        visitLogData.setAzbjid(azId);
        visitLogData.setAzbjpeople(user.getName());
        Class<SuccessBean> beanClass = SuccessBean.class;
        Gson gson = new Gson();
        String json = gson.toJson(visitLogData);
        RequestBody requestBody = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>
                (this, beanClass, "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbjZfjl/insert", requestBody, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int type) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean data) {
                // Code 200 closes the screen; any other code shows the server's message and leaves
                // the form open for another attempt.
                if (data.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(data.getMsg());
                }
            }
        }).execute();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Picker results require RESULT_OK, while the map answers with its own RESULT_POINT code,
        // which is why the map case sits outside the RESULT_OK branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                refreshAdpater(list);
            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            isSet = false;
            address = intent.getStringExtra("adress");
            longitude = intent.getStringExtra("lon");
            latitude = intent.getStringExtra("lat");
            zf_Addares.setText(address);
        }
    }

    /**
     * 适配器刷新，选择图片返回后，刷新适配器
     *
     * @param list 返回的图片
     */
    private void refreshAdpater(ArrayList<String> list) {
        // The returned paths replace the contents of dataSourceList, so later picker launches and
        // uploads use exactly this selection.
        adapter.update(list);
        dataSourceList.clear();
        dataSourceList.addAll(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address and coordinates stored in SPUtils only while address equals this
        // exact text and isSet is still true, meaning the map was opened but has not returned a
        // point.
        if ("请选择地址".equals(address) && isSet) {
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
            zf_Addares.setText(address);
        }
    }
}

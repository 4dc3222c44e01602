/*
 * Reports a patrol for one grave record: it loads the record from the Intent, shows its address,
 * lets the user attach up to nine photos and pick a point on a map, and then uploads everything
 * when the right title text is tapped. With photos, each file is compressed, added to a shared
 * multipart builder, and counted in imgPosition. When the count matches the photo list, a delayed
 * handler message starts sendRequest. That request returns stored paths, which are joined and
 * passed to upLoadBaseData, which posts the JSON report. Without photos the report is posted
 * directly with an empty photo string. address, latitude, longitude and isSet are shared by the
 * click handler, onActivityResult and onResume.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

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

import com.alibaba.fastjson.JSON;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.ImageShowActivity;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.GraveBean;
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

/**
 * 墓地巡查
 */
public class AddGravePatroActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind through the matching ViewBinding class, which
     * assigns them directly, so they are null until onCreate binds them.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    EditText etQuestion;
    TextView add_address;
    DragGridView dragGridView;
    private Activity mActivity = this;
    /**
     * Paths of the selected photos; the picker gets them as its preselection and the upload loop
     * compresses each one.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    private ImageAdaper adapter;
    private ImageConfig config;
    private static final int REQUEST_CAMERA_CODE = 200;
    /**
     * Counts compressions finished in the current upload; upLoadImg resets it to 0, and reaching
     * dataSourceList.size() means the multipart form is complete.
     */
    private int imgPosition = 0;
    private String address;

    private String longitude;
    private String latitude;
    /**
     * A new builder is created for each upload, filled from compression callbacks and read later
     * by sendRequest.
     */
    private MultipartBody.Builder builder;
    private String photo;
    private String content;
    private String wtId;
    /**
     * True between launching the map picker and getting a point back; onResume reads it to decide
     * whether to fall back to the stored location.
     */
    private boolean isSet = false;
    private Intent intent;
    /**
     * A no-argument Handler uses the Looper of the creating thread, here the main thread, so
     * message 1 runs sendRequest there.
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
     * Placeholder only; initData always replaces it with the record from the Intent.
     */
    GraveBean.RowsBean rowsBean = new GraveBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grave_patro);
        // Binding must come before initView and initListener because they use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();


    }

    @Override
    public void initView() {
        title.setText("巡查上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        // The picker accepts only JPEG or PNG images of at least 400 by 400 pixels.
        config.minHeight = 400;
        config.minWidth = 400;
        config.mimeType = new String[]{
                "image/jpeg",
                "image/png"
        };
        adapter = new ImageAdaper(this, dataSourceList);
        dragGridView.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // This value is overwritten below by the record's own id.
        wtId = getIntent().getStringExtra("id");
        Bundle bundle = getIntent().getExtras();
        String positonStr = bundle.getString("position");
        String datas = bundle.getString("data");

        // A non-empty "position" means "data" holds a GraveBean as JSON and the row at that index
        // is used, for example "2" gives getRows().get(2); otherwise "data" carries a serialized
        // RowsBean. A non-numeric position makes Integer.valueOf throw.
        if (positonStr != null && positonStr.length() != 0) {
            GraveBean beans = JSON.parseObject(datas, GraveBean.class);
            rowsBean = beans.getRows().get(Integer.valueOf(positonStr));//根据position值取出对应的点信息
        } else {
            rowsBean = (GraveBean.RowsBean) bundle.getSerializable("data");
        }

        wtId = rowsBean.getId();
        address = rowsBean.getAddress();
        latitude = rowsBean.getLat();
        longitude = rowsBean.getLon();
        if (address == null || "".equals(address)) {
            // This placeholder text also marks "no address chosen" for the checks in onViewClicked
            // and onResume.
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
                // With fewer than nine images, the last grid cell opens the multi-select picker
                // with camera, a nine-photo limit and the current selection.
                if (adapter.objects.size() < 9 && position == parent.getCount() - 1) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(dataSourceList); // 已选中的照片地址， 用于回显选中状态
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);

                } else {
                    // A tapped cell past the held images toggles delete mode; a tap on an image
                    // opens the viewer with the whole list.
                    if (position >= adapter.objects.size()) {
                        adapter.setShowDel(!adapter.getShowDel());
                        adapter.notifyDataSetInvalidated();
                    } else {
                        String imgPath = (String) adapter.getItem(position);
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
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA_CODE) {
                // The picker's "select_result" list replaces the entire selection rather than
                // adding to it.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                refreshAdpater(list);

            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            // Clearing isSet stops onResume from replacing the point just picked with stored
            // values.
            isSet = false;
            address = data.getStringExtra("adress");//地址
            longitude = data.getStringExtra("lon");//经度
            latitude = data.getStringExtra("lat");//纬度
            add_address.setText(address);
        }
    }

    private void refreshAdpater(ArrayList<String> paths) {
        // The list is cleared and refilled in place, so the same object stays shared with the
        // picker and the upload loop.
        adapter.update(paths);
        dataSourceList.clear();
        dataSourceList.addAll(paths);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // A null, empty or placeholder address blocks the upload with a toast.
                if (address == null || "请选择地址".equals(address) || "".equals(address)) {
                    ToastUtil.shortToast("请选择地址");
                    return;
                } else {
                    upLoadImg();
                }

                break;
            case R.id.add_address:
                Intent intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                // Request code 328 is the one onActivityResult checks for a returned map point.
                startActivityForResult(intent, 328);
                isSet = true;
                break;

        }

    }

    private void upLoadImg() {
        if (dataSourceList.size() > 0) {
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                // Compression runs asynchronously, so parts are added in the order they finish,
                // not in list order.
                Luban.get(this)
                        .load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                builder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, file));
                                imgPosition++;
                                // For example, with three photos the third onSuccess brings
                                // imgPosition to 3, which equals the size, and posts message 1
                                // after 1000 ms.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression shows a toast and does not advance
                                // imgPosition.
                                ToastUtil.shortToast("图片压缩失败");

                            }
                        }).launch();
            }
        } else {

            upLoadBaseData("");
        }

    }

    private void sendRequest() {
        String url = "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource";
        // The multipart form built from the compressed files is posted; on success the listener
        // receives the list of stored paths.
        PostTask<List<String>> posttask = new PostTask<>(this, null, url, builder, true, new ResultListener<List<String>>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("图片上传失败");
            }

            @Override
            public void succ(List<String> list) {
                // Trimmed paths are joined, each followed by a comma, so ["a.jpg", " b.jpg"]
                // becomes "a.jpg,b.jpg,"; a null or empty list sends no report.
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
        });
        posttask.execute();
    }

    private void upLoadBaseData(String photoPath) {
        content = etQuestion.getText().toString().trim();
        // The saved "userBean" supplies the reporter's user id, and the "username" string supplies
        // the name.
        LoginBean.DataBean userInfo = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ProblemsData data = new ProblemsData();
        data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // The description is set only when Util.isContent accepts the trimmed text.
        if (Util.isContent(content)) {
            data.setMiaoshu(content);
        }
        data.setPhoto(photoPath);


        data.setSbdizhi(address);
        // Concatenating with "" turns a null coordinate into the text "null".
        data.setLat(latitude + "");//纬度
        data.setLon(longitude + "");//经度
        data.setSbpeople(SPUtils.getString("username"));
        data.setSbpeopleid(userInfo.getUserId());
        data.setBiaoming("综合治理");
        // wtid links the report to the grave record loaded in initData.
        data.setWtid(wtId);
        data.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        String url = "http://203.0.113.10:18011/GuSuCun/TEGzsb/insert";
        Class cl = SuccessBean.class;
        Gson gson = new Gson();
        String json = gson.toJson(data);

        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        // The response is parsed as SuccessBean because of the class passed in.
        PostTask<SuccessBean> posttask = new PostTask<SuccessBean>(this, cl, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean response) {
                // Only code 200 closes the screen; any other code shows the server's message and
                // keeps the form for another try.
                if (response.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    finish();
                } else {
                    ToastUtil.shortToast(response.getMessage());
                }

            }
        });
        posttask.execute();

    }

    /*
          向提醒接口提交一条提醒
     */
    private void getUpTips(String title) {
        TipsBean tipsBean = new TipsBean();
        tipsBean.setTitle(title);
        tipsBean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        tipsBean.setStatus("a");
        tipsBean.setUserid("admin");

        String url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert";
        Class cl = SuccessBean.class;
        Gson gson = new Gson();
        String json = gson.toJson(tipsBean);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        PostTask posttask = new PostTask(this, cl, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errorCode) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean response) {
                response.getCode();

            }
        });
        posttask.execute();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so this fallback runs only when the map was
        // opened but no point came back and the address is still the placeholder. It then takes
        // the address and coordinates stored under "address", "latitude" and "longitude".
        if ("请选择地址".equals(address) && isSet) {
            address = SPUtils.getString("address");//地址
            latitude = SPUtils.getString("latitude");//纬度
            longitude = SPUtils.getString("longitude");//经度

            add_address.setText(address);
        }
    }


}

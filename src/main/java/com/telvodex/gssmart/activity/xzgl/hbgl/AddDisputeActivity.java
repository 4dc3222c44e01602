/*
 * Lets the user file a dispute report with a title, a type picked from two options, a map-chosen
 * address, free text and up to nine photos, then posts the report to a server. The starting
 * location is read from SPUtils and is replaced by whatever MapActivity returns. Submitting checks
 * the title, address and type. With no photos the report is posted at once; otherwise each photo
 * is compressed with Luban and added to a shared multipart builder, and once all are added a
 * Handler message uploads them. The names the upload returns are joined into the report's photo
 * field, and a successful report also posts a tip record before the activity closes.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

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

/**
 * 纠纷上报界面
 *
 */
public class AddDisputeActivity extends BaseActivity {

    private Activity mActivity = this;

    /**
     * Shared by all compression callbacks of one submission. upLoadImg recreates it at the start
     * of each photo upload, and sendRequest posts it.
     */
    private MultipartBody.Builder builder;

    private ImageAdaper adapter;
    /**
     * Paths of the currently chosen photos. The picker receives them as its preselection, and the
     * preview screen receives them as its list.
     */
    private ArrayList<String> dataSourceList = new ArrayList<>();
    /**
     * Number of photos compressed and added to builder in the current upload. sendRequest is
     * scheduled when it equals the number of chosen photos.
     */
    private int imgPosition = 0;
    private String photo;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * Set when MapActivity is launched and cleared when a map result arrives. onResume uses it to
     * decide whether to reload the stored location.
     */
    private boolean isSet = false;
    private String titles;
    /**
     * The problem type chosen in the option picker. It stays null until the user picks one, and
     * submission is blocked while it is null.
     */
    private String type;
    private String content;
    private String xxaddress;
    private Intent intent;


    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    TextView add_address;
    TextView addreName;
    EditText etTitle;
    EditText etQuestion;
    EditText et_address;
    DragGridView dragGridView;


    private ImageConfig config;
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dispute);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("纠纷上报");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
        // Also sets the grid's adapter, which onItemClick and refreshAdpater rely on.
        initConfig();
    }

    private void initConfig() {
        config = new ImageConfig();
        // These image constraints are passed to the photo picker each time it is launched.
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
        // With no stored address the placeholder text is shown, and submission treats that
        // placeholder as no address.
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
                ImageAdaper adpater = (ImageAdaper) parent.getAdapter();
                // With fewer than nine photos the last cell is the add button. Tapping it opens
                // the multi-select picker, capped at nine, with the current photos preselected.
                // For example, with 3 photos and 4 cells, position 3 opens the picker.
                if (adpater.objects.size() < 9 && position == parent.getCount() - 1) { //添加按钮
                    PhotoPickerIntent intent = new PhotoPickerIntent(mActivity);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(9);
                    intent.setSelectedPaths(dataSourceList);
                    intent.setImageConfig(config);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // Any other cell at or past the end of the photo list toggles the adapter's
                    // delete mode.
                    if (position >= adpater.objects.size()) { //删除条目
                        adpater.setShowDel(!adpater.getShowDel());
                        adpater.notifyDataSetInvalidated();
                    } else { //预览
                        String path = (String) adpater.getItem(position);
                        // The preview opens with the whole dataSourceList.
                        if (adpater.getItem(0) != null) {
                            Intent intent = new Intent(mActivity, ImageShowActivity.class);
                            intent.putStringArrayListExtra("list", dataSourceList);
                            startActivity(intent);
                        }
                    }
                } //end if
            } //end onItemClick
        }); //end setOnItemCLickListener()
    }

    /**
     * 处理选择的照片的地址
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back with RESULT_OK. The map result uses its own result code, so it
        // is handled in a separate branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // select_result holds the full new selection, so the grid and the list are
                    // replaced rather than added to.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    refreshAdpater(list);
                    break;
            }
        } else if (requestCode == 328 && resultCode == MapActivity.RESULT_POINT) {
            // Clearing isSet stops onResume from overwriting the chosen address with the stored
            // one.
            isSet = false;
            address = data.getStringExtra("adress");
            longitude = data.getStringExtra("lon");
            latitude = data.getStringExtra("lat");
            add_address.setText(address);
        }
    }

    /**
     * Replaces both the grid contents and the path list with the picker's selection.
     */
    private void refreshAdpater(ArrayList<String> list) {
        adapter.update(list);
        dataSourceList.clear();
        dataSourceList.addAll(list);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                intent = new Intent();
                intent.setClass(mActivity, MapActivity.class);
                intent.putExtra("lon", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 328);
                // On return, onActivityResult runs before onResume. A delivered map point clears
                // this flag first. If the map closes without a point, onResume sees the flag still
                // set and reloads the stored location while the address is the placeholder.
                isSet = true;
                break;
            case R.id.addreName:
                OptionPicker picker = new OptionPicker(mActivity, new String[]{
                        "纠纷调处", "其它"
                });
                picker.setCanceledOnTouchOutside(false);
                picker.setDividerRatio(0f);
                picker.setShadowColor(R.color.titlebg, 24);
                // Preselects the second option.
                picker.setSelectedIndex(1);
                picker.setCycleDisable(true);
                picker.setTextSize(20);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        addreName.setText(item);
                        // The picked label becomes the report's type, sent as dalei.
                        type = item.trim();
                    }

                });
                picker.show();

                break;
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // The checks run in the order title, address, type. The first value that is
                // missing shows a toast and stops the submission.
                titles = etTitle.getText().toString().trim();
                if (titles == null || "".equals(titles)) {
                    ToastUtil.shortToast("请输入标题内容");
                    return;
                }
                // The placeholder set in initData counts as no address.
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
        }
    }

    /**
     * 图片上传到服务器
     */


    private void upLoadImg() {
        // With no photos, the report is sent directly with an empty photo field. Otherwise it is
        // sent only after the photo upload succeeds.
        if (dataSourceList.size() > 0) {
            builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Reset so the count of finished compressions starts at zero for this submission.
            imgPosition = 0;
            for (int i = 0; i < dataSourceList.size(); i++) {
                File file = new File(dataSourceList.get(i));
                // Each photo is compressed separately, and its callback adds the compressed file
                // as a multipartFile part to the shared builder.
                Luban.get(this)
                        .load(file)                     //传人要压缩的图片
                        .putGear(Luban.THIRD_GEAR)      //设定压缩档次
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
                                // When the last photo is added, for example the third of three,
                                // sendRequest is scheduled through the handler one second later.
                                if (imgPosition == dataSourceList.size()) {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                ToastUtil.shortToast("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }
        } else {
            upLoadBaseData("");
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage, and
     * therefore sendRequest, runs there and not in the compression callback.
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

    private void sendRequest() {
        new PostTask<List<String>>(AddDisputeActivity.this, null,
                "http://203.0.113.10:18011/GuSuCun/TMFujian/SaveSource", builder, true, new ResultListener<List<String>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("图片上传失败");
            }

            @Override
            public void succ(List<String> obj) {
                // The returned names are trimmed, and a comma follows each one. For example,
                // [a.png, b.png] becomes "a.png,b.png,", which is sent as the report's photo
                // field. A null or empty list sends no report.
                if (obj != null && obj.size() > 0) {
                    for (int i = 0; i < obj.size(); i++) {
                        if (i == 0) {
                            photo = obj.get(0).trim() + ",";
                        } else {
                            photo = photo + obj.get(i).trim() + ",";
                        }
                    }
                    upLoadBaseData(photo);
                }
            }
        }).execute();
    }

    /**
     * 添加纠纷上报数据
     *
     * @param photo 图片路径
     */
    private void upLoadBaseData(String photo) {
        // The description and detailed address are read when the report is built, after any photo
        // upload has finished.
        content = etQuestion.getText().toString().trim();
        xxaddress = et_address.getText().toString().trim();
        // The logged-in user is read from SPUtils, and its id fills sbpeopleid.
        LoginBean.DataBean user = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ReportData data = new ReportData();
        data.setTitle(titles);
        data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        data.setDalei(type);
        // The description is set only when Util.isContent accepts it; otherwise it is left unset.
        if (Util.isContent(content)) {
            data.setMiaoshu(content);
        }
        data.setPhoto(photo);
        data.setDizhi(address);
        // Concatenating with an empty string turns a null coordinate into the text "null".
        data.setLat("" + latitude);
        data.setLon("" + longitude);
        data.setSbpeople(SPUtils.getString("username"));
        data.setSbpeopleid(user.getUserId());
        data.setSbtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // Every report from this screen is sent with status 0 and the fixed sub-category 环保管理.
        data.setStatus("0");
        data.setXiaolei("环保管理");
        data.setXxdizhi(xxaddress);
        final Class<SuccessBean> clazz = SuccessBean.class;
        final Gson gson = new Gson();
        String json = gson.toJson(data);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(AddDisputeActivity.this, clazz, "http://203.0.113.10:18011/GuSuCun/TEAqscWtsb/insert", body,
                true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean obj) {
                // A successful response can still carry a non-200 code. In that case the server's
                // message is shown and the screen stays open. On 200, the returned data becomes
                // the tip title and the activity finishes without waiting for the tip post.
                if (obj.getCode() == 200) {
                    ToastUtil.shortToast("上传成功");
                    getUpTips(obj.getData());
                    finish();
                } else {
                    ToastUtil.shortToast(obj.getMessage());
                }
            }
        }).execute();
    }

    /**
     * 上传纠纷上报之后提交提示信息
     *
     * @param tipTitle 标题
     */
    private void getUpTips(String tipTitle) {
        // Builds a tip record with a fixed table label, status and user id, stamped with the
        // current time.
        TipsBean bean = new TipsBean();
        bean.setTitle(tipTitle);
        bean.setBiaoming("环保管理");
        bean.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        bean.setStatus("a");
        bean.setUserid("admin");
        final Class<SuccessBean> clazz = SuccessBean.class;
        final Gson gson = new Gson();
        String json = gson.toJson(bean);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(AddDisputeActivity.this, clazz, "http://203.0.113.10:18011/GuSuCun/TEAqscWtts/insert", body,
                true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("上传失败请重新上传");
            }

            @Override
            public void succ(SuccessBean obj) {
                int code = obj.getCode();
            }
        }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored location only when the map was opened but returned no point and the
        // address is still the placeholder.
        if ("请选择地址".equals(address) && isSet) {
            address = SPUtils.getString("address");
            latitude = SPUtils.getString("latitude");
            longitude = SPUtils.getString("longitude");
            add_address.setText(address);
        }
    }
}

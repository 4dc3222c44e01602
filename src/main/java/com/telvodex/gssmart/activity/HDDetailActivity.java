/*
 * Shows one row passed in through the intent, as text fields and zero, one or many photos. If
 * stored permissions grant the review right and the row's status is "3", a review button appears
 * in the title bar. The button opens a dialog where the reviewer picks a result and may type a
 * note. getUpStatus then posts the result with the stored user name and the current time, and
 * closes the screen on success. The status and statusId fields carry state between initData, the
 * dialog listeners and the upload.
 */
package com.telvodex.gssmart.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.HDListBean;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.HDData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class HDDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Jiguan)
    TextView txt_Jiguan;
    @BindView(R.id.txt_Wenhua)
    TextView txt_Wenhua;
    @BindView(R.id.txt_LXPhone)
    TextView txt_LXPhone;
    @BindView(R.id.txt_Time)
    TextView txt_Time;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    @BindView(R.id.txt_TiJian)
    TextView txt_TiJian;
    @BindView(R.id.txt_Miaoshu)
    TextView txt_Miaoshu;
    @BindView(R.id.hd_item_layout)
    NineGridlayout hd_item_layout;
    @BindView(R.id.hd_item_oneimage)
    CustomImageView hd_item_oneimage;
    @BindView(R.id.lin_shenhe)
    LinearLayout lin_shenhe;


    /**
     * Status of the shown row, replaced in initData. It decides whether the review section and the
     * review button appear.
     */
    private String status = "0";
    /**
     * Review result that gets uploaded. It starts at "2", the same value rb_true sets, so
     * confirming without touching the radio group sends "2". rb_False sets "1".
     */
    private String statusId = "2";
    private String id;
    private String userName;
    private String shMiaoShu;
    private Dialog conflictBuilder;
    private RadioGroup rg;
    private RadioButton rb_True, rb_False;

    /**
     * Default instance that initData replaces with the row from the intent.
     */
    HDListBean.RowsBean rowsBean = new HDListBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hddetail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {


        // The intent must carry extras holding a serializable RowsBean under "data". getExtras()
        // returns null when the intent has no extras, and then this line throws.
        rowsBean = (HDListBean.RowsBean) getIntent().getExtras().getSerializable("data");


        status = rowsBean.getStatus();
        id = rowsBean.getId();
        userName = SPUtils.getString("username");
        // The review section is shown only for status "2" or "1". Otherwise it keeps the
        // visibility set in the layout.
        if ("2".equals(status) || "1".equals(status)) {
            lin_shenhe.setVisibility(View.VISIBLE);
        }

        // Scans the stored permission tree in two levels. It first finds the group named
        // 活动组织(App), then looks inside it for 活动组织(App)审核. The button is shown only when that
        // child exists and status is "3". For example, with groups [X, 活动组织(App)] whose children
        // are [Y, 活动组织(App)审核] and status "3", the scan passes X, enters the second group, passes
        // Y and shows the button.
        if (SPUtils.getObj("Permissions") != null && !"null".equals(SPUtils.getObj("Permissions"))) {
            PermisssionsBean.PermissionsListBean permissionListBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            if (permissionListBean.getChildTDPermissions().size() > 0) {
                for (int i = 0; i < permissionListBean.getChildTDPermissions().size(); i++) {
                    if ("活动组织(App)".equals(permissionListBean.getChildTDPermissions().get(i).getPermissionsname())) {
                        if (permissionListBean.getChildTDPermissions().get(i).getChildTDPermissions().size() > 0) {
                            for (int j = 0; j < permissionListBean.getChildTDPermissions().get(i).getChildTDPermissions().size(); j++) {
                                if ("活动组织(App)审核".equals(permissionListBean.getChildTDPermissions().get(i).getChildTDPermissions().get(j).getPermissionsname())
                                        && "3".equals(status)) {
                                    titleTextRight.setText("审核");
                                    titleTextRight.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    // Hides the button only after the last child was checked
                                    // without a match. A match breaks out of the loop first.
                                    if (j == permissionListBean.getChildTDPermissions().get(i).getChildTDPermissions().size() - 1) {
                                        titleTextRight.setVisibility(View.GONE);
                                    }
                                }

                            }
                        } else {
                            titleTextRight.setVisibility(View.GONE);
                        }
                        // The scan stops after the first matching group, whether or not the button
                        // was shown.
                        break;
                    } else {
                        // The last group was reached without finding a match.
                        if (i == permissionListBean.getChildTDPermissions().size() - 1) {
                            titleTextRight.setVisibility(View.GONE);
                        }
                    }

                }
            } else {
                titleTextRight.setVisibility(View.GONE);
            }
        } else {
            titleTextRight.setVisibility(View.GONE);
        }
        initLayout(rowsBean);


    }

    private void initLayout(HDListBean.RowsBean rowsBean) {


        // Each field shows its value when it is non-null and not just whitespace, and otherwise a
        // placeholder. The title goes into txt_Birth, the responsible person into txt_Jiguan and
        // the publish time into txt_Wenhua.
        if (rowsBean.getTitle() != null && rowsBean.getTitle().trim().length() != 0) {
            txt_Birth.setText(rowsBean.getTitle());
        } else {
            txt_Birth.setText("暂无");
        }

        if (rowsBean.getFuzeren() != null && rowsBean.getFuzeren().trim().length() != 0) {
            txt_Jiguan.setText(rowsBean.getFuzeren());
        } else {
            txt_Jiguan.setText("不详");
        }

        if (rowsBean.getFabutime() != null && rowsBean.getFabutime().trim().length() != 0) {
            txt_Wenhua.setText(rowsBean.getFabutime());
        } else {
            txt_Wenhua.setText("暂无");
        }

        if (rowsBean.getPhone() != null && rowsBean.getPhone().trim().length() != 0) {
            txt_LXPhone.setText(rowsBean.getPhone());
        } else {
            txt_LXPhone.setText("暂无");
        }

        // Content is checked with Util.isContent and a length test without trim, so content made
        // only of spaces is still shown.
        if (Util.isContent(rowsBean.getContent()) && rowsBean.getContent().length() != 0) {
            txt_Time.setText(rowsBean.getContent());
        } else {
            txt_Time.setText("暂无");
        }

        if (rowsBean.getShpeople() != null && rowsBean.getShpeople().trim().length() != 0) {
            txt_Adress.setText(rowsBean.getShpeople());
        } else {
            txt_Adress.setText("暂无");
        }

        if (rowsBean.getShtime() != null && rowsBean.getShtime().trim().length() != 0) {
            txt_TiJian.setText(rowsBean.getShtime());
        } else {
            txt_TiJian.setText("暂无");
        }

        if (rowsBean.getShmiaoshu() != null && rowsBean.getShmiaoshu().trim().length() != 0) {
            txt_Miaoshu.setText(rowsBean.getShmiaoshu());
        } else {
            txt_Miaoshu.setText("暂无");
        }

        List<String> imgList = new ArrayList<>();
        // The photo string holds comma-separated paths, each joined to the server base. For
        // example, "/p/a.jpg,/p/b.jpg" gives two URLs, which selects the grid below.
        if (Util.isContent(rowsBean.getPhoto())) {
            String[] strings = rowsBean.getPhoto().split(",");
            for (int j = 0; j < strings.length; j++) {
                imgList.add("http://203.0.113.10:18011/GuSuCun" + strings[j]);
            }
        }

        // No images hides both views. One image is loaded by Picasso into the single view. Two or
        // more go to the nine-grid.
        if (imgList.isEmpty() && imgList.size() == 0) {
            hd_item_layout.setVisibility(View.GONE);
            hd_item_oneimage.setVisibility(View.GONE);
        } else if (imgList.size() == 1) {
            hd_item_layout.setVisibility(View.GONE);
            hd_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(imgList.get(0)).into(hd_item_oneimage);
        } else {
            hd_item_layout.setVisibility(View.VISIBLE);
            hd_item_oneimage.setVisibility(View.GONE);
            hd_item_layout.setImagesData(imgList);
        }


    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_img_left, R.id.title_text_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                showSelectDialog();
                break;
        }

    }

    private void showSelectDialog() {
        LinearLayout tipsLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.housefull_dialog, null);
        conflictBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).create();
        conflictBuilder.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        conflictBuilder.setCancelable(false);
        // show() runs before the window's content is set, so the dialog installs its own content
        // first and tipsLayout then replaces it.
        conflictBuilder.show();
        // Clearing these flags lets the EditText in the custom content take focus and raise the
        // soft keyboard, which an AlertDialog otherwise blocks.
        conflictBuilder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        conflictBuilder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        conflictBuilder.getWindow().setContentView(tipsLayout);
        conflictBuilder.setCanceledOnTouchOutside(true);

        TextView tip = (TextView) tipsLayout.findViewById(R.id.tip);
        rg = (RadioGroup) tipsLayout.findViewById(R.id.rg_huodong);
        rb_True = (RadioButton) tipsLayout.findViewById(R.id.rb_true);
        rb_False = (RadioButton) tipsLayout.findViewById(R.id.rb_False);
        // Maps the chosen radio button to statusId, which is read only when the user confirms.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_False:
                        Log.d("单选", "onCheckedChanged: " + rb_False.getText().toString());
                        statusId = "1";
                        break;
                    case R.id.rb_true:
                        Log.d("单选", "onCheckedChanged: " + rb_True.getText().toString());
                        statusId = "2";
                        break;
                }
            }
        });
        final EditText edit_content = (EditText) tipsLayout.findViewById(R.id.edit_content);
        Button cancelBtn = (Button) tipsLayout.findViewById(R.id.btn_cancle);
        final Button sureBtn = (Button) tipsLayout.findViewById(R.id.btn_sure);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictBuilder.dismiss();
            }
        });

        // Confirming does not close the dialog. getUpStatus dismisses it only when the server
        // reports success.
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shMiaoShu = edit_content.getText().toString().trim();
                getUpStatus();
            }
        });

    }

    /**
     * Sends the review for the row id with statusId, the stored user name and a local timestamp.
     * The note is set only when Util.isContent accepts it.
     */
    private void getUpStatus() {

        LoginBean.DataBean dataBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        HDData hdData = new HDData();
        hdData.setStatus(statusId);
        if (Util.isContent(shMiaoShu)) {
            hdData.setShmiaoshu(shMiaoShu);
        }
        hdData.setShpeople(userName);
        hdData.setId(id);
        // The review time is taken from the device clock in this pattern.
        hdData.setShtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        String json = new Gson().toJson(hdData);
        Log.d("上传", "getUpStatus: " + json);
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<SuccessBean>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TDHdgl/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int errCode) {
                // On a network error the dialog stays open so the review can be sent again.
                ToastUtil.shortToast("审核失败请重新审核");
            }

            @Override
            public void succ(SuccessBean data) {
                // Code 200 shows the success toast, closes the dialog and the screen. Any other
                // code shows the server's message and leaves the dialog open.
                if (data.getCode() == 200) {
                    //成功
                    ToastUtil.shortToast("审核成功");
                    if (conflictBuilder != null && conflictBuilder.isShowing()) {
                        conflictBuilder.dismiss();
                    }
                    finish();
                } else {
                    ToastUtil.shortToast(data.getMessage());
                }
            }
        }).execute();
    }


}

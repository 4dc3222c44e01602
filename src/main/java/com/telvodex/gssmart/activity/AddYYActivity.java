/*
 * Appointment form whose business and service categories come in as intent extras and are only
 * displayed. The user types name, ID number and phone and picks a time, then the right title text
 * submits. onViewClicked first runs checkData, which copies all six inputs into fields and
 * requires each to be non-empty. Only then does upLoadBase read those fields, build a YYData
 * record with status "预约中", and post it as JSON serialized with fastjson.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.YYData;
import com.telvodex.gssmart.utils.DatePickerHelper;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.RequestBody;

public class AddYYActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    RelativeLayout titleLayout;
    TextView ywlb;
    TextView fwlb;
    EditText Name;
    EditText Card;
    EditText Phone;
    TextView Time;

    private String yw, fw, name, card, phone, time;
    /**
     * Date-only format used for the record's creation date; the picked appointment time keeps its
     * own date-and-time text.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addyy);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("预约");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("上传");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // These extras fill the two category labels; if either is absent the label stays empty and
        // checkData will refuse the submit.
        String mYwlb = getIntent().getStringExtra("BRBanking");
        String mFwlb = getIntent().getStringExtra("BRAttendant");
        ywlb.setText(mYwlb);
        fwlb.setText(mFwlb);
    }

    @Override
    public void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time:
                SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The picker starts at the current minute, is bounded by the given end time, and
                // writes the chosen value into the Time view that checkData later reads.
                DatePickerHelper.getInstance(this).setTime(dformat.format(new Date()),
                        "2100-12-31 23:59" , 1, true, 1, Time);
                break;
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // A failed check shows a toast and returns before any request is built.
                if (checkData()) {
                    upLoadBase();
                } else {
                    ToastUtil.shortToast("请将信息补充完整");
                    return;
                }
                break;
        }
    }

    private boolean checkData() {
        yw = ywlb.getText().toString().trim();
        fw = fwlb.getText().toString().trim();
        name = Name.getText().toString().trim();
        card = Card.getText().toString().trim();
        phone = Phone.getText().toString().trim();
        time = Time.getText().toString().trim();

        // isChecked starts from the first field, and the else-if chain stops at the first empty
        // one among the rest. For example, yw "A", fw "B" and an empty name give false without
        // testing card, phone or time. An empty yw gives false whatever the chain finds.
        boolean isChecked = Util.isContent(yw);
        if (!Util.isContent(fw)) {
            isChecked = false;
        } else if (!Util.isContent(name)) {
            isChecked = false;
        } else if (!Util.isContent(card)) {
            isChecked = false;
        } else if (!Util.isContent(phone)) {
            isChecked = false;
        } else if (!Util.isContent(time)) {
            isChecked = false;
        }
        return isChecked;
    }

    /**
     * 登记基本信息
     */
    private void upLoadBase() {
        // Relies on checkData having just refreshed yw, fw, name, card, phone and time from the
        // views.
        YYData yyData = new YYData();
        yyData.setYewu(yw);
        yyData.setFuwu(fw);
        yyData.setName(name);
        yyData.setIdcard(card);
        yyData.setPhone(phone);
        yyData.setCreatetime(sdf.format(new Date()));
        yyData.setShoulitime(time);
        yyData.setCreator(SPUtils.getString("username"));
        // Every new record starts with this fixed status text; the creator comes from the saved
        // username.
        yyData.setStatus("预约中");

        Class clazz = SuccessBean.class;
        String json = JSON.toJSONString(yyData);
        RequestBody body = okhttp3.RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        String url = "http://203.0.113.10:18011/GuSuCun/TDYwyy/insert";
        new PostTask<SuccessBean>(this, clazz, url, body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("网络访问失败");
            }

            @Override
            public void succ(SuccessBean bean) {
                int code = bean.getCode();
                // Only code 200 shows success and closes; any other code leaves the screen open
                // without a message.
                if (code == 200) {
                    ToastUtil.shortToast("预约成功");
                    finish();
                }
            }
        }).execute();
    }

}

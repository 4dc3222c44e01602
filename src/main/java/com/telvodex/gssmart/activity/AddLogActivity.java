/*
 * Shows a form for a new log entry, fills the reporter field from the stored login user, and on
 * submit checks the entered text, packs it into a LogData object serialized with fastjson, and
 * posts it as the form field "data" together with the saved token. onCreate must bind the views
 * before initView and initData run, since both write to the bound views. Clicks on the title
 * buttons, the time field and the two yes/no options all reach onViewClicked, which closes the
 * screen, submits, opens a date picker, or switches the done flag sent with the entry.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.LogData;
import com.telvodex.gssmart.utils.DatePickerHelper;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

import okhttp3.FormBody;

public class AddLogActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    RelativeLayout titleLayout;
    EditText logtheme;
    TextView logtime;
    TextView logpeople;
    EditText logcontent;
    EditText logremark;
    ImageView selectImgMale;
    LinearLayout selectmale;
    ImageView selectImgFeMale;
    LinearLayout selectFemale;
    EditText logtitle;
    /**
     * Done flag sent as WLIsItDone; it starts as "是", the same value the selectmale option sets,
     * so an untouched form submits that choice.
     */
    private String isFinishing="是";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlog);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and has to precede initView, which would otherwise touch null fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
       title.setText("新增日志");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
       titleTextRight.setText("提交");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Expects a LoginBean.DataBean saved under "userBean"; the cast and the getUserName call
        // rely on it being present.
        LoginBean.DataBean rowsBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        logpeople.setText(rowsBean.getUserName());
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                uoLoadBase();
                break;
            case R.id.logtime:
                // Limits picking to the range from 1990-01-01 00:00 to 2200-12-31 23:59 and hands
                // over logtime as the view that receives the choice.
                DatePickerHelper.getInstance(this).setTime("1990-01-01 00:00", "2200-12-31 23:59", 0, true, 0, logtime);
                break;
            case R.id.selectmale:
                selectImgMale.setImageResource(R.mipmap.img_yigouxuan);
                selectImgFeMale.setImageResource(R.mipmap.img_weigouxuan);
                isFinishing="是";
                break;
            case R.id.selectFemale:
                selectImgMale.setImageResource(R.mipmap.img_weigouxuan);
                selectImgFeMale.setImageResource(R.mipmap.img_yigouxuan);
                isFinishing="否";
                break;
            default:
                break;
        }
    }

    private void uoLoadBase() {
        // The logcontent text is read into beizhu but is not passed to checkData, so it may be
        // empty; the single time value fills both the date and the completion time.
        String handlingMatters = logtitle.getText().toString().trim();
        String line = logtheme.getText().toString().trim();
        String time = logtime.getText().toString().trim();
        String people = logpeople.getText().toString().trim();
        String beizhu = logcontent.getText().toString().trim();
        String remark = logremark.getText().toString().trim();

        if (checkData(handlingMatters, line, time, people, remark)) {
            LogData logData = new LogData();
            logData.setWLLine(line);
            logData.setWLDate(time);
            logData.setWLHandlingMatters(handlingMatters);
            logData.setWLCompletionTime(time);
            logData.setWLSuperinrtendent(people);
            logData.setWLIsItDone(isFinishing);
            logData.setWLRemarks(remark);
            logData.setWLContent(beizhu);
            String data= JSON.toJSONString(logData);
            // The whole entry travels as one JSON string in a url-encoded form, next to the token
            // stored under "token".
            FormBody body=new FormBody.Builder().add("data",data).add("auth_user",SPUtils.getString("token")).build();

            new PostTask<SuccessBean>(this, SuccessBean.class,"http://203.0.113.10:18011/GuSuCun/TDRolePermissions/findPermissionsByRoleid", body, true,
                    new ResultListener<SuccessBean>() {
                        @Override
                        public void succ(SuccessBean success) {
                            // When isSuccess is false nothing is shown and the screen stays open
                            // for another try.
                            if(success.isSuccess()){
                                ToastUtil.shortToast("上传成功");
                                finish();
                            }

                        }

                        @Override
                        public void error(int requestCode) {
                            ToastUtil.shortToast("上传失败请重新上传");
                        }
                    }).execute();

        }
    }


    private boolean checkData(String handlingMatters, String line, String time, String people, String remark) {
        // Fields are checked in this order, and only the first one that Util.isContent rejects
        // gets a toast, after which false stops the submission.
        if (!Util.isContent(handlingMatters)) {
            ToastUtil.shortToast("请填写办理事项");
            return false;
        }
        if (!Util.isContent(line)) {
            ToastUtil.shortToast("请填写条线");
            return false;
        }
        if (!Util.isContent(time)) {
            ToastUtil.shortToast("请填写时间");
            return false;
        }
        if (!Util.isContent(people)) {
            ToastUtil.shortToast("请填写汇报人");
            return false;
        }
        if (!Util.isContent(remark)) {
            ToastUtil.shortToast("请填写备注");
            return false;
        }
        return true;
    }

}

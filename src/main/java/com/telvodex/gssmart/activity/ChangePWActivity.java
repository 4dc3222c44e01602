/*
 * Lets the user enter and confirm a new password, shows a live strength label and a colored bar,
 * and posts the change to the server. Each edit of newPw runs passwordStrong, which sets
 * GRADE_SCORE as a side effect. The bar is recolored only when that score differs from oldScore.
 * The right title button checks both fields and calls changePW, which takes the user id from the
 * stored userBean and sends JSON. On the exact reply "修改成功" it clears the stored data, closes all
 * activities and opens LoginActivity.
 */
package com.telvodex.gssmart.activity;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.application.XYApp;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.ChangePWData;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

import okhttp3.RequestBody;

public class ChangePWActivity extends BaseActivity {

    ImageView titleImgLeft;
    TextView title;
    TextView title_text_right;
    TextView tip_txt;
    EditText newPw;
    EditText confirmPw;
    ProgressBar progressBar;
    private String newPWS;
    private String confirmPWS;

    /**
     * Written by passwordStrong as 20, 60 or 90 and read right after it in afterTextChanged.
     */
    private int GRADE_SCORE ;
    private int color = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepw);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("修改密码");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        title_text_right.setVisibility(View.VISIBLE);
        title_text_right.setText("确定");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        newPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides both the tip and the bar, and leaves GRADE_SCORE and oldScore
                // unchanged.
                if (!TextUtils.isEmpty(s)){
                    tip_txt.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    String passwordStrong = passwordStrong(s.toString());
                    tip_txt.setText("密码安全等级：" + passwordStrong);
                    Log.d("分值","afterTextChanged: " + GRADE_SCORE);
                    // oldScore starts at 0, so the first non-empty text always recolors the bar.
                    if(oldScore != GRADE_SCORE){
                        setProgressBarColour(GRADE_SCORE);
                    }
                    oldScore = GRADE_SCORE;

                }else {
                    tip_txt.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                //修改密码
                newPWS = newPw.getText().toString().trim();
                confirmPWS = confirmPw.getText().toString().trim();
                // The values were trimmed first, so input made only of spaces counts as empty.
                if (newPWS==null||TextUtils.isEmpty(newPWS)){
                    ToastUtil.shortToast("密码不能为空");
                    return;
                }
                if (confirmPWS==null||TextUtils.isEmpty(confirmPWS)){
                    ToastUtil.shortToast("确认密码不能为空");
                    return;
                }
                // The comparison is exact and case-sensitive after trimming, so "abc " and "abc"
                // match but "Abc" and "abc" do not.
                if (newPWS.equals(confirmPWS)){
                    changePW(newPWS);
                }else {
                    ToastUtil.shortToast("两次密码不一致");
                }
                break;
        }
    }

    /**
     * Expects SPUtils to hold a LoginBean.DataBean under "userBean"; the password and that user id
     * are posted as JSON.
     */
    private void changePW(String newpassword) {

        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        ChangePWData changePWData = new ChangePWData();

        changePWData.setPassword(newpassword);
        changePWData.setUserId(userBean.getUserId());
        String json = new Gson().toJson(changePWData);
        Log.d("修改密码--","changePW");
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
        new PostTask<String>(this, null, "http://203.0.113.10:18011/GuSuCun/TDUser/update", body, true, new ResultListener<String>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("修改失败");
            }

            @Override
            public void succ(String result) {

                Log.d("结果","succ: " + result);
                // Only this exact reply text counts as success; any other text shows the failure
                // toast.
                if ("修改成功".equals(result)){
                    ToastUtil.shortToast("修改成功");
                    // The stored data is cleared and every activity is removed before login opens,
                    // so the user returns to the login screen with no stored session.
                    SPUtils.clear();
                    XYApp.getInstance().removeALLActivity();
                    startActivity(LoginActivity.class);

                }else {
                    ToastUtil.shortToast("修改失败");

                }
            }
        }).execute();

    }

    /**
     * Last score applied to the bar, compared in afterTextChanged to skip redundant recoloring.
     */
    private int oldScore = 0;

    /**
     * The checks run in order and the first match wins, e.g. "123" → 20, "ab!" → 60 via \D*, "1!"
     * → 60, "ab1" → 60, "a1!" → 90; Java's \w covers only ASCII letters, digits and underscore, so
     * "密码" matches \W+ and scores 20.
     */
    private String passwordStrong(String password) {
        // This branch returns without setting GRADE_SCORE; afterTextChanged never passes an empty
        // string here.
        if (TextUtils.equals("", password)){
            return "出现故障";
        }

        if (password.matches("\\d*")){ //纯数字的正则
            GRADE_SCORE = 20;
            return  "弱";
        }

        if (password.matches("[a-zA-Z]+")){ //纯字母的正则
            GRADE_SCORE = 20;
            return  "弱";
        }

        if (password.matches("\\W+$")){ //特殊字符的正则
            GRADE_SCORE = 20;
            return  "弱";
        }

        if (password.matches("\\D*")){ //字母、特殊字符组合
            GRADE_SCORE = 60;
            return  "中";
        }

        if (password.matches("[\\d\\W]*")){ //数字、特殊字符组合
            GRADE_SCORE = 60;
            return  "中";
        }

        if (password.matches("\\w*")){ //数字、字母组合
            GRADE_SCORE = 60;
            return  "中";
        }

        // [\w\W]* accepts every character, so any password that reaches this check scores 90.
        if (password.matches("[\\w\\W]*")){ //全组合
            GRADE_SCORE = 90;
            return  "强";
        }

        return password;
    }

    /**
     * 根据给定分数设定密码强度条颜色
     */
    private void setProgressBarColour(int score) {

        // Maps the three possible scores to colors: 20 is red, 60 is yellow and 90 uses the
        // selected color.
        if (score < 30) {
            color = getResources().getColor(R.color.red);
        } else if (score < 70) {
            color = getResources().getColor(R.color.yellow);
        } else {
            color = getResources().getColor(R.color.selected);
        }

        Log.d("颜色","setProgressBarColour: " + color);
        // A left-anchored horizontal ClipDrawable shows only the part of the color that the
        // progress level covers, so setProgress(score) sets how much of the bar is filled.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(color), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(d);
        progressBar.setProgress(score);
    }


}

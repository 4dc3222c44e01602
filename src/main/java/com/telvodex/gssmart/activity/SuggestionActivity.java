/*
 * Submits a free-text suggestion. The right title button reads the edit box, wraps the text with
 * the stored username, a fixed status and the current time, and sends it as JSON in a POST. The
 * screen closes once the server answers with code 200, and the back image simply closes it.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.upload.SuggData;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class SuggestionActivity extends BaseActivity{

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.sugg_edit)
    EditText suggEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        initView();

        initData();

        initListener();
    }

    @Override
    public void initView() {
        title.setText("提建议");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("提交");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * A single handler serves both title views, which are told apart by view id.
     */
    @OnClick({R.id.title_img_left, R.id.title_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                upLoadBaseData();
                break;
        }
    }


    private void upLoadBaseData() {
        // Trimmed before the check, so surrounding spaces are neither checked nor sent.
        String str = suggEdit.getText().toString().trim();
        if (Util.isContent(str)){
            SuggData data = new SuggData();
            // Creator comes from the value SPUtils stores under the key username.
            data.setCreator(SPUtils.getString("username"));
            data.setContent(str);
            // Every new suggestion starts with this same fixed status text, meaning unprocessed.
            data.setStatus("未处理");
            // Both timestamps use the same pattern but come from two separate calls, so they can
            // differ if a second boundary falls between them.
            data.setAddtime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            data.setCreatetime(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            Gson gson = new Gson();
            String json = gson.toJson(data);
            // The Gson output is sent as the raw request body, using the JSON media type from
            // OkHttpCons.
            okhttp3.RequestBody bodyData = okhttp3.RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, json);
            //POST请求
            new PostTask<>(this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TDYjfk/insert", bodyData, true, new ResultListener<SuccessBean>() {
                @Override
                public void error(int errorCode) {
                    ToastUtil.shortToast("上传失败请重新上传");
                }

                @Override
                public void succ(SuccessBean result) {
                    // Any other code leaves the screen open without a message, so the user can
                    // submit again.
                    if (result.getCode()==200){
                        ToastUtil.shortToast("上传成功");
                        finish();
                    }
                }
            }).execute();
        }else{
            // Shown instead of sending when Util.isContent rejects the text.
            ToastUtil.shortToast("请输入你要提出的建议");
        }

    }
}

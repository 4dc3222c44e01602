/*
 * Shows one record passed in through the launching Intent and, as soon as the screen opens, posts
 * a status update for that record to the server. initData reads the Serializable "data" extra into
 * rowsBean, fills the two text views from it and then calls getUpStatus. getUpStatus copies the
 * record's tjid, id and lrid into a TiJIanData with status "1", serialises it with Gson and posts
 * it as JSON. The screen does not change with the reply, and a failure only shows a toast.
 */
package com.telvodex.gssmart.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.MyElderlyListBean;
import com.telvodex.gssmart.bean.SuccessBean;
import com.telvodex.gssmart.bean.TiJIanData;
import com.telvodex.gssmart.okhttp.OkHttpCons;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;

import okhttp3.RequestBody;

public class MyElderlyListDetailActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text_right)
    TextView titleTextRight;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.txt_Birth)
    TextView txt_Birth;
    @BindView(R.id.txt_Adress)
    TextView txt_Adress;
    /**
     * A placeholder that initData replaces; getUpStatus reads this field, so it must run after
     * that assignment.
     */
    MyElderlyListBean.RowsBean rowsBean = new MyElderlyListBean.RowsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_elderly_list_detail);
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
        // The extra must hold a MyElderlyListBean.RowsBean under "data", or the cast fails.
        rowsBean = (MyElderlyListBean.RowsBean) getIntent().getExtras().getSerializable("data");
        initLayout(rowsBean);
        getUpStatus();
    }

    private void initLayout(MyElderlyListBean.RowsBean rowsBean) {
        // txt_Birth shows the record's tjid, and txt_Adress below shows tjtime.
        txt_Birth.setText(rowsBean.getTjid());
        // A tjtime that is null, empty or only whitespace, such as "  ", shows "暂无" instead.
        if (rowsBean.getTjtime() == null || rowsBean.getTjtime().trim().length() == 0) {
            txt_Adress.setText("暂无");
        } else {
            txt_Adress.setText(rowsBean.getTjtime());
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Only the back image is handled, and it closes the screen.
     */
    @OnClick(R.id.title_img_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }

    //更新点击后状态
    private void getUpStatus() {
        TiJIanData tiJIanData = new TiJIanData();
        // Status "1" is sent every time the screen opens, whatever the record's current status is.
        tiJIanData.setStatus("1");
        tiJIanData.setTjid(rowsBean.getTjid());
        tiJIanData.setId(rowsBean.getId());
        tiJIanData.setLrid(rowsBean.getLrid());
        Gson gson = new Gson();
        String toJson = gson.toJson(tiJIanData);
        Log.d("上传", "getUpStatus: " + toJson);
        // The JSON string becomes the request body with the JSON media type from OkHttpCons.
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, toJson);
        new PostTask<>(MyElderlyListDetailActivity.this, SuccessBean.class, "http://203.0.113.10:18011/GuSuCun/TCLrtjJx/update", body, true, new ResultListener<SuccessBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络信号差");
            }

            @Override
            public void succ(SuccessBean successBean) {
                // The reply code is read, but no action follows from it.
                successBean.getCode();

            }
        }).execute();
    }
}

/*
 * Shows the details of one visit record: text fields that fall back to a placeholder when blank,
 * plus zero, one or several photos. initData takes the record either from a serialized extra or
 * from a JSON string plus an index, and then initLayout fills every view from it. The views must
 * be bound by ButterKnife before initView and initData touch them.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.VisitLogBean;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VisitLogDetailActivity extends BaseActivity {


    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_Jiguan;
    TextView txt_Time;
    TextView txt_Wenhua;
    TextView txt_Phone;
    TextView txt_Zhibu;

    NineGridlayout hd_item_layout;

    CustomImageView hd_item_oneimage;

    VisitLogBean.RowsBean rowsBean=new VisitLogBean.RowsBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_log_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("走访详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        Bundle extras = getIntent().getExtras();
        String position = extras.getString("position");
        String result = extras.getString("result");
        // A null or empty position selects the Serializable extra "data". Otherwise "result" must
        // hold the whole list response as JSON and position must be a decimal index into its rows,
        // so "2" picks the third row.
        if (position == null || position.length() == 0) {
            rowsBean = (VisitLogBean.RowsBean)extras.getSerializable("data");
        } else {
            VisitLogBean visitLogBean = JSON.parseObject(result, VisitLogBean.class);
            // Integer.valueOf throws on a non-numeric position, and get throws if the index is
            // past the end of the rows.
            rowsBean = visitLogBean.getRows().get(Integer.valueOf(position));
        }

        initLayout(rowsBean);
    }

    private void initLayout(VisitLogBean.RowsBean data) {

        // Null or whitespace-only values get the placeholder; the Sbdizhi check below uses
        // Util.isContent plus a length test instead of trimming.
        if(data.getAzbjpeople()!=null && data.getAzbjpeople().trim().length()!=0){
            txt_Jiguan.setText(data.getAzbjpeople());
        }else{
            txt_Jiguan.setText("暂无");
        }

        if(data.getSbtime() !=null && data.getSbtime().trim().length()!=0){
            txt_Time.setText(data.getSbtime());
        }else{
            txt_Time.setText("暂无");
        }

        if(Util.isContent(data.getSbdizhi()) && data.getSbdizhi().length() != 0){
            txt_Wenhua.setText(data.getSbdizhi());

        }else{
            txt_Wenhua.setText("暂无");
        }

        if(""+data.getJidu()!=null){
            String jidu="";
            // Values 1 to 4 map to the four quarter labels; any other number leaves the field
            // showing an empty string.
            if(1==data.getJidu()){
                jidu="第一季度";
            }else if(2==data.getJidu()){
                jidu="第二季度";
            }else if(3==data.getJidu()){
                jidu="第三季度";
            }else if(4==data.getJidu()){
                jidu="第四季度";
            }

            txt_Phone.setText(jidu);

        }else{
            txt_Phone.setText("暂无");
        }

        if(data.getMiaoshu()!=null && data.getMiaoshu().trim().length()!=0){
            txt_Zhibu.setText(data.getMiaoshu());
        }else{
            txt_Zhibu.setText("暂无");
        }


        //图片显示
        List<String> images = new ArrayList<>();

        if (Util.isContent(data.getPhoto())) {
            // Photo holds comma-separated paths, and each one is appended to the server base URL,
            // so two paths give two URLs and select the grid below. String.split drops trailing
            // empty pieces, so a trailing comma adds no entry.
            String [] imgs=data.getPhoto().split(",");
            for (int i = 0; i < imgs.length; i++) {
                images.add("http://203.0.113.10:18011/GuSuCun"+imgs[i]);
            }
        }

        // With no photos both image views are hidden. One photo is loaded by Picasso into the
        // single image view, and two or more go to the nine-grid layout, so exactly one of the two
        // views is visible whenever photos exist.
        if (images.isEmpty()&&images.size() == 0) {
            hd_item_layout.setVisibility(View.GONE);
            hd_item_oneimage.setVisibility(View.GONE);
        } else if (images.size() == 1) {
            hd_item_layout.setVisibility(View.GONE);
            hd_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(images.get(0))
                    .into(hd_item_oneimage);
        } else {

            hd_item_layout.setVisibility(View.VISIBLE);
            hd_item_oneimage.setVisibility(View.GONE);
            hd_item_layout.setImagesData(images);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * The generated binding wires this to the back image, which closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }
}

/*
 * Shows one device record handed over by the caller and offers driving directions to it. onCreate
 * inflates the layout and lets the generated binding fill the view fields. It then sets up the
 * title bar, reads the record from the intent into rowsBean, and fills the text fields and the
 * photo area. The binding routes taps on the back image and the navigation text to onViewClicked,
 * which either closes the screen or opens Baidu Maps with the record's coordinates. The navigation
 * action reads rowsBean, so it depends on initData having run.
 */
package com.telvodex.gssmart.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LOTBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LOTDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_qiye;
    TextView txt_hangye;
    TextView txt_chaichu;
    TextView txt_beian;
    TextView txt_Time;
    TextView txt_Beizhu;
    NineGridlayout hd_item_layout;
    CustomImageView hd_item_oneimage;
    TextView txt_Navigation;
    /**
     * Starts as an empty record and is replaced in initData; goToBaiduMap reads the coordinates
     * and name from it.
     */
    LOTBean.RowsBean rowsBean=new LOTBean.RowsBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotdetail);
        // Must follow setContentView, since the binding looks the views up in the inflated layout,
        // and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("物联网设备详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // The caller must put the record as a Serializable extra under "data"; if the intent has
        // no extras, the bundle is null and this call throws.
        rowsBean = (LOTBean.RowsBean) bundle.getSerializable("data");
        initLayout(rowsBean);
    }
    private void initLayout(LOTBean.RowsBean data_item) {
        txt_qiye.setText(data_item.getName());
        // Address and install time fall back to a placeholder when null or only whitespace, so a
        // blank value doesn't leave an empty row.
        if (data_item.getAddress()!=null&&data_item.getAddress().trim().length()!=0){
            txt_chaichu.setText(data_item.getAddress() );
        }else {
            txt_chaichu.setText("不详");
        }
        if (data_item.getAztime()!=null&&data_item.getAztime().trim().length()!=0){
            txt_Time.setText(data_item.getAztime() );
        }else {
            txt_Time.setText("不详");
        }
        if (Util.isContent(data_item.getType()) && data_item.getType().length() != 0) {
            txt_hangye.setText(data_item.getType());
        }else {
            txt_hangye.setText("暂无");
        }
        // ID and remark are checked only for null, so an empty string is shown as empty instead of
        // as the placeholder.
        if (data_item.getSbid()!=null) {
            txt_beian.setText(data_item.getSbid());
        }else {
            txt_beian.setText("暂无");
        }
        if (data_item.getBeizhu()!=null) {
            txt_Beizhu.setText(data_item.getBeizhu());
        }else {
            txt_Beizhu.setText("暂无");
        }



        List<String> photos = new ArrayList<>();
        if (Util.isContent(data_item.getPhoto())) {
            // The photo field holds relative paths joined by ';'; each is appended to the server
            // base path, so "/a.jpg;/b.jpg" gives two absolute URLs.
            String[] split = data_item.getPhoto().split(";");

            for (int j = 0; j < split.length; j++) {
                String url = "http://203.0.113.10:18011/GuSuCun" + split[j];
                photos.add(url);
            }
        }
        if (!photos.isEmpty() || photos.size() != 0) {
            // One photo goes to the single image view loaded by Picasso, two or more go to the
            // nine-grid layout, and none hides both, so at most one of the two views is visible.
            if (photos.size() == 1) {
                hd_item_layout.setVisibility(View.GONE);
                hd_item_oneimage.setVisibility(View.VISIBLE);
                Picasso.with(this).load(photos.get(0)).into(hd_item_oneimage);
            } else {
                hd_item_layout.setVisibility(View.VISIBLE);
                hd_item_oneimage.setVisibility(View.GONE);
                hd_item_layout.setImagesData(photos);
            }

        } else {
            hd_item_layout.setVisibility(View.GONE);
            hd_item_oneimage.setVisibility(View.GONE);
        }
    }
    @Override
    public void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_Navigation:
                goToBaiduMap();
                break;
        }
    }

    private void goToBaiduMap() {
        // Checks for the Baidu Maps package first and shows a toast, instead of starting an intent
        // that nothing could handle.
        boolean installed = TimeUtils.isInstalled("com.baidu.BaiduMap");
        if (!installed) {
            ToastUtil.shortToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();

        // The destination is "latlng:" with latitude then longitude, plus the URL-encoded name
        // with a suffix added after encoding. The mode is driving, and src is this app's package
        // name; for example, lat 31.3 and lon 120.6 give destination=latlng:31.3,120.6|name:….
        intent.setData(Uri
                .parse("baidumap://map/direction?destination="+"latlng:"+rowsBean.getLat()+","+rowsBean.getLon()+"|name:"+Uri.encode(rowsBean.getName())+"（终点）"
                        +"&mode=driving&src="+getPackageName()));
        startActivity(intent);
    }
}

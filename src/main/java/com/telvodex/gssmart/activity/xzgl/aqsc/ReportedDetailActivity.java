/*
 * Shows one reported problem record in detail. onCreate inflates the layout and binds the view
 * fields through ButterKnife. initView then sets up the title bar, and initData reads the record
 * from the launching Intent and passes it to initLayout, which fills every text field and the
 * photo area. The record arrives either as a JSON list string plus a row index, or as a serialized
 * row object under the same "data" key, and its status string decides which labels show. getChuLi
 * loads handling records into dealList, and onViewClicked, wired by the binding class, either
 * closes the screen or opens DealProblemsActivity for the current row.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.adapter.DelProblemsAdapter;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.DelProblemBean;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.CustomListView;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ReportedDetailActivity extends BaseActivity{

    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    ImageView titleImgRight;
    TextView txt_title;
    TextView txt_sbtime;
    TextView txt_dalei;
    TextView txt_sbpeople;
    TextView txt_dizhi;
    TextView txt_miaoshu;
    NineGridlayout re_item_layout;
    CustomImageView re_item_oneimage;
    TextView txt_liucheng;
    LinearLayout lin_status;
    TextView txt_chuli;
    TextView txt_pftime;
    TextView txt_shstatus;
    LinearLayout dealLayout;
    CustomListView dealList;
    private Activity mActivity = this;
    private String url;
    private String name;

    /**
     * Starts as an empty row and is replaced in initData; onViewClicked later reads its title and
     * id, so it must hold the shown record.
     */
    ReportedBean.RowsBean rowsBean = new ReportedBean.RowsBean();

    /**
     * Rows from getChuLi are appended here with addAll, and a new adapter is built over the whole
     * list on each successful load.
     */
    private List<DelProblemBean.RowsBean> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_detail);
        // Binding must run before initView, because every view field stays null until the binding
        // class assigns it.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("问题详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleImgRight.setVisibility(View.GONE);
        titleTextRight.setText("处理");
        // The right-hand text starts hidden, and no branch of initLayout makes it visible again.
        titleTextRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The launcher must supply extras; calling getString on a null bundle would throw before
        // any field is filled.
        Bundle bundle = getIntent().getExtras();
        String position = bundle.getString("position");
        String data = bundle.getString("data");
        name = bundle.getString("name");
        Log.d("类型----", "initData: "+name);
        // Index path: position "2" parses the data string as a ReportedBean and takes rows[2]; a
        // non-numeric position throws NumberFormatException, and an index past the row count
        // throws.
        if(position!=null&&position.length()!=0){
            ReportedBean reportedBean = JSON.parseObject(data, ReportedBean.class);
            rowsBean = reportedBean.getRows().get(Integer.valueOf(position));
        }else{
            // Without a position, the same "data" key is read as a serialized RowsBean instead of
            // a JSON string.
            rowsBean  = (ReportedBean.RowsBean)bundle.getSerializable("data");
        }

        initLayout(rowsBean);
    }



    /**
     * Status "-1", "0", "1" and "4" hide lin_status, while "2" and "3" leave it as laid out and
     * fill the handler name and dispatch time; "4" fills those fields even though their row is
     * hidden. Any other status leaves txt_shstatus with its layout text. Every other field falls
     * back to the same placeholder text when empty.
     */
    private void initLayout(ReportedBean.RowsBean rowsBean){
        if ("-1".equals(rowsBean.getStatus())){
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已废弃");
        }else if ("0".equals(rowsBean.getStatus())||"1".equals(rowsBean.getStatus())){
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已上报，待处理");
        }else if ("2".equals(rowsBean.getStatus())){
            txt_liucheng.setVisibility(View.GONE);
            titleTextRight.setVisibility(View.GONE);
            txt_shstatus.setText("待处理");
            if(Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0){
                txt_chuli.setText(rowsBean.getBpfpeople());
            }else {
                txt_chuli.setText("暂无");
            }

            if(Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0){
                // Values longer than 19 characters are cut: a 21-character value shows only its
                // first 19, and shorter values show whole.
                if(rowsBean.getPatime().length()>19){
                    txt_pftime.setText(rowsBean.getPatime().substring(0,19));
                }else{
                    txt_pftime.setText(rowsBean.getPatime());
                }
            }else {
                txt_pftime.setText("暂无");
            }
        }else if ("3".equals(rowsBean.getStatus())){
            txt_liucheng.setVisibility(View.GONE);
            titleTextRight.setVisibility(View.GONE);
            txt_shstatus.setText("待审核");
            if(Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0){
                txt_chuli.setText(rowsBean.getBpfpeople());
            }else {
                txt_chuli.setText("暂无");
            }

            if(Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0){
                if(rowsBean.getPatime().length()>19){
                    txt_pftime.setText(rowsBean.getPatime().substring(0,19));
                }else{
                    txt_pftime.setText(rowsBean.getPatime());
                }
            }else {
                txt_pftime.setText("暂无");
            }
        }else if ("4".equals(rowsBean.getStatus())){
            txt_liucheng.setVisibility(View.GONE);
            lin_status.setVisibility(View.GONE);
            txt_shstatus.setText("已完成");
            if(Util.isContent(rowsBean.getBpfpeople())&&rowsBean.getBpfpeople().length()!=0){
                txt_chuli.setText(rowsBean.getBpfpeople());
            }else {
                txt_chuli.setText("暂无");
            }

            if(Util.isContent(rowsBean.getPatime())&&rowsBean.getPatime().length()!=0){
                if(rowsBean.getPatime().length()>19){
                    txt_pftime.setText(rowsBean.getPatime().substring(0,19));
                }else{
                    txt_pftime.setText(rowsBean.getPatime());
                }
            }else {
                txt_pftime.setText("暂无");
            }
        }
        if (Util.isContent(rowsBean.getTitle())&&rowsBean.getTitle().length()!=0){
            txt_title.setText(rowsBean.getTitle());
        }else {
            txt_title.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSbtime())&&rowsBean.getSbtime().length()!=0){
            if(rowsBean.getSbtime().length()>19){
                txt_sbtime.setText(rowsBean.getSbtime().substring(0,19));
            }else{
                txt_sbtime.setText(rowsBean.getSbtime());
            }

        }else {
            txt_sbtime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDalei())&&rowsBean.getDalei().length()!=0){
            txt_dalei.setText(rowsBean.getDalei());
        }else {
            txt_dalei.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSbpeople())&&rowsBean.getSbpeople().length()!=0){
            txt_sbpeople.setText(rowsBean.getSbpeople());
        }else {
            txt_sbpeople.setText("暂无");
        }
        if (Util.isContent(rowsBean.getDizhi())&&rowsBean.getDizhi().length()!=0){
            // The detail address is appended with no separator and only when the main address is
            // non-empty; a null detail adds nothing.
            txt_dizhi.setText(rowsBean.getDizhi()+(rowsBean.getXxdizhi()!=null?rowsBean.getXxdizhi():""));
        }else {
            txt_dizhi.setText("暂无");
        }
        if (Util.isContent(rowsBean.getMiaoshu())&&rowsBean.getMiaoshu().length()!=0){
            txt_miaoshu.setText(rowsBean.getMiaoshu());
        }else {
            txt_miaoshu.setText("暂无");
        }
        //图片
        List<String> list = new ArrayList<>();
        if(Util.isContent(rowsBean.getPhoto())){
            // Each comma-separated path is prefixed with the server base, so "a.jpg,b.jpg" gives
            // two URLs; split drops trailing empty segments, so a trailing comma adds none.
            String[] pictures = rowsBean.getPhoto().split(",");
            for (int i = 0; i < pictures.length; i++) {
                list.add("http://203.0.113.10:18011/GuSuCun"+pictures[i]);
            }
        }
        // Zero URLs hide both image views, exactly one loads into the single image with Picasso,
        // and two or more go to the nine-grid layout.
        if(list.isEmpty()&&list.size()==0){
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.GONE);
        }else if(list.size()==1){
            re_item_layout.setVisibility(View.GONE);
            re_item_oneimage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(list.get(0)).into(re_item_oneimage);
        }else {
            re_item_layout.setVisibility(View.VISIBLE);
            re_item_oneimage.setVisibility(View.GONE);
            re_item_layout.setImagesData(list);
        }
    }

    /**
     * The query asks for page 0 with up to 100 rows, filtered by the logged-in user's id and the
     * problem id. SPUtils must hold a LoginBean.DataBean under "userBean", or the cast fails
     * before any request is sent.
     */
    private void getChuLi(String id){
        url = "http://203.0.113.10:18011/GuSuCun/TEAqscWtcl/findall?currPage=0&pageSize=100&clpeopleid="+((LoginBean.DataBean) SPUtils.getObj("userBean")).getUserId()+"&wtid="+id;
        new GetTask<DelProblemBean>(mActivity,DelProblemBean.class,url,true,new ResultListener<DelProblemBean>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("获取数据失败");
            }

            @Override
            public void succ(DelProblemBean data) {
                // The list and its heading show only when both the count and the returned rows are
                // non-empty; otherwise the heading is hidden.
                if (data.getCount()>0){
                    if (data.getRows().size()>0){
                        infoList.addAll(data.getRows());
                        dealLayout.setVisibility(View.VISIBLE);
                        // Rebuilding the adapter over the accumulated infoList replaces whatever
                        // dealList showed before.
                        DelProblemsAdapter delProblemsAdapter = new DelProblemsAdapter(infoList,mActivity);
                        dealList.setAdapter(delProblemsAdapter);
                        txt_liucheng.setVisibility(View.VISIBLE);
                    }else {
                        txt_liucheng.setVisibility(View.GONE);
                    }
                }else {
                    txt_liucheng.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    @Override
    public void initListener() {

    }

    /**
     * Called by the binding's click listeners; the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                // The next screen receives the problem's title, its id as "wtid", and the name
                // passed in from the launching Intent.
                Bundle bundle = new Bundle();
                bundle.putString("title",rowsBean.getTitle());
                bundle.putString("wtid",rowsBean.getId());
                bundle.putString("name",name);
                startActivity(DealProblemsActivity.class,bundle);
                break;
        }
    }
}

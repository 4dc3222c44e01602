/*
 * Lists health-check records in a RecyclerView using myreport_item rows. onBindViewHolder writes
 * two captions, fills the matching values from the record at the position, shows a fixed red
 * status tag, and makes a tap on the row open MyElderlyListDetailActivity with that record as a
 * Serializable extra. The holder caches the row's views once per inflation. The list is kept by
 * reference, so getItemCount follows the caller's list.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.my.MyElderlyListDetailActivity;
import com.telvodex.gssmart.bean.MyElderlyListBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class MyElderlyListAdapter extends RecyclerView.Adapter<MyElderlyListAdapter.ListHolder> {

    /**
     * The record at index n backs row n.
     */
    private List<MyElderlyListBean.RowsBean> data;


    private Context context;

    private DisplayImageOptions options;

    public MyElderlyListAdapter(List<MyElderlyListBean.RowsBean> data,Context context) {
        this.data=data;
        this.context=context;

        // Universal Image Loader settings: placeholders for loading and for a failed or empty Uri,
        // caching in memory and on disk, and ARGB_8888 bitmaps scaled to exact size.
        options = new DisplayImageOptions.Builder()
                // 设置图片在下载期间显示的图片
                .showImageOnLoading(R.mipmap.load)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.err)
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY)

                .build();


    }

    @Override
    public MyElderlyListAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreport_item, parent, false);
        // 这个view会作为参数传入到下面的ViewHolder中
        ListHolder vh = new ListHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyElderlyListAdapter.ListHolder holder, int position) {

        final MyElderlyListBean.RowsBean rowsBean=data.get(position);
        // Only the first and third caption and value pairs are written. The second and fourth
        // views keep whatever the layout gives them.
        holder.txt_OneName.setText("体检编号");
        holder.txt_ThreeName.setText("体检时间");

        // A value that Util.isContent rejects is replaced by the same placeholder text, so a
        // recycled row never keeps an older record's value.
        if(Util.isContent(rowsBean.getTjid())){
            holder.txt_One.setText(rowsBean.getTjid());
        }else{
            holder.txt_One.setText("暂无");
        }
        if(Util.isContent(rowsBean.getTjtime())){
            holder.txt_Three.setText(rowsBean.getTjtime());
        }else{
            holder.txt_Three.setText("暂无");
        }

        // Visibility is set explicitly on each bind. The status text and its red colour are the
        // same for every record.
        holder.txt_Status.setVisibility(View.VISIBLE);
        holder.txt_Status.setText("体检报名");
        holder.txt_Status.setTextColor(context.getResources().getColor(R.color.red));

        // The listener is replaced on each bind and captures the final rowsBean, so tapping a
        // recycled row opens the record it currently shows.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,MyElderlyListDetailActivity.class);
                Bundle bundle=new Bundle();
                // The detail screen must read the record back under the key "data".
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows, and the caller must notify the adapter after changing the
        // list.
        return data.size();
    }

    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_One,txt_Sex,txt_Two,txt_Three,txt_Four,txt_Status,txt_OneName,txt_TwoName,txt_ThreeName,txt_FourName;
        public LinearLayout list_item_lin;

        /**
         * Each child view is looked up once per inflated row and reused by every later bind.
         */
        public ListHolder(View v) {
            super(v);
            txt_One =  (TextView)v.findViewById(R.id.txt_One);
            txt_Sex =  (TextView)v.findViewById(R.id.txt_Sex);
            txt_Two =  (TextView)v.findViewById(R.id.txt_Two);
            txt_Three =  (TextView)v.findViewById(R.id.txt_Three);
            txt_Four =  (TextView)v.findViewById(R.id.txt_Four);
            txt_Status =  (TextView)v.findViewById(R.id.txt_Status);

            txt_OneName =  (TextView)v.findViewById(R.id.txt_OneName);
            txt_TwoName =  (TextView)v.findViewById(R.id.txt_TwoName);
            txt_ThreeName =  (TextView)v.findViewById(R.id.txt_ThreeName);
            txt_FourName =  (TextView)v.findViewById(R.id.txt_FourName);

            list_item_lin=(LinearLayout)v.findViewById(R.id.list_item_lin);

        }
    }
}

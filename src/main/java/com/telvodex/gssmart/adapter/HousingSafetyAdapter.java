/*
 * Shows household safety records in a RecyclerView, one fourpests_item row per record.
 * onCreateViewHolder inflates the row, and ListHolder looks up its views once. onBindViewHolder
 * then fills four caption and value pairs from the record at the given position, and makes a tap
 * on the row open HousingSafetyDetailActivity with that record. The list given to the constructor
 * is kept by reference, so getItemCount and binding see whatever the caller later puts in it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.aqsc.HousingSafetyDetailActivity;
import com.telvodex.gssmart.bean.HousingSafetyBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class HousingSafetyAdapter extends RecyclerView.Adapter<HousingSafetyAdapter.ListHolder> {

    /**
     * Rows in display order: position n in the RecyclerView reads data.get(n).
     */
    private List<HousingSafetyBean.RowsBean> data;


    private Context context;

    private DisplayImageOptions options;

    public HousingSafetyAdapter(List<HousingSafetyBean.RowsBean> data,Context context) {
        this.data=data;
        this.context=context;

        // Universal Image Loader settings: a placeholder while loading, an error image when the
        // Uri is empty or fails, caching in memory and on disk, and ARGB_8888 bitmaps scaled
        // exactly.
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
    public HousingSafetyAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // still takes the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        // 这个view会作为参数传入到下面的ViewHolder中
        ListHolder vh = new ListHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(HousingSafetyAdapter.ListHolder holder, int position) {

        final HousingSafetyBean.RowsBean rowsBean=data.get(position);
        // The four captions are written on every bind, so the row always shows these labels
        // whatever text the layout starts with.
        holder.txt_OneName.setText("片区");
        holder.txt_TwoName.setText("户主");
        holder.txt_ThreeName.setText("户号");
        holder.txt_FourName.setText("记录时间");

        // Both branches write text because holders are recycled. If an empty value skipped the
        // write, the row would keep the previous record's text instead of the placeholder.
        if (Util.isContent(rowsBean.getPianqu())) {
            holder.txt_One.setText(rowsBean.getPianqu());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getHuzhu())) {
            holder.txt_Two.setText(rowsBean.getHuzhu());
        } else {
            holder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getHuhao())) {
            holder.txt_Three.setText(rowsBean.getHuhao());
        } else {
            holder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getJltime())) {

            holder.txt_Four.setText(rowsBean.getJltime());
        } else {
            holder.txt_Four.setText("暂无");
        }



        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // record it now shows. rowsBean is final so the anonymous class can capture it.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,HousingSafetyDetailActivity.class);
                Bundle bundle=new Bundle();
                // The record travels as a Serializable extra under the key "data", and the detail
                // screen must read it back with that same key.
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {

        // The row count follows the caller's list directly. An empty list shows no rows.
        return data.size();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not once per bind.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_One,txt_Sex,txt_Two,txt_Three,txt_Four,txt_OneName,txt_TwoName,txt_ThreeName,txt_FourName;
        private ImageView list_item_img;
        public LinearLayout list_item_lin;

        public ListHolder(View v) {
            super(v);
            txt_One =  (TextView)v.findViewById(R.id.txt_One);
            txt_Sex =  (TextView)v.findViewById(R.id.txt_Sex);
            txt_Two =  (TextView)v.findViewById(R.id.txt_Two);
            txt_Three =  (TextView)v.findViewById(R.id.txt_Three);
            txt_Four =  (TextView)v.findViewById(R.id.txt_Four);

            txt_OneName =  (TextView)v.findViewById(R.id.txt_OneName);
            txt_TwoName =  (TextView)v.findViewById(R.id.txt_TwoName);
            txt_ThreeName =  (TextView)v.findViewById(R.id.txt_ThreeName);
            txt_FourName =  (TextView)v.findViewById(R.id.txt_FourName);

            // list_item_lin is the view that receives the row's tap listener.
            list_item_lin=(LinearLayout)v.findViewById(R.id.list_item_lin);

        }
    }
}

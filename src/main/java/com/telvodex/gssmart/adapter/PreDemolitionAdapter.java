/*
 * Lists rows awaiting demolition as cards in the generic four-field item layout, with labels set
 * in code. The four fields are household head, group (labelled 对别), approved area and handover
 * time. Empty names fall back to 暂无, and empty area or time fall back to 不详. Tapping a card opens
 * PreDemolitionDetailActivity with the whole row. The row list is kept by reference, so the caller
 * must notify the adapter after changing it.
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
import com.telvodex.gssmart.activity.xzgl.dqgl.PreDemolitionDetailActivity;
import com.telvodex.gssmart.bean.PreDemolitionBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 待拆迁
 */
public class PreDemolitionAdapter extends RecyclerView.Adapter<PreDemolitionAdapter.ListHolder> {

    private Context context;
    /**
     * Must be non-null; getItemCount calls size() on it directly.
     */
    private List<PreDemolitionBean.RowsBean> data;
    private DisplayImageOptions options;

    public PreDemolitionAdapter(List<PreDemolitionBean.RowsBean> rows, Context context) {
        // Stores the caller's list, not a copy.
        data = rows;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load)           // 加载图片时
                .showImageOnFail(R.mipmap.err)             // 加载失败
                .cacheInMemory(true)                        // 缓存内存？
                .cacheOnDisk(true)                          // 缓存磁盘？
                .bitmapConfig(Bitmap.Config.ARGB_8888)        // 图片解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout carries placeholder labels only; this adapter writes its own headings on
        // every bind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.fourpests_item, parent, false);
        ListHolder holder = new ListHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        final PreDemolitionBean.RowsBean rowsBean = data.get(position);

        // Written on every bind so each card shows this adapter's headings.
        holder.txt_OneName.setText("户主");
        holder.txt_TwoName.setText("对别");
        holder.txt_ThreeName.setText("核定面积");
        holder.txt_FourName.setText("交房时间");

        // Both branches write the view, so a recycled holder never keeps an earlier row's value.
        if (Util.isContent(rowsBean.getHuzhu())) {
            holder.txt_One.setText(rowsBean.getHuzhu());
        } else {
            holder.txt_One.setText("暂无");
        }

        if (Util.isContent(rowsBean.getDuibie())) {
            holder.txt_Two.setText(rowsBean.getDuibie());
        } else {
            holder.txt_Two.setText("暂无");
        }

        // The area is shown exactly as the string received, with no unit or formatting added.
        if (Util.isContent(rowsBean.getHedingmianji())) {
            holder.txt_Three.setText(rowsBean.getHedingmianji());
        } else {
            holder.txt_Three.setText("不详");
        }

        // The handover time is shown as received, without the truncation other list adapters
        // apply.
        if (Util.isContent(rowsBean.getJiaofangtime())) {
            holder.txt_Four.setText(rowsBean.getJiaofangtime());
        } else {
            holder.txt_Four.setText("不详");
        }


        // The listener captures this bind's rowsBean, so a tap opens the row last bound to this
        // holder, not one looked up by position.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PreDemolitionDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed whole under key "data" as a Serializable, with no other
                // extras.
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Views are found once per holder, so binding only sets text and the click listener.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {

        public TextView txt_One;
        public TextView txt_Sex;
        public TextView txt_Two;
        public TextView txt_Three;
        public TextView txt_Four;
        public TextView txt_OneName;
        public TextView txt_TwoName;
        public TextView txt_ThreeName;
        public TextView txt_FourName;

        private ImageView list_item_img;
        public LinearLayout list_item_lin;


        /**
         * Every id looked up must exist in fourpests_item with a matching view type. A missing id
         * leaves that field null, and the first bind that writes it throws.
         */
        public ListHolder(View itemView) {
            super(itemView);

            txt_One = (TextView) itemView.findViewById(R.id.txt_One);
            txt_Sex = (TextView) itemView.findViewById(R.id.txt_Sex);
            txt_Two = (TextView) itemView.findViewById(R.id.txt_Two);
            txt_Three = (TextView) itemView.findViewById(R.id.txt_Three);
            txt_Four = (TextView) itemView.findViewById(R.id.txt_Four);
            txt_OneName = (TextView) itemView.findViewById(R.id.txt_OneName);
            txt_TwoName = (TextView) itemView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = (TextView) itemView.findViewById(R.id.txt_ThreeName);
            txt_FourName = (TextView) itemView.findViewById(R.id.txt_FourName);

            // The view with this id must be a LinearLayout in fourpests_item, or the cast throws
            // ClassCastException when the holder is built.
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }

}

/*
 * Shows visit-log rows as RecyclerView cards, each with a description line, visitor, time and
 * target person under a fixed prefix label. Tapping a card opens VisitLogDetailActivity with the
 * tapped row as the only extra. The row list is kept by reference, so counts and binds read the
 * caller's list live. The caller must notify the adapter after changing it.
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
import com.telvodex.gssmart.activity.xzgl.zhzl.VisitLogDetailActivity;
import com.telvodex.gssmart.bean.VisitLogBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class MyVisitLogListAdapter extends RecyclerView.Adapter<MyVisitLogListAdapter.ListHolder> {
    private Context context;
    /**
     * Must be non-null; getItemCount calls size() on it directly.
     */
    private List<VisitLogBean.RowsBean> data;
    private DisplayImageOptions options;

    public MyVisitLogListAdapter(List<VisitLogBean.RowsBean> rows, Context context) {
        // Stores the caller's list itself, not a copy.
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.visitlog_item, parent, false);
        ListHolder holder = new ListHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        final VisitLogBean.RowsBean rowsBean = data.get(position);
        // The prefix label is the same for every row and is written on each bind.
        holder.txt_mingcheng.setText("走访对象：");
        // Title, visitor and time are left empty when absent. Only the target person falls back to
        // 暂无.
        if (Util.isContent(rowsBean.getMiaoshu())) {
            // The card's title line shows the description field (getMiaoshu), not a separate
            // title.
            holder.txt_title.setText(rowsBean.getMiaoshu());
        } else {
            holder.txt_title.setText("");
        }
        if (Util.isContent(rowsBean.getSbpeople())) {
            holder.txt_Visitors.setText(rowsBean.getSbpeople());
        } else {
            holder.txt_Visitors.setText("");
        }
        if (Util.isContent(rowsBean.getSbtime())) {
            // The time is shown as received, with no trimming or reformatting.
            holder.txt_Times.setText(rowsBean.getSbtime());
        } else {
            holder.txt_Times.setText("");
        }
        // Writing a fallback here ensures a recycled holder cannot show the previous row's target
        // person.
        if (Util.isContent(rowsBean.getAzbjpeople())) {
            holder.txt_Targetperson.setText(rowsBean.getAzbjpeople());
        } else {
            holder.txt_Targetperson.setText("暂无");
        }

        // The listener captures this bind's rowsBean, so a tap opens the row bound last, even if
        // positions have since shifted.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VisitLogDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed whole under key "data" as a Serializable; no other extras are
                // added.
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
     * Finds the views once per holder, so binding only sets text and the click listener.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        private ImageView list_item_img;
        public TextView txt_title;
        public TextView txt_Visitors;
        public TextView txt_Times;
        public TextView txt_Targetperson;
        public TextView txt_mingcheng;
        public LinearLayout list_item_lin;

        public ListHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_Visitors = (TextView) itemView.findViewById(R.id.txt_Visitors);
            txt_Times = (TextView) itemView.findViewById(R.id.txt_Times);
            txt_Targetperson = (TextView) itemView.findViewById(R.id.txt_Targetperson);
            txt_mingcheng = (TextView) itemView.findViewById(R.id.txt_mingcheng);

            // The view with this id must be a LinearLayout in visitlog_item, or the cast throws
            // ClassCastException when the holder is built.
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

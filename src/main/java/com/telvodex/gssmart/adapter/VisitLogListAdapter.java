/*
 * Binds visit log rows into visitlog_item views for a RecyclerView, setting description, person,
 * time and a quarter label from each row. Tapping an item opens VisitLogDetailActivity and passes
 * it the whole row. The row list is kept by reference and read on each bind and count. The clicked
 * row travels to the detail screen as one serialized extra rather than as separate fields.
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

/**
 * 走访日志列表适配器
 */

public class VisitLogListAdapter extends RecyclerView.Adapter<VisitLogListAdapter.ListHolder> {

    /**
     * Held by reference, so getItemCount and onBindViewHolder see the caller's current list; a
     * null list makes both throw NullPointerException.
     */
    private List<VisitLogBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public VisitLogListAdapter(List<VisitLogBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load)
                .showImageOnFail(R.mipmap.err)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }
    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitlog_item, parent, false);
        return new ListHolder(view);
    }
    /**
     * Title, visitor and time are set only when Util.isContent accepts them. Otherwise the
     * view is cleared.
     */
    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Declared final so the click listener below can capture it; the listener keeps this
        // object, not the position, so a later change to the list does not change which row is
        // opened.
        final VisitLogBean.RowsBean rowsBean = data.get(position);

        if (Util.isContent(rowsBean.getMiaoshu())) {
            holder.txt_title.setText(rowsBean.getMiaoshu());
        } else {
            holder.txt_title.setText("");
        }
        if (Util.isContent(rowsBean.getSbpeople())) {
            holder.txt_Visitors.setText(rowsBean.getSbpeople());
        } else {
            holder.txt_Visitors.setText("");
        }
        if(Util.isContent(rowsBean.getSbtime())){
            holder.txt_Times.setText(rowsBean.getSbtime());
        } else {
            holder.txt_Times.setText("");
        }

        String JiduString = "";
        // Appending "" turns the quarter value into a string for Util.isContent. Inside, each
        // value from 1 to 4 picks one fixed label, so 3 gives the third; any other value leaves
        // JiduString empty, and the view is then cleared rather than given the placeholder.
        if (Util.isContent(rowsBean.getJidu() + "")) {
            if (1 == (rowsBean.getJidu())) {
                JiduString = "第一季度";
            } else if (2 == (rowsBean.getJidu())) {
                JiduString = "第二季度";
            } else if (3 == (rowsBean.getJidu())) {
                JiduString = "第三季度";
            } else if (4 == (rowsBean.getJidu())) {
                JiduString = "第四季度";
            }
            holder.txt_Targetperson.setText(JiduString);
        }else {
            // Shown only when Util.isContent rejects the string form of the quarter value.
            holder.txt_Targetperson.setText("暂无");
        }


        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putSerializable accepts only Serializable values, so RowsBean must implement
                // Serializable for this call to compile; a receiver has to read the row back under
                // the key "data".
                Intent intent = new Intent(context, VisitLogDetailActivity.class);
                Bundle bundle = new Bundle();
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
    public static class ListHolder extends RecyclerView.ViewHolder {
        private ImageView list_item_img;
        public TextView txt_title;
        public TextView txt_Visitors;
        public TextView txt_Times;
        public TextView txt_Targetperson;
        public LinearLayout list_item_lin;
        /**
         * Looks up each view once, so every later bind reuses these references instead of
         * searching the layout again.
         */
        public ListHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_Visitors = (TextView) itemView.findViewById(R.id.txt_Visitors);
            txt_Times = (TextView) itemView.findViewById(R.id.txt_Times);
            txt_Targetperson = (TextView) itemView.findViewById(R.id.txt_Targetperson);
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

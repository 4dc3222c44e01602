/*
 * Binds BreakfastReleaseBean.RowsBean records to RecyclerView rows inflated from
 * R.layout.breakfast_item. Four of each record's string fields are copied into four text views.
 * Tapping a row starts BreakfastReleaseDetailActivity with the whole record put into a Bundle as a
 * Serializable under the key "data". The adapter holds the caller's list itself, so getItemCount
 * tracks the caller's changes to it. The caller still has to notify the adapter after such
 * changes.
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
import com.telvodex.gssmart.activity.xzgl.jkjy.BreakfastReleaseDetailActivity;
import com.telvodex.gssmart.bean.BreakfastReleaseBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class BreakfastReleaseAdapter extends RecyclerView.Adapter<BreakfastReleaseAdapter.ListHolder> {
    private List<BreakfastReleaseBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public BreakfastReleaseAdapter(List<BreakfastReleaseBean.RowsBean> data, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.breakfast_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        // The record is captured here as a final local so the click listener below sends the
        // object bound at this position, even if the list changes later.
        final BreakfastReleaseBean.RowsBean rowsBean = data.get(position);
        // getDuizhang feeds the title view; every field is set to an empty string when
        // Util.isContent rejects it, so a recycled row never keeps another record's text.
        if (Util.isContent(rowsBean.getDuizhang()))
            holder.txt_title.setText(rowsBean.getDuizhang());
        else
            holder.txt_title.setText("");
        // getFafangrenshu is shown in txt_Visitors and getZaocan in txt_Targetperson; the view
        // names do not match the getters, so check this mapping before changing either.
        if (Util.isContent(rowsBean.getFafangrenshu()))
            holder.txt_Visitors.setText(rowsBean.getFafangrenshu());
        else
            holder.txt_Visitors.setText("");
        if (Util.isContent(rowsBean.getZaocan()))
            holder.txt_Targetperson.setText(rowsBean.getZaocan());
        else
            holder.txt_Targetperson.setText("");
        // Unlike the other list adapters, the creation time is shown in full, with no truncation.
        if (Util.isContent(rowsBean.getCreatetime()))
            holder.txt_Times.setText(rowsBean.getCreatetime());
        else
            holder.txt_Times.setText("");
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BreakfastReleaseDetailActivity.class);
                // Passing the record as a Serializable requires BreakfastReleaseBean.RowsBean to
                // implement Serializable. The detail screen then gets its own deserialized copy,
                // not this object.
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

    /**
     * Caches the row's text views and click target; each findViewById runs once per inflated row.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;
        public TextView txt_Visitors;
        public TextView txt_Times;
        public TextView txt_Targetperson;
        private ImageView list_item_img;
        public LinearLayout list_item_lin;

        public ListHolder(View view) {
            super(view);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_Visitors = (TextView) view.findViewById(R.id.txt_Visitors);
            txt_Times = (TextView) view.findViewById(R.id.txt_Times);
            txt_Targetperson = (TextView) view.findViewById(R.id.txt_Targetperson);
            list_item_lin = (LinearLayout) view.findViewById(R.id.list_item_lin);
        }
    }
}

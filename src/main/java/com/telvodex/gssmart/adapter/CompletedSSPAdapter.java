/*
 * Binds ReportedBean.RowsBean reports to rows of R.layout.myreport_item, filling four generic
 * label-value pairs: title, reporter, report time and description. The constructor flag type
 * decides whether a colored status label is shown. When it is shown, the label comes from mapping
 * the report's status code to a text and a color. The name string given to the constructor is
 * forwarded unchanged to SSPDetailActivity, together with the tapped report, which is passed as a
 * Serializable. The caller's list is held by reference, so getItemCount reflects its current size.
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
import com.telvodex.gssmart.activity.ssp.SSPDetailActivity;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class CompletedSSPAdapter extends RecyclerView.Adapter<CompletedSSPAdapter.ListHolder> {
    private List<ReportedBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;
    /**
     * When true, each row shows a status label derived from the status code; when false, every
     * status label is hidden. The false initializer is always overwritten by the constructor.
     */
    private boolean type = false;
    /**
     * Opaque to this adapter: it is only forwarded under the key "name" to the detail screen.
     */
    private String name;

    public CompletedSSPAdapter(List<ReportedBean.RowsBean> data, Context context, boolean type, String name) {
        this.data = data;
        this.context = context;
        this.type = type;
        this.name = name;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreport_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        final ReportedBean.RowsBean rowsBean = data.get(position);
        // The labels read as report title, reporter, report time and problem description, and they
        // are set on each bind because the layout is generic.
        holder.txt_OneName.setText("上报标题");
        holder.txt_TwoName.setText("上报人");
        holder.txt_ThreeName.setText("上报时间");
        holder.txt_FourName.setText("问题描述");

        // Values that Util.isContent rejects show 暂无 ("none yet"), which also overwrites text left
        // in recycled holders.
        if (Util.isContent(rowsBean.getTitle())) {
            holder.txt_One.setText(rowsBean.getTitle());
        } else {
            holder.txt_One.setText("暂无");
        }

        if (Util.isContent(rowsBean.getSbpeople())) {
            holder.txt_Two.setText(rowsBean.getSbpeople());
        } else {
            holder.txt_Two.setText("暂无");
        }

        if (Util.isContent(rowsBean.getSbtime())) {
            // Report times longer than 19 characters are cut to their first 19; a 23-character
            // value loses its last 4 characters, while a value of 19 characters or fewer is shown
            // as is.
            if (rowsBean.getSbtime().length() > 19) {
                holder.txt_Three.setText(rowsBean.getSbtime().substring(0, 19));
            } else {
                holder.txt_Three.setText(rowsBean.getSbtime());
            }
        } else {
            holder.txt_Three.setText("暂无");
        }

        if (Util.isContent(rowsBean.getMiaoshu())) {
            holder.txt_Four.setText(rowsBean.getMiaoshu());
        } else {
            holder.txt_Four.setText("暂无");
        }
        // Visibility is set in every branch because a recycled holder may have been hidden or
        // shown for a previous row.
        if (type) {
            holder.txt_Status.setVisibility(View.VISIBLE);
            // The code literal comes first in each equals call, so a null status matches no case
            // and falls through to the hidden branch instead of throwing.
            if ("-1".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("已废弃");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("0".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("已上报");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.info));
            } else if ("2".equals(rowsBean.getStatus()) || "1".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("待处理");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.gold));
            } else if ("3".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("待审核");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else if ("4".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("已完成");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.titlebg));
            } else {
                // Any code outside -1 to 4 hides the label rather than showing an unknown state.
                holder.txt_Status.setVisibility(View.GONE);
            }
        } else {
            holder.txt_Status.setVisibility(View.GONE);
        }


        // The listener captures the final rowsBean, so the detail screen receives the record bound
        // here, together with the adapter-wide name.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SSPDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                bundle.putString("name", name);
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
     * Holds the label, value and status views plus the click target, each looked up once per
     * inflated row.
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
        public TextView txt_Status;
        public LinearLayout list_item_lin;

        public ListHolder(View view) {
            super(view);
            txt_One = (TextView) view.findViewById(R.id.txt_One);
            txt_Sex = (TextView) view.findViewById(R.id.txt_Sex);
            txt_Two = (TextView) view.findViewById(R.id.txt_Two);
            txt_Three = (TextView) view.findViewById(R.id.txt_Three);
            txt_Four = (TextView) view.findViewById(R.id.txt_Four);
            txt_OneName = (TextView) view.findViewById(R.id.txt_OneName);
            txt_TwoName = (TextView) view.findViewById(R.id.txt_TwoName);
            txt_ThreeName = (TextView) view.findViewById(R.id.txt_ThreeName);
            txt_FourName = (TextView) view.findViewById(R.id.txt_FourName);
            txt_Status = (TextView) view.findViewById(R.id.txt_Status);
            list_item_lin = (LinearLayout) view.findViewById(R.id.list_item_lin);
        }
    }
}

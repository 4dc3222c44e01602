/*
 * Lists ReportedBean.RowsBean reports in a RecyclerView, one myreport_item view per row. On each
 * bind the captions are set, then title, reporter, time and description are filled from the row,
 * with a placeholder for missing values and the time cut to at most 19 characters. When the type
 * flag passed to the constructor is true, a status badge shows a label and colour chosen from the
 * row's status code; otherwise the badge is hidden. A click opens DistributeDetailActivity with
 * the row under "data" and the constructor's name string under "name".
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
import com.telvodex.gssmart.activity.ssp.DistributeDetailActivity;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 我上报的adapter
 */
public class DistributeSSPAdapter extends RecyclerView.Adapter<DistributeSSPAdapter.ListHolder> {

    /**
     * Fixed per adapter instance. It decides for every row whether the status badge is shown.
     */
    private boolean type = false;
    private List<ReportedBean.RowsBean> data;
    private Context context;
    /**
     * Not used for display. It is forwarded unchanged to the detail screen on each click.
     */
    private String name;

    private DisplayImageOptions options;

    public DistributeSSPAdapter(List<ReportedBean.RowsBean> data, Context context, boolean type, String name) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreport_item, parent, false);
        return new ListHolder(v);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        final ReportedBean.RowsBean rowsBean = data.get(position);
        holder.txt_OneName.setText("上报标题");
        holder.txt_TwoName.setText("上报人");
        holder.txt_ThreeName.setText("上报时间");
        holder.txt_FourName.setText("问题描述");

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
            // Only the length is checked. For example, a 25-character time shows its first 19
            // characters, while a value of 19 characters or fewer shows whole.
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


        // The status code is compared as a string. "-1", "0", "3" and "4" each get their own label
        // and colour, and "1" and "2" share one. Any other code, including null (equals on a
        // literal returns false for null), falls to the last branch.
        if (type) {
            holder.txt_Status.setVisibility(View.VISIBLE);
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
                // This branch blanks the text but leaves the colour set by whatever row the
                // recycled holder showed before; with no text the colour is not visible.
                holder.txt_Status.setText("");
            }
        } else {
            // The badge is hidden but its text is not reset; it stays hidden because type never
            // changes for this adapter.
            holder.txt_Status.setVisibility(View.GONE);
        }

        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DistributeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                // Beside the row under "data", the detail screen gets the constructor's name
                // string under "name".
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

    public static class ListHolder extends RecyclerView.ViewHolder {

        public TextView txt_One, txt_Sex, txt_Two, txt_Three, txt_Four,
                txt_OneName, txt_TwoName, txt_ThreeName, txt_FourName, txt_Status;
        public LinearLayout list_item_lin;

        /**
         * Views are looked up once per holder, including the status badge that onBindViewHolder
         * shows or hides.
         */
        public ListHolder(View itemView) {
            super(itemView);
            txt_One = itemView.findViewById(R.id.txt_One);
            txt_Sex = itemView.findViewById(R.id.txt_Sex);
            txt_Two = itemView.findViewById(R.id.txt_Two);
            txt_Three = itemView.findViewById(R.id.txt_Three);
            txt_Four = itemView.findViewById(R.id.txt_Four);
            txt_OneName = itemView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemView.findViewById(R.id.txt_FourName);
            txt_Status = itemView.findViewById(R.id.txt_Status);
            list_item_lin = itemView.findViewById(R.id.list_item_lin);
        }
    }
}

/*
 * Binds a list of reported-problem rows to RecyclerView cards. Each card shows four labelled
 * fields and, when the adapter's flag is set, a coloured status label. Tapping a card opens
 * ReportedDetailActivity with that row and the adapter's name string. The row list is kept by
 * reference, so getItemCount and onBindViewHolder always read whatever the caller's list holds at
 * that moment. The caller must send RecyclerView's notify calls after changing it.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.aqsc.ReportedDetailActivity;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 我上报的
 */
public class MyReportedAdapter extends RecyclerView.Adapter<MyReportedAdapter.ListHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; must be non-null, because getItemCount calls size() on it.
     */
    private List<ReportedBean.RowsBean> data;
    private DisplayImageOptions options;
    /**
     * When true, each card shows a status label chosen from the row's status code. When false, the
     * label is set to GONE so it takes no space.
     */
    private boolean type = false;
    /**
     * Not shown on the card; it is logged on each tap and passed unchanged to the detail screen
     * under the "name" extra.
     */
    private String name;

    public MyReportedAdapter(List<ReportedBean.RowsBean> rows, Context context, boolean type, String name) {
        data = rows;
        this.context = context;
        this.type = type;
        this.name = name;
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
                (R.layout.myreport_item, parent, false);
        ListHolder holder = new ListHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        final ReportedBean.RowsBean rowsBean = data.get(position);

        // The labels are fixed for this adapter and are written on every bind.
        holder.txt_OneName.setText("问题标题");
        holder.txt_TwoName.setText("问题类型");
        holder.txt_ThreeName.setText("上报时间");
        holder.txt_FourName.setText("问题描述");

        // Both branches write the view, so a recycled holder never keeps the previous row's text.
        // A value that Util.isContent rejects shows 暂无.
        if (Util.isContent(rowsBean.getTitle())) {
            holder.txt_One.setText(rowsBean.getTitle());
        } else {
            holder.txt_One.setText("暂无");
        }

        if (Util.isContent(rowsBean.getDalei())) {
            holder.txt_Two.setText(rowsBean.getDalei());
        } else {
            holder.txt_Two.setText("暂无");
        }

        if (Util.isContent(rowsBean.getSbtime())) {

            // Longer times keep only characters 0 to 18. For example, a 21-character value loses
            // its last two characters, and a value of 19 characters or fewer is shown whole.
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

        // Status codes are compared as strings with the constant first, so a null status falls
        // through safely. Codes "1" and "2" share one label. Any other code gets empty text while
        // the label stays visible.
        if (type) {
            holder.txt_Status.setVisibility(View.VISIBLE);
            if ("-1".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("已废弃");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.red));
            } else if ("0".equals(rowsBean.getStatus())){
                holder.txt_Status.setText("已上报");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.info));
            } else if ("2".equals(rowsBean.getStatus()) || "1".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("待处理");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.gold));
            } else if ("3".equals(rowsBean.getStatus())) {
                holder.txt_Status.setText("待审核");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else if ("4".equals(rowsBean.getStatus())){
                holder.txt_Status.setText("已完成");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.titlebg));
            } else {
                holder.txt_Status.setText("");
            }

        } else {
            // Hidden with GONE rather than INVISIBLE, so cards without status do not reserve space
            // for it.
            holder.txt_Status.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures rowsBean. A tap therefore opens
        // the row bound last to this holder, without looking up a position at tap time.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("参数--", "onClick: " + name);

                Intent intent = new Intent(context, ReportedDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole row travels under key "data" as a Serializable, next to the name
                // string under "name".
                bundle.putSerializable("data", rowsBean);
                bundle.putString("name",name);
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
     * Looks up every view once when the holder is created, so binding only writes text, visibility
     * and colour.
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


        /**
         * Each id must exist in myreport_item with a matching view type. A missing id leaves the
         * field null, and the first bind that writes it throws.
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
            txt_Status = (TextView) itemView.findViewById(R.id.txt_Status);
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }

}

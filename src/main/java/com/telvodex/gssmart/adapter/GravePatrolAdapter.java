/*
 * Lists grave-patrol reports in a RecyclerView using the gravepatrol_item layout, and opens
 * GravePatrolDetailActivity for a tapped report. Rows come from OtherReportBean.RowsBean and show
 * the description as the title, the reporting person and the report time. ListHolder finds the
 * views once per inflated row. onBindViewHolder refills them and replaces the click listener on
 * each bind, so a recycled row carries nothing from its previous report.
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
import com.telvodex.gssmart.activity.xzgl.zhzl.GravePatrolDetailActivity;
import com.telvodex.gssmart.bean.OtherReportBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class GravePatrolAdapter extends RecyclerView.Adapter<GravePatrolAdapter.ListHolder> {

    private Context context;
    /**
     * The caller's list, read directly by getItemCount and each bind.
     */
    private List<OtherReportBean.RowsBean> data;
    private DisplayImageOptions options;

    public GravePatrolAdapter(List<OtherReportBean.RowsBean> result, Context context) {
        this.data = result;
        this.context = context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.load)//下载过程中显示的图片
                .showImageOnFail(R.mipmap.err)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置图片是否缓存到sd卡
                .bitmapConfig(Bitmap.Config.ARGB_8888)//设置图片像素类型
                .imageScaleType(ImageScaleType.EXACTLY)// 设置图片的缩放方式
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Unlike the two adapters that use fourpests_item, rows here use gravepatrol_item, whose
        // ids txt_title, txt_Times and txt_Targetperson ListHolder looks up.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gravepatrol_item, viewGroup, false);
        ListHolder listHolder = new ListHolder(itemView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder listHolder, int i) {
        // Final so the click listener captures it. For example, binding position 2 sends the bean
        // at index 2, and a later rebind of this holder installs a new listener for its new
        // position.
        final OtherReportBean.RowsBean rowsBean = data.get(i);
        // Only the reporting person falls back to "暂无". The title and time are cleared when
        // absent.
        if (Util.isContent(rowsBean.getMiaoshu())) {
            listHolder.txt_title.setText(rowsBean.getMiaoshu());
        } else {
            listHolder.txt_title.setText("");
        }
        // Every branch writes its view, so a recycled holder never keeps the previous report's
        // title, person or time.
        if (Util.isContent(rowsBean.getSbpeople())) {
            listHolder.txt_Targetperson.setText(rowsBean.getSbpeople());
        } else {
            listHolder.txt_Targetperson.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSbtime())) {
            listHolder.txt_Times.setText(rowsBean.getSbtime());
        } else {
            listHolder.txt_Times.setText("");
        }
        // The tapped report reaches GravePatrolDetailActivity as a Serializable extra under
        // "data", which requires OtherReportBean.RowsBean to implement Serializable.
        listHolder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GravePatrolDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows for an empty list; a null list throws here.
        return data.size();
    }

    /**
     * Found once per inflated row and reused on every rebind of that row.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;
        public TextView txt_Visitors;
        public TextView txt_Times;
        public TextView txt_Targetperson;
        public LinearLayout list_item_lin;
        private ImageView list_item_img;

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

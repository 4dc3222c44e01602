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
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Lists reported problems. type decides whether the status badge is shown, and name is passed to
 * DelProblemsDetailActivity along with the tapped row.
 */
public class ReportedAdapter extends RecyclerView.Adapter<ReportedAdapter.ListHolder> {
    private boolean type = false;
    private List<ReportedBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;
    private String name;

    public ReportedAdapter(List<ReportedBean.RowsBean> data, Context context, boolean type, String name) {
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
    public ListHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreport_item, parent, false);
        ListHolder listHolder = new ListHolder(itemLayoutView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, int position) {
        final ReportedBean.RowsBean rowsBean = data.get(position);
        holder.txt_OneName.setText("问题标题");
        holder.txt_TwoName.setText("问题类型");
        holder.txt_ThreeName.setText("上报时间");
        holder.txt_FourName.setText("问题描述");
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
            // Only the first 19 characters of the report time are shown. For example, a
            // 21-character value in the form yyyy-MM-dd HH:mm:ss.S is cut to date and time to the
            // second. Shorter values are shown whole, so substring never runs past the end.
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

        // The badge only appears when the adapter was built with type true. Otherwise it is GONE,
        // so it takes no space in the row.
        if (type == true) {
            holder.txt_Status.setVisibility(View.VISIBLE);
            // Status is compared as a string with the literal first, so a null status throws
            // nothing and matches none of the listed values. The mapping is -1 discarded (red),
            // 0 reported, 1 and 2 both pending, 3 awaiting review, and 4 completed.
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
                holder.txt_Status.setText("");
            }
        } else {
            holder.txt_Status.setVisibility(View.GONE);
        }

        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DelProblemsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                // The detail screen gets the row under "data" and name under "name". Both keys
                // must match what that screen reads.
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
        /**
         * myreport_item must contain every id looked up here, including txt_Status, because bind
         * writes to it whenever type is true.
         */
        public TextView txt_One, txt_Sex, txt_Two, txt_Three, txt_Four, txt_OneName, txt_TwoName, txt_ThreeName, txt_FourName, txt_Status;
        public LinearLayout list_item_lin;

        public ListHolder(View itemLayoutView) {
            super(itemLayoutView);
            txt_One = itemLayoutView.findViewById(R.id.txt_One);
            txt_Sex = itemLayoutView.findViewById(R.id.txt_Sex);
            txt_Two = itemLayoutView.findViewById(R.id.txt_Two);
            txt_Three = itemLayoutView.findViewById(R.id.txt_Three);
            txt_Four = itemLayoutView.findViewById(R.id.txt_Four);
            txt_OneName = itemLayoutView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemLayoutView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemLayoutView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemLayoutView.findViewById(R.id.txt_FourName);
            txt_Status = itemLayoutView.findViewById(R.id.txt_Status);
            list_item_lin = itemLayoutView.findViewById(R.id.list_item_lin);
        }
    }
}

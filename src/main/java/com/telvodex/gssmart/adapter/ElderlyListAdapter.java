/*
 * Shows elderly rows in R.layout.myreport_item cards as four heading/value pairs and opens a
 * detail screen with the whole row when a card is tapped. onBindViewHolder writes fixed headings,
 * then each value, or 暂无 when Util.isContent rejects it. It shows a red status label when
 * TimeUtils.getDateNum, given today's date and getTjtime, returns less than 31. The row reaches
 * the detail activity as a Serializable extra under "data", so RowsBean has to stay Serializable
 * for bundle.putSerializable to compile.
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
import com.telvodex.gssmart.activity.xzgl.jkjy.ElderlyListDetailActivity;
import com.telvodex.gssmart.bean.ElderlyListBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ElderlyListAdapter extends RecyclerView.Adapter<ElderlyListAdapter.ListHolder> {
    private List<ElderlyListBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public ElderlyListAdapter(List<ElderlyListBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load) // 设置图片下载期间显示的图片
                .showImageOnFail(R.mipmap.err) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myreport_item, parent, false);
        ListHolder holder = new ListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Final so the click listener below can capture it; a tap sends the row from this bind
        // rather than looking the row up again by position.
        final ElderlyListBean.RowsBean rowsBean = data.get(position);
        // The four headings are set on every bind; the values below fill the matching txt_One to
        // txt_Four views.
        holder.txt_OneName.setText("姓名");
        holder.txt_TwoName.setText("性别");
        holder.txt_ThreeName.setText("身份证号码");
        holder.txt_FourName.setText("住址");
        // Falling back to 暂无 instead of leaving the old text means a recycled card never shows the
        // previous row's value.
        if (Util.isContent(rowsBean.getName())) {
            holder.txt_One.setText(rowsBean.getName());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getSex())) {
            holder.txt_Two.setText(rowsBean.getSex());
        } else {
            holder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getIdcard())) {
            holder.txt_Three.setText(rowsBean.getIdcard());
        } else {
            holder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())) {
            holder.txt_Four.setText(rowsBean.getAddress());
        } else {
            holder.txt_Four.setText("暂无");
        }
        // Hidden first so a recycled card whose earlier row showed the label does not keep it;
        // only the branch below makes it visible again.
        holder.txt_Status.setVisibility(View.GONE);
        //体检时间与当前日期相差不足31天时显示体检报名
        if (Util.isContent(rowsBean.getTjtime())) {
            // Today's date is formatted as yyyy-MM-dd and passed, with getTjtime and the same
            // pattern, to TimeUtils.getDateNum.
            long dateNum = TimeUtils.getDateNum(TimeUtils.getCurrentDate("yyyy-MM-dd"), rowsBean.getTjtime(), "yyyy-MM-dd");
            // Any result below 31, including zero and negative values, shows the label. For
            // example, 30 shows it and 31 leaves it hidden.
            if (dateNum < 31L) {
                holder.txt_Status.setVisibility(View.VISIBLE);
                holder.txt_Status.setText("体检报名");
                holder.txt_Status.setTextColor(context.getResources().getColor(R.color.red));
            }
        }


        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ElderlyListDetailActivity.class);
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
     * Holds the four value views, the four heading views, the status label and the clickable
     * list_item_lin container, all looked up once per inflated card.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_One;
        public TextView txt_Sex;
        public TextView txt_Two;
        public TextView txt_Three;
        public TextView txt_Four;
        public TextView txt_Status;

        public TextView txt_OneName;
        public TextView txt_TwoName;
        public TextView txt_ThreeName;
        public TextView txt_FourName;

        public LinearLayout list_item_lin;

        public ListHolder(View itemView) {
            super(itemView);
            txt_One = itemView.findViewById(R.id.txt_One);
            txt_Sex = itemView.findViewById(R.id.txt_Sex);
            txt_Two = itemView.findViewById(R.id.txt_Two);
            txt_Three = itemView.findViewById(R.id.txt_Three);
            txt_Four = itemView.findViewById(R.id.txt_Four);
            txt_Status = itemView.findViewById(R.id.txt_Status);

            txt_OneName = itemView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemView.findViewById(R.id.txt_FourName);

            list_item_lin = itemView.findViewById(R.id.list_item_lin);
        }
    }
}

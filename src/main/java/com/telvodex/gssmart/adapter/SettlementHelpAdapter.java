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
import com.telvodex.gssmart.activity.xzgl.zhzl.SHPersonDetailActivity;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Lists people with name, age, charge, address and visit status. Tapping a row opens
 * SHPersonDetailActivity with that row passed as a Serializable under "data".
 */
public class SettlementHelpAdapter extends RecyclerView.Adapter<SettlementHelpAdapter.ListHolder> {
    private List<SettlementHelpBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public SettlementHelpAdapter(List<SettlementHelpBean.RowsBean> data, Context context) {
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
    public ListHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settlementhelp_item2, parent, false);
        ListHolder listHolder = new ListHolder(itemLayoutView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, int position) {
        final SettlementHelpBean.RowsBean rowsBean = data.get(position);
        holder.txt_OneName.setText("姓名");
        holder.txt_TwoName.setText("年龄");
        holder.txt_ThreeName.setText("罪名");
        holder.txt_FourName.setText("地址");
        if (Util.isContent(rowsBean.getName())) {
            holder.txt_One.setText(rowsBean.getName());
        } else {
            holder.txt_One.setText("暂无");
        }

        // The shown value carries the 岁 suffix, so an age of 35 displays as 35岁.
        if (Util.isContent(rowsBean.getAge())) {
            holder.txt_Two.setText(rowsBean.getAge() + "岁");
        } else {
            holder.txt_Two.setText("暂无");
        }

        if (Util.isContent(rowsBean.getZuiming())) {
            holder.txt_Three.setText(rowsBean.getZuiming());
        } else {
            holder.txt_Three.setText("暂无");
        }

        if (Util.isContent(rowsBean.getAddress())) {
            holder.txt_Four.setText(rowsBean.getAddress());
        } else {
            holder.txt_Four.setText("暂无");
        }

        // Status is numeric: 0 means the visit is overdue (red), 1 means awaiting a visit (gold),
        // and 2 means visited (green).
        if (0 == rowsBean.getStatus()) {
            holder.txt_Status.setText("走访已逾期");
            holder.txt_Status.setTextColor(context.getResources().getColor(R.color.red));
        } else if (1 == rowsBean.getStatus()) {
            holder.txt_Status.setText("待走访");
            holder.txt_Status.setTextColor(context.getResources().getColor(R.color.gold));
        } else if (2 == rowsBean.getStatus()) {
            holder.txt_Status.setText("已走访");
            holder.txt_Status.setTextColor(context.getResources().getColor(R.color.green));
        }
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rowsBean is final and captured per bind, so each listener opens the row it was
                // last bound to.
                Intent intent = new Intent(context, SHPersonDetailActivity.class);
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
     * settlementhelp_item2 must contain every id looked up here. txt_Status and list_item_lin are
     * written on every bind without a null check.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        private ImageView list_item_img;
        public TextView txt_One, txt_Sex, txt_Two, txt_Three, txt_Four, txt_Status, txt_OneName, txt_TwoName, txt_ThreeName, txt_FourName;
        public LinearLayout list_item_lin;

        public ListHolder(View itemLayoutView) {
            super(itemLayoutView);
            txt_One = itemLayoutView.findViewById(R.id.txt_One);
            txt_Sex = itemLayoutView.findViewById(R.id.txt_Sex);
            txt_Two = itemLayoutView.findViewById(R.id.txt_Two);
            txt_Three = itemLayoutView.findViewById(R.id.txt_Three);
            txt_Four = itemLayoutView.findViewById(R.id.txt_Four);
            txt_Status = itemLayoutView.findViewById(R.id.txt_Status);
            txt_OneName = itemLayoutView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemLayoutView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemLayoutView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemLayoutView.findViewById(R.id.txt_FourName);
            list_item_lin = itemLayoutView.findViewById(R.id.list_item_lin);
        }
    }
}

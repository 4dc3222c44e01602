/*
 * Binds CommercialSafetyBean.RowsBean records to the generic four-field layout
 * R.layout.fourpests_item. The layout's label-value pairs are filled with company name, main
 * product, person in charge and address. The labels are written on every bind, because the layout
 * itself is generic. Missing values show a "none" placeholder instead of blank text. Tapping a row
 * opens CommercialSafetyDetailActivity with the bound record passed as a Serializable under
 * "data". The list reference is shared with the caller, and getItemCount reads its current size.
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
import com.telvodex.gssmart.activity.xzgl.aqsc.CommercialSafetyDetailActivity;
import com.telvodex.gssmart.bean.CommercialSafetyBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class CommercialSafetyAdapter extends RecyclerView.Adapter<CommercialSafetyAdapter.ListHolder> {
    private List<CommercialSafetyBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public CommercialSafetyAdapter(List<CommercialSafetyBean.RowsBean> data, Context context) {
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
        // The layout is shared with other screens, which is why its label views are generically
        // named and filled in code below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        // Kept final so the anonymous click listener can send this exact record to the detail
        // screen.
        final CommercialSafetyBean.RowsBean rowsBean = data.get(position);
        // These four labels are company name, main product, person in charge and address, in the
        // same order as the value views filled below.
        holder.txt_OneName.setText("企业名称");
        holder.txt_TwoName.setText("主要产品");
        holder.txt_ThreeName.setText("负责人");
        holder.txt_FourName.setText("地址");

        // Each empty or rejected value shows the placeholder 暂无 ("none yet") rather than an empty
        // string. This keeps every row at four visible lines and clears stale text in recycled
        // holders.
        if (Util.isContent(rowsBean.getName())) {
            holder.txt_One.setText(rowsBean.getName());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getChanpin())) {
            holder.txt_Two.setText(rowsBean.getChanpin());
        } else {
            holder.txt_Two.setText("暂无");
        }
        // getFaren is the value shown under the person-in-charge label.
        if (Util.isContent(rowsBean.getFaren())) {
            holder.txt_Three.setText(rowsBean.getFaren());
        } else {
            holder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())) {
            holder.txt_Four.setText(rowsBean.getAddress());
        } else {
            holder.txt_Four.setText("暂无");
        }
        // The listener is replaced on each bind, so a recycled holder opens the record it
        // currently shows.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommercialSafetyDetailActivity.class);
                Bundle bundle = new Bundle();
                // The key "data" and the Serializable form are what the detail activity must read
                // back from its extras.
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
     * Looks up every label and value view in fourpests_item once per inflated row; the labels are
     * rewritten on each bind.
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
        private ImageView list_item_img;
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
            list_item_lin = (LinearLayout) view.findViewById(R.id.list_item_lin);
        }
    }
}

/*
 * Binds DisputeMediationBean.RowsBean rows to a RecyclerView using the disputemediation_item
 * layout. Each bind writes up to four text fields from the row and attaches a click listener. The
 * listener opens DisputeMediationDetailActivity with the row as a Serializable extra under "data".
 * Unlike the placeholder-filling adapters, a missing value here leaves its field blank.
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
import com.telvodex.gssmart.activity.xzgl.hbgl.DisputeMediationDetailActivity;
import com.telvodex.gssmart.bean.DisputeMediationBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class DisputeMediationAdapter extends RecyclerView.Adapter<DisputeMediationAdapter.ListHolder> {

    /**
     * Held by reference and read on every bind and count. The caller must notify the adapter after
     * changing it.
     */
    private List<DisputeMediationBean.RowsBean> data;
    private Context context;

    private DisplayImageOptions options;

    public DisputeMediationAdapter(List<DisputeMediationBean.RowsBean> data, Context context) {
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
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.disputemediation_item, parent, false);
        return new ListHolder(v);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this exact row.
        final DisputeMediationBean.RowsBean rowsBean = data.get(position);
        // Each text field is cleared, then written only when Util.isContent accepts the value.
        holder.txt_title.setText("");
        holder.txt_Times.setText("");
        holder.txt_hangye.setText("");
        holder.txt_chaichu.setText("");
        if (Util.isContent(rowsBean.getName())) {
            holder.txt_title.setText(rowsBean.getName());
        }
        if (Util.isContent(rowsBean.getChiachutime())) {
            holder.txt_Times.setText(rowsBean.getChiachutime());
        }
        if (Util.isContent(rowsBean.getType())) {
            holder.txt_hangye.setText(rowsBean.getType());
        }
        if (Util.isContent(rowsBean.getShifouchaichu())) {
            holder.txt_chaichu.setText(rowsBean.getShifouchaichu());
        }
        // A fresh listener per bind replaces the one left by any earlier row on this recycled
        // holder.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DisputeMediationDetailActivity.class);
                Bundle bundle = new Bundle();
                // RowsBean must be Serializable for this extra, which is stored under the key
                // "data".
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

        public TextView txt_title, txt_chaichu, txt_Times, txt_hangye;
        private ImageView list_item_img;
        public LinearLayout list_item_lin;

        /**
         * Views are looked up once per holder. Binding then only sets text and the listener.
         */
        public ListHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_chaichu = itemView.findViewById(R.id.txt_chaichu);
            txt_Times = itemView.findViewById(R.id.txt_Times);
            txt_hangye = itemView.findViewById(R.id.txt_hangye);
            list_item_lin = itemView.findViewById(R.id.list_item_lin);
        }
    }
}

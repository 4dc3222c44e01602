/*
 * Lists the user's appointment rows in a RecyclerView as read-only cards: service, business, name,
 * ID card number, phone and creation time. Cards have no click handling. The holder caches six
 * TextViews once. Each bind overwrites all six, so a recycled card keeps nothing from an earlier
 * row.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.YYInfoBean;
import com.telvodex.gssmart.utils.Util;

import java.util.List;

/**
 * 我的预约的适配器
 */
public class MyYYAdapter extends RecyclerView.Adapter<MyYYAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; must be non-null because getItemCount calls size() on it.
     */
    private List<YYInfoBean.RowsBean> data;


    public MyYYAdapter(List<YYInfoBean.RowsBean> data, Context context) {
        // The caller's list is used directly, so changes to it need a notify call on this adapter.
        this.data = data;
        this.context = context;
    }

    @Override
    public MyYYAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.myyy_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyYYAdapter.ViewHolder holder, int position) {
        // The row itself must be non-null; its getters are called without a check.
        YYInfoBean.RowsBean bean = data.get(position);

        // Each field is written when it has content, and cleared otherwise.
        if (Util.isContent(bean.getFuwu())) {
            holder.type_appoint.setText(bean.getFuwu());
        } else {
            holder.type_appoint.setText("");
        }

        if (Util.isContent(bean.getYewu())) {
            holder.business_handle.setText(bean.getYewu());
        } else {
            holder.business_handle.setText("");
        }

        if (Util.isContent(bean.getName())) {
            holder.name_appoint.setText(bean.getName());
        } else {
            holder.name_appoint.setText("");
        }

        if (Util.isContent(bean.getIdcard())) {
            holder.card_apponit.setText(bean.getIdcard());
        } else {
            holder.card_apponit.setText("");
        }

        if (Util.isContent(bean.getPhone())) {
            holder.phone_appoint.setText(bean.getPhone());
        } else {
            holder.phone_appoint.setText("");
        }

        if (Util.isContent(bean.getCreatetime())) {
            // Every "T" in the value becomes a space, not only the date/time separator. An
            // ISO-style value of form yyyy-MM-ddTHH:mm:ss therefore displays as yyyy-MM-dd
            // HH:mm:ss.
            holder.time_appoint.setText(bean.getCreatetime().replace("T"," "));
        } else {
            holder.time_appoint.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the six text views found once in myyy_item, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView type_appoint;
        public TextView business_handle;
        public TextView time_appoint;
        public TextView phone_appoint;
        public TextView name_appoint;
        public TextView card_apponit;


        public ViewHolder(View view) {
            super(view);

            // Each id must exist in myyy_item as a TextView. Otherwise the field is null or the
            // cast fails, and binding throws.
            type_appoint = (TextView) view.findViewById(R.id.type_appoint);
            business_handle = (TextView) view.findViewById(R.id.business_handle);
            time_appoint = (TextView) view.findViewById(R.id.time_appoint);
            phone_appoint = (TextView) view.findViewById(R.id.phone_appoint);
            name_appoint = (TextView) view.findViewById(R.id.name_appoint);
            card_apponit = (TextView) view.findViewById(R.id.card_appoint);
        }
    }
}

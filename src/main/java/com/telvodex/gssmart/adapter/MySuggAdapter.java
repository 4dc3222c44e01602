/*
 * Binds a list of suggestion rows to RecyclerView items, one item per position, each showing the
 * row's text, status and creation time.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.SuggBean;
import com.telvodex.gssmart.utils.Util;

import java.util.List;

/**
 * 我的建议: each row shows the suggestion text, its status and its creation time.
 */
public class MySuggAdapter extends RecyclerView.Adapter<MySuggAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes made to this list appear after a notify call.
     */
    private List<SuggBean.RowsBean> data;

    public MySuggAdapter(List<SuggBean.RowsBean> data, Context context) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mysugg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SuggBean.RowsBean bean = data.get(position);
        // Missing or rejected content shows "暂无", while status and time fall back to an empty
        // string instead.
        holder.txt_content.setText(Util.isContent(bean.getContent()) ? bean.getContent() : "暂无");
        holder.txt_status.setText(Util.isContent(bean.getStatus()) ? bean.getStatus() : "");
        // Replacing "T" turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss.
        holder.txt_time.setText(Util.isContent(bean.getCreatetime()) ? bean.getCreatetime().replace("T", " ") : "");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_content;
        public TextView txt_status;
        public TextView txt_time;

        /**
         * Finds the three text views once per inflated item, so every later bind reuses them.
         */
        public ViewHolder(View view) {
            super(view);
            txt_content = view.findViewById(R.id.txt_content);
            txt_status = view.findViewById(R.id.txt_status);
            txt_time = view.findViewById(R.id.txt_time);
        }
    }
}

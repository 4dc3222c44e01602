/*
 * Feeds work log records into a RecyclerView. onCreateViewHolder inflates log_item, the ViewHolder
 * caches five text views, and onBindViewHolder copies the matter, date, line, remarks and done
 * status of the record at each position into them. The list is kept by reference, so the row count
 * follows the caller's list.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.LogBean;
import com.telvodex.gssmart.utils.Util;

import java.util.List;

/**
 * Binds work log rows to log_item. Each text field is written only when its value has content;
 * otherwise the field is cleared.
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.ViewHolder> {

    private List<LogBean.RowsBean> data;

    private Context context;

    public LogAdapter(List<LogBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_item, parent, false);
        // 这个view会作为参数传入到下面的ViewHolder中
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LogBean.RowsBean rowsBean=data.get(position);

        // A row is cleared rather than left alone because holders are recycled. Skipping the write
        // would leave the previous record's value visible.
        if (Util.isContent(rowsBean.getWLHandlingMatters())){
            holder.logItemtitle.setText(rowsBean.getWLHandlingMatters());
        } else {
            holder.logItemtitle.setText("");
        }
        if (Util.isContent(rowsBean.getWLDate())){
            // Only the first ten characters are shown, so a value shaped like yyyy-MM-dd HH:mm:ss
            // displays as yyyy-MM-dd. A non-empty value shorter than ten characters makes
            // substring throw StringIndexOutOfBoundsException.
            holder.logItemTime.setText(rowsBean.getWLDate().substring(0,10));
        } else {
            holder.logItemTime.setText("");
        }
        if (Util.isContent(rowsBean.getWLLine())){
            holder.logItemtheme.setText(rowsBean.getWLLine());
        } else {
            holder.logItemtheme.setText("");
        }
        if (Util.isContent(rowsBean.getWLRemarks())){
            holder.logItemRemark.setText(rowsBean.getWLRemarks());
        } else {
            holder.logItemRemark.setText("");
        }
        if (Util.isContent(rowsBean.getWLIsItDone())){
            // The status is shown exactly as the record holds it, with no mapping to other text.
            holder.logstatus.setText(rowsBean.getWLIsItDone());
        } else {
            holder.logstatus.setText("");
        }

    }

    @Override
    public int getItemCount() {

        // The count comes straight from the list, so the caller must notify the adapter after
        // changing it.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView logItemtitle,logItemTime,logItemRemark,logstatus,logItemtheme;


        /**
         * Child views are looked up once here and then reused by every later bind of this holder.
         */
        public ViewHolder(View v) {
            super(v);
            logItemtitle = (TextView) v.findViewById(R.id.logItemtitle);
            logItemTime = (TextView) v.findViewById(R.id.logItemTime);
            logItemRemark = (TextView) v.findViewById(R.id.logItemRemark);
            logstatus = (TextView) v.findViewById(R.id.logstatus);
            logItemtheme = (TextView) v.findViewById(R.id.logItemtheme);


        }
    }
}

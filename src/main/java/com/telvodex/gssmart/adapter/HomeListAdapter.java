/*
 * Feeds a ListView with news entries from BmznBean. Each row shows the type as its title, the
 * content stripped of HTML and spaces, and the first ten characters of the creation time. getView
 * reuses a recycled row when given one, keeping its looked-up views in a HomeViewHolder tag. It
 * also sets a click listener that opens PartyDetailActivity with the entry's fields as extras. The
 * list passed to the constructor is read directly, so the caller must call notifyDataSetChanged
 * after changing it.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.bean.BmznBean;
import com.telvodex.gssmart.utils.Util;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {

    private Context context;
    private List<BmznBean.RowsBean> data;

    public HomeListAdapter(List<BmznBean.RowsBean> result, Context context) {
        this.data = result;
        this.context = context;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        HomeViewHolder holder;
        // Inflation and findViewById run only for a new row; a recycled view returns its holder
        // from the tag set below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item, null);
            holder = new HomeViewHolder();
            holder.list_item_title = (TextView) view.findViewById(R.id.list_item_title);
            holder.list_item_content = (TextView) view.findViewById(R.id.list_item_content);
            holder.list_item_time = (TextView) view.findViewById(R.id.list_item_time);
            holder.list_item_img = (ImageView) view.findViewById(R.id.list_item_img);
            holder.list_item_lin = (RelativeLayout) view.findViewById(R.id.list_item_lin);
            view.setTag(holder);
        } else {
            holder = (HomeViewHolder) view.getTag();
        }
        BmznBean.RowsBean rowsBean = data.get(position);
        if (Util.isContent(rowsBean.getType())) {
            holder.list_item_title.setText(rowsBean.getType());
        } else {
            holder.list_item_title.setText("");
        }
        if (Util.isContent(rowsBean.getContent())) {
            // Html.fromHtml drops the markup, then replaceAll removes every plain space, so "<p>a
            // b</p>" becomes "ab". replaceAll takes a regex, here a single space.
            holder.list_item_content.setText(Html.fromHtml(rowsBean.getContent()).toString().replaceAll(" ", ""));
        } else {
            holder.list_item_content.setText("");
        }
        if (Util.isContent(rowsBean.getCreatetime())) {
            // Only the first ten characters are kept, so a value shaped yyyy-MM-dd HH:mm:ss shows
            // as yyyy-MM-dd; shorter values appear unchanged.
            if (rowsBean.getCreatetime().length() > 10) {
                holder.list_item_time.setText(rowsBean.getCreatetime().substring(0, 10));

            } else {
                holder.list_item_time.setText(rowsBean.getCreatetime());
            }
        } else {
            holder.list_item_time.setText("");
        }
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        PartyDetailActivity.class);
                // The extras are read from data at click time. The content goes out as raw HTML,
                // unlike the stripped preview, and the screen title is always "最新资讯".
                intent.putExtra("theme", data.get(position).getType());
                intent.putExtra("content", data.get(position).getContent());
                intent.putExtra("time", data.get(position).getCreatetime());
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("title", "最新资讯");
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Attached to each row with setTag, so getView can skip the lookups when the row is reused.
     */
    class HomeViewHolder {
        public TextView list_item_title;
        public TextView list_item_content;
        public TextView list_item_time;
        public RelativeLayout list_item_lin;
        private ImageView list_item_img;
    }
}

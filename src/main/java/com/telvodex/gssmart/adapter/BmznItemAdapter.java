/*
 * Binds a list of BmznBean.RowsBean records to RecyclerView rows from R.layout.list_item, showing
 * type as the title, HTML content as the body and a shortened creation time. The row image is
 * hidden. Tapping a row opens PartyDetailActivity with that record's type, content, full creation
 * time and id as separate extras. The extras also carry a fixed page title. The adapter keeps a
 * reference to the caller's list, so data and getItemCount follow any later changes the caller
 * makes to that list.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.bean.BmznBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class BmznItemAdapter extends RecyclerView.Adapter<BmznItemAdapter.ListHolder> {
    private List<BmznBean.RowsBean> data;
    private Context context;
    private final DisplayImageOptions options;

    public BmznItemAdapter(List<BmznBean.RowsBean> data, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        // The image view is hidden on every bind, so no row shows a picture, including recycled
        // ones.
        holder.list_item_img.setVisibility(View.GONE);
        BmznBean.RowsBean bean=data.get(position);
        // Each field falls back to an empty string when Util.isContent rejects it, which clears
        // text left over in a recycled holder.
        if (Util.isContent(bean.getType()))
            holder.list_item_title.setText(bean.getType());
        else
            holder.list_item_title.setText("");
        if (Util.isContent(bean.getContent()))
            holder.list_item_content.setText(Html.fromHtml(bean.getContent()));
        else
            holder.list_item_content.setText("");
        if (Util.isContent(bean.getCreatetime()))
            holder.list_item_time.setText(bean.getCreatetime().substring(0, 10));
        else
            holder.list_item_time.setText("");
        // A new listener is attached on each bind, replacing the one a recycled holder had for its
        // earlier position.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read again from data at tap time using the position fixed at bind
                // time, so it reflects whatever the list holds at that index when tapped.
                Intent intent = new Intent(context, PartyDetailActivity.class);
                intent.putExtra("theme", data.get(position).getType());
                intent.putExtra("content", data.get(position).getContent());
                intent.putExtra("time", data.get(position).getCreatetime());
                intent.putExtra("id", data.get(position).getId());
                // A fixed title string is passed for the detail screen, whatever the record's
                // type.
                intent.putExtra("title", "便民服务");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the five child views of one list_item row, looked up once when the holder is created.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        private TextView list_item_title;
        private TextView list_item_time;
        private TextView list_item_content;
        private ImageView list_item_img;
        public RelativeLayout list_item_lin;

        public ListHolder(View view) {
            super(view);
            list_item_title = (TextView) view.findViewById(R.id.list_item_title);
            list_item_time = (TextView) view.findViewById(R.id.list_item_time);
            list_item_content = (TextView) view.findViewById(R.id.list_item_content);
            list_item_img = (ImageView) view.findViewById(R.id.list_item_img);
            list_item_lin = (RelativeLayout) view.findViewById(R.id.list_item_lin);
        }
    }
}

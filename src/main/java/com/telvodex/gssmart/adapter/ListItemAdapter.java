/*
 * Binds a list of strings to list_item rows, but every row shows the same fixed title. The strings
 * only decide how many rows there are, and the context argument is not kept.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;

import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ListHolder> {

    private List<String> data;

    public ListItemAdapter(List<String> data,Context context) {
        this.data=data;

    }

    @Override
    public ListItemAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        // 这个view会作为参数传入到下面的ViewHolder中
        ListHolder vh = new ListHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ListItemAdapter.ListHolder holder, int position) {


        // The caption is constant and ignores both position and data, so each row looks the same.
        holder.list_item_title.setText("标题");

    }

    @Override
    public int getItemCount() {

        // The row count equals the list size, so an empty list shows no rows.
        return data.size();
    }

    public static class ListHolder extends RecyclerView.ViewHolder {

        public TextView list_item_title;
        private ImageView list_item_img;
        public LinearLayout list_item_lin;

        /**
         * Looks up the title view once per inflated row so binding does no lookups.
         */
        public ListHolder(View v) {
            super(v);
            list_item_title =  (TextView)v.findViewById(R.id.list_item_title);


        }
    }
}

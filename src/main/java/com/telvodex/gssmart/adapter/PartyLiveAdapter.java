/*
 * Feeds a list of title strings to a RecyclerView, one item per string, each inflated from
 * item_party_live.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvodex.gssmart.R;

import java.util.List;

/**
 * 党建直播 grid: one cell per title string.
 */
public class PartyLiveAdapter extends RecyclerView.Adapter<PartyLiveAdapter.ViewHolder> {
    /**
     * Held by reference; items appear in list order, and the item count follows the list's current
     * size.
     */
    private List<String> data;

    public PartyLiveAdapter(List<String> data, Context context) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_live, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound; this adapter sets no click handling on the item.
        holder.txt_title.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per inflated view and reused on every rebind.
            txt_title = view.findViewById(R.id.txt_title);
        }
    }
}

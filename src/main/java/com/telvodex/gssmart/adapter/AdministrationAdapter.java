/*
 * Fills an AdapterView from two parallel arrays: each row inflates R.layout.listitem and shows
 * images[i], a drawable resource id, beside menus[i]. The row count comes from images alone, so
 * menus must be at least as long as images. Rows are recycled through a MainHolder stored as the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvodex.gssmart.R;

public class AdministrationAdapter extends BaseAdapter {
    private Context context;
    private int[] images;
    private String[] menus;

    public AdministrationAdapter(Context context, int[] images, String[] menus) {
        this.context = context;
        this.images = images;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A menus array shorter than images throws in getView at the first position past its end.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MainHolder holder;
        // A null convertView means there is no recycled row; otherwise the tag set below is read
        // back, so every row this adapter inflates must carry a MainHolder.
        if (convertView == null) {
            holder = new MainHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, parent, false);
            holder.listItemImg = (ImageView) convertView.findViewById(R.id.listItemImg);
            holder.listItemTx = (TextView) convertView.findViewById(R.id.listItemTx);
            convertView.setTag(holder);
        } else {
            holder = (MainHolder) convertView.getTag();
        }
            // Both widgets are rebound on every call because a recycled row still shows the image
            // and text of its previous position.
            holder.listItemImg.setImageResource(images[position]);
            holder.listItemTx.setText(menus[position]);

        return convertView;
    }

    class MainHolder {
        ImageView listItemImg;
        TextView listItemTx;
    }
}

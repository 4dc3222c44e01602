/*
 * Supplies icon-and-caption cells for a menu shown in an AdapterView, pairing images[i] with
 * menus[i]. getView reuses convertView and the MainHolder stored in its tag when one is offered,
 * so inflation and view lookups happen only for new cells.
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

public class MapMenuAdapter extends BaseAdapter {
    private Context context;
    private int[] images;
    private String[] menus;

    public MapMenuAdapter(Context context, int[] images, String[] menus) {
        this.context = context;
        this.images = images;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // The count comes from images alone, so menus must have at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id for the position, boxed as an Integer.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

     class MainHolder{
        ImageView menuItemImg;
        TextView menuItemTx;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MainHolder holder;
        View view;
        if (convertView == null) {
            holder = new MainHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mainitem, parent, false);
            holder.menuItemImg = (ImageView) view.findViewById(R.id.menuItemImg);
            holder.menuItemTx = (TextView) view.findViewById(R.id.menuItemTx);
            // The holder is stored in the view's tag so that a recycled convertView can get its
            // child views back without another lookup.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MainHolder) view.getTag();
        }
        holder.menuItemImg.setImageResource(images[position]);
        holder.menuItemTx.setText(menus[position]);

        return view;
    }
}

/*
 * Shows the same image-and-text rows as an array-backed adapter, but reads them from two parallel
 * lists that the caller passes in. The item count follows images.size(), so menus needs an entry
 * at every index images has. Rows are reused through a MainHolder kept in the view tag, and both
 * widgets are rebound on each call.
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

import java.util.ArrayList;
import java.util.List;

public class AdministrationAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * The constructor overwrites these empty lists with its arguments, so a null argument leaves
     * the field null, and getCount would then throw.
     */
    private List<Integer> images=new ArrayList<>();
    private List<String> menus=new ArrayList<>();

    public AdministrationAdapter2(Context context, List<Integer> images, List<String> menus) {
        this.context = context;
        this.images = images;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A menus list shorter than images makes menus.get throw IndexOutOfBoundsException for the
        // extra positions.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MainHolder holder;
        // Only a freshly inflated row has its children looked up; a recycled row supplies its
        // holder through getTag.
        if (convertView == null) {
            holder = new MainHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, parent, false);
            holder.listItemImg = (ImageView) convertView.findViewById(R.id.listItemImg);
            holder.listItemTx = (TextView) convertView.findViewById(R.id.listItemTx);
            convertView.setTag(holder);
        } else {
            holder = (MainHolder) convertView.getTag();
        }

        // Values are set on every call because a recycled row would otherwise keep another
        // position's image and text.
        holder.listItemImg.setImageResource(images.get(position));
        holder.listItemTx.setText(menus.get(position));
        return convertView;
    }

    class MainHolder {
        ImageView listItemImg;
        TextView listItemTx;
    }
}

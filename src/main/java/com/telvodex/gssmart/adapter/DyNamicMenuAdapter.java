/*
 * Fills a grid menu from two parallel lists, with the drawable resource id at index i and the
 * caption at the same index forming one cell. getView reuses recycled cells through a
 * HomeGridHolder kept in the view's tag, then sets the icon and the text. The cell count comes
 * from the icon list alone, so the name list must be at least as long or getView throws
 * IndexOutOfBoundsException.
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

public class DyNamicMenuAdapter extends BaseAdapter {

    /**
     * These empty initial lists are replaced by the constructor arguments, which are stored by
     * reference.
     */
    private List<Integer> list=new ArrayList<>();
    private List<String> names=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    public DyNamicMenuAdapter(Context con,List<Integer> lists,List<String> names){
        this.context=con;
        this.list=lists;
        this.names=names;
        inflater=LayoutInflater.from(con);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed drawable resource id, not the caption.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final HomeGridHolder holder;
        // A null view means no recycled cell is available. The cell is inflated without attaching
        // and its two children are cached in the tag.
        if(view==null){
            holder=new HomeGridHolder();
            view=inflater.inflate(R.layout.dynamicgrid_item,viewGroup,false);
            holder.homegrid_item_img= (ImageView) view.findViewById(R.id.homegrid_item_img);
            holder.homegrid_item_tx= (TextView) view.findViewById(R.id.homegrid_item_tx);
            view.setTag(holder);
        }else{
            holder=(HomeGridHolder)view.getTag();
        }
        // Both icon and text are set on every call, so a recycled cell never keeps the previous
        // item's content.
        holder.homegrid_item_img.setImageResource(list.get(i));
        holder.homegrid_item_tx.setText(names.get(i));
        return view;
    }
    class HomeGridHolder{
        ImageView homegrid_item_img;
        TextView homegrid_item_tx;
    }
}

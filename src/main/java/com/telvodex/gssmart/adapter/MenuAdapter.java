/*
 * Fills a four-cell home grid with homegrid_item views, each showing imgs[position] beside the
 * matching entry of the fixed title array. getView reuses convertView together with its
 * HomeGridHolder tag. getItem reads from the menu list passed in, while captions come only from
 * title.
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
import com.telvodex.gssmart.bean.DemoBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    private Context context;
    private List<DemoBean.MenuBean> list=new ArrayList<DemoBean.MenuBean>();
    private LayoutInflater inflater;

    /**
     * Four fixed captions, matching the count that getCount returns.
     */
    private String[] title = new String[]{"党建课堂", "新时代文明实践", "便民服务", "姑苏动态"};

    private int[] imgs = null;

    public MenuAdapter(Context context,List<DemoBean.MenuBean> list,int[] imgs){
        this.context=context;
        this.list=list;
        this.imgs=imgs;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The count is fixed at four whatever the sizes of list or imgs. So imgs needs at least
        // four entries, and getItem needs list to hold at least four.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGridHolder homeGridHolder;
        View view;

        if (convertView == null) {
            homeGridHolder = new HomeGridHolder();
            view = inflater.inflate(R.layout.homegrid_item, parent, false);
            homeGridHolder.homegrid_item_img = (ImageView) view.findViewById(R.id.homegrid_item_img);
            homeGridHolder.homegrid_item_tx = (TextView) view.findViewById(R.id.homegrid_item_tx);
            view.setTag(homeGridHolder);
        } else {
            view = convertView;
            homeGridHolder = (HomeGridHolder) view.getTag();
        }
        // Image and caption are set on every call, including reused views, so a recycled cell
        // never keeps another position's content.
        homeGridHolder.homegrid_item_img.setImageResource(imgs[position]);
        homeGridHolder.homegrid_item_tx.setText(title[position]);



        return view;
    }

    class HomeGridHolder{
        ImageView homegrid_item_img;
        TextView homegrid_item_tx;
    }

}

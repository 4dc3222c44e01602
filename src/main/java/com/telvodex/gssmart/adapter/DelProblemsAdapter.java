/*
 * Shows a list of DelProblemBean.RowsBean rows, one delproblem_item view per row, through a
 * BaseAdapter. getView reuses recycled row views through a DealViewHolder kept in each view's tag.
 * It fills six text fields from the row, or a fixed placeholder when Util.isContent rejects a
 * value. It then turns the row's comma-separated photo field into full image URLs: no URLs hides
 * both image areas, one URL is loaded by Picasso into a single image view, and two or more go to a
 * NineGridlayout. The caller owns the row list; changes to it show only after the adapter is told
 * its data changed.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.DelProblemBean;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DelProblemsAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getCount, getItem and getView all index into this list, so it
     * must be non-null before the list view first asks for a count.
     */
    private List<DelProblemBean.RowsBean> data;
    private Context context;

    /**
     * Universal Image Loader options with loading and failure placeholders, memory and disk
     * caching, ARGB_8888 bitmaps and exact scaling.
     */
    private DisplayImageOptions options;

    public DelProblemsAdapter(List<DelProblemBean.RowsBean> data, Context context) {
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
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a row and changes when
        // rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DealViewHolder holder;
        // A null convertView means there is no recycled row to reuse. The layout is inflated with
        // attachToRoot false because the list attaches it itself. Each child is looked up once and
        // cached in the tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.delproblem_item, parent, false);
            holder = new DealViewHolder();
            holder.txt_chuliren = convertView.findViewById(R.id.txt_chuliren);
            holder.txt_cltime = convertView.findViewById(R.id.txt_cltime);
            holder.txt_clmiaoshu = convertView.findViewById(R.id.txt_clmiaoshu);
            holder.txt_shpeople = convertView.findViewById(R.id.txt_shpeople);
            holder.txt_shenhe = convertView.findViewById(R.id.txt_shenhe);
            holder.txt_shtime = convertView.findViewById(R.id.txt_shtime);
            holder.re_item_layout = convertView.findViewById(R.id.re_item_layout);
            holder.re_item_oneimage = convertView.findViewById(R.id.re_item_oneimage);
            convertView.setTag(holder);
        } else {
            holder = (DealViewHolder) convertView.getTag();
        }
        // Every text field is written on every call, with either its value or the placeholder, so
        // a recycled view never keeps text from the row it showed before.
        final DelProblemBean.RowsBean rowsBean = data.get(position);
        if (Util.isContent(rowsBean.getClpeople())) {
            holder.txt_chuliren.setText(rowsBean.getClpeople());
        } else {
            holder.txt_chuliren.setText("暂无");
        }
        if (Util.isContent(rowsBean.getCltime())) {
            holder.txt_cltime.setText(rowsBean.getCltime());
        } else {
            holder.txt_cltime.setText("暂无");
        }
        if (Util.isContent(rowsBean.getClmiaoshu())) {
            holder.txt_clmiaoshu.setText(rowsBean.getClmiaoshu());
        } else {
            holder.txt_clmiaoshu.setText("暂无");
        }
        if (Util.isContent(rowsBean.getShpeople())) {
            holder.txt_shpeople.setText(rowsBean.getShpeople());
        } else {
            holder.txt_shpeople.setText("暂无");
        }
        if (Util.isContent(rowsBean.getShmiaoshu())) {
            holder.txt_shenhe.setText(rowsBean.getShmiaoshu());
        } else {
            holder.txt_shenhe.setText("暂无");
        }
        if (Util.isContent(rowsBean.getShtime())) {
            holder.txt_shtime.setText(rowsBean.getShtime());
        } else {
            holder.txt_shtime.setText("暂无");
        }
        // Each comma-separated path is appended directly to a fixed server base with no separator
        // added. For example, a photo field holding two paths gives two URLs and takes the grid
        // branch below, while a single path with no comma gives one URL.
        List<String> mlist = new ArrayList<>();
        if (Util.isContent(rowsBean.getClphoto())) {
            String[] sz = rowsBean.getClphoto().split(",");
            for (int i = 0; i < sz.length; i++) {
                mlist.add("http://203.0.113.10:18011/GuSuCun" + sz[i]);
            }
        }
        // Both image views get an explicit visibility in every branch, so a recycled row never
        // keeps the image area of its previous row.
        if (mlist.isEmpty() || mlist.size() == 0) {
            holder.re_item_layout.setVisibility(View.GONE);
            holder.re_item_oneimage.setVisibility(View.GONE);
        } else if (mlist.size() == 1) {
            holder.re_item_layout.setVisibility(View.GONE);
            holder.re_item_oneimage.setVisibility(View.VISIBLE);
            // Picasso loads the single URL asynchronously into the image view, which becomes
            // visible before the image arrives.
            Picasso.with(context).load(mlist.get(0)).into(holder.re_item_oneimage);
        } else {
            holder.re_item_layout.setVisibility(View.VISIBLE);
            holder.re_item_oneimage.setVisibility(View.GONE);
            // The grid receives the whole URL list and lays out one cell per entry.
            holder.re_item_layout.setImagesData(mlist);
        }
        return convertView;
    }

    /**
     * Cached in each row view's tag. Each field matches one id looked up when the row is first
     * inflated.
     */
    class DealViewHolder {
        public TextView txt_chuliren, txt_cltime, txt_clmiaoshu,
                txt_shpeople, txt_shenhe, txt_shtime;
        public NineGridlayout re_item_layout;
        public CustomImageView re_item_oneimage;
    }
}

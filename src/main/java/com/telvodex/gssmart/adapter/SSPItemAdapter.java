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
import com.telvodex.gssmart.bean.SSPListBean;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds rows with a person, address, time, remark and photos. This adapter sets no click handling
 * on its rows.
 */
public class SSPItemAdapter extends RecyclerView.Adapter<SSPItemAdapter.ViewHolder> {
    private List<SSPListBean.RowsBean> data;
    private Context context;

    public SSPItemAdapter(List<SSPListBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spp_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.sspItem_name.setText(data.get(position).getPeople());
        String s = data.get(position).getAddress();
        if (Util.isContent(s)) {
            holder.sspItem_address.setText(s);
        } else {
            // A missing address shows a placeholder instead of an empty line.
            holder.sspItem_address.setText("暂无地址");
        }
        if (Util.isContent(data.get(position).getCreatetime())) {
            holder.sspItem_time.setText(data.get(position).getCreatetime());
        } else {
            holder.sspItem_time.setText("");
        }
        // The remark view is hidden when there is no remark, so the row collapses instead of
        // leaving a blank gap.
        if (Util.isContent(data.get(position).getBeizhu())) {
            holder.sspItem_content.setVisibility(View.VISIBLE);
            holder.sspItem_content.setText(data.get(position).getBeizhu());
        } else {
            holder.sspItem_content.setVisibility(View.GONE);
        }

        // A new list is built on every bind, so photos from a recycled row never carry over into
        // this one.
        List<String> images = new ArrayList<>();
        if (Util.isContent(data.get(position).getZiduan1())) {
            // ziduan1 holds comma-separated paths, and each piece is appended to the fixed server
            // prefix. For example, "/a.jpg,/b.jpg" yields two URLs in that order. split drops
            // trailing empty pieces, so "/a.jpg," still gives one URL.
            String[] split = data.get(position).getZiduan1().split(",");
            for (int j = 0; j < split.length; j++) {
                images.add("http://203.0.113.10:18011/GuSuCun" + split[j]);
            }
        }
        if (!images.isEmpty() || images.size() != 0) {//判断集合不为空，和大小不为0.
            // One photo goes to the single image view through Picasso, and two or more go to the
            // nine-grid. Every branch sets both views' visibility because holders are reused
            // between rows.
            if (images.size() == 1) {//判断集合大小为1.
                holder.sspItem_layout.setVisibility(View.GONE);
                holder.sspItem_oneimage.setVisibility(View.VISIBLE);
                //加载单张的图片
                Picasso.with(context).load(images.get(0)).into(holder.sspItem_oneimage);
            } else { //多张。
                holder.sspItem_layout.setVisibility(View.VISIBLE);
                holder.sspItem_oneimage.setVisibility(View.GONE);
                holder.sspItem_layout.setImagesData(images);
            }
        } else { //集合为空或者等于0，两个都隐藏。
            holder.sspItem_layout.setVisibility(View.GONE);
            holder.sspItem_oneimage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * spp_item must contain every id looked up here. sspItem_layout and sspItem_oneimage are cast
     * by assignment to their custom view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sspItem_name, sspItem_time, sspItem_bigtype, sspItem_smalltype, sspItem_content, sspItem_address;
        private ImageView sspItem_img;
        public NineGridlayout sspItem_layout;
        public CustomImageView sspItem_oneimage;
        public LinearLayout list_item_lin;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            sspItem_name = (TextView) itemLayoutView.findViewById(R.id.sspItem_name);
            sspItem_time = (TextView) itemLayoutView.findViewById(R.id.sspItem_time);
            sspItem_bigtype = (TextView) itemLayoutView.findViewById(R.id.sspItem_bigtype);
            sspItem_smalltype = (TextView) itemLayoutView.findViewById(R.id.sspItem_smalltype);
            sspItem_content = (TextView) itemLayoutView.findViewById(R.id.sspItem_content);
            sspItem_address = (TextView) itemLayoutView.findViewById(R.id.sspItem_address);
            sspItem_img = (ImageView) itemLayoutView.findViewById(R.id.sspItem_img);
            sspItem_layout = itemLayoutView.findViewById(R.id.sspItem_layout);
            sspItem_oneimage = itemLayoutView.findViewById(R.id.sspItem_oneimage);
        }
    }
}

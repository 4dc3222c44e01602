/*
 * Lists party-news rows as cards. Each card shows the name as title, a plain-text preview of at
 * most 12 characters taken from the HTML description, the creation date, an optional review-status
 * badge, and a thumbnail. The thumbnail comes from an image URL cut out of that same HTML and is
 * loaded with Universal Image Loader using the options built in the constructor. The holder saves
 * the image view's original scale type when created, so binds can restore it after the
 * empty-description branch switches to CENTER_INSIDE. Tapping a card opens PartyDetailActivity
 * with the row's fields as separate extras.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.bean.partyNewsBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class PartyItemAdapter extends RecyclerView.Adapter<PartyItemAdapter.ListHolder> {
    private Context context;
    /**
     * Kept by reference and read again at tap time, so the list must stay non-null and in step
     * with what is bound.
     */
    private List<partyNewsBean.RowsBean> data;
    private DisplayImageOptions options;

    public PartyItemAdapter(List<partyNewsBean.RowsBean> rows, Context context) {
        data = rows;
        this.context = context;
        // These options are passed to every displayImage call: placeholder while loading, error
        // image on failure, memory and disk caching, and exact scaling to the view.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load)           // 加载图片时
                .showImageOnFail(R.mipmap.err)             // 加载失败
                .cacheInMemory(true)                        // 缓存内存？
                .cacheOnDisk(true)                          // 缓存磁盘？
                .bitmapConfig(Bitmap.Config.ARGB_8888)        // 图片解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public PartyItemAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.partlist_item, parent, false);
        ListHolder holder = new ListHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PartyItemAdapter.ListHolder holder, final int position) {
        partyNewsBean.RowsBean bean = data.get(position);
        if (Util.isContent(bean.getName())) {
            holder.list_item_title.setText(bean.getName());
        } else {
            holder.list_item_title.setText("");
        }
        if (Util.isContent(bean.getBeizhu())) {
            // 去掉HTML标签后显示纯文本
            if (Html.fromHtml(bean.getBeizhu()).toString().trim().length() > 12) {
                holder.list_item_content.setText(Html.fromHtml(bean.getBeizhu()).toString().trim().substring(0, 12));
            } else {
                holder.list_item_content.setText(Html.fromHtml(bean.getBeizhu()).toString().trim());
            }
        } else {
            holder.list_item_content.setText("");
        }
        if (Util.isContent(bean.getCreatetime())) {
            // Keeps the first 10 characters of the creation time. A non-empty value shorter than
            // 10 characters makes substring throw StringIndexOutOfBoundsException.
            holder.list_item_time.setText(bean.getCreatetime().substring(0, 10));
        } else {
            holder.list_item_time.setText("");
        }
        // Only codes "3" and "1" show a badge, each with its own background. Every other code, and
        // an empty status, hides the badge with GONE.
        if (Util.isContent(bean.getStatus())) {
            if ("3".equals(bean.getStatus())) {
                holder.txt_status.setVisibility(View.VISIBLE);
                holder.txt_status.setText("待审核");
                holder.txt_status.setBackgroundResource(R.drawable.yellow_round);
            } else if ("1".equals(bean.getStatus())){
                holder.txt_status.setVisibility(View.VISIBLE);
                holder.txt_status.setText("不通过");
                holder.txt_status.setBackgroundResource(R.drawable.red_round);
            } else {
                holder.txt_status.setVisibility(View.GONE);
            }
        } else {
            holder.txt_status.setVisibility(View.GONE);
        }
        if (Util.isContent(bean.getBeizhu())) {
            // The regex \" matches a plain double quote, so the HTML is split at each `" title=`.
            // ss[0] is the text before the first one.
            String[] ss = bean.getBeizhu().split("\\\" title=");
            // Loads an image only when a title attribute follows and that part contains "src=" and "http:".
            if (ss.length > 1 && Util.isContent(ss[0]) && ss[0].contains("src=") && ss[0].contains("http:")) {
                Log.d("截取", "onBindViewHolder: " + ss[0].substring(ss[0].indexOf("src=") + 5));
                // Restores the scale type saved from the layout, undoing CENTER_INSIDE left by an
                // earlier no-description bind on this recycled holder.
                holder.list_item_img.setScaleType(holder.imgScaleType);
                ImageLoader.getInstance().displayImage(ss[0].substring(ss[0].indexOf("src=") + 5),
                        holder.list_item_img, options);
            } else {
                // Cancels any load still pending for this recycled view, so an earlier row's image
                // cannot arrive after the view is cleared.
                ImageLoader.getInstance().cancelDisplayTask(holder.list_item_img);
                holder.list_item_img.setImageDrawable(null);
            }

        } else {
            // With no description, the card shows the nodata image centred inside the view, and
            // the saved scale type is left for a later bind to restore.
            holder.list_item_img.setImageResource(R.mipmap.nodata);
            holder.list_item_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartyDetailActivity.class);
                // Every extra is read from the list at tap time, not from the bean captured in
                // this bind.
                intent.putExtra("theme", data.get(position).getName());
                intent.putExtra("content", data.get(position).getBeizhu());
                intent.putExtra("picture", data.get(position).getFujian());
                intent.putExtra("time", data.get(position).getFbtime());
                intent.putExtra("status",data.get(position).getStatus());
                intent.putExtra("id",data.get(position).getId());
                // The screen title is the same fixed string for every row.
                intent.putExtra("title","党建课堂");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView list_item_title;
        public TextView list_item_content;
        public TextView list_item_time;
        private ImageView list_item_img;
        public CardView list_item_lin;
        public TextView txt_status;
        /**
         * The ImageView's scale type as inflated from partlist_item, saved once per holder so
         * onBindViewHolder can restore it.
         */
        private ImageView.ScaleType imgScaleType;

        public ListHolder(View itemView) {
            super(itemView);
            list_item_title = (TextView) itemView.findViewById(R.id.list_item_title);
            list_item_content = (TextView) itemView.findViewById(R.id.list_item_content);
            list_item_time = (TextView) itemView.findViewById(R.id.list_item_time);
            list_item_lin = (CardView) itemView.findViewById(R.id.list_item_lin);

            list_item_img = (ImageView) itemView.findViewById(R.id.list_item_img);
            imgScaleType = list_item_img.getScaleType();
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
        }
    }
}

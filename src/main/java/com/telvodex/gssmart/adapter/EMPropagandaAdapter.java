/*
 * Binds a list of propaganda rows into R.layout.partlist_item cards and opens a detail screen when
 * a card is tapped. onCreateViewHolder inflates a card and ListHolder looks up its views once.
 * onBindViewHolder then fills in the title, a 12-character text preview and the date. It also cuts
 * an image URL out of the HTML content and hands it to ImageLoader with the option set built in
 * the constructor. The list passed in is kept by reference, so getItemCount and each bind read
 * whatever it holds at that moment.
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
import com.telvodex.gssmart.activity.xzgl.hbgl.EMPropagandaDetailActivity;
import com.telvodex.gssmart.bean.EMPropagandaBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class EMPropagandaAdapter extends RecyclerView.Adapter<EMPropagandaAdapter.ListHolder> {
    private List<EMPropagandaBean.RowsBean> data;
    private Context context;
    /**
     * One option set for the thumbnail loads: a placeholder while loading, an error image on
     * failure, memory and disk caching, ARGB_8888 decoding and exact scaling.
     */
    private DisplayImageOptions options;
    /**
     * Passed unchanged as the "title" extra of every detail intent.
     */
    private String name;

    public EMPropagandaAdapter(List<EMPropagandaBean.RowsBean> data, Context context, String name) {
        this.data = data;
        this.context = context;
        this.name = name;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load) // 设置图片下载期间显示的图片
                .showImageOnFail(R.mipmap.err) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build(); // 构建完成
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partlist_item, parent, false);
        ListHolder holder = new ListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {

        final EMPropagandaBean.RowsBean bean = data.get(position);
        // A value that Util.isContent rejects is replaced by an empty string rather than skipped,
        // so a recycled card never keeps text from the row it showed before.
        if (Util.isContent(bean.getName())) {
            holder.list_item_title.setText(bean.getName());// 主题
        } else {
            holder.list_item_title.setText("");
        }
        if (Util.isContent(bean.getContent())) {//去除标签
            // Html.fromHtml strips the tags before the length is measured. Plain text longer than
            // 12 characters is cut to its first 12, so a 20-character text shows only its first 12.
            // Text of 12 characters or fewer is shown whole.
            if(Html.fromHtml(bean.getContent()).toString().trim().length() > 12){
                holder.list_item_content.setText(Html.fromHtml(bean.getContent()).toString().trim().substring(0, 12));// 内容
            }else{
                holder.list_item_content.setText(Html.fromHtml(bean.getContent()).toString().trim());// 内容
            }

        } else {
            holder.list_item_content.setText("");
        }
        if (Util.isContent(bean.getCreatetime())) {
            // Only the first ten characters of createtime are shown, so the value must be at least
            // ten characters long or substring throws.
            holder.list_item_time.setText(bean.getCreatetime().substring(0, 10));// 时间
        } else {
            holder.list_item_time.setText("");
        }
        if (Util.isContent(bean.getContent())) {
            String[] s = bean.getContent().split("\\\" title=");
            if (Util.isContent(s[0]) && s[0].contains("http:")) {
                // The scale type saved from the layout is restored here because a recycled view
                // may still carry CENTER_INSIDE from the placeholder branch.
                holder.list_item_img.setScaleType(holder.list_item_img_scale);
                Log.d("截取", "onBindViewHolder: " + s[0].substring(s[0].indexOf("src=") + 5));
                ImageLoader.getInstance().displayImage(s[0].substring(s[0].indexOf("src=") + 5), holder.list_item_img, options);
            } else {
                // Cancelling first stops a load started earlier for this recycled ImageView from
                // replacing the placeholder when it finishes.
                ImageLoader.getInstance().cancelDisplayTask(holder.list_item_img);
                holder.list_item_img.setImageResource(R.mipmap.nodata);
                holder.list_item_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.list_item_img);
            holder.list_item_img.setImageResource(R.mipmap.nodata);
            holder.list_item_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }


        // The listener reads data.get(position) at tap time. It sends name, content, fujian and
        // createtime as extras, along with the adapter's name.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EMPropagandaDetailActivity.class);
                intent.putExtra("theme", data.get(position).getName());
                intent.putExtra("content", data.get(position).getContent());
                intent.putExtra("picture", data.get(position).getFujian());
                intent.putExtra("time", data.get(position).getCreatetime());
                intent.putExtra("title", name);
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
        public CardView list_item_lin;
        private ImageView list_item_img;
        /**
         * The scale type declared in the layout, captured once so binding can restore it after a
         * placeholder has changed it.
         */
        private ImageView.ScaleType list_item_img_scale;

        public ListHolder(View itemView) {
            super(itemView);
            list_item_title = itemView.findViewById(R.id.list_item_title);
            list_item_content = itemView.findViewById(R.id.list_item_content);
            list_item_time = itemView.findViewById(R.id.list_item_time);
            list_item_lin = itemView.findViewById(R.id.list_item_lin);
            list_item_img = itemView.findViewById(R.id.list_item_img);
            list_item_img_scale = list_item_img.getScaleType();
        }
    }
}

/*
 * Shows feature rows as list_item cards with a title, an HTML summary, a creation date and a
 * network image, and opens PartyDetailActivity on tap. onCreateViewHolder inflates a card,
 * ListHolder caches its views, and onBindViewHolder fills them for each position. Images load with
 * Glide from a fixed server base followed by the row's relative photo path. The detail screen gets
 * the row's title, content, time and id, plus a fixed screen title.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.bean.FeatureBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FeatureItemAdapter extends RecyclerView.Adapter<FeatureItemAdapter.ListHolder>{
    private List<FeatureBean.RowsBean> data;
    private Context context;
    private final DisplayImageOptions options;

    public FeatureItemAdapter(List<FeatureBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load)          //设置图片在下载期间显示的图片
                .showImageOnFail(R.mipmap.err)            //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                            //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        ListHolder listHolder = new ListHolder(view);

        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        FeatureBean.RowsBean rowsBean = data.get(position);
        // Each field is cleared when its value is empty, so a recycled card never keeps old text.
        if (Util.isContent(rowsBean.getTitle())){
            holder.list_item_title.setText(rowsBean.getTitle());
        }else{
            holder.list_item_title.setText("");
        }
        if (Util.isContent(rowsBean.getZhaiyao())){
            // The summary is rendered as HTML, so tags in it format the text instead of showing
            // literally.
            holder.list_item_content.setText(Html.fromHtml(rowsBean.getZhaiyao()));
        }else{
            holder.list_item_content.setText("");
        }
        if (Util.isContent(rowsBean.getCreatetime())){
            // Only the first ten characters of createtime are shown; a non-empty value shorter
            // than ten makes substring throw StringIndexOutOfBoundsException.
            holder.list_item_time.setText(rowsBean.getCreatetime().substring(0, 10));
        }else{
            holder.list_item_time.setText("");
        }
        if(Util.isContent(rowsBean.getPhoto())){
            // photo may hold several comma-separated paths, and every non-empty one is loaded into
            // the same ImageView. Glide replaces the earlier request on that target, so the last
            // non-empty path is what shows; "a.jpg,,b.jpg" ends showing b.jpg.
            String[] split = rowsBean.getPhoto().split(",");
            for(int i = 0;i<split.length;i++){
                if (Util.isContent(split[i])){
                    // A failed load shows img_nophoto in place of the remote image.
                    Glide.with(context).load("http://203.0.113.10:18011" +split[i]).error(R.mipmap.img_nophoto).into(holder.list_item_img);
                }
            }
        }else{
            // Clearing cancels any pending Glide load left on this recycled view, so it cannot
            // overwrite the placeholder set next.
            Glide.clear(holder.list_item_img);
            holder.list_item_img.setImageResource(R.mipmap.nodata);
            holder.list_item_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PartyDetailActivity.class);
                // Values are read again from data at the bound position when the card is clicked,
                // not from rowsBean, so the extras reflect whatever the list holds at that index
                // at click time.
                intent.putExtra("theme", data.get(position).getTitle());
                intent.putExtra("content", data.get(position).getContent());
                intent.putExtra("time", data.get(position).getCreatetime());
                intent.putExtra("id", data.get(position).getId());
                // The screen title is a fixed label, not a value from the row.
                intent.putExtra("title","姑苏动态");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the card's views once; the private fields are still reachable from the adapter
     * because it encloses this class.
     */
    public static class ListHolder extends RecyclerView.ViewHolder{

        private TextView list_item_title;
        private TextView list_item_time;
        private TextView list_item_content;
        private ImageView list_item_img;
        public RelativeLayout list_item_lin;

        public ListHolder(View itemView) {
            super(itemView);
            list_item_title = (TextView) itemView.findViewById(R.id.list_item_title);
            list_item_time = (TextView) itemView.findViewById(R.id.list_item_time);
            list_item_content = (TextView) itemView.findViewById(R.id.list_item_content);
            list_item_img=(ImageView) itemView.findViewById(R.id.list_item_img);
            list_item_lin = (RelativeLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

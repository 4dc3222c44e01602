/*
 * Fills each row of a RecyclerView from one bean of a list, writing a title, HTML-rendered
 * content, a date prefix and a photo into a list_item layout, and starts PartyDetailActivity when
 * the row is tapped. The list is kept by reference and read again on every bind, count and click,
 * so the holder stores only view references and never row data. Photos load asynchronously through
 * the Universal Image Loader singleton with one shared set of display options. The scale type that
 * a bind changes is reset from a value the holder recorded when it was created.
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

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.bean.SpecializedWorkBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class SpecializedWorkAdapter extends RecyclerView.Adapter<SpecializedWorkAdapter.ListHolder> {

    /**
     * Held by reference, not copied, so the caller's later changes to the list show up on the next
     * bind or count; RecyclerView redraws only after it is notified of them.
     */
    private List<SpecializedWorkBean.RowsBean> data;
    private Context context;
    /**
     * Shared by every image request: a loading image and a failure image are shown in the view,
     * and bitmaps are cached in memory and on disk so rebinding the same row can reuse the loaded
     * image.
     */
    private final DisplayImageOptions options;

    public SpecializedWorkAdapter(List<SpecializedWorkBean.RowsBean> data, Context context) {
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
    public SpecializedWorkAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // parent is still passed so the layout's size parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new SpecializedWorkAdapter.ListHolder(view);
    }
    /**
     * Each field is written only when Util.isContent accepts it. Otherwise the view is cleared or
     * shows a placeholder.
     */
    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        SpecializedWorkBean.RowsBean bean = data.get(position);
        if (Util.isContent(bean.getZlduixiang())) {
            holder.list_item_title.setText(bean.getZlduixiang());
        } else {
            holder.list_item_title.setText("");
        }
        if (Util.isContent(bean.getZlshiyou())) {
            holder.list_item_content.setText(Html.fromHtml(bean.getZlshiyou()));
        } else {
            holder.list_item_content.setText("");
        }
        if(Util.isContent(bean.getCreatetime())){
            // Keeps only the first ten characters; a createtime shorter than ten characters makes
            // substring throw StringIndexOutOfBoundsException and the whole bind fails.
            holder.list_item_time.setText(bean.getCreatetime().substring(0,10));
        } else {
            holder.list_item_time.setText("");
        }
        if (Util.isContent(bean.getPhoto())){
            // Restores the layout's own scale type, because a recycled holder may still carry
            // CENTER_INSIDE from an earlier row that had no photo.
            holder.list_item_img.setScaleType(holder.list_item_img_scale);
            // The photo field may list several paths separated by commas; each non-empty path is
            // appended to a fixed base URL and sent to the same ImageView, so for "a.jpg,,b.jpg"
            // two requests target one view and the empty middle entry is skipped.
            String[] photo = bean.getPhoto().split(",");
            for (int i = 0; i < photo.length; i++) {
                if (Util.isContent(photo[i])) {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:18011/GuSuCun"+photo[i], holder.list_item_img, options);
                }
            }
        } else {
            // With no photo, a fixed image stands in, centered and scaled down only if too large;
            // because the scale type is changed here, the photo branch above must reset it.
            holder.list_item_img.setImageResource(R.mipmap.nodata);
            holder.list_item_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // A new listener replaces the old one on every bind and reads data.get(position) at click
        // time, so the extras come from whatever row sits at that index then. The content extra
        // comes from getZgqingkuang, not from the zlshiyou text shown in the row.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,PartyDetailActivity.class);
                intent.putExtra("theme",data.get(position).getZlduixiang());
                intent.putExtra("content",data.get(position).getZgqingkuang());
                intent.putExtra("time",data.get(position).getCreatetime());
                intent.putExtra("id",data.get(position).getId());
                intent.putExtra("title","重点行动");
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public static class ListHolder extends RecyclerView.ViewHolder {
        private TextView list_item_title;
        private TextView list_item_content;
        private TextView list_item_time;
        private ImageView list_item_img;
        private ImageView.ScaleType list_item_img_scale;
        public RelativeLayout list_item_lin;
        public ListHolder(View itemView) {
            super(itemView);
            list_item_title = (TextView) itemView.findViewById(R.id.list_item_title);
            list_item_time = (TextView) itemView.findViewById(R.id.list_item_time);
            list_item_content = (TextView) itemView.findViewById(R.id.list_item_content);
            list_item_img = (ImageView) itemView.findViewById(R.id.list_item_img);
            // Captured before any bind alters it, so it holds the scale type set by the inflated
            // layout.
            list_item_img_scale = list_item_img.getScaleType();
            list_item_lin = (RelativeLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

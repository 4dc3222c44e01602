/*
 * Shows activity posts from HDListBean in a RecyclerView in one of two modes, chosen by the
 * constructor's type. Type 0 inflates hd_item and shows the creator. Any other type inflates
 * hd_item1, shows a review-status badge and opens HDDetailActivity on tap. In both modes
 * onBindViewHolder fills the title, content, a shortened publish time and the phone. It then turns
 * the comma-separated photo field into full URLs and shows no image, one Picasso-loaded image or a
 * NineGridlayout.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.HDDetailActivity;
import com.telvodex.gssmart.bean.HDListBean;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HDItemAdapter extends RecyclerView.Adapter<HDItemAdapter.ViewHolder> {

    private Context context;
    private List<HDListBean.RowsBean> data;
    /**
     * Fixed for the adapter's life, so the layout chosen in onCreateViewHolder always matches the
     * branch taken in onBindViewHolder.
     */
    private int type;

    public HDItemAdapter(List<HDListBean.RowsBean> result, Context context, int type) {
        this.data = result;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        // All holders share one view type, since getItemViewType is not overridden; the choice
        // rests only on the adapter-wide type.
        if (type == 0) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hd_item, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hd_item1, viewGroup, false);
        }
        ViewHolder listHolder = new ViewHolder(itemView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder listHolder, int i) {
        final HDListBean.RowsBean rowsBean = data.get(i);
        if (type == 0) {
            if (Util.isContent(rowsBean.getCreator())) {
                listHolder.hd_item_name.setText(rowsBean.getCreator());
            } else {
                listHolder.hd_item_name.setText("");
            }
            // Both views are made visible on every bind, so a row never stays hidden from an
            // earlier state.
            listHolder.hd_item_img.setVisibility(View.VISIBLE);
            listHolder.hd_item_name.setVisibility(View.VISIBLE);
        } else {
            // Status "3" shows a yellow "待审核" badge and "1" a red "不通过" badge. Any other value, or
            // none, hides the badge; for example, status "2" leaves it GONE.
            if (Util.isContent(rowsBean.getStatus())) {
                if ("3".equals(rowsBean.getStatus())) {
                    listHolder.txt_status.setVisibility(View.VISIBLE);
                    listHolder.txt_status.setText("待审核");
                    listHolder.txt_status.setBackgroundResource(R.drawable.yellow_round);
                } else if ("1".equals(rowsBean.getStatus())) {
                    listHolder.txt_status.setVisibility(View.VISIBLE);
                    listHolder.txt_status.setText("不通过");
                    listHolder.txt_status.setBackgroundResource(R.drawable.red_round);
                } else {
                    listHolder.txt_status.setVisibility(View.GONE);
                }
            } else {
                listHolder.txt_status.setVisibility(View.GONE);
            }
            // The click listener is set only in this non-zero mode, so tapping a type 0 row opens
            // nothing.
            listHolder.list_item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HDDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", rowsBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        if (Util.isContent(rowsBean.getTitle())) {
            listHolder.hd_item_theme.setText(rowsBean.getTitle());
        } else {
            listHolder.hd_item_theme.setText("");
        }
        if (Util.isContent(rowsBean.getContent())) {
            listHolder.hd_item_info.setText(rowsBean.getContent());
        } else {
            listHolder.hd_item_info.setText("");
        }
        if (Util.isContent(rowsBean.getFabutime())) {
            // Times longer than 16 characters are cut to their first 16, with the T separator
            // turned into a space, so a value shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm.
            // Values of 16 characters or fewer are shown unchanged.
            if (rowsBean.getFabutime().length() > 16) {
                listHolder.hd_item_time.setText(rowsBean.getFabutime().substring(0, 16).replace("T", " "));
            } else {
                listHolder.hd_item_time.setText(rowsBean.getFabutime());
            }
        } else {
            listHolder.hd_item_time.setText("");
        }
        if (Util.isContent(rowsBean.getPhone())) {
            listHolder.hd_item_phone.setText(rowsBean.getPhone());
        } else {
            listHolder.hd_item_phone.setText("");
        }

        // Built fresh on each bind, so URLs never carry over between rows.
        List<String> imgUrls = new ArrayList<>();
        if (Util.isContent(rowsBean.getPhoto())) {
            // Each comma-separated path is appended to a fixed server base. For example, a photo
            // field with two paths gives two URLs, and String.split drops trailing empty pieces,
            // so a single trailing comma adds none.
            String[] photo = rowsBean.getPhoto().split(",");
            for (int j = 0; j < photo.length; j++) {
                imgUrls.add("http://203.0.113.1:18011/GuSuCun" + photo[j]);
            }
        }

        // Zero URLs hide both image views, exactly one URL is shown alone in hd_item_oneimage, and
        // two or more go to the nine-grid. Each branch sets both visibilities, so a recycled row
        // never shows the wrong view.
        if (imgUrls.isEmpty() && imgUrls.size() == 0) {
            listHolder.hd_item_layout.setVisibility(View.GONE);
            listHolder.hd_item_oneimage.setVisibility(View.GONE);
        } else if (imgUrls.size() == 1) {
            listHolder.hd_item_layout.setVisibility(View.GONE);
            listHolder.hd_item_oneimage.setVisibility(View.VISIBLE);
            // Picasso loads asynchronously and places the image into the view when it arrives.
            Picasso.with(context).load(imgUrls.get(0)).into(listHolder.hd_item_oneimage);
        } else {
            listHolder.hd_item_layout.setVisibility(View.VISIBLE);
            listHolder.hd_item_oneimage.setVisibility(View.GONE);
            listHolder.hd_item_layout.setImagesData(imgUrls);
        }

    }

    @Override
    public int getItemCount() {
        // Zero for an empty list; a null list throws here.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView hd_item_name;
        public TextView hd_item_theme;
        public TextView hd_item_time;
        public TextView hd_item_info;
        public TextView hd_item_phone;
        public TextView txt_status;
        public LinearLayout list_item_lin;
        public NineGridlayout hd_item_layout;
        public CustomImageView hd_item_oneimage;
        private ImageView hd_item_img;

        public ViewHolder(View itemView) {
            super(itemView);
            hd_item_name = (TextView) itemView.findViewById(R.id.hd_item_name);
            hd_item_theme = (TextView) itemView.findViewById(R.id.hd_item_theme);
            hd_item_time = (TextView) itemView.findViewById(R.id.hd_item_time);
            hd_item_info = (TextView) itemView.findViewById(R.id.hd_item_info);
            hd_item_phone = (TextView) itemView.findViewById(R.id.hd_item_phone);
            hd_item_img = (ImageView) itemView.findViewById(R.id.hd_item_img);
            hd_item_layout = (NineGridlayout) itemView.findViewById(R.id.hd_item_layout);
            hd_item_oneimage = (CustomImageView) itemView.findViewById(R.id.hd_item_oneimage);
            txt_status = (TextView) itemView.findViewById(R.id.txt_status);
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

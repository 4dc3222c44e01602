/*
 * Lists engineering project rows in R.layout.engineer_item cards and opens
 * EngineeringManagementDetailActivity with the tapped row. onCreateViewHolder inflates a card and
 * ListHolder looks up its four text views and container once. onBindViewHolder writes the name,
 * start time, getGuimo and address into those views. The row travels as a Serializable extra under
 * "data", so RowsBean has to stay Serializable. The caller's list is kept by reference, so the
 * item count and binding follow whatever that list holds.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.jjgl.EngineeringManagementDetailActivity;
import com.telvodex.gssmart.bean.EngineeringManagementBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class EngineeringManagementASSdapter extends RecyclerView.Adapter<EngineeringManagementASSdapter.ListHolder> {
    private List<EngineeringManagementBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public EngineeringManagementASSdapter(List<EngineeringManagementBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.load) // 设置图片下载期间显示的图片
                .showImageOnFail(R.mipmap.err) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.engineer_item, parent, false);
        ListHolder holder = new ListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Final so the click listener can capture this exact row; a tap sends the row from this
        // bind rather than reading data again by position.
        final EngineeringManagementBean.RowsBean rowsBean = data.get(position);
        // Each text field is cleared, then written only when Util.isContent accepts the value.
        holder.txt_title.setText("");
        holder.txt_Times.setText("");
        holder.txt_hangye.setText("");
        holder.txt_chaichu.setText("");
        if (Util.isContent(rowsBean.getName())) {
            // No placeholder text is used here: a value that Util.isContent rejects leaves its
            // field at the empty string set above.
            holder.txt_title.setText(rowsBean.getName());
        }
        if (Util.isContent(rowsBean.getStarttime())) {
            holder.txt_Times.setText(rowsBean.getStarttime());
        }
        if (Util.isContent(rowsBean.getGuimo())) {
            // The pairing is exactly as coded: getGuimo fills txt_hangye and getAddress fills
            // txt_chaichu. Keep this pairing when editing the layout or the bean.
            holder.txt_hangye.setText(rowsBean.getGuimo());
        }
        if (Util.isContent(rowsBean.getAddress())) {
            holder.txt_chaichu.setText(rowsBean.getAddress());
        }

        // A new listener replaces the previous one on each bind, so a recycled card opens the row
        // from its latest bind.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EngineeringManagementDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * View references are looked up once when the card is inflated; list_item_lin is the container
     * that takes the tap.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;
        public TextView txt_chaichu;
        public TextView txt_Times;
        public TextView txt_hangye;
        public LinearLayout list_item_lin;
        private ImageView list_item_img;

        public ListHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_chaichu = itemView.findViewById(R.id.txt_chaichu);
            txt_Times = itemView.findViewById(R.id.txt_Times);
            txt_hangye = itemView.findViewById(R.id.txt_hangye);
            list_item_lin = itemView.findViewById(R.id.list_item_lin);
        }
    }
}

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
import com.telvodex.gssmart.activity.xzgl.ssgl.RefuseClassificationDetailActivity;
import com.telvodex.gssmart.bean.RefuseClassificationBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Lists rows as four label/value pairs, and tapping a row opens RefuseClassificationDetailActivity
 * for it. The list is kept by reference and not copied, so callers that change it must notify the
 * adapter before the next layout.
 */
public class RefuseClassificationAdapter extends RecyclerView.Adapter<RefuseClassificationAdapter.ListHolder> {
    private List<RefuseClassificationBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public RefuseClassificationAdapter(List<RefuseClassificationBean.RowsBean> data, Context context) {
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
    public ListHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        ListHolder listHolder = new ListHolder(itemLayoutView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, int position) {
        // Every label and value is written on each bind, with 暂无 as the fallback, so a recycled
        // holder never shows the previous row's text.
        final RefuseClassificationBean.RowsBean rowsBean = data.get(position);
        holder.txt_OneName.setText("垃圾桶类型");
        holder.txt_TwoName.setText("编号");
        holder.txt_ThreeName.setText("有效期");
        holder.txt_FourName.setText("发布时间");
        if (Util.isContent(rowsBean.getType())) {
            holder.txt_One.setText(rowsBean.getType());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getBianhao())) {
            holder.txt_Two.setText(rowsBean.getBianhao());
        } else {
            holder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getYouxiaoqi())) {
            holder.txt_Three.setText(rowsBean.getYouxiaoqi());
        } else {
            holder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFftime())) {
            holder.txt_Four.setText(rowsBean.getFftime());
        } else {
            holder.txt_Four.setText("暂无");
        }
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rowsBean is final and captured per bind, so each listener opens the row it was
                // last bound to. The row travels as a Serializable under the key "data".
                Intent intent = new Intent(context, RefuseClassificationDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must not be null.
        return data.size();
    }

    /**
     * Views are looked up once per holder. fourpests_item must contain every id used here, and
     * list_item_lin cannot be missing because bind sets a listener on it without a check.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        private ImageView list_item_img;
        public TextView txt_One, txt_Sex, txt_Two, txt_Three, txt_Four, txt_OneName, txt_TwoName, txt_ThreeName, txt_FourName;
        public LinearLayout list_item_lin;

        public ListHolder(View itemLayoutView) {
            super(itemLayoutView);
            txt_One = itemLayoutView.findViewById(R.id.txt_One);
            txt_Sex = itemLayoutView.findViewById(R.id.txt_Sex);
            txt_Two = itemLayoutView.findViewById(R.id.txt_Two);
            txt_Three = itemLayoutView.findViewById(R.id.txt_Three);
            txt_Four = itemLayoutView.findViewById(R.id.txt_Four);
            txt_OneName = itemLayoutView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemLayoutView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemLayoutView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemLayoutView.findViewById(R.id.txt_FourName);
            list_item_lin = itemLayoutView.findViewById(R.id.list_item_lin);
        }
    }
}

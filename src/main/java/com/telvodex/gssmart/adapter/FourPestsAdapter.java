/*
 * Shows pest-control records in a RecyclerView, one fourpests_item row per record, and opens
 * FourPestsDetailActivity when a row is tapped. The constructor keeps the caller's list and
 * context. onCreateViewHolder inflates a row and ListHolder looks its views up once, so
 * onBindViewHolder only writes text and a click listener. Every row shows four fixed label and
 * value pairs, and the placeholder "暂无" stands in for any value that Util.isContent rejects.
 * getItemCount and every bind read the same list, so the caller must notify the adapter after
 * changing it.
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
import com.telvodex.gssmart.activity.xzgl.jkjy.FourPestsDetailActivity;
import com.telvodex.gssmart.bean.FourPestsBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FourPestsAdapter extends RecyclerView.Adapter<FourPestsAdapter.ListHolder> {

    /**
     * It is both the Intent source and the caller of startActivity, so it should be an Activity
     * context: the Intent below is built without a new-task flag.
     */
    private Context context;
    /**
     * Kept by reference as passed in, not copied.
     */
    private List<FourPestsBean.RowsBean> data;
    private DisplayImageOptions options;

    public FourPestsAdapter(List<FourPestsBean.RowsBean> result, Context context) {
        this.data = result;
        this.context = context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.load)//下载过程中显示的图片
                .showImageOnFail(R.mipmap.err)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置图片是否缓存到sd卡
                .bitmapConfig(Bitmap.Config.ARGB_8888)//设置图片像素类型
                .imageScaleType(ImageScaleType.EXACTLY)// 设置图片的缩放方式
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, while RecyclerView itself does the attaching.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fourpests_item, viewGroup, false);
        ListHolder listHolder = new ListHolder(itemView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder listHolder, int i) {
        // Final so the click listener below captures the record bound at this moment; when the
        // holder is recycled, the next bind replaces the listener.
        final FourPestsBean.RowsBean rowsBean = data.get(i);
        // Labels are written on every bind because GraveAdapter inflates the same fourpests_item
        // layout and fills these views with its own labels.
        listHolder.txt_OneName.setText("除害时间");
        listHolder.txt_TwoName.setText("类型");
        listHolder.txt_ThreeName.setText("情况说明");
        listHolder.txt_FourName.setText("地址");
        // Each field falls back on its own. For example, a record with a time but an empty type
        // shows the time, and "暂无" under the type label. The else branches also clear text left by
        // the row this holder showed before.
        if (Util.isContent(rowsBean.getChtime())) {
            listHolder.txt_One.setText(rowsBean.getChtime());
        } else {
            listHolder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getType())) {
            listHolder.txt_Two.setText(rowsBean.getType());
        } else {
            listHolder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getQkshuoming())) {
            listHolder.txt_Three.setText(rowsBean.getQkshuoming());
        } else {
            listHolder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())) {
            listHolder.txt_Four.setText(rowsBean.getAddress());
        } else {
            listHolder.txt_Four.setText("暂无");
        }

        // The bean goes into the Bundle as a Serializable under the key "data", so RowsBean must
        // implement Serializable.
        listHolder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FourPestsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null list would throw here.
        return data.size();
    }

    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_One;
        public TextView txt_Two;
        public TextView txt_Three;
        public TextView txt_Four;
        public TextView txt_Sex;
        public TextView txt_OneName;
        public TextView txt_TwoName;
        public TextView txt_ThreeName;
        public TextView txt_FourName;
        public LinearLayout list_item_lin;
        private ImageView list_item_img;

        public ListHolder(View itemView) {
            super(itemView);
            txt_One = (TextView) itemView.findViewById(R.id.txt_One);
            txt_Sex = (TextView) itemView.findViewById(R.id.txt_Sex);
            txt_Two = (TextView) itemView.findViewById(R.id.txt_Two);
            txt_Three = (TextView) itemView.findViewById(R.id.txt_Three);
            txt_Four = (TextView) itemView.findViewById(R.id.txt_Four);
            txt_OneName = (TextView) itemView.findViewById(R.id.txt_OneName);
            txt_TwoName = (TextView) itemView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = (TextView) itemView.findViewById(R.id.txt_ThreeName);
            txt_FourName = (TextView) itemView.findViewById(R.id.txt_FourName);
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }
}

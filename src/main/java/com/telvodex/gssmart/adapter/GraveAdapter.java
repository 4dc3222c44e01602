/*
 * Lists grave records in a RecyclerView and opens GraveDetailActivity for the tapped record. It
 * inflates the same fourpests_item layout as FourPestsAdapter. Its four label and value slots hold
 * the household head's name, the grave owner's name, the relation between them and the address.
 * onCreateViewHolder creates a ListHolder that finds the views once, and onBindViewHolder writes
 * labels, values and a click listener each time a position is shown. getItemCount and each bind
 * read the list passed to the constructor directly.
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
import com.telvodex.gssmart.activity.xzgl.zhzl.GraveDetailActivity;
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class GraveAdapter extends RecyclerView.Adapter<GraveAdapter.ListHolder> {

    /**
     * It builds the detail Intent and also starts it, so an Activity context is expected; no
     * new-task flag is added.
     */
    private Context context;
    private List<GraveBean.RowsBean> data;
    private DisplayImageOptions options;

    public GraveAdapter(List<GraveBean.RowsBean> result, Context context) {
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
        // Shares the fourpests_item layout with FourPestsAdapter; only the label text set in
        // onBindViewHolder tells the two lists apart.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fourpests_item, viewGroup, false);
        ListHolder listHolder = new ListHolder(itemView);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder listHolder, int i) {
        // Kept final for the anonymous click listener, which sends this exact bean even if the
        // list is changed later; rebinding the holder swaps in a new listener.
        final GraveBean.RowsBean rowsBean = data.get(i);
        listHolder.txt_OneName.setText("户主姓名");
        listHolder.txt_TwoName.setText("坟主姓名");
        listHolder.txt_ThreeName.setText("与户主关系");
        listHolder.txt_FourName.setText("地址");
        // Every missing value shows "暂无". For example, a record with no relation shows "暂无" in the
        // third slot while the other three show their fields. Setting it explicitly keeps a
        // recycled row from showing stale text.
        if (Util.isContent(rowsBean.getHzname())) {
            listHolder.txt_One.setText(rowsBean.getHzname());
        } else {
            listHolder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFzname())) {
            listHolder.txt_Two.setText(rowsBean.getFzname());
        } else {
            listHolder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getGuanxi())) {
            listHolder.txt_Three.setText(rowsBean.getGuanxi());
        } else {
            listHolder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())) {
            listHolder.txt_Four.setText(rowsBean.getAddress());
        } else {
            listHolder.txt_Four.setText("暂无");
        }

        // The whole row container is the tap target, and the record goes to GraveDetailActivity as
        // a Serializable extra under "data".
        listHolder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GraveDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list; a null list passed to the constructor throws here.
        return data.size();
    }

    /**
     * Each view is looked up once at inflation, so binds avoid repeated findViewById calls; the
     * ids match those in fourpests_item.
     */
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

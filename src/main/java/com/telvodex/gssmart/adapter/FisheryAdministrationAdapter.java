/*
 * Binds rows to the shared fourpests_item layout, one label view and one value view per line, with
 * labels for boat name, owner name, contact phone and owner ID number. onBindViewHolder sets those
 * labels on every bind and fills any empty value with 暂无 ("none"). Tapping a card opens
 * FisheryAdministrationDetailActivity, carrying the whole row as a Serializable extra. ListHolder
 * resolves the views once per inflated card, and the adapter reads the caller's list by reference.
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
import com.telvodex.gssmart.activity.xzgl.ssgl.FisheryAdministrationDetailActivity;
import com.telvodex.gssmart.bean.FisheryAdministrationBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FisheryAdministrationAdapter extends RecyclerView.Adapter<FisheryAdministrationAdapter.ListHolder> {
    /**
     * Not copied, so the caller's later changes appear only after it notifies the adapter;
     * getItemCount reports this list's current size.
     */
    private List<FisheryAdministrationBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public FisheryAdministrationAdapter(List<FisheryAdministrationBean.RowsBean> data, Context context){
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
        // The same generic layout as the fire-equipment list, so the label text comes from the
        // binding code below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        ListHolder listHolder = new ListHolder(view);

        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Declared final because the anonymous click listener captures it.
        final FisheryAdministrationBean.RowsBean rowsBean = data.get(position);
        // The labels are written on every bind because recycled cards come from the generic
        // layout, which holds no fixed label text.
        holder.txt_OneName.setText("船名");
        holder.txt_TwoName.setText("船主名称");
        holder.txt_ThreeName.setText("联系电话");
        holder.txt_FourName.setText("船主证件号");
        // Each empty value becomes 暂无, which also overwrites any text a recycled card still holds
        // from its previous row.
        if(Util.isContent(rowsBean.getChuanming())){
            holder.txt_One.setText(rowsBean.getChuanming());
        }else{
            holder.txt_One.setText("暂无");
        }
        if(Util.isContent(rowsBean.getChuanzhu())){
            holder.txt_Two.setText(rowsBean.getChuanzhu());
        }else{
            holder.txt_Two.setText("暂无");
        }
        if(Util.isContent(rowsBean.getPhone())){
            holder.txt_Three.setText(rowsBean.getPhone());
        }else{
            holder.txt_Three.setText("暂无");
        }
        // Unlike the fire-equipment list, this last field uses the same 暂无 fallback as the other
        // three.
        if(Util.isContent(rowsBean.getCzidcard())){
            holder.txt_Four.setText(rowsBean.getCzidcard());
        }else{
            holder.txt_Four.setText("暂无");
        }

        // A new listener is set on each bind, so a recycled card opens the row currently bound to
        // it, not an earlier one.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FisheryAdministrationDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row is attached as a Serializable under the key "data", so
                // FisheryAdministrationBean.RowsBean must stay Serializable.
                bundle.putSerializable("data",rowsBean);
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
     * The fields mirror the ids in fourpests_item; a missing id leaves its field null, and binding
     * then fails.
     */
    public static class ListHolder extends RecyclerView.ViewHolder{
        public TextView txt_One;
        public TextView txt_Two;
        public TextView txt_Three;
        public TextView txt_Four;
        public TextView txt_OneName;
        public TextView txt_TwoName;
        public TextView txt_ThreeName;
        public TextView txt_FourName;
        public TextView txt_Sex;
        private ImageView list_item_img;
        public LinearLayout list_item_lin;
        public ListHolder(View itemView) {
            super(itemView);
            txt_One = (TextView) itemView.findViewById(R.id.txt_One);
            txt_Sex=(TextView)itemView.findViewById(R.id.txt_Sex);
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

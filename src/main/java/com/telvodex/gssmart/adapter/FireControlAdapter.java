/*
 * Binds rows to the shared four-line fourpests_item layout, where each line is a label view and a
 * value view. Here the labels read household head name, household head phone, equipment type and
 * issue time. onBindViewHolder writes all four labels and values on every bind and substitutes
 * placeholder text for empty values. Tapping a card opens FireControlDetailActivity with the whole
 * row as a Serializable extra.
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
import com.telvodex.gssmart.activity.xzgl.ssgl.FireControlDetailActivity;
import com.telvodex.gssmart.bean.FireControlBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class FireControlAdapter extends RecyclerView.Adapter<FireControlAdapter.ListHolder> {
    /**
     * Kept by reference and read directly by binding and getItemCount, so the adapter must be
     * notified after the caller changes this list.
     */
    private List<FireControlBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public FireControlAdapter(List<FireControlBean.RowsBean> data, Context context){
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
        // This generic layout is also used by the fishery list, which is why the labels are set in
        // code rather than fixed in XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        ListHolder listHolder = new ListHolder(view);

        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Declared final so the click listener created below can capture this row.
        final FireControlBean.RowsBean rowsBean = data.get(position);
        // The labels are constant for this adapter, but they are written on every bind because the
        // layout itself carries no fixed text.
        holder.txt_OneName.setText("户主姓名");
        holder.txt_TwoName.setText("户主电话");
        holder.txt_ThreeName.setText("器材类型");
        holder.txt_FourName.setText("发放时间");
        // An empty value shows 暂无 ("none"), so a recycled card never keeps a previous row's value.
        if(Util.isContent(rowsBean.getHuzhu())){
            holder.txt_One.setText(rowsBean.getHuzhu());
        }else{
            holder.txt_One.setText("暂无");
        }
        if(Util.isContent(rowsBean.getHzphone())){
            holder.txt_Two.setText(rowsBean.getHzphone());
        }else{
            holder.txt_Two.setText("暂无");
        }
        if(Util.isContent(rowsBean.getType())){
            holder.txt_Three.setText(rowsBean.getType());
        }else{
            holder.txt_Three.setText("暂无");
        }
        if(Util.isContent(rowsBean.getFftime())){
            holder.txt_Four.setText(rowsBean.getFftime());
        }else{
            // The issue time alone falls back to 不详 ("unknown") instead of 暂无.
            holder.txt_Four.setText("不详");
        }

        // Replaced on each bind, so a recycled card always opens the row that is currently bound.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FireControlDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row travels inside the Bundle, so FireControlBean.RowsBean must remain
                // Serializable.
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
     * Looks up each view once per inflated card; every id must exist in fourpests_item, or
     * findViewById returns null and binding fails.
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

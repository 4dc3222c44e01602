/*
 * Shows enterprise safety rows in R.layout.fourpests_item cards as four heading/value pairs and
 * opens EnterpriseSafetyDetailActivity with the tapped row. Each bind writes four fixed headings,
 * then the name, getChanping, getFaren and address values. It uses 暂无 wherever Util.isContent
 * rejects a value. The row goes to the detail screen as a Serializable extra under "data". The
 * caller's list is kept by reference, so the item count and binding follow its current contents.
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
import com.telvodex.gssmart.activity.xzgl.aqsc.EnterpriseSafetyDetailActivity;
import com.telvodex.gssmart.bean.EnterpriseSafetyBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class EnterpriseSafetyAdapter extends RecyclerView.Adapter<EnterpriseSafetyAdapter.ListHolder> {
    private List<EnterpriseSafetyBean.RowsBean> data;
    private Context context;
    private DisplayImageOptions options;

    public EnterpriseSafetyAdapter(List<EnterpriseSafetyBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.load) // 设置图片下载期间显示的图片
                .showImageOnFail(R.mipmap.err) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the card itself. Passing
        // parent still lets the layout's own width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        ListHolder holder = new ListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // Final so the click listener can capture this row and send it as bound.
        final EnterpriseSafetyBean.RowsBean rowsBean = data.get(position);
        // Headings are set on every bind; the values below go to the txt_One to txt_Four views in
        // the same order.
        holder.txt_OneName.setText("企业名称");
        holder.txt_TwoName.setText("主要产品");
        holder.txt_ThreeName.setText("负责人");
        holder.txt_FourName.setText("地址");

        // Each value falls back to 暂无 instead of staying blank, so a recycled card never shows the
        // previous row's text. For example, a row whose getFaren fails Util.isContent shows 暂无
        // under 负责人.
        if (Util.isContent(rowsBean.getName())) {
            holder.txt_One.setText(rowsBean.getName());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getChanping())) {
            holder.txt_Two.setText(rowsBean.getChanping());
        } else {
            holder.txt_Two.setText("暂无");
        }
        if (Util.isContent(rowsBean.getFaren())) {
            holder.txt_Three.setText(rowsBean.getFaren());
        } else {
            holder.txt_Three.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAddress())) {
            holder.txt_Four.setText(rowsBean.getAddress());
        } else {
            holder.txt_Four.setText("暂无");
        }

        // A fresh listener is set on every bind, replacing the one left by any earlier row this
        // card showed.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EnterpriseSafetyDetailActivity.class);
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
     * View references are looked up once per inflated card; list_item_lin is the container that
     * takes the tap.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public TextView txt_One;
        public TextView txt_Sex;
        public TextView txt_Two;
        public TextView txt_Three;
        public TextView txt_Four;
        private ImageView list_item_img;

        public TextView txt_OneName;
        public TextView txt_TwoName;
        public TextView txt_ThreeName;
        public TextView txt_FourName;
        public LinearLayout list_item_lin;

        public ListHolder(View itemView) {
            super(itemView);
            txt_One = itemView.findViewById(R.id.txt_One);
            txt_Sex = itemView.findViewById(R.id.txt_Sex);
            txt_Two = itemView.findViewById(R.id.txt_Two);
            txt_Three = itemView.findViewById(R.id.txt_Three);
            txt_Four = itemView.findViewById(R.id.txt_Four);

            txt_OneName = itemView.findViewById(R.id.txt_OneName);
            txt_TwoName = itemView.findViewById(R.id.txt_TwoName);
            txt_ThreeName = itemView.findViewById(R.id.txt_ThreeName);
            txt_FourName = itemView.findViewById(R.id.txt_FourName);

            list_item_lin = itemView.findViewById(R.id.list_item_lin);
        }
    }
}

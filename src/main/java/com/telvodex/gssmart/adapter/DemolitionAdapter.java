/*
 * Binds DemolitionDetail-style DemolitionBean.RowsBean rows to a RecyclerView using the
 * fourpests_item layout. On each bind the four caption views get fixed labels, then the four value
 * views get the row's fields, with a placeholder wherever Util.isContent rejects a value. Tapping
 * a row opens DemolitionDetailActivity and passes the whole row as a Serializable extra under
 * "data". ListHolder looks up its views once per inflated item, and binding then only writes text
 * and a click listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.dqgl.DemolitionDetailActivity;
import com.telvodex.gssmart.bean.DemolitionBean;
import com.telvodex.gssmart.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class DemolitionAdapter extends RecyclerView.Adapter<DemolitionAdapter.ListHolder> {

    /**
     * Held by reference. The caller owns this list and must notify the adapter after changing it;
     * a null list fails on the first getItemCount.
     */
    private List<DemolitionBean.RowsBean> data;
    private Context context;

    private DisplayImageOptions options;

    public DemolitionAdapter(List<DemolitionBean.RowsBean> data, Context context) {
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
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context picks up its theme. attachToRoot is false because
        // RecyclerView attaches item views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fourpests_item, parent, false);
        return new ListHolder(v);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        final DemolitionBean.RowsBean rowsBean = data.get(position);
        // The captions come from code, not the layout, so this adapter alone decides what each of
        // the four value fields is called.
        holder.txt_OneName.setText("姓名");
        holder.txt_TwoName.setText("安置1");
        holder.txt_ThreeName.setText("安置时间");
        holder.txt_FourName.setText("是否货币结算");

        if (Util.isContent(rowsBean.getName())) {
            holder.txt_One.setText(rowsBean.getName());
        } else {
            holder.txt_One.setText("暂无");
        }
        if (Util.isContent(rowsBean.getAnzhi1())) {
            holder.txt_Two.setText(rowsBean.getAnzhi1());
        } else {
            holder.txt_Two.setText("暂无");
        }

        if (Util.isContent(rowsBean.getAnzhitime())) {
            holder.txt_Three.setText(rowsBean.getAnzhitime());
        } else {
            holder.txt_Three.setText("暂无");
        }
        // This last field falls back to a different placeholder string from the other three.
        if (Util.isContent(rowsBean.getShifouhuobi())) {
            holder.txt_Four.setText(rowsBean.getShifouhuobi());
        } else {
            holder.txt_Four.setText("不详");
        }
        // Each bind sets a new listener that replaces the one left by the holder's previous row.
        // The captured final rowsBean ties the click to the row bound now.
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DemolitionDetailActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable needs RowsBean to implement Serializable, and the row travels
                // whole under the key "data".
                bundle.putSerializable("data", rowsBean);
                intent.putExtras(bundle);
                // When the adapter's context is not an Activity, startActivity without
                // FLAG_ACTIVITY_NEW_TASK throws, so the adapter should be built with an Activity
                // context.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ListHolder extends RecyclerView.ViewHolder {

        public TextView txt_One, txt_Sex, txt_Two, txt_Three, txt_Four,
                txt_OneName, txt_TwoName, txt_ThreeName, txt_FourName;
        public LinearLayout list_item_lin;

        /**
         * Every id is looked up once here, so binds reuse the stored references.
         */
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

/*
 * Binds factory rows to RecyclerView cards inflated from factorylist_item. Each card shows name,
 * enterprise, contact person and phone, an address joined from several parts, and a colored status
 * badge worked out from the row's end date against today. onCreateViewHolder inflates a card and
 * ListHolder looks up its views once, then onBindViewHolder fills them for a position and wires
 * two taps. The see label opens MapActivity with the row's coordinates, and the whole card opens
 * FactoryDetailActivity with the row attached.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.activity.jjgl.FactoryDetailActivity;
import com.telvodex.gssmart.bean.FactoryBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.Util;

import java.util.List;

public class FactoryItemAdapter extends RecyclerView.Adapter<FactoryItemAdapter.ListHolder> {

    /**
     * The caller's list is held by reference, not copied, and both binding and getItemCount read
     * it directly, so the caller must notify the adapter after changing it.
     */
    private List<FactoryBean.RowsBean> data;
    /**
     * Starts both activities from the click listeners, and these intents set no
     * FLAG_ACTIVITY_NEW_TASK, so an Activity context fits here.
     */
    private Context context;

    public FactoryItemAdapter(List<FactoryBean.RowsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.factorylist_item, parent, false);
        ListHolder listHolder = new ListHolder(view);

        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        // Declared final so the anonymous click listeners below can capture this row.
        final FactoryBean.RowsBean rowsBean = data.get(position);
        // Each text field is written only when its value has content. An empty value clears the
        // view, so a recycled holder never shows the previous row's text.
        if (Util.isContent(rowsBean.getGongyeyuan())){
            holder.fatoryItem_name.setText(rowsBean.getGongyeyuan());
        }else {
            holder.fatoryItem_name.setText("");
        }
        if (Util.isContent(rowsBean.getChengzuhu())){
            holder.factoryItem_enterprise.setText(rowsBean.getChengzuhu());
        }else {
            holder.factoryItem_enterprise.setText("");
        }
        if (Util.isContent(rowsBean.getLianxiren())){
            holder.factoryItem_people.setText(rowsBean.getLianxiren());
        }else {
            holder.factoryItem_people.setText("");
        }
        if (Util.isContent(rowsBean.getLianxiphone())){
            holder.factoryItem_phone.setText(rowsBean.getLianxiphone());
        }else {
            holder.factoryItem_phone.setText("");
        }

        // Parts are appended in order with no separator and empty ones are skipped; dizhi "A
        // Road", loudonghao "3", an empty danyuanhao and menpaihao "101" give "A Road3101". If
        // every part is empty the result is an empty string, which clears a recycled view.
        String address = "";
        if (Util.isContent(rowsBean.getDizhi())){
            address += rowsBean.getDizhi();
        }
        if (Util.isContent(rowsBean.getLoudonghao())){
            address += rowsBean.getLoudonghao();
        }
        if (Util.isContent(rowsBean.getDanyuanhao())){
            address += rowsBean.getDanyuanhao();
        }
        if (Util.isContent(rowsBean.getMenpaihao())){
            address += rowsBean.getMenpaihao();
        }
        holder.factoryItem_address.setText(address);
        // The badge appears only when an end date exists and is set back to VISIBLE here, so a
        // card recycled from a hidden-badge row shows it again.
        if (Util.isContent(rowsBean.getEndtime())){
            holder.factoryItem_status.setVisibility(View.VISIBLE);
            // Today and the end date are compared as yyyy-MM-dd strings through TimeUtils; a false
            // result goes straight to the red overdue label.
            boolean compareTwoData = TimeUtils.compareTwoData(TimeUtils.getCurrentDate("yyyy-MM-dd"),
                    rowsBean.getEndtime());
            if (compareTwoData){
                long dateNum = TimeUtils.getDateNum(TimeUtils.getCurrentDate("yyyy-MM-dd"), rowsBean.getEndtime(), "yyyy-MM-dd");
                // The day count from today to the end date picks the color: 31 days gives the
                // green "within validity" label, while 30 or fewer give the yellow warning.
                if (dateNum>30){
                    holder.factoryItem_status.setText("有效期内");
                    holder.factoryItem_status.setBackgroundResource(R.drawable.green_round);
                }else {
                    holder.factoryItem_status.setText("逾期预警");
                    holder.factoryItem_status.setBackgroundResource(R.drawable.yellow_round);
                }
            }else {
                holder.factoryItem_status.setText("已逾期");
                holder.factoryItem_status.setBackgroundResource(R.drawable.red_round);
            }
        }else {
            // GONE rather than INVISIBLE, so a row without an end date also frees the badge's
            // space.
            holder.factoryItem_status.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind, so a recycled card always acts on the row now
        // bound to it.
        holder.factoryItem_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("lon",rowsBean.getLon());
                intent.putExtra("lat",rowsBean.getLat());
                // Coordinates are passed exactly as the row holds them, with type fixed to the
                // string 1.
                intent.putExtra("type","1");
                context.startActivity(intent);
            }
        });
        holder.list_item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FactoryDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole row is put in the Bundle, so FactoryBean.RowsBean must stay
                // Serializable for this to work.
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
     * Resolves each child view once per inflated card; every id must exist in factorylist_item, or
     * findViewById returns null and binding fails.
     */
    public static class ListHolder extends RecyclerView.ViewHolder{

        public TextView fatoryItem_name;
        public TextView factoryItem_phone;
        public TextView factoryItem_people;
        public TextView factoryItem_address;
        public TextView factoryItem_see;
        public TextView factoryItem_enterprise;
        public TextView factoryItem_status;
        public LinearLayout list_item_lin;

        public ListHolder(View itemView) {
            super(itemView);
            fatoryItem_name=(TextView) itemView.findViewById(R.id.fatoryItem_name);
            factoryItem_enterprise = (TextView) itemView.findViewById(R.id.factoryItem_enterprise);
            factoryItem_people=(TextView) itemView.findViewById(R.id.factoryItem_people);
            factoryItem_phone=(TextView) itemView.findViewById(R.id.factoryItem_phone);
            factoryItem_address=(TextView) itemView.findViewById(R.id.factoryItem_address);
            factoryItem_see = (TextView) itemView.findViewById(R.id.factoryItem_see);
            factoryItem_status = (TextView) itemView.findViewById(R.id.factoryItem_status);
            list_item_lin = (LinearLayout) itemView.findViewById(R.id.list_item_lin);
        }
    }

}

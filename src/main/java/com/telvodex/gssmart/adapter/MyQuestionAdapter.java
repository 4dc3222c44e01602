/*
 * Shows reported issues in spp_item rows: reporter name, address, time, an optional description
 * and any photos. onBindViewHolder turns the comma-separated photo field into full URLs, then
 * picks one of three layouts: no image, a single CustomImageView loaded through Picasso, or a
 * NineGridlayout for two or more images. Each visibility is set in both directions on every bind
 * because holders are recycled across records.
 */
package com.telvodex.gssmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.OtherReportBean;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends RecyclerView.Adapter<MyQuestionAdapter.ViewHolder> {

    /**
     * Row n binds data.get(n). The list is kept by reference.
     */
    private List<OtherReportBean.RowsBean> data;

    private Context context;

    public MyQuestionAdapter(List<OtherReportBean.RowsBean> data, Context context) {
        this.data = data;

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spp_item, parent, false);
        // 这个view会作为参数传入到下面的ViewHolder中
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        //设置人名
        holder.sspItem_name.setText(data.get(i).getSbpeople());
        //设置地址
        String dizhi=data.get(i).getSbdizhi();
        if (Util.isContent(dizhi)){
            holder.sspItem_address.setText(dizhi);
        }else{
            // A missing address shows fixed fallback text, while a missing time just clears the
            // field.
            holder.sspItem_address.setText("暂无地址");
        }
        //设置时间
        if (Util.isContent(data.get(i).getSbtime())){
            holder.sspItem_time.setText(data.get(i).getSbtime());
        }else{
            holder.sspItem_time.setText("");
        }

        if(Util.isContent(data.get(i).getMiaoshu())){
            holder.sspItem_content.setText(data.get(i).getMiaoshu());
            holder.sspItem_content.setVisibility(View.VISIBLE);
        }else{
            // The description view is hidden when there is no text. The content branch above makes
            // it visible again.
            holder.sspItem_content.setVisibility(View.GONE);
        }

        //展示图片
        List<String> urls = new ArrayList<>();

        //截取转为集合
        if(Util.isContent(data.get(i).getPhoto())){
            String strPhoto=data.get(i).getPhoto();
            // Each comma-separated entry is appended to the fixed server prefix as it stands. For
            // example, a field with two paths separated by a comma gives two URLs and selects the
            // grid branch below. String.split drops trailing empty strings, so a trailing comma
            // adds no URL.
            String[] arrStr=strPhoto.split(",");
            for(int j=0;j<arrStr.length;j++){
                urls.add("http://203.0.113.10:18011/GuSuCun"+arrStr[j]);
            }
        }

        // With zero URLs both image views are hidden. With exactly one, only the single image view
        // shows and it is loaded directly. With two or more, the whole list goes to the nine-grid
        // layout and the single view is hidden.
        if (urls.isEmpty() || urls.size() == 0) {
            holder.sspItem_layout.setVisibility(View.GONE);
            holder.sspItem_oneimage.setVisibility(View.GONE);
        } else if (urls.size() == 1) {
            holder.sspItem_layout.setVisibility(View.GONE);
            holder.sspItem_oneimage.setVisibility(View.VISIBLE);
            // Picasso ties the request to its target view, so rebinding a recycled view to another
            // URL replaces the earlier load.
            Picasso.with(context).load(urls.get(0)).into(holder.sspItem_oneimage);
        } else {
            holder.sspItem_layout.setVisibility(View.VISIBLE);
            holder.sspItem_oneimage.setVisibility(View.GONE);
            // The grid receives the full URL list and handles layout for however many images it
            // holds.
            holder.sspItem_layout.setImagesData(urls);
        }


    }

    @Override
    public int getItemCount() {

        // The row count follows the list, so an empty list shows nothing.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView sspItem_name, sspItem_time, sspItem_bigtype, sspItem_smalltype, sspItem_content, sspItem_address;
        private ImageView sspItem_img;
        public LinearLayout list_item_lin;
        public NineGridlayout sspItem_layout;
        public CustomImageView sspItem_oneimage;

        /**
         * Looks up every child view once per inflated row, so binding only sets values and
         * visibility.
         */
        public ViewHolder(View v) {
            super(v);
            sspItem_name = (TextView) v.findViewById(R.id.sspItem_name);
            sspItem_time = (TextView) v.findViewById(R.id.sspItem_time);
            sspItem_bigtype = (TextView) v.findViewById(R.id.sspItem_bigtype);
            sspItem_smalltype = (TextView) v.findViewById(R.id.sspItem_smalltype);
            sspItem_content = (TextView) v.findViewById(R.id.sspItem_content);
            sspItem_address = (TextView) v.findViewById(R.id.sspItem_address);
            sspItem_img = (ImageView) v.findViewById(R.id.sspItem_img);
            sspItem_layout = (NineGridlayout) v.findViewById(R.id.sspItem_layout);
            sspItem_oneimage = (CustomImageView) v.findViewById(R.id.sspItem_oneimage);
        }
    }
}

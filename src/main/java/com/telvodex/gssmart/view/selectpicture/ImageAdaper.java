/*
 * Backs a grid of local image files followed by one extra add slot: getCount reports one more than
 * the path list, and getItem maps that last position to null. getView turns a real path into a
 * Picasso load from the file and the null slot into a fixed drawable. update swaps in a new list
 * and asks the grid to redraw. Each getView call inflates a fresh item layout rather than reusing
 * convertView.
 */
package com.telvodex.gssmart.view.selectpicture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telvodex.gssmart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageAdaper extends BaseAdapter{
	public List <String>objects;
	public boolean isShowDel =false;
	public Context ctx;
	public ImageAdaper(Context ctx,List<String >objects) {
		this.objects = objects;
		this.ctx=ctx;
		 options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.mipmap.load) // 设置图片下载期间显示的图片
		.showImageOnFail(R.mipmap.err) // 设置图片加载或解码过程中发生错误显示的图片
		.resetViewBeforeLoading(false) // 设置图片在加载前是否重置、复位
		.delayBeforeLoading(500) // 下载前的延迟时间
		.build();
	}
	private final DisplayImageOptions options;

	@Override
	public int getCount() {
		// 末尾多出一项用于显示添加按钮
		return objects.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// Any position at or past the list size maps to null, which the grid only asks for on the
		// trailing add slot; with 3 paths, position 3 returns null.
		if(position>=objects.size()){
			return null;
		}
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean getShowDel() {
		return isShowDel;
	}
	public void setShowDel(boolean isShowDel) {
		this.isShowDel = isShowDel;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A null path marks the add slot, so getView chooses between a file load and the add
		// drawable from this value alone.
		final String path = (String) getItem(position);
		ViewHolder holder = new ViewHolder();
		// 初始化布局
		convertView = LayoutInflater.from(ctx).inflate(R.layout.draggridview_items, null);
		holder.dragGridView_image=(ImageView)convertView.findViewById(R.id.dragGridView_image);
		if (path != null) {
			Picasso.with(ctx)
					.load(new File(path))
					.placeholder(R.mipmap.load)
					.error(R.mipmap.err)
					.into(holder.dragGridView_image);
		} else {
			holder.dragGridView_image.setImageDrawable(ctx.getResources().getDrawable(R.mipmap.raise));
		}
		return convertView;
	}

	public void update(List<String> objects){
		// The list is kept by reference, not copied; notifyDataSetChanged makes the grid call
		// getCount and getView again, so the add slot moves to the new end.
		this.objects = objects;
		notifyDataSetChanged();

	}

	final class ViewHolder {
		ImageView dragGridView_image;
	}
}

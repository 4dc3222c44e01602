/*
 * Backs a grid of local image files with a trailing add slot, as in getCount and getItem, and
 * sends delete taps back to the hosting Context. Both constructors cast that Context to
 * ReBackListener, so it must implement the interface or construction throws ClassCastException.
 * getView inflates a fresh item each call, loads a real path with Glide, and shows the add
 * drawable on the null slot. The delete icon follows isShowDel, except on the add slot where it is
 * removed. A non-empty type makes taps use the two-argument delete callback.
 */
package com.telvodex.selectedimg.selectpicture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvodex.selectedimg.R;

import java.io.File;
import java.util.List;

public class ImageAdaper extends BaseAdapter{
	private ReBackListener listener;
	private String type;
	public List <String>objects;
	public boolean isShowDel =false;
	public Context ctx;
	public ImageAdaper(Context ctx,List<String >objects) {
		this.objects = objects;
		this.ctx=ctx;
		listener= (ReBackListener) ctx;
	}
	/**
	 * Passing a type here is what switches delete taps to the callback that also receives this
	 * type.
	 */
	public ImageAdaper(Context ctx,List<String >objects,String type) {
		this.objects = objects;
		this.type=type;
		this.ctx=ctx;
		listener=(ReBackListener) ctx;
	}

	@Override
	public int getCount() {
		// 末尾多出一项用于显示添加按钮
		return objects.size()+1;
	}

	@Override
	public Object getItem(int position) {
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
		final String path = (String) getItem(position);
		ViewHolder holder = new ViewHolder();
		// 初始化布局
		convertView = LayoutInflater.from(ctx).inflate(R.layout.draggridview_items, null);
		holder.dragGridView_image=(ImageView)convertView.findViewById(R.id.dragGridView_image);
		holder.dragGridView_del=(ImageView)convertView.findViewById(R.id.dragGridView_del);
		// INVISIBLE keeps the icon's layout space, so toggling delete mode does not shift the
		// images.
		if (getShowDel()){
			holder.dragGridView_del.setVisibility(View.VISIBLE);
		}else{
			holder.dragGridView_del.setVisibility(View.INVISIBLE);
		}
		if (path != null) {
			Glide.with(ctx)
					.load(new File(path))
					.placeholder(R.mipmap.load)
					.error(R.mipmap.err)
					.into(holder.dragGridView_image);
		} else {
			// This runs after the isShowDel branch and overrides it, so the add slot never shows a
			// delete icon; GONE also frees its space.
			holder.dragGridView_del.setVisibility(View.GONE);
			holder.dragGridView_image.setImageDrawable(ctx.getResources().getDrawable(R.mipmap.raise));
		}

		// A null or empty type falls through to the one-argument delete.
		if (type != null && !type.equals("")){
			holder.dragGridView_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// path is captured per position, so the callback gets the tapped item's path.
					// On the add slot it is null.
					listener.delete(path,type);
				}
			});
		}else{
			holder.dragGridView_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.delete(path);
				}
			});
		}

		return convertView;
	}

	public void update(List<String> objects){
		this.objects = objects;
		notifyDataSetChanged();

	}

	final class ViewHolder {
		ImageView dragGridView_image,dragGridView_del;
	}
}

/*
 * Wires PartyListActivity to its layout by finding five views under source and storing them in the
 * activity. Two of them, the left title image and the right title text, get debounced listeners
 * that both call onViewClicked with the clicked view, so the activity must tell them apart by that
 * argument. unbind nulls all five fields, detaches both listeners and clears target.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class PartyListActivity_ViewBinding<T extends PartyListActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  private View view2131231245;

  public PartyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Reusing the local view variable is safe here because the previous clicked view was already
    // copied into its own private field, which unbind needs later.
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'title_text_right' and method 'onViewClicked'");
    target.title_text_right = Utils.castView(view, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_NoData, "field 'imgNoData'", ImageView.class);
    // findRequiredViewAsType looks up and casts in one step; a missing id or a view of another
    // type raises IllegalStateException naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.imgNoData = null;
    target.listView = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;

    this.target = null;
  }
}

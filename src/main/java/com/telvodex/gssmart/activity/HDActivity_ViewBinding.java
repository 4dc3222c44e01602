/*
 * Wires HDActivity to its layout: the back and right title images, the title text, the empty-state
 * image and the myhdList XRecyclerView. Both title images route their taps through a debouncing
 * listener into onViewClicked(View), which gets the tapped view as its argument. unbind() nulls
 * the five fields, removes both listeners using the views held here and clears target last, so it
 * can succeed only once.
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

public class HDActivity_ViewBinding<T extends HDActivity> implements Unbinder {
  protected T target;

  /**
   * The back image and the right image are retained so that unbind() can remove their listeners.
   */
  private View view2131231241;

  private View view2131231242;

  public HDActivity_ViewBinding(final T target, View source) {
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
    // The local view is reused for the second clickable lookup. Its earlier value is already saved
    // in the field above, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
    target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.myhdList = Utils.findRequiredViewAsType(source, R.id.myhd_list, "field 'myhdList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeat call, since target is nulled only at the end of unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleImgRight = null;
    target.imgNoData = null;
    target.myhdList = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;

    this.target = null;
  }
}

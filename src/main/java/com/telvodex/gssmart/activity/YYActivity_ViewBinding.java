/*
 * Wires YYActivity to its layout. The left title image, title text, title layout and an
 * ExpandableListView are stored in the activity, and a debounced click on the image calls
 * onViewClicked with no argument. unbind nulls those four fields, detaches the listener and clears
 * target; calling it again throws IllegalStateException.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class YYActivity_ViewBinding<T extends YYActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  public YYActivity_ViewBinding(final T target, View source) {
    // target is stored first so unbind can later reach the activity's fields through it.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // If any of these ids is missing from source or belongs to another view type, construction
    // aborts with IllegalStateException.
    target.expandlistview = Utils.findRequiredViewAsType(source, R.id.expandlistview, "field 'expandlistview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.expandlistview = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

/*
 * Looks up FactoryListActivity's title bar, empty-state image and factory XRecyclerView in the
 * inflated view tree and assigns them to the activity's fields. A tap on the left title image
 * calls the no-argument onViewClicked(). unbind() reverses this once: it nulls each field,
 * detaches the listener through the held view and clears target last.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class FactoryListActivity_ViewBinding<T extends FactoryListActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  public FactoryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookups run in order, so a missing id throws before any later field is assigned.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType both finds and casts the view. If the view under img_no_data is of
    // another class, it throws instead of assigning.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.factoryList = Utils.findRequiredViewAsType(source, R.id.factory_list, "field 'factoryList'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end, so this check is what makes a second unbind() fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.imgNoData = null;
    target.titleLayout = null;
    target.factoryList = null;
    target.title = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

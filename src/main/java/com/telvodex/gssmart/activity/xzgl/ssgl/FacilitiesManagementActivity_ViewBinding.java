/*
 * Binds FacilitiesManagementActivity's title bar views and grid by id, and attaches a debounced
 * click listener to the back icon that forwards to onViewClicked. unbind nulls every field,
 * detaches that listener, and throws IllegalStateException on a second call.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class FacilitiesManagementActivity_ViewBinding<T extends FacilitiesManagementActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back icon gets a listener, so it is the only view kept for unbind to detach.
   */
  private View view2131231241;

  public FacilitiesManagementActivity_ViewBinding(final T target, View source) {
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
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.listGrid, "field 'listGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listGrid = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

/*
 * Binds HealthEducationActivity's title bar and menu grid into its fields and connects the back
 * image to onViewClicked. unbind clears these fields and removes that listener, and it may be
 * called only once.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class HealthEducationActivity_ViewBinding<T extends HealthEducationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View view2131231241;

  public HealthEducationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps produce a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    // If listGrid is missing from the layout, binding fails here rather than later in initData.
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.listGrid, "field 'listGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listGrid = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}

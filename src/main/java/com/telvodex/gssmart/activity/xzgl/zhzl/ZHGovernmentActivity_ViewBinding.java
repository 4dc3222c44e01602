/*
 * Connects ZHGovernmentActivity's five view fields to its layout by id and sends back-icon clicks
 * to onViewClicked. unbind clears those fields, detaches the one listener and drops the target,
 * and throws if it is called a second time.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class ZHGovernmentActivity_ViewBinding<T extends ZHGovernmentActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon view, kept so that unbind can remove its click listener.
   */
  private View view2131231241;

  public ZHGovernmentActivity_ViewBinding(final T target, View source) {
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
    // These views are bound without listeners; the activity only reads or hides them.
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.listGrid, "field 'listGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listGrid = null;

    // The listener is removed before the field is nulled, so the view stops referring to the
    // activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

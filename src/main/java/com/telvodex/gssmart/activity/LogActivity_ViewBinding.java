/*
 * Binds LogActivity's back and right title images, its title text, and the XRecyclerView field
 * LogList from the inflated layout. Both images send taps to onViewClicked(View) along with the
 * tapped view, and both are also held here so that unbind() can detach their listeners. unbind()
 * nulls target first, then the four fields, then the listeners.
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

public class LogActivity_ViewBinding<T extends LogActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  /**
   * The right title image, kept for unbind(), which detaches its listener.
   */
  private View view2131231242;

  public LogActivity_ViewBinding(final T target, View source) {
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
    // castView throws IllegalStateException if title_img_right is not an ImageView, naming field
    // 'titleImgRight' in the message.
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
    target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LogList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'LogList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the remaining steps, any further call fails at the check
    // above.
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.titleImgRight = null;
    target.LogList = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
  }
}

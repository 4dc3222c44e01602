/*
 * Connects BmznActivity to its inflated layout. The constructor looks up the title bar views, the
 * XRecyclerView list and the no-data image by id, stores them in the activity's fields, and sends
 * taps on the left title image to the activity's no-argument onViewClicked(). The clickable view
 * is also kept here so that unbind() can detach its listener after it has nulled the activity's
 * fields.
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

public class BmznActivity_ViewBinding<T extends BmznActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the listener that the constructor sets on it.
   */
  private View view2131231241;

  public BmznActivity_ViewBinding(final T target, View source) {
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
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.bmznList = Utils.findRequiredViewAsType(source, R.id.bmzn_list, "field 'bmznList'", XRecyclerView.class);
    // This lookup uses the id img_noData with that exact spelling, so the layout must declare the
    // same id.
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this throw, because the last step of a completed unbind() nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.bmznList = null;
    target.imgNoData = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

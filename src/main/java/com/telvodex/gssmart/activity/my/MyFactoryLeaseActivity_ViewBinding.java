/*
 * Wires MyFactoryLeaseActivity to its layout. The constructor looks up each required view by id
 * and stores it in the target's field. It attaches a debouncing listener to the back image that
 * calls the no-argument onViewClicked. unbind nulls those fields, detaches the listener and throws
 * if it is called twice.
 */
package com.telvodex.gssmart.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class MyFactoryLeaseActivity_ViewBinding<T extends MyFactoryLeaseActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener after the target's field is cleared.
   */
  private View titleImgLeftView;

  @UiThread
  public MyFactoryLeaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // The list must be present, because the activity configures it right after binding.
    target.factoryList = Utils.findRequiredViewAsType(source, R.id.factoryList, "field 'factoryList'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.factoryList = null;
    target.imgNoData = null;

    // Removing the listener keeps a late click from calling into an unbound activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;

    this.target = null;
  }
}

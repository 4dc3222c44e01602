/*
 * Wires MyFacilitiesActivity to its layout. The constructor looks up each required view by id in
 * source and stores it in the target's field. It routes clicks on the two title images, through
 * debouncing listeners, to onViewClicked with the clicked view, which then switches on its id.
 * unbind reverses all of this and throws if it is called a second time.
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

public class MyFacilitiesActivity_ViewBinding<T extends MyFacilitiesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener after the target's field has been
   * nulled.
   */
  private View titleImgLeftView;

  private View titleImgRightView;

  @UiThread
  public MyFacilitiesActivity_ViewBinding(final T target, View source) {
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
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // mList must exist here, because the activity configures it right after binding.
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
    target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    titleImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a repeated call fails here instead of dereferencing
    // freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.mList = null;
    target.titleImgRight = null;
    target.imgNoData = null;

    // Detaching the listeners stops a late click from reaching an activity whose fields are
    // already null.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    titleImgRightView.setOnClickListener(null);
    titleImgRightView = null;

    this.target = null;
  }
}

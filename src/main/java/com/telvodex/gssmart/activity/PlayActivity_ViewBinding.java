/*
 * Wires PlayActivity to its layout: ten views, including a SurfaceView, a ProgressBar and two
 * LinearLayouts, are found under source, cast and stored in the activity. Three of them (the left
 * title image, img_qp and txt_type) share one handler: each debounced listener passes the clicked
 * view to onViewClicked, which has to branch on it. Those three views are also kept in private
 * fields so unbind can detach their listeners after nulling the activity's ten fields. A second
 * unbind throws because target is already null.
 */
package com.telvodex.gssmart.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  /**
   * One private field per clickable view, because unbind needs the exact instances the listeners
   * were set on.
   */
  private View view2131230968;

  private View view2131231392;

  public PlayActivity_ViewBinding(final T target, View source) {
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
    target.txt_sxname = Utils.findRequiredViewAsType(source, R.id.txt_sxname, "field 'txt_sxname'", TextView.class);
    // The description string names both the field and the method, and it appears in the
    // IllegalStateException if img_qp is missing.
    view = Utils.findRequiredView(source, R.id.img_qp, "field 'img_qp' and method 'onViewClicked'");
    target.img_qp = Utils.castView(view, R.id.img_qp, "field 'img_qp'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_center = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'lin_center'", LinearLayout.class);
    // The id and the field name differ here: R.id.mProgress fills mProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'txt_type' and method 'onViewClicked'");
    target.txt_type = Utils.castView(view, R.id.txt_type, "field 'txt_type'", TextView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.txt_sxname = null;
    target.img_qp = null;
    target.mSurfaceView = null;
    target.lin_bottom = null;
    target.lin_center = null;
    target.mProgressBar = null;
    target.txt_type = null;
    target.titleLayout = null;

    // Only the three clickable views carry listeners, so only they need clearing; the other seven
    // views just lose the activity's reference above.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;

    this.target = null;
  }
}

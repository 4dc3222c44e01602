/*
 * Connects FireStationDetailActivity's title-bar and detail TextView fields to the views under a
 * root view. It also routes clicks on the back image and the navigation text to the activity's
 * onViewClicked. The constructor fetches each required id, casts the view to the field type and
 * assigns it, keeping the two clickable views for later. unbind reverses this: it nulls the
 * fields, removes the two listeners and clears the target, which leaves the binder unusable
 * afterwards.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class FireStationDetailActivity_ViewBinding<T extends FireStationDetailActivity> implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind, and that null marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Back-image view, kept only so unbind can remove its listener.
   */
  private View view2131231241;

  /**
   * Navigation text view, kept only so unbind can remove its listener.
   */
  private View view2131231307;

  /**
   * Every id looked up here must exist under source with the expected type. The description
   * strings name the field the failing lookup was meant for.
   */
  public FireStationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Forwards the debounced click to onViewClicked, which finishes the activity for this view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_xiangmu = Utils.findRequiredViewAsType(source, R.id.txt_xiangmu, "field 'txt_xiangmu'", TextView.class);
    target.txt_jianshe = Utils.findRequiredViewAsType(source, R.id.txt_jianshe, "field 'txt_jianshe'", TextView.class);
    target.txt_guimo = Utils.findRequiredViewAsType(source, R.id.txt_guimo, "field 'txt_guimo'", TextView.class);
    target.txt_zongtouzi = Utils.findRequiredViewAsType(source, R.id.txt_zongtouzi, "field 'txt_zongtouzi'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_endTime = Utils.findRequiredViewAsType(source, R.id.txt_endTime, "field 'txt_endTime'", TextView.class);
    target.txt_gongqi = Utils.findRequiredViewAsType(source, R.id.txt_gongqi, "field 'txt_gongqi'", TextView.class);
    target.txt_wufang = Utils.findRequiredViewAsType(source, R.id.txt_wufang, "field 'txt_wufang'", TextView.class);
    target.txt_xmbiaoti = Utils.findRequiredViewAsType(source, R.id.txt_xmbiaoti, "field 'txt_xmbiaoti'", TextView.class);
    target.txt_xmneirong = Utils.findRequiredViewAsType(source, R.id.txt_xmneirong, "field 'txt_xmneirong'", TextView.class);
    // The navigation text is bound last, and its click leads to goToBaiduMap through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_xiangmu = null;
    target.txt_jianshe = null;
    target.txt_guimo = null;
    target.txt_zongtouzi = null;
    target.txt_Time = null;
    target.txt_endTime = null;
    target.txt_gongqi = null;
    target.txt_wufang = null;
    target.txt_xmbiaoti = null;
    target.txt_xmneirong = null;
    target.txt_Navigation = null;

    // The listeners are removed before the references are dropped, because afterwards the views
    // can no longer be reached.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    // Releases the activity so this binder no longer refers to it.
    this.target = null;
  }
}

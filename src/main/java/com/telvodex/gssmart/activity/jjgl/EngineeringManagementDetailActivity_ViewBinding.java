/*
 * Connects EngineeringManagementDetailActivity's annotated fields to the views in a view tree, and
 * routes the back arrow's clicks to onViewClicked. The constructor finds each view by id, checks
 * its type and assigns it to the target, and it attaches a debouncing click listener to
 * title_img_left. unbind reverses this: it nulls every bound field, detaches that listener and
 * drops the target, so it can succeed only once. The activity's ButterKnife.bind call creates the
 * instance.
 */
package com.telvodex.gssmart.activity.jjgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

public class EngineeringManagementDetailActivity_ViewBinding<T extends EngineeringManagementDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View titleImgLeftView;

  public EngineeringManagementDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, when the id is missing from source;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive while one is still being handled,
    // so a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining view is looked up and cast in one step; a missing id or a view of the wrong
    // type fails here, at bind time, rather than later in initLayout.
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
    target.txt_dwmc = Utils.findRequiredViewAsType(source, R.id.txt_dwmc, "field 'txt_dwmc'", TextView.class);
    target.txt_xcfzr = Utils.findRequiredViewAsType(source, R.id.txt_xcfzr, "field 'txt_xcfzr'", TextView.class);
    target.txt_sjlxfs = Utils.findRequiredViewAsType(source, R.id.txt_sjlxfs, "field 'txt_sjlxfs'", TextView.class);
    target.txt_kcdwmc = Utils.findRequiredViewAsType(source, R.id.txt_kcdwmc, "field 'txt_kcdwmc'", TextView.class);
    target.txt_kcxcfzr = Utils.findRequiredViewAsType(source, R.id.txt_kcxcfzr, "field 'txt_kcxcfzr'", TextView.class);
    target.txt_kclxfs = Utils.findRequiredViewAsType(source, R.id.txt_kclxfs, "field 'txt_kclxfs'", TextView.class);
    target.txt_jsdwmc = Utils.findRequiredViewAsType(source, R.id.txt_jsdwmc, "field 'txt_jsdwmc'", TextView.class);
    target.txt_jsxcfzr = Utils.findRequiredViewAsType(source, R.id.txt_jsxcfzr, "field 'txt_jsxcfzr'", TextView.class);
    target.txt_jslxfs = Utils.findRequiredViewAsType(source, R.id.txt_jslxfs, "field 'txt_jslxfs'", TextView.class);
    target.txt_sgdwmc = Utils.findRequiredViewAsType(source, R.id.txt_sgdwmc, "field 'txt_sgdwmc'", TextView.class);
    target.txt_sgxcfzr = Utils.findRequiredViewAsType(source, R.id.txt_sgxcfzr, "field 'txt_sgxcfzr'", TextView.class);
    target.txt_sglxfs = Utils.findRequiredViewAsType(source, R.id.txt_sglxfs, "field 'txt_sglxfs'", TextView.class);
    target.txt_jldwmc = Utils.findRequiredViewAsType(source, R.id.txt_jldwmc, "field 'txt_jldwmc'", TextView.class);
    target.txt_jlxcfzr = Utils.findRequiredViewAsType(source, R.id.txt_jlxcfzr, "field 'txt_jlxcfzr'", TextView.class);
    target.txt_jllxfs = Utils.findRequiredViewAsType(source, R.id.txt_jllxfs, "field 'txt_jllxfs'", TextView.class);
    target.txt_qita = Utils.findRequiredViewAsType(source, R.id.txt_qita, "field 'txt_qita'", TextView.class);
    // The map view is bound like the text views; the activity's lifecycle methods and its location
    // listener rely on this field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that touches a bound view would see null.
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
    target.txt_dwmc = null;
    target.txt_xcfzr = null;
    target.txt_sjlxfs = null;
    target.txt_kcdwmc = null;
    target.txt_kcxcfzr = null;
    target.txt_kclxfs = null;
    target.txt_jsdwmc = null;
    target.txt_jsxcfzr = null;
    target.txt_jslxfs = null;
    target.txt_sgdwmc = null;
    target.txt_sgxcfzr = null;
    target.txt_sglxfs = null;
    target.txt_jldwmc = null;
    target.txt_jlxcfzr = null;
    target.txt_jllxfs = null;
    target.txt_qita = null;
    target.mMapView = null;

    // Removing the listener stops later clicks on the back arrow from reaching the released
    // activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;

    // Clearing target makes any later unbind call fail at the check above.
    this.target = null;
  }
}

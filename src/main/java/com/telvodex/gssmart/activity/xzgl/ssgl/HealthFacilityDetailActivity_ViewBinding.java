/*
 * Connects the views of a HealthFacilityDetailActivity layout to its fields and routes clicks to
 * onViewClicked. The constructor looks up each required view by id, casts it and assigns it on
 * target. Only the back image and the navigation text get a DebouncingOnClickListener. unbind
 * nulls every field, detaches those two listeners and clears target, so it can run only once.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class HealthFacilityDetailActivity_ViewBinding<T extends HealthFacilityDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  private View titleImgLeftView;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fields are
   * nulled.
   */
  private View txtNavigationView;

  public HealthFacilityDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // titleTextRight is bound as a field only, with no click listener, since onViewClicked handles
    // just the back image and navigation ids.
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_xiangmu = Utils.findRequiredViewAsType(source, R.id.txt_xiangmu, "field 'txt_xiangmu'", TextView.class);
    target.txt_jianshe = Utils.findRequiredViewAsType(source, R.id.txt_jianshe, "field 'txt_jianshe'", TextView.class);
    target.txt_guimo = Utils.findRequiredViewAsType(source, R.id.txt_guimo, "field 'txt_guimo'", TextView.class);
    target.txt_zongtouzi = Utils.findRequiredViewAsType(source, R.id.txt_zongtouzi, "field 'txt_zongtouzi'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_endTime = Utils.findRequiredViewAsType(source, R.id.txt_endTime, "field 'txt_endTime'", TextView.class);
    target.txt_gongqi = Utils.findRequiredViewAsType(source, R.id.txt_gongqi, "field 'txt_gongqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    txtNavigationView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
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
    target.txt_Navigation = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the old target.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    txtNavigationView.setOnClickListener(null);
    txtNavigationView = null;

    this.target = null;
  }
}

/*
 * Connects PartyOrganizationDetailActivity's title bar, its six detail text views and its
 * navigation view to the inflated layout. Two views, the back arrow and the navigation text, are
 * clickable, and both send their taps to the same onViewClicked, which tells them apart by id.
 * Each clickable view is kept in its own field so unbind can detach its listener after nulling the
 * target's fields.
 */
package com.telvodex.gssmart.activity.dj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class PartyOrganizationDetailActivity_ViewBinding<T extends PartyOrganizationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back-arrow view, kept for removing its listener in unbind.
   */
  private View view2131231241;

  /**
   * The navigation view, kept for removing its listener in unbind.
   */
  private View view2131231307;

  public PartyOrganizationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given description if the layout lacks the id, so a missing view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Debounced so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view;
    // The navigation view shares the same debounced path, and onViewClicked routes it to
    // goToBaiduMap by its id.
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
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.txt_Navigation = null;

    // Both listeners are removed so that neither view keeps a reference to the activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}

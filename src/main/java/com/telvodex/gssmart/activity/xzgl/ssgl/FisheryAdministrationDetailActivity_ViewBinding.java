/*
 * Connects the views of a FisheryAdministrationDetailActivity layout to the activity's fields and
 * routes three kinds of click to its onViewClicked. The constructor looks up each required view in
 * source by id, casts it to the field's type and assigns it on target. The back image, the right
 * title text and the navigation text also get a DebouncingOnClickListener that forwards the
 * clicked view. unbind reverses all of this and clears target, so a second call throws
 * IllegalStateException.
 */
package com.telvodex.gssmart.activity.xzgl.ssgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

public class FisheryAdministrationDetailActivity_ViewBinding<T extends FisheryAdministrationDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View titleImgLeftView;

  private View titleTextRightView;

  private View txtNavigationView;

  public FisheryAdministrationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method that depend on this id, for the
    // lookup's failure message.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding the view,
    // whose id onViewClicked then switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    titleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Name = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txt_Name'", TextView.class);
    target.txt_Sex = Utils.findRequiredViewAsType(source, R.id.txt_Sex, "field 'txt_Sex'", TextView.class);
    target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
    target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
    target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    txtNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMapView is assigned here, inside ButterKnife.bind, so it is ready when the activity's
    // initData calls getMap on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field, mMapView included, is nulled so the activity holds no view references
    // after unbinding.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Name = null;
    target.txt_Sex = null;
    target.txt_Birth = null;
    target.txt_Jiguan = null;
    target.txt_Time = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Adress = null;
    target.txt_Zhibu = null;
    target.txt_ZCTime = null;
    target.txt_ZCZhibu = null;
    target.txt_Navigation = null;
    target.mMapView = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the old target.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;
    txtNavigationView.setOnClickListener(null);
    txtNavigationView = null;

    this.target = null;
  }
}

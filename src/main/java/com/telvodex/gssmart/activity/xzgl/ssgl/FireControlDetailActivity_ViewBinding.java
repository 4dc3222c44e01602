/*
 * Connects FireControlDetailActivity's fields to the views in its layout. It also sends clicks on
 * three of those views, the left title image, the right title text and the navigation text, to the
 * activity's onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. Where a click handler is bound, it also attaches a debouncing listener. unbind must run
 * once, after the constructor: it nulls every bound field and detaches the three listeners, and a
 * second call throws.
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

/**
 * The type bound lets the same binding fill the fields of FireControlDetailActivity or of any
 * subclass of it.
 */
public class FireControlDetailActivity_ViewBinding<T extends FireControlDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the left title image; the two fields
   * below do the same for the right title text and the navigation text.
   */
  private View view2131231343;

  private View view2131231386;

  private View view2131231362;

  public FireControlDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout has no such id, and
    // castView fails if the view is not an ImageView, so a layout change shows up at bind time
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231343 = view;
    // Debounced, so a rapid second tap is dropped while the first is still being handled. All
    // three bound clicks reach the single onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231386 = view;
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
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231362 = view;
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
    // A null target means unbind already ran, so a repeated call is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.txt_DFTime = null;
    target.mMapView = null;
    target.txt_Navigation = null;

    // Each listener keeps a reference to target, so detaching it from the view drops that
    // reference.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
  }
}

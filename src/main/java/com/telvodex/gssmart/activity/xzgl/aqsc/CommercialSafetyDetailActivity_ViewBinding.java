/*
 * Binds the views of a detail screen (a title bar, a set of text fields and a Baidu MapView) into
 * fields of the activity passed in, and sends clicks on the left title image and the navigation
 * text to its onViewClicked. The constructor looks up each view by id in the given root. unbind
 * undoes this by nulling every field and detaching both click listeners. It may run only once.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

public class CommercialSafetyDetailActivity_ViewBinding<T extends CommercialSafetyDetailActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a later unbind call knows the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the left title image.
   */
  private View view2131624121;

  /**
   * Kept only so unbind can remove the click listener set on the navigation text.
   */
  private View view2131624660;

  /**
   * Each findRequiredView call throws if its id is absent from source, so the layout must contain
   * every id listed here. The quoted strings only name the field in that error message.
   */
  public CommercialSafetyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleImgLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'"), R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131624121 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the clicked view to
    // target.onViewClicked, which tells the two clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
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
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.txt_hgbx = Utils.findRequiredViewAsType(source, R.id.txt_hgbx, "field 'txt_hgbx'", TextView.class);
    // The navigation text is looked up and cast in two steps so the raw view can also be kept in
    // view2131624660 for unbind.
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131624660 = view;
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
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.txt_DFTime = null;
    target.mMapView = null;
    target.txt_hgbx = null;
    target.txt_Navigation = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // activity whose view fields are already null.
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624660.setOnClickListener(null);
    view2131624660 = null;

    this.target = null;
  }
}

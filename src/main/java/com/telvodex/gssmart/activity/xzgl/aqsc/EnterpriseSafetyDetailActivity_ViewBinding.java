/*
 * Connects an EnterpriseSafetyDetailActivity's view fields to the views under a root view, and
 * routes two of those views' clicks to the activity. The constructor looks up each required id
 * under source, casts the view to the field's type and stores it on the target. The back image in
 * the title bar and the navigation text also get a DebouncingOnClickListener that calls
 * target.onViewClicked. Those two views are kept in fields so that unbind can remove their
 * listeners later. unbind clears every bound field, detaches both listeners and drops the target,
 * so it can run successfully only once.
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

public class EnterpriseSafetyDetailActivity_ViewBinding<T extends EnterpriseSafetyDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the title-bar back image so unbind can remove its click listener; the name is used as it
   * stands.
   */
  private View view2131231241;

  /**
   * Holds the navigation text view for the same reason, so its listener can be cleared in unbind.
   */
  private View view2131231307;

  /**
   * source must contain every id looked up below. Each description string names the field, and the
   * method where there is one, so the error for a missing or mistyped view says what it was bound
   * for.
   */
  public EnterpriseSafetyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is fetched as a plain View first so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Both listeners forward to the single onViewClicked, which has to tell the two views apart by
    // their ids. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    // mMapView must be a Baidu MapView in the layout, not just any View, or the typed lookup
    // fails.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.txt_hgbx = Utils.findRequiredViewAsType(source, R.id.txt_hgbx, "field 'txt_hgbx'", TextView.class);
    // The navigation text is the second click-bound view and follows the same fetch, cast, keep
    // and listen steps as the back image.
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
    // Guards against a repeated unbind, since target is cleared at the end of the first one.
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
    target.txt_ZCZhibu = null;
    target.txt_DFTime = null;
    target.mMapView = null;
    target.txt_hgbx = null;
    target.txt_Navigation = null;

    // The listeners are detached while the view references still exist, and only then are the
    // references dropped. Doing these steps in the other order would leave nothing to detach from.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    // Clearing target makes any later unbind throw instead of silently doing nothing.
    this.target = null;
  }
}

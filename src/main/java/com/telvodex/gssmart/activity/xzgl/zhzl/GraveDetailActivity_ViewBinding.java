/*
 * Binds the views of the GraveDetailActivity layout into the activity's fields and sends clicks on
 * the back image, the visit log button and the navigation text to the activity's onViewClicked.
 * The constructor looks up each view by id under the given root, checks its widget type and stores
 * it on the target. It also keeps the three clickable views in its own fields. unbind may then run
 * once: it clears the target's fields, removes those listeners and drops the target.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

public class GraveDetailActivity_ViewBinding<T extends GraveDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and a null value is
   * how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on this view; the two view fields below serve
   * the same purpose for their views.
   */
  private View titleImgLeftView;

  private View btnVisitLogView;

  private View txtNavigationView;

  public GraveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent under
    // source, and castView then checks the widget type. So renaming the id or changing the widget
    // class in the layout fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The ButterKnife debouncing listener passes a click on to doClick but ignores further
    // debounced clicks that arrive before it resets. So a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call and need no retained
    // reference.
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
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.txt_hgbx = Utils.findRequiredViewAsType(source, R.id.txt_hgbx, "field 'txt_hgbx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_VisitLog, "field 'btn_VisitLog' and method 'onViewClicked'");
    target.btn_VisitLog = Utils.castView(view, R.id.btn_VisitLog, "field 'btn_VisitLog'", Button.class);
    btnVisitLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    txtNavigationView = view;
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
    // A second unbind throws instead of silently doing nothing, because target is cleared at the
    // end of the first one.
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
    target.btn_VisitLog = null;
    target.txt_Navigation = null;

    // The anonymous listeners capture target, so detaching them stops the retained views from
    // holding the activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    btnVisitLogView.setOnClickListener(null);
    btnVisitLogView = null;
    txtNavigationView.setOnClickListener(null);
    txtNavigationView = null;

    // Clearing target last marks this binder as spent for the check at the top of unbind.
    this.target = null;
  }
}

/*
 * Binds the views of PreDemolitionDetailActivity's layout to the activity's fields, and sends
 * clicks on the left title image and the right title text to its onViewClicked method. The
 * constructor looks up each view in the source view and assigns it to the target. It keeps the two
 * clickable views so that unbind can detach their listeners later. unbind reverses the work: it
 * nulls every field, removes both listeners and drops the target, so it may be called only once
 * per binding.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

/**
 * 预拆迁户详细信息界面
 */
public class PreDemolitionDetailActivity_ViewBinding<T extends PreDemolitionDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared at the end of
   * unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the left title image;
   * titleTextRightView serves the same purpose for the right title text.
   */
  private View titleImgLeftView;

  private View titleTextRightView;

  public PreDemolitionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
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
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    // The map view gets no listener; only the two title views above forward clicks.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one left target null.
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
    target.txt_DFTime = null;
    target.mMapView = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;

    this.target = null;
  }
}

/*
 * Looks up each view that SpecializedWorkActivity binds by id, casts it into the matching field,
 * and routes clicks on the back image to onViewClicked. unbind reverses all of this and may only
 * be called once.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class SpecializedWorkActivity_ViewBinding<T extends SpecializedWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the back image.
   */
  private View view2131231241;

  public SpecializedWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.featureView = Utils.findRequiredViewAsType(source, R.id.featureView, "field 'featureView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.featureView = null;
    target.imgNoData = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

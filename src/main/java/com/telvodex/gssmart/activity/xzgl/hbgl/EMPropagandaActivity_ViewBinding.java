/*
 * Connects EMPropagandaActivity's view fields to views in its layout and sends clicks on the back
 * image and the right title text to target.onViewClicked. The constructor looks up each required
 * id and keeps the two clickable views so unbind can detach their listeners. unbind nulls every
 * field, both listeners and the target, and refuses a second call.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class EMPropagandaActivity_ViewBinding<T extends EMPropagandaActivity> implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as finished.
   */
  protected T target;

  private View titleImgLeftView;

  /**
   * Held only so unbind can remove the click listener set on the right title text.
   */
  private View titleTextRightView;

  public EMPropagandaActivity_ViewBinding(final T target, View source) {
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
    // The right title text gets a debounced click listener like the back image.
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'title_text_right' and method 'onViewClicked'");
    target.title_text_right = Utils.castView(view, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    titleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the layout ids listView and img_noData, unlike the dispute screen's layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;

    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    // The listeners capture target, so removing them drops the views' references to the activity.
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;

    this.target = null;
  }
}

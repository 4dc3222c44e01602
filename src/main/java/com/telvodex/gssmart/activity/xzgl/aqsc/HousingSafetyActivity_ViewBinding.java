/*
 * Binds HousingSafetyActivity's annotated fields and its click method to views under a given root,
 * and undoes that in unbind. The constructor looks up each required id in source, casts it to the
 * field's type and assigns it into target. The back image and the search button also get a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. unbind nulls every
 * bound field and detaches both listeners, and works only once.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class HousingSafetyActivity_ViewBinding<T extends HousingSafetyActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View view7f080209;

  private View view7f08006b;

  public HousingSafetyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Removing the listeners drops their references to target.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    this.target = null;
  }
}

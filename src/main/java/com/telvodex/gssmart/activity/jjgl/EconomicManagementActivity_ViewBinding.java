/*
 * Generated view binding that looks up the activity's required views by id, assigns them to its
 * fields and sends clicks on the back image to onViewClicked; unbind reverses all of it.
 */
package com.telvodex.gssmart.activity.jjgl;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class EconomicManagementActivity_ViewBinding<T extends EconomicManagementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View titleImgLeftView;

  public EconomicManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.listGrid, "field 'listGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listGrid = null;

    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;

    this.target = null;
  }
}

/*
 * Wires an ExternalPopulationActivity's view fields to views found under a source view and sends
 * back-arrow clicks to its onViewClicked. The constructor looks up each required id and casts it
 * to the field's type. unbind undoes all of it by nulling the fields, detaching the listener and
 * dropping the target, so calling unbind a second time throws.
 */
package com.telvodex.gssmart.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class ExternalPopulationActivity_ViewBinding<T extends ExternalPopulationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can detach its listener later.
   */
  private View view2131231241;

  @UiThread
  public ExternalPopulationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;

    // Detaches the listener so the view no longer references the target activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

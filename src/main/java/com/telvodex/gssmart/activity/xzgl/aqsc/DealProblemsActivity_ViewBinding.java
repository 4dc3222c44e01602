/*
 * Binds DealProblemsActivity's views by id, casting each to its field type. Clicks on the back
 * icon and the right title text are routed to onViewClicked through debouncing listeners, and
 * unbind clears those fields and listeners.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class DealProblemsActivity_ViewBinding<T extends DealProblemsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131231241;

  private View view2131231245;

  public DealProblemsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.etContent = null;
    target.dragGridView = null;

    // Detaching the listeners stops the views from calling into the released activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;

    this.target = null;
  }
}

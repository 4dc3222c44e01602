/*
 * Wires AddPartActivity's layout views into the activity's fields through ButterKnife. Clicks on
 * the back image, the right title text and the company text all go to the activity's
 * onViewClicked. The constructor finds and casts each view under the given root, and keeps each
 * clickable view in a private field. unbind then nulls the activity's view fields, detaches the
 * three listeners and drops the target, so it can succeed only once per binding.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class AddPartActivity_ViewBinding<T extends AddPartActivity> implements Unbinder {
  protected T target;

  private View view2131231351;

  private View view2131231241;

  private View view2131231245;

  public AddPartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error ButterKnife raises when the id is missing from
    // the layout, so a layout without this view fails here at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // one tap calls onViewClicked once; the activity tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_company, "field 'txt_company' and method 'onViewClicked'");
    target.txt_company = Utils.castView(view, R.id.txt_company, "field 'txt_company'", TextView.class);
    view2131231351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.dragGridView = null;
    target.et_title = null;
    target.txt_company = null;
    target.et_Content = null;

    // The listener is removed before the stored reference is cleared, since the reference is the
    // only handle on that view left to this object.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231351.setOnClickListener(null);
    view2131231351 = null;

    this.target = null;
  }
}

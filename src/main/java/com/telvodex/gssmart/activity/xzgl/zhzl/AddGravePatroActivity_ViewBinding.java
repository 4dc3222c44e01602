/*
 * Binds the patrol report screen's views into the fields of the target AddGravePatroActivity and
 * sends taps on the back image, the upload text and the address text to its onViewClicked(View).
 * The constructor fails fast when a required view is missing or has the wrong type. unbind() nulls
 * every bound field, detaches the three listeners and releases the target, so it can succeed only
 * once.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class AddGravePatroActivity_ViewBinding<T extends AddGravePatroActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a click listener is kept here so unbind() can still detach it after the
   * target's fields are cleared.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131230793;

  public AddGravePatroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is not found in the
    // source tree.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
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
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    // add_address is both a bound field and a click target; onViewClicked opens the map picker
    // from its id.
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.add_address, "field 'add_address'", TextView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is only bound here; its item taps are handled by the listener the activity sets in
    // initListener.
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() again after it has finished throws instead of failing on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.etQuestion = null;
    target.add_address = null;
    target.dragGridView = null;

    // Removing the listeners keeps views that outlive the activity from calling onViewClicked on a
    // released target.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    this.target = null;
  }
}

/*
 * Binds NewAddSSPActivity's title bar, the title, question and address inputs, the area label, the
 * address label and the photo grid from a layout into its fields. It sends clicks on four of these
 * views (the left title image, the right title text, the area label and the address label) to the
 * activity's onViewClicked. The constructor must run before the activity reads these fields.
 * unbind nulls every bound field, detaches all four listeners and throws if called a second time.
 */
package com.telvodex.gssmart.activity.ssp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class NewAddSSPActivity_ViewBinding<T extends NewAddSSPActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131297132;

  private View view2131297128;

  private View view2131296245;

  private View view2131296249;

  /**
   * Every lookup is required, so a layout missing any of these ids throws here at bind time.
   */
  public NewAddSSPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131297132 = view;
    // All four listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addreName, "field 'addreName' and method 'onViewClicked'");
    target.addreName = Utils.castView(view, R.id.addreName, "field 'addreName'", TextView.class);
    view2131296245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.add_address, "field 'add_address'", TextView.class);
    view2131296249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo grid is bound without a listener; the activity sets its item listener itself in
    // initListener.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.etTitle = null;
    target.addreName = null;
    target.etQuestion = null;
    target.add_address = null;
    target.et_address = null;
    target.dragGridView = null;

    // Removing the listeners breaks the views' link back to the activity through the anonymous
    // listeners.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296245.setOnClickListener(null);
    view2131296245 = null;
    view2131296249.setOnClickListener(null);
    view2131296249 = null;

    this.target = null;
  }
}

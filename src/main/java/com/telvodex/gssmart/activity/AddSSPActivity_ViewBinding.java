/*
 * Binds AddSSPActivity's title bar, the two NiceSpinner views, the image grid, the address text
 * and the content box into the activity's fields via ButterKnife. The back image, address text and
 * right title text get click listeners that forward to onViewClicked, which chooses the action by
 * view id. Those three views are kept in private fields so unbind can detach their listeners after
 * nulling the activity's bound fields. A second unbind throws because the target is already
 * cleared.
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
import com.telvodex.gssmart.view.spinner.NiceSpinner;

public class AddSSPActivity_ViewBinding<T extends AddSSPActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  private View view2131231208;

  private View view2131231245;

  public AddSSPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error ButterKnife raises when this id is absent, so a
    // layout mismatch fails during binding.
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
    target.bigType = Utils.findRequiredViewAsType(source, R.id.bigType, "field 'bigType'", NiceSpinner.class);
    target.smallType = Utils.findRequiredViewAsType(source, R.id.smallType, "field 'smallType'", NiceSpinner.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
    // The address text is both a field and a click source; tapping it opens the map picker in the
    // activity, so without this listener no location can be chosen there.
    view = Utils.findRequiredView(source, R.id.ssp_address, "field 'sspAddress' and method 'onViewClicked'");
    target.sspAddress = Utils.castView(view, R.id.ssp_address, "field 'sspAddress'", TextView.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    // The debouncing listener ignores a repeat tap arriving before it re-enables, which keeps one
    // tap on submit to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity reads this box at submit time, both to require non-empty text and to fill the
    // report's remark.
    target.sspContent = Utils.findRequiredViewAsType(source, R.id.sspContent, "field 'sspContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field is nulled at the end of each unbind, so this guard rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.bigType = null;
    target.smallType = null;
    target.dragGridView = null;
    target.sspAddress = null;
    target.titleTextRight = null;
    target.sspContent = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;

    this.target = null;
  }
}

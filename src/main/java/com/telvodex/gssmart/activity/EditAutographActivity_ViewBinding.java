/*
 * Binds EditAutographActivity's title bar, its EditText and a delete image to the activity's
 * fields. Taps on two views, the left title image and the delete image, go through one
 * onViewClicked(View) handler that receives the tapped view. Each clickable view is also held here
 * so that unbind() can strip its listener after the fields are nulled.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class EditAutographActivity_ViewBinding<T extends EditAutographActivity> implements Unbinder {
  protected T target;

  /**
   * unbind() needs these held views because the activity's own references to them are already null
   * when the listeners are removed.
   */
  private View view2131231241;

  private View view2131230880;

  public EditAutographActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets one handler serve both clickable views.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.editnicknameTx = Utils.findRequiredViewAsType(source, R.id.editnickname_tx, "field 'editnicknameTx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editnickname_delete, "field 'editnicknameDelete' and method 'onViewClicked'");
    target.editnicknameDelete = Utils.castView(view, R.id.editnickname_delete, "field 'editnicknameDelete'", ImageView.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else here, so any later unbind() call throws at the check
    // above.
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleLayout = null;
    target.editnicknameTx = null;
    target.editnicknameDelete = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}

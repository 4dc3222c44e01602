/*
 * Wires SuggestionActivity to its layout. The left title image, the title text, the right title
 * text and an EditText are stored in the activity. The image and the right text get debounced
 * listeners that pass the clicked view to onViewClicked. unbind nulls the four fields, detaches
 * both listeners and clears target, once only.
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

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  private View view2131231245;

  public SuggestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // For this activity the right title text lands in titleTextRight, whereas PartyListActivity
    // binds the same id to title_text_right.
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // suggEdit gets no listener, so unbind only has to null it.
    target.suggEdit = Utils.findRequiredViewAsType(source, R.id.sugg_edit, "field 'suggEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.suggEdit = null;

    // Each listener is removed before its field is nulled, because that field is the only handle
    // left on the view.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;

    this.target = null;
  }
}

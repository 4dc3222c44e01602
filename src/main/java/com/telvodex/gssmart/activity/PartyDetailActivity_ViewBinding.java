/*
 * Binds PartyDetailActivity's view fields from the inflated layout. The constructor looks up each
 * required id, casts it to the field's type and assigns it to the target. Three clickable views
 * get debounced listeners that forward to onViewClicked, and the binder keeps those views. unbind
 * nulls the fields, removes the listeners, then clears the target.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class PartyDetailActivity_ViewBinding<T extends PartyDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131231004;

  public PartyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partyContent = Utils.findRequiredViewAsType(source, R.id.party_content, "field 'partyContent'", TextView.class);
    target.partyTime = Utils.findRequiredViewAsType(source, R.id.party_time, "field 'partyTime'", TextView.class);
    target.partyTitle = Utils.findRequiredViewAsType(source, R.id.party_title, "field 'partyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'title_text_right' and method 'onViewClicked'");
    target.title_text_right = Utils.castView(view, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_zan = Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txt_zan'", TextView.class);
    target.txt_reader = Utils.findRequiredViewAsType(source, R.id.txt_reader, "field 'txt_reader'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_zan, "field 'lin_zan' and method 'onViewClicked'");
    target.lin_zan = Utils.castView(view, R.id.lin_zan, "field 'lin_zan'", LinearLayout.class);
    view2131231004 = view;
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
    // Unbinding twice throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.partyContent = null;
    target.partyTime = null;
    target.partyTitle = null;
    target.title_text_right = null;
    target.txt_zan = null;
    target.txt_reader = null;
    target.img_zan = null;
    target.lin_zan = null;

    // Removing the listeners means the views no longer hold a path back to the activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;

    this.target = null;
  }
}

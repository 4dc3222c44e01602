/*
 * Connects AddLogActivity's view fields to the views of an inflated layout and routes clicks on
 * five of them to onViewClicked. The constructor looks each id up in source, casts it to the
 * field's type, and keeps the clickable views in its own fields so unbind can later detach their
 * listeners; unbind then clears every target field as well. A binding can be cleared once only,
 * since the target reference doubles as the marker that it is still bound.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class AddLogActivity_ViewBinding<T extends AddLogActivity> implements Unbinder {
  /**
   * Null after unbind; the listeners built in the constructor reach the activity through the
   * captured constructor parameter instead.
   */
  protected T target;

  /**
   * These view fields keep the clickable views so unbind can clear their listeners without looking
   * them up again.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131231175;

  private View view2131231044;

  private View view2131231179;

  public AddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, and
    // castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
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
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.logtheme = Utils.findRequiredViewAsType(source, R.id.logtheme, "field 'logtheme'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logtime, "field 'logtime' and method 'onViewClicked'");
    target.logtime = Utils.castView(view, R.id.logtime, "field 'logtime'", TextView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logpeople = Utils.findRequiredViewAsType(source, R.id.logpeople, "field 'logpeople'", TextView.class);
    target.logcontent = Utils.findRequiredViewAsType(source, R.id.logcontent, "field 'logcontent'", EditText.class);
    target.logremark = Utils.findRequiredViewAsType(source, R.id.logremark, "field 'logremark'", EditText.class);
    target.selectImgMale = Utils.findRequiredViewAsType(source, R.id.selectImgMale, "field 'selectImgMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectmale, "field 'selectmale' and method 'onViewClicked'");
    target.selectmale = Utils.castView(view, R.id.selectmale, "field 'selectmale'", LinearLayout.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectImgFeMale = Utils.findRequiredViewAsType(source, R.id.selectImgFeMale, "field 'selectImgFeMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectFemale, "field 'selectFemale' and method 'onViewClicked'");
    target.selectFemale = Utils.castView(view, R.id.selectFemale, "field 'selectFemale'", LinearLayout.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logtitle = Utils.findRequiredViewAsType(source, R.id.logtitle, "field 'logtitle'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes that check fail on every later call.
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleLayout = null;
    target.logtheme = null;
    target.logtime = null;
    target.logpeople = null;
    target.logcontent = null;
    target.logremark = null;
    target.selectImgMale = null;
    target.selectmale = null;
    target.selectImgFeMale = null;
    target.selectFemale = null;
    target.logtitle = null;

    // Detaching drops the anonymous listeners that hold the activity, and nulling the fields drops
    // the views.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
  }
}

/*
 * Connects LowInsuredDetailActivity's view fields to the views inside a given source view and
 * routes clicks back into the activity. The constructor looks up each id, checks the view's type
 * and assigns it into the target. For the back image and the navigation text, it also installs a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind reverses this: it nulls every
 * field, detaches both listeners and drops the target, so it can succeed once per binding.
 */
package com.telvodex.gssmart.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class LowInsuredDetailActivity_ViewBinding<T extends LowInsuredDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back image view. view2131231307
   * plays the same role for txt_Navigation.
   */
  private View view2131231241;

  private View view2131231307;

  public LowInsuredDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying the description string when the id is absent,
    // so a layout without this id stops binding here. castView then checks that the found view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // The listener passes the clicked view on, so onViewClicked can switch on its id. Both
    // clickable views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields need no listener, so findRequiredViewAsType does the lookup and the type check
    // in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
    target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
    target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
    target.txt_ZRZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZRZhibu, "field 'txt_ZRZhibu'", TextView.class);
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    target.txt_ZRTime = Utils.findRequiredViewAsType(source, R.id.txt_ZRTime, "field 'txt_ZRTime'", TextView.class);
    target.txt_Beizhu = Utils.findRequiredViewAsType(source, R.id.txt_Beizhu, "field 'txt_Beizhu'", TextView.class);
    target.txt_Dizhi = Utils.findRequiredViewAsType(source, R.id.txt_Dizhi, "field 'txt_Dizhi'", TextView.class);
    target.txt_Tuichu = Utils.findRequiredViewAsType(source, R.id.txt_Tuichu, "field 'txt_Tuichu'", TextView.class);
    target.txt_TCTime = Utils.findRequiredViewAsType(source, R.id.txt_TCTime, "field 'txt_TCTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view;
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
    // Calling unbind a second time throws here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Jiguan = null;
    target.txt_Time = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Zhibu = null;
    target.txt_ZCTime = null;
    target.txt_ZCZhibu = null;
    target.txt_ZRZhibu = null;
    target.txt_DFTime = null;
    target.txt_ZRTime = null;
    target.txt_Beizhu = null;
    target.txt_Dizhi = null;
    target.txt_Tuichu = null;
    target.txt_TCTime = null;
    target.txt_Navigation = null;

    // Listeners are removed before the stored views are dropped. Otherwise each view would keep an
    // anonymous listener that still references the target.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;

    // Cleared last, because this is the value the check at the top of unbind tests.
    this.target = null;
  }
}

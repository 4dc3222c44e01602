/*
 * Connects DisputeMediationDetailActivity's ten view fields to the layout and sends clicks on the
 * back image and the navigation text to its onViewClicked. Only those two views get listeners, and
 * they are kept in fields so unbind can remove them. unbind nulls every field and throws if it is
 * called a second time.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class DisputeMediationDetailActivity_ViewBinding<T extends DisputeMediationDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View view2131230877;

  private View view2131230884;

  public DisputeMediationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and cast afterwards, so the raw view can receive a click
    // listener; a missing id throws with the given description.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // titleTextRight is only looked up and gets no click listener, unlike title_text_right on the
    // list screen.
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_qiye = Utils.findRequiredViewAsType(source, R.id.txt_qiye, "field 'txt_qiye'", TextView.class);
    target.txt_hangye = Utils.findRequiredViewAsType(source, R.id.txt_hangye, "field 'txt_hangye'", TextView.class);
    target.txt_chaichu = Utils.findRequiredViewAsType(source, R.id.txt_chaichu, "field 'txt_chaichu'", TextView.class);
    target.txt_beian = Utils.findRequiredViewAsType(source, R.id.txt_beian, "field 'txt_beian'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    // Same two-step lookup as the back image, so the navigation text can forward its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131230884 = view;
    // The debouncing listener drops quick repeat clicks, so one tap starts the map only once.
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
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_qiye = null;
    target.txt_hangye = null;
    target.txt_chaichu = null;
    target.txt_beian = null;
    target.txt_Time = null;
    target.txt_Navigation = null;

    // Removing the listeners means the views no longer hold the activity through them.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;

    this.target = null;
  }
}

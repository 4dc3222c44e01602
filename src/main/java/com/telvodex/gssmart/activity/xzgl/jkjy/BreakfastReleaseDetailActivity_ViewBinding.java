/*
 * Binds the nine views of the breakfast release detail layout into BreakfastReleaseDetailActivity
 * and connects only the left title image to onViewClicked, which the activity uses to close
 * itself. Views without click handling are looked up and cast in one step with
 * findRequiredViewAsType. The clickable one is kept in view2131231241 so unbind() can remove its
 * listener. After unbind() every bound field of the target is null.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class BreakfastReleaseDetailActivity_ViewBinding<T extends BreakfastReleaseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title_img_left view only so unbind() can clear its click listener.
   */
  private View view2131231241;

  public BreakfastReleaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_duizhang = Utils.findRequiredViewAsType(source, R.id.txt_duizhang, "field 'txt_duizhang'", TextView.class);
    target.txt_renshu = Utils.findRequiredViewAsType(source, R.id.txt_renshu, "field 'txt_renshu'", TextView.class);
    target.txt_jine = Utils.findRequiredViewAsType(source, R.id.txt_jine, "field 'txt_jine'", TextView.class);
    target.txt_qianming = Utils.findRequiredViewAsType(source, R.id.txt_qianming, "field 'txt_qianming'", TextView.class);
    target.txt_zaocan = Utils.findRequiredViewAsType(source, R.id.txt_zaocan, "field 'txt_zaocan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(); target is set to null only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_duizhang = null;
    target.txt_renshu = null;
    target.txt_jine = null;
    target.txt_qianming = null;
    target.txt_zaocan = null;

    // Clearing the listener stops the view from calling into a target whose fields are now null.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

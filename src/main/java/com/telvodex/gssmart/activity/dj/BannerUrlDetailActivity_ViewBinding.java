/*
 * Connects BannerUrlDetailActivity's title-bar views, its text views and its WebView to the
 * inflated layout. Taps on the back arrow go to the activity's onViewClicked. unbind clears every
 * bound field and removes the listener, and it throws if it is called a second time.
 */
package com.telvodex.gssmart.activity.dj;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class BannerUrlDetailActivity_ViewBinding<T extends BannerUrlDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the back arrow's click listener.
   */
  private View view2131231241;

  public BannerUrlDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Debounced, so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partyTime = Utils.findRequiredViewAsType(source, R.id.party_time, "field 'partyTime'", TextView.class);
    target.partyTitle = Utils.findRequiredViewAsType(source, R.id.party_title, "field 'partyTitle'", TextView.class);
    target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    // Binding the WebView here is needed before initData reads its settings, which is why onCreate
    // binds the views before calling initData.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; target is nulled before the fields so that a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.partyTime = null;
    target.partyTitle = null;
    target.title_text_right = null;
    target.webView = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}

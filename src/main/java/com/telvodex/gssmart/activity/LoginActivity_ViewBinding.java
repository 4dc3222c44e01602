/*
 * Binds LoginActivity's views to its fields and wires up its click handlers. The login text view
 * calls the no-argument onViewClicked(), while the close and eye icons both call
 * onViewClicked(View) with the view that was clicked. The constructor looks up each view in source
 * and throws if an id is missing or has the wrong type. unbind() clears every field and listener
 * and may be called only once.
 */
package com.telvodex.gssmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These three references are kept only so that unbind() can detach the listeners set in the
   * constructor.
   */
  private View loginImgLoginView;

  private View ivCloseView;

  private View ivEyeView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, so a
    // mismatch with the layout shows up at bind time.
    target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_img_login, "field 'loginImgLogin' and method 'onViewClicked'");
    target.loginImgLogin = Utils.castView(view, R.id.login_img_login, "field 'loginImgLogin'", TextView.class);
    loginImgLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onViewClicked'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.loginImgLogin = null;
    target.iv_close = null;
    target.iv_eye = null;

    // Listeners are removed before the references are dropped, since these fields are the only way
    // to reach the views here.
    loginImgLoginView.setOnClickListener(null);
    loginImgLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;

    this.target = null;
  }
}

/*
 * Wires PartyLiveActivity to its layout. The title image, title text, title layout and an
 * XRecyclerView are stored in the activity, and a debounced click on the image calls onViewClicked
 * without arguments. unbind reverses this once.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class PartyLiveActivity_ViewBinding<T extends PartyLiveActivity> implements Unbinder {
  protected T target;

  private View view2131231239;

  public PartyLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This binding looks up R.id.titleImgLeft rather than R.id.title_img_left, so this activity's
    // layout must define a view with that exact id or construction fails.
    view = Utils.findRequiredView(source, R.id.titleImgLeft, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.titleImgLeft, "field 'titleImgLeft'", ImageView.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.plRecyclerView = Utils.findRequiredViewAsType(source, R.id.plRecyclerView, "field 'plRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleLayout = null;
    target.plRecyclerView = null;

    // Detaching the listener cuts the view's reference to the activity, which runs through the
    // listener's captured target.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;

    this.target = null;
  }
}

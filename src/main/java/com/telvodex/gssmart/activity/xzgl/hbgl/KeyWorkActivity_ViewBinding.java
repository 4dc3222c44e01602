/*
 * Wires the views of a KeyWorkActivity layout into the activity's fields. Clicks on the left title
 * image and on the right title text go to target.onViewClicked. The constructor finds each view by
 * id in source and keeps the two clickable views so their listeners can be removed later. unbind()
 * reverses every assignment and may run only once per instance.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class KeyWorkActivity_ViewBinding<T extends KeyWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from title_img_left; view2131231245 plays
   * the same role for title_text_right.
   */
  private View view2131231241;

  private View view2131231245;

  public KeyWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field if the layout lacks the id, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'title_text_right' and method 'onViewClicked'");
    target.title_text_right = Utils.castView(view, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;

    this.target = null;
  }
}

/*
 * Connects SettlementHelpActivity to its layout. The constructor looks up each required view in
 * source, stores it in the matching package-private field of target, and routes clicks on the back
 * image and the search button to target.onViewClicked. unbind reverses this by clearing the fields
 * and both click listeners, and it can succeed only once.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class SettlementHelpActivity_ViewBinding<T extends SettlementHelpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131231241;

  /**
   * Kept so unbind can remove the search button's click listener.
   */
  private View view2131230827;

  public SettlementHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed id fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shEtSearch field is filled from the furuiEtSearch id, not from an id named after the
    // field, so renaming either one means changing this pairing.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}

/*
 * Binds the FourPestsActivity layout's views into the activity's fields and sends clicks on the
 * back image and the search button to its onViewClicked. The constructor resolves every view from
 * the source view once. unbind reverses this by clearing the fields and detaching both click
 * listeners. unbind may run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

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

public class FourPestsActivity_ViewBinding<T extends FourPestsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back image's click listener; the next field plays the same role
   * for the search button.
   */
  private View view2131231241;

  private View view2131230827;

  public FourPestsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id furuiEtSearch fills the field shEtSearch; the two names differ, so renaming
    // either side must keep this pairing intact.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already undone; throwing here stops a second unbind
    // from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}

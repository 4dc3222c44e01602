/*
 * Binds the fragment's list, placeholder image, search button and search field from a layout root,
 * and sends clicks on the button to onViewClicked. unbind nulls those fields, detaches the
 * listener, and throws if it is called a second time. Several fields are read from ids with other
 * names, e.g. listView from R.id.elistView and shEtSearch from R.id.furuiEtSearch.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class CompletedFragment_ViewBinding<T extends CompletedFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the search button's click listener.
   */
  private View view2131624178;

  public CompletedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
    View view;
    target.btnSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'"), R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // The listener is removed before the reference is dropped, so a late click cannot reach a
    // fragment whose fields are already null.
    view2131624178.setOnClickListener(null);
    view2131624178 = null;

    this.target = null;
  }
}

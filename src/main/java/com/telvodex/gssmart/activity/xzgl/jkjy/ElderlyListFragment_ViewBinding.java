/*
 * Wires the elderly list fragment's views. The constructor stores the list, no-data image, search
 * button and search field in the target's fields, and forwards search-button clicks to
 * target.onViewClicked. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.telvodex.gssmart.activity.xzgl.jkjy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

/**
 * 高龄老人.
 */

public class ElderlyListFragment_ViewBinding<T extends ElderlyListFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the search button's listener.
   */
  private View searchView;

  public ElderlyListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
    // Looked up as a plain View first, because the same view both fills btnSearch and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind sets this.target to null as its last step, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}

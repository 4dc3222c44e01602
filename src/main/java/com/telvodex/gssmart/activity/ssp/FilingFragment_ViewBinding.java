/*
 * Connects FilingFragment's fields to views in the inflated layout, routes btnSearch clicks to
 * onViewClicked, and undoes all of it in unbind. ButterKnife.bind creates it from the fragment and
 * the root view. unbind may run only once, after which the fragment's bound fields are null.
 */
package com.telvodex.gssmart.activity.ssp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class FilingFragment_ViewBinding<T extends FilingFragment> implements Unbinder {
  protected T target;

  private View btnSearchView;

  public FilingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch fails at bind
    // time rather than later.
    target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // The listener is detached too, so the button no longer holds a reference back to the
    // fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}

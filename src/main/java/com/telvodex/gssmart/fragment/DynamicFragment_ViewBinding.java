/*
 * Binds three views from an inflated layout into fields of a DynamicFragment and clears them again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.telvodex.gssmart.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.CustomGridView;

public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
  protected T target;

  public DynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, and ButterKnife throws if the id is missing from source, so the
    // layout passed in must contain all three views.
    target.dynamicGridview = Utils.findRequiredViewAsType(source, R.id.dynamic_gridview, "field 'dynamicGridview'", CustomGridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicGridview = null;
    target.title = null;
    target.titleLayout = null;

    this.target = null;
  }
}

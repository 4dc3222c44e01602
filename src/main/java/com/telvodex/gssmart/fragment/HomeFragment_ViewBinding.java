/*
 * Binds six views of a HomeFragment from an inflated layout, routes clicks on one of them to the
 * fragment's onViewClicked, and on unbind clears the fields and that listener. The constructor
 * needs a source that contains every bound id, and unbind may run only once.
 */
package com.telvodex.gssmart.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.superluo.textbannerlibrary.TextBannerView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.CustomListView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so unbind can still detach its listener after the fragment's own
   * field for it has been nulled.
   */
  private View view2131231299;

  /**
   * target is final because the anonymous click listener captures it.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.mXBanner, "field 'mXBanner'", XBanner.class);
    target.tv_banner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tv_banner'", TextBannerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.tx_tsmore, "field 'tx_tsmore' and method 'onViewClicked'");
    target.tx_tsmore = Utils.castView(view, R.id.tx_tsmore, "field 'tx_tsmore'", TextView.class);
    view2131231299 = view;
    // ButterKnife's debouncing listener drops extra clicks that come in quick succession, so rapid
    // taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeGridview = Utils.findRequiredViewAsType(source, R.id.homeGridview, "field 'homeGridview'", GridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXBanner = null;
    target.tv_banner = null;
    target.listView = null;
    target.tx_tsmore = null;
    target.homeGridview = null;
    target.title = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;

    this.target = null;
  }
}

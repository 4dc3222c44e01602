/*
 * Binds MainActivity's layout views to its fields and sends clicks on the four bottom-bar
 * containers (home, map, dynamic, myself) to onViewClicked(View), which tells them apart by view
 * id. The constructor fetches each view from source and throws if an id is missing or has another
 * type. It keeps the four clickable views so that unbind() can later detach their listeners.
 * unbind() nulls all fourteen bound fields and the four listeners and then clears target, so it
 * may run only once.
 */
package com.telvodex.gssmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind(); the tab images and texts get no listeners, so only these four
   * containers are stored.
   */
  private View relaHomeView;

  private View relaMapView;

  private View relaDynamicView;

  private View relaMySelfView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here instead of later.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.bottombarHomeImg = Utils.findRequiredViewAsType(source, R.id.bottombarHomeImg, "field 'bottombarHomeImg'", ImageView.class);
    target.bottombarHomeTx = Utils.findRequiredViewAsType(source, R.id.bottombarHomeTx, "field 'bottombarHomeTx'", TextView.class);
    // findRequiredView followed by castView lets the same view object be stored in the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.relaHome, "field 'relaHome' and method 'onViewClicked'");
    target.relaHome = Utils.castView(view, R.id.relaHome, "field 'relaHome'", RelativeLayout.class);
    relaHomeView = view;
    // Each container's debounced listener passes the clicked view through, so one handler serves
    // all four tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottombarMapImg = Utils.findRequiredViewAsType(source, R.id.bottombarMapImg, "field 'bottombarMapImg'", ImageView.class);
    target.bottombarMapTx = Utils.findRequiredViewAsType(source, R.id.bottombarMapTx, "field 'bottombarMapTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaMap, "field 'relaMap' and method 'onViewClicked'");
    target.relaMap = Utils.castView(view, R.id.relaMap, "field 'relaMap'", RelativeLayout.class);
    relaMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottombarDynamicImg = Utils.findRequiredViewAsType(source, R.id.bottombarDynamicImg, "field 'bottombarDynamicImg'", ImageView.class);
    target.bottombarDynamicTx = Utils.findRequiredViewAsType(source, R.id.bottombarDynamicTx, "field 'bottombarDynamicTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaDynamic, "field 'relaDynamic' and method 'onViewClicked'");
    target.relaDynamic = Utils.castView(view, R.id.relaDynamic, "field 'relaDynamic'", RelativeLayout.class);
    relaDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottombarMySelfImg = Utils.findRequiredViewAsType(source, R.id.bottombarMySelfImg, "field 'bottombarMySelfImg'", ImageView.class);
    target.bottombarMySelfTx = Utils.findRequiredViewAsType(source, R.id.bottombarMySelfTx, "field 'bottombarMySelfTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relaMySelf, "field 'relaMySelf' and method 'onViewClicked'");
    target.relaMySelf = Utils.castView(view, R.id.relaMySelf, "field 'relaMySelf'", RelativeLayout.class);
    relaMySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound to a field but gets no click listener.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind(), since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framelayout = null;
    target.bottombarHomeImg = null;
    target.bottombarHomeTx = null;
    target.relaHome = null;
    target.bottombarMapImg = null;
    target.bottombarMapTx = null;
    target.relaMap = null;
    target.bottombarDynamicImg = null;
    target.bottombarDynamicTx = null;
    target.relaDynamic = null;
    target.bottombarMySelfImg = null;
    target.bottombarMySelfTx = null;
    target.relaMySelf = null;
    target.activityMain = null;

    // Listeners are removed before the references are dropped, because these fields are the only
    // way to reach the views here.
    relaHomeView.setOnClickListener(null);
    relaHomeView = null;
    relaMapView.setOnClickListener(null);
    relaMapView = null;
    relaDynamicView.setOnClickListener(null);
    relaDynamicView = null;
    relaMySelfView.setOnClickListener(null);
    relaMySelfView = null;

    this.target = null;
  }
}

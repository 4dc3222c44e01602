/*
 * Wires SettingActivity to its layout. It stores six views in the activity and attaches debounced
 * listeners to five of them: the left title image, the tx_exit text and the mycache, changePW and
 * aboutSystem RelativeLayouts. All five call onViewClicked with the clicked view, and only the
 * title text has no listener. unbind nulls the six fields, detaches the five listeners and clears
 * target; the null check makes a second call throw.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * There are five private view fields, one per listener, and unbind walks them in the same order
   * the constructor set them.
   */
  private View view2131231241;

  private View view2131231296;

  private View view2131231089;

  private View view2131230846;

  private View view2131230730;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable lookup repeats the same steps: find the view, cast it into the activity
    // field, remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tx_exit, "field 'txExit' and method 'onViewClicked'");
    target.txExit = Utils.castView(view, R.id.tx_exit, "field 'txExit'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycache, "field 'mycache' and method 'onViewClicked'");
    // mycache, changePW and aboutSystem are cast to RelativeLayout, so the layout must declare
    // these ids on RelativeLayout elements or the cast fails.
    target.mycache = Utils.castView(view, R.id.mycache, "field 'mycache'", RelativeLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePW, "field 'changePW' and method 'onViewClicked'");
    target.changePW = Utils.castView(view, R.id.changePW, "field 'changePW'", RelativeLayout.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSystem, "field 'aboutSystem' and method 'onViewClicked'");
    target.aboutSystem = Utils.castView(view, R.id.aboutSystem, "field 'aboutSystem'", RelativeLayout.class);
    view2131230730 = view;
    // All five listeners share one debounce, so a tap on one view briefly ignores taps on the
    // others as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.txExit = null;
    target.mycache = null;
    target.changePW = null;
    target.aboutSystem = null;

    // Clearing each listener drops the anonymous object that holds target.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;

    this.target = null;
  }
}

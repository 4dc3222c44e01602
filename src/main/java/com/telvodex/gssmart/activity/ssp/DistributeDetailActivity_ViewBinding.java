/*
 * Connects a DistributeDetailActivity to its layout by id, storing title bar views, detail text
 * views, the nine-grid image layout and single image, the status and dispatch containers, two
 * buttons and a CustomListView into the activity's fields. Four of them (title_img_left,
 * title_text_right, btn_pf and btn_fq) also get a debouncing click listener that calls
 * onViewClicked with the clicked view, so that one method receives clicks from all four. unbind
 * clears every field and listener and may run only once.
 */
package com.telvodex.gssmart.activity.ssp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.CustomListView;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;

public class DistributeDetailActivity_ViewBinding<T extends DistributeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the click-bound views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131230833;

  private View view2131230831;

  public DistributeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped for the listener, then cast to ImageView for the field; a
    // missing id or wrong type throws, quoting the description string.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleImgRight is bound as a plain field with no listener, unlike the left image and the
    // right text.
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_sbtime = Utils.findRequiredViewAsType(source, R.id.txt_sbtime, "field 'txt_sbtime'", TextView.class);
    target.txt_dalei = Utils.findRequiredViewAsType(source, R.id.txt_dalei, "field 'txt_dalei'", TextView.class);
    target.txt_sbpeople = Utils.findRequiredViewAsType(source, R.id.txt_sbpeople, "field 'txt_sbpeople'", TextView.class);
    target.txt_dizhi = Utils.findRequiredViewAsType(source, R.id.txt_dizhi, "field 'txt_dizhi'", TextView.class);
    target.txt_miaoshu = Utils.findRequiredViewAsType(source, R.id.txt_miaoshu, "field 'txt_miaoshu'", TextView.class);
    target.re_item_layout = Utils.findRequiredViewAsType(source, R.id.re_item_layout, "field 're_item_layout'", NineGridlayout.class);
    target.re_item_oneimage = Utils.findRequiredViewAsType(source, R.id.re_item_oneimage, "field 're_item_oneimage'", CustomImageView.class);
    target.txt_liucheng = Utils.findRequiredViewAsType(source, R.id.txt_liucheng, "field 'txt_liucheng'", TextView.class);
    target.lin_status = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'lin_status'", LinearLayout.class);
    target.txt_chuli = Utils.findRequiredViewAsType(source, R.id.txt_chuli, "field 'txt_chuli'", TextView.class);
    target.txt_pftime = Utils.findRequiredViewAsType(source, R.id.txt_pftime, "field 'txt_pftime'", TextView.class);
    target.txt_shstatus = Utils.findRequiredViewAsType(source, R.id.txt_shstatus, "field 'txt_shstatus'", TextView.class);
    target.dealLayout = Utils.findRequiredViewAsType(source, R.id.deal_layout, "field 'dealLayout'", LinearLayout.class);
    target.lin_pf = Utils.findRequiredViewAsType(source, R.id.lin_pf, "field 'lin_pf'", LinearLayout.class);
    // btn_pf and btn_fq are bound the same way as the clickable title views and share
    // onViewClicked with them.
    view = Utils.findRequiredView(source, R.id.btn_pf, "field 'btn_pf' and method 'onViewClicked'");
    target.btn_pf = Utils.castView(view, R.id.btn_pf, "field 'btn_pf'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fq, "field 'btn_fq' and method 'onViewClicked'");
    target.btn_fq = Utils.castView(view, R.id.btn_fq, "field 'btn_fq'", Button.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each id is looked up independently in source, so the order of these lookups does not affect
    // the result.
    target.dealList = Utils.findRequiredViewAsType(source, R.id.dealList, "field 'dealList'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views so they are not held after
    // unbinding.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_title = null;
    target.txt_sbtime = null;
    target.txt_dalei = null;
    target.txt_sbpeople = null;
    target.txt_dizhi = null;
    target.txt_miaoshu = null;
    target.re_item_layout = null;
    target.re_item_oneimage = null;
    target.txt_liucheng = null;
    target.lin_status = null;
    target.txt_chuli = null;
    target.txt_pftime = null;
    target.txt_shstatus = null;
    target.dealLayout = null;
    target.lin_pf = null;
    target.btn_pf = null;
    target.btn_fq = null;
    target.dealList = null;

    // Listeners are removed through the stored views, not the target's fields, because those were
    // nulled just above.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;

    this.target = null;
  }
}

/*
 * Connects DelProblemsDetailActivity's view fields to views found by id under a given root, and
 * routes clicks on the left title image and the right title text to onViewClicked. The constructor
 * looks up every field. A missing id or a view of the wrong type makes the lookup throw, so the
 * layout must contain all of them. unbind reverses this: it nulls each field, detaches the two
 * click listeners and drops the target, after which a second unbind throws IllegalStateException.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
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

public class DelProblemsDetailActivity_ViewBinding<T extends DelProblemsDetailActivity> implements Unbinder {
  /**
   * Null means the bindings have already been cleared; unbind checks this first.
   */
  protected T target;

  /**
   * Only the two clickable views are kept, so that unbind can remove their listeners.
   */
  private View titleImgLeftView;
  private View titleTextRightView;

  public DelProblemsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // DebouncingOnClickListener suppresses a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks the view up and casts it in one step, throwing if the id is absent or the view is not
    // a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    titleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.dealList = Utils.findRequiredViewAsType(source, R.id.dealList, "field 'dealList'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.dealList = null;

    // Listeners are removed before the references are dropped, so a later click cannot call
    // onViewClicked on an activity whose fields are already null.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;

    this.target = null;
  }
}

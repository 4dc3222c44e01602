/*
 * Connects ReportedDetailActivity's view fields to the views in its inflated layout and wires its
 * two title-bar click handlers. The constructor looks up each id in the source view, checks its
 * type and assigns it directly into the activity's package-private fields. The left image and the
 * right text both forward clicks to onViewClicked, and both views are kept here so unbind can
 * detach their listeners. unbind clears every field the constructor set and rejects a second call.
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

public class ReportedDetailActivity_ViewBinding<T extends ReportedDetailActivity> implements Unbinder {
  protected T target;

  private View titleImgLeftView;
  private View titleTextRightView;

  public ReportedDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately, naming the field in its message, when the layout lacks
    // the id, so a missing view is caught at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled; it
    // passes the clicked view, so the switch in onViewClicked can tell the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields only need lookup and a type check, with no listener attached.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    titleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // A null target means unbind already ran, so a second call throws instead of failing silently.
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

    // Listeners are detached before the references are dropped so these views no longer hold
    // anonymous classes that point back to the activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;

    // Clearing the target is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}

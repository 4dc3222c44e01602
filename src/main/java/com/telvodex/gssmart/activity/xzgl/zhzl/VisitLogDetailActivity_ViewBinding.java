/*
 * Connects VisitLogDetailActivity to its layout. The constructor finds each required view in
 * source, stores it in the matching package-private field of target, and sends clicks on the back
 * image to target.onViewClicked. unbind clears those fields and the listener, and it may be called
 * only once.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;

public class VisitLogDetailActivity_ViewBinding<T extends VisitLogDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the back image.
   */
  private View view2131231241;

  public VisitLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, so the layout must contain every id bound here,
    // including the nine-grid layout and the single image view.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // The debouncing listener drops a repeated click that comes while the previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
    // The views are cast to the project's NineGridlayout and CustomImageView types, and a layout
    // element of any other type fails here with an exception.
    target.hd_item_layout = Utils.findRequiredViewAsType(source, R.id.hd_item_layout, "field 'hd_item_layout'", NineGridlayout.class);
    target.hd_item_oneimage = Utils.findRequiredViewAsType(source, R.id.hd_item_oneimage, "field 'hd_item_oneimage'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Jiguan = null;
    target.txt_Time = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Zhibu = null;
    target.hd_item_layout = null;
    target.hd_item_oneimage = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    this.target = null;
  }
}

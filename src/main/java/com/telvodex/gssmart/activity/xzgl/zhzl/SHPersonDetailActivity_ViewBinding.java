/*
 * Connects the activity's annotated fields to views under the given layout root and sends clicks
 * from three views to onViewClicked; unbind reverses every assignment. ButterKnife.bind(this) in
 * onCreate builds it after setContentView, so each id must exist in the inflated layout or
 * construction throws. The three clickable views are kept in fields because their listeners hold
 * the target and must be removed in unbind.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class SHPersonDetailActivity_ViewBinding<T extends SHPersonDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are written; set to null by unbind to mark the bindings cleared.
   */
  protected T target;

  /**
   * Back-arrow view, kept so its listener can be detached in unbind.
   */
  private View view2131231241;

  /**
   * Visit-log button view, kept for the same reason.
   */
  private View view2131230828;

  /**
   * Navigation text view, kept for the same reason.
   */
  private View view2131231307;

  public SHPersonDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up with findRequiredView and then cast, so one reference serves
    // both the field and the listener; a missing id throws with the field and method named.
    target.titleImgLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'"), R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are looked up and type-checked in one call; a missing id or wrong type
    // throws naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Name = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txt_Name'", TextView.class);
    target.txt_Sex = Utils.findRequiredViewAsType(source, R.id.txt_Sex, "field 'txt_Sex'", TextView.class);
    target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
    target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
    target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
    target.txt_ZRZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZRZhibu, "field 'txt_ZRZhibu'", TextView.class);
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    target.txt_ZRTime = Utils.findRequiredViewAsType(source, R.id.txt_ZRTime, "field 'txt_ZRTime'", TextView.class);
    target.txt_Beizhu = Utils.findRequiredViewAsType(source, R.id.txt_Beizhu, "field 'txt_Beizhu'", TextView.class);
    target.txt_hgbx = Utils.findRequiredViewAsType(source, R.id.txt_hgbx, "field 'txt_hgbx'", TextView.class);
    View view2;
    // Bound as a Button, so the layout's view with this id must be a Button or castView throws.
    target.btn_VisitLog = Utils.castView(view2 = Utils.findRequiredView(source, R.id.btn_VisitLog, "field 'btn_VisitLog' and method 'onViewClicked'"), R.id.btn_VisitLog, "field 'btn_VisitLog'", Button.class);
    view2131230828 = view2;
    // Each of the three listeners calls the same handler, which tells the views apart by id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view3;
    // Bound as a TextView that acts as the navigation trigger.
    target.txt_Navigation = Utils.castView(view3 = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'"), R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to views of the inflated layout.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Name = null;
    target.txt_Sex = null;
    target.txt_Birth = null;
    target.txt_Jiguan = null;
    target.txt_Time = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Adress = null;
    target.txt_Zhibu = null;
    target.txt_ZCTime = null;
    target.txt_ZCZhibu = null;
    target.txt_ZRZhibu = null;
    target.txt_DFTime = null;
    target.txt_ZRTime = null;
    target.txt_Beizhu = null;
    target.txt_hgbx = null;
    target.btn_VisitLog = null;
    target.txt_Navigation = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;

    // Cleared last; this is the value the guard at the top of unbind checks.
    this.target = null;
  }
}

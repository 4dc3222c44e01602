/*
 * Connects AddVisitLogActivity's annotated fields to views in its layout and routes clicks on five
 * of them to onViewClicked. The constructor finds each view by id through Utils, which fails when
 * a required view is absent, and stores the clickable views so their listeners can be detached
 * later. unbind clears every bound field and listener and sets target to null, so a second call
 * throws.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

/**
 * Generic over the activity type, so the same binding serves AddVisitLogActivity and any subclass
 * of it.
 */
public class AddVisitLogActivity_ViewBinding<T extends AddVisitLogActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view, so unbind can remove that view's listener
   * after the target's fields are cleared.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131231327;

  private View view2131231437;

  private View view2131231380;

  public AddVisitLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are found first and then cast, so the same View instance receives
    // the listener; the text names the field and method for the failure message.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // Forwards each click to onViewClicked, which switches on the view id; the debouncing base
    // ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Name = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txt_Name'", TextView.class);
    target.txt_Sex = Utils.findRequiredViewAsType(source, R.id.txt_Sex, "field 'txt_Sex'", TextView.class);
    target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_Time, "field 'txt_Time' and method 'onViewClicked'");
    target.txt_Time = Utils.castView(view, R.id.txt_Time, "field 'txt_Time'", TextView.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zf_Addares, "field 'zf_Addares' and method 'onViewClicked'");
    target.zf_Addares = Utils.castView(view, R.id.zf_Addares, "field 'zf_Addares'", TextView.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quarter, "field 'txt_quarter' and method 'onViewClicked'");
    target.txt_quarter = Utils.castView(view, R.id.txt_quarter, "field 'txt_quarter'", TextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Name = null;
    target.txt_Sex = null;
    target.txt_Birth = null;
    target.txt_Time = null;
    target.zf_Addares = null;
    target.txt_quarter = null;
    target.txt_Adress = null;
    target.et_content = null;
    target.dragGridView = null;

    // Listeners are detached through the stored view references because the target's own fields
    // were already set to null above.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
  }
}

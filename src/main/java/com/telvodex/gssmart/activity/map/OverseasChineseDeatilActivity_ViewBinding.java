/*
 * Binds OverseasChineseDeatilActivity's nine view fields from a source view. Clicks on the back
 * image and on txt_Navigation are forwarded to target.onViewClicked through
 * DebouncingOnClickListener. unbind nulls the fields, removes both listeners and clears the
 * target; a second call throws IllegalStateException.
 */
package com.telvodex.gssmart.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class OverseasChineseDeatilActivity_ViewBinding<T extends OverseasChineseDeatilActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the back image's listener. view2131231307 does the same for
   * txt_Navigation.
   */
  private View view2131231241;

  private View view2131231307;

  public OverseasChineseDeatilActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during lookup or castView. Binding stops at
    // the first such id, so lookup order decides which id is reported.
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
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view;
    // Same shared handler as the back image; onViewClicked tells the two apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Navigation = null;
    target.txt_Jiguan = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Zhibu = null;

    // Detaching the listeners before dropping the views ensures neither view keeps a listener that
    // still points at the target.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;

    this.target = null;
  }
}

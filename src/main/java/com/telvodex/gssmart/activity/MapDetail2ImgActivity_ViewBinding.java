/*
 * Connects the detail activity to its layout. The constructor looks up every annotated view by id,
 * casts it to the field's type and stores it on the target. It also attaches click listeners to
 * the back icon and the navigation label, and both forward to onViewClicked. unbind reverses all
 * of this, clearing every field and both listeners, and can succeed only once per binding.
 */
package com.telvodex.gssmart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding. It reaches the activity's
 * package-private fields because it sits in the same package.
 */
public class MapDetail2ImgActivity_ViewBinding<T extends MapDetail2ImgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's own field has been cleared.
   */
  private View titleImgLeftView;

  private View txtNavigationView;

  /**
   * The lookups fail with an exception naming the field when an id is missing or its view has the
   * wrong type. A layout lacking any of these views therefore fails during bind, not later.
   */
  @UiThread
  public MapDetail2ImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is fetched once as a plain View because it is stored both in the typed field and
    // in titleImgLeftView for listener removal.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    txtNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a second call throws; the owner must call it at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the views, so any later use of them
    // throws NullPointerException.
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
    target.txt_Navigation = null;

    // Listeners are removed through the saved views, since the target's fields were nulled just
    // above.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    txtNavigationView.setOnClickListener(null);
    txtNavigationView = null;

    // Cleared last, because the already-cleared check at the top of unbind reads this field.
    this.target = null;
  }
}

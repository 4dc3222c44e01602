/*
 * Connects AddHDActivity to its layout. It looks up each required view by id, casts it and stores
 * it in the activity's fields. The back arrow, the upload text and the time field each get a
 * debouncing click listener that forwards to onViewClicked. unbind reverses all of this and throws
 * if it is called a second time.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class AddHDActivity_ViewBinding<T extends AddHDActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View titleImgLeftClickView;

  private View titleTextRightClickView;

  private View addHDTimeClickView;

  /**
   * The source must already hold the inflated layout; a required view that is missing makes the
   * lookup fail.
   */
  public AddHDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    titleTextRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHDTheme = Utils.findRequiredViewAsType(source, R.id.addHD_theme, "field 'addHDTheme'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addHD_time, "field 'addHDTime' and method 'onViewClicked'");
    target.addHDTime = Utils.castView(view, R.id.addHD_time, "field 'addHDTime'", TextView.class);
    addHDTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addHDPhone = Utils.findRequiredViewAsType(source, R.id.addHD_phone, "field 'addHDPhone'", EditText.class);
    target.HDContent = Utils.findRequiredViewAsType(source, R.id.sspContent, "field 'HDContent'", EditText.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.addHDTheme = null;
    target.addHDTime = null;
    target.addHDPhone = null;
    target.HDContent = null;
    target.dragGridView = null;

    // Listeners are removed before the references are cleared, because afterwards the views could
    // no longer be reached.
    titleImgLeftClickView.setOnClickListener(null);
    titleImgLeftClickView = null;
    titleTextRightClickView.setOnClickListener(null);
    titleTextRightClickView = null;
    addHDTimeClickView.setOnClickListener(null);
    addHDTimeClickView = null;

    this.target = null;
  }
}

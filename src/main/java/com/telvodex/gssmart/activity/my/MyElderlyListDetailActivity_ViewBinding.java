/*
 * Binds the six view fields of MyElderlyListDetailActivity from the layout and forwards clicks on
 * the back image to onViewClicked. The back image is the only view kept, so that unbind can remove
 * its listener after nulling the fields. unbind then clears target, and a repeated call throws
 * IllegalStateException.
 */
package com.telvodex.gssmart.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class MyElderlyListDetailActivity_ViewBinding<T extends MyElderlyListDetailActivity> implements Unbinder {
  protected T target;

  private View titleImgLeftView;

  public MyElderlyListDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    // Views are matched to fields by id, so txt_Birth and txt_Adress receive the views with the
    // ids of the same names.
    target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
    target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Birth = null;
    target.txt_Adress = null;

    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;

    this.target = null;
  }
}

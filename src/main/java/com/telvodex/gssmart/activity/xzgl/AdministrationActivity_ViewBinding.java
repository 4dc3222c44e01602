/*
 * Looks up the views of an AdministrationActivity layout by id, stores them in the activity's
 * fields, and sends clicks on the left title image to onViewClicked. unbind undoes this by
 * clearing every field and the listener.
 */
package com.telvodex.gssmart.activity.xzgl;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class AdministrationActivity_ViewBinding<T extends AdministrationActivity> implements Unbinder {
  protected T target;

  private View titleImgLeftView;

  public AdministrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error. castView then checks that the view is an ImageView.
    target.titleImgLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'"), R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    titleImgLeftView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession before
    // passing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.listGrid, "field 'listGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listGrid = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;

    this.target = null;
  }
}

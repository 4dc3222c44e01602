/*
 * Connects the view fields of a DemolitionActivity to views found under a source view, and later
 * releases them. The constructor looks up each required view by id and stores it on the target.
 * The back image and the search button get debounced click listeners that forward to
 * target.onViewClicked. unbind must be called only once; after it, both the target's fields and
 * this object's view references are null.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

/**
 * Binds DemolitionActivity's view fields by id; the back image and the search button route to
 * onViewClicked.
 */
public class DemolitionActivity_ViewBinding<T extends DemolitionActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  /**
   * Kept, like btnSearchView, only so unbind can detach the click listener set on this view.
   */
  private View titleImgLeftView;

  private View btnSearchView;

  public DemolitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView throws if the view is not an ImageView, so a layout change fails here at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The debouncing listener drops a second click that lands before the first is released on the
    // next main-loop pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is found under the id furuiEtSearch but stored in shEtSearch.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Clearing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}

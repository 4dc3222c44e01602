/*
 * ButterKnife binder for PreDemolitionActivity. It finds each view by id in the source view, casts
 * it and stores it in the activity's fields, and wires the back image and the search button to
 * onViewClicked. The findRequired calls throw if an id is missing or the view has the wrong type,
 * so the layout must contain every bound id. unbind reverses this and may run only once.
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

public class PreDemolitionActivity_ViewBinding<T extends PreDemolitionActivity> implements Unbinder {
  /**
   * Held until unbind. A null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titleImgLeftView;

  private View btnSearchView;

  public PreDemolitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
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
    // The search field is found under the id furuiEtSearch, not an id matching the field name.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Detaching the listeners removes the views' references to the listeners that call the
    // activity.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}

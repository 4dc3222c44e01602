/*
 * Binds MyNewSSPActivity's title-bar views, list, empty-state image, search button and search box
 * from an inflated layout into the activity's fields. It also routes clicks on the left title
 * image and on the search button to the activity's single onViewClicked method. The constructor
 * runs once with the root view before those fields are read. unbind undoes it, nulling every bound
 * field and detaching both click listeners, and may be called only once.
 */
package com.telvodex.gssmart.activity.ssp;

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

public class MyNewSSPActivity_ViewBinding<T extends MyNewSSPActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can detach its listener later.
   */
  private View view2131297132;

  private View view2131296401;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, so a
   * layout missing any of these views fails here rather than with a later null field.
   */
  public MyNewSSPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131297132 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131296401 = view;
    // Shares the same onViewClicked as the title image, which must tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Clearing the listeners drops the anonymous listeners' reference to the activity.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;

    this.target = null;
  }
}

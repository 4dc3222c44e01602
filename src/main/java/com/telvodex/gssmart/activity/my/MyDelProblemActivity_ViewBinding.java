/*
 * Binds MyDelProblemActivity's title bar, list, no-data image, search button and search field to
 * its fields, and sends clicks on the back image and the search button to onViewClicked. Each
 * lookup goes by id within the source view and fails if the view is missing or has another type.
 * unbind clears every bound field and both listeners, and it can run only once per binding.
 */
package com.telvodex.gssmart.activity.my;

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

public class MyDelProblemActivity_ViewBinding<T extends MyDelProblemActivity> implements Unbinder {
  protected T target;

  private View view2131231241;

  private View view2131230827;

  public MyDelProblemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    // The field and id names differ here, as with imgNoData and shEtSearch, so a layout rename
    // means changing the id, not the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
    // The search button is wired like the back image, and onViewClicked tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Read by onViewClicked when the search button is pressed.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Listeners are removed through the kept views because the target's fields are already null.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}

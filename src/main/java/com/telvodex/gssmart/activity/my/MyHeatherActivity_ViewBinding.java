/*
 * Generated binder that fills MyHeatherActivity's view fields from the layout and sends
 * search-button clicks to onViewClicked; unbind clears those fields and the listener, and may be
 * called once.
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

public class MyHeatherActivity_ViewBinding<T extends MyHeatherActivity> implements Unbinder {
  protected T target;

  private View btnSearchView;

  public MyHeatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, naming the field in the message.
    target.titleImgLeft = Utils.findRequiredViewAsType(source, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    // The button is looked up once for both the field and the click listener, and kept in
    // btnSearchView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the layout id it is bound to.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}

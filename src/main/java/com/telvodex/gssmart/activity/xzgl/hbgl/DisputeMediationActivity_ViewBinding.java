/*
 * Connects DisputeMediationActivity's view fields to the layout and sends clicks on the back
 * image, the right title text and the search button to its onViewClicked. The constructor looks up
 * each required view by id and casts it. It keeps the three clickable views in fields so unbind
 * can remove their listeners. unbind nulls every target field and can succeed only once.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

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

public class DisputeMediationActivity_ViewBinding<T extends DisputeMediationActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View view2131230877;

  private View view2131230879;

  private View view2131230753;

  public DisputeMediationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131230877 = view;
    // The debouncing listener drops quick repeat clicks before passing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'title_text_right' and method 'onViewClicked'");
    target.title_text_right = Utils.castView(view, R.id.title_text_right, "field 'title_text_right'", TextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field shEtSearch is bound to the view whose id is furuiEtSearch; the field name and the
    // id differ.
    target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.title_text_right = null;
    target.listView = null;
    target.imgNoData = null;
    target.btnSearch = null;
    target.shEtSearch = null;

    // Removing the listeners means these views no longer hold the activity through them.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;

    this.target = null;
  }
}

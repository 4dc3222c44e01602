/*
 * Connects AddDisputeActivity's fields to the views in its layout and routes clicks on four of
 * those views to the activity's onViewClicked. The constructor looks up each view by id and stores
 * it in the matching field of the target. For the four clickable views it also keeps its own
 * reference, so that unbind can remove their listeners. unbind must be called at most once after
 * construction. It clears every field it filled and then drops the target.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

/**
 *  ButterKnife的@BindView的绑定与解绑
 */
public class AddDisputeActivity_ViewBinding<T extends AddDisputeActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled at the end of unbind, so a second unbind call fails at
   * the null check instead of touching views twice.
   */
  protected T target;

  /**
   * Only views that got a click listener are kept here; views that were only assigned to fields
   * need no cleanup beyond nulling the field.
   */
  private View boundTitleImgLeftView;

  private View boundTitleTextRightView;

  private View boundAddreNameView;

  private View boundAddAddressView;



  public AddDisputeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the description text
    // goes into that error, so a missing or renamed id fails at bind time rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    boundTitleImgLeftView = view;
    // The debouncing listener drops a tap that comes before the previous debounced click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same method, so the target has to tell them apart by
        // the passed view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // take no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    boundTitleTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addreName, "field 'addreName' and method 'onViewClicked'");
    target.addreName = Utils.castView(view, R.id.addreName, "field 'addreName'", TextView.class);
    boundAddreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onViewClicked'");
    target.add_address = Utils.castView(view, R.id.add_address, "field 'add_address'", TextView.class);
    boundAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.etTitle = null;
    target.addreName = null;
    target.etQuestion = null;
    target.add_address = null;
    target.et_address = null;
    target.dragGridView = null;

    // Each anonymous listener captures target, so the listener is removed before the reference is
    // dropped; otherwise the view would still hold the activity.
    boundTitleImgLeftView.setOnClickListener(null);
    boundTitleImgLeftView = null;
    boundTitleTextRightView.setOnClickListener(null);
    boundTitleTextRightView = null;
    boundAddreNameView.setOnClickListener(null);
    boundAddreNameView = null;
    boundAddAddressView.setOnClickListener(null);
    boundAddAddressView = null;

    this.target = null;
  }
}

/*
 * Connects the views of an AddYYActivity layout to the activity's fields, and sends clicks on the
 * back image, the right title text and the time text to the activity's onViewClicked. The
 * constructor looks up each view by id in source, casts it to the expected widget type and stores
 * it on target. The three clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind clears every bound field and then target, so a second call finds
 * target null and throws IllegalStateException.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class AddYYActivity_ViewBinding<T extends AddYYActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and is set to null afterwards; unbind treats a null value as
   * "already cleared".
   */
  protected T target;

  /**
   * Keeps the back-image view so unbind can remove its click listener.
   */
  private View view2131231241;

  private View view2131231245;

  private View view2131231234;

  public AddYYActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that are reported if no view with this id
    // exists in source.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // All three listeners call the same onViewClicked, so the activity tells the clicks apart by
    // view id; the debouncing listener filters repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need binding are found and cast in one step, with no listener and no extra
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
    target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.ywlb = Utils.findRequiredViewAsType(source, R.id.ywlb, "field 'ywlb'", TextView.class);
    target.fwlb = Utils.findRequiredViewAsType(source, R.id.fwlb, "field 'fwlb'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.name, "field 'Name'", EditText.class);
    target.Card = Utils.findRequiredViewAsType(source, R.id.card, "field 'Card'", EditText.class);
    target.Phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'Phone'", EditText.class);
    // Time is a TextView but is also clickable, so it gets the same handling as the title views.
    view = Utils.findRequiredView(source, R.id.time, "field 'Time' and method 'onViewClicked'");
    target.Time = Utils.castView(view, R.id.time, "field 'Time'", TextView.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the widget references lets the views be released along with the layout.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleLayout = null;
    target.ywlb = null;
    target.fwlb = null;
    target.Name = null;
    target.Card = null;
    target.Phone = null;
    target.Time = null;

    // Listeners are detached before the view fields are cleared, because each anonymous listener
    // captures target.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;

    // Setting this last marks the binding as cleared for the guard above.
    this.target = null;
  }
}

/*
 * Binds the views of a VeteranDetailActivity layout to the activity's fields and sends clicks on
 * two of them to its onViewClicked. The constructor looks up each required view by id inside the
 * source view, casts it to the field's declared type, and keeps the two clickable views in private
 * fields. unbind reverses this: it nulls every field it set on the target, detaches both click
 * listeners and drops the target. A binding can therefore be unbound once; a second call throws
 * IllegalStateException.
 */
package com.telvodex.gssmart.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

/**
 * Typed on T so the same binding serves VeteranDetailActivity and any subclass, since the fields
 * are assigned through target.
 */
public class VeteranDetailActivity_ViewBinding<T extends VeteranDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, which uses the null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back image's click listener after the target's own field has
   * been cleared.
   */
  private View view2131231241;

  /**
   * Kept for the same reason as the back image view, for the navigation text.
   */
  private View view2131231307;

  /**
   * Each Utils lookup throws if the id is absent from source or the view has a different type, and
   * the quoted string names the field in that error, so the layout must contain every id bound
   * here.
   */
  public VeteranDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it is both the titleImgLeft field and a click source;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    view2131231241 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once; the activity tells the two clickable views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are lookups only, with no listener, so unbind just nulls them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
    target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
    target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
    target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
    target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
    target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
    target.txt_ZRZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZRZhibu, "field 'txt_ZRZhibu'", TextView.class);
    target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
    target.txt_ZRTime = Utils.findRequiredViewAsType(source, R.id.txt_ZRTime, "field 'txt_ZRTime'", TextView.class);
    target.txt_Beizhu = Utils.findRequiredViewAsType(source, R.id.txt_Beizhu, "field 'txt_Beizhu'", TextView.class);
    target.txt_Dizhi = Utils.findRequiredViewAsType(source, R.id.txt_Dizhi, "field 'txt_Dizhi'", TextView.class);
    target.txt_Tuichu = Utils.findRequiredViewAsType(source, R.id.txt_Tuichu, "field 'txt_Tuichu'", TextView.class);
    target.txt_TCTime = Utils.findRequiredViewAsType(source, R.id.txt_TCTime, "field 'txt_TCTime'", TextView.class);
    target.txt_GRNSR = Utils.findRequiredViewAsType(source, R.id.txt_GRNSR, "field 'txt_GRNSR'", TextView.class);
    target.txt_JYZT = Utils.findRequiredViewAsType(source, R.id.txt_JYZT, "field 'txt_JYZT'", TextView.class);
    target.txt_AZDW = Utils.findRequiredViewAsType(source, R.id.txt_AZDW, "field 'txt_AZDW'", TextView.class);
    target.txt_AZD = Utils.findRequiredViewAsType(source, R.id.txt_AZD, "field 'txt_AZD'", TextView.class);
    target.txt_AZFS = Utils.findRequiredViewAsType(source, R.id.txt_AZFS, "field 'txt_AZFS'", TextView.class);
    target.txt_TYFS = Utils.findRequiredViewAsType(source, R.id.txt_TYFS, "field 'txt_TYFS'", TextView.class);
    target.txt_SCQK = Utils.findRequiredViewAsType(source, R.id.txt_SCQK, "field 'txt_SCQK'", TextView.class);
    target.txt_TSJL = Utils.findRequiredViewAsType(source, R.id.txt_TSJL, "field 'txt_TSJL'", TextView.class);
    target.txt_TYZJ = Utils.findRequiredViewAsType(source, R.id.txt_TYZJ, "field 'txt_TYZJ'", TextView.class);
    // The navigation text is bound like the back image: it is a field and a click source, and both
    // share onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here instead of touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Jiguan = null;
    target.txt_Wenhua = null;
    target.txt_Phone = null;
    target.txt_Zhibu = null;
    target.txt_ZCTime = null;
    target.txt_ZCZhibu = null;
    target.txt_ZRZhibu = null;
    target.txt_DFTime = null;
    target.txt_ZRTime = null;
    target.txt_Beizhu = null;
    target.txt_Dizhi = null;
    target.txt_Tuichu = null;
    target.txt_TCTime = null;
    target.txt_GRNSR = null;
    target.txt_JYZT = null;
    target.txt_AZDW = null;
    target.txt_AZD = null;
    target.txt_AZFS = null;
    target.txt_TYFS = null;
    target.txt_SCQK = null;
    target.txt_TSJL = null;
    target.txt_TYZJ = null;
    target.txt_Navigation = null;

    // The listeners are removed through the kept views because the target's fields are already
    // null; each anonymous listener holds the target, so leaving it would keep the target
    // reachable from the view.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;

    // Cleared last, after both listeners are detached, so a later unbind throws.
    this.target = null;
  }
}

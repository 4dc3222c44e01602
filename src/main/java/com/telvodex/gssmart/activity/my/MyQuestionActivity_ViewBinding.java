/*
 * Connects the views of a MyQuestionActivity layout to that activity's fields, sends taps on
 * eleven of them to its onViewClicked method, and undoes all of it on unbind. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps its own reference so that the listener can be
 * removed later. unbind may run only once after construction: it drops the target, nulls every
 * field it set and detaches each listener it attached.
 */
package com.telvodex.gssmart.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

/**
 * The type parameter lets one binding fill the fields of MyQuestionActivity or a subclass; the
 * fields it writes must be reachable from this package, because they are assigned directly.
 */
public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  /**
   * Set from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each click* field keeps the exact view that got a listener, so unbind can still remove the
   * listener after the matching target field has been nulled.
   */
  private View clickTitleImgLeft;

  private View clickMyreport;


  private View clickMychuli;

  private View clickMysheshi;

  private View clickMydongqian;

  private View clickMyzz;


  private View clickMyParty;

  private View clickMyHeather;

  private View clickMyDispute;

  private View clickMyDisputechuli;

  private View clickMyChangfang;

  /**
   * Every lookup is required: if an id is missing from source, or a view is not of the expected
   * class, the Utils call throws and binding stops partway, with the description string naming the
   * field. target is final so that the anonymous listeners can capture it; they call the activity
   * directly rather than through this.target.
   */
  public MyQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view in a fixed order: find, cast and store
    // on the target, remember, attach the listener; because the cast comes first, a view of the
    // wrong type never gets a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    clickTitleImgLeft = view;
    // A DebouncingOnClickListener ignores a further tap, on this or any other debounced view, that
    // comes before the main thread re-enables clicks after the previous one; a quick double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and titleTextRight are only looked up and cast, with no listener attached, so taps on
    // them never reach onViewClicked through this binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    // The ten LinearLayout entries from here on share one handler, so onViewClicked has to tell
    // them apart by the id of the tapped view passed as p0.
    view = Utils.findRequiredView(source, R.id.myreport, "field 'myreport' and method 'onViewClicked'");
    target.myreport = Utils.castView(view, R.id.myreport, "field 'myreport'", LinearLayout.class);
    clickMyreport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mychuli, "field 'mychuli' and method 'onViewClicked'");
    target.mychuli = Utils.castView(view, R.id.mychuli, "field 'mychuli'", LinearLayout.class);
    clickMychuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mysheshi, "field 'mysheshi' and method 'onViewClicked'");
    target.mysheshi = Utils.castView(view, R.id.mysheshi, "field 'mysheshi'", LinearLayout.class);
    clickMysheshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydongqian, "field 'mydongqian' and method 'onViewClicked'");
    target.mydongqian = Utils.castView(view, R.id.mydongqian, "field 'mydongqian'", LinearLayout.class);
    clickMydongqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myzz, "field 'myzz' and method 'onViewClicked'");
    target.myzz = Utils.castView(view, R.id.myzz, "field 'myzz'", LinearLayout.class);
    clickMyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myParty, "field 'myParty' and method 'onViewClicked'");
    target.myParty = Utils.castView(view, R.id.myParty, "field 'myParty'", LinearLayout.class);
    clickMyParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myHeather, "field 'myHeather' and method 'onViewClicked'");
    target.myHeather = Utils.castView(view, R.id.myHeather, "field 'myHeather'", LinearLayout.class);
    clickMyHeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDispute, "field 'myDispute' and method 'onViewClicked'");
    target.myDispute = Utils.castView(view, R.id.myDispute, "field 'myDispute'", LinearLayout.class);
    clickMyDispute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDisputechuli, "field 'myDisputechuli' and method 'onViewClicked'");
    target.myDisputechuli = Utils.castView(view, R.id.myDisputechuli, "field 'myDisputechuli'", LinearLayout.class);
    clickMyDisputechuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myChangfang, "field 'myChangfang' and method 'onViewClicked'");
    target.myChangfang = Utils.castView(view, R.id.myChangfang, "field 'myChangfang'", LinearLayout.class);
    clickMyChangfang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining layouts and text views are plain field bindings with no listener, so nothing
    // in this class reacts to taps on them.
    target.lin_all = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'lin_all'", LinearLayout.class);
    target.lin_1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin_1'", LinearLayout.class);
    target.lin_2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin_2'", LinearLayout.class);
    target.lin_3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin_3'", LinearLayout.class);
    target.lin_4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin_4'", LinearLayout.class);
    target.lin_5 = Utils.findRequiredViewAsType(source, R.id.lin_5, "field 'lin_5'", LinearLayout.class);
    target.lin_6 = Utils.findRequiredViewAsType(source, R.id.lin_6, "field 'lin_6'", LinearLayout.class);
    target.lin_7 = Utils.findRequiredViewAsType(source, R.id.lin_7, "field 'lin_7'", LinearLayout.class);
    target.lin_8 = Utils.findRequiredViewAsType(source, R.id.lin_8, "field 'lin_8'", LinearLayout.class);
    target.lin_9 = Utils.findRequiredViewAsType(source, R.id.lin_9, "field 'lin_9'", LinearLayout.class);
    target.lin_10 = Utils.findRequiredViewAsType(source, R.id.lin_10, "field 'lin_10'", LinearLayout.class);
    target.txttip_report = Utils.findRequiredViewAsType(source, R.id.txttip_report, "field 'txttip_report'", TextView.class);
    target.txttip_jiufen = Utils.findRequiredViewAsType(source, R.id.txttip_jiufen, "field 'txttip_jiufen'", TextView.class);
    target.txttip_sheshi = Utils.findRequiredViewAsType(source, R.id.txttip_sheshi, "field 'txttip_sheshi'", TextView.class);
    target.txttip_domgqian = Utils.findRequiredViewAsType(source, R.id.txttip_domgqian, "field 'txttip_domgqian'", TextView.class);
    target.txttip_zongzhi = Utils.findRequiredViewAsType(source, R.id.txttip_zongzhi, "field 'txttip_zongzhi'", TextView.class);
    target.txttip_dangjian = Utils.findRequiredViewAsType(source, R.id.txttip_dangjian, "field 'txttip_dangjian'", TextView.class);
    target.txttip_tijian = Utils.findRequiredViewAsType(source, R.id.txttip_tijian, "field 'txttip_tijian'", TextView.class);
    target.txttip_changfang = Utils.findRequiredViewAsType(source, R.id.txttip_changfang, "field 'txttip_changfang'", TextView.class);
  }

  /**
   * A second call throws, because the first leaves this.target null. The target is copied to a
   * local and the field is cleared before anything else, so a repeated call fails at once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in the activity that reads these fields sees null, so it must not
    // touch them once unbind has run.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.myreport = null;
    target.mychuli = null;
    target.mysheshi = null;
    target.mydongqian = null;
    target.myzz = null;
    target.myParty = null;
    target.myHeather = null;
    target.myDispute = null;
    target.myDisputechuli = null;
    target.myChangfang = null;
    target.lin_all = null;
    target.lin_1 = null;
    target.lin_2 = null;
    target.lin_3 = null;
    target.lin_4 = null;
    target.lin_5 = null;
    target.lin_6 = null;
    target.lin_7 = null;
    target.lin_8 = null;
    target.lin_9 = null;
    target.lin_10 = null;
    target.txttip_report = null;
    target.txttip_jiufen = null;
    target.txttip_sheshi = null;
    target.txttip_domgqian = null;
    target.txttip_zongzhi = null;
    target.txttip_dangjian = null;
    target.txttip_tijian = null;
    target.txttip_changfang = null;

    // Removing each listener drops the anonymous object that holds the target, so the views no
    // longer keep the activity reachable; the click* fields are then nulled as well.
    clickTitleImgLeft.setOnClickListener(null);
    clickTitleImgLeft = null;
    clickMyreport.setOnClickListener(null);
    clickMyreport = null;
    clickMychuli.setOnClickListener(null);
    clickMychuli = null;
    clickMysheshi.setOnClickListener(null);
    clickMysheshi = null;
    clickMydongqian.setOnClickListener(null);
    clickMydongqian = null;
    clickMyzz.setOnClickListener(null);
    clickMyzz = null;
    clickMyParty.setOnClickListener(null);
    clickMyParty = null;
    clickMyHeather.setOnClickListener(null);
    clickMyHeather = null;
    clickMyDispute.setOnClickListener(null);
    clickMyDispute = null;
    clickMyDisputechuli.setOnClickListener(null);
    clickMyDisputechuli = null;
    clickMyChangfang.setOnClickListener(null);
    clickMyChangfang = null;
  }
}

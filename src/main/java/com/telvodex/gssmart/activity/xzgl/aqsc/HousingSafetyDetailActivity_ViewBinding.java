/*
 * Connects the views of a HousingSafetyDetailActivity layout to that activity's fields for
 * ButterKnife. The constructor looks up each id under source, casts the view and stores it on
 * target. It also routes clicks on the back image and on txt_Navigation to target.onViewClicked.
 * unbind reverses all of this and drops target, so it can run only once; a second call throws. A
 * missing or wrongly typed view makes the constructor throw rather than leave a field null.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;

public class HousingSafetyDetailActivity_ViewBinding<T extends HousingSafetyDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind; a null value here is how unbind detects
   * that it has already run.
   */
  protected T target;

  /**
   * The clickable views are also kept on the binding because unbind nulls the activity's fields
   * before it detaches the listeners, so it still needs these references.
   */
  private View titleImgLeftView;

  private View txtNavigationView;

  /**
   * Every lookup is required, so the constructor either fills all 39 fields or throws partway
   * through. The quoted description strings appear only in the exception message that names the
   * missing or mis-typed field.
   */
  public HousingSafetyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Two steps are used here instead of findRequiredViewAsType because the untyped view is needed
    // again to attach the click listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
    target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
    titleImgLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before its earlier click has been
    // released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no listener use findRequiredViewAsType, which finds the view and casts it in
    // one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
    target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
    target.txt_Name = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txt_Name'", TextView.class);
    target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
    target.txt_Zubie = Utils.findRequiredViewAsType(source, R.id.txt_Zubie, "field 'txt_Zubie'", TextView.class);
    target.txt_ZFJS = Utils.findRequiredViewAsType(source, R.id.txt_ZFJS, "field 'txt_ZFJS'", TextView.class);
    target.txt_CZZFJS = Utils.findRequiredViewAsType(source, R.id.txt_CZZFJS, "field 'txt_CZZFJS'", TextView.class);
    target.txt_CZZFJRS = Utils.findRequiredViewAsType(source, R.id.txt_CZZFJRS, "field 'txt_CZZFJRS'", TextView.class);
    target.txt_FFJSL = Utils.findRequiredViewAsType(source, R.id.txt_FFJSL, "field 'txt_FFJSL'", TextView.class);
    target.txt_CZFFJS = Utils.findRequiredViewAsType(source, R.id.txt_CZFFJS, "field 'txt_CZFFJS'", TextView.class);
    target.txt_CZFFJRS = Utils.findRequiredViewAsType(source, R.id.txt_CZFFJRS, "field 'txt_CZFFJRS'", TextView.class);
    target.txt_Sex = Utils.findRequiredViewAsType(source, R.id.txt_Sex, "field 'txt_Sex'", TextView.class);
    target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
    target.txt_FDCGS = Utils.findRequiredViewAsType(source, R.id.txt_FDCGS, "field 'txt_FDCGS'", TextView.class);
    target.txt_NCF = Utils.findRequiredViewAsType(source, R.id.txt_NCF, "field 'txt_NCF'", TextView.class);
    target.txt_BFHBZGD = Utils.findRequiredViewAsType(source, R.id.txt_BFHBZGD, "field 'txt_BFHBZGD'", TextView.class);
    target.txt_FPSGZ = Utils.findRequiredViewAsType(source, R.id.txt_FPSGZ, "field 'txt_FPSGZ'", TextView.class);
    target.txt_DPC = Utils.findRequiredViewAsType(source, R.id.txt_DPC, "field 'txt_DPC'", TextView.class);
    target.txt_LHZ = Utils.findRequiredViewAsType(source, R.id.txt_LHZ, "field 'txt_LHZ'", TextView.class);
    target.txt_YS = Utils.findRequiredViewAsType(source, R.id.txt_YS, "field 'txt_YS'", TextView.class);
    target.txt_DX = Utils.findRequiredViewAsType(source, R.id.txt_DX, "field 'txt_DX'", TextView.class);
    target.txt_LDF = Utils.findRequiredViewAsType(source, R.id.txt_LDF, "field 'txt_LDF'", TextView.class);
    target.txt_QT = Utils.findRequiredViewAsType(source, R.id.txt_QT, "field 'txt_QT'", TextView.class);
    target.txt_WZJZYN = Utils.findRequiredViewAsType(source, R.id.txt_WZJZYN, "field 'txt_WZJZYN'", TextView.class);
    target.txt_WZJYYW = Utils.findRequiredViewAsType(source, R.id.txt_WZJYYW, "field 'txt_WZJYYW'", TextView.class);
    target.txt_JXWCJ = Utils.findRequiredViewAsType(source, R.id.txt_JXWCJ, "field 'txt_JXWCJ'", TextView.class);
    target.txt_XFSS = Utils.findRequiredViewAsType(source, R.id.txt_XFSS, "field 'txt_XFSS'", TextView.class);
    target.txt_PCR = Utils.findRequiredViewAsType(source, R.id.txt_PCR, "field 'txt_PCR'", TextView.class);
    target.txt_SHR = Utils.findRequiredViewAsType(source, R.id.txt_SHR, "field 'txt_SHR'", TextView.class);
    target.txt_RQ = Utils.findRequiredViewAsType(source, R.id.txt_RQ, "field 'txt_RQ'", TextView.class);
    target.txt_BZ = Utils.findRequiredViewAsType(source, R.id.txt_BZ, "field 'txt_BZ'", TextView.class);
    target.txt_HH = Utils.findRequiredViewAsType(source, R.id.txt_HH, "field 'txt_HH'", TextView.class);
    target.txt_SHY = Utils.findRequiredViewAsType(source, R.id.txt_SHY, "field 'txt_SHY'", TextView.class);
    // The map is cast to MapView, so the layout must hold that exact widget type under
    // R.id.mapView or binding fails here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.txt_CSJL = Utils.findRequiredViewAsType(source, R.id.txt_CSJL, "field 'txt_CSJL'", TextView.class);
    // txt_Navigation shares onViewClicked with the back image, so the activity must tell the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
    target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
    txtNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here rather than failing with a null pointer on the listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, any code in the activity that still reads these fields gets null, so it has to
    // run before this point, for example before the activity is torn down.
    target.titleImgLeft = null;
    target.title = null;
    target.titleTextRight = null;
    target.titleImgRight = null;
    target.txt_Name = null;
    target.txt_Birth = null;
    target.txt_Zubie = null;
    target.txt_ZFJS = null;
    target.txt_CZZFJS = null;
    target.txt_CZZFJRS = null;
    target.txt_FFJSL = null;
    target.txt_CZFFJS = null;
    target.txt_CZFFJRS = null;
    target.txt_Sex = null;
    target.txt_Adress = null;
    target.txt_FDCGS = null;
    target.txt_NCF = null;
    target.txt_BFHBZGD = null;
    target.txt_FPSGZ = null;
    target.txt_DPC = null;
    target.txt_LHZ = null;
    target.txt_YS = null;
    target.txt_DX = null;
    target.txt_LDF = null;
    target.txt_QT = null;
    target.txt_WZJZYN = null;
    target.txt_WZJYYW = null;
    target.txt_JXWCJ = null;
    target.txt_XFSS = null;
    target.txt_PCR = null;
    target.txt_SHR = null;
    target.txt_RQ = null;
    target.txt_BZ = null;
    target.txt_HH = null;
    target.txt_SHY = null;
    target.mMapView = null;
    target.txt_CSJL = null;
    target.txt_Navigation = null;

    // The listener is removed as well as the reference, because the anonymous listener captures
    // target and would otherwise keep the activity reachable through its view.
    titleImgLeftView.setOnClickListener(null);
    titleImgLeftView = null;
    txtNavigationView.setOnClickListener(null);
    txtNavigationView = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}

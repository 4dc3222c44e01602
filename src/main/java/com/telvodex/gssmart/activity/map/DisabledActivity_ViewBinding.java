/*
 * Connects a DisabledActivity to its layout. The constructor looks up each view by id under
 * source, checks its type, stores it in the matching target field, and attaches click listeners to
 * the back image and the navigation text that forward to target.onViewClicked. unbind reverses all
 * of this, and it may run only once per instance.
 */
package com.telvodex.gssmart.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class DisabledActivity_ViewBinding<T extends DisabledActivity> implements Unbinder {
    /**
     * Stays set until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach this view's click listener; txtNavigationClick below
     * serves the same role.
     */
    private View titleImgLeftClick;

    private View txtNavigationClick;

    public DisabledActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming both the field and the method in the message;
        // castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        titleImgLeftClick = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
        // or launch the map twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each plain field is found and type-checked in one call, and a missing or mistyped view
        // throws here during construction.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        target.txt_Name = Utils.findRequiredViewAsType(source, R.id.txt_Name, "field 'txt_Name'", TextView.class);
        target.txt_Sex = Utils.findRequiredViewAsType(source, R.id.txt_Sex, "field 'txt_Sex'", TextView.class);
        target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
        target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
        target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
        target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
        target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
        target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
        target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
        target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
        target.txt_ZCZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZCZhibu, "field 'txt_ZCZhibu'", TextView.class);
        target.txt_ZRZhibu = Utils.findRequiredViewAsType(source, R.id.txt_ZRZhibu, "field 'txt_ZRZhibu'", TextView.class);
        target.txt_DFTime = Utils.findRequiredViewAsType(source, R.id.txt_DFTime, "field 'txt_DFTime'", TextView.class);
        target.txt_Beizhu = Utils.findRequiredViewAsType(source, R.id.txt_Beizhu, "field 'txt_Beizhu'", TextView.class);
        // The navigation text both fills txt_Navigation and gets a listener, so its clicks arrive
        // in onViewClicked with the txt_Navigation id.
        view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
        target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
        txtNavigationClick = view;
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
        // A second call fails, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields drops the activity's references to its views.
        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.txt_Name = null;
        target.txt_Sex = null;
        target.txt_Birth = null;
        target.txt_Jiguan = null;
        target.txt_Time = null;
        target.txt_Wenhua = null;
        target.txt_Phone = null;
        target.txt_Adress = null;
        target.txt_Zhibu = null;
        target.txt_ZCTime = null;
        target.txt_ZCZhibu = null;
        target.txt_ZRZhibu = null;
        target.txt_DFTime = null;
        target.txt_Beizhu = null;
        target.txt_Navigation = null;

        // Removing the listeners breaks the path from each view back to target through the
        // anonymous listener objects.
        titleImgLeftClick.setOnClickListener(null);
        titleImgLeftClick = null;
        txtNavigationClick.setOnClickListener(null);
        txtNavigationClick = null;

        // Done last, so that the guard above rejects any later unbind.
        this.target = null;
    }
}

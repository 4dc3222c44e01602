/*
 * Binds a FolkChefDetailActivity to its layout. The constructor finds each view by id under
 * source, checks its type and assigns it to the target field. It also gives the back image and the
 * navigation text debouncing click listeners that call target.onViewClicked. unbind clears these
 * fields and listeners, and it throws if called again.
 */
package com.telvodex.gssmart.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class FolkChefDetailActivity_ViewBinding<T extends FolkChefDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the listener; txtNavigationClick serves the navigation text
     * the same way.
     */
    private View titleImgLeftClick;

    private View txtNavigationClick;

    public FolkChefDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id throws with a message naming the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        titleImgLeftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws during construction if the view is missing or is not a TextView or
        // ImageView as asked.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
        target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
        target.txt_Phone = Utils.findRequiredViewAsType(source, R.id.txt_Phone, "field 'txt_Phone'", TextView.class);
        target.txt_Zhibu = Utils.findRequiredViewAsType(source, R.id.txt_Zhibu, "field 'txt_Zhibu'", TextView.class);
        target.txt_ZCTime = Utils.findRequiredViewAsType(source, R.id.txt_ZCTime, "field 'txt_ZCTime'", TextView.class);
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
        // A repeated unbind fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.txt_Jiguan = null;
        target.txt_Wenhua = null;
        target.txt_Phone = null;
        target.txt_Zhibu = null;
        target.txt_ZCTime = null;
        target.txt_Navigation = null;

        // Removing the listeners stops the views from reaching the activity through the listener
        // objects.
        titleImgLeftClick.setOnClickListener(null);
        titleImgLeftClick = null;
        txtNavigationClick.setOnClickListener(null);
        txtNavigationClick = null;

        this.target = null;
    }
}

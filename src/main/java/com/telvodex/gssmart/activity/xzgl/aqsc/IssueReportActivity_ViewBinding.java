/*
 * Connects IssueReportActivity's view fields to the views in its layout and routes the two
 * title-bar clicks to the activity's onViewClicked. The constructor resolves each id from the
 * source view and throws if a view is missing or has the wrong type. unbind reverses every field
 * assignment and listener, so the activity no longer holds its views.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class IssueReportActivity_ViewBinding<T extends IssueReportActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind can detach the click listeners set in the constructor.
     */
    private View titleImgLeftClickView;
    private View titleTextRightClickView;

    public IssueReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        titleImgLeftClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap on back or add reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
        target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        titleTextRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        target.tTabLayout = Utils.findRequiredViewAsType(source, R.id.tTabLayout, "field 'tTabLayout'", TabLayout.class);
        target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vViewPager, "field 'vViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws here instead
        // of running the nulling below again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.tTabLayout = null;
        target.vViewPager = null;

        titleImgLeftClickView.setOnClickListener(null);
        titleImgLeftClickView = null;
        titleTextRightClickView.setOnClickListener(null);
        titleTextRightClickView = null;

        this.target = null;
    }
}

/*
 * Binds SSPDistributeActivity's title bar, TabLayout and ViewPager fields from the inflated layout
 * and undoes that in unbind. The left image and right text each get a debounced click listener
 * that forwards to onViewClicked, and both are held here so unbind can detach them. A missing id
 * or a view of the wrong type throws during construction; unbind clears the fields, the listeners
 * and target, and throws if it is called again.
 */
package com.telvodex.gssmart.activity.ssp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class SSPDistributeActivity_ViewBinding<T extends SSPDistributeActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is what the guard in unbind checks.
     */
    protected T target;

    private View titleImgLeftView;

    private View titleTextRightView;

    public SSPDistributeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        titleImgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
        target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        titleTextRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity's initData and initListener use these two without null checks, so binding
        // must succeed before they run.
        target.tTabLayout = Utils.findRequiredViewAsType(source, R.id.tTabLayout, "field 'tTabLayout'", TabLayout.class);
        target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vViewPager, "field 'vViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.tTabLayout = null;
        target.vViewPager = null;

        // Detaching the listeners releases the anonymous classes' hold on target.
        titleImgLeftView.setOnClickListener(null);
        titleImgLeftView = null;
        titleTextRightView.setOnClickListener(null);
        titleTextRightView = null;

        this.target = null;
    }
}

/*
 * ButterKnife view binding for MyDemolitionActivity. The constructor looks up each required view
 * in source by id, casts it and assigns it to the activity's package-private fields, and sets
 * debounced click listeners on the two title images that forward to onViewClicked. unbind sets
 * those fields to null, detaches the listeners and drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.telvodex.gssmart.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class MyDemolitionActivity_ViewBinding<T extends MyDemolitionActivity> implements Unbinder {
    protected T target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View titleImgLeftView;
    private View titleImgRightView;

    public MyDemolitionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        titleImgLeftView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
        target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        titleImgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleLayout = null;
        target.mList = null;
        target.titleImgRight = null;
        target.imgNoData = null;

        titleImgLeftView.setOnClickListener(null);
        titleImgLeftView = null;
        titleImgRightView.setOnClickListener(null);
        titleImgRightView = null;

        this.target = null;
    }
}

/*
 * Connects EnterpriseSafetyActivity to its layout. The constructor looks up each required view in
 * source by id, casts it, and assigns it to the matching field of target. It also wires the back
 * arrow and the search button to onViewClicked through debouncing listeners. unbind reverses all
 * of this and may run only once.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class EnterpriseSafetyActivity_ViewBinding<T extends EnterpriseSafetyActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a second unbind throw.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131231241;

    private View view2131230827;

    public EnterpriseSafetyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id fails here, with the description naming the field and method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        this.view2131231241 = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title_text_right = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'title_text_right'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        this.view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shEtSearch = Utils.findRequiredViewAsType(source, R.id.furuiEtSearch, "field 'shEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleImgLeft = null;
        target.title = null;
        target.title_text_right = null;
        target.listView = null;
        target.imgNoData = null;
        target.btnSearch = null;
        target.shEtSearch = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        this.view2131231241.setOnClickListener(null);
        this.view2131231241 = null;
        this.view2131230827.setOnClickListener(null);
        this.view2131230827 = null;


        this.target = null;
    }
}

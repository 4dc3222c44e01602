/*
 * Binds CompletedSSPActivity's view fields from a source view and sends clicks on the back, add
 * and search buttons to onViewClicked through debouncing listeners. unbind nulls those fields and
 * detaches the three listeners, and it may succeed only once per binding.
 */
package com.telvodex.gssmart.activity.ssp;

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

public class CompletedSSPActivity_ViewBinding<T extends CompletedSSPActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Keeps the three clickable views so that unbind can remove their listeners.
     */
    private View view2131231241;
    private View view2131231242;
    private View view2131230827;

    public CompletedSSPActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source; the text names the field and method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        view2131231241 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
        target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        view2131231242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        view2131230827 = view;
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
        // A second call to unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.listView = null;
        target.imgNoData = null;
        target.btnSearch = null;
        target.shEtSearch = null;

        // Removing the listeners stops these views from holding a reference to the activity
        // through the anonymous listeners.
        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;

        this.target = null;
    }
}

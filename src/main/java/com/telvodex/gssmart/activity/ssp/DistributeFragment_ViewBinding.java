/*
 * Connects DistributeFragment's view fields to views found by id in the inflated layout and sends
 * clicks on the search button to onViewClicked; unbind undoes both. Each lookup is required, so a
 * missing id fails at bind time instead of leaving a null field. unbind works only once, and a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.telvodex.gssmart.activity.ssp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class DistributeFragment_ViewBinding<T extends DistributeFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the search button so unbind can detach its listener after the target's field has been
     * cleared.
     */
    private View view2131230827;

    public DistributeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        view2131230827 = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a
        // double tap starts a single search.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's network callbacks test these fields for null once the view is gone.
        target.listView = null;
        target.imgNoData = null;
        target.btnSearch = null;
        target.shEtSearch = null;

        // Detaching the listener stops the button from calling back into the fragment after
        // unbinding.
        view2131230827.setOnClickListener(null);
        view2131230827 = null;

        this.target = null;
    }
}

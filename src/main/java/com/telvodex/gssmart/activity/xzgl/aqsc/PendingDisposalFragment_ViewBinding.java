/*
 * Connects PendingDisposalFragment's four view fields to ids in its layout and sends search-button
 * clicks to onViewClicked. unbind sets those fields to null and removes the listener, which is why
 * the fragment's callbacks check listView for null after onDestroyView.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class PendingDisposalFragment_ViewBinding<T extends PendingDisposalFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the search button's listener.
     */
    private View btnSearchClickView;

    public PendingDisposalFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Field names differ from their ids: listView maps to elistView, imgNoData to eimg_noData
        // and shEtSearch to furuiEtSearch. Renaming a layout id means changing it here as well.
        target.listView = Utils.findRequiredViewAsType(source, R.id.elistView, "field 'listView'", XRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.eimg_noData, "field 'imgNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        btnSearchClickView = view;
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
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.imgNoData = null;
        target.btnSearch = null;
        target.shEtSearch = null;

        btnSearchClickView.setOnClickListener(null);
        btnSearchClickView = null;

        this.target = null;
    }
}

/*
 * ButterKnife binding for MySuggestionFragment. The constructor finds the list and the no-data
 * image in the inflated view by id and writes them into the fragment's package-private fields.
 * unbind sets those fields back to null and releases the fragment.
 */
package com.telvodex.gssmart.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.R;

public class MySuggestionFragment_ViewBinding<T extends MySuggestionFragment> implements Unbinder {
    protected T target;

    public MySuggestionFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id; the quoted field name is used in the
        // error message.
        target.mysuggestList = Utils.findRequiredViewAsType(source, R.id.mysuggestList, "field 'mysuggestList'", XRecyclerView.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mysuggestList = null;
        target.imgNoData = null;
    }
}

/*
 * Connects MapFragment's view fields to the views of an inflated layout and sends clicks on five
 * of them to the fragment's onViewClicked. The constructor looks up each id in source, casts the
 * view to the field's type and stores it on the target. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind reverses this: it nulls the
 * target's fields, detaches and forgets the five listeners, then drops the target, so it can run
 * only once per binding.
 */
package com.telvodex.gssmart.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.spinner.NiceSpinner;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
    /**
     * The fragment being bound; null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Views that carry a click listener, kept so unbind can detach exactly the listeners the
     * constructor attached.
     */
    private View view2131230963;
    private View view2131231144;
    private View view2131230961;
    private View view2131230966;
    private View view2131230969;

    public MapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.editKeyWord = Utils.findRequiredViewAsType(source, R.id.editKeyWord, "field 'editKeyWord'", EditText.class);
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field and method in that error. The view is looked up once and then cast,
        // because the same object is both stored on the target and given the listener.
        View view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
        target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
        view2131230963 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, and passes the clicked view on, so the single handler receives which of
        // the five was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.relFold, "field 'relFold' and method 'onViewClicked'");
        target.relFold = Utils.castView(view, R.id.relFold, "field 'relFold'", RelativeLayout.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
        target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", ImageView.class);
        view2131230961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handling are bound in one step, with the lookup and the cast done
        // together.
        target.mainGrid = Utils.findRequiredViewAsType(source, R.id.mainGrid, "field 'mainGrid'", GridView.class);
        target.relOpen = Utils.findRequiredViewAsType(source, R.id.relOpen, "field 'relOpen'", RelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'onViewClicked'");
        target.img_location = Utils.castView(view, R.id.img_location, "field 'img_location'", ImageView.class);
        view2131230966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_type, "field 'img_type' and method 'onViewClicked'");
        target.img_type = Utils.castView(view, R.id.img_type, "field 'img_type'", ImageView.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.nsType = Utils.findRequiredViewAsType(source, R.id.ns_type, "field 'nsType'", NiceSpinner.class);
        target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.editKeyWord = null;
        target.imgSearch = null;
        target.relFold = null;
        target.imgFold = null;
        target.mainGrid = null;
        target.relOpen = null;
        target.list = null;
        target.mMapView = null;
        target.img_location = null;
        target.img_type = null;
        target.nsType = null;
        target.rel_search = null;

        // Listeners are removed before the references are dropped; otherwise each view would keep
        // an anonymous listener that holds the fragment.
        view2131230963.setOnClickListener(null);
        view2131230963 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131230961.setOnClickListener(null);
        view2131230961 = null;
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;

        // Set last, so a second unbind throws IllegalStateException instead of clearing views that
        // are already null.
        this.target = null;
    }
}

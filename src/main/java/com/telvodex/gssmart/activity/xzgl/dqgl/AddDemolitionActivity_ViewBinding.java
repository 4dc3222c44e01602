/*
 * View binding used by ButterKnife.bind for AddDemolitionActivity. The constructor looks up each
 * required view by id and assigns it to the activity's field. It gives the back image, the right
 * title text and the address view a debouncing click listener that forwards to onViewClicked.
 * unbind reverses this by clearing the fields, detaching those listeners and dropping the target,
 * and a second call throws IllegalStateException.
 */
package com.telvodex.gssmart.activity.xzgl.dqgl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.selectpicture.DragGridView;

public class AddDemolitionActivity_ViewBinding<T extends AddDemolitionActivity> implements Unbinder {
    /**
     * The activity being bound; it is held until unbind sets it to null.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view2131231241;

    private View view2131231245;

    private View view2131230793;

    public AddDemolitionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and appears in the library's error if
        // the view is absent.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        view2131231241 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
        target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onViewClicked'");
        target.add_address = Utils.castView(view, R.id.add_address, "field 'add_address'", TextView.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dragGridView = Utils.findRequiredViewAsType(source, R.id.dragGridView, "field 'dragGridView'", DragGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null target marks an earlier unbind, so repeated calls fail here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.etQuestion = null;
        target.add_address = null;
        target.dragGridView = null;

        // Listeners are removed so the views no longer reference the activity through the
        // forwarding callbacks.
        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;

        this.target = null;
    }
}

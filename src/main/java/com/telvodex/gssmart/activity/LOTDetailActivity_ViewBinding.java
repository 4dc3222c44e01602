/*
 * Binds the device detail screen's views to the activity's fields. Two taps, on the back image and
 * on the navigation text, go through debounced listeners to the activity's onViewClicked with the
 * tapped view, whose id picks between closing the screen and opening directions. The constructor
 * finds each view by id in the source root, throws if one is missing, and casts it to the field
 * type. unbind, allowed once, nulls every field, removes both listeners and releases the target.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;

public class LOTDetailActivity_ViewBinding<T extends LOTDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back image's listener.
     */
    private View view2131231241;

    /**
     * Kept only so unbind can remove the navigation text's listener.
     */
    private View view2131231307;

    public LOTDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        view2131231241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The right-hand title text is bound as a plain field here, with no click listener, so
        // taps on it do nothing.
        target.titleTextRight = Utils.findRequiredViewAsType(source, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        target.txt_qiye = Utils.findRequiredViewAsType(source, R.id.txt_qiye, "field 'txt_qiye'", TextView.class);
        target.txt_hangye = Utils.findRequiredViewAsType(source, R.id.txt_hangye, "field 'txt_hangye'", TextView.class);
        target.txt_chaichu = Utils.findRequiredViewAsType(source, R.id.txt_chaichu, "field 'txt_chaichu'", TextView.class);
        target.txt_beian = Utils.findRequiredViewAsType(source, R.id.txt_beian, "field 'txt_beian'", TextView.class);
        target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
        target.txt_Beizhu = Utils.findRequiredViewAsType(source, R.id.txt_Beizhu, "field 'txt_Beizhu'", TextView.class);
        target.hd_item_layout = Utils.findRequiredViewAsType(source, R.id.hd_item_layout, "field 'hd_item_layout'", NineGridlayout.class);
        target.hd_item_oneimage = Utils.findRequiredViewAsType(source, R.id.hd_item_oneimage, "field 'hd_item_oneimage'", CustomImageView.class);
        // This listener is the only path by which the directions action can be reached.
        view = Utils.findRequiredView(source, R.id.txt_Navigation, "field 'txt_Navigation' and method 'onViewClicked'");
        target.txt_Navigation = Utils.castView(view, R.id.txt_Navigation, "field 'txt_Navigation'", TextView.class);
        view2131231307 = view;
        // Debounced so a fast double tap does not start the maps app twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, so the fields and listeners are not cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.txt_qiye = null;
        target.txt_hangye = null;
        target.txt_chaichu = null;
        target.txt_beian = null;
        target.txt_Time = null;
        target.txt_Beizhu = null;
        target.hd_item_layout = null;
        target.hd_item_oneimage = null;
        target.txt_Navigation = null;

        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        // Without removing this listener, the view would keep referencing the target through the
        // anonymous class after unbinding.
        view2131231307.setOnClickListener(null);
        view2131231307 = null;

        this.target = null;
    }
}

/*
 * Binds the detail screen's views to the activity's fields, wires its clicks, and later undoes
 * both. The constructor looks up each view by id in the given root, casts it to the field's type
 * and stores it on the target. The back image and the right-hand title text get debounced click
 * listeners that both forward to the target's onViewClicked with the clicked view, so the activity
 * tells them apart by id. unbind may run once after construction: it nulls every field, detaches
 * both listeners and drops the target.
 */
package com.telvodex.gssmart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.ninegridlayout.CustomImageView;
import com.telvodex.gssmart.view.ninegridlayout.NineGridlayout;

public class HDDetailActivity_ViewBinding<T extends HDDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the back image's click listener.
     */
    private View view2131231241;

    private View view2131231245;

    public HDDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_img_left, "field 'titleImgLeft' and method 'onViewClicked'");
        target.titleImgLeft = Utils.castView(view, R.id.title_img_left, "field 'titleImgLeft'", ImageView.class);
        view2131231241 = view;
        // The debouncing listener ignores repeat clicks that arrive before the next frame, so a
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields without click handling use findRequiredViewAsType, which finds the view and casts
        // it in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight' and method 'onViewClicked'");
        target.titleTextRight = Utils.castView(view, R.id.title_text_right, "field 'titleTextRight'", TextView.class);
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleImgRight = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        target.txt_LXPhone = Utils.findRequiredViewAsType(source, R.id.txt_LXPhone, "field 'txt_LXPhone'", TextView.class);
        target.txt_Birth = Utils.findRequiredViewAsType(source, R.id.txt_Birth, "field 'txt_Birth'", TextView.class);
        target.txt_Jiguan = Utils.findRequiredViewAsType(source, R.id.txt_Jiguan, "field 'txt_Jiguan'", TextView.class);
        target.txt_Time = Utils.findRequiredViewAsType(source, R.id.txt_Time, "field 'txt_Time'", TextView.class);
        target.txt_Wenhua = Utils.findRequiredViewAsType(source, R.id.txt_Wenhua, "field 'txt_Wenhua'", TextView.class);
        target.txt_Adress = Utils.findRequiredViewAsType(source, R.id.txt_Adress, "field 'txt_Adress'", TextView.class);
        target.txt_TiJian = Utils.findRequiredViewAsType(source, R.id.txt_TiJian, "field 'txt_TiJian'", TextView.class);
        target.txt_Miaoshu = Utils.findRequiredViewAsType(source, R.id.txt_Miaoshu, "field 'txt_Miaoshu'", TextView.class);
        target.lin_shenhe = Utils.findRequiredViewAsType(source, R.id.lin_shenhe, "field 'lin_shenhe'", LinearLayout.class);
        target.hd_item_layout = Utils.findRequiredViewAsType(source, R.id.hd_item_layout, "field 'hd_item_layout'", NineGridlayout.class);
        target.hd_item_oneimage = Utils.findRequiredViewAsType(source, R.id.hd_item_oneimage, "field 'hd_item_oneimage'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleImgLeft = null;
        target.title = null;
        target.titleTextRight = null;
        target.titleImgRight = null;
        target.txt_LXPhone = null;
        target.txt_Birth = null;
        target.txt_Jiguan = null;
        target.txt_Time = null;
        target.txt_Wenhua = null;
        target.txt_Adress = null;
        target.txt_TiJian = null;
        target.txt_Miaoshu = null;
        target.lin_shenhe = null;
        target.hd_item_layout = null;
        target.hd_item_oneimage = null;

        // Detaching the listeners drops the anonymous classes' reference to the target, so the
        // views no longer keep the activity reachable.
        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;

        // Cleared last so the null check above catches any later call.
        this.target = null;
    }
}

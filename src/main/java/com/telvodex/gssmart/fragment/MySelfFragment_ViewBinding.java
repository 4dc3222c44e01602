/*
 * Connects MySelfFragment's view fields to the views of an inflated layout and sends clicks on
 * eight of them to the fragment's onViewClicked. The constructor looks up every id in source and
 * casts each view to its field's type. For the eight clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind clears all twenty-seven target fields,
 * detaches the eight listeners and drops the target, after which a further unbind throws.
 */
package com.telvodex.gssmart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvodex.gssmart.R;

public class MySelfFragment_ViewBinding<T extends MySelfFragment> implements Unbinder {
    /**
     * The bound fragment; it becomes null in unbind, and that null is the signal for the
     * repeated-unbind check.
     */
    protected T target;

    /**
     * One field per clickable view, in the order their listeners are attached; unbind uses these
     * to detach the same listeners.
     */
    private View view2131231242;
    private View view2131231102;
    private View view2131231088;
    private View view2131231092;
    private View view2131231087;
    private View view2131231098;
    private View view2131231095;
    private View view2131231094;

    public MySelfFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with an exception quoting this description when title_img_right
        // is missing from source. The view is fetched once, cast for the field and reused for the
        // listener. onViewClicked has no case for this id, so a click on it leaves the intent null
        // and opens nothing.
        View view = Utils.findRequiredView(source, R.id.title_img_right, "field 'titleImgRight' and method 'onViewClicked'");
        target.titleImgRight = Utils.castView(view, R.id.title_img_right, "field 'titleImgRight'", ImageView.class);
        view2131231242 = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been handled. It then hands the clicked view to onViewClicked, which picks an
        // activity by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain fields are fetched and cast in one call; if the view exists but has another type,
        // the cast fails with an exception naming the field.
        target.myselfHead = Utils.findRequiredViewAsType(source, R.id.myself_head, "field 'myselfHead'", ImageView.class);
        target.txNicheng = Utils.findRequiredViewAsType(source, R.id.tx_nicheng, "field 'txNicheng'", TextView.class);
        target.content11 = Utils.findRequiredViewAsType(source, R.id.content11, "field 'content11'", RelativeLayout.class);
        target.myTakephoto1 = Utils.findRequiredViewAsType(source, R.id.my_takephoto1, "field 'myTakephoto1'", ImageView.class);
        target.myTakephoto2 = Utils.findRequiredViewAsType(source, R.id.my_takephoto2, "field 'myTakephoto2'", TextView.class);
        // mytakephoto, myappoint, myfeedback and myquestion are the rows initData may reveal.
        // Binding them here, during the bind call that onCreateView makes before initData, is what
        // lets setVisibility reach them.
        view = Utils.findRequiredView(source, R.id.mytakephoto, "field 'mytakephoto' and method 'onViewClicked'");
        target.mytakephoto = Utils.castView(view, R.id.mytakephoto, "field 'mytakephoto'", RelativeLayout.class);
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myAppoint1 = Utils.findRequiredViewAsType(source, R.id.my_appoint1, "field 'myAppoint1'", ImageView.class);
        target.myAppoint2 = Utils.findRequiredViewAsType(source, R.id.my_appoint2, "field 'myAppoint2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myappoint, "field 'myappoint' and method 'onViewClicked'");
        target.myappoint = Utils.castView(view, R.id.myappoint, "field 'myappoint'", RelativeLayout.class);
        view2131231088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myFeedback1 = Utils.findRequiredViewAsType(source, R.id.my_feedback1, "field 'myFeedback1'", ImageView.class);
        target.myFeedback2 = Utils.findRequiredViewAsType(source, R.id.my_feedback2, "field 'myFeedback2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myfeedback, "field 'myfeedback' and method 'onViewClicked'");
        target.myfeedback = Utils.castView(view, R.id.myfeedback, "field 'myfeedback'", RelativeLayout.class);
        view2131231092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myActivity2 = Utils.findRequiredViewAsType(source, R.id.my_activity2, "field 'myActivity2'", TextView.class);
        target.myActivity1 = Utils.findRequiredViewAsType(source, R.id.my_activity1, "field 'myActivity1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myactivity, "field 'myactivity' and method 'onViewClicked'");
        target.myactivity = Utils.castView(view, R.id.myactivity, "field 'myactivity'", RelativeLayout.class);
        view2131231087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // title and titleLayout are bound in the middle of the sequence. The order of lookups does
        // not matter, because each reads from the same source view and writes a distinct field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // mysetting and myactivity get listeners but no permission check in initData, so their
        // visibility stays as inflated.
        view = Utils.findRequiredView(source, R.id.mysetting, "field 'mysetting' and method 'onViewClicked'");
        target.mysetting = Utils.castView(view, R.id.mysetting, "field 'mysetting'", RelativeLayout.class);
        view2131231098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txType = Utils.findRequiredViewAsType(source, R.id.tx_type, "field 'txType'", TextView.class);
        target.myTakephoto3 = Utils.findRequiredViewAsType(source, R.id.my_takephoto3, "field 'myTakephoto3'", ImageView.class);
        target.myAppoint3 = Utils.findRequiredViewAsType(source, R.id.my_appoint3, "field 'myAppoint3'", ImageView.class);
        target.myFeedback3 = Utils.findRequiredViewAsType(source, R.id.my_feedback3, "field 'myFeedback3'", ImageView.class);
        target.myActivity3 = Utils.findRequiredViewAsType(source, R.id.my_activity3, "field 'myActivity3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myquestion, "field 'myquestion' and method 'onViewClicked'");
        target.myquestion = Utils.castView(view, R.id.myquestion, "field 'myquestion'", RelativeLayout.class);
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.myLog3 = Utils.findRequiredViewAsType(source, R.id.my_log3, "field 'myLog3'", ImageView.class);
        // mylog is the last clickable view bound; onViewClicked maps its id to LogActivity.
        view = Utils.findRequiredView(source, R.id.mylog, "field 'mylog' and method 'onViewClicked'");
        target.mylog = Utils.castView(view, R.id.mylog, "field 'mylog'", RelativeLayout.class);
        view2131231094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the check and every assignment below act on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the views be released while the fragment object itself stays
        // alive.
        target.titleImgRight = null;
        target.myselfHead = null;
        target.txNicheng = null;
        target.content11 = null;
        target.myTakephoto1 = null;
        target.myTakephoto2 = null;
        target.mytakephoto = null;
        target.myAppoint1 = null;
        target.myAppoint2 = null;
        target.myappoint = null;
        target.myFeedback1 = null;
        target.myFeedback2 = null;
        target.myfeedback = null;
        target.myActivity2 = null;
        target.myActivity1 = null;
        target.myactivity = null;
        target.title = null;
        target.titleLayout = null;
        target.mysetting = null;
        target.txType = null;
        target.myTakephoto3 = null;
        target.myAppoint3 = null;
        target.myFeedback3 = null;
        target.myActivity3 = null;
        target.myquestion = null;
        target.myLog3 = null;
        target.mylog = null;

        // Each stored view has its listener removed before the reference is dropped, because the
        // anonymous listener holds the fragment.
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231088.setOnClickListener(null);
        view2131231088 = null;
        view2131231092.setOnClickListener(null);
        view2131231092 = null;
        view2131231087.setOnClickListener(null);
        view2131231087 = null;
        view2131231098.setOnClickListener(null);
        view2131231098 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231094.setOnClickListener(null);
        view2131231094 = null;

        // Cleared last, so a second call fails at the check above rather than touching null views.
        this.target = null;
    }
}

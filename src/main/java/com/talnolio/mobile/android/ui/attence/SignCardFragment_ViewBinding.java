/*
 * Binds the view fields of SignCardFragment to its layout and routes clicks on seven of those
 * views to the fragment's onViewClicked handler. For each clickable view, the constructor gets the
 * untyped view, casts it into the fragment's field, keeps it in a private field here and attaches
 * a debouncing listener that passes the clicked view on. unbind() must run once: it nulls every
 * fragment field, then detaches each stored listener. All seven clicks share one handler, which
 * has to tell the views apart by the View it receives.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class SignCardFragment_ViewBinding implements Unbinder {
    private SignCardFragment target;

    /**
     * These views are kept only so unbind() can remove their listeners. They are never null
     * between construction and unbind(), because findRequiredView throws instead of returning
     * null.
     */
    private View updateStartView;
    private View layoutContentStart2View;
    private View updateEndView;
    private View layoutContentEnd2View;
    private View updateEndAddView;
    private View layoutContentEndAdd2View;
    private View layoutContentEndAdd4View;

    /**
     * target is final because the anonymous listeners below capture it and call back into it.
     */
    @UiThread
    public SignCardFragment_ViewBinding(final SignCardFragment target, View source) {
        this.target = target;

        target.tvStartTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_start_time_limit, "field 'tvStartTimeLimit'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
        // findRequiredView returns the untyped view, which is needed both for the listener and for
        // the stored field. castView then checks the type before assigning the fragment's field.
        View viewById1 = Utils.findRequiredView(source, R.id.tv_update_start, "field 'tvUpdateStart' and method " +
                "'onViewClicked'");
        target.tvUpdateStart = Utils.castView(viewById1, R.id.tv_update_start, "field 'tvUpdateStart'", TextView.class);
        this.updateStartView = viewById1;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debouncing
        // listener until the main thread re-enables them on its next loop pass. Fast double taps
        // therefore reach onViewClicked once, and doClick receives the view that was tapped.
        viewById1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutContentStart1 = Utils.findRequiredViewAsType(source, R.id.layout_content_start1, "field 'layoutContentStart1'", LinearLayout.class);
        target.tvTimeClockStart = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_start, "field 'tvTimeClockStart'", TextClock.class);
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        // Same pattern as above: one lookup gives both the typed RelativeLayout field and the view
        // whose clicks are forwarded.
        View viewById2 = Utils.findRequiredView(source, R.id.layout_content_start2, "field 'layoutContentStart2' and method 'onViewClicked'");
        target.layoutContentStart2 = Utils.castView(viewById2, R.id.layout_content_start2, "field 'layoutContentStart2'", RelativeLayout.class);

        // Assigned without "this." but it is the same private field, since no parameter or local
        // has this name.
        layoutContentStart2View = viewById2;
        viewById2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTimeLimt = Utils.findRequiredViewAsType(source, R.id.tv_end_time_limt, "field 'tvEndTimeLimt'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);

        // End-side counterpart of the start pair bound above, with its own update text and
        // clickable container.
        View viewById3 = Utils.findRequiredView(source, R.id.tv_update_end, "field 'tvUpdateEnd' and method 'onViewClicked'");
        target.tvUpdateEnd = Utils.castView(viewById3, R.id.tv_update_end, "field 'tvUpdateEnd'", TextView.class);
        this.updateEndView = viewById3;
        viewById3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutContentEnd1 = Utils.findRequiredViewAsType(source, R.id.layout_content_end1, "field 'layoutContentEnd1'", LinearLayout.class);
        target.tvTimeClockEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_end, "field 'tvTimeClockEnd'", TextClock.class);

        View viewById4 = Utils.findRequiredView(source, R.id.layout_content_end2, "field 'layoutContentEnd2' and method 'onViewClicked'");
        target.layoutContentEnd2 = Utils.castView(viewById4, R.id.layout_content_end2, "field 'layoutContentEnd2'", RelativeLayout.class);
        layoutContentEnd2View = viewById4;
        viewById4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalLayoutEnd = Utils.findRequiredViewAsType(source, R.id.total_layout_end, "field 'totalLayoutEnd'", LinearLayout.class);
        target.tvEndTimeLimtAdd = Utils.findRequiredViewAsType(source, R.id.tv_end_time_limt_add, "field 'tvEndTimeLimtAdd'", TextView.class);
        target.tvTimeEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_end_add, "field 'tvTimeEndAdd'", TextView.class);
        target.tvEndLocationAdd = Utils.findRequiredViewAsType(source, R.id.tv_end_location_add, "field 'tvEndLocationAdd'", TextView.class);

        // The first "Add" section repeats the end-side pattern: the update text and the container
        // below both forward clicks.
        View viewById5 = Utils.findRequiredView(source, R.id.tv_update_end_add, "field 'tvUpdateEndAdd' and method 'onViewClicked'");
        target.tvUpdateEndAdd = Utils.castView(viewById5, R.id.tv_update_end_add, "field 'tvUpdateEndAdd'", TextView.class);
        updateEndAddView = viewById5;
        viewById5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutContentEndAdd1 = Utils.findRequiredViewAsType(source, R.id.layout_content_end_add1, "field 'layoutContentEndAdd1'", LinearLayout.class);
        target.tvTimeClockEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_end_add, "field 'tvTimeClockEndAdd'", TextClock.class);
        View viewById6 = Utils.findRequiredView(source, R.id.layout_content_end_add2, "field 'layoutContentEndAdd2' and method 'onViewClicked'");
        target.layoutContentEndAdd2 = Utils.castView(viewById6, R.id.layout_content_end_add2, "field 'layoutContentEndAdd2'", RelativeLayout.class);
        layoutContentEndAdd2View = viewById6;
        viewById6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalLayoutEndAdd = Utils.findRequiredViewAsType(source, R.id.total_layout_end_add, "field 'totalLayoutEndAdd'", LinearLayout.class);
        target.tvEndTimeLimtAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_limt_add1, "field 'tvEndTimeLimtAdd1'", TextView.class);
        target.tvTimeEndAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_time_end_add1, "field 'tvTimeEndAdd1'", TextView.class);
        target.tvEndLocationAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_location_add1, "field 'tvEndLocationAdd1'", TextView.class);
        // Bound as a field only; unlike tvUpdateEndAdd, this view gets no click listener here, so
        // taps on it never reach onViewClicked.
        target.tvUpdateEndAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_update_end_add1, "field 'tvUpdateEndAdd1'", TextView.class);
        target.layoutContentEndAdd3 = Utils.findRequiredViewAsType(source, R.id.layout_content_end_add3, "field 'layoutContentEndAdd3'", LinearLayout.class);
        target.tvTimeClockEndAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_end_add1, "field 'tvTimeClockEndAdd1'", TextClock.class);
        // Last of the seven clickable views. The layout_content_end_add3 container above is bound
        // without a listener.
        View viewById7 = Utils.findRequiredView(source, R.id.layout_content_end_add4, "field 'layoutContentEndAdd4' and method 'onViewClicked'");
        target.layoutContentEndAdd4 = Utils.castView(viewById7, R.id.layout_content_end_add4, "field 'layoutContentEndAdd4'", RelativeLayout.class);
        layoutContentEndAdd4View=viewById7;
        viewById7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalLayoutEndAdd1 = Utils.findRequiredViewAsType(source, R.id.total_layout_end_add1, "field 'totalLayoutEndAdd1'", LinearLayout.class);

        // The remaining fields are plain lookups with no listeners, and the same required-id and
        // type checks apply to each.
        target.tv_out1=Utils.findRequiredViewAsType(source, R.id.tv_out1, "field 'tv_out1'", TextView.class);
        target.tv_out2=Utils.findRequiredViewAsType(source, R.id.tv_out2, "field 'tv_out2'", TextView.class);
        target.tv_in1=Utils.findRequiredViewAsType(source, R.id.tv_in1, "field 'tv_in1'", TextView.class);
        target.tv_in2=Utils.findRequiredViewAsType(source, R.id.tv_in2, "field 'tv_in2'", TextView.class);
        target.tv_out3=Utils.findRequiredViewAsType(source, R.id.tv_out3, "field 'tv_out3'", TextView.class);
        target.tv_out4=Utils.findRequiredViewAsType(source, R.id.tv_out4, "field 'tv_out4'", TextView.class);
        target.tv_in3=Utils.findRequiredViewAsType(source, R.id.tv_in3, "field 'tv_in3'", TextView.class);
        target.tv_in4=Utils.findRequiredViewAsType(source, R.id.tv_in4, "field 'tv_in4'", TextView.class);
        target.tv_sign_type=Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
        target.tv_sign_type1=Utils.findRequiredViewAsType(source, R.id.tv_sign_type1, "field 'tv_sign_type1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // reset below.
        SignCardFragment target = this.target;
        // A second unbind() throws here before reaching the listener removal, whose stored views
        // are already null by then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding stops referencing the fragment and later calls fail the
        // check above.
        this.target = null;

        // Every fragment field set in the constructor is nulled, including the ones without
        // listeners. A field added to the constructor needs a matching line here.
        target.tvStartTimeLimit = null;
        target.tvTimeStart = null;
        target.tvStartLocation = null;
        target.tvUpdateStart = null;
        target.layoutContentStart1 = null;
        target.tvTimeClockStart = null;
        target.layout_top = null;
        target.layoutContentStart2 = null;
        target.tvEndTimeLimt = null;
        target.tvTimeEnd = null;
        target.tvEndLocation = null;
        target.tvUpdateEnd = null;
        target.layoutContentEnd1 = null;
        target.tvTimeClockEnd = null;
        target.layoutContentEnd2 = null;
        target.totalLayoutEnd = null;
        target.tvEndTimeLimtAdd = null;
        target.tvTimeEndAdd = null;
        target.tvEndLocationAdd = null;
        target.tvUpdateEndAdd = null;
        target.layoutContentEndAdd1 = null;
        target.tvTimeClockEndAdd = null;
        target.layoutContentEndAdd2 = null;
        target.totalLayoutEndAdd = null;
        target.tvEndTimeLimtAdd1 = null;
        target.tvTimeEndAdd1 = null;
        target.tvEndLocationAdd1 = null;
        target.tvUpdateEndAdd1 = null;
        target.layoutContentEndAdd3 = null;
        target.tvTimeClockEndAdd1 = null;
        target.layoutContentEndAdd4 = null;
        target.totalLayoutEndAdd1 = null;

        target.tv_out1=null;
        target.tv_out2=null;
        target.tv_in1=null;
        target.tv_in2=null;
        target.tv_out3=null;
        target.tv_out4=null;
        target.tv_in3=null;
        target.tv_in4=null;

        target.tv_sign_type=null;
        target.tv_sign_type1=null;

        // Removing each listener drops the view's reference to the fragment held by the anonymous
        // listener. Nulling the stored field then drops this binding's reference to the view. All
        // seven pairs follow the same order: detach first, then null.
        updateStartView.setOnClickListener(null);
        updateStartView=null;
        layoutContentStart2View.setOnClickListener(null);
        layoutContentStart2View=null;
        updateEndView.setOnClickListener(null);
        updateEndView=null;
        layoutContentEnd2View.setOnClickListener(null);
        layoutContentEnd2View=null;
        updateEndAddView.setOnClickListener(null);
        updateEndAddView=null;
        layoutContentEndAdd2View.setOnClickListener(null);
        layoutContentEndAdd2View=null;
        layoutContentEndAdd4View.setOnClickListener(null);
        layoutContentEndAdd4View=null;
    }
}

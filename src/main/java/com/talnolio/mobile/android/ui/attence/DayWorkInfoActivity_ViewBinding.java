/*
 * Fills each view field of DayWorkInfoActivity from the inflated layout and later clears those
 * fields again. A constructor looks up every required id under a root view, checks that the view
 * has the field's declared class, and writes it straight into the activity, so the activity's
 * fields must be visible to this package. unbind() undoes the binding and may run only once per
 * binding object. No click listeners are attached here, so binding only fills fields.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Implements ButterKnife's Unbinder so the caller can keep this object and call unbind() when the
 * activity's views go away.
 */
public class DayWorkInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind() resets it to null, which
     * marks that the fields have already been cleared.
     */
    private DayWorkInfoActivity target;

    @UiThread
    public DayWorkInfoActivity_ViewBinding(DayWorkInfoActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window. The content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayWorkInfoActivity_ViewBinding(DayWorkInfoActivity target, View source) {
        // Stored before any lookup so unbind() has a target. If a lookup throws, the constructor
        // aborts, the caller never gets a binding, and the fields assigned so far stay set.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the given class. The quoted text names the field in that message.
        // Line order only decides which failure is reported first.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.tvAddRmb = Utils.findRequiredViewAsType(source, R.id.tv_add_rmb, "field 'tvAddRmb'", TextView.class);
        target.layoutTaskToday1 = Utils.findRequiredViewAsType(source, R.id.layout_task_today1, "field 'layoutTaskToday1'", LinearLayout.class);
        target.tvRmbReward = Utils.findRequiredViewAsType(source, R.id.tv_rmb_reward, "field 'tvRmbReward'", TextView.class);
        target.tvRmbDelete = Utils.findRequiredViewAsType(source, R.id.tv_rmb_delete, "field 'tvRmbDelete'", TextView.class);
        target.tvRmbReason = Utils.findRequiredViewAsType(source, R.id.tv_rmb_reason, "field 'tvRmbReason'", TextView.class);
        target.layoutTaskToday2 = Utils.findRequiredViewAsType(source, R.id.layout_task_today2, "field 'layoutTaskToday2'", LinearLayout.class);
        target.tvRmbDay = Utils.findRequiredViewAsType(source, R.id.tv_rmb_day, "field 'tvRmbDay'", TextView.class);
        target.tv_rmb_sign_early = Utils.findRequiredViewAsType(source, R.id.tv_rmb_sign_early, "field 'tv_rmb_sign_early'", TextView.class);
        target.tv_rmb_sign_late = Utils.findRequiredViewAsType(source, R.id.tv_rmb_sign_late, "field 'tv_rmb_sign_late'", TextView.class);
        target.tv_rmb_day_fa = Utils.findRequiredViewAsType(source, R.id.tv_rmb_day_fa, "field 'tv_rmb_day_fa'", TextView.class);
        target.tvRmbDayReward = Utils.findRequiredViewAsType(source, R.id.tv_rmb_day_reward, "field 'tvRmbDayReward'", TextView.class);
        target.tvRmbDayAdd = Utils.findRequiredViewAsType(source, R.id.tv_rmb_day_add, "field 'tvRmbDayAdd'", TextView.class);
        target.tvRmbDayTotal = Utils.findRequiredViewAsType(source, R.id.tv_rmb_day_total, "field 'tvRmbDayTotal'", TextView.class);
        target.layoutTaskToday3 = Utils.findRequiredViewAsType(source, R.id.layout_task_today3, "field 'layoutTaskToday3'", LinearLayout.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        target.tv_address_end = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tv_address_end'", TextView.class);
        target.layoutDakaStart = Utils.findRequiredViewAsType(source, R.id.layout_daka_start, "field 'layoutDakaStart'", LinearLayout.class);
        target.tv_time_limt = Utils.findRequiredViewAsType(source, R.id.tv_time_limt, "field 'tv_time_limt'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.layoutDakaEnd = Utils.findRequiredViewAsType(source, R.id.layout_daka_end, "field 'layoutDakaEnd'", LinearLayout.class);
        // Bound as a ScrollView, unlike the LinearLayout containers around it, so the layout entry
        // with this id must be a ScrollView or a subclass.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.layout_sign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layout_sign'", LinearLayout.class);
        target.tvTimeStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_start_add, "field 'tvTimeStartAdd'", TextView.class);
        target.tvAddressStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_start_add, "field 'tvAddressStartAdd'", TextView.class);
        target.layoutDakaStartAdd = Utils.findRequiredViewAsType(source, R.id.layout_daka_start_add, "field 'layoutDakaStartAdd'", LinearLayout.class);
        target.tvTimeEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_time_end_add, "field 'tvTimeEndAdd'", TextView.class);
        target.tvAddressEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_end_add, "field 'tvAddressEndAdd'", TextView.class);
        target.layoutDakaEndAdd = Utils.findRequiredViewAsType(source, R.id.layout_daka_end_add, "field 'layoutDakaEndAdd'", LinearLayout.class);
        // The only RelativeLayout bound here. Any other container type for this id makes binding
        // fail at this line.
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        target.tvNumAdd = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tvNumAdd'", TextView.class);
        target.tv_rmb_forget = Utils.findRequiredViewAsType(source, R.id.tv_rmb_forget, "field 'tv_rmb_forget'", TextView.class);
        target.layoutWork1 = Utils.findRequiredViewAsType(source, R.id.layout_work1, "field 'layoutWork1'", LinearLayout.class);
        target.layoutTaskToday = Utils.findRequiredViewAsType(source, R.id.layout_task_today, "field 'layoutTaskToday'", LinearLayout.class);
        target.tvTitleAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_add, "field 'tvTitleAdd'", TextView.class);
        target.tvLoadAdd = Utils.findRequiredViewAsType(source, R.id.tv_load_add, "field 'tvLoadAdd'", TextView.class);
        // MyGridView is an app class, so the view with id gridView must be that class or a
        // subclass. A view of any other class fails the cast check.
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'myGridView'", MyGridView.class);
        target.tv_hour_work = Utils.findRequiredViewAsType(source, R.id.tv_hour_work, "field 'tv_hour_work'", TextView.class);
        target.layout_reward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layout_reward'", LinearLayout.class);
        target.layout_punish = Utils.findRequiredViewAsType(source, R.id.layout_punish, "field 'layout_punish'", LinearLayout.class);
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_sign_type = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
        // The field name and the id spelling differ here, so renaming either one means keeping
        // this mapping in step by hand.
        target.tv_sign_type2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_2, "field 'tv_sign_type2'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source,R.id.tv_remark,"field 'tv_remark'",TextView.class);
        target.tv_remark_add = Utils.findRequiredViewAsType(source,R.id.tv_remark_add,"field 'tv_remark_add'",TextView.class);
        target.tv_add_location = Utils.findRequiredViewAsType(source,R.id.tv_add_location,"field 'tv_add_location'",TextView.class);
        target.layout_star_content = Utils.findRequiredViewAsType(source,R.id.layout_star_content,"field 'layout_star_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target has
        // been reset.
        DayWorkInfoActivity target = this.target;
        // A second unbind() call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding no longer keeps the activity reachable, and so any later
        // call fails the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the view tree can be collected
        // even while the activity object lives on. A field added to the constructor needs a
        // matching line in this list.
        target.navigationbar = null;
        target.tvAddRmb = null;
        target.layoutTaskToday1 = null;
        target.tvRmbReward = null;
        target.tvRmbDelete = null;
        target.tvRmbReason = null;
        target.layoutTaskToday2 = null;
        target.tvRmbDay = null;
        target.tv_rmb_sign_early = null;
        target.tv_rmb_sign_late = null;
        target.tv_rmb_day_fa = null;
        target.tvRmbDayReward = null;
        target.tvRmbDayAdd = null;
        target.tvRmbDayTotal = null;
        target.layoutTaskToday3 = null;
        target.tvTimeStart = null;
        target.tvAddressStart = null;
        target.tv_address_end = null;
        target.layoutDakaStart = null;
        target.tv_time_limt = null;
        target.tvTimeEnd = null;
        target.layoutDakaEnd = null;
        target.layout = null;
        target.layout_sign = null;
        target.tvTimeStartAdd = null;
        target.tvAddressStartAdd = null;
        target.layoutDakaStartAdd = null;
        target.tvTimeEndAdd = null;
        target.tvAddressEndAdd = null;
        target.layoutDakaEndAdd = null;
        target.layout_empty = null;
        target.tvNumAdd = null;
        target.tv_rmb_forget = null;
        target.layoutWork1 = null;
        target.layoutTaskToday = null;
        target.tvTitleAdd = null;
        target.tvLoadAdd = null;
        target.myGridView = null;
        target.tv_hour_work=null;
        target.layout_reward=null;
        target.layout_punish=null;
        target.tv_reward=null;
        target.tv_delete=null;
        target.tv_sign_type=null;
        target.tv_sign_type2=null;
        target.tv_remark=null;
        target.tv_remark_add=null;
        target.tv_add_location=null;
        target.layout_star_content=null;
    }
}

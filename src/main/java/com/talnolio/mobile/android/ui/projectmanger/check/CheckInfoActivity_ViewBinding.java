/*
 * Binds the views of a check-info screen to fields of a CheckInfoActivity and later clears those
 * fields, following ButterKnife's Unbinder contract. The one-argument constructor hands the
 * window's decor view to the two-argument one. That constructor looks up each id under the root
 * view, checks its type and stores it in the matching activity field. Every lookup is required, so
 * the layout must already be set and must contain every id with the expected view type, or
 * construction fails. unbind nulls the same fields and the stored target, and it may run only
 * once.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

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
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class CheckInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it stays non-null between construction and unbind,
     * and null afterwards marks the binding as cleared.
     */
    private CheckInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so any id in the window's content is found;
     * the activity's window must exist when this runs.
     */
    @UiThread
    public CheckInfoActivity_ViewBinding(CheckInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so only views inside source can be found.
     */
    @UiThread
    public CheckInfoActivity_ViewBinding(CheckInfoActivity target, View source) {
        // The target is kept so that unbind can reach the same fields later.
        this.target = target;

        // The quoted string only names the field in the error raised when the id is missing or its
        // view has a different class.
        target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
        target.tvAddRmb = Utils.findRequiredViewAsType(source, R.id.tv_add_rmb, "field 'tvAddRmb'", TextView.class);
        target.layoutTaskToday1 = Utils.findRequiredViewAsType(source, R.id.layout_task_today1, "field 'layoutTaskToday1'", LinearLayout.class);
        target.tvRmbReward = Utils.findRequiredViewAsType(source, R.id.tv_rmb_reward, "field 'tvRmbReward'", TextView.class);
        target.tvRmbDelete = Utils.findRequiredViewAsType(source, R.id.tv_rmb_delete, "field 'tvRmbDelete'", TextView.class);
        target.tvRmbReason = Utils.findRequiredViewAsType(source, R.id.tv_rmb_reason, "field 'tvRmbReason'", TextView.class);
        target.layoutTaskToday2 = Utils.findRequiredViewAsType(source, R.id.layout_task_today2, "field 'layoutTaskToday2'", LinearLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        target.tvNumAdd = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tvNumAdd'", TextView.class);
        target.layoutWork1 = Utils.findRequiredViewAsType(source, R.id.layout_work1, "field 'layoutWork1'", LinearLayout.class);
        target.layoutTaskToday = Utils.findRequiredViewAsType(source, R.id.layout_task_today, "field 'layoutTaskToday'", LinearLayout.class);
        target.tvTitleAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_add, "field 'tvTitleAdd'", TextView.class);
        target.tvLoadAdd = Utils.findRequiredViewAsType(source, R.id.tv_load_add, "field 'tvLoadAdd'", TextView.class);
        target.tv_hour_work = Utils.findRequiredViewAsType(source, R.id.tv_hour_work, "field 'tv_hour_work'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_remark_add = Utils.findRequiredViewAsType(source, R.id.tv_remark_add, "field 'tv_remark_add'", TextView.class);
        target.layout_star_content = Utils.findRequiredViewAsType(source, R.id.layout_star_content, "field 'layout_star_content'", LinearLayout.class);
        target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumCheck = Utils.findRequiredViewAsType(source, R.id.tv_num_check, "field 'tvNumCheck'", TextView.class);
        target.tvTimeOver = Utils.findRequiredViewAsType(source, R.id.tv_time_over, "field 'tvTimeOver'", TextView.class);
        target.tvUserNameDo = Utils.findRequiredViewAsType(source, R.id.tv_user_name_do, "field 'tvUserNameDo'", TextView.class);
        target.tvPriceIncome = Utils.findRequiredViewAsType(source, R.id.tv_price_income, "field 'tvPriceIncome'", TextView.class);
        target.tvPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_price_normal, "field 'tvPriceNormal'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.layoutPunish = Utils.findRequiredViewAsType(source, R.id.layout_punish, "field 'layoutPunish'", LinearLayout.class);
        target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.tv_person1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tv_person1'", TextView.class);
        // The field is named scrollView but its id is R.id.layout, so the view with that id must
        // be a ScrollView or this lookup fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout, "field 'scrollView'", ScrollView.class);
        target.tv_add_location = Utils.findRequiredViewAsType(source, R.id.tv_add_location, "field 'tv_add_location'", TextView.class);
    }

    /**
     * Releases every field set by the constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy because the field is cleared before the views are nulled.
        CheckInfoActivity target = this.target;
        // A second call finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding cleared first means any later unbind call throws, even though the
        // field nulling below has not run yet.
        this.target = null;

        // After this point the activity's view fields are null, so code that touches them after
        // unbind will see null rather than stale views.
        target.navigationbar = null;
        target.tvAddRmb = null;
        target.layoutTaskToday1 = null;
        target.tvRmbReward = null;
        target.tvRmbDelete = null;
        target.tvRmbReason = null;
        target.layoutTaskToday2 = null;
        target.layout_empty = null;
        target.tvNumAdd = null;
        target.layoutWork1 = null;
        target.layoutTaskToday = null;
        target.tvTitleAdd = null;
        target.tvLoadAdd = null;
        target.tv_hour_work = null;
        target.tv_remark = null;
        target.tv_remark_add = null;
        target.layout_star_content = null;
        target.layout_add = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvNumCheck = null;
        target.tvTimeOver = null;
        target.tvUserNameDo = null;
        target.tvPriceIncome = null;
        target.tvPriceNormal = null;
        target.tvCategory = null;
        target.tvKind = null;
        target.tvProjectName = null;
        target.layoutHead = null;
        target.tvReward = null;
        target.layoutReward = null;
        target.tvDelete = null;
        target.layoutPunish = null;
        target.tvDate1 = null;
        target.tvRefuse = null;
        target.tvAgree = null;
        target.layoutBottom = null;
        target.tv_person1 = null;
        target.scrollView = null;
        target.tv_add_location = null;
    }
}

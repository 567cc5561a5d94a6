/*
 * Binds the activity's annotated view fields to the views found under a root view, and clears them
 * again on unbind. The first constructor uses the window's decor view as that root. Each lookup
 * passes the field's name and the expected class, so a missing or mistyped view fails at bind
 * time. Calling unbind a second time throws.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.widget.MyListView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SalaryApplySendActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. unbind uses it and sets it back to null, so a second unbind fails.
   */
  private SalaryApplySendActivity target;

  @UiThread
  public SalaryApplySendActivity_ViewBinding(SalaryApplySendActivity target) {
    // setContentView must already have run, or the lookups below find no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryApplySendActivity_ViewBinding(SalaryApplySendActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvShangwu = Utils.findRequiredViewAsType(source, R.id.tv_shangwu, "field 'tvShangwu'", TextView.class);
    target.tvProjectLeader = Utils.findRequiredViewAsType(source, R.id.tv_project_leader, "field 'tvProjectLeader'", TextView.class);
    target.tvAreaLeader = Utils.findRequiredViewAsType(source, R.id.tv_area_leader, "field 'tvAreaLeader'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_caiwu = Utils.findRequiredViewAsType(source, R.id.tv_caiwu, "field 'tv_caiwu'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryApplySendActivity target = this.target;
    // The null check means bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity keeps no view
    // references after unbind.
    target.navigationBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvWorker = null;
    target.listView = null;
    target.tvMoney = null;
    target.gridViewPhoto = null;
    target.tvManager = null;
    target.tvShangwu = null;
    target.tvProjectLeader = null;
    target.tvAreaLeader = null;
    target.tv_submit = null;
    target.tv_caiwu = null;
    target.tv_remark = null;
  }
}

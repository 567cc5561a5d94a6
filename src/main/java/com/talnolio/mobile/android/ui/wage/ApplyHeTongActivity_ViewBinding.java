/*
 * Wires the layout views of ApplyHeTongActivity into its fields and later releases them. A
 * constructor looks up each view by id under a root view and stores it in the matching field.
 * unbind must then be called once to null every one of those fields. Each field is filled after
 * construction and cleared by unbind, so the two lists must stay in step when a view is added or
 * removed.
 */
package com.talnolio.mobile.android.ui.wage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Holds the activity between construction and unbind, and implements ButterKnife's Unbinder so the
 * activity can clear its fields through it.
 */
public class ApplyHeTongActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
   */
  private ApplyHeTongActivity target;

  @UiThread
  public ApplyHeTongActivity_ViewBinding(ApplyHeTongActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source and assigns it to the target's field.
   */
  @UiThread
  public ApplyHeTongActivity_ViewBinding(ApplyHeTongActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has the wrong class, so
    // layout and field types must agree.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.editWorker = Utils.findRequiredViewAsType(source, R.id.edit_worker, "field 'editWorker'", EditText.class);
    target.editBumen = Utils.findRequiredViewAsType(source, R.id.edit_bumen, "field 'editBumen'", EditText.class);
    target.editDuijie = Utils.findRequiredViewAsType(source, R.id.edit_duijie, "field 'editDuijie'", EditText.class);
    target.editBumen1 = Utils.findRequiredViewAsType(source, R.id.edit_bumen1, "field 'editBumen1'", EditText.class);
    target.editDuijie1 = Utils.findRequiredViewAsType(source, R.id.edit_duijie1, "field 'editDuijie1'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyHeTongActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.navigationBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.editWorker = null;
    target.editBumen = null;
    target.editDuijie = null;
    target.editBumen1 = null;
    target.editDuijie1 = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvFaqi = null;
    target.tvSubmit = null;
    target.add_check = null;
    target.tvCs = null;
  }
}

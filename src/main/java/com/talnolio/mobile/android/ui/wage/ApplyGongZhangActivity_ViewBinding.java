/*
 * Connects the views of an ApplyGongZhangActivity to its fields and releases them again. A
 * constructor looks up each view by id under a root view and assigns it to the matching field, and
 * unbind clears the same fields. Binding has to happen before the fields are used, and unbind may
 * be called only once per binding object.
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

public class ApplyGongZhangActivity_ViewBinding implements Unbinder {
  private ApplyGongZhangActivity target;

  @UiThread
  public ApplyGongZhangActivity_ViewBinding(ApplyGongZhangActivity target) {
    // With no root given, the window's decor view is the search root, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGongZhangActivity_ViewBinding(ApplyGongZhangActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing under source or
    // the view is not of the given class, so a layout that drops or retypes one of these ids fails
    // at binding time.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.editWorker = Utils.findRequiredViewAsType(source, R.id.edit_worker, "field 'editWorker'", EditText.class);
    target.editBumen = Utils.findRequiredViewAsType(source, R.id.edit_bumen, "field 'editBumen'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.add_check = Utils.findRequiredViewAsType(source, R.id.add_check, "field 'add_check'", LinearLayout.class);
    target.tvIf = Utils.findRequiredViewAsType(source, R.id.tv_if, "field 'tvIf'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyGongZhangActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments, so a field bound there needs a matching
    // null assignment here to release its view.
    target.navigationBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.editWorker = null;
    target.editBumen = null;
    target.tvRemark = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvFaqi = null;
    target.tvSubmit = null;
    target.add_check = null;
    target.tvIf = null;
    target.editNum = null;
    target.tvCs = null;
  }
}

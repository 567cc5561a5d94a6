/*
 * ButterKnife-style binder for HourlyWorkerApplyActivity. The constructor looks up each view by
 * resource id and assigns it to the activity's fields, and unbind later sets those same fields
 * back to null. The binder holds the activity between these two calls, and unbind may run only
 * once.
 */
package com.talnolio.mobile.android.ui.wage;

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

public class HourlyWorkerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this field to detect a second call.
   */
  private HourlyWorkerApplyActivity target;

  @UiThread
  public HourlyWorkerApplyActivity_ViewBinding(HourlyWorkerApplyActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerApplyActivity_ViewBinding(HourlyWorkerApplyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name appears in the error message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.gridViewPhoto = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.gridViewFile = Utils.findRequiredViewAsType(source, R.id.gridView_file, "field 'gridViewFile'", MyGridView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvShangwu = Utils.findRequiredViewAsType(source, R.id.tv_shangwu, "field 'tvShangwu'", TextView.class);
    target.tvProjectLeader = Utils.findRequiredViewAsType(source, R.id.tv_project_leader, "field 'tvProjectLeader'", TextView.class);
    target.tvAreaLeader = Utils.findRequiredViewAsType(source, R.id.tv_area_leader, "field 'tvAreaLeader'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // tv_remark is bound as an EditText, while the other text fields are TextViews; the class
    // named here must match the view in the layout.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerApplyActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binder stops holding the
    // activity even though the field resets follow.
    this.target = null;

    // Every field assigned in the constructor is reset here, so views are not kept alive through
    // the activity; a newly bound field needs a matching line in this method.
    target.navigationBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvWorker = null;
    target.listView = null;
    target.tvMoney = null;
    target.gridViewPhoto = null;
    target.gridViewFile = null;
    target.tvManager = null;
    target.tvShangwu = null;
    target.tvProjectLeader = null;
    target.tvAreaLeader = null;
    target.tv_submit = null;
    target.tv_remark = null;
  }
}

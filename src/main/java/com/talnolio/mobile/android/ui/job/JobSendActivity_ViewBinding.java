/*
 * Binds JobSendActivity's annotated view fields to the views in its window and clears them again.
 * The constructor looks up each id under a root view and assigns it to the matching field. unbind
 * nulls the same fields and detaches from the activity, so it may be called only once.
 */
package com.talnolio.mobile.android.ui.job;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class JobSendActivity_ViewBinding implements Unbinder {
  private JobSendActivity target;

  @UiThread
  public JobSendActivity_ViewBinding(JobSendActivity target) {
    // Without an explicit root, lookups run from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSendActivity_ViewBinding(JobSendActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field type. The quoted field name is
    // used in the error message if the view is missing or has the wrong type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recycleview'", XRecycleview.class);
    target.tvWorkKinds = Utils.findRequiredViewAsType(source, R.id.tv_work_kinds, "field 'tvWorkKinds'", TextView.class);
    target.tvWorkKindChoices = Utils.findRequiredViewAsType(source, R.id.tv_work_kind_choices, "field 'tvWorkKindChoices'", TextView.class);
    target.layoutWorkKinds = Utils.findRequiredViewAsType(source, R.id.layout_work_kinds, "field 'layoutWorkKinds'", RelativeLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvProjectChoice = Utils.findRequiredViewAsType(source, R.id.tv_project_choice, "field 'tvProjectChoice'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", EditText.class);
    target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.image_add = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'image_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSendActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link to the activity is dropped before the fields are nulled, so the binding stops
    // holding the activity.
    this.target = null;

    target.navigationbar = null;
    target.recycleview = null;
    target.tvWorkKinds = null;
    target.tvWorkKindChoices = null;
    target.layoutWorkKinds = null;
    target.tvProject = null;
    target.tvProjectChoice = null;
    target.layoutProject = null;
    target.tvNickName = null;
    target.edit_msg = null;
    target.editPhone = null;
    target.tvSubmit = null;
    target.image_add = null;
  }
}

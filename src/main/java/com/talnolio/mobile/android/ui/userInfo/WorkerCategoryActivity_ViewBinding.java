/*
 * Binds the four views that WorkerCategoryActivity declares with @BindView. The constructors look
 * up each id under the given root view, which defaults to the window's decor view, and assign the
 * matching field; unbind sets them back to null. unbind may run only once, because a second call
 * finds target already cleared and throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkerCategoryActivity_ViewBinding implements Unbinder {
  private WorkerCategoryActivity target;

  @UiThread
  public WorkerCategoryActivity_ViewBinding(WorkerCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerCategoryActivity_ViewBinding(WorkerCategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and
    // names the field in its message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.skill_lable_bottom = Utils.findRequiredViewAsType(source, R.id.skill_lable_bottom, "field 'skill_lable_bottom'", FlowLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.skill_lable_bottom = null;
    target.tv_submit = null;
    target.tv_more = null;
  }
}

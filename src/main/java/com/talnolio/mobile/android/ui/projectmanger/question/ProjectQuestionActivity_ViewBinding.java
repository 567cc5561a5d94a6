/*
 * Binds the activity's view fields from a root view and clears them again. The constructor looks
 * up each view by id and casts it to the field's type, failing when a view is absent; unbind nulls
 * the same fields, and each binding can be released only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ProjectQuestionActivity_ViewBinding implements Unbinder {
  private ProjectQuestionActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs, or the lookups fail.
   */
  @UiThread
  public ProjectQuestionActivity_ViewBinding(ProjectQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectQuestionActivity_ViewBinding(ProjectQuestionActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.layoutKey = Utils.findRequiredViewAsType(source, R.id.layout_key, "field 'layoutKey'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
  }

  /**
   * Drops the stored target before nulling each bound field, so a second call finds it null and
   * throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.imageBack = null;
    target.search = null;
    target.llSearchParent = null;
    target.layoutSearch = null;
    target.tvProject = null;
    target.tvBuild = null;
    target.tvFloor = null;
    target.layoutKey = null;
    target.layoutEmpty = null;
    target.xrecycleview = null;
  }
}

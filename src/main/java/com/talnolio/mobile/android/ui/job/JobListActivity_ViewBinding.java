/*
 * Connects JobListActivity's ten view fields to the views in its layout, and disconnects them
 * again. The constructor looks up each view by id, casts it and assigns it to the activity. unbind
 * sets every field back to null and may run once for each binding object.
 */
package com.talnolio.mobile.android.ui.job;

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

public class JobListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private JobListActivity boundTarget;

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListActivity boundTarget = this.boundTarget;
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so any later unbind call reaches the exception above.
    this.boundTarget = null;

    boundTarget.search = null;
    boundTarget.llSearchParent = null;
    boundTarget.layoutSearch = null;
    boundTarget.image_back = null;
    boundTarget.tvProject = null;
    boundTarget.tvCity = null;
    boundTarget.tvWorkCategory = null;
    boundTarget.xrecycleview = null;
    boundTarget.layout_empty = null;
    boundTarget.tv_reset = null;
  }

  @UiThread
  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.boundTarget = target;

    // Each lookup throws if source has no view with this id or the view is not of the given type.
    // The quoted field name appears in that error message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llSearchParent = Utils.findRequiredViewAsType(source, R.id.ll_search_parent, "field 'llSearchParent'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWorkCategory = Utils.findRequiredViewAsType(source, R.id.tv_workCategory, "field 'tvWorkCategory'", TextView.class);
    target.xrecycleview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'xrecycleview'", XRecycleview.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
  }
}

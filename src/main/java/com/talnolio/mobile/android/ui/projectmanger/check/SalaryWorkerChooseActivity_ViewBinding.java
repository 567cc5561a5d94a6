/*
 * Binds the worker-choice screen's five view fields by resource id and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type, naming the field
 * in the message. unbind may run only once; a second call throws.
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
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SalaryWorkerChooseActivity_ViewBinding implements Unbinder {
  private SalaryWorkerChooseActivity target;

  @UiThread
  public SalaryWorkerChooseActivity_ViewBinding(SalaryWorkerChooseActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryWorkerChooseActivity_ViewBinding(SalaryWorkerChooseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryWorkerChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail the null check above.
    this.target = null;

    target.recyclerview = null;
    target.search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}

/*
 * Binds the views of ClassWorkerChooseActivity through ButterKnife: the list, search box,
 * navigation bar and the cancel and submit labels are found by id in a root view and assigned, and
 * unbind clears them. The one-argument constructor searches the window's decor view.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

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

public class ClassWorkerChooseActivity_ViewBinding implements Unbinder {
  private ClassWorkerChooseActivity target;

  @UiThread
  public ClassWorkerChooseActivity_ViewBinding(ClassWorkerChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassWorkerChooseActivity_ViewBinding(ClassWorkerChooseActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws, naming the field, if the id is missing or the view's
    // class does not match.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes unbind one-shot; a second call throws.
    ClassWorkerChooseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerview = null;
    target.search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}

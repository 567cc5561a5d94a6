/*
 * Fills the activity's six view fields by looking up each id under a root view and casting it to
 * the field's type, then clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set when it runs. Each lookup fails
 * with an error naming the field if the id is missing or the view has a different type. The target
 * reference also serves as the bound flag: unbind nulls it, and a second unbind throws.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MaterialChooseActivity_ViewBinding implements Unbinder {
  private MaterialChooseActivity target;

  @UiThread
  public MaterialChooseActivity_ViewBinding(MaterialChooseActivity target) {
    // Uses the whole window as the search root, which only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialChooseActivity_ViewBinding(MaterialChooseActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // of the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.recyclerview = null;
    target.search = null;
    target.layout_search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}

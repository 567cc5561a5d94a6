package com.talnolio.mobile.android.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Binds the two views of MyMaterialOrderActivity; unbind() clears them so the binding no longer
 * holds views after teardown.
 */
public class MyMaterialOrderActivity_ViewBinding implements Unbinder {
  private MyMaterialOrderActivity target;

  @UiThread
  public MyMaterialOrderActivity_ViewBinding(MyMaterialOrderActivity target) {
    // Uses the window decor view as the lookup root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMaterialOrderActivity target = this.target;
    // A second unbind is an error, not a no-op: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
  }

  @UiThread
  public MyMaterialOrderActivity_ViewBinding(MyMaterialOrderActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view is of another type.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
  }
}

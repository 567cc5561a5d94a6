/*
 * Fills MaterialRefuseActivity's view fields by looking up each layout id in a source view, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must be set before binding. Every lookup is required and throws if an id is missing or
 * has the wrong type.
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
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MaterialRefuseActivity_ViewBinding implements Unbinder {
  private MaterialRefuseActivity target;

  @UiThread
  public MaterialRefuseActivity_ViewBinding(MaterialRefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialRefuseActivity_ViewBinding(MaterialRefuseActivity target, View source) {
    this.target = target;

    target.navigationbar =
        Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    target.gridViewPhoto =
        Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridViewPhoto'", MyGridView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. Otherwise the reference is dropped
    // first and each bound field is set to null.
    MaterialRefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvContent = null;
    target.editMsg = null;
    target.gridViewPhoto = null;
    target.layout = null;
    target.tvSubmit = null;
  }
}

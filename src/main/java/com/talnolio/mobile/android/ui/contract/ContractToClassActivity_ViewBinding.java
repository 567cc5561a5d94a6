/*
 * Finds the eight views ContractToClassActivity declares with @BindView under a root view and
 * writes them into its fields; unbind nulls them again. Each lookup is required, so a missing id
 * or a wrong view type throws with the field name in the message.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ContractToClassActivity_ViewBinding implements Unbinder {
  private ContractToClassActivity target;

  @UiThread
  public ContractToClassActivity_ViewBinding(ContractToClassActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractToClassActivity_ViewBinding(ContractToClassActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.imageAdd1 = Utils.findRequiredViewAsType(source, R.id.image_add1, "field 'imageAdd1'", ImageView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", ImageView.class);
    target.imageAdd2 = Utils.findRequiredViewAsType(source, R.id.image_add2, "field 'imageAdd2'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractToClassActivity target = this.target;
    // Only the first unbind succeeds. target is cleared next, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, and the two lists must stay in step.
    target.navigationbar = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.imageAdd1 = null;
    target.imageDel = null;
    target.imageAdd2 = null;
    target.tvSend = null;
  }
}

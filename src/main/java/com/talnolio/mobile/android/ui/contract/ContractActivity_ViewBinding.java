/*
 * Looks up ContractActivity's navigation bar and three contract images by id and assigns them to
 * its fields, and unbind sets all four back to null. The one-argument constructor searches the
 * decor view, so the layout must be set first, and a second unbind throws IllegalStateException.
 */
package com.talnolio.mobile.android.ui.contract;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ContractActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind so that a later call can tell the bindings are already gone.
   */
  private ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.imageContractOne = Utils.findRequiredViewAsType(source, R.id.image_contract_one, "field 'imageContractOne'", ImageView.class);
    target.imageContractTwo = Utils.findRequiredViewAsType(source, R.id.image_contract_two, "field 'imageContractTwo'", ImageView.class);
    target.imageContractThree = Utils.findRequiredViewAsType(source, R.id.image_contract_three, "field 'imageContractThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.imageContractOne = null;
    target.imageContractTwo = null;
    target.imageContractThree = null;
  }
}

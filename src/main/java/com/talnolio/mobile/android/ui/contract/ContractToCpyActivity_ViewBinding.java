/*
 * Binds the eleven views ContractToCpyActivity declares with @BindView from a root view into its
 * fields, and clears them in unbind. Every lookup is required: a missing id or a view of another
 * type throws an exception whose message carries the quoted field description.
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

public class ContractToCpyActivity_ViewBinding implements Unbinder {
  private ContractToCpyActivity target;

  @UiThread
  public ContractToCpyActivity_ViewBinding(ContractToCpyActivity target) {
    // The window's decor view is the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractToCpyActivity_ViewBinding(ContractToCpyActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.imageAdd1 = Utils.findRequiredViewAsType(source, R.id.image_add1, "field 'imageAdd1'", ImageView.class);
    target.imageAdd2 = Utils.findRequiredViewAsType(source, R.id.image_add2, "field 'imageAdd2'", ImageView.class);
    target.imageAdd3 = Utils.findRequiredViewAsType(source, R.id.image_add3, "field 'imageAdd3'", ImageView.class);
    target.imageAdd4 = Utils.findRequiredViewAsType(source, R.id.image_add4, "field 'imageAdd4'", ImageView.class);
    // Required even though the activity toggles its visibility. A GONE view is still in the layout
    // and is found, while an absent one fails here.
    target.image_del = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'image_del'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractToCpyActivity target = this.target;
    // A repeat unbind fails here because the first call cleared target. The fields below are
    // nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.imageAdd1 = null;
    target.imageAdd2 = null;
    target.imageAdd3 = null;
    target.imageAdd4 = null;
    target.image_del = null;
    target.tvSend = null;
  }
}

/*
 * Looks up each view the contract-sending screen needs under a root view, stores it in the
 * matching package-visible field of a ContractSendCpyActivity, and clears those fields again in
 * unbind. The one-argument constructor uses the activity's window decor view as the root, so the
 * layout must already be set when it runs. Every lookup is required: a missing id or a view of the
 * wrong type stops construction with an exception naming the field. Binding and unbinding form a
 * one-shot pair, and a second unbind throws.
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

public class ContractSendCpyActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. The first unbind sets it to null, which is how a
   * repeat call is detected.
   */
  private ContractSendCpyActivity target;

  @UiThread
  public ContractSendCpyActivity_ViewBinding(ContractSendCpyActivity target) {
    // Searches the whole window, so any view in the activity's content, including the navigation
    // bar, can be found. Calling this before setContentView leaves the ids unresolved, and the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractSendCpyActivity_ViewBinding(ContractSendCpyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted text only feeds the exception message when the view is absent or of another type.
    // For example, if R.id.edit5 were an ImageView, construction would stop on that line before
    // any later field is set.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.edit5 = Utils.findRequiredViewAsType(source, R.id.edit5, "field 'edit5'", EditText.class);
    target.edit6 = Utils.findRequiredViewAsType(source, R.id.edit6, "field 'edit6'", EditText.class);
    target.edit7 = Utils.findRequiredViewAsType(source, R.id.edit7, "field 'edit7'", EditText.class);
    target.edit8 = Utils.findRequiredViewAsType(source, R.id.edit8, "field 'edit8'", EditText.class);
    // The lookups are independent, so placing the two date views between edit8 and edit9 only
    // changes which missing view is reported first.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.edit9 = Utils.findRequiredViewAsType(source, R.id.edit9, "field 'edit9'", EditText.class);
    target.edit10 = Utils.findRequiredViewAsType(source, R.id.edit10, "field 'edit10'", EditText.class);
    target.edit11 = Utils.findRequiredViewAsType(source, R.id.edit11, "field 'edit11'", EditText.class);
    target.edit12 = Utils.findRequiredViewAsType(source, R.id.edit12, "field 'edit12'", EditText.class);
    target.edit13 = Utils.findRequiredViewAsType(source, R.id.edit13, "field 'edit13'", EditText.class);
    target.edit14 = Utils.findRequiredViewAsType(source, R.id.edit14, "field 'edit14'", EditText.class);
    target.edit15 = Utils.findRequiredViewAsType(source, R.id.edit15, "field 'edit15'", EditText.class);
    target.edit16 = Utils.findRequiredViewAsType(source, R.id.edit16, "field 'edit16'", EditText.class);
    target.edit17 = Utils.findRequiredViewAsType(source, R.id.edit17, "field 'edit17'", EditText.class);
    target.edit18 = Utils.findRequiredViewAsType(source, R.id.edit18, "field 'edit18'", EditText.class);
    target.edit19 = Utils.findRequiredViewAsType(source, R.id.edit19, "field 'edit19'", EditText.class);
    target.edit20 = Utils.findRequiredViewAsType(source, R.id.edit20, "field 'edit20'", EditText.class);
    target.edit21 = Utils.findRequiredViewAsType(source, R.id.edit21, "field 'edit21'", EditText.class);
    target.edit22 = Utils.findRequiredViewAsType(source, R.id.edit22, "field 'edit22'", EditText.class);
    target.edit23 = Utils.findRequiredViewAsType(source, R.id.edit23, "field 'edit23'", EditText.class);
    target.edit24 = Utils.findRequiredViewAsType(source, R.id.edit24, "field 'edit24'", EditText.class);
    target.edit25 = Utils.findRequiredViewAsType(source, R.id.edit25, "field 'edit25'", EditText.class);
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
    target.image_del = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'image_del'", ImageView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before the field is cleared, so the views can still be
    // nulled below after this binding has let go of the activity.
    ContractSendCpyActivity target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference the constructor set, one for one. A field added to the
    // constructor needs a matching line here, or it keeps its view after unbinding.
    target.navigationbar = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit5 = null;
    target.edit6 = null;
    target.edit7 = null;
    target.edit8 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.edit9 = null;
    target.edit10 = null;
    target.edit11 = null;
    target.edit12 = null;
    target.edit13 = null;
    target.edit14 = null;
    target.edit15 = null;
    target.edit16 = null;
    target.edit17 = null;
    target.edit18 = null;
    target.edit19 = null;
    target.edit20 = null;
    target.edit21 = null;
    target.edit22 = null;
    target.edit23 = null;
    target.edit24 = null;
    target.edit25 = null;
    target.imageAdd = null;
    target.image_del = null;
    target.image_head = null;
    target.tv_send = null;
  }
}

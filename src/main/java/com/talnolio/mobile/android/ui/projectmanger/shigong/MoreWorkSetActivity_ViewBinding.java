/*
 * Binds each annotated view field of MoreWorkSetActivity to the view with the matching id, and
 * sets the fields back to null in unbind. Every lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails if the view is missing or has a different type. The
 * binder keeps the activity as its target until it is unbound.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MoreWorkSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private MoreWorkSetActivity target;

  @UiThread
  public MoreWorkSetActivity_ViewBinding(MoreWorkSetActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWorkSetActivity_ViewBinding(MoreWorkSetActivity target, View source) {
    this.target = target;

    // The string names the field in ButterKnife's error if the id is absent or the view is not the
    // expected class.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvNamePerson = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tvNamePerson'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.imageDelete1 = Utils.findRequiredViewAsType(source, R.id.image_delete1, "field 'imageDelete1'", ImageView.class);
    target.workTitle1 = Utils.findRequiredViewAsType(source, R.id.work_title1, "field 'workTitle1'", TextView.class);
    target.editNum1 = Utils.findRequiredViewAsType(source, R.id.edit_num1, "field 'editNum1'", DecimalEditText.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvNormal1 = Utils.findRequiredViewAsType(source, R.id.tv_normal1, "field 'tvNormal1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", CardView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWorkSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so no later call can reach the
    // activity through this binder.
    this.target = null;

    target.navigationbar = null;
    target.tvNamePerson = null;
    target.editNum = null;
    target.tv_submit = null;
    target.imageDelete1 = null;
    target.workTitle1 = null;
    target.editNum1 = null;
    target.tvUnit1 = null;
    target.tvNormal1 = null;
    target.layout1 = null;
    target.tv_content = null;
    target.tv_location = null;
  }
}

/*
 * Connects the eight view fields of CheckWorkMoreInfoActivity to their layout views and clears
 * them again on unbind. Every id must exist in that activity's layout, with editNumAdd as a
 * DecimalEditText, because each lookup is required and throws otherwise.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.DecimalEditText;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * 加班验收
 */
public class CheckWorkMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  private CheckWorkMoreInfoActivity target;

  @UiThread
  public CheckWorkMoreInfoActivity_ViewBinding(CheckWorkMoreInfoActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkMoreInfoActivity_ViewBinding(CheckWorkMoreInfoActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_name_person = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'tv_name_person'", TextView.class);
    target.tvTitleAdd = Utils.findRequiredViewAsType(source, R.id.tv_title_add, "field 'tvTitleAdd'", TextView.class);
    target.tvLoadAdd = Utils.findRequiredViewAsType(source, R.id.tv_load_add, "field 'tvLoadAdd'", TextView.class);
    // Bound as DecimalEditText because the activity's amount watcher and submit checks read this
    // field.
    target.editNumAdd = Utils.findRequiredViewAsType(source, R.id.edit_num_add, "field 'editNumAdd'", DecimalEditText.class);
    target.tvUnitAdd = Utils.findRequiredViewAsType(source, R.id.tv_unit_add, "field 'tvUnitAdd'", TextView.class);
    // tv_more_money is the label the activity's amount watcher writes the computed pay into.
    target.tv_more_money = Utils.findRequiredViewAsType(source, R.id.tv_more_money, "field 'tv_more_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkMoreInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Each assignment made in the constructor has a matching null here, and the two lists must
    // stay in step.
    target.navigationbar = null;
    target.tvSubmit = null;
    target.tv_name_person = null;
    target.tvTitleAdd = null;
    target.tvLoadAdd = null;
    target.editNumAdd = null;
    target.tvUnitAdd = null;
    target.tv_more_money = null;
  }
}

/*
 * Connects the view fields of SetAttenceRuleActivity to the views in its layout, and clears them
 * again later. The constructor looks up each view id under a root view and casts it to the field's
 * declared type. unbind() undoes this by nulling the same fields. The stored target doubles as a
 * guard, so each instance can be unbound only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class SetAttenceRuleActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind() sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private SetAttenceRuleActivity target;

  /**
   * The lookup root is the window's decor view. The activity's content view must therefore already
   * be set, or the required lookups below will not find their views.
   */
  @UiThread
  public SetAttenceRuleActivity_ViewBinding(SetAttenceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is absent under source
   * or the view has another class. A layout change that removes or retypes one of these views
   * therefore fails here, not later as a null field.
   */
  @UiThread
  public SetAttenceRuleActivity_ViewBinding(SetAttenceRuleActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvTimeChoice1 = Utils.findRequiredViewAsType(source, R.id.tv_time_choice1, "field 'tvTimeChoice1'", TextView.class);
    target.layoutWorkAddress = Utils.findRequiredViewAsType(source, R.id.layout_work_address, "field 'layoutWorkAddress'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTimeChoice2 = Utils.findRequiredViewAsType(source, R.id.tv_time_choice2, "field 'tvTimeChoice2'", TextView.class);
    // The late, early and forget rule views carry tv_ ids but are bound as EditText. The layout
    // must declare editable views for them or the type check fails.
    target.tvLateRule = Utils.findRequiredViewAsType(source, R.id.tv_late_rule, "field 'tvLateRule'", EditText.class);
    target.tvEarlRule = Utils.findRequiredViewAsType(source, R.id.tv_earl_rule, "field 'tvEarlRule'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvForgetRule = Utils.findRequiredViewAsType(source, R.id.tv_forget_rule, "field 'tvForgetRule'", EditText.class);
    target.imageAddAddress = Utils.findRequiredViewAsType(source, R.id.image_add_address, "field 'imageAddAddress'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAttenceRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every field set in the constructor, so the activity keeps no view references after
    // unbinding. Any field added to the constructor needs a matching line here.
    target.navigationbar = null;
    target.tvWork = null;
    target.tvTimeChoice1 = null;
    target.layoutWorkAddress = null;
    target.tv1 = null;
    target.tvTimeChoice2 = null;
    target.tvLateRule = null;
    target.tvEarlRule = null;
    target.tvName = null;
    target.editNum = null;
    target.tvForgetRule = null;
    target.imageAddAddress = null;
    target.listview = null;
    target.tv_submit = null;
    target.layout = null;
  }
}

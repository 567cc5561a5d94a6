/*
 * Binds MasterAgreeActivity's navigation bar, star row container, message field and submit button
 * to their views, and clears all four fields on unbind.
 */
package com.talnolio.mobile.android.ui.fix;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class MasterAgreeActivity_ViewBinding implements Unbinder {
  private MasterAgreeActivity target;

  @UiThread
  public MasterAgreeActivity_ViewBinding(MasterAgreeActivity target) {
    // The one-argument form searches the window's decor view, so it works only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterAgreeActivity_ViewBinding(MasterAgreeActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing or mistyped view fails with the field
    // name in the message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.layoutStarContent = Utils.findRequiredViewAsType(source, R.id.layout_star_content, "field 'layoutStarContent'", LinearLayout.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAgreeActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.navigationbar = null;
    target.layoutStarContent = null;
    target.editMsg = null;
    target.tvSubmit = null;
  }
}

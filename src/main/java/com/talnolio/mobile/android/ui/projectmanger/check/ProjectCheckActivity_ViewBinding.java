/*
 * Connects the four layout views the activity declares with @BindView to its fields and clears
 * them again on unbind. Each lookup must find a view of the expected type, and unbind is allowed
 * only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectCheckActivity_ViewBinding implements Unbinder {
  private ProjectCheckActivity target;

  @UiThread
  public ProjectCheckActivity_ViewBinding(ProjectCheckActivity target) {
    // With no root given, the views are searched from the window's decor view, so the layout must
    // already be set by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCheckActivity_ViewBinding(ProjectCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the text
    // names the field so the error is clear.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCheckActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.navigationbar = null;
    target.viewpager = null;
    target.search = null;
    target.magic_indicator = null;
  }
}

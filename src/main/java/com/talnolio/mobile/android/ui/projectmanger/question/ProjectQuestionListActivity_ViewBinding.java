/*
 * Binds the four @BindView fields of ProjectQuestionListActivity to their views and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type, naming the
 * field in the message.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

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

public class ProjectQuestionListActivity_ViewBinding implements Unbinder {
  private ProjectQuestionListActivity target;

  @UiThread
  public ProjectQuestionListActivity_ViewBinding(ProjectQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectQuestionListActivity_ViewBinding(ProjectQuestionListActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectQuestionListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.navigationbar = null;
    target.viewpager = null;
    target.search = null;
    target.magic_indicator = null;
  }
}

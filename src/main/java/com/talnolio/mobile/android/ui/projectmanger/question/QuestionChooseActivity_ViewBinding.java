/*
 * Binds the activity's five view fields by looking each id up in a source view and casting it to
 * the field's type. The one-argument constructor uses the window's decor view as that source.
 * unbind clears the same fields and may run only once.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionChooseActivity_ViewBinding implements Unbinder {
  private QuestionChooseActivity target;

  @UiThread
  public QuestionChooseActivity_ViewBinding(QuestionChooseActivity target) {
    // Defaults the lookup root to the activity's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionChooseActivity_ViewBinding(QuestionChooseActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecycleview.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionChooseActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.search = null;
    target.navigationBar = null;
    target.tv_cancel = null;
    target.tv_submit = null;
  }
}

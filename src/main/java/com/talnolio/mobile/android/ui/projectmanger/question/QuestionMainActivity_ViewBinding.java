/*
 * Connects QuestionMainActivity's navigation bar and its two image buttons to their views, and
 * unbind nulls those three fields again.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class QuestionMainActivity_ViewBinding implements Unbinder {
  private QuestionMainActivity target;

  @UiThread
  public QuestionMainActivity_ViewBinding(QuestionMainActivity target) {
    // The one-argument form searches the activity's window decor view, so it needs the content
    // view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionMainActivity_ViewBinding(QuestionMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.image_question_main_two = Utils.findRequiredViewAsType(source, R.id.image_question_main_two, "field 'image_question_main_two'", ImageView.class);
    target.image_question_main_one = Utils.findRequiredViewAsType(source, R.id.image_question_main_one, "field 'image_question_main_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMainActivity target = this.target;
    // unbind works once per instance; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.image_question_main_two = null;
    target.image_question_main_one = null;
  }
}

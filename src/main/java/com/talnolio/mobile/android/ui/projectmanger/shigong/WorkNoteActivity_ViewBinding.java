/*
 * Binds WorkNoteActivity's four views to its fields and clears them again, under ButterKnife's
 * Unbinder contract.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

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

public class WorkNoteActivity_ViewBinding implements Unbinder {
  private WorkNoteActivity target;

  @UiThread
  public WorkNoteActivity_ViewBinding(WorkNoteActivity target) {
    // Without an explicit root, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkNoteActivity_ViewBinding(WorkNoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in the error.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.image_voice = Utils.findRequiredViewAsType(source, R.id.image_voice, "field 'image_voice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkNoteActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing the
    // four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.editContent = null;
    target.tvSubmit = null;
    target.image_voice = null;
  }
}

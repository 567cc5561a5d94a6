/*
 * ButterKnife binder for AppNoteActivity. The constructors look up the four views by id in a
 * source view (the window's decor view by default) and write them into the activity's fields.
 * unbind sets those fields and its own target reference to null, and a second unbind throws.
 */
package com.talnolio.mobile.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class AppNoteActivity_ViewBinding implements Unbinder {
  private AppNoteActivity target;

  @UiThread
  public AppNoteActivity_ViewBinding(AppNoteActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNoteActivity_ViewBinding(AppNoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'recorderView'", EaseVoiceRecorderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNoteActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.editReason = null;
    target.tvSubmit = null;
    target.recorderView = null;
  }
}

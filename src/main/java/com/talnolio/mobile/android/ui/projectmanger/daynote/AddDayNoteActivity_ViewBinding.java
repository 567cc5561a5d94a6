/*
 * Fills the day-report screen's five view fields by resource id and nulls them on unbind. Each
 * lookup throws if its view is missing or has the wrong type, with the field name in the message.
 * The one-argument form uses the window's decor view as root, so the content view must already be
 * set. unbind throws if it is called a second time.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class AddDayNoteActivity_ViewBinding implements Unbinder {
  private AddDayNoteActivity target;

  @UiThread
  public AddDayNoteActivity_ViewBinding(AddDayNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDayNoteActivity_ViewBinding(AddDayNoteActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDayNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationbar = null;
    target.tvDate = null;
    target.editInfo = null;
    target.editReason = null;
    target.tv_submit = null;
  }
}

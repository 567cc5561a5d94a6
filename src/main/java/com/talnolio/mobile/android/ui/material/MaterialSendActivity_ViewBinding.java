/*
 * Binds MaterialSendActivity's view fields to views found by id, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, so it has to run after
 * the layout is set. Each lookup is required and fails if the id is missing or the view has a
 * different type.
 */
package com.talnolio.mobile.android.ui.material;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Keeps the target until unbind, so that a second unbind can be detected.
 */
public class MaterialSendActivity_ViewBinding implements Unbinder {
  private MaterialSendActivity target;

  @UiThread
  public MaterialSendActivity_ViewBinding(MaterialSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSendActivity_ViewBinding(MaterialSendActivity target, View source) {
    this.target = target;

    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.xrecycleview, "field 'recyclerview'", XRecycleview.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.rcvApprover = Utils.findRequiredViewAsType(source, R.id.rcvApprover, "field 'rcvApprover'", RecyclerView.class);
    target.tvChaoSong = Utils.findRequiredViewAsType(source, R.id.tvChaoSong, "field 'tvChaoSong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSendActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.navigationbar = null;
    target.recyclerview = null;
    target.layoutAdd = null;
    target.tv_submit = null;
    target.edit_msg = null;
    target.tv_send_name = null;
    target.rcvApprover = null;
    target.tvChaoSong = null;
  }
}

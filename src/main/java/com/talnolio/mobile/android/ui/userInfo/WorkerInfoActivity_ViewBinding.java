/*
 * Binds the views of a worker-info screen into a WorkerInfoActivity's fields through ButterKnife,
 * and later releases them. The constructor looks up every view under a root view, stores each one
 * in the activity's field, and attaches click listeners to eight of them. All eight listeners send
 * the clicked View to the activity's single onViewClicked method. unbind() reverses this once: it
 * nulls the activity's fields, detaches the listeners and marks the binding as cleared.
 */
package com.talnolio.mobile.android.ui.userInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class WorkerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind() sets it to null, and that null is how a second unbind()
   * call is detected and rejected.
   */
  private WorkerInfoActivity target;

  /**
   * This field and the seven like it keep their own reference to each clickable view. unbind()
   * nulls the activity's fields first, so without these references it could no longer reach the
   * views to remove their listeners.
   */
  private View homeLayoutView;

  private View workAddressLayoutView;

  private View workAddressLikeLayoutView;

  private View workKindLayoutView;

  private View workKindsLayoutView;

  private View submitView;

  private View boyView;

  private View girlView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * activity's content view must therefore already be set, or the required lookups below will not
   * find their views.
   */
  @UiThread
  public WorkerInfoActivity_ViewBinding(WorkerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": ButterKnife fails with an error naming the quoted field when
   * an id is missing from the layout or has the wrong view type. Any layout change that drops one
   * of these ids breaks binding for the whole screen.
   */
  @UiThread
  public WorkerInfoActivity_ViewBinding(final WorkerInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    target.navigationbar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationbar'", NavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editNikeName = Utils.findRequiredViewAsType(source, R.id.edit_nikeName, "field 'editNikeName'", EditText.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvHomeChoice = Utils.findRequiredViewAsType(source, R.id.tv_home_choice, "field 'tvHomeChoice'", TextView.class);
    // The lookup first returns an untyped View so the same object can be cast into the field and
    // also kept for listener removal. That is why the description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.layout_home, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layout_home, "field 'layoutHome'", RelativeLayout.class);
    homeLayoutView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once. The anonymous class captures the final target
    // parameter, which is one reason unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view forwards itself here, so onViewClicked has to tell the views apart,
        // for example by their ids.
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.editYear = Utils.findRequiredViewAsType(source, R.id.edit_year1, "field 'editYear'", EditText.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvWorkChoice = Utils.findRequiredViewAsType(source, R.id.tv_work_choice, "field 'tvWorkChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_work_address, "field 'layoutWorkAddress' and method 'onViewClicked'");
    target.layoutWorkAddress = Utils.castView(view, R.id.layout_work_address, "field 'layoutWorkAddress'", RelativeLayout.class);
    workAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkLike = Utils.findRequiredViewAsType(source, R.id.tv_work_like, "field 'tvWorkLike'", TextView.class);
    target.tvWorkChoiceLike = Utils.findRequiredViewAsType(source, R.id.tv_work_choice_like, "field 'tvWorkChoiceLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_work_address_like, "field 'layoutWorkAddressLike' and method 'onViewClicked'");
    target.layoutWorkAddressLike = Utils.castView(view, R.id.layout_work_address_like, "field 'layoutWorkAddressLike'", RelativeLayout.class);
    workAddressLikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkKind = Utils.findRequiredViewAsType(source, R.id.tv_work_kind, "field 'tvWorkKind'", TextView.class);
    target.tvWorkKindChoice = Utils.findRequiredViewAsType(source, R.id.tv_work_kind_choice, "field 'tvWorkKindChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_work_kind, "field 'layoutWorkKind' and method 'onViewClicked'");
    target.layoutWorkKind = Utils.castView(view, R.id.layout_work_kind, "field 'layoutWorkKind'", RelativeLayout.class);
    workKindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkKinds = Utils.findRequiredViewAsType(source, R.id.tv_work_kinds, "field 'tvWorkKinds'", TextView.class);
    target.tvWorkKindChoices = Utils.findRequiredViewAsType(source, R.id.tv_work_kind_choices, "field 'tvWorkKindChoices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_work_kinds, "field 'layoutWorkKinds' and method 'onViewClicked'");
    target.layoutWorkKinds = Utils.castView(view, R.id.layout_work_kinds, "field 'layoutWorkKinds'", RelativeLayout.class);
    workKindsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two gender views are bound the same way as the layouts, so both selections also go
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = Utils.castView(view, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = Utils.castView(view, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are only assigned and get no listener, so unbind() only nulls their
    // fields.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.editNikeNameOther = Utils.findRequiredViewAsType(source, R.id.edit_nikeName_other, "field 'editNikeNameOther'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerInfoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that the binding is marked as released from this point on.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not kept alive
    // through it after unbinding.
    target.navigationbar = null;
    target.tvName = null;
    target.editNikeName = null;
    target.tvHome = null;
    target.tvHomeChoice = null;
    target.layoutHome = null;
    target.tvYear = null;
    target.editYear = null;
    target.tvWork = null;
    target.tvWorkChoice = null;
    target.layoutWorkAddress = null;
    target.tvWorkLike = null;
    target.tvWorkChoiceLike = null;
    target.layoutWorkAddressLike = null;
    target.tvWorkKind = null;
    target.tvWorkKindChoice = null;
    target.layoutWorkKind = null;
    target.tvWorkKinds = null;
    target.tvWorkKindChoices = null;
    target.layoutWorkKinds = null;
    target.tvNum = null;
    target.editContent = null;
    target.tv_submit = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.image_head = null;
    target.editNikeNameOther = null;
    target.editPhone = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener. The
    // references are then nulled so the binding itself holds no views either.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    workAddressLayoutView.setOnClickListener(null);
    workAddressLayoutView = null;
    workAddressLikeLayoutView.setOnClickListener(null);
    workAddressLikeLayoutView = null;
    workKindLayoutView.setOnClickListener(null);
    workKindLayoutView = null;
    workKindsLayoutView.setOnClickListener(null);
    workKindsLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}

/*
 * Connects WorkLeaveFragment's annotated fields and onViewClicked to views found under a supplied
 * root view. Each field is filled by a required, typed lookup, and each clickable view gets a
 * debouncing listener that forwards to onViewClicked. Those clickable views are kept so that
 * unbind can detach the listeners. unbind clears the fragment's fields and works once only.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnolio.mobile.android.R;

public class WorkLeaveFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a repeated unbind is detected.
   */
  private WorkLeaveFragment target;

  /**
   * Clickable views are kept so their listeners can be removed in unbind.
   */
  private View viewLeaveKind;

  private View viewLeaveTime1;

  private View viewLeaveTime;

  private View viewSubmit;

  @UiThread
  public WorkLeaveFragment_ViewBinding(final WorkLeaveFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or has another type, naming the field in its
    // message.
    target.tvLeaveChoice = Utils.findRequiredViewAsType(source, R.id.tv_leave_choice, "field 'tvLeaveChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_leave_kind, "field 'layoutLeaveKind' and method 'onViewClicked'");
    target.layoutLeaveKind = Utils.castView(view, R.id.layout_leave_kind, "field 'layoutLeaveKind'", RelativeLayout.class);
    viewLeaveKind = view;
    // Taps in quick succession are filtered before being forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLeaveDays = Utils.findRequiredViewAsType(source, R.id.edit_leave_days, "field 'editLeaveDays'", EditText.class);
    target.tvLeaveTimeChoice = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_choice, "field 'tvLeaveTimeChoice'", TextView.class);
    target.tv_leave_time_choice1 = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_choice1, "field 'tv_leave_time_choice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_leave_time, "field 'layoutLeaveTime' and method 'onViewClicked'");
    target.layoutLeaveTime = Utils.castView(view, R.id.layout_leave_time, "field 'layoutLeaveTime'", RelativeLayout.class);
    viewLeaveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLeaveContent = Utils.findRequiredViewAsType(source, R.id.edit_leave_content, "field 'editLeaveContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This tap target has no field on the fragment, so it is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.layout_leave_time1, "method 'onViewClicked'");
    viewLeaveTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLeaveFragment target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no views after unbind.
    target.tvLeaveChoice = null;
    target.layoutLeaveKind = null;
    target.editLeaveDays = null;
    target.tvLeaveTimeChoice = null;
    target.tv_leave_time_choice1 = null;
    target.layoutLeaveTime = null;
    target.editLeaveContent = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewLeaveKind.setOnClickListener(null);
    viewLeaveKind = null;
    viewLeaveTime.setOnClickListener(null);
    viewLeaveTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLeaveTime1.setOnClickListener(null);
    viewLeaveTime1 = null;
  }
}

/*
 * Binds two beans, an overtime task and a task list, to the item_check_approve_jia_ban_task_list
 * layout without exposing any view fields. Callers get an instance from inflate or bind, then
 * supply data through setOvertimeTask and setTaskList. Both setters are abstract here, and each
 * getter returns only the matching protected field.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;

public abstract class ItemCheckApproveJiaBanTaskListBinding extends ViewDataBinding {
  /**
   * Stays null until an implementing setOvertimeTask stores a value; getOvertimeTask returns it
   * unchanged.
   */
  @Bindable
  protected TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean mOvertimeTask;

  /**
   * Like mOvertimeTask, it is filled only through the abstract setter and is read by getTaskList.
   */
  @Bindable
  protected TaskListBean mTaskList;

  /**
   * Passes only the component, root and local field count upward, since this class has no view
   * fields to fill.
   */
  protected ItemCheckApproveJiaBanTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The two setters are independent; setting one leaves the other field as it was. Null is
   * accepted.
   */
  public abstract void setOvertimeTask(
      @Nullable TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean overtimeTask);

  @Nullable
  public TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean getOvertimeTask() {
    return mOvertimeTask;
  }

  public abstract void setTaskList(@Nullable TaskListBean taskList);

  @Nullable
  public TaskListBean getTaskList() {
    return mTaskList;
  }

  @NonNull
  public static ItemCheckApproveJiaBanTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveJiaBanTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCheckApproveJiaBanTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_check_approve_jia_ban_task_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCheckApproveJiaBanTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemCheckApproveJiaBanTaskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_check_approve_jia_ban_task_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCheckApproveJiaBanTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCheckApproveJiaBanTaskListBinding bind(@NonNull View view) {
    // The view must be the root of an item_check_approve_jia_ban_task_list layout for the cast to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckApproveJiaBanTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCheckApproveJiaBanTaskListBinding) ViewDataBinding.bind(component, view, R.layout.item_check_approve_jia_ban_task_list);
  }
}

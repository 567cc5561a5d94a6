/*
 * Gives the item_check_approve_task_list layout two bindable values, a TaskListBean and a
 * ConstructListBean, and holds no view references. Concrete subclasses implement both setters.
 * Instances come from bind, which wraps an existing view, or from the inflate methods. All of them
 * use this layout id and DataBindingUtil's default component unless the caller passes one.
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
import com.talnolio.mobile.android.bean.ConstructListBean;
import com.talnolio.mobile.android.bean.TaskListBean;

public abstract class ItemCheckApproveTaskListBinding extends ViewDataBinding {

    /**
     * The two variables are independent: either may be null while the other is set, and each
     * getter returns its own field.
     */
    @Bindable
    protected TaskListBean taskListBean;

    @Bindable
    protected ConstructListBean constructListBean;

    /**
     * No views are passed in, so the layout's views can only be reached through the root.
     */
    protected ItemCheckApproveTaskListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemCheckApproveTaskListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCheckApproveTaskListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casting relies on the layout id being registered with a subtype of this class.
        return (ItemCheckApproveTaskListBinding) ViewDataBinding.bind(component, view, R.layout.item_check_approve_task_list);
    }

    @NonNull
    public static ItemCheckApproveTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item root's layout params are not resolved until it is
        // attached, for example by a RecyclerView.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckApproveTaskListBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckApproveTaskListBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCheckApproveTaskListBinding) inflateInternal(inflater, R.layout.item_check_approve_task_list, root, attachToRoot, component);
    }

    @Nullable
    public ConstructListBean getConstructListBean() {
        return this.constructListBean;
    }

    @Nullable
    public TaskListBean getTaskListBean() {
        return this.taskListBean;
    }

    @Deprecated
    @NonNull
    public static ItemCheckApproveTaskListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCheckApproveTaskListBinding) inflateInternal(inflater, R.layout.item_check_approve_task_list, null, false, component);
    }

    /**
     * Both setters are abstract. The concrete binding decides how each value is applied.
     */
    public abstract void setConstructListBean(@Nullable ConstructListBean constructListBean);

    public abstract void setTaskListBean(@Nullable TaskListBean taskListBean);
}

/*
 * Binding base for one project-experience list item. It holds the llLeft container and a bindable
 * SelectWorkerDetail.Project, and it creates bindings for R.layout.adapter_project_experience_item
 * either by inflating the layout or by binding an existing view. The text views fed from the
 * project are not exposed here; a subclass keeps them private and fills them when setProject
 * triggers a binding pass.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public abstract class AdapterProjectExperienceItemBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setProject and read back by getProject.
     */
    @Bindable protected SelectWorkerDetail.Project project;
    @NonNull public final LinearLayout llLeft;
    /**
     * llLeft is the only view passed up; _localFieldCount is the subclass's count of observed
     * fields.
     */
    protected AdapterProjectExperienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  LinearLayout llLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLeft = llLeft;
    }

    public static AdapterProjectExperienceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Relies on the view having been inflated from adapter_project_experience_item, so that the
     * cast to this type succeeds.
     */
    @Deprecated
    public static AdapterProjectExperienceItemBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        return (AdapterProjectExperienceItemBinding)bind(component, view,
                R.layout.adapter_project_experience_item);
    }

    /**
     * Passing a parent with attachToRoot false gives the item layout parameters from that parent
     * without adding the item to it.
     */
    @NonNull
    public static AdapterProjectExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProjectExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterProjectExperienceItemBinding)inflateInternal(inflater, R.layout.adapter_project_experience_item, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static AdapterProjectExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterProjectExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (AdapterProjectExperienceItemBinding)inflateInternal(inflater, R.layout.adapter_project_experience_item, null, false, component);
    }

    /**
     * Implementations must store the project and schedule a rebind so that the item's texts follow
     * it.
     */
    public abstract void setProject(@Nullable SelectWorkerDetail.Project project);

    @Nullable
    public SelectWorkerDetail.Project getProject() {
        return project;
    }
}

/*
 * Declares the two views of the adapter_personal_evaluate_layout layout and a bindable
 * SelectWorkerDetail.UserEvaluate, leaving setUserEvaluate abstract for a subclass. Inflation and
 * binding go through ViewDataBinding with that layout id and cast the result to this type. They
 * use DataBindingUtil's default component unless a component is passed in.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public abstract class PersonalEvaluateItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvName;
    // variables
    @Bindable
    protected SelectWorkerDetail.UserEvaluate mUserEvaluate;

    /**
     * The first view parameter is named ll but is stored in llContainer. Position, not the name,
     * decides which view ends up in which field. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected PersonalEvaluateItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout ll
            , TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llContainer = ll;
        this.tvName = tvName;
    }

    /**
     * Subclass hook; the annotation permits passing null.
     */
    public abstract void setUserEvaluate(@Nullable SelectWorkerDetail.UserEvaluate userEvaluate);
    /**
     * Returns mUserEvaluate, which is null until a subclass stores a value.
     */
    @Nullable
    public SelectWorkerDetail.UserEvaluate getUserEvaluate() {
        return mUserEvaluate;
    }

    /**
     * Passes root and attachToRoot through to the deprecated overload with the default component.
     */
    @NonNull
    public static PersonalEvaluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static PersonalEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PersonalEvaluateItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        // Inflates R.layout.adapter_personal_evaluate_layout and casts the binding that
        // inflateInternal returns.
        return (PersonalEvaluateItemBinding) inflateInternal(inflater, R.layout.adapter_personal_evaluate_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PersonalEvaluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PersonalEvaluateItemBinding) inflateInternal(inflater, R.layout.adapter_personal_evaluate_layout, null, false, component);
    }

    /**
     * Binds a view that is already inflated; no inflation happens here.
     */
    public static PersonalEvaluateItemBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalEvaluateItemBinding bind(@NonNull  View view, @Nullable  Object component) {
        return (PersonalEvaluateItemBinding)bind(component, view, R.layout.adapter_personal_evaluate_layout);
    }
}

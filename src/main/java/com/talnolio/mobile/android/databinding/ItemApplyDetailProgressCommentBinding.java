/*
 * Binding for item_apply_detail_progress_comment that exposes no view fields, only a bindable
 * MaterialPersonBean, along with static inflate and bind methods that pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take a component and cast the
 * result to this type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialPersonBean;

/**
 * Abstract; the concrete subclass for this layout comes from inflateInternal or bind.
 */
public abstract class ItemApplyDetailProgressCommentBinding extends ViewDataBinding {
    /**
     * Stays null until the subclass's setMaterialPerson stores a bean, and getMaterialPerson
     * returns it unchanged.
     */
    @Bindable
    protected MaterialPersonBean materialPerson;

    /**
     * Takes no view arguments, so this type gives callers no direct handle on any child view.
     */
    protected ItemApplyDetailProgressCommentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemApplyDetailProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApplyDetailProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemApplyDetailProgressCommentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemApplyDetailProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id is fixed to
        // item_apply_detail_progress_comment.
        return ((ItemApplyDetailProgressCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apply_detail_progress_comment, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ItemApplyDetailProgressCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the new root unattached.
        return ((ItemApplyDetailProgressCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_apply_detail_progress_comment, null, false, component));
    }

    @Deprecated
    public static ItemApplyDetailProgressCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_apply_detail_progress_comment, or the cast fails.
        return (ItemApplyDetailProgressCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_apply_detail_progress_comment);
    }

    /**
     * The concrete subclass implements this.
     */
    public abstract void setMaterialPerson(@Nullable MaterialPersonBean materialPerson);

    @Nullable
    public MaterialPersonBean getMaterialPerson() {
        return materialPerson;
    }
}

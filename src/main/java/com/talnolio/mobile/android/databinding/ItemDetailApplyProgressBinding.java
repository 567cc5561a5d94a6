/*
 * Declares the views of the item_detail_apply_progress layout and a bindable
 * ProjectApproveRecordListBean, leaving setApproveRecord to a subclass. The static inflate and
 * bind methods get the binding for that layout id through ViewDataBinding and cast it to this
 * type. The overloads without a component argument first fetch DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectApproveRecordListBean;

public abstract class ItemDetailApplyProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivImageState;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final TextView tvRush;
    @NonNull
    public final TextView tvState;
    /**
     * vLine is typed as a plain View, so any view class at that slot satisfies it.
     */
    @NonNull
    public final View vLine;
    // variables
    @Bindable
    protected ProjectApproveRecordListBean mApproveRecord;

    /**
     * Receives eight views in a fixed order and keeps each one in the matching final field. The
     * three ImageViews and the two LinearLayouts share types, so only argument order keeps them
     * apart. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemDetailApplyProgressBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivImage
            , ImageView ivImageState
            , ImageView ivPhone
            , LinearLayout llLeft
            , LinearLayout llRight
            , TextView tvRush
            , TextView tvState
            , View vLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivImageState = ivImageState;
        this.ivPhone = ivPhone;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvRush = tvRush;
        this.tvState = tvState;
        this.vLine = vLine;
    }

    /**
     * The subclass decides how the record reaches mApproveRecord and the views; null is permitted.
     */
    public abstract void setApproveRecord(@Nullable ProjectApproveRecordListBean approveRecord);
    /**
     * Returns mApproveRecord, which is null until the subclass stores a record.
     */
    @Nullable
    public ProjectApproveRecordListBean getApproveRecord() {
        return mApproveRecord;
    }

    /**
     * Forwards root and attachToRoot together with the default component.
     */
    @NonNull
    public static ItemDetailApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemDetailApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate call ends either here or in the two-argument deprecated overload, and both
     * call inflateInternal with R.layout.item_detail_apply_progress.
     */
    @Deprecated
    @NonNull
    public static ItemDetailApplyProgressBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        return (ItemDetailApplyProgressBinding) inflateInternal(inflater, R.layout.item_detail_apply_progress, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemDetailApplyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDetailApplyProgressBinding) inflateInternal(inflater, R.layout.item_detail_apply_progress, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_detail_apply_progress and does not inflate anything.
     */
    public static ItemDetailApplyProgressBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailApplyProgressBinding bind(@NonNull  View view, @Nullable  Object component) {
        // The cast assumes the binding that ViewDataBinding resolves for this layout id is an
        // ItemDetailApplyProgressBinding.
        return (ItemDetailApplyProgressBinding)bind(component, view, R.layout.item_detail_apply_progress);
    }
}

/*
 * Binds one row of the item_material_apply_detail_progress layout to a
 * MaterApplyDetail.ProjectMaterialApproveRecordListBean and exposes eight of its views as public
 * final fields. The static inflate and bind methods load or attach the layout and cast the result
 * to this type. The shorter overloads pass DataBindingUtil.getDefaultComponent() on to the longer
 * ones. The record is held in the protected approveRecord field: the concrete subclass writes it
 * through setApproveRecord, and getApproveRecord reads it back.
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
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterApplyDetail;

/**
 * Abstract; the concrete subclass for this layout comes from inflateInternal or bind.
 */
public abstract class ItemMaterialApplyDetailProgressBinding extends ViewDataBinding {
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
     * Typed as a plain View, so only the View API is available on it without a cast.
     */
    @NonNull
    public final View vLine;
    /**
     * Stays null until the subclass's setApproveRecord stores a record, and getApproveRecord
     * returns it unchanged.
     */
    @Bindable
    protected MaterApplyDetail.ProjectMaterialApproveRecordListBean approveRecord;

    /**
     * Stores each view in its field in parameter order. The three ImageView parameters, the two
     * LinearLayout parameters and the two TextView parameters could each be swapped with one
     * another and still compile, so the subclass must pass them in this order.
     */
    protected ItemMaterialApplyDetailProgressBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage, ImageView ivImageState, ImageView ivPhone, LinearLayout llLeft, LinearLayout llRight, TextView tvRush, TextView tvState, View vLine) {
        // The parent constructor runs before the fields are assigned.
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

    @NonNull
    public static ItemMaterialApplyDetailProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMaterialApplyDetailProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemMaterialApplyDetailProgressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMaterialApplyDetailProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id is fixed to
        // item_material_apply_detail_progress.
        return ((ItemMaterialApplyDetailProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_material_apply_detail_progress, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ItemMaterialApplyDetailProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the new root unattached; the caller must add it to a
        // hierarchy.
        return ((ItemMaterialApplyDetailProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_material_apply_detail_progress, null, false, component));
    }

    @Deprecated
    public static ItemMaterialApplyDetailProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_material_apply_detail_progress, or the cast fails.
        return (ItemMaterialApplyDetailProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_material_apply_detail_progress);
    }

    /**
     * The concrete subclass implements this.
     */
    public abstract void setApproveRecord(@Nullable MaterApplyDetail.ProjectMaterialApproveRecordListBean approveRecord);

    @Nullable
    public MaterApplyDetail.ProjectMaterialApproveRecordListBean getApproveRecord() {
        return approveRecord;
    }
}

/*
 * Declares the three views of the item_upload_file_list layout and two bindable values, a file
 * name and a boxed delete flag, whose setters a subclass implements. The static inflate and bind
 * methods obtain the binding for that layout through ViewDataBinding and cast it to this type.
 * They use DataBindingUtil's default component unless one is passed in.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

public abstract class ItemUploadFileListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout flText;
    @NonNull
    public final FrameLayout flUpload;
    @NonNull
    public final ImageView imageDelete;
    // variables
    @Bindable
    protected String fileName;
    /**
     * canDelete is a Boolean, not a boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean canDelete;

    /**
     * Stores the two FrameLayouts and the delete ImageView in the order given. flText and flUpload
     * share a type, so argument order alone decides which is which. localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ItemUploadFileListBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flText
            , FrameLayout flUpload
            , ImageView imageDelete
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flText = flText;
        this.flUpload = flUpload;
        this.imageDelete = imageDelete;
    }

    /**
     * Subclass hook. The fileName field changes only if the implementation assigns it.
     */
    public abstract void setFileName(@Nullable String fileName);
    @Nullable
    public String getFileName() {
        return fileName;
    }

    public abstract void setCanDelete(@Nullable Boolean canDelete);
    /**
     * Returns the boxed flag. Unboxing the result straight into a boolean throws
     * NullPointerException when nothing was stored.
     */
    @Nullable
    public Boolean getCanDelete() {
        return canDelete;
    }

    @NonNull
    public static ItemUploadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUploadFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUploadFileListBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        // Inflates R.layout.item_upload_file_list and casts the binding that inflateInternal
        // returns.
        return (ItemUploadFileListBinding) inflateInternal(inflater, R.layout.item_upload_file_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemUploadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemUploadFileListBinding) inflateInternal(inflater, R.layout.item_upload_file_list, null, false, component);
    }

    /**
     * Binds an existing view rather than inflating one, delegating with the default component.
     */
    public static ItemUploadFileListBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUploadFileListBinding bind(@NonNull  View view, @Nullable  Object component) {
        return (ItemUploadFileListBinding)bind(component, view, R.layout.item_upload_file_list);
    }
}

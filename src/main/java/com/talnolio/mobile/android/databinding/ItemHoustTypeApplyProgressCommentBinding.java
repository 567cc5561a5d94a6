/*
 * Binding base for one comment entry in a progress list. It keeps a bindable MaterialPersonBean
 * and a MyRecyclerView for attachments, and its static factories create bindings for
 * R.layout.item_houst_type_apply_progress_comment, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The bean goes in through the
 * abstract setMaterialPerson, which a subclass implements, and comes back through
 * getMaterialPerson, while callers fill rcvAttachments directly.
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
import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public abstract class ItemHoustTypeApplyProgressCommentBinding extends ViewDataBinding {

    @Bindable protected MaterialPersonBean materialPerson;
    @NonNull public final MyRecyclerView rcvAttachments;

    /**
     * rcvAttachments is the only view handed up, so every other view of the layout stays internal
     * to the subclass.
     */
    protected ItemHoustTypeApplyProgressCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        MyRecyclerView rcvAttachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvAttachments = rcvAttachments;
    }

    public static ItemHoustTypeApplyProgressCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result, so the view must belong to
     * item_houst_type_apply_progress_comment.
     */
    @Deprecated
    public static ItemHoustTypeApplyProgressCommentBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        return (ItemHoustTypeApplyProgressCommentBinding)bind(component, view,
                R.layout.item_houst_type_apply_progress_comment);
    }

    /**
     * With a non-null root and attachToRoot false, the item takes its layout parameters from root
     * but is not added to it.
     */
    @NonNull
    public static ItemHoustTypeApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHoustTypeApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHoustTypeApplyProgressCommentBinding)inflateInternal(inflater, R.layout.item_houst_type_apply_progress_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHoustTypeApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument overload called with no parent and attachToRoot false, so the
     * item comes back detached.
     */
    @Deprecated
    @NonNull
    public static ItemHoustTypeApplyProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return (ItemHoustTypeApplyProgressCommentBinding)inflateInternal(inflater, R.layout.item_houst_type_apply_progress_comment, null, false, component);
    }

    /**
     * Implementations store the bean and request a rebind; the annotation allows null.
     */
    public abstract void setMaterialPerson(@Nullable MaterialPersonBean materialPerson);

    /**
     * Returns the bean that was last stored, or null if none has been set.
     */
    @Nullable
    public MaterialPersonBean getMaterialPerson() {
        return materialPerson;
    }
}

/*
 * Concrete binding for a tag item whose two views are fields of the base class. It accepts a
 * SelectWorkerDetail through setSelectWorkerDetail or through setVariable with id 21, but
 * executeBindings writes nothing to the views. mDirtyFlags still follows the usual cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public class WorkerTagItemBinding extends WorkerTagItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only R.id.tv_tag is located by id, at slot 1. Slot 0 is found by its binding tag.
        sViewsWithIds.put(R.id.tv_tag, 1);
    }

    private long mDirtyFlags = -1L;
    public WorkerTagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, matching bindings[0] and bindings[1] in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSelectWorkerDetail(@Nullable SelectWorkerDetail workerDetail) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested.
        this.selectWorkerDetail = workerDetail;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, since no view here depends on selectWorkerDetail.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted; a value that is not a SelectWorkerDetail fails the cast, and any
        // other id returns false.
        if (21 == variableId) {
            setSelectWorkerDetail((SelectWorkerDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    private WorkerTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[0]
              , (android.widget.TextView) bindings[1]
            );
        // Clears the tag of the slot-0 layout after it has been handed to the base class.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Forces the initial pass, which here only resets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

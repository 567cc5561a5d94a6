/*
 * Concrete binding for a two-view list item that shows a copy-name string. setText stores the
 * text, marks it dirty and requests a rebind; executeBindings later writes the text plus a string
 * resource into tvCopyNames. The bits in mDirtyFlags are the only state shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, and each of them reads or writes the bits
 * inside a lock on the binding.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

public class CopyNameItemBinding extends CopyNameItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvCopyNames;
    /**
     * Bit 0x1 means the text changed and bit 0x2 means invalidateAll ran; executeBindings tests
     * both with the mask 0x3. The starting value -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;
    public CopyNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots. With no includes and no id table, both views are found by
        // their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(@Nullable String copyName) {
        // The field is written before the flag is set, so the scheduled rebind reads the new text.
        this.text = copyName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 21, the same id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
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
                // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bit is replaced. Nothing
                // is lost, because executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setText arriving during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringCopyNamesCopyName = null;
        java.lang.String copyName = this.text;

        if ((dirtyFlags & 0x3L) != 0) {

                // Plain concatenation: text "abc" with resource value S gives "abcS". A null text
                // gives "null" followed by S.
                javaLangStringCopyNamesCopyName = copyName + (tvCopyNames.getResources().getString(R.string.copy_names));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopyNames, javaLangStringCopyNamesCopyName);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted, and any other id returns false. A non-String value for id 21
        // fails the cast with ClassCastException.
        if (21 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    private CopyNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCopyNames = (android.widget.TextView) bindings[1];
        this.tvCopyNames.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first executeBindings fills tvCopyNames even if setText
        // was never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a localFieldCount of 0, so no observable fields are registered
        // and there is nothing to react to.
        return false;
    }
}

/*
 * Binds a material-person bean's manager reason into a single text view. The constructor maps two
 * slots, keeps both as its own fields and schedules a full bind. setMaterialPerson or setVariable
 * stores the bean and raises a dirty bit, and executeBindings clears that bit under the lock
 * before writing the text.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.MaterialPersonBean;

public class MaterialPersonBinding extends ItemApplyDetailProgressCommentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView tvManagerReason;

    /**
     * 0x1 marks a new bean and 0x2 a full rebind; the -1 start value keeps the binding pending
     * until the first pass.
     */
    private long dirtyFlags = -1L;

    public MaterialPersonBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots are used: index 0 is the root layout and index 1 is the reason text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private MaterialPersonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views, only the component, the root and 0.
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvManagerReason = (TextView) bindings[1];
        tvManagerReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only setting a new bean or calling invalidateAll refreshes the text.
        return false;
    }

    @Override
    public void setMaterialPerson(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.MaterialPersonBean materialPerson) {
        this.materialPerson = materialPerson;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 21 matches the only id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // Any id other than 21 returns false and leaves the bean unchanged.
        if (21 == variableId) {
            setMaterialPerson((MaterialPersonBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a bean set mid-pass
            // raises a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.MaterialPersonBean materialPerson = this.materialPerson;
        java.lang.String materialPersonManagerReason = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the reason null, and that null is passed as-is to bindText.
                // No label is prepended here, so no literal "null" text is built in this class.
                if (materialPerson != null) {
                    materialPersonManagerReason = materialPerson.getManagerReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvManagerReason, materialPersonManagerReason);
        }
    }
}

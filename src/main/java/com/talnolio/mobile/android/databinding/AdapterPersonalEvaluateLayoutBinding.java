/*
 * Shows one evaluation's name in a list item. setUserEvaluate stores the object and sets a dirty
 * bit, and executeBindings copies getEvaluateName into tvName. Changes inside the object are not
 * observed, so the text changes only when the object is set again or the binding is invalidated.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

public class AdapterPersonalEvaluateLayoutBinding extends PersonalEvaluateItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the view with id ll slot 2 of the three-slot array. The constructor takes tvName from
     * slot 1 and the root from slot 0.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout evaluateContainer;

    public AdapterPersonalEvaluateLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterPersonalEvaluateLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.evaluateContainer = (android.widget.LinearLayout) bindings[0];
        this.evaluateContainer.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough because the only mask in executeBindings, 0x3, contains
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (21 == variableId) {
            setUserEvaluate((SelectWorkerDetail.UserEvaluate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserEvaluate(@androidx.annotation.Nullable SelectWorkerDetail.UserEvaluate UserEvaluate) {
        // No updateRegistration is made here, so later changes inside the same object do not
        // refresh tvName.
        this.mUserEvaluate = UserEvaluate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step, so a set arriving mid-pass marks a
        // fresh bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userEvaluate.evaluateName
        java.lang.String userEvaluateEvaluateName = null;
        // userEvaluate
        SelectWorkerDetail.UserEvaluate userEvaluate = mUserEvaluate;

        // 0x3 is bit 0 (a new object) or bit 1 (invalidate all). A null object leaves the name
        // null, which clears tvName.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (userEvaluate != null) {
                        // read userEvaluate.evaluateName
                        userEvaluateEvaluateName = userEvaluate.getEvaluateName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userEvaluateEvaluateName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userEvaluate
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Loads one URL into the root SidedImageView of the image-list item. setImageUrl stores the
 * string, sets dirty bit 0x1 under the lock and requests a rebind. executeBindings takes and
 * clears the flags and calls loadImageUrl when the URL bit or the invalidate bit 0x2 is set.
 * mapBindings finds a single view, the root, which also serves as the image view.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.adapters.BindingAdaptersKt;

public class SidedImageItemBinding extends ItemImageListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views; the one slot is the tagged root.
        sViewsWithIds = null;
    }

    public SidedImageItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 1 slot, because the image view is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * 21 is the id setVariable routes here; any call, even with the same URL, reloads the image on
     * the next pass.
     */
    @Override
    public void setImageUrl(@androidx.annotation.Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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
    /**
     * 0x2 falls inside the 0x3 mask, so loadImageUrl runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before mImageUrl is read, so a concurrent setImageUrl
        // leaves its bit set for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.mImageUrl;

        // A null URL is still passed to loadImageUrl, and that adapter decides what happens.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdaptersKt.loadImageUrl(this.imageView, imageUrl);
        }
    }

    /**
     * Returns false for ids other than 21; a non-String value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/

    private SidedImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the base class's imageView; its tag is cleared and the root is tagged
        // with this binding before the first full bind.
        super(bindingComponent, root, 0
            , (com.talnolio.mobile.android.utils.widget.SidedImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

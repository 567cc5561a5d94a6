/*
 * Binds the check-menu activity layout, a LinearLayout root holding a navigation bar and eight
 * FrameLayout entries. The public constructor has the data-binding runtime scan the root into a
 * slot array, and the private constructor hands those slots to the parent's fields. The layout has
 * no variables, so executeBindings writes no views, and the only state is the dirty-flag word kept
 * under the object's lock.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class ActivityCheckMenuBinding extends ActivityCheckMenuBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.navigationBar, 1);
        viewsWithIds.put(R.id.flMaterials, 2);
        viewsWithIds.put(R.id.flSupplierByCaiGou, 3);
        viewsWithIds.put(R.id.flHouseType, 4);
        viewsWithIds.put(R.id.flAcceptanceCheck, 5);
        viewsWithIds.put(R.id.flExpenseByFenbao, 6);
        viewsWithIds.put(R.id.flExpenseByDianGong, 7);
        viewsWithIds.put(R.id.flSupplierByFukuan, 8);
        viewsWithIds.put(R.id.jiekuanapply, 9);
    }

    public ActivityCheckMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine mapped slots, so a newly mapped view needs an
        // entry in the static table and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , includes, viewsWithIds));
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
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ActivityCheckMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 5
        // (flAcceptanceCheck) goes first and the navigation bar in slot 1 goes last.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[9]
                , (NavigationBar) bindings[1]

        );
        // Starts with every bit set; invalidateAll below then replaces it with 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
}

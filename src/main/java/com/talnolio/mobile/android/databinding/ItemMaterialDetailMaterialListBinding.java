/*
 * Connects a CardView list item to a ProjectMaterialApplyJsonListBean held in the inherited field
 * mMaterialApplyBean. setMaterialApplyBean stores the bean, raises flag 0x1, notifies property 21
 * and requests a rebind. executeBindings then snapshots and clears the flags, joins the bean's
 * floor, floor-number and house names behind a fixed label, and writes the result to the single
 * private TextView. The RecyclerView with an id goes to the base constructor. The root and the
 * TextView have no ids and stay here.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;

public class ItemMaterialDetailMaterialListBinding extends ItemMaterialDetailMaterialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // With only one id, it takes slot 2, after the root (0) and the TextView (1).
        sViewsWithIds.put(R.id.rcvMaterialInfo, 2);
    }

    /**
     * -1 has every bit set, so a pass counts as pending from construction onward.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMaterialDetailMaterialListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: root, text view and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMaterialDetailMaterialListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag. It falls inside the 0x3 mask, so the text is
                // rebuilt even if no bean was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id of the bound apply bean
        if (21 == variableId) {
            // Any object with id 21 must be a ProjectMaterialApplyJsonListBean or null, otherwise
            // this cast throws ClassCastException.
            setMaterialApplyBean((com.talnolio.mobile.android.bean.MaterApplyDetail.ProjectMaterialApplyJsonListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaterialApplyBean(@Nullable com.talnolio.mobile.android.bean.MaterApplyDetail.ProjectMaterialApplyJsonListBean MaterialApplyBean) {
        // The field is assigned before the flag is raised, so the requested rebind reads the new
        // bean.
        this.mMaterialApplyBean = MaterialApplyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Schedules the pass instead of running it, so repeated sets before it runs lead to one
        // rebuild.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a set that arrives during this pass
            // raises a new flag rather than being dropped.
            mDirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.MaterApplyDetail.ProjectMaterialApplyJsonListBean materialApplyBean = this.mMaterialApplyBean;
        java.lang.String materialApplyBeanFloorName = null;
        java.lang.String materialApplyBeanHouseName = null;
        java.lang.String materialApplyBeanFloorNumName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all three parts stay null.
                if (materialApplyBean != null) {
                    // read materialApplyBean.houseName
                    materialApplyBeanHouseName = materialApplyBean.getHouseName();
                    // read materialApplyBean.floorNumName
                    materialApplyBeanFloorNumName = materialApplyBean.getFloorNumName();
                    // read materialApplyBean.floorName
                    materialApplyBeanFloorName = materialApplyBean.getFloorName();
                }


                // Reuses the floor-name local to hold the joined text. For example, floor A,
                // number 3 and house 301 give the label followed by A-3-301. A missing part prints
                // as null: a null bean gives null-null-null after the label.
                materialApplyBeanFloorName = ("使用位置：" + materialApplyBeanFloorName) + "-" + materialApplyBeanFloorNumName + "-" + materialApplyBeanHouseName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a flag in the 0x3 mask was set, so a pass with nothing dirty leaves
            // the text unchanged.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView1, materialApplyBeanFloorName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): materialApplyBean
        flag 1 (0x2L): null
    flag mapping end*/
}

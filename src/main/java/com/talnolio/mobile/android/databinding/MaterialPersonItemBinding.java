/*
 * Fills one approval comment row from a MaterialPersonBean. The manager name and reason are joined
 * into one line, the approve time goes to its own text, and the attachment list gets a flag saying
 * whether the bean has a manager URL. setMaterialPerson and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. The view writes happen later in executeBindings, which takes
 * and clears the flags under the same lock. The row's views are located once by mapBindings in the
 * constructor.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class MaterialPersonItemBinding extends ItemHoustTypeApplyProgressCommentBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id alone,
     * so all four views come from binding slots.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView managerNameText;
    @androidx.annotation.NonNull
    private final TextView approveTimeText;
    // bit 0: bound bean changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Allocates four binding slots: 0 is the root layout, 1 the manager name text, 2 the approve
     * time text and 3 the attachment list.
     */
    public MaterialPersonItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MaterialPersonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The attachment list in slot 3 goes to the superclass, which exposes it as
        // rcvAttachments. The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding marker tag that mapBindings used to find the view. Every mapped view
        // gets the same treatment, rcvAttachments included.
        this.rootLayout.setTag(null);
        this.managerNameText = (TextView) bindings[1];
        this.managerNameText.setTag(null);
        this.approveTimeText = (TextView) bindings[2];
        this.approveTimeText.setTag(null);
        this.rcvAttachments.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with bit 1, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void setMaterialPerson(@androidx.annotation.Nullable MaterialPersonBean MaterialPerson) {
        // Stored in the superclass field before the bit is raised, so the pass that the bit
        // triggers reads this bean.
        this.materialPerson = MaterialPerson;
        // Locked because executeBindings reads and clears mDirtyFlags under the same monitor, so a
        // bit raised here is not lost mid-pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same variable id that setVariable accepts, then schedules
        // the rebind.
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

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of OR-ing them. Because executeBindings masks with 0x3,
        // either bit rewrites every view.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets the flags in one locked step. A setter that runs
        // afterwards raises its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.talnolio.mobile.android.bean.MaterialPersonBean materialPerson = this.materialPerson;
        // values
        java.lang.String managerNameMaterialPerson = null;
        // Holds true when managerUrl is non-empty. It is passed to setVisible for the attachment
        // list.
        boolean boolManagerUrlMaterialPersonIsEmpty = false;
        java.lang.String approveTimeMaterialPerson = null;
        // Holds the joined line. For managerName "M" and managerReason "R" it becomes "M：R", with
        // a full-width colon between the two parts.
        java.lang.String stringManagerNameMaterialPersonManagerNameStringManagerReasonMaterialPerson = null;
        // Receives managerReason, which is appended after the colon.
        java.lang.String managerNameMaterialPerson1 = null;
        java.lang.String managerUrlMaterialPerson = null;
        // Both dirty bits lead to the same work, because the bean is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {
            // Getters are called only on a non-null bean. Otherwise the locals keep their null
            // defaults.
            if (materialPerson != null) {
                // read materialPerson.managerName
                managerNameMaterialPerson = materialPerson.getManagerName();
                // read materialPerson.approveTime
                approveTimeMaterialPerson = materialPerson.getApproveTime();
                // read materialPerson.managerReason
                managerNameMaterialPerson1 = materialPerson.getManagerReason();
                // read materialPerson.managerUrl
                managerUrlMaterialPerson = materialPerson.getManagerUrl();
            }
            // read (materialPerson.managerName) + ("：")
            managerNameMaterialPerson = managerNameMaterialPerson + ("：");
            // read (materialPerson.managerName) + ("：") + materialPerson.managerReason
            stringManagerNameMaterialPersonManagerNameStringManagerReasonMaterialPerson = managerNameMaterialPerson + managerNameMaterialPerson1;
            // read !TextUtils.isEmpty(materialPerson.managerUrl)
            boolManagerUrlMaterialPersonIsEmpty = !TextUtils.isEmpty(managerUrlMaterialPerson);
        }

        // Uses the same mask as the computation, so views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The joined line and the time go through bindText in BindingAdaptersKt. The
            // attachment list receives the non-empty URL check.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.managerNameText, stringManagerNameMaterialPersonManagerNameStringManagerReasonMaterialPerson);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approveTimeText, approveTimeMaterialPerson);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.rcvAttachments, boolManagerUrlMaterialPersonIsEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled, and a value of another type fails the cast. Any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (21 == variableId) {
            setMaterialPerson((com.talnolio.mobile.android.bean.MaterialPersonBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

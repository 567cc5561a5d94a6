/*
 * Fills one project approval record row from a HourlyWageDetailBean.ProjectApproveRecordListBean.
 * The manager name and reason become one text, the approval time another, and the attachment list
 * gets a flag saying whether the record has a manager URL. Setting the record or calling
 * invalidateAll only raises bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and writes the views through BindingAdaptersKt. The row's
 * views are located once by mapBindings in the constructor.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.HourlyWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class ProjectApproveRecordItemBinding extends ItemWageApplyProgressCommentBinding  {

    /**
     * Both lookup tables are null, so all four views come from binding slots instead of an id
     * lookup.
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

    public ProjectApproveRecordItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot 0 is the root layout, 1 the manager name text, 2 the approve time text and 3 the
        // attachment list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProjectApproveRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass constructor, which stores it as rcvAttachments. A local
        // field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding marker tag once the view has been found. The same is done for every
        // mapped view, rcvAttachments included.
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
    public void setProjectApproveRecord(@androidx.annotation.Nullable HourlyWageDetailBean.ProjectApproveRecordListBean ProjectApproveRecord) {
        // Stored in the superclass field before the dirty bit is set, so the pass that the bit
        // triggers reads this record.
        this.projectApproveRecord = ProjectApproveRecord;
        // Locked so a bit raised here cannot slip between executeBindings reading and clearing the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 is the id that setVariable matches for this record. Listeners for it are notified
        // before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with bit 1. Either bit makes executeBindings redo all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a record set during this pass
        // raises its bit again and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean projectApproveRecord = this.projectApproveRecord;
        // values
        java.lang.String managerNameProjectApproveRecord = null;
        // Holds true when managerUrl is non-empty. It is passed to setVisible for the attachment
        // list.
        boolean boolManagerUrlProjectApproveRecordIsEmpty = false;
        java.lang.String approveTimeProjectApproveRecord = null;
        // The joined line: managerName "M" and managerReason "R" give "M：R", with a full-width
        // colon in between.
        java.lang.String stringManagerNameProjectApproveRecordManagerNameStringManagerReasonProjectApproveRecord = null;
        // Receives managerReason, which is appended after the colon.
        java.lang.String managerNameProjectApproveRecord1 = null;
        java.lang.String managerUrlProjectApproveRecord = null;
        // 0x3 covers both the record-set bit and the full-rebind bit. With a single variable, both
        // lead to the same recomputation.
        if ((dirtyFlags & 0x3L) != 0) {
            // Getters run only for a non-null record. Otherwise the locals keep null.
            if (projectApproveRecord != null) {
                // read projectApproveRecord.managerName
                managerNameProjectApproveRecord = projectApproveRecord.getManagerName();
                // read projectApproveRecord.approveTime
                approveTimeProjectApproveRecord = projectApproveRecord.getApproveTime();
                // read projectApproveRecord.managerReason
                managerNameProjectApproveRecord1 = projectApproveRecord.getManagerReason();
                // read projectApproveRecord.managerUrl
                managerUrlProjectApproveRecord = projectApproveRecord.getManagerUrl();
            }
            // read (projectApproveRecord.managerName) + ("：")
            managerNameProjectApproveRecord = managerNameProjectApproveRecord + ("：");
            // read (projectApproveRecord.managerName) + ("：") + projectApproveRecord.managerReason
            stringManagerNameProjectApproveRecordManagerNameStringManagerReasonProjectApproveRecord = managerNameProjectApproveRecord + managerNameProjectApproveRecord1;
            // read !TextUtils.isEmpty(projectApproveRecord.managerUrl)
            boolManagerUrlProjectApproveRecordIsEmpty = !TextUtils.isEmpty(managerUrlProjectApproveRecord);
        }

        // Uses the same mask as the computation, so views change only when their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The joined line and the time are written with bindText. The URL check sets the
            // attachment list's visibility through setVisible.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.managerNameText, stringManagerNameProjectApproveRecordManagerNameStringManagerReasonProjectApproveRecord);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approveTimeText, approveTimeProjectApproveRecord);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.rcvAttachments, boolManagerUrlProjectApproveRecordIsEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is handled, and a value that is not a ProjectApproveRecordListBean fails the
        // cast.
        if (21 == variableId) {
            setProjectApproveRecord((com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

}

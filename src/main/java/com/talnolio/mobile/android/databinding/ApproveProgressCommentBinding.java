/*
 * Fills one approver remark row from an ApproveProgressBean: the approver name and remark joined
 * by a full-width colon, the creation time, and the visibility of the inherited attachment list,
 * which depends on the bean having a URL. setApproveProgress and setVariable store the bean, set
 * bit 0x1 in mDirtyFlags and request a rebind, while invalidateAll, run at the end of the
 * constructor, sets bit 0x2. executeBindings later takes and clears the flags under the lock and,
 * when either bit is set, reads the bean's four values and pushes the results to the views.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// 审批人备注
public class ApproveProgressCommentBinding extends SupplierPaymentCommentBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone, so every slot in the bindings array is filled
     * from a tagged view.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView approverNameText;
    @androidx.annotation.NonNull
    private final android.widget.TextView createTimeText;

    /**
     * mapBindings walks root and returns an array of four entries, indices 0 to 3, which the
     * private constructor casts one by one.
     */
    public ApproveProgressCommentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 3 goes to the superclass as its attachment list, which is why rcvAttachments is usable
     * here; indices 0 to 2 are the root layout and the two text views.
     */
    private ApproveProgressCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.approverNameText = (android.widget.TextView) bindings[1];
        this.approverNameText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.rcvAttachments.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings acts
                // on any bit inside mask 0x3 and then reads the whole bean regardless of which bit
                // was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setApproveProgress((com.talnolio.mobile.android.bean.ApproveProgressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveProgress(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.ApproveProgressBean ApproveProgress) {
        this.approveProgress = ApproveProgress;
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
        // Copies and clears the flags in one locked step, so a setter that runs while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean approveProgressUrlRcvAttachmentsVISIBLERcvAttachmentsGONE = false;
        com.talnolio.mobile.android.bean.ApproveProgressBean approveProgress = this.approveProgress;
        java.lang.String approveProgressUrl = null;
        java.lang.String approveProgressRemark = null;
        java.lang.String approveProgressCreateTime = null;
        java.lang.String approveProgressApproverName = null;
        java.lang.String stringFormat = null;
        java.lang.String stringFormatApproverName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null, and TextUtils.isEmpty treats null
                // as empty, so the attachment list gets false.
                if (approveProgress != null) {
                    // read approveProgress.url
                    approveProgressUrl = approveProgress.getUrl();
                    // read approveProgress.remark
                    approveProgressRemark = approveProgress.getRemark();
                    // read approveProgress.create_time
                    approveProgressCreateTime = approveProgress.getCreateTime();
                    // read approveProgress.approver_name
                    approveProgressApproverName = approveProgress.getApproverName();
                }
            // read !(approveProgress.url).isEmpty()
            approveProgressUrlRcvAttachmentsVISIBLERcvAttachmentsGONE = !android.text.TextUtils.isEmpty(approveProgressUrl);
            // read approveProgress.approver_name + ("："  )
            stringFormat = approveProgressApproverName + ("："  );
            // read stringFormat + approveProgress.remark
            stringFormatApproverName = (stringFormat) + (approveProgressRemark);
        }

        // Example: approver name X and remark Y put X：Y in the name view, while an empty URL hands
        // false to setVisible for the attachment list.
        if ((dirtyFlags & 0x3L) != 0) {
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approverNameText, stringFormatApproverName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createTimeText, approveProgressCreateTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.rcvAttachments, approveProgressUrlRcvAttachmentsVISIBLERcvAttachmentsGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approveProgress
        flag 1 (0x2L): null
    flag mapping end*/
}

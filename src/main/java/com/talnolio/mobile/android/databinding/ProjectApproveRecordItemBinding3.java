/*
 * Binds a ProjectCheckUserBean.ProjectApproveRecordListBean record to an item with a reason line,
 * an approval time and an attachment list. setRecord stores the record, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits, then writes the text
 * and visibility through BindingAdaptersKt. The dirty bits are the only state shared between
 * callers and the binding pass, and every access happens under synchronized(this).
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class ProjectApproveRecordItemBinding3 extends ItemCheckApproveProgressCommentBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView tvManagerReason;

    @NonNull
    private final TextView tvApproveTime;

    // Pending-binding bits: 1 = record changed, 2 = everything invalidated.
    private long dirtyFlags = -1L;

    /**
     * Both null, so mapBindings finds every view through its binding tag only, with no included
     * layouts and no id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ProjectApproveRecordItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root LinearLayout, 1 and 2 the two
        // TextViews, and 3 the MyRecyclerView passed up to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProjectApproveRecordItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the record is not observed. Only setRecord triggers
        // updates.
        super(bindingComponent, root, 0, (MyRecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the tag is free for
        // other use.
        this.rootLayout.setTag(null);
        this.tvManagerReason = (TextView) bindings[1];
        this.tvManagerReason.setTag(null);
        this.tvApproveTime = (TextView) bindings[2];
        this.tvApproveTime.setTag(null);
        this.rcvAttachments.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Makes the first executeBindings pass write every view even if setRecord is never called.
        invalidateAll();
    }

    @Override // com.talnolio.mobile.android.databinding.ItemCheckApproveProgressCommentBinding
    public void setRecord(@Nullable ProjectCheckUserBean.ProjectApproveRecordListBean projectApproveRecordListBean) {
        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new record.
        this.record = projectApproveRecordListBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because dirtyFlags starts at -1, until the first
            // executeBindings clears it.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so field changes never
        // schedule a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 21 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (21 != variableId) {
            return false;
        }
        setRecord((ProjectCheckUserBean.ProjectApproveRecordListBean) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String reasonText;
        String approveTime;
        String managerUrl;
        String managerReason;
        // Taking and clearing the bits under the lock means a setRecord call during this pass sets
        // a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The record is read once into a local, so the whole pass uses one snapshot even if
        // setRecord replaces the field meanwhile.
        ProjectCheckUserBean.ProjectApproveRecordListBean projectApproveRecordListBean = this.record;
        boolean hasManagerUrl = false;
        // Mask 3 covers bit 1 from setRecord and bit 2 from invalidateAll. Either one recomputes
        // all values.
        if ((3 & flags) != 0) {
            if (projectApproveRecordListBean != null) {
                approveTime = projectApproveRecordListBean.getApproveTime();
                managerReason = projectApproveRecordListBean.getManagerReason();
                managerUrl = projectApproveRecordListBean.getManagerUrl();
                reasonText = projectApproveRecordListBean.getManagerName();
            } else {
                reasonText = null;
                approveTime = null;
                managerUrl = null;
                managerReason = null;
            }
            // Builds name, full-width colon, reason. For example, name "A" and reason "ok" give
            // "A：ok". Java concatenation writes a null name or reason as the text null, so a null
            // record gives "null：null".
            reasonText = reasonText + "：";
            // The attachment list is visible only when managerUrl is non-null and non-empty.
            hasManagerUrl = !TextUtils.isEmpty(managerUrl);
            reasonText = reasonText + managerReason;
        } else {
            reasonText = null;
            approveTime = null;
        }
        // Views are touched only when a relevant bit was set, so a pass with no changes leaves
        // them as they are.
        if ((flags & 3) != 0) {
            BindingAdaptersKt.bindText(this.tvManagerReason, reasonText);
            BindingAdaptersKt.bindText(this.tvApproveTime, approveTime);
            BindingAdaptersKt.setVisible(this.rcvAttachments, hasManagerUrl);
        }
    }
}

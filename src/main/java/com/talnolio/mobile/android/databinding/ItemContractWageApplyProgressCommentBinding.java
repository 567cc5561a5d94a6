/*
 * Shows one approval record as a comment entry: the manager's name and reason joined into one
 * text, the approval time in a second text, and the attachment list made visible only when the
 * record has a manager URL. The setter stores the record and sets bit 0 of mDirtyFlags, and
 * invalidateAll sets bit 1. executeBindings, whose work runs when either bit is set, recomputes
 * and writes all three views.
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
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class ItemContractWageApplyProgressCommentBinding extends ContractWageApplyProgressCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all four slots, 0 to 3, are cast and stored in the
        // constructor.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvApproveTime;
    @NonNull
    private final TextView tvManagerReason;

    // bit 0: projectApproveRecord changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ItemContractWageApplyProgressCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemContractWageApplyProgressCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the attachment list at index 3 goes to the parent; the two text views at indices 1
        // and 2 stay private to this class.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvManagerReason = (TextView) bindings[1];
        this.tvManagerReason.setTag(null);
        this.tvApproveTime = (TextView) bindings[2];
        this.tvApproveTime.setTag(null);
        this.attachmentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProjectApproveRecordList(@Nullable ContractWageDetailBean.ProjectApproveRecordListBean bean) {
        this.projectApproveRecord = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 21 matches the id setVariable uses for this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough since executeBindings tests only the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractWageDetailBean.ProjectApproveRecordListBean dataBean = projectApproveRecord;
        String commentTime = null;
        boolean hasUrl = false;
        String tvText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String nickname = null;
            String content = null;
            String managerUrl = null;
            hasUrl = false;
            if (dataBean != null) {
                nickname = dataBean.getManagerName();
                commentTime = dataBean.getApproveTime();
                content = dataBean.getManagerReason();
                managerUrl = dataBean.getManagerUrl();
            }
            // Name and reason are joined by a full-width colon: a name N and a reason R give the
            // text "N：R".
            nickname = nickname + "：";
            // TextUtils.isEmpty is true for null or a zero-length string, so a record with no URL,
            // or no record at all, passes false to setVisible for the attachment list.
            hasUrl = !TextUtils.isEmpty(managerUrl);
            tvText = nickname + content;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Gated by the same 0x3 mask as the computation, so the views are written only in
            // passes that rebuilt their values.
            BindingAdaptersKt.bindText(this.tvManagerReason, tvText);
            BindingAdaptersKt.bindText(this.tvApproveTime, commentTime);
            BindingAdaptersKt.setVisible(this.attachmentList, hasUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setProjectApproveRecordList((ContractWageDetailBean.ProjectApproveRecordListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

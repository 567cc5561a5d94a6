/*
 * Fills one project manager approval row from a ProjectApproveRecordListBean: the name, the
 * approval time, a bracketed status text coloured from the record's state colour, a state icon, an
 * opinion line, an image loaded from the manager URL, and a phone icon. setApproveRecord and
 * setVariable store the record, set bit 0x1 and request a rebind, while invalidateAll, run at the
 * end of the constructor, sets bit 0x2. executeBindings then takes and clears the flags under the
 * lock, reads eight values from the record, derives the texts and visibility booleans, and applies
 * them all together through the BindingAdaptersKt helpers.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

// 项目经理的审批进度
public class ProjectApproveRecordBinding extends ContractWageApplyProgressBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry only an id; mapBindings puts each one at the index given here.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four take indices 9 to 12, above the 0 to 8 used by the nine tagged views, which
        // is why mapBindings is asked for 13 entries.
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.llRight, 11);
        sViewsWithIds.put(R.id.tvRush, 12);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView managerNameText;
    @androidx.annotation.NonNull
    private final android.widget.TextView approveTimeText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout managerReasonLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView approvalOpinionText;

    public ProjectApproveRecordBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProjectApproveRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives indices 8, 1 and 4 as its three ImageViews, 9 and 11 as its
        // LinearLayouts, 12 and 3 as its TextViews, and 10 as its plain View, in the order its
        // constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared on the inherited views as well as the private ones, so all nine tagged
        // views, indices 0 to 8, are handled.
        this.ivImage.setTag(null);
        this.ivImageState.setTag(null);
        this.ivPhone.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.managerNameText = (android.widget.TextView) bindings[2];
        this.managerNameText.setTag(null);
        this.approveTimeText = (android.widget.TextView) bindings[5];
        this.approveTimeText.setTag(null);
        this.managerReasonLayout = (android.widget.LinearLayout) bindings[6];
        this.managerReasonLayout.setTag(null);
        this.approvalOpinionText = (android.widget.TextView) bindings[7];
        this.approvalOpinionText.setTag(null);
        this.tvState.setTag(null);
        // Registers this binding on the root view; invalidateAll then sets bit 0x2, so the first
        // executeBindings runs even before a record is set.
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
                // Assigns 0x2; because executeBindings tests mask 0x3, this bit alone forces every
                // view to be bound again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted, the id setApproveRecord passes to notifyPropertyChanged; any
        // other id returns false and leaves the record unchanged.
        if (21 == variableId) {
            setApproveRecord((com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApproveRecord(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean ApproveRecord) {
        // Stores the record before marking bit 0x1 under the lock, so the pass started by
        // requestRebind sees the new value; null is accepted.
        this.approveRecord = ApproveRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setApproveRecord call made while
        // the views are being updated raises a new flag for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every value in this pass from the same record.
        com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean approveRecord = this.approveRecord;
        java.lang.String approveRecordManagerName = null;
        java.lang.String approveRecordManagerStatusDesc = null;
        java.lang.String approveRecordManagerUrl = null;
        java.lang.String approveRecordApplyStateColor = null;
        java.lang.String approveRecordManagerReason = null;
        // Holds whether manager_phone is non-empty; it is the value handed to setVisible for
        // ivPhone.
        boolean approveRecordManagerReasonStringPrefixApprovalOpinionTextViewEmptyApprov5 = false;
        java.lang.String approveRecordManagerPhone = null;
        boolean approveRecordManagerReasonApprovalOpinionTextViewVISIBLEApprovalOpinionTextViewGONE = false;
        // Stays 0 when the record is null, and that 0 is what setImageResource receives for
        // ivImageState.
        int approveRecordApplyStateImage = 0;
        java.lang.String stringFormatManagerStatusDesc = null;
        java.lang.String approveRecordApproveTime = null;
        boolean approveRecordManagerUrlIvImageVISIBLEIvImageGONE = false;
        // True when either the opinion text or the image is shown. For example, an empty reason
        // with a non-empty URL hides the opinion text but keeps this row visible for the image.
        boolean managerReasonLayoutVisible = false;
        java.lang.String stringFormatApprovalOpinionStringValueStringFormatApproval = null;

        // Entered for bit 0x1 or 0x2. With a null record every read value stays null or 0, and
        // TextUtils.isEmpty treats null as empty, so all four visibility booleans end up false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (approveRecord != null) {
                    // read approveRecord.manager_name
                    approveRecordManagerName = approveRecord.getManagerName();
                    // read approveRecord.manager_phone
                    approveRecordManagerPhone = approveRecord.getManagerPhone();
                    // read approveRecord.applyStateImage
                    approveRecordApplyStateImage = approveRecord.applyStateImage();
                    // read approveRecord.approveTime
                    approveRecordApproveTime = approveRecord.getApproveTime();
                    // read approveRecord.applyStateColor
                    approveRecordApplyStateColor = approveRecord.applyStateColor();
                    // read approveRecord.manager_reason
                    approveRecordManagerReason = approveRecord.getManagerReason();
                    // read approveRecord.manager_status_desc
                    approveRecordManagerStatusDesc = approveRecord.getManagerStatusDesc();
                    // read approveRecord.manager_url
                    approveRecordManagerUrl = approveRecord.getManagerUrl();
                }
            // read !(approveRecord.manager_phone).isEmpty()
            approveRecordManagerReasonStringPrefixApprovalOpinionTextViewEmptyApprov5 = !android.text.TextUtils.isEmpty(approveRecordManagerPhone);
            // read "审批意见：" + approveRecord.manager_reason
            stringFormatApprovalOpinionStringValueStringFormatApproval = ("审批意见：") + (approveRecordManagerReason);
            // read !(approveRecord.manager_reason).isEmpty()
            approveRecordManagerReasonApprovalOpinionTextViewVISIBLEApprovalOpinionTextViewGONE = !android.text.TextUtils.isEmpty(approveRecordManagerReason);
            // read "(" + approveRecord.manager_status_desc + ")"
            stringFormatManagerStatusDesc = ("(") + (approveRecordManagerStatusDesc) + (")");
            // read !(approveRecord.manager_url).isEmpty()
            approveRecordManagerUrlIvImageVISIBLEIvImageGONE = !android.text.TextUtils.isEmpty(approveRecordManagerUrl);

            if((dirtyFlags & 0x3L) != 0) {
                if(approveRecordManagerReasonApprovalOpinionTextViewVISIBLEApprovalOpinionTextViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the reason row is shown when there is a reason or an image
                managerReasonLayoutVisible = approveRecordManagerReasonApprovalOpinionTextViewVISIBLEApprovalOpinionTextViewGONE || approveRecordManagerUrlIvImageVISIBLEIvImageGONE;
        }

        // Example: reason ok, status description passed and a non-empty phone give 审批意见：ok in the
        // opinion view, (passed) in tvState, and true for ivPhone's visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is loaded from the same URL whose emptiness decides ivImage's visibility
            // on the next call.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.loadImageUrl(this.ivImage, approveRecordManagerUrl);

            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivImage, approveRecordManagerUrlIvImageVISIBLEIvImageGONE);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setImageResource(this.ivImageState, approveRecordApplyStateImage);

            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivPhone, approveRecordManagerReasonStringPrefixApprovalOpinionTextViewEmptyApprov5);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.managerNameText, approveRecordManagerName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approveTimeText, approveRecordApproveTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.managerReasonLayout, managerReasonLayoutVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.approvalOpinionText, approveRecordManagerReasonApprovalOpinionTextViewVISIBLEApprovalOpinionTextViewGONE);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approvalOpinionText, stringFormatApprovalOpinionStringValueStringFormatApproval);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvState, stringFormatManagerStatusDesc);
            // The state text colour comes from the record's applyStateColor string through
            // parseColorOrBlack and is set directly on tvState, not through a binding adapter.
            this.tvState.setTextColor(com.talnolio.mobile.android.adapters.BindingAdaptersKt.parseColorOrBlack(approveRecordApplyStateColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approveRecord
        flag 1 (0x2L): null
        flag 2 (0x4L): approveRecord.manager_reason is empty
        flag 3 (0x8L): approveRecord.manager_reason is not empty
    flag mapping end*/
}

/*
 * Binds one SupplierApproveDetail.ProjectMaterialApproveRecordList approval record to a list item.
 * The item shows the manager name, approval time, a state icon and a colored status text, a phone
 * icon, an image, and a reason row. setRecord stores the record, marks it dirty and requests a
 * rebind. executeBindings then takes and clears the dirty bits and derives every text, visibility,
 * image and color from the record. Views that hold no expressions are located by resource id
 * through sViewsWithIds. The dirty bits are shared between callers and the binding pass and are
 * always accessed under synchronized(this).
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.SupplierApproveDetail;

public class SupplierApproveDetailItemBinding extends SupplierApproveDetailItemBindingBase {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView tvManagerName;

    @NonNull
    private final TextView tvApproveTime;

    @NonNull
    private final LinearLayout llApproveContent;

    @NonNull
    private final TextView tvManagerReason;

    // Pending-binding bits: 1 = record changed, 2 = everything invalidated.
    private long dirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that carry no binding expressions to slots 9 to 12 of the bindings array,
     * so mapBindings can place them by id instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.llRight, 11);
        sViewsWithIds.put(R.id.tvRush, 12);
    }

    public SupplierApproveDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 8 are tagged views, and 9 to 12 come
        // from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SupplierApproveDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its view fields from fixed slots. The order must match the
        // superclass constructor's parameter types, or the casts fail at runtime.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[4],
                (LinearLayout) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[12],
                (TextView) bindings[3], (View) bindings[10]);
        this.ivImage.setTag(null);
        this.ivImageState.setTag(null);
        this.ivPhone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view, as is done for every tagged
        // view here.
        this.rootLayout.setTag(null);
        this.tvManagerName = (TextView) bindings[2];
        this.tvManagerName.setTag(null);
        this.tvApproveTime = (TextView) bindings[5];
        this.tvApproveTime.setTag(null);
        this.llApproveContent = (LinearLayout) bindings[6];
        this.llApproveContent.setTag(null);
        this.tvManagerReason = (TextView) bindings[7];
        this.tvManagerReason.setTag(null);
        this.tvState.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Forces the first pass to write all views, so a fresh item never shows stale layout
        // defaults.
        invalidateAll();
    }

    @Override // com.talnolio.mobile.android.databinding.SupplierApproveDetailItemBindingBase
    public void setRecord(@Nullable SupplierApproveDetail.ProjectMaterialApproveRecordList projectMaterialApproveRecordList) {
        // The record is assigned before the dirty bit, so the rebind that follows reads the new
        // value.
        this.record = projectMaterialApproveRecordList;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true because dirtyFlags is -1 until the first executeBindings.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 21 maps to setRecord. Other ids report false.
        if (21 != variableId) {
            return false;
        }
        setRecord((SupplierApproveDetail.ProjectMaterialApproveRecordList) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Taking and resetting the bits under the lock lets a concurrent setRecord schedule
        // another pass instead of being dropped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // One local snapshot keeps every value in this pass from the same record.
        SupplierApproveDetail.ProjectMaterialApproveRecordList projectMaterialApproveRecordList = this.record;
        boolean showContent = true;
        long changed = flags & 3L;
        int applyStateImage;
        String managerName;
        String managerUrl;
        String applyStateColor;
        String reasonText;
        boolean hasPhone;
        boolean hasReason;
        boolean hasUrl;
        String statusText;
        String approveTime;
        // Any set bit under mask 3, from setRecord or invalidateAll, recomputes every derived
        // value.
        if (changed != 0L) {
            String managerPhone;
            String managerReason;
            String managerStatusDesc;
            if (projectMaterialApproveRecordList != null) {
                managerName = projectMaterialApproveRecordList.getManagerName();
                managerPhone = projectMaterialApproveRecordList.getManagerPhone();
                applyStateImage = projectMaterialApproveRecordList.applyStateImage();
                approveTime = projectMaterialApproveRecordList.getApproveTime();
                applyStateColor = projectMaterialApproveRecordList.applyStateColor();
                managerReason = projectMaterialApproveRecordList.getManagerReason();
                managerStatusDesc = projectMaterialApproveRecordList.getManagerStatusDesc();
                managerUrl = projectMaterialApproveRecordList.getManagerUrl();
            } else {
                // A null record leaves every text null and every flag false, so the phone icon,
                // the image and the reason view are hidden.
                managerName = null;
                managerPhone = null;
                applyStateImage = 0;
                approveTime = null;
                applyStateColor = null;
                managerReason = null;
                managerStatusDesc = null;
                managerUrl = null;
            }
            // The phone icon shows only for a non-null, non-empty phone.
            hasPhone = !TextUtils.isEmpty(managerPhone);
            // Prefixes the reason with a fixed Chinese label. A null reason produces the text
            // null, but hasReason is then false, so the reason view is hidden.
            reasonText = "审批意见：" + managerReason;
            hasReason = !TextUtils.isEmpty(managerReason);
            // Wraps the status description in parentheses, for example "done" becomes "(done)",
            // and a null description becomes "(null)".
            statusText = "(" + managerStatusDesc + ")";
            // The image view and its loading depend on managerUrl being non-empty.
            hasUrl = !TextUtils.isEmpty(managerUrl);
            if (changed != 0L) {
                flags |= hasReason ? 8L : 4L;
            }
        } else {
            managerName = null;
            reasonText = null;
            statusText = null;
            approveTime = null;
            managerUrl = null;
            applyStateColor = null;
            hasReason = false;
            hasUrl = false;
            applyStateImage = 0;
            hasPhone = false;
        }
        long changedAfter = flags & 3L;
        if (changedAfter != 0L) {
            // The content row shows when there is a reason or an image.
            if (!hasReason) {
                // Worked case: empty reason with url "x" shows the row for the image, while empty
                // reason and empty url hide it.
                showContent = hasUrl;
            }
        } else {
            // This value is unused when nothing changed, because the update block below is skipped
            // too.
            showContent = false;
        }
        if (changedAfter != 0L) {
            // The URL goes to loadImageUrl even when empty, and visibility is set separately from
            // hasUrl.
            BindingAdaptersKt.loadImageUrl(this.ivImage, managerUrl);
            BindingAdaptersKt.setVisible(this.ivImage, hasUrl);
            BindingAdaptersKt.setImageResource(this.ivImageState, applyStateImage);
            BindingAdaptersKt.setVisible(this.ivPhone, hasPhone);
            BindingAdaptersKt.bindText(this.tvManagerName, managerName);
            BindingAdaptersKt.bindText(this.tvApproveTime, approveTime);
            BindingAdaptersKt.setVisible(this.llApproveContent, showContent);
            // Visibility comes from hasReason and the text from reasonText, so a labelled "null"
            // reason is set but never shown.
            BindingAdaptersKt.setVisible(this.tvManagerReason, hasReason);
            BindingAdaptersKt.bindText(this.tvManagerReason, reasonText);
            BindingAdaptersKt.bindText(this.tvState, statusText);
            // Color comes from the record's applyStateColor string, which is null for a null
            // record, and is parsed by parseColorOrBlack on every update.
            this.tvState.setTextColor(BindingAdaptersKt.parseColorOrBlack(applyStateColor));
        }
    }
}

/*
 * Binds one HourlyWageDetailBean.ProjectApproveRecordListBean to an approval progress row. The row
 * holds the manager avatar, a state icon, a phone icon, the name, the time, a colored status in
 * parentheses and an optional reason line. setApproveRecord or setVariable with id 21 sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags, reads
 * the record once, derives each visibility from whether a string is empty and writes all views
 * through BindingAdaptersKt. Slots and id map are the same as in ItemDetailApplyProgressBinding2;
 * only the record type differs.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;

public class ItemWageApplyDetailProgressBinding extends ProjectApproveRecordBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 come from these ids, slots 0 to 8 from layout tags.
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.vLine, 10);
        sViewsWithIds.put(R.id.llRight, 11);
        sViewsWithIds.put(R.id.tvRush, 12);
    }
    
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mManagerName;
    @NonNull
    private final android.widget.TextView mApproveTime;
    @NonNull
    private final android.widget.LinearLayout mReasonLayout;
    @NonNull
    private final android.widget.TextView mStatusText;

    public ItemWageApplyDetailProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: nine tagged views plus the four id views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemWageApplyDetailProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // ivImage, ivImageState, ivPhone and tvState are superclass fields set by super(...), so
        // their tags are cleared after it returns.
        this.ivImage.setTag(null);
        this.ivImageState.setTag(null);
        this.ivPhone.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mManagerName = (android.widget.TextView) bindings[2];
        this.mManagerName.setTag(null);
        this.mApproveTime = (android.widget.TextView) bindings[5];
        this.mApproveTime.setTag(null);
        this.mReasonLayout = (android.widget.LinearLayout) bindings[6];
        this.mReasonLayout.setTag(null);
        // mStatusText receives the reason line and the reason visibility, while tvState gets the
        // status description.
        this.mStatusText = (android.widget.TextView) bindings[7];
        this.mStatusText.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Starts true and is cleared for any id other than 21. A value of another type with id 21
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setApproveRecord((com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is not observed, so changes inside it show only after setApproveRecord or
        // invalidateAll.
        return false;
    }

    @Override
    public void setApproveRecord(@Nullable com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean Item) {
        // Stored before the bit is set, so the pass requested below reads the new record.
        this.approveRecord = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.talnolio.mobile.android.bean.HourlyWageDetailBean.ProjectApproveRecordListBean item = approveRecord;
        // Starts true, so the reason row stays visible whenever the reason is non-empty; otherwise
        // it follows itemAvatarVisible.
        boolean reasonLayoutVisible = true;
        java.lang.String itemManagerPhone = null;
        java.lang.String itemManagerName = null;
        int itemApplyStateImage = 0;
        java.lang.String itemApproveTime = null;
        java.lang.String itemApplyStateColor = null;
        java.lang.String itemManagerReason = null;
        java.lang.String itemManagerStatusDesc = null;
        java.lang.String itemManagerUrl = null;
        java.lang.String reasonText = null;
        java.lang.String statusDescText = null;
        boolean itemPhoneVisible = false;
        boolean itemReasonVisible = false;
        boolean itemAvatarVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves the state image at 0 and every string null, so all three
            // visibility flags end up false.
            if (item != null) {
                itemManagerName = item.getManagerName();
                itemManagerPhone = item.getManagerPhone();
                itemApplyStateImage = item.applyStateImage();
                itemApproveTime = item.getApproveTime();
                itemApplyStateColor = item.applyStateColor();
                itemManagerReason = item.getManagerReason();
                itemManagerStatusDesc = item.getManagerStatusDesc();
                itemManagerUrl = item.getManagerUrl();
            }
            itemPhoneVisible = !TextUtils.isEmpty(itemManagerPhone);
            // A fixed label prefix joined with the reason. A null reason appends "null", but then
            // itemReasonVisible is false, and mStatusText gets false from setVisible.
            reasonText = "\u5ba1\u6279\u610f\u89c1\uff1a" + itemManagerReason;
            itemReasonVisible = !TextUtils.isEmpty(itemManagerReason);
            // For example, a null status description gives "(null)" for tvState.
            statusDescText = "(" + itemManagerStatusDesc + ")";
            itemAvatarVisible = !TextUtils.isEmpty(itemManagerUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemReasonVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // the reason row is shown when there is a reason or a manager avatar
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemReasonVisible) {
                reasonLayoutVisible = itemAvatarVisible;
            }
        } else {
            reasonLayoutVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even for a null or empty URL; itemAvatarVisible on the next line sets the
            // visibility of ivImage.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.loadImageUrl(this.ivImage, itemManagerUrl);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivImage, itemAvatarVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setImageResource(this.ivImageState, itemApplyStateImage);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivPhone, itemPhoneVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mManagerName, itemManagerName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mApproveTime, itemApproveTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.mReasonLayout, reasonLayoutVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.mStatusText, itemReasonVisible);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mStatusText, reasonText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvState, statusDescText);
            // parseColorOrBlack turns the color string into the int setTextColor needs, including
            // for a null color.
            this.tvState.setTextColor(com.talnolio.mobile.android.adapters.BindingAdaptersKt.parseColorOrBlack(itemApplyStateColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}

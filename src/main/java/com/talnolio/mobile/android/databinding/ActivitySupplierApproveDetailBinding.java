/*
 * Connects the supplier approval detail layout to a SupplierOrderDTO held in the inherited data
 * field. setData stores the object, raises flag 0x1 and requests a rebind. executeBindings then
 * snapshots and clears mDirtyFlags and reads five strings from data. It builds the label texts and
 * pushes them into five private TextViews through BindingAdaptersKt, along with a boolean for the
 * ScrollView. The thirteen views with ids go to the base class's public fields. Slots 0 to 6 hold
 * views without ids that only this class touches. Every read and write of the dirty flags is
 * synchronized on this.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;

public class ActivitySupplierApproveDetailBinding extends ActivitySupplierApproveDetailBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 7 to 19 because slots 0 to 6 hold the root and the six expression-bound
        // views, which have no ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 7);
        sViewsWithIds.put(R.id.tvPname, 8);
        sViewsWithIds.put(R.id.rcvMaterialInfo, 9);
        sViewsWithIds.put(R.id.rcvProgress, 10);
        sViewsWithIds.put(R.id.llApplyContent, 11);
        sViewsWithIds.put(R.id.etContent, 12);
        sViewsWithIds.put(R.id.imageContent, 13);
        sViewsWithIds.put(R.id.imageDel, 14);
        sViewsWithIds.put(R.id.llApply, 15);
        sViewsWithIds.put(R.id.tvRefuse, 16);
        sViewsWithIds.put(R.id.tvAgree, 17);
        sViewsWithIds.put(R.id.llComment, 18);
        sViewsWithIds.put(R.id.tvComment, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivitySupplierApproveDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots: 7 views without ids plus 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySupplierApproveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by field
        // name, not slot order. For example, etContent is slot 12 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[7]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[9]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each expression-bound view has its tag cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag. It also satisfies the 0x3 mask in
                // executeBindings, so every expression is recomputed even when data was never set.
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
        // 13 is the variable id of data
        if (13 == variableId) {
            // Any object with id 13 must be a SupplierOrderDTO or null, otherwise this cast throws
            // ClassCastException.
            setData((com.talnolio.mobile.android.bean.SupplierApproveDetail.SupplierOrderDTO) variable);
        }
        else {
            // Unknown ids are not stored, and the false result tells the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.talnolio.mobile.android.bean.SupplierApproveDetail.SupplierOrderDTO data) {
        // The field is assigned before the flag is raised, so the rebind requested below always
        // reads the new object.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 13, the same id that setVariable accepts.
        notifyPropertyChanged(13);
        // Schedules executeBindings instead of running it now, so several setData calls before it
        // runs collapse into one pass.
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
            // Copies and clears the flags in one locked step, so a setData that arrives during
            // this pass raises a fresh flag and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every getter in this pass works on the same object, even
        // if setData replaces the field meanwhile.
        com.talnolio.mobile.android.bean.SupplierApproveDetail.SupplierOrderDTO data = this.data;
        java.lang.String androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTApplyPrice = null;
        java.lang.String dataInitiatorName = null;
        java.lang.String dataRemark = null;
        java.lang.String androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTRemarkDataRemark = null;
        boolean androidxDatabindingEmptyDataBoolean = false;
        java.lang.String androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTTitleDataInitiatorNameApply = null;
        java.lang.String androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTCreateTimeDataCreateTimeNowTime = null;
        java.lang.String dataOrderNo = null;
        java.lang.String androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTOrderNoDataOrderNo = null;
        java.lang.String dataOrderPrice = null;
        java.lang.String dataCreateTime = null;

        // Either bit recomputes every value, whether data changed (0x1) or everything was
        // invalidated (0x2), because all expressions depend only on data.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the five strings stay null, and string concatenation then renders
                // each as the text null. For example, the price label becomes its fixed prefix
                // followed by null.
                if (data != null) {
                    // read data.orderPrice
                    dataOrderPrice = data.getOrderPrice();
                    // read data.initiatorName
                    dataInitiatorName = data.getInitiatorName();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.orderNo
                    dataOrderNo = data.getOrderNo();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }


                // read (data) == (null)
                androidxDatabindingEmptyDataBoolean = (data) == (null);


                // read "采购总价合计：" + (data.orderPrice)
                androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTApplyPrice = ("采购总价合计：" + dataOrderPrice);
                // read (data.initiatorName) + ("发起的采购申请")
                androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTTitleDataInitiatorNameApply = (dataInitiatorName) + ("发起的采购申请");
                // read ("备注：" + (data.remark))
                androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTRemarkDataRemark = ("备注：" + dataRemark);
                // read ("申请编号：" + (data.orderNo))
                androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTOrderNoDataOrderNo = ("申请编号：" + dataOrderNo);
                // read ("申请日期：" + (data.createTime))
                androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTCreateTimeDataCreateTimeNowTime = ("申请日期：" + dataCreateTime);
        }
        // When neither bit is set, all writes are skipped, so a pass with nothing dirty leaves the
        // views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives true only when data is null.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.mboundView1, androidxDatabindingEmptyDataBoolean);
            // The title is the initiator name followed by a fixed suffix. The other four views get
            // a fixed prefix followed by the create time, order number, order price and remark, in
            // that order.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView2, androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTTitleDataInitiatorNameApply);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView3, androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTCreateTimeDataCreateTimeNowTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView4, androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTOrderNoDataOrderNo);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView5, androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTApplyPrice);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView6, androidxDatabindingEmptyDataBooleanMboundView1AndroidLongStringTRemarkDataRemark);
        }
    }
    /**
     * Every bit is set at construction, so a pass that runs before invalidateAll still matches the
     * 0x3 mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

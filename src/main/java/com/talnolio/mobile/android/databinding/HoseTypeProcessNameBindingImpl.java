/*
 * Binds a HoseTypeApproveDetailsHeadBean to the adapter_hosetype_process_name2 views. setHeadData,
 * or setVariable with id 18, stores the bean and marks bit 0 dirty. requestRebind then schedules
 * executeBindings, which takes and clears the dirty bits under this instance's lock before writing
 * text and visibility to the views. Seven views are filled from the bean; the four listed in
 * sViewsWithIds are only located and exposed. Bit 1 stands for a full invalidation, and either bit
 * triggers the same complete rebind.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;

public class HoseTypeProcessNameBindingImpl extends HoseTypeProcessNameBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without expressions are found by id and put in slots 8 to 11. Slots 1 to 7 hold
        // the views with expressions and slot 0 holds the root, so 12 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImageState, 8);
        sViewsWithIds.put(R.id.vLine, 9);
        sViewsWithIds.put(R.id.tvState, 10);
        sViewsWithIds.put(R.id.ivPhone, 11);
    }

    /**
     * All bits are set before the first pass, so the first executeBindings matches the 0x3 mask
     * and fills every view.
     */
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    private final LinearLayout llCreateName;

    @androidx.annotation.NonNull
    private final TextView tvCreateName;

    @androidx.annotation.NonNull
    private final TextView tvCreateTime;

    public HoseTypeProcessNameBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HoseTypeProcessNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes views in field order, not slot order. For example, tvTotalPrice is
        // slot 1, tvTotalPriceNew slot 2, tvPercent slot 3 and tvMessage slot 4.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views with expressions by slot.
        this.rootLayout.setTag(null);
        this.llCreateName = (LinearLayout) bindings[5];
        this.llCreateName.setTag(null);
        this.tvCreateName = (TextView) bindings[6];
        this.tvCreateName.setTag(null);
        this.tvCreateTime = (TextView) bindings[7];
        this.tvCreateTime.setTag(null);
        this.tvMessage.setTag(null);
        this.tvPercent.setTag(null);
        this.tvTotalPrice.setTag(null);
        this.tvTotalPriceNew.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the property id of headData; any other id is reported as unset by returning false.
        if (18 == variableId) {
            setHeadData((HoseTypeApproveDetailsHeadBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeadData(@androidx.annotation.Nullable HoseTypeApproveDetailsHeadBean headData) {
        // Marks bit 0, then notifies property 18 so observers of headData learn of the change. It
        // only schedules a rebind and does not touch the views here.
        this.headData = headData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        synchronized(this) {
            // Replaces the flags instead of ORing them in; bit 1 alone still falls inside the 0x3
            // mask, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside an already-set bean only appear after
        // setHeadData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setHeadData call
        // during this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all values in this pass come from the same bean even if
        // setHeadData runs meanwhile.
        com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean headData = this.headData;
        boolean llcreateNameVISIBLEGONE = false;
        java.lang.String tvpercentAndroidStringHuXingLiRunLvHeadDataHouseRate = null;
        java.lang.String tvmessageAndroidStringRemarkPrefixHeadDataRemark = null;
        java.lang.String headDataCreateName = null;
        java.lang.String tvpercentAndroidStringHuXingLiRunLv = null;
        java.lang.String headDataCreateTime = null;
        java.lang.String headDataHouseTotalCostJavaLangStringValue = null;
        java.lang.String tvtotalpricenewAndroidStringHuXingYuGongHaoFeiChengBen = null;
        java.lang.String tvtotalpriceAndroidStringHuXingYuSuanZongChengBen = null;
        java.lang.String headDataHouseConsum = null;
        java.lang.String headDataHouseTotalCost = null;
        java.lang.String headDataHouseConsumJavaLangStringValue = null;
        java.lang.String headDataHouseRate = null;

        // 0x3 covers both the headData bit and the full-invalidation bit, and either one leads to
        // the same reads.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every value stays null. A null createName hides llCreateName, and
            // each concatenation below turns null into the text "null"; for example, tvPercent
            // then shows the huXingLiRunLv string followed by "null".
            if (headData != null) {
                // read headData.createTime
                headDataCreateTime = headData.getCreateTime();
                // read headData.houseRate
                headDataHouseRate = headData.getHouseRate();
                // read headData.houseTotalCost
                headDataHouseTotalCost = headData.getHouseTotalCost();
                // read headData.houseConsum
                headDataHouseConsum = headData.getHouseConsum();
                // read headData.createName
                headDataCreateName = headData.getCreateName();
                // read headData.remark
                tvmessageAndroidStringRemarkPrefixHeadDataRemark = headData.getRemark();
            }


            // read tvPercent.getResources().getString(R.string.huXingLiRunLv) + headData.houseRate
            tvpercentAndroidStringHuXingLiRunLv = tvPercent.getResources().getString(R.string.huXingLiRunLv);
            // Joins label and value with no separator, so a houseRate of 12% appears directly
            // after the label text.
            tvpercentAndroidStringHuXingLiRunLvHeadDataHouseRate = tvpercentAndroidStringHuXingLiRunLv + headDataHouseRate;
            // read tvTotalPrice.getResources().getString(R.string.huXingYuSuanZongChengBen) + headData.houseTotalCost
            tvtotalpriceAndroidStringHuXingYuSuanZongChengBen = tvTotalPrice.getResources().getString(R.string.huXingYuSuanZongChengBen);
            // Despite its name, this holds the huXingYuSuanZongChengBen label followed by
            // houseTotalCost, and it is shown in tvTotalPrice.
            headDataHouseTotalCostJavaLangStringValue = tvtotalpriceAndroidStringHuXingYuSuanZongChengBen + headDataHouseTotalCost;
            // read tvTotalPriceNew.getResources().getString(R.string.huXingYuGongHaoFeiChengBen) + headData.houseConsum
            tvtotalpricenewAndroidStringHuXingYuGongHaoFeiChengBen = tvTotalPriceNew.getResources().getString(R.string.huXingYuGongHaoFeiChengBen);
            // Despite its name, this holds the huXingYuGongHaoFeiChengBen label followed by
            // houseConsum, and it is shown in tvTotalPriceNew.
            headDataHouseConsumJavaLangStringValue = tvtotalpricenewAndroidStringHuXingYuGongHaoFeiChengBen + headDataHouseConsum;
            // read !TextUtils.isEmpty(headData.createName)
            llcreateNameVISIBLEGONE = !TextUtils.isEmpty(headDataCreateName);
            // read ("备注:") + (headData.remark)
            tvmessageAndroidStringRemarkPrefixHeadDataRemark = ("备注:") + (tvmessageAndroidStringRemarkPrefixHeadDataRemark);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes true only when createName is neither null nor empty, because
            // TextUtils.isEmpty returns true for both.
            BindingAdaptersKt.setVisible(this.llCreateName, llcreateNameVISIBLEGONE);
            BindingAdaptersKt.bindText(this.tvCreateName, headDataCreateName);
            BindingAdaptersKt.bindText(this.tvCreateTime, headDataCreateTime);
            // The remark variable first held the raw remark and was then overwritten with the
            // prefixed text, so tvMessage gets the label followed by the remark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, tvmessageAndroidStringRemarkPrefixHeadDataRemark);
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, tvpercentAndroidStringHuXingLiRunLvHeadDataHouseRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, headDataHouseTotalCostJavaLangStringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPriceNew, headDataHouseConsumJavaLangStringValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): headData
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one SupplierApproveDetail.ListDTO to the material row bound through
 * ItemSupplierApproveDetailMaterialListBinding. Seven TextViews each show a fixed label joined to
 * one ListDTO value; the rcvImage MyRecyclerView is only located and passed to the parent.
 * setListDTO, or setVariable with id 21, stores the item and marks bit 0, and invalidateAll sets
 * bit 1. executeBindings takes and clears the flags under this instance's lock, and when either
 * bit is set it rebuilds and writes all seven texts.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.SupplierApproveDetail;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class MaterialDetailBindingImpl extends ItemSupplierApproveDetailMaterialListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rcvImage is found by id, in slot 8. The seven TextViews with expressions take slots
        // 1 to 7 and the root takes slot 0, so 9 slots are needed.
        sViewsWithIds.put(R.id.rcvImage, 8);
    }

    /**
     * Starts with every bit set, so the first executeBindings matches the 0x3 mask and writes all
     * seven texts.
     */
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    private final TextView materialName;

    @androidx.annotation.NonNull
    private final TextView materialModel;

    @androidx.annotation.NonNull
    private final TextView materialBrand;

    @androidx.annotation.NonNull
    private final TextView materialUnit;

    @androidx.annotation.NonNull
    private final TextView purchasePrice;

    @androidx.annotation.NonNull
    private final TextView purchaseSize;

    @androidx.annotation.NonNull
    private final TextView deliveryDate;

    public MaterialDetailBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MaterialDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives only the list view; the labelled TextViews are held as private
        // fields and are written only by this class.
        super(bindingComponent, root, 0, (MyRecyclerView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view with an expression by its slot.
        this.rootLayout.setTag(null);
        this.materialName = (TextView) bindings[1];
        this.materialName.setTag(null);
        this.materialModel = (TextView) bindings[2];
        this.materialModel.setTag(null);
        this.materialBrand = (TextView) bindings[3];
        this.materialBrand.setTag(null);
        this.materialUnit = (TextView) bindings[4];
        this.materialUnit.setTag(null);
        this.purchasePrice = (TextView) bindings[5];
        this.purchasePrice.setTag(null);
        this.purchaseSize = (TextView) bindings[6];
        this.purchaseSize.setTag(null);
        this.deliveryDate = (TextView) bindings[7];
        this.deliveryDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the property id of listDTO; any other id is reported as unset by returning false.
        if (21 == variableId) {
            setListDTO((SupplierApproveDetail.ListDTO) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListDTO(@androidx.annotation.Nullable SupplierApproveDetail.ListDTO listDTO) {
        // Stores the item and marks bit 0, notifies observers of property 21, and schedules a
        // rebind instead of writing to the views now.
        this.listDTO = listDTO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Replaces the flags with bit 1; that bit alone is enough to pass the 0x3 check and
            // refresh every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits made inside an already-set ListDTO are not shown until
        // setListDTO or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step, so a setListDTO call
        // arriving during the pass leaves a bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listDtoPurchasePrice = null;
        java.lang.String listDtoMaterialUnit = null;
        java.lang.String listDtoPurchaseSizeJavaLangStringValue = null;
        java.lang.String listDtoMaterialBrandJavaLangStringValue = null;
        // Read once, so all seven values in a pass come from the same item.
        com.talnolio.mobile.android.bean.SupplierApproveDetail.ListDTO listDTO = this.listDTO;
        java.lang.String listDtoPurchaseSize = null;
        java.lang.String listDtoDeliveryDateJavaLangStringValue = null;
        java.lang.String listDtoMaterialModelJavaLangStringValue = null;
        java.lang.String listDtoMaterialUnitJavaLangStringValue = null;
        java.lang.String listDtoPurchasePriceJavaLangStringValue = null;
        java.lang.String listDtoDeliveryDate = null;
        java.lang.String listDtoMaterialModel = null;
        java.lang.String listDtoMaterial = null;
        java.lang.String listDtoMaterialBrand = null;

        // Either the item bit or the invalidate bit causes the full set of reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all values stay null, and each label below is followed by the text
            // "null".
            if (listDTO != null) {
                // read listDTO.purchasePrice
                listDtoPurchasePrice = listDTO.getPurchasePrice();
                // read listDTO.materialUnit
                listDtoMaterialUnit = listDTO.getMaterialUnit();
                // read listDTO.materialBrand
                listDtoMaterialBrand = listDTO.getMaterialBrand();
                // read listDTO.purchaseSize
                listDtoPurchaseSize = listDTO.getPurchaseSize();
                // read listDTO.materialName
                listDtoMaterial = listDTO.getMaterialName();
                // read listDTO.deliveryDate
                listDtoDeliveryDate = listDTO.getDeliveryDate();
                // read listDTO.materialModel
                listDtoMaterialModel = listDTO.getMaterialModel();
            }


            // read ("价格：") + (listDTO.purchasePrice)
            listDtoPurchasePriceJavaLangStringValue = ("价格：") + (listDtoPurchasePrice);
            // read ("单位：") + (listDTO.materialUnit)
            listDtoMaterialUnitJavaLangStringValue = ("单位：") + (listDtoMaterialUnit);
            // read ("材料品牌：") + (listDTO.materialBrand)
            listDtoMaterialBrandJavaLangStringValue = ("材料品牌：") + (listDtoMaterialBrand);
            // read ("本次领料数量：") + (listDTO.purchaseSize)
            listDtoPurchaseSizeJavaLangStringValue = ("本次领料数量：") + (listDtoPurchaseSize);
            // read ("材料名称：") + (listDTO.materialName)
            listDtoMaterial = ("材料名称：") + (listDtoMaterial);
            // read ("进场时间：") + (listDTO.deliveryDate)
            listDtoDeliveryDateJavaLangStringValue = ("进场时间：") + (listDtoDeliveryDate);
            // read ("规格型号：") + (listDTO.materialModel)
            listDtoMaterialModelJavaLangStringValue = ("规格型号：") + (listDtoMaterialModel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // listDtoMaterial first held the raw material name and was then overwritten with the
            // labelled text, so materialName receives the label plus the name.
            BindingAdaptersKt.bindText(this.materialName, listDtoMaterial);
            BindingAdaptersKt.bindText(this.materialModel, listDtoMaterialModelJavaLangStringValue);
            BindingAdaptersKt.bindText(this.materialBrand, listDtoMaterialBrandJavaLangStringValue);
            BindingAdaptersKt.bindText(this.materialUnit, listDtoMaterialUnitJavaLangStringValue);
            // Labels are joined with no space; a purchasePrice of 15.5 shows as the price label
            // immediately followed by 15.5.
            BindingAdaptersKt.bindText(this.purchasePrice, listDtoPurchasePriceJavaLangStringValue);
            BindingAdaptersKt.bindText(this.purchaseSize, listDtoPurchaseSizeJavaLangStringValue);
            BindingAdaptersKt.bindText(this.deliveryDate, listDtoDeliveryDateJavaLangStringValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listDTO
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows one HouseTypeConstruct bean as eight labeled text lines by joining label strings, some
 * from string resources and some written inline, with the bean's getter values.
 * setHouseTypeConstruct stores the bean and sets bit 0 of mDirtyFlags, invalidateAll sets bit 1,
 * and executeBindings clears the flags under the object lock and, when either bit was set,
 * rebuilds and writes all eight texts through TextViewBindingAdapter.setText. The image view is
 * looked up and handed to the parent but never bound here.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;

public class AdapterHosetypeProcessNameBinding extends HouseTypeProcessNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // image_new is the only view found by id; the other slots of the 10-slot array hold the
        // root layout and the eight text views.
        sViewsWithIds.put(R.id.image_new, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: houseTypeConstruct changed, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public AdapterHosetypeProcessNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterHosetypeProcessNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the image view and the eight text views in its own parameter order
        // and stores them in the inherited fields used below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inherited text views were assigned by the super call, so here only their tags are
        // cleared.
        this.categoryText.setTag(null);
        this.nameText.setTag(null);
        this.numTotalText.setTag(null);
        this.percentText.setTag(null);
        this.priceText.setTag(null);
        this.priceUseText.setTag(null);
        this.typeText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Runs last so that bit 1 makes the first executeBindings fill every text.
        invalidateAll();
    }

    @Override
    public void setHouseTypeConstruct(@Nullable HoseTypeApproveDetailsHeadBean.HouseTypeConstruct bean) {
        this.houseTypeConstruct = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 21 that setVariable routes to this setter.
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
            // Bit 1 alone suffices because the only mask checked, 0x3, includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every callback, so only the setter and invalidateAll mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String numTotalString = null;
        String nameString = null;
        String priceUseString = null;
        String priceString = null;
        String percentString = null;
        String typeString = null;
        HoseTypeApproveDetailsHeadBean.HouseTypeConstruct houseTypeConstructBean = houseTypeConstruct;
        String categoryString = null;
        String unitString = null;

        // With a single input, any set bit means rebuilding all eight texts; with a null bean the
        // getter values stay null while the labels are still joined.
        if ((dirtyFlags & 0x3L) != 0) {
            if (houseTypeConstructBean != null) {
                numTotalString = houseTypeConstructBean.getConstructNum();
                priceUseString = houseTypeConstructBean.getConstructConsume();
                nameString = houseTypeConstructBean.getConstructName();
                priceString = houseTypeConstructBean.getConstructPrice();
                percentString = houseTypeConstructBean.getConstructRate();
                typeString = houseTypeConstructBean.getConstructCheckDic();
                categoryString = houseTypeConstructBean.getConstructWorkCategory();
                unitString = houseTypeConstructBean.getConstructUnit();
            }
            // Five labels come from string resources, each read through the Resources of the view
            // it will label, while priceText, typeText and unitText use labels written inline.
            String tvNumTotal = numTotalText.getResources().getString(R.string.wanChengShuLiang);
            numTotalString = tvNumTotal + numTotalString;
            String tvPrice = priceUseText.getResources().getString(R.string.yuGuHaoFeiChengBen);
            priceUseString = tvPrice + priceUseString;
            String tvName = nameText.getResources().getString(R.string.gongXuMingCheng);
            nameString = tvName + nameString;
            priceString = "单价：" + priceString;
            String tvPercent = percentText.getResources().getString(R.string.chengBenJinDu);
            percentString = tvPercent + percentString;
            typeString = "检测项：" + typeString;
            String tvCategory = categoryText.getResources().getString(R.string.zhiXingGongZhong);
            categoryString = tvCategory + categoryString;
            unitString = "单位：" + unitString;
        }

        // Tests the same mask as the block above, so the texts are written only in a pass that
        // rebuilt them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, categoryString);
            TextViewBindingAdapter.setText(this.nameText, nameString);
            TextViewBindingAdapter.setText(this.numTotalText, numTotalString);
            TextViewBindingAdapter.setText(this.percentText, percentString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.priceUseText, priceUseString);
            TextViewBindingAdapter.setText(this.typeText, typeString);
            TextViewBindingAdapter.setText(this.unitText, unitString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setHouseTypeConstruct((HoseTypeApproveDetailsHeadBean.HouseTypeConstruct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a JieKuanBean to a detail screen. The constructor maps the inflated views into a 25-slot
 * array, passes sixteen views that have ids to the base class and keeps the nine bound views in
 * slots 0–8 itself, then marks everything dirty. setItem stores the bean and sets bit 0 of
 * mDirtyFlags before asking for a rebind. executeBindings takes and clears the flags under the
 * lock, reads seven getters, puts a fixed label in front of each value and writes the texts
 * through BindingAdaptersKt. The flags are shared between setters and the binding pass and are
 * only touched inside synchronized blocks.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.JieKuanBean;

public class ActivityApplyJieKuanDetailBinding2 extends ActivityApplyJieKuanDetailBinding  {

    /**
     * No included layouts, so mapBindings only has to fill plain view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: slots 9–24 hold the views with ids.
        // Slots 0–8 are left for the bound views, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 9);
        sViewsWithIds.put(R.id.tvper, 10);
        sViewsWithIds.put(R.id.rcvHTAttachments, 11);
        sViewsWithIds.put(R.id.rcvPicture, 12);
        sViewsWithIds.put(R.id.tvFa, 13);
        sViewsWithIds.put(R.id.tvState, 14);
        sViewsWithIds.put(R.id.rcvProgress, 15);
        sViewsWithIds.put(R.id.llApplyContent, 16);
        sViewsWithIds.put(R.id.etContent, 17);
        sViewsWithIds.put(R.id.imageContent, 18);
        sViewsWithIds.put(R.id.imageDel, 19);
        sViewsWithIds.put(R.id.llApply, 20);
        sViewsWithIds.put(R.id.tvRefuse, 21);
        sViewsWithIds.put(R.id.tvAgree, 22);
        sViewsWithIds.put(R.id.llComment, 23);
        sViewsWithIds.put(R.id.tvComment, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The scroll view's visibility setting follows whether the current item is null.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView tvApplyTime;
    @NonNull
    private final android.widget.TextView tvApplyId;
    @NonNull
    private final android.widget.TextView tvLoanReason;
    @NonNull
    private final android.widget.TextView tvApplicant;
    @NonNull
    private final android.widget.TextView tvLoanAmount;
    @NonNull
    private final android.widget.TextView tvLoanDate;

    public ActivityApplyJieKuanDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot (24) plus one, so the array must grow if a slot is added to
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityApplyJieKuanDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the bean is not observed, so edits inside it appear only
        // after another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[9]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[11]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[12]
            , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used frees the view's tag for other code.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvApplyTime = (android.widget.TextView) bindings[3];
        this.tvApplyTime.setTag(null);
        this.tvApplyId = (android.widget.TextView) bindings[4];
        this.tvApplyId.setTag(null);
        this.tvLoanReason = (android.widget.TextView) bindings[5];
        this.tvLoanReason.setTag(null);
        this.tvApplicant = (android.widget.TextView) bindings[6];
        this.tvApplicant.setTag(null);
        this.tvLoanAmount = (android.widget.TextView) bindings[7];
        this.tvLoanAmount.setTag(null);
        this.tvLoanDate = (android.widget.TextView) bindings[8];
        this.tvLoanDate.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can look the binding up from the
        // root.
        setRootTag(root);
        // Forces a first pass that writes every view, even before any item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is flag 1. executeBindings tests with mask 3, so 2 & 3 = 2 triggers the full
            // write just as bit 0 does.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id that setItem also passes to notifyPropertyChanged. Any other id is refused
        // with false and nothing is stored.
        if (13 == variableId) {
            setItem((JieKuanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable JieKuanBean Data) {
        this.mItem = Data;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells property observers of this binding that item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that arrives during the
            // write sets fresh bits and leads to another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.JieKuanBean item = mItem;
        boolean itemIsNull = false;
        java.lang.String projectNameText = null;
        java.lang.String createTimeText = null;
        java.lang.String applyIdText = null;
        java.lang.String priceDetailText = null;
        java.lang.String receiverText = null;
        java.lang.String priceText = null;
        java.lang.String applyTimeText = null;

        if ((dirtyFlags & 3) != 0) {
            java.lang.String itemGetApplyTime = null;
            java.lang.String itemGetPriceDetail = null;
            java.lang.String itemGetPrice = null;
            java.lang.String itemGetApplyId = null;
            java.lang.String itemGetReceiver = null;
            java.lang.String itemGetProjectName = null;
            java.lang.String itemGetCreateTime = null;
            // With a null item all seven values stay null, and Java concatenation then yields the
            // label followed by "null", for example label + "null" for the apply id.
            if (item != null) {
                itemGetApplyTime = item.getApplyTime();
                itemGetPriceDetail = item.getPriceDetail();
                itemGetPrice = item.getPrice();
                itemGetApplyId = item.getApplyId();
                itemGetReceiver = item.getReceiver();
                itemGetProjectName = item.getProjectName();
                itemGetCreateTime = item.getCreateTime();
            }
            // This value is passed to setInvisible for the scroll view below.
            itemIsNull = item == null;
            applyTimeText = "\u501f\u6b3e\u65e5\u671f\uff1a" + itemGetApplyTime;
            priceDetailText = "\u501f\u6b3e\u4e8b\u7531\uff1a" + itemGetPriceDetail;
            priceText = "\u501f\u6b3e\u91d1\u989d\uff1a" + itemGetPrice;
            applyIdText = "\u7533\u8bf7\u7f16\u53f7\uff1a" + itemGetApplyId;
            receiverText = "\u7533\u8bf7\u4eba/\u90e8\u95e8/\u5bf9\u63a5\u4eba\uff1a" + itemGetReceiver;
            projectNameText = "\u9879\u76ee\u540d\u79f0\uff1a" + itemGetProjectName;
            createTimeText = "\u7533\u8bf7\u65f6\u95f4\uff1a" + itemGetCreateTime;
        }

        if ((dirtyFlags & 3) != 0) {
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.mboundView1, itemIsNull);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.mboundView2, projectNameText);
            // The pairing is fixed here: tvApplyTime receives createTime, tvLoanDate receives
            // applyTime, tvLoanReason receives priceDetail and tvApplicant receives receiver.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplyTime, createTimeText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplyId, applyIdText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvLoanReason, priceDetailText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplicant, receiverText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvLoanAmount, priceText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvLoanDate, applyTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

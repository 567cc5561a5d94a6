/*
 * Fills ten text views from a BaoXiaoDetailBean, and passes a flag that is true when there is no
 * bean to setInvisible for the scroll view. The constructor maps the layout into a 28-slot array
 * and hands the views with ids to the parent. It keeps the rest as private fields.
 * setBaoXiaoDetail and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock, reads each getter once, puts a fixed
 * label before each value and writes the result through BindingAdaptersKt.bindText.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.BaoXiaoDetailBean;

/**
 * The parent supplies mBaoXiaoDetail and the public view fields that the super call below fills.
 */
public class BaoXiaoDetailBinding extends ActivityApplyBaoXiaoDetailBinding {

    /**
     * No included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; ids fill slots 12 to 27, and the
     * constructor reads slots 0 to 11 as the private views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, navigationBar takes slot 12, which the constructor casts to NavigationBar.
        sViewsWithIds.put(R.id.navigationBar, 12);
        sViewsWithIds.put(R.id.tvper, 13);
        sViewsWithIds.put(R.id.rcvHTAttachments, 14);
        sViewsWithIds.put(R.id.rcvPicture, 15);
        sViewsWithIds.put(R.id.tvFa, 16);
        sViewsWithIds.put(R.id.tvState, 17);
        sViewsWithIds.put(R.id.rcvProgress, 18);
        sViewsWithIds.put(R.id.llApplyContent, 19);
        sViewsWithIds.put(R.id.etContent, 20);
        sViewsWithIds.put(R.id.imageContent, 21);
        sViewsWithIds.put(R.id.imageDel, 22);
        sViewsWithIds.put(R.id.llApply, 23);
        sViewsWithIds.put(R.id.tvRefuse, 24);
        sViewsWithIds.put(R.id.tvAgree, 25);
        sViewsWithIds.put(R.id.llComment, 26);
        // The highest slot is 27, which is why the constructor asks mapBindings for an array of
        // 28.
        sViewsWithIds.put(R.id.tvComment, 27);
    }

    // views
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvApplyId;
    @NonNull
    private final android.widget.TextView tvApplyTime;
    @NonNull
    private final android.widget.TextView tvFeeDetail;
    @NonNull
    private final android.widget.TextView tvFeeNote;
    @NonNull
    private final android.widget.TextView tvFileCount;
    @NonNull
    private final android.widget.TextView tvInvoice;
    @NonNull
    private final android.widget.TextView tvProjectName;
    @NonNull
    private final android.widget.TextView tvReceiver;
    @NonNull
    private final android.widget.TextView tvType;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;

    /**
     * Bit 0x1 marks a newly set bean and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so the first executeBindings passes the 0x3 test.
     */
    private long mDirtyFlags = -1L;

    public BaoXiaoDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, slots 0 to 27, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BaoXiaoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which matches
        // onFieldChange returning false. Each index must agree with sViewsWithIds; for example
        // etContent is slot 20 and tvper is slot 13.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[26]
                , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[12]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[14]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[15]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13]);
        // Slots 0 to 11 hold views with no entry in sViewsWithIds; each setTag(null) clears the
        // layout tag mapBindings used to find that view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[7];
        this.tvAmount.setTag(null);
        this.tvApplyId = (android.widget.TextView) bindings[4];
        this.tvApplyId.setTag(null);
        this.tvApplyTime = (android.widget.TextView) bindings[3];
        this.tvApplyTime.setTag(null);
        this.tvFeeDetail = (android.widget.TextView) bindings[5];
        this.tvFeeDetail.setTag(null);
        this.tvFeeNote = (android.widget.TextView) bindings[11];
        this.tvFeeNote.setTag(null);
        this.tvFileCount = (android.widget.TextView) bindings[6];
        this.tvFileCount.setTag(null);
        this.tvInvoice = (android.widget.TextView) bindings[9];
        this.tvInvoice.setTag(null);
        this.tvProjectName = (android.widget.TextView) bindings[2];
        this.tvProjectName.setTag(null);
        this.tvReceiver = (android.widget.TextView) bindings[10];
        this.tvReceiver.setTag(null);
        this.tvType = (android.widget.TextView) bindings[8];
        this.tvType.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 0x2 and requests a first bind, so the labels are written even if no bean is
        // ever set; each is then followed by the text "null".
        invalidateAll();
    }

    @Override
    public void setBaoXiaoDetail(@Nullable BaoXiaoDetailBean baoXiaoDetail) {
        // The field is written before the lock is taken; executeBindings reads it only after its
        // own locked block.
        this.mBaoXiaoDetail = baoXiaoDetail;
        synchronized (this) {
            // The OR keeps a pending 0x2 bit instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same variable id that setVariable accepts; this tells listeners that the bean
        // property changed.
        notifyPropertyChanged(13);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; the value is zero only after
            // executeBindings has cleared it and before any setter runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is handled; any other id returns false, meaning this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setBaoXiaoDetail((BaoXiaoDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which overwrites a pending 0x1. That makes no difference
            // here, because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this method sets
            // new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidXDatabindingExpressionString = null;
        java.lang.String androidXDatabindingExpressionStringAPPLYId = null;
        java.lang.String androidXDatabindingExpressionStringInvoice = null;
        java.lang.String androidXDatabindingExpressionStringPROJECTName = null;
        java.lang.String androidXDatabindingExpressionStringAPPLYTime = null;
        java.lang.String androidXDatabindingExpressionStringFileNum = null;
        java.lang.String androidXDatabindingExpressionStringPRICE = null;
        java.lang.String androidXDatabindingExpressionStringTypeName = null;
        java.lang.String androidXDatabindingExpressionStringPriceDetail = null;
        java.lang.String androidXDatabindingExpressionStringSupplierName = null;
        // field baoXiaoDetail.applyTime
        java.lang.String baoXiaoDetailApplyTime = null;
        // field baoXiaoDetail.applyId
        java.lang.String baoXiaoDetailApplyId = null;
        // field baoXiaoDetail.invoice
        java.lang.String baoXiaoDetailInvoice = null;
        // field baoXiaoDetail.priceDetail
        java.lang.String baoXiaoDetailPriceDetail = null;
        // field baoXiaoDetail
        com.talnolio.mobile.android.bean.BaoXiaoDetailBean currentViewModelBaoXiaoDetail = mBaoXiaoDetail;
        // field baoXiaoDetail.projectName
        java.lang.String baoXiaoDetailProjectName = null;
        // field baoXiaoDetail.price
        java.lang.String baoXiaoDetailPrice = null;
        // field baoXiaoDetail.typeName
        java.lang.String baoXiaoDetailTypeName = null;
        // field baoXiaoDetail.receiver
        java.lang.String baoXiaoDetailReceiver = null;
        // field baoXiaoDetail.supplierName
        java.lang.String baoXiaoDetailSupplierName = null;
        // field baoXiaoDetail.fileNum
        java.lang.String baoXiaoDetailFileNum = null;
        // true while baoXiaoDetail is null
        boolean currentViewModelBaoXiaoDetailVisible = false;


        // Mask 0x3 passes for either a new bean (0x1) or a full invalidation (0x2); when the flags
        // are 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every value stays null, and string concatenation turns each one
                // into the text "null" after its label.
                if (currentViewModelBaoXiaoDetail != null) {
                    // read baoXiaoDetail.applyTime
                    baoXiaoDetailApplyTime = currentViewModelBaoXiaoDetail.getApplyTime();
                    // read baoXiaoDetail.applyId
                    baoXiaoDetailApplyId = currentViewModelBaoXiaoDetail.getApplyId();
                    // read baoXiaoDetail.invoice
                    baoXiaoDetailInvoice = currentViewModelBaoXiaoDetail.getInvoice();
                    // read baoXiaoDetail.priceDetail
                    baoXiaoDetailPriceDetail = currentViewModelBaoXiaoDetail.getPriceDetail();
                    // read baoXiaoDetail.projectName
                    baoXiaoDetailProjectName = currentViewModelBaoXiaoDetail.getProjectName();
                    // read baoXiaoDetail.price
                    baoXiaoDetailPrice = currentViewModelBaoXiaoDetail.getPrice();
                    // read baoXiaoDetail.typeName
                    baoXiaoDetailTypeName = currentViewModelBaoXiaoDetail.getTypeName();
                    // read baoXiaoDetail.receiver
                    baoXiaoDetailReceiver = currentViewModelBaoXiaoDetail.getReceiver();
                    // read baoXiaoDetail.supplierName
                    baoXiaoDetailSupplierName = currentViewModelBaoXiaoDetail.getSupplierName();
                    // read baoXiaoDetail.fileNum
                    baoXiaoDetailFileNum = currentViewModelBaoXiaoDetail.getFileNum();
                }
                // read baoXiaoDetail == null
                currentViewModelBaoXiaoDetailVisible = (currentViewModelBaoXiaoDetail) == (null);


                // read ("收款账号：") + (baoXiaoDetail.receiver)
                androidXDatabindingExpressionString = ("收款账号：") + (baoXiaoDetailReceiver);
                // read ("申请编号：") + (baoXiaoDetail.applyId)
                androidXDatabindingExpressionStringAPPLYId = ("申请编号：") + (baoXiaoDetailApplyId);
                // read ("发票情况：") + (baoXiaoDetail.invoice)
                androidXDatabindingExpressionStringInvoice = ("发票情况：") + (baoXiaoDetailInvoice);
                // read ("项目名称：") + (baoXiaoDetail.projectName)
                androidXDatabindingExpressionStringPROJECTName = ("项目名称：") + (baoXiaoDetailProjectName);
                // read ("申请时间：") + (baoXiaoDetail.applyTime)
                androidXDatabindingExpressionStringAPPLYTime = ("申请时间：") + (baoXiaoDetailApplyTime);
                // read ("单据数量：") + (baoXiaoDetail.fileNum)
                androidXDatabindingExpressionStringFileNum = ("单据数量：") + (baoXiaoDetailFileNum);
                // read ("金额：") + (baoXiaoDetail.price)
                androidXDatabindingExpressionStringPRICE = ("金额：") + (baoXiaoDetailPrice);
                // read ("类型：") + (baoXiaoDetail.typeName)
                androidXDatabindingExpressionStringTypeName = ("类型：") + (baoXiaoDetailTypeName);
                // read ("费用备注：") + (baoXiaoDetail.priceDetail)
                androidXDatabindingExpressionStringPriceDetail = ("费用备注：") + (baoXiaoDetailPriceDetail);
                // read ("费用明细：") + (baoXiaoDetail.supplierName)
                androidXDatabindingExpressionStringSupplierName = ("费用明细：") + (baoXiaoDetailSupplierName);

            }
        }
        // Uses the same mask as the block above, so views are written exactly when their values
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag is true only for a null bean; setBaoXiaoDetail(null), for example, passes
            // true here.
            BindingAdaptersKt.setInvisible(this.scrollView, currentViewModelBaoXiaoDetailVisible);
            // If getReceiver() returns "abc", tvReceiver gets "收款账号：abc".
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvReceiver, androidXDatabindingExpressionString);
            // tvFeeNote receives the priceDetail text, while tvFeeDetail below receives the
            // supplierName text.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvFeeNote, androidXDatabindingExpressionStringPriceDetail);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvProjectName, androidXDatabindingExpressionStringPROJECTName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvApplyTime, androidXDatabindingExpressionStringAPPLYTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvApplyId, androidXDatabindingExpressionStringAPPLYId);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvFeeDetail, androidXDatabindingExpressionStringSupplierName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvFileCount, androidXDatabindingExpressionStringFileNum);
            // If getPrice() returns "120", tvAmount shows "金额：120".
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvAmount, androidXDatabindingExpressionStringPRICE);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvType, androidXDatabindingExpressionStringTypeName);
            // The text views are all written in one block, so a rebind never leaves some showing
            // the old bean and others the new one.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(tvInvoice, androidXDatabindingExpressionStringInvoice);
        }
    }


}

/*
 * Shows one FaPiaoBean as a read-only detail screen. The public constructor finds the layout's
 * views, setFaPiao stores the bean and marks it dirty, and executeBindings later copies each bean
 * field into its TextView behind a fixed label. The state these methods share is the bean field
 * faPiao from the superclass and the bit set mDirtyFlags, which setFaPiao and invalidateAll raise
 * and executeBindings clears under the same lock. Besides the twenty labelled text views, the
 * scroll view's invisibility follows whether a bean is set; the views that carry ids are handed to
 * the superclass constructor untouched.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.FaPiaoBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class FaPiaoDetailBindingImpl extends ApplyFaPiaoDetailBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 21 to 36 are the views that carry
     * ids, and slots 0 to 20 hold the root and the views that take bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navigationBar, 21);
        sViewsWithIds.put(R.id.tvper, 22);
        sViewsWithIds.put(R.id.rcvHTAttachments, 23);
        sViewsWithIds.put(R.id.rcvPicture, 24);
        sViewsWithIds.put(R.id.tvFa, 25);
        sViewsWithIds.put(R.id.tvState, 26);
        sViewsWithIds.put(R.id.rcvProgress, 27);
        sViewsWithIds.put(R.id.llApplyContent, 28);
        sViewsWithIds.put(R.id.etContent, 29);
        sViewsWithIds.put(R.id.imageContent, 30);
        sViewsWithIds.put(R.id.imageDel, 31);
        sViewsWithIds.put(R.id.llApply, 32);
        sViewsWithIds.put(R.id.tvRefuse, 33);
        sViewsWithIds.put(R.id.tvAgree, 34);
        sViewsWithIds.put(R.id.llComment, 35);
        sViewsWithIds.put(R.id.tvComment, 36);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These private fields hold the views that take bound values; only the constructor and
     * executeBindings use them, with scrollView driven by the null check and each text view given
     * a labelled string.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView tvInvoiceType;
    @NonNull
    private final TextView tvInvoiceRate;
    @NonNull
    private final TextView tvDate;
    @NonNull
    private final TextView tvPayName;
    @NonNull
    private final TextView tvInvoiceName;
    @NonNull
    private final TextView tvRemarkName;
    @NonNull
    private final TextView tvPayTaxpayerNum;
    @NonNull
    private final TextView tvPayBank;
    @NonNull
    private final TextView tvPayBankNum;
    @NonNull
    private final TextView tvPayAddress;
    @NonNull
    private final TextView tvProjectName;
    @NonNull
    private final TextView tvPayTel;
    @NonNull
    private final TextView tvCreateTime;
    @NonNull
    private final TextView tvApplyId;
    @NonNull
    private final TextView tvCreator;
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final TextView tvContractPrice;
    @NonNull
    private final TextView tvSumInvoiceAmount;
    @NonNull
    private final TextView tvInvoiceAmount;

    /**
     * Bit 0 (0x1) means faPiao changed and bit 1 (0x2) requests a full rebind; starting at -1 sets
     * every bit, though the constructor's call to invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 37 is the array size: the highest slot used is 36, so slots 0 to 36 exist and every cast
     * below indexes inside it.
     */
    public FaPiaoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable sub-fields are watched, which is why
     * onFieldChange never reacts.
     */
    private FaPiaoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the superclass constructor's parameter order; a
        // swapped slot would either throw ClassCastException or silently wire a same-typed view to
        // the wrong field.
        super(bindingComponent, root, 0,
                (EditText) bindings[29],
                (ImageView) bindings[30],
                (ImageView) bindings[31],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[35],
                (NavigationBar) bindings[21],
                (MyRecyclerView) bindings[23],
                (MyRecyclerView) bindings[24],
                (MyRecyclerView) bindings[27],
                (TextView) bindings[34],
                (TextView) bindings[36],
                (TextView) bindings[25],
                (TextView) bindings[33],
                (TextView) bindings[26],
                (TextView) bindings[22]);
        // Each bound view is taken from its slot and its tag is cleared once the lookup is done.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.tvInvoiceType = (TextView) bindings[10];
        this.tvInvoiceType.setTag(null);
        this.tvInvoiceRate = (TextView) bindings[11];
        this.tvInvoiceRate.setTag(null);
        this.tvDate = (TextView) bindings[12];
        this.tvDate.setTag(null);
        this.tvPayName = (TextView) bindings[13];
        this.tvPayName.setTag(null);
        this.tvInvoiceName = (TextView) bindings[14];
        this.tvInvoiceName.setTag(null);
        this.tvRemarkName = (TextView) bindings[15];
        this.tvRemarkName.setTag(null);
        this.tvPayTaxpayerNum = (TextView) bindings[16];
        this.tvPayTaxpayerNum.setTag(null);
        this.tvPayBank = (TextView) bindings[17];
        this.tvPayBank.setTag(null);
        this.tvPayBankNum = (TextView) bindings[18];
        this.tvPayBankNum.setTag(null);
        this.tvPayAddress = (TextView) bindings[19];
        this.tvPayAddress.setTag(null);
        this.tvProjectName = (TextView) bindings[2];
        this.tvProjectName.setTag(null);
        this.tvPayTel = (TextView) bindings[20];
        this.tvPayTel.setTag(null);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvCreateTime.setTag(null);
        this.tvApplyId = (TextView) bindings[4];
        this.tvApplyId.setTag(null);
        this.tvCreator = (TextView) bindings[5];
        this.tvCreator.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvContractPrice = (TextView) bindings[7];
        this.tvContractPrice.setTag(null);
        this.tvSumInvoiceAmount = (TextView) bindings[8];
        this.tvSumInvoiceAmount.setTag(null);
        this.tvInvoiceAmount = (TextView) bindings[9];
        this.tvInvoiceAmount.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // instead of building a second one.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the labels appear even before
        // setFaPiao is called; with no bean, each label is followed by the text null.
        invalidateAll();
    }

    /**
     * Stores the bean first, then raises bit 0 under the lock, notifies listeners for id 13 and
     * schedules a rebind; null is accepted and leads to the no-bean branch in executeBindings.
     */
    @Override
    public void setFaPiao(@Nullable FaPiaoBean faPiao) {
        this.faPiao = faPiao;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 13 is the same id that setVariable routes to this method, so observers of that id learn
        // the value changed.
        notifyPropertyChanged(13);
        // The view updates are deferred to executeBindings rather than made here, so several
        // setter calls in a row are served by one pass.
        super.requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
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
        synchronized (this) {
            // Assigns instead of OR-ing, replacing any pending bits; bit 1 on its own already
            // makes executeBindings rebind every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Generic entry for callers holding only a variable id: any id other than 13 changes nothing
     * and returns false, while id 13 with an object that is not a FaPiaoBean throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setFaPiao((FaPiaoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields were registered, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the deferred pass: it snapshots and clears the dirty bits, reads each getter of the
     * current bean once, builds the labelled strings and pushes them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setFaPiao arriving
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once into a local so every value below comes from the same object, even
        // if the field is replaced mid-pass.
        FaPiaoBean faPiao = this.faPiao;
        java.lang.String faPiaoInvoiceRemarkName = null;
        java.lang.String faPiaoTime = null;
        java.lang.String faPiaoContent = null;
        java.lang.String faPiaoCreatorName = null;
        java.lang.String faPiaoInvoiceAmount = null;
        java.lang.String faPiaoInvoiceRate = null;
        java.lang.String faPiaoPayBankNum = null;
        java.lang.String faPiaoInvoiceName = null;
        java.lang.String faPiaoPayName = null;
        java.lang.String faPiaoProjectName = null;
        java.lang.String faPiaoContractPrice = null;
        java.lang.String faPiaoPayBank = null;
        java.lang.String faPiaoInvoiceType = null;
        java.lang.String faPiaoPayTaxpayerNum = null;
        java.lang.String faPiaoPayTel = null;
        java.lang.String faPiaoSumInvoiceAmount = null;
        java.lang.String faPiaoPayAddress = null;
        java.lang.String faPiaoApplyId = null;
        java.lang.String faPiaoCreateTime = null;
        // Becomes true only when no bean is set, and it then drives the scroll view's
        // invisibility.
        boolean faPiaoBoolean = false;
        java.lang.String faPiaoInvoiceRemarkNameJavaLangStringNull = null;
        java.lang.String faPiaoTimeJavaLangStringNull = null;
        java.lang.String faPiaoContentJavaLangStringNull = null;
        java.lang.String faPiaoCreatorNameJavaLangStringNull = null;
        java.lang.String faPiaoInvoiceAmountJavaLangStringNull = null;
        java.lang.String faPiaoInvoiceRateJavaLangStringNull = null;
        java.lang.String faPiaoPayBankNumJavaLangStringNull = null;
        java.lang.String faPiaoInvoiceNameJavaLangStringNull = null;
        java.lang.String faPiaoPayNameJavaLangStringNull = null;
        java.lang.String faPiaoProjectNameJavaLangStringNull = null;
        java.lang.String faPiaoContractPriceJavaLangStringNull = null;
        java.lang.String faPiaoPayBankJavaLangStringNull = null;
        java.lang.String faPiaoInvoiceTypeJavaLangStringNull = null;
        java.lang.String faPiaoPayTaxpayerNumJavaLangStringNull = null;
        java.lang.String faPiaoPayTelJavaLangStringNull = null;
        java.lang.String faPiaoSumInvoiceAmountJavaLangStringNull = null;
        java.lang.String faPiaoPayAddressJavaLangStringNull = null;
        java.lang.String faPiaoApplyIdJavaLangStringNull = null;
        java.lang.String faPiaoCreateTimeJavaLangStringNull = null;

        // Mask 0x3 covers both bits, so either a new bean or invalidateAll recomputes every
        // string, with no tracking per field; after construction dirtyFlags is 0x2, and 0x2 & 0x3
        // = 0x2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // Without a bean every source string stays null, and Java string concatenation
                // then yields each label followed by the text null.
                if (faPiao != null) {
                    // read faPiao.invoiceRemarkName
                    faPiaoInvoiceRemarkName = faPiao.getInvoiceRemarkName();
                    // read faPiao.time
                    faPiaoTime = faPiao.getTime();
                    // read faPiao.content
                    faPiaoContent = faPiao.getContent();
                    // read faPiao.creatorName
                    faPiaoCreatorName = faPiao.getCreatorName();
                    // read faPiao.invoiceAmount
                    faPiaoInvoiceAmount = faPiao.getInvoiceAmount();
                    // read faPiao.invoiceRate
                    faPiaoInvoiceRate = faPiao.getInvoiceRate();
                    // read faPiao.payBankNum
                    faPiaoPayBankNum = faPiao.getPayBankNum();
                    // read faPiao.invoiceName
                    faPiaoInvoiceName = faPiao.getInvoiceName();
                    // read faPiao.payName
                    faPiaoPayName = faPiao.getPayName();
                    // read faPiao.projectName
                    faPiaoProjectName = faPiao.getProjectName();
                    // read faPiao.contractPrice
                    faPiaoContractPrice = faPiao.getContractPrice();
                    // read faPiao.payBank
                    faPiaoPayBank = faPiao.getPayBank();
                    // read faPiao.invoiceType
                    faPiaoInvoiceType = faPiao.getInvoiceType();
                    // read faPiao.payTaxpayerNum
                    faPiaoPayTaxpayerNum = faPiao.getPayTaxpayerNum();
                    // read faPiao.payTel
                    faPiaoPayTel = faPiao.getPayTel();
                    // read faPiao.sumInvoiceAmount
                    faPiaoSumInvoiceAmount = faPiao.getSumInvoiceAmount();
                    // read faPiao.payAddress
                    faPiaoPayAddress = faPiao.getPayAddress();
                    // read faPiao.applyId
                    faPiaoApplyId = faPiao.getApplyId();
                    // read faPiao.createTime
                    faPiaoCreateTime = faPiao.getCreateTime();
                }

            // read faPiao == null
            faPiaoBoolean = faPiao == null;
            // read ("开票备注名称：") + (faPiao.invoiceRemarkName)
            faPiaoInvoiceRemarkNameJavaLangStringNull = ("开票备注名称：") + (faPiaoInvoiceRemarkName);
            // read ("日期：") + (faPiao.time)
            faPiaoTimeJavaLangStringNull = ("日期：") + (faPiaoTime);
            // read ("开发票事由：") + (faPiao.content)
            faPiaoContentJavaLangStringNull = ("开发票事由：") + (faPiaoContent);
            // read ("申请人：") + (faPiao.creatorName)
            faPiaoCreatorNameJavaLangStringNull = ("申请人：") + (faPiaoCreatorName);
            // read ("本次开票金额：") + (faPiao.invoiceAmount)
            faPiaoInvoiceAmountJavaLangStringNull = ("本次开票金额：") + (faPiaoInvoiceAmount);
            // read ("税点：") + (faPiao.invoiceRate)
            faPiaoInvoiceRateJavaLangStringNull = ("税点：") + (faPiaoInvoiceRate);
            // read ("银行账号：") + (faPiao.payBankNum)
            faPiaoPayBankNumJavaLangStringNull = ("银行账号：") + (faPiaoPayBankNum);
            // read ("开票名称：") + (faPiao.invoiceName)
            faPiaoInvoiceNameJavaLangStringNull = ("开票名称：") + (faPiaoInvoiceName);
            // read ("对方开票名称：") + (faPiao.payName)
            faPiaoPayNameJavaLangStringNull = ("对方开票名称：") + (faPiaoPayName);
            // read ("项目名称：") + (faPiao.projectName)
            faPiaoProjectNameJavaLangStringNull = ("项目名称：") + (faPiaoProjectName);
            // read ("合同额：") + (faPiao.contractPrice)
            faPiaoContractPriceJavaLangStringNull = ("合同额：") + (faPiaoContractPrice);
            // read ("开户银行：") + (faPiao.payBank)
            faPiaoPayBankJavaLangStringNull = ("开户银行：") + (faPiaoPayBank);
            // read ("发票类型：") + (faPiao.invoiceType)
            faPiaoInvoiceTypeJavaLangStringNull = ("发票类型：") + (faPiaoInvoiceType);
            // read ("对付纳税人识别号：") + (faPiao.payTaxpayerNum)
            faPiaoPayTaxpayerNumJavaLangStringNull = ("对付纳税人识别号：") + (faPiaoPayTaxpayerNum);
            // read ("电话：") + (faPiao.payTel)
            faPiaoPayTelJavaLangStringNull = ("电话：") + (faPiaoPayTel);
            // read ("累计开票金额：") + (faPiao.sumInvoiceAmount)
            faPiaoSumInvoiceAmountJavaLangStringNull = ("累计开票金额：") + (faPiaoSumInvoiceAmount);
            // read ("地址：") + (faPiao.payAddress)
            faPiaoPayAddressJavaLangStringNull = ("地址：") + (faPiaoPayAddress);
            // read ("申请编号：") + (faPiao.applyId)
            faPiaoApplyIdJavaLangStringNull = ("申请编号：") + (faPiaoApplyId);
            // read ("申请时间：") + (faPiao.createTime)
            faPiaoCreateTimeJavaLangStringNull = ("申请时间：") + (faPiaoCreateTime);
        }

        // Same mask as above, so views are only touched in a pass where the strings were built;
        // when both bits are clear, the views keep their previous content.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes true when faPiao is null, leaving the hide or show decision for the whole
            // scrolling body to setInvisible.
            BindingAdaptersKt.setInvisible(this.scrollView, faPiaoBoolean);
            // Each text view gets its own labelled string; tvDate takes the time field and
            // tvRemarkName the invoiceRemarkName field, so view names and bean fields do not match
            // one to one.
            BindingAdaptersKt.bindText(this.tvInvoiceType, faPiaoInvoiceTypeJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvInvoiceRate, faPiaoInvoiceRateJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvDate, faPiaoTimeJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayName, faPiaoPayNameJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvInvoiceName, faPiaoInvoiceNameJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvRemarkName, faPiaoInvoiceRemarkNameJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayTaxpayerNum, faPiaoPayTaxpayerNumJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayBank, faPiaoPayBankJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayBankNum, faPiaoPayBankNumJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayAddress, faPiaoPayAddressJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvProjectName, faPiaoProjectNameJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvPayTel, faPiaoPayTelJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvCreateTime, faPiaoCreateTimeJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvApplyId, faPiaoApplyIdJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvCreator, faPiaoCreatorNameJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvContent, faPiaoContentJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvContractPrice, faPiaoContractPriceJavaLangStringNull);
            BindingAdaptersKt.bindText(this.tvSumInvoiceAmount, faPiaoSumInvoiceAmountJavaLangStringNull);
            // Last of the twenty text bindings; a new field needs a labelled string above, a
            // bindText call here and a slot read in the constructor.
            BindingAdaptersKt.bindText(this.tvInvoiceAmount, faPiaoInvoiceAmountJavaLangStringNull);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): faPiao
        flag 1 (0x2L): null
    flag mapping end*/
}

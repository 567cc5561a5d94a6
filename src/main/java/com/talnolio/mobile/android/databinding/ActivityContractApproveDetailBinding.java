/*
 * Binds one ContractWageDetailBean to the contract payment approval screen: one labelled text line
 * per detail field, plus whether the scroll area shows. A caller hands over the bean through
 * setContractWageDetail or setVariable with id 13. That sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots the flags, reads the bean and its first approval record, and
 * builds each line as a label followed by a value. It pushes each line through BindingAdaptersKt.
 * invalidateAll, which the constructor calls, sets bit 0x2, so the first pass writes every view
 * even before a bean is set.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ContractWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Keeps the 18 views that executeBindings writes; the 14 id-only views, such as the navigation bar
 * and the three recycler views, go to the superclass and are only handed over here.
 */
public class ActivityContractApproveDetailBinding extends ContractApproveDetailBinding {

    /**
     * No included layouts; passed to mapBindings as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 18 to 31 of the bindings array; slots 0 to 17 are the views
     * mapBindings finds by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigationBar, 18);
        sViewsWithIds.put(R.id.tvPname, 19);
        sViewsWithIds.put(R.id.rcvImages, 20);
        sViewsWithIds.put(R.id.rcvFiles, 21);
        sViewsWithIds.put(R.id.rcvProgress, 22);
        sViewsWithIds.put(R.id.llApplyContent, 23);
        sViewsWithIds.put(R.id.etContent, 24);
        sViewsWithIds.put(R.id.imageContent, 25);
        sViewsWithIds.put(R.id.imageDel, 26);
        sViewsWithIds.put(R.id.llApply, 27);
        sViewsWithIds.put(R.id.tvRefuse, 28);
        sViewsWithIds.put(R.id.tvAgree, 29);
        sViewsWithIds.put(R.id.llComment, 30);
        sViewsWithIds.put(R.id.tvComment, 31);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final ScrollView scrollView;
    @androidx.annotation.NonNull
    private final TextView totalPaymentView;
    @androidx.annotation.NonNull
    private final TextView totalMoneyView;
    @androidx.annotation.NonNull
    private final TextView qualifiedAmountView;
    @androidx.annotation.NonNull
    private final TextView paymentChannelView;
    @androidx.annotation.NonNull
    private final TextView paymentMethodView;
    @androidx.annotation.NonNull
    private final TextView paymentDayView;
    @androidx.annotation.NonNull
    private final TextView invoiceInfoView;
    @androidx.annotation.NonNull
    private final TextView paymentObjectView;
    @androidx.annotation.NonNull
    private final TextView applyTypeView;
    @androidx.annotation.NonNull
    private final TextView approveTimeView;
    @androidx.annotation.NonNull
    private final TextView applyIdView;
    @androidx.annotation.NonNull
    private final TextView managerNameView;
    @androidx.annotation.NonNull
    private final TextView collectionUnitView;
    @androidx.annotation.NonNull
    private final TextView remarkView;
    @androidx.annotation.NonNull
    private final TextView contractAmountView;
    @androidx.annotation.NonNull
    private final TextView accruingAmountsView;

    public ActivityContractApproveDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Slot count 32 is the 18 tagged slots plus the 14 id slots; a smaller count would make
        // the higher-index casts below fail with an out-of-range index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityContractApproveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match sViewsWithIds: for example bindings[24] is the view found
        // by R.id.etContent and goes in as the EditText argument.
        super(bindingComponent, root, 0
            , (EditText) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[30]
            , (NavigationBar) bindings[18]
            , (MyRecyclerView) bindings[21]
            , (MyRecyclerView) bindings[20]
            , (MyRecyclerView) bindings[22]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[19]
            , (TextView) bindings[28]
            );
        // Clearing each tag removes the layout tag that mapBindings used to find the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.totalPaymentView = (TextView) bindings[10];
        this.totalPaymentView.setTag(null);
        this.totalMoneyView = (TextView) bindings[11];
        this.totalMoneyView.setTag(null);
        this.qualifiedAmountView = (TextView) bindings[12];
        this.qualifiedAmountView.setTag(null);
        this.paymentChannelView = (TextView) bindings[13];
        this.paymentChannelView.setTag(null);
        this.paymentMethodView = (TextView) bindings[14];
        this.paymentMethodView.setTag(null);
        this.paymentDayView = (TextView) bindings[15];
        this.paymentDayView.setTag(null);
        this.invoiceInfoView = (TextView) bindings[16];
        this.invoiceInfoView.setTag(null);
        this.paymentObjectView = (TextView) bindings[17];
        this.paymentObjectView.setTag(null);
        this.applyTypeView = (TextView) bindings[2];
        this.applyTypeView.setTag(null);
        this.approveTimeView = (TextView) bindings[3];
        this.approveTimeView.setTag(null);
        this.applyIdView = (TextView) bindings[4];
        this.applyIdView.setTag(null);
        this.managerNameView = (TextView) bindings[5];
        this.managerNameView.setTag(null);
        this.collectionUnitView = (TextView) bindings[6];
        this.collectionUnitView.setTag(null);
        this.remarkView = (TextView) bindings[7];
        this.remarkView.setTag(null);
        this.contractAmountView = (TextView) bindings[8];
        this.contractAmountView.setTag(null);
        this.accruingAmountsView = (TextView) bindings[9];
        this.accruingAmountsView.setTag(null);
        // Stores this binding on the root view, which is how the binding is found again from that
        // view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass writes every view, with null values if no
        // bean has been set yet.
        invalidateAll();
    }

    /**
     * Bit 0x1 means contractWageDetail changed and bit 0x2 means full refresh. Java runs this
     * initializer before the constructor body, so the invalidateAll call there replaces -1L with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone passes the 0x3
            // mask in executeBindings and the bean is re-read anyway, so nothing is lost.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from a setter or invalidateAll, counts as pending until executeBindings
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 13 is accepted. Any other id returns false and leaves contractWageDetail unchanged.
        // A value that is not a ContractWageDetailBean throws ClassCastException at the cast.
        if (13 == variableId) {
            setContractWageDetail((ContractWageDetailBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContractWageDetail(@Nullable ContractWageDetailBean Data) {
        // contractWageDetail is written before the dirty bit, so the pass requested below reads the new bean.
        // Null is allowed, and the next pass then hides scrollView.
        this.contractWageDetail = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 13 is the same id setVariable accepts, so observers see the change under that
        // property id.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll lead to a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock the setters also take. A setter that runs
        // during this pass sets its bit for the next pass, and the bit is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProjectSalaryApplyQualifiedAmountLocat = null;
        java.lang.String dataApplyType = null;
        java.lang.String dataProjectSalaryApplyPaymentChanne = null;
        java.lang.String collectionunitviewResourcesGetStringColl = null;
        java.lang.String dataProjectSalaryApplyContractAmountLocat = null;
        java.lang.String accruingamountsviewResourcesGetStringAcc = null;
        java.lang.String applytypeviewJavaLangStringStringB = null;
        // The bean is read once into a local, so every value in this pass comes from the same
        // object even if the setter runs meanwhile.
        com.talnolio.mobile.android.bean.ContractWageDetailBean data = contractWageDetail;
        java.lang.String approveTimeviewJavaLangStringStringBui = null;
        boolean applyTypeVisibility = false;
        java.lang.String dataProjectSalaryApplyAccruingAmountsLoc = null;
        java.lang.String paymentchannelviewResourcesGetStringPay = null;
        java.lang.String paymentobjectviewJavaLangStringBuilder = null;
        java.lang.String remarkviewJavaLangStringBuilderStringO = null;
        java.lang.String applyIdviewJavaLangStringStringB = null;
        java.lang.String invoiceinfoviewJavaLangStringStringBui = null;
        java.lang.String dataProjectSalaryApplyTotalPaymentLocati = null;
        java.util.List<com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean> dataProjectApproveRecordList = null;
        java.lang.String dataProjectSalaryApplyRemark = null;
        java.lang.String paymentdayviewJavaLangStringStringBu = null;
        java.lang.String qualifiedamountviewResourcesGetStringQu = null;
        com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectSalaryApplyBean dataProjectSalaryApply = null;
        java.lang.String paymentmethodviewResourcesGetStringPay = null;
        java.lang.String totalpaymentviewResourcesGetStringTotalP = null;
        java.lang.String totalpaymentviewJavaLangStringStringBui = null;
        java.lang.String dataProjectSalaryApplyCollectionUnit = null;
        java.lang.String dataProjectSalaryApplyPaymentMethod = null;
        java.lang.String totalmoneyviewJavaLangStringStringBui = null;
        java.lang.String dataProjectSalaryApplyPaymentDay = null;
        java.lang.String paymentmethodviewJavaLangStringStringBui = null;
        java.lang.String dataProjectApproveRecordListApproveTime = null;
        java.lang.String dataManagerName = null;
        java.lang.String dataProjectApproveRecordListApplyId = null;
        com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean dataProjectApproveRecordList0 = null;
        // Receives getTotalMoney(), not getTotalPayment(). It ends up in totalMoneyView, while
        // totalPaymentView uses dataProjectSalaryApplyTotalPaymentLocati.
        java.lang.String dataProjectSalaryApplyTotalPayment = null;
        java.lang.String collectionunitviewJavaLangStringStrin = null;
        java.lang.String totalmoneyviewResourcesGetStringTotal = null;
        java.lang.String qualifiedamountviewJavaLangStringStri = null;
        java.lang.String dataProjectSalaryApplyInvoiceInformation = null;
        java.lang.String contractamountviewJavaLangStringStri = null;
        java.lang.String accruingamountsviewJavaLangStringStri = null;
        java.lang.String dataProjectSalaryApplyPaymentObjrct = null;
        java.lang.String contractamountviewGetString = null;
        java.lang.String paymentchannelviewJavaLangStringStri = null;
        java.lang.String managernameviewResourcesGetStringName = null;
        // Either bit, 0x1 or 0x2, recomputes every value; there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // read data
                applyTypeVisibility = (data) == (null);


                // With a null bean the three values stay null, and every line below is still built
                // from its label plus a null value.
                if (data != null) {
                    // read data.applyType
                    dataApplyType = data.getApplyType();
                    // read data.projectSalaryApply
                    dataProjectSalaryApply = data.getProjectSalaryApply();
                    // read data.projectApproveRecordList
                    dataProjectApproveRecordList = data.getProjectApproveRecordList();
                }


                // read ("申请类别：") + (data.applyType)
                applytypeviewJavaLangStringStringB = ("申请类别：") + (dataApplyType);


                // A bean without projectSalaryApply leaves all twelve payment values null.
                if (dataProjectSalaryApply != null) {
                    // read data.projectSalaryApply.collectionUnit
                    dataProjectSalaryApplyCollectionUnit = dataProjectSalaryApply.getCollectionUnit();
                    // read data.projectSalaryApply.paymentMethod
                    dataProjectSalaryApplyPaymentMethod = dataProjectSalaryApply.getPaymentMethod();
                    // read data.projectSalaryApply.paymentObjrct
                    dataProjectSalaryApplyPaymentObjrct = dataProjectSalaryApply.getPaymentObjrct();
                    // read data.projectSalaryApply.accruingAmounts
                    dataProjectSalaryApplyAccruingAmountsLoc = dataProjectSalaryApply.getAccruingAmounts();
                    // read data.projectSalaryApply.totalPayment
                    dataProjectSalaryApplyTotalPaymentLocati = dataProjectSalaryApply.getTotalPayment();
                    // read data.projectSalaryApply.invoiceInformation
                    dataProjectSalaryApplyInvoiceInformation = dataProjectSalaryApply.getInvoiceInformation();
                    // read data.projectSalaryApply.paymentChannel
                    dataProjectSalaryApplyPaymentChanne = dataProjectSalaryApply.getPaymentChannel();
                    // read data.projectSalaryApply.paymentDay
                    dataProjectSalaryApplyPaymentDay = dataProjectSalaryApply.getPaymentDay();
                    // read data.projectSalaryApply.totalMoney
                    dataProjectSalaryApplyTotalPayment = dataProjectSalaryApply.getTotalMoney();
                    // read data.projectSalaryApply.qualifiedAmount
                    dataProjectSalaryApplyQualifiedAmountLocat = dataProjectSalaryApply.getQualifiedAmount();
                    // read data.projectSalaryApply.remark
                    dataProjectSalaryApplyRemark = dataProjectSalaryApply.getRemark();
                    // read data.projectSalaryApply.contractAmount
                    dataProjectSalaryApplyContractAmountLocat = dataProjectSalaryApply.getContractAmount();
                }


                // Only the first approval record feeds the time, applicant and id lines. The
                // isEmpty check keeps get(0) from throwing on an empty list, and a null or empty
                // list leaves those three values null.
                if (dataProjectApproveRecordList != null && !dataProjectApproveRecordList.isEmpty()) {
                    // read data.projectApproveRecordList[0]
                    dataProjectApproveRecordList0 = dataProjectApproveRecordList.get(0);
                }


                // read R.string.collectionUnit
                collectionunitviewResourcesGetStringColl = collectionUnitView.getResources().getString(R.string.collectionUnit);
                // read (R.string.collectionUnit) + (data.projectSalaryApply.collectionUnit)
                collectionunitviewJavaLangStringStrin = (collectionunitviewResourcesGetStringColl) + (dataProjectSalaryApplyCollectionUnit);
                // read R.string.paymentMethod
                paymentmethodviewResourcesGetStringPay = paymentMethodView.getResources().getString(R.string.paymentMethod);
                // read (R.string.paymentMethod) + (data.projectSalaryApply.paymentMethod)
                paymentmethodviewJavaLangStringStringBui = (paymentmethodviewResourcesGetStringPay) + (dataProjectSalaryApplyPaymentMethod);
                // read ("支付对象：") + (data.projectSalaryApply.paymentObjrct)
                paymentobjectviewJavaLangStringBuilder = ("支付对象：") + (dataProjectSalaryApplyPaymentObjrct);
                // read R.string.accruingAmounts
                accruingamountsviewResourcesGetStringAcc = accruingAmountsView.getResources().getString(R.string.accruingAmounts);
                // read (R.string.accruingAmounts) + (data.projectSalaryApply.accruingAmounts)
                accruingamountsviewJavaLangStringStri = (accruingamountsviewResourcesGetStringAcc) + (dataProjectSalaryApplyAccruingAmountsLoc);
                // read R.string.totalPayment
                totalpaymentviewResourcesGetStringTotalP = totalPaymentView.getResources().getString(R.string.totalPayment);
                // read (R.string.totalPayment) + (data.projectSalaryApply.totalPayment)
                totalpaymentviewJavaLangStringStringBui = (totalpaymentviewResourcesGetStringTotalP) + (dataProjectSalaryApplyTotalPaymentLocati);
                // read ("发票情况：") + (data.projectSalaryApply.invoiceInformation)
                invoiceinfoviewJavaLangStringStringBui = ("发票情况：") + (dataProjectSalaryApplyInvoiceInformation);
                // read R.string.paymentChannel
                paymentchannelviewResourcesGetStringPay = paymentChannelView.getResources().getString(R.string.paymentChannel);
                // read (R.string.paymentChannel) + (data.projectSalaryApply.paymentChannel)
                paymentchannelviewJavaLangStringStri = (paymentchannelviewResourcesGetStringPay) + (dataProjectSalaryApplyPaymentChanne);
                // read ("付款日期：") + (data.projectSalaryApply.paymentDay)
                paymentdayviewJavaLangStringStringBu = ("付款日期：") + (dataProjectSalaryApplyPaymentDay);
                // read R.string.totalMoney
                totalmoneyviewResourcesGetStringTotal = totalMoneyView.getResources().getString(R.string.totalMoney);
                // read (R.string.totalMoney) + (data.projectSalaryApply.totalMoney)
                totalmoneyviewJavaLangStringStringBui = (totalmoneyviewResourcesGetStringTotal) + (dataProjectSalaryApplyTotalPayment);
                // read R.string.qualifiedAmount
                qualifiedamountviewResourcesGetStringQu = qualifiedAmountView.getResources().getString(R.string.qualifiedAmount);
                // read (R.string.qualifiedAmount) + (data.projectSalaryApply.qualifiedAmount)
                qualifiedamountviewJavaLangStringStri = (qualifiedamountviewResourcesGetStringQu) + (dataProjectSalaryApplyQualifiedAmountLocat);
                // read ("付款事由：") + (data.projectSalaryApply.remark)
                remarkviewJavaLangStringBuilderStringO = ("付款事由：") + (dataProjectSalaryApplyRemark);
                // read R.string.contractAmount
                contractamountviewGetString = contractAmountView.getResources().getString(R.string.contractAmount);
                // read (R.string.contractAmount) + (data.projectSalaryApply.contractAmount)
                contractamountviewJavaLangStringStri = (contractamountviewGetString) + (dataProjectSalaryApplyContractAmountLocat);


                // With no first record the three values stay null. Java string concatenation
                // writes null as the text "null", so for example the id line becomes "申请编号：null".
                if (dataProjectApproveRecordList0 != null) {
                    // read data.projectApproveRecordList[0].approveTime
                    dataProjectApproveRecordListApproveTime = dataProjectApproveRecordList0.getApproveTime();
                    // read data.projectApproveRecordList[0].managerName
                    dataManagerName = dataProjectApproveRecordList0.getManagerName();
                    // read data.projectApproveRecordList[0].applyId
                    dataProjectApproveRecordListApplyId = dataProjectApproveRecordList0.getApplyId();
                }


                // read ("申请时间：") + (data.projectApproveRecordList[0].approveTime)
                approveTimeviewJavaLangStringStringBui = ("申请时间：") + (dataProjectApproveRecordListApproveTime);
                // read ("申请人：") + (data.projectApproveRecordList[0].managerName)
                managernameviewResourcesGetStringName = ("申请人：") + (dataManagerName);
                // read ("申请编号：") + (data.projectApproveRecordList[0].applyId)
                applyIdviewJavaLangStringStringB = ("申请编号：") + (dataProjectApproveRecordListApplyId);
        }
        // Same mask as the compute block, so only values computed in this pass are written.
        if ((dirtyFlags & 0x3L) != 0) {
                // applyTypeVisibility is true exactly when the bean is null; despite its name it
                // is passed to setGone for scrollView, not for applyTypeView.
                BindingAdaptersKt.setGone(this.scrollView, applyTypeVisibility);
                // The R.string labels in these lines were looked up in this pass through each
                // view's own Resources, and each is joined to its value before it reaches
                // bindText.
                BindingAdaptersKt.bindText(this.totalPaymentView, totalpaymentviewJavaLangStringStringBui);
                BindingAdaptersKt.bindText(this.totalMoneyView, totalmoneyviewJavaLangStringStringBui);
                BindingAdaptersKt.bindText(this.qualifiedAmountView, qualifiedamountviewJavaLangStringStri);
                BindingAdaptersKt.bindText(this.paymentChannelView, paymentchannelviewJavaLangStringStri);
                BindingAdaptersKt.bindText(this.paymentMethodView, paymentmethodviewJavaLangStringStringBui);
                BindingAdaptersKt.bindText(this.paymentDayView, paymentdayviewJavaLangStringStringBu);
                BindingAdaptersKt.bindText(this.invoiceInfoView, invoiceinfoviewJavaLangStringStringBui);
                BindingAdaptersKt.bindText(this.paymentObjectView, paymentobjectviewJavaLangStringBuilder);
                BindingAdaptersKt.bindText(this.applyTypeView, applytypeviewJavaLangStringStringB);
                BindingAdaptersKt.bindText(this.approveTimeView, approveTimeviewJavaLangStringStringBui);
                BindingAdaptersKt.bindText(this.applyIdView, applyIdviewJavaLangStringStringB);
                BindingAdaptersKt.bindText(this.managerNameView, managernameviewResourcesGetStringName);
                BindingAdaptersKt.bindText(this.collectionUnitView, collectionunitviewJavaLangStringStrin);
                BindingAdaptersKt.bindText(this.remarkView, remarkviewJavaLangStringBuilderStringO);
                BindingAdaptersKt.bindText(this.contractAmountView, contractamountviewJavaLangStringStri);
                BindingAdaptersKt.bindText(this.accruingAmountsView, accruingamountsviewJavaLangStringStri);
        }
    }
}

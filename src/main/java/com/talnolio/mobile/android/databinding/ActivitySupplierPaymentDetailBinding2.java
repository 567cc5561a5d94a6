/*
 * Binds a SupplierPaymentBean onto a supplier payment detail screen using the same dirty-flag
 * scheme as the other detail binding. setSupplierPayment stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots the flags, reads thirteen getters, turns each value
 * into label text and writes thirteen text views plus the scroll view's visibility. Twelve labels
 * are string literals and one comes from the string resource paymentMethod, read through the text
 * view's Resources. The contract amount is the one numeric field, and it prints as a double.
 */
package com.talnolio.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnolio.mobile.android.R;

public class ActivitySupplierPaymentDetailBinding2 extends ActivitySupplierPaymentDetailBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to slots 15 to 30. Slots 0 to 14 hold the root, the scroll view and the
     * thirteen tagged text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 15);
        sViewsWithIds.put(R.id.tvPname, 16);
        sViewsWithIds.put(R.id.rcvHTAttachments, 17);
        sViewsWithIds.put(R.id.rcvCheck, 18);
        sViewsWithIds.put(R.id.rcvInvoice, 19);
        sViewsWithIds.put(R.id.rcvPicture, 20);
        sViewsWithIds.put(R.id.rcvProgress, 21);
        sViewsWithIds.put(R.id.llApplyContent, 22);
        sViewsWithIds.put(R.id.etContent, 23);
        sViewsWithIds.put(R.id.imageContent, 24);
        sViewsWithIds.put(R.id.imageDel, 25);
        sViewsWithIds.put(R.id.llApply, 26);
        sViewsWithIds.put(R.id.tvRefuse, 27);
        sViewsWithIds.put(R.id.tvAgree, 28);
        sViewsWithIds.put(R.id.llComment, 29);
        sViewsWithIds.put(R.id.tvComment, 30);
    }
    /**
     * Slot 0, the layout root.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; passed to setInvisible with true while the bean is null.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Its text is a resource string followed by the pay way, so the label can change with the
     * device's resource configuration.
     */
    @NonNull
    private final android.widget.TextView paymentMethodText;
    @NonNull
    private final android.widget.TextView invoiceText;
    @NonNull
    private final android.widget.TextView payDateText;
    @NonNull
    private final android.widget.TextView payObjectText;
    @NonNull
    private final android.widget.TextView bankAccountText;
    /**
     * Its text puts the initiator name before a fixed suffix, unlike the other fields, which put a
     * label first.
     */
    @NonNull
    private final android.widget.TextView initiatorText;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView applyIdText;
    @NonNull
    private final android.widget.TextView supplierNameText;
    /**
     * Shows the contract amount, which is a double and so always prints with a decimal part.
     */
    @NonNull
    private final android.widget.TextView contractAmountText;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView remarkText;
    @NonNull
    private final android.widget.TextView payAisleText;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass. Bit 0x1 means the
     * bean changed and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivitySupplierPaymentDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // 31 slots cover the highest slot index, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the inflated layout placing the expected view class at that slot; a
     * mismatch throws ClassCastException during construction.
     */
    private ActivitySupplierPaymentDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-only views go up in the order of the parent constructor's parameters, which is
        // not slot order; for example slot 18 comes before slot 17. Reordering these arguments
        // would hand views to the wrong parent fields.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[29]
                , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[15]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[18]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[17]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[19]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[20]
                , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[21]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view; every other expression-bound view
        // below is cleared the same way.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[10];
        this.paymentMethodText.setTag(null);
        this.invoiceText = (android.widget.TextView) bindings[11];
        this.invoiceText.setTag(null);
        this.payDateText = (android.widget.TextView) bindings[12];
        this.payDateText.setTag(null);
        this.payObjectText = (android.widget.TextView) bindings[13];
        this.payObjectText.setTag(null);
        this.bankAccountText = (android.widget.TextView) bindings[14];
        this.bankAccountText.setTag(null);
        this.initiatorText = (android.widget.TextView) bindings[2];
        this.initiatorText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.applyIdText = (android.widget.TextView) bindings[4];
        this.applyIdText.setTag(null);
        this.supplierNameText = (android.widget.TextView) bindings[5];
        this.supplierNameText.setTag(null);
        this.contractAmountText = (android.widget.TextView) bindings[6];
        this.contractAmountText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[7];
        this.amountText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[8];
        this.remarkText.setTag(null);
        this.payAisleText = (android.widget.TextView) bindings[9];
        this.payAisleText.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs after every field is set, because the pass it schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only 0x2. That is enough to rebind everything, because
                // both branches of executeBindings test 0x3.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value left from construction if
            // invalidateAll has not yet replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable handled here. Other ids return false without side effects. A
        // wrong object type throws ClassCastException from the cast, while null is stored
        // normally.
        if (13 == variableId) {
            setSupplierPayment((com.talnolio.mobile.android.bean.SupplierPaymentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupplierPayment(@Nullable com.talnolio.mobile.android.bean.SupplierPaymentBean Data) {
        // Stored before the dirty bit is set, so the next binding pass reads this bean.
        this.supplierPayment = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 13, then queues the rebind that applies the new
        // values.
        notifyPropertyChanged(13);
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
            // Copies and zeroes the flags under the lock. Bits set by a setter after this point
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0 and keeps that value for a null bean, so the contract label then ends in
        // "0.0" rather than "null".
        double supplierPaymentContractAmount = 0;
        boolean supplierPaymentNull = false;
        java.lang.String stringSupplierPaymentContractAmount1 = null;
        java.lang.String supplierPaymentPayWay = null;
        java.lang.String stringPaymentMethodTextAndroidStringPaymentMethodSupplierPaymentPayWay1 = null;
        java.lang.String supplierPaymentPayAisle = null;
        android.content.res.Resources paymentMethodTextResources = null;
        java.lang.String stringSupplierPaymentPayAisle1 = null;
        java.lang.String supplierPaymentPayRemark = null;
        java.lang.String stringSupplierPaymentPayRemark1 = null;
        java.lang.String supplierPaymentMoney = null;
        java.lang.String stringSupplierPaymentMoney1 = null;
        java.lang.String supplierPaymentInitiatorName = null;
        java.lang.String stringSupplierPaymentInitiatorNameSSupplierSPayment1 = null;
        java.lang.String supplierPaymentInvoiceInformation = null;
        java.lang.String stringSupplierPaymentInvoiceInformation1 = null;
        java.lang.String supplierPaymentPayDate = null;
        java.lang.String stringSupplierPaymentPayDate1 = null;
        java.lang.String supplierPaymentPayObject = null;
        java.lang.String stringSupplierPaymentPayObject1 = null;
        java.lang.String supplierPaymentApplyId = null;
        java.lang.String stringSupplierPaymentApplyId1 = null;
        java.lang.String supplierPaymentSupplierName = null;
        java.lang.String stringSupplierPaymentSupplierName1 = null;
        java.lang.String supplierPaymentPayAccount = null;
        java.lang.String stringSupplierPaymentPayAccount1 = null;
        java.lang.String supplierPaymentCreateTime = null;
        java.lang.String stringSupplierPaymentCreateTime1 = null;
        // Read once so the null check and all getters see the same bean even if the setter runs
        // during the pass.
        com.talnolio.mobile.android.bean.SupplierPaymentBean supplierPayment = this.supplierPayment;

        // Either the bean bit or the refresh bit makes this block recompute every string.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean each string getter's value stays null and the double stays 0.
                if (supplierPayment != null) {
                    // read supplierPayment.contractAmount
                    supplierPaymentContractAmount = supplierPayment.getContractAmount();
                    // read supplierPayment.payWay
                    supplierPaymentPayWay = supplierPayment.getPayWay();
                    // read supplierPayment.payAisle
                    supplierPaymentPayAisle = supplierPayment.getPayAisle();
                    // read supplierPayment.payRemark
                    supplierPaymentPayRemark = supplierPayment.getPayRemark();
                    // read supplierPayment.money
                    supplierPaymentMoney = supplierPayment.getMoney();
                    // read supplierPayment.initiatorName
                    supplierPaymentInitiatorName = supplierPayment.getInitiatorName();
                    // read supplierPayment.invoiceInformation
                    supplierPaymentInvoiceInformation = supplierPayment.getInvoiceInformation();
                    // read supplierPayment.payDate
                    supplierPaymentPayDate = supplierPayment.getPayDate();
                    // read supplierPayment.payObject
                    supplierPaymentPayObject = supplierPayment.getPayObject();
                    // read supplierPayment.applyId
                    supplierPaymentApplyId = supplierPayment.getApplyId();
                    // read supplierPayment.supplierName
                    supplierPaymentSupplierName = supplierPayment.getSupplierName();
                    // read supplierPayment.payAccount
                    supplierPaymentPayAccount = supplierPayment.getPayAccount();
                    // read supplierPayment.createTime
                    supplierPaymentCreateTime = supplierPayment.getCreateTime();
                }


                // read (supplierPayment) == (null)
                supplierPaymentNull = (supplierPayment) == (null);
                // read "合同签订金额：" + supplierPayment.contractAmount
                stringSupplierPaymentContractAmount1 = "合同签订金额：";
                // Appending a double uses Java's double-to-string form. A contract amount of 1500
                // gives the label followed by "1500.0", and a null bean gives the label followed
                // by "0.0".
                stringSupplierPaymentContractAmount1 = stringSupplierPaymentContractAmount1 + supplierPaymentContractAmount;
                // read @string/paymentMethod
                paymentMethodTextResources = paymentMethodText.getResources();
                // The label is fetched on every pass from the text view's own Resources, so it
                // uses the view's current resource configuration. A null pay way adds "null" after
                // it.
                java.lang.String stringPaymentMethodTextAndroidStringPaymentMethod = paymentMethodTextResources.getString(R.string.paymentMethod);
                // read (@string/paymentMethod) + (supplierPayment.payWay)
                stringPaymentMethodTextAndroidStringPaymentMethodSupplierPaymentPayWay1 = (stringPaymentMethodTextAndroidStringPaymentMethod) + (supplierPaymentPayWay);
                // read "付款通道：" + supplierPayment.payAisle
                stringSupplierPaymentPayAisle1 = "付款通道：" + supplierPaymentPayAisle;
                // read "申请事由：" + supplierPayment.payRemark
                stringSupplierPaymentPayRemark1 = "申请事由：" + supplierPaymentPayRemark;
                // read "本次申请金额：" + supplierPayment.money
                stringSupplierPaymentMoney1 = "本次申请金额：" + supplierPaymentMoney;
                // read (supplierPayment.initiatorName) + ("发起的付款审批")
                stringSupplierPaymentInitiatorNameSSupplierSPayment1 = (supplierPaymentInitiatorName) + ("发起的付款审批");
                // read "发票情况：" + supplierPayment.invoiceInformation
                stringSupplierPaymentInvoiceInformation1 = "发票情况：" + supplierPaymentInvoiceInformation;
                // read "要求支付日期：" + supplierPayment.payDate
                stringSupplierPaymentPayDate1 = "要求支付日期：" + supplierPaymentPayDate;
                // read "支付对象：" + supplierPayment.payObject
                stringSupplierPaymentPayObject1 = "支付对象：" + supplierPaymentPayObject;
                // read "申请编号：" + supplierPayment.applyId
                stringSupplierPaymentApplyId1 = "申请编号：" + supplierPaymentApplyId;
                // read "供应商名称：" + supplierPayment.supplierName
                stringSupplierPaymentSupplierName1 = "供应商名称：" + supplierPaymentSupplierName;
                // read "开户行：" + supplierPayment.payAccount
                stringSupplierPaymentPayAccount1 = "开户行：" + supplierPaymentPayAccount;
                // read "申请时间：" + supplierPayment.createTime
                stringSupplierPaymentCreateTime1 = "申请时间：" + supplierPaymentCreateTime;
        }
        // Writes views only after the values above have been recomputed for the same flags.
        if ((dirtyFlags & 0x3L) != 0) {

                // true exactly when the bean is null, which is also when the other texts hold
                // "null" or "0.0".
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.scrollView, supplierPaymentNull);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.paymentMethodText, stringPaymentMethodTextAndroidStringPaymentMethodSupplierPaymentPayWay1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.invoiceText, stringSupplierPaymentInvoiceInformation1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payDateText, stringSupplierPaymentPayDate1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payObjectText, stringSupplierPaymentPayObject1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.bankAccountText, stringSupplierPaymentPayAccount1);
                // A null initiator name gives "null" followed by the suffix, because the name
                // comes first in this concatenation.
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.initiatorText, stringSupplierPaymentInitiatorNameSSupplierSPayment1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createTimeText, stringSupplierPaymentCreateTime1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyIdText, stringSupplierPaymentApplyId1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.supplierNameText, stringSupplierPaymentSupplierName1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.contractAmountText, stringSupplierPaymentContractAmount1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.amountText, stringSupplierPaymentMoney1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.remarkText, stringSupplierPaymentPayRemark1);
                com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payAisleText, stringSupplierPaymentPayAisle1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): supplierPayment
        flag 1 (0x2L): null
    flag mapping end*/
}

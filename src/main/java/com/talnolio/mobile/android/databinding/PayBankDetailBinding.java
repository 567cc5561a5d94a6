/*
 * Shows the details of one bank payment request from a PayBankBean and also holds the approval
 * controls for the screen that uses it. mapBindings locates thirty-two views. Slots 1 to 15
 * receive bean values. Slots 16 to 31, listed by id in sViewsWithIds, go to the superclass
 * constructor with nothing bound to them. setPayBank and invalidateAll only set dirty bits and
 * request a rebind. executeBindings later reads every bean getter, joins each value to a fixed
 * label, and writes the results through BindingAdaptersKt.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public class PayBankDetailBinding extends ActivityApplyBankDetailBinding  {

    /**
     * There are no included layouts in this screen.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding expression, so mapBindings
     * places each of them at a known index for the constructor to cast.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slots start at 16, after slots 0 to 15 for the views with expressions. The array
        // size of 32 passed in the constructor must cover the highest slot, 31.
        sViewsWithIds.put(R.id.navigationBar, 16);
        sViewsWithIds.put(R.id.tvper, 17);
        sViewsWithIds.put(R.id.rcvHTAttachments, 18);
        sViewsWithIds.put(R.id.rcvPicture, 19);
        sViewsWithIds.put(R.id.tvFa, 20);
        sViewsWithIds.put(R.id.tvState, 21);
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
    /**
     * Scroll container that receives the no-bean flag in executeBindings.
     */
    @androidx.annotation.NonNull
    private final ScrollView contentScrollView;
    @androidx.annotation.NonNull
    private final TextView payTypeText;
    @androidx.annotation.NonNull
    private final TextView timeText;
    @androidx.annotation.NonNull
    private final TextView payObjectText;
    @androidx.annotation.NonNull
    private final TextView payBankNameText;
    @androidx.annotation.NonNull
    private final TextView bankAccountText;
    @androidx.annotation.NonNull
    private final TextView payChannelText;
    @androidx.annotation.NonNull
    private final TextView projectNameText;
    @androidx.annotation.NonNull
    private final TextView applyTimeText;
    @androidx.annotation.NonNull
    private final TextView applyIdText;
    @androidx.annotation.NonNull
    private final TextView paymentReasonText;
    @androidx.annotation.NonNull
    private final TextView contractAmountText;
    @androidx.annotation.NonNull
    private final TextView totalPaidText;
    @androidx.annotation.NonNull
    private final TextView currentPayText;
    @androidx.annotation.NonNull
    private final TextView invoiceStatusText;
    // bit 0: bound bean changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Allocates 32 slots: 0 to 15 for views with expressions and 16 to 31 for the id-only views
     * registered above.
     */
    public PayBankDetailBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the slot array already filled by mapBindings and casts each entry to its view type.
     */
    private PayBankDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the id-only views in its own parameter order, not slot order. For
        // example, the EditText at slot 24 comes first and the navigation bar at slot 16 is
        // seventh. Reordering these casts would hand views to the wrong fields.
        super(bindingComponent, root, 0
                , (EditText) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[30]
                , (NavigationBar) bindings[16]
                , (MyRecyclerView) bindings[18]
                , (MyRecyclerView) bindings[19]
                , (MyRecyclerView) bindings[22]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
        );
        // Views with expressions are kept in private fields, because only executeBindings writes
        // to them.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding marker tag that mapBindings used to find the view. Each view with an
        // expression is cleared the same way below.
        this.rootLayout.setTag(null);
        this.contentScrollView = (ScrollView) bindings[1];
        this.contentScrollView.setTag(null);
        this.payTypeText = (TextView) bindings[10];
        this.payTypeText.setTag(null);
        this.timeText = (TextView) bindings[11];
        this.timeText.setTag(null);
        this.payObjectText = (TextView) bindings[12];
        this.payObjectText.setTag(null);
        this.payBankNameText = (TextView) bindings[13];
        this.payBankNameText.setTag(null);
        this.bankAccountText = (TextView) bindings[14];
        this.bankAccountText.setTag(null);
        this.payChannelText = (TextView) bindings[15];
        this.payChannelText.setTag(null);
        // Slot order follows the layout, not the field declarations: project name is slot 2, while
        // pay type, declared first, is slot 10.
        this.projectNameText = (TextView) bindings[2];
        this.projectNameText.setTag(null);
        this.applyTimeText = (TextView) bindings[3];
        this.applyTimeText.setTag(null);
        this.applyIdText = (TextView) bindings[4];
        this.applyIdText.setTag(null);
        this.paymentReasonText = (TextView) bindings[5];
        this.paymentReasonText.setTag(null);
        this.contractAmountText = (TextView) bindings[6];
        this.contractAmountText.setTag(null);
        this.totalPaidText = (TextView) bindings[7];
        this.totalPaidText.setTag(null);
        this.currentPayText = (TextView) bindings[8];
        this.currentPayText.setTag(null);
        this.invoiceStatusText = (TextView) bindings[9];
        this.invoiceStatusText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with bit 1, so the first pass writes every label.
        invalidateAll();
    }

    @Override
    public void setPayBank(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.PayBankBean PayBank) {
        // The field belongs to the superclass. It is written before the bit is raised, so
        // executeBindings, which reads it after taking the flags, sees the new bean.
        this.payBank = PayBank;
        // Locked because executeBindings takes and clears the same flags under this monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the variable id that setVariable matches below. Listeners for that id are notified
        // before the rebind is scheduled.
        notifyPropertyChanged(13);
        // Only schedules the bind; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 1. Since executeBindings tests both bits with one mask,
            // setPayBank and invalidateAll do the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. A setPayBank that lands after this point
        // sets bit 0 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.talnolio.mobile.android.bean.PayBankBean payBank = this.payBank;
        // values
        java.lang.String timePayBank = null;
        // Every getter result and labelled string starts as null. They are assigned only when a
        // dirty bit is set, and the view writes below use the same mask, so these defaults never
        // reach a view.
        java.lang.String invoicePayBank = null;
        java.lang.String contentPayBank = null;
        java.lang.String payChannelPayBank = null;
        java.lang.String payBankNumPayBank = null;
        java.lang.String payTypePayBank = null;
        java.lang.String projectNamePayBank = null;
        java.lang.String contractPricePayBank = null;
        java.lang.String payPricePayBank = null;
        java.lang.String payBankPayBank = null;
        java.lang.String totalPayPricePayBank = null;
        java.lang.String payObjectPayBank = null;
        java.lang.String applyIdPayBank = null;
        java.lang.String createTimePayBank = null;
        // The string locals hold each label joined to its bean value, ready for bindText.
        java.lang.String stringTimePayBank = null;
        java.lang.String stringInvoicePayBank = null;
        java.lang.String stringContentPayBank = null;
        java.lang.String stringPayChannelPayBank = null;
        java.lang.String stringPayBankNumPayBank = null;
        java.lang.String stringPayTypePayBank = null;
        java.lang.String stringProjectNamePayBank = null;
        java.lang.String stringContractPricePayBank = null;
        java.lang.String stringPayPricePayBank = null;
        java.lang.String stringPayBankPayBank = null;
        java.lang.String stringTotalPayPricePayBank = null;
        java.lang.String stringPayObjectPayBank = null;
        java.lang.String stringApplyIdPayBank = null;
        java.lang.String stringCreateTimePayBank = null;
        // Computed from the bean reference itself, so it is true only when no bean is set, never
        // for a bean whose fields are empty.
        boolean payBankNull = false;
        // 0x3 covers bit 0 (bean set) and bit 1 (full invalidate). Since the bean is the only
        // variable, both mean recomputing everything.
        if ((dirtyFlags & 0x3L) != 0) {
            // Getters are called only on a non-null bean. Otherwise the raw locals stay null.
            if (payBank != null) {
                // read payBank.time
                timePayBank = payBank.getTime();
                // read payBank.invoice
                invoicePayBank = payBank.getInvoice();
                // read payBank.content
                contentPayBank = payBank.getContent();
                // read payBank.payChannel
                payChannelPayBank = payBank.getPayChannel();
                // read payBank.payBankNum
                payBankNumPayBank = payBank.getPayBankNum();
                // read payBank.payType
                payTypePayBank = payBank.getPayType();
                // read payBank.projectName
                projectNamePayBank = payBank.getProjectName();
                // read payBank.contractPrice
                contractPricePayBank = payBank.getContractPrice();
                // read payBank.payPrice
                payPricePayBank = payBank.getPayPrice();
                // read payBank.payBank
                payBankPayBank = payBank.getPayBank();
                // read payBank.totalPayPrice
                totalPayPricePayBank = payBank.getTotalPayPrice();
                // read payBank.payObject
                payObjectPayBank = payBank.getPayObject();
                // read payBank.applyId
                applyIdPayBank = payBank.getApplyId();
                // read payBank.createTime
                createTimePayBank = payBank.getCreateTime();
            }
            // read (payBank) == (null)
            payBankNull = (payBank) == (null);
            // read ("时间：") + (payBank.time)
            stringTimePayBank = "时间：" + timePayBank;
            // read ("发票情况：") + (payBank.invoice)
            stringInvoicePayBank = "发票情况：" + invoicePayBank;
            // read ("付款事由：") + (payBank.content)
            stringContentPayBank = "付款事由：" + contentPayBank;
            // read ("付款通道：") + (payBank.payChannel)
            stringPayChannelPayBank = "付款通道：" + payChannelPayBank;
            // read ("银行账号：") + (payBank.payBankNum)
            stringPayBankNumPayBank = "银行账号：" + payBankNumPayBank;
            // read ("付款方式：") + (payBank.payType)
            stringPayTypePayBank = "付款方式：" + payTypePayBank;
            // read ("项目名称：") + (payBank.projectName)
            stringProjectNamePayBank = "项目名称：" + projectNamePayBank;
            // read ("合同额：") + (payBank.contractPrice)
            stringContractPricePayBank = "合同额：" + contractPricePayBank;
            // read ("本次付款金额：") + (payBank.payPrice)
            stringPayPricePayBank = "本次付款金额：" + payPricePayBank;
            // read ("开户行名称：") + (payBank.payBank)
            stringPayBankPayBank = "开户行名称：" + payBankPayBank;
            // read ("累计付款金额：") + (payBank.totalPayPrice)
            stringTotalPayPricePayBank = "累计付款金额：" + totalPayPricePayBank;
            // read ("支付对象：") + (payBank.payObject)
            stringPayObjectPayBank = "支付对象：" + payObjectPayBank;
            // read ("申请编号：") + (payBank.applyId)
            stringApplyIdPayBank = "申请编号：" + applyIdPayBank;
            // read ("申请时间：") + (payBank.createTime)
            stringCreateTimePayBank = "申请时间：" + createTimePayBank;
        }

        // Uses the same mask as the computation, so views are written exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes true when there is no bean. BindingAdaptersKt.setInvisible decides what the
            // flag does to the scroll content.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.contentScrollView, payBankNull);
            // Each text is a fixed label ending in a full-width colon, followed by the bean value.
            // A payType of "Card" is shown as the pay type label and then "Card"; the joining
            // happens before bindText is called.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payTypeText, stringPayTypePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.timeText, stringTimePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payObjectText, stringPayObjectPayBank);
            // Field and getter names differ here: payBankNameText shows getPayBank and
            // bankAccountText shows getPayBankNum.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payBankNameText, stringPayBankPayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.bankAccountText, stringPayBankNumPayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.payChannelText, stringPayChannelPayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.projectNameText, stringProjectNamePayBank);
            // applyTimeText takes createTime, while timeText above takes the separate time value.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyTimeText, stringCreateTimePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyIdText, stringApplyIdPayBank);
            // paymentReasonText takes getContent, contractAmountText takes getContractPrice,
            // totalPaidText takes getTotalPayPrice and currentPayText takes getPayPrice.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.paymentReasonText, stringContentPayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.contractAmountText, stringContractPricePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.totalPaidText, stringTotalPayPricePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.currentPayText, stringPayPricePayBank);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.invoiceStatusText, stringInvoicePayBank);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id setPayBank notifies. A value that is not a
        // PayBankBean fails the cast.
        if (13 == variableId) {
            setPayBank((com.talnolio.mobile.android.bean.PayBankBean) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

}

/*
 * Binds a contract application form to a ContractApplyBean in both directions. The views come from
 * one mapBindings pass over the root layout. setContractApply stores the bean, observes it as
 * local field 0 and schedules a rebind. When the bean reports a property change, onFieldChange and
 * updateDirtyFlag turn the field id into one bit of mDirtyFlags. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the affected views, while eight
 * InverseBindingListener fields, attached as text watchers on an invalidate-all pass, copy typed
 * text back into the bean's setters; the Big and tv text views are filled from the bean but never
 * written back.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractApplyBean;

/**
 * Binding for the contract application layout. The superclass holds the et*, tv*, grid and
 * navigation bar fields that the private constructor fills; the views used only here are the
 * private fields below.
 */
public class ActivityContractApplyBinding extends ContractApplyBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and finds every view from
     * the root alone.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 21 to 24 of the bindings array, so mapBindings can place the
     * navigation bar, both grids and the submit text view, which carry ids but no binding
     * expressions. The private constructor reads those same slots.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 21);
        sViewsWithIds.put(R.id.gvImage, 22);
        sViewsWithIds.put(R.id.gvFile, 23);
        sViewsWithIds.put(R.id.tvSubmit, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout layoutContainer;
    /**
     * Views that only this class binds: the root container, four TextViews that show the Big
     * values, and the bank-of-deposit EditText. Each is final and is set once in the private
     * constructor.
     */
    @androidx.annotation.NonNull
    private final TextView thisTimePaymentAmountBigView;
    @androidx.annotation.NonNull
    private final EditText bankOfDepositInput;
    @androidx.annotation.NonNull
    private final TextView contractAmountBigView;
    @androidx.annotation.NonNull
    private final TextView accumulateCompleteOutputValueBigView;
    @androidx.annotation.NonNull
    private final TextView accumulateTotalPaymentBigView;

    // two-way binding listeners: copy the edited text back into the bean
    private androidx.databinding.InverseBindingListener accumulateCompleteOutputValueListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the field. It reads the current text as a String and passes it
        // to the bean's setter, so the bean, not the view, holds the value other code should read.
        @Override
        public void onChange() {
            // accumulateCompleteOutputValue.getText()
            java.lang.String accumulateCompleteOutputValueGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccumulateCompleteOutputValue);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            // If no bean is set yet, the edit stays only in the view. It is not queued for a later
            // setContractApply.
            if (contractApply != null) {
                contractApply.setAccumulateCompleteOutputValue(((java.lang.String) (accumulateCompleteOutputValueGetText)));
            }
        }
    };
    /**
     * Same pattern as the listener above, for the accumulate total payment field and its setter.
     */
    private androidx.databinding.InverseBindingListener accumulateTotalPaymentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // accumulateTotalPayment.getText()
            java.lang.String accumulateTotalPaymentGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccumulateTotalPayment);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setAccumulateTotalPayment(((java.lang.String) (accumulateTotalPaymentGetText)));
            }
        }
    };
    /**
     * Same pattern, for the collecting unit field.
     */
    private androidx.databinding.InverseBindingListener collectingUnitListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // collectingUnit.getText()
            java.lang.String collectingUnitGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCollectingUnit);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setCollectingUnit(((java.lang.String) (collectingUnitGetText)));
            }
        }
    };
    /**
     * Same pattern, for contract amount. The matching contractAmountBigView is one-way and
     * refreshes only when the bean reports a contractAmountBig change (bit 0x10), when the whole
     * bean changes, or on invalidate-all.
     */
    private androidx.databinding.InverseBindingListener contractAmountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // contractAmount.getText()
            java.lang.String contractAmountGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContractAmount);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setContractAmount(((java.lang.String) (contractAmountGetText)));
            }
        }
    };
    /**
     * Same pattern, for eligible assets.
     */
    private androidx.databinding.InverseBindingListener eligibleAssetsListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // eligibleAssets.getText()
            java.lang.String eligibleAssetsGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEligibleAssets);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setEligibleAssets(((java.lang.String) (eligibleAssetsGetText)));
            }
        }
    };
    /**
     * Same pattern, for payment cause.
     */
    private androidx.databinding.InverseBindingListener paymentCauseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // paymentCause.getText()
            java.lang.String paymentCauseGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPaymentCause);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setPaymentCause(((java.lang.String) (paymentCauseGetText)));
            }
        }
    };
    /**
     * Same pattern, for this-time payment amount. As with contract amount, its Big view is not
     * touched here.
     */
    private androidx.databinding.InverseBindingListener thisTimePaymentAmountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // thisTimePaymentAmount.getText()
            java.lang.String thisTimePaymentAmountGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etThisTimePaymentAmount);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setThisTimePaymentAmount(((java.lang.String) (thisTimePaymentAmountGetText)));
            }
        }
    };
    /**
     * Unlike the others, this listener reads from bankOfDepositInput, a private field of this
     * class rather than a superclass view, and writes through setBankOfDeposit.
     */
    private androidx.databinding.InverseBindingListener bankOfDepositListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // bankOfDepositInput.getText()
            java.lang.String bankOfDepositInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankOfDepositInput);
            // contractApply
            ContractApplyBean contractApply = mContractApply;
            if (contractApply != null) {
                contractApply.setBankOfDeposit(((java.lang.String) (bankOfDepositInputGetText)));
            }
        }
    };

    /**
     * Entry point for an inflated root. mapBindings walks the hierarchy once and returns an array
     * of 25 slots, numbered 0 to 24, which the private constructor unpacks by index.
     */
    public ActivityContractApplyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields and has to match the single
     * updateRegistration(0, ...) in setContractApply. Each cast must use the index mapBindings
     * filled for that view, or a view lands in the wrong field or the cast throws.
     */
    private ActivityContractApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (com.talnolio.mobile.android.utils.MyGridView) bindings[23]
            , (com.talnolio.mobile.android.utils.MyGridView) bindings[22]
            , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the markers do not stay on the views afterwards.
        this.etAccumulateCompleteOutputValue.setTag(null);
        this.etAccumulateTotalPayment.setTag(null);
        this.etCollectingUnit.setTag(null);
        this.etContractAmount.setTag(null);
        this.etEligibleAssets.setTag(null);
        this.etPaymentCause.setTag(null);
        this.etThisTimePaymentAmount.setTag(null);
        // Slot 0 is the root LinearLayout itself.
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.thisTimePaymentAmountBigView = (android.widget.TextView) bindings[10];
        this.thisTimePaymentAmountBigView.setTag(null);
        this.bankOfDepositInput = (android.widget.EditText) bindings[16];
        this.bankOfDepositInput.setTag(null);
        this.contractAmountBigView = (android.widget.TextView) bindings[4];
        this.contractAmountBigView.setTag(null);
        this.accumulateCompleteOutputValueBigView = (android.widget.TextView) bindings[6];
        this.accumulateCompleteOutputValueBigView.setTag(null);
        this.accumulateTotalPaymentBigView = (android.widget.TextView) bindings[8];
        this.accumulateTotalPaymentBigView.setTag(null);
        this.tvAreaManager.setTag(null);
        this.tvBusiness.setTag(null);
        this.tvConstructionWorker.setTag(null);
        this.tvInvoice.setTag(null);
        this.tvPaymentChannel.setTag(null);
        this.tvPaymentDate.setTag(null);
        this.tvPaymentType.setTag(null);
        this.tvProjectManager.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which also attaches the
        // text watchers. Without this call the views would show no bean data and edits would not
        // flow back.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 21 alone is enough because every read mask and
                // every setter mask in executeBindings includes 0x200000, so all getters are read
                // and every bound view is set.
                mDirtyFlags = 0x200000L;
        }
        // Schedules the pass that consumes the bit set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in mDirtyFlags, whether from a field change, setContractApply or
        // invalidateAll, counts as pending. executeBindings resets it to zero under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not taken; a value of the wrong type
        // makes the cast throw ClassCastException.
        if (13 == variableId) {
            setContractApply((ContractApplyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContractApply(@androidx.annotation.Nullable ContractApplyBean Data) {
        // Moves observation of local field 0 to the new bean, so its property changes reach
        // onFieldChange with localFieldId 0. Passing null stops observing.
        updateRegistration(0 , Data); 
        this.mContractApply = Data;
        synchronized(this) {
            // Bit 0 stands for the whole bean and is part of every read mask in executeBindings.
            // Swapping the bean therefore refreshes all bean-backed views, or clears them when
            // Data is null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 13 changed. The rebind below is what
        // actually updates the views.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the bean registered in setContractApply.
        // Changes from any other slot are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((ContractApplyBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean property id into one dirty bit and returns true so a rebind is scheduled. For
     * example, fieldId 8 sets 0x2, which the flag mapping lists as collectingUnit; executeBindings
     * then finds 0x2 inside the mask 0x200003 and refreshes only etCollectingUnit. fieldId 0 marks
     * the whole bean.
     */
    private boolean updateDirtyFlag(ContractApplyBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        // An id not in the chain changes no bit and returns false, so no rebind happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes mDirtyFlags in one locked step. A change that arrives
        // during this pass sets a fresh bit for a later pass instead of being cleared with this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contractApply.paymentType
        java.lang.String contractApplyPaymentType = null;
        // contractApply.accumulateCompleteOutputValue
        java.lang.String contractApplyAccumulateCompleteOutputValue = null;
        // contractApply.paymentCause
        java.lang.String contractApplyPaymentCause = null;
        // contractApply.accumulateCompleteOutputValueBig
        java.lang.String contractApplyAccumulateCompleteOutputValueBig = null;
        // contractApply.paymentChannel
        java.lang.String contractApplyPaymentChannel = null;
        // contractApply.business
        java.lang.String contractApplyBusiness = null;
        // contractApply.thisTimePaymentAmountBig
        java.lang.String contractApplyThisTimePaymentAmountBig = null;
        // contractApply.paymentDate
        java.lang.String contractApplyPaymentDate = null;
        // contractApply.collectingUnit
        java.lang.String contractApplyCollectingUnit = null;
        // contractApply.invoice
        java.lang.String contractApplyInvoice = null;
        // contractApply
        ContractApplyBean contractApply = mContractApply;
        // contractApply.contractAmountBig
        java.lang.String contractApplyContractAmountBig = null;
        // contractApply.bankOfDeposit
        java.lang.String contractApplyBankOfDeposit = null;
        // contractApply.eligibleAssets
        java.lang.String contractApplyEligibleAssets = null;
        // contractApply.thisTimePaymentAmount
        java.lang.String contractApplyThisTimePaymentAmount = null;
        // contractApply.accumulateTotalPayment
        java.lang.String contractApplyAccumulateTotalPayment = null;
        // contractApply.projectManager
        java.lang.String contractApplyProjectManager = null;
        // contractApply.contractAmount
        java.lang.String contractApplyContractAmount = null;
        // contractApply.accumulateTotalPaymentBig
        java.lang.String contractApplyAccumulateTotalPaymentBig = null;
        // contractApply.areaManager
        java.lang.String contractApplyAreaManager = null;
        // contractApply.constructionWorker
        java.lang.String contractApplyConstructionWorker = null;

        // 0x3fffff covers bits 0 to 21, every bit in the flag mapping, so this guard skips the
        // reads only when nothing is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each read mask is bit 21 plus bit 0 plus the property's own bit. Here 0x200009 is
            // 0x200000 | 0x8 | 0x1, so contractAmount is read on invalidate-all, on a new bean, or
            // on a contractAmount change. A null bean leaves the local null.
            if ((dirtyFlags & 0x200009L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.contractAmount
                        contractApplyContractAmount = contractApply.getContractAmount();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.paymentType
                        contractApplyPaymentType = contractApply.getPaymentType();
                    }
            }
            if ((dirtyFlags & 0x208001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.invoice
                        contractApplyInvoice = contractApply.getInvoice();
                    }
            }
            if ((dirtyFlags & 0x220001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.constructionWorker
                        contractApplyConstructionWorker = contractApply.getConstructionWorker();
                    }
            }
            if ((dirtyFlags & 0x200101L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.accumulateTotalPaymentBig
                        contractApplyAccumulateTotalPaymentBig = contractApply.getAccumulateTotalPaymentBig();
                    }
            }
            // 0x300001 combines the areaManager bit 0x100000 with 0x200000 and 0x1, which is why
            // it looks unlike the other masks.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.areaManager
                        contractApplyAreaManager = contractApply.getAreaManager();
                    }
            }
            if ((dirtyFlags & 0x200801L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.eligibleAssets
                        contractApplyEligibleAssets = contractApply.getEligibleAssets();
                    }
            }
            // Mask 0x200003 holds bit 1, collectingUnit, which updateDirtyFlag sets for fieldId 8.
            if ((dirtyFlags & 0x200003L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.collectingUnit
                        contractApplyCollectingUnit = contractApply.getCollectingUnit();
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.accumulateCompleteOutputValue
                        contractApplyAccumulateCompleteOutputValue = contractApply.getAccumulateCompleteOutputValue();
                    }
            }
            if ((dirtyFlags & 0x200005L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.paymentCause
                        contractApplyPaymentCause = contractApply.getPaymentCause();
                    }
            }
            if ((dirtyFlags & 0x200041L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.accumulateCompleteOutputValueBig
                        contractApplyAccumulateCompleteOutputValueBig = contractApply.getAccumulateCompleteOutputValueBig();
                    }
            }
            if ((dirtyFlags & 0x201001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.paymentChannel
                        contractApplyPaymentChannel = contractApply.getPaymentChannel();
                    }
            }
            if ((dirtyFlags & 0x240001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.business
                        contractApplyBusiness = contractApply.getBusiness();
                    }
            }
            if ((dirtyFlags & 0x200401L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.thisTimePaymentAmountBig
                        contractApplyThisTimePaymentAmountBig = contractApply.getThisTimePaymentAmountBig();
                    }
            }
            if ((dirtyFlags & 0x204001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.paymentDate
                        contractApplyPaymentDate = contractApply.getPaymentDate();
                    }
            }
            if ((dirtyFlags & 0x200011L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.contractAmountBig
                        contractApplyContractAmountBig = contractApply.getContractAmountBig();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.thisTimePaymentAmount
                        contractApplyThisTimePaymentAmount = contractApply.getThisTimePaymentAmount();
                    }
            }
            if ((dirtyFlags & 0x210001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.bankOfDeposit
                        contractApplyBankOfDeposit = contractApply.getBankOfDeposit();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.accumulateTotalPayment
                        contractApplyAccumulateTotalPayment = contractApply.getAccumulateTotalPayment();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {

                    if (contractApply != null) {
                        // read contractApply.projectManager
                        contractApplyProjectManager = contractApply.getProjectManager();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200021L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This stops a value just copied back by the inverse listener from being set again and
            // resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccumulateCompleteOutputValue, contractApplyAccumulateCompleteOutputValue);
        }
        // Watchers are attached only when bit 21 is set, as on the first pass after the
        // constructor's invalidateAll. The three nulls mean no before, on or after hooks; the only
        // hook is the inverse listener that copies text back to the bean.
        if ((dirtyFlags & 0x200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccumulateCompleteOutputValue, null, null, null, accumulateCompleteOutputValueListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccumulateTotalPayment, null, null, null, accumulateTotalPaymentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCollectingUnit, null, null, null, collectingUnitListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContractAmount, null, null, null, contractAmountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEligibleAssets, null, null, null, eligibleAssetsListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPaymentCause, null, null, null, paymentCauseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etThisTimePaymentAmount, null, null, null, thisTimePaymentAmountListener);
            // bankOfDepositInput gets the same two-way wiring as the superclass EditTexts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankOfDepositInput, null, null, null, bankOfDepositListener);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            // When the bean is null, every local is still null here, so each setText in this
            // method clears its view instead of keeping old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccumulateTotalPayment, contractApplyAccumulateTotalPayment);
        }
        if ((dirtyFlags & 0x200003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCollectingUnit, contractApplyCollectingUnit);
        }
        if ((dirtyFlags & 0x200009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContractAmount, contractApplyContractAmount);
        }
        if ((dirtyFlags & 0x200801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEligibleAssets, contractApplyEligibleAssets);
        }
        if ((dirtyFlags & 0x200005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPaymentCause, contractApplyPaymentCause);
        }
        if ((dirtyFlags & 0x200201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etThisTimePaymentAmount, contractApplyThisTimePaymentAmount);
        }
        if ((dirtyFlags & 0x200401L) != 0) {

            // The Big TextViews are display-only. They have no watcher, so their text follows only
            // the bean's Big getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thisTimePaymentAmountBigView, contractApplyThisTimePaymentAmountBig);
        }
        if ((dirtyFlags & 0x210001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankOfDepositInput, contractApplyBankOfDeposit);
        }
        if ((dirtyFlags & 0x200011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractAmountBigView, contractApplyContractAmountBig);
        }
        if ((dirtyFlags & 0x200041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accumulateCompleteOutputValueBigView, contractApplyAccumulateCompleteOutputValueBig);
        }
        if ((dirtyFlags & 0x200101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accumulateTotalPaymentBigView, contractApplyAccumulateTotalPaymentBig);
        }
        // From here on the tv views are one-way as well: text comes from the bean and nothing
        // flows back.
        if ((dirtyFlags & 0x300001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaManager, contractApplyAreaManager);
        }
        if ((dirtyFlags & 0x240001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusiness, contractApplyBusiness);
        }
        if ((dirtyFlags & 0x220001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstructionWorker, contractApplyConstructionWorker);
        }
        if ((dirtyFlags & 0x208001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoice, contractApplyInvoice);
        }
        if ((dirtyFlags & 0x201001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentChannel, contractApplyPaymentChannel);
        }
        if ((dirtyFlags & 0x204001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDate, contractApplyPaymentDate);
        }
        if ((dirtyFlags & 0x202001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentType, contractApplyPaymentType);
        }
        if ((dirtyFlags & 0x280001L) != 0) {

            // This is the last setter. The submit text view, both grids and the navigation bar are
            // never touched by this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectManager, contractApplyProjectManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contractApply
        flag 1 (0x2L): contractApply.collectingUnit
        flag 2 (0x4L): contractApply.paymentCause
        flag 3 (0x8L): contractApply.contractAmount
        flag 4 (0x10L): contractApply.contractAmountBig
        flag 5 (0x20L): contractApply.accumulateCompleteOutputValue
        flag 6 (0x40L): contractApply.accumulateCompleteOutputValueBig
        flag 7 (0x80L): contractApply.accumulateTotalPayment
        flag 8 (0x100L): contractApply.accumulateTotalPaymentBig
        flag 9 (0x200L): contractApply.thisTimePaymentAmount
        flag 10 (0x400L): contractApply.thisTimePaymentAmountBig
        flag 11 (0x800L): contractApply.eligibleAssets
        flag 12 (0x1000L): contractApply.paymentChannel
        flag 13 (0x2000L): contractApply.paymentType
        flag 14 (0x4000L): contractApply.paymentDate
        flag 15 (0x8000L): contractApply.invoice
        flag 16 (0x10000L): contractApply.bankOfDeposit
        flag 17 (0x20000L): contractApply.constructionWorker
        flag 18 (0x40000L): contractApply.business
        flag 19 (0x80000L): contractApply.projectManager
        flag 20 (0x100000L): contractApply.areaManager
        flag 21 (0x200000L): invalidate all
    flag mapping end*/
}

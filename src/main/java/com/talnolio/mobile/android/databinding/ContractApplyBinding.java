/*
 * Holds typed references to the views of the contract-apply layout and one bindable
 * ContractApplyBean, and offers static factories that inflate or bind that layout. A concrete
 * subclass passes in the views through the constructor and implements setContractApply, which is
 * where the bean gets stored in mContractApply and pushed into the views; getContractApply only
 * reads that field back. The inflate overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal with R.layout.activity_contract_apply, so each inflate path ends in the same
 * layout id.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ContractApplyBean;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ContractApplyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText etAccumulateCompleteOutputValue;
    @NonNull
    public final EditText etAccumulateTotalPayment;
    @NonNull
    public final EditText etCollectingUnit;
    @NonNull
    public final EditText etContractAmount;
    @NonNull
    public final EditText etEligibleAssets;
    @NonNull
    public final EditText etPaymentCause;
    @NonNull
    public final EditText etThisTimePaymentAmount;
    /**
     * gvFile and gvImage share the MyGridView type, so only their position in the constructor call
     * tells them apart; swapping the two arguments would compile and silently swap the fields.
     */
    @NonNull
    public final MyGridView gvFile;
    @NonNull
    public final MyGridView gvImage;
    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final TextView tvAreaManager;
    @NonNull
    public final TextView tvBusiness;
    @NonNull
    public final TextView tvConstructionWorker;
    @NonNull
    public final TextView tvInvoice;
    @NonNull
    public final TextView tvPaymentChannel;
    @NonNull
    public final TextView tvPaymentDate;
    @NonNull
    public final TextView tvPaymentType;
    @NonNull
    public final TextView tvProjectManager;
    @NonNull
    public final TextView tvSubmit;
    // variables
    @Bindable
    protected ContractApplyBean mContractApply;

    protected ContractApplyBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etAccumulateCompleteOutputValue
            , EditText etAccumulateTotalPayment
            , EditText etCollectingUnit
            , EditText etContractAmount
            , EditText etEligibleAssets
            , EditText etPaymentCause
            , EditText etThisTimePaymentAmount
            , MyGridView gvFile
            , MyGridView gvImage
            , NavigationBar navigationBar
            , TextView tvAreaManager
            , TextView tvBusiness
            , TextView tvConstructionWorker
            , TextView tvInvoice
            , TextView tvPaymentChannel
            , TextView tvPaymentDate
            , TextView tvPaymentType
            , TextView tvProjectManager
            , TextView tvSubmit
    ) {
        // Java requires the superclass constructor first; ViewDataBinding keeps the component and
        // root view before any field here is assigned.
        super(bindingComponent, root, localFieldCount);
        this.etAccumulateCompleteOutputValue = etAccumulateCompleteOutputValue;
        this.etAccumulateTotalPayment = etAccumulateTotalPayment;
        this.etCollectingUnit = etCollectingUnit;
        this.etContractAmount = etContractAmount;
        this.etEligibleAssets = etEligibleAssets;
        this.etPaymentCause = etPaymentCause;
        this.etThisTimePaymentAmount = etThisTimePaymentAmount;
        this.gvFile = gvFile;
        this.gvImage = gvImage;
        this.navigationBar = navigationBar;
        this.tvAreaManager = tvAreaManager;
        this.tvBusiness = tvBusiness;
        this.tvConstructionWorker = tvConstructionWorker;
        this.tvInvoice = tvInvoice;
        this.tvPaymentChannel = tvPaymentChannel;
        this.tvPaymentDate = tvPaymentDate;
        this.tvPaymentType = tvPaymentType;
        this.tvProjectManager = tvProjectManager;
        this.tvSubmit = tvSubmit;
    }

    /**
     * The subclass decides how the bean reaches mContractApply and the views; the annotation
     * permits passing null.
     */
    public abstract void setContractApply(@Nullable ContractApplyBean contractApply);
    /**
     * Returns mContractApply as the subclass left it, which stays null until a setter assigns it.
     */
    @Nullable
    public ContractApplyBean getContractApply() {
        return mContractApply;
    }

    /**
     * Passes root and attachToRoot through unchanged to the four-argument overload, supplying the
     * default component.
     */
    @NonNull
    public static ContractApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout's root is not attached to any container.
     */
    @NonNull
    public static ContractApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does the actual inflation: inflateInternal inflates R.layout.activity_contract_apply, and
     * the binding it returns is cast to this abstract type.
     */
    @Deprecated
    @NonNull
    public static ContractApplyBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        return (ContractApplyBinding) inflateInternal(inflater, R.layout.activity_contract_apply, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ContractApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContractApplyBinding) inflateInternal(inflater, R.layout.activity_contract_apply, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one. The view must come
     * from activity_contract_apply for the cast in the two-argument overload to hold.
     */
    public static ContractApplyBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContractApplyBinding bind(@NonNull  View view, @Nullable  Object component) {
        return (ContractApplyBinding)bind(component, view, R.layout.activity_contract_apply);
    }
}

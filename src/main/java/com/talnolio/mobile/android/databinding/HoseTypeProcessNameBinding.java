/*
 * Declares the data-binding contract for the adapter_hosetype_process_name2 layout. It exposes
 * eight views as final fields and one bindable variable, headData, of type
 * HoseTypeApproveDetailsHeadBean. The inflate overloads and bind all pass this layout id to
 * ViewDataBinding; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the located views through
 * the constructor and implements setHeadData, while getHeadData reads the field back.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;

public abstract class HoseTypeProcessNameBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected HoseTypeApproveDetailsHeadBean headData;

    @androidx.annotation.NonNull
    public final ImageView ivImageState;

    @androidx.annotation.NonNull
    public final ImageView ivPhone;

    @androidx.annotation.NonNull
    public final TextView tvMessage;

    @androidx.annotation.NonNull
    public final TextView tvPercent;

    @androidx.annotation.NonNull
    public final TextView tvState;

    @androidx.annotation.NonNull
    public final TextView tvTotalPrice;

    @androidx.annotation.NonNull
    public final TextView tvTotalPriceNew;

    @androidx.annotation.NonNull
    public final ImageView vLine;

    /**
     * Parameters follow field order, not layout order; note that vLine here is an ImageView.
     */
    protected HoseTypeProcessNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImageState, ImageView ivPhone, TextView tvMessage, TextView tvPercent, TextView tvState, TextView tvTotalPrice, TextView tvTotalPriceNew, ImageView vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageState = ivImageState;
        this.ivPhone = ivPhone;
        this.tvMessage = tvMessage;
        this.tvPercent = tvPercent;
        this.tvState = tvState;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceNew = tvTotalPriceNew;
        this.vLine = vLine;
    }

    @androidx.annotation.NonNull
    public static HoseTypeProcessNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static HoseTypeProcessNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HoseTypeProcessNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with no parent and no parent layout parameters, because root is null
        // and attachToRoot is false.
        return (HoseTypeProcessNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hosetype_process_name2, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static HoseTypeProcessNameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (HoseTypeProcessNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hosetype_process_name2, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from adapter_hosetype_process_name2, using the default
     * component.
     */
    public static HoseTypeProcessNameBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HoseTypeProcessNameBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (HoseTypeProcessNameBinding)ViewDataBinding.bind(component, view, R.layout.adapter_hosetype_process_name2);
    }

    @androidx.annotation.Nullable
    public HoseTypeApproveDetailsHeadBean getHeadData() {
        return headData;
    }

    /**
     * Left abstract so the concrete binding controls how a new bean is stored and scheduled for
     * display.
     */
    public abstract void setHeadData(@androidx.annotation.Nullable HoseTypeApproveDetailsHeadBean headData);
}

/*
 * Holds nine view handles and one bindable HouseTypeConstruct value for the
 * adapter_hosetype_process_name layout, and creates the binding through static inflate and bind
 * overloads. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. The constructor stores the given views and the setter is abstract, so a concrete
 * subclass decides how the value reaches the text views.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsHeadBean;

/**
 * Abstract because setHouseTypeConstruct has no body here, so every instance is a concrete
 * subclass, reached through the inflate or bind methods below.
 */
public abstract class HouseTypeProcessNameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView newImage;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numTotalText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceUseText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView unitText;

    /**
     * A nested type of HoseTypeApproveDetailsHeadBean, whose name is spelled as it stands; the
     * field holds null until something assigns it, and the getter returns that value.
     */
    @Bindable
    protected HoseTypeApproveDetailsHeadBean.HouseTypeConstruct houseTypeConstruct;

    /**
     * Assigns by position; eight of the arguments are TextViews, so passing them out of order
     * still compiles but binds the wrong view to each field.
     */
    protected HouseTypeProcessNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageNew, TextView tvCategory, TextView tvName, TextView tvNumTotal, TextView tvPercent, TextView tvPrice, TextView tvPriceUse, TextView tvType, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newImage = imageNew;
        this.categoryText = tvCategory;
        this.nameText = tvName;
        this.numTotalText = tvNumTotal;
        this.percentText = tvPercent;
        this.priceText = tvPrice;
        this.priceUseText = tvPriceUse;
        this.typeText = tvType;
        this.unitText = tvUnit;
    }

    public abstract void setHouseTypeConstruct(@Nullable HoseTypeApproveDetailsHeadBean.HouseTypeConstruct HouseTypeConstruct);

    @Nullable
    public HoseTypeApproveDetailsHeadBean.HouseTypeConstruct getHouseTypeConstruct() {
        return houseTypeConstruct;
    }

    @NonNull
    public static HouseTypeProcessNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HouseTypeProcessNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hosetype_process_name, null, false, component);
    }

    /**
     * root gives the parent for layout parameters, and attachToRoot decides whether the new view
     * is added to it at once.
     */
    @NonNull
    public static HouseTypeProcessNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HouseTypeProcessNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hosetype_process_name, root, attachToRoot, component);
    }

    public static HouseTypeProcessNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever ViewDataBinding.bind returns, so the view must have been inflated from
     * adapter_hosetype_process_name.
     */
    @Deprecated
    public static HouseTypeProcessNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (HouseTypeProcessNameBinding) ViewDataBinding.bind(component, view, R.layout.adapter_hosetype_process_name);
    }
}

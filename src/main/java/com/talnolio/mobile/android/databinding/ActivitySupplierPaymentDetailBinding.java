/*
 * Binds the activity_supplier_payment_detail layout to one bindable SupplierPaymentBean and
 * exposes sixteen of its views as final fields, including four MyRecyclerView lists for checks,
 * attachments, invoices, pictures and progress entries. A concrete subclass implements
 * setSupplierPayment. Instances come from the static bind and inflate methods. Each of them
 * resolves to ViewDataBinding.bind or inflateInternal with this layout id, and falls back to
 * DataBindingUtil's default component when none is passed.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SupplierPaymentBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivitySupplierPaymentDetailBinding extends ViewDataBinding {

    /**
     * Read through getSupplierPayment. It is null until a subclass stores a value, and
     * setSupplierPayment accepts null.
     */
    @Bindable
    protected SupplierPaymentBean supplierPayment;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final ImageView imageDel;

    @NonNull
    public final LinearLayout llApply;

    @NonNull
    public final LinearLayout llApplyContent;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final MyRecyclerView rcvCheck;

    @NonNull
    public final MyRecyclerView rcvHTAttachments;

    @NonNull
    public final MyRecyclerView rcvInvoice;

    @NonNull
    public final MyRecyclerView rcvPicture;

    @NonNull
    public final MyRecyclerView rcvProgress;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvPname;

    @NonNull
    public final TextView tvRefuse;

    /**
     * Subclasses pass the views they found in the inflated layout in this fixed order. The
     * arguments must line up with the field types, because the MyRecyclerView and TextView
     * parameters sit next to each other and are easy to swap.
     */
    protected ActivitySupplierPaymentDetailBinding(Object bindingComponent, View root, int localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar, MyRecyclerView rcvCheck, MyRecyclerView rcvHTAttachments, MyRecyclerView rcvInvoice, MyRecyclerView rcvPicture, MyRecyclerView rcvProgress, TextView tvAgree, TextView tvComment, TextView tvPname, TextView tvRefuse) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.imageContent = imageContent;
        this.imageDel = imageDel;
        this.llApply = llApply;
        this.llApplyContent = llApplyContent;
        this.llComment = llComment;
        this.navigationBar = navigationBar;
        this.rcvCheck = rcvCheck;
        this.rcvHTAttachments = rcvHTAttachments;
        this.rcvInvoice = rcvInvoice;
        this.rcvPicture = rcvPicture;
        this.rcvProgress = rcvProgress;
        this.tvAgree = tvAgree;
        this.tvComment = tvComment;
        this.tvPname = tvPname;
        this.tvRefuse = tvRefuse;
    }

    /**
     * Wraps an existing view hierarchy of activity_supplier_payment_detail using the default
     * component.
     */
    public static ActivitySupplierPaymentDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupplierPaymentDetailBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The downcast depends on the layout id mapping to a binding class that extends this one.
        return (ActivitySupplierPaymentDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_supplier_payment_detail);
    }

    @NonNull
    public static ActivitySupplierPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which is the same as calling
        // inflateWithComponent with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierPaymentDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this inside a container so the root's layout params come from root. Pass
        // attachToRoot true only when root should take the view right away.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySupplierPaymentDetailBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySupplierPaymentDetailBinding) inflateInternal(inflater, R.layout.activity_supplier_payment_detail, root, attachToRoot, component);
    }

    @Nullable
    public SupplierPaymentBean getSupplierPayment() {
        return this.supplierPayment;
    }

    @Deprecated
    @NonNull
    public static ActivitySupplierPaymentDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false. The caller must add the returned root view to a
        // hierarchy itself.
        return (ActivitySupplierPaymentDetailBinding) inflateInternal(inflater, R.layout.activity_supplier_payment_detail, null, false, component);
    }

    /**
     * The concrete subclass implements this and chooses which views a new payment bean updates.
     */
    public abstract void setSupplierPayment(@Nullable SupplierPaymentBean supplierPaymentBean);
}

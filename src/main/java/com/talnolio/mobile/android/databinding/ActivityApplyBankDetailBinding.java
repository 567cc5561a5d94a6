/*
 * Holds typed references to the views of the bank-card application detail layout and the
 * PayBankBean shown in it, and offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Every factory ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_apply_bank_detail, which yields the concrete binding
 * whose constructor fills the view fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The bean goes in through setPayBank, which a subclass
 * implements, and comes back out through getPayBank.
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
import com.talnolio.mobile.android.bean.PayBankBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * 申请银行卡 详情
 */
public abstract class ActivityApplyBankDetailBinding extends ViewDataBinding {

    @Bindable protected PayBankBean payBank;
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
    public final MyRecyclerView rcvHTAttachments;
    @NonNull
    public final MyRecyclerView rcvPicture;
    @NonNull
    public final MyRecyclerView rcvProgress;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvFa;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvPer;

    /**
     * Called only by a concrete subclass once it has found each view; _localFieldCount is the
     * number of observable fields that subclass tracks. Each view argument is stored unchanged in
     * its final field, and the tvper argument goes into tvPer.
     */
    protected ActivityApplyBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply,
        LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar,
        MyRecyclerView rcvHTAttachments,
        MyRecyclerView rcvPicture, MyRecyclerView rcvProgress, TextView tvAgree,
        TextView tvComment, TextView tvFa,
        TextView tvRefuse, TextView tvState,TextView tvper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.imageContent = imageContent;
        this.imageDel = imageDel;
        this.llApply = llApply;
        this.llApplyContent = llApplyContent;
        this.llComment = llComment;
        this.navigationBar = navigationBar;
        this.rcvHTAttachments = rcvHTAttachments;
        this.rcvPicture = rcvPicture;
        this.rcvProgress = rcvProgress;
        this.tvAgree = tvAgree;
        this.tvComment = tvComment;
        this.tvFa = tvFa;
        this.tvRefuse = tvRefuse;
        this.tvState = tvState;
        this.tvPer = tvper;
    }

    public static ActivityApplyBankDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to the library as the binding component. The cast to this type
     * relies on the view coming from activity_apply_bank_detail, because the layout id decides
     * which binding is created.
     */
    @Deprecated
    public static ActivityApplyBankDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityApplyBankDetailBinding)bind(component, view,
            R.layout.activity_apply_bank_detail);
    }

    /**
     * Root may be null. As with LayoutInflater, attachToRoot true adds the new view to root, while
     * false only lets root supply layout parameters.
     */
    @NonNull
    public static ActivityApplyBankDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyBankDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApplyBankDetailBinding)inflateInternal(inflater, R.layout.activity_apply_bank_detail, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the inflated view is left detached and gets no
     * layout parameters from a parent.
     */
    @NonNull
    public static ActivityApplyBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyBankDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityApplyBankDetailBinding)inflateInternal(inflater, R.layout.activity_apply_bank_detail, null, false, component);
    }

    /**
     * Abstract, so the concrete binding can store the bean, mark itself dirty and schedule a
     * rebind; the annotation allows null.
     */
    public abstract void setPayBank(@Nullable PayBankBean payBank);

    /**
     * Returns whatever was last stored in payBank, or null before any bean is set.
     */
    @Nullable
    public PayBankBean getPayBank() {
        return payBank;
    }
}

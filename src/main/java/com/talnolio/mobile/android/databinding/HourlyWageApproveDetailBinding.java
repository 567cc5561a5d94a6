/*
 * Binds the activity_hourly_worker_wage_approve_detail layout to a HourlyWageDetailBean and
 * exposes the layout's views as public final fields, four of them MyRecyclerView lists. The static
 * inflate and bind methods load or attach the layout and cast the result to this type. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent() on to the longer ones. A concrete subclass
 * implements setHourlyWageDetail and stores the bean in the protected field that
 * getHourlyWageDetail returns.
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
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Abstract; callers get the concrete subclass for this layout back from inflateInternal or bind
 * instead of constructing it.
 */
public abstract class HourlyWageApproveDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final LinearLayout llApply;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView imageContent;
    @NonNull
    public final ImageView imageDel;
    @NonNull
    public final LinearLayout llApplyContent;
    @NonNull
    public final MyRecyclerView rcvFiles;
    @NonNull
    public final MyRecyclerView rcvImages;
    @NonNull
    public final MyRecyclerView rcvProgress;
    @NonNull
    public final MyRecyclerView rcvPerson;

    @NonNull
    public final TextView tvComment;


    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final NavigationBar navigationBar;
    /**
     * Stays null until the subclass stores a bean, and getHourlyWageDetail returns it unchanged.
     */
    @Bindable
    protected HourlyWageDetailBean hourlyWageDetail;
    @NonNull
    public final TextView tvPname;

    /**
     * The parameter order differs from the order the fields are declared in, and the subclass must
     * follow the parameter order. tvAgree, tvComment, tvPname and tvRefuse are all TextView, and
     * the four lists are all MyRecyclerView, so a swapped argument would compile but bind the
     * wrong view. The rcvPrrson argument is stored in rcvPerson.
     */
    protected HourlyWageApproveDetailBinding(Object bindingComponent, View root, int localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar
            , MyRecyclerView rcvFiles, MyRecyclerView rcvImages, MyRecyclerView rcvProgress, MyRecyclerView rcvPrrson, TextView tvAgree, TextView tvComment, TextView tvPname, TextView tvRefuse
    ) {
        // The parent constructor runs before the fields are assigned; localFieldCount is the
        // number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.imageContent = imageContent;
        this.imageDel = imageDel;
        this.llApply = llApply;
        this.llApplyContent = llApplyContent;
        this.llComment = llComment;
        this.navigationBar = navigationBar;
        this.rcvFiles = rcvFiles;
        this.rcvImages = rcvImages;
        this.rcvProgress = rcvProgress;
        this.rcvPerson = rcvPrrson;
        this.tvAgree = tvAgree;
        this.tvComment = tvComment;
        this.tvPname = tvPname;
        this.tvRefuse = tvRefuse;


    }

    @NonNull
    public static HourlyWageApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HourlyWageApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate overloads, this one carries no NonNull annotation on its return.
     */
    public static HourlyWageApproveDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyWageApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id is fixed to
        // activity_hourly_worker_wage_approve_detail.
        return ((HourlyWageApproveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hourly_worker_wage_approve_detail, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static HourlyWageApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new root is not attached; the caller must add it to a
        // hierarchy.
        return ((HourlyWageApproveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hourly_worker_wage_approve_detail, null, false, component));
    }

    @Deprecated
    public static HourlyWageApproveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the same layout, or the cast fails.
        return (HourlyWageApproveDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_hourly_worker_wage_approve_detail);
    }

    /**
     * The concrete subclass implements this; the getter below returns only what that
     * implementation stores.
     */
    public abstract void setHourlyWageDetail(@Nullable HourlyWageDetailBean hourlyWageDetail);

    @Nullable
    public HourlyWageDetailBean getHourlyWageDetail() {
        return hourlyWageDetail;
    }
}

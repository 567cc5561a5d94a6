/*
 * Binds the activity_apply_fa_piao_detail layout to a FaPiaoBean and exposes the layout's views
 * that have ids as public final fields. The static inflate and bind methods load or attach that
 * layout and cast the result to this type. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() on to the longer ones. The bean lives in the protected
 * faPiao field: the concrete subclass writes it through setFaPiao, and getFaPiao reads it back.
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
import com.talnolio.mobile.android.bean.FaPiaoBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * Abstract, so callers never construct it directly; they get the concrete subclass for this layout
 * back from ViewDataBinding.inflateInternal or bind.
 */
public abstract class ApplyFaPiaoDetailBinding extends ViewDataBinding {
    /**
     * Stays null until a bean is stored, and getFaPiao returns it unchanged.
     */
    @Bindable
    protected FaPiaoBean faPiao;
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
     * Takes views the subclass has already found and stores each one in its matching field; the
     * tvper argument lands in tvPer. Several parameters share a type, so the subclass must pass
     * them in exactly this order: a swap would still compile but wire the wrong view.
     */
    protected ApplyFaPiaoDetailBinding(Object bindingComponent, View root, int localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar, MyRecyclerView rcvHTAttachments, MyRecyclerView rcvPicture, MyRecyclerView rcvProgress, TextView tvAgree, TextView tvComment, TextView tvFa, TextView tvRefuse, TextView tvState, TextView tvper
    ) {
        // The parent constructor must run before the fields are assigned; localFieldCount is the
        // number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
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

    @NonNull
    public static ApplyFaPiaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates with the default component, so it gives the same result as calling the
        // four-argument overload below with that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ApplyFaPiaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the inflate overloads, this one carries no NonNull annotation on its return.
     */
    public static ApplyFaPiaoDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApplyFaPiaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the cast holds only because inflateInternal builds the
        // binding for activity_apply_fa_piao_detail.
        return ((ApplyFaPiaoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_fa_piao_detail, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ApplyFaPiaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to anything and the
        // caller must add it to a hierarchy.
        return ((ApplyFaPiaoDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_fa_piao_detail, null, false, component));
    }

    @Deprecated
    public static ApplyFaPiaoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated; for the cast to succeed, that view must
        // come from activity_apply_fa_piao_detail.
        return (ApplyFaPiaoDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_apply_fa_piao_detail);
    }

    /**
     * The concrete subclass implements this; getFaPiao returns only what that implementation
     * stores in faPiao.
     */
    public abstract void setFaPiao(@Nullable FaPiaoBean faPiao);

    @Nullable
    public FaPiaoBean getFaPiao() {
        return faPiao;
    }
}

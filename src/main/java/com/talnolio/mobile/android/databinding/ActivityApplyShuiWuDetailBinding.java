/*
 * Binds the activity_apply_shui_wu_detail layout to one bindable ShuiWuBean and exposes fifteen of
 * the layout's views as final fields. A concrete subclass implements setShuiWuBean and decides how
 * the bean reaches those views. Callers get an instance by inflating the layout or by wrapping a
 * view that is already inflated. Every static entry point ends in ViewDataBinding.bind or
 * inflateInternal with the same layout id, and uses DataBindingUtil's default component when the
 * caller gives none.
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
import com.talnolio.mobile.android.bean.ShuiWuBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ActivityApplyShuiWuDetailBinding extends ViewDataBinding {

    /**
     * Returned by getShuiWuBean. It stays null until a subclass assigns it, so readers must handle
     * a missing bean.
     */
    @Bindable
    protected ShuiWuBean shuiWuBean;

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
    public final TextView tvper;

    /**
     * Only subclasses call this, with views already found in the inflated layout. localFieldCount
     * goes unchanged to ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected ActivityApplyShuiWuDetailBinding(Object bindingComponent, View root, int localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment, NavigationBar navigationBar, MyRecyclerView rcvHTAttachments, MyRecyclerView rcvPicture, MyRecyclerView rcvProgress, TextView tvAgree, TextView tvComment, TextView tvFa, TextView tvRefuse, TextView tvper) {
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
        this.tvper = tvper;
    }

    /**
     * Use this for a view tree that already came from activity_apply_shui_wu_detail; it supplies
     * the app-wide default component.
     */
    public static ActivityApplyShuiWuDetailBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyShuiWuDetailBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id is a subtype of this
        // class.
        return (ActivityApplyShuiWuDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_apply_shui_wu_detail);
    }

    @NonNull
    public static ActivityApplyShuiWuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container. Use inflateWithRoot when the parent is known.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyShuiWuDetailBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. With false, root is only used to
        // build layout parameters.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityApplyShuiWuDetailBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApplyShuiWuDetailBinding) inflateInternal(inflater, R.layout.activity_apply_shui_wu_detail, root, attachToRoot, component);
    }

    @Nullable
    public ShuiWuBean getShuiWuBean() {
        return this.shuiWuBean;
    }

    @Deprecated
    @NonNull
    public static ActivityApplyShuiWuDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithRootAndComponent with a null parent and attachToRoot false.
        return (ActivityApplyShuiWuDetailBinding) inflateInternal(inflater, R.layout.activity_apply_shui_wu_detail, null, false, component);
    }

    /**
     * Abstract, so the concrete subclass decides what a new or null bean does to the views.
     */
    public abstract void setShuiWuBean(@Nullable ShuiWuBean shuiWuBean);
}

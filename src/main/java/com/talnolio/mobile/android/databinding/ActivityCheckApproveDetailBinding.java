/*
 * Declares the typed view handles and the two bindable values for the
 * activity_check_approve_detail layout, and the static methods that create a binding for it. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads that take one. The
 * constructor only stores the views it is handed, and both setters are abstract, so a concrete
 * subclass must find the views and write projectCheckUser and taskInfo, which the getters then
 * return.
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
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

// 审批 详情
public abstract class ActivityCheckApproveDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and annotated non-null, and is set exactly once in the constructor
     * from the argument in the matching position.
     */
    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final LinearLayout applyLayout;

    @NonNull
    public final LinearLayout applyContentLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout starContentLayout;

    @NonNull
    public final NavigationBar navigationBar;

    // 加班任务
    @NonNull
    public final MyRecyclerView jiaBanTaskList;

    @NonNull
    public final MyRecyclerView progressList;

    @NonNull
    public final MyRecyclerView taskList;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView refuseText;

    /**
     * Protected so the subclass that implements the setters can write it; like taskInfo, it holds
     * null until something assigns it, and the getter returns that null.
     */
    @Bindable
    protected ProjectCheckUserBean projectCheckUser;

    @Bindable
    protected TaskInfoBean taskInfo;

    /**
     * Arguments are assigned by position, so callers must pass the views in exactly this order;
     * swapping two of the same type, such as the three MyRecyclerView lists, still compiles but
     * wires the wrong view to the field.
     */
    protected ActivityCheckApproveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView imageContent, ImageView imageDel, LinearLayout llApply, LinearLayout llApplyContent, LinearLayout llComment, LinearLayout llStarContent, NavigationBar navigationBar, MyRecyclerView rcvJiaBanTask, MyRecyclerView rcvProgress, MyRecyclerView rcvTask, TextView tvAgree, TextView tvComment, TextView tvRefuse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = etContent;
        this.contentImage = imageContent;
        this.deleteImage = imageDel;
        this.applyLayout = llApply;
        this.applyContentLayout = llApplyContent;
        this.commentLayout = llComment;
        this.starContentLayout = llStarContent;
        this.navigationBar = navigationBar;
        this.jiaBanTaskList = rcvJiaBanTask;
        this.progressList = rcvProgress;
        this.taskList = rcvTask;
        this.agreeText = tvAgree;
        this.commentText = tvComment;
        this.refuseText = tvRefuse;
    }

    /**
     * Abstract, so whether a new value is stored and the views are rebound depends wholly on the
     * subclass; getProjectCheckUser only reads the field that the subclass is expected to set.
     */
    public abstract void setProjectCheckUser(@Nullable ProjectCheckUserBean ProjectCheckUser);

    @Nullable
    public ProjectCheckUserBean getProjectCheckUser() {
        return projectCheckUser;
    }

    public abstract void setTaskInfo(@Nullable TaskInfoBean TaskInfo);

    @Nullable
    public TaskInfoBean getTaskInfo() {
        return taskInfo;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() itself,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityCheckApproveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_approve_detail, null, false, component);
    }

    /**
     * Inflates the same layout, but root supplies the parent for layout parameters and
     * attachToRoot decides whether the new view is added to it at once.
     */
    @NonNull
    public static ActivityCheckApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckApproveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_approve_detail, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated; the cast in the deprecated overload assumes the view
     * came from activity_check_approve_detail.
     */
    public static ActivityCheckApproveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckApproveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckApproveDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_check_approve_detail);
    }
}

/*
 * Gives typed access to the views of the activity_approve_comment layout through data binding: a
 * comment EditText, a MyGridView, a NavigationBar and a TextView. There are no bindable variables.
 * An instance comes either from one of the inflate overloads or from bind on a view that is
 * already inflated. Every path hands the same layout id to ViewDataBinding, and the overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

public abstract class ApproveCommentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText etContent;

    @androidx.annotation.NonNull
    public final MyGridView gvFile;

    @androidx.annotation.NonNull
    public final NavigationBar navigationBar;

    @androidx.annotation.NonNull
    public final TextView tvComment;

    /**
     * Receives views that the concrete subclass has already found in the inflated hierarchy;
     * _localFieldCount is the number of observable fields that subclass watches.
     */
    protected ApproveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, MyGridView gvFile, NavigationBar navigationBar, TextView tvComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gvFile = gvFile;
        this.navigationBar = navigationBar;
        this.tvComment = tvComment;
    }

    @androidx.annotation.NonNull
    public static ApproveCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ApproveCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ApproveCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ApproveCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_approve_comment, null, false, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ApproveCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ApproveCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_approve_comment, root, attachToRoot, component);
    }

    /**
     * Wraps a view inflated elsewhere from activity_approve_comment, passing that layout id so the
     * binding created fits this layout.
     */
    public static ApproveCommentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApproveCommentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ApproveCommentBinding)ViewDataBinding.bind(component, view, R.layout.activity_approve_comment);
    }
}

/*
 * Exposes the navigation bar and the com.tencent.smtt.sdk WebView of the document detail layout,
 * with the same bind and inflate factories as the other bindings, all routed to
 * R.layout.activity_document_detail. No data variable is declared, so callers drive both views
 * directly through the public fields. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.tencent.smtt.sdk.WebView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

/**
 * 档案详情页面布局
 */
public abstract class ActivityDocumentDetailBinding extends ViewDataBinding {

    @NonNull
    public final NavigationBar navigationBar;
    @NonNull
    public final WebView webView;

    /**
     * Stores the two views the concrete subclass has found; there is no bindable state here, so
     * _localFieldCount is passed straight through from that subclass.
     */
    protected ActivityDocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NavigationBar navigationBar,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.webView = webView;
    }

    public static ActivityDocumentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from activity_document_detail, since the layout id
     * decides which binding the library creates.
     */
    @Deprecated
    public static ActivityDocumentDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityDocumentDetailBinding)bind(component, view,
            R.layout.activity_document_detail);
    }

    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root (which may be
     * null) only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDocumentDetailBinding)inflateInternal(inflater, R.layout.activity_document_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view stays detached until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityDocumentDetailBinding)inflateInternal(inflater, R.layout.activity_document_detail, null, false, component);
    }
}

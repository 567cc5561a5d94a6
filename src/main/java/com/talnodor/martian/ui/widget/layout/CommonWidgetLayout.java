/*
 * Abstract LinearLayout that inflates the subclass's layout resource into itself in each
 * constructor, wraps the result in a ViewHelperImpl, and then lets the subclass read its
 * attributes. The two constructors run the same steps in the same order and differ only in whether
 * attrs is passed on.
 */
package com.talnodor.martian.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.holder.ViewHelperImpl;

/**
 * 基础布局
 */

public abstract class CommonWidgetLayout extends LinearLayout {

    protected ViewHelperImpl holder;

    /**
     * Called from the superclass constructor, before subclass field initialisers run, so it should
     * return a constant resource id and not depend on subclass fields.
     */
    protected abstract int getlyout();

    protected abstract void initAttributes(Context context, AttributeSet attrs);

    public CommonWidgetLayout(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this layout as root, the inflated content is attached here, and the returned view
        // is this layout itself.
        View view = inflater.inflate(getlyout(), this);
        holder = new ViewHelperImpl(view);
        // Runs after holder is set so implementations can look up child views through it; attrs is
        // null when the layout is built from code.
        initAttributes(context, null);
    }

    public CommonWidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(getlyout(), this);
        holder = new ViewHelperImpl(view);
        initAttributes(context, attrs);
    }
}

/*
 * A NestedScrollView that tells its listener on every scroll change that ends at the top or the
 * bottom edge.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that tells its listener when it reaches the top or the bottom of its content.
 */
public class SmartScrollView extends NestedScrollView {
    private ScrollListener scrollListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported without a listener or a child.
        if (scrollListener == null || getChildCount() == 0) {
            return;
        }
        // Each change that stays at an edge is reported again, so listeners may get repeats. When
        // the content fits in the view, t stays 0 and only top is reported. Example: with view
        // height 800 and child height 2000, bottom is reported once t reaches 1200.
        if (t <= 0) {
            scrollListener.onScrolledToTop();
        } else if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            scrollListener.onScrolledToBottom();
        }
    }

    public interface ScrollListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}

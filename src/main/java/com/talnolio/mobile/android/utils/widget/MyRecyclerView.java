/*
 * Replaces the height spec with AT_MOST Integer.MAX_VALUE >> 2, the largest size a MeasureSpec's
 * size field holds, so the view can grow to the full height of its content instead of scrolling
 * inside a scrolling parent; the width spec passes through unchanged.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滚动、按内容撑开高度的 RecyclerView（放在 ScrollView / 列表项里）
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}

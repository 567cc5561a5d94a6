/*
 * Draws a divider below each visible child of a RecyclerView and reserves the same space under it
 * through getItemOffsets. The divider is the theme's listDivider drawable, or a drawable resource
 * whose intrinsic height sets the thickness. The color constructor adds a solid paint of a given
 * height, drawn over the theme drawable. Both orientations draw the same horizontal strips across
 * the parent's padded width.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = {
            android.R.attr.listDivider
    };
    private Drawable divider;
    //画笔
    private Paint dividerPaint;
    private int orientation;
    /**
     * Thickness in pixels, both reserved and drawn under each child; it stays 2 unless a
     * constructor sets it.
     */
    private int dividerHeight = 2;

    /**
     * @param context     上下文
     * @param orientation listView的方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws before the theme is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // Every constructor starts from the theme drawable read here, and the TypedArray is
        // recycled right after.
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        ta.recycle();
    }


    /**
     * @param context       上下文
     * @param orientation   listView的方向
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        //设置填充
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param context       上下文
     * @param orientation   listView的方向
     * @param dividerDrawId 分割线图片
     */
    public DividerItemDecoration(Context context, int orientation, int dividerDrawId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, dividerDrawId);
        // The thickness follows the drawable's own height, replacing the default 2.
        dividerHeight = divider.getIntrinsicHeight();
    }


    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every child, the last included, reserves dividerHeight pixels at its bottom and nothing
        // on the other sides.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Measured width minus the right padding keeps the strip inside the padding on both sides.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child with bottom 300 and bottomMargin 8 gets a strip from y 308 to 310 at the
            // default height of 2.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}

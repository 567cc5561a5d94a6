/*
 * Arranges its children left to right in rows and starts a new row when the next child, with its
 * margins, would pass the available width. onMeasure measures each visible child and walks them in
 * order, adding horizontalSpacing between items in a row and verticalSpacing between rows. It
 * reports the widest row and the summed row heights plus padding, except on an axis whose spec is
 * EXACTLY. onLayout repeats the same walk with the measured sizes to give each child its position.
 * Both passes cast child params to MarginLayoutParams, which the generateLayoutParams overrides
 * supply.
 */
package com.talnolio.mobile.android.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talnolio.mobile.android.R;

public class AutoNewLineLayout extends ViewGroup {
    /**
     * Gap in pixels added between neighbouring children of one row, read from
     * android:horizontalSpacing in the three-argument constructor.
     */
    protected float horizontalSpacing = 0;
    /**
     * Gap in pixels added between rows, read from android:verticalSpacing.
     */
    protected float verticalSpacing = 0;
    /**
     * Both short constructors delegate to the three-argument one, so the spacing attributes are
     * read in one place.
     */
    public AutoNewLineLayout(Context context) {
        this(context, null, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * xpos and ypos mark the top-left corner of the current child's margin box and start just
     * inside the padding; maxHeight tracks the tallest margin box in the current row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        int maxHeight = 0;
        int relativeIndex = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children get no bounds and do not move xpos or affect the row height.
            if( child.getVisibility() == View.GONE ){
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            /**
             * 计算指定 index 位置 子View所占的宽高
             */
            int childWidth = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int childHeight = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;

            // Example: width 300 with 10 padding on each side, xpos 200 and childWidth 100 gives
            // 310 > 300, so the child moves to a new row at the left padding, and ypos drops by
            // the previous row's tallest item plus verticalSpacing.
            if (xpos + childWidth + getPaddingRight() > width) {
                xpos = getPaddingLeft();
                ypos += maxHeight + verticalSpacing;
                maxHeight = 0;
                relativeIndex = 0;
            }

            // The margins are inside the cell, so the child's own bounds are exactly its measured
            // size, offset by its left and top margins.
            child.layout(xpos + lp.leftMargin, ypos + lp.topMargin, xpos + lp.leftMargin + child.getMeasuredWidth(), ypos + lp.topMargin + child.getMeasuredHeight());

            xpos += childWidth;
            maxHeight = Math.max(maxHeight, childHeight);
            if (relativeIndex != childCount-1) {
                xpos += horizontalSpacing;
            }
            relativeIndex++;
        }
    }

    /**
     * Sizes the layout by simulating the same row wrap: the width is the widest row and the height
     * is the sum of the row heights plus verticalSpacing between rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        int width = 0;
        int maxHeight = 0;//当前行的最大高度
        int lineWidth = 0;//当前行已占用的宽度
        int indexInLine = 0;//当前行数据索引
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.GONE){
                // When the last child is GONE, the final row is closed here, because the closing
                // step further down is never reached for it.
                if (i == childCount - 1) {
                    height += maxHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }
            // No width or height counts as already used, so each child is measured against the
            // parent's full spec minus padding and its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            /**
             * 计算指定 index 位置 子View所占的宽高
             */
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Spacing is counted only before a child that is not first in its row. Example:
            // available 300 - 20 = 280, lineWidth 200, spacing 8 and childWidth 80 give 288 > 280,
            // so the row closes and the child opens the next one.
            if (lineWidth + childWidth + (indexInLine > 0 ? horizontalSpacing : 0) > widthSize - (getPaddingLeft() + getPaddingRight())) {
                width = Math.max(width, lineWidth); // Save the width
                height += maxHeight + verticalSpacing;
                // The new row begins with this child's width alone and no leading spacing.
                lineWidth = childWidth;
                maxHeight = childHeight;
                indexInLine = 0;
            } else {
                lineWidth += childWidth + (indexInLine > 0 ? horizontalSpacing : 0);
                maxHeight = Math.max(maxHeight, childHeight);
            }

            // No later child will trigger a wrap, so the last row's width and height are added
            // here.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += maxHeight;
            }
            indexInLine++;
        }

        // Under AT_MOST or UNSPECIFIED, the content size plus padding is reported without being
        // clamped to the spec size.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom()
        );
    }

    /**
     * All three overrides give children MarginLayoutParams, so the casts in onMeasure and onLayout
     * succeed; from XML, the margins come from the layout_margin attributes.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Spacing values are read as dimensions in pixels, and the TypedArray is recycled once both
     * have been read.
     */
    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both spacings default to 0 when unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoNewLineLayout);
        horizontalSpacing = a.getDimension(R.styleable.AutoNewLineLayout_android_horizontalSpacing, 0);
        verticalSpacing = a.getDimension(R.styleable.AutoNewLineLayout_android_verticalSpacing, 0);
        a.recycle();
    }
}

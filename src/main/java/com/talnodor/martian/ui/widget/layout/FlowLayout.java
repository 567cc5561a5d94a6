/*
 * ViewGroup that places children left to right and wraps them onto a new row when the next child
 * won't fit in the width inside the padding. onMeasure rebuilds the FlowLine rows from scratch on
 * every pass and sets the height to the sum of the row heights, the vertical gaps between rows and
 * the padding. onLayout walks those same rows top to bottom, so it depends on the rows built by
 * the latest measure pass. Horizontal and vertical gaps come from styled attributes and default to
 * 0.
 */
package com.talnodor.martian.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talnolio.mobile.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow布局；形如百度标签推荐，
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rows built by the latest onMeasure, in child order; onLayout reads them.
     */
    private List<FlowLine> lines = new ArrayList<>();

    /**
     * Row that the next child is tested against while measuring.
     */
    private FlowLine currentLine;

    /**
     * Width inside the left and right padding; each row's maximum width.
     */
    private int availableWidth;

    //两个view之间的水平间隔
    private float horizontalSpacing;

    //两个view之间的垂直间隔
    private float verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read as dimensions, so the resulting pixel values are floats.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing= typedArray.getDimension(R.styleable.FlowLayout_width_space,0);
        verticalSpacing = typedArray.getDimension(R.styleable.FlowLayout_height_space,0);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows start at the left padding. Each row's top is the previous row's top plus its height
        // plus verticalSpacing, truncated to int.
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            FlowLine line = lines.get(i);
            boolean lastLine = i == lines.size() - 1;
            line.layoutViews(startY, startX, lastLine);
            startY += line.lineHeight;
            // Spacing goes only between rows, not after the last one, which matches the height
            // summed in onMeasure.
            if (i != lines.size() - 1) {
                startY = (int) (startY + verticalSpacing);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared on each pass so repeated measures don't append duplicate rows.
        lines.clear();
        currentLine = null;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        availableWidth = widthSize - getPaddingLeft() - getPaddingRight();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Each child is sized from its LayoutParams against this view's specs before canFit
            // reads its measured width.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // The first child always opens the first row.
            if (currentLine == null) {
                currentLine = new FlowLine(availableWidth, horizontalSpacing);
                currentLine.addView(view);
                lines.add(currentLine);
            } else {
                if (currentLine.canFit(view)) {
                    currentLine.addView(view);
                } else {
                    // A child that doesn't fit opens a new row, which accepts it even when it is
                    // wider than availableWidth.
                    currentLine = new FlowLine(availableWidth, horizontalSpacing);
                    currentLine.addView(view);
                    lines.add(currentLine);
                }
            }
        }
        int totalHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            totalHeight += lines.get(i).lineHeight;
        }
        // For example, 3 rows of 40px, padding 10 + 10 and spacing 8 give 20 + 120 + 16 = 156.
        // With no children, max() keeps the spacing term at 0.
        totalHeight = (int) (totalHeight + verticalSpacing * Math.max(0, lines.size() - 1));
        // The width is the spec size in any measure mode; only the height comes from the content.
        setMeasuredDimension(widthSize, totalHeight);
    }

    /**
     * One row of children. It tracks the width used so far and the tallest child, and it places
     * its children from a given top and left.
     */
    public class FlowLine {

        // 存储view
        private List<View> views = new ArrayList<>();
        //父容器最大允许宽度
        private int maxWidth;
        //已花费的宽度
        private int lineWidth;
        //行高
        private int lineHeight;
        //水平间隔
        private float horizontalSpace;

        public FlowLine(int width, float horizontalSpace) {
            this.maxWidth = width;
            this.horizontalSpace = horizontalSpace;
        }

        //增加view，重新计算行宽高
        public void addView(View view) {
            // For example, with maxWidth 300, a first view 350 wide sets lineWidth to 300. A later
            // 50px view with a 10px gap on a 100px row gives 160. The += on an int truncates the
            // float gap.
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            if (views.size() == 0) {
                //如果行view个数=0
                //如果此时view宽度大于行宽，则此时宽度=行宽，否则=本身
                if (measuredWidth > maxWidth) {
                    lineWidth = maxWidth;
                } else {
                    lineWidth = measuredWidth;
                }
                lineHeight = measuredHeight;
            } else {
                //如果行view个数>0
                //计算当前行宽
                lineWidth += measuredWidth + horizontalSpace;
                //计算当前行高
                lineHeight = measuredHeight > lineHeight ? measuredHeight : lineHeight;
            }
            views.add(view);
        }

        /**
         * For example, with maxWidth 300, lineWidth 200 and a gap of 10, a 90px child fits (90 >
         * 90 is false) but a 91px child does not.
         */
        public boolean canFit(View child) {
            boolean can = true;
            //如果当前行个数为0，则总能放下
            if (views.size() == 0) {
                return true;
            }
            int plusLineWidth = child.getMeasuredWidth();

            //如果views数量不为0，此时行宽需要+间距
            if (plusLineWidth > maxWidth - lineWidth - horizontalSpace) {
                can = false;
            }
            return can;
        }

        //根据行指定开始的top和开始left 进行布局
        public void layoutViews(int top, int left, boolean lastLine) {
            // Each child is re-measured EXACTLY at its existing measured size and placed at top. x
            // advances by the width plus horizontalSpace, truncated to int at each step.
            int totalWidth = left;
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                view.measure(MeasureSpec.makeMeasureSpec(w + 0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                int measuredWidth = view.getMeasuredWidth();
                view.layout(totalWidth, top, totalWidth + measuredWidth, top + h);
                //下一个view的起始位置
                totalWidth = (int) (totalWidth + measuredWidth + horizontalSpace);
            }
        }
    }

}

/*
 * Adds spacing around RecyclerView items according to the layout manager. Grids and staggered
 * grids split the horizontal spacing across columns so the columns keep equal width. Linear lists
 * get fixed side spacing and vertical gaps. includeEdge decides whether the outer edges get
 * spacing too.
 */
package com.talnodor.martian.ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 通用分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int hSpacing = 0;//水平距离
    private int vSpacing = 0;//纵轴距离
    private boolean includeEdge = false;

    public GridSpacingItemDecoration(int hSpacing, int vSpacing, boolean includeEdge) {
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int totalSpanCount = layoutManager.getSpanCount();
            // For a GridLayoutManager, the column is the position modulo the span count, which
            // assumes every item spans one column.
            applyGridOffsets(outRect, position, position % totalSpanCount, totalSpanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            int totalSpanCount = layoutManager.getSpanCount();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Staggered grids report the actual column through the layout params instead.
            int spanIndex = layoutParams.getSpanIndex();
            applyGridOffsets(outRect, position, spanIndex, totalSpanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Linear lists always get hSpacing on both sides. With includeEdge, the first item
            // also gets top space and every item gets bottom space; otherwise only items after the
            // first get top space.
            outRect.left = hSpacing;
            outRect.right = hSpacing;
            if (includeEdge) {
                if (position == 0) {
                    outRect.top = vSpacing;
                }
                outRect.bottom = vSpacing;
            } else {
                if (position > 0) {
                    outRect.top = vSpacing;
                }
            }
        }
    }

    private void applyGridOffsets(Rect outRect, int position, int columnIndex, int totalSpanCount) {
        if (includeEdge) {
            // With 3 columns and hSpacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30. Each column loses 40, and adjacent gaps sum to 30.
            outRect.left = hSpacing * (totalSpanCount - columnIndex) / totalSpanCount;
            outRect.right = hSpacing * (columnIndex + 1) / totalSpanCount;
            // Positions below the span count form the first row, the only one given top spacing
            // here.
            if (position < totalSpanCount) {
                outRect.top = vSpacing;
            }
            outRect.bottom = vSpacing;
        } else {
            // Without edges, 3 columns and hSpacing 30 give left 0, 10, 20 and right 20, 10, 0.
            // Outer edges stay flush, each column loses 20, and inner gaps are 30.
            outRect.left = hSpacing * columnIndex / totalSpanCount;
            outRect.right = hSpacing * (totalSpanCount - 1 - columnIndex) / totalSpanCount;
            if (position >= totalSpanCount) {
                outRect.top = vSpacing;
            }
        }
    }

}

/*
 * Adds a fixed gap between items of a RecyclerView, placed before or after each item along the
 * chosen axis. The item at layout position 0 gets no offset.
 */
package com.talnodor.martian.ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//相当于Listview的DividerHeight　可以设置最后一条下面有无分割线的属性
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Size of the gap in pixels.
     */
    private int space;

    private boolean isVertical = true;
    /**
     * When true, the gap goes above or to the left of an item, otherwise below or to the right. It
     * is false unless the three-argument constructor sets it.
     */
    private boolean isTopOrLeft;

    public SpaceItemDecoration(int space, boolean isVertical) {
        this.space = space;
        this.isVertical = isVertical;
    }

    public SpaceItemDecoration(int space, boolean isVertical, boolean isTopOrleft) {
        this.space = space;
        this.isVertical = isVertical;
        this.isTopOrLeft = isTopOrleft;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The view at layout position 0 gets no offset. Every other view gets the gap before or after
        // itself, chosen by orientation and isTopOrLeft.
        if (parent.getChildLayoutPosition(view) != 0) {
            // With space 10 and isTopOrLeft false in a vertical list, items 1, 2 and 3 each get 10
            // below. The first two rows touch, and the last row has 10 after it.
            if (isVertical) {
                if (isTopOrLeft)
                    outRect.top = space;
                else
                    outRect.bottom = space;
            } else {
                if (isTopOrLeft)
                    outRect.left = space;
                else
                    outRect.right = space;
            }
        }
    }


}

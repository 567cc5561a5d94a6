/*
 * Linear layout manager whose smooth scrolls run at an adjustable pace. smoothScrollToPosition
 * builds a LinearSmoothScroller that derives its speed from speedFactor, so setFastSpeed or
 * setSlowSpeed affect scrollers created afterwards.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private Context context;

    /**
     * Scroll time per inch; larger values scroll slower.
     **/
    private float speedFactor = 0.03F;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. On a density-2 screen the default gives 0.015 ms/px;
                // after setFastSpeed the factor is 0.06, giving 0.03 ms/px, and after setSlowSpeed
                // 0.6, giving 0.3 ms/px, so 1000 px takes about 300 ms.
                return speedFactor / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 快速
     */
    public void setFastSpeed() {
        // Multiplying by density cancels the division in calculateSpeedPerPixel, so the pace per
        // pixel is the same on every screen.
        this.speedFactor = context.getResources().getDisplayMetrics().density * 0.03f;
    }

    /**
     * 慢速
     */
    public void setSlowSpeed() {
        this.speedFactor = context.getResources().getDisplayMetrics().density * 0.3f;
    }
}

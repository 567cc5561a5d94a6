/*
 * Drives paging with one Runnable posted on the view's own message queue: startAutoScroll
 * schedules it after interval, and each run turns one page and posts itself again. The autoScroll
 * flag lets a run that is already queued stop itself. Detaching from the window drops the queued
 * run but leaves the flag set, so only another startAutoScroll resumes paging.
 */
package com.talnodor.martian.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every interval while auto scroll runs. With cycle on,
 * the last page turns back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    private boolean cycle = true;
    private boolean autoScroll;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            scrollOnce();
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a second start from queuing two runs, which would double the paging
        // rate.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (cycle) {
                // Jumps back to the first page without animation; with cycle off, the pager stays
                // on the last page while runs keep firing.
                setCurrentItem(0, false);
            }
            return;
        }
        setCurrentItem(next, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}

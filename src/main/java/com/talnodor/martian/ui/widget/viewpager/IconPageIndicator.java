/*
 * Mirrors a ViewPager's position in a row of ImageViews. setViewPager registers a page listener
 * and builds the icons once; since icons are built only in notifyDataSetChanged, any later change
 * in the adapter's item count needs another call to it. Selection reduces the pager position
 * modulo the icon count, so a looping adapter with more pages than items still maps to a real
 * item.
 */
package com.talnodor.martian.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of icons, one per real page of a looping banner; the current page's icon is selected.
 */
public class IconPageIndicator extends LinearLayout {

    private ViewPager viewPager;
    private int indicatorSpace;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSpace(int space) {
        this.indicatorSpace = space;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the icons after the adapter's data changed.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // A LoopBannerInterface adapter gives one icon per real item; any other adapter gives one
        // per page.
        int count = adapter instanceof LoopBannerInterface ? ((LoopBannerInterface) adapter).getRealCount() : adapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            // Only a LoopBannerInterface adapter supplies drawables; icons for any other adapter
            // stay empty.
            if (adapter instanceof LoopBannerInterface) {
                icon.setImageResource(((LoopBannerInterface) adapter).getIndicatorDrawable(i));
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each icon gets indicatorSpace on both sides, so neighbours sit twice that apart; set
            // the space before setViewPager, or call notifyDataSetChanged afterwards to apply it.
            params.leftMargin = indicatorSpace;
            params.rightMargin = indicatorSpace;
            addView(icon, params);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: with 3 icons, pager position 7 selects icon 1.
        int current = position % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == current);
        }
    }
}

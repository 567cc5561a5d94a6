package com.talnodor.martian.ui.widget.viewpager;

/**
 * A banner adapter whose pages loop: getCount is larger than the real number of items, and the
 * indicator shows one icon per real item.
 */
public interface LoopBannerInterface {

    /**
     * The number of distinct items; IconPageIndicator draws this many icons.
     */
    int getRealCount();

    boolean isLoop();

    /**
     * Selector drawable (state_selected for the current page) of the icon for the item.
     */
    int getIndicatorDrawable(int index);
}

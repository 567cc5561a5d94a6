// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator (MagicIndicator, JitPack only): the mark under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The real onPositionDataProvide takes PositionData, not views.
 */
public interface IPagerIndicator {

    /** The pager shows page position, moved positionOffset (0..1) towards the next page. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The laid-out tab views, in page order, in this indicator's coordinates. */
    void onPositionDataProvide(List<View> titleViews);
}

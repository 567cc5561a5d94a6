// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (MagicIndicator, JitPack only): one tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The real one has onEnter and onLeave, not onSelectionFraction.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** During a scroll: how much (0..1) this tab's page is on screen. */
    void onSelectionFraction(int index, int totalCount, float fraction);
}

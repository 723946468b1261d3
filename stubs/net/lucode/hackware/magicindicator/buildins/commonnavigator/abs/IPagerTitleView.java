// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of CommonNavigator (a View). The navigator calls onSelected/onDeselected when a page
 * is selected, and onEnter/onLeave with the fraction (0..1) by which the title becomes or stops
 * being the current one while the pager scrolls (1 on a selection).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}

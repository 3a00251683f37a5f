/*
 * Replacement for MagicIndicator (not served): a title view of a CommonNavigator, told when its
 * page is selected or left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Its page is being scrolled away from; fraction 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** Its page is being scrolled towards; fraction 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}

/*
 * Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served): what a
 * MagicIndicator shows. It gets the ViewPager's page callbacks that ViewPagerHelper forwards.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}

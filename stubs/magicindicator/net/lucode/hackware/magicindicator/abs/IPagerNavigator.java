// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}

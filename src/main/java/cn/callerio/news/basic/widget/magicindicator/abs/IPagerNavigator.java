package cn.callerio.news.basic.widget.magicindicator.abs;

/**
 * What a MagicIndicator shows: it follows the pager's scroll and selection.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The navigator was put into an indicator and should build its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}

package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab of a CommonNavigator (implemented by a View). Leave and enter report how far the pager
 * has moved away from or towards this tab, from 0 to 1.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

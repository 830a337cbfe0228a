package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * The marker under the tabs (implemented by a View laid over the whole strip).
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The tabs' positions, given after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}

package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.model;

/**
 * Where one tab sits in the strip, in pixels.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}

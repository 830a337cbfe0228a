package cn.callerio.news.utils;

/**
 * The app's event bus under its older name: hands on to
 * {@link cn.callerio.news.basic.event.RxStickyBus}, so events posted through either name reach
 * the subscribers of both.
 */
public final class RxStickyBus {

    private RxStickyBus() {
    }

    public static cn.callerio.news.basic.event.RxStickyBus getInstance() {
        return cn.callerio.news.basic.event.RxStickyBus.getInstance();
    }
}

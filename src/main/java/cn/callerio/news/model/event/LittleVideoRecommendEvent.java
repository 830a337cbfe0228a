package cn.callerio.news.model.event;

/** Asks the little video tab to select its recommend channel. */
public class LittleVideoRecommendEvent {
}

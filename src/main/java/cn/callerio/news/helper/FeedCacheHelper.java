package cn.callerio.news.helper;

import cn.callerio.news.ui.splash.helper.AppChannelHelper;

/**
 * Loads the home feed's data ahead of the home screen.
 */
public final class FeedCacheHelper {

    private FeedCacheHelper() {
    }

    /** Fetches the home channels while the splash is up, so home opens with fresh tabs. */
    public static void preloadHomeCatData() {
        AppChannelHelper.requestHomeChannel(false);
    }
}

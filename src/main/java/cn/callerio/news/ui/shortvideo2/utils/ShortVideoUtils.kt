package cn.callerio.news.ui.shortvideo2.utils

import cn.callerio.news.MyApp
import cn.callerio.news.ui.splash.helper.AppConfigHelper

/**
 * Rules of the short-video reward features.
 */
object ShortVideoUtils {
    /** Reward views (box, red packets, daily withdraw) show to logged-in readers of a full build. */
    @JvmStatic
    fun isCanShow(): Boolean = MyApp.isLogin() && !AppConfigHelper.isCleanVersion()
}

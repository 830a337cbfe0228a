package cn.callerio.news.utils.sputils

import cn.callerio.news.basic.storage.YouthSpContainer
import cn.callerio.news.utils.UserUtil

/**
 * The app's stored states: counters, show times and caches of the screens.
 * The key strings are the stored names; renaming one loses the values already saved.
 */
object YouthSpUtils : YouthSpContainer("YouthSp") {

    /** The red-packet (cash) version of the app is on for this user. */
    val IS_RED_PACKET_VERSION = YouthSpBoolean("IS_RED_PACKET_VERSION")

    /** Token of the shop plug-in; dropped at logout. */
    val SHOP_USER_TOKEN = YouthSpString("SHOP_USER_TOKEN")

    /** When the hot-rank feed was last checked (ms). */
    val FEED_HOT_RANK = YouthSpLong("FEED_HOT_RANK")

    /** The first hot-rank item, as JSON. */
    val feedInteractiveItem = YouthSpString("feed_interactive_item")

    /** The hot channel list, as JSON. */
    val feedHotsChannelList = YouthSpString("feed_hots_channel_list")

    /** Opens of the home screen. */
    val enter_home_activity_count = YouthSpInt("enter_home_activity_count")

    val videoTabClickTime = YouthSpTimestamp("video_tab_click_time")

    /** Logged-out users are led to the login page from home until they saw it once. */
    val isShowHomeLogin = YouthSpBoolean("is_show_home_login", true)

    val IS_REPORT_ACTIVE = YouthSpBoolean("IS_REPORT_ACTIVE")

    val IS_REPORT_SPLASH_LOAD = YouthSpBoolean("IS_REPORT_SPLASH_LOAD")

    /** The login prompt after a short-video reward, once a day. */
    val SHORT_VIDEO_REWARD_LOGIN_DIALOG = YouthSpTimestamp("SHORT_VIDEO_REWARD_LOGIN_DIALOG")

    // Splash ads shown today.
    val splashAdShowTime = YouthSpLong("splash_ad_show_time")
    val splashAdShowCount = YouthSpInt("splash_ad_show_count")

    // The home-screen widget.
    val widget_card_info = YouthSpString("widget_card_info")
    val widget_card_info_refresh_time = YouthSpDate(repository, "widget_card_info_refresh_time")
    val auto_add_app_widget = YouthSpDate(repository, "auto_add_app_widget")

    // Guides of the article reading reward.
    val articleRewardShareGuide2 = YouthSpBoolean("article_reward_share_guide2")
    val articleRewardReadGuide2 = YouthSpBoolean("article_reward_read_guide2")

    // Reward videos offered after reading, limited per day.
    val READ_REWARD_AD_DATE = YouthSpTimestamp("READ_REWARD_AD_DATE")
    val READ_REWARD_AD_COUNT = YouthSpInt("READ_REWARD_AD_COUNT")
    val READ_REWARD_AD_COUNT_LIMIT = YouthSpInt("READ_REWARD_AD_COUNT_LIMIT", 5)
    val READ_REWARD_AD_ECPM_LIMIT = YouthSpInt("READ_REWARD_AD_ECPM_LIMIT", 10)

    // Reading reward dialogs, limited per day.
    val READ_REWARD_DATE = YouthSpTimestamp("READ_REWARD_DATE")
    val READ_REWARD_COUNT = YouthSpInt("READ_REWARD_COUNT")

    /** The gold-egg reward record, as JSON. */
    val REWARD_RECORD_INFO = YouthSpString("REWARD_RECORD_INFO")

    // Close control of the interstitial after the short-video dialogs: the last show and the
    // shows on that day.
    val shortVideoBoxCloseControl192time = YouthSpTimestamp("short_video_box_close_control_192_time")
    val shortVideoBoxCloseControl192count = YouthSpInt("short_video_box_close_control_192_count")
    private val shortVideoDoubleCloseControl190Time = YouthSpTimestamp("short_video_double_close_control_190_time")
    private val shortVideoDoubleCloseControl190Count = YouthSpInt("short_video_double_close_control_190_count")

    fun getShortVideoDoubleCloseControl190Time() = shortVideoDoubleCloseControl190Time

    fun getShortVideoDoubleCloseControl190Count() = shortVideoDoubleCloseControl190Count

    // The user_back_time of the return (or new) user for which each dialog was handled;
    // -1 when never.
    val giveLoginRewardForBackTime = YouthSpLong("give_login_reward_for_back_time", -1L)
    val acquireLoginRewardForBackTime = YouthSpLong("acquire_login_reward_for_back_time", -1L)
    val laterAcquireRewardForBackTime = YouthSpLong("later_acquire_reward_for_back_time", -1L)
    val returnUserReadGuildBackTime = YouthSpLong("return_user_read_guild_back_time", -1L)
    val returnUserWithdrawTaskGuildBackTime = YouthSpLong("return_user_withdraw_task_guild_back_time", -1L)
    @get:JvmName("taskCenterHotShareBackTimeItem")
    val taskCenterHotShareBackTime = YouthSpLong("task_center_hot_share_back_time", -1L)

    /** Same as [taskCenterHotShareBackTime], for callers written with the getter name. */
    fun getTaskCenterHotShareBackTime() = taskCenterHotShareBackTime

    /** Shows of the return-user reading guide today. */
    val returnUserReadGuildShowCountToday = YouthSpTodayCount(repository, "return_user_read_guild_show_count")

    // The login dialog of the task center: the last show and its count on that day.
    val taskLoginShowTime = YouthSpLong("task_login_show_time")
    val taskLoginShowCount = YouthSpInt("task_login_show_count")

    // The account last shown in the task center, to tell what changed since.
    val taskCenterScoreCache = YouthSpInt("task_center_score_cache")
    val taskCenterRedPacketCache = YouthSpInt("task_center_red_packet_cache")
    val taskCenterReadScoreCache = YouthSpInt("task_center_read_score_cache")
    val taskCenterReadRedPacketCache = YouthSpInt("task_center_read_red_packet_cache")
    val taskCenterMoneyChangePromptTime = YouthSpTimestamp("task_center_money_change_prompt_time")
    val taskCenterMoneyChangePromptCount = YouthSpInt("task_center_money_change_prompt_count")

    // Reward videos of the sign-in, limited per day.
    @get:JvmName("taskRewardAdShowCountTodayItem")
    val taskRewardAdShowCountToday = YouthSpTodayCount(repository, "task_reward_ad_show_count")

    /** Same as [taskRewardAdShowCountToday], for callers written with the getter name. */
    fun getTaskRewardAdShowCountToday() = taskRewardAdShowCountToday
    val taskRewardAdShowCountDate = YouthSpTimestamp("task_reward_ad_show_count_date")

    /** The sign-in and task data last loaded, as JSON. */
    val myTaskSign = YouthSpString("my_task_sign")

    val new_user_read_mask = YouthSpBoolean("new_user_read_mask")

    val taskCenterDailyWithdrawGuideTime = YouthSpTimestamp("task_center_daily_withdraw_guide_time")

    /** The guide of the profitable-browse page, shown once. */
    val showBrowseProfitableGuide = YouthSpBoolean("show_browse_profitable_guide", true)

    val showBrowseRedPacketDialog = YouthSpBoolean("show_browse_red_packet_dialog")

    /** The user chose "not now" for binding a phone; per user, see [reloadSkipBind]. */
    var skipBindPhonePeriod = skipBindItem()
        private set

    /** Picks the skip-bind date of the user now logged in. */
    fun reloadSkipBind() {
        skipBindPhonePeriod = skipBindItem()
    }

    private fun skipBindItem() = YouthSpDate(repository, "skip_bind_phone_period_" + UserUtil.getUser().userId)

    /** Until when the home income prompt stays hidden ("not for 30 days"). */
    val homeIncomeHideShowTime = YouthSpDate(repository, "home_income_hide_show_time")

    val amountChangeShowCountToday = YouthSpTodayCount(repository, "amount_change_show_count")

    // The home global ad dialogs, limited per day.
    val globalAdShowCountToday = YouthSpTodayCount(repository, "global_ad_show_count")
    private val newGlobalAdShowCountToday = YouthSpTodayCount(repository, "new_global_ad_show_count")
    private val newGlobalAdShowCountDate = YouthSpTimestamp("new_global_ad_show_count_date")

    fun getNewGlobalAdShowCountToday() = newGlobalAdShowCountToday

    fun getNewGlobalAdShowCountDate() = newGlobalAdShowCountDate

    val HOME_EXIT_COUNT = YouthSpInt("HOME_EXIT_COUNT")

    /** The ad module config last loaded, as JSON. */
    val MODULE_MEDIA_CONFIG_CACHE = YouthSpString("MODULE_MEDIA_CONFIG_CACHE")

    // Ads of the ad modules, counted per day.
    val VOICE_MEDIA_SHOW_COUNT_TODAY = YouthSpTodayCount(repository, "VOICE_MEDIA_SHOW_COUNT")
    val VOICE_MEDIA_REQUEST_COUNT_TODAY = YouthSpTodayCount(repository, "VOICE_MEDIA_REQUEST_COUNT")
    val BROWSE_MEDIA_SHOW_COUNT_TODAY = YouthSpTodayCount(repository, "BROWSE_MEDIA_SHOW_COUNT")
    val MARKET_MEDIA_SHOW_COUNT_TODAY = YouthSpTodayCount(repository, "MARKET_MEDIA_SHOW_COUNT")

    val live_guild_dialog = YouthSpBoolean("live_guild_dialog")

    // The launcher badge of push messages.
    val pushBadgeNum = YouthSpInt("push_badge_num")
    val pushBadgeModifyTime = YouthSpTimestamp("push_badge_modify_time")
    val pushBadgeNotificationMorningTime = YouthSpTimestamp("push_badge_notification_morning_time")
    val pushBadgeNotificationEveningTime = YouthSpTimestamp("push_badge_notification_evening_time")

    /** The chat history of one AI assistant, as JSON. */
    fun chatGptCache(id: String?) = YouthSpString("chat_gpt_cache_" + id.orEmpty())

    /** When the feed of a channel was last refreshed (ms). */
    fun channelRefreshCache(channelId: String?) = YouthSpLong("channel_refresh_cache_" + channelId.orEmpty())
}

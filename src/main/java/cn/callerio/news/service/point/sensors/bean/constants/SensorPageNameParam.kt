/*
 * Holds compile-time string constants that name pages and popups for analytics tracking, grouped
 * by feature area. Most entries come in pairs. A constant ending in _ZH, _CN or _NAME carries a
 * Chinese display label, and its unsuffixed partner carries a snake_case identifier for the same
 * screen; some identifiers have no label partner. The POP_WINDOW_FROM_ and POP_WINDOW_TYPE_
 * constants differ: they hold a popup's source as a Chinese label and its type as a numeric
 * string. Because each is a const val in an object, its value is inlined at every use site.
 */
package cn.callerio.news.service.point.sensors.bean.constants

/**
 * 神策埋点页面名称
 *
 */
object SensorPageNameParam {

    /**
     * Unlike most constants below, these source values are the Chinese labels themselves, with no
     * separate snake_case identifier.
     */
    const val POP_WINDOW_FROM_SPLASH = "开屏" // 开屏弹窗
    const val POP_WINDOW_FROM_HOME = "首页" // 弹窗来源 首页
    const val POP_WINDOW_FROM_TASK = "任务" // 弹窗来源 任务
    const val POP_WINDOW_FROM_VIDEO = "视频" // 弹窗来源 视频
    const val POP_WINDOW_FROM_USER = "我的" // 弹窗来源 我的

    // 弹窗类型
    const val POP_WINDOW_TYPE_OTHER = "0"   // 其他
    /**
     * Type codes are strings, not integers, so callers must compare them as text; "0" is used for
     * any popup outside the other four kinds.
     */
    const val POP_WINDOW_TYPE_NEW_USER = "1"        //新手任务
    const val POP_WINDOW_TYPE_OFFLINE_REWARD = "2"  //离线奖励
    const val POP_WINDOW_TYPE_OPERATION = "3"       // 运营配置
    const val POP_WINDOW_TYPE_AD = "4"      // 广告

    //------------- 登录相关------------- Begin
    const val PRIVACY_AUTHORIZATION_POP_ZH = "隐私授权弹窗"
    /**
     * The unsuffixed constant holds the identifier and PRIVACY_AUTHORIZATION_POP_ZH holds the
     * label for the same popup; renaming one does not update the other.
     */
    const val PRIVACY_AUTHORIZATION_POP = "privacy_authorization_pop"

    //一键登录页面
    const val TASK_PAGE_ONE_CLICK_LOGIN_PAGE_ZH = "一键登录页"
    /**
     * Page identifiers end in _page and popup identifiers end in _pop, and most values in this
     * object follow that pattern.
     */
    const val TASK_PAGE_ONE_CLICK_LOGIN_PAGE = "task_page_one_click_login_page"

    //登录页面
    const val ONE_CLICK_LOGIN_POP_ZH = "登录抽屉弹窗"
    /**
     * The value is new_user_login_drawer_pop, not a one_click identifier; the one-click login
     * popup has its own pair, NEW_USER_ONE_CLICK_LOGIN_POP.
     */
    const val ONE_CLICK_LOGIN_POP = "new_user_login_drawer_pop"

    //一键登录授权弹窗
    const val ONE_CLICK_LOGIN_AUTHORIZATION_POP_ZH = "一键登录隐私授权弹窗"
    const val ONE_CLICK_LOGIN_AUTHORIZATION_POP = "one_click_login_authorization_pop"

    //电话授权弹窗
    const val TELEPHONE_AUTHORIZATION_POP_ZH = "电话授权弹窗"
    const val TELEPHONE_AUTHORIZATION_POP = "telephone_authorization_pop"

    //退出APP
    const val WITHDRAW_INTERCEPT_POP = "withdraw_intercept_pop"

    //提现任务引导弹窗
    const val WITHDRAW_TASK_GUIDE_POP_CN = "提现任务引导弹窗"
    /**
     * From here on, many pairs mark the Chinese label with _CN instead of _ZH; both suffixes play
     * the same role in a pair.
     */
    const val WITHDRAW_TASK_GUIDE_POP = "withdraw_task_guide_pop"


    //------------- 礼盒弹窗相关(use礼盒)------------- Begin
    //新人任务页的新人火爆转发弹窗
    const val NEWCOMER_SHARE_REWARD_POP_CN = "新人火爆转发引导弹窗"
    const val NEWCOMER_SHARE_REWARD_POP = "new_user_fire_share_guide_pop"

    //新人任务完成弹窗
    const val NEWCOMER_TASK_REWARD_POP_CN = "新手任务完成弹窗"
    /**
     * The value task_browse_guide_pop does not echo the constant name, so trace these events by
     * value, not by name.
     */
    const val NEWCOMER_TASK_REWARD_POP = "task_browse_guide_pop"

    //新人提现弹窗
    const val NEW_USER_FIRST_WITHDRAW_POP = "new_user_first_withdraw_pop"

    //邀请新人弹窗
    const val NEW_USER_INVITE_FRIEND_POP_CN = "新人邀请好友弹窗"
    const val NEW_USER_INVITE_FRIEND_POP = "new_user_invite_friend_pop"

    //工位签到成功弹窗
    const val NEW_USER_SIGN_SUCCESS_VIDEO_POP = "new_user_sign_success_video_pop"

    //------------- 礼盒弹窗相关------------- End


    //------------- 通知弹窗相关------------- Begin
    //新手专享提现弹窗
    const val NEW_USER_WITHDRAWAL_POP_ZH = "新人专享提现弹窗"
    const val NEW_USER_WITHDRAWAL_POP = "new_user_withdrawal_pop"

    //新用户红包弹窗
    const val NEW_USER_RED_POP_ZH = "新用户红包弹窗"
    const val NEW_USER_RED_POP = "new_user_red_pop"

    //定时红包待领取弹窗
    const val NEW_USER_RED_TIMING_POP = "new_user_red_timing_pop"

    //开红包弹窗
    const val NEW_USER_RED_OPEN_POP = "new_user_red_open_pop"

    //新人明日提现提醒弹窗
    const val NEW_USERS_TOMORROW_WITHDRAW_REMIND_POP_CN = "新人明日提现提醒弹窗"
    const val NEW_USERS_TOMORROW_WITHDRAW_REMIND_POP = "new_users_tomorrow_withdraw_remind_pop"

    // 通知签到
    const val SIGN_SUCCESS_POP_CN = "签到完成弹窗"
    const val SIGN_SUCCESS_POP = "sign_in_success_pop"

    //一键登录弹窗
    const val NEW_USER_ONE_CLICK_LOGIN_POP_CN = "一键登录弹窗"
    const val NEW_USER_ONE_CLICK_LOGIN_POP = "new_user_one_click_login_pop"

    //新人阅读引导弹窗
    const val NEW_USER_READ_GUIDE_POP_CN = "新人阅读引导弹窗"
    const val NEW_USER_READ_GUIDE_POP = "new_user_read_guide_pop"

    //新人分享引导弹窗
    const val NEW_USER_SHARE_GUIDE_POP_CN = "新人分享引导弹窗"
    const val NEW_USER_SHARE_GUIDE_POP = "new_user_share_guide_pop"

    //新人分享群组引导弹窗
    const val NEW_USER_SHARE_GROUP_GUIDE_POP_CN = "新人分享群组引导弹窗"
    const val NEW_USER_SHARE_GROUP_GUIDE_POP = "new_user_share_group_guide_pop"

    //回归用户专属弹窗
    const val RETURN_USER_EXCLUSIVE_POP_CN = "回归用户专属弹窗"
    const val RETURN_USER_EXCLUSIVE_POP = "return_user_exclusive_pop"

    //新人玩现金红包
    const val NEW_CIRCLE_RED_POP_CN = "转圈红包奖励弹窗"
    const val NEW_CIRCLE_RED_POP = "new_circle_red_pop"

    //通用奖励到账弹窗
    const val TASK_CENTER_GENERAL_AWARD_POP_CN = "通用奖励到账弹窗"
    /**
     * The identifier general_award_get_pop drops the TASK_CENTER_ prefix used in the constant
     * name, and be_read_award_get_pop below does the same.
     */
    const val TASK_CENTER_GENERAL_AWARD_POP = "general_award_get_pop"

    //被阅读奖励到账弹窗
    const val TASK_CENTER_READ_AWARD_POP_CN = "被阅读奖励到账弹窗"
    const val TASK_CENTER_READ_AWARD_POP = "be_read_award_get_pop"

    //转圈金蛋奖励弹窗
    const val CIRCLE_EGG_AWARD_POP_NAME = "转圈金蛋奖励弹窗"
    /**
     * Here the label partner ends in _NAME rather than _ZH or _CN.
     */
    const val CIRCLE_EGG_AWARD_POP = "circle_egg_award_pop"

    //新用户登录成功0.3元弹窗
    const val NEW_USER_LOGIN_RECEIVE_CASH_POP_CN = "登录成功领0.3元弹窗"
    /**
     * The 0.3 amount is fixed text inside the label and is not taken from any reward value.
     */
    const val NEW_USER_LOGIN_RECEIVE_CASH_POP = "new_user_login_receive_cash_pop"

    //新人登录红包弹窗
    const val NEW_USER_LOGIN_POP_CN = "新人登录红包弹窗"
    const val NEW_USER_LOGIN_POP = "new_user_login_pop"

    //------------- 通知弹窗相关 ------------- END


    //------------- 支付宝相关------------- Begin
    //福利支付宝-现金红包弹窗
    const val MY_ALIPAY_CASH_RED_PAGE_CN = "现金红包支付宝页面"
    /**
     * The first entry in this Alipay group is a page identifier; the entries after it are popups.
     */
    const val MY_ALIPAY_CASH_RED_PAGE = "my_alipay_cash_red_page"

    //奖励升级弹窗
    const val MY_ALIPAY_AWARD_UPGRADE_POP_CN = "奖励升级弹窗"
    const val MY_ALIPAY_AWARD_UPGRADE_POP = "my_alipay_award_upgrade_pop"

    //专属补贴弹窗
    const val MY_ALIPAY_EXCLUSIVE_SUBSIDY_POP_CN = "专属补贴弹窗"
    const val MY_ALIPAY_EXCLUSIVE_SUBSIDY_POP = "my_alipay_exclusive_subsidy_pop"

    //定时红包待领取弹窗
    const val MY_ALIPAY_TIMING_RED_POP_CN = "定时红包待领取弹窗"
    /**
     * This popup has the same Chinese label as the comment on NEW_USER_RED_TIMING_POP but a
     * different identifier, so the two are reported separately.
     */
    const val MY_ALIPAY_TIMING_RED_POP = "my_alipay_timing_red_pop"

    //新手用户弹窗
    const val MY_ALIPAY_NEW_USER_POP_CN = "新手用户弹窗"
    const val MY_ALIPAY_NEW_USER_POP = "my_alipay_new_user_pop"

    //打卡挽留弹窗
    const val MY_ALIPAY_PUNCH_DETENTION_POP_CN = "打卡挽留弹窗"
    const val MY_ALIPAY_PUNCH_DETENTION_POP = "my_alipay_punch_detention_pop"

    //累计打卡提现弹窗
    const val MY_ALIPAY_PUNCH_WITHDRAW_POP_CN = "累计打卡提现弹窗"
    const val MY_ALIPAY_PUNCH_WITHDRAW_POP = "my_alipay_punch_withdraw_pop"

    //限时打款特权弹窗
    const val MY_ALIPAY_TIME_LIMIT_POP_CN = "限时打款特权弹窗"
    const val MY_ALIPAY_TIME_LIMIT_POP = "my_alipay_time_limit_pop"

    //好友红包打款弹窗
    const val MY_ALIPAY_FRIEND_RED_POP_CN = "好友红包打款弹窗"
    const val MY_ALIPAY_FRIEND_RED_POP = "my_alipay_friend_red_pop"
    //------------- 支付宝相关------------- End

    // 看看赚 浏览红包弹窗
    const val KKZ_BROWSE_POP_CN = "看看赚浏览红包弹窗"
    const val KKZ_BROWSE_POP = "kkz_browse_pop"

    // 看看赚 奖励发放金币弹窗
    const val BROWSE_EARN_REWARD_POP_CN = "看看赚奖励发放弹窗"
    /**
     * All four browse-earn identifiers start with kkz_, whether the constant name uses KKZ or
     * BROWSE_EARN.
     */
    const val BROWSE_EARN_REWARD_POP = "kkz_award_grant_pop"

    // 看看赚 完成弹窗
    const val BROWSE_EARN_COMPLETED_POP_CN = "看看赚完成弹窗"
    const val BROWSE_EARN_COMPLETED_POP = "kkz_complete_pop"

    // 看看赚 挽留弹窗
    const val BROWSE_EARN_RETAIN_POP_CN = "看看赚挽留弹窗"
    const val BROWSE_EARN_RETAIN_POP = "kkz_detention_pop"

    // 新人任务墙
    const val NEWCOMER_PAGE_CN = "新用户任务页"
    /**
     * This has the same value and label as TASK_NEW_USERS_PAGE below, so events sent with either
     * constant cannot be told apart.
     */
    const val NEWCOMER_PAGE = "task_new_users_page"

    // 老用户任务墙
    const val TASK_CENTER_PAGE = "task_page"

    // 回归用户tab
    const val TASK_RETURN_USERS_PAGE_ZH = "回归用户任务页"
    const val TASK_RETURN_USERS_PAGE = "task_return_users_page"

    // 新人用户tab
    const val TASK_NEW_USERS_PAGE_ZH = "新用户任务页"
    const val TASK_NEW_USERS_PAGE = "task_new_users_page"

    //------------- 小视频相关------------- Begin
    //小视频页面
    const val LITTLE_VIDEO_PAGE_CN = "小视频"
    /**
     * The label here is the bare word for the page, with no page or popup suffix like the other
     * labels.
     */
    const val LITTLE_VIDEO_PAGE = "little_video_page"
    //小视频欢喜红包弹窗
    const val LITTLE_VIDEO_SURPRISE_RED_POP = "little_video_surprise_red_pop"
    //------------- 小视频相关------------- End

    //------------- 文章详情页相关------------- Begin
    //文章详情
    const val ARTICLE_DETIAL_PAGE = "article_detial_page"
    //分享面板
    const val ARTICLE_DETAIL_SHARE_PANNEL = "article_detail_share_pannel"
    //分享成功弹窗
    const val ARTICLE_DETAIL_SHARE_SUCCESS_POP = "article_detail_share_success_pop"
    //------------- 文章详情页------------- End

}

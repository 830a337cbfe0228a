/*
 * Holds home-screen settings as one immutable value in which every field has a default, so a
 * partial config still builds. @JvmOverloads lets Java callers omit trailing arguments. Callers
 * read flags directly, except the video-task check, which goes through a helper.
 */
package cn.callerio.news.model.config

import cn.callerio.news.model.ActiveInfo
import cn.callerio.news.model.HomeSpecial
import cn.callerio.news.model.MenuTask

data class HomeStyleConfig @JvmOverloads constructor(
    val special: HomeSpecial = HomeSpecial(),
    val menu: MenuTask? = null,
    val task_tab_daily_task_fold_count: Int = 5,
    val read_phone_permission_time: Int = 172800000,
    val notice_switch_new: NotificationDialogBean? = null,
    val withdraw_page_url: String = "",
    val android_thumb_adapter: Int = 1,
    val backspace_refresh_config: Int = 1,
    val video_tab: Int = 0,
    val video_tab_unlogin: Int = 0,
    val short_tab_visible: Int = 1,
    val home_corner_icon: ActiveInfo? = null,
    val home_activity_config: ActiveInfo? = null,
    val share_ui_config: ShareConfig? = null,
    val feedback_url: String? = null,
    val short_video_unlogin_tip: String? = null,
    val is_seven_reg: Int? = null,//用于判断是否开启激励视频任务：1-开启；0：关闭
    val global_pop_dialog: GlobalPopDialog? = null,
    val high_price_cache_show_config: GlobalPopDialog? = null,
    val high_price_sign_config: GlobalPopDialog? = null,
    @get:JvmName("incomeExpressDialog") val income_express_dialog: GlobalAmountChangeDialog? = null
) {

    // Callers also use the getter form.
    fun getIncome_express_dialog(): GlobalAmountChangeDialog? = income_express_dialog


    /**
     * Only an exact 1 gives true; null (the default), 0 or any other number gives false.
     */
    fun isShowVideoAction(): Boolean {
        return is_seven_reg == 1
    }
}

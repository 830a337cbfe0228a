/*
 * Task-center data lives in one singleton: each RequestOrCache value wraps a lambda that builds an
 * API observable and maps the response to its items. The sign-info request also posts its items to
 * signInfoLiveData, and wasFirstExtract reads and writes through that posted value.
 */
package cn.callerio.news.ui.taskcenter.helper

import androidx.lifecycle.MutableLiveData
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.model.DialogTextBean
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.SignUserInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

object TaskCenterDataHelper {

    val newcomerGuideConfig = RequestOrCache(
            { ApiService.instance.newcomerGuideConfig().map { it.items } }
    )

    val newcomerLoginReward = RequestOrCache(
            { ApiService.instance.newcomerLoginReward(1).map { it.items } }
    )

    val signInfoLiveData = MutableLiveData<TaskCenterSignInfo>()

    /**
     * Returns false until sign info with a user has been posted; the setter then does nothing.
     */
    var wasFirstExtract: Boolean
        get() = signInfoLiveData.value?.user?.isFirstExtract ?: false
        set(value) {
            // Changes the held object in place, so observers are not notified.
            signInfoLiveData.value?.user?.isFirstExtract = value
        }

    val signInfo = RequestOrCache(
            {
                // Read fresh on each request and sent as JSON along with the current user id.
                val extra = ModuleMediaCacheManager.peekTaskCenterYouthMediaExtra()
                System.currentTimeMillis()
                val observable = ApiService.instance.getTaskCenterSignInfo(MyApp.getUser().userId, extra.toJson())
                // The side effects run for each response before map passes the items on.
                observable
                        .doOnNext {
                            // Publish the sign info, sync the account balances and keep a local copy
                            YouthThreadUtils.runOnUiThread { signInfoLiveData.value = it.items }
                            // Either balance is passed as null when the response has no user.
                            UserCenterHelper.updateUserAccount(it.items.user?.red_packet, it.items.user?.score)
                            YouthSpUtils.myTaskSign.value = JsonUtils.toJson(it.items)
                        }
                        .map { it.items }
            }
    )
}

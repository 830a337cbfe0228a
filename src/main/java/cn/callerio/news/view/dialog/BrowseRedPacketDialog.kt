/*
 * Keeps the browse-earn state fetched from the server in a process-wide singleton and warms the
 * Lottie cache for the enter dialog's animations. preLoadBrowseDialogData requests the state with
 * a login flag and replaces browseEarnState on a non-null result. getTaskCenterBrowseState then
 * reads that state.
 */
package cn.callerio.news.view.dialog

import cn.callerio.news.MyApp
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.browse.bean.BrowseEarnState
import cn.callerio.news.model.event.TaskCenterBrowseEarnTaskChangeEvent
import cn.callerio.news.network.api.ApiService
import com.airbnb.lottie.LottieCompositionFactory
import kotlin.jvm.JvmStatic

object BrowseRedPacketDialog {
    var browseEarnState: BrowseEarnState ? = null
    private const val TAG = "BrowseRedPacketDialog"

    /**
     * These are the same URLs BrowseEarnEnterDialog loads, so fetching them here fills Lottie's
     * URL-keyed cache before the dialog needs them.
     */
    const val BROWSE_EARN_CLICK = "http://res.app.example/app_icon/animation/browseEarnClickV2.zip"
    const val BROWSE_MOB_CLICK = "https://res-oss.app.example/app-res/1666770491213.zip"

    /**
     * 任务中心展示开关
     */
    @JvmStatic
    fun getTaskCenterBrowseState():Boolean{
        // False until a response with items has arrived; after that, true only while
        // is_browse_earn_user equals 1.
        return browseEarnState != null && browseEarnState?.is_browse_earn_user == 1
    }

    @JvmStatic
    fun preLoadBrowseDialogData() {
        YouthLogger.d(TAG, "preLoadBrowseDialogData")
        ApiService.getInstance()
            .requestIsShowBrowseDialog(
                if (MyApp.isLogin())
                    1
                else
                    0
            )
            .subscribe(
                {
                    // A response without items, or an error, leaves the previous browseEarnState
                    // in place.
                    if (it.items != null) {
                        browseEarnState = it.items
                        browseEarnState?.apply {
                            // The browse-earn animation is preloaded only when getState(5) returns
                            // true, while the new-user animation is preloaded on every non-null
                            // result.
                            if (getState(5)){
                                // 预加载看看赚动画
                                LottieCompositionFactory.fromUrl(MyApp.getAppContext(),BrowseRedPacketDialog.BROWSE_EARN_CLICK)
                            }
                        }
                        LottieCompositionFactory.fromUrl(MyApp.getAppContext(),BrowseRedPacketDialog.BROWSE_MOB_CLICK)
                        if (!MyApp.isLogin()){
                            // 未登录时通知任务中心浏览任务变化
                            RxStickyBus.getInstance().post(TaskCenterBrowseEarnTaskChangeEvent())
                        }

                    }
                },
                { it.printStackTrace() })
    }
}

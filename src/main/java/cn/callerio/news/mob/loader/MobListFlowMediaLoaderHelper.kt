/*
 * Loads one list-flow ad for a position, first from the local cache and otherwise through a live
 * request. The public entry passes its arguments to the cache check, which falls back to the
 * request path when nothing is cached. Both paths attach show and click listeners that report
 * under sceneId, then hand the ad to successCallback on the main thread. The request path can show
 * a loading view and checks the inherited mediaRequestCanceled flag when a result arrives. If the
 * request was canceled, no callback fires and the ad is released.
 */
package cn.callerio.news.mob.loader

import android.app.Activity

import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runMainThread
import cn.callerio.news.basic.utils.transformPixels
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.loader.base.ModuleMediaLoaderBase

import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/*
 * 说明：中青看点信息流广告加载器
 * */
class MobListFlowMediaLoaderHelper : ModuleMediaLoaderBase() {

    // 日志标识
    private val classTarget: String = MobListFlowMediaLoaderHelper::class.java.simpleName

    // 默认信息流广告请求参数
    private val defaultSlotRequestParams: SlotRequestParams = let {
        // Built once per helper instance, so the cash-back amount is read when the helper is
        // constructed. Height keeps a 16:9 ratio to the width: a width of 360 gives 360 / 16 * 9 =
        // 202.5.
        SlotRequestParams().apply {
            // 设置请求广告数量
            setRequestCount(1)
            // 设置需要视图的宽度(屏幕宽度减去32dp的边距)
            viewAcceptedWidth = (YouthResUtils.getScreenWidth() - 32.dp2px).transformPixels.toFloat()
            // 设置需要视图的高度(按宽度16:9计算)
            viewAcceptedHeight = (viewAcceptedWidth / 16.0f * 9.0f)
            // 设置订单返现金额
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
    }

    /*
     * 说明：信息流广告加载主程序
     * 参数：activity = 当前的activity对象
     *      sceneId = 各个入口对应的标识符
     *      positionId = 上游平台的广告标识符
     *      showLoading = 是否显示加载动画(默认为false)
     *      failedCallback = 广告请求失败的回调(默认为null)
     *      successCallback = 广告请求成功的回调(默认为null)
     *      slotRequestParams = 广告请求参数(默认为默认请求参数)
     * 返回： 空
     * */
    fun requestListFlowMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = false,
        failedCallback: ((Int, String) -> Unit)? = null,
        successCallback: ((media: MobListFlowMedia) -> Unit)? = null,
        slotRequestParams: SlotRequestParams? = defaultSlotRequestParams
    ) {
        // Arguments pass through unchanged, including a null slotRequestParams. Only the live
        // request replaces null with the defaults.
        handleCheckedMobListFlowMedia(
            activity, sceneId, positionId, showLoading, failedCallback, successCallback, slotRequestParams
        )
    }

    // 加载中青看点信息流广告的缓存
    private fun handleCheckedMobListFlowMedia(
        activity: Activity, sceneId: String, positionId: String, showLoading: Boolean = false,
        failedCallback: ((Int, String) -> Unit)? = null, successCallback: ((media: MobListFlowMedia) -> Unit)? = null,
        slotRequestParams: SlotRequestParams? = defaultSlotRequestParams
    ) {
        // 尝试从本地缓存中加载中青看点信息流广告
        val media = ModuleMediaCacheManager.loadCachedMobListFlowMedia(positionId, false)
        // 判断是否存在中青看点信息流广告的本地缓存
        if (media != null) {
            // 设置中青看点信息流广告展示的回调
            media.setMediaShowListener {
                // 上报信息流展示事件
                media.reportMediaShow(sceneId)
                // 打印显示中青看点信息流广告回调
                YouthLogger.e(classTarget, "中青看点信息流广告展示")
            }
            // 设置中青看点信息流广告点击的回调
            media.setMediaClickListener {
                // 上报信息流点击事件
                media.reportMediaClick(sceneId)
                // 打印中青看点信息流广告点击
                YouthLogger.e(classTarget, "中青看点信息流广告点击")
            }
            // 切换到主线程来回调广告的缓存
            runMainThread {
                // On the cached path the loading view is never shown or hidden, and failedCallback
                // is never called, even when showLoading is true.
                successCallback?.invoke(media)
            }
        } else {
            // 尝试手动请求中青看点信息流广告
            handleRequestMobListFlowMedia(
                activity, sceneId, positionId, showLoading, failedCallback, successCallback, slotRequestParams
            )
        }
    }

    // 加载中青看点信息流广告的请求
    private fun handleRequestMobListFlowMedia(
        activity: Activity, sceneId: String, positionId: String, showLoading: Boolean = false,
        failedCallback: ((Int, String) -> Unit)? = null, successCallback: ((media: MobListFlowMedia) -> Unit)? = null,
        slotRequestParams: SlotRequestParams? = defaultSlotRequestParams
    ) {
        // 请求广告前显示加载动画
        if (showLoading) {
            // The view is hidden again only when the request finishes and was not canceled. After
            // a cancel it stays as the base class left it.
            showMediaLoadingView(activity)
        }
        // 初始化为中青看点信息流广告
        val media = MobListFlowMedia(positionId)
        // 设置中青看点信息流广告请求失败的回调
        media.setMediaRequestFailedListener { code, message ->
            // 打印中青看点信息流广告请求失败的信息
            YouthLogger.e(classTarget, "中青看点信息流广告请求失败: Code=$code, Message=$message")
            // 判断当前的请求是否被取消了
            if (!mediaRequestCanceled) {
                // 取消加载动画
                if (showLoading) {
                    // On failure the view is hidden on the listener's own thread before switching
                    // to the main thread. On success it is hidden inside the main-thread block.
                    hideMediaLoadingView()
                }
                // 切换到主线程来回调广告请求的情况
                runMainThread {
                    // The SDK's code and message are passed through unchanged. The ad is released
                    // after this is scheduled, so the callback receives no media object.
                    failedCallback?.invoke(code, message)
                }
            }
            // 释放广告资源
            media.release()
        }
        // 设置中青看点信息流广告请求成功的回调
        media.setMediaRequestSuccessListener {
            // 打印中青看点信息流广告请求成功
            YouthLogger.e(classTarget, "中青看点信息流广告请求成功")
            //判断当前的请求是否被取消了
            if (mediaRequestCanceled) {
                // A canceled request that still succeeds is dropped: no callback runs and the
                // loading view is not touched here.
                YouthLogger.e(classTarget, "中青看点信息流广告加载已经取消，回收广告对象~")
                // 释放广告资源
                media.release()
            } else {
                // 设置中青看点信息流广告展示的回调
                media.setMediaShowListener {
                    // 上报信息流展示事件
                    media.reportMediaShow(sceneId)
                    // 打印显示中青看点信息流广告回调
                    YouthLogger.e(classTarget, "中青看点信息流广告展示")
                }
                // 设置中青看点信息流广告点击的回调
                media.setMediaClickListener {
                    // 上报信息流点击事件
                    media.reportMediaClick(sceneId)
                    // 打印中青看点信息流广告点击
                    YouthLogger.e(classTarget, "中青看点信息流广告点击")
                }
                // 切换到主线程来回调广告的结果
                runMainThread {
                    // 取消加载动画
                    if (showLoading) {
                        // The loading view is hidden before delivery, so the caller gets the ad
                        // after the view is gone.
                        hideMediaLoadingView()
                    }
                    // The show and click listeners are set before delivery, so the first show the
                    // caller triggers is already reported.
                    successCallback?.invoke(media)
                }
            }
        }
        // 发起中青看点信息流广告的请求
        media.loadListFlowMedia(activity, slotRequestParams ?: defaultSlotRequestParams)
    }

}

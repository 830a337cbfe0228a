/*
 * Decides which ad to show for a scene and position, then shows it. The order is a locked special
 * ad, a locked mixed ad, a special ad whose timing is due, a cached mixed ad, and finally a
 * freshly loaded one. requestMixedMedia is the entry point, and each path that fails hands control
 * to the next through a callback, ending in requestCachedMobMixedMedia and then the network load
 * in handleRequestMobMixedMedia. Before a locked ad is shown, the two handleCheckVoiceSpecialMedia
 * overloads look for a voice ad priced above it and show that instead. handleMobMixeMediaShow
 * wires the show, click and close listeners of every mixed ad, reports to awardVerifyCallback on
 * close and returns cached ads to the cache.
 */
package cn.callerio.news.mob.loader

import android.app.Activity

import cn.callerio.news.basic.utils.runMainThread
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.cache.ModuleMediaCacheBase
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.cache.SpecialMediaManager
import cn.callerio.news.mob.cache.helper.ModuleMediaRequestHelper
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.toYouthMediaExtra
import cn.callerio.news.mob.loader.base.ModuleMediaLoaderBase

import com.youth.mob.media.YouthMobMedia
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * 处理联盟混合类型广告的请求与展示
 */
class MobMixedMediaLoaderHelper : ModuleMediaLoaderBase() {
    /**
     * Tag passed to every YouthLogger call in this class, so each log line carries the class's
     * simple name.
     */
    private val classTarget = MobMixedMediaLoaderHelper::class.java.simpleName

    /**
     * @Description 预加载广告对象
     */
    fun preloadMobMixedMedia(positionId: String) {
        // Only registers the position under the "MixedMedia" key with the cache manager;
        // requestCachedMobMixedMedia later reads cached mixed ads by the same positionId.
        ModuleMediaCacheManager.insertModuleMediaPreload("MixedMedia", positionId)
    }

    /**
     * @Description 请求展示混合类型广告
     */
    fun requestMixedMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        ignoreSpecialMedia: Boolean = false,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,//请求广告的错误信息回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        //判断是否有锁定的广告数据
        when (val mediaExtra = ModuleMediaCacheManager.loadLockedMedia(sceneId, positionId)) {//获取锁定的广告数据
            is SpecialMediaExtra -> {
                //直接展示本地锁定的广告
                YouthLogger.v(classTarget, "获取锁定的特殊广告数据: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${mediaExtra.toYouthMediaExtra().toJson()}")
                // A locked special ad takes the longest fallback chain: voice check, then the
                // locked special ad, then a cached or network mixed ad. failedCallback is passed
                // so that last step can report load errors.
                handleShowLockedSpecialMedia(activity, sceneId, positionId, showLoading, mediaExtra, failedCallback, awardVerifyCallback)
            }
            is MobMixedMedia -> {
                //直接展示本地锁定的广告
                YouthLogger.v(classTarget, "获取锁定的厂商广告数据: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${mediaExtra.toYouthMediaExtra().toJson()}")
                // failedCallback is not passed on this path; the locked mixed ad is shown directly
                // and there is no network load to report on.
                handleShowLockedMobMixedMedia(activity, sceneId, positionId, showLoading, mediaExtra, awardVerifyCallback)
            }
            else//没有锁定的广告数据
            -> {
                //判断是否忽略特殊广告的检测时机
                if (!ignoreSpecialMedia) {
                    //检测特殊广告是否到了展示时机
                    checkSpecialMediaShowTiming(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
                } else {
                    //请求展示缓存的联盟广告
                    requestCachedMobMixedMedia(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
                }
            }
        }
    }

    /**
     * @Description 展示本地锁定的特殊广告
     */
    private fun handleShowLockedSpecialMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        specialMediaExtra: SpecialMediaExtra,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,//请求广告的错误信息回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        //先检测语音红包广告，失败后再展示本地锁定的特殊广告
        handleCheckVoiceSpecialMedia(activity, sceneId, positionId, showLoading, specialMediaExtra, {
            // Runs when no higher-priced voice ad was shown, either because the check found none
            // or because showing the voice ad failed.
            YouthLogger.v(classTarget, "检查语音红包广告失败: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${specialMediaExtra.toYouthMediaExtra().toJson()}")
            //展示本地锁定的特殊广告
            showLockedSpecialMedia(activity, sceneId, positionId, showLoading, specialMediaExtra, {
                //请求展示缓存的联盟广告
                requestCachedMobMixedMedia(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
            }, awardVerifyCallback)
        }, awardVerifyCallback)
    }

    /**
     * @Description 检测语音红包插入是否存在更高价的广告
     */
    private fun handleCheckVoiceSpecialMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        specialMediaExtra: SpecialMediaExtra,
        requestFailCallback: () -> Unit,
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        // The voice check needs both the position and the strategy ID of the locked ad; if either
        // is empty the caller's fallback runs at once.
        val policyId = specialMediaExtra.policyId
        if (positionId.isEmpty() || policyId.isEmpty()) {
            //广告位ID或策略ID为空
            requestFailCallback.invoke()
            return
        }
        // The shared voice insert and request counters are passed along with the IDs, so the
        // result can change with how many voice ads were already inserted and requested.
        val specialMediaInfo = SpecialMediaManager.handleCheckVoiceSpecialMedia(ModuleMediaCacheBase.voiceMediaInsertCount, ModuleMediaCacheBase.voiceMediaRequestCount, positionId, policyId)
        // A voice ad wins only when it is strictly dearer: with slotPrice 100, a voice price of
        // 120 is shown, while a price of 100 or no result falls back.
        if (specialMediaInfo == null || specialMediaInfo.mediaPrice <= specialMediaExtra.slotPrice) {
            //没有广告数据或者广告价格不高于当前的广告
            requestFailCallback.invoke()
            return
        }
        //展示语音红包广告数据
        showLockedSpecialMedia(activity, sceneId, positionId, showLoading, SpecialMediaManager.createVoiceMediaExtra(specialMediaExtra.sceneId, specialMediaExtra.policyId, specialMediaExtra.positionId), {
            // If the voice ad fails to show, the same fallback runs as when no voice ad was found.
            requestFailCallback.invoke()
        }, awardVerifyCallback)
    }

    /**
     * @Description 使用锁定的特殊类型广告
     */
    private fun showLockedSpecialMedia(
        activity: Activity, sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        specialMediaExtra: SpecialMediaExtra, //需要展示的特殊类型广告数据
        requestFailedCallback: (() -> Unit),  //广告展示失败回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        YouthLogger.v(classTarget, "展示锁定的特殊广告: PositionId=${positionId}, YouthMediaExtra=${specialMediaExtra.toYouthMediaExtra().toJson()}")

        // The loading view is opened only for "voice" ads, but on success hideMediaLoadingView
        // runs whenever showLoading is true, whatever the type.
        if (showLoading && specialMediaExtra.mediaType == "voice") {
            //展示加载弹窗
            showMediaLoadingView(activity)
        }

        //修改当前广告的请求模式
        changeMediaRequestType(specialMediaExtra.mediaType)
        //展示锁定的特殊广告
        ModuleMediaCacheManager.showLockedSpecialMedia(activity, specialMediaExtra, {
            // it is the result from the cache manager. On true the request type is reset and the
            // show is reported; on false control goes to requestFailedCallback, and the request
            // type and loading view are left for the fallback to change.
            if (it) {
                //广告展示成功
                changeMediaRequestType("")
                if (showLoading) {
                    //关闭加载页面
                    hideMediaLoadingView()
                }
                //上报广告的使用情况
                YouthMobMedia.reportMediaUsedScenarios(positionId, true)
                //上报广告展示成功
                reportMediaShow(specialMediaExtra, sceneId)
            } else {
                //广告展示失败
                requestFailedCallback.invoke()
            }
        }, awardVerifyCallback)
    }

    /**
     * @Description 展示锁定的联盟类型广告
     */
    private fun handleShowLockedMobMixedMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        mobMixedMedia: MobMixedMedia,
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        //先检测语音红包广告，失败后再展示锁定的联盟广告
        handleCheckVoiceSpecialMedia(activity, sceneId, positionId, showLoading, mobMixedMedia, {
            YouthLogger.v(classTarget, "检查语音红包广告失败: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${mobMixedMedia.toYouthMediaExtra().toJson()}")
            // The locked mixed ad is the last choice on this path, shown whether the check failed
            // for an empty ID, a missing voice ad or a lower voice price.
            showLockedMobMixedMedia(activity, sceneId, positionId, showLoading, mobMixedMedia, awardVerifyCallback)
        }, awardVerifyCallback)
    }

    /**
     * @Description 检测语音红包插入是否存在更高价的广告
     */
    private fun handleCheckVoiceSpecialMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        mobMixedMedia: MobMixedMedia,
        requestFailCallback: () -> Unit,
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        // The strategy ID is read through a nullable chain, so a missing request info or position
        // info is treated the same as an empty ID.
        val policyId = mobMixedMedia.mediaRequestInfo?.mediaPositionInfo?.policyId
        if (positionId.isEmpty() || policyId == null || policyId.isEmpty()) {
            //广告位ID或策略ID为空
            requestFailCallback.invoke()
            return
        }
        val specialMediaInfo = SpecialMediaManager.handleCheckVoiceSpecialMedia(ModuleMediaCacheBase.voiceMediaInsertCount, ModuleMediaCacheBase.voiceMediaRequestCount, positionId, policyId)
        // Here the mixed ad's ecpm is the bar, as slotPrice is for special ads; a voice price
        // equal to ecpm does not replace it.
        if (specialMediaInfo == null || specialMediaInfo.mediaPrice <= mobMixedMedia.ecpm) {
            //没有广告数据或者广告价格不高于当前的广告
            requestFailCallback.invoke()
            return
        }
        //展示语音红包广告数据
        showLockedSpecialMedia(activity, sceneId, positionId, showLoading, SpecialMediaManager.createVoiceMediaExtra(sceneId, mobMixedMedia), {
            requestFailCallback.invoke()
        }, awardVerifyCallback)
    }

    /**
     * @Description 展示锁定的联盟广告
     */
    private fun showLockedMobMixedMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        mobMixedMedia: MobMixedMedia,
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        YouthLogger.v(classTarget, "展示锁定的联盟广告: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${mobMixedMedia.toYouthMediaExtra().toJson()}")
        //修改当前广告的请求模式
        changeMediaRequestType("media")
        //上报广告的使用情况
        YouthMobMedia.reportMediaUsedScenarios(positionId, true)
        //展示联盟广告
        handleMobMixeMediaShow(mobMixedMedia, activity, sceneId, positionId, true, awardVerifyCallback)
        // The loading view is hidden right after show is called, and the request type goes back to
        // an empty string.
        if (showLoading) {
            hideMediaLoadingView()
        }
        changeMediaRequestType("")
    }

    /**
     * @Description 检查特殊广告的展示时机
     */
    private fun checkSpecialMediaShowTiming(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,//请求广告的错误信息回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        //检测特殊广告是否到了展示时机
        val specialMediaExtra = ModuleMediaCacheManager.checkSpecialMediaShowTiming(sceneId, positionId)
        YouthLogger.v(classTarget, "检查特殊广告展示的时机: SceneId=${sceneId}, PositionId=${positionId}, ShowTiming=${specialMediaExtra != null}, YouthMediaExtra=${specialMediaExtra?.toYouthMediaExtra().toJson()}")
        // A non-null result means a special ad is due now; null goes straight to the cached mixed
        // ad.
        if (specialMediaExtra != null) {
            //展示特殊类型广告
            if (showLoading && specialMediaExtra.mediaType == "voice") {
                //展示加载弹窗
                showMediaLoadingView(activity)
            }
            //修改当前广告的请求模式
            changeMediaRequestType(specialMediaExtra.mediaType)
            //展示锁定的特殊广告
            ModuleMediaCacheManager.showLockedSpecialMedia(activity, specialMediaExtra, {
                YouthLogger.v(classTarget, "特殊广告展示结果: Result=${it}")
                // Works like showLockedSpecialMedia, except that a failed show falls back to
                // requestCachedMobMixedMedia rather than to a callback from the caller.
                if (it) {
                    //广告展示成功
                    changeMediaRequestType("")
                    if (showLoading) {
                        //关闭加载页面
                        hideMediaLoadingView()
                    }
                    //上报广告的使用情况
                    YouthMobMedia.reportMediaUsedScenarios(positionId, true)
                    //上报广告展示成功
                    reportMediaShow(specialMediaExtra, sceneId)
                } else {
                    //广告展示失败 --> 请求联盟广告
                    requestCachedMobMixedMedia(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
                }
            }, awardVerifyCallback)
        } else {
            //直接展示联盟广告
            requestCachedMobMixedMedia(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
        }
    }

    /**
     * @Description 请求显示联盟广告
     */
    fun requestCachedMobMixedMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,//请求广告的错误信息回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        //修改当前广告的请求模式
        changeMediaRequestType("media")
        // A null return means no cached ad is held for this position, which leads to a network
        // load below.
        val mobMixedMedia = ModuleMediaCacheManager.loadCachedMobMixedMedia(positionId, true)
        YouthLogger.v(classTarget, "加载缓存的厂商广告数据: SceneId=${sceneId}, PositionId=${positionId}, YouthMediaExtra=${mobMixedMedia?.toYouthMediaExtra().toJson()}")
        //没有缓存的对象，请求网络加载
        if (mobMixedMedia != null) {
            // recycleAble is true for a cached ad, so on close it is handed back to the cache
            // manager for this position.
            handleMobMixeMediaShow(mobMixedMedia, activity, sceneId, positionId, true, awardVerifyCallback)
            if (showLoading) {
                hideMediaLoadingView()
            }
            changeMediaRequestType("")
        } else {
            //请求显示新的联盟广告
            handleRequestMobMixedMedia(activity, sceneId, positionId, showLoading, failedCallback, awardVerifyCallback)
        }
    }

    /**
     * @Description 处理请求混合类型的广告
     */
    private fun handleRequestMobMixedMedia(
        activity: Activity,
        sceneId: String,
        positionId: String,
        showLoading: Boolean = true,
        failedCallback: ((code: Int, message: String) -> Unit)? = null,//请求广告的错误信息回调
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        YouthLogger.v(classTarget, "请求加载网络广告数据(${sceneId},${positionId})")
        // The loading view stays up until the load ends; both the failure and the success listener
        // hide it when showLoading is true.
        if (showLoading) {
            //展示加载页面
            showMediaLoadingView(activity)
        }
        //修改当前广告的请求模式
        changeMediaRequestType("Media")

        //创建一个混合广告类型对象
        val mobMixedMedia = MobMixedMedia(positionId).apply {
            //广告加载失败回调
            mediaRequestFailedListener = { code, message ->
                YouthLogger.e(classTarget, "中青混合类型广告请求失败: Code=${code}, Message=${message}")
                //广告加载失败，如果已经请求取消，则忽略错误信息
                if (!mediaRequestCanceled) {
                    // Errors that arrive after a cancel are not reported, but the ad object is
                    // released in either case.
                    if (showLoading) {
                        hideMediaLoadingView()
                    }
                    //修改当前广告的请求模式
                    changeMediaRequestType("")
                    //在主线程中回调
                    runMainThread {
                        // failedCallback is posted through runMainThread so the caller gets the
                        // code and message on the main thread.
                        failedCallback?.invoke(code, message)
                    }
                }
                //请求失败释放广告对象
                release()
            }

            //广告请求成功回调
            mediaRequestSuccessListener = {
                YouthLogger.e(classTarget, "中青混合类型广告请求成功")
                //广告加载成功，如果已经请求取消，直接释放对象，避免资源浪费
                if (mediaRequestCanceled) {
                    // A load that finishes after a cancel is released without being shown.
                    YouthLogger.e(classTarget, "中青混合类型广告加载已经取消，释放广告对象~")
                    //释放广告对象
                    release()
                } else {
                    //处理请求成功后广告的展示
                    handleMobMixeMediaShow(this, activity, sceneId, positionId, false, awardVerifyCallback)
                    // The new ad was shown with recycleAble false just above, so on close it is
                    // released but not returned to the cache; the loading view is hidden after
                    // show is called.
                    if (showLoading) {
                        hideMediaLoadingView()
                    }
                    //修改当前广告的请求模式
                    changeMediaRequestType("")
                }
            }
        }
        //加载混合类型的广告
        mobMixedMedia.loadMixedMedia(activity, ModuleMediaRequestHelper.loadMixedMediaRequestParams())
    }

    /**
     * @Description 处理混合广告类型的显示（广告显示回调，广告点击回调，广告关闭回调）
     */
    private fun handleMobMixeMediaShow(
        mobMixedMedia: MobMixedMedia,
        activity: Activity,
        sceneId: String,
        positionId: String,
        recycleAble: Boolean,
        awardVerifyCallback: ((rewardVerify: Boolean, mediaClick: Boolean, youthMediaExtra: YouthMediaExtra) -> Unit)? = null //激励广告校验结果回调
    ) {
        // The show and click listeners only report the event together with the scene ID.
        mobMixedMedia.mediaShowListener = {
            YouthLogger.e(classTarget, "中青混合类型广告展示")
            reportMediaShow(mobMixedMedia, sceneId)
        }
        mobMixedMedia.mediaClickListener = {
            YouthLogger.e(classTarget, "中青混合类型广告点击")
            reportMediaClick(mobMixedMedia, sceneId)
        }
        // On close, work moves to the main thread: the placeholder dialog is dismissed,
        // awardVerifyCallback gets the result, the ad is released and, when allowed, recycled.
        mobMixedMedia.mediaCloseListener = {
            YouthLogger.e(classTarget, "中青混合类型广告关闭")
            runMainThread {
                // Matches the placeholder dialog opened before show for "Interstitial" ads, so
                // that dialog is dismissed when the ad closes.
                if (mobMixedMedia.actualMediaType == "Interstitial") {
                    //关闭加载进度弹窗
                    dismissModulePlaceholderDialog()
                }
                val youthMediaExtra = mobMixedMedia.toYouthMediaExtra(sceneId)
                // Only "RewardVideo" ads report the real reward check; other types always report
                // rewardVerify as true. In both cases clickState is passed as the click flag.
                if (mobMixedMedia.actualMediaType == "RewardVideo") {
                    awardVerifyCallback?.invoke(mobMixedMedia.checkRewardVerify(), mobMixedMedia.clickState, youthMediaExtra)
                } else {
                    awardVerifyCallback?.invoke(true, mobMixedMedia.clickState, youthMediaExtra)
                }
                //释放广告对象
                mobMixedMedia.release()
                // Recycling runs after release, and only for ads that came from the cache or the
                // lock; freshly loaded ads pass false.
                if (recycleAble) {
                    ModuleMediaCacheManager.recycleMobMixedMedia(positionId, mobMixedMedia)
                }
            }
        }
        // The reward event is only logged here; the reward result reaches the caller through
        // checkRewardVerify in the close listener.
        mobMixedMedia.mediaRewardedListener = { rewardVerify ->
            YouthLogger.e(classTarget, "中青混合类型广告奖励下发: RewardVerify=${rewardVerify}")
        }
        mobMixedMedia.mediaPromotionRewardListener = { _, _ ->
        }
        // The placeholder dialog is opened before show and closed by the close listener above.
        if (mobMixedMedia.actualMediaType == "Interstitial") {
            //展示加载进度弹窗
            showModulePlaceholderDialog(activity)
        }
        //展示媒体广告
        mobMixedMedia.show(activity)
    }
}

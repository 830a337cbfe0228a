/*
 * Handles the verify result of a market media award. It passes the result on as special media, and
 * on success it counts a fill and reports the award duration in seconds to the sensors tracker.
 * The market config is reloaded after every result, whether verified or not.
 */
package cn.callerio.news.mob.cache

import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.extension.toYouthMediaExtra
import cn.callerio.news.mob.module.market.manager.MarketMediaManager
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaMarketAwardParam

internal class HandleShowLockedSpecialMediaMarketCallback(
    private val awardVerifyCallback: ((isVerify: Boolean,
                                       isSpecialMedia: Boolean,
                                       youthMediaExtra: YouthMediaExtra) -> Unit)?,
    private val specialMediaExtra: SpecialMediaExtra
) : (Boolean, Int) -> Unit {
    override fun invoke(isVerify: Boolean, second: Int) {
        awardVerifyCallback?.invoke(isVerify, true, specialMediaExtra.toYouthMediaExtra())
        // An unverified result skips the counter and the tracking, but it still reaches the
        // callback above and the reload below.
        if (isVerify) {
            ModuleMediaCacheBase.marketMediaInsertCount++
            // 激励验证通过，上报激励时长
            SensorsUtils.track(
                SensorMediaMarketAwardParam(
                    second.toString()
                )
            )
        }
        // 重新加载广告配置数据
        MarketMediaManager.preloadMarketMediaConfig()
    }

}

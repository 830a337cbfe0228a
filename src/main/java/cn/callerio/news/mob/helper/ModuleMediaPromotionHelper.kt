package cn.callerio.news.mob.helper

import android.annotation.SuppressLint
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * Pays the extra award of a feed ad's CTR/CVR promotion: the ad that earned it goes to the server
 * with the award type and amount, and the reader's coins grow by what the server grants.
 */
object ModuleMediaPromotionHelper {

    private val classTarget = ModuleMediaPromotionHelper::class.java.simpleName

    /**
     * The ad the award is claimed for, or null when the ad carries no slot (nothing to claim with).
     */
    fun requestMobMediaPromotionParams(mobListFlowMedia: MobListFlowMedia): YouthMediaExtra? {
        val slotConfig = mobListFlowMedia.mobSlotConfig ?: return null
        if (slotConfig.slotId.isEmpty()) return null
        val requestInfo = mobListFlowMedia.mediaRequestInfo
        return YouthMediaExtra(
            mobListFlowMedia.positionId, "", slotConfig.slotId, (slotConfig.slotPrice / 100f).toString(),
            slotConfig.slotType, slotConfig.slotPlatform,
            if (requestInfo?.tacticsType == "Bidding") "bidding" else "normal",
            requestInfo?.positionConfigVerify
        )
    }

    /**
     * Claims the award; [awardSuccess] runs on the main thread once the server granted it.
     *
     * @param awardType "CTR" or "CVR"
     * @param awardAmount coins the promotion promised
     */
    @SuppressLint("CheckResult")
    fun requestMobMediaPromotionAward(
        mediaExtra: YouthMediaExtra,
        awardType: String,
        awardAmount: Int,
        awardSuccess: () -> Unit
    ) {
        ApiService.getInstance()
            .sendActionReward(awardAmount.toString(), "media_promotion_${awardType.lowercase()}", mediaExtra.toJson())
            .compose(RxSchedulers.io_main())
            .subscribe({ response ->
                if (response.success) {
                    val score = if (response.score > 0) response.score else awardAmount
                    YouthToastUtils.showToast("恭喜获得${score}青豆奖励")
                    awardSuccess()
                } else {
                    YouthToastUtils.showToast(response.message ?: "奖励领取失败，请稍后再试")
                }
            }, { error ->
                YouthLogger.e(classTarget, "广告推广奖励领取失败: ${error.message}")
                YouthToastUtils.showToast("网络异常，奖励领取失败")
            })
    }
}

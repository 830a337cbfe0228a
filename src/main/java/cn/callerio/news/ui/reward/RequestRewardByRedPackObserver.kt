package cn.callerio.news.ui.reward

import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.RewardBean
import cn.callerio.news.model.event.ShortVideoRewardEvent
import io.reactivex.observers.DisposableObserver

/**
 * Result of a cash (red packet) reading reward: the reward is announced with a
 * [ShortVideoRewardEvent] so the pages update the account and show it.
 */
class RequestRewardByRedPackObserver : DisposableObserver<BaseResponseModel<RewardBean>>() {

    override fun onNext(response: BaseResponseModel<RewardBean>) {
        val bean = response.items ?: return
        if (bean.red_packet.isNullOrEmpty() || bean.red_packet == "0") return
        RxStickyBus.getInstance().post(ShortVideoRewardEvent("0", bean.red_packet, FROM_READ_RED_PACKET))
    }

    override fun onError(e: Throwable) {
        YouthLogger.e("RequestRewardByRedPackObserver", "reward: $e")
    }

    override fun onComplete() {}

    companion object {
        const val FROM_READ_RED_PACKET = 2
    }
}

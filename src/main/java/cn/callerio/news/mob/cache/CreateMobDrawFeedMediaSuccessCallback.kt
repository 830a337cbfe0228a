/*
 * Wraps the position Id, media object and preload config of a successful draw-feed request in a
 * no-argument function. Calling it hands them to the owner's success handler.
 */
package cn.callerio.news.mob.cache

import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

/**
 * 广告请求成功的回调
 * 1. [positionId]：Mob广告SDK的广告位Id
 * 2. [mobDrawFeedMedia]：MobDrawFeedMedia对象
 * 3. [moduleMediaPreload]：广告缓存配置信息
 *
 */
internal class CreateMobDrawFeedMediaSuccessCallback(
    private val owner: ModuleMediaCacheBase,
    private val positionId: String,
    private val mobDrawFeedMedia: MobDrawFeedMedia,
    private val moduleMediaPreload: ModuleMediaPreload
) : () -> Unit {
    override fun invoke() {
        // Each call forwards the same captured values again, and nothing here stops it from being
        // invoked more than once.
        owner.handleMobDrawFeedMediaRequestSuccess(
            positionId,
            mobDrawFeedMedia,
            moduleMediaPreload
        )
    }

}

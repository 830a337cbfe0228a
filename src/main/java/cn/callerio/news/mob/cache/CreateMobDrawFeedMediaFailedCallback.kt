/*
 * Wraps the details of a failed draw-feed ad request in a no-argument function. Calling it passes
 * them unchanged to the owner's failure handler.
 */
package cn.callerio.news.mob.cache

import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

internal class CreateMobDrawFeedMediaFailedCallback(
    private val owner: ModuleMediaCacheBase,
    private val positionId: String,
    private val mobDrawFeedMedia: MobDrawFeedMedia,
    private val moduleMediaPreload: ModuleMediaPreload,
    private val code: Int,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        // Uses the code and message captured at construction, so the handler sees the failure as
        // it was when this object was built.
        owner.handleMobDrawFeedMediaRequestFailed(
            positionId,
            mobDrawFeedMedia,
            moduleMediaPreload,
            code,
            message
        )
    }

}

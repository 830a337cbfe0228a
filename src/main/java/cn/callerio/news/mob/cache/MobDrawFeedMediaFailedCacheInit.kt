/*
 * Factory that returns a new, empty concurrent map of per-key queues for failed draw-feed media
 * each time it is invoked.
 */
package cn.callerio.news.mob.cache

import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

internal object MobDrawFeedMediaFailedCacheInit :
    () -> ConcurrentHashMap<String, ConcurrentLinkedQueue<MobDrawFeedMedia>> {
    override fun invoke(): ConcurrentHashMap<String, ConcurrentLinkedQueue<MobDrawFeedMedia>> {
        return ConcurrentHashMap<String, ConcurrentLinkedQueue<MobDrawFeedMedia>>()
    }

}

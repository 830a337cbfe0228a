/*
 * Factory for a new, empty success map. Its per-key queues are PriorityBlockingQueue, which orders
 * media by priority rather than by insertion.
 */
package cn.callerio.news.mob.cache

import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue

internal object MobDrawFeedMediaSuccessCacheInit :
    () -> ConcurrentHashMap<String, PriorityBlockingQueue<MobDrawFeedMedia>> {
    override fun invoke(): ConcurrentHashMap<String, PriorityBlockingQueue<MobDrawFeedMedia>> {
        return ConcurrentHashMap<String, PriorityBlockingQueue<MobDrawFeedMedia>>()
    }

}

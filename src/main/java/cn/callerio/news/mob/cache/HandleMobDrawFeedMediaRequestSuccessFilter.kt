/*
 * Predicate that is true for any draw-feed media sharing the captured media's mobId, even a
 * different object.
 */
package cn.callerio.news.mob.cache

import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

internal class HandleMobDrawFeedMediaRequestSuccessFilter(private val mobDrawFeedMedia: MobDrawFeedMedia) :
    (MobDrawFeedMedia) -> Boolean {
    override fun invoke(it: MobDrawFeedMedia): Boolean = it.mobId == mobDrawFeedMedia.mobId

}

/*
 * Predicate that is true for any draw-feed media whose mobId equals the mobId of the captured
 * media.
 */
package cn.callerio.news.mob.cache

import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

internal class HandleMobDrawFeedMediaRequestFailedFilter(private val mobDrawFeedMedia: MobDrawFeedMedia) :
    (MobDrawFeedMedia) -> Boolean {
    override fun invoke(it: MobDrawFeedMedia): Boolean = it.mobId == mobDrawFeedMedia.mobId

}

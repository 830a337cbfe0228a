package cn.callerio.news.mob.cache.callback

import java.util.UUID

/**
 * Told when a preloaded ad of the given kind ("ListFlow", "Mixed" or "DrawFeed") has loaded, so a
 * page can fill an ad slot it left empty. Registered with ModuleMediaCacheManager and removed by
 * its id.
 */
abstract class ModuleMediaRequestCallback(val mediaTyp: String) {

    val id: String = UUID.randomUUID().toString()

    open fun mobMediaRequestSuccess(mobId: String, positionId: String) {}

    override fun equals(other: Any?): Boolean = other is ModuleMediaRequestCallback && other.id == id

    override fun hashCode(): Int = id.hashCode()
}

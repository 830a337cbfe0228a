/*
 * Describes one preload request: how many ads to load, of which media type and for which position
 * id. Two entries are equal when their type and position id match.
 */
package cn.callerio.news.mob.config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告预加载配置
 */
class ModuleMediaPreload(
    //预加载数量
    @SerializedName("preload_count")
    val preloadCount: Int = 1,
    //预加载广告类型 [DrawFeedMedia, ListFlowMedia, MixedMedia]
    @SerializedName("preload_media_type")
    val preloadMediaType: String? = "",
    //预加载广告定位id
    @SerializedName("preload_position_id")
    val preloadPositionId: String? = "",
) : Serializable {

    /**
     * Returns true only when the count is positive and both strings are non-null and non-empty, so
     * an entry left at its default strings fails. The type is not checked against the companion
     * constants.
     */
    fun checkParamsValidity(): Boolean {
        return preloadCount > 0 && !preloadMediaType.isNullOrEmpty() && !preloadPositionId.isNullOrEmpty()
    }

    override fun toString(): String {
        return "ModuleMediaPreload(" +
                "preloadCount=$preloadCount, " +
                "preloadMediaType=$preloadMediaType, " +
                "preloadPositionId=$preloadPositionId" +
                ")"
    }

    /**
     * preloadCount is ignored, so (3, ListFlowMedia, p1) equals (1, ListFlowMedia, p1), and
     * de-duplicating keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleMediaPreload) return false
        if (preloadMediaType != other.preloadMediaType) return false
        if (preloadPositionId != other.preloadPositionId) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so it agrees with equals. A null field adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = preloadMediaType?.hashCode() ?: 0
        result = 31 * result + (preloadPositionId?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val DrawFeedMedia = "DrawFeedMedia"
        const val ListFlowMedia = "ListFlowMedia"
        const val MixedMedia = "MixedMedia"
    }
}

package cn.callerio.news.mob.module.browse.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's count of a browse task's pages after one was reported done.
 */
class BrowseTaskStatus(
    @SerializedName("read_num") val readCount: Int = 0,
    @SerializedName("see_num") val totalCount: Int = 0
) : Serializable {

    override fun toString(): String = "BrowseTaskStatus(readCount=$readCount, totalCount=$totalCount)"
}

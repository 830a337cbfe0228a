package cn.callerio.news.mob.module.wap.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.URI

/**
 * A "browse the partner's mobile site" task: the site, which of its pages count (the task starts on
 * them; on "collect" pages it starts with the reader's first click), what a page asks for, how often
 * it pays and what.
 */
class WapConfig(
    @SerializedName("wap_url") val wapUrl: String = "",
    @SerializedName("wap_title") val wapTitle: String = "",
    @SerializedName("wap_reward_count") val wapRewardCount: Int = 0,
    @SerializedName("wap_reward_amount") val wapRewardAmount: Int = 0,
    @SerializedName("wap_rule") val wapRule: WapRule = WapRule(),
    /** position the reward is claimed for */
    @SerializedName("position_id") val positionId: String = "",
    @SerializedName("reward_action") val rewardAction: String = "",
    /** url parts of pages that count; empty: every page of the site */
    @SerializedName("available_pages") val availablePages: ArrayList<String>? = null,
    /** url parts of pages where the task starts with a click */
    @SerializedName("collect_pages") val collectPages: ArrayList<String>? = null
) : Serializable {

    fun checkParamsValidity(): Boolean =
        wapUrl.startsWith("http") && wapRewardCount > 0 && wapRewardAmount > 0 && wapRule.stayTime > 0
                && positionId.isNotEmpty() && rewardAction.isNotEmpty()

    fun checkAvailablePage(url: String?): Boolean {
        if (url.isNullOrEmpty() || !url.startsWith("http")) return false
        val pages = availablePages
        if (pages.isNullOrEmpty()) {
            val host = hostOf(url) ?: return false
            val siteHost = hostOf(wapUrl) ?: return false
            return host.equals(siteHost, ignoreCase = true) || host.endsWith(".$siteHost", ignoreCase = true)
        }
        return pages.any { url.contains(it) }
    }

    private fun hostOf(u: String): String? =
        try { URI(u).host?.takeIf { it.isNotEmpty() } } catch (e: Exception) { null }

    fun checkCollectPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return collectPages?.any { url.contains(it) } == true
    }

    override fun toString(): String =
        "WapConfig(wapUrl='$wapUrl', wapRewardCount=$wapRewardCount, wapRewardAmount=$wapRewardAmount, wapRule=$wapRule, positionId='$positionId', rewardAction='$rewardAction')"
}

/**
 * What one page asks for: seconds of stay, clicks and slides.
 */
class WapRule(
    @SerializedName("stay_time") val stayTime: Int = 20,
    @SerializedName("click_count") val clickCount: Int = 0,
    @SerializedName("slide_count") val slideCount: Int = 0
) : Serializable {
    override fun toString(): String = "WapRule(stayTime=$stayTime, clickCount=$clickCount, slideCount=$slideCount)"
}

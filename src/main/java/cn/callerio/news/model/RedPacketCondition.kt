/*
 * Holds button text, speed and articles, plus mutable countdown and thaw-time state, and inherits
 * from NavInfo.
 */
package cn.callerio.news.model

import cn.callerio.news.service.nav.NavInfo

data class RedPacketCondition(
        val btn: String?,
        val speed: String?,
        val article_list: List<Article>?,
        var btn_jump: Int? = 0,

        var countdown: Int = 0,
        //保存的冻结的时间
        var localThawTime: Long = 0
) : NavInfo()

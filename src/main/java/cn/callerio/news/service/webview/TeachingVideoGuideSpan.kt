/*
 * Builds a guide line on a YouthSpanString: plain lead-in text, then the configured
 * share_video_guide_score plus "青豆" styled by TeachingVideoSpanStyle (for example, a score of 10
 * gives "10青豆").
 */
package cn.callerio.news.service.webview

import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.ui.splash.helper.AppConfigHelper

import kotlin.Unit

internal object TeachingVideoGuideSpan : (YouthSpanString) -> Unit {
    override fun invoke(span: YouthSpanString) {
        span.append("观看后自动领取")
        span.append("${AppConfigHelper.getConfig().share_video_guide_score}青豆", TeachingVideoSpanStyle)
    }
}

package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.model.Article

/**
 * 分享: the way (WeChat, moments, ...), its source code, the share id and the ad item shown.
 */
class SensorShareParam @JvmOverloads constructor(
    article: Article?,
    val share_way: String?,
    val source_code: String? = null,
    val share_id: String? = null,
    val ad_id: String? = null
) : SensorContentCommonParam("share", "分享", article)

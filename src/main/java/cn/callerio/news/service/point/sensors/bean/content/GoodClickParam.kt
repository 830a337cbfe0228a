package cn.callerio.news.service.point.sensors.bean.content

import cn.callerio.news.service.point.sensors.bean.base.SensorBaseParam

/**
 * 商品卡片点击
 */
open class GoodClickParam @JvmOverloads constructor(
    val eventName: String?,
    val goodId: String?,
    val goodName: String?,
    val goodPrice: String? = null,
    val cardType: String? = null,
    val labelTitle: String? = null
) : SensorBaseParam("goodClick", "商品点击")

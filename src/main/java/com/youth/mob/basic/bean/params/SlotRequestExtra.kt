package com.youth.mob.basic.bean.params

/**
 * Page context sent along with a slot request (the article the ad is shown in).
 */
class SlotRequestExtra(
    var articleId: String = "",
    var articleTitle: String = ""
)

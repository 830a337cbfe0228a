package cn.callerio.news.view.guide

import android.graphics.RectF
import android.view.View
import cn.callerio.news.view.guide.model.HighLight

/**
 * The content a guide page draws over its mask, placed from the highlights' positions.
 */
interface GuideLayer {
    fun getGuideView(): View

    /** Called once per highlight, with its hole in the mask's coordinates. */
    fun initLocation(highLight: HighLight, rect: RectF)

    /** Ids of views in the guide view whose click closes the page; null for none. */
    fun getClickDismissIds(): Array<Int>? = null
}

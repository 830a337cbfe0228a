package cn.callerio.news.view.guide.model

import android.graphics.RectF
import android.view.View

/**
 * One highlighted view of a guide page: the hole cut in the mask around it.
 * round is the corner radius (px) of a rounded hole, padding widens the hole on every side.
 */
class HighLight(
    val view: View,
    val shape: Shape = Shape.ROUND_RECTANGLE,
    val round: Int = 0,
    val padding: Int = 0,
    val options: HighlightOptions? = null
) {
    enum class Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    /** The hole in the coordinates of target (the mask), padding included. */
    fun getRectF(target: View): RectF {
        val viewLocation = IntArray(2)
        val targetLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        target.getLocationInWindow(targetLocation)
        val left = (viewLocation[0] - targetLocation[0]).toFloat()
        val top = (viewLocation[1] - targetLocation[1]).toFloat()
        return RectF(
            left - padding, top - padding,
            left + view.width + padding, top + view.height + padding
        )
    }
}

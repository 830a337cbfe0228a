package cn.callerio.news.view.guide.model

import android.view.View
import cn.callerio.news.view.guide.GuideLayer

/**
 * One step of a guide: the highlighted views, the layer drawn over the mask and how the step can
 * be closed.
 */
class GuidePage private constructor() {
    val highLights = ArrayList<HighLight>()
    var guideLayer: GuideLayer? = null
        private set
    var everywhereCancelable = true
        private set
    var backPressedCancelable = true
        private set
    var highLightCancelable = false
        private set

    fun addHighLight(view: View, round: Int): GuidePage {
        highLights.add(HighLight(view, HighLight.Shape.ROUND_RECTANGLE, round))
        return this
    }

    fun addHighLight(view: View, shape: HighLight.Shape, padding: Int): GuidePage {
        highLights.add(HighLight(view, shape, 0, padding))
        return this
    }

    fun addHighLightWithOptions(view: View, round: Int, options: HighlightOptions): GuidePage {
        highLights.add(HighLight(view, HighLight.Shape.ROUND_RECTANGLE, round, 0, options))
        return this
    }

    /** Whether a tap anywhere on the mask closes the step. */
    fun setEverywhereCancelable(cancelable: Boolean): GuidePage {
        everywhereCancelable = cancelable
        return this
    }

    fun setBackPressedCancelable(cancelable: Boolean): GuidePage {
        backPressedCancelable = cancelable
        return this
    }

    /** Whether a tap on a highlight closes the step (after its option's click). */
    fun setHeightLightCancelable(cancelable: Boolean): GuidePage {
        highLightCancelable = cancelable
        return this
    }

    fun setGuideLayer(layer: GuideLayer): GuidePage {
        guideLayer = layer
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): GuidePage = GuidePage()
    }
}

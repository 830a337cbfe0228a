package cn.callerio.news.view.guide

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.callerio.news.view.guide.model.GuidePage

/**
 * Entry of the guide masks: GuideFeature.with(activity).addGuidePage(...).show().
 */
object GuideFeature {
    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity())

    class Builder internal constructor(internal val activity: Activity) {
        internal val pages = ArrayList<GuidePage>()
        internal var isWindow = false
        internal var isOverlay = true
        internal var fixTopOffset = false
        internal var onDismiss: (() -> Unit)? = null

        /** true: the mask covers the whole window (status bar included), false: the content only. */
        fun isWindow(window: Boolean): Builder {
            isWindow = window
            return this
        }

        /** Whether the mask is dimmed (false: only the layer is drawn). */
        fun isOverlay(overlay: Boolean): Builder {
            isOverlay = overlay
            return this
        }

        /** Whether the holes are moved up by the status bar height. */
        fun fixTopOffset(fix: Boolean): Builder {
            fixTopOffset = fix
            return this
        }

        fun setOnGuideDismissListener(listener: () -> Unit): Builder {
            onDismiss = listener
            return this
        }

        fun addGuidePage(page: GuidePage): Builder {
            pages.add(page)
            return this
        }

        fun show(): GuideController {
            val controller = GuideController(this)
            controller.show()
            return controller
        }
    }
}

package cn.callerio.news.view.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.callerio.news.view.guide.model.GuidePage
import cn.callerio.news.view.guide.model.HighLight

/**
 * A shown guide: puts its pages over the activity one after another; the dismiss listener runs
 * after the last page closes or remove() is called.
 */
class GuideController internal constructor(private val builder: GuideFeature.Builder) {
    private var pageIndex = -1
    private var maskView: GuideMaskView? = null

    val isShowing: Boolean
        get() = maskView != null

    internal fun show() {
        if (isShowing || builder.pages.isEmpty() || builder.activity.isFinishing) return
        showPage(0)
    }

    /** Closes the guide whatever page is showing. */
    fun remove() {
        if (!isShowing) return
        removeMask()
        pageIndex = builder.pages.size
        builder.onDismiss?.invoke()
    }

    private fun showPage(index: Int) {
        pageIndex = index
        val parent = container() ?: return
        val mask = GuideMaskView(builder.activity, builder.pages[index], builder.isOverlay, topOffset()) { nextPage() }
        parent.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask.requestFocus()
        maskView = mask
    }

    private fun nextPage() {
        // already closed by remove()
        if (maskView == null) return
        removeMask()
        if (pageIndex + 1 < builder.pages.size) {
            showPage(pageIndex + 1)
        } else {
            builder.onDismiss?.invoke()
        }
    }

    private fun removeMask() {
        maskView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        maskView = null
    }

    private fun container(): ViewGroup? {
        val window = builder.activity.window ?: return null
        return if (builder.isWindow) {
            window.decorView as? ViewGroup
        } else {
            builder.activity.findViewById(android.R.id.content)
        }
    }

    private fun topOffset(): Int {
        if (!builder.fixTopOffset) return 0
        val res = builder.activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The mask of one page: dimmed, with holes at the highlights and the page's layer on top. */
    @SuppressLint("ViewConstructor")
    private class GuideMaskView(
        context: Context,
        private val page: GuidePage,
        private val overlay: Boolean,
        private val topOffset: Int,
        private val onClose: () -> Unit
    ) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val holes = ArrayList<Pair<HighLight, RectF>>()
        private var located = false
        private var closed = false

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            page.guideLayer?.let { layer ->
                val guideView = layer.getGuideView()
                (guideView.parent as? ViewGroup)?.removeView(guideView)
                addView(guideView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                layer.getClickDismissIds()?.forEach { id ->
                    guideView.findViewById<View>(id)?.setOnClickListener { close() }
                }
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            if (located) return
            located = true
            holes.clear()
            page.highLights.forEach { highLight ->
                val rect = highLight.getRectF(this)
                rect.offset(0f, -topOffset.toFloat())
                holes.add(highLight to rect)
                page.guideLayer?.initLocation(highLight, rect)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (!overlay) return
            canvas.drawColor(Color.parseColor("#B3000000"))
            holes.forEach { (highLight, rect) ->
                when (highLight.shape) {
                    HighLight.Shape.CIRCLE -> canvas.drawCircle(
                        rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2f, paint
                    )
                    HighLight.Shape.OVAL -> canvas.drawOval(rect, paint)
                    HighLight.Shape.RECTANGLE -> canvas.drawRect(rect, paint)
                    HighLight.Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(
                        rect, highLight.round.toFloat(), highLight.round.toFloat(), paint
                    )
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val hit = holes.firstOrNull { it.second.contains(event.x, event.y) }
                if (hit != null) {
                    hit.first.options?.onClickListener?.onClick(hit.first.view)
                    if (page.highLightCancelable || page.everywhereCancelable) close()
                } else if (page.everywhereCancelable) {
                    close()
                }
            }
            return true
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP && page.backPressedCancelable) close()
                return true
            }
            return super.dispatchKeyEvent(event)
        }

        private fun close() {
            if (closed) return
            closed = true
            onClose()
        }
    }
}

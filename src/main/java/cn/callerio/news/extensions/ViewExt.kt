package cn.callerio.news.extensions

import android.graphics.Paint
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.utils.StringUtils

/** Clicks closer together than this are ignored. */
private const val NOT_FAST_CLICK_INTERVAL = 500L

/** A click listener that ignores a second click within half a second of the last one. */
fun View.setOnNotFastClickListener(listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= NOT_FAST_CLICK_INTERVAL) {
            lastClickTime = now
            listener(view)
        }
    }
}

fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

/** GONE when [gone] is true, VISIBLE otherwise. */
fun View.isGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** VISIBLE when [visible] is true, GONE otherwise. */
fun View?.isVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun ViewGroup.inflateView(layoutRes: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Underlines the text. */
fun TextView.setBottomLine() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

fun TextView.setHtmlText(html: String?) {
    text = StringUtils.fromHtmlSafe(html)
}

/** The number of lines the text takes, once the view has been laid out. */
fun TextView.getLines(callback: (Int) -> Unit) {
    post { callback(lineCount) }
}

/** The number of lines the text takes now (measured at the view's width when not yet laid out). */
fun TextView.getLinesSync(): Int = layout?.lineCount ?: getLinesSync(measuredWidth)

/** The number of lines the text would take in a view [width] pixels wide. */
fun TextView.getLinesSync(width: Int): Int {
    val textWidth = (width - paddingLeft - paddingRight).coerceAtLeast(1)
    val content = text ?: return 0
    return StaticLayout.Builder.obtain(content, 0, content.length, paint, textWidth)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .build()
        .lineCount
}

/** Makes horizontal paging need a longer drag, so vertical scrolling inside pages wins more often. */
fun ViewPager2.setTouchSlop() {
    try {
        val recyclerField = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
        val recyclerView = recyclerField.get(this) as RecyclerView
        val slopField = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
        val slop = slopField.get(recyclerView) as Int
        slopField.set(recyclerView, slop * 2)
    } catch (e: Exception) {
        // The field names belong to the library; without them the default slop stays.
    }
}

/*
 * Sets the typeface once at creation, using a font shared by all instances that is loaded from the
 * app's assets on first use.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Numbers (amounts, coins) in the app's number font, assets/fonts/JDZhengHT-Bold.ttf; bold system
 * font when the font is not there.
 */
class JdTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = numberTypeface(context)
    }

    private companion object {
        const val FONT_PATH = "fonts/JDZhengHT-Bold.ttf"
        var cached: Typeface? = null

        fun numberTypeface(context: Context): Typeface {
            // The first result, whether the asset font or the bold fallback, is kept, so later
            // views reuse it without reading the asset or retrying a missing font.
            cached?.let { return it }
            val face = try {
                Typeface.createFromAsset(context.applicationContext.assets, FONT_PATH)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT_BOLD
            }
            cached = face
            return face
        }
    }
}

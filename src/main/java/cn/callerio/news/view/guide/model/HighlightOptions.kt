package cn.callerio.news.view.guide.model

import android.view.View

/**
 * Extra behaviour of a highlight: what a tap on it does.
 */
class HighlightOptions private constructor(val onClickListener: View.OnClickListener?) {

    class Builder {
        private var onClickListener: View.OnClickListener? = null

        fun setOnClickListener(listener: View.OnClickListener): Builder {
            onClickListener = listener
            return this
        }

        fun build(): HighlightOptions = HighlightOptions(onClickListener)
    }
}

package cn.callerio.news.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * A list whose rows can be dismissed: the row folds away, then its item leaves the adapter.
 */
class DismissListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    /** Folds the row view of position and removes its item (adapter must be an ArrayAdapter). */
    fun dismiss(view: View, position: Int) {
        val startHeight = view.height
        val lp = view.layoutParams
        ValueAnimator.ofInt(startHeight, 1).apply {
            duration = 250L
            addUpdateListener {
                lp.height = it.animatedValue as Int
                view.layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeItem(position)
                    lp.height = startHeight
                    view.layoutParams = lp
                }
            })
        }.start()
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeItem(position: Int) {
        val arrayAdapter = adapter as? ArrayAdapter<Any> ?: return
        val index = position - headerViewsCount
        if (index in 0 until arrayAdapter.count) {
            arrayAdapter.remove(arrayAdapter.getItem(index))
        }
    }
}

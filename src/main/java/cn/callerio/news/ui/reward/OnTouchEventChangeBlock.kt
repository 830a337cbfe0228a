package cn.callerio.news.ui.reward

import android.view.MotionEvent

/** Sees every touch event of a dragged reward view before it is handled. */
fun interface OnTouchEventChangeBlock {
    fun onTouchEvent(event: MotionEvent)
}

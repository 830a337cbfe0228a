package com.youth.mob.basic.helper.view

import android.view.ViewGroup

/**
 * Clears the views a network injected into an app container on an earlier binding (list items are
 * reused, the network's views from the last ad are not).
 */
object MobMediaViewHelper {

    /** Packages of the ad SDKs whose views may end up inside app containers. */
    private val sdkPackages = arrayOf(
        "com.qq.e.", "com.bytedance.sdk.", "com.kwad.", "com.baidu.mobads.", "com.jd.ad.", "com.meishu.sdk."
    )

    fun removeSpecialView(viewContainer: ViewGroup?) {
        viewContainer ?: return
        for (index in viewContainer.childCount - 1 downTo 0) {
            val className = viewContainer.getChildAt(index).javaClass.name
            if (sdkPackages.any { className.startsWith(it) }) {
                viewContainer.removeViewAt(index)
            }
        }
    }
}

package com.youth.media.baiQingTeng.view

import android.app.Activity
import com.youth.mob.basic.helper.lifecycle.MobMediaActivityLifecycle

/**
 * Pauses the play view's video while its activity is in the background and resumes the visibility
 * check when it comes back; destroys the view with the activity.
 */
internal class ActivityLifecycleListener(
    private val view: BQTVideoPlayView,
    activity: Activity
) : MobMediaActivityLifecycle(activity) {

    override fun activityPaused() {
        view.cancelMediaViewStateCheck()
        view.videoView?.pausePlay()
    }

    override fun activityResumed() {
        view.cancelMediaViewStateCheck()
        view.startMediaViewStateCheck()
    }

    override fun release() {
        view.destroy()
    }
}

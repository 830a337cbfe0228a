package com.youth.mob.basic.media.view.splash

import android.app.Activity
import android.view.ViewGroup
import com.youth.mob.basic.media.IMob

/**
 * 开屏广告
 */
interface ISplashMedia : IMob {

    /**
     * 在容器中展示开屏
     */
    fun show(viewGroup: ViewGroup)

    /**
     * 通过SDK的开屏页面展示开屏
     */
    fun show(activity: Activity)
}

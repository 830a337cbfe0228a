/*
 * Tracks whether one media request has been cancelled and drives the loading UI around it: a
 * prompt activity and a placeholder dialog. showMediaLoadingView clears the cancel flag and
 * registers invokeLoadingViewClose as the prompt's close hook. Closing the prompt then sets the
 * flag, cancels voice media when the request type is "voice", and fires mediaLoadCancelCallback.
 * hideMediaLoadingView and handleCancelMediaRequest only set the flag.
 */
package cn.callerio.news.mob.loader.base

import android.app.Activity

import cn.callerio.news.mob.module.third.XZVoiceHelper
import cn.callerio.news.mob.ui.activity.load.MobRewardLoadPromptActivity
import cn.callerio.news.mob.ui.dialog.ModulePlaceholderDialog

import com.blankj.utilcode.util.ActivityUtils

/**
 * @Desc 模块对应的视频类型的基类
 */
abstract class ModuleMediaLoaderBase {

    /**
     * 媒体类型
     */
    private var mediaRequestType = ""

    /**
     * 媒体请求是否取消
     */
    internal var mediaRequestCanceled = false

    /**
     * 媒体请求取消
     */
    var mediaLoadCancelCallback: (() -> Unit)? = null

    /**
     * 弹窗
     */
    private var modulePlaceholderDialog: ModulePlaceholderDialog? = null

    /**
     * 变更媒体请求类型
     */
    fun changeMediaRequestType(type: String) {
        this.mediaRequestType = type
    }

    /**
     * 显示加载视图
     */
    fun showMediaLoadingView(activity: Activity) {
        // Reset first so that a request cancelled earlier does not look cancelled for this new
        // load.
        mediaRequestCanceled = false
        // This hook is reached through the class, so it is shared. Each call replaces it, and the
        // loader that called last receives the close event.
        MobRewardLoadPromptActivity.cancelLoadingCallback = {
            invokeLoadingViewClose()
        }
        // When ActivityUtils.isActivityExistsInStack returns true, no second prompt activity is started.
        if (ActivityUtils.isActivityExistsInStack(MobRewardLoadPromptActivity::class.java)) {
            return
        }
        MobRewardLoadPromptActivity.startMobRewardLoadPromptActivity(activity, true)
    }

    /**
     * 关闭加载
     */
    fun hideMediaLoadingView() {
        // Hiding counts as a cancel, so any result that arrives afterwards sees
        // mediaRequestCanceled as true.
        mediaRequestCanceled = true
        ActivityUtils.finishActivity(MobRewardLoadPromptActivity::class.java)
    }

    /**
     * 展示弹窗
     */
    fun showModulePlaceholderDialog(activity: Activity) {
        // The dialog is built for the given activity and reused only while that activity stays the same.
        if (modulePlaceholderDialog == null || modulePlaceholderDialog?.getOwner() !== activity) {
            modulePlaceholderDialog = ModulePlaceholderDialog(activity)
        }
        modulePlaceholderDialog?.let {
            // Show is skipped when the dialog is already visible or the activity is finishing.
            if (!it.isShowing && !activity.isFinishing) {
                modulePlaceholderDialog?.show()
            }
        }
    }

    /**
     * 关闭弹窗
     */
    fun dismissModulePlaceholderDialog() {
        // Any exception from dismiss is printed and swallowed, so callers never see it.
        try {
            modulePlaceholderDialog?.dismiss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 加载弹窗关闭
     */
    open fun invokeLoadingViewClose() {
        mediaRequestCanceled = true
        // Only the exact string set through changeMediaRequestType matches here. The default empty
        // type skips the voice helper.
        if (mediaRequestType == "voice") {
            //语音的媒体关闭
            XZVoiceHelper.changeVoiceMediaCancelState(true)
        }
        mediaLoadCancelCallback?.invoke()
    }

    /**
     * 移除请求后视图展示
     */
    fun handleCancelMediaRequest() {
        mediaRequestCanceled = true
    }

}

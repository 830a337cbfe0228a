/*
 * Shows a full-screen red-packet prompt that opens when the user taps it, when its Lottie
 * animation ends or when a 3000 ms timer fires. On opening it tracks the click, navigates to a
 * browse-earn screen and dismisses itself. viewType picks the flow: 2 is the new-user variant
 * using model.jump_params_ad, and any other value uses model.jump_params_kankan. Only viewType 1
 * and 2 load an animation and start the timer. showDialog wires the tap and animation-end
 * listeners before show(), and all three triggers end in startBrowseEarn, where isClick lets only
 * the first call track and navigate.
 */
package cn.callerio.news.view.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.databinding.DialogBrowseRedPacketBinding
import cn.callerio.news.model.browse.BrowseEarnActivity
import cn.callerio.news.model.browse.bean.BrowseEarnState
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.blankj.utilcode.util.ActivityUtils

class BrowseEarnEnterDialog(
    val mActivity: Activity,
    val state: Int?,
    val viewType: Int = 0,
    val model: BrowseEarnState?
) : BaseDialog(mActivity) {
    /**
     * Lazy, so the first access inflates the views and later calls reuse them. That first access
     * is in showDialog, before show() triggers onCreate.
     */
    val binding by lazy {
        DialogBrowseRedPacketBinding.inflate(LayoutInflater.from(mActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // With back press and outside touch disabled, startBrowseEarn is the only place in this
        // class that dismisses the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Sets the showBrowseRedPacketDialog flag when the dialog actually becomes visible, not
        // when it is constructed.
        setOnShowListener { YouthSpUtils.showBrowseRedPacketDialog.value = true }

        // With the default viewType 0, no animation is loaded and no timer is armed, so only a tap
        // on the root opens the prompt.
        if (viewType == 1) {
            binding.lottie.setAnimationFromUrl("http://res.app.example/app_icon/animation/browseEarnClickV2.zip")
            RunUtils.runByMainThreadDelayed(runnable, 3000)
        } else if (viewType == 2) {
            binding.lottie.setAnimationFromUrl("https://res-oss.app.example/app-res/1666770491213.zip")
            RunUtils.runByMainThreadDelayed(runnable, 3000)
        }
    }

    /**
     * Created during construction, so it already exists when onCreate schedules it. The isShowing
     * check skips the auto-open if the dialog was dismissed before the 3000 ms ran out.
     */
    private val runnable = Runnable {
        if (isShowing) {
            startBrowseEarn()
        }
    }

    /**
     * Attaches the listeners that lead to startBrowseEarn, then plays and shows. NClick drops taps
     * that follow too quickly on one another.
     */
    fun showDialog() {
        binding.root.setOnClickListener {
            if (NClick.isNotFastClick()) {
                startBrowseEarn()
            }
        }
        binding.lottie.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    startBrowseEarn()
                }
            }
        )
        binding.lottie.playAnimation()
        show()
    }

    /**
     * Reports the popup exposure each time the window attaches.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorPopShow();
    }

    private var isClick = false
    /**
     * Removing the pending runnable and cancelling the animation first stops the timer and the
     * animation end from firing it again. isClick is never reset, so any later call skips tracking
     * and navigation and only dismisses again.
     */
    private fun startBrowseEarn() {
        RunUtils.removeByMainThread(runnable)
        binding.lottie.cancelAnimation()
        if (!isClick) {
            isClick = true
            sensorClick();
            // When the model or its jump field is null, each branch falls back to starting a fixed
            // activity from mActivity.
            if (viewType == 2){
                // 新人任务
                val jumpParams = model?.jump_params_ad
                if (jumpParams!=null){
                    // When the dialog context is not an Activity, the result of ActivityUtils.getTopActivity() is used as
                    // the navigation host.
                    NavHelper.nav(context as? Activity?: ActivityUtils.getTopActivity(),jumpParams)
                }else{
                    SimpleMobRoi10Activity.start(mActivity)
                }
            }else{
                val jumpParams = model?.jump_params_kankan
                if (jumpParams!=null){
                    NavHelper.nav(context as? Activity?: ActivityUtils.getTopActivity(),jumpParams)
                }else{
                    BrowseEarnActivity.toStartActivity(mActivity)
                }
            }
            (mActivity as? HomeActivity)?.apply {
                var lastEvent: Lifecycle.Event? = null
                // 回到首页后移除监听
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && lastEvent == Lifecycle.Event.ON_PAUSE) {
                            source.lifecycle.removeObserver(this)
                        }
                        lastEvent = event
                    }
                })
            }
        }
        // Runs on every call, even when isClick was already true.
        dismiss()
    }

    /**
     * viewType 2 reports under the new-user popup name and any other value under the browse-earn
     * popup name; state is sent as a string or null.
     */
    private fun sensorPopShow(){
        if (viewType == 2){
            SensorPopWindowParam(
                0,
                "new_user_browse_red_pop",
                "新人浏览红包弹窗",
                "1",
                "",
                "",
                state?.toString()
            ).track()
        }else{
            SensorPopWindowParam(
                0,
                "kkz_browse_pop",
                "看看赚浏览红包弹窗",
                "1",
                "",
                "",
                state?.toString()
            ).track()
        }
    }

    /**
     * Uses the same viewType split as sensorPopShow, so exposure and click events share one popup
     * name.
     */
    private fun sensorClick(){
        if (viewType == 2){
            SensorPopWindowElementClickParam(
                0,
                "new_user_browse_red_pop",
                "new_user_browse_red_pop_open",
                "新人浏览红包弹窗打开",
                state?.toString()
            ).track()
        }else{
            SensorPopWindowElementClickParam(
                0,
                "kkz_browse_pop",
                "kkz_browse_open_button",
                "浏览红包打开",
                state?.toString()
            ).track()
        }
    }

    override fun isSingleIns(): Boolean {
        return true
    }
}

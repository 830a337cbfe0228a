/*
 * Floating follow bar on the user home page that shows the user's avatar and slides horizontally
 * in and out. convertData fills the avatar and hides the bar on the current user's own page.
 * showAnima and hideAnima then drive one shared ObjectAnimator on translationX, and each does
 * nothing if the view is not visible or already in that state.
 */
package cn.callerio.news.ui.usercenter.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.extensions.isGone
import cn.callerio.news.extensions.isVisible
import cn.callerio.news.model.UserHomeInfoModel
import cn.callerio.news.utils.UserUtil
import com.blankj.utilcode.util.SizeUtils

class UserHomeFollowFloatView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var IDLE_STATE = 0
    private val SHOW_STATE = 1
    private val HIDE_STATE = 2
    /**
     * Records the last requested direction, not whether the animation has finished; it starts at
     * IDLE_STATE, so the first show or hide call on a visible view runs.
     */
    private var mState = IDLE_STATE

    private var mUserHomeInfoModel: UserHomeInfoModel? = null
    private val mAnimation: ObjectAnimator by lazy {
        // The start and end values are overwritten by setFloatValues in beginAnimation before each
        // start.
        ObjectAnimator.ofFloat(this, "translationX", 0F, 0F).setDuration(200)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_home_follow_flow, this)
        setBackgroundResource(R.drawable.shape_user_home_follow_flow_bg)
    }

    fun convertData(userId: String, infoModel: UserHomeInfoModel) {
        mUserHomeInfoModel = infoModel
        ImageLoaderHelper.get().load(
            findViewById(R.id.iv_cover), infoModel.avatar, R.drawable.icon_feed_user_normal
        )
        // Hides the bar when UserUtil.isSelf(userId) is true, after which showAnima and hideAnima
        // return early through their isVisible checks.
        isGone(UserUtil.isSelf(userId))
    }

    fun showAnima() {
        if (mState == SHOW_STATE) {
            return
        }
        if (!isVisible()) {
            return
        }
        mState = SHOW_STATE
        beginAnimation()
    }

    fun hideAnima() {
        if (mState == HIDE_STATE) {
            return
        }
        if (!isVisible()) {
            return
        }
        mState = HIDE_STATE
        beginAnimation()
    }

    private fun beginAnimation() {
        if (mAnimation.isRunning) {
            // Cancelling first lets a new direction take over in mid-run instead of waiting for
            // the old run to end.
            mAnimation.cancel()
        }
        // The animation starts from the current translationX, so a cancelled run continues from
        // where it stopped. Show returns to 0; hide moves to the offset from SizeUtils.getMeasuredWidth(this).
        val show = mState == SHOW_STATE
        mAnimation.setFloatValues(
            translationX,
            if (show) 0F else SizeUtils.getMeasuredWidth(this).toFloat()
        )
        mAnimation.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it does not keep changing translationX after the view leaves the
        // window.
        mAnimation.cancel()
    }
}

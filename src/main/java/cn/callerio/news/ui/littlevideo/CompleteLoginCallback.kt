/*
 * Handles the login dialog shown after a reward cycle completes. A new member goes to the task
 * center on success, and a dismissal leaves video playback to resume.
 */
package cn.callerio.news.ui.littlevideo

import cn.callerio.news.MyApp
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.utils.UserUtil

internal class CompleteLoginCallback(private val fragment: LittleVideoTabFragment) : AbLoginCallBack() {
    override fun onSuccess() {
        if (UserUtil.isNewMember()) {
            NavHelper.gotoTaskCenter(fragment.activity)
        }
    }

    override fun onCancel() {
        // loginDialog消失时触发onCancel。但是也有弹窗登录成功后触发OnCancel的情况，需要再判断一次登录状态
        if (!MyApp.isLogin()) {
            fragment.tryVideoStart("loginCancel")
        }
    }

    override fun onFail(t: Throwable) {
        // A failed login is handled like a cancel, so a logged-out user's video resumes.
        onCancel()
    }
}

/*
 * After a successful login, sends the user to the task center, but only when UserUtil reports a
 * new member.
 */
package cn.callerio.news.ui.littlevideo

import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.utils.UserUtil

internal class ClickLoginCallback(private val fragment: LittleVideoTabFragment) : AbLoginCallBack() {
    override fun onSuccess() {
        if (UserUtil.isNewMember()) {
            NavHelper.gotoTaskCenter(fragment.activity)
        }
    }
}

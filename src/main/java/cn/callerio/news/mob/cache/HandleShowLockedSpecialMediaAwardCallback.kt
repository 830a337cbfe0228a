/*
 * Turns a one-argument verify result into a call of the three-argument award callback. It always
 * marks the media as special and converts the captured extra to a YouthMediaExtra.
 */
package cn.callerio.news.mob.cache

import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.extension.toYouthMediaExtra

internal class HandleShowLockedSpecialMediaAwardCallback(
    private val awardVerifyCallback: ((isVerify: Boolean,
                                       isSpecialMedia: Boolean,
                                       youthMediaExtra: YouthMediaExtra) -> Unit)?,
    private val specialMediaExtra: SpecialMediaExtra
) : (Boolean) -> Unit {
    override fun invoke(isVerify: Boolean) {
        // If no callback was given, the result is dropped and nothing else happens.
        awardVerifyCallback?.invoke(isVerify, true, specialMediaExtra.toYouthMediaExtra())
    }

}

/*
 * Lets callers check or adjust the reward action and param before the reward is granted.
 */
package cn.callerio.news.service.nav

import cn.callerio.news.mob.common.bean.YouthMediaExtra

/**
 * 发放奖励前可再验证的
 */
fun interface OnAwardVerifyCallback {
    operator fun invoke(action: String, param: String, youthMediaExtra: YouthMediaExtra)
}

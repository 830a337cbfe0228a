package cn.callerio.news.mob.module.promote.bean

import com.youth.mob.basic.bean.other.MobMediaAppInfo
import java.io.Serializable

/**
 * One app to try: the app, how long it must be used and what it pays, and how far the reader got.
 */
class PromoteMediaValueData(
    val mediaAppInfo: MobMediaAppInfo,
    /** seconds of use the task asks for */
    val mediaTrialTime: Long,
    /** coins the task pays */
    val mediaTrialAmount: Int
) : Serializable {

    /** seconds already used */
    var trialTime: Long = 0L

    /** the reader has tried the app at least once */
    var trialState: Boolean = false

    /** 0 open, 1 trial done, 2 rewarded */
    var mediaCompleteStatus: Int = 0

    val packageName: String?
        get() = mediaAppInfo.packageName
}

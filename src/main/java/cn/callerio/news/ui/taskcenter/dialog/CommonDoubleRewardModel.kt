/*
 * Holds the data for a common double-reward dialog: the title, the video and coin reward amounts
 * with their unit labels, a fake-reward flag with its total, the button list, the ad slot config
 * and the reward and close callbacks.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.view.View
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo

class CommonDoubleRewardModel(
    //主标题
    val title: String?,
    //激励视频奖励金额，如 100
    var scoreNum: String?,
    //金币奖励金额，如 100
    var redPacketNum: String?,
    //激励视频奖励金额单位（个或元）
    var scoreLabel: String? = null,
    //金币奖励金额单位（个或元）
    var redPacketLabel: String? = null,
    //是否是假奖励
    var fakeReward: Boolean? = false,
    //总奖励金额，仅假奖励需要
    var totalScore: String? = null,
    //按钮列表，会有多种，暂时没想好具体有什么类型
    var button: List<HttpDialogRewardButtonInfo>?,
    //视频广告位配置
    val youthMediaConfig: YouthMediaConfig?,
    //奖励按钮回调
    val rewardListener: OnCommonDoubleRewardListener? = null,
    //关闭按钮回调
    val closeListener: View.OnClickListener? = null,
)

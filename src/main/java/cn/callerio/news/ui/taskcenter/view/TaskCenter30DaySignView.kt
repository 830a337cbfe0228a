/*
 * Renders a task-center sign-in card: a header with the streak and today's or tomorrow's reward, a
 * foldable bottom area, and a row of seven day cells built once in init. convertData takes a
 * TaskCenterSignInfo, picks the entry flagged isToday, sets header text and fold state, then
 * restyles each cell through one of four convert helpers. Cell taps go through a login check and
 * then either request a rewarded video via TaskCenterHelper or call onLuckyClickListener.
 * isShowRewardVideo is the shared gate: it decides the fold default, the today cell's style and
 * what a today tap does. isDoFold and ivSignArrow.isSelected together hold the fold state across
 * refreshes.
 */
package cn.callerio.news.ui.taskcenter.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.forEachIndexed

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LayoutTaskCenterSignBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.inflateView
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.model.Sign
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.old.UnitUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.ScreenUtils
import com.component.common.utils.DeviceScreenUtils

class TaskCenter30DaySignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The unchecked cast means the view must be created with an Activity context; any other
     * context throws a ClassCastException when a week cell is tapped.
     */
    private val activity: Activity
        get() = context as Activity

    /**
     * Each template gets one integer through String.format, and HtmlCompat then renders the font
     * tag as colored text.
     */
    private val templateTodaySign = "今日签到得 <font color='#FC531E'>%d青豆</font>"
    private val templateTomorrowSign = "明日签到得 <font color='#FC531E'>%d青豆</font>"

    /**
     * The first access, in init, inflates the layout and attaches it to this view.
     */
    private val binding by lazy {
        LayoutTaskCenterSignBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val templateSequenceSign = "已连续签到<font color='#FC531E'>%d天</font>"

    /**
     * Defaults to 1 until convertData finds an entry for today; it is passed as text with
     * lucky-reward clicks.
     */
    private var curSignDay = 1
    private var signInfo: TaskCenterSignInfo? = null
    /**
     * Only convertLuckyReward sets this; convertData ends and clears it before restyling the
     * cells.
     */
    private var animSignIv: Animator? = null

    // 标记手动折叠了
    private var isDoFold = false

    var onSignClickListener: OnClickListener? = null

    var onLuckyClickListener: OnLuckyClickListener? = null

    init {
        // Builds exactly seven cells once. convertData later reads sign[index] for each cell, so
        // the sign list must hold at least seven entries.
        for (i in 0..6) {
            val itemVew = inflateView(R.layout.item_taskcenter_sign_week_item, false)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The MATCH_PARENT width is replaced by a fixed integer share; for example, a 1080 px
            // screen minus 90 px for 30dp at density 3 gives 990 / 7 = 141 px per cell.
            layoutParams.width = (ScreenUtils.getScreenWidth() - dp2px(30)) / 7
            binding.llSignWeek.addView(itemVew, layoutParams)
        }

        binding.ivSignBtn.setOnClickListener {
            // Logged-out users get only the login check with an empty callback, so the sign
            // listener is not called from this tap.
            if (!UserUtil.isLogin()) {
                UserUtil.checkIsLogin {
                }
            } else {
                onSignClickListener?.onClick(it)
            }
        }
        // Folding reads TaskCenterHelper.getSignInfo() rather than the signInfo field, and it
        // toggles only after that info reports is_sign.
        binding.llSignDay.setOnClickListener {
            val signInfo = TaskCenterHelper.getSignInfo()
            if (signInfo?.is_sign == true) {
                isDoFold = true
                // A selected arrow means folded. An unselected arrow hides the bottom area and
                // then flips to selected; a selected one shows the area and flips back.
                binding.llSignBottom.visibility = if (!binding.ivSignArrow.isSelected) View.GONE else View.VISIBLE
                binding.ivSignArrow.isSelected = !binding.ivSignArrow.isSelected
            }
        }
        binding.llSignWeek.forEachIndexed { index, view ->
            view.setOnClickListener {
                UserUtil.checkLoginDialogGoTaskCenter(activity, {
                    if (!NClick.isNotFastClick()) {
                        return@checkLoginDialogGoTaskCenter
                    }

                    // The cell index maps directly to the same position in the last data passed to
                    // convertData; a missing entry or missing data makes the tap do nothing.
                    val signData =
                        signInfo?.sign?.getOrNull(index) ?: return@checkLoginDialogGoTaskCenter

                    // The branches are ordered: a today cell that is not a lucky reward requests
                    // the video ad only while isShowRewardVideo() still holds at tap time; a
                    // lucky-reward cell calls the listener with an empty action when
                    // new_reward_action is null.
                    if (signData.isToday && isShowRewardVideo() && !signData.isLuckyReward) {
                        YouthLogger.v("task_reward_ad", "today reward click")
                        SensorElementClickParam("task_page", "task_page_sign_repeat_icon", "签到再领一次").track()
                        TaskCenterHelper.requestSignInVideoAd(context)
                    } else if (signData.isLuckyReward) {
                        onLuckyClickListener?.onLucyClick(signData.new_reward_action ?: "", curSignDay.toString())
                    }
                    sensorSignClick(index, signData)
                }, "task_feed", "签到button")
            }
        }
    }


    private fun sensorSignClick(index: Int, signInfo: Sign) {
    }

    /**
     * The data is stored before the checks, so cell taps use it even when the method returns
     * early. With no sign list or no today entry, the container visibility and cells keep their
     * previous state.
     */
    fun convertData(signInfo: TaskCenterSignInfo) {
        this.signInfo = signInfo
        val sign = signInfo.sign ?: return
        val curSign = sign.firstOrNull {
            it.isToday
        }
        if (curSign == null) {
            return
        }
        curSignDay = curSign.day
        binding.llSignContainer.visibility = View.VISIBLE
        // Before signing, the sign button replaces the fold arrow; after signing, the arrow is
        // shown instead.
        if (curSign.isUnsign) {
            binding.ivSignArrow.visibility = View.GONE
            binding.ivSignBtn.visibility = View.VISIBLE
        } else {
            binding.ivSignArrow.visibility = View.VISIBLE
            binding.ivSignBtn.visibility = View.GONE
        }
        // 如果不是折叠状态
        if (!isDoFold) {
            // 如果当前签到及其时间已签到完成, 则折叠页面
            if (!curSign.isUnsign && !curSign.isLuckyReward && !isShowRewardVideo()) {
                // The card folds by default only when today is signed, has no lucky reward and no
                // high-price video is available. A manual fold sets isDoFold, which stops this
                // default from ever being applied again.
                binding.ivSignArrow.isSelected = true
                binding.llSignBottom.visibility = View.GONE
            } else {
                binding.ivSignArrow.isSelected = false
                binding.llSignBottom.visibility = View.VISIBLE
            }
        }

        binding.tvSignDay.text = HtmlCompat.fromHtml(
            String.format(templateSequenceSign, signInfo.sign_day),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvSignPoint.text = if (curSign.isUnsign) {
            HtmlCompat.fromHtml(
                String.format(templateTodaySign, signInfo.sign_score),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            HtmlCompat.fromHtml(
                String.format(templateTomorrowSign, signInfo.sign_score),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // end() rather than cancel(), so the pulsed icon is left at its 1f scale.
        animSignIv?.end()
        animSignIv = null
        // Cell views are reused on every refresh, so each cell is first reset to the plain layout
        // and each branch restyles the fields it relies on. Branch order matters: unsigned wins
        // over lucky, then the today video offer, then signed or finished.
        binding.llSignWeek.forEachIndexed { index, view ->
            val tipsTv = view.findViewById<TextView>(R.id.taskcenter_sign_week_tv1)
            val scoreTv = view.findViewById<TextView>(R.id.taskcenter_sign_week_tv2)
            val dayTv = view.findViewById<TextView>(R.id.taskcenter_sign_week_tv3)
            val dayIv = view.findViewById<ImageView>(R.id.taskcenter_sign_week_iv1)
            val finishIv = view.findViewById<ImageView>(R.id.taskcenter_sign_week_iv2)
            val lottie = view.findViewById<LottieAnimationView>(R.id.lottie)
            val weekLay = view.findViewById<View>(R.id.taskcenter_sing_week_lay)
            lottie.visibility = View.GONE
            weekLay.visibility = View.VISIBLE

            val signData = sign[index]
            // 签到未开启
            if (signData.isUnsign) {
                convertUnsign(tipsTv, scoreTv, signData, dayIv, finishIv, dayTv)
            } else if (signData.isLuckyReward) {
                convertLuckyReward(tipsTv, scoreTv, dayIv, finishIv, dayTv, signData)
            } else if (signData.isToday && isShowRewardVideo()) {
                convertVideoAdReward(tipsTv, dayTv, weekLay, lottie, signData)
            } else if (signData.isSigned || signData.isFinishAll) {
                convertSignedOrFinish(tipsTv, scoreTv, signData, dayIv, finishIv, dayTv)
            } else {
                YouthLogger.e("TaskCenterSignHeaderView", "refreshSignUI 签到错误状态 -->${signData.status}")
            }
        }
    }

    /**
     * The checks run in order: a missing config, then today's show count against times_limit, then
     * the cached media price against min_ecpm_price. For example, with times_limit 3 and a count
     * of 3 it returns false, and a cached slot_price of "12.5" with min 10 passes.
     */
    private fun isShowRewardVideo(): Boolean {
        val highPriceConfig = AppConfigHelper.getHomeStyleConfig().high_price_sign_config ?: return false
        val cacheCount = YouthSpUtils.getTaskRewardAdShowCountToday().value
        if (cacheCount >= highPriceConfig.times_limit) {
            YouthLogger.v("task_reward_ad", "不满足最大显示次数($cacheCount/${highPriceConfig.times_limit})")
            return false
        }
        // A missing scene id becomes an empty key. A missing cached media or an unparsable price
        // counts as 0, which fails any positive minimum.
        val sceneId = highPriceConfig.youthMediaConfig?.media_scene_id ?: ""
        val cachedValuableMedia = ModuleMediaCacheManager.loadCachedValuableMedia(sceneId)
        val slotPrice = cachedValuableMedia?.slot_price
        if (slotPrice.toFloatOrZero() < highPriceConfig.min_ecpm_price) {
            YouthLogger.v("task_reward_ad", "不满足最小需要的价格($slotPrice/${highPriceConfig.min_ecpm_price}),跳过展示")
            return false
        }
        return true
    }

    private fun convertSignedOrFinish(
        tipsTv: TextView,
        scoreTv: TextView,
        signData: Sign,
        dayIv: ImageView,
        finishIv: ImageView,
        dayTv: TextView,
    ) {
        // INVISIBLE rather than GONE keeps the tip's space, so the cell's height matches cells
        // that show a tip.
        tipsTv.visibility = View.INVISIBLE
        // Only the first score string is shown; a null or empty list leaves the text blank.
        scoreTv.text = signData.score?.getOrNull(0) ?: ""
        val layoutParams = scoreTv.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = UnitUtils.dip2px(MyApp.getAppContext(), 11.5f)
        scoreTv.layoutParams = layoutParams
        scoreTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.white))
        scoreTv.visibility = View.VISIBLE
        dayIv.setImageResource(R.drawable.taskcenter_sign_week_icon_gold_finish)
        finishIv.visibility = View.VISIBLE
        dayTv.text = "${signData.day} 天"
        dayTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_969696))
    }

    private fun convertLuckyReward(
        tipsTv: TextView,
        scoreTv: TextView,
        dayIv: ImageView,
        finishIv: ImageView,
        dayTv: TextView,
        signData: Sign,
    ) {
        tipsTv.text = "幸运奖励"
        tipsTv.setBackgroundResource(R.drawable.taskcenter_sign_week_long_bg)
        tipsTv.visibility = View.VISIBLE
        // The lucky branch hides the score, so the signed and unsigned branches must set scoreTv
        // back to VISIBLE on later refreshes.
        scoreTv.visibility = View.GONE
        dayIv.setImageResource(R.drawable.taskcenter_sign_week_icon_video)
        // Pulses the icon, passing 1.1f and 2000 to AnimUtils.animScale; the handle is kept so the
        // next convertData can end it.
        animSignIv = AnimUtils.animScale(dayIv, 1.1f, 2000)
        finishIv.visibility = View.INVISIBLE
        dayTv.text = "${signData.day} 天"
        dayTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_505153))
    }

    private fun convertVideoAdReward(
        tipsTv: TextView,
        dayTv: TextView,
        weekLay: View,
        lottie: LottieAnimationView,
        signData: Sign,
    ) {
        // The Lottie view replaces the whole cell body, so scoreTv and the icons are left
        // untouched here.
        weekLay.visibility = View.GONE
        lottie.visibility = View.VISIBLE
        // The composition returned here is discarded; the view then loads the same address itself.
        LottieCompositionFactory.fromUrl(activity, "https://cdn.example/app-res/lot_task_singin_video_reward_new.json")
        lottie.setAnimationFromUrl("https://cdn.example/app-res/lot_task_singin_video_reward_new.json")
        // Clearing listeners first keeps repeated refreshes from stacking several playAnimation
        // callbacks on the same view.
        lottie.removeAllLottieOnCompositionLoadedListener()
        lottie.addLottieOnCompositionLoadedListener {
            lottie.playAnimation()
        }
        tipsTv.text = "再领一次"
        tipsTv.setBackgroundResource(R.drawable.taskcenter_sign_week_long_bg)
        tipsTv.visibility = View.VISIBLE
        dayTv.text = "${signData.day} 天"
        dayTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_505153))
        // The show event is tracked on every refresh that renders this cell, not only the first
        // one.
        SensorElementShowParam("task_page", "task_page_sign_repeat_icon", "签到再领一次").track()
    }

    /**
     * 未解锁的日期
     */
    private fun convertUnsign(
        tipsTv: TextView,
        scoreTv: TextView,
        signData: Sign,
        dayIv: ImageView,
        finishIv: ImageView,
        dayTv: TextView,
    ) {
        tipsTv.visibility = View.INVISIBLE
        scoreTv.text = signData.score?.getOrNull(0) ?: ""
        scoreTv.visibility = View.VISIBLE
        // The purse style depends on the entry's own day value, not on the cell index; days 4 and
        // 7 also get a 14dp top margin instead of 11.5dp.
        if ((signData.day == 4) || (signData.day == 7)) {
            val layoutParams = scoreTv.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = UnitUtils.dip2px(MyApp.getAppContext(), 14f)
            scoreTv.layoutParams = layoutParams
            dayIv.setImageResource(R.drawable.taskcenter_sign_week_icon_purse)
            scoreTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_ffeeb7))
        } else {
            val layoutParams = scoreTv.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = UnitUtils.dip2px(MyApp.getAppContext(), 11.5f)
            scoreTv.layoutParams = layoutParams
            dayIv.setImageResource(R.drawable.taskcenter_sign_week_icon_gold)
            scoreTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_B65300))
        }
        finishIv.visibility = View.INVISIBLE
        dayTv.text = "${signData.day} 天"
        dayTv.setTextColor(DeviceScreenUtils.getResourcesColor(R.color.color_505153))
    }

}

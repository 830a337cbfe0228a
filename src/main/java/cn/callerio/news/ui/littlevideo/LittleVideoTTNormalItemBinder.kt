/*
 * Binds one little-video feed item to its views: author, follow and like state, the title, the
 * counts, an optional product ad card with a countdown and an animated large card, and the video
 * player. convert runs on every bind and sets up all click listeners again. Because views are
 * reused, it first clears what the previous item left behind: the pending animation runnable, the
 * running animator, the countdown job and the tag views. The countdown runs on GlobalScope.
 * convert stores its block in countdownBlock, and the attach listener in init starts it again on
 * attach and cancels it on detach. A successful share goes from the ShareCallBack built in
 * openShareActivity to onShareOk2, which tracks it and picks a follow-up dialog or popup.
 */
package cn.callerio.news.ui.littlevideo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.ext.getCastFragmentActivityOrNull
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.databinding.LittleVideoViewpagerTtItemBinding
import cn.callerio.news.drawable.PlaceholderDrawable
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.isPositiveNumber
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.AdLabelItem
import cn.callerio.news.model.Article
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.NavDialogInfo
import cn.callerio.news.model.event.UserFollowEvent
import cn.callerio.news.model.event.VideoGoHomePageEvent
import cn.callerio.news.model.share.ShareCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.content.GoodClickParam
import cn.callerio.news.service.point.sensors.bean.content.SensorLikeParam
import cn.callerio.news.service.point.sensors.bean.content.SensorShareParam
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.homearticle.dialog.ArticleDetailsShareToastPopupWindow
import cn.callerio.news.ui.homearticle.dialog.HomeTaskCenter7DayDialog
import cn.callerio.news.ui.homearticle.dialog.ShareDialog
import cn.callerio.news.ui.homearticle.dialog.ShareSuccessDialog
import cn.callerio.news.ui.littlevideo.dialog.LittleCommentDialog
import cn.callerio.news.ui.littlevideo.dialog.LittleProductDialog
import cn.callerio.news.ui.shortvideo.ShortVideoShareUtil
import cn.callerio.news.ui.shortvideo.utils.VideoFeedUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.ExpandTextCallback
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View holder for one page of the little-video pager. In detailsMode, tapping the author goes back
 * instead of opening the author's home page.
 */
@SuppressLint("NonConstantResourceId")
@OptIn(DelicateCoroutinesApi::class)
class LittleVideoTTNormalItemBinder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val detailsMode: Boolean = false
) :
    LittleVideoTTViewHolder<LittleVideoViewpagerTtItemBinding>(
        LittleVideoViewpagerTtItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    ) {

    /**
     * Holds the last new-user dialog so that a later share success can dismiss it before showing a
     * fresh one.
     */
    private var mNewUser7DayDialog: HomeTaskCenter7DayDialog? = null

    /**
     * Hands the base holder the player from this item's binding.
     */
    override fun getVideoPlayer(): LittleVideoTTPlayer {
        return dataBinding.videoItemPlayer
    }

    private var currentItem: LittleVideoBean? = null
    /**
     * Countdown coroutine for the current ad. It is cancelled on each bind and on detach.
     */
    private var countdownJob: Job? = null
    /**
     * Countdown loop of the current ad, kept so the attach listener can start it again. It is null
     * when the bound item has no ad.
     */
    private var countdownBlock: (suspend CoroutineScope.() -> Unit)? = null

    /**
     * Restarts the small-ad slide from fraction 0. The large card is set to INVISIBLE rather than
     * GONE so that it still takes part in layout and has a width the update listener can use.
     */
    private val animatorRunnable = Runnable {
        animator.cancel()
        animator.currentPlayTime = 0
        dataBinding.videoInfoLayout.translationX = 0.0f
        dataBinding.videoInfoLayout.visibility = View.VISIBLE
        dataBinding.largeAdInfoLayout.visibility = View.INVISIBLE
        animator.start()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(data: LittleVideoBean) {
        currentItem = data
        ImageLoaderHelper.get().load(dataBinding.avatar, data.account_avatar)
        run {
            // Clears any follow animation left from the previous item, so a reused view does not
            // show a finished animation. The button shows only for an account that is not yet
            // followed and has an id.
            dataBinding.follow.cancelAnimation()
            dataBinding.follow.progress = 0.0f
            dataBinding.follow.visibility =
                if (!data.isFollow() && data.account_id.isNotNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            dataBinding.label.visibility = if (data.isFollow()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        run {
            // The name is shown with an "@" prefix and hidden when account_name is empty.
            dataBinding.nickname.text = "@" + data.account_name
            dataBinding.nickname.visibility = if (data.account_name.isNotNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        run {
            // 标题展开/收起，点击文本切换
            dataBinding.titleExpandText.visibility = View.VISIBLE
            dataBinding.titleExpandText.text =
                if (data.titleExpand) ("收起") else "展开"
            dataBinding.title.setText(
                data.title,
                data.titleExpand,
                object : ExpandTextCallback {

                    override fun onCollapse() {
                        dataBinding.titleExpandText.text = "展开"
                    }

                    override fun onExpand() {
                        dataBinding.titleExpandText.text = "收起"
                    }

                    override fun onLoss() {
                        dataBinding.titleExpandText.visibility = View.GONE
                    }

                }
            )
            // The title's own expand and collapse markers are three full-width spaces each, so
            // they draw no words. The readable label is titleExpandText, which the callback above
            // keeps in step.
            dataBinding.title.expandText = "\u3000\u3000\u3000"
            dataBinding.title.collapseText = "\u3000\u3000\u3000"
            dataBinding.title.isCollapseEnable = true
            // Tapping toggles the flag stored on the item itself, so the expanded state survives
            // rebinding the same bean.
            dataBinding.title.setOnNotFastClickListener {
                data.titleExpand = !data.titleExpand
                dataBinding.title.expandState = data.titleExpand
            }
            dataBinding.title.visibility = if (data.title.isNotNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Stops any running like animation first, then jumps to the final frame that matches
        // is_thumbs_up.
        dataBinding.likeIcon.cancelAnimation()
        // 加载点赞状态
        dataBinding.likeIcon.progress = if (data.is_thumbs_up == 1) {
            1.0f
        } else {
            0.0f
        }
        dataBinding.likeText.text = VideoFeedUtils.formatCount(data.digg_num.toString())

        // Shows a call to write the first comment when cmt_num converts to 0; otherwise it shows
        // the formatted count.
        dataBinding.commentText.text = if (data.cmt_num.toIntOrZero() == 0) {
            "抢首评"
        } else {
            VideoFeedUtils.formatCount(data.cmt_num)
        }

        // The shown share count is share_num plus a fixed 328. For example, share_num "10" is
        // shown as formatCount("338"). onShareOk redraws it the same way.
        dataBinding.shareText.text = VideoFeedUtils.formatCount((data.share_num.toIntOrZero() + 328).toString())

        dataBinding.follow.setOnNotFastClickListener {
            // After login, this sends the follow request and updates the UI right away without
            // waiting for the result. When the follow animation ends, the listener in init hides
            // the button.
            UserUtil.checkIsLogin {
                ApiService.getInstance()
                    .followUser(data.account_id, 1, data.source_type)
                    .youthSubscribe()
                data.is_follow = 1
                dataBinding.follow.playAnimation()
                dataBinding.label.visibility = if (data.isFollow()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Posts a sticky event so that other screens can pick up the new follow state.
                RxStickyBus.getInstance().post(UserFollowEvent(data.account_id, data.isFollow(), false))
            }
        }
        // Tapping the name does the same as tapping the avatar.
        dataBinding.nickname.setOnClickListener {
            dataBinding.avatarGroup.callOnClick()
        }
        dataBinding.avatarGroup.setOnNotFastClickListener {
            if (detailsMode) {
                dataBinding.root.context.getCastActivityOrNull()?.onBackPressed()
            } else if (data.home_page.isNullOrEmpty()) {
                YouthToastUtils.showToast("该媒体暂未开放媒体主页")
            } else {
                SensorsUtils.trackElementClickEvent(
                    "little_video_page",
                    "little_video_head",
                    "小视频头像"
                )
                RxStickyBus.getInstance().post(VideoGoHomePageEvent())
                NavHelper.toWeb(dataBinding.root.context as Activity, data.home_page)
            }
        }

        // Like and unlike change the count and the icon at once. The request is fired and its
        // result is not used here.
        dataBinding.likeGroup.setOnNotFastClickListener {
            UserUtil.checkIsLogin {
                SensorLikeParam(data).track()
                // newThumbsUp is the state after this tap: 1 likes and 0 removes the like. The count
                // and icon change at once without waiting for the request's result.
                val newThumbsUp = if (data.is_thumbs_up == 1) {
                    0
                } else {
                    1
                }
                // 点赞，取消点赞
                ApiService.getInstance().diggPut(data.id, newThumbsUp, data.source_type)
                    .subscribe()
                if (newThumbsUp == 0) {
                    data.digg_num--
                    YouthToastUtils.showToast("取消点赞成功")
                } else {
                    data.digg_num++
                }
                data.is_thumbs_up = newThumbsUp
                dataBinding.likeText.text = VideoFeedUtils.formatCount(data.digg_num.toString())
                if (data.is_thumbs_up == 1) {
                    dataBinding.likeIcon.speed = 1F
                    dataBinding.likeIcon.playAnimation()
                } else {
                    // A negative speed runs the same animation from the liked state back to the
                    // start.
                    dataBinding.likeIcon.speed = -1F
                    dataBinding.likeIcon.playAnimation()
                }
            }
        }

        // 评论按钮
        dataBinding.commentGroup.setOnNotFastClickListener {
            // Does nothing if the context is not a FragmentActivity. An item whose ad has an id
            // opens the product dialog. Otherwise the comment dialog opens, but only when
            // articleDetailConfigInfo is present.
            val castFragmentActivity =
                dataBinding.root.context.getCastFragmentActivityOrNull() ?: return@setOnNotFastClickListener
            if (data.ad_item?.id.isNotNullOrEmpty()) {
                val dialog = LittleProductDialog(data.ad_item?.id ?: "")
                dialog.show(castFragmentActivity.supportFragmentManager)
            } else {
                val dialog = LittleCommentDialog(data, data.articleDetailConfigInfo ?: return@setOnNotFastClickListener)
                dialog.show(castFragmentActivity.supportFragmentManager)
            }

        }

        // 分享按钮
        dataBinding.shareGroup.setOnNotFastClickListener {
            // Items with article_type 9 only get a toast and cannot be shared.
            if (data.article_type == 9) {
                YouthToastUtils.showToast("暂不支持分享")
                return@setOnNotFastClickListener
            }

            openShareActivity(data, data.articleDetailConfigInfo)
        }

        // The tag views are rebuilt on each bind, with a 3dp blank placeholder drawn between them.
        // removeAllViews drops tags left from the previous item.
        dataBinding.flexLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        dataBinding.flexLayout.setDividerDrawable(PlaceholderDrawable(3.getDp2px(), 3.getDp2px()))
        dataBinding.flexLayout.removeAllViews()
        val adItem = data.ad_item
        if (adItem != null) {
            adItem.label_list?.forEach {
                dataBinding.flexLayout.addView(createTagView(dataBinding.root.context, it))
            }
        }
        // The old countdown is stopped and its block cleared before a new one may be set. This way
        // a reused view bound to an item with no ad does not start the old countdown again on
        // attach.
        countdownJob?.cancel()
        countdownBlock = null
        if (adItem != null) {
            dataBinding.adInfoLayout.visibility = View.VISIBLE
            ImageLoaderHelper.get().load(dataBinding.adAvatar, adItem.img)
            ImageLoaderHelper.get().load(dataBinding.largeAdAvatar, adItem.img)
            dataBinding.adTitle.text = adItem.title
            dataBinding.largeAdTitle.text = adItem.title
            // The small card shows the yuan sign at 11dp and the full price at 19dp.
            dataBinding.adPrice.text = YouthSpanString.apply {
                append("\u00a5") {
                    textSize(11.getDp2px())
                }
                append("${adItem.price}") {
                    textSize(19.getDp2px())
                }
            }
            // The large card splits the price's string form at the dot. For example, "59.9" gives
            // "59." at 25dp and "9" at 15dp. A price with no dot, such as "59", gives "59." and
            // "0", because the missing part falls back to 0.
            dataBinding.largeAdPrice.text = YouthSpanString.apply {
                append("\u00a5") {
                    textSize(13.getDp2px())
                }
                append("${"${adItem.price}".split(".").getOrNull(0) ?: 0}.") {
                    textSize(25.getDp2px())
                }
                append("${"${adItem.price}".split(".").getOrNull(1) ?: 0}") {
                    textSize(15.getDp2px())
                }
            }
            dataBinding.adBuy.text = adItem.jump_item.title
            dataBinding.largeAdBuy.text = adItem.jump_item.title
            dataBinding.largeAdLabelTitle.text = adItem.card_label.title
            dataBinding.largeAdLabelDesc.text = adItem.card_label.desc
            // The countdown row shows only when expire_at is positive.
            dataBinding.countdownLayout.visibility = if (adItem.card_label.expire_at.isPositiveNumber()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 倒计时，每秒刷新一次时分秒
            var countdownNum = adItem.card_label.expire_at
            val countdownTask: suspend CoroutineScope.() -> Unit = {
                while (countdownNum >= 0) {
                    // For example, 3725 seconds shows as hour 01, minute 02 (3725/60 = 62, and 62
                    // % 60 = 2) and seconds 05.
                    val hour = countdownNum / 60 / 60
                    val minute = countdownNum / 60 % 60
                    val seconds = countdownNum % 60
                    // The loop runs off the main thread, so the text views are updated on Main.
                    withContext(Dispatchers.Main) {
                        dataBinding.countdownHour.text = String.format("%02d", hour)
                        dataBinding.countdownMinute.text = String.format("%02d", minute)
                        dataBinding.countdownSeconds.text = String.format("%02d", seconds)
                    }
                    delay(1000)
                    countdownNum--
                }
            }
            countdownBlock = countdownTask
            countdownJob = GlobalScope.launch(block = countdownTask)
        } else {
            dataBinding.adInfoLayout.visibility = View.GONE
        }

        // The previous item's animation is cancelled before the new visibility is set, because the
        // cancel listener changes visibility itself. The pending delayed start is also removed so
        // it cannot fire on this item.
        animator.cancel()
        dataBinding.videoInfoLayout.removeCallbacks(animatorRunnable)
        // With no ad, only the video info shows. With card_type 2, only the large ad card shows.
        // Any other card type starts with the video info and slides to the large card after 2500
        // ms.
        if (adItem == null) {
            // 小视频
            dataBinding.videoInfoLayout.translationX = 0.0f
            dataBinding.largeAdInfoLayout.translationX = 0.0f
            dataBinding.videoInfoLayout.visibility = View.VISIBLE
            dataBinding.largeAdInfoLayout.visibility = View.GONE
        } else if (adItem.card_type == 2) {
            // 大广告
            dataBinding.videoInfoLayout.translationX = 0.0f
            dataBinding.largeAdInfoLayout.translationX = 0.0f
            dataBinding.videoInfoLayout.visibility = View.GONE
            dataBinding.largeAdInfoLayout.visibility = View.VISIBLE
        } else {
            // 小广告
            dataBinding.videoInfoLayout.translationX = 0.0f
            dataBinding.videoInfoLayout.visibility = View.VISIBLE
            dataBinding.largeAdInfoLayout.visibility = View.GONE
            // 延迟开始动画
            dataBinding.videoInfoLayout.postDelayed(
                animatorRunnable, 2500
            )
        }
        dataBinding.largeAdInfoClose.setOnNotFastClickListener {
            // Closing the large card plays the slide backwards. It ends at fraction 0, so the end
            // listener shows the video info again.
            animator.reverse()
        }
        // A tap anywhere on the large card is handled like a tap on the small ad card.
        dataBinding.largeAdInfoLayout.setOnNotFastClickListener {
            dataBinding.adInfoLayout.callOnClick()
        }
        dataBinding.adInfoLayout.setOnNotFastClickListener {
            // Tracks the click with the ad of this bind, then opens its jump target. It does
            // nothing if the context is not an Activity.
            GoodClickParam(
                eventName = "hot_video",
                goodId = adItem?.id,
                goodName = adItem?.title,
                cardType = adItem?.card_type?.toString(),
                labelTitle = adItem?.card_label?.title,
            ).track()
            val activity = dataBinding.root.context.getCastActivityOrNull() ?: return@setOnNotFastClickListener
            NavHelper.nav(activity, adItem?.jump_item)
        }
        dataBinding.videoItemPlayer.initData(data)
        // The operation area is hidden while the user drags the progress bar and comes back when
        // the drag ends.
        dataBinding.videoItemPlayer.progressBarLayer?.setOnUserSeekTouchListener { isSeek ->
            dataBinding.operationArea.visibility =
                if (isSeek) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Over 1200 ms, fraction v moves the video info left by 2·width·v and brings the large card in
     * from −2·width to 0. For example, with both widths at 300 and v = 0.5, both sit at −300.
     */
    private val animator: ValueAnimator =
        ObjectAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 1200
            addUpdateListener {
                val v = animatedFraction
                val videoInfoTranslationX = -dataBinding.videoInfoLayout.width * v * 2
                val largeAdTranslationX = -dataBinding.largeAdInfoLayout.width * (1 - v) * 2
                dataBinding.videoInfoLayout.translationX = videoInfoTranslationX.toFloat()
                dataBinding.largeAdInfoLayout.translationX = largeAdTranslationX.toFloat()
                dataBinding.videoInfoLayout.visibility = View.VISIBLE
                // A width of 0 means the large card has not been measured yet. It is kept
                // INVISIBLE so that layout can give it a width without it being shown.
                if (dataBinding.largeAdInfoLayout.width == 0) {
                    dataBinding.largeAdInfoLayout.visibility = View.INVISIBLE
                } else {
                    dataBinding.largeAdInfoLayout.visibility = View.VISIBLE
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // At the end, both translations are reset. Fraction 1 (a forward run) leaves only
                // the large card visible. Fraction 0 (after reverse) leaves only the video info
                // visible.
                override fun onAnimationEnd(animation: Animator) {
                    dataBinding.videoInfoLayout.translationX = 0.0f
                    dataBinding.largeAdInfoLayout.translationX = 0.0f
                    dataBinding.videoInfoLayout.visibility =
                        if (animatedFraction == 1f) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    dataBinding.largeAdInfoLayout.visibility =
                        if (animatedFraction == 1f) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // Cancelling settles the views the same way as the end listener, using the
                // fraction reached so far.
                override fun onAnimationCancel(animation: Animator) {
                    dataBinding.videoInfoLayout.translationX = 0.0f
                    dataBinding.largeAdInfoLayout.translationX = 0.0f
                    dataBinding.videoInfoLayout.visibility =
                        if (animatedFraction == 1f) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    dataBinding.largeAdInfoLayout.visibility =
                        if (animatedFraction == 1f) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

    /**
     * Type 0 becomes a single-line red text tag cut with an ellipsis. Any other type becomes an
     * image tag 14dp high that does not grow or shrink. Only types 1 to 4 map to a drawable, so
     * other types give an empty image view.
     */
    private fun createTagView(context: Context, labelItem: AdLabelItem): View {
        if (labelItem.type == 0) {
            return AppCompatTextView(context).apply {
                gravity = Gravity.CENTER

                text = labelItem.text
                maxLines = 1
                textSize = 12.0f
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(0xFFF04142.toInt())
            }
        } else {
            return AppCompatImageView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    14.getDp2px()
                ).apply {
                    flexGrow = 0.0f
                    flexShrink = 0.0f
                }
                when (labelItem.type) {
                    1 -> setImageResource(R.drawable.lab_pinpai)
                    2 -> setImageResource(R.drawable.lab_miaosha)
                    3 -> setImageResource(R.drawable.lab_baopin)
                    4 -> setImageResource(R.drawable.lab_yanxuan)
                }
            }
        }
    }


    /**
     * Builds the ShareInfo with a callback that updates the share count and then calls onShareOk2.
     * The config decides hot or normal share and supplies the money and share settings. The
     * activity passed on may be null.
     */
    private fun openShareActivity(article: LittleVideoBean, configInfo: ArticleDetailConfigInfo?) {
        val shareInfo = ShareInfo(
            article,
            "little_video_share_icon",
            0,
            4,
            "wx",
            object : ShareCallBack() {
                override fun onShareOk(shareInfo: ShareInfo, it: BaseResponseModel<NavDialogInfo>) {
                    article.shareNum += 1
                    dataBinding.shareText.text = VideoFeedUtils.formatCount((article.share_num.toIntOrZero() + 328).toString())
                    onShareOk2(article, configInfo, shareInfo, it)
                }
            }
        )
        val type: Int = if (configInfo != null && configInfo.is_show_share_conf == 1) {
            ShareDialog.HOT_SHARE
        } else {
            ShareDialog.NORMAL_SHARE // 普通分享
        }
        configInfo?.let {
            article.money = it.money
            shareInfo.shareConfig = it.share_conf
            shareInfo.third_way = it.third_way
            shareInfo.third_way_pyq = it.third_way_pyq
        }
        val activity = dataBinding.root.context.getCastFragmentActivityOrNull()
        ShortVideoShareUtil.openShareDialog(
            activity,
            shareInfo,
            article,
            type
        )
    }

    /**
     * 分享成功回调数据统计
     */
    fun onShareOk2(
        article: LittleVideoBean?,
        configInfo: ArticleDetailConfigInfo?,
        info: ShareInfo?,
        model: BaseResponseModel<NavDialogInfo>
    ) {
        // Returns without doing anything if the context is not an Activity. Otherwise it tracks
        // the share and then shows one follow-up.
        val activity = dataBinding.root.context.getCastActivityOrNull() ?: return
        SensorShareParam(
            article,
            info?.shareWayName,
            info?.source_code,
            info?.shareId,
            article?.ad_item?.id,
        ).track()
        if (configInfo != null) {
            val shareConfig = configInfo.share_conf

            if (shareConfig != null) {
                // shareNum is raised by one only when it is already set.
                shareConfig.shareNum?.run {
                    shareConfig.shareNum = this + 1
                }
                if (shareConfig.shareNum != null && shareConfig.shareNum == 0) {
                    // 获取金额
                    val shareMoney = article?.money
                    shareConfig.shareMoney = shareMoney
                }
            }
        }
        val score = model.score
        val guidePopupTime = AppConfigHelper.getNewsContentConfig().guide_popup_time
        // A new_user reward takes priority and replaces any open 7-day dialog. Next, a share guide
        // whose flag is 1 opens the success dialog: type 1 when share_conf_type is 1, and 2
        // otherwise. In every other case a toast popup shows with the configured time and the
        // banners, marked as scored when score is above 0.
        if ((model.items?.new_user) != null) {
            //新手红包
            if (mNewUser7DayDialog != null) {
                mNewUser7DayDialog?.dismiss()
            }
            mNewUser7DayDialog = HomeTaskCenter7DayDialog(activity)
            mNewUser7DayDialog?.showDialog(model.items.new_user)
        } else if (model.items.share_guide?.is_show_share_conf() == 1) {
            //分享引导弹窗
            val successDialog: ShareSuccessDialog =
                ShareSuccessDialog(activity)
                    .setShareInfo(info)
                    .setArticle(article)
            successDialog.setDialogType(
                if (model.items.share_guide?.share_conf_type == 1) 1 else 2
            )
            successDialog.setBereadMoney(model.items.share_guide?.beread_money)
            successDialog.setShareConfig(model.items.share_guide?.share_conf)
            successDialog.showSuccessDialog()
        } else {
            val window = ArticleDetailsShareToastPopupWindow(activity)
                .setTime(guidePopupTime)
                .setMsg(model.banners)
            window.isScore(score > 0)
            window.show(dataBinding.root)
        }
    }

    companion object {
        private const val TAG = "LittleVideoTTNormalItemBinder"
    }

    init {
        // The countdown coroutine is not tied to any lifecycle. It is cancelled on detach, and on
        // attach it is started again from the stored block, unless it is still running.
        dataBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val block = countdownBlock ?: return
                if (countdownJob?.isActive != true) {
                    countdownJob = GlobalScope.launch(block = block)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countdownJob?.cancel()
            }
        })
        // When the follow animation finishes, the follow button is hidden. The click handler above
        // only starts the animation.
        dataBinding.follow.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dataBinding.follow.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
}

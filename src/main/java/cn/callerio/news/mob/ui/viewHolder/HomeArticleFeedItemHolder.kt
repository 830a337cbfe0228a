/*
 * Binds one home-feed list row that shows a list-flow ad, choosing between three layouts: a
 * self-rendered material layout filled field by field from a MobListFlowMedia, a template layout
 * into which the media renders its own view, and a fallback layout filled from the shared reserve
 * media in ModuleMediaConstants. Each bind call first resets view state left by an earlier
 * binding, then picks the path from the article's validity checks and the media's read type, and
 * records the choice in article.showDefaultMedia. The material path registers show, click, reward,
 * download and video callbacks on the media. Its download callbacks drive the button labels and
 * attach or drop cancel handlers through insertDownloadCancelListener and
 * recycleDownloadCancelListener, which share the insertDownloadListener flag.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobArticleFeedItemBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.bindSigmobImageView
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.checkShowPreferentialView
import cn.callerio.news.mob.extension.checkShowShoppingAwardView
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.helper.ModuleMediaPromotionHelper
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.model.Article
import cn.callerio.news.ui.homearticle.adapter.ArticleFeedAdapter
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * Wraps the row's view binding; all view access goes through binding, and the ad media bound here
 * comes from the Article rather than being stored on the holder.
 */
class HomeArticleFeedItemHolder(private val binding: MobArticleFeedItemBinding) : QuickViewHolder(binding.root) {

    /**
     * Log tag for the download and video callbacks, equal to this class's simple name.
     */
    private val classTarget: String = HomeArticleFeedItemHolder::class.java.simpleName

    /**
     * True while the four action texts carry cancel-download click handlers; bind resets it
     * because a recycled holder starts over with a new media.
     */
    private var insertDownloadListener: Boolean = false

    /**
     * Adapter position passed to the latest bind, -1 before the first bind; inside this class it
     * only appears in log output.
     */
    var bindPosition: Int = -1

    /**
     * Entry point from the adapter. The media path runs when the article's media passes
     * checkMobListFlowMediaValid, or else when the owning adapter is an ArticleFeedAdapter with
     * bindMediaStatus set and the media passes checkMobListFlowMediaInitial. Otherwise the reserve
     * layout is shown. showDefaultMedia is set false on the media path and true on the fallback,
     * and checkMaterialReadType can set it back to true for an unsupported read type.
     */
    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        bindPosition = position
        // 还原默认状态
        binding.templateClose.visibility = View.GONE
        // mediaContainer must be made visible again here because checkMaterialReadType hides it
        // for an unsupported read type, and a recycled holder would otherwise keep that row
        // hidden.
        binding.mediaContainer.visibility = View.VISIBLE
        // 移除控件点击监听
        clearViewClickListener()
        // Cleared along with clickability so that the next downloadActive callback attaches cancel
        // handlers for the new media instead of returning early.
        insertDownloadListener = false
        // 检测数据是否合法
        if (article.checkMobListFlowMediaValid()) {
            article.showDefaultMedia = false
            // 更新完毕信息流广告数据，设置控件点击监听
            article.mobListFlowMedia?.apply {
                YouthLogger.e("MobListFlowCache", "绑定信息流广告数据位置: Position=$bindPosition, MobId=$mobId")
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }
        } else {
            // bindingAdapter is the adapter that bound this holder. This second chance lets a
            // media that has only passed its initial check be shown, but only when that adapter
            // has bindMediaStatus switched on.
            if (bindingAdapter is ArticleFeedAdapter && (bindingAdapter as ArticleFeedAdapter).bindMediaStatus && article.checkMobListFlowMediaInitial()) {
                article.showDefaultMedia = false
                // 更新完毕信息流广告数据，设置控件点击监听
                article.mobListFlowMedia?.apply {
                    YouthLogger.e("MobListFlowCache", "绑定信息流广告数据位置: Position=$bindPosition, MobId=$mobId")
                    checkMaterialReadType(context, this, article, position, articleClickListener)
                }
            } else {
                // 刷新默认信息流广告，同步设置动作标识
                article.showDefaultMedia = true
                // 刷新默认信息流广告
                refreshDefaultMaterialView(context, article, position, articleClickListener)
            }
        }
    }

    /**
     * 检测物料的读取类型，设置视图绑定
     */
    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // Material read type fills the row from the media's fields, and template read type lets
        // the media render into templateResult. Any other value hides the whole media container
        // and marks the article for default media without binding the reserve layout.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // 强制走默认广告
                article.showDefaultMedia = true
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定物料样式的广告布局信息
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // 设置视图类型
        binding.templateContainer.visibility = View.GONE
        // Only one of the two containers is visible at a time; every path sets both because the
        // holder may last have shown the other one.
        binding.materialContainer.visibility = View.VISIBLE
        // 设置字体大小
        binding.materialTitle.textSize = FontHelper.getInstance().fontSize
        // 设置标题文本
        val longTitle = checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
        // Falls back to a fixed promotion label when checkLongString returns an empty string for
        // the title and description.
        binding.materialTitle.text = longTitle.ifEmpty { "广告推广" }
        // 检测显示的图片模式
        val showImageAndRound = mobListFlowMedia.run { appName.isNullOrEmpty() || publisher.isNullOrEmpty() || privacyLink.isNullOrEmpty() || permissionLink.isNullOrEmpty() }
        // 兼容SigMob广告的资源对象
        if (mobListFlowMedia.platformName == "SIGMOB") {
            // The SIGMOB platform code is bound through bindSigmobImageView, which receives the
            // media itself rather than a URL, so the image and icon fields are skipped for it.
            bindSigmobImageView(mobListFlowMedia, binding.materialPicture)
        } else {
            // 加载封面图片，图片优先于图标展示
            if (mobListFlowMedia.image.isNotEmpty()) {
                // showImageAndRound is true when any of appName, publisher, privacyLink or
                // permissionLink is null or empty. In that case the picture gets all four corners
                // rounded and the compact action view is used. A media with all four fields
                // present gets only the top corners rounded and uses the download info panel.
                if (showImageAndRound) {
                    ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, mobListFlowMedia.image, 6f.dp2px, true)
                } else {
                    ImageLoaderHelper.get().loadTopRoundCorner(binding.materialPicture, mobListFlowMedia.image, 6f.dp2px, true)
                }
            } else if (mobListFlowMedia.icon.isNotEmpty()) {
                // The icon is loaded only when image is empty, and it follows the same corner rule
                // as the image.
                if (showImageAndRound) {
                    ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, mobListFlowMedia.icon, 6f.dp2px, true)
                } else {
                    ImageLoaderHelper.get().loadTopRoundCorner(binding.materialPicture, mobListFlowMedia.icon, 6f.dp2px, true)
                }
            }
        }
        // 优惠券提示文本显示
        checkShowPreferentialView(mobListFlowMedia, binding.materialPreferential)
        // 购物下单奖励文本显示
        checkShowShoppingAwardView(mobListFlowMedia, binding.materialShoppingAward, binding.materialShoppingAwardPrompt)
        // 清除视频容器中的视图
        try {
            // Removes any video view added for a media previously bound to this recycled holder. A
            // failure is printed and binding continues. materialVideo is later passed to
            // registerViewForInteraction as the media's video view.
            binding.materialVideo.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.materialVideo.visibility = View.VISIBLE
        // 设置视频播放按钮是否显示
        if (mobListFlowMedia.materialShowType == MobMaterialShowType.TYPE_VIDEO) {
            // The play button is shown only for video material with the CSJ platform code.
            // INVISIBLE rather than GONE keeps its layout space, and videoPlayStart hides it once
            // playback begins.
            if (mobListFlowMedia.platformName == "CSJ") {
                binding.materialVideoPlay.visibility = View.VISIBLE
            } else {
                binding.materialVideoPlay.visibility = View.INVISIBLE
            }
        } else {
            // 非视频物料类型，一定要隐藏视频播放按钮，避免展示异常
            binding.materialVideoPlay.visibility = View.INVISIBLE
        }
        // 加载营销组件图片，如果地址不为空就显示
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // A null or empty widget URL hides the widget; otherwise the URL is loaded as an animated
        // GIF.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.visibility = View.INVISIBLE
        } else {
            binding.materialMarketingWidget.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.materialMarketingWidget, marketingWidgetUrl)
        }
        // 设置需要触发下载的点击区域,根据广告处理操作的类型切换交互视图组件
        val clickActionText = if (mobListFlowMedia.materialActionType == MobMaterialActionType.ACTION_DOWNLOAD) "立即下载" else "立即查看"
        // clickableSet stays empty in the compact layout and holds four views in the download-info
        // layout; it is passed last to registerViewForInteraction.
        val clickableSet = ArrayList<View>()
        if (showImageAndRound) {
            // 隐藏下载信息，显示点击操作区域
            binding.materialDownloadInfo.visibility = View.GONE
            binding.materialInfoActionView.visibility = View.VISIBLE
            // The reward badge and the plain action button are mutually exclusive:
            // clickRewardStatus true shows the badge with its amount, and false shows the button.
            // The reward callback below swaps them after an award is granted.
            binding.materialInfoAward.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            binding.materialInfoAction.visibility = if (!mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            // 设置点击奖励数量
            binding.materialInfoAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
            // Both texts get the same label so that whichever one is visible reads the same; the
            // download callbacks overwrite both later.
            binding.materialInfoAction.text = clickActionText
            binding.materialInfoAwardActionText.text = clickActionText
        } else {
            // 显示下载信息，隐藏点击操作区域
            binding.materialDownloadInfo.visibility = View.VISIBLE
            binding.materialInfoActionView.visibility = View.GONE
            binding.materialDownloadAward.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            binding.materialDownloadAction.visibility = if (!mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            // 设置下载按钮区域
            clickableSet.add(binding.materialInfo)
            // Together with materialInfo, these views form the four entries of clickableSet in
            // this layout.
            clickableSet.add(binding.materialTitle)
            clickableSet.add(binding.materialPicture)
            clickableSet.add(binding.materialDownloadInfo)
            // 下载模式的APP 信息
            binding.materialAppName.text = mobListFlowMedia.appName
            // A null or empty version leaves the label blank instead of showing the prefix with
            // nothing after it.
            if (mobListFlowMedia.versionName.isNullOrEmpty()) {
                binding.materialVersion.text = ""
            } else {
                binding.materialVersion.text = "版本${mobListFlowMedia.versionName}"
            }
            binding.materialPublisher.text = mobListFlowMedia.publisher
            // 隐私协议
            if (mobListFlowMedia.privacyLink.isNullOrEmpty()) {
                binding.materialArgument.visibility = View.GONE
            } else {
                binding.materialArgument.visibility = View.VISIBLE
                // Opens the privacy link in MobWebViewActivity under the Youth_Url extra.
                // FLAG_ACTIVITY_NEW_TASK is set because the passed Context need not be an
                // Activity.
                binding.materialArgument.setOnClickListener {
                    val intent = Intent(context, MobWebViewActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Youth_Url", mobListFlowMedia.privacyLink)
                    context.startActivity(intent)
                }
            }
            // 权限协议
            if (mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                binding.materialPermission.visibility = View.GONE
            } else {
                binding.materialPermission.visibility = View.VISIBLE
                binding.materialPermission.setOnClickListener {
                    // The link is checked again at click time because the lambda reads the media's
                    // permissionLink when tapped, not the value seen at bind time.
                    if (!mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                        val intent = Intent(context, MobWebViewActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Youth_Url", mobListFlowMedia.permissionLink)
                        context.startActivity(intent)
                    }
                }
            }
            // 设置下载奖励数量
            binding.materialDownloadAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
            binding.materialDownloadAction.text = clickActionText
            binding.materialDownloadAwardActionText.text = clickActionText
        }
        // 设置平台标识和名称
        binding.materialPlatform.visibility = View.VISIBLE
        // Maps the platform code to a logo and a display name. The name is used only below, as the
        // last fallback for materialDesc, and any unknown code hides the logo and takes the else
        // name.
        val platformName = when (mobListFlowMedia.platformName) {
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
                "穿山甲"
            }
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
                "快手联盟"
            }
            "SIGMOB" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_sigmob_logo)
                "Sigmob"
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
                "优量汇"
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
                "百青藤"
            }
            "JZT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
                "京准通"
            }
            else -> {
                binding.materialPlatform.visibility = View.GONE
                "美数科技"
            }
        }
        // 设置短标题，为空时依次使用应用名称和平台名称
        var shortTitle = checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
        // Example: if checkShortString returns empty and appName is null, materialDesc shows the
        // display name chosen by the mapping above.
        if (shortTitle.isNullOrEmpty()) {
            shortTitle = mobListFlowMedia.appName
        }
        binding.materialDesc.text = if (shortTitle.isNullOrEmpty()) platformName else shortTitle
        // 点击删除按钮弹出删除弹窗
        binding.materialDelete.setOnClickListener {
            // adapterPosition is read when the button is pressed rather than captured at bind
            // time, so the popup gets the row's current position. NO_POSITION, for instance after
            // the row has been removed, is ignored.
            val current = adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                showDeletePopupWindow(context, binding.root, binding.materialDelete, current, article, false, articleClickListener)
            }
        }
        // 设置广告的展示回调
        mobListFlowMedia.setMediaShowListener {
            // Forwards the media's show signal to the reportMediaShow extension.
            mobListFlowMedia.reportMediaShow()
        }
        // 设置广告的点击回调
        mobListFlowMedia.setMediaClickListener {
            // The material path passes an empty string to reportMediaClick, while the template
            // path calls it with no argument.
            mobListFlowMedia.reportMediaClick("")
        }
        // 设置广告的奖励回调，请求奖励回调后隐藏奖励区域
        mobListFlowMedia.setMediaPromotionRewardListener { awardType: String, award: Int ->
            val mobMediaPromotionParams = ModuleMediaPromotionHelper.requestMobMediaPromotionParams(mobListFlowMedia)
            // When requestMobMediaPromotionParams returns null, a toast is shown and the badges
            // stay as they are. Otherwise the award request's completion block hides both reward
            // badges and shows both plain action buttons, which covers whichever layout is
            // visible.
            if (mobMediaPromotionParams != null) {
                ModuleMediaPromotionHelper.requestMobMediaPromotionAward(
                    mobMediaPromotionParams, awardType, award
                ) {
                    binding.materialDownloadAward.visibility = View.GONE
                    binding.materialDownloadAction.visibility = View.VISIBLE
                    binding.materialInfoAward.visibility = View.GONE
                    binding.materialInfoAction.visibility = View.VISIBLE
                }
            } else {
                YouthToastUtils.showToast("广告参数异常，无法领取广告奖励")
            }
        }
        // 设置广告的下载回调，根据下载状态更新按钮文本
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener {
            // The idle, paused and failed states each drop the cancel handlers and restore the
            // download label on all four action texts, since either layout's buttons may be the
            // visible ones.
            override fun downloadIdle() {
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                // 移除点击监听函数
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                YouthLogger.e(classTarget, "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                insertDownloadCancelListener(mobListFlowMedia)
                // Example: currBytes 512 and totalBytes 2048 give 512 * 100 / 2048 = 25, shown as
                // 25%. Multiplying before dividing keeps whole-percent precision in Long
                // arithmetic, and a total of zero or below shows a text label instead of dividing.
                val progress = if (totalBytes <= 0L) {
                    "下载中"
                } else {
                    "${(currBytes * 100 / totalBytes).toInt()}%"
                }
                binding.materialInfoAction.text = progress
                binding.materialInfoAwardActionText.text = progress
                binding.materialDownloadAction.text = progress
                binding.materialDownloadAwardActionText.text = progress
            }

            override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                YouthLogger.e(classTarget, "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // 移除点击监听函数
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                YouthLogger.e(classTarget, "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // 移除点击监听函数
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            // A finished download switches all four labels to install, and appInstalled then
            // switches them to open.
            override fun downloadFinished(totalBytes: Long, fileName: String, appName: String) {
                YouthLogger.e(classTarget, "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                // 移除点击监听函数
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即安装"
                binding.materialInfoAwardActionText.text = "立即安装"
                binding.materialDownloadAction.text = "立即安装"
                binding.materialDownloadAwardActionText.text = "立即安装"
            }

            override fun appInstalled(fileName: String, appName: String) {
                YouthLogger.e(classTarget, "自渲染广告安装完成: FileName=$fileName, AppName=$appName")
                binding.materialInfoAction.text = "立即打开"
                binding.materialInfoAwardActionText.text = "立即打开"
                binding.materialDownloadAction.text = "立即打开"
                binding.materialDownloadAwardActionText.text = "立即打开"
            }
        })
        // 设置广告的视频播放回调
        mobListFlowMedia.insertMediaVideoPlayListener(object : MobMediaVideoPlayListener {
            // Both video callbacks capture the bind-time position, which is used only in log
            // lines.
            override fun videoPlayStart() {
                // 隐藏视频播放按钮
                binding.materialVideoPlay.visibility = View.INVISIBLE
                YouthLogger.e(classTarget, "自渲染广告视频开始播放: Position=$position, Title=${mobListFlowMedia.title}")
            }

            // On a playback error the play button is hidden, the video views are removed and the
            // container is set GONE; the next material bind sets it VISIBLE again.
            override fun videoPlayError() {
                // 隐藏视频播放按钮
                binding.materialVideoPlay.visibility = View.INVISIBLE
                // 清除视频视图，同时隐藏视频控件
                try {
                    binding.materialVideo.removeAllViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.materialVideo.visibility = View.GONE
                // 打印视频异常信息
                YouthLogger.e(classTarget, "自渲染广告视频异常: Position=$position, Title=${mobListFlowMedia.title}")
            }
        })
        // 设置自定义交互视图，以及自定义下载按钮视图
        mobListFlowMedia.registerViewForInteraction(
            binding.materialContainer, binding.materialVideo, arrayListOf<View>(binding.materialRoot, binding.materialMarketingWidget), clickableSet
        )
    }

    /**
     * 绑定模板渲染样式的广告布局信息
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // 设置视图类型
        binding.materialContainer.visibility = View.GONE
        // Empties templateResult before the media renders into it, so a recycled holder never
        // shows an earlier template beside the new one.
        binding.templateContainer.visibility = View.VISIBLE
        // 清除模板界面信息，设置标题
        binding.templateResult.removeAllViews()
        binding.templateTitle.text = "示例资讯为您推荐"
        // BZ平台显示关闭按钮
        if (mobListFlowMedia.platformName == "BZ") {
            // Only the BZ platform code gets the close button. Its click asks the listener to
            // delete the article at the bind-time position, passing -1 and null for the remaining
            // arguments.
            binding.templateClose.visibility = View.VISIBLE
            binding.templateClose.setOnClickListener {
                articleClickListener?.delete(null, position, article, -1, -1, null, null)
            }
        } else {
            // Hidden for every other code; bind also hides it before any path runs.
            binding.templateClose.visibility = View.GONE
        }
        // 设置广告的展示回调
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        // 设置广告的点击回调
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
        }
        // 设置广告的关闭回调
        mobListFlowMedia.setMediaCloseListener {
            // The media's own close signal takes the same delete call as the close button.
            articleClickListener?.delete(null, position, article, -1, -1, null, null)
        }
        // 设置自定义交互视图，以及自定义下载按钮视图
        mobListFlowMedia.registerViewForInteraction(binding.templateResult, null, arrayListOf(binding.templateResult), arrayListOf())
    }

    /**
     * 刷新默认样式的广告布局
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // 设置视图类型
        binding.materialContainer.visibility = View.VISIBLE
        // Fills the row from ModuleMediaConstants.mediaReserve, which every holder on this path
        // reads, so all fallback rows show the same title, image and action.
        binding.templateContainer.visibility = View.GONE
        // 设置字体大小
        binding.materialTitle.textSize = FontHelper.getInstance().fontSize
        // 设置标题文本
        binding.materialTitle.text = checkLongString(ModuleMediaConstants.mediaReserve.title, ModuleMediaConstants.mediaReserve.description)
        // 加载封面图片
        if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
            // Always rounds all four corners, and loads the icon only when the reserve image URL
            // is empty.
            ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, ModuleMediaConstants.mediaReserve.imageUrl, 6f.dp2px, true)
        } else if (ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, ModuleMediaConstants.mediaReserve.iconUrl, 6f.dp2px, true)
        }
        // 清除其他无用的视图，避免显示异常
        binding.materialPreferential.visibility = View.GONE
        // Material-only extras are hidden so that a holder which last showed a real material does
        // not keep its coupon, shopping, video, platform or widget views.
        binding.materialShoppingAward.visibility = View.GONE
        try {
            binding.materialVideo.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.materialVideoPlay.visibility = View.GONE
        binding.materialPlatform.visibility = View.GONE
        binding.materialDesc.text = checkShortString(ModuleMediaConstants.mediaReserve.title, ModuleMediaConstants.mediaReserve.description)
        binding.materialMarketingWidget.visibility = View.INVISIBLE
        // 重置下载控件到默认状态
        binding.materialDownloadInfo.visibility = View.GONE
        // Forces the compact action view on with no reward badge, and takes the label from the
        // reserve media's action type.
        binding.materialInfoActionView.visibility = View.VISIBLE
        binding.materialInfoAward.visibility = View.GONE
        binding.materialInfoAction.visibility = View.VISIBLE
        binding.materialInfoAction
            .setText(if (ModuleMediaConstants.mediaReserve.mobMaterialActionType == MobMaterialActionType.ACTION_DOWNLOAD) "立即下载" else "立即查看")
        // 点击删除按钮弹出删除弹窗
        binding.materialDelete.setOnClickListener {
            // Unlike the material path, this click passes the bind-time position rather than
            // reading adapterPosition.
            showDeletePopupWindow(context, binding.root, binding.materialDelete, position, article, false, articleClickListener)
        }
        // 设置自定义交互视图
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(arrayListOf(binding.materialContainer))
    }

    /**
     * 清除控件的点击监听函数
     */
    private fun clearViewClickListener() {
        // Turns off clickability on every container and action view that an earlier binding may
        // have made clickable, so a recycled row does not respond to taps meant for the old media;
        // the click handlers themselves stay attached.
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false
        binding.materialRoot.isClickable = false
        binding.materialInfo.isClickable = false
        binding.materialTitle.isClickable = false
        binding.materialPicture.isClickable = false
        binding.materialDownloadInfo.isClickable = false
        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false
        binding.materialDownloadAction.isClickable = false
        binding.materialDownloadAwardActionText.isClickable = false
    }

    /**
     * 下载中为下载按钮设置点击取消下载的监听
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        // downloadActive fires repeatedly while a download runs, so this flag makes the cancel
        // listeners attach only once per run. Only bind and recycleDownloadCancelListener clear it.
        if (insertDownloadListener) return
        insertDownloadListener = true
        // The same cancel handler goes on all four action texts, since either layout's buttons may
        // be the visible ones.
        binding.materialInfoAction.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
        }
        binding.materialInfoAwardActionText.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
        }
        binding.materialDownloadAction.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
        }
        binding.materialDownloadAwardActionText.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
        }
    }

    /**
     * 回收下载按钮的取消下载监听
     */
    fun recycleDownloadCancelListener() {
        // Returns early unless cancel handlers were attached. Otherwise it clears the flag and
        // turns off clickability on the four action texts, without removing the handlers.
        if (!insertDownloadListener) return
        insertDownloadListener = false
        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false
        binding.materialDownloadAction.isClickable = false
        binding.materialDownloadAwardActionText.isClickable = false
    }

}
